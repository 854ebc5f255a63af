/*
 * Loads interview statuses and a job stage's review card, uploads documents and applies status
 * changes, publishing each result through a LiveData field. Every request subscribes on the io
 * scheduler, observes on the main thread, is added to the inherited compositeDisposable and routes
 * failures to handleError. A status change is two calls: updateStatus1 sends step two only after
 * step one succeeds, so callers needing both start with updateStatus1.
 */
package com.ixvator.ats.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.ats.interfaces.ApiInterface
import com.ixvator.ats.pojo.GetRatingScaleRequest
import com.ixvator.ats.pojo.GetReviewCardRequest
import com.ixvator.ats.pojo.InterviewStatusItem
import com.ixvator.ats.pojo.MergeRatingReviewItem
import com.ixvator.ats.pojo.RatingScaleBaseResponse
import com.ixvator.ats.pojo.ReviewCardItem
import com.ixvator.ats.pojo.UpdateStatusRequestStep1
import com.ixvator.ats.pojo.UpdateStatusRequestStep2
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.common.UploadS3FileResponse
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class StatusUpdateViewModel(val apiInterface: ApiInterface?, val application: Application?) : ViewModelClass(apiInterface) {

    /**
     * Filled by getStatuses with the list from the response.
     */
    var statuses: MutableLiveData<List<InterviewStatusItem>> = MutableLiveData()
    val ratingReview: MutableLiveData<MergeRatingReviewItem> = MutableLiveData()
    /**
     * Receives the step-two response only, after both status calls succeed.
     */
    var action: MutableLiveData<BaseResponse<Any>> = MutableLiveData()
    /**
     * Holds just the file name of the last upload, not its full path.
     */
    var uploadFileData: MutableLiveData<String> = MutableLiveData()

    fun getReviewCard(orgId: Int?, jobId: Int?, stageId: Int?) {
        val req = GetReviewCardRequest(orgId, jobId, stageId)
        val reviewCard = apiInterface?.getReviewCardItems(req)
        val ratingScaleReq = GetRatingScaleRequest(orgId)
        val ratingScale = apiInterface?.getRatingType(ratingScaleReq)
        showProgress()
        // Both requests are combined so the review card and its rating scale arrive together
        Observable.zip(reviewCard, ratingScale) { t1, t2 ->
            return@zip MergeRatingReviewItem(t2.data as RatingScaleBaseResponse, t1.data as List<ReviewCardItem>)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            ratingReview.postValue(it)
            hideProgress()
        }, { e ->
            handleError(e)
        }).addTo(compositeDisposable)
    }

    fun getStatuses(stepId: Int?, userId: Int?) {
        // Requires a non-null apiInterface, because the !! throws NullPointerException before any
        // request is made.
        apiInterface?.getInterviewStatuses(stepId, userId)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseBodyBaseResponse: BaseResponse<List<InterviewStatusItem>> ->
                statuses.postValue(responseBodyBaseResponse.data)
            }, { e: Throwable? ->
                handleError(e!!)
            }).addTo(compositeDisposable)
    }

    fun uploadDocument(dOCUMENTS: String?, ext: String?, orgId: Int?) {
        // A null or empty extension posts an error and sends nothing, whatever dOCUMENTS holds.
        if (!ext.isNullOrEmpty()) {
            // For example, orgId 12 gives "/12/ats/documents/".
            val docFolderPath = "/$orgId/ats/documents/"
            val retrofit = MyRetrofit.getRetrofit(application?.applicationContext)
            retrofit?.uploadFileWithPath(UploadS3FileRequest(dOCUMENTS, docFolderPath, ext))
                ?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    val filePath: UploadS3FileResponse? = it?.data
                    // Takes the last path segment, so "/12/ats/documents/report.pdf" yields
                    // "report.pdf".
                    val fileName = filePath?.filePath?.split("/")
                    fileName?.last()?.let { uploadFileData.postValue(it) }
                }, {
                    handleError(it)
                }).addTo(compositeDisposable)
        } else {
            error.postValue(Exception("Invalid File"))
        }
    }

    /**
     * The step-one response is ignored; if step one fails, step two is never sent and action is
     * not updated.
     */
    fun updateStatus1(request: UpdateStatusRequestStep1, request2: UpdateStatusRequestStep2) {
        apiInterface?.updateStatus(request)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                updateStatus2(request2)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun updateStatus2(request2: UpdateStatusRequestStep2) {
        apiInterface?.updateStatus2(request2)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                action.postValue(it)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }
}
