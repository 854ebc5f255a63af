/*
 * Pages through team trips with a zero-based page counter, filtering by date range, planned or
 * unplanned schedule, employee ids and status ids from the selected filters. getData skips calls
 * while the loading flag is set, advances the page before the request and rolls it back on
 * failure. Each successful page is posted alone to newData and appended to allData, and an empty
 * page marks the last page. refresh resets the counter and allData, so the next getData fetches
 * page 0 again.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.trip.MyTeamTripRowsItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.trip.pojo.TripSelectedFiltersPojo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class MyTeamTripViewModel(val retrofit: ApiInterface?, val application: Application?) : ViewModelClass(retrofit) {
    val newData: MutableLiveData<List<MyTeamTripRowsItem>> = MutableLiveData()
    val allData = mutableListOf<MyTeamTripRowsItem>()
    val isLastPage: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts at -1 so the first increment in getData requests page 0.
     */
    private var pageCount = -1
    private var startDate: String? = null
    private var endDate: String? = null
    init {
        newData.postValue(ArrayList())
        allData.addAll(ArrayList())
        isLastPage.postValue(false)
        (newData.value as? MutableList)?.clear()
    }
    fun clearData(){
        newData.postValue(ArrayList())
    }
    fun getData(context: Context, selectedFilters: TripSelectedFiltersPojo?) {
        // Skips the call while the loading flag is true, so the same page is not requested twice
        // at once.
        if (isLoading().value == true) return

        isLoading().value = true
        // Advanced before the request, so calls go 0, 1, 2 until a failure steps it back.
        pageCount++

        val apiDate = MySharedPrefrences.getStringKey(context, "api_date")
        // Without a date filter the range covers the last seven days up to the stored API date
        val startDate = if (selectedFilters?.date == null) {
            // If no api_date is stored, startDate stays null, and so does endDate below.
            apiDate?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", -7) }
        } else {
            selectedFilters.date?.startDate
        }
        val endDate = if (selectedFilters?.date != null) selectedFilters.date?.endDate else apiDate
        // joinToString separates with ", ", so only a single selected entry with id 1 or 2 maps to
        // a schedule; selecting both gives "1, 2" and no schedule filter.
        val planned = when(selectedFilters?.planned?.joinToString { it.id.toString() }){
            "1" ->{
                "planned"
            }
            "2" ->{
                "unplanned"
            }
            else ->{
                null
            }
        }
        // For ids 4 and 9 this sends "4, 9"; a null filter list sends null.
        val employees = selectedFilters?.employees?.joinToString { it.id.toString() }
        val status = selectedFilters?.status?.joinToString { it.id.toString() }

        showProgress()
        retrofit?.getTeamTrips(
            startDate = startDate,
            endDate = endDate,
            pageNo = pageCount,
            schedule = planned,
            isProcessed = status,
            emp_user_id = employees
        )
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                newData.postValue(it.data)
                it.data?.let { data -> allData.addAll(data) }
                // setValue is allowed here because results are observed on the main thread; a null
                // or empty page ends paging.
                isLastPage.value = it.data.isNullOrEmpty()
            }, {
                // Stepping back lets the next call retry the same page number.
                pageCount--
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Only the counter and allData are reset; newData and isLastPage keep their last values until
     * the next response.
     */
    fun refresh() {
        pageCount = -1
        allData.clear()
    }
}
