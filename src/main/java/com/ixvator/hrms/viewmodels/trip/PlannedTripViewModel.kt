/*
 * Builds a date window and filters from the saved "api_date" preference and the caller's choices,
 * then fetches scheduled trips on an IO thread and posts the returned rows to data on the main
 * thread. Progress display, error handling and the compositeDisposable that holds the subscription
 * come from ViewModelClass.
 */
package com.ixvator.hrms.viewmodels.trip

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.trip.ScheduledTripResponse
import com.ixvator.base.pojo.trip.ScheduledTripsRowsItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class PlannedTripViewModel(val apiInterface: ApiInterface?, val application: Application?) : ViewModelClass(apiInterface) {

    val data: MutableLiveData<MutableList<ScheduledTripsRowsItem>> = MutableLiveData()
    fun getScheduledList(context: Context,selectedFilter:Int?,selectedEmpId:String?,statusType:Int?)
    {
        var mSelectedDate = MySharedPrefrences.getStringKey(context, "api_date")
        var mCurrentDate = mSelectedDate
        var filter: String? = "my_team"
        // 0 and 2 look ahead from today, 1 and 3 look back to today
        when (selectedFilter) {
            0 -> {
                // With filter 0 the window runs from the saved date to 7 days after it, and with 2
                // to 30 days after it. A null or unknown filter leaves both ends equal to the
                // saved date.
                mCurrentDate = mSelectedDate?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", 7) }
            }
            1 -> {
                mCurrentDate = mSelectedDate
                // Both dates are swapped, so filter 1 sends a start 7 days before the saved date
                // and an end on the saved date, and filter 3 does the same with 30 days.
                mSelectedDate = mCurrentDate?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", -7) }
            }
            2 -> {
                mCurrentDate = mSelectedDate?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", 30) }
            }
            3 -> {
                mCurrentDate = mSelectedDate
                mSelectedDate = mCurrentDate?.let { CommonUtils.getCalculatedDate(it, "yyyy-MM-dd", -30) }
            }
        }

        // Naming an employee drops the "my_team" scope, so the request carries only that
        // employee's id and no team filter.
        if (selectedEmpId != null){
            filter = null
        }

        // A null statusType, or any value other than 0, 1 or 2, leaves status null.
        var status: String? = null

        if (statusType == 0) {
            status = "pending"
        } else if (statusType == 1) {
            status = "completed"
        } else if (statusType == 2) {
            status = "abrupt"
        }

        val  scheduledList: Observable<BaseResponse<ScheduledTripResponse>>? = apiInterface?.getScheduledList(selectedEmpId,mSelectedDate,
            mCurrentDate,filter,status)


        showProgress()
        scheduledList?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                hideProgress()
                // If the response has no data or no rows, null is posted instead of a list.
                data.postValue(it.data?.rows?.toMutableList())

            }) {
                handleError(it)
            }.addTo(compositeDisposable)


    }

}
