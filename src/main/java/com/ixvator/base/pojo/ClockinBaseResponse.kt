package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

/**
 * Envelope whose attendance key holds the day's record, which stays null when the key is absent.
 */
class ClockinBaseResponse {

    @SerializedName("attendance")
    var attendance: ClockinAttendanceResponse? = null;

}
