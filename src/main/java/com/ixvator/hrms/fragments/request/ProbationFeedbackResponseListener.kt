/*
 * Handles the result of fetching a probation feedback request's details. Both outcomes hide the
 * progress indicator, and an error shows a server-error toast. On success,
 * ProbationFeedbackActivity opens through the fragment's activityLauncher with values taken from
 * the response.
 */
package com.ixvator.hrms.fragments.request

import android.content.Intent
import com.ixvator.base.interfaces.OnResponseListener
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.request.ProbationFeedbackActivity

class ProbationFeedbackResponseListener(
    private val fragment: RequestNewFragment.RequestChildFragment,
    private val response: BaseResponse<RequestDetailBaseResponse>
) : OnResponseListener {

    override fun onError(throwable: Throwable?) {
        fragment.hideProgress()
        CommonUtils.showToast(fragment.context, fragment.getString(R.string.server_error))
    }

    override fun onSuccess() {
        fragment.hideProgress()
        // The launch does not depend on any field being present, and CONNECTEDID is sent under the
        // org_id key.
        Intent(fragment.context, ProbationFeedbackActivity::class.java).apply {
            putExtra("id", response.data?.requestDetails?.ID)
            putExtra("org_id", response.data?.requestDetails?.CONNECTEDID)
            putExtra("title", response.data?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME)
            putExtra("data", response.data?.requestDetails?.sectionShare)
            putExtra("emp_details", response.data?.requestDetails?.kmEmployeeDetails)
            fragment.activityLauncher.launch(this)
        }
    }
}
