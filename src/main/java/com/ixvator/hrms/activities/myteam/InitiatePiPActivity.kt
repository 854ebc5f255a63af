/*
 * Shows a form for starting a performance improvement plan for one employee, or for extending an
 * existing plan when a "pip_id" extra is passed, and sends it through ScheduleOnetoOneViewModel.
 * onCreate runs setToolBar, init and setListeners in that order. init fills the employee header,
 * builds the dropdowns and the review-date list, and in extend mode fills the form from the
 * server. The user's choices go into the shared pipRequest and into the bound views. On submit the
 * chip IDs and review rows are copied, checkValidation runs, and postPipRequest picks the create
 * or the extend call; observers on the view model show progress, errors, HR suggestions and the
 * result.
 */
package com.ixvator.hrms.activities.myteam

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.myTeam.PipDataItem
import com.ixvator.base.pojo.myTeam.PipRequest
import com.ixvator.base.pojo.myTeam.PipSubUserListItem
import com.ixvator.base.pojo.myTeam.ReviewOnItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.myTeam.PipHrAdapter
import com.ixvator.hrms.adapters.myTeam.PipReviewOnDatesAdapter
import com.ixvator.hrms.databinding.ActivityInitiatePiPactivityBinding
import com.ixvator.hrms.viewmodels.ScheduleOnetoOneViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InitiatePiPActivity : BaseActivity() {

    private lateinit var binding: ActivityInitiatePiPactivityBinding

    /**
     * Built on first use and stored in this activity's viewModelStore, so every observer below
     * uses the same instance.
     */
    private val viewModel: ScheduleOnetoOneViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application)
        )
            .get(ScheduleOnetoOneViewModel::class.java)
    }

    /**
     * Holds the reason, the dates and the other remarks as the user picks them; postPipRequest
     * copies these fields into a new PipRequest instead of sending this one.
     */
    var pipRequest: PipRequest = PipRequest()
    /**
     * The "what" code of the delayed Handler message that reloads the HR list, so that
     * removeMessages can cancel a pending reload.
     */
    private val TRIGGER_AUTO_COMPLETE = 100
    /**
     * Pause in milliseconds after the last keystroke in the notify field before the HR list is
     * reloaded.
     */
    private val AUTO_COMPLETE_DELAY: Long = 1000
    private var subUsersList: MutableList<PipSubUserListItem> = mutableListOf()
    private var assigneeArrayAdapter: PipHrAdapter? = null
    /**
     * Copied from the chip field on each submit, so checkValidation sees the chips that are
     * selected at that moment.
     */
    private var notifyEmpIDs: List<Int?> = mutableListOf()
    private var adapter: PipReviewOnDatesAdapter? = null
    /**
     * Kept so that showDatePicker can refuse to open a second picker while one is visible.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Filled from R.array.pip_reasons in setAdapter; reason codes are this list's positions plus
     * one.
     */
    var pipReasons: MutableList<String>? = null

    private var queryTextChangedJob: Job? = null

    /**
     * -1 means the "user_emp_id" extra was missing, and then the employee header is not filled.
     */
    private var employeeID: Int = -1
    /**
     * -1 puts the screen in create mode; any other value is the plan being extended and switches
     * on extend mode across the activity.
     */
    private var extendedPipId: Int = -1

    /**
     * Employee IDs taken from an extended plan's NOTIFYEMPIDs; the sub-user observer adds a chip
     * for each listed HR user it finds.
     */
    private var hrIds = mutableListOf<Int>()

    /**
     * Starts with one blank row, so the review-date list first shows a single empty entry to fill
     * in.
     */
    private var reviewOnDates = mutableListOf(ReviewOnItem())

    private var extendedPipData: List<PipDataItem> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInitiatePiPactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // Both extras default to -1, which is the same sentinel the rest of the activity checks.
        employeeID = intent.getIntExtra("user_emp_id", -1)
        extendedPipId = intent.getIntExtra("pip_id", -1)
        if (employeeID != -1) {
            // Shows the name followed by the code in parentheses, e.g. "Asha (E102)"; a null name
            // becomes an empty string, while a null code prints as "null".
            Constants.EMPLOYEES_HASH[employeeID]?.let { tribeEmployeesItem ->
                binding.commonEmployeeLayout.tvEmployeeName.setText(
                    SpannedString(SpannableStringBuilder().apply {
                        append(tribeEmployeesItem.EMPLOYEENAME ?: "")
                        append(" (${tribeEmployeesItem.EMPLOYEECODE})")
                    }))
                binding.commonEmployeeLayout.tvDesignation.setText(tribeEmployeesItem.DEPARTMENTNAME)
                // The drawable made from the name is used as both the placeholder and the fallback
                // for the profile image.
                val drawableFromText = CommonUtils.getDrawableFromText(
                    binding.root.context,
                    tribeEmployeesItem.EMPLOYEENAME
                )

                CommonUtils.load(
                    binding.commonEmployeeLayout.ivEmployeeImage,
                    tribeEmployeesItem.USERIMAGEPROFILE,
                    drawableFromText,
                    drawableFromText
                )
            }
        }
        // Starts the HR list request; the result is handled by the getSubUsersList observer that
        // setAdapter registers.
        viewModel.loadSubUsersList()
        // Must run before setRedirectPipData, because the extend-data observer needs pipReasons
        // and the review-date adapter.
        setAdapter()
        if (extendedPipId != -1) {
            setRedirectPipData()
        }

    }

    /**
     * Asks for the plan to be extended and copies its first entry into the form and into
     * pipRequest, so a submit with no changes sends the stored values back.
     */
    private fun setRedirectPipData() {
        viewModel.getExtendedPipData(extendedPipId)
        viewModel.getExtendPipDataList().observe(this) {
            val pipData = it[0]
            // Reason 5 is the "other" choice: it shows the remarks field with the saved text and
            // selects the fifth list entry. Any other reason code n selects entry n-1. Passing
            // false to setText keeps the dropdown from filtering.
            if (pipData.REASON != null && pipData.REASON!!.equals(5)) {
                binding.etOtherReasons.visibility = View.VISIBLE
                binding.etOtherReasons.editText?.setText(pipData.OTHERREMARKS)
                (binding.tiReasonToInitiatePiP.editText as AutoCompleteTextView).setText(
                    pipReasons?.get(4),
                    false
                )
            } else {
                binding.etOtherReasons.visibility = View.GONE
                (binding.tiReasonToInitiatePiP.editText as AutoCompleteTextView).setText(
                    pipData.REASON?.let { reason -> pipReasons?.get(reason - 1) },
                    false
                )
            }
            pipRequest.reason = pipData.REASON
            binding.etPerformanceImprovementPlan.editText?.setText(pipData.IMPROVEMENTPLAN)
            pipRequest.improvementPlan = pipData.IMPROVEMENTPLAN
            binding.tiStartDate.editText?.setText(pipData.STARTDATE)
            pipRequest.startDate = pipData.STARTDATE
            binding.tiEndDate.editText?.setText(pipData.ENDDATE)
            pipRequest.endDate = pipData.ENDDATE
            // NOTIFYEMPIDs is a comma-separated string, e.g. "12,34" becomes [12, 34]; a null or
            // empty value gives no IDs.
            hrIds = if (pipData.NOTIFYEMPIDs.isNullOrEmpty()) {
                mutableListOf()
            } else {
                pipData.NOTIFYEMPIDs?.split(",")?.map {
                    (it.toInt())
                }?.toMutableList()!!
            }
            // Clears the list first, so the saved intervals replace the initial blank row rather
            // than adding to it.
            adapter?.clear()
            pipData.kmOrgPipIntervals.forEach {
                // Review times come back with seconds and are shown without them, e.g. "14:30:00"
                // becomes "14:30".
                val reviewTime = CommonUtils.convertDateString(it.reviewTime, "HH:mm:ss", "HH:mm")
                adapter?.addItem(
                    ReviewOnItem(
                        it.reviewDate,
                        reviewTime,
                        it.ID
                    )
                )
            }
        }
        // Set at once; it does not wait for the data to arrive.
        binding.tvHeading.setText(getString(R.string.extend_pip))
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * The activity is the click listener for the buttons and both date fields; onClick tells them
     * apart by view ID.
     */
    override fun setListeners() {
        binding.btnCancel.setOnClickListener(this)
        binding.etStartDate.setOnClickListener(this)
        binding.etEndDate.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.btnAddReviewDates.setOnClickListener(this)

        // A finished create or extend request shows the server's message in an alert under the
        // request-status title.
        viewModel.getPostPipData().observe(this) {
            CommonUtils.showAlertWithFinish(
                binding.root.context,
                context?.getString(R.string.request_status),
                it?.message,
                -1
            )
        }
        viewModel.isLoading.observe(this) {
            if (it) showProgress() else hideProgress()
        }
        viewModel.error.observe(this) {
            if (it != null) handleError(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home acts as back, but the item is still passed to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * selectionType 0 edits the start date and 1 edits the end date. The picker opens on the date
     * already in that field, read as a UTC day, or on today if the field is empty.
     */
    private fun showDatePicker(selectionType: Int) {
        if (datePicker != null && datePicker?.isVisible == true) return
        var text =
            (if (selectionType == 0) binding.tiStartDate else binding.tiEndDate).editText?.text

        val selectedDate: Long
        selectedDate = if (!text.isNullOrEmpty()) {
            CommonUtils.getUTCDateTimeMillisFromString(text.toString(), "yyyy-MM-dd")
        } else {
            MaterialDatePicker.todayInUtcMilliseconds()

        }
        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_date_required_astrik))
            .setSelection(selectedDate)
            .build()
        datePicker?.show(supportFragmentManager, TAG)

        // The chosen UTC timestamp is formatted as yyyy-MM-dd, the same pattern that
        // checkValidation and the server fields use.
        datePicker?.addOnPositiveButtonClickListener {
            val date = CommonUtils.getFormattedDateFromTimestamp(it, "yyyy-MM-dd")
            when (selectionType) {
                0 -> {
                    pipRequest.startDate = date
                    binding.tiStartDate.editText?.setText(date)
                }
                1 -> {
                    // An end date that fails the checkDateAfter test against the start date is
                    // thrown away. The field is cleared and shows an error, so pipRequest never
                    // keeps that value.
                    if (!CommonUtils.checkDateAfter(pipRequest.startDate, date, "yyyy-MM-dd")) {
                        pipRequest.endDate = null
                        binding.tiEndDate.editText?.setText("")
                        binding.tiEndDate.error =
                            getString(R.string.end_date_cannot_be_less_than_start_date)
                    } else {
                        pipRequest.endDate = date
                        binding.tiEndDate.editText?.setText(date)
                        binding.tiEndDate.error = null
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnCancel.id -> onBackPressed()
            binding.etStartDate.id -> {
                // In extend mode the start date is fixed from the existing plan; only the end date
                // can be changed.
                if (extendedPipId == -1) showDatePicker(0)
            }
            binding.etEndDate.id -> showDatePicker(1)
            binding.btnSubmit.id -> {
                // These three values are copied before validation because checkValidation reads
                // them and not the live views.
                notifyEmpIDs = binding.tiNotifyHRs.getAllSelectedIds()
                pipRequest.otherRemarks = binding.etOtherReasons.editText?.text.toString()
                reviewOnDates = adapter!!.getData()
                if (checkValidation()) {
                    postPipRequest()
                }
            }
            binding.btnAddReviewDates.id -> {
                // Adds a blank row; checkValidation skips rows that lack a date or a time.
                adapter?.addItem(ReviewOnItem())
            }
        }
    }

    /**
     * Every rule is checked, not only up to the first failure, so each bad field gets its own
     * error in a single pass.
     */
    private fun checkValidation(): Boolean {
        var isValid = true

        if (pipRequest.endDate.isNullOrEmpty()) {
            binding.tiEndDate.error = getString(R.string.please_select_end_date)
            isValid = false
        }

        if (pipRequest.startDate.isNullOrEmpty()) {
            binding.tiStartDate.error = getString(R.string.please_select_start_date)
            isValid = false
        }

        if (binding.etPerformanceImprovementPlan.editText?.text.toString().isEmpty()) {
            binding.etPerformanceImprovementPlan.error =
                getString(R.string.please_enter_performance_improvement_plan)
            isValid = false
        }

        if (notifyEmpIDs.isEmpty()) {
            binding.tiNotifyHRs.setError(getString(R.string.please_select_at_least_one_hr))
            isValid = false
        }

        if (pipRequest.reason == null) {
            binding.tiReasonToInitiatePiP.error = getString(R.string.please_select_pip_reason)
            isValid = false
        }

        // Only the "other" reason (code 5) needs remarks; for other reasons the hidden field holds
        // the reason text, set in setAdapter.
        if (pipRequest.reason != null && pipRequest.reason == 5) {
            if (pipRequest.otherRemarks.isNullOrEmpty()) {
                binding.etOtherReasons.error = getString(R.string.please_enter_other_reason)
                isValid = false
            }
        }

        // Uses the same checkDateAfter(start, end) test as the end-date picker. On failure it also
        // clears pipRequest.endDate, so the user has to pick the end date again.
        if (!CommonUtils.checkDateAfter(
                pipRequest.startDate,
                pipRequest.endDate,
                "yyyy-MM-dd"
            )
        ) {
            pipRequest.endDate = null
            binding.tiEndDate.error = getString(R.string.end_date_cannot_be_less_than_start_date)
            isValid = false
        } else {
            binding.tiEndDate.error = null
        }



        // Only the first row is checked here; a first row with neither a date nor a time shows its
        // own message.
        if (reviewOnDates.isNotEmpty() && ((reviewOnDates[0].reviewDate.isNullOrEmpty() && reviewOnDates[0].reviewTime.isNullOrEmpty()))) {
            showToast(getString(R.string.please_select_a_review_date_and_time))
            isValid = false
        }

        val data = adapter?.getData()
        // The range check runs only when the first row has both a date and a time. Otherwise
        // control falls through to the "valid review date and time" message below and the result
        // is false, even if every earlier check passed.
        if (!data.isNullOrEmpty() && !data[0].reviewDate.isNullOrEmpty() && !data[0].reviewTime.isNullOrEmpty()) {
            data.forEach {
                // Only entries with a set review date and a set review time are range-checked
                if (!it.reviewDate.isNullOrEmpty() && !it.reviewTime.isNullOrEmpty()) {
                    // The row is rejected when checkDateAfter(reviewDate, start) or
                    // checkDateAfter(end, reviewDate) holds. This is the same helper and argument
                    // order that reject an end date before the start date.
                    if (CommonUtils.checkDateAfter(
                            it.reviewDate,
                            pipRequest.startDate,
                            "yyyy-MM-dd"
                        ) || CommonUtils.checkDateAfter(pipRequest.endDate, it.reviewDate, "yyyy-MM-dd")
                    ) {
                        showToast(getString(R.string.review_on_date_must_be_between_start_date_and_end_date))
                        isValid = false
                    }

                    if (it.reviewTime.isNullOrEmpty()) {
                        showToast("Please choose review time")
                        isValid = false
                    }
                }
            }
            // Returns the combined result of every check above, including the earlier field
            // errors.
            return isValid
        }

        showToast("Please choose valid review date and time")
        return false

    }

    /**
     * Builds the request from positional arguments: the notify IDs come again from the chip field
     * and the review rows come again from the adapter. In create mode (extendedPipId == -1) it
     * sends 1 in the eighth position and nulls for the last two; in extend mode it sends null
     * there, with extendedPipId and "2". The create case goes to postPipRequest and the extend
     * case to postExtendPipRequest.
     */
    private fun postPipRequest() {
        val data = adapter!!.getData()
        CommonUtils.Log("SUCCESS_ACHIEVED", "success")


        CommonUtils.Log(
            "PIP_REQUEST_DATA", PipRequest(
                employeeID,
                pipRequest.endDate,
                binding.etPerformanceImprovementPlan.editText?.text.toString(),
                binding.tiNotifyHRs.getAllSelectedIds(),
                pipRequest.reason,
                adapter?.getData()!!,
                pipRequest.startDate,
                if (extendedPipId == -1) 1 else null,
                pipRequest.otherRemarks,
                if (extendedPipId != -1) extendedPipId else null,
                if (extendedPipId != -1) "2" else null,
            ).toString()
        )


        if (extendedPipId == -1) viewModel.postPipRequest(
            PipRequest(
                employeeID,
                pipRequest.endDate,
                binding.etPerformanceImprovementPlan.editText?.text.toString(),
                binding.tiNotifyHRs.getAllSelectedIds(),
                pipRequest.reason,
                adapter?.getData()!!,
                pipRequest.startDate,
                if (extendedPipId == -1) 1 else null,
                pipRequest.otherRemarks,
                if (extendedPipId != -1) extendedPipId else null,
                if (extendedPipId != -1) "2" else null,
            )
        )
        else viewModel.postExtendPipRequest(
            PipRequest(
                employeeID,
                pipRequest.endDate,
                binding.etPerformanceImprovementPlan.editText?.text.toString(),
                binding.tiNotifyHRs.getAllSelectedIds(),
                pipRequest.reason,
                adapter?.getData()!!,
                pipRequest.startDate,
                if (extendedPipId == -1) 1 else null,
                pipRequest.otherRemarks,
                if (extendedPipId != -1) extendedPipId else null,
                if (extendedPipId != -1) "2" else null,
            )
        )
    }

    private fun setAdapter() {
        // The order of this string array fixes the reason codes: position i in the list is stored
        // as reason i+1.
        pipReasons = context?.resources?.getStringArray(R.array.pip_reasons)!!.toMutableList()
        val arrayAdapter = ArrayAdapter(
            binding.root.context,
            android.R.layout.simple_list_item_1,
            pipReasons!!
        )
        (binding.tiReasonToInitiatePiP.editText as AutoCompleteTextView).setAdapter(arrayAdapter)
        (binding.tiReasonToInitiatePiP.editText as AutoCompleteTextView).onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ ->
                val index = i + 1
                // E.g. picking the third entry gives i = 2 and reason 3. Only the fifth entry
                // shows the remarks field, and it starts empty; for any other choice the hidden
                // remarks field gets the reason's own text.
                if (index == 5) {
                    binding.etOtherReasons.visibility = View.VISIBLE
                    binding.etOtherReasons.editText?.setText("")
                } else {
                    binding.etOtherReasons.visibility = View.GONE
                    binding.etOtherReasons.editText?.setText(pipReasons?.get(i))
                }

                pipRequest.reason = index
                CommonUtils.hideKeyBoard(binding.root.context)
            }

        // Shares the reviewOnDates list as its starting data; a row's delete button removes that
        // row.
        adapter = PipReviewOnDatesAdapter(binding.root.context, reviewOnDates,
            object : OnItemClick {
                override fun onClick(view: View?, position: Int, obj: Any?) {
                    when (view?.id) {
                        R.id.btnDelete -> {
                            adapter?.removeItem(position)
                        }
                    }
                }
            })
        binding.rvDates.adapter = adapter


        // Reloads the HR list once typing in the notify field has paused
        val handler = Handler(Looper.getMainLooper()) {
            when (it.what) {
                TRIGGER_AUTO_COMPLETE -> {
                    if (!TextUtils.isEmpty((binding.tiNotifyHRs.editText as AutoCompleteTextView).text)) viewModel.loadSubUsersList()
                }
            }
            false
        }

        // Adds a chip for the picked HR user and records that user's ID in
        // pipRequest.notifyEmpIDs; the request itself takes its IDs from getAllSelectedIds.
        assigneeArrayAdapter = PipHrAdapter(this, android.R.layout.simple_dropdown_item_1line)
        (binding.tiNotifyHRs.editText as AutoCompleteTextView).setAdapter(assigneeArrayAdapter)
        (binding.tiNotifyHRs.editText as AutoCompleteTextView).setOnItemClickListener { _, _, i, _ ->
            val employeeItem = assigneeArrayAdapter?.getEMployee(i)
            employeeItem?.let {
                val employeeName = employeeItem.EMPLOYEENAME
                if (employeeName != null) {
                    binding.tiNotifyHRs.addNewChip(
                        employeeName,
                        employeeItem.empDetails?.EMPLOYEEID!!
                    )
                    pipRequest.notifyEmpIDs.add(employeeItem.empDetails?.EMPLOYEEID!!)
                }
            }
        }

        (binding.tiNotifyHRs.editText as AutoCompleteTextView).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Text set by a dropdown pick is not typing, so it does not schedule a reload.
                if (!(binding.tiNotifyHRs.editText as AutoCompleteTextView).isPerformingCompletion) {
                    handler.removeMessages(TRIGGER_AUTO_COMPLETE)
                    handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
                }
            }

        })

        (binding.tiNotifyHRs.editText as AutoCompleteTextView).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Each change cancels the pending job, so the adapter filters only on the text
                // present one second after the last change.
                queryTextChangedJob?.cancel()
                queryTextChangedJob = lifecycleScope.launch(Dispatchers.Main) {
                    println("async work started...")
                    delay(1000)
                    assigneeArrayAdapter?.filter?.filter(charSequence?.toString())
                    println("async work done!")
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // In extend mode, every sub-user that hrIds lists is added as a chip and as a notify ID.
        // The result then goes into the suggestion adapter, and subUsersList grows by each
        // delivered list.
        viewModel.getSubUsersList().observe(this) {
            if (extendedPipId != -1) {
                // a pip extended is going on
                val userFound = it.filter { eMployee: PipSubUserListItem ->
                    hrIds.contains(eMployee.empDetails?.EMPLOYEEID)
                }
                userFound.forEach { foundEmp ->
                    binding.tiNotifyHRs.addNewChip(
                        foundEmp.EMPLOYEENAME!!,
                        foundEmp.empDetails?.EMPLOYEEID!!
                    )
                    pipRequest.notifyEmpIDs.add(foundEmp.empDetails?.EMPLOYEEID!!)
                }
            }
            subUsersList.addAll(it)
            assigneeArrayAdapter?.setData(it)
            assigneeArrayAdapter?.notifyDataSetChanged()
        }
    }

}
