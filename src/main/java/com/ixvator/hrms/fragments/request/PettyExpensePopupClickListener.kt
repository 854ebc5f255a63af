/*
 * Routes clicks inside a petty expense detail popup. An extra of 1 downloads the attachment at
 * pos, and other clicks open the petty expense sub-detail popup for that position. The shared
 * pendingOnMe holder is read at click time.
 */
package com.ixvator.hrms.fragments.request

import android.view.View
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import kotlin.jvm.internal.Ref

class PettyExpensePopupClickListener(private val requestsResponsePojo: RequestDetailBaseResponse,
                                     private val fragment: RequestNewFragment.RequestChildFragment,
                                      private val pendingOnMe: Ref.ObjectRef<Boolean>): OnItemClick {
    override fun onClick(view: View?, pos: Int, extra: Any?) {
        if (extra is Int && extra == 1) {
            // If there is no file data, no entry at pos or no file name, nothing is downloaded.
            requestsResponsePojo.fileData?.get(pos)?.fileName?.let { fileName ->
                val url = Constants.bucketURL + "/expense/" + requestsResponsePojo.requestDetails?.employeeid + "/" + fileName
                fragment.download(
                    url,
                    fileName)
            }
        } else {
            // Needs fragment index 0, request status 0 and pendingOnMe set to true; otherwise it
            // is false.
            val isDisabled = (fragment.index == 0 && requestsResponsePojo.requestDetails?.requeststatus == 0 && pendingOnMe.element == true)
            // Unlike the expense listener, no category is passed, only pos and the whole response.
            fragment.showPettyExpenseSubDetailPopup(
                isDisabled,
                pos,
                requestsResponsePojo
            )
        }
    }
}
