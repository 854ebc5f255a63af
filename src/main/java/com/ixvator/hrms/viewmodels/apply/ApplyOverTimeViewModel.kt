/*
 * Submits an overtime request through apiManager and publishes the successful response in
 * overTimeData. The call runs on the IO scheduler and its callbacks run on the main thread, with
 * progress shown before subscribing and hidden on success.
 */
package com.ixvator.hrms.viewmodels.apply

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.apply.ApplyOverTimeRequest
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ApplyOverTimeViewModel(val apiInterface: ApiInterface?, val application: Application?) : ViewModelClass(apiInterface) {

    val overTimeData: MutableLiveData<BaseResponse<Any>> = MutableLiveData()

    fun postOverTimeRequest(requestBody: ApplyOverTimeRequest) {
        val observable = apiManager?.postOverTime(requestBody)
        showProgress()

        observable!!.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                overTimeData.postValue(it)
            }, {
                // There is no error type in this class, so failures go straight to handleError.
                handleError(it)
            }).addTo(compositeDisposable)
    }

}
