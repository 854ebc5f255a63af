/*
 * Holds the room id Gson reads from "room_id". It stays null when the key is absent.
 */
package com.ixvator.base.pojo.tribe

import com.google.gson.annotations.SerializedName

class TribeAddGroupResult {

    @SerializedName("room_id")
    var roomId: Int? = null

    override fun toString(): String {
        return "Result{" +
                "room_id = '" + roomId + '\'' +
                "}"
    }
}
