/*
 * Shows an employee a list of attendance regularisation entries and sends them to the server. On
 * start it takes shift start and end times from the intent extras and fetches shift details only
 * when either is missing. It then loads regularisation data, turns each dated entry into a row
 * whose punch times come from that day's shift, and shows the rows in a RecyclerView. The add
 * button and row taps open a bottom sheet for in time, out time and reason. The done button sends
 * the rows only when every one is marked done. regularisationList is the one list that the
 * adapter, the loaders, the bottom sheet and the submit step all read and change.
 */
package com.ixvator.hrms.activities

import android.os.Bundle
import android.util.Pair
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.RegularizationListAdapter
import com.ixvator.hrms.databinding.ActivityApplyRegularizationBinding
import com.ixvator.hrms.databinding.AttendanceRegularisationBottomSheetBinding
import com.ixvator.hrms.interfaces.OnItemClick
import com.ixvator.hrms.pojo.AttendanceRegularizationRequest
import com.ixvator.hrms.pojo.AttendanceRegularizeCustomResponse
import com.ixvator.hrms.pojo.AttendanceViewResponse
import com.ixvator.hrms.pojo.BaseResponse
import com.ixvator.hrms.pojo.CalenderRequestPojo
import com.ixvator.hrms.pojo.ClockinAttendanceResponse
import com.ixvator.hrms.pojo.ClockinBaseResponse
import com.ixvator.hrms.pojo.ClockinRequestPojo
import com.ixvator.hrms.pojo.RegularizationBaseResponse
import com.ixvator.hrms.utils.BaseActivity
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.utils.MyRetrofit
import com.ixvator.hrms.utils.MySharedPrefrences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

class ApplyRegularizationActivity : BaseActivity(), OnItemClick {

