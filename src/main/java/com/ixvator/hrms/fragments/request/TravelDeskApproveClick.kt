/*
 * Forwards the dialog's remarks to the fragment's travel desk call with the full request response,
 * the list position and the fixed values 1 and 34.
 */
package com.ixvator.hrms.fragments.request

import android.view.View
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.hrms.fragments.request.RequestNewFragment.RequestChildFragment
import com.ixvator.hrms.interfaces.OnRejectClick

class TravelDeskApproveClick(private val fragment: RequestChildFragment, private val requestsResponsePojo: RequestDetailBaseResponse, private val pos: Int) :
    OnRejectClick {
    override fun onClick(view: View, remarks: String) {
        // This matches TravelDeskRejectClick except that the first argument is 1 instead of 2.
        fragment.postTravedesk(1, requestsResponsePojo, remarks, pos, 34)
    }
}
