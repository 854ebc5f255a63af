/*
 * Shows a summary of petty cash claims and lets the user raise a petty expense claim for
 * themselves or, as a reporting manager, for another employee. The request button goes through
 * showRequestDialog, then optionally a Self/Employee dialog with a debounced employee search, and
 * then into a full-height bottom sheet. The sheet holds expense rows, an entity dropdown and a
 * date range. LiveData from PettyCashViewModel fills the overview, the fund limit, the expense
 * types and the entity choices, and reports the result of posting. A proof picked from the camera
 * or a file chooser is copied into the cache dir, Base64-encoded and attached to the row recorded
 * in filePosition. The observers dereference the sheet binding, so the sheet's data is only
 * requested after the sheet has been inflated.
 */
package com.ixvator.hrms.fragments.pettycash

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.system.ErrnoException
import android.text.TextUtils
import android.util.Base64
import android.util.Base64OutputStream
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Pair
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.gson.JsonObject
import com.ixvator.base.adapter.CommonIdNameArrayAdapter
import com.ixvator.base.adapter.RmSuggestAdapter
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.adapterLiveChangeInterfaces.AdapterContentChanged
import com.ixvator.base.interfaces.adapterLiveChangeInterfaces.OnViewHolderTextChanged
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.pojo.pettycash.PettyExpenseFileItem
import com.ixvator.base.pojo.pettycash.PettyExpenseItem
import com.ixvator.base.pojo.pettycash.PettyExpenseRaiseData
import com.ixvator.base.pojo.pettycash.RaisePettyExpenseRequest
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CompressFile
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.pettycash.PettyCashOverviewAdapter
import com.ixvator.hrms.adapters.pettycash.PettyExpenseAdapter
import com.ixvator.hrms.databinding.DialogPettyCashEmployeeBinding
import com.ixvator.hrms.databinding.FragmentPettyCashBinding
import com.ixvator.hrms.databinding.RaisePettyExpenseBottomsheetBinding
import com.ixvator.hrms.viewmodels.PettyCashViewModel
import com.ixvator.trip.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The fragment is its own date-range listener (onPositiveButtonClick) and its own
 * AdapterContentChanged receiver (valuesChanged), which keeps the requested total in step with the
 * rows.
 */
