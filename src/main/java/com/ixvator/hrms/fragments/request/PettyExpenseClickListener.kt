package com.ixvator.hrms.fragments.request

import android.view.View
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import kotlin.jvm.internal.Ref

/**
 * Click handler of the petty expense detail rows; [allowAction] is true when an approval
 * entry is pending on this employee.
 */
class PettyExpenseClickListener(
    requestsResponsePojo: RequestDetailBaseResponse,
    fragment: RequestNewFragment.RequestChildFragment,
    allowAction: Boolean
) : OnItemClick {
    private val delegate = PettyExpensePopupClickListener(
        requestsResponsePojo,
        fragment,
        Ref.ObjectRef<Boolean>().apply { element = allowAction }
    )

    override fun onClick(view: View?, pos: Int, extra: Any?) {
        delegate.onClick(view, pos, extra)
    }
}
