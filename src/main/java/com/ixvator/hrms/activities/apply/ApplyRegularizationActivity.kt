/*
 * Runs a screen where an employee builds an attendance regularisation request: it loads dates from
 * the server, lets the user add or remove dates through a date picker, and lets them edit each
 * date's in time, out time and reason in a bottom sheet. All entries live in regularisationList,
 * and every path changes that list first and then notifies the adapter. startTime and endTime come
 * from intent extras or from the clock-in shift details, and they seed newly picked dates. An out
 * time that is not after the in time is moved to the next day in handleResults, in the bottom
 * sheet's Done handler and in getHours. Submit refuses to build the request until every entry has
 * been marked done.
 */
package com.ixvator.hrms.activities.apply

import android.os.Bundle
import android.util.Pair
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.AttendanceRegularizationRequest
import com.ixvator.base.pojo.AttendanceRegularizeCustomResponse
import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.pojo.CalenderRequestPojo
import com.ixvator.base.pojo.ClockinRequestPojo
import com.ixvator.base.pojo.RegularizationBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.RegularizationListAdapter
import com.ixvator.hrms.databinding.ActivityApplyRegularizationBinding
import com.ixvator.hrms.databinding.AttendanceRegularisationBottomSheetBinding
import com.ixvator.hrms.utils.AttendanceDatePicker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Locale

/**
 * Implements OnItemClick so that row taps from RegularizationListAdapter come back through
 * onClick(view, pos, extra).
 */
class ApplyRegularizationActivity : BaseActivity(), OnItemClick {

    private lateinit var binding: ActivityApplyRegularizationBinding
    private lateinit var adapter: RegularizationListAdapter
    /**
     * The default times are replaced in init by the intent extras, which are null when absent.
     * After getShiftDetails runs, both values are in 24-hour "HH:mm" form, which is the form new
     * date entries expect.
     */
    private var startTime: String? = "09:30 AM"
    private var endTime: String? = "06:30 PM"
    private var bottomSheet: BottomSheetDialog? = null
    private var bottomSheetBinding: AttendanceRegularisationBottomSheetBinding? = null
    /**
     * Lazy, so the picker is created only on first use, with this activity's fragment manager.
     */
    private val customDatePicker by lazy { AttendanceDatePicker(supportFragmentManager) }
    /**
     * Toggled in step with the picker selections in setListeners.
     */
    private val selectedDates = mutableListOf<String>()
    /**
     * The list given to the adapter. Each change here is followed by a notify call so that the
     * rows and the placeholder stay in step.
     */
    private val regularisationList = mutableListOf<AttendanceRegularizeCustomResponse>()
    private var datePicker: MaterialDatePicker<Long>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityApplyRegularizationBinding.inflate(layoutInflater)
        setContentView(binding.root)


