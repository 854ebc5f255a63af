/*
 * Holds one page of team attendance data from Gson: per-employee entries, paging counters and a
 * late-arrival limit in minutes. Int fields stay 0 when their keys are absent.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

class TeamAttendanceBaseResponse {

    @SerializedName("employee_calander_data")
    var employeeCalanderData: List<TeamAttendanceEmployeeResponse>? = null

    @SerializedName("current_page")
    var currentPage: Int = 0

    @SerializedName("total_records")
    var totalRecords: Int = 0

    @SerializedName("total_page")
    var totalPage: Int = 0

    @SerializedName("LATE_ARRIVAL_TIME_IN_MIN")
    var lateArrivalTimeInMin: Int = 0
}
