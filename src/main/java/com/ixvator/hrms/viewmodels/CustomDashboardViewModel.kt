/*
 * Fetches the custom dashboard rows on an IO thread and hands them to observers on the main thread
 * through customDashBoardList. The subscription joins compositeDisposable from the base class, and
 * failures go to handleError.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.dashboard.CustomDashboardBaseResponse
import com.ixvator.base.pojo.dashboard.CustomDashboardRowsItem
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class CustomDashboardViewModel(apiInterface: ApiInterface, application: Application) :
    ViewModelClass(apiInterface) {

    /**
     * Posted only when the response data and its rows are both non-null, so an empty or missing
     * payload leaves the previous value in place.
     */
    val customDashBoardList = MutableLiveData<List<CustomDashboardRowsItem?>?>()

    /**
     * Each call starts a new request, and each success posts again.
     */
    fun getCustomDashboards() {
        apiManager?.getCustomDashboard(true)!!.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { response ->
                    val testRootType: CustomDashboardBaseResponse? =
                        response?.data as CustomDashboardBaseResponse?
                    testRootType?.rows?.let { rows ->
                        customDashBoardList.postValue(rows)

                    }

                },
                { t -> handleError(t) }
            ).addTo(compositeDisposable)
    }
}
