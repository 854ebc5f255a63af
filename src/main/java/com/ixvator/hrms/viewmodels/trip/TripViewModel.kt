/*
 * Loads trip overview metrics, scoped to the user's team when requested, and posts the result to
 * data on the main thread after an IO-thread fetch. ViewModelClass provides the progress, error
 * handling and disposable container.
 */
package com.ixvator.hrms.viewmodels.trip

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.trip.TripOverviewBaseResponse
import com.ixvator.base.pojo.trip.TripOverviewResult
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TripViewModel(val apiInterface: ApiInterface?, val application: Application?) : ViewModelClass(apiInterface) {

    val data: MutableLiveData<TripOverviewResult> = MutableLiveData()
    fun getOverview(isRM: Boolean = false) {
        showProgress()
        // Passing isRM as true sends "my_team", and false sends null, so the metrics are not
        // scoped to a team.
        val rmAbove = if (isRM) "my_team" else null
        val tripMetrics: Observable<BaseResponse<TripOverviewBaseResponse>>? = apiInterface?.getTripOverviewMetrics(rmAbove)

        showProgress()
        tripMetrics?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The result is posted before the progress indicator is hidden.
            data.postValue(it.data?.result!!)
            hideProgress()
        }) {
            handleError(it)
        }.addTo(compositeDisposable)
    }

}
