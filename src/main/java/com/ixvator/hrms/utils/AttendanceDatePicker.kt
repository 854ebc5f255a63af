/*
 * Shows a multi-select attendance calendar in a dialog. It opens on today's month and loads each
 * month's attendance from the server as the user pages. onViewCreated sets today as the calendar's
 * max date and applies the dates given to setSelected. It then either draws the held
 * attendanceList or jumps to today after 300 ms. Paging runs through handleDate, getMonthDetail
 * and getCalenderData, whose request runs on the io scheduler and reports to handleResults on the
 * main thread. The subscription is held in compositeDisposable until onDestroyView clears it.
 */
package com.ixvator.hrms.utils

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixvator.base.databinding.CalendarDatepickerBinding
import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.pojo.CalenderRequestPojo
import com.ixvator.base.pojo.TeamAttendanceBaseResponse
import com.ixvator.base.utils.CalendarView
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import retrofit2.HttpException

class AttendanceDatePicker : DialogFragment {
    /**
     * Filled only by handleResults, which empties it first; onViewCreated reads it to decide which
     * month to show.
     */
    private val attendanceList = mutableListOf<AttendanceViewResponse>()

    private lateinit var binding: CalendarDatepickerBinding
    private var listner: DateSelectListner? = null

    private var minDate: Date? = null
    private var maxDate: Date? = null
    private val compositeDisposable = CompositeDisposable()


    constructor(supportFragmentManager: FragmentManager) : super()
    constructor() : super()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or it has no
        // effect.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Location_dailog)
        this.setCancelable(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CalendarDatepickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // clear() disposes pending requests so their callbacks never touch a destroyed binding,
        // yet leaves the composite usable if the view is created again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cvAttandance.setMultiple(true)
        // This local shadows the maxDate field, which the calendar never receives.
        val maxDate = Calendar.getInstance()
        // Going through a yyyy-MM-dd string drops the time of day; if parsing yields null, the
        // limit stays at the current instant.
        val serverDate =
            CommonUtils.toDate(CommonUtils.getCurrentDateTime("yyyy-MM-dd"), "yyyy-MM-dd")
        serverDate?.let {
            maxDate.time = it
        }
        binding.cvAttandance.setMaxDate(maxDate)
        // A copy is passed, so later toggles in onClick change selectedDates but not the list the
        // calendar was given.
        binding.cvAttandance.setSelectedDates(selectedDates.toMutableList())
        binding.cvAttandance.eventHandler = (object : CalendarView.EventHandler {

            override fun onViewTypeChage(viewType: CalendarView.CalenderViewType) {
            }

            override fun onDayLongPress(date: Date?) {
            }

            override fun onPrevMonth(date: Date?) {
                date?.let { handleDate(it) }
            }

            override fun onNextMonth(date: Date?) {
                date?.let { handleDate(it) }
            }

            override fun onClick(data: AttendanceViewResponse?) {
                // The listener is called before the toggle below; with null data it receives null
                // for both arguments.
                listner?.onDateSelected(data?.start, data)

                // Tapping an already selected day deselects it
                if (selectedDates.contains(data?.start)) {
                    selectedDates.remove(data?.start)
                } else {
                    data?.let {
                        it.start?.let { date ->
                            selectedDates.add(date)
                        }
                    }
                }
            }

            override fun onActionClick(date: Date?, view: View?) {
            }
        })

        // The yyyy-MM-dd string splits into index 0 year, 1 month and 2 day; the month stays
        // 1-based for CalendarView.setDate.
        val currentDate = CommonUtils.getCurrentDateTime("yyyy-MM-dd")
        val startDate = currentDate.split("-")
        val strDay = startDate[2]
        val strmonth = startDate[1]
        val strYear = startDate[0]
        val day = strDay.toInt()
        val month = strmonth.toInt()
        val year = strYear.toInt()

        val currntMonthYear = CommonUtils.convertDateString(currentDate,"yyyy-MM-dd","MM-yyyy")
        if(attendanceList.isEmpty()) {
            // myLooper() is non-null here because view callbacks run on the main thread; setDate
            // runs on that looper 300 ms later.
            Handler(Looper.myLooper()!!).postDelayed({
                binding.cvAttandance.setDate(day, month, year)
            }, 300)
        }else {
            if(attendanceList.isNotEmpty()){
                val calScreen =
                    CommonUtils.convertDateString(attendanceList[0]?.start,"yyyy-MM-dd","MM-yyyy")
                if(calScreen.equals(currntMonthYear, true)){
                    binding.cvAttandance.updateCalendar(attendanceList)
                }else{
                    Handler(Looper.myLooper()!!).postDelayed({
                        binding.cvAttandance.setDate(day, month, year)
                    }, 300)
                }
            }
        }
        binding.btnOk.setOnClickListener {

            dismiss()
        }
    }

    fun setListener(onDateSelectListner: DateSelectListner) {
        listner = onDateSelectListner
    }

    /**
     * Uses the lateinit binding, so calling this before onCreateView throws
     * UninitializedPropertyAccessException; the same holds for showProgress and hideProgress.
     */
    fun setDate(date: String, format: String) {
        binding.cvAttandance.setDate(date, format)
    }


    fun onSubmit() {
        this.isCancelable = true
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

    }

    fun setMinDate(date: Date) {
        this.minDate = date
    }

