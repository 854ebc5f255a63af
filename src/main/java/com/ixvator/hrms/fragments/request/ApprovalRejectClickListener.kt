/*
 * Builds an expense approval payload from the categories of a loaded request detail and passes it
 * to the child fragment's updateExpenseRequest. Categories whose isSaved is 1 or 2 contribute
 * their existing saved entry and its amount. Every other category gets a new SavedData that
 * carries the typed remarks and is also written back onto that category. When requestStatus is 1,
 * a dialog showing the entry count and total must be confirmed before sending; any other status
 * sends at once.
 */
package com.ixvator.hrms.fragments.request

import android.view.View
import com.google.gson.Gson
import com.ixvator.base.pojo.ExpenseApprovalRequest
import com.ixvator.base.pojo.expense.SavedData
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.interfaces.OnRejectClick

class ApprovalRejectClickListener(
    private val response: RequestDetailBaseResponse?,
    private val requestStatus: Int,
    private val fragment: RequestNewFragment.RequestChildFragment,
    private val request: ExpenseApprovalRequest,
    private val pos: Int
) : OnRejectClick {

    override fun onClick(view: View, remarks: String) {
        val savedDatas = arrayListOf<SavedData>()
        // Running total over all categories: a saved entry of 100.0 plus an unsaved category with
        // amount 50.0 gives 150.0, and a null amount adds 0.0.
        var totalAmount = 0.0
        response?.expenseData?.categories?.forEach {
            if (it?.isSaved == 1 || it?.isSaved == 2) {
                // A saved category with null savedData adds nothing to the list and 0.0 to the
                // total.
                it.savedData?.let { it1 -> savedDatas.add(it1) }
                totalAmount += it.savedData?.amount ?: 0.0
            } else {
                val data = SavedData(
                    itemId = it?.itemId,
                    amount = it?.amount,
                    remarks = remarks,
                    categoryId = it?.catId
                )
                it?.savedData = data
                savedDatas.add(data)
                totalAmount += it?.amount ?: 0.0
            }
        }
        if (requestStatus == 1) {
            // Request fields are filled only inside the confirm callback, so cancelling leaves
            // request unchanged and sends nothing.
            CommonUtils.showAlertWithAction(fragment.bindingChildFragment.root.context, null,
                fragment.getString(R.string.expense_confirmation_popup, savedDatas.size, totalAmount),
                { dialog, _ ->
                    dialog.cancel()
                    request.remarks = remarks
                    request.APPROVEDAMOUNT = totalAmount
                    request.categories = savedDatas
                    request.id = response?.expenseData?.id
                    CommonUtils.Log(BaseFragment.TAG, Gson().toJson(request))
                    fragment.updateExpenseRequest(request, pos)
                },
                { dialog, _ ->
                    dialog.cancel()
                },
                fragment.getString(R.string.confirm),
                fragment.getString(R.string.cancel)
            )
        } else {
            // These are the same assignments as the confirm path, run without prompting.
            request.remarks = remarks
            request.APPROVEDAMOUNT = totalAmount
            request.categories = savedDatas
            request.id = response?.expenseData?.id
            CommonUtils.Log(BaseFragment.TAG, Gson().toJson(request))
            fragment.updateExpenseRequest(request, pos)
        }
    }
}
