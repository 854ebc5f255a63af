/*
 * Routes clicks inside an expense request detail popup. An extra of 1 downloads the attachment at
 * pos, and any other click opens that category's sub-detail popup. pendingOnMe is a shared holder,
 * so its current value is read on each click.
 */
package com.ixvator.hrms.fragments.request

import android.view.View
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import kotlin.jvm.internal.Ref

class ExpenseDetailPopupClickListener(private val requestsResponsePojo: RequestDetailBaseResponse,
                                      private val fragment: RequestNewFragment.RequestChildFragment,
                                      private val pendingOnMe: Ref.ObjectRef<Boolean>): OnItemClick {
    override fun onClick(view: View?, pos: Int, extra: Any?) {
        // pos indexes fileData in this branch but expense categories in the other.
        if (extra is Int && extra == 1) {
            requestsResponsePojo.fileData?.get(pos)?.fileName?.let { fileName ->
                val url = Constants.bucketURL + "/expense/" + requestsResponsePojo.requestDetails?.employeeid + "/" + fileName
                fragment.download(
                    url,
                    fileName)
            }
        } else {
            // True only when the fragment index is 0, the request status is 0 and pendingOnMe
            // holds true; any null gives false.
            val isDisabled = (fragment.index == 0 && requestsResponsePojo.requestDetails?.requeststatus == 0 && pendingOnMe.element == true)
            fragment.showSubDetailPopup(
                requestsResponsePojo.expenseData?.categories?.get(pos),
                isDisabled,
                pos,
                requestsResponsePojo
            )
        }
    }
}
