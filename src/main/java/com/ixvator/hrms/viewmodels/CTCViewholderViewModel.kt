/*
 * Fetches candidate details and CTC details for a connected id as two independent requests, each
 * publishing its payload to its own LiveData. Each call shows progress, subscribes on the IO
 * scheduler, observes on the main thread and registers its subscription in compositeDisposable.
 * The two methods share no state beyond the progress calls, so they can be called in either order.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.candidate.CandidateDetailResponse
import com.ixvator.base.pojo.candidate.CtcDetailResponse
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class CTCViewholderViewModel(apiInterface: ApiInterface, application: Application) :
    ViewModelClass(apiInterface) {
    val data = MutableLiveData<CandidateDetailResponse>()
    val ctcdata = MutableLiveData<CtcDetailResponse>()

    fun getData(connectedId: Int?) {
        showProgress()
        apiManager?.getCandidateDetail(connectedId)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                // Progress is hidden before the null check, so an empty payload still ends loading
                // but leaves data unchanged.
                it.data?.run {
                    this@CTCViewholderViewModel.data.postValue(this)
                }
            }, { throwable ->
                handleError(throwable)
            })
            .addTo(compositeDisposable)


    }

    fun getCtcData(connectedId: Int?) {
        showProgress()
        apiManager?.getCTCDetail(connectedId)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                it.data?.run {
                    // Only ctcdata is written here; data is filled by getData alone.
                    this@CTCViewholderViewModel.ctcdata.postValue(this)
                }
            }, { throwable ->
                handleError(throwable)
            })
            .addTo(compositeDisposable)


    }
}
