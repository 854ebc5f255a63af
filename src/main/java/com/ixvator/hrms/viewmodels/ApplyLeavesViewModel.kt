package com.ixvator.hrms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.LeaveDates
import com.ixvator.base.pojo.MemberOnLeaveDataItem
import com.ixvator.base.pojo.MembersOnLeaveWithinDatesRequest
import com.ixvator.base.pojo.apply.ApplyLeaveRequestItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ApplyLeavesViewModel(apiInterface: ApiInterface, application: Application) : ViewModelClass(apiInterface) {

    /**
     * Observers receive either the server's list or an empty list when no complete date range
     * exists; entries may be null.
     */
    val listMemberOnLeave = MutableLiveData<List<MemberOnLeaveDataItem?>>()

    fun getMembersOnLeave(listApplyLeave: List<ApplyLeaveRequestItem>) {
        val request = MembersOnLeaveWithinDatesRequest()
        // Only items with both dates set are sent, converted to the API's date format
        listApplyLeave.forEach {
            if (!it.STARTDATE.isNullOrEmpty() && !it.ENDDATE.isNullOrEmpty()) {
                request.dates.add(
                        LeaveDates().apply {
                            // The two patterns describe turning a display value such as "05 Mar
                            // 24, Tue" into "2024-03-05" for the request.
                            startDate = CommonUtils.convertDateString(it.STARTDATE, "dd MMM yy, EEE", "yyyy-MM-dd")
                            endDate = CommonUtils.convertDateString(it.ENDDATE, "dd MMM yy, EEE", "yyyy-MM-dd")
                        })
            }
        }
        // Skipping the call when nothing qualifies still posts an empty list, so observers always
        // get an answer for an empty or incomplete selection.
        if (request.dates.isEmpty()) {
            listMemberOnLeave.postValue(arrayListOf())
            return
        }
        // Work runs on the io scheduler and results arrive on the main thread; the subscription
        // joins compositeDisposable.
        apiManager?.getMembersOnLeaveWitihinDates(request)!!
                .subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null response or payload posts nothing, leaving the previous value in
                    // place.
                    it?.data?.let { res ->
                        listMemberOnLeave.postValue(res.data)
                    }
                }, {
                    // Failures go to the shared error handler and post no value.
                    handleError(it)
                }).addTo(compositeDisposable)
    }
}
