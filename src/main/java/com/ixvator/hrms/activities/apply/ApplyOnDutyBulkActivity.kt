/*
 * Collects one or more on-duty entries (a date, in and out times, a reason) plus an optional proof
 * file, and sends them in one request through ApplyOnDutyViewModel. Entries live in
 * regularisationList, which RegularizationListAdapter shares and displays, so every change to the
 * list must be followed by a notify call. They come from an intent date (setRedirectedDate), from
 * the date picker followed by the edit bottom sheet (showAddEditPopup), or from handleResults. The
 * start_time and end_time fields are shared state: init, the shift-details and error observers,
 * and the date picker all write them. Submit validates the list and builds parallel from, to,
 * totalHours and reasons lists.
 */
package com.ixvator.hrms.activities.apply

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Html
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.ixvator.base.BaseApplication
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.AttendanceRegularizationRequest
import com.ixvator.base.pojo.AttendanceRegularizeCustomResponse
import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.pojo.ClockinRequestPojo
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.pojo.RegularizationBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CustomDateValidator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.RegularizationListAdapter
import com.ixvator.hrms.databinding.ActivityApplyOndutyNewBinding
import com.ixvator.hrms.databinding.AttendanceRegularisationBottomSheetBinding
import com.ixvator.hrms.viewmodels.apply.ApplyOnDutyViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * Implements OnItemClick so that row taps and row close taps from the adapter reach onClick(View?,
 * Int, Any?) with the row position.
 */
class ApplyOnDutyBulkActivity : BaseActivity(), OnItemClick {

    private lateinit var binding: ActivityApplyOndutyNewBinding
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * This same list instance is passed to the adapter in setAdapter. Each entry stores punch_in
     * and punch_out as "yyyy-MM-dd HH:mm" strings, and those are the strings that submit and the
     * bottom sheet parse.
     */
    private val regularisationList = mutableListOf<AttendanceRegularizeCustomResponse>()
    private lateinit var adapter: RegularizationListAdapter
    private var bottomSheet: BottomSheetDialog? = null
    private var bottomSheetBinding: AttendanceRegularisationBottomSheetBinding? = null
    private var date: String? = null
    /**
     * init overwrites both defaults with the intent extras, which are null when absent. The
     * fallbacks that take effect are reapplied in setRedirectedDate, the observers and the date
     * picker listener.
     */
    private var start_time: String? = "09:30 AM"
    private var end_time: String? = "06:30 PM"
    /**
     * Created lazily on first use. That first use is getShiftDetails in init or the observers in
     * setListeners, so the Retrofit-backed factory is built only then.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context), application)
        )[ApplyOnDutyViewModel::class.java]
    }
    /**
     * Cached copy of the chosen proof inside cacheDir. It is null when no file is chosen, when the
     * chosen file is rejected for size or a read error, or after the user clears it.
     */
    private var file: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyOndutyNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        binding.tvMonth.text = CommonUtils.getCurrentDateTime("MMMM yyyy")

        // Expected as "yyyy-MM-dd", since setRedirectedDate builds every parse pattern on that
        // prefix.
        date = intent.getStringExtra("api_date")
        start_time = intent.getStringExtra(START_TIME)
        end_time = intent.getStringExtra(END_TIME)

        // Must run before setRedirectedDate, which calls adapter.notifyDataSetChanged. Without it
        // the lateinit adapter would throw.
        setAdapter()

        // If either time is missing, the shift details are fetched and the shift-details observer
        // calls setRedirectedDate once the times are known. Otherwise the entry for the intent
        // date is built at once.
        if (start_time.isNullOrEmpty() || end_time.isNullOrEmpty()) {
            getShiftDetails()
        } else if (date != null) {
            setRedirectedDate()
        }

