package com.ixvator.hrms.activities.apply

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import com.androidbuts.multispinnerfilter.KeyPairBoolData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.expense.CategoriesRequestItem
import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem
import com.ixvator.base.pojo.expense.ExpenseCategoryItem
import com.ixvator.base.pojo.expense.ExpenseNewBaseResponse
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.pojo.trip.MyTeamTripRowsItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.expense.CategoryIdNameArrayAdapter
import com.ixvator.hrms.adapters.expense.DynamicNewExpenseAdapter
import com.ixvator.hrms.adapters.expense.SubExpenseNewAdapter
import com.ixvator.hrms.databinding.ActivityAddExpenseNewBinding
import com.ixvator.hrms.databinding.ExpenseDetailsNewBottomsheetBinding
import java.util.ArrayList
import java.util.Locale

class AddExpenseNewActivity : BaseActivity() {
    lateinit var binding: ActivityAddExpenseNewBinding
    private var expenseBaseData: ExpenseNewBaseResponse? = null
    private var detailBottomSheet: BottomSheetDialog? = null
    private var sheetViewBinding: ExpenseDetailsNewBottomsheetBinding? = null
    lateinit var file: MultiFileItem

    private var categories: MutableList<ExpenseCategoryFieldItem> = ArrayList()
    private var formsAdapter: DynamicNewExpenseAdapter? = null
    private lateinit var adapter: SubExpenseNewAdapter
    private var selectedOCRCategory: ExpenseCategoryItem? = null
    private var isTripEnabled = false
    private var categoryItem: CategoriesRequestItem? = null
    private val tripList = mutableListOf<MyTeamTripRowsItem>()
    private var rate: Double? = null
    private val tripKeyPair = mutableListOf<KeyPairBoolData>()
    private var currentItemPos: Int? = null
    private var currentSubItemPos: Int? = null
    private var filePosition: Int? = null
    val hasmap_file: HashMap<String, MutableList<MultiFileItem>> = HashMap()


    /**
     * Shows the expense detail bottom sheet for the category at [position],
     * or for a new entry when [position] is null.
     */
    private fun showExpenseDetailDialog(position: Int?) {
        // Starts with no sub-row selected; the row callbacks below set this again before use.
        currentSubItemPos = null
        currentItemPos = position

        // This list is the same instance handed to the form adapter below, so clearing it here
        // empties the form rows the adapter shows.
        categories.clear()
        rate = null
        var selectedCat: String? = ""
        var isAutoCalculation = false
        // Guard against out-of-bounds access when editing an existing entry.
        if (CommonUtils.isGreaterThanOrEqual(position, viewmodel.expenseRequest.categories?.size) == true) {
            return
        }

        // Stops a second sheet from being built while one is already open, for example on a quick
        // double tap.
        if (detailBottomSheet?.isShowing == true) {
            return
        }

        detailBottomSheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)
        sheetViewBinding = ExpenseDetailsNewBottomsheetBinding.inflate(LayoutInflater.from(context), null, false)
        detailBottomSheet!!.setContentView(sheetViewBinding?.root!!)

        categoryItem = if (position == null) {
            CategoriesRequestItem()
        } else {
            viewmodel.expenseRequest.categories?.get(position)
        }

        // This is the entry's own dynamic map, not a copy, so the "Amount" writes below change the
        // entry directly.
        val formData: HashMap<String, Any>? = categoryItem?.dynamic

        detailBottomSheet?.findViewById<View>(R.id.design_bottom_sheet)
            ?.let { bottomSheet ->
                CommonUtils.setupFullHeight(bottomSheet)
                // The sheet is kept expanded and cannot be swiped away, so the close and save
                // buttons are the only ways out.
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isHideable = false
                BottomSheetBehavior.from(bottomSheet).isDraggable = false
            }

        sheetViewBinding?.run {
            btnClose.setOnClickListener {
                // When an OCR category was picked for an existing entry, closing the sheet drops
                // that entry from the request and from the list.
                selectedOCRCategory?.let { _ ->
                    if (position != null) {
                        adapter.notifyItemRemoved(position)
                        viewmodel.expenseRequest.categories?.removeAt(position)
                    }
                }
                detailBottomSheet?.dismiss()
            }

            ViewUtils.setOnClickListener(btnSave, this@AddExpenseNewActivity, 1000L)

            //handle trip data
            if (isTripEnabled) {
                setTripView(categoryItem?.trip_data)
            }

            tiDate.editText?.let {
                ViewUtils.setOnClickListener(it, View.OnClickListener {
                    // isAutoCalculation is a captured var, so the picker gets the value at click
                    // time, after a category has been chosen.
                    openDatePicker(getSelection(), isAutoCalculation)
                }, 1000L)
            }

        }

