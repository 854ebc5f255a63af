/*
 * Turns a confirmed remarks dialog into an overtime update for a pending request and passes it to
 * the owning fragment, keyed by the request's workflow trigger type id.
 */
package com.ixvator.hrms.fragments.request

import android.view.View
import com.ixvator.base.pojo.UpdatePendingRequest
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.hrms.fragments.request.RequestNewFragment.RequestChildFragment
import com.ixvator.hrms.interfaces.OnRejectClick
import kotlin.jvm.internal.Ref

class OvertimeHoursUpdateClick(private val fragment: RequestChildFragment, private val requestsResponsePojo: RequestDetailBaseResponse?, private val request: Ref.ObjectRef<UpdatePendingRequest>, private val requestStatus: Int, private val pos: Int) :
    OnRejectClick {
    override fun onClick(view: View, remarks: String) {
        // The adapter's current selection wins. If the adapter or its selection is null, the
        // stored overtime from the details is used, and that may also be null.
        val str: String? = fragment.requestDetailAdapter?.selectedOvertimeHours ?: requestsResponsePojo?.requestDetails?.overTime

        // Replacing the shared reference's element lets whoever holds it read this latest request.
        request.element = UpdatePendingRequest(requestsResponsePojo?.requestDetails?.id, requestStatus, null, null, remarks, null, null,null,str)

        if (null != (requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType)) {
            fragment.updateRequest(request.element, pos, (requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType)?.id ?: return)
        }
    }
}
