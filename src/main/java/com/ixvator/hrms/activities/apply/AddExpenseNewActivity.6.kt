package com.ixvator.hrms.activities.apply

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.ixvator.base.pojo.ProjectListItem
import com.ixvator.base.pojo.expense.CategoriesRequestItem
import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem
import com.ixvator.base.pojo.expense.ExpenseNewBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.expense.DynamicNewExpenseAdapter
import com.ixvator.hrms.databinding.ActivityAddExpenseNewBinding
import com.ixvator.hrms.databinding.ExpenseDetailsNewBottomsheetBinding
import com.ixvator.trip.utils.Utils

class AddExpenseNewActivity : BaseActivity() {

    lateinit var binding: ActivityAddExpenseNewBinding

    private var formsAdapter: DynamicNewExpenseAdapter? = null
    private var sheetViewBinding: ExpenseDetailsNewBottomsheetBinding? = null
    private var categories: List<ExpenseCategoryFieldItem?>? = null
    private var projectList: List<ProjectListItem?> = ArrayList()
    private var categoryItem: CategoriesRequestItem? = null
    private var expenseBaseData: ExpenseNewBaseResponse? = null

    fun postData() {
        CommonUtils.Log("EXPENSE_REQUEST", Gson().toJson(viewmodel.expenseRequest))
        viewmodel.postData()
    }

    /**
     * Runs every check instead of stopping at the first failure, so each bad field shows its error
     * at once.
     */
    private fun checkDataValidation(): Boolean {
        var isValid = true

        if (viewmodel.expenseRequest.title.isNullOrEmpty()) {
            isValid = false
            binding.etExpenseTitle.showError()
        }

        if (viewmodel.expenseRequest.categories.isNullOrEmpty()) {
            isValid = false
            showToast(getString(R.string.please_add_expense_item))
        }

        if (projectList.isNotEmpty() && viewmodel.expenseRequest.project == null) {
            binding.tiProjectList.showError()
        }

        return isValid
    }

    private fun checkSubValidation(): Boolean {
        // With no adapter the sheet starts out invalid; the checks below can only lower the result
        // further.
        var isValid: Boolean = formsAdapter?.checkValidation() ?: false
        if (sheetViewBinding?.tiExpenseCategory?.editText?.text.isNullOrEmpty()) {
            isValid = false
            sheetViewBinding?.tiExpenseCategory?.showError()
        }
        if (sheetViewBinding?.tiDate?.editText?.text.isNullOrEmpty()) {
            isValid = false
            sheetViewBinding?.tiDate?.error  = getString(R.string.please_select_date)
        }

        if (categoryItem?.category != null) {
            val selectedCategoryValueIndex = expenseBaseData?.categoryOptions?.indexOfFirst { it.value == categoryItem?.category?.value }
            if (selectedCategoryValueIndex != null) {
                val selectedCategory = expenseBaseData?.categoryOptions?.get(selectedCategoryValueIndex)
                // Categories are looked up by the selected option's value turned into a string.
                val selectedCategoryItem = expenseBaseData?.categories?.get(selectedCategory?.value?.toString())
                // The type match ignores case.
                if (selectedCategoryItem?.type.equals("Auto Calculation", true)) {
                    // Auto-calculated categories need a positive amount
                    if (sheetViewBinding?.tiAmount?.editText?.text.isNullOrEmpty() || sheetViewBinding?.tiAmount?.editText?.text?.toString()?.toDoubleOrNull()?.let { Utils.isLessThanOrEqual(it, 0.0) } == true) {
                        isValid = false
                        // The result is marked invalid straight away; only the error display waits
                        // 500 ms on the main thread.
                        Handler(Looper.getMainLooper()).postDelayed({
                            sheetViewBinding?.tiAmount?.showError()
                        }, 500)
                    }
                }
            }
        } else {
            // A missing category fails the sheet even when the other fields pass.
            isValid = false
            showToast("Please select a category")
        }

        return isValid
    }

}
