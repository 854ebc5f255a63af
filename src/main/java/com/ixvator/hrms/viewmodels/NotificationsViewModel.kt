/*
 * Fetches one page of notifications per call and publishes it through notificationsData. Each
 * successful response replaces the previous value rather than appending to it.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.Data
import com.ixvator.base.pojo.NotificationsRequest
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class NotificationsViewModel : ViewModelClass {
    val retrofit: ApiInterface?
    val application: Application?
    val notificationsData=MutableLiveData<Data>()
    constructor(retrofit: ApiInterface?, application: Application?) : super(retrofit) {
        this.retrofit = retrofit
        this.application = application
    }

    fun getNotificationsList(param: NotificationsRequest?=null,page:Int) {
        val notificationsList = retrofit?.getNotificationsList(page)
        // Progress is shown before subscribing and hidden on success; on error, handleError runs
        // instead.
        showProgress()
        notificationsList!!
            .subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                // Only a non-null inner data object is posted, so a response without it leaves the
                // last posted value in place.
                it?.data?.data?.let {data->
                    notificationsData.postValue(data)
                }

            }, {
               handleError(it)
            }).addTo(compositeDisposable)
    }
}
