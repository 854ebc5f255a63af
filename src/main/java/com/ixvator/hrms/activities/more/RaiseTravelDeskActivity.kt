/*
 * Collects a travel-desk request and posts it through TraveldeskViewModel. The main form holds a
 * title, purpose, dates, travel type, country and currency, an advance, a visa choice and a list
 * of travel-plan categories. Each category is edited in a bottom sheet whose fields come from the
 * server-provided category definitions, shown by DynamicTraveldeskAdapter. Proof files are picked
 * from storage or taken with the camera, copied into the cache directory, Base64-encoded and
 * uploaded. The upload result is then written back onto the form field at filePosition. On submit,
 * the gathered values are copied into request, validated and posted, and a success alert closes
 * the screen.
 */
package com.ixvator.hrms.activities.more

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.system.ErrnoException
import android.util.Base64
import android.util.Base64OutputStream
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.pojo.expense.OptionsValueItem
import com.ixvator.base.pojo.traveldesk.CategoryFieldItem
import com.ixvator.base.pojo.traveldesk.CategoryOptionsItem
import com.ixvator.base.pojo.traveldesk.CurrencyItem
import com.ixvator.base.pojo.traveldesk.FieldItem
import com.ixvator.base.pojo.traveldesk.RaiseTraveldeskCategoriesItem
import com.ixvator.base.pojo.traveldesk.RaiseTraveldeskRequest
import com.ixvator.base.pojo.traveldesk.TraveldeskCategoriesItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.traveldesk.CategoryTypeAdapter
import com.ixvator.hrms.adapters.traveldesk.CountryAdapter
import com.ixvator.hrms.adapters.traveldesk.DynamicTraveldeskAdapter
import com.ixvator.hrms.adapters.traveldesk.TravelDeskCategoryAdapter
import com.ixvator.hrms.databinding.ActivityRaiseTravelDeskBinding
import com.ixvator.hrms.databinding.TraveldeskItemBottomsheetBinding
import com.ixvator.hrms.viewmodels.TraveldeskViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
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
 * Holds the screen state in fields that the listeners, observers and activity-result callbacks
 * share, so the order of user actions decides which values are sent.
 */
class RaiseTravelDeskActivity : BaseActivity() {


    private lateinit var binding: ActivityRaiseTravelDeskBinding
    /**
     * Binding of the bottom sheet that is open now; it is replaced each time
     * openCategoryBottomSheet builds a new sheet.
     */
    private var sheetViewBinding: TraveldeskItemBottomsheetBinding? = null

    private var adapter: TravelDeskCategoryAdapter? = null
    /**
     * Adapter for the dynamic fields of the open sheet. It is built on the same dynamicFields
     * list, so that list is changed in place and then the adapter is notified.
     */
    private var formsAdapter: DynamicTraveldeskAdapter? = null

    private var detailBottomSheet: BottomSheetDialog? = null
    //file
    private var currentSubItemPos: Int? = null
    /**
     * Index of the category being edited in viewModel.raisetravelDeskRequest.categories, or null
     * when the sheet adds a new one. The save branch of onClick uses it to choose between add and
     * replace.
     */
    private var currentItemPos: Int? = null
    /**
     * Position in formsAdapter of the field whose proof is being picked. It is set when the
     * add-proof button is tapped, and read by the upload observer and by the chooser's error path.
     */
    private var filePosition: Int? = -1
    /**
     * Latest proof copied to the cache or made from a camera bitmap. The upload observer reads its
     * name once the server replies.
     */
    private var  file: File? = null
    /**
     * Output URI passed to the camera by dispatchTakePictureIntent and read back in
     * captureActivityResultLauncher.
     */
    private var capturedImageUri: Uri? = null
    /**
     * Camera upload job; it is cancelled before a new one starts, so only the latest capture keeps
     * running.
     */
    private var fileUploadJob: Job? = null

    /**
     * Set by the country picker. It is copied into each category when its type is chosen and into
     * request on submit.
     */
    private var currencyID: Int? = null
    /**
     * Category that the open sheet edits: a new instance for an added plan, or the stored list
     * element when editing.
     */
    private var categoryItem: RaiseTraveldeskCategoriesItem? = null


    private var datePicker: MaterialDatePicker<Long>? = null

    private var countryAdapter: CountryAdapter? = null


