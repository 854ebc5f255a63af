/*
 * Lets the user choose a new date, start time and duration for an existing interview and sends a
 * reschedule request. The interview list item comes in the intent extra "data". Once candidate
 * detail loads, the matching interview record and its interviewers are kept and the duration field
 * is prefilled from the old start and end times. Submitting validates date, time and duration,
 * then builds the request from the stored interview record, interviewer list, timeFrom and
 * durationInMin. setListeners must run after init, because it reads response when it asks for
 * candidate detail, and it registers the observers before making that request.
 */
package com.ixvator.ats.activities

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.ats.R
import com.ixvator.ats.adapters.InterviewDurationArrayAdapter
import com.ixvator.ats.databinding.ActivityRescheduleInterviewBinding
import com.ixvator.ats.pojo.Candidate
import com.ixvator.ats.pojo.HiringTeamItem
import com.ixvator.ats.pojo.InterviewDetailsItem
import com.ixvator.ats.pojo.JobsItem
import com.ixvator.ats.pojo.RescheduleInterviewRequest
import com.ixvator.ats.utils.AtsRetrofit
import com.ixvator.ats.viewmodels.CandidateDetailViewModel
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.ats.InterviewlistItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.toDate
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.viewmodel.ViewModelFactory
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class RescheduleInterviewActivity : BaseActivity() {

    private lateinit var binding: ActivityRescheduleInterviewBinding
    /**
     * Built on first use, which is the observer setup in setListeners, so the factory runs only
     * after the layout exists.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                AtsRetrofit.getInstance(this) as ApiInterface,
                applicationContext as Application,
                com.ixvator.ats.interfaces.ApiInterface::class.java
            )
        ).get(CandidateDetailViewModel::class.java)
    }


    /**
     * Stays null when the extra is missing; candidate detail is then requested with null IDs.
     */
    private var response: InterviewlistItem? = null
    /**
     * The duration dropdown is filled from a copy of this list, so a clicked position indexes
     * straight back into it.
     */
    private val durations = listOf(15, 30, 45, 60, 75, 90, 105, 120)
    /**
     * Null until the user picks a duration or candidate detail prefills it; checkValidation blocks
     * submit while it is null.
     */
    private var durationInMin: Int? = null
    private var datePicker: MaterialDatePicker<Long>? = null
    private var interviewer: List<HiringTeamItem>? = ArrayList()
    private var interviewDetails: InterviewDetailsItem? = null
    /**
     * Held as 24-hour "HH:mm" text. It starts from the list item's time and is replaced whenever
     * the time picker confirms.
     */
    private var timeFrom: String? = null
    /**
     * Keyed by the interview record's type code. A code with no entry looks up null, and that null
     * is what gets put into the place field.
     */
    private val meetingTypeHashmap = hashMapOf(
        0 to "Job Location",
        1 to "Company Address",
        2 to "Phone Interview",
        3 to "Google Meet Interview",
        5 to "Zoom Meeting",
        6 to "Microsoft Teams",
        4 to "Other Location"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRescheduleInterviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 (API 33) added the typed overload; older versions use the untyped call.
            this.response = intent.getParcelableExtra("data", InterviewlistItem::class.java)
        } else {
            this.response = intent.getParcelableExtra("data")
        }
        binding.response = response
        timeFrom = response?.tIMEFROM
        binding.executePendingBindings()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }


    override fun setListeners() {
        binding.tiDate.editText?.setOnClickListener {
            showDatePicker()
        }
        binding.tiTime.editText?.setOnClickListener {
            CommonUtils.setTime(
                binding.root.context,
                context?.getString(R.string.select_time),
                binding.tiTime.editText?.text.toString(), "hh:mm aa"
            ) {
                // Zero-pads the picker's 24-hour values. For example, 14:05 becomes "14:05", which
                // the field shows as "02:05 PM" while timeFrom keeps "14:05".
                val formattedTime = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    CommonUtils.getTimePicker().hour,
                    CommonUtils.getTimePicker().minute
                )
                binding.tiTime.editText?.setText(
                    CommonUtils.convertDateString(
                        formattedTime,
                        "HH:mm",
                        "hh:mm aa"
                    )
                )
                timeFrom = formattedTime
            }
        }
        binding.btnSubmit.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        (binding.tiDuration.editText as AutoCompleteTextView).setAdapter(
            InterviewDurationArrayAdapter(
                binding.root.context,
                android.R.layout.simple_spinner_dropdown_item,
                0,
                durations.toMutableList()
            )
        )
        (binding.tiDuration.editText as AutoCompleteTextView).setOnItemClickListener { _, _, position, _ ->
            durationInMin = durations[position]
        }
        // Picks the interview whose ID matches the one passed in. If none matches,
        // interviewDetails is null and the field prefill below falls back to empty or zero values.
        viewModel.candiateDetail.observe(this) { response ->
            interviewDetails =
                response.interviewDetails?.firstOrNull { item -> item?.iNTERVIEWID == this.response?.iNTERVIEWID }
            // The interviewer field holds comma-separated hire IDs. "3,7" keeps team members whose
            // hIRID is 3 or 7. The match is on exact strings, so "3, 7" would not match ID 7.
            interviewer =
                response.hiringTeam.filter { item -> interviewDetails?.iNTERVIEWER?.split(",")?.contains(item.hIRID.toString()) == true }
            binding.tiPlace.editText?.setText(meetingTypeHashmap[interviewDetails?.iNTERVIEWTYPE])
            binding.interview = interviewDetails
            binding.executePendingBindings()

            val from = interviewDetails?.tIMEFROM?.toDate("HH:mm")
            val to = interviewDetails?.tIMETO?.toDate("HH:mm")

            // Without an end time the duration stays 0
            val durationInMillis = to?.time?.minus(from?.time ?: 0) ?: 0
            // For example, 10:00 to 10:45 is 2,700,000 ms, which gives 45 minutes. This prefill
            // also counts as a chosen duration for validation.
            durationInMin = TimeUnit.MILLISECONDS.toMinutes(durationInMillis).toInt()
            // The plural form is chosen by durationInMin, which was assigned just above, so the !!
            // cannot hit null here.
            val durationString = resources.getQuantityString(
                com.ixvator.base.R.plurals.min,
                durationInMin!!, durationInMin
            )
            (binding.tiDuration.editText as AutoCompleteTextView).setText(
                durationString,
                false
            )

        }
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) showProgress() else hideProgress()
        }
        // The result is set before the dialog so that the calling screen sees RESULT_OK once the
        // activity finishes.
        viewModel.rescheduleStatus.observe(this) { status ->
            setResult(RESULT_OK)
            showDialogWithFinish(status.message)
        }
        viewModel.error.observe(this) { error ->
            error?.let {
                handleError(it)
            }
        }
        // Called only after every observer is registered, so neither the loading state nor the
        // response is missed.
        viewModel.getCandidateDetail(response?.cANDIDATEID, response?.jOBID)

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Submit goes ahead only when checkValidation reports that all three fields are set.
            binding.btnSubmit.id -> if (checkValidation()) {
                rescheduleInterview()
            }

            binding.btnCancel.id -> onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Every field is checked rather than stopping at the first failure, so all missing fields show
     * their errors at once. Errors set here are not cleared by this method.
     */
    private fun checkValidation(): Boolean {
        var isValid = true
        if (binding.tiDate.editText?.text.isNullOrEmpty()) {
            binding.tiDate.error =
                String.format(
                    Locale.getDefault(),
                    getString(R.string.please_select_dynamic),
                    getString(com.ixvator.base.R.string.date)
                )
            isValid = false
        }
        if (binding.tiTime.editText?.text.isNullOrEmpty()) {
            binding.tiTime.error =
                String.format(
                    Locale.getDefault(),
                    getString(R.string.please_select_dynamic),
                    getString(com.ixvator.base.R.string.time)
                )
            isValid = false
        }
        if (durationInMin == null) {
            binding.tiDuration.error =
                String.format(
                    Locale.getDefault(),
                    getString(R.string.please_select_dynamic),
                    "Duration"
                )
            isValid = false
        }
        return isValid
    }

    private fun showDatePicker() {
        // Stops a second picker from opening while one is already showing.
        if (datePicker?.isVisible == true) return
        // Opens on the date already in the field (read as dd/MM/yyyy) when there is one, and on
        // today in UTC otherwise.
        val defaultSelection =
            if (binding.tiDate.editText?.text.toString().isNotEmpty()) CommonUtils.getUTCDateTimeMillisFromString(
                binding.tiDate.editText?.text.toString(),
                "dd/MM/yyyy"
            ) else MaterialDatePicker.todayInUtcMilliseconds()
        val builder =
            MaterialDatePicker.Builder.datePicker().setTitleText(getString(R.string.select_date_required_astrik))
                .setSelection(defaultSelection)
        datePicker = builder.build()
        // The selection is UTC milliseconds, which are written back as dd/MM/yyyy, the same
        // pattern showDatePicker and rescheduleInterview read.
        datePicker?.addOnPositiveButtonClickListener { selection: Long ->
            binding.tiDate.editText?.setText(CommonUtils.getFormattedDateFromTimestamp(selection, "dd/MM/yyyy"))
        }
        datePicker?.show(supportFragmentManager, TAG)
    }

    private fun rescheduleInterview() {
        // The field date is converted to yyyy-MM-dd for the request and for the combined start
        // string.
        val date = CommonUtils.convertDateString(
            binding.tiDate.editText?.text.toString(),
            "dd/MM/yyyy",
            "yyyy-MM-dd"
        )
        val orgName = MySharedPrefrences.getStringKey(binding.root.context, "org_name")
        val userId = MySharedPrefrences.getIntegerKey(binding.root.context, "user_id")
        // Despite its name, this first holds the parsed start time. The duration is then added, so
        // "14:30" plus 45 becomes "15:15". Only HH:mm is kept, so 23:30 plus 60 gives "00:30".
        val timeTo = CommonUtils.parseDate(timeFrom, "HH:mm")
        val calendar = Calendar.getInstance()
        calendar.time = timeTo
        durationInMin?.let { calendar.add(Calendar.MINUTE, it) }
        val timeToFormatted = CommonUtils.toString(calendar.time, "HH:mm")
        // Joins the date and the 24-hour start, as in "yyyy-MM-dd HH:mm", and the request sends
        // this as its start value.
        val start = "$date $timeFrom"
        // Builds the readable form "weekday, month day, year at hh:mm aa" from the same start
        // string.
        val strDate = CommonUtils.convertDateString(
            start,
            "yyyy-MM-dd HH:mm",
            "EEEE, MMM dd, yyyy"
        ) + " at " + CommonUtils.convertDateString(
            start,
            "yyyy-MM-dd HH:mm",
            "hh:mm aa"
        )
        // Splits the minutes into hours and remainder, so 75 becomes "1 Hour : 15 Minute".
        val time: String = if (durationInMin != null) {
            val hours = durationInMin!! / 60
            val minutes = durationInMin!! % 60
            "$hours Hour : $minutes Minute"
        } else {
            "0 Hour : 0 Minute"
        }
        // The arguments are positional. The duration goes in three forms: the remainder minutes
        // (durationInMin % 60), the hours (/ 60) and the total as text. Each interviewer's ID is
        // wrapped in its own one-element list.
        val item = RescheduleInterviewRequest(
            interviewDetails?.sTEP.toString(),
            interviewDetails?.jOBID?.toString(),
            interviewDetails?.oRGID.toString(),
            "re",
            "",
            (durationInMin ?: 0) % 60,
            false,
            listOf(),
            "",
            Candidate(
                interviewDetails?.oRGID,
                interviewDetails?.jOBID,
                null,
                null,
                interviewDetails?.jOBTITLE,
                interviewDetails?.sTEP,
                interviewDetails?.cID,
                interviewDetails?.lASTNAME,
                interviewDetails?.cANDIDATEEMAIL,
                interviewDetails?.fIRSTNAME
            ),
            interviewDetails?.iNTERVIEWSTYPES.toString(),
            interviewer?.map { it.hIRINGNAME },
            listOf(timeToFormatted),
            interviewDetails?.iNTERVIEWID.toString(),
            listOf(timeFrom),
            interviewer?.map { it.eMAIL },
            durationInMin.toString(),
            "",
            "Select template",
            response?.cANDIDATENAME,
            "",
            orgName,
            (durationInMin ?: 0) / 60,
            response?.cANDIDATEID.toString(),
            interviewDetails?.iNTERVIEWTYPE.toString(),
            interviewDetails?.sHFIRSTNAME,
            interviewer?.map { listOf(it.hIRID.toString()) },
            listOf(),
            interviewDetails?.cREATEDBYEMAIL,
            date,
            "Send",
            userId,
            interviewDetails?.aDDRESS,
            strDate,
            "",
            12,
            listOf(interviewDetails?.tITLE),
            start,
            listOf(time),
            JobsItem(interviewDetails?.jOBTITLE)
        )

        // The outcome comes back through the rescheduleStatus and error observers registered in
        // setListeners.
        viewModel.rescheduleInterview(item)
    }

}
