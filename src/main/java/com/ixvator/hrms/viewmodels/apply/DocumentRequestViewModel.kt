/*
 * Sends a document template request and fetches documents through ApiInterface, publishing the
 * results to two LiveData fields. Both calls show progress, run on the io scheduler, observe on
 * the main thread and register their subscription in compositeDisposable. Errors go to
 * handleError.
 */
package com.ixvator.hrms.viewmodels.apply

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.documents.DocumentsBaseResponse
import com.ixvator.base.pojo.more.DocumentRequest
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class DocumentRequestViewModel(
    val apiInterface: ApiInterface?,
    val application: Application? ): ViewModelClass(apiInterface) {
    /**
     * Nullable element type, so null can be posted to observers.
     */
    val data = MutableLiveData<BaseResponse<Any>?>()
    val documentsData = MutableLiveData<DocumentsBaseResponse?>()
    fun postDocumentTemplete(request: JsonObject) {
        val getTempletes = apiInterface?.sendTemplete(request)
        showProgress()
        // getTempletes is dereferenced with !!, so a null apiInterface throws NullPointerException
        // here instead of skipping the call as getDocuments does.
        getTempletes!!.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    data.postValue(response)
                },
                { t ->
                    handleError(t)
                },
                {
                    // Progress is hidden only in the completion callback, which runs after the
                    // values have been delivered, not in the value callback.
                    hideProgress()
                }
            )
            .addTo(compositeDisposable)
    }

    fun getDocuments(request: DocumentRequest) {
        val documentResponse = apiInterface?.getMyDocuments(request)
        showProgress()

        documentResponse?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response ->
                    hideProgress()
                    // Only the data field is posted, so observers of documentsData receive the
                    // inner DocumentsBaseResponse, which may be null.
                    documentsData.postValue(response.data)
                },
                { t ->
                    handleError(t)
                }
            )?.addTo(compositeDisposable)
    }

}