        // The file row is shown only when the stored flag equals 1. checkValidation also reads
        // this flag before it demands a file.
        binding.llFiles.visibility =
            if (MySharedPrefrences.getIntegerKey(binding.root.context, "is_od_file_visible") == 1) View.VISIBLE else View.GONE
        if (MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "is_od_file_required"
            ) == 1
        ) {
            // Adds the required marker to the label. The requirement itself is enforced in
            // checkValidation, and only while the visibility flag is also 1.
            binding.tvFileUploadLabel.text = TextUtils.concat(
                binding.tvFileUploadLabel.text,
                Html.fromHtml(
                    context?.getString(R.string.required_asterisk)
                )
            )
        }
    }

    /**
     * Builds the single pre-filled entry for the intent date. Both times are normalised to "HH:mm"
     * first, so later parsing with "yyyy-MM-dd HH:mm" works whatever form the caller or the shift
     * API used.
     */
    private fun setRedirectedDate() {
        // Set default value for start_time
        start_time = start_time.takeIf { !it.isNullOrEmpty() } ?: "09:30 AM"

        // Set default value for end_time
        end_time = end_time.takeIf { !it.isNullOrEmpty() } ?: "06:30 PM"

        // Process start_time
        var newStartTime = start_time?.replace(Regex("\\s+")) { match -> match.value[0].toString() }
        // The regex first collapses each whitespace run to its first character. A 12-hour value
        // such as "09:30:00 PM" is then parsed with the date prefix and becomes "21:30".
        if (newStartTime?.contains("AM", true) == true || newStartTime?.contains("PM", true) == true) {
            newStartTime = CommonUtils.convertDateString("$date $newStartTime", "yyyy-MM-dd hh:mm:ss aa", "HH:mm")
        } else if (CommonUtils.isGreaterThanOrEqual(start_time?.split(":")?.size, 3) == true) {
            newStartTime = CommonUtils.convertDateString("$date $newStartTime", "yyyy-MM-dd HH:mm:ss", "HH:mm")
        } else if (CommonUtils.isGreaterThanOrEqual(start_time?.split(":")?.size, 2) == true) {
            newStartTime = CommonUtils.convertDateString("$date $newStartTime", "yyyy-MM-dd HH:mm", "HH:mm")
        }

        // Process end_time
        var newEndTime = end_time?.replace(Regex("\\s+")) { match -> match.value[0].toString() }
        // The same normalisation as for the start time, for example "06:30:00 PM" becomes "18:30".
        if (newEndTime?.contains("AM", true) == true || newEndTime?.contains("PM", true) == true) {
            newEndTime = CommonUtils.convertDateString("$date $newEndTime", "yyyy-MM-dd hh:mm:ss aa", "HH:mm")
        } else if (CommonUtils.isGreaterThanOrEqual(end_time?.split(":")?.size, 3) == true) {
            newEndTime = CommonUtils.convertDateString("$date $newEndTime", "yyyy-MM-dd HH:mm:ss", "HH:mm")
        } else if (CommonUtils.isGreaterThanOrEqual(end_time?.split(":")?.size, 2) == true) {
            newEndTime = CommonUtils.convertDateString("$date $newEndTime", "yyyy-MM-dd HH:mm", "HH:mm")
        }

        // Check if the end time is before the start time, and adjust the date for overnight shifts
        val checkDateAfter = CommonUtils.checkDateAfter("$date $newStartTime", "$date $newEndTime", "yyyy-MM-dd HH:mm")
        // When the end is not after the start, the shift is treated as crossing midnight. For
        // example, start 22:00 and end 06:00 puts punch_out on the day after date, while punch_in
        // stays on date.
        val validatedDate = if (!checkDateAfter) {
            CommonUtils.getCalculatedDate(date!!, "yyyy-MM-dd", 1)
        } else {
            date  // Use the original date directly if no adjustment is needed
        }

        // Create and add regularisation data
        val regularisationData = AttendanceRegularizeCustomResponse(
            date,
            validatedDate,
            "$date $newStartTime",
            "$validatedDate $newEndTime",
            total = getHours("$date $newStartTime", "$validatedDate $newEndTime", "yyyy-MM-dd HH:mm")
        ).apply {
            // Flags the entry as system-built and selected. Their effect depends on the adapter.
            isAuto = true
            isSelected = true
        }

        // Add the data to the list and refresh the adapter
        regularisationList.add(regularisationData)
        // A full refresh also fires the observer's onChanged, which hides the placeholder.
        adapter.notifyDataSetChanged()

        // Manage UI visibility based on list size
        if (regularisationList.size > 0) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
            binding.llFiles.visibility = View.GONE
        }

        // In this redirected flow the list stays limited to the one supplied date.
        binding.btnAdd.visibility = View.GONE // Hide the add button in this case
    }

    /**
     * Only starts the request. The answer arrives through shiftDetailsData, or through error with
     * type SHIFT_DETAILS. Those observers are registered later in setListeners, and LiveData hands
     * them the latest value once they become active.
     */
    private fun getShiftDetails() {
        val integerKey = MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")
        val requestPojo = ClockinRequestPojo(integerKey)
        viewModel.getShiftDetails(requestPojo)
    }

    /**
     * Creates the adapter over the shared list and keeps the placeholder in step with its item
     * count.
     */
    private fun setAdapter() {
        adapter = RegularizationListAdapter(context!!, regularisationList, this)
        // onItemRangeInserted is not overridden, so an insert notice alone leaves the placeholder
        // unchanged. showAddEditPopup therefore follows notifyItemInserted with
        // notifyItemRangeChanged.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (adapter.itemCount > 0) {
                    binding.llPlaceholder.visibility = View.GONE
                } else {
                    binding.llPlaceholder.visibility = View.VISIBLE
                }
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                if (adapter.itemCount > 0) {
                    binding.llPlaceholder.visibility = View.GONE
                } else {
                    binding.llPlaceholder.visibility = View.VISIBLE
                }
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                if (adapter.itemCount > 0) {
                    binding.llPlaceholder.visibility = View.GONE
                } else {
                    binding.llPlaceholder.visibility = View.VISIBLE
                }
            }
        })
        // Attaching the adapter lets the RecyclerView render the shared list.
        binding.rvDates.adapter = adapter

        // Sets the initial placeholder state, because the observer reacts only to later change
        // notices.
        if (adapter.itemCount > 0) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    /**
     * Turns a map keyed by "yyyy-MM-dd" into entries ordered by date. Each shift's 12-hour start
     * and end become "HH:mm", and ends that are not after the start roll over to the next day. A
     * null response or a null map value throws through the non-null assertions.
     */
    private fun handleResults(it: RegularizationBaseResponse?) {

        val data = it?.data
        val list = arrayListOf<AttendanceViewResponse>()
        // The key is copied into start and parsed into date, because the map's own order is not
        // relied on for sorting.
        for (i in data!!.keys) {
            data[i]!!.start = i
            data[i]!!.date = CommonUtils.parseDate(i, "yyyy-MM-dd")
            list.add(data[i]!!)
        }
        Collections.sort(list, object : Comparator<AttendanceViewResponse> {
            override fun compare(
                s1: AttendanceViewResponse,
                s2: AttendanceViewResponse
            ): Int {
                // compareValues orders a null date before any non-null date.
                return compareValues(s1.date, s2.date)
            }
        })

        if (list.size > 0) {
            for (i in list.indices) {
                var date1 = list[i].start
                val date2 = list[i].start
                var start = list[i].shiftDetail?.DAYSTARTTIME
                var end = list[i].shiftDetail?.DAYENDTIME

                start = start?.replace(Regex("\\s+")) { match -> match.value[0].toString() }
                end = end?.replace(Regex("\\s+")) { match -> match.value[0].toString() }
                // Only "hh:mm:ss aa" values are handled here, unlike setRedirectedDate, which also
                // accepts 24-hour forms.
                start = CommonUtils.convertDateString("$date1 $start", "yyyy-MM-dd hh:mm:ss aa", "HH:mm")
                end = CommonUtils.convertDateString("$date2 $end", "yyyy-MM-dd hh:mm:ss aa", "HH:mm")

                val checkDateAfter = CommonUtils.checkDateAfter("$date1 $start", "$date2 $end", "yyyy-MM-dd HH:mm")

                // date1 starts equal to date2. It moves one day forward only for shifts that cross
                // midnight, and then serves as both the end date and the punch-out date, while
                // list[i].start stays the requested date.
                if (!checkDateAfter) date1 = CommonUtils.getCalculatedDate(date1!!, "yyyy-MM-dd", 1)
                regularisationList.add(
                    AttendanceRegularizeCustomResponse(
                        list[i].start, date1,
                        "${list[i].start} $start", "$date1 $end",
                        total = getHours(
                            "${list[i].start} $start", "$date1 $end", "yyyy-MM-dd HH:mm"
                        )
                    )
                )
            }
        }
        // One full refresh after the whole batch. The observer's onChanged then updates the
        // placeholder.
        adapter.notifyDataSetChanged()
    }

    override fun setToolBar() {
        binding.tvHeading.text = getString(R.string.on_duty_request)
        // The placeholder shows the no-dates text until the list has entries.
        binding.llPlaceholder.setText(getString(R.string.no_dates_selected))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow behaves like back, and the item still falls through to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {
        // Sends these four buttons to onClick(View) through ViewUtils with a 1000 argument. The
        // close icon below is wired directly.
        ViewUtils.setOnClickListener(binding.btnAdd, this, 1000)
        ViewUtils.setOnClickListener(binding.btnSubmit, this, 1000)
        ViewUtils.setOnClickListener(binding.btnCancel, this, 1000)
        ViewUtils.setOnClickListener(binding.btnAddProof, this, 1000)
        // Clearing the proof drops the cached file reference and brings back the add button, so
        // checkValidation treats the file as missing again.
        binding.ivClose.setOnClickListener {
            binding.tvFilename.text = null
            file = null
            binding.llChooseFile.visibility = View.GONE
            binding.btnAddProof.visibility = View.VISIBLE
        }

        // Fills start_time and end_time from the shift's day times and converts them to "HH:mm",
        // using the attendance DATE as the date part. For example, "09:30:00  AM" collapses to
        // "09:30:00 AM" and becomes "09:30".
        viewModel.shiftDetailsData.observe(this@ApplyOnDutyBulkActivity) {
            val data = it?.data
            data?.attendance?.shiftDetail?.DAYSTARTTIME?.let { dayStartTime ->
                start_time = dayStartTime.replace(Regex("\\s+")) { match -> match.value[0].toString() }
            }
            // A start value taken from the intent is kept when the shift gives none. The fallback
            // applies only when the value is still null or empty.
            if (start_time.isNullOrEmpty()) start_time = "09:30:00 AM"
            start_time =
                if (start_time!!.contains("AM", true) || start_time!!.contains("PM", true)
                ) CommonUtils.convertDateString(
                    "${data?.attendance?.DATE} $start_time",
                    "yyyy-MM-dd hh:mm:ss aa", "HH:mm"
                )
                else CommonUtils.convertDateString(
                    "${data?.attendance?.DATE} $start_time",
                    "yyyy-MM-dd HH:mm:ss", "HH:mm"
                )

            data?.attendance?.shiftDetail?.DAYENDTIME?.let { dayEndTime ->
                end_time = dayEndTime.replace(Regex("\\s+")) { match -> match.value[0].toString() }
            }
            // Same fallback for the end, giving "18:30" after conversion.
            if (end_time.isNullOrEmpty()) end_time = "06:30:00 PM"
            end_time =
                if (end_time!!.contains("AM", true) || end_time!!.contains("PM", true)
                ) CommonUtils.convertDateString(
                    "${data?.attendance?.DATE} $end_time",
                    "yyyy-MM-dd hh:mm:ss aa", "HH:mm"
                )
                else CommonUtils.convertDateString(
                    "${data?.attendance?.DATE} $end_time",
                    "yyyy-MM-dd HH:mm:ss", "HH:mm"
                )

            // setRedirectedDate receives "HH:mm" values here, so it takes its two-part branch.
            if (date != null) {
                setRedirectedDate()
            }
        }

        // Shows or hides the progress indicator for whichever request is running.
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) showProgress() else hideProgress()
        }

        // handleError runs first for every error. The extra handling below depends on which
        // request failed, as reported by getErrorType.
        viewModel.error.observe(this) {
            if (it != null) {
                handleError(it)
                when (viewModel.getErrorType()) {
                    ApplyOnDutyViewModel.ErrorType.POST_BULK_OD -> {
                        // Shows submit again; it was hidden when the request was sent.
                        binding.btnSubmit.visibility = View.VISIBLE
                    }

                    // Without shift data, the times fall back to the defaults and are converted
                    // with today's date as a parsing prefix. The intent date entry is then built
                    // from them.
                    ApplyOnDutyViewModel.ErrorType.SHIFT_DETAILS -> {
                        start_time = if (start_time.isNullOrEmpty()) "09:30:00 AM" else start_time
                        start_time = CommonUtils.convertDateString(
                            "${CommonUtils.getCurrentDateTime("yyyy-MM-dd")} $start_time",
                            "yyyy-MM-dd hh:mm:ss aa", "HH:mm"
                        )

                        end_time = if (end_time.isNullOrEmpty()) "06:30:00 PM" else end_time
                        end_time = CommonUtils.convertDateString(
                            "${CommonUtils.getCurrentDateTime("yyyy-MM-dd")} $end_time",
                            "yyyy-MM-dd hh:mm:ss aa", "HH:mm"
                        )
                        if (date != null) {
                            setRedirectedDate()
                        }
                    }

                    else -> {
                    }
                }
            }
        }

        // On success, shows the server message in an alert and records an on-duty entry in the
        // application's recent actions.
        viewModel.postOdData.observe(this) {
            CommonUtils.showAlertWithFinish(
                context!!,
                context!!.getString(R.string.request_status),
                it?.message
            )
            val appClass =
                applicationContext as BaseApplication
            appClass.addRecentAction(
                RecentActionsItem(
                    getString(R.string.on_duty), "on_duty"
                )
            )
        }
    }

    /**
     * Runs BaseActivity's click handling first, then handles this screen's buttons.
     */
    override fun onClick(v: View) {
        super<BaseActivity>.onClick(v)
        when (v.id) {
            R.id.btn_add -> {
                // Stops a second picker from opening while one is already visible.
                if (datePicker?.isVisible == true) return
                // Collects the dates already in the list and passes them to CustomDateValidator.
                val arrayList = arrayListOf<String>()
                regularisationList.map {
                    it.requested_date?.let { it1 -> arrayList.add(it1) }
                }
                val constraintsBuilderRange =
                    CalendarConstraints.Builder().setValidator(
                        DateValidatorPointBackward.before(
                            CommonUtils.getCurrentDateAddedInMillis(-1)
                        )
                    ).setValidator(
                        CustomDateValidator(
                            arrayList
                        )
                    )

                datePicker =
                    MaterialDatePicker.Builder.datePicker()
                        .setTitleText(getString(R.string.select_date_required_astrik))
                        .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                        .setCalendarConstraints(constraintsBuilderRange.build())
                        .build()
                datePicker?.addOnPositiveButtonClickListener {
                    // Treats both null and the literal text "null" as missing. The fallbacks are
                    // already "HH:mm", so they fit the punch format directly.
                    if (start_time == null || end_time == null || start_time == "null" || end_time == "null") {
                        start_time = "09:30"
                        end_time = "18:30"
                    }
                    // A new entry starts with punch in and out on the picked day. It joins the
                    // list only if the sheet's Done passes, because the position is null.
                    val regularizeData =
                        AttendanceRegularizeCustomResponse(
                            CommonUtils.getFormattedDateFromTimestamp(
                                it,
                                "yyyy-MM-dd"
                            ),
                            CommonUtils.getFormattedDateFromTimestamp(
                                it,
                                "yyyy-MM-dd"
                            ),
                            "${CommonUtils.getFormattedDateFromTimestamp(it, "yyyy-MM-dd")} $start_time",
                            "${CommonUtils.getFormattedDateFromTimestamp(it, "yyyy-MM-dd")} $end_time"
                        )
                    showAddEditPopup(regularizeData, null)
                }
                datePicker?.show(supportFragmentManager, TAG)
            }

            binding.btnSubmit.id -> {
                // Hidden to block repeat submits. It is shown again when validation fails or when
                // the POST_BULK_OD error arrives.
                binding.btnSubmit.visibility = View.INVISIBLE
                val request =
                    AttendanceRegularizationRequest()
                if (checkValidation()) {
                    // Entries are added in list order, so index i of from, to, totalHours and
                    // reasons all describe the same entry. Times gain seconds, for example "…
                    // 09:30" becomes "… 09:30:00".
                    for (data in regularisationList) {
                        request.from
                            ?.add(CommonUtils.convertDateString(data.punch_in!!, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss"))
                        request.to
                            ?.add(CommonUtils.convertDateString(data.punch_out!!, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss"))
                        request.totalHours
                            ?.add(data.total.orEmpty())
                        request.reasons
                            ?.add(data.reason.orEmpty())
                    }
                    request.file = file
                    request.fileName = binding.tvFilename.text?.toString()
                    // Logs the serialized request before it is sent.
                    CommonUtils.Log(TAG, Gson().toJson(request))
                    postODRequest(request)
                } else {
                    binding.btnSubmit.visibility = View.VISIBLE
                }
            }

            binding.btnCancel.id -> {
                onBackPressed()
            }

            binding.btnAddProof.id -> {
                // Stored in the field so that onPermissionGranted can reopen the chooser after the
                // permission prompt.
                extraMimeTypes = arrayOf("*/*")
                showFileChooser(extraMimeTypes)
            }
        }
    }

    /**
     * Set only in the btnAddProof branch before showFileChooser. Request code 2 is issued only
     * from showFileChooser, so onPermissionGranted reads it after it has been set.
     */
    private lateinit var extraMimeTypes: Array<String>
    private fun showFileChooser(extraMimeTypes: Array<String>) {
        // Without file permission, the request goes out with code 2 and returns.
        // onPermissionGranted retries and onPermissionRejected explains.
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.getFilePermission(), 2)
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf("image/*", "application/pdf")
        )

        try {
            // Clears an earlier size or read error before a new pick.
            binding.tvFileErrorMessage.visibility = View.GONE
            val chooserIntent = Intent.createChooser(intent, getString(R.string.please_select_a_file))
            fileChooserLauncher.launch(chooserIntent)
        } catch (ex: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    /**
     * Registered in a property initializer so that registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val data: Intent = result.data!!
        val fileUri = data.data
        try {
            var fileName: String? = null
            // The display name is read only for content URIs. For any other scheme, fileName stays
            // null.
            if (fileUri.toString().startsWith("content://")) {
                var cursor: Cursor? = null
                try {
                    cursor = contentResolver.query(fileUri!!, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                } finally {
                    cursor!!.close()
                }
            }

            // Create a new file in the cache directory
            val destinationFile = File(cacheDir, File("$fileName").name)
            if (destinationFile.canonicalFile.parentFile != cacheDir.canonicalFile) {
                throw IOException("Invalid file name")
            }
            // Set before the copy, so a failure in the copy or size step reaches the catch, which
            // resets it to null.
            file = destinationFile
            binding.tvFilename.text = fileName
            binding.btnAddProof.visibility = View.GONE
            binding.tvFileErrorMessage.visibility = View.GONE
            val inputStream = contentResolver.openInputStream(fileUri!!)

            // Copy InputStream to the newly created path
            copyInputStreamToFile(inputStream!!, file!!)

            // Check for its size
            if (!(file != null && file!!.length() > 2L * 1024 * 1024)) {
                binding.llChooseFile.visibility = View.VISIBLE
            } else {
                binding.tvFileErrorMessage.text = getString(R.string.file_too_large)
                binding.tvFileErrorMessage.visibility = View.VISIBLE
                binding.btnAddProof.visibility = View.VISIBLE
                file = null
            }
        } catch (e: Exception) {
            file = null
            binding.tvFileErrorMessage.text = getString(R.string.file_open_error)
            binding.tvFileErrorMessage.visibility = View.VISIBLE
            binding.btnAddProof.visibility = View.VISIBLE
            e.printStackTrace()
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns 0 or −1. A failure is logged and rethrown so
     * the launcher's catch can show the error. Both streams are closed in finally, and errors on
     * close are only logged.
     */
    private fun copyInputStreamToFile(`in`: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            // Close the output stream, then the input stream
            try {
                out?.close()
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onPermissionGranted(reqCode: Int) {
        super.onPermissionGranted(reqCode)
        // Reopens the chooser once the file permission granted under code 2 arrives.
        if (reqCode == 2) showFileChooser(extraMimeTypes)
    }

    override fun onPermissionRejected(reqCode: Int) {
        super.onPermissionRejected(reqCode)
        if (reqCode == 2) {
            // Explains the refusal, with a button that dismisses the dialog and one that opens the
            // app settings.
            CommonUtils.showAlertWithAction(context!!,
                null,
                getString(R.string.file_permisson_denied),
                { dialog, _ -> dialog.dismiss() },
                { dialog, _ ->
                    dialog.dismiss()
                    CommonUtils.openSettings(context)
                }, getString(R.string.cancel), getString(R.string.settings)
            )
        }
    }

    /**
     * Runs its checks in order and shows a toast at the first failure: an empty list, then any
     * entry whose isDone is false, then a missing file when both file flags equal 1.
     */
    private fun checkValidation(): Boolean {
        if (regularisationList.size <= 0) {
            showToast(getString(R.string.no_dates_selected))
            return false
        }
        for (data in regularisationList) {
            if (data.isDone == false) {
                showToast(getString(R.string.incomplete_regularisation_error))
                return false
            }
        }
        if (MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "is_od_file_visible"
            ) == 1 &&
            MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "is_od_file_required"
            ) == 1 && file == null
        ) {
            showToast(getString(R.string.please_select_a_file))
            return false
        }
        return true
    }

    override fun onClick(view: View?, pos: Int, entity: Any?) {
        // The row's close icon removes that entry. The bounds check skips a position that is stale
        // after an earlier removal.
        if (view != null && view.id == R.id.ivClose) {
            if (regularisationList.size > pos) {
                regularisationList.removeAt(pos)
                // The remove notice fires onItemRangeRemoved, which shows the placeholder when the
                // list becomes empty. The range change rebinds the rows that shifted up.
                adapter.notifyItemRemoved(pos)
                adapter.notifyItemRangeChanged(pos, adapter.itemCount)
                binding.rvDates.layoutManager?.requestLayout()
            }
        } else {
            // Any other row tap edits that entry in place, with its position passed so that Done
            // refreshes the row instead of appending.
            if (pos < regularisationList.size) showAddEditPopup(regularisationList[pos], pos)
        }
    }

    /**
     * Builds a fresh sheet each time. The entry is changed only when Done passes validation, so
     * closing the sheet leaves an existing entry as it was and discards a new one.
     */
    private fun showAddEditPopup(data: AttendanceRegularizeCustomResponse, position: Int?) {
        // Ignore if a sheet is already showing
        if (bottomSheet?.isShowing == true) return
        bottomSheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)
        bottomSheetBinding = AttendanceRegularisationBottomSheetBinding.inflate(layoutInflater)
        bottomSheet!!.setContentView(bottomSheetBinding!!.root)

        bottomSheet!!.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // Expanded on show so that the whole form is visible without dragging.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        // For example, "yyyy-MM-dd" is shown as "dd MMM, EEEE", such as "05 Mar, Tuesday".
        bottomSheetBinding?.tvHeading?.text =
            CommonUtils.convertDateString(data.requested_date!!, "yyyy-MM-dd", "dd MMM, EEEE")

        bottomSheetBinding?.tiInTime?.editText?.setText(
            CommonUtils.convertDateString(
                data.punch_in!!, "yyyy-MM-dd HH:mm", "HH:mm"
            )
        )
        bottomSheetBinding?.tiOutTime?.editText?.setText(
            CommonUtils.convertDateString(
                data.punch_out!!, "yyyy-MM-dd HH:mm", "HH:mm"
            )
        )
        // getHours receives requested_date so that it can move an end earlier than the start onto
        // the next day.
        bottomSheetBinding?.tvHrs?.text = String.format(
            Locale.getDefault(), "%s %s", getHours(
                data.punch_in!!, data.punch_out!!, data.requested_date!!
            ), getString(R.string.hrs)
        )
        bottomSheetBinding?.tiReason?.editText?.setText(data.reason)

        bottomSheetBinding?.tiInTime?.editText?.setOnClickListener {
            // After the picker closes, the chosen time is read from CommonUtils.timePicker and
            // formatted, for example hour 9 and minute 5 become "09:05". The duration is then
            // recomputed against the current out time.
            CommonUtils.setTime(
                context!!,
                getString(R.string.in_time),
                bottomSheetBinding?.tiInTime?.editText?.getText()
                    .toString(),
                "HH:mm"
            ) { _ ->
                val hoursMins = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    CommonUtils.timePicker.hour,
                    CommonUtils.timePicker.minute
                )
                bottomSheetBinding?.tiInTime?.editText?.setText(hoursMins)
                val startTime = data.requested_date + " " + hoursMins
                val endTime = data.requested_date + " " + bottomSheetBinding?.tiOutTime?.editText?.getText()
                bottomSheetBinding?.tvHrs?.text = String.format(
                    Locale.getDefault(),
                    "%s %s",
                    getHours(
                        startTime,
                        endTime,
                        data.requested_date!!
                    ),
                    getString(R.string.hrs)
                )
            }

        }
        bottomSheetBinding?.tiOutTime?.editText?.setOnClickListener {
            // Same as the in-time handler, but it updates the out time and recomputes against the
            // current in time.
            CommonUtils.setTime(
                context!!,
                getString(R.string.out_time),
                bottomSheetBinding?.tiOutTime?.editText?.getText()
                    .toString(),
                "HH:mm"
            ) { _ ->
                val hoursMins = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    CommonUtils.timePicker.hour,
                    CommonUtils.timePicker.minute
                )
                bottomSheetBinding?.tiOutTime?.editText?.setText(hoursMins)
                val startTime = data.requested_date + " " + bottomSheetBinding?.tiInTime?.editText?.getText()
                val endTime = data.requested_date + " " +  hoursMins
                bottomSheetBinding?.tvHrs?.text = String.format(
                    Locale.getDefault(),
                    "%s %s",
                    getHours(
                        startTime,
                        endTime,
                        data.requested_date!!
                    ),
                    getString(R.string.hrs)
                )
            }

        }

        bottomSheetBinding!!.btnDone.setOnClickListener {
            // Both punches are first written on the requested day. If the end is not after the
            // start, punch_out moves to the next day, for example in 22:00 and out 06:00 gives a
            // punch_out of 06:00 on the following day.
            if (checkValidationPopUp(
                    bottomSheetBinding!!
                )
            ) {
                data.punch_in =
                    data.requested_date + " " + bottomSheetBinding?.tiInTime?.editText?.getText()
                        .toString().trim()
                data.punch_out =
                    data.requested_date + " " + bottomSheetBinding?.tiOutTime?.editText?.getText()
                        .toString().trim()
                val startTime = data.requested_date + " " + bottomSheetBinding?.tiInTime?.editText?.getText()
                val endTime = data.requested_date + " " + bottomSheetBinding?.tiOutTime?.editText?.getText()
                val checkDateAfter = CommonUtils.checkDateAfter(startTime, endTime, "yyyy-MM-dd HH:mm")
                if (!checkDateAfter) {
                    val time = CommonUtils.convertDateString(endTime, "yyyy-MM-dd HH:mm", "HH:mm")
                    val calculatedDate = CommonUtils.getCalculatedDate(data.requested_date!!, "yyyy-MM-dd", 1)
                    data.punch_out = "$calculatedDate ${time!!}"
                }
                data.reason =
                    bottomSheetBinding?.tiReason?.editText?.getText().toString().trim()
                data.isDone = true
                // Total gains ":00" seconds, for example getHours "08:00" is stored as "08:00:00".
                data.total = String.format(
                    Locale.getDefault(), "%s:00", getHours(
                        data.punch_in!!, data.punch_out!!, data.requested_date!!
                    )
                )
                // A null position means a new entry, which is appended here. The extra range
                // change is what hides the placeholder, because the observer lacks
                // onItemRangeInserted.
                if (position == null) {
                    regularisationList.add(data)
                    adapter.notifyItemInserted(regularisationList.size - 1)
                    adapter.notifyItemRangeChanged(
                        regularisationList.size - 1, adapter.itemCount
                    )
                } else {
                    adapter.notifyItemChanged(position)
                }
                bottomSheet?.dismiss()
            }
        }

        bottomSheetBinding!!.ivClose.setOnClickListener {
            bottomSheet?.dismiss()
        }
        // Shows the sheet only if it is not already showing.
        if (!bottomSheet!!.isShowing) bottomSheet!!.show()
    }

    private fun checkValidationPopUp(bottomSheetBinding: AttendanceRegularisationBottomSheetBinding): Boolean {
        // Checks in-time, then out-time, then reason, and sets the error on the first empty field
        // only. Earlier errors are not cleared here.
        if (bottomSheetBinding.tiInTime.editText?.getText()
                .isNullOrEmpty()
        ) {
            bottomSheetBinding.tiInTime.error = getString(R.string.please_select_in_time)
            return false
        } else if (bottomSheetBinding.tiOutTime.editText?.getText()
                .isNullOrEmpty()
        ) {
            bottomSheetBinding.tiOutTime.error = getString(R.string.please_select_out_time)
            return false
        }
        if (bottomSheetBinding.tiReason.editText?.getText().isNullOrEmpty()) {
            bottomSheetBinding.tiReason.error = getString(R.string.please_enter_reason)
            return false
        }
        return true
    }

    private fun postODRequest(regularisationData: AttendanceRegularizationRequest) {
        // Hides the keyboard and sends the request. The outcome arrives through the postOdData or
        // error observers.
        CommonUtils.hideKeyBoard(context)
        viewModel.postBulkOdRequest(regularisationData)
    }

    /**
     * Returns the duration as "HH:mm". For example, 09:30 to 18:15 is 31,500,000 ms, which is 8 h
     * 45 min, giving "08:45". An end that is not after the start is moved to requested_date + 1,
     * so 22:00 to 06:00 gives "08:00".
     */
    private fun getHours(punch_in: String, punch_out: String, requested_date: String): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        try {
            val date1: Date?
            val date2: Date?
            date1 = simpleDateFormat.parse(punch_in)
            date2 = if (!CommonUtils.checkDateAfter(punch_in, punch_out, "yyyy-MM-dd HH:mm")) {
                val time = CommonUtils.convertDateString(punch_out, "yyyy-MM-dd HH:mm", "HH:mm")
                val calculatedDate = CommonUtils.getCalculatedDate(requested_date, "yyyy-MM-dd", 1)
                simpleDateFormat.parse("$calculatedDate ${time!!}")
            } else {
                simpleDateFormat.parse(punch_out)
            }
            val difference = date2!!.time - date1!!.time
            // Whole days are removed before the hours are taken, so a 25-hour span gives "01:00".
            val days = difference / (1000 * 60 * 60 * 24)
            var hours = (difference - 1000L * 60 * 60 * 24 * days) / (1000 * 60 * 60)
            // The remainder is under one hour, below 3,600,000 ms, so toInt cannot overflow.
            var min = (difference - 1000L * 60 * 60 * 24 * days - 1000L * 60 * 60 * hours).toInt() / (1000 * 60)
            if (hours < 0) {
                hours = -hours
            }
            if (min < 0) {
                min = -min
            }
            if (hours > 0) {
                return String.format("%02d:%02d", hours, min)
            } else {
                return String.format("00:%02d", min)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when parsing throws, and returns the zero-hours text from resources.
        return String.format(Locale.getDefault(), "%s", context?.getString(R.string.hrs_00))
    }

    /**
     * Intent extra keys read in init, next to the "api_date" key. Callers must use the same keys.
     */
    companion object {
        const val START_TIME = "start_time"
        const val END_TIME = "end_time"
    }
}