    /**
     * Inflated in onCreate before init runs, so the code after that line can use it freely.
     */
    private lateinit var binding: ActivityApplyRegularizationBinding
    /**
     * Replaced each time showAddEditPopup opens a new sheet. The time-picker and done callbacks
     * read whichever sheet was inflated last.
     */
    private var bottomSheetBinding: AttendanceRegularisationBottomSheetBinding? = null
    private lateinit var adapter: RegularizationListAdapter
    /**
     * Backing list handed to the adapter. The code changes it in place and then notifies the
     * adapter, so the adapter is never given a new list.
     */
    private val regularisationList = mutableListOf<AttendanceRegularizeCustomResponse>()
    private var bottomSheet: BottomSheetDialog? = null
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Shift start and end in "HH:mm". The add button uses them as default punch times. They come
     * from the START_TIME and END_TIME extras, or from getShiftDetails when either extra is null
     * or empty.
     */
    private var startTime: String?=null
    private var endTime: String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyRegularizationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        // init calls setAdapter before getRegularizationData, so the adapter exists before
        // handleResults calls notifyDataSetChanged on it.
        init()
        setListeners()
    }

    override fun init() {
        binding.tvMonth.text =
            CommonUtils.getCurrentDateTime("MMMM yyyy")
        startTime = intent.getStringExtra(START_TIME)
        endTime = intent.getStringExtra(END_TIME)
        setAdapter()
        getRegularizationData()
        if (startTime.isNullOrEmpty()||endTime.isNullOrEmpty()){
            getShiftDetails()
        }
    }

    /**
     * Fetches today's clock-in details for the employee id stored in shared preferences. It
     * rewrites startTime and endTime as "HH:mm" by joining the attendance date with each shift
     * time and parsing the result as "yyyy-MM-dd hh:mm:ss aa".
     */
    private fun getShiftDetails() {
        val empId: Int =
            MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")
        val requestPojo = ClockinRequestPojo(empId)

        val request = MyRetrofit.getRetrofit(context)?.getClockinDetails(requestPojo)
        val disposable = request!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: BaseResponse<ClockinBaseResponse>? ->
                val data: ClockinBaseResponse? = response?.data
                val attendance: ClockinAttendanceResponse? = data?.getAttendance()

                // The regex turns each run of whitespace into its first character, so "09:00:00
                // AM" becomes "09:00:00 AM" and fits the single space in the parse pattern.
                startTime =
                    attendance?.getShiftDetail()?.dAYSTARTTIME?.replace("\\s+".toRegex()) { matchResult -> matchResult.value.first().toString() }
                startTime = CommonUtils.convertDateString(
                    "${attendance?.getDATE()} $startTime",
                    "yyyy-MM-dd hh:mm:ss aa",
                    "HH:mm"
                )
                endTime =
                    attendance?.getShiftDetail()?.dAYENDTIME?.replace("\\s+".toRegex()) { matchResult -> matchResult.value.first().toString() }
                endTime = CommonUtils.convertDateString(
                    "${attendance?.getDATE()} $endTime",
                    "yyyy-MM-dd hh:mm:ss aa",
                    "HH:mm"
                )

            }) { throwable: Throwable ->
                handleError(throwable)
            }
        // Adding the subscription to compositeDisposable ties its lifetime to the one collection
        // in BaseActivity.
        disposable.addTo(compositeDisposable)
    }



    private fun getMonthDetail(month: Int, year: Int): Pair<String,String> {
        val calendar = Calendar.getInstance()
        calendar[year, month - 1] = 1
        calendar[Calendar.DATE] = calendar.getActualMinimum(Calendar.DATE)
        val firstDay = calendar.time
        calendar[Calendar.DATE] = calendar.getActualMaximum(Calendar.DATE)
        val lastDay = calendar.time
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val firstDate = simpleDateFormat.format(firstDay)
        val lastDate = simpleDateFormat.format(lastDay)
        CommonUtils.Log("DateFirstLast", "$firstDate $lastDate")
        return Pair.create(firstDate, lastDate)
    }

    private fun setAdapter() {
        adapter = RegularizationListAdapter(context!!, regularisationList, this)
        // The observer shows llPlaceholder when the adapter is empty and hides it otherwise. It
        // does not override onItemRangeInserted, but the insert path in showAddEditPopup also
        // calls notifyItemRangeChanged, which reaches the override below.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (adapter.itemCount > 0)
                    binding.llPlaceholder.visibility = View.GONE
                else
                    binding.llPlaceholder.visibility = View.VISIBLE
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                if (adapter.itemCount > 0)
                    binding.llPlaceholder.visibility = View.GONE
                else
                    binding.llPlaceholder.visibility = View.VISIBLE
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                if (adapter.itemCount > 0)
                    binding.llPlaceholder.visibility = View.GONE
                else
                    binding.llPlaceholder.visibility = View.VISIBLE
            }
        })
        binding.rvDates.adapter = adapter
    }

    /**
     * Loads the regularisation list and passes its data to handleResults. The progress indicator
     * is hidden in the completion callback, and failures go to handleError.
     */
    private fun getRegularizationData() {
        val call = MyRetrofit.getRetrofit(context)?.getRegularizationList()
        showProgress()
        val disposable = call!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleResults(response?.data)
            }, { throwable: Throwable ->
                handleError(throwable)
            }, {
                hideProgress()
            })
        disposable.addTo(compositeDisposable)
    }

    private fun getCalenderData(dates: Pair<String,String>?) {
        val requestPojo = CalenderRequestPojo(
            MySharedPrefrences.getIntegerKey(context!!, "user_emp_id"),
            dates?.first,
            dates?.second
        )

        val call = MyRetrofit.getRetrofit(context!!)?.getPresentEmployeeList(requestPojo)
        showProgress()
        val disposable = call!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleResults(
                    RegularizationBaseResponse(
                        response?.data?.employeeCalanderData?.get(0)?.calendar_data
                    )
                )
            }, { throwable: Throwable ->
                handleError(throwable)
            }, {
                hideProgress()
            })
        disposable.addTo(compositeDisposable)
    }

    /**
     * The response maps date keys in "yyyy-MM-dd" form to entries. Each entry gets its key as
     * start and the parsed key as date, and is then collected for sorting. The !! calls mean a
     * null map or a null value throws here.
     */
    private fun handleResults(data: RegularizationBaseResponse?) {
        val map = data?.data
        val itemList= ArrayList<AttendanceViewResponse>()
        for(key in map!!.keys){
            val item=map[key]!!
            item.start=key
            item.date=CommonUtils.parseDate(item.start, "yyyy-MM-dd")
            itemList.add(item)
        }

        // Sorts the entries by start date, oldest first. If either date fails to parse, the pair
        // counts as equal instead of stopping the sort.
        Collections.sort(itemList, object : Comparator<AttendanceViewResponse?> {
            var df: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            override fun compare(o1: AttendanceViewResponse?, o2: AttendanceViewResponse?): Int {
                return try {
                    df.parse(o1?.start!!).compareTo(df.parse(o2?.start!!))
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
            }
        })

        // Each entry becomes a row whose punch in and punch out are the entry's shift start and
        // end on the entry's date. The results are appended to regularisationList rather than
        // replacing it.
        if(itemList.size>0){
            for(item in itemList){
                val start=item.start
                var end=item.start
                // Collapses repeated whitespace in the shift times, as in getShiftDetails, so they
                // match the "hh:mm:ss aa" pattern.
                val shiftStart=item.shiftDetail?.dAYSTARTTIME?.replace("\\s+".toRegex()) { matchResult -> matchResult.value.first().toString() }
                val shiftEnd=item.shiftDetail?.dAYENDTIME?.replace("\\s+".toRegex()) { matchResult -> matchResult.value.first().toString() }

                val attendanceStart=CommonUtils.convertDateString("$start $shiftStart","yyyy-MM-dd hh:mm:ss aa","HH:mm")
                val attendanceEnd=CommonUtils.convertDateString("$end $shiftEnd","yyyy-MM-dd hh:mm:ss aa","HH:mm")

                // A shift ending before it starts ends on the next day
                if (!CommonUtils.checkDateAfter("$start $attendanceStart", "$end $attendanceEnd", "yyyy-MM-dd HH:mm"))
                    end=CommonUtils.getCalculatedDate(start!!,"yyyy-MM-dd",1)

                regularisationList.add(
                    AttendanceRegularizeCustomResponse(
                        requested_date = start,
                        end_date = end,
                        punch_in = "$start $attendanceStart",
                        punch_out = "$end $attendanceEnd",
                        total = getHours("$start $attendanceStart","$end $attendanceEnd", "yyyy-MM-dd HH:mm")
                    )
                )
            }
        }

        // A full refresh fires the observer's onChanged, which updates the placeholder.
        adapter.notifyDataSetChanged()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both buttons send their clicks to onClick(View?) below, which tells them apart by view id.
     */
    override fun setListeners() {
        binding.btnAdd.setOnClickListener(this)
        binding.btnDone.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_add) {
            // Stops a second picker from stacking on top of one that is already showing.
            if (datePicker?.isVisible == true)
                return
            val constraintsBuilder = CalendarConstraints.Builder()
            // Only dates at or before the time given by
            // CommonUtils.getCurrentDateAddedInMillis(-1) can be picked.
            constraintsBuilder.setValidator(DateValidatorPointBackward.before(CommonUtils.getCurrentDateAddedInMillis(-1)))
            datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(getString(R.string.select_date_required_astrik))
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setCalendarConstraints(constraintsBuilder.build())
                .build()
            // The selection is the picked day in UTC milliseconds. It is formatted as "yyyy-MM-dd"
            // to fill both dates, then joined with startTime and endTime to form default punch
            // strings such as "<day> 09:00". Those strings go to the sheet as a new row, with a
            // null position.
            datePicker?.addOnPositiveButtonClickListener { selection: Long ->
                val date = selection
                val regularisationData = AttendanceRegularizeCustomResponse(
                    requested_date = CommonUtils.getFormattedDateFromTimestamp(
                        date,
                        "yyyy-MM-dd"
                    ),
                    end_date = CommonUtils.getFormattedDateFromTimestamp(
                        date,
                        "yyyy-MM-dd"
                    ),
                    punch_in = CommonUtils.getFormattedDateFromTimestamp(
                        date,
                        "yyyy-MM-dd"
                    )+" "+startTime,
                    punch_out = CommonUtils.getFormattedDateFromTimestamp(
                        date,
                        "yyyy-MM-dd"
                    )+" "+endTime
                )
                showAddEditPopup(regularisationData, null)
            }
            datePicker?.show(supportFragmentManager, TAG)
        } else if (v?.id == R.id.btn_done) {
            val regularisationData = AttendanceRegularizationRequest()

            // Nothing is sent while the list is empty.
            if (regularisationList.size <= 0) {
                showToast(getString(R.string.no_dates_selected))
                return
            }

            // The first row whose isDone is false stops the whole submit with a toast, so no
            // partial request is ever posted. Rows from handleResults have not been through the
            // sheet's done button.
            for (item in regularisationList) {
                if (item.isDone == false) {
                    showToast(getString(R.string.incomplete_regularisation_error))
                    return
                } else {

                    // Punch strings are kept as "yyyy-MM-dd HH:mm" and converted to "yyyy-MM-dd
                    // HH:mm:ss" only here. The from, to, totalHours and reasons lists stay in the
                    // same row order.
                    regularisationData.from?.add(
                        CommonUtils.convertDateString(
                            item.punch_in!!,
                            "yyyy-MM-dd HH:mm",
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    )

                    regularisationData.to?.add(
                        CommonUtils.convertDateString(
                            item.punch_out!!,
                            "yyyy-MM-dd HH:mm",
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    )

                    regularisationData.totalHours?.add(item.total)
                    regularisationData.reasons?.add(item.reason)
                }
            }

            postRegularisationRequest(regularisationData)
        }
    }

    /**
     * Row callback from the adapter. The close icon removes the row. Any other view in the row
     * opens the sheet to edit that row at its position.
     */
    override fun onClick(view: View?, pos: Int) {
        if (view?.id == R.id.ivClose) {
            regularisationList.removeAt(pos)
            adapter.notifyItemRemoved(pos)
            // After a removal, the rows below shift up one place. Refreshing them lets them rebind
            // with their new positions.
            adapter.notifyItemRangeChanged(pos, adapter.itemCount)
        } else {
            val item = regularisationList.get(pos)
            showAddEditPopup(item, pos)
        }
    }

    /**
     * A null position means a new row, which is appended on done. Otherwise attendanceData is the
     * list element itself, so changing its fields updates the row in place and only
     * notifyItemChanged is needed.
     */
    private fun showAddEditPopup(
        attendanceData: AttendanceRegularizeCustomResponse,
        position: Int?
    ) {
        // Ignores the call while a sheet is already showing, so rapid taps cannot open two sheets.
        if (bottomSheet?.isShowing == true) return
        bottomSheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)
        bottomSheetBinding = AttendanceRegularisationBottomSheetBinding.inflate(layoutInflater)
        bottomSheet!!.setContentView(bottomSheetBinding!!.root)
        // Opens the sheet fully expanded instead of half-open.
        bottomSheet!!.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet)
                .setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        bottomSheetBinding?.tvHeading?.text = CommonUtils.convertDateString(
            attendanceData.requested_date!!,
            "yyyy-MM-dd",
            "dd MMM, EEEE"
        )

        // Shows only the "HH:mm" part of the stored punch times. The date is added back from
        // requested_date on done.
        bottomSheetBinding?.tiInTime?.editText?.setText(
            CommonUtils.convertDateString(
                attendanceData.punch_in!!,
                "yyyy-MM-dd HH:mm",
                "HH:mm"
            )
        )
        bottomSheetBinding?.tiOutTime?.editText?.setText(
            CommonUtils.convertDateString(
                attendanceData.punch_out!!,
                "yyyy-MM-dd HH:mm",
                "HH:mm"
            )
        )

        // The hours are worked out from the stored punch strings. getHours moves an out time that
        // is not after the in time to the next day.
        bottomSheetBinding?.tvHrs?.text = String.format(
            Locale.getDefault(),
            "%s %s",
            getHours(
                attendanceData.punch_in!!,
                attendanceData.punch_out!!,
                attendanceData.requested_date!!
            ), getString(R.string.hrs)
        )

        bottomSheetBinding?.tiInTime?.editText?.setOnClickListener {
            // CommonUtils.setTime runs this callback when a time is chosen. The callback reads the
            // chosen hour and minute from the shared CommonUtils.timePicker, pads each to two
            // digits and updates the field.
            CommonUtils.setTime(
                context!!,
                getString(R.string.in_time),
                bottomSheetBinding?.tiInTime?.editText?.text.toString(),
                "HH:mm"
            ) {
                val dateTime = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    CommonUtils.timePicker.hour,
                    CommonUtils.timePicker.minute
                )

                bottomSheetBinding?.tiInTime?.editText?.setText(dateTime)

                // Both times are put on requested_date here, and getHours handles an overnight
                // shift by moving the out time itself.
                val startD = "${attendanceData.requested_date} $dateTime"
                val endD = "${attendanceData.requested_date} ${bottomSheetBinding?.tiOutTime?.editText?.text}"

                bottomSheetBinding?.tvHrs?.text = String.format(
                    Locale.getDefault(),
                    "%s %s",
                    getHours(
                        startD,
                        endD,
                        attendanceData.requested_date!!
                    ), getString(R.string.hrs)
                )
            }
        }

        // Mirrors the in-time handler for the out time, then recomputes the hours with the current
        // in time.
        bottomSheetBinding?.tiOutTime?.editText?.setOnClickListener {
            CommonUtils.setTime(
                context!!,
                getString(R.string.out_time),
                bottomSheetBinding?.tiOutTime?.editText?.text.toString(),
                "HH:mm"
            ) {
                val dateTime = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    CommonUtils.timePicker.hour,
                    CommonUtils.timePicker.minute
                )

                bottomSheetBinding?.tiOutTime?.editText?.setText(dateTime)

                val startD = "${attendanceData.requested_date} ${bottomSheetBinding?.tiInTime?.editText?.text}"
                val endD = "${attendanceData.requested_date} $dateTime"

                bottomSheetBinding?.tvHrs?.text = String.format(
                    Locale.getDefault(),
                    "%s %s",
                    getHours(
                        startD,
                        endD,
                        attendanceData.requested_date!!
                    ), getString(R.string.hrs)
                )
            }
        }

        // On done, the fields are checked first. The edited values are written into attendanceData
        // and the row is marked done, so the submit step accepts it.
        bottomSheetBinding!!.btnDone.setOnClickListener { v ->
            if (checkValidationPopUp(bottomSheetBinding!!)) {
                attendanceData.punch_in = "${attendanceData.requested_date} ${bottomSheetBinding?.tiInTime?.editText?.text.toString().trim()}"
                attendanceData.punch_out = "${attendanceData.requested_date} ${bottomSheetBinding?.tiOutTime?.editText?.text.toString().trim()}"

                val start = "${attendanceData.requested_date} ${bottomSheetBinding?.tiInTime?.editText?.text}"
                val end = "${attendanceData.requested_date} ${bottomSheetBinding?.tiOutTime?.editText?.text}"

                // An out time before the in time belongs to the next day
                if (!CommonUtils.checkDateAfter(
                        start,
                        end,
                        "yyyy-MM-dd HH:mm"
                    )
                ){
                    val endTime = CommonUtils.convertDateString(
                        end,
                        "yyyy-MM-dd HH:mm",
                        "HH:mm")

                    val nextDate = CommonUtils.getCalculatedDate(attendanceData.requested_date!!,"yyyy-MM-dd",1)

                    attendanceData.punch_out ="$nextDate ${endTime!!}"
                }

                attendanceData.reason = bottomSheetBinding?.tiReason?.editText?.text.toString().trim()

                attendanceData.isDone = true
                // getHours returns "HH:mm", so appending ":00" makes a total such as "07:45:00".
                attendanceData.total=String.format(Locale.getDefault(),"%s:00",getHours(attendanceData.punch_in!!,attendanceData.punch_out!!,attendanceData.requested_date!!))

                if (position != null) {
                    adapter.notifyItemChanged(position)
                } else {
                    regularisationList.add(attendanceData)
                    adapter.notifyItemInserted(regularisationList.size - 1)
                    // This extra range notification reaches the observer's onItemRangeChanged,
                    // which hides the placeholder after the first insert.
                    adapter.notifyItemRangeChanged(
                        regularisationList.size - 1,
                        adapter.itemCount
                    )
                }
                bottomSheet?.dismiss()
            }
        }

        bottomSheetBinding!!.ivClose.setOnClickListener { bottomSheet?.dismiss() }

        // The sheet is shown only after every listener is attached, so no click can arrive before
        // its handler exists.
        if (!bottomSheet!!.isShowing)
            bottomSheet!!.show()
    }

    /**
     * Checks in time, out time and reason in that order. It sets an error on the first empty field
     * only and returns false. It returns true only when all three have text.
     */
    private fun checkValidationPopUp(bottomSheetBinding: AttendanceRegularisationBottomSheetBinding): Boolean {
        if (bottomSheetBinding.tiInTime.editText?.text.isNullOrEmpty()) {
            bottomSheetBinding.tiInTime.error = getString(R.string.please_select_in_time)
            return false
        } else if (bottomSheetBinding.tiOutTime.editText?.text.isNullOrEmpty()) {
            bottomSheetBinding.tiOutTime.error = getString(R.string.please_select_out_time)
            return false
        } else if (bottomSheetBinding.tiReason.editText?.text.isNullOrEmpty()) {
            bottomSheetBinding.tiReason.error = getString(R.string.please_enter_reason)
            return false
        }
        return true
    }

    /**
     * Hides the keyboard and posts the request. On success it hides progress and passes the
     * server's message to CommonUtils.showAlertWithFinish. Failures go to handleError.
     */
    private fun postRegularisationRequest(regularisationData: AttendanceRegularizationRequest) {
        CommonUtils.hideKeyBoard(context)
        val call = MyRetrofit.getRetrofit(context!!)?.postAttendanceRegularize(regularisationData)
        showProgress()
        val disposable = call!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                CommonUtils.showAlertWithFinish(
                    context!!,
                    context!!.getString(R.string.request_staus),
                    response?.message
                )
            }) { throwable: Throwable ->
                handleError(throwable)
            }

        disposable.addTo(compositeDisposable)
    }

    /**
     * Returns the time between two "yyyy-MM-dd HH:mm" punch strings as "HH:mm". If
     * CommonUtils.checkDateAfter does not report the out time as later, the out time moves to the
     * day after requested_date. For example, in 22:30 and out 06:15 give 7 h 45 min, so "07:45".
     * Any parse failure falls back to the R.string.hrs_00 text.
     */
    private fun getHours(punch_in: String, punch_out: String, requested_date: String): String {
        val startDate: Date?
        val endDate: Date?
        val difference: Long
        val days: Long
        var hours: Long
        var min: Int
        // Locale.ENGLISH keeps the digits in the parsed strings ASCII whatever the device locale
        // is.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)

        try {
            startDate = simpleDateFormat.parse(punch_in)
            endDate = if (!CommonUtils.checkDateAfter(
                    punch_in,
                    punch_out,
                    "yyyy-MM-dd HH:mm"
                )
            ) {
                val endTime = CommonUtils.convertDateString(
                    punch_out,
                    "yyyy-MM-dd HH:mm",
                    "HH:mm"
                )

                val nextDate = CommonUtils.getCalculatedDate(requested_date, "yyyy-MM-dd", 1)

                simpleDateFormat.parse("$nextDate ${endTime!!}")
            } else
                simpleDateFormat.parse(punch_out)

            difference = endDate!!.time - startDate!!.time
            // Whole days are removed before the hours are taken, so a gap of 25 hours gives
            // "01:00". A gap of 30 minutes gives hours 0 and the result "00:30".
            days = difference / (1000 * 60 * 60 * 24)
            hours = (difference - (1000 * 60 * 60 * 24) * days) / (1000 * 60 * 60)
            min = (difference - (1000 * 60 * 60 * 24) * days - (1000 * 60 * 60) * hours).toInt() / (1000 * 60)
            // Negative parts are made positive, so reversed inputs still print as a positive
            // length.
            hours = if (hours < 0) -hours else hours

            min = if (min < 0) -min else min

            return if (hours > 0)
                String.format("%02d:%02d", hours, min)
            else
                String.format("00:%02d", min)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return String.format(Locale.getDefault(), "%s", context?.getString(R.string.hrs_00))
    }

    /**
     * Intent extra keys under which callers can pass the shift start and end in "HH:mm", so the
     * shift-detail request is skipped.
     */
    companion object{
        const val START_TIME="start_time"
        const val END_TIME="end_time"
    }
}