class PettyExpenseFragment : BaseFragment(), MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>,
    AdapterContentChanged {
    /**
     * Message code and delay in milliseconds used by the Handler in showDialog. Each keystroke
     * cancels the pending message and posts a new one, so a search runs only after typing pauses
     * for one second.
     */
    internal val TRIGGER_AUTO_COMPLETE = 100
    internal val AUTO_COMPLETE_DELAY: Long = 1000

    private var raisePettyExpenseBottomSheetBinding: RaisePettyExpenseBottomsheetBinding? = null
    private lateinit var binding: FragmentPettyCashBinding
    private var raisePettyExpenseBottomSheet: BottomSheetDialog? = null
    private lateinit var adapter: PettyCashOverviewAdapter
    /**
     * Employee id the claim is raised for. Self sets it from the "user_emp_id" preference, and a
     * picked suggestion sets the searched employee's id. A null value blocks the dialog's positive
     * button.
     */
    var selectedItem: Int? = null
    private var selectedEmployeeName: String? = null
    private var rmAdapter: RmSuggestAdapter? = null
    private var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null
    private var request: RaisePettyExpenseRequest = RaisePettyExpenseRequest()
    private var expenseAdapter: PettyExpenseAdapter? = null
    /**
     * Index of the expense row waiting for a proof file. It is set when that row's add-proof
     * button is clicked and read when a camera or chooser result arrives.
     */
    private var filePosition: Int? = -1
    private var fileUploadJob: Job? = null
    /**
     * Placeholder status rows with zero counts, shown until the server list arrives. The
     * pettyExpenseList observer replaces the contents of this same list instance, because the
     * overview adapter holds it.
     */
    private val items: MutableList<CountNameResponse> = mutableListOf(
        CountNameResponse("Approved", 0.0),
        CountNameResponse("Pending", 0.0),
        CountNameResponse("Rejected", 0.0)
    )
    /**
     * Starts with one blank row, so the first sheet opens with a row ready to fill. This list is
     * handed to every PettyExpenseAdapter that is created.
     */
    internal var expenseList: MutableList<PettyExpenseItem> = mutableListOf(PettyExpenseItem())
    /**
     * Collects entity, date range, total and the for-employee flags while the sheet is used. On
     * submit it is attached to request.details.
     */
    private var expenseDetail: PettyExpenseRaiseData = PettyExpenseRaiseData()
    /**
     * Built lazily by hand from the Retrofit interface and the application, so one instance serves
     * the whole lifetime of this fragment object.
     */
    private val viewModel: PettyCashViewModel by lazy {
        PettyCashViewModel(
            MyRetrofit.getRetrofit(activity),
            activity?.application
        )
    }
    /**
     * Read once from the "is_manager" preference. It decides whether the request button first asks
     * Self or Employee.
     */
    private val isReportingManager: Boolean by lazy {
        MySharedPrefrences.getBooleanKey(
            activity?.applicationContext!!,
            "is_manager"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPettyCashBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun init() {
        setAdapter()
    }

    private fun setAdapter() {
        adapter = PettyCashOverviewAdapter(binding.root.context, items)
        binding.rvOverview.adapter = adapter
    }

    /**
     * Every observer uses the fragment as its lifecycle owner. The overview fetch is started last,
     * after the pettyExpenseList observer is in place.
     */
    override fun setListener() {
        ViewUtils.setOnClickListener(
            binding.btnRequest,
            { view: View? -> showRequestDialog() },
            1000.toLong()
        )

        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        viewModel.isLoadingDialog.observe(this) { isLoading ->
            if (isLoading) {
                showDialogProgress()
            } else {
                hideDialogProgress()
            }
        }

        // While the sheet is open, errors are shown against the sheet's decor view so they appear
        // above the sheet rather than behind it on the fragment.
        viewModel.error.observe(this) { error ->
            error?.apply {
                if (raisePettyExpenseBottomSheet != null && raisePettyExpenseBottomSheet!!.isShowing) {
                    raisePettyExpenseBottomSheet?.window?.decorView?.let { decorView ->
                        CommonUtils.Log("EROORRRR222", "Error shown")
                        handleError(this, decorView)
                    }
                } else {
                    handleError(this)
                }
            }
        }

        // Removal is notified before clearing, because itemCount must still report the old size.
        // For example, 3 old rows and 5 new rows give a removal of range 0–3 and then an insertion
        // of range 0–5.
        viewModel.pettyExpenseList.observe(this) { petty ->
            adapter.notifyItemRangeRemoved(0, adapter.itemCount)
            items.clear()
            items.addAll(petty)
            adapter.notifyItemRangeInserted(0, petty.size)
        }

        // Self path: shows the fund limit and passes every returned expense type to the rows'
        // adapter. The `!!` needs the sheet binding, which showRaisePettyExpensePopup creates
        // before it requests this data.
        viewModel.pettyExpenseTypeListData.observe(this) { data ->
            raisePettyExpenseBottomSheetBinding!!.tvFunds.text =
                String.format("%s", data.amount?.limitAmount)
            expenseAdapter?.setPettyExpenseType(data.expenseTypeList)
        }

        // Entity choices come from the list stored under key "12" in the master-values map.
        // Nothing is wired when that key is absent.
        viewModel.pettyCashMasterValues.observe(this) {
            val list = it["12"]?.toMutableList()
            if (list != null) {
                val arrayAdapter = CommonIdNameArrayAdapter(
                    raisePettyExpenseBottomSheetBinding?.root?.context!!,
                    android.R.layout.simple_dropdown_item_1line, 0,
                    list
                )

                with(raisePettyExpenseBottomSheetBinding?.spEntity) {
                    this?.setAdapter(arrayAdapter)
                }

                // A pick stores the id as an Int in expenseDetail.entity and fills the visible
                // field. It also clears the "Entity is required" error that checkValidation may
                // have set.
                raisePettyExpenseBottomSheetBinding?.spEntity?.onItemClickListener =
                    AdapterView.OnItemClickListener { adapterView, view, i, l ->
                        expenseDetail.entity = list[i].id?.toInt()
                        raisePettyExpenseBottomSheetBinding?.tiEntity?.editText?.setText(
                            list[i].name
                        )
                        raisePettyExpenseBottomSheetBinding?.tiEntity?.error = null
                    }
            }
        }

        // After a successful post the server message is shown, and pressing OK dismisses the
        // sheet.
        viewModel.postPettyExpenseData.observe(this) {
            CommonUtils.showAlertWithAction(
                raisePettyExpenseBottomSheetBinding!!.root.context,
                null,
                it.message,
                { dialog, which -> raisePettyExpenseBottomSheet!!.dismiss() },
                null,
                getString(R.string.ok),
                null
            )
        }

        // Path for another employee: same fund display as the self path, but the row types are
        // replaced only when the returned list is non-empty.
        viewModel.employeeExpenseTypeData.observe(this) { data ->
            data?.data?.let {
                raisePettyExpenseBottomSheetBinding!!.tvFunds.text =
                    String.format("%s", it.amount?.limitAmount)
                if (CommonUtils.isGreaterThan(it.expenseTypeList.size, 0) == true) {
                    expenseAdapter?.setPettyExpenseType(it.expenseTypeList)
                }
            }
        }

        viewModel.getPettyExpenseData()
    }

    /**
     * Builds the Self/Employee dialog. Self is preselected with the logged-in user's id and name.
     * Choosing Employee reveals the search field. The picked suggestion's position is kept in
     * rmSelectedPosition, so switching back to Employee restores that person.
     */
    private fun showDialog() {
        val data: MutableList<String?> = ArrayList()
        data.add("Self")
        data.add("Employee")
        var rmSelectedPosition: Int? = null
        val binding = DialogPettyCashEmployeeBinding.inflate(layoutInflater, null, false)
        var dialogMessage = Dialog(this@PettyExpenseFragment.binding.root.context)
        dialogMessage.setContentView(binding.root)

        // Runs on the main looper when the debounce message fires, and searches only if the field
        // has text. Returning false means the callback does not report the message as handled.
        val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
            if (msg.what == TRIGGER_AUTO_COMPLETE) {
                if (!TextUtils.isEmpty(binding.acReportingManger.text)) {
                    val reportingManagerNumber = binding.acReportingManger.text.toString()
                    getAllEmployees(reportingManagerNumber)
                }
            }
            false
        })

        rmAdapter =
            RmSuggestAdapter(
                this@PettyExpenseFragment.binding.root.context,
                android.R.layout.simple_dropdown_item_1line
            )

        // The suggestion dropdown opens only after 3 characters, although the debounced search
        // itself fires for any non-empty text.
        binding.acReportingManger.setThreshold(3)
        binding.acReportingManger.setAdapter(rmAdapter)
        // Picking a suggestion takes effect at once and remembers the position for later toggles
        // of the list.
        binding.acReportingManger.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                selectedItem = rmAdapter?.getEMployee(position)?.eMPLOYEEID
                selectedEmployeeName = rmAdapter?.getEMployee(position)?.eMPLOYEENAME
                rmSelectedPosition = position
            }

        // Debounce the employee search while typing
        binding.acReportingManger.addTextChangedListener(onTextChanged = { _, _, _, _ ->
            handler.removeMessages(TRIGGER_AUTO_COMPLETE)
            handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
        })
        // Hidden at first because Self is the checked choice.
        binding.tiRm.visibility = View.GONE

        val adapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
            this@PettyExpenseFragment.binding.root.context,
            android.R.layout.simple_list_item_single_choice,
            data
        )
        binding.listView.setAdapter(adapter)
        binding.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE)
        binding.listView.setItemChecked(0, true)
        selectedItem = MySharedPrefrences.getIntegerKey(
            this@PettyExpenseFragment.binding.root.context,
            "user_emp_id"
        )
        selectedEmployeeName = MySharedPrefrences.getStringKey(
            this@PettyExpenseFragment.binding.root.context,
            "emp_name"
        )
        // Position 0 is Self and re-reads the preferences. Any other position is Employee: with no
        // suggestion picked yet, selectedItem becomes null and the positive button refuses to
        // continue.
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            if (position == 0) {
                selectedItem = MySharedPrefrences.getIntegerKey(
                    this@PettyExpenseFragment.binding.root.context,
                    "user_emp_id"
                )
                selectedEmployeeName = MySharedPrefrences.getStringKey(
                    this@PettyExpenseFragment.binding.root.context,
                    "emp_name"
                )
            } else {
                if (rmSelectedPosition == null) {
                    selectedItem = null
                    selectedEmployeeName = null
                } else {
                    selectedItem = rmAdapter?.getEMployee(rmSelectedPosition!!)?.eMPLOYEEID
                    selectedEmployeeName = rmAdapter?.getEMployee(rmSelectedPosition!!)?.eMPLOYEENAME
                }
            }

            binding.tiRm.visibility = if (position == 0) View.GONE else View.VISIBLE
            binding.listView.setItemChecked(position, true)
        }

        // Continues to the sheet only once someone is selected. Otherwise the dialog stays open
        // with a toast.
        binding.btnPositive.setOnClickListener { view ->
            if (selectedItem == null) {
                showToast("Please select an item.")
                return@setOnClickListener
            }
            dialogMessage.dismiss()
            showRaisePettyExpensePopup()
        }

        binding.btnNegative.setOnClickListener { dialogMessage.dismiss() }

        dialogMessage.setTitle("Select an Item")
        // The dialog can't be dismissed by back or outside taps, so only its two buttons close it.
        dialogMessage.setCancelable(false)
        dialogMessage.setCanceledOnTouchOutside(false)
        dialogMessage.show()
    }

    /**
     * Returns early while a sheet is showing, so repeated taps don't stack sheets. Each new sheet
     * replaces the dialog and binding that the observers write to.
     */
    private fun showRaisePettyExpensePopup() {
        if (raisePettyExpenseBottomSheet != null && raisePettyExpenseBottomSheet!!.isShowing) {
            return
        }

        raisePettyExpenseBottomSheet = BottomSheetDialog(
            binding.root.context,
            R.style.BottomSheetDialogTheme
        )
        raisePettyExpenseBottomSheetBinding = RaisePettyExpenseBottomsheetBinding.inflate(layoutInflater)
        raisePettyExpenseBottomSheet!!.setContentView(raisePettyExpenseBottomSheetBinding!!.root)

        // Once shown, the sheet is stretched to full height, expanded and made non-draggable, so
        // it can't be dragged to another state.
        raisePettyExpenseBottomSheet?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                CommonUtils.setupFullHeight(bottomSheet)
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                bottomSheetBehavior.setDraggable(false);
            }
        }
        raisePettyExpenseBottomSheet?.show()

        // The data requests come after inflation because their observers dereference the sheet
        // binding with `!!`.
        viewModel.getPettyCashMasterValues()
        val selfEmpId =
            MySharedPrefrences.getIntegerKey(
                raisePettyExpenseBottomSheetBinding!!.root.context,
                "user_emp_id"
            )
        // Picks the employee-specific type list when the chosen id differs from the logged-in
        // user's id, and the user's own list otherwise.
        if(selectedItem == null || selfEmpId != selectedItem){
            viewModel.getEmployeePettyExpenseTypeList(selectedItem!!)
        } else{
            viewModel.getPettyExpenseTypeList()
        }



        // Row callbacks: delete removes the row, and add-proof records the row index before asking
        // for a source. If file permission is missing, code 2 is requested, and
        // onPermissionGranted then opens the file chooser directly. The close icon clears the
        // attached file and redraws the row.
        expenseAdapter = PettyExpenseAdapter(raisePettyExpenseBottomSheetBinding!!.root.context, expenseList,
            object : OnItemClick {
                override fun onClick(view: View?, position: Int, `object`: Any?) {
                    if (view?.id == R.id.btnDelete) {
                        expenseAdapter?.removeItem(position)
                    } else {
                        if (view?.id == R.id.btn_add_proof) {
                            filePosition = position
                            if (!PermissionUtil.checkFilePermission(context)) {
                                requestPermission(PermissionUtil.filePermission, 2)
                            } else {
                                selectPicture()
                            }
                        } else if (view?.id == R.id.iv_close) {
                            expenseList[position].file = null
                            expenseAdapter?.notifyItemChanged(position)
                        }
                    }
                }
            }, object : OnViewHolderTextChanged {
                // Each amount edit is written into its row and the grand total is recomputed.
                // lifecycleScope runs this on the main dispatcher, so the label update happens on
                // the UI thread.
                override fun onTextChanged(position: Int, newValue: Int) {
                    lifecycleScope.launch {
                        expenseAdapter?.getItem(position)?.amount = newValue
                        valuesChanged()
                    }
                }
            })
        raisePettyExpenseBottomSheetBinding!!.rvExpense.adapter = expenseAdapter
        raisePettyExpenseBottomSheetBinding!!.tvEmployeeName.text = selectedEmployeeName
        raisePettyExpenseBottomSheetBinding!!.btnAddExpense.setOnClickListener {
            expenseAdapter!!.addItem()
        }
        // The picker opens preselected with the range from getSelection, or with no selection when
        // none is known.
        raisePettyExpenseBottomSheetBinding!!.etDate.setOnClickListener {
            openDatePicker(getSelection())
        }
        // Submit copies the adapter rows and expenseDetail into request, then posts only if every
        // check in checkValidation passes. A failed check leaves the field errors on screen and
        // sends nothing.
        raisePettyExpenseBottomSheetBinding!!.btnSubmit.setOnClickListener {
           request.formData = expenseAdapter!!.data

            // forEmployee and employeeID are only ever written here. They are set for another
            // employee and cleared for self, because expenseDetail is kept between submits.
            if (selectedItem == null || selectedItem != selfEmpId) {
                expenseDetail.forEmployee = true
                expenseDetail.employeeID = selectedItem
            } else {
                expenseDetail.forEmployee = false
                expenseDetail.employeeID = null
            }
            request.details =expenseDetail

            CommonUtils.Log("PETTYEXPENSEDATA", request.toString())
            var isValid = checkValidation()

            if (isValid) {
                viewModel.postPettyExpense(request)
            }
        }
        raisePettyExpenseBottomSheetBinding!!.btnCancel.setOnClickListener {
            raisePettyExpenseBottomSheet!!.dismiss()
        }
    }

    /**
     * Managers choose Self or Employee first. Everyone else is set to self from preferences and
     * goes straight to the sheet.
     */
    private fun showRequestDialog() {
        if (isReportingManager) {
            showDialog()
        } else {
            selectedItem = MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "user_emp_id"
            )
            selectedEmployeeName =
                MySharedPrefrences.getStringKey(binding.root.context, "emp_name")
            showRaisePettyExpensePopup()
        }
    }

    /**
     Validates the expense rows, the entity and the date range
     **/
    private fun checkValidation(): Boolean {
        // Each check runs without stopping at the first failure, so every missing field shows its
        // error in the same pass.
        var isValid = true
        if (expenseAdapter?.checkValidation() == false) {
            isValid = false
        }
        if (expenseDetail.entity == null) {
            raisePettyExpenseBottomSheetBinding!!.tiEntity.error = "Entity is required"
            isValid = false
        }

        if(expenseDetail.fromDate.isNullOrEmpty() || expenseDetail.toDate.isNullOrEmpty()){
            raisePettyExpenseBottomSheetBinding!!.tiDate.error = "Date is required"
            isValid = false
        }
        return isValid
    }

    /**
     * Sends {"emp": number} to the employee-list endpoint and swaps the results into the
     * suggestion adapter on the main thread. The subscription is added to compositeDisposable.
     */
    private fun getAllEmployees(number: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("emp", number)
        val retrofitResponse: ApiInterface? = MyRetrofit.getRetrofit(context)
        val call = retrofitResponse?.getPettyCashEmployeeList(jsonObject)
        val disposable = call
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseResponse ->
                    rmAdapter?.setData(baseResponse.data)
                    rmAdapter?.notifyDataSetChanged()
                },
                { error ->
                    handleError(error)
                }
            )
        disposable.addTo(compositeDisposable)
    }


    /**
     * Streams the file through a Base64OutputStream in 10 KiB reads. With Base64.DEFAULT, every 3
     * input bytes become 4 characters and line breaks are inserted. Closing output64 before
     * reading output writes the final partial group and its padding. Any read failure is logged
     * and the method returns "".
     */
    private fun getStringFile(f: File): String {
        var encodedFile = ""
        var lastVal: String
        var inputStream: InputStream? = null
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240) //specify the size to allow
            val output = ByteArrayOutputStream()
            val output64 = Base64OutputStream(output, Base64.DEFAULT)
            var n = 0
            while (inputStream.read(buffer).also { n = it } != -1) {
                output64.write(buffer, 0, n)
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
     * Does nothing while a picker is visible. Otherwise it shows a fresh range picker on the
     * activity's fragment manager and registers this fragment for the chosen range. This needs the
     * sheet context to be a FragmentActivity.
     */
    private fun openDatePicker(selection: Pair<Long, Long>?) {
        if (dateRangePicker != null && dateRangePicker!!.isVisible
        ) {
            return
        }
        // Make sure to create a new instance every time.
        dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(R.string.select_date_required_astrik)
            .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
            .setSelection(selection)
            .build()

        if (dateRangePicker != null && !dateRangePicker!!.isVisible) {
            dateRangePicker!!.show(
                (raisePettyExpenseBottomSheetBinding!!.root.context as FragmentActivity).supportFragmentManager,
                ZMApplication.TAG
            ) // Show the picker
        }
        dateRangePicker?.addOnPositiveButtonClickListener(this)
    }

    private fun getSelection(): Pair<Long, Long>? {
        // Reads request.details, which is assigned only on submit. Before the first submit this
        // returns null even if dates were picked. After it, request.details is the same
        // expenseDetail object. Both yyyy-MM-dd strings are joined with " - ", split again and
        // converted to UTC millis.
        var rangeStr = if (request.details?.fromDate != null && request.details?.fromDate!!.isNotEmpty() && request.details?.toDate != null && request.details?.toDate!!.isNotEmpty()) String.format(
            Locale.getDefault(),
            "%s - %s", request.details?.fromDate, request.details?.toDate
        ) else ""
        return if (rangeStr.isNotEmpty()) {
            val dates: List<String> = rangeStr.split(" - ")
            Pair.create(
                CommonUtils.getUTCDateTimeMillisFromString(dates[0], "yyyy-MM-dd"),
                CommonUtils.getUTCDateTimeMillisFromString(dates[1], "yyyy-MM-dd")
            )
        } else {
            null
        }
    }

    /**
     * Formats both ends as yyyy-MM-dd for expenseDetail and shows them with two spaces around the
     * dash. It then clears the "Date is required" error.
     */
    override fun onPositiveButtonClick(selection: Pair<Long, Long>) {
        val start: String =
            CommonUtils.getFormattedDateFromTimestamp(selection.first, "yyyy-MM-dd")
        val end: String =
            CommonUtils.getFormattedDateFromTimestamp(selection.second, "yyyy-MM-dd")
        raisePettyExpenseBottomSheetBinding!!.etDate.setText("$start  -  $end")

        expenseDetail.fromDate = start
        expenseDetail.toDate = end
        raisePettyExpenseBottomSheetBinding!!.tiDate.error = null
    }

    /**
     * Offers camera, gallery or cancel, matching the tapped label against the string resources.
     * The camera needs both file and camera permission, and any missing permission is requested
     * under code 4. The gallery needs file permission under code 2. When Build.MODEL contains
     * "Redmi", a warning appears first and then takePicture is used instead of
     * dispatchTakePictureIntent.
     */
    private fun selectPicture() {
        val items = arrayOf<CharSequence>(
            getString(R.string.take_photo),
            getString(R.string.choose_gallery),
            getString(R.string.cancel)
        )
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(raisePettyExpenseBottomSheetBinding!!.root.context)
        builder.setItems(items) { dialog, which ->
            if (items[which] == getString(R.string.take_photo)) { // CALL TAKE FROM CAMERA METHOD
                val isFilePermission: Boolean = PermissionUtil.checkFilePermission(context)
                val isCameraPermission: Boolean = PermissionUtil.checkCameraPermission(context)
                if (isFilePermission && isCameraPermission) {
                    val deviceModel = Build.MODEL
                    if (deviceModel.contains("Redmi")) {
                        CommonUtils.showAlertWithAction(
                            context,
                            null,
                            getString(R.string.redmi_camera_resolution_warning),
                            { dialog, id ->
                                takePicture()
                            },
                            null,
                            "Ok", "Cancel"
                        )
                        return@setItems
                    }

                    dispatchTakePictureIntent()
                } else {
                    if (!isFilePermission && !isCameraPermission) {
                        requestPermission(
                            PermissionUtil.fileAndCameraPermission,
                            4
                        )
                    } else if (!isFilePermission) {
                        requestPermission(
                            PermissionUtil.filePermission,
                            4
                        )
                    } else {
                        requestPermission(
                            PermissionUtil.fileAndCameraPermission,
                            4
                        )
                    }
                }
            } else if (items[which] == getString(R.string.choose_gallery)) { // CALL CHOOSE FROM GALLERY METHOD
                if (!PermissionUtil.checkFilePermission(context)) {
                    requestPermission(PermissionUtil.filePermission, 2)
                } else {
                    showFileChooser()
                }
            }
        }
        builder.show()
    }


    /**
     * Handles both ways the camera is launched. On Redmi, takePicture sets no output URI, so the
     * image comes back as the "data" Bitmap extra. On other models, the full image is read from
     * capturedImageUri, written to the cache dir, compressed with CompressFile and then attached.
     * In both cases the file is named with the current millis plus ".jpg".
     */
    private val captureActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val deviceModel = Build.MODEL
            if (deviceModel.contains("Redmi")) {
                if (result.resultCode == Activity.RESULT_OK) {
                    val imageBitmap = result.data?.extras?.get("data") as Bitmap
                    try {
                        val fileName =
                            CommonUtils.getCurrentDateTimeMillis().toString() + ".jpg"
                        val f: File = getFileFromBitmap(fileName, imageBitmap)
                        checkFileData(fileName, f)

                    } catch (e: IOException) {
                        handleError(e)
                    }
                } else {
                    showToast(getString(R.string.error_getting_image))
                }
            } else {
                if (result.resultCode == Activity.RESULT_OK) {
                    val imageUri = capturedImageUri
                    if (imageUri != null) {
                        // Reading the URI fails with an errno-caused FileNotFoundException when
                        // access is lacking. In that case only a toast is shown.
                        if (isUriRequiresPermissions(imageUri)) {
                            showToast(getString(R.string.some_error_occered_file_opening))
                        } else {
                            showDialogProgress()
                            val imageBitmap: Bitmap = MediaStore.Images.Media.getBitmap(
                                raisePettyExpenseBottomSheetBinding!!.root.context.contentResolver,
                                imageUri
                            )
                            val fileName =
                                CommonUtils.getCurrentDateTimeMillis().toString() + ".jpg"
                            var f: File? = getFileFromBitmap(fileName, imageBitmap)
                            f = CompressFile.getCompressedImageFile(
                                raisePettyExpenseBottomSheetBinding!!.root.context,
                                f!!
                            )
                            hideDialogProgress()
                            checkFileData(fileName, f)
                        }
                    }
                }
            }
        }

    /**
     * Treats the request as granted only when every entry in the result map is true. Then it
     * follows the same Redmi split as the camera option. Otherwise it offers Cancel or Settings.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, Boolean> ->
            var allGranted = true
            for (key in permissions.keys) {
                if (permissions[key] == false) {
                    allGranted = false
                }
            }

            if (allGranted) {
                val deviceModel = Build.MODEL
                if (deviceModel.contains("Redmi")) {
                    CommonUtils.showAlertWithAction(
                        context,
                        null,
                        getString(R.string.redmi_camera_resolution_warning),
                        { dialog, id ->
                            takePicture()
                        },
                        null,
                        "Ok", "Cancel"
                    )
                } else {
                    dispatchTakePictureIntent()
                }
            } else {
                CommonUtils.showAlertWithAction(
                    binding.root.context,
                    null,
                    getString(R.string.file_permisson_denied),
                    { dialog, id -> dialog.dismiss() },
                    { dialog, id ->
                        dialog.dismiss()
                        CommonUtils.openSettings(context)
                    },
                    getString(R.string.cancel),
                    getString(R.string.settings)
                )
            }
        }

    private fun takePicture() {
        // Create the camera_intent ACTION_IMAGE_CAPTURE - it will use an app on your device that can take pictures.
        val takePictureIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        captureActivityResultLauncher.launch(takePictureIntent)
    }

    /**
     * The request codes used in this fragment: 2 resumes at the file chooser and 4 resumes the
     * camera flow with the same Redmi split.
     */
    override fun onPermissionGranted(callBackCode: Int) {
        super.onPermissionGranted(callBackCode)
        when (callBackCode) {
            2 -> {
                showFileChooser()
            }

            4 -> {
                val deviceModel = Build.MODEL
                if (deviceModel.contains("Redmi")) {
                    CommonUtils.showAlertWithAction(
                        context,
                        null,
                        getString(R.string.redmi_camera_resolution_warning),
                        { dialog, id ->
                            takePicture()
                        },
                        null,
                        "Ok", "Cancel"
                    )
                } else {
                    dispatchTakePictureIntent()
                }
            }
        }
    }

    /**
     * Each code gets a denial message with a shortcut to the app's settings.
     */
    override fun onPermissionRejected(callBackCode: Int) {
        super.onPermissionRejected(callBackCode)
        when (callBackCode) {
            4 -> {
                CommonUtils.showAlertWithAction(
                    binding.root.context,
                    null,
                    getString(R.string.camera_permission),
                    { dialog, id -> dialog.dismiss() },
                    { dialog, id ->
                        dialog.dismiss()
                        CommonUtils.openSettings(context)
                    },
                    getString(R.string.cancel),
                    getString(R.string.settings)
                )
            }

            2 -> {
                CommonUtils.showAlertWithAction(
                    binding.root.context,
                    null,
                    getString(R.string.file_permisson_denied),
                    { dialog, id -> dialog.dismiss() },
                    { dialog, id ->
                        dialog.dismiss()
                        CommonUtils.openSettings(context)
                    },
                    getString(R.string.cancel),
                    getString(R.string.settings)
                )
            }
        }
    }


    /**
     * Written by dispatchTakePictureIntent just before launch and read back in
     * captureActivityResultLauncher. It must survive until the camera returns.
     */
    private var capturedImageUri: Uri? = null

    /**
     * Inserting a MediaStore row titled temp.jpg gives a URI the camera app can write the
     * full-size photo to. If the insert returns null, a file URI in the external cache dir is used
     * instead. The flags grant the camera app read and write access to that URI.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "temp.jpg")
        }
        capturedImageUri = context?.contentResolver?.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )
        if (capturedImageUri == null) {
            capturedImageUri = Uri.fromFile(File(context?.externalCacheDir, "face.jpeg"))
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        captureActivityResultLauncher.launch(takePictureIntent)
    }

    /**
     * Attaches only when the MIME type contains "image". For anything else nothing is attached and
     * no error is shown. fileSize is in whole MiB by integer division, so a 1.5 MiB file logs 1.
     */
    private fun checkFileData(fileName: String, file: File?) {
        val mimeType: String? = CommonUtils.getMimeType(
            raisePettyExpenseBottomSheetBinding!!.root.context,
            Uri.fromFile(file)
        )
        if (mimeType != null && mimeType.contains("image", ignoreCase = true)) {
            val fileSize = file!!.length() / 1024 / 1024
            CommonUtils.Log("MIME", fileSize.toString())
            val strFile: String = getStringFile(file)
            filePosition?.let {
                val pettyFile = PettyExpenseFileItem(strFile, fileName, mimeType)
                expenseAdapter?.getItem(it)?.file = pettyFile
                expenseAdapter?.getItem(it)?.fileError = null
                expenseAdapter?.getItem(it)?.fileName = fileName
                expenseAdapter?.notifyItemChanged(it)
            }
        }
    }

    /**
     * Returns true only when opening fails with a FileNotFoundException whose cause is an
     * ErrnoException. Any other failure, or a successful open, returns false.
     */
    private fun isUriRequiresPermissions(uri: Uri): Boolean {
        try {
            val resolver: ContentResolver =
                raisePettyExpenseBottomSheetBinding!!.root.context.contentResolver
            val s = resolver.openInputStream(uri)!!
            s.close()
            return false
        } catch (e: FileNotFoundException) {
            if (e.cause is ErrnoException) {
                return true
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }


    /**
     * Writes the bitmap at quality 100 into the cache dir under the given name. FileOutputStream
     * truncates an existing file of that name, and a null bitmap leaves an empty file.
     */
    private fun getFileFromBitmap(filename: String, bmp: Bitmap?): File {
        val f: File = File(context?.cacheDir, filename)
        f.createNewFile()
        val bos: ByteArrayOutputStream = ByteArrayOutputStream()
        // Encoded as JPEG to match the .jpg file names given by the callers.
        bmp?.compress(Bitmap.CompressFormat.JPEG, 100 , bos)
        val bitmapdata: ByteArray = bos.toByteArray()
        val fos: FileOutputStream = FileOutputStream(f)
        fos.write(bitmapdata)
        fos.flush()
        fos.close()
        return f
    }

    private fun showFileChooser() {
        // The permission check is repeated here because onPermissionGranted also calls this
        // method.
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.filePermission, 2)
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("*/*")

        val mimeTypes = arrayOf("image/*", "application/pdf", "application/msword")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        try {
            fileChooserLauncher
                .launch(Intent.createChooser(intent, getString(R.string.please_select_a_file)))
        } catch (ex: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    /**
     * Gets the display name from the content resolver and keeps only its last path segment. It
     * then checks that the canonical target path stays inside the cache dir and copies the content
     * there. Unlike the camera path, any MIME type is attached, and name may be null, which is
     * stored as given. Any exception marks the row with file_open_error.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val path: Uri? = data!!.data
                try {
                    var name: String? = null
                    if (path.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor = context?.contentResolver?.query(path!!, null, null, null, null)
                            if (cursor != null && cursor.moveToFirst()) {
                                name =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } finally {
                            cursor!!.close()
                        }
                    }

                    val cacheDir = File(context?.cacheDir.toString())
                    // File(name).name strips directory parts, so a name such as a/b.pdf becomes
                    // b.pdf. A null name becomes the text "null" through toString.
                    val f = File(cacheDir, File(name.toString()).name)
                    if (!f.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                        throw IOException("Invalid file name")
                    }
                    val inputStream: InputStream? =
                        path?.let { context?.contentResolver?.openInputStream(it) }
                    copyInputStreamToFile(inputStream!!, f)
                    val mimeType: String? = CommonUtils.getMimeType(
                        raisePettyExpenseBottomSheetBinding!!.root.context,
                        Uri.fromFile(f)
                    )
                    val extension: String? =
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                    CommonUtils.Log("MIME:  ", mimeType)
                    CommonUtils.Log("MIME:  ", extension)

                    val fileSize = f.length() / 1024 / 1024
                    CommonUtils.Log("MIME", fileSize.toString())

                    val strFile: String = getStringFile(f)
                    filePosition?.let {
                        val pettyFile = PettyExpenseFileItem(strFile, name, mimeType)
                        expenseAdapter?.getItem(it)?.file = pettyFile
                        expenseAdapter?.getItem(it)?.fileName = name
                        expenseAdapter?.getItem(it)?.fileError = null
                        expenseAdapter?.notifyItemChanged(it)
                    }
                } catch (e: Exception) {
                    filePosition?.let {
                        expenseAdapter?.getItem(it)?.fileError =
                            getString(R.string.file_open_error)
                        expenseAdapter?.notifyItemChanged(it)
                    }
                    e.printStackTrace()
                }
            }
        }

    /**
     * Copies in 1 KiB chunks until read returns 0 or -1. Errors are logged and rethrown, and both
     * streams are closed.
     */
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {

        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            while (inputStream.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                out?.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sums the Int amounts of all rows. For example, 150 and 250 give "Total Amount Requested:
     * 400", and totalAmount becomes 400, which is sent on submit.
     */
    override fun valuesChanged() {
        var grandTotal = 0
        expenseAdapter?.data?.forEach {
            grandTotal += it.amount
        }
        raisePettyExpenseBottomSheetBinding!!.tvTotalSum.text = "Total Amount Requested: $grandTotal"
        expenseDetail.totalAmount = grandTotal
    }

    /**
     * Factory with no arguments. The fragment reads its state from preferences and the ViewModel
     * rather than from a Bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance() = PettyExpenseFragment()
    }
}
