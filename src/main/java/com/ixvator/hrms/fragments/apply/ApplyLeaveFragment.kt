/*
 * Hosts a leave-request screen that gathers date items, an optional proof file and a reason, then
 * posts them as one multipart form through ApplyLeaveViewModel. onCreate reads the leave type, a
 * preselected date and the target employee from the arguments. init fills the header, builds the
 * adapters and seeds the date list from that date, from absent days in the current month's
 * calendar, or from today. setListener wires the buttons and observes the view model, so calendar
 * data, reasons, loading state, errors and the post result come back into the views. A picked file
 * is copied into the cache directory and held in file until submit, where checkValidation gates
 * postLeaveRequest.
 */
package com.ixvator.hrms.fragments.apply

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.BaseApplication
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.pojo.CalenderRequestPojo
import com.ixvator.base.pojo.LeaveResponse
import com.ixvator.base.pojo.MemberOnLeaveDataItem
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.pojo.TeamAttendanceBaseResponse
import com.ixvator.base.pojo.apply.ApplyLeaveRequestItem
import com.ixvator.base.pojo.myTeam.MemberProfileResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.ApplyLeaveListNewAdapter
import com.ixvator.hrms.adapters.apply.MembersOnLeaveAdapter
import com.ixvator.hrms.databinding.FragmentApplyLeaveFragmentBinding
import com.ixvator.hrms.databinding.InsightsBottomsheetBinding
import com.ixvator.hrms.viewmodels.apply.ApplyLeaveViewModel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The binding is created once in onCreateView and kept for the fragment's life, so every handler
 * here reaches views through that same binding field.
 */
class ApplyLeaveFragment : BaseFragment() {

