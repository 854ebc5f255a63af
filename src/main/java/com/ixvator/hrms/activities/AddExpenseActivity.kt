/*
 * Lets a user pick a date range, loads that range's expense categories and projects from the
 * server, collects expense items in a bottom sheet, and submits them all in one request. A
 * confirmed range goes from onPositiveButtonClick to getExpenseCategory, which fills datas and
 * projectList and clears earlier items. Add Expense opens the sheet through
 * showExpenseDetailDialog, and Save checks the item before adding it to formDatas or replacing an
 * entry. Submit checks the form, and postData sums the amounts and posts them. The fields file and
 * sheetViewBinding belong to whichever sheet is open, and onClick handles clicks from both the
 * activity and the sheet.
 */
package com.ixvator.hrms.activities

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.InputType
import android.util.Base64
import android.util.Base64OutputStream
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.DynamicFormAdapter
import com.ixvator.hrms.adapters.FormDataExpenseAdapter
import com.ixvator.hrms.adapters.ProjectListArrayAdapter
import com.ixvator.hrms.databinding.ActivityAddExpenseBinding
import com.ixvator.hrms.databinding.ExpenseDynamicFormBottomsheetBinding
import com.ixvator.hrms.interfaces.OnItemClick
import com.ixvator.hrms.pojo.AddExpenseDetails
import com.ixvator.hrms.pojo.AddExpenseRequest
import com.ixvator.hrms.pojo.Base64Files
import com.ixvator.hrms.pojo.BaseResponse
import com.ixvator.hrms.pojo.DynamicFormPojo
import com.ixvator.hrms.pojo.FormDataPojo
import com.ixvator.hrms.pojo.ProjectListItem
import com.ixvator.hrms.utils.BaseActivity
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.utils.CommonUtils.toEditable
import com.ixvator.hrms.utils.MyRetrofit
import com.ixvator.hrms.utils.PermissionUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

/**
 * The activity listens for the range picker's confirm button, and through setListeners and the
 * sheet's buttons it also handles their clicks. So onClick and onPositiveButtonClick are where
 * user actions enter.
 */
