/*
 * Loads a paged, filtered timesheet task list and the options for its filter screen from the API,
 * and publishes each result through its own LiveData. getTimesheetTaskList turns the selected
 * filters into query arguments and shows progress before subscribing. It hides progress on success
 * and posts the data after a short delay. getTimesheetFilters sends two requests, merges their
 * replies into one object and posts that. Both methods run the request on the io scheduler,
 * observe on the main thread, send errors to handleError and register the subscription in
 * compositeDisposable.
 */
package com.ixvator.timesheet.viewmodels

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.timesheet.interfaces.ApiInterface
import com.ixvator.timesheet.pojo.AllFormsValuesRequest
import com.ixvator.timesheet.pojo.TimehsheetStatusBaseResponse
import com.ixvator.timesheet.pojo.TimesheetSelectedFiltersPojo
import com.ixvator.timesheet.pojo.TimesheetTaskListBaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TimesheetTaskListViewModel(
    val retrofit: ApiInterface?,
    val application: Application
) : ViewModelClass(retrofit) {

    /**
     * Receives only the non-null data of a successful task-list response, about 100 ms after
     * progress is hidden.
     */
    val taskList = MutableLiveData<TimesheetTaskListBaseResponse>()
    val filtersList = MutableLiveData<TimehsheetStatusBaseResponse>()

    fun getTimesheetTaskList(
        page: Int,
        search: String?,
        selectedFilters: TimesheetSelectedFiltersPojo?
    ) {
        val req: Observable<BaseResponse<TimesheetTaskListBaseResponse>>?
        var startDate: String? = null
        var endDate: String? = null
        var dateType: String? = null

        // Codes 0, 1 and 2 choose created_on, timelog or due_date. A null filter object or any
        // other code leaves all three values null, so no date range is sent even if start and end
        // dates are set.
        when (selectedFilters?.dateType) {
            0 -> {
                startDate = selectedFilters.startDate
                endDate = selectedFilters.endDate
                dateType = "created_on"
            }
            1 -> {
                startDate = selectedFilters.startDate
                endDate = selectedFilters.endDate
                dateType = "timelog"
            }
            2 -> {
                startDate = selectedFilters.startDate
                endDate = selectedFilters.endDate
                dateType = "due_date"
            }
        }
        // The page size is fixed at 25 rows per request, and every other filter field is passed
        // through unchanged, null included.
        req = retrofit?.getTimesheetTaskList(
            "list",
            "status",
            page,
            25,
            filterTask = selectedFilters?.tasks,
            priority = selectedFilters?.priority,
            issueType = selectedFilters?.issueType,
            status = selectedFilters?.status,
            projects = selectedFilters?.projects,
            task_cateogry = selectedFilters?.taskCategory,
            clients = selectedFilters?.clients,
            search = search,
            startDate = startDate,
            endDate = endDate,
            dateFilterOn = dateType
        )
        showProgress()
        req?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    hideProgress()
                    // The value is posted from the main looper with a 100 ms delay, and a response
                    // with null data posts nothing.
                    Handler(Looper.getMainLooper()).postDelayed({
                        it.data?.let { it1 -> taskList.postValue(it1) }
                    }, 100)
                }, { handleError(it) }
            ).addTo(compositeDisposable)
    }

    fun getTimesheetFilters() {
        val req1 = retrofit?.getFilterValues(
            6,
            1,
            2,
            request = AllFormsValuesRequest(1, 6, 0)
        )
        val req2 = retrofit?.getFilterStatus(1)
        // zipWith waits until both requests emit and pairs their first results. The filter values
        // are attached to the status data's timesheetsFilter, and nothing is attached when that
        // data is null. An error from either request reaches handleError.
        val req = req1!!.zipWith(req2!!,
            { filterValues, statuses ->
                statuses.also { statuses.data?.timesheetsFilter = filterValues.data }
            })
        req?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    // The posted value is the status data with the filter values attached, and it
                    // may be null.
                    filtersList.postValue(it.data)
                }, { handleError(it) }
            )?.addTo(compositeDisposable)
    }
}
