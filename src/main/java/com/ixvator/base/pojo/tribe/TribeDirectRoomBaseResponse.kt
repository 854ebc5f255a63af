/*
 * Wraps the room list Gson reads from "roomsDetails". The list stays null when that key is
 * missing.
 */
package com.ixvator.base.pojo.tribe

import com.google.gson.annotations.SerializedName

class TribeDirectRoomBaseResponse {

    @SerializedName("roomsDetails")
    val roomsDetails: List<RoomsDetailsItem>? = null

    override fun toString(): String {
        return "TribeDirectRoomBaseResponse{" +
                "roomsDetails = '" + roomsDetails + '\'' +
                "}"
    }
}
