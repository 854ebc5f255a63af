/*
 * Builds a pending-request update from the selected and rejected date strings when the remarks
 * dialog is confirmed. It stores the update in the shared reference, then sends it through the
 * fragment keyed by the workflow trigger type id.
 */
package com.ixvator.hrms.fragments.request

import android.view.View
import com.ixvator.base.pojo.UpdatePendingRequest
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.hrms.fragments.request.RequestNewFragment.RequestChildFragment
import com.ixvator.hrms.interfaces.OnRejectClick
import kotlin.jvm.internal.Ref

class SelectedDatesUpdateClick(
    private val request: Ref.ObjectRef<UpdatePendingRequest>,
    private val requestsResponsePojo: RequestDetailBaseResponse,
    private val requestStatus: Int,
    private val strSelected: StringBuilder,
    private val strRejected: StringBuilder,
    private val fragment: RequestChildFragment,
    private val pos: Int
) : OnRejectClick {
    override fun onClick(view: View, remarks: String) {
        // The builders are converted at click time, not at construction, so later appends by their
        // owner are included.
        request.element = UpdatePendingRequest(
            requestsResponsePojo.requestDetails?.id,
            requestStatus,
            strSelected.toString(),
            strRejected.toString(),
            remarks
        )


        // Without a trigger type the request is only stored, not sent. A trigger type with a null
        // id makes the method return before calling the fragment.
        if (null != (requestsResponsePojo.requestDetails?.kmWorkflowTriggerType)) {
            fragment.updateRequest(
                request.element,
                pos,
                (requestsResponsePojo.requestDetails?.kmWorkflowTriggerType)?.id ?: return
            )
        }
    }
}
