/*
 * Sends a create-KRA request and posts the server's response to data. It shows progress, runs the
 * call on the IO scheduler and observes on the main thread, then hides progress on success or
 * passes the error to handleError. The subscription joins compositeDisposable.
 */
package com.ixvator.pms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.pms.interfaces.ApiInterface
import com.ixvator.pms.pojo.CreateKRARequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class CreateKraViewModel(val apiInterface: ApiInterface?, val application: Application?) :
    ViewModelClass(apiInterface as com.ixvator.base.interfaces.ApiInterface?) {
    val data = MutableLiveData<BaseResponse<Any>>()

    fun createKra(request: CreateKRARequest) {
        showProgress()
        // Needs a non-null apiInterface, since the !! throws otherwise with progress already
        // shown.
        apiInterface?.createKra(request)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.postValue(it)
                hideProgress()
            }, { e ->
                handleError(e)
            }).let {
                it.addTo(compositeDisposable)
            }
    }

}
