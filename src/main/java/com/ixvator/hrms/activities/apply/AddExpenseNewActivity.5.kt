package com.ixvator.hrms.activities.apply

import android.app.Activity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.ixvator.base.pojo.expense.CategoriesRequestItem
import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem
import com.ixvator.base.pojo.expense.ExpenseCategoryItem
import com.ixvator.base.pojo.expense.ExpenseNewBaseResponse
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.expense.DynamicNewExpenseAdapter
import com.ixvator.hrms.adapters.expense.SubExpenseNewAdapter
import com.ixvator.hrms.databinding.ActivityAddExpenseNewBinding
import com.ixvator.hrms.databinding.ExpenseDetailsNewBottomsheetBinding
import java.util.Date

class AddExpenseNewActivity : BaseActivity() {

    internal lateinit var binding: ActivityAddExpenseNewBinding
    private var detailBottomSheet: BottomSheetDialog? = null
    private var sheetViewBinding: ExpenseDetailsNewBottomsheetBinding? = null
    private var categories : List<ExpenseCategoryFieldItem>? = null
    private var formsAdapter:DynamicNewExpenseAdapter? = null
    private lateinit var adapter: SubExpenseNewAdapter
    private var currentItemPos : Int? = null
    private var categoryItem : CategoriesRequestItem? = null
    private var rate : Double? = null
    private var expenseBaseData : ExpenseNewBaseResponse? = null
    private var travelDeskID : Int? = null
    private var draftData : RequestDetailBaseResponse? = null
    private val items: MutableList<ExpenseCategoryItem> = mutableListOf()
    // Files picked per form field, keyed by "<field>_<expense position>"
    internal val hasmap_file = HashMap<String, MutableList<MultiFileItem>>()

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        // Sheet clicks are checked first and always return, so a save from the bottom sheet never
        // reaches the screen's buttons below.
        sheetViewBinding?.btnSave?.let {
            if (id == it.id) {
                (getContext() as Activity).currentFocus?.clearFocus()
                if (checkSubValidation()) {

                    val postData = HashMap<String, Any?>()

                    formsAdapter?.items?.forEachIndexed { index, it ->
                        val key = if (it.fieldId == null && it.name!=null) it.name else it.fieldId?.toString()

                        if ("file".equals(it.type, true) && it.files.isNotEmpty()) {
                            // When adding, the index is the current list size, which is the slot
                            // the new item gets at the append below; with 2 items saved, field 12
                            // becomes "12_2".
                            val idx = currentItemPos ?: (getViewmodel().expenseRequest.categories?.size ?: 0)
                            val filesKey = "${key}_$idx"
                            // File fields never enter postData; their lists wait in hasmap_file to
                            // be uploaded before the request is posted.
                            hasmap_file[filesKey] = formsAdapter?.getValueAtPosition(index) as MutableList<MultiFileItem>
                        } else {
                            postData[key ?: ""] = formsAdapter?.getValueAtPosition(index)
                        }
                    }

                    // Apply the rate per hour or per km for auto calculated categories
                    when (val position = expenseBaseData?.categoryOptions?.indexOfFirst { it.value == categoryItem?.category?.value }){
                        // Null only when the base data or its options are missing; the rate step
                        // is then skipped.
                        null -> {}

                        else -> {
                            // A null type gives null here, which falls to the else branch like a
                            // non-auto category.
                            when(expenseBaseData?.categories?.get(expenseBaseData?.categoryOptions?.get(position)?.value?.toString())?.type?.equals("Auto Calculation",true)){
                                true -> {
                                    val kMField = formsAdapter?.getItemByFeildName("km_travelled", null)
                                    val hrField = formsAdapter?.getItemByFeildName("hr_travelled", null)

                                    val finalAmount = sheetViewBinding?.tiAmount?.editText?.text?.toString()?.toDouble() ?: 0.0
                                    postData["Amount"] = finalAmount

                                    categoryItem?.trip_data?.forEach {
                                        // With both fields present the km step runs last, so the
                                        // per-km rate and amount win.
                                        if (hrField!=null){
                                            if (rate!=null){
                                                it.ratePerHr = rate
                                                it.ratePerKm = null
                                                // Rounded to 2 places: 1.5 hr at rate 200.0 gives
                                                // 300.0.
                                                it.amount = if (it.hr!=null) CommonUtils.roundTo(it.hr!!*rate!!,2) else null
                                            }
                                        }

                                        if (kMField!=null){
                                            if (rate!=null){
                                                it.ratePerKm = rate
                                                it.ratePerHr = null
                                                // For example, 12.5 km at rate 8.0 gives 100.0; a
                                                // trip with no km keeps a null amount.
                                                it.amount = if (it.km!=null) CommonUtils.roundTo(it.km!!*rate!!,2) else null
                                            }
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    }

                    CommonUtils.Log(TAG, postData.toString())

                    categoryItem?.dynamic = postData

                    //Update Main List
                    if (currentItemPos == null){
                        getViewmodel().expenseRequest.categories?.add(categoryItem)
                    }else{
                        getViewmodel().expenseRequest.categories?.set(currentItemPos!!,categoryItem)
                    }
                    CommonUtils.Log(TAG, Gson().toJson(getViewmodel().expenseRequest))

                    //Update Expense Detail UI
                    detailBottomSheet?.dismiss()
                    if (currentItemPos != null) adapter.notifyItemChanged(currentItemPos!!) else adapter.notifyItemInserted(getViewmodel().expenseRequest.categories?.size?:0)
                    // Reset so the next save appends unless a position is set again.
                    currentItemPos = null
                }
                return
            }
        }

        if (id == binding.btnAddExpense.id){
            // showToast returns Unit, so this both shows the message and leaves.
            if (expenseBaseData?.categoryOptions?.isEmpty() == true) return showToast(getString(R.string.no_expense_category_found))
            showExpenseDetailDialog(position = null)
        }
        else if (id == binding.btnSubmit.id){

            if (binding.switchAssociation.isChecked && travelDeskID==null) return showToast("Please select an associated traveldesk")
            getViewmodel().expenseRequest.travelRequestID = travelDeskID
            // Hidden to block a second submit while posting; it is shown again only when
            // validation fails.
            binding.btnSubmit.visibility = View.INVISIBLE
            // The button text tells a published draft apart; oldExpenseId ties the new request to
            // that draft.
            if (binding.btnSubmit.text.contains(getString(R.string.publish))) {
                getViewmodel().expenseRequest.publishDraft = true
                getViewmodel().expenseRequest.oldExpenseId = draftData?.expenseData?.id
            }
            if (checkDataValidation()){

                var files = 0
                hasmap_file.keys.forEach {
                    files+=hasmap_file[it]?.size?:0
                }
                CommonUtils.saveAnlytics(getContext() as BaseActivity, javaClass.simpleName, "Request Count: ${getViewmodel().expenseRequest.categories?.size ?: 0} ,File count: $files", Date().time, "Expense Submit")

                // Without files the request posts at once; otherwise the uploads run one after
                // another from index 0.
                if (hasmap_file.isEmpty()) postData()
                else {
                    showProgress()
                    recursiveFileUpload(0)
                }
            }else binding.btnSubmit.visibility = View.VISIBLE
        }
        else if (id == binding.ivBack.id) onBackPressedDispatcher.onBackPressed()
        else if(id == binding.btnSaveAsDraft.id) {
            binding.btnSaveAsDraft.visibility = View.INVISIBLE
            if (binding.btnSaveAsDraft.text.contains(getContext()?.getString(R.string.overwrite_draft).toString())) getViewmodel().expenseRequest.oldExpenseId = draftData?.expenseData?.id
            if (checkDataValidation()){

                var files = 0
                hasmap_file.keys.forEach {
                    files+=hasmap_file[it]?.size?:0
                }
                CommonUtils.saveAnlytics(getContext() as BaseActivity, javaClass.simpleName, "Request Count: ${getViewmodel().expenseRequest.categories?.size ?: 0} ,File count: $files", Date().time, "Expense Save as Draft")

                // Set only on the draft path; submit leaves requestStatus as it was.
                getViewmodel().expenseRequest.requestStatus = 4
                if (hasmap_file.isEmpty()) postData() else {
                    showProgress()
                    recursiveFileUpload(0)
                }
            }else binding.btnSaveAsDraft.visibility = View.VISIBLE
        }
        else if(id == binding.btnOcr.id){
            val list: MutableList<ExpenseCategoryItem> = expenseBaseData?.categories?.values?.toMutableList() ?: mutableListOf()
            // OCR maps only to categories typed exactly "Flat Calculation", case included, unlike
            // the ignore-case check above.
            val filteredCategories = list.filter { it.type == "Flat Calculation" }.toMutableList()

            if (filteredCategories.isEmpty()) {
                return showDialog("No Expense Categories Available to Map Expense")
            }
            showDialog(filteredCategories)
        }
    }
}
