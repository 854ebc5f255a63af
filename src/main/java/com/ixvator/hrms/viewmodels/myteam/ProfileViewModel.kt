/*
 * Loads an employee's timeline on an IO thread and publishes the returned items through
 * timelineItems on the main thread. Failures go to the shared handleError, and the subscription is
 * tied to compositeDisposable.
 */
package com.ixvator.hrms.viewmodels.myteam

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.profile.TimelineItem
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ProfileViewModel(
    val apiInterface: ApiInterface?,
    val application: Application?
) : ViewModelClass(apiInterface) {

    val timelineItems = MutableLiveData<List<TimelineItem>>()

    fun getTimeline(empId: Int?) {
        // A null id or -1 skips the request and leaves timelineItems unchanged.
        if (empId == null || empId == -1)
            return
        apiInterface?.getTimeline(empId)!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ value ->
                timelineItems.postValue(value?.data?.toMutableList())
            }) { t -> handleError(t) }
            .addTo(compositeDisposable)
    }
}