        formsAdapter = DynamicNewExpenseAdapter(binding.root.context, categories, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, obj: Any?) {
                currentSubItemPos = pos
                if (view?.id == R.id.sp_row) { //amount for hr_travelled/km_travelled
                    val rateStr = expenseBaseData?.categories?.get(selectedCat)?.rate
                    // The category's rate is a JSON map from option value to rate. If it is null
                    // or fails to parse, the map is empty and the amount field is opened for
                    // manual entry.
                    val rateMap: HashMap<String, String> = try {
                        Gson().fromJson<HashMap<String, String>>(rateStr, object : TypeToken<HashMap<String, String?>?>() {}.type)!!
                    } catch (e: Exception) {
                        HashMap()
                    }

                    if (rateMap.isEmpty()) {
                        sheetViewBinding?.tiAmount?.isEnabled = true
                        sheetViewBinding?.tiAmount?.editText?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                    }

                        // A numeric option is looked up by its toString(), so Int 2 matches key
                        // "2" but Double 2.0 only matches "2.0". With no match, rate is null and
                        // the amount stays unchanged.
                        rate = when (obj) {
                            is Number -> rateMap[obj.toString()]?.toDouble()
                            is String -> rateMap[obj]?.toDouble()
                            else -> null
                        }

                        rate?.let {
                            val distance = formsAdapter?.getValueByFeildName("hr_travelled", null) as String?
                            val hr = distance?.toDoubleOrNull() ?: 0.0

                            val distance2 = formsAdapter?.getValueByFeildName("km_travelled", null) as String?
                            val km = distance2?.toDoubleOrNull() ?: 0.0

                            // Hours take precedence over kilometres whenever they are above zero.
                            // For example, rate 12.5 with 0 hours and 8 km gives 100.0, and with 3
                            // hours gives 37.5.
                            val amount = if (hr > 0) it.times(hr) else it.times(km)

                            // The amount is rounded to 2 places and stored as a String under
                            // "Amount" as well as shown.
                            val amount2 = CommonUtils.roundTo(amount, 2)
                            formData?.put("Amount", amount2.toString())
                            sheetViewBinding?.tiAmount?.editText?.setText(amount2.toString())
                        }
                } else if (view?.id == R.id.btn_add_proof) {
                    // The row is remembered before the permission check so the picked file can be
                    // attached to it later.
                    filePosition = pos
                    if (!PermissionUtil.checkFilePermission(context)) {
                        requestPermission(PermissionUtil.getFilePermission(), 2)
                        return
                    }
                    // Each field takes at most 3 files.
                    if (CommonUtils.isGreaterThanOrEqual(categories[pos].files.size, 3) == true) {
                        CommonUtils.showToast(sheetViewBinding?.root?.context, sheetViewBinding?.root?.context?.getString(R.string.max_3_files_only), sheetViewBinding?.root)
                        return
                    }
                    selectPicture()
                } else if (view?.id == R.id.ll_choose_file) {
                    // Here obj is the index of the file within that field's list.
                    val file = categories[pos].files[obj as Int].file
                    CommonUtils.openFile(
                        getContext(),
                        file?.path
                    )
                } else if (view?.id == R.id.iv_delete) {
                    val index = obj as Int
                    val item = categories[pos]
                    // Files are keyed by fieldId, or by name when there is no fieldId, plus "_"
                    // and the row: fieldId 42 in row 3 gives "42_3". If both are null, the key
                    // becomes "null_3".
                    val deleteKey = if (item.fieldId == null && item.name != null) item.name else item.fieldId?.toString()
                    // Remove the file at the given index
                    hasmap_file[deleteKey + "_" + pos]?.removeAt(index)
                } else {
                    // Recalculate the amount from the changed value and the current rate.
                    rate?.let {
                        val distance = formsAdapter?.getValueByFeildName("hr_travelled", null) as String?
                        val hr = distance?.toDoubleOrNull() ?: 0.0

                        // Here obj is the km value just typed, but a positive hr_travelled still
                        // wins.
                        val distance2 = obj as String?
                        val km = distance2?.toDoubleOrNull() ?: 0.0

                        val amount = if (hr > 0) it.times(hr) else it.times(km)

                        val amount2 = CommonUtils.roundTo(amount, 2)
                        formData?.put("Amount", amount2.toString())
                        sheetViewBinding?.tiAmount?.editText?.setText(amount2.toString())
                    }
                }
            }
        },formData,hasmap_file)

        sheetViewBinding?.rvDynamicForm?.adapter = formsAdapter

        val adapter1 = CategoryIdNameArrayAdapter(
            context!!, android.R.layout.simple_list_item_1, 0, expenseBaseData?.categoryOptions ?: arrayListOf()
        )

        (sheetViewBinding?.tiExpenseCategory?.editText as AutoCompleteTextView).setAdapter(adapter1)
        (sheetViewBinding?.tiExpenseCategory?.editText as AutoCompleteTextView).setText(null)

        (sheetViewBinding?.tiExpenseCategory?.editText as AutoCompleteTextView).setOnItemClickListener { parent, view, position1, id ->

            formsAdapter?.notifyItemRangeRemoved(0, categories.size)
            categories.clear()

            // The option's value is the key into the categories map.
            var catt = expenseBaseData?.categoryOptions?.get(position1)?.value?.toString()
            selectedCat = catt

            val occ = expenseBaseData?.categories?.get(catt)
            val fieldList = occ?.field

            val initialData: MutableList<ExpenseCategoryFieldItem> = ArrayList()
            initialData.addAll(fieldList?.map { it.copy() } ?: ArrayList())
            val requestItem = ArrayList<ExpenseCategoryFieldItem>()
            requestItem.addAll(initialData)

            val templist = expenseBaseData?.categories?.get(catt)

            categories.addAll(requestItem)
            formsAdapter?.notifyItemRangeInserted(0, categories.size)

            categoryItem?.category = expenseBaseData?.categoryOptions?.get(position1)

            // An "Auto Calculation" category with a non-empty rate makes the amount read-only. Any
            // other category allows signed decimals. A null type never matches.
            sheetViewBinding?.tiAmount?.editText?.inputType = if (templist?.type.equals("Auto Calculation", ignoreCase = true) && templist?.rate?.isNotEmpty() == true) InputType.TYPE_NULL else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            sheetViewBinding?.tiAmount?.editText?.isEnabled = !(templist?.type.equals("Auto Calculation",ignoreCase = true) && templist?.rate?.isNotEmpty()== true)
            // Amount is shown only for auto-calculation categories that have at least one field.
            sheetViewBinding?.tiAmount?.visibility = if ((templist?.type?.equals("Auto Calculation",ignoreCase = true)==true) && categories.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }


            isAutoCalculation = templist?.type.equals("Auto Calculation",ignoreCase = true)

            tripList.clear()
            tripKeyPair.clear()

            //clear/setup trip view
            setTripView(categoryItem?.trip_data)
            // The trip panel needs both trips enabled and an auto-calculation category.
            sheetViewBinding?.flTrip?.visibility = if (isTripEnabled && isAutoCalculation) View.VISIBLE else View.GONE


        }

        //set defaults
        if (categoryItem?.category != null) {
            // When editing, the saved category is restored and its fields are rebuilt from the
            // saved dynamic values.
            sheetViewBinding?.tiExpenseCategory?.editText?.setText(categoryItem?.category?.label)

                val index = expenseBaseData?.categoryOptions?.indexOfFirst { it.value == categoryItem?.category?.value }

                index?.let {

                    formsAdapter?.notifyItemRangeRemoved(0, categories.size)
                    categories.clear()

                    var catt = expenseBaseData?.categoryOptions?.get(it)?.value?.toString()
                    selectedCat = catt
                    val occ = expenseBaseData?.categories?.get(catt)
                    val fieldList = occ?.field

                    val initialData: MutableList<ExpenseCategoryFieldItem> = ArrayList()
                    initialData.addAll(fieldList?.map { it.copy() } ?: ArrayList())
                    val requestItem = ArrayList<ExpenseCategoryFieldItem>()
                    requestItem.addAll(initialData)

                    val templist = expenseBaseData?.categories?.get(catt)

                    categories.addAll(requestItem)

                    // Saved values are looked up by fieldId as a string first, then by name, the
                    // same rule used for file keys.
                    categories.forEachIndexed { _, item ->
                        if (item.fieldId != null) {
                            setItemData(item, formData?.get(item.fieldId.toString()))
                        } else if (item.name != null) {
                            setItemData(item, formData?.get(item.name))
                        }
                    }
                    // Rows are announced only after they are filled, so they bind with the
                    // restored values.
                    formsAdapter?.notifyItemRangeInserted(0, categories.size)

                    categoryItem?.category = expenseBaseData?.categoryOptions?.get(it)
                    sheetViewBinding?.tiAmount?.editText?.inputType = if (templist?.type.equals("Auto Calculation", ignoreCase = true) && templist?.rate?.isNotEmpty() == true) InputType.TYPE_NULL else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                    sheetViewBinding?.tiAmount?.visibility = if (categories.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    sheetViewBinding?.tiAmount?.isEnabled = !(templist?.type.equals("Auto Calculation",ignoreCase = true) && templist?.rate?.isNotEmpty()== true)

                    // This replaces the visibility set just above, so only this rule takes effect.
                    if (templist?.type.equals("Auto Calculation", ignoreCase = true) && categories.isNotEmpty()) {
                        sheetViewBinding?.tiAmount?.visibility = View.VISIBLE
                    } else {
                        sheetViewBinding?.tiAmount?.visibility = View.GONE
                    }

                    val savedAmount = formData?.get("Amount")
                    // Only a missing or Double amount is restored here. A String amount, such as
                    // the one the rate handlers write, is not put back into the field.
                    if (savedAmount == null || savedAmount is Double) {
                        sheetViewBinding?.tiAmount?.editText?.setText(formData?.get("Amount")?.toString())
                    }

                    isAutoCalculation = templist?.type.equals("Auto Calculation",ignoreCase = true)

                    tripList.clear()
                    tripKeyPair.clear()

                    sheetViewBinding?.flTrip?.visibility = if (isTripEnabled && isAutoCalculation) View.VISIBLE else View.GONE

                    // Both ends of the range are needed. They are turned from yyyy-MM-dd into "dd
                    // MMM yy, EEE", and if either conversion is empty, the date text is blank.
                    if (CommonUtils.isGreaterThanOrEqual(categoryItem?.expenseDateRange?.size, 2) == true) {
                        var fDate = CommonUtils.convertDateString(categoryItem?.expenseDateRange?.get(0), "yyyy-MM-dd", "dd MMM yy, EEE")
                        var tDate = CommonUtils.convertDateString(categoryItem?.expenseDateRange?.get(1), "yyyy-MM-dd", "dd MMM yy, EEE")

                        var date =
                            if ((!fDate.isNullOrEmpty() && !tDate.isNullOrEmpty())) String.format(
                                Locale.getDefault(),
                                "%s - %s",
                                fDate,
                                tDate
                            ) else ""

                        if (isTripEnabled && isAutoCalculation) {
                            // Distance fields are disabled whenever the entry already has trip
                            // data. Null trip data leaves disabled as null.
                            getTripData(categoryItem?.expenseDateRange?.get(0), categoryItem?.expenseDateRange?.get(1))

                            val kmItem = formsAdapter?.getItemByFeildName("km_travelled", null)
                            val hrItem = formsAdapter?.getItemByFeildName("hr_travelled", null)
                            kmItem?.let { field ->
                                field.disabled = categoryItem?.trip_data?.isNotEmpty()
                                formsAdapter?.notifyAtKey("km_travelled", null)
                            }
                            hrItem?.let { field ->
                                field.disabled = categoryItem?.trip_data?.isNotEmpty()
                                formsAdapter?.notifyAtKey("hr_travelled", null)
                            }
                        }

                        sheetViewBinding?.tiDate?.editText?.setText(date)
                    }

                }
        }

        // The check keeps show() from being called on a sheet that is already visible.
        if (!detailBottomSheet!!.isShowing) detailBottomSheet!!.show()
    }
}
