/*
 * Handles the confirm click of a remarks prompt for an expense request. It writes the remarks, the
 * given status and the approved amount into the request details, then asks the child fragment to
 * send the update for row pos.
 */
package com.ixvator.hrms.fragments

import android.view.View

import com.ixvator.hrms.interfaces.OnRejectClick
import com.ixvator.hrms.pojo.ExpenseApprovalRequest
import com.ixvator.hrms.utils.BaseFragment
import com.ixvator.hrms.utils.CommonUtils

import kotlin.jvm.internal.Ref

class RequestChildApprovalListener(private val request: ExpenseApprovalRequest,private val requestStatus: Int,
                                   private val totalAmount: Ref.IntRef,private val fragment: RequestFragment.RequestChildFragment,private val pos:Int)
    : OnRejectClick {
    override fun onClick(view: View, remarks: String) {
        request.details?.REASON =remarks
        request.details?.request_status = requestStatus
        request.details?.REQUESTSTATUS = requestStatus
        // The amount is read from the shared IntRef at click time, so changes made after this
        // listener was built are included. If details is null, every assignment is skipped but the
        // update is still sent.
        request.details?.APPROVEDAMOUNT = totalAmount.element.toString()
        CommonUtils.Log(BaseFragment.TAG, "$request")
        fragment.updateExpenseRequest(request, pos)
    }
}
