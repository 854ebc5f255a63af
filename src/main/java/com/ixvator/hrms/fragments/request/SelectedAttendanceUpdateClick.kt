/*
 * Builds a pending-request update from the selected and rejected attendance entries when the
 * remarks dialog is confirmed. It stores the update in the shared reference, then sends it through
 * the fragment keyed by the workflow trigger type id.
 */
package com.ixvator.hrms.fragments.request

import android.view.View
import com.ixvator.base.pojo.UpdatePendingRequest
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.hrms.fragments.request.RequestNewFragment.RequestChildFragment
import com.ixvator.hrms.interfaces.OnRejectClick
import kotlin.jvm.internal.Ref

class SelectedAttendanceUpdateClick(
    private val request: Ref.ObjectRef<UpdatePendingRequest>,
    private val requestsResponsePojo: RequestDetailBaseResponse,
    private val requestStatus: Int,
    private val strSelected: StringBuilder,
    private val strRejected: StringBuilder,
    private val fragment: RequestChildFragment,
    private val pos: Int
) : OnRejectClick {
    override fun onClick(view: View, remarks: String) {
        // Both builders are read only now, so the update holds whatever was appended to them
        // before the click.
        request.element = UpdatePendingRequest(
            requestsResponsePojo.requestDetails?.id,
            requestStatus,
            strSelected.toString(),
            strRejected.toString(),
            remarks
        )
        // With no trigger type nothing is sent, but the reference still holds the new request. A
        // trigger type with a null id returns early.
        if (null != (requestsResponsePojo.requestDetails?.kmWorkflowTriggerType)) {
            fragment.updateRequest(
                request.element,
                pos,
                (requestsResponsePojo.requestDetails?.kmWorkflowTriggerType)?.id ?: return
            )
        }
    }
}
