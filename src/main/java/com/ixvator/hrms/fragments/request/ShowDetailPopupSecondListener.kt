/*
 * Hides the progress indicator on both outcomes and shows the server-error toast on failure. On
 * success, it passes response.data, which may be null, and row pos to showDetailPopup.
 */
package com.ixvator.hrms.fragments.request

import com.ixvator.base.interfaces.OnResponseListener
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R

class ShowDetailPopupSecondListener(private val fragment: RequestNewFragment.RequestChildFragment, private val response: BaseResponse<RequestDetailBaseResponse>, private val pos: Int) : OnResponseListener {

    override fun onError(throwable: Throwable?) {
        fragment.hideProgress()
        CommonUtils.showToast(fragment.context, fragment.getString(R.string.server_error))
    }

    override fun onSuccess() {
        fragment.hideProgress()
        fragment.showDetailPopup(response.data, pos)
    }

}
