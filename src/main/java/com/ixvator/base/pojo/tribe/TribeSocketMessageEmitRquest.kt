package com.ixvator.base.pojo.tribe

import com.google.gson.annotations.SerializedName

 /**
  * Socket emit payload serialized by Gson under message, id, room_id and to; only id is non-null.
  */
 class TribeSocketMessageEmitRquest(@SerializedName("message")var message: String?,
                                    @SerializedName("id")var id: Int,
                                    @SerializedName("room_id")var roomId: Int?,
                                    @SerializedName("to")var to: Int?

) {

    /**
     * Id-only request; the other fields stay null, which Gson leaves out by default.
     */
    constructor(id: Int) : this(null, id, null,null)

    override fun toString(): String {
        return "{"+
                "roomId"+roomId+ ", id=" + id + ", to=" + to +", message='" + message + '\''+
                '}'
    }
}
