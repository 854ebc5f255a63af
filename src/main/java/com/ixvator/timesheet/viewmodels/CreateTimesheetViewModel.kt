/*
 * Backs timesheet creation with two independent requests. One fetches worklogs for a
 * GetWorklogRequest and exposes the map inside the response; the other submits a
 * CreateTimesheetRequest and exposes the whole response. Each runs on the io scheduler, is
 * observed on the main thread and is added to the inherited compositeDisposable, and neither
 * depends on the other having run.
 */
package com.ixvator.timesheet.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.timesheet.interfaces.ApiInterface
import com.ixvator.timesheet.pojo.CreateTimesheetRequest
import com.ixvator.timesheet.pojo.GetWorklogRequest
import com.ixvator.timesheet.pojo.TimesheetWorklogsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class CreateTimesheetViewModel(
    val retrofit: ApiInterface?,
    val application: Application?
) : ViewModelClass(retrofit) {
    /**
     * Holds the map keyed by string exactly as it arrives in the response's data field. The
     * LiveData is created lazily on first access.
     */
    val worklogsDetails: MutableLiveData<HashMap<String, TimesheetWorklogsResponse>> by lazy {
        MutableLiveData<HashMap<String, TimesheetWorklogsResponse>>()
    }
    val createTimesheetData: MutableLiveData<BaseResponse<Any>> by lazy {
        MutableLiveData<BaseResponse<Any>>()
    }

    fun getTasksWorklogsList(request: GetWorklogRequest) {
        val observable = retrofit?.getWorklogDetails(request)
        showProgress()
        observable?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                // Only the data map is published, so the other fields of the wrapping response are
                // dropped, and whatever data holds is posted, null included.
                this.worklogsDetails.postValue(it.data)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun postTimesheetRequest(request: CreateTimesheetRequest) {
        val observable = retrofit?.postCreateTimesheet(request)
        showProgress()
        observable?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                this.createTimesheetData.postValue(it)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

}
