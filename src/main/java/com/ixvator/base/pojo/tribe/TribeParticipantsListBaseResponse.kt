/*
 * Gson target for a participant list response read from the result key.
 */
package com.ixvator.base.pojo.tribe

import com.google.gson.annotations.SerializedName

class TribeParticipantsListBaseResponse{

    @SerializedName("result")
    var result: List<TribeParticipantItem> =ArrayList()


}
