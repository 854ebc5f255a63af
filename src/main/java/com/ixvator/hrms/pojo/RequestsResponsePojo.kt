/*
 * Describes one request parsed by Gson into nested objects and lists; a field whose key is missing
 * from the JSON keeps its initial value.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class RequestsResponsePojo {
    @SerializedName("apply_date")
    var applyDate: String? = null

    @SerializedName("CREATED_ON")
    var cREATEDON: String? = null

    @SerializedName("km_employee_details")
    var kmEmployeeDetails: KmEmployeeDetails? = null

    @SerializedName("km_org_leave_type")
    var kmOrgLeaveType: KmOrgLeaveType? = null

    @SerializedName("km_workflow_trigger_type")
    var kmWorkflowTriggerType: KmWorkflowTriggerType? = null

    @SerializedName("REASON")
    var rEASON: String? = null

    /**
     * Both doubles start at 0.0, so a missing count or amount reads as zero rather than null.
     */
    @SerializedName("REQUEST_COUNT")
    var rEQUESTCOUNT = 0.0

    @SerializedName("REQUESTED_AMOUNT")
    var requested_amount = 0.0

    @SerializedName("single_approval_matrix")
    var singleApprovalMatrix: NewApprovalMatrix? = null

    @SerializedName("TITLE")
    var title: String? = null

    @SerializedName("new_attendance")
    var newAttendance: List<NewAttendanceItem> = ArrayList()

    /**
     * The four integer fields below start at -1 and keep it when the response omits their key.
     */
    @SerializedName("EMPLOYEE_ID")
    var eMPLOYEEID = -1

    @SerializedName("REQUEST_FOR")
    var rEQUESTFOR = -1

    @SerializedName("REQUEST_STATUS")
    var rEQUESTSTATUS = -1

    @SerializedName("ID")
    var iD = -1

    @SerializedName("new_approval_matrix")
    var newApprovalMatrix: List<NewApprovalMatrix>? = ArrayList()
}
