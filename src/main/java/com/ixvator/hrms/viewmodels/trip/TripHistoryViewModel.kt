/*
 * Fetches trip history for a date range and for the planned-type and status choices held in a
 * TripSelectedFiltersPojo. The request runs on an IO thread, and the myTravelHistory list is
 * posted to data on the main thread. ViewModelClass supplies the progress and error handling, and
 * the subscription is kept in its compositeDisposable.
 */
package com.ixvator.hrms.viewmodels.trip

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.trip.MyTeamTripRowsItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.hrms.pojo.TripSummaryResponse
import com.ixvator.trip.pojo.TripSelectedFiltersPojo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TripHistoryViewModel(val apiInterface: ApiInterface?, val application: Application?) : ViewModelClass(apiInterface) {

    val data: MutableLiveData<List<MyTeamTripRowsItem>> = MutableLiveData()
    fun getHistoryList(context: Context, selectedFilter:TripSelectedFiltersPojo?)
    {
        val mCurrentDate = MySharedPrefrences.getStringKey(context, "api_date")
        // without a date filter the last 7 days are shown
        var startDate  = if (selectedFilter?.date == null) mCurrentDate?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", -7) } else selectedFilter.date?.startDate
        // The end date falls back to the saved "api_date" only when no date filter is set;
        // otherwise both ends come from the filter's date.
        var endDate = if (selectedFilter?.date != null) selectedFilter.date?.endDate else mCurrentDate

        // The ids are joined with the default ", " separator, so picking both planned options
        // gives "1, 2".
        val ids = selectedFilter?.planned?.joinToString { it.id.toString() }

        // Only a single selected id maps to a type. "1, 2", no selection, or any other id sends
        // null.
        val plannedType = when (ids) {
            "1" -> "planned"
            "2" -> "unplanned"
            else -> null
        }

        var isPlannedType = plannedType



        // Status ids are joined the same way, for example "0, 2", and the result is null when
        // there is no filter or no status list.
        val status = selectedFilter?.status?.joinToString { it.id.toString() }

        val tripListing: Observable<BaseResponse<TripSummaryResponse>>? = apiInterface?.getTripList(startDate,
            endDate,isPlannedType,status)


        showProgress()
        tripListing?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                hideProgress()
                data.postValue(it.data?.myTravelHistory!!)

            }) {
                handleError(it)
            }.addTo(compositeDisposable)


    }

}
