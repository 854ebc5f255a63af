/*
 * Fetches upcoming holidays and leave reasons, and submits a restricted-holiday request. Each call
 * uses the same pattern: get an Rx source from ApiInterface, subscribe on the io scheduler,
 * observe on the main thread, and post the result to a LiveData field the screen observes.
 * Progress is shown when a call starts and hidden only in the success branch. Failures go to the
 * base class's handleError, and the reasons and submit calls first record in errorType which of
 * them failed. Every subscription is added to compositeDisposable so it is disposed along with it.
 */
package com.ixvator.hrms.viewmodels.apply

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.HolidayBaseResponse
import com.ixvator.base.pojo.apply.ApplyRestrictedHolidayRequest
import com.ixvator.base.pojo.apply.ReasonsResponseItems
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ApplyRestrictedHolidayViewModel(
    val apiInterface: ApiInterface?,
    val application: Application?,
) : ViewModelClass(apiInterface) {

    var upcomingHolidaysData = MutableLiveData<BaseResponse<HolidayBaseResponse>>()
    var leaveReasonsData = MutableLiveData<BaseResponse<List<ReasonsResponseItems>>>()
    var postHolidayData = MutableLiveData<BaseResponse<Any>>()

    /**
     * Volatile so a tag written in an error callback is seen by other threads. Only the reasons
     * and submit calls set it, and nothing clears it, so it holds the tag of the latest of those
     * two to fail.
     */
    @Volatile
    var errorType: ErrorType? = null

    fun getUpcomingHolidays() {
        val restrictedHoliday = apiInterface?.getUpcomingHolidays("calendar")

        showProgress()
        restrictedHoliday?.let {
            restrictedHoliday.subscribeOn(Schedulers.io())?.observeOn(
                AndroidSchedulers.mainThread()
            )?.subscribe({ response ->
                hideProgress()
                // postValue hands the value to the main thread later. If several values arrive
                // before that runs, observers see only the latest one.
                upcomingHolidaysData.postValue(response)
            }, { t ->
                handleError(t)
            })?.addTo(compositeDisposable)
        }
    }

    fun getLeaveReasons() {
        val leaveReasons =
            apiInterface?.getReasons(14)
        showProgress()
        leaveReasons?.let {
            leaveReasons.subscribeOn(Schedulers.io())?.observeOn(
                AndroidSchedulers.mainThread()
            )?.subscribe({ response ->
                hideProgress()
                leaveReasonsData.postValue(response)
            }, { t ->
                errorType = ErrorType.REASONS
                // Set before handleError so that code running inside it, or observers it triggers,
                // can read which request failed.
                handleError(t)
            })?.addTo(compositeDisposable)
        }
    }

    fun postHoliday(request: ApplyRestrictedHolidayRequest) {
        val postRestrictedHoliday = apiInterface?.postRestrictedHoliday(request)
        showProgress()
        postRestrictedHoliday?.let {
            postRestrictedHoliday.subscribeOn(Schedulers.io())?.observeOn(
                AndroidSchedulers.mainThread()
            )?.subscribe({ response ->
                hideProgress()
                postHolidayData.postValue(response)
            }, { t ->
                errorType = ErrorType.POST_RESTRICTED_HOLIDAY
                handleError(t)
            })?.addTo(compositeDisposable)
        }
    }

    enum class ErrorType {
        POST_RESTRICTED_HOLIDAY,
        REASONS
    }
}
