/*
 * Handles the delete action from a request detail popup. For workflow trigger type id 3 it passes
 * the attendance items to the fragment's bottom sheet. Any other type asks for confirmation before
 * the fragment deletes the whole request.
 */
package com.ixvator.hrms.fragments.request

import android.view.View
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.AttendanceDetailsItem
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R

class DetailPopupClickListener(private val requestsResponsePojo: RequestDetailBaseResponse,
                               private val fragment: RequestNewFragment.RequestChildFragment): OnItemClick {
    override fun onClick(view: View?, pos: Int, extra: Any?) {
        // A null request detail or trigger type never equals 3, so those cases take the
        // confirmation branch.
        if (requestsResponsePojo.requestDetails?.kmWorkflowTriggerType?.id == 3) {
            // extra must hold the attendance item list; the request id and trigger type id are
            // forwarded as they are, even when null.
            fragment.openDeleteRequestBottomsheet(extra as MutableList<AttendanceDetailsItem>, requestsResponsePojo.requestDetails?.id, requestsResponsePojo.requestDetails?.kmWorkflowTriggerType?.id)
        }else {
            // Only the positive button calls deleteRequest, after dismissing the dialog; the
            // negative button only dismisses.
            CommonUtils.showAlertWithAction(fragment.bindingChildFragment.root.context, message = "Are you sure to delete these requests", positiveButtonClick = { dialog, which ->
                dialog.dismiss()
                fragment.deleteRequest(requestsResponsePojo.requestDetails?.id,requestsResponsePojo.requestDetails?.kmWorkflowTriggerType?.id)
            }, negativeButtonClick = { dialog, which ->
                dialog.dismiss()
            }, positiveButtonName = fragment.context?.getString(R.string.ok), negativeButtonName = fragment.context?.getString(R.string.cancel))
        }
    }
}
