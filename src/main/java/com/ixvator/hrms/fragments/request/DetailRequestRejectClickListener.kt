/*
 * On submit, wraps the request ID, the given status and the remarks in an UpdatePendingRequest. It
 * stores that object in the shared Ref so the listener's creator can read it, then forwards it to
 * updateRequest with the workflow trigger type ID.
 */
package com.ixvator.hrms.fragments.request

import android.view.View
import com.ixvator.base.pojo.UpdatePendingRequest
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.hrms.interfaces.OnRejectClick
import kotlin.jvm.internal.Ref

class DetailRequestRejectClickListener(
    private val request: Ref.ObjectRef<UpdatePendingRequest>,
    private val response: RequestDetailBaseResponse?,
    private val requestStatus: Int,
    private val fragment: RequestNewFragment.RequestChildFragment,
    private val pos: Int
) : OnRejectClick {

    override fun onClick(view: View, remarks: String) {
        request.element = UpdatePendingRequest(
            requestId = response?.requestDetails?.ID,
            requestStatus = requestStatus,
            remarks = remarks
        )
        // With no trigger type ID, the request is still stored in the Ref but nothing is sent.
        response?.requestDetails?.kmWorkflowTriggerType?.ID?.let {
            fragment.updateRequest(request.element, pos, it)
        }
    }
}
