/*
 * Fetches the short-leave configuration and reason list, and sends a short-leave application. Each
 * call takes an Rx source from ApiInterface, runs it on the io scheduler and observes it on the
 * main thread. Results go into three read-only LiveData references that the screen observes.
 * Progress is shown when a call starts and hidden in the success branch. Errors go to handleError,
 * after the reasons and submit calls tag errorType, and subscriptions are collected in
 * compositeDisposable so they end with it.
 */
package com.ixvator.hrms.viewmodels.apply

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.ShortLeaveBaseResponse
import com.ixvator.base.pojo.apply.ApplyShortLeaveRequest
import com.ixvator.base.pojo.apply.ReasonsResponseItems
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ApplyShortLeaveViewModel(
    val apiInterface: ApiInterface?,
    val application: Application?
) : ViewModelClass(apiInterface) {

    val shortLeaveTypeData = MutableLiveData<BaseResponse<ShortLeaveBaseResponse>>()
    val shortLeaveReasons = MutableLiveData<BaseResponse<List<ReasonsResponseItems>>>()
    val postShortLeaveData = MutableLiveData<BaseResponse<Any>>()

    /**
     * Volatile so the tag written in an error callback is visible across threads. It is not
     * cleared when a later call succeeds, and a failed config load leaves it unchanged.
     */
    @Volatile
    var errorType: ErrorType? = null

    fun getShortLeaveType() {
        val shortLeaveConfig = apiInterface?.getShortLeaveConfig()
        showProgress()
        shortLeaveConfig?.let {
            shortLeaveConfig.subscribeOn(Schedulers.io())?.observeOn(
                AndroidSchedulers.mainThread()
            )?.subscribe({ response ->
                hideProgress()
                shortLeaveTypeData.postValue(response)
            }, { t ->
                handleError(t)
            })?.addTo(compositeDisposable)
        }
    }

    fun loadShortLeaveReasons() {
        val leaveReasons =
            apiInterface?.getReasons(22)
        showProgress()
        leaveReasons?.let {
            leaveReasons.subscribeOn(Schedulers.io())?.observeOn(
                AndroidSchedulers.mainThread()
            )?.subscribe({ response ->
                hideProgress()
                shortLeaveReasons.postValue(response)
            }, { t ->
                errorType = ErrorType.REASONS
                handleError(t)
            })?.addTo(compositeDisposable)
        }
    }

    /**
     * Each call starts a new subscription, so calling this twice sends the request twice. Both
     * responses are posted to postShortLeaveData.
     */
    fun postShortLeaveRequest(request: ApplyShortLeaveRequest) {
        val postShortLeave = apiInterface?.postShortLeave(request)
        showProgress()
        postShortLeave?.let {
            postShortLeave.subscribeOn(Schedulers.io())?.observeOn(
                AndroidSchedulers.mainThread()
            )?.subscribe({ response ->
                hideProgress()
                postShortLeaveData.postValue(response)
            }, { t ->
                errorType = ErrorType.POST_SHORT_LEAVE
                // Tagging before handleError lets it, and anything it notifies, tell a failed
                // submission from a failed reason load.
                handleError(t)
            })?.addTo(compositeDisposable)
        }
    }

    enum class ErrorType {

        REASONS,
        POST_SHORT_LEAVE
    }
}