    fun setMaxDate(date: Date) {
        this.maxDate = date
    }

    interface DateSelectListner {
        fun onDateSelected(date: String?,data: AttendanceViewResponse?)
        fun onCancel()

    }

    fun showProgress() {
        binding.rlProgress.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.rlProgress.visibility = View.GONE
    }


    /**
     * Formatting as dd/MM/yyyy and splitting on slashes gives day, month and year; only month and
     * year are used, to request the whole month.
     */
    private fun handleDate(dateValue: Date) {
        val dateParts =
            SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(
                dateValue
            ).split("/")
        val strDay = dateParts[0]
        val strmonth = dateParts[1]
        val strYear = dateParts[2]


        //Get Month First Date and Last Date
        if (CommonUtils.isNetworkConnected(binding.root.context)) {
            getCalenderData(
                getMonthDetail(
                    strmonth.trim().toInt(),
                    strYear.trim().toInt()
                )
            )
        } else {
            // When offline, no request is made and the calendar keeps its current data.
            CommonUtils.showToast(context, binding.root.context.getString(R.string.no_network))
        }
    }


    /*====================================================================
    *
    *  API
    *
    * ====================================================================*/

    private fun getMonthDetail(month: Int, year: Int): Pair<String, String> {
        // For month 2 of a non-leap year this returns day 1 and day 28 of that month, both as
        // yyyy-MM-dd.
        val currentDate = Calendar.getInstance()
        // Calendar months are 0-based, hence month - 1; setting day 1 first stops the current day,
        // such as 31, from rolling into the next month.
        currentDate[year, month - 1] = 1
        currentDate[Calendar.DATE] = currentDate.getActualMinimum(Calendar.DATE)
        val firstDate: Date = currentDate.time
        // The actual maximum follows the month and leap year, so it gives 28, 29, 30 or 31.
        currentDate[Calendar.DATE] = currentDate.getActualMaximum(Calendar.DATE)
        val lastDate: Date = currentDate.time
        val fdate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val firstDateText: String = fdate.format(firstDate)
        val lastDateText: String = fdate.format(lastDate)
        CommonUtils.Log("DateFirstLast", "$firstDateText $lastDateText")
        return Pair.create(firstDateText, lastDateText)
    }

    private fun getCalenderData(dates: Pair<String, String>?) {
        // The request pairs the stored employee id with the month's first and last dates.
        val request = CalenderRequestPojo(
            MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id"),
            dates?.first,
            dates?.second
        )
        val calenderData =
            MyRetrofit.getRetrofit(binding.root.context)?.getPresentEmployeeList(request)

        showProgress()
        // onNext does not hide the progress view; only the error or completion callback does.
        calenderData!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    handleResults(it?.data)
                },
                {
                    hideProgress()
                    handleError(it)
                },
                {
                    hideProgress()
                }
            ).addTo(compositeDisposable)
    }

    private fun handleResults(data: TeamAttendanceBaseResponse?) {
        // A null or empty response leaves attendanceList and the calendar unchanged; otherwise
        // only the first employee's calendar_data is used.
        if (!data?.employeeCalanderData.isNullOrEmpty()) {
            val titleArrayList: HashMap<String, AttendanceViewResponse> =
                data?.employeeCalanderData!![0].calendar_data

            attendanceList.clear()
            // HashMap keys come in no set order, so attendanceList[0] in onViewCreated is not
            // necessarily the earliest day.
            for (startDate in titleArrayList.keys) {
                // Each key is a yyyy-MM-dd date copied into start and parsed into date; the lookup
                // uses keys from the same map.
                val data = titleArrayList[startDate]!!
                data.start = startDate
                data.date = CommonUtils.parseDate(data.start,"yyyy-MM-dd")
                CommonUtils.Log("ATTENDANCE_DATA",data.toString())
                attendanceList.add(data)
            }
            binding.cvAttandance.updateCalendar(attendanceList)

        }
    }

    internal fun handleError(throwable: Throwable) {
        // HTTP errors show the server's error body; I/O errors show no_network or server_error
        // depending on connectivity at that moment; anything else shows server_error.
        when (throwable) {
            is HttpException -> {
                val responseBody = throwable.response()?.errorBody()
                CommonUtils.showErrorMessage(binding.root.context, responseBody)
            }

            is IOException -> {
                if (!CommonUtils.isNetworkConnected(binding.root.context)) {
                    CommonUtils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.no_network)
                    )
                } else {
                    CommonUtils.showToast(
                        binding.root.context,
                        binding.root.context.getString(R.string.server_error)
                    )
                }
            }

            else -> {
                CommonUtils.showToast(
                    binding.root.context,
                    binding.root.context.getString(R.string.server_error)
                )
            }
        }
    }


    /**
     * Holds yyyy-MM-dd strings matched against AttendanceViewResponse.start; setSelected must be
     * called before onViewCreated for the calendar to show them.
     */
    private val selectedDates = mutableListOf<String>()
    fun setSelected(dates: List<String>) {
        this.selectedDates.clear()
        this.selectedDates.addAll(dates)
    }

    companion object {
        /**
         * The optional bundle becomes the fragment arguments; the no-argument constructor lets the
         * system recreate the fragment.
         */
        fun newInstance(bundle: Bundle? = null): AttendanceDatePicker {
            return AttendanceDatePicker().apply {
                arguments = bundle
            }
        }
    }

}