    /**
     * Argument keys shared by newInstance; onCreate also reads the literal keys "api_date",
     * "user_emp_id" and "data", which are not declared here.
     */
    companion object {
        const val ARG_LEAVE_TYPE = "leave_type"
        const val ARG_LEAVE_BAL = "leave_bal"
        const val ARG_LEAVE_ID = "leave_id"
        const val EMPLOYEE_ID = "employee_id"

        /**
         * Puts the leave type name, balance and id into a fresh fragment's arguments under the
         * ARG_ keys.
         */
        @JvmStatic
        fun newInstance(
            leaveTypeName: String,
            leaveBal: Double,
            leaveId: Int
        ) =
            ApplyLeaveFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_LEAVE_TYPE, leaveTypeName)
                    putDouble(ARG_LEAVE_BAL, leaveBal)
                    putInt(ARG_LEAVE_ID, leaveId)
                }
            }
    }

    /**
     * Built lazily on first use, from this fragment's own ViewModelStore, so the view model lives
     * as long as the fragment rather than the activity.
     */
    private val viewModel: ApplyLeaveViewModel by lazy {
        val viewModelStore = viewModelStore
        val retrofit = MyRetrofit.getRetrofit(context)
        // The host context is cast to BaseActivity only to get the Application that the factory
        // needs; the safe cast type allows a null application to reach the factory.
        val baseActivity = context as BaseActivity?
        val application = baseActivity?.application
        val factory: ViewModelProvider.Factory = ViewModelFactory(retrofit, application)

        val viewModelProvider = ViewModelProvider(viewModelStore, factory)
        viewModelProvider.get(ApplyLeaveViewModel::class.java)
    }

    /**
     * Backing list shared with applyLeaveAdapter; the fragment appends seed items here and then
     * notifies the adapter, while the adapter adds and removes items itself.
     */
    private val listApplyLeave = mutableListOf<ApplyLeaveRequestItem>()
    private lateinit var applyLeaveAdapter: ApplyLeaveListNewAdapter
    /**
     * Reason texts for the dropdown, held by reasonsAdapter by reference, so adding to this list
     * and calling notifyDataSetChanged updates the dropdown.
     */
    private val reasons = mutableListOf<String>()
    private lateinit var reasonsAdapter: ArrayAdapter<String>
    private var insightsSheet: BottomSheetDialog? = null
    /**
     * Latest members-on-leave list from the view model, read when the insights sheet is built; it
     * stays null until the first result arrives.
     */
    var listMembersData: List<MemberOnLeaveDataItem>? = null
    /**
     * Proof document copied into the cache directory; null means no usable file, and it is cleared
     * on picker errors, on oversize files and by the close icon.
     */
    private var file: File? = null
    /**
     * Date in yyyy-MM-dd format passed from a caller; when set, the form starts with just that
     * single day instead of loading calendar data.
     */
    private var selectedDate: String? = null
    private var selectedLeaveType: LeaveResponse? = null
    private var employeeData: MemberProfileResponse? = null
    /**
     * Employee the leave is for; compared with the stored "user_emp_id" to decide whether the
     * details card is shown and whether employee_id is posted.
     */
    private var employeeID: Int? = null
    /**
     * Value of the stored "is_single_leave_enabled" flag; 0 allows more than one date item, while
     * 1 hides Add New and keeps at most one auto-filled absent day.
     */
    private var isSingleLeaveEnabled = 0

    /**
     * Handles the document picker result: on OK it names, copies and size-checks the chosen file;
     * on cancel it shows the add-proof button again, since showFileChooser hid it before
     * launching.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                binding.tvFileErrorMessage.visibility = View.GONE
                binding.btnAddProof.visibility = View.GONE
                val data: Intent? = result.data
                // A RESULT_OK result is expected to carry the picked document's URI in its intent
                // data.
                val uri = data!!.data
                try {
                    var fileName: String? = null
                    // Only content URIs are queried for a display name; for other schemes fileName
                    // stays null and the cached copy is named "null", since null.toString() gives
                    // that text.
                    if (uri.toString().startsWith("content://")) {
                        val cursor: Cursor? =
                            context?.contentResolver?.query(uri!!, null, null, null, null)
                        try {
                            if (cursor != null && cursor.moveToFirst()) {
                                fileName =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } finally {
                            // The cursor is closed in finally so it is released even when reading
                            // the name throws.
                            cursor!!.close()
                        }
                    }

                    val cacheDirPath = context?.cacheDir.toString()
                    // Only the last path segment of the display name is kept, so a name such as
                    // "a/b/proof.pdf" becomes cacheDir/proof.pdf.
                    val target = File(cacheDirPath, File(fileName.toString()).name)
                    // Canonical paths resolve any ".." or links; a target that does not end up
                    // directly under the cache directory aborts the copy through the catch block
                    // below.
                    if (!target.canonicalPath.startsWith(File(cacheDirPath).canonicalPath + File.separator)) {
                        throw IOException("Invalid file name")
                    }
                    file = target
                    binding.tvFilename.text = fileName
                    val input =
                        context?.contentResolver?.openInputStream(uri!!)
                    // The stream copy closes the input itself and rethrows on failure, which lands
                    // in the catch below and clears file.
                    copyInputStreamToFile(input!!, file!!)
                    // Encodes the whole cached file to Base64 just to log it, so a large file
                    // costs a full extra read.
                    CommonUtils.Log("FILE:  ", getStringFile(file!!))

                    if (file != null) {
                        // 2L * 1024 * 1024 = 2,097,152 bytes; a file one byte larger is rejected
                        // and file is reset to null, though the copy stays in the cache.
                        if (file!!.length() > 2L * 1024 * 1024) {
                            binding.tvFileErrorMessage.text = getString(R.string.file_too_large)
                            binding.tvFileErrorMessage.visibility = View.VISIBLE
                            file = null
                        } else
                            binding.llChooseFile.visibility = View.VISIBLE
                    }

                } catch (e: Exception) {
                    // Any failure in naming, copying or checking leaves no file selected and shows
                    // the open error instead.
                    file = null
                    binding.tvFileErrorMessage.text = getString(R.string.file_open_error)
                    binding.tvFileErrorMessage.visibility = View.VISIBLE
                    e.printStackTrace()
                }
            } else {
                binding.btnAddProof.visibility = View.VISIBLE
            }
        }

    /**
     * Order matters here: setAdapter must run before any seeding, because the seeding paths call
     * the lateinit applyLeaveAdapter.
     */
    override fun init() {
        isSingleLeaveEnabled =
            MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "is_single_leave_enabled"
            )
        binding.tvHeading.text =
            selectedLeaveType?.LEAVETYPENAME
        // Balance text shows the formatted remaining balance only when the leave type's ISVISIBLE
        // is 1; otherwise the visibility-disabled string is used.
        val string =
            if (selectedLeaveType != null && selectedLeaveType!!.ISVISIBLE == 1)
                Constants.formatter.format(selectedLeaveType?.NETREMAININGBALANCE)
            else
                context?.getString(R.string.visiblity_disabled)
        binding.tvAvailableBalance.text = context?.getString(R.string.available_balance, string)

        if (isSingleLeaveEnabled == 0) {
            binding.btnAddNew.visibility = View.VISIBLE
        } else {
            binding.btnAddNew.visibility = View.GONE
        }

        // For disbustmentType 5 with occationalyType 1 the Add New button is hidden even when
        // multiple items would otherwise be allowed.
        if (selectedLeaveType != null && selectedLeaveType?.disbustmentType != null && selectedLeaveType?.disbustmentType == 5 && selectedLeaveType?.occationalyType == 1) {
            binding.btnAddNew.visibility = View.GONE
        }


        // Bundle.getInt yields 0 when the key is absent, so employeeID is null only when the
        // fragment had no arguments at all; any id other than the stored user id shows the
        // employee card.
        if (employeeID == null || employeeID != MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "user_emp_id"
            )
        ) {
            binding.llEmployeeDetails.visibility = View.VISIBLE
            val drawable = CommonUtils.getDrawableFromText(
                binding.root.context,
                employeeData?.employeeName,
                employeeData?.EMPLOYEEID
            )
            CommonUtils.load(
                binding.employeeView.ivMemberImage,
                employeeData?.profileSrc,
                drawable,
                drawable
            )
            binding.employeeView.tvName.text = employeeData?.employeeName
            // String templates print "null" for missing fields, so an absent code shows as
            // "(null)".
            binding.employeeView.tvEmployeeCode.text = "(${employeeData?.employeeCode})"
            binding.employeeView.tvDesignation.text =
                "${employeeData?.designation} | ${employeeData?.department}"
        } else {
            binding.llEmployeeDetails.visibility = View.GONE
        }

        setAdapter()

        // Seeding rules: a passed date always gives one fixed item; the user's own request either
        // gets one empty auto item or, for other leave types, the current month's calendar; a
        // request for someone else falls back to the redirected-date path.
        if (selectedDate == null) {
            if (employeeID != null && employeeID == MySharedPrefrences.getIntegerKey(
                    binding.root.context,
                    "user_emp_id"
                )
            ) {
                if (selectedLeaveType?.disbustmentType == 5 && selectedLeaveType?.occationalyType == 1) {
                    // This item carries no dates; it is only flagged auto and selected for the
                    // adapter to handle.
                    listApplyLeave.add(
                        ApplyLeaveRequestItem().apply {
                            auto = true
                            isSelected = true
                        }
                    )
                    selectedLeaveType?.let { applyLeaveAdapter.setSelectedLeaveType(it) }
                    applyLeaveAdapter.notifyItemRangeChanged(0, listApplyLeave.size)
                } else {
                    // The month is taken in the stored timezone, so near midnight it can differ
                    // from the device's local month.
                    val calendar = Calendar.getInstance(
                        TimeZone.getTimeZone(
                            MySharedPrefrences.getStringKey(
                                binding.root.context,
                                "timezone"
                            )
                        )
                    )
                    // Calendar.MONTH is zero-based, so the +1 gives 1 to 12 as getMonthDetail
                    // expects.
                    getCalenderData(
                        getMonthDetail(
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.YEAR)
                        )
                    )
                }
            } else {
                setRedirectedData()
            }
        } else {
            setRedirectedData()
        }

        // Reasons are requested on every init; the observer appends to reasons, so the list grows
        // if results arrive more than once.
        getLeaveReasons()
    }

    /**
     * Seeds the form with one item spanning only selectedDate and hides Add New, so a redirected
     * request is limited to that day.
     */
    private fun setRedirectedData() {
        // Converts, for example, "2024-03-05" into "05 Mar 24, Tue", the display format the
        // adapter items use everywhere.
        val date =
            CommonUtils.convertDateString(selectedDate, "yyyy-MM-dd", "dd MMM yy, EEE")
        val requestDate = ApplyLeaveRequestItem(
            date,
            date,
            "0"
        ).apply {
            // previousSelectedDate holds the same day as "start - end", for example "05 Mar 24,
            // Tue - 05 Mar 24, Tue".
            previousSelectedDate =
                String.format(
                    Locale.getDefault(),
                    "%s - %s",
                    date,
                    date
                )
            auto = true
            isSelected = true
        }

        listApplyLeave.add(requestDate)

        // The adapter receives the leave type after the item is added, so it is set before the
        // rows are rebound.
        selectedLeaveType?.let { applyLeaveAdapter.setSelectedLeaveType(it) }

        applyLeaveAdapter.notifyItemRangeChanged(0, listApplyLeave.size)

        binding.btnAddNew.visibility = View.GONE
    }


    /**
     * Passes the given item list to the view model's members-on-leave request.
     */
    private fun getMembersOnLeave(listApplyLeave: MutableList<ApplyLeaveRequestItem>) {
        viewModel.getMembersOnLeave(listApplyLeave)
    }

    /**
     * Creates both adapters: the date list, whose callbacks refresh members on leave and re-run
     * validation, and the reason dropdown backed by reasons.
     */
    private fun setAdapter() {
        applyLeaveAdapter =
            ApplyLeaveListNewAdapter(
                binding.root.context,
                listApplyLeave,
                object : OnItemClick {
                    // data is expected to be the adapter's current item list, cast without a check
                    // to a mutable item list.
                    override fun onClick(view: View?, pos: Int, data: Any?) {
                        when {
                            view?.id == R.id.btnDelete -> {
                                // The item is removed first, so the members-on-leave request is
                                // made with the list the adapter passes in after the deletion.
                                applyLeaveAdapter.removeItem(pos)
                                viewModel.getMembersOnLeave(data as MutableList<ApplyLeaveRequestItem>)
                            }

                            view?.id == R.id.tvStartDate || view?.id == R.id.tvEndDate -> {
                                viewModel.getMembersOnLeave(data as MutableList<ApplyLeaveRequestItem>)
                            }
                        }

                        // Posted 500 ms later on the main thread, after this click has been
                        // handled, for any clicked view including ones not matched above.
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The proof check runs only when the adapter's own validation passes;
                            // its boolean result is not used here.
                            if (applyLeaveAdapter.checkValidation()) {
                                checkProofFile(applyLeaveAdapter.getSelectedItems())
                            }
                        }, 500)
                    }
                })

        binding.rvLeaves.adapter = applyLeaveAdapter

        reasonsAdapter = ArrayAdapter(
            binding.root.context,
            android.R.layout.simple_spinner_dropdown_item,
            reasons
        )
        binding.spReason.setAdapter(reasonsAdapter)
        // The last dropdown entry switches to a free-text reason; any other choice hides that
        // field but copies the chosen text into it, so submit reads etReason in both cases.
        binding.spReason.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                if (position == reasons.lastIndex) {
                    binding.etReason.visibility = View.VISIBLE
                    binding.etReason.editText?.setText(null)
                } else {
                    binding.etReason.visibility = View.GONE
                    binding.etReason.editText?.setText(reasons[position])
                }
            }
    }

    override fun setListener() {
        // Submit and add-proof use ViewUtils with a 1000 ms argument, while the other views use
        // plain click listeners; all route to onClick below.
        binding.ivClose.setOnClickListener(this@ApplyLeaveFragment)
        ViewUtils.setOnClickListener(binding.btnAddProof, this@ApplyLeaveFragment, 1000)
        ViewUtils.setOnClickListener(binding.btnSubmit, this@ApplyLeaveFragment, 1000)
        binding.btnCancel.setOnClickListener(this@ApplyLeaveFragment)
        binding.btnAddNew.setOnClickListener(this@ApplyLeaveFragment)
        binding.tvMembersOnLeave.setOnClickListener(this@ApplyLeaveFragment)


        // Observers use the fragment itself as lifecycle owner, not the view lifecycle.
        viewModel.listMemberOnLeave.observe(this) { members ->
            lifecycleScope.launch {
                listMembersData = members
            }
        }


        // A successful post records a "leave" recent action on the application and shows the
        // server message in an alert built by showAlertWithFinish.
        viewModel.postLeaveData.observe(this) {
            (context?.applicationContext as BaseApplication).addRecentAction(
                RecentActionsItem(
                    getString(R.string.leave),
                    "leave"
                )
            )
            CommonUtils.showAlertWithFinish(
                binding.root.context,
                getString(R.string.request_status),
                it?.message
            )
        }


        // Hiding the progress is delayed 500 ms; showing it happens at once.
        viewModel.isLoading.observe(this) {
            if (it) {
                showProgress()
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    hideProgress()
                }, 500)
            }
        }

        // After the common error handling, the view model's errorType decides the screen's
        // recovery step.
        viewModel.error.observe(this) {
            it?.let {
                handleError(it)
                when (viewModel.errorType) {
                    // Failed calendar loading falls back to a single item for today, the same seed
                    // used when the calendar has no data.
                    ApplyLeaveViewModel.ErrorType.CALENDER_DATA -> {
                        val date = CommonUtils.getCurrentDateTime("dd MMM yy, EEE")
                        val requestDate = ApplyLeaveRequestItem(
                            date,
                            date,
                            "0"
                        ).apply {
                            previousSelectedDate =
                                String.format(
                                    Locale.getDefault(),
                                    "%s - %s",
                                    date,
                                    date
                                )
                            auto = true
                            isSelected = true
                        }

                        listApplyLeave.add(requestDate)
                        selectedLeaveType?.let { applyLeaveAdapter.setSelectedLeaveType(it) }
                        // The notify is posted to the UI thread through the activity; if the
                        // activity is gone, the item is added but no notify is sent.
                        activity?.runOnUiThread {
                            applyLeaveAdapter.notifyItemRangeChanged(0, listApplyLeave.size)
                        }
                        Unit
                    }

                    ApplyLeaveViewModel.ErrorType.POST_LEAVE -> {
                        // Restores the submit button that onClick made invisible before posting.
                        binding.btnSubmit.visibility = View.VISIBLE
                    }

                    // When reasons fail to load, the dropdown is hidden and the free-text field is
                    // shown instead.
                    ApplyLeaveViewModel.ErrorType.REASONS -> {
                        binding.tiReason.visibility = View.GONE
                        binding.etReason.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        }

        viewModel.calenderData.observe(this) {
            handleResults(it?.data)
        }

        viewModel.reasonsData.observe(this) {
            // Runs of newline characters are removed from each reason, and a null REASON becomes
            // an empty string.
            var reasons = it.data?.map { innerIt ->
                innerIt.REASON?.replace("\\n+".toRegex(), "") ?: ""
            } ?: arrayListOf()
            if (reasons.isNotEmpty()) {
                this.reasons.addAll(reasons)
                // The leave type name is inserted before the last fetched reason, so
                // ["A","B","Other"] becomes ["A","B",name,"Other"] and "Other" keeps the free-text
                // position.
                this.reasons.add(this.reasons.lastIndex, selectedLeaveType?.LEAVETYPENAME ?: "")
                reasonsAdapter.notifyDataSetChanged()
            }
            // Also covers the case where nothing was fetched and nothing was added before.
            if (this.reasons.isEmpty()) {
                binding.tiReason.visibility = View.GONE
                binding.etReason.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The base class handles the click first; then the view id chooses the action.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when {
            // The close icon drops the picked file and restores the add-proof button; the cached
            // copy is not deleted.
            view.id == binding.ivClose.id -> {
                file = null
                binding.llChooseFile.visibility = View.GONE
                binding.tvFileErrorMessage.visibility = View.GONE
                binding.btnAddProof.visibility = View.VISIBLE
            }

            view.id == binding.btnAddNew.id -> {
                applyLeaveAdapter.addItem()
            }

            view.id == binding.btnAddProof.id -> {
                showFileChooser()
            }

            view.id == binding.tvMembersOnLeave.id -> {
                showInsightsPopup()
            }

            view.id == binding.btnSubmit.id -> {
                // INVISIBLE keeps the layout space and stops further taps; the button returns on
                // validation failure or on a POST_LEAVE error.
                binding.btnSubmit.visibility = View.INVISIBLE
                if (checkValidation()) {
                    CommonUtils.Log("Submit button clicked", "Data submitted successfully")
                    postLeaveRequest()
                } else {
                    binding.btnSubmit.visibility = View.VISIBLE
                }
            }

            view.id == binding.btnCancel.id -> {
                activity?.onBackPressed()
            }

        }
    }

    /**
     * Runs every check instead of stopping at the first failure, so all field errors are shown
     * together; status ends true only when all pass.
     */
    private fun checkValidation(): Boolean {
        var status: Boolean = applyLeaveAdapter.checkValidation()
        // Proof is required when the selected days reach the leave type's proof threshold.
        val isProofRequired = checkProofFile(applyLeaveAdapter.getSelectedItems())

        // The size is re-checked here too, using the same 2 MiB limit as the picker.
        if (file != null) {
            if (file!!.length() > 2L * 1024 * 1024) {
                binding.tvFileErrorMessage.text = getString(R.string.file_too_large)
                binding.tvFileErrorMessage.visibility = View.VISIBLE
                status = false
            }
        } else {
            if (isProofRequired) {
                binding.tvFileErrorMessage.text = getString(R.string.please_select_a_file)
                binding.tvFileErrorMessage.visibility = View.VISIBLE
                status = false
            }
        }

        // The dropdown counts as empty when its trimmed text is empty; the scroll view then moves
        // to show the reason field.
        if (binding.tiReason.visibility == View.VISIBLE) {
            if (binding.spReason.text?.trim()?.isEmpty() == true) {
                binding.tiReason.error = getString(
                    R.string.please_select_dynamic, getString(
                        R.string.reason
                    )
                )
                binding.nsvDataView.smoothScrollTo(binding.tiReason)
                status = false
            }
        }
        if (binding.etReason.visibility == View.VISIBLE) {
            if (binding.etReason.editText?.text?.trim()?.isEmpty() == true) {
                binding.etReason.error = getString(R.string.please_enter_reason)
                status = false
            }
        }

        // An empty selection also shows a toast and fails the check, even if everything else
        // passed.
        if (applyLeaveAdapter.getSelectedItems().isEmpty()) {
            showToast(getString(R.string.no_dates_selected))
            status = false
            return status
        }

        return status
    }

    /**
     * Returns true when the summed dayDiff of the items reaches PROOF_REQ_DAYS and the leave type
     * requires proof; a null dayDiff counts as 0.
     */
    private fun checkProofFile(list: List<ApplyLeaveRequestItem>): Boolean {
        // Example: items with dayDiff 2, null and 1 sum to 3; with PROOF_REQ_DAYS 3 and
        // ISANYPROOFREQURIED 1 the helper is asked whether 3 >= 3.
        val sum = list.map { it.dayDiff }.sumOf { it ?: 0 }
        if (CommonUtils.isGreaterThanOrEqual(
                sum,
                selectedLeaveType?.PROOF_REQ_DAYS
            ) == true && selectedLeaveType?.ISANYPROOFREQURIED == 1
        ) {
            return true
        }

        return false
    }

    /**
     * Builds the members-on-leave sheet from listMembersData as it is now; a new sheet is built
     * only when none exists or the last one is not showing, so repeated taps do not stack sheets.
     */
    private fun showInsightsPopup() {
        if (insightsSheet == null || insightsSheet?.isShowing == false) {
            // The sheet's own binding shadows the fragment's binding inside this block.
            insightsSheet = BottomSheetDialog(requireContext(), R.style.DialogSlideAnim)
            val binding = InsightsBottomsheetBinding.inflate(layoutInflater)
            insightsSheet?.setContentView(binding.root)
            // On show, the sheet's design_bottom_sheet view is given full height.
            insightsSheet?.setOnShowListener {
                val sheet =
                    (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                if (sheet != null) {
                    CommonUtils.setupFullHeight(sheet)
                }
            }

            binding.llMembers.tvLabel.text = getString(R.string.members_on_leave)
            // Before any result arrives listMembersData is null, and the count reads "null".
            binding.llMembers.tvCount.text = listMembersData?.size.toString()

            binding.rvMembers.adapter = MembersOnLeaveAdapter(requireContext(), listMembersData)
            // The list shows only for a size above 0; the placeholder shows for a size of 0 or
            // less, as the helpers judge a null size.
            binding.rvMembers.visibility =
                if (CommonUtils.isGreaterThan(listMembersData?.size, 0) == true)
                    View.VISIBLE
                else
                    View.GONE
            binding.llPlaceholder.visibility =
                if (CommonUtils.isLessThanOrEqual(
                        listMembersData?.size,
                        0
                    ) == true
                ) View.VISIBLE else View.GONE

            binding.ivClose.setOnClickListener {
                insightsSheet?.dismiss()
            }

            if (insightsSheet?.isShowing == false)
                insightsSheet?.show()
        }
    }

    /**
     * Reads the leave type, the preselected date, the employee id and the employee profile from
     * the arguments before the view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read as a Parcelable from ARG_LEAVE_TYPE, the same key newInstance fills with a
            // String.
            selectedLeaveType = it.getParcelable(ARG_LEAVE_TYPE)
            selectedDate = it.getString("api_date")
            employeeID = it.getInt("user_emp_id")
            employeeData = it.getParcelable("data")
            CommonUtils.Log(
                "SelectedDate",
                selectedDate.toString()
            )
        }
    }

    lateinit var binding: FragmentApplyLeaveFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once; after the view is destroyed and recreated, the same binding and its
        // views are returned again.
        if (!this@ApplyLeaveFragment::binding.isInitialized) {
            binding = FragmentApplyLeaveFragmentBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    /**
     * Reads the file in 10 KiB chunks through a Base64 encoder into memory and returns the encoded
     * text, or an empty string if opening or reading fails.
     */
    private fun getStringFile(f: File): String {
        var inputStream: InputStream? = null
        var encodedString = ""
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240)
            var bytesRead: Int
            val output = ByteArrayOutputStream()
            val output64: Base64OutputStream =
                Base64OutputStream(output, Base64.DEFAULT)
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output64.write(buffer, 0, bytesRead)
            }
            // Closing the Base64 stream flushes the last partial group and padding, so the output
            // is read only after this.
            output64.close()
            encodedString = output.toString()
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // The input is closed in finally whether or not encoding succeeded.
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return encodedString
    }


    /**
     * Requests the file permission with code 2 first, then opens the picker through
     * onPermissionGranted; with permission it launches a document chooser.
     */
    private fun showFileChooser() {
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.filePermission, 2)
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
                "image/*",
                "application/pdf"
            )
        )

        try {
            // The error and add-proof button are hidden before launch; the result callback shows
            // the button again on cancel.
            binding.tvFileErrorMessage.visibility = View.GONE
            binding.btnAddProof.visibility = View.GONE
            fileChooserLauncher.launch(
                Intent.createChooser(
                    intent,
                    getString(R.string.please_select_a_file)
                )
            )
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        // Code 2 matches the request made in showFileChooser, so a grant goes straight back into
        // the picker.
        if (requestCode == 2) {
            showFileChooser()
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        if (requestCode == 2) {
            // On denial, offers Cancel or a Settings button that opens the app settings through
            // CommonUtils.openSettings.
            CommonUtils.showAlertWithAction(
                binding.root.context,
                null,
                getString(R.string.file_permisson_denied),
                { dialog1, _ -> dialog1.dismiss() },
                { dialog, _ ->
                    dialog.dismiss()
                    CommonUtils.openSettings(context)
                },
                getString(R.string.cancel), getString(R.string.settings)
            )
        }
    }


    /**
     * Copies the stream into the file with a 1 KiB buffer; the input is always closed, and the
     * output is closed both on success and on error.
     */
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var length: Int
            // The loop stops when read returns 0 or -1.
            while (inputStream.read(buffer).also { length = it } > 0) {
                out.write(buffer, 0, length)
            }
            out.close()
            // Setting out to null after a successful close means the catch block never closes it
            // twice.
            out = null
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                out?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
            // Rethrown after cleanup so the picker callback's catch shows the open error.
            throw e
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    private val REQUEST_CODE = 1000

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Handles results for code 1000: any denied entry shows a finishing alert and stops;
            // otherwise the chooser opens, which also happens when grantResults is empty.
            REQUEST_CODE -> {
                for (grantResult in grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        CommonUtils.showAlertWithFinish(
                            requireContext(),
                            null,
                            getString(R.string.file_permisson_denied)
                        )
                        return
                    }
                }
                showFileChooser()
            }
        }
    }

    /**
     * Builds the multipart form from the selected adapter items, the reason text and the optional
     * file, then hands it to the view model.
     */
    private fun postLeaveRequest() {
        val groups = applyLeaveAdapter.getSelectedItems()

        val bodies = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("leave_type", selectedLeaveType?.LEAVEID.toString())
            .addFormDataPart("reasons", binding.etReason.editText?.text.toString().trim())

        // Each selected item adds one from_date, to_date and is_half_day part, in list order, so
        // the form carries repeated keys.
        groups.forEachIndexed { index, requestDate ->
            bodies.addFormDataPart(
                "from_date",
                CommonUtils.convertDateString(requestDate.STARTDATE, "dd MMM yy, EEE", "yyyy-MM-dd")!!
            )
                .addFormDataPart(
                    "to_date",
                    CommonUtils.convertDateString(requestDate.ENDDATE, "dd MMM yy, EEE", "yyyy-MM-dd")!!
                )
                .addFormDataPart(
                    "is_half_day",
                    requestDate.ISHALFDAY!!
                )
        }

        bodies.addFormDataPart(
            "SOURCE", "android"
        )

        if (file != null)
            bodies.addFormDataPart(
                "documents_required",
                file!!.name,
                file!!.asRequestBody("image/*".toMediaTypeOrNull())
            )

        // employee_id is sent only when the leave is for someone other than the stored user, using
        // the same test as init.
        if (employeeID == null || employeeID != MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "user_emp_id"
            )
        ) {
            bodies.addFormDataPart(
                "employee_id", employeeID.toString()
            )
        }

        // Both the target employee id and the stored user id are passed alongside the built body.
        viewModel.postLeaveRequest(
            employeeID, MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "user_emp_id"
            ), bodies.build()
        )
    }


    /**
     * Returns the first and last day of a month as yyyy-MM-dd strings; month is 1-based, for
     * example (2, 2024) gives "2024-02-01" and "2024-02-29".
     */
    private fun getMonthDetail(month: Int, year: Int): Pair<String, String> {
        val cal = Calendar.getInstance()

        // Calendar months are zero-based, hence month - 1; the calendar uses the device default
        // timezone.
        cal.set(year, month - 1, 1)
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
        val firstDate = cal.time // get date of 1st day

        // getActualMaximum gives the true month length, so leap years and 30-day months are
        // handled.
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val lastDate = cal.time   // get date of last day

        // Locale.ENGLISH keeps digits and formatting independent of the device language.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        val firstF = dateFormat.format(firstDate)
        val lastF = dateFormat.format(lastDate)

        CommonUtils.Log("DateFirstLast", "$firstF $lastF")

        return Pair.create(
            firstF,
            lastF
        )
    }

    /**
     * Requests calendar data for the stored user id between the pair's two dates; a null pair
     * sends null dates.
     */
    private fun getCalenderData(dates: Pair<String, String>?) {
        val calenderRequestPojo = CalenderRequestPojo(
            MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id"),
            dates?.first,
            dates?.second
        )
        viewModel.getCalenderData(calenderRequestPojo)
    }

    /**
     * Seeds the date list from the calendar response: absent past days since the joining date
     * become single-day items; otherwise one item for today is added.
     */
    private fun handleResults(response: TeamAttendanceBaseResponse?) {
        val apiResponse: TeamAttendanceBaseResponse? = response


        if (apiResponse != null && apiResponse?.employeeCalanderData != null) {

            // Absent-day items are seeded only when the calendar list is not empty and the
            // single-leave flag read in init is 0; otherwise the else branch adds today.
            if (apiResponse.employeeCalanderData?.isNotEmpty() as Boolean && isSingleLeaveEnabled == 0) {
                // Only the first employee's calendar map is used.
                val calendar_data = apiResponse.employeeCalanderData!![0].calendar_data
                CommonUtils.Log(
                    TAG,
                    calendar_data.toString()
                )
                val dateViewModelList = mutableListOf<AttendanceViewResponse>()

                val calendar = Calendar.getInstance(
                    TimeZone.getTimeZone(
                        MySharedPrefrences.getStringKey(
                            binding.root.context,
                            "timezone"
                        )
                    )
                )

                // A missing stored "doj" leaves doj null, which disables the joining-date limit
                // below.
                val doj = MySharedPrefrences.getStringKey(binding.root.context, "doj")?.let {
                    CommonUtils.toDate(
                        it,
                        "yyyy-MM-dd"
                    )
                }

                calendar_data?.forEach {
                    // Each entry's value is taken from the map by its own key, then stamped with
                    // that key as start and its parsed date.
                    val attendance = calendar_data[it.key] as AttendanceViewResponse

                    attendance.start = it.key
                    attendance.date =
                        CommonUtils.parseDate(attendance.start, "yyyy-MM-dd")

                    // A day qualifies when it is before now in the stored timezone, not before the
                    // joining date, marked absent, and at least one of the listed attendance
                    // fields is null.
                    if (attendance.date != null && attendance.date!!.before(calendar.time) && (doj == null || !attendance.date!!.before(
                            doj
                        )) && attendance.isAbsent == true && (
                                attendance.attendance == null
                                        || attendance.on_duty == null
                                        || attendance.wfh == null
                                        || attendance.attendance_regularisation == null
                                        || attendance.leave == null
                                        || attendance.first_half_leave == null
                                        || attendance.second_half_leave == null
                                        || attendance.restricted_holiday == null
                                )
                    ) {
                        dateViewModelList.add(attendance)
                    }

                }

                CommonUtils.Log(
                    TAG,
                    dateViewModelList.toString()
                )
                var leaveList =
                    dateViewModelList.map { it.start }.toMutableList()

                // The flag is read again here; when it is 1 the loop keeps only the first
                // qualifying day.
                val singleLeaveEnabled =
                    MySharedPrefrences.getIntegerKey(
                        binding.root.context,
                        "is_single_leave_enabled"
                    )

                if (leaveList.isNotEmpty()) {
                    for (i in leaveList) {
                        // Turns each yyyy-MM-dd key into a one-day item in display format, flagged
                        // auto and selected.
                        val date = CommonUtils.convertDateString(i, "yyyy-MM-dd", "dd MMM yy, EEE")
                        val requestDate = ApplyLeaveRequestItem(
                            date,
                            date,
                            "0"
                        ).apply {
                            previousSelectedDate =
                                String.format(
                                    Locale.getDefault(),
                                    "%s - %s",
                                    date,
                                    date
                                )
                            auto = true
                            isSelected = true
                        }
                        listApplyLeave.add(requestDate)
                        if (singleLeaveEnabled == 1) {
                            break
                        }
                    }
                    // Sorts the whole list by parsed start date; an item without a start date
                    // compares as equal.
                    listApplyLeave.sortWith { item1: ApplyLeaveRequestItem, item2: ApplyLeaveRequestItem ->
                        item1.STARTDATE?.let { CommonUtils.toDate(it, "dd MMM yy, EEE") }
                            ?.compareTo(item2.STARTDATE?.let { CommonUtils.toDate(it, "dd MMM yy, EEE") })
                            ?: 0
                    }
                    // Members on leave are requested only in this branch, where real absent days
                    // were found.
                    getMembersOnLeave(listApplyLeave)
                } else {
                    // No qualifying absent day: a single item for today is added instead.
                    val date = CommonUtils.getCurrentDateTime("dd MMM yy, EEE")
                    val requestDate = ApplyLeaveRequestItem(
                        date,
                        date,
                        "0"
                    ).apply {
                        previousSelectedDate =
                            String.format(
                                Locale.getDefault(),
                                "%s - %s",
                                date,
                                date
                            )
                        auto = true
                        isSelected = true
                    }
                    listApplyLeave.add(requestDate)
                }

            } else {
                val date = CommonUtils.getCurrentDateTime("dd MMM yy, EEE")
                val requestDate = ApplyLeaveRequestItem(
                    date,
                    date,
                    "0"
                ).apply {
                    previousSelectedDate =
                        String.format(
                            Locale.getDefault(),
                            "%s - %s",
                            date,
                            date
                        )
                    auto = true
                    isSelected = true
                }
                listApplyLeave.add(requestDate)
            }
        } else {
            val date = CommonUtils.getCurrentDateTime("dd MMM yy, EEE")
            val requestDate = ApplyLeaveRequestItem(
                date,
                date,
                "0"
            ).apply {
                previousSelectedDate =
                    String.format(
                        Locale.getDefault(),
                        "%s - %s",
                        date,
                        date
                    )
                auto = true
                isSelected = true
            }
            listApplyLeave.add(requestDate)
        }

        // Every branch above ends here, so the adapter gets the leave type and rebinds all rows
        // once.
        selectedLeaveType?.let { applyLeaveAdapter.setSelectedLeaveType(it) }

        applyLeaveAdapter.notifyItemRangeChanged(0, listApplyLeave.size)

        // The proof check runs on the seeded list; its result is not used here.
        checkProofFile(listApplyLeave)
    }

    /**
     * Asks the view model for the reasons that the reasonsData observer loads into the dropdown.
     */
    private fun getLeaveReasons() {
        viewModel.getLeaveReasons()
    }

    /**
     * Scrolls this NestedScrollView so that view's top edge comes into view, even when the view is
     * nested inside other layouts.
     */
    fun NestedScrollView.smoothScrollTo(view: View) {
        // The offset starts at the view's top within its parent and adds each ancestor's top, for
        // example 40 + 300 = 340 for a view inside a layout placed 300 px down.
        var offset = view.top
        var parent = view.parent
        var i = 0
        // At most 10 ancestor levels are walked; the loop stops early once the scroll view itself
        // is reached.
        while (i < 10) {
            // Each parent is cast to View for the comparison.
            if (parent as View == this) {
                break
            } else {
                offset += parent.top
                parent = parent.getParent()
            }
            i++
        }

        // Scrolls only vertically, to the summed offset.
        smoothScrollTo(0, offset)
    }
}
