/*
 * Fetches leave records for a date range and submits rejoining requests, uploading a proof file
 * first when one is given. Every call runs on an IO thread, delivers on the main thread and is
 * added to compositeDisposable. Results go out through three LiveData fields: leave records, a
 * no-records message and a submission message. Errors go to handleError.
 */
package com.ixvator.hrms.viewmodels.rejoining

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.rejoiningRequest.Data
import com.ixvator.base.pojo.rejoiningRequest.GetLeaveRejoiningRequest
import com.ixvator.base.pojo.rejoiningRequest.RejoiningSubmitRequest
import com.ixvator.base.utils.common.SignedUploadManager
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.File

class RejoiningViewModel(
    val apiInterface: ApiInterface?,
    val application: Application?
) : ViewModelClass(apiInterface) {

    val leaveData = MutableLiveData<ArrayList<Data>>()
    val noLeaveFound = MutableLiveData<String>()
    val submitSuccess = MutableLiveData<String>()

    fun getLeaveRecords(request: GetLeaveRejoiningRequest) {
        val observable = apiManager?.getLeaveRequestByDateRange(request)
        showProgress()
        observable!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResponse ->
                hideProgress()
                val list = baseResponse.data
                // Null and empty lists are handled the same way: both post a message, using the
                // server's message when present and a fixed fallback otherwise.
                if (!list.isNullOrEmpty()) {
                    leaveData.postValue(list)
                } else {
                    noLeaveFound.postValue(baseResponse.message ?: "No leave records found")
                }
            }) { t ->
                hideProgress()
                handleError(t)
            }
            .addTo(compositeDisposable)
    }

    /**
     * Progress is shown once here and hidden only at the end of the chain: by postRejoiningRequest
     * on either outcome, or by the upload error handler. With a file, the upload must finish first
     * so that its public URL can go into proofUrl. Without a file, proofUrl is null.
     */
    fun submitRejoiningRequest(context: Context?, fromDate: String, toDate: String, rejoiningDate: String, reason: String, file: File?) {
        showProgress()

        if (file != null) {
            // Uploads under the "rejoining/documents" path. A null result or publicUrl still
            // submits the request, with a null proofUrl.
            SignedUploadManager.getInstance().uploadFile(context, apiInterface, file, "rejoining/documents")!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val request = RejoiningSubmitRequest(
                        fromDate = fromDate,
                        toDate = toDate,
                        rejoiningDate = rejoiningDate,
                        reason = reason,
                        proofUrl = result?.publicUrl
                    )
                    postRejoiningRequest(request)
                }) { t ->
                    hideProgress()
                    handleError(t)
                }
                .addTo(compositeDisposable)
        } else {
            val request = RejoiningSubmitRequest(
                fromDate = fromDate,
                toDate = toDate,
                rejoiningDate = rejoiningDate,
                reason = reason,
                proofUrl = null
            )
            postRejoiningRequest(request)
        }
    }

    /**
     * Shared last step of both submit paths. It hides the progress that submitRejoiningRequest
     * showed.
     */
    private fun postRejoiningRequest(request: RejoiningSubmitRequest) {
        apiManager?.raiseRejoiningNotification(request)!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                submitSuccess.postValue(response.message ?: "Request submitted successfully")
            }, { error ->
                hideProgress()
                handleError(error)
            })
            .addTo(compositeDisposable)
    }

}
