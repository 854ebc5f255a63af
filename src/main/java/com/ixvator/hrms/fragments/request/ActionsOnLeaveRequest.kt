package com.ixvator.hrms.fragments.request

import com.google.gson.annotations.SerializedName

/** Body of an approve/reject action on leave requests. */
class ActionsOnLeaveRequest {
    @SerializedName("is_reject")
    var isReject: Boolean = false

    @SerializedName("on_behalf_of")
    private var behalfOf: String? = null

    fun onBehalfOf(option: String): ActionsOnLeaveRequest {
        behalfOf = option
        return this
    }
}
