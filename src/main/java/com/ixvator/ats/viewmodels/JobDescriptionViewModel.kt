/*
 * Fetches one job's description by id through ApiInterface on the io scheduler and publishes its
 * data to jobDescriptionData on the main thread. Progress is shown while the request runs. Errors
 * go to handleError, and the subscription is added to the inherited compositeDisposable.
 */
package com.ixvator.ats.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.ats.interfaces.ApiInterface
import com.ixvator.base.pojo.ats.JobDetailBaseResponse
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class JobDescriptionViewModel(
    val apiInterface: ApiInterface?,
    val application: Application?
) : ViewModelClass(apiInterface) {

    val jobDescriptionData: MutableLiveData<JobDetailBaseResponse> = MutableLiveData()

    fun getJobDetails(jobId: Int) {
        showProgress()
        apiInterface?.getJobDescription(jobId)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Progress is hidden before the data is posted here, the reverse of the order used
                // by the other view models.
                hideProgress()
                jobDescriptionData.postValue(it.data)
            }, { throwable: Throwable ->
                handleError(throwable)
            }).addTo(compositeDisposable)
    }
}
