/*
 * Forwards the remarks from a reject dialog to the fragment's petty cash approval call, together
 * with the full request response, the list position and the fixed values 2 and 24.
 */
package com.ixvator.hrms.fragments.request

import android.view.View
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.hrms.fragments.request.RequestNewFragment.RequestChildFragment
import com.ixvator.hrms.interfaces.OnRejectClick

class PettyCashRejectClick(
    private val fragment: RequestChildFragment,
    private val requestsResponsePojo: RequestDetailBaseResponse,
    private val pos: Int
) : OnRejectClick {
    override fun onClick(view: View, remarks: String) {
        fragment.postPettyCashApproval(2, requestsResponsePojo, remarks, pos, 24)
    }
}
