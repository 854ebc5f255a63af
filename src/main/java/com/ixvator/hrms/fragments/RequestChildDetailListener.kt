/*
 * Handles the confirm click of a remarks prompt for a pending request. It stores the typed remarks
 * on the request, logs it and asks the child fragment to send the update for row pos.
 */
package com.ixvator.hrms.fragments

import android.view.View

import com.ixvator.hrms.interfaces.OnRejectClick
import com.ixvator.hrms.pojo.UpdatePendingRequest
import com.ixvator.hrms.utils.BaseFragment
import com.ixvator.hrms.utils.CommonUtils

class RequestChildDetailListener(private val request: UpdatePendingRequest,
                                 private val fragment: RequestFragment.RequestChildFragment,
                                 private val pos: Int) :
    OnRejectClick {
    override fun onClick(view: View, remarks: String) {
        request.setRemarks(remarks)
        CommonUtils.Log(BaseFragment.TAG, "$request")
        fragment.updateRequest(request, pos)
    }
}
