/*
 * Loads the dashboard graph configuration and exposes only the items whose sETTINGFOR equals 2
 * through dashboardData. The request runs on an IO thread and its result is delivered on the main
 * thread. The progress indicator is hidden on success before the list is posted, and hidden again
 * on completion.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.dashboard.DashboardConfigBaseResponse
import com.ixvator.base.pojo.dashboard.GraphDataItem
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class DashboardConfigViewModel(apiInterface: ApiInterface, application: Application) :
    ViewModelClass(apiInterface) {

    val dashboardData = MutableLiveData<List<GraphDataItem>>()
    fun loadDashboardData() {
        showProgress()
        val response = apiManager?.getDashboardConfigs()
        showProgress()

        response?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { response ->
                hideProgress()
                val data: DashboardConfigBaseResponse? =
                    response.data as DashboardConfigBaseResponse?
                val dashboardItemList: List<GraphDataItem>? = data?.graphData

                // If data or graphData is null, the posted value is null rather than an empty
                // list. For example, items with sETTINGFOR 1, 2 and 2 post a list of the last two.
                dashboardData.postValue(dashboardItemList?.filter { it.sETTINGFOR == 2 })

            },
            { e ->
                handleError(e)
            },
            { hideProgress() }
        )?.addTo(compositeDisposable)
    }

}
