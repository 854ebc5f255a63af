/*
 * Backs the comp-off apply screen with four API calls, all made through the constructor's
 * apiInterface. Each call shows progress and runs the request on the io scheduler. It then
 * delivers on the main thread, hides progress and posts the result into one LiveData, and sends
 * any failure to handleError. If apiInterface is null, the observable is null and nothing is
 * subscribed. Both submit methods write into postCompOffData, so an observer cannot tell from the
 * value alone which submission produced it.
 */
package com.ixvator.hrms.viewmodels.apply

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.ApplyCompoffLeaveRequest
import com.ixvator.base.pojo.ApplyCompoffRequest
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.CalenderRequestPojo
import com.ixvator.base.pojo.GraceTimeRequest
import com.ixvator.base.pojo.TeamAttendanceBaseResponse
import com.ixvator.base.pojo.apply.GetShiftToDateResponse
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ApplyCompOffViewModel(val apiInterface: ApiInterface?, val application: Application) :
    ViewModelClass(apiInterface) {
    /**
     * Holds the data part of the attendance response, and may be null if the response carried
     * none.
     */
    var calenderData = MutableLiveData<TeamAttendanceBaseResponse>()
    var shiftDetailsData = MutableLiveData<GetShiftToDateResponse>()
    var postCompOffData = MutableLiveData<BaseResponse<Any>>()

    fun getCalenderData(request: CalenderRequestPojo) {
        val observable: Observable<BaseResponse<TeamAttendanceBaseResponse>>? =
            apiInterface?.getPresentEmployeeList(request)
        showProgress()
        // The safe call skips the subscription when the observable is null, but showProgress has
        // already run at that point.
        observable?.let {
            it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    hideProgress()
                    // postValue queues delivery to the main thread, so if several calls finish
                    // before it is dispatched, observers see only the last value.
                    calenderData.postValue(t?.data)
                }, {
                    handleError(it)
                }).addTo(compositeDisposable)
        }
    }

    fun getShiftDetails(request: GraceTimeRequest) {
        val observable: Observable<BaseResponse<GetShiftToDateResponse>>? =
            apiInterface?.getCompOffShift(request)
        showProgress()
        observable?.let {
            it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    hideProgress()
                    // Receives only the data field of the shift response, which may be null.
                    shiftDetailsData.postValue(t?.data)
                }, {
                    handleError(it)
                }).addTo(compositeDisposable)
        }
    }

    fun postCompOffLeaveRequest(request: ApplyCompoffLeaveRequest) {
        val observable: Observable<BaseResponse<Any>>? = apiInterface?.postCompOffLeave(request)
        showProgress()
        observable?.let {
            it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    hideProgress()
                    // Posts the whole response wrapper rather than its data, so the observer can
                    // read the rest of the response.
                    postCompOffData.postValue(t)
                }, {
                    handleError(it)
                }).addTo(compositeDisposable)
        }
    }

    fun postCompOffRequest(request: ApplyCompoffRequest) {
        val observable: Observable<BaseResponse<Any>>? = apiInterface?.postCompOff(request)
        showProgress()
        observable?.let {
            it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    hideProgress()
                    // Writes to the same LiveData as postCompOffLeaveRequest, so the later of the
                    // two results replaces the earlier one.
                    postCompOffData.postValue(t)
                }, {
                    handleError(it)
                }).addTo(compositeDisposable)
        }
    }
}
