/*
 * Handles the result of fetching an exit interview request's details. Both outcomes hide the
 * progress indicator, and an error shows a server-error toast. On success,
 * ExitInterviewFormActivity opens through the fragment's activityLauncher with the request ID,
 * title, section data and employee details.
 */
package com.ixvator.hrms.fragments.request

import android.content.Intent
import com.ixvator.base.interfaces.OnResponseListener
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.request.ExitInterviewFormActivity

class ExitInterviewResponseListener(
    private val fragment: RequestNewFragment.RequestChildFragment,
    private val pos: Int,
    private val response: BaseResponse<RequestDetailBaseResponse>
) : OnResponseListener {

    override fun onError(throwable: Throwable?) {
        fragment.hideProgress()
        CommonUtils.showToast(fragment.context, fragment.getString(R.string.server_error))
    }

    override fun onSuccess() {
        fragment.hideProgress()
        // The connected ID is read from the adapter's datas at index 9, row pos; if any step in
        // that chain is null, the form does not open and the server-error toast appears instead.
        fragment.adapter?.datas?.get(9)?.get(pos)?.CONNECTEDID?.let {
            Intent(fragment.context, ExitInterviewFormActivity::class.java).apply {
                putExtra("id", response.data?.requestDetails?.ID)
                putExtra("connected_id", it)
                putExtra("title", response.data?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME)
                putExtra("data", response.data?.requestDetails?.sectionShare)
                putExtra("emp_details", response.data?.requestDetails?.kmEmployeeDetails)
                fragment.activityLauncher.launch(this)
            }
        } ?: CommonUtils.showToast(fragment.context, fragment.getString(R.string.server_error))
    }
}
