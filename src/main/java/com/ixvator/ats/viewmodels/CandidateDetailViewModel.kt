/*
 * Loads one candidate's details and reschedules interviews through ApiInterface, running each
 * request on the io scheduler and handling the result on the Android main thread. Each call shows
 * progress first. On success it publishes to a LiveData and hides progress; on failure it passes
 * the throwable to handleError. Every subscription is added to the inherited compositeDisposable.
 * The loaded detail is also kept in candidate so it can be read without observing.
 */
package com.ixvator.ats.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.ats.interfaces.ApiInterface
import com.ixvator.ats.pojo.CandidateDetailBaseResponse
import com.ixvator.ats.pojo.CandidateDetailRequest
import com.ixvator.ats.pojo.RescheduleInterviewRequest
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class CandidateDetailViewModel(
    val apiInterface: ApiInterface?,
    val application: Application?
) : ViewModelClass(apiInterface) {


    var jobId: Int? = null
    var cId: Int? = null

    val candiateDetail: MutableLiveData<CandidateDetailBaseResponse> = MutableLiveData()

    /**
     * The request is built with jobId first and cId second, the reverse of this method's parameter
     * order.
     */
    fun getCandidateDetail(cId: Int?, jobId: Int?) {
        val candidateDetailRequest = CandidateDetailRequest(jobId, cId)
        showProgress()
        apiInterface?.getCandidateDetails(candidateDetailRequest)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // The payload is stored before it is posted, so candidate already holds it when
                // observers of candiateDetail run.
                candidate = it?.data
                candiateDetail.postValue(it?.data)
                hideProgress()
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    val rescheduleStatus: MutableLiveData<BaseResponse<Any>> = MutableLiveData()

    var candidate: CandidateDetailBaseResponse? = null

    fun rescheduleInterview(request: RescheduleInterviewRequest) {
        showProgress()
        apiInterface?.rescheduleInterview(request)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({

                // The whole BaseResponse is posted, not only its data, so observers receive the
                // complete response.
                rescheduleStatus.postValue(it)
                hideProgress()

            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }
}
