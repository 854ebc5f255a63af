/*
 * Sends an AddWorklogRequest through ApiInterface on the io scheduler and publishes the server's
 * BaseResponse through addWorklogData, so an observer learns the outcome of saving a worklog.
 * Progress and error reporting go through the inherited ViewModelClass helpers, and the
 * subscription is kept in compositeDisposable.
 */
package com.ixvator.timesheet.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.timesheet.interfaces.ApiInterface
import com.ixvator.timesheet.pojo.AddWorklogRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class AddTimesheetTaskViewModel(
    val retrofit: ApiInterface?,
    val application: Application?
) : ViewModelClass(retrofit) {
    val addWorklogData: MutableLiveData<BaseResponse<Any>> by lazy {
        MutableLiveData<BaseResponse<Any>>()
    }

    fun postTimesheetWorklog(request: AddWorklogRequest) {
        val observable = retrofit?.postTimesheetWorklog(request)
        showProgress()
        // The !! requires a non-null retrofit: without one, this throws NullPointerException after
        // showProgress has already run.
        observable?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                this.addWorklogData.postValue(it)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }
}
