/*
 * Fetches grace-time details for a given date and exposes them through a LiveData. The request
 * runs on the IO scheduler and its result arrives on the main thread. The subscription goes into
 * the inherited compositeDisposable.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.GraceTimeRequest
import com.ixvator.base.pojo.GraceTimeResponse
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class GraceTimeViewModel(val apiInterface: ApiInterface?, val application: Application?) : ViewModelClass(apiInterface) {
    val data: MutableLiveData<GraceTimeResponse> = MutableLiveData()

    fun getGraceData(date: String?) {
        val graceTime = apiInterface?.getGraceTime(GraceTimeRequest(date))
        showProgress()
        graceTime?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response: BaseResponse<GraceTimeResponse> ->
                hideProgress()
                // The payload is posted as is, even when it is null, so observers must accept a
                // null value.
                data.postValue(response.data)
            }, { throwable: Throwable ->
                handleError(throwable)
            })?.addTo(compositeDisposable)
    }
}
