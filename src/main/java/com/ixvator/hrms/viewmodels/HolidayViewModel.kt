/*
 * Loads upcoming holidays for the dashboard, starting from today's date. It converts each holiday
 * into a CelebrationsCustomResponse and publishes the list only when the request completes. An
 * error therefore leaves data unchanged.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.CelebrationsCustomResponse
import com.ixvator.base.pojo.HolidayBaseResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.hrms.adapters.dashboard.DashboardHolidayAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class HolidayViewModel(val apiInterface: ApiInterface?, val application: Application?) :
    ViewModelClass(apiInterface) {
    var adapter: DashboardHolidayAdapter? = null
    val data: MutableLiveData<List<CelebrationsCustomResponse>> = MutableLiveData()

    fun getHoliday() {
        // The yyyy-MM-dd pattern gives a four-digit year, a two-digit month and a two-digit day
        // joined by hyphens. This string and the fixed "dashboard" tag form the query.
        val currentDateTime = CommonUtils.getCurrentDateTime("yyyy-MM-dd")
        val holiday = apiInterface?.getUpcomingHolidays("dashboard", currentDateTime)
        val holidayList: MutableList<CelebrationsCustomResponse> = ArrayList()
        showProgress()
        holiday?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response: BaseResponse<HolidayBaseResponse>? ->
                    holidayList.clear()
                    response?.data?.holidays?.let {
                        for (i in it) {
                            // If holidayTypeList is missing, the entry is kept and gets a null
                            // type name.
                            holidayList.add(CelebrationsCustomResponse(i.nAME, i.hOLIDAYDATE, i.typeId, i.holidayTypeList?.hOLIDAYTYPENAME))
                        }
                    }
                },
                { throwable: Throwable? -> handleError(throwable!!) },
                {
                    // The collected list is published once the stream completes
                    hideProgress()
                    // Setting value directly is allowed here because observeOn moved this callback
                    // to the main thread. An empty list is still published when the response had
                    // no holidays.
                    data.value = holidayList
                }
            )?.addTo(compositeDisposable)
    }

}
