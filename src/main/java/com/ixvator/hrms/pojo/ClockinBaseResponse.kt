/*
 * Wraps the attendance record nested under the attendance key; the property stays null if that key
 * is missing.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class ClockinBaseResponse {

    @SerializedName("attendance")
    var attendance: ClockinAttendanceResponse? = null

}
