/*
 * Loads two separate dashboard summaries: this month's attendance and the remaining leave balance.
 * Each fetch runs its request on the IO scheduler and handles the result on the main thread. It
 * then posts the result to LiveData and switches its own loading flag. Failures go through
 * handleError, which uses ErrorType to pick the loading and error fields to update. Each
 * subscription is added to compositeDisposable.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.LeaveApiInterface
import com.ixvator.base.pojo.AttendanceData
import com.ixvator.base.pojo.CalenderRequestPojo
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.pojo.LeaveResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class SummaryViewModel(
    val apiInterface: ApiInterface?,
    val application: Application?
) : ViewModelClass(apiInterface) {
    /**
     * The loading flags start as false and the error fields start as null. Observers can therefore
     * treat a null error as no failure yet.
     */
    var isLoadingAttendance: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { postValue(false) }
    var isLoadingLeave: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { postValue(false) }
    val attendanceData: MutableLiveData<AttendanceData> = MutableLiveData<AttendanceData>()
    val leaveData: MutableLiveData<Double> = MutableLiveData<Double>()
    val totalLeaveCount: MutableLiveData<Double> = MutableLiveData<Double>()
    var errorAttandance: MutableLiveData<Throwable> = MutableLiveData<Throwable>().apply { postValue(null) }
    var errorLeave: MutableLiveData<Throwable> = MutableLiveData<Throwable>().apply { postValue(null) }

    /**
     * This calls the base class's hideProgress and then clears only the loading flag of the failed
     * request. The other request's state is left alone.
     */
    protected fun handleError(t: Throwable, type: ErrorType) {
        hideProgress()
        if (type == ErrorType.ATTENDANCE) {
            isLoadingAttendance.postValue(false)
            errorAttandance.postValue(t)
        }
        if (type == ErrorType.LEAVE) {
            isLoadingLeave.postValue(false)
            errorLeave.postValue(t)
        }
    }

    /**
     * Calendar.MONTH counts from zero, so one is added here and getMonthSummaryDetail subtracts it
     * again. For example, March gives MONTH 2 and month 3. The current month and year are passed,
     * so the range ends today.
     */
    fun getAttendanceSummaryData() {
        val calendar = Calendar.getInstance()
        val month = calendar[Calendar.MONTH] + 1
        val year = calendar[Calendar.YEAR]
        val dateRange = getMonthSummaryDetail(month, year)
        val pojo = CalenderRequestPojo(
            -1,
            dateRange!!.first,
            dateRange.second
        )

        val attendanceSummary = apiInterface?.getAttendanceSummary(pojo)
        showProgressAttendance()
        attendanceSummary?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // leaveData comes from the leaves field of the attendance payload.
                // totalLeaveCount, by contrast, is filled by the separate leave request.
                leaveData.postValue(it?.data?.leaves)
                attendanceData.postValue(it?.data)
                hideProgressAttendance()
            }, { t -> handleError(t, ErrorType.ATTENDANCE) })
            .addTo(compositeDisposable)
    }

    fun getLeaveSummaryData() {
        // The injected apiInterface must also implement LeaveApiInterface. If it does not, this
        // cast throws ClassCastException before any request is made.
        val leaveCount = (apiInterface as LeaveApiInterface?)?.getLeaveCount()
        showProgressLeave()
        leaveCount?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The loading flag is cleared only after processLeaves has posted the total.
                processLeaves(it?.data as List<*>)
                hideProgressLeave()
            }, { t -> handleError(t, ErrorType.LEAVE) })
            .addTo(compositeDisposable)
    }

    fun showProgressLeave() {
        isLoadingLeave.postValue(true)
    }

    fun hideProgressLeave() {
        isLoadingLeave.postValue(false)
    }

    fun showProgressAttendance() {
        isLoadingAttendance.postValue(true)
    }

    fun hideProgressAttendance() {
        isLoadingAttendance.postValue(false)
    }

    enum class ErrorType {
        ATTENDANCE, LEAVE
    }

    /**
     * Each untyped element is turned back into JSON and parsed as LeaveResponse. Only entries with
     * iSLEAVEVISIBLE equal to 1 are kept. Of those, only entries that also have iSVISIBLE equal to
     * 1 and excludedFromTotalBalance equal to 0 add their balance to the total. For example, kept
     * entries of 5.0 (counted), 2.5 (excluded) and 3.0 (not visible) post a total of 5.0.
     */
    private fun processLeaves(leaveList: List<*>) {
        val leaves = ArrayList<CountNameResponse>()
        var remainingLeavesCount = 0.0
        for (leave in leaveList) {
            val gson = GsonBuilder().create()
            val leaveObject = gson.fromJson(gson.toJson(leave), LeaveResponse::class.java)
            val leaveResponse = CountNameResponse(
                leaveObject.lEAVETYPENAME,
                if (leaveObject.iSVISIBLE == 1) leaveObject.nETREMAININGBALANCE else null
            )
            if(leaveObject.iSLEAVEVISIBLE == 1){
                if (leaveObject.iSVISIBLE == 1 && leaveObject.excludedFromTotalBalance == 0)
                    remainingLeavesCount += leaveObject.nETREMAININGBALANCE
                leaves.add(leaveResponse)
            }
        }
        totalLeaveCount.postValue(remainingLeavesCount)
    }

    /**
     * The start date is the first day of the given month. The end date is the current moment for
     * the current month, or otherwise the month's last day. For example, February 2024 gives
     * 2024-02-01 and 2024-02-29. A pair is always returned.
     */
    private fun getMonthSummaryDetail(month: Int, year: Int): Pair<String, String>? {
        var calendarInstance = Calendar.getInstance()
        // This must be worked out before the calendar is moved to the requested month, because it
        // compares against today's month and year.
        val currentMonth = calendarInstance[Calendar.MONTH] ==
                month - 1 && calendarInstance[Calendar.YEAR] == year
        // Set a value in calendar instance.
        calendarInstance[year, month - 1] = 1
        // We'll get the minimum number of days in the month i.e., 1 and set it in our calendar instance.
        calendarInstance[Calendar.DAY_OF_MONTH] =
            calendarInstance.getActualMinimum(Calendar.DAY_OF_MONTH)
        // We'll now get the correct date object.
        val startDate = calendarInstance.time
        // Check if the session month is current month.
        if (currentMonth) {
            // In case of the current month, instead of getting the date by using the maximum days,
            // we'll get the current date.
            calendarInstance = Calendar.getInstance()
        } else {
            // In case of the other month, we'll set the calendar date with the maximum number of days.
            calendarInstance[Calendar.DAY_OF_MONTH] =
                calendarInstance.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        val endDate = calendarInstance.time
        // Locale.ENGLISH keeps the digits and format the same whatever the device locale is.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val startingDate = format.format(startDate)
        val endingDate = format.format(endDate)
        CommonUtils.Log("DateFirstLast", "$startingDate $endingDate")
        return Pair.create(startingDate, endingDate)
    }
}
