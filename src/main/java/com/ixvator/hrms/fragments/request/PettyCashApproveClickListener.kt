/*
 * Forwards a submit from the remarks dialog to the fragment's postPettyCashApproval with the whole
 * detail response, the remarks and the row position; the clicked view is not used.
 */
package com.ixvator.hrms.fragments.request

import android.view.View
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.hrms.interfaces.OnRejectClick

class PettyCashApproveClickListener(
    private val fragment: RequestNewFragment.RequestChildFragment,
    private val response: RequestDetailBaseResponse,
    private val pos: Int
) : OnRejectClick {

    override fun onClick(view: View, remarks: String) {
        fragment.postPettyCashApproval(
            1,
            response,
            remarks,
            pos,
            24
        )
    }
}