    /**
     * Backing list shared with countryAdapter. The currency observer appends to it, and the
     * country click listener indexes it by the clicked position.
     */
    private var countryCurrency: MutableList<CurrencyItem> = arrayListOf()
    /**
     * Field definitions for each category, keyed by the option value as a string. It is replaced
     * as a whole each time the category data arrives.
     */
    private var categories: HashMap<String, TraveldeskCategoriesItem> =  hashMapOf()
    private var categoryOptions: MutableList<CategoryOptionsItem> = arrayListOf()
    /**
     * Fields shown in the open sheet. It is copied from categories so that edits never touch the
     * stored definitions.
     */
    private var dynamicFields: MutableList<FieldItem> = arrayListOf()

    /**
     * Built up step by step by the radio, dropdown and date listeners. The text fields and
     * categories are added to it on submit.
     */
    private var request: RaiseTraveldeskRequest = RaiseTraveldeskRequest()


    /**
     * Created on first access with a factory that gets the Retrofit client and the application.
     * Because of this, the first use must come after the activity has a context.
     */
    private val viewModel: TraveldeskViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application)
        )[TraveldeskViewModel::class.java]
    }


    private val hasmap_file: HashMap<String, MutableList<MultiFileItem>> = HashMap()


    /**
     * The order matters: init starts the network requests, and setListeners attaches the observers
     * later. LiveData still delivers the latest value to an observer when it is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRaiseTravelDeskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    /**
     * Switching the travel type shows the country, currency and visa inputs only for international
     * travel. It also stores "1" or "2" in request.travelType and clears the type error that
     * checkValidation may have shown.
     */
    override fun init() {
        binding.rgType.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbDomestic -> {
                    binding.tiNameOfTheCountry.visibility = View.GONE
                    binding.etCurrencyFollowed.visibility = View.GONE
                    binding.tiIsVisaRequired.visibility = View.GONE
                    request.travelType = "1"

                    binding.tvTravelTypeError.visibility = View.GONE
                }

                R.id.rbInternational -> {
                    binding.tiNameOfTheCountry.visibility = View.VISIBLE
                    binding.etCurrencyFollowed.visibility = View.VISIBLE
                    binding.tiIsVisaRequired.visibility = View.VISIBLE
                    request.travelType = "2"

                    binding.tvTravelTypeError.visibility = View.GONE
                }
            }

        }

        // Builds the adapters first, so that the data loaded below has a list and an adapter ready
        // to fill.
        setAdapter()

        viewModel.getCountryCurrency()
        viewModel.getTravedeskCategory()

    }



    /**
     * Sets up every dropdown and the travel-plan list on the main form. Each click listener writes
     * its choice into request or currencyID.
     */
    private fun setAdapter() {
        //Request Advance With travel
        val advanceList =
            resources.getStringArray(R.array.request_advance_with_travel)
        val adapterAdvance: ArrayAdapter<String> =
            ArrayAdapter<String>(
                binding.root.context,
                android.R.layout.simple_list_item_1,
                advanceList
            )
        binding.spRequestAdvance.setAdapter(adapterAdvance)
        (binding.tiRequestAdvance.editText as AutoCompleteTextView).onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l ->

                if (i == 0) {
                    // Position 0 of the advance array means an advance is asked for. This shows
                    // the amount field, which checkValidation then requires.
                    request.isAdvanceRequested = true
                    binding.etEnterAmount.visibility = View.VISIBLE
                } else {
                    request.isAdvanceRequested = false
                    binding.etEnterAmount.visibility = View.GONE
                }
                CommonUtils.hideKeyBoard(binding.root.context)
            }


        // The adapter wraps countryCurrency itself, so the rows appended by the currency observer
        // appear after notifyDataSetChanged.
        countryAdapter = CountryAdapter(
            binding.root.context,
            android.R.layout.simple_list_item_1,
            0,
            countryCurrency
        )
        binding.spNameOfCountry.setAdapter(countryAdapter)
        (binding.tiNameOfTheCountry.editText as AutoCompleteTextView).onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l ->
                val country = countryCurrency[i]
                // Picking a country fills both the country text and the currency symbol and keeps
                // the country's id. The id is the value that the international check in
                // checkValidation tests.
                binding.tiNameOfTheCountry.editText?.setText(country.countryName)
                currencyID = country.iD
                binding.etCurrencyFollowed.editText?.setText(country.symbol)
                CommonUtils.hideKeyBoard(binding.root.context)
            }

        // Is visa required
        val isVisRequired =
            resources.getStringArray(R.array.is_visa_required)
        val adapterVisa: ArrayAdapter<String> =
            ArrayAdapter<String>(
                binding.root.context,
                android.R.layout.simple_list_item_1,
                isVisRequired
            )
        binding.spVisaRequired.setAdapter(adapterVisa)
        (binding.tiIsVisaRequired.editText as AutoCompleteTextView).onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l ->
                when (i) {
                    // Maps dropdown positions to visa codes: position 0 gives 1, position 1 gives
                    // 0, and any later position gives 2.
                    0 -> request.visaType = 1
                    1 -> request.visaType = 0

                    else -> request.visaType = 2

                }
                CommonUtils.hideKeyBoard(binding.root.context)
            }

        // Shows the saved categories straight from the view model's list. Tapping a row reopens
        // the sheet on that index.
        adapter = TravelDeskCategoryAdapter(
            binding.root.context,
            viewModel.raisetravelDeskRequest.categories,
            object : OnItemClick {
                override fun onClick(v: View?, position: Int, obj: Any?) {
                    openCategoryBottomSheet(position)
                }

            })
        binding.rvTravelPlan.adapter = adapter
        binding.rvTravelPlan.addItemDecoration(
            SpacesItemDecoration(
                0,
                10,
                0,
                0,
                SpacesItemDecoration.Companion.OrientationType.TOP
            )
        )

    }

    override fun setToolBar() {
    }

    override fun setListeners() {
        binding.btnAddTravelPlan.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.etStartDate.setOnClickListener(this)
        binding.etEndDate.setOnClickListener(this)
        // Every ViewModel stream is observed with the activity as lifecycle owner. Updates
        // therefore stop when the activity is destroyed.
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) showProgress()
            else hideProgress()
        }

        viewModel.error.observe(this) { error ->
            error?.let {
                handleError(it)
            }
        }

        // Each emission is appended, so countries delivered twice would be listed twice.
        viewModel.traveldeskCountryCurrency.observe(this) { data ->
            countryCurrency.addAll(data)
            countryAdapter?.notifyDataSetChanged()
        }

        viewModel.traveldeskCategoryData.observe(this) { data ->
            categoryOptions.addAll(data.categoryOptions)
            categories = data.categories


        }

        // A successful post shows the server message, and its OK button dismisses the dialog and
        // finishes the activity.
        viewModel.postTraeldeskData.observe(this) { response ->
            CommonUtils.showAlertWithAction(
                binding.root.context,
                null,
                response.message,
                { dialog, _ ->
                    dialog.dismiss()
                    finish()
                },
                null,
                getString(R.string.ok),
                null
            )
        }

        // Attaches the upload result to the field at filePosition. The local name comes from file
        // and the server path from the response. Clearing fileError hides any earlier failure on
        // that row.
        viewModel.fileUploadData.observe(this) { response ->
            filePosition?.let { position ->
                val fileItem =
                    MultiFileItem(file?.name, file, response.filePath)
                val fieldItem = formsAdapter?.getItem(position)
                fieldItem?.localFileName = file?.name
                fieldItem?.serverFileName = response.filePath
                fieldItem?.fileError = null
                formsAdapter?.notifyItemChanged(position)

            }
        }


    }

    /**
     * Handles the main-form buttons and the sheet's save button, which is also routed here through
     * ViewUtils. Views are matched by id.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.btnAddTravelPlan) {
            openCategoryBottomSheet(null)
        } else if (view.id == R.id.btn_save) {
            (context as Activity).currentFocus?.clearFocus()
            if (checkSubValidation()) {
                (context as Activity).currentFocus?.clearFocus()

                // Values keyed by field name, or by field id when the name is null.
                // openCategoryBottomSheet reads these back to refill the form.
                val dynamic = hashMapOf<String?, Any?>()

                // formFields is rebuilt on each save, so a category that is edited again holds no
                // stale entries.
                categoryItem?.formFields?.clear()
                formsAdapter?.items?.forEachIndexed { i, item ->
                    item.let {

                        val name = if (it.name != null) it.name else it.fieldId?.toString()
                        // The label is the name in upper case with spaces replaced by underscores.
                        // For example, "Hotel Name" becomes "HOTEL_NAME". A field with no name
                        // gets an empty label.
                        val label = if (it.name != null) it.name?.replace(" ", "_")?.uppercase(Locale.ENGLISH) else ""

                        val fieldItem = CategoryFieldItem(
                            name,
                            label,
                            formsAdapter?.getValueAtPosition(i).toString()
                        )
                        categoryItem?.formFields?.add(
                            fieldItem
                        )

                        val typeID = item.type
                        val serverFile = item.serverFileName

                        // A proof field (type 7) whose upload gave a server path stores the local
                        // file name in dynamic. Every other field stores the adapter's value at
                        // its position.
                        if (typeID != null && typeID == 7 && serverFile != null && serverFile.isNotEmpty()) {
                            dynamic[name ?: ""] = item.localFileName

                        } else {
                            dynamic[name ?: ""] = formsAdapter?.getValueAtPosition(i)
                        }
                    }
                }

                categoryItem?.dynamic = dynamic
                // With no index stored, the item is appended. Otherwise it replaces the element at
                // that index, which the sheet may already have edited in place.
                if (currentItemPos == null) {
                    viewModel.raisetravelDeskRequest.categories.add(categoryItem!!)
                } else {
                    viewModel.raisetravelDeskRequest.categories[currentItemPos!!] =
                        categoryItem!!
                }

                CommonUtils.Log(TAG, Gson().toJson(viewModel.raisetravelDeskRequest))

                detailBottomSheet?.dismiss()

                // Notifies the changed row, or the new last row after an append. The index is then
                // cleared for the next sheet.
                if (currentItemPos != null) adapter?.notifyItemChanged(currentItemPos!!)
                else adapter?.notifyItemInserted(viewModel.raisetravelDeskRequest.categories.size - 1)
                currentItemPos = null

            }
        } else if (view.id == R.id.btn_submit) {
            // The form values are copied into request before checkValidation runs, because that
            // method reads request.categories and the other request fields.
            request.title = binding.etTravelRequestTitle.editText?.text.toString()
            request.description = binding.etPurposeOfTheTrip.editText?.text.toString()
            request.categories = viewModel.raisetravelDeskRequest.categories
            request.currencyID = currencyID
            request.requestFrom = 0
            request.requestedAmount = binding.etEnterAmount.editText?.text.toString()

            if (checkValidation()) {
                CommonUtils.Log("REQUESTTTT", Gson().toJson(request))
                viewModel.postTravelDeskRequest(request)

            }

        } else if (view.id == R.id.btn_cancel) {
            onBackPressedDispatcher.onBackPressed()

        } else if (view.id == binding.etStartDate.id) {
            showDatePicker(0)
        } else if (view.id == binding.etEndDate.id) {
            showDatePicker(1)

        }
    }

    /**
     * Checks every main-form rule before returning, so all invalid inputs show their errors
     * together. The only early exit is an empty travel-plan list.
     */
    private fun checkValidation(): Boolean {
        var isValid = true

        if (binding.etTravelRequestTitle.editText?.text.toString().isEmpty()) {
            binding.etTravelRequestTitle.error = getString(R.string.please_enter_travel_request_title)
            isValid = false
        }

        if (binding.etPurposeOfTheTrip.editText?.text.toString().isEmpty()) {
            binding.etPurposeOfTheTrip.error = getString(R.string.please_define_the_purpose_of_the_trip)
            isValid = false
        }

        if (binding.tiStartDate.editText?.text.toString().isEmpty()) {
            binding.tiStartDate.error = getString(R.string.start_date_required)
            isValid = false
        }

        if (binding.tiEndDate.editText?.text.toString().isEmpty()) {
            binding.tiEndDate.error = getString(R.string.end_date_is_required)
            isValid = false
        }

        // The amount is required only when the advance dropdown set isAdvanceRequested to true.
        if (request.isAdvanceRequested) {
            if (binding.etEnterAmount.editText?.text.toString().isEmpty()) {
                binding.etEnterAmount.error = getString(R.string.please_enter_amount)
                isValid = false
            }
        }

        // The country and visa rules apply only to international travel ("2"). Domestic requests
        // skip them even when no country is set.
        if (request.travelType?.contains("2") == true) {
            if (request.currencyID == null) {
                binding.tiNameOfTheCountry.error = getString(R.string.please_select_a_country)
                isValid = false
            }
        }

        // A missing travel type shows the error text under the radio group, because the group has
        // no error slot of its own.
        if (request.travelType == null) {
            binding.tvTravelTypeError.visibility = View.VISIBLE
            isValid = false
        }

        if (request.travelType?.contains("2") == true) {
            if (request.visaType == null) {
                binding.tiIsVisaRequired.error = getString(R.string.please_tell_the_visa_type)
                isValid = false
            }
        }

        // This exits early with a toast after the field errors above are already set, so a request
        // without plans is always rejected.
        if (request.categories.size <= 0) {
            showToast(getString(R.string.please_add_a_travel_plan))
            return false
        }

        return isValid
    }

    /**
     * Builds a new bottom sheet on each call, either empty for a new plan or filled from the
     * category at position. It also rebinds the category dropdown and the dynamic form adapter.
     */
    private fun openCategoryBottomSheet(position: Int?) {


        currentSubItemPos = null
        currentItemPos = position
        dynamicFields.clear()
        var selectedCat = ""
        // Returns early when the helper reports position is greater than or equal to the category
        // count, or when a sheet is already showing. This keeps two sheets from sharing the
        // activity's sheet fields.
        if (CommonUtils.isGreaterThanOrEqual(
                position,
                viewModel.raisetravelDeskRequest.categories.size
            ) == true
        ) return
        else if (detailBottomSheet != null && detailBottomSheet!!.isShowing) return

        // A new dialog and binding replace the old ones each time. The click listeners and
        // formsAdapter then point at this sheet.
        detailBottomSheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)

        sheetViewBinding =
            TraveldeskItemBottomsheetBinding.inflate(LayoutInflater.from(context), null, false)
        detailBottomSheet!!.setContentView(sheetViewBinding?.root!!)

        // When editing, categoryItem is the list element itself, so changes made before saving act
        // on the stored object.
        categoryItem = if (position == null) RaiseTraveldeskCategoriesItem()
        else viewModel.raisetravelDeskRequest.categories[position]

        val dynamic = categoryItem?.dynamic

        // Opens the sheet at full height, expanded, and stops it from being dragged or swiped
        // away. It closes only through the close button or a save.
        val bottomSheet =
            detailBottomSheet?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            CommonUtils.setupFullHeight(it)
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(it).isHideable = false
            BottomSheetBehavior.from(it).isDraggable = false
        }

        sheetViewBinding?.btnClose?.setOnClickListener {
            detailBottomSheet?.dismiss()
        }

        // Save clicks go to this activity's onClick, throttled by ViewUtils with a 1000 value.
        sheetViewBinding?.btnSave?.let { ViewUtils.setOnClickListener(it, this, 1000) }

        sheetViewBinding?.spExpenseCategory?.setAdapter(
            CategoryTypeAdapter(
                binding.root.context,
                android.R.layout.simple_list_item_1,
                0,
                categoryOptions
            )
        )

        (sheetViewBinding?.tiExpenseCategory?.editText as AutoCompleteTextView).onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l ->

                formsAdapter?.notifyItemRangeRemoved(0, dynamicFields.size)

                (sheetViewBinding?.tiExpenseCategory?.editText as AutoCompleteTextView).setText(
                    categoryOptions[i].label
                )
                dynamicFields.clear()

                selectedCat = categoryOptions[i].value.toString()

                // Each field definition is copied, so values typed into the sheet do not change
                // the templates kept in categories.
                val data = categories[selectedCat]?.field?.map { it.copy() }?.toMutableList() ?: mutableListOf()

                dynamicFields.addAll(ArrayList(data))

                formsAdapter?.notifyItemRangeInserted(0, dynamicFields.size)

                // Choosing a type fixes the category id, name and the currency chosen so far on
                // the main form.
                categoryItem?.categoryID = categoryOptions[i].value
                categoryItem?.currencyID = currencyID
                categoryItem?.categoryName = categoryOptions[i].label

            }

        formsAdapter = DynamicTraveldeskAdapter(
            binding.root.context,
            dynamicFields,
            object : OnItemClick {
                override fun onClick(v: View?, position: Int, obj: Any?) {
                    // The add-proof button stores the row as filePosition before the picker opens,
                    // so that asynchronous results know which field to update.
                    if (v?.id == R.id.btn_add_proof) {
                        filePosition = position
                        if (!PermissionUtil.checkFilePermission(context)) {
                            requestPermission(PermissionUtil.FilePermission, 2)
                        } else {
                            selectPicture()
                        }
                    } else if (v?.id == R.id.iv_delete) {
                        // Deleting a proof clears the cached file reference and sets the row's
                        // file names and error to empty strings.
                        file = null
                        position.let { position ->
                            val fieldItem: FieldItem? = formsAdapter?.getItem(position)
                            fieldItem?.localFileName = ""
                            fieldItem?.serverFileName = ""
                            fieldItem?.fileError = ""
                            formsAdapter?.notifyItemChanged(position)
                        }
                    }

                }
            },
            dynamic

        )
        sheetViewBinding?.rvDynamicForm?.adapter = formsAdapter


        // Reopening a saved category rebuilds its fields from the definitions. It then restores
        // each value from the saved map by field name through setItemData.
        if (categoryItem?.categoryID != null){

            sheetViewBinding!!.tiExpenseCategory.editText?.setText(categoryItem?.categoryName)

            val ind = categoryOptions.indexOfFirst { it.value == categoryItem?.categoryID }

            formsAdapter?.notifyItemRangeRemoved(0, dynamicFields.size)
            dynamicFields.clear()

            selectedCat = categoryOptions[ind].value.toString()
            val data = categories[selectedCat]?.field?.map { it.copy() }?.toMutableList() ?: mutableListOf()

            dynamicFields.addAll(ArrayList(data))

            dynamicFields.forEachIndexed { _, fieldItem ->
                setItemData(fieldItem, dynamic?.get(fieldItem.name))
            }

            formsAdapter?.notifyItemRangeInserted(0, dynamicFields.size)
        }

        // Shown only if it is not already showing.
        if (!detailBottomSheet!!.isShowing) detailBottomSheet!!.show()

    }

    /**
     * Opens a date picker for the start date (0) or the end date (1). A picker that is already
     * visible blocks a second one.
     */
    private fun showDatePicker(selectionType: Int) {
        if(datePicker != null && datePicker?.isVisible == true) return
        val editText = if (selectionType == 0) {
            binding.tiStartDate
        } else {
            binding.tiEndDate
        }.editText
        // Preselects the date already in the field, parsed as a UTC instant of a yyyy-MM-dd
        // string. An empty field preselects today in UTC.
        val millis = if (editText != null && editText.text != null && editText.text!!.isNotEmpty()) CommonUtils.getUTCDateTimeMillisFromString(
            editText.text?.toString(), "yyyy-MM-dd"
        )
        else MaterialDatePicker.todayInUtcMilliseconds()

        val title =
            getString(if (selectionType == 0) R.string.start_date else R.string.end_date)
        datePicker = MaterialDatePicker.Builder.datePicker().setTitleText(title).setSelection(millis)
            .build()
        datePicker?.show(supportFragmentManager, TAG)
        datePicker?.addOnPositiveButtonClickListener { selectedDate ->
            val formattedDate = CommonUtils.getFormattedDateFromTimestamp(selectedDate, "yyyy-MM-dd")
            val requestDate =
                CommonUtils.getFormattedDateFromTimestamp(selectedDate, "yyyy-MM-dd")

            when (selectionType) {
                0 -> request.dateFrom = requestDate
                1 -> request.dateTo = requestDate
            }
            editText?.setText(formattedDate)
        }
    }

    /**
     * The adapter's check runs first so that its row errors show even when the category is
     * missing. Without a category the result is false whatever the fields say.
     */
    private fun checkSubValidation(): Boolean {
        val isFormValid = formsAdapter?.checkValidation() == true
        return if (sheetViewBinding?.tiExpenseCategory?.editText?.text.isNullOrEmpty()) {
            sheetViewBinding?.tiExpenseCategory?.showError()
            false
        } else isFormValid
    }

    /**
     * Puts a saved value back into the property that matches the field type. Types 2, 3, 4, 6 and
     * 7 and the default all take strings, while type 5 takes an OptionsValueItem.
     */
    private fun setItemData(item: FieldItem?, data: Any?) {
        when (item?.type) {
            //RADIO
            2 -> item.radio = data as String?

            //DATE
            3 -> item.date = data as String?

            //CHECKBOX
            4 -> item.checkbox = data as String?

            //SELECT
            5 -> item.select = data as OptionsValueItem?

            //TEXT FIELD
            6 -> item.textField = data as String?

            // PROOF
            7 -> item.localFileName = data as String?

            //DEFAULT
            else -> item?.input = data as String?
        }
    }

    /**
     * Lets the user take a photo or choose a file. Each path checks its permissions and requests
     * any that are missing with request codes 4 and 2.
     */
    private fun selectPicture() {
        val items: Array<CharSequence> =
            arrayOf(getString(R.string.take_photo), getString(R.string.choose_gallery), getString(R.string.cancel))

        val builder =
            AlertDialog.Builder(this)
        builder.setItems(items) { dialog, item ->
            if (items[item] == getString(R.string.take_photo)) {
                val file = PermissionUtil.checkFilePermission(context)
                val camera = PermissionUtil.checkCameraPermission(context)
                if (file && camera) {
                    // Redmi devices are warned first, then take the thumbnail-only takePicture
                    // path. Other devices use the full-size dispatchTakePictureIntent path.
                    if (Build.MODEL.contains("Redmi")) {
                        CommonUtils.showAlertWithAction(
                            context,
                            null,
                            getString(R.string.redmi_camera_resolution_warning),
                            { dialog, _ ->
                                takePicture()
                            },
                            null,
                            "Ok",
                            "Cancel"
                        )
                    } else {
                        dispatchTakePictureIntent()
                    }
                } else {
                    if (!file && !camera) {
                        requestPermission(
                            PermissionUtil.FileAndCameraPermission,
                            4
                        )
                    } else if (!file) {
                        requestPermission(PermissionUtil.FilePermission, 4)
                    } else {
                        requestPermission(
                            PermissionUtil.FileAndCameraPermission,
                            4
                        )
                    }
                }
            } else if (items[item] == getString(R.string.choose_gallery)) {
                if (!PermissionUtil.checkFilePermission(context)) {
                    //ASK PERMISSION
                    requestPermission(PermissionUtil.FilePermission, 2)
                } else {
                    showFileChooser()
                }
            }
        }
        builder.show()
    }

    private fun showFileChooser() {
        if (!PermissionUtil.checkFilePermission(context)) {
            //ASK PERMISSION
            requestPermission(PermissionUtil.FilePermission, 2)
            return
        }
        // The open-document picker is limited by EXTRA_MIME_TYPES to images, PDF and Word files,
        // even though the type is a wildcard.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"

        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf("image/*", "application/pdf", "application/msword")
        )
        try {
            val chooserIntent = Intent.createChooser(intent, getString(R.string.please_select_a_file))
            fileChooserLauncher.launch(chooserIntent)
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires. It copies the picked document into the cache under its
     * display name and then tries to upload it.
     */
    private var fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val intent = result.data!!
                var filename: String? = null
                val selectedMediaUri = intent.data
                try {
                    if (selectedMediaUri.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor = context?.contentResolver?.query(
                                selectedMediaUri!!, null, null, null,
                                null
                            )
                            // The display name comes from the first row of the content query. For
                            // URIs that are not content URIs, filename stays null.
                            if (cursor != null && cursor.moveToFirst()) {
                                filename =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } finally {
                            cursor!!.close()
                        }
                    }

                    // Any failure below, including a name that resolves outside the cache
                    // directory, is caught at the end and becomes a file-open error on the row at
                    // filePosition.
                    file = File(context?.cacheDir?.toString() + File.separator + filename)
                    if (!isInsideDirectory(File(context?.cacheDir?.toString()), file!!)) {
                        throw IOException("Invalid file name")
                    }
                    val inputStream = selectedMediaUri?.let {
                        context?.contentResolver?.openInputStream(
                            it
                        )
                    }
                    copyInputStreamToFile(inputStream!!, file!!)

                    var mime = CommonUtils.getMimeType(context!!, Uri.fromFile(file))

                    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
                    CommonUtils.Log("MIME:  ", mime)
                    CommonUtils.Log("MIME:  ", extension)
                    // Integer division floors the size. For example, 3,500,000 bytes gives 3417 KB
                    // and then 3 MB.
                    val file_size = file!!.length() / 1024 / 1024
                    CommonUtils.Log("MIME", file_size.toString())
                    getStringFile(file!!)
                    checkFileData(filename!!, file)
                } catch (ex: Exception) {
                    filePosition?.let { position ->
                        val fileItem = formsAdapter?.getItem(position)
                        fileItem?.fileError = getString(R.string.file_open_error)
                        formsAdapter?.notifyItemChanged(position)
                    }
                    ex.printStackTrace()
                }
            }
        }


    /**
     * Uploads only files whose MIME type contains "image", ignoring case. It sends the Base64
     * content, the file extension, the stored org_id and the given name. Any other type is not
     * uploaded.
     */
    internal fun checkFileData(fileName: String, file: File?) {
        var mime = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
        if (mime != null && mime.contains("image", true)) {
            val file_size = file!!.length() / 1024 / 1024
            CommonUtils.Log("MIME", file_size.toString())
            val string = getStringFile(file)
            viewModel.uploadDocument(string, file.extension, MySharedPrefrences.getIntegerKey(binding.root.context, "org_id"), fileName)
        }
    }

    /**
     * Launches the camera without EXTRA_OUTPUT, so the result holds only the small bitmap in the
     * "data" extra.
     */
    private fun takePicture() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        captureActivityResultLauncher.launch(intent)
    }

    /**
     * Handles both capture paths. On Redmi devices the bitmap comes from the result extras.
     * Elsewhere the full image is read from capturedImageUri. Either way it is saved as a JPEG
     * named after the current time in milliseconds and passed to checkFileData.
     */
    private var captureActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->

            if (Build.MODEL.contains("Redmi")) {
                if (result.resultCode == RESULT_OK) {
                    // There are no request codes
                    val data = result.data
                    val thumbnail = data?.extras?.get("data") as Bitmap
                    try {
                        val fileName = "${CommonUtils.getCurrentDateTimeMillis()}.jpg"
                        file = getFileFromBitmap(fileName, thumbnail)
                        checkFileData(fileName, file)
                    } catch (exception: IOException) {
                        handleError(exception)
                    }
                } else {
                    showToast(getString(R.string.error_getting_image))
                }
            } else {
                if (result.resultCode == RESULT_OK) {
                    capturedImageUri?.let { uri ->
                        if (isUriRequiresPermissions(uri)) {
                            showToast(getString(R.string.some_error_occered_file_opening))
                            return@registerForActivityResult
                        }

                        showDialogProgress()
                        val imageBitmap = MediaStore.Images.Media.getBitmap(
                            contentResolver, capturedImageUri
                        )
                        val fileName = "${CommonUtils.getCurrentDateTimeMillis()}.jpg"
                        var fileRef = getFileFromBitmap(fileName, imageBitmap)
                        file = fileRef

                        //Uploading with the API
                        fileUploadJob?.cancel()
                        // The encoding and upload request run on the IO dispatcher. Any earlier
                        // camera upload is cancelled first.
                        fileUploadJob = lifecycleScope.launch(Dispatchers.IO) {
                            checkFileData(fileName, fileRef)
                        }
                    }
                }
            }
        }

    ///////HELPER METHODS/
    private fun isInsideDirectory(dir: File, target: File): Boolean {
        // Compares canonical paths with a trailing separator, so "../" parts are resolved first.
        // This also keeps a sibling such as "cache2" from matching "cache".
        val basePath = dir.canonicalPath + File.separator
        return target.canonicalPath.startsWith(basePath)
    }

    /**
     * Closes both the output and the input streams whether the copy succeeds or fails. A copy
     * error is rethrown so that the chooser callback marks the row.
     */
    private fun copyInputStreamToFile(`in`: InputStream, file: File?) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            // Copies 1 KB at a time until read returns -1. Failures are logged and passed on to the
            // caller.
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

    @Throws(IOException::class)
    private fun getFileFromBitmap(filename: String, bitmap: Bitmap?): File {
        val file = File(context?.cacheDir, filename)
        file.createNewFile()

        val bos = ByteArrayOutputStream()
        // Encoded as JPEG to match the .jpg file names given by the callers.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bitmapData = bos.toByteArray()

        val fos = FileOutputStream(file)
        fos.write(bitmapData)
        fos.flush()
        fos.close()
        return file
    }

    private fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val imageTitle = "Title"
        val path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver, inImage,
            imageTitle, null
        )
        return Uri.parse(path)
    }

    /**
     * Returns true only when opening fails with a FileNotFoundException caused by an
     * ErrnoException. Every other outcome, including a successful open, returns false.
     */
    private fun isUriRequiresPermissions(uri: Uri): Boolean {
        try {
            val resolver = context!!.contentResolver
            val stream = resolver.openInputStream(uri)
            stream!!.close()
            return false
        } catch (e: FileNotFoundException) {
            if (e.cause is ErrnoException) {
                return true
            }
        } catch (ignored: Exception) {
        }

        return false
    }

    /**
     * Asks MediaStore for a new image row to use as the camera's output. If the insert returns
     * null, it falls back to a file URI in the external cache. The grant flags let the camera app
     * write to that URI.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg")
        // Stored in a field so that the capture callback can read the full image from this URI
        // later.
        capturedImageUri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        if (capturedImageUri == null) {
            val dir = externalCacheDir
            capturedImageUri = Uri.fromFile(File(dir, "face.jpeg"))
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        captureActivityResultLauncher.launch(takePictureIntent)
    }


    /**
     * Streams the file through Base64OutputStream in 10 KB blocks. Base64.DEFAULT adds line
     * breaks, and every 3 input bytes become 4 characters. If reading fails, the error is logged
     * and an empty string is returned.
     */
    private fun getStringFile(f: File): String {
        var inputStream: InputStream? = null
        var encodedFile = ""
        val lastVal: String
        try {
            inputStream = FileInputStream(f.absolutePath)

            val buffer = ByteArray(10240) //specify the size to allow

            var bytesRead: Int
            val output = ByteArrayOutputStream()
            val output64 = Base64OutputStream(output, Base64.DEFAULT)

            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output64.write(buffer, 0, bytesRead)
            }
            // The stream must be closed before reading the buffer, so that the final partial group
            // and its padding are written.
            output64.close()
            encodedFile = output.toString()
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        } catch (e1: IOException) {
            e1.printStackTrace()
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



}
