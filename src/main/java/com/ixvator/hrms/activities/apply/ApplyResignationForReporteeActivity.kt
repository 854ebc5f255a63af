/*
 * Lets a manager record a resignation for one of their reportees, whose id and profile arrive in
 * the launching intent. onCreate inflates the binding first, because init and setListeners both
 * use it. init fills the status options, attaches the reason and status dropdowns, and requests
 * the reason list and the profile. setListeners then observes the view model's LiveData for
 * loading, errors, results and suggestions. Dropdown picks and typed fields are gathered into a
 * single request object that lives as long as the activity. If the server replies that the
 * reportee still leads a team, an RM search field appears, and the RM picked there is sent with
 * the next submit on that same request.
 */
package com.ixvator.hrms.activities.apply

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixvator.base.adapter.RmSuggestAdapter
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.pojo.ErrorResponse
import com.ixvator.base.pojo.apply.ApplyResignationForReporteeRequest
import com.ixvator.base.pojo.apply.ResignationReasonItem
import com.ixvator.base.pojo.myTeam.MemberProfileResponse
import com.ixvator.base.pojo.profile.ProfileBaseResponse
import com.ixvator.base.pojo.tribe.AllEmployeesRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.ViewUtils.setOnClickListener
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.ApplyResignationReasonArrayAdapter
import com.ixvator.hrms.adapters.apply.ApplyResignationStatusArrayAdapter
import com.ixvator.hrms.databinding.ActivityApplyResignationForReporteeBinding
import com.ixvator.hrms.viewmodels.apply.ApplyResignationViewModel
import retrofit2.HttpException

class ApplyResignationForReporteeActivity : BaseActivity() {