class AddExpenseActivity : BaseActivity(),
    MaterialPickerOnPositiveButtonClickListener<androidx.core.util.Pair<Long, Long>> {
    private var proejctListAdapter: ProjectListArrayAdapter? = null
    /**
     * Projects for the current date range, filled from the category response. The list is cleared
     * and refilled in place, and then a new adapter is built over it.
     */
    private var projectList: MutableList<ProjectListItem>? = mutableListOf()
    private var dateRangePicker: MaterialDatePicker<androidx.core.util.Pair<Long, Long>>? = null
    /**
     * Both values come from the project the user taps. They are reset to null whenever the project
     * list is rebuilt, so a project chosen for an earlier range is not carried into the request.
     */
    private var projectId: Int? = null
    private var isBillable: Int? = null
    /**
     * Parsed from the first category's first entry on each category load. A null or empty
     * RATEPERKM gives 0.0, and "12.5" gives 12.5.
     */
    var ratePerKm: Double? = 0.0
    private var projectSelectionListner: AdapterView.OnItemClickListener? = null
    /**
     * Expense items shown in rvExpense and submitted together. selectedPosition and
     * showExpenseDetailDialog's argument are positions in this list, which is cleared on every
     * category load.
     */
    private val formDatas: MutableList<FormDataPojo> = mutableListOf()
    private var detailBottomSheet: BottomSheetDialog? = null
    /**
     * Null while the sheet adds a new item; otherwise, the formDatas position that Save
     * overwrites.
     */
    private var selectedPosition: Int? = null
    /**
     * Cached copy of the proof file for the open sheet, where null means no proof. It is reset
     * when a sheet opens, and cleared when a chosen file is too large, fails to open or is
     * deleted.
     */
    private var file: File? = null
    private lateinit var formDataAdapter: FormDataExpenseAdapter
    /**
     * Category entry chosen in the sheet; checkValidationExpenseItem refuses to save while it is
     * null. In this class it is assigned only when an existing item is opened for editing.
     */
    var selectedValue: HashMap<String, DynamicFormPojo>? = null
    /**
     * postData copies this value into the submitted details.
     */
    var ruleId: Int? = null
    /**
     * Derived on each category load from the first entry; see getExpenseCategory.
     */
    var inputType: Int? = null
    /**
     * Binding of the open bottom sheet, replaced each time showExpenseDetailDialog runs. The
     * file-chooser callback and onClick reach the current sheet through it.
     */
    var sheetViewBinding: ExpenseDynamicFormBottomsheetBinding? = null
    /**
     * Categories for the selected date range, replaced by each response. The keys become the
     * labels in the sheet's spinner, and each value is a map of DynamicFormPojo entries.
     */
    private var datas: HashMap<String, HashMap<String, DynamicFormPojo>>? = hashMapOf()
    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. The callback copies the picked document into cacheDir,
     * checks its size and shows a type icon in the open sheet.
     */
    private var fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        if (result?.resultCode == RESULT_OK) {
            val data = result.data
            val uploadFileUri = data!!.data
            var fileName: String? = null
            try {
                if (uploadFileUri.toString().startsWith("content://")) {
                    var cursor: Cursor? = null
                    try {
                        cursor = contentResolver.query(uploadFileUri!!, null, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            fileName =
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        }
                    } finally {
                        // If the query returned null, this !! throws, and the outer catch shows
                        // the open-error message.
                        cursor!!.close()
                    }
                }
                // Taking File(...).name keeps only the last path segment of the display name, so
                // the copy lands directly in cacheDir. A file of the same name from an earlier
                // pick is overwritten.
                file = File(cacheDir, File(fileName.toString()).name)
                sheetViewBinding?.tvFilename?.text = fileName
                // copyInputStreamToFile closes the stream and rethrows on failure. That failure
                // reaches the catch below, which clears file.
                val `is` = contentResolver.openInputStream(uploadFileUri!!)
                copyInputStreamToFile(`is`!!, file!!)
                if (file != null) {
                    val fileSizeInBytes = file!!.length()
                    // 2L * 1024 * 1024 is 2,097,152 bytes. A file of exactly that size is
                    // accepted; one byte more is rejected and the field is cleared.
                    if (fileSizeInBytes > 2L * 1024 * 1024) {
                        //file size more then 2 MB
                        sheetViewBinding?.tvFileErrorMessage?.text = getString(R.string.file_too_large)
                        sheetViewBinding?.tvFileErrorMessage?.visibility = View.VISIBLE
                        sheetViewBinding?.llChooseFile?.visibility = View.GONE
                        file = null
                    } else {
                        //Valid File Chosen
                        sheetViewBinding?.llChooseFile?.visibility = View.VISIBLE
                        sheetViewBinding?.tvFileErrorMessage?.visibility = View.GONE
                        // With the add button hidden, the delete icon inside llChooseFile is the
                        // way to remove the proof, and onClick resets these views when it is
                        // tapped.
                        sheetViewBinding?.btnAddProof?.visibility = View.GONE
                        CommonUtils.Log("FILE:  ", getStringFile(file!!))
                        // For example, "application/pdf" matches the first branch below and
                        // "image/jpeg" matches the second.
                        val type = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
                        CommonUtils.Log("MIME:  ", type)

                        //Check image Type
                        sheetViewBinding?.ivFileType?.visibility = View.VISIBLE
                        if (type?.contains("pdf", true) == true) {
                            sheetViewBinding?.ivFileType?.setImageResource(R.drawable.ic_pdf)
                        } else if (type?.contains("jpg", true) == true || type?.contains(
                                "jpeg", true
                            ) == true
                        ) {
                            sheetViewBinding?.ivFileType?.setImageResource(R.drawable.ic_jpg)
                        } else if (type?.contains("png", true) == true) {
                            sheetViewBinding?.ivFileType?.setImageResource(R.drawable.ic_png)
                        } else {
                            // Any other type keeps the file attached but shows no icon.
                            sheetViewBinding?.ivFileType?.visibility = View.GONE
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in the steps above leaves no proof attached and shows the open-error
                // message in place of the file row.
                file = null
                sheetViewBinding?.tvFileErrorMessage?.text = getString(R.string.file_open_error)
                sheetViewBinding?.tvFileErrorMessage?.visibility = View.VISIBLE
                sheetViewBinding?.llChooseFile?.visibility = View.GONE
                e.printStackTrace()
            }
        }
    }

    private lateinit var binding: ActivityAddExpenseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first because setToolBar, init and setListeners all read it.
        binding = ActivityAddExpenseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // The item adapter is set before any data arrives. The project list stays empty until a
        // date range is chosen.
        setExpenseAdapter()
        setProjectList()
    }

    private fun setProjectList() {
        if (projectList == null) {
            projectList = mutableListOf()
        }
        // The listener is built once and reused across rebuilds. It reads projectList at tap time,
        // so it sees the current range's projects.
        if (projectSelectionListner == null) {
            projectSelectionListner =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    projectId = if (position >= 0) projectList?.get(position)?.projectId else null
                    isBillable = if (position >= 0) projectList?.get(position)?.isBillable else null
                }
        }
        // A rebuilt list invalidates the previous choice, so the chosen project and its billable
        // flag are cleared along with the shown text.
        projectId = null
        isBillable = null
        proejctListAdapter =
            ProjectListArrayAdapter(context!!, android.R.layout.simple_list_item_1, 0, projectList!!)
        binding.spProjectList.setAdapter(proejctListAdapter)
        binding.spProjectList.setText(null)
        binding.spProjectList.onItemClickListener = projectSelectionListner
    }

    private fun setExpenseAdapter() {
        // Tapping a row reopens the sheet in edit mode for that row's position.
        formDataAdapter = FormDataExpenseAdapter(context!!, formDatas, OnItemClick { _, position ->
            showExpenseDetailDialog(position)
        })
        binding.rvExpense.adapter = formDataAdapter
        val touchListener =
            ScrollTouchListener()
        binding.rvExpense.addOnItemTouchListener(touchListener)
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {
        binding.btnSubmit.setOnClickListener(this)
        binding.btnAddExpense.setOnClickListener(this)
        binding.tiDate.editText?.setOnClickListener(this)
    }

    private var dynamicFormAdapter: DynamicFormAdapter? = null
    /**
     * Used when editing, to show an item's saved fields. DynamicFormSuggestionClick receives the
     * same list and this activity.
     */
    internal fun setDynamicForm(list: MutableList<DynamicFormPojo>) {
        dynamicFormAdapter = DynamicFormAdapter(context!!, list, DynamicFormSuggestionClick(list, this))
        sheetViewBinding?.rvDynamicForm?.adapter = dynamicFormAdapter
    }

    /**
     * Loads categories and projects for the chosen range, with network work on the io scheduler
     * and results on the main thread. On success it replaces datas and projectList, derives
     * ratePerKm and inputType, drops all items added so far and rebuilds the project picker. On
     * failure, handleError runs.
     */
    private fun getExpenseCategory(startDate: String, endDate: String) {
        val addExpenseDetails =
            AddExpenseDetails(fromDate = startDate, toDate = endDate)
        val call = MyRetrofit.getRetrofit(context)?.getDynamicExpenseCategory(addExpenseDetails)?.subscribeOn(
            Schedulers.io()
        )
        showProgress()
        call!!.observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            hideProgress()
            datas = response?.data?.data
            projectList?.clear()
            response?.data?.details?.projectList?.let {
                projectList?.addAll(it)
            }
            // "First" here means first in the map's key iteration order. With no categories, value
            // is null, which gives ratePerKm 0.0 and the decimal input type.
            val firstItem = getElementByIndex(0)
            val value = firstItem?.get(firstItem.keys.firstOrNull())
            ratePerKm = if (value?.rATEPERKM.isNullOrEmpty()) 0.0 else value?.rATEPERKM?.toDouble()
            // TYPE_NULL is chosen only when isAuto and lIMIT_TYPE are both 0. Once the first test
            // passes, value is smart-cast to non-null, so the second test needs no safe call.
            if (value?.isAuto == 0 && value.lIMIT_TYPE == 0) {
                inputType = InputType.TYPE_NULL
            } else {
                inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            // Items built against the previous range's categories are discarded, so one submission
            // only holds items of one range.
            formDatas.clear()
            formDataAdapter.notifyDataSetChanged()
            setProjectList()
            // A missing businessCode or costCenter is shown as "-".
            binding.tvBusinessCode.text = response?.data?.details?.businessCode ?: "-"
            binding.tvCostCenter.text = response?.data?.details?.costCenter ?: "-"
        }, { t ->
            handleError(t)
        }).addTo(compositeDisposable)
    }

    /**
     * Indexes the key set after turning it into an array. An index past the last key yields null
     * through getOrNull.
     */
    internal fun getElementByIndex(index: Int): HashMap<String, DynamicFormPojo>? {
        val key = datas?.keys?.toTypedArray()
        return datas?.get(key?.getOrNull(index))
    }

    /**
     * Handles clicks for both the activity's buttons and the current sheet's buttons by comparing
     * view ids. Before any sheet is opened, the sheet ids are null and match no real view.
     */
    override fun onClick(v: View?) {
        if (v?.id == sheetViewBinding?.btnSave?.id) {
            (context as Activity).currentFocus?.clearFocus()
            // Because of &&, the dynamic adapter's validation runs only after the general fields
            // pass. Its errors therefore appear only once amount, bill number and category are
            // filled.
            if (checkValidationExpenseItem() && dynamicFormAdapter?.checkValidation() == true) {
                val expenseItem = FormDataPojo()
                //Value from general fields
                expenseItem.amount = sheetViewBinding?.etAmount?.editText?.text.toString()
                expenseItem.billNo = sheetViewBinding?.etBillNo?.editText?.text.toString()

                //Value from dynamic fields
                expenseItem.catList = sheetViewBinding?.spCategory?.selectedItem?.toString()
                // Category limits are read from the first dynamic field, so saving needs at least
                // one field; with an empty list, get(0) throws.
                expenseItem.expenseId = dynamicFormAdapter?.items?.get(0)?.eXPENSEID
                expenseItem.lIMIT_AV = dynamicFormAdapter?.items?.get(0)?.lIMIT_AV
                expenseItem.mAX_LIMIT = dynamicFormAdapter?.items?.get(0)?.mAXLIMIT

                //Setting file
                file?.let { file ->
                    expenseItem.file = Base64Files(
                        data = getStringFile(file),
                        type = CommonUtils.getMimeType(
                            context!!, Uri.fromFile(file)
                        ),
                        name = sheetViewBinding?.tvFilename?.text.toString()
                    )
                }
                // Just above, any proof in file is encoded to base64 at save time, named after the
                // file name shown in the sheet. Here the adapter's current fields are copied into
                // the new item.
                expenseItem.fileds.clear()
                dynamicFormAdapter?.items?.let { expenseItem.fileds.addAll(it) }
                //Save data to main list
                if (selectedPosition == null) {
                    //Add data
                    formDatas.add(expenseItem)
                    // New items go to the end of the list. An edit replaces the item at
                    // selectedPosition in place, so editing position 1 of three items keeps the
                    // list at three.
                    formDataAdapter.notifyItemInserted(formDatas.size - 1)
                } else {
                    //Edit data
                    formDatas[selectedPosition!!] = expenseItem
                    formDataAdapter.notifyItemChanged(selectedPosition!!)
                }
                // The sheet closes only after a successful save; failed validation leaves it open
                // with the errors shown.
                detailBottomSheet?.dismiss()
            }
        } else if (v?.id == binding.btnAddExpense.id) {
            // Adding needs a chosen range and at least one loaded category, because the sheet's
            // spinner lists the datas keys.
            if (getSelection() == null) {
                showToast(getString(R.string.please_select_date))
                return
            }
            if ((datas?.size ?: 0) <= 0) {
                showToast(getString(R.string.no_expense_category_found))
                return
            }
            showExpenseDetailDialog(null)
        } else if (v?.id == binding.tiDate.editText?.id) {
            // The current range, if there is one, is preselected in the picker.
            openDatePicker(getSelection())
        } else if (v?.id == binding.btnSubmit.id) {
            if (checkDataValidation()) {
                postData()
            }
        } else if (v?.id == sheetViewBinding?.btnAddProof?.id) {
            showFileChooser()
        } else if (v?.id == sheetViewBinding?.ivDelete?.id) {
            sheetViewBinding?.tvFileErrorMessage?.visibility = View.GONE
            sheetViewBinding?.llChooseFile?.visibility = View.GONE
            sheetViewBinding?.btnAddProof?.visibility = View.VISIBLE
            // Only the field is cleared; the cached copy stays in cacheDir.
            file = null
        }
    }

    /**
     * Runs every check without stopping early, so all missing fields are flagged at once. Returns
     * false if any check fails.
     */
    private fun checkDataValidation(): Boolean {
        var flag = true
        if (binding.etExpenseTitle.editText?.text.toString().trim().isEmpty()) {
            flag = false
            binding.etExpenseTitle.error = String.format(
                Locale.getDefault(),
                getString(R.string.please_enter_dynamic, getString(R.string.expense_title))
            )
        }
        if (binding.tiDate.editText?.text.toString().trim().isEmpty()) {
            flag = false
            binding.tiDate.error = String.format(
                Locale.getDefault(),
                getString(R.string.please_select_dynamic, getString(R.string.date))
            )
        }
        if (formDatas.isEmpty()) {
            showToast(getString(R.string.please_add_expense_item))
            flag = false
        }
        return flag
    }

    /**
     * Works the same way for the sheet: amount and bill number must be non-blank and a category
     * must be chosen. The category message is passed the sheet's root view.
     */
    private fun checkValidationExpenseItem(): Boolean {
        var flag = true
        if (sheetViewBinding?.etAmount?.editText?.text.toString().trim().isEmpty()) {
            flag = false
            sheetViewBinding?.etAmount?.error = String.format(
                Locale.getDefault(),
                getString(R.string.please_enter_dynamic, getString(R.string.amount))
            )
        }
        if (sheetViewBinding?.etBillNo?.editText?.text.toString().trim().isEmpty()) {
            flag = false
            sheetViewBinding?.etBillNo?.error = String.format(
                Locale.getDefault(),
                getString(R.string.please_enter_dynamic, getString(R.string.bill_no))
            )
        }
        if (selectedValue == null) {
            flag = false
            sheetViewBinding?.root?.let {
                showToast(
                    String.format(
                        Locale.getDefault(),
                        getString(
                            R.string.please_select_dynamic,
                            getString(R.string.expense_category).lowercase(Locale.ROOT)
                        )
                    ), it
                )
            }
        }
        return flag
    }

    private fun postData() {
        val postData = AddExpenseRequest()
        postData.formData?.addAll(formDatas)  //Adding all sub form data
        val amounts = formDatas.map {
            it.amount?.toDouble()
        }
        var totalAmount = 0.0
        amounts.forEach {
            totalAmount += it!!
        }
        val dates = getDateStringSelection()
        postData.details?.amount = totalAmount
        postData.details?.fromDate = dates?.first
        postData.details?.toDate = dates?.second
        postData.details?.name = binding.etExpenseTitle.editText?.text.toString()
        postData.details?.ruleId = ruleId
        postData.details?.project_list = this.projectId
        postData.details?.billable = this.isBillable
        postAddExpenseRequest(postData)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow behaves like back, and the event is still passed on to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the item sheet. A null argument adds a new item; otherwise the argument is the
     * formDatas position to edit. Each call builds a new dialog and binding and resets file; for
     * an edit it refills amount, bill number, proof and category from the stored item.
     */
    private fun showExpenseDetailDialog(expenseID: Int?) {
        // A second tap while a sheet is showing is ignored, so only one sheet and one binding are
        // live at a time.
        if (detailBottomSheet?.isShowing == true) {
            return
        }
        detailBottomSheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)
        sheetViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.expense_dynamic_form_bottomsheet,
            null, false
        )
        detailBottomSheet!!.setContentView(sheetViewBinding!!.root)
        detailBottomSheet?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { bottomSheet ->
                setupFullHeight(bottomSheet)
            }
        sheetViewBinding?.ivClose?.setOnClickListener {
            detailBottomSheet?.dismiss()
        }
        sheetViewBinding?.btnSave?.setOnClickListener(this)
        sheetViewBinding?.btnAddProof?.setOnClickListener(this)
        sheetViewBinding?.ivDelete?.setOnClickListener(this)

        // Each new sheet starts with the amount field set to TYPE_NULL, which means no keyboard
        // input type.
        sheetViewBinding?.etAmount?.editText?.inputType = InputType.TYPE_NULL
        selectedPosition = expenseID
        // file belongs to the sheet being opened. An edited item's proof is restored below;
        // otherwise the sheet starts without one.
        file = null

        //Common Fields - View Data
        expenseID?.let { id ->

            sheetViewBinding?.etAmount?.editText?.setText(
                formDatas[id]?.amount?.toEditable()
            )

            sheetViewBinding?.etBillNo?.editText?.setText(
                formDatas[id]?.billNo?.toEditable()
            )

            //Setting File
            formDatas[id]?.file?.let {
                sheetViewBinding?.tvFilename?.text = it.name
                sheetViewBinding?.btnAddProof?.visibility = View.GONE
                sheetViewBinding?.llChooseFile?.visibility = View.VISIBLE
                sheetViewBinding?.ivFileType?.visibility = View.VISIBLE
                when {
                    it.type?.contains("pdf", true) == true -> {
                        sheetViewBinding?.ivFileType?.setImageResource(R.drawable.ic_pdf)
                    }
                    it.type?.contains("jpg", true) == true || it.type?.contains(
                        "jpeg",
                        true
                    ) == true -> {
                        sheetViewBinding?.ivFileType?.setImageResource(R.drawable.ic_jpg)
                    }
                    it.type?.contains("png", true) == true -> {
                        sheetViewBinding?.ivFileType?.setImageResource(R.drawable.ic_png)
                    }
                    else -> {
                        sheetViewBinding?.ivFileType?.visibility = View.GONE
                    }
                }
                // The stored base64 proof is decoded back into cacheDir, so saving again without
                // picking a new file re-encodes the same content. If saveFile fails it returns
                // null, and the item is then saved without a proof.
                file = saveFile(
                    context!!, it.data,
                    it.name
                )
            }
        }

        //adding data to dropdown
        setDropDownAdapter(expenseID)
        if (detailBottomSheet?.isShowing!!.not()) detailBottomSheet?.show()
    }

    /**
     * Stretches the sheet container to its parent's height, so the dynamic form gets the full
     * height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Fills the category spinner with the datas keys behind a prompt at position 0, so the keys
     * start at position 1. For example, keys [A, B] give [prompt, A, B], and an item saved under B
     * is restored with setSelection(2).
     */
    private fun setDropDownAdapter(expenseId: Int?) {
        val dynamicFormList = datas?.keys?.toTypedArray()?.toMutableList()
        dynamicFormList?.add(
            0, String.format(
                Locale.getDefault(),
                getString(R.string.please_select_dynamic), ""
            )
        )
        if (dynamicFormList != null) {
            val spinnerAdapter =
                ArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line, dynamicFormList)
            sheetViewBinding?.spCategory?.adapter = spinnerAdapter
        }
        // The selection listener is attached through a post: at once for a new item, after 500 ms
        // for an edit. The restoring setSelection below runs before the posted code, so it happens
        // while this new spinner has no listener.
        Handler(Looper.getMainLooper()).postDelayed({
            sheetViewBinding?.spCategory?.onItemSelectedListener =
                DropDownItemSelectedListener(this)
        }, if (expenseId == null) 0 else 500)
        if (expenseId != null) {
            // For an edit, the stored category's entry is restored and the form is rebuilt from
            // the item's saved fields, which must be non-null.
            selectedValue = datas?.get(formDatas[expenseId]?.catList)
            dynamicFormList?.indexOf(formDatas[expenseId]?.catList)
                ?.let { sheetViewBinding?.spCategory?.setSelection(it) }
            setDynamicForm(
                formDatas[expenseId]?.fileds!!
            )
        }
    }

    /**
     * Parses the field text written by onPositiveButtonClick, "dd/MM/yyyy - dd/MM/yyyy", split on
     * "-" into start and end millis. An empty field gives null, which blocks adding items and
     * leaves the picker without a preselection.
     */
    private fun getSelection(): androidx.core.util.Pair<Long, Long>? {
        val range = binding.tiDate.editText?.text?.toString()?.trim()
        return if (range?.isNotEmpty() == true) {
            val date = range.split("-")
            val from = CommonUtils.getDateTimeMillisFromString(date[0], "dd/MM/yyyy")
            val to = CommonUtils.getDateTimeMillisFromString(date[1], "dd/MM/yyyy")
            androidx.core.util.Pair.create(from, to)
        } else {
            null
        }
    }

    /**
     * Splits the text the same way as getSelection, but converts each half to yyyy-MM-dd for the
     * request.
     */
    private fun getDateStringSelection(): androidx.core.util.Pair<String?, String?>? {
        val range = binding.tiDate.editText?.text?.toString()?.trim()
        return if (range?.isNotEmpty() == true) {
            val date = range.split("-")
            val from =
                CommonUtils.convertDateString(date[0], "dd/MM/yyyy", "yyyy-MM-dd")
            val to =
                CommonUtils.convertDateString(date[1], "dd/MM/yyyy", "yyyy-MM-dd")
            androidx.core.util.Pair.create(from, to)
        } else {
            null
        }
    }

    private fun openDatePicker(dates: androidx.core.util.Pair<Long, Long>?) {
        // Any previous picker is dismissed and a new one is built, so the preselection matches the
        // field.
        dateRangePicker?.dismiss()

        dateRangePicker = MaterialDatePicker.Builder.dateRangePicker().setTitleText(
            getString(R.string.select_date_required_astrik)
        )
            .setSelection(dates)
            .build()

        if (dateRangePicker?.isVisible!!.not()) dateRangePicker?.show(
            supportFragmentManager,
            TAG
        )
        // Adding the listener after show is enough, because it only fires on a later confirm.
        dateRangePicker?.addOnPositiveButtonClickListener(this)
    }

    /**
     * Formats the chosen range twice: dd/MM/yyyy for the field and yyyy-MM-dd for the category
     * request. The load starts before the field is updated, and its response clears all items
     * added so far.
     */
    override fun onPositiveButtonClick(selection: androidx.core.util.Pair<Long, Long>?) {
        val startTimestamp = CommonUtils.getFormattedDateFromTimestamp(selection!!.first, "dd/MM/yyyy")
        val endTimestamp = CommonUtils.getFormattedDateFromTimestamp(selection.second, "dd/MM/yyyy")

        val startDate = CommonUtils.getFormattedDateFromTimestamp(selection.first, "yyyy-MM-dd")
        val endDate = CommonUtils.getFormattedDateFromTimestamp(selection.second, "yyyy-MM-dd")

        getExpenseCategory(startDate, endDate)
        binding.tiDate.editText?.setText(
            String.format(
                Locale.getDefault(),
                "%s - %s",
                startTimestamp,
                endTimestamp
            )
        )
        binding.tiDate.error = null
    }

    /**
     * Submits the request. On success, showAlertWithFinish shows the server's message; on error,
     * handleError runs.
     */
    private fun postAddExpenseRequest(requestData: AddExpenseRequest) {
        CommonUtils.hideKeyBoard(context)
        val call = MyRetrofit.getRetrofit(context)!!.raiseExpense(requestData)
        showProgress()
        call!!.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread()).subscribe({ response: BaseResponse<*>? ->
            hideProgress()
            CommonUtils.showAlertWithFinish(
                context!!, context!!.getString(R.string.request_staus), response?.message
            )
        }, { t: Throwable -> handleError(t) }).addTo(compositeDisposable)
    }

    /*==============================Handle Document File Chooser=========================================*/

    private fun showFileChooser() {
        // Either permission alone is enough to open the picker. Otherwise all three are requested
        // under code 102, and onRequestPermissionsResult then calls this method again.
        if (PermissionUtil.checkCameraPermission(context) || PermissionUtil.checkFilePermission(context)) {
            // The wildcard type lets EXTRA_MIME_TYPES decide what the system picker offers.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                //Open only .PDF files.
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"

                //mime types to filter data on basis of file type
                putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf("application/pdf")
                )
            }
            try {
                // The old error is hidden before launching. ActivityNotFoundException means no app
                // can handle the chooser.
                sheetViewBinding?.tvFileErrorMessage?.visibility = View.GONE
                fileChooserLauncher.launch(
                    Intent.createChooser(
                        intent,
                        getString(R.string.please_select_a_file)
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                showToast(getString(R.string.file_manager_not_found_error))
            }
        } else {
            ActivityCompat.requestPermissions(
                (this as Activity), arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ), 102
            )
        }
    }

    /**
     * Copies until read() reports the end. Errors are printed and rethrown, so the caller does not
     * keep a partly written target. Both streams are closed either way.
     */
    private fun copyInputStreamToFile(`in`: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            var len: Int
            val buf = ByteArray(1024)
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                out?.close()
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            102 -> {
                // As in showFileChooser, one granted permission is enough. An empty grantResults
                // also reopens the chooser, which asks again.
                if (grantResults.isEmpty() || grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                    showFileChooser()
                } else {
                    CommonUtils.showAlertWithFinish(
                        context!!,
                        null,
                        getString(R.string.file_permisson_denied)
                    )
                }
            }
        }
    }

    /**
     * Base64-encodes a file by streaming it through Base64OutputStream in 10 KB chunks, using
     * DEFAULT flags. The stream is closed before output is read, so the last group and padding are
     * written. Every 3 input bytes become 4 characters, so a 2,097,152-byte proof becomes about
     * 2.8 million characters. If the file is missing or unreadable, the error is printed and the
     * initial empty value is returned.
     */
    private fun getStringFile(f: File): String {
        var inputStream: InputStream? = null
        var encodedFile = ""
        var lastVal: String
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240)
            var bytesRead: Int
            val output = ByteArrayOutputStream()
            val output64 = Base64OutputStream(output, Base64.DEFAULT)
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output64.write(buffer, 0, bytesRead)
            }
            output64.close()
            encodedFile = output.toString()
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        lastVal = encodedFile
        return lastVal
    }

    /**
     * Reverses getStringFile: decodes the base64 text and writes the bytes to cacheDir under the
     * last segment of fileName, replacing any file of that name. fileName must be non-null, and an
     * open or write failure returns null.
     */
    private fun saveFile(context: Context, imageData: String?, fileName: String?): File? {
        // Decode the image data to a byte array
        val decodedImageData: ByteArray = Base64.decode(imageData, Base64.DEFAULT)

        // Get a file object in the cache directory
        val cacheDir = context.cacheDir
        val imageFile = File(cacheDir, File(fileName!!).name)

        // Write the byte array to the file
        val outputStream: FileOutputStream
        try {
            outputStream = FileOutputStream(imageFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
        val bufferedOutputStream = BufferedOutputStream(outputStream)
        try {
            bufferedOutputStream.write(decodedImageData)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            try {
                bufferedOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // The image has been saved in the cache directory
        return imageFile
    }

}
