/*
 * Turns a submit with remarks into a VendorRequest holding the request ID, the status as an action
 * string and the remarks. It passes that request with the row position to the fragment's
 * updateVendorRequest.
 */
package com.ixvator.hrms.fragments.request

import android.view.View
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.request.VendorRequest
import com.ixvator.hrms.interfaces.OnRejectClick

class VendorRequestRejectClickListener(
    private val response: RequestDetailBaseResponse,
    private val requestStatus: Int,
    private val fragment: RequestNewFragment.RequestChildFragment,
    private val pos: Int
) : OnRejectClick {

    override fun onClick(view: View, remarks: String) {
        val request = VendorRequest(
            id = response.requestDetails?.ID,
            action = requestStatus.toString(),
            remark = remarks
        )
        fragment.updateVendorRequest(request, pos)
    }
}
