/*
 * Serves leave-summary items for one month from a cache that a server call fills. getLeaves
 * fetches through getData only while the cache is empty. After that it filters the cached items by
 * month and year without contacting the server, so a different empId has no effect. The filtered
 * list is posted to leaves.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.calendar.KmEmployeeLeaveSummaryItem
import com.ixvator.base.pojo.calendar.LeaveSummaryBaseResponse
import com.ixvator.base.pojo.calendar.LeaveSummaryRequest
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class LeavesViewModel(apiInterface: ApiInterface?, application: Application?) :
    ViewModelClass(apiInterface) {
    val apiInterface: ApiInterface? = apiInterface
    val application: Application? = application
    val leaves = MutableLiveData<List<KmEmployeeLeaveSummaryItem?>>()
    private val listBaseHolidays = mutableListOf<KmEmployeeLeaveSummaryItem?>()



    fun getLeaves(currentMonth: String, empId: Int) {
        // Expects the month first and the year second, e.g. "3-2024" gives cMonth 3 and cYear
        // 2024; a non-numeric part or a missing dash throws here.
        val (cMonth, cYear) = currentMonth.split("-").map { it.toInt() }
        if (listBaseHolidays.isEmpty()) {
            getData(currentMonth, empId)
        } else {
            processDates(cMonth, cYear)
        }
    }

    private fun processDates(month: Int, year: Int) {
        // Null items are dropped because a null-safe MONTH comparison against an Int is false for
        // them.
        val list = listBaseHolidays.filter { it?.MONTH==month && it?.YEAR==year }.toMutableList()
        leaves.postValue(list)
    }

    private fun getData(currentMonth: String, empId: Int) {
        val (cMonth, cYear) = currentMonth.split("-").map { it.toInt() }
        val leaveSummaryRequest = LeaveSummaryRequest(empId, currentMonth)
        val leaveSummary = apiInterface?.getLeaveSummary(leaveSummaryRequest)
        showProgress()
        leaveSummary
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                val data = response.data as LeaveSummaryBaseResponse?
                val list = data?.rows?.get(0)?.kmEmployeeLeaveSummary

                // The cache is replaced only when the first row carries a list; otherwise the old
                // cache is filtered, which may post an empty list and leaves the next call to
                // fetch again.
                if(list!=null){
                    listBaseHolidays.clear()
                    listBaseHolidays.addAll(list)
                }

                hideProgress()
                processDates(cMonth, cYear)
            }, { throwable -> handleError(throwable) })
            ?.addTo(compositeDisposable)
    }
}