        setToolBar()
        init()
        setListeners()
    }

    override fun setToolBar() {
    }

    override fun init() {
        binding.tvMonth.text = CommonUtils.getCurrentDateTime("MMMM yyyy")
        // getStringExtra returns null for a missing extra, so a launch without these keys always
        // falls through to getShiftDetails below.
        startTime = intent.getStringExtra(START_TIME)
        endTime = intent.getStringExtra(END_TIME)

        // The adapter must exist before getRegularizationData, because its result handler adds
        // rows and calls adapter.notifyDataSetChanged on the lateinit adapter.
        setAdapter()
        getRegularizationData()

        // Both times are re-read and converted even if only one extra is missing.
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty())
            getShiftDetails()
    }

    private fun getShiftDetails() {
        val empId = MySharedPrefrences.getIntegerKey(getContext()!!, "user_emp_id")
        MyRetrofit.getRetrofit(getContext())?.getClockinDetails(ClockinRequestPojo(empId))!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                val attendance = response?.data?.attendance
                // Each run of whitespace is collapsed to its first character, so "06:30:00   PM"
                // becomes "06:30:00 PM" before it is parsed.
                attendance?.shiftDetail?.dAYSTARTTIME?.let { dayStartTime ->
                    startTime = dayStartTime.replace("\\s+".toRegex()) {
                        it.value[0].toString()
                    }
                }

                // Covers a missing or empty shift start time from the server.
                if (startTime.isNullOrEmpty()) startTime = "09:30:00 AM"

                // An AM/PM marker picks the 12-hour pattern with seconds. Otherwise the value is
                // read as 24-hour with seconds. Either way the result is "HH:mm", so "09:30:00 AM"
                // becomes "09:30".
                startTime = if (startTime?.contains("AM", true) == true ||
                    startTime?.contains("PM", true) == true
                ) {
                    // The attendance date is prepended because the conversion pattern needs a full
                    // date-time.
                    CommonUtils.convertDateString(
                        attendance?.dATE + " " + startTime, "yyyy-MM-dd hh:mm:ss aa", "HH:mm"
                    )
                } else {
                    CommonUtils.convertDateString(
                        attendance?.dATE + " " + startTime, "yyyy-MM-dd HH:mm:ss", "HH:mm"
                    )
                }

                attendance?.shiftDetail?.dAYENDTIME?.let { dayEndTime ->
                    endTime = dayEndTime.replace("\\s+".toRegex()) {
                        it.value[0].toString()
                    }
                }

                if (endTime.isNullOrEmpty()) endTime = "06:30:00 PM"

                endTime = if (endTime?.contains("AM", true) == true ||
                    endTime?.contains("PM", true) == true
                ) {
                    CommonUtils.convertDateString(
                        attendance?.dATE + " " + endTime, "yyyy-MM-dd hh:mm:ss aa", "HH:mm"
                    )
                } else {
                    CommonUtils.convertDateString(
                        attendance?.dATE + " " + endTime, "yyyy-MM-dd HH:mm:ss", "HH:mm"
                    )
                }
            }, {
                // On a failed request, today's date and the 12-hour pattern are used so that
                // startTime and endTime still end up as "HH:mm" before the error is reported.
                if (startTime.isNullOrEmpty()) startTime = "09:30:00 AM"
                startTime = CommonUtils.convertDateString(
                    CommonUtils.getCurrentDateTime("yyyy-MM-dd") + " " + startTime,
                    "yyyy-MM-dd hh:mm:ss aa", "HH:mm"
                )
                if (endTime.isNullOrEmpty()) endTime = "06:30:00 PM"
                endTime = CommonUtils.convertDateString(
                    CommonUtils.getCurrentDateTime("yyyy-MM-dd") + " " + endTime,
                    "yyyy-MM-dd hh:mm:ss aa", "HH:mm"
                )
                handleError(it)
            })
            .addTo(compositeDisposable)
    }

    /**
     * Returns the first and last day of a 1-based month as "yyyy-MM-dd". For example, month 2 of a
     * leap year gives day 01 and day 29.
     */
    private fun getMonthDetail(month: Int, year: Int): Pair<String, String> {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, hence the month - 1.
        calendar.set(year, month - 1, 1)
        calendar[Calendar.DATE] = calendar.getActualMinimum(Calendar.DATE)
        val firstDate = calendar.time
        calendar[Calendar.DATE] = calendar.getActualMaximum(Calendar.DATE)
        val lastDate = calendar.time
        val sDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val startDate = sDate.format(firstDate)
        val endDate = sDate.format(lastDate)
        CommonUtils.Log("DateFirstLast", "$startDate $endDate")
        return Pair.create(startDate, endDate)
    }

    private fun setAdapter() {
        adapter = RegularizationListAdapter(getContext()!!, regularisationList, this)
        // Shows the empty placeholder when the adapter has no items. Only changes, range changes
        // and removals are observed. Insertions are not, so code that inserts either updates the
        // placeholder itself or follows up with a range-change notify.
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

    private fun getRegularizationData() {
        val observable = MyRetrofit.getRetrofit(getContext())?.getRegularizationList()
        showProgress()
        observable!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleResults(response?.data)
            }, {
                // An empty range-change notify still reaches the observer above, so the
                // placeholder shows after a failed load.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
                handleError(it)
            }, {
                // Runs only in the completion callback. Rx does not call completion after an
                // error.
                hideProgress()
            })
            .addTo(compositeDisposable)
    }

    private fun getCalenderData(dates: Pair<String, String>?) {
        val editingRequest = CalenderRequestPojo(
            MySharedPrefrences.getIntegerKey(getContext()!!, "user_emp_id"),
            dates?.first,
            dates?.second
        )
        val observable = MyRetrofit.getRetrofit(getContext()!!)?.getPresentEmployeeList(editingRequest)
        showProgress()
        observable!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleResults(
                    RegularizationBaseResponse(
                        response?.data?.employeeCalanderData?.get(0)?.calendar_data
                    )
                )
            }, {
                handleError(it)
            }, {
                hideProgress()
            })
            .addTo(compositeDisposable)
    }

    private fun handleResults(data: RegularizationBaseResponse?) {
        val map = data?.data
        val list = mutableListOf<AttendanceViewResponse>()
        // Expects a non-null map keyed by "yyyy-MM-dd" date strings. Each entry is stamped with
        // its key as start and as a parsed date, so that it can be sorted and turned into a row.
        for (key in map!!.keys) {
            map[key]?.start = key
            map[key]?.date = CommonUtils.parseDate(map[key]?.start, "yyyy-MM-dd")
            list.add(map[key]!!)
        }
        // Sorts oldest date first by parsing start.
        Collections.sort(list, object : Comparator<AttendanceViewResponse?> {
            var df = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            override fun compare(o1: AttendanceViewResponse?, o2: AttendanceViewResponse?): Int {
                return try {
                    val f1 = df.parse(o1?.start!!)
                    val f2 = df.parse(o2?.start!!)
                    f1.compareTo(f2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // An unparsable date compares as equal instead of aborting the sort.
                    0
                }
            }
        })

        if (list.size > 0) {
            for (response in list) {
                var shiftDate = response.start

                val inTime = response.shiftStart?.replace("\\s+".toRegex()) {
                    it.value[0].toString()
                }
                val outTime = response.shiftEnd?.replace("\\s+".toRegex()) {
                    it.value[0].toString()
                }

                // Shift times are read as 12-hour with seconds, for example "10:00:00 PM", and
                // reduced to "HH:mm".
                val cInTime =
                    CommonUtils.convertDateString("${response.start} $inTime", "yyyy-MM-dd hh:mm:ss aa", "HH:mm")
                val cOutTime =
                    CommonUtils.convertDateString("${response.start} $outTime", "yyyy-MM-dd hh:mm:ss aa", "HH:mm")

                // A shift ending before it starts finishes on the next day
                if (!CommonUtils.checkDateAfter(
                        "${response.start} $cInTime",
                        "${response.start} $cOutTime",
                        "yyyy-MM-dd HH:mm"
                    )
                ) {
                    shiftDate =
                        CommonUtils.getCalculatedDate(response.start!!, "yyyy-MM-dd", 1)
                }

                val punchIn = "${response.start} $cInTime"
                val punchOut = "$shiftDate $cOutTime"
                // For example, a shift from 22:00 to 06:00 on date D gives punchIn "D 22:00" and
                // punchOut "(D+1) 06:00", and getHours returns "08:00".
                val hours = getHours(punchIn, punchOut, "yyyy-MM-dd HH:mm")

                // Appends to regularisationList without clearing it first.
                regularisationList.add(
                    AttendanceRegularizeCustomResponse(
                        response.start,
                        shiftDate,
                        punchIn,
                        punchOut,
                        total = hours
                    )
                )
            }
        }

        // Triggers the observer's onChanged, which hides the placeholder once rows exist.
        adapter.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // The superclass result is returned even after handling the home button.
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {
        customDatePicker.setListener(object : AttendanceDatePicker.DateSelectListner {
            override fun onDateSelected(date: String?, attendanceData: AttendanceViewResponse?) {
                if (!date.isNullOrEmpty()) {
                    // Picking the same date again unselects it, so each call toggles one date.
                    if (selectedDates.contains(date))
                        selectedDates.remove(date)
                    else
                        selectedDates.add(date)

                    // The new entry is pre-filled with the current shift times, for example "D
                    // 09:30" to "D 18:30".
                    val data = AttendanceRegularizeCustomResponse(
                        date, date, date + " " + startTime, date + " " + endTime
                    )

                    val index = regularisationList.indexOfFirst {
                        it.requested_date?.equals(date, true) == true
                    }

                    // notifyItemRemoved runs before removeAt, so the observer still sees the old
                    // count. The explicit placeholder update below corrects that, and it also
                    // covers insertions, which the observer does not watch.
                    if (index != -1) {
                        adapter.notifyItemRemoved(index)
                        regularisationList.removeAt(index)
                    } else {
                        regularisationList.add(data)
                        adapter.notifyItemInserted(regularisationList.size - 1)
                    }
                    binding.llPlaceholder.visibility =
                        if (regularisationList.size > 0) View.GONE else View.VISIBLE
                }
            }

            override fun onCancel() {

            }
        })

        binding.btnAdd.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.btn_add -> {
                // Dates already in the list are passed to the picker so they show as selected.
                val list = mutableListOf<String>()
                regularisationList.forEach {
                    it.requested_date?.let { it1 -> list.add(it1) }
                }
                // Stops the dialog fragment from being shown twice on quick repeated taps.
                if (!customDatePicker.isVisible) {
                    customDatePicker.setSelected(list)
                    customDatePicker.show(supportFragmentManager, TAG)
                }
            }

            binding.btnSubmit.id -> {
                val regularisationData = AttendanceRegularizationRequest()
                // The button is hidden while the request is built and shown again on every early
                // return.
                binding.btnSubmit.visibility = View.INVISIBLE
                if (regularisationList.size > 0) {
                    for (item in regularisationList) {
                        // The first entry not marked done stops the loop. Values gathered so far
                        // stay in the local request and are dropped.
                        if (item.isDone == false) {
                            showToast(getString(R.string.incomplete_regularisation_error))
                            binding.btnSubmit.visibility = View.VISIBLE
                            return
                        } else {
                            // Times are stored as "yyyy-MM-dd HH:mm" and sent with seconds, so "D
                            // 09:30" becomes "D 09:30:00".
                            regularisationData.from?.add(
                                CommonUtils.convertDateString(
                                    item.punch_in!!, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss"
                                )
                            )
                            regularisationData.to?.add(
                                CommonUtils.convertDateString(
                                    item.punch_out!!, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss"
                                )
                            )
                            // The total's format depends on where the entry came from: "HH:mm"
                            // from handleResults, or "HH:mm:00" after Done in the bottom sheet.
                            regularisationData.totalHours?.add(item.total)
                            regularisationData.reasons?.add(item.reason)
                        }
                    }
                    CommonUtils.Log(TAG, Gson().toJson(regularisationData))
                    postRegularisationRequest(regularisationData)
                } else {
                    showToast(getString(R.string.no_dates_selected))
                    binding.btnSubmit.visibility = View.VISIBLE
                    return
                }
            }

            binding.btnCancel.id -> {
                onBackPressed()
            }
        }
    }

    override fun onClick(view: View?, pos: Int, extra: Any?) {
        // A close-icon tap removes the row. Any other tap opens the editor for that row.
        if (view?.id == R.id.ivClose) {
            if (regularisationList.size > pos) {
                regularisationList.removeAt(pos)
                adapter.notifyItemRemoved(pos)
                // Rebinds the rows after the removed one so that their stored positions match the
                // list again.
                adapter.notifyItemRangeChanged(pos, adapter.itemCount)
                binding.rvDates.layoutManager?.requestLayout()
            }
        } else {
            if (pos < regularisationList.size) {
                // The list's own object is passed, so edits in the bottom sheet change this entry
                // in place.
                val response = regularisationList[pos]
                showAddEditPopup(response, pos)
            }
        }
    }

    private fun showAddEditPopup(attendanceData: AttendanceRegularizeCustomResponse, position: Int?) {
        // Keeps a second sheet from opening over a visible one.
        if (bottomSheet?.isShowing == true) return

        // A new dialog and binding are built on each call, and the click handlers below read
        // through these fields.
        bottomSheet = BottomSheetDialog(getContext()!!, R.style.DialogSlideAnim)
        bottomSheetBinding = AttendanceRegularisationBottomSheetBinding.inflate(layoutInflater)

        bottomSheet?.apply {
            setContentView(bottomSheetBinding!!.root)
            // Forces the sheet fully open so that all fields are visible without dragging.
            setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<View>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        bottomSheetBinding?.apply {
            tvHeading.text = CommonUtils.convertDateString(
                attendanceData.requested_date!!, "yyyy-MM-dd", "dd MMM, EEEE"
            )
            tiInTime.editText?.setText(
                CommonUtils.convertDateString(
                    attendanceData.punch_in!!, "yyyy-MM-dd HH:mm", "HH:mm"
                )
            )
            tiOutTime.editText?.setText(
                CommonUtils.convertDateString(
                    attendanceData.punch_out!!, "yyyy-MM-dd HH:mm", "HH:mm"
                )
            )
            // Uses requested_date as the base, so an out time earlier than the in time counts into
            // the next day.
            tvHrs.text = String.format(
                Locale.getDefault(), "%s %s",
                getHours(
                    attendanceData.punch_in!!,
                    attendanceData.punch_out!!, attendanceData.requested_date!!
                ),
                getString(R.string.hrs)
            )
            tiReason.editText?.setText(attendanceData.reason)

            tiInTime.editText?.setOnClickListener {
                // The chosen time is read back from the picker that CommonUtils holds, formatted
                // as "HH:mm", and the hours label is recomputed with the other field's current
                // text.
                CommonUtils.setTime(
                    getContext()!!,
                    getString(R.string.in_time),
                    bottomSheetBinding?.tiInTime?.editText?.text.toString(),
                    "HH:mm"
                ) {
                    val time = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        CommonUtils.getTimePicker().hour,
                        CommonUtils.getTimePicker().minute
                    )
                    bottomSheetBinding?.tiInTime?.editText?.setText(time)
                    val inTime = attendanceData.requested_date + " " + time
                    val outTime =
                        attendanceData.requested_date + " " + bottomSheetBinding?.tiOutTime?.editText?.text
                    bottomSheetBinding?.tvHrs?.text = String.format(
                        Locale.getDefault(), "%s %s",
                        getHours(
                            inTime, outTime,
                            attendanceData.requested_date!!
                        ),
                        getString(R.string.hrs)
                    )
                }
            }

            tiOutTime.editText?.setOnClickListener {
                CommonUtils.setTime(
                    getContext()!!,
                    getString(R.string.out_time),
                    bottomSheetBinding?.tiOutTime?.editText?.text.toString(),
                    "HH:mm"
                ) {
                    val time = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        CommonUtils.getTimePicker().hour,
                        CommonUtils.getTimePicker().minute
                    )
                    bottomSheetBinding?.tiOutTime?.editText?.setText(time)
                    val inTime =
                        attendanceData.requested_date + " " + bottomSheetBinding?.tiInTime?.editText?.text
                    val outTime = attendanceData.requested_date + " " + time
                    bottomSheetBinding?.tvHrs?.text = String.format(
                        Locale.getDefault(), "%s %s",
                        getHours(
                            inTime, outTime,
                            attendanceData.requested_date!!
                        ),
                        getString(R.string.hrs)
                    )
                }
            }
            // Validation must pass first. The entry is then rewritten from the fields and marked
            // done, which Submit requires.
            btnDone.setOnClickListener {
                if (checkValidationPopUp(bottomSheetBinding!!)) {

                    attendanceData.punch_in =
                        attendanceData.requested_date + " " + tiInTime.editText?.text.toString().trim()
                    attendanceData.punch_out =
                        attendanceData.requested_date + " " + tiOutTime.editText?.text.toString()
                            .trim()

                    val punchIn = attendanceData.requested_date + " " + tiInTime.editText?.text
                    val punchOut = attendanceData.requested_date + " " + tiOutTime.editText?.text
                    // An out time before the in time belongs to the next day
                    if (!CommonUtils.checkDateAfter(
                            punchIn, punchOut,
                            "yyyy-MM-dd HH:mm"
                        )
                    ) {
                        val outTimeNew =
                            CommonUtils.convertDateString(
                                punchOut, "yyyy-MM-dd HH:mm", "HH:mm"
                            )
                        val grantedDateNew = CommonUtils.getCalculatedDate(
                            attendanceData.requested_date!!, "yyyy-MM-dd", 1
                        )
                        attendanceData.punch_out = "$grantedDateNew ${outTimeNew!!}"
                    }
                    attendanceData.reason = tiReason.editText?.text.toString().trim()
                    attendanceData.isDone = true

                    // The total gets seconds appended, so 8 hours and 30 minutes becomes
                    // "08:30:00".
                    val i = getHours(
                        attendanceData.punch_in!!, attendanceData.punch_out!!,
                        attendanceData.requested_date!!
                    )
                    attendanceData.total = String.format(Locale.getDefault(), "%s:00", i)

                    // With a null position the entry is appended. The follow-up range-change
                    // notify reaches the observer, which hides the placeholder.
                    if (position == null) {
                        regularisationList.add(attendanceData)
                        adapter.notifyItemInserted(regularisationList.size - 1)
                        adapter.notifyItemRangeChanged(regularisationList.size - 1, adapter.itemCount)
                    } else {
                        // The entry was mutated in place, so only a rebind is needed.
                        adapter.notifyItemChanged(position)
                    }
                    bottomSheet?.dismiss()
                }
            }

            ivClose.setOnClickListener {
                bottomSheet?.dismiss()
            }
        }

        // Shows the sheet only if it is not already visible.
        if (bottomSheet?.isShowing == false) bottomSheet?.show()
    }

    /**
     * Checks in time, out time and reason in that order. Only the first empty field gets an error
     * message, and false is returned.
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

    private fun postRegularisationRequest(regularisationData: AttendanceRegularizationRequest) {
        CommonUtils.hideKeyBoard(getContext())
    }

    /**
     * Returns the gap from punch_in to punch_out as "HH:mm", with both times in "yyyy-MM-dd
     * HH:mm". When punch_out is not after punch_in, its time is moved to the day after
     * requested_date. For example, in "D 09:30" and out "D 08:00" give "22:30".
     */
    private fun getHours(punch_in: String, punch_out: String, requested_date: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        try {
            val inDateObj = format.parse(punch_in)

            val outTime = if (!CommonUtils.checkDateAfter(
                    punch_in, punch_out,
                    "yyyy-MM-dd HH:mm"
                )
            ) {
                val outTimeNew = CommonUtils.convertDateString(
                    punch_out, "yyyy-MM-dd HH:mm", "HH:mm"
                )
                val grantedDateNew = CommonUtils.getCalculatedDate(
                    requested_date, "yyyy-MM-dd", 1
                )
                format.parse("$grantedDateNew ${outTimeNew!!}")
            } else {
                format.parse(punch_out)
            }

            // Whole days are split off first and left out of the result. A 25-hour gap gives days
            // 1 and hours 1, which prints "01:00".
            val difference = outTime.time - inDateObj.time
            val days = difference / (1000 * 60 * 60 * 24)
            var hours = ((difference - 1000 * 60 * 60 * 24 * days) / (1000 * 60 * 60))
            var min = (difference - 1000 * 60 * 60 * 24 * days -
                    1000 * 60 * 60 * hours).toInt() / (1000 * 60)

            // Negative parts are made positive, so a reversed pair still prints a non-negative
            // duration.
            if (hours < 0) hours = -hours
            if (min < 0) min = -min

            // Both branches print hours as two digits. When hours is 0 they give the same "00:mm"
            // text.
            return if (hours > 0) String.format("%02d:%02d", hours, min)
            else String.format("00:%02d", min)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when a parse fails or the next-day conversion returns null. It returns the
        // localised zero-hours text.
        return String.format(Locale.getDefault(), "%s", getContext()?.getString(R.string.hrs_00))
    }

    companion object {
        /**
         * Intent extra keys for the shift start and end times that init reads.
         */
        const val START_TIME = "start_time"
        const val END_TIME = "end_time"
    }
}