    private lateinit var binding: ActivityApplyResignationForReporteeBinding
    private var employeeId: Int? = null
    private var employeeDetails: MemberProfileResponse? = null
    private lateinit var rmAdapter: RmSuggestAdapter
    private var reasonAdapter: ApplyResignationReasonArrayAdapter? = null
    private val allReason = mutableListOf<ResignationReasonItem>()
    private var statusAdapter: ApplyResignationStatusArrayAdapter? = null
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Message code used to debounce the RM search. It is paired with a one-second delay, in
     * milliseconds.
     */
    private val TRIGGER_AUTO_COMPLETE = 100
    private val AUTO_COMPLETE_DELAY = 1000.toLong()
    /**
     * Backing list for the status adapter. It starts with the single type 1 entry; init may append
     * a type 4 entry before the adapter is built.
     */
    private val status: MutableList<CountNameResponse> by lazy {
        mutableListOf(
            CountNameResponse(
                type = 1,
                name = "On Notice Period"
            )
        )
    }
    /**
     * Filled step by step by the dropdown listeners, the RM field and postResignation, then posted
     * as a whole. It is never recreated, so values carry over between submits.
     */
    private val request = ApplyResignationForReporteeRequest()
    /**
     * Created on first access. The first access happens inside setListeners or init, both of which
     * run after the binding exists.
     */
    private val viewModel: ApplyResignationViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context), application)
        ).get(ApplyResignationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyResignationForReporteeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun setToolBar() {
    }

    override fun init() {
        // The Off-Boarded option is added for every org_id except 2652. It must be added before
        // setStatusAdapter, because the adapter and the click handler index this same list.
        if (MySharedPrefrences.getIntegerKey(binding.root.context, "org_id") != 2652
        ) {
            status.add(CountNameResponse(type = 4, name = "Off-Boarded"))
        }
        setResignationReasonAdapter()
        setStatusAdapter()
        getAllReasonsList()
        // A missing extra yields -1.
        employeeId = intent.getIntExtra("user_emp_id", -1)
        employeeDetails = intent.getParcelableExtra("data")
        if (employeeId == -1) {
            finish()
        }
        getProfile()
        setDataToView()
    }

    /**
     * Shows the reportee's header from the intent parcelable. A drawable built from the name and
     * id serves as both the placeholder and the error image while the profile picture loads.
     */
    private fun setDataToView() {
        val logo = CommonUtils.getDrawableFromText(
            binding.root.context,
            employeeDetails?.employeeName,
            employeeId
        )
        CommonUtils.load(
            binding.ivMyLogo,
            url = employeeDetails?.profileSrc,
            placeholderImage = logo, errorImage = logo
        )
        binding.tvName.text = employeeDetails?.employeeName
        binding.tvDesignation.text = employeeDetails?.designation
    }

    override fun setListeners() {
        binding.btnSubmit.setOnClickListener(this, 1000)
        binding.tiLastWorkingDate.editText?.setOnClickListener {
            showDatePicker(
                it as EditText
            )
        }
        binding.tiResignationDate.editText?.setOnClickListener {
            showDatePicker(it as EditText)
        }
        binding.tiFnfDate.editText?.setOnClickListener {
            showDatePicker(it as EditText)
        }
        binding.btnCancel.setOnClickListener(this)
        // Errors from the resignation post go to handleErrorRM, which can reveal the RM picker.
        // Errors from all other calls use the base handleError.
        viewModel.error.observe(this) {
            it?.let {

                when (viewModel.errorType) {
                    ApplyResignationViewModel.ErrorType.POST_REPORTEE_RESIGNATION -> {
                        handleErrorRM(it)
                    }
                    else -> handleError(it)

                }
            }
        }
        viewModel.isLoading.observe(this) {
            if (it)
                showProgress()
            else
                hideProgress()
        }
        // On a successful post, the server's message is shown through showDialogWithFinish.
        viewModel.postResignationData.observe(this) {
            showDialogWithFinish(message = it?.message)
        }
        // The list is updated in place because reasonAdapter holds this exact list. Replacing it
        // would leave the adapter showing stale data.
        viewModel.resignationReasons.observe(this) {
            allReason.clear()
            allReason.addAll(it)
            reasonAdapter?.notifyDataSetChanged()
        }
        viewModel.employeeListData.observe(this) {
            // rmAdapter is only assigned in setRMAdapter. Search results that arrive before the RM
            // field is shown are dropped.
            if (::rmAdapter.isInitialized) {
                rmAdapter.setData(it.data?.employees)
                rmAdapter.notifyDataSetChanged()
            }
        }
        // The profile response feeds handleResponse, which fills the notice period field.
        viewModel.userProfileData.observe(this){
            handleResponse(it.data)
        }

    }

    /**
     * One picker is shared by the three date fields. If one is already visible, the call returns,
     * so pickers cannot stack. The initial selection is the field's current dd-MM-yyyy text parsed
     * as UTC millis, or today when the field is empty. DateValidatorPointForward.now() disables
     * days before today. On confirm, the chosen millis are written back to the field as
     * dd-MM-yyyy.
     */
    private fun showDatePicker(editText: EditText?) {

        if (datePicker?.isVisible == true)
            return
        val initialTimeMillis: Long =
            if (editText?.text.toString().isNotEmpty()) {
                CommonUtils.getUTCDateTimeMillisFromString(
                    editText?.text.toString(),
                    "dd-MM-yyyy"
                )!!
            } else {
                MaterialDatePicker.todayInUtcMilliseconds()
            }
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.now())

        val builder = MaterialDatePicker.Builder.datePicker()
        datePicker = builder
            .setTitleText(getString(R.string.select_date_required_astrik))
            .setSelection(initialTimeMillis)
            .setCalendarConstraints(constraintsBuilder.build())
            .build()
        datePicker?.addOnPositiveButtonClickListener {
            editText?.setText(
                CommonUtils.getFormattedDateFromTimestamp(
                    it,
                    "dd-MM-yyyy"
                )
            )
        }

        datePicker?.show(supportFragmentManager, TAG)
    }

    /**
     * Submit posts only after every required field passes; Cancel behaves like Back.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnSubmit.id -> {
                if (checkValidation()) {
                    postResignation()
                }
            }
            binding.btnCancel.id -> {
                onBackPressed()
            }
        }
    }

    /**
     * Every check runs instead of returning at the first failure, so all missing fields show their
     * error together. The reason and status are checked through the request fields set by dropdown
     * clicks, so text in those boxes does not count unless an item was picked. Notice period, FNF
     * date and extra recovery days are optional here.
     */
    private fun checkValidation(): Boolean {
        var isValid = true
        if (request.REASONFORSEPARATION == null) {
            binding.tiReasonForSeparation.showError()
            isValid = false
        }
        if (binding.tiApproveNoticePeriod.editText?.text.isNullOrEmpty()) {
            binding.tiApproveNoticePeriod.showError()
            isValid = false
        }
        if (binding.tiLastWorkingDate.editText?.text.isNullOrEmpty()) {
            binding.tiLastWorkingDate.showError()
            isValid = false
        }
        if (binding.tiResignationDate.editText?.text.isNullOrEmpty()) {
            binding.tiResignationDate.showError()
            isValid = false
        }
        if (request.FNFSTATUS == null) {
            binding.tiStatus.showError()
            isValid = false
        }
        if (binding.tiComments.editText?.text.isNullOrEmpty()) {
            binding.tiComments.showError()
            isValid = false
        }
        return isValid
    }

    private fun postResignation() {
        // The optional fields are copied only when non-empty. Since request lives as long as the
        // activity, a field cleared before a resubmit keeps the value it carried last time, except
        // extra recovery days, which is cleared when its field is empty.
        if (!binding.tiNoticePeriod.editText?.text.isNullOrEmpty()) {
            request.NOTICEPERIOD = binding.tiNoticePeriod.editText?.text.toString()
        }
        if (!binding.tiApproveNoticePeriod.editText?.text.isNullOrEmpty()) {
            request.NOTICEPERIODAPPROVED = binding.tiApproveNoticePeriod.editText?.text.toString()
        }
        if (!binding.tiLastWorkingDate.editText?.text.isNullOrEmpty()) {
            // The two separation dates are sent as yyyy-MM-dd, while the FNF date below is sent as
            // dd-MMM-yyyy.
            request.LASTWORKINGDATE = CommonUtils.convertDateString(
                binding.tiLastWorkingDate.editText?.text.toString(),
                "dd-MM-yyyy",
                "yyyy-MM-dd"
            )
        }
        if (!binding.tiResignationDate.editText?.text.isNullOrEmpty()) {
            request.SEPARATIONDATE = CommonUtils.convertDateString(
                binding.tiResignationDate.editText?.text.toString(),
                "dd-MM-yyyy",
                "yyyy-MM-dd"
            )
        }
        if (!binding.tiFnfDate.editText?.text.isNullOrEmpty()) {
            request.FNFINITIATIONDATE = CommonUtils.convertDateString(
                binding.tiFnfDate.editText?.text.toString(),
                "dd-MM-yyyy",
                "dd-MMM-yyyy"
            )
        }
        if (!binding.tiExtraRecoveryDate.editText?.text.isNullOrEmpty()) {
            request.EXTRARECOVERYDAYS = binding.tiExtraRecoveryDate.editText?.text.toString()
        } else {
            request.EXTRARECOVERYDAYS = null
        }
        if (!binding.tiComments.editText?.text.isNullOrEmpty()) {
            request.FEEDBACK = binding.tiComments.editText?.text.toString()
        }
        // The employee id is reassigned on every submit, unlike the optional fields.
        request.EMPLOYEEID = employeeId

        CommonUtils.Log(TAG, Gson().toJson(request))
        viewModel.postReporteeResignation(request)
    }

    /**
     * Only an HttpException whose error body parses to exactly the team-reassignment message,
     * compared without regard to case, opens the RM picker. Every other case shows the generic
     * server error, including parse failures and non-HTTP errors. If the body is null, msg becomes
     * the JSON text null, which parses to a null response and ends in the generic error.
     */
    private fun handleErrorRM(t: Throwable) {
        if (t is HttpException) {
            val errorBody = t.response()?.errorBody()

            val gson = GsonBuilder().create()
            try {
                val msg = errorBody?.string() ?: Gson().toJson(errorBody)
                val response = gson.fromJson(
                    msg,
                    ErrorResponse::class.java
                )

                // The reportee still manages a team: ask for a new RM before resigning
                if (response?.message is String && (response?.message as String).equals(
                        "Please assign his/her team members to other RM.", true
                    )
                ) {
                    setRMAdapter()
                    showDialog(response?.message as String)

                } else
                    showDialog(getString(R.string.server_error))
            } catch (_: Exception) {
                showDialog(getString(R.string.server_error))
            }
        } else {
            showDialog(getString(R.string.server_error))
        }
    }


    /**
     * The home arrow acts like Back, and the base class still handles the item afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The list arrives through the resignationReasons observer, not as a return value.
     */
    fun getAllReasonsList() {
        viewModel.getAllReasonList()
    }

    /**
     * Picking an item stores that reason's id on the request. Position indexes allReason, which is
     * the same list the adapter displays.
     */
    private fun setResignationReasonAdapter() {
        reasonAdapter = ApplyResignationReasonArrayAdapter(
            binding.root.context,
            android.R.layout.simple_list_item_1,
            0,
            allReason
        )
        (binding.tiReasonForSeparation.editText as AutoCompleteTextView).setAdapter(
            reasonAdapter
        )
        (binding.tiReasonForSeparation.editText as AutoCompleteTextView).onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    val selectedItem = allReason[position]
                    request.REASONFORSEPARATION = selectedItem.id
                }
            }

    }

    /**
     * Picking a status copies its type to FNFSTATUS and pre-fills the FNF date with today's date.
     * Every entry in status has a type, so the FNF field is shown after a pick.
     */
    fun setStatusAdapter() {
        statusAdapter = ApplyResignationStatusArrayAdapter(
            binding.root.context,
            android.R.layout.simple_list_item_1,
            0,
            status
        )
        (binding.tiStatus.editText as AutoCompleteTextView).setAdapter(statusAdapter)
        (binding.tiStatus.editText as AutoCompleteTextView).onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    request.FNFSTATUS = status[position].type
                    if (request.FNFSTATUS != null) {
                        binding.tiFnfDate.editText?.setText(
                            CommonUtils.getCurrentDateTime(
                                "dd-MM-yyyy"
                            )
                        )
                        binding.tiFnfDate.visibility = View.VISIBLE
                    } else
                        binding.tiFnfDate.visibility = View.GONE
                }
            }

    }

    /**
     * Called each time the team-reassignment error is received. The handler runs on the main
     * looper, so its search callback can read the view directly. When the message arrives after
     * typing stops, a search is started only if the box is not empty.
     */
    fun setRMAdapter() {
        val handler =
            Handler(Looper.getMainLooper(), Handler.Callback { msg ->
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(binding.acReportingManger.text)) {
                        getAllEmployees(binding.acReportingManger.text?.toString() ?: "")
                    }
                }
                false
            })

        rmAdapter = RmSuggestAdapter(this, android.R.layout.simple_dropdown_item_1line)
        // Threshold 3 means the suggestion dropdown opens only once at least three characters are
        // typed.
        binding.acReportingManger.threshold = 3
        binding.acReportingManger.setAdapter(rmAdapter)
        // Choosing a suggestion records that employee's id as the new RM and marks RMSET true. The
        // watcher below clears both when the user edits the text again.
        binding.acReportingManger.setOnItemClickListener { parent, view, position, id ->
            request.RMDATA = rmAdapter.getEMployee(position).EMPLOYEEID
            request.RMSET = true
        }
        binding.acReportingManger.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!binding.acReportingManger.isPerformingCompletion) { // Typed by the user: drop the chosen RM and debounce the search
                    request.RMDATA =null
                    request.RMSET = false
                    handler.removeMessages(TRIGGER_AUTO_COMPLETE)
                    handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY) }
            }
        })
        binding.tiRm.visibility = View.VISIBLE
    }

    /**
     * The search asks for active employees whose data matches the typed text. Results reach
     * rmAdapter through the employeeListData observer.
     */
    private fun getAllEmployees(search: String) {
        val request = AllEmployeesRequest(null, "active", true, 1, search = search)
        viewModel.getAllEmployees(request)
    }

    /**
     * employeeId cannot be null here, because getIntExtra always returns an Int.
     */
    private fun getProfile() {
        viewModel.getUserProfile(employeeId!!)
    }

    /**
     * A non-empty NOTICEDAYS from the server wins. Otherwise the stored NOTICE_PERIOD is used, but
     * a reportee on probation (onProbation == 1) with a stored NOTICE_PERIOD_PROBATION other than
     * -1 gets that value instead. A result of -1 is shown as "0". For example, with NOTICEDAYS
     * empty, onProbation 1, the probation key at -1 and NOTICE_PERIOD at 30, the field shows "30".
     */
    private fun handleResponse(response: ProfileBaseResponse?) {
        val noticeperiod = employeeDetails?.onProbation?.let {
            if (it == 1) {
                if (MySharedPrefrences.getIntegerKey(
                        this,
                        "NOTICE_PERIOD_PROBATION"
                    ) != -1
                ) {
                    MySharedPrefrences.getIntegerKey(
                        this,
                        "NOTICE_PERIOD_PROBATION"
                    )
                } else
                    MySharedPrefrences.getIntegerKey(this, "NOTICE_PERIOD")
            } else
                MySharedPrefrences.getIntegerKey(this, "NOTICE_PERIOD")
        } ?: MySharedPrefrences.getIntegerKey(this, "NOTICE_PERIOD")

        binding.tiNoticePeriod.editText?.setText(
            response?.ALLDATA?.NOTICEDAYS?.takeIf { it.isNotEmpty() }
                ?: if (noticeperiod == -1) {
                   "0"
                } else {
                    noticeperiod.toString()
                }
        )

    }
}
