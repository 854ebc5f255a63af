/*
 * Runs the document requests of the API interface off the main thread and hands each result to a
 * LiveData field for the screen to observe. Every method follows one path: build the request from
 * apiInterface, call showProgress, subscribe on the io scheduler and observe on the main thread.
 * On success it calls hideProgress and posts the result; on failure it passes the throwable to
 * handleError. Each subscription is added to the inherited compositeDisposable, and callers read
 * results by observing the matching field, which keeps the last posted value.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.documents.DocumentDetailRequest
import com.ixvator.base.pojo.documents.DocumentsBaseResponse
import com.ixvator.base.pojo.documents.DocumentsDetailBaseResponse
import com.ixvator.base.pojo.documents.MyDocsDetailItem
import com.ixvator.base.pojo.more.AddDocumentRequestItem
import com.ixvator.base.pojo.more.DocumentRequest
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class DocumentsViewModel(val apiInterface: ApiInterface?, val application: Application?) : ViewModelClass(apiInterface) {

    /**
     * Holds only the unwrapped data of the list response; the wrapper itself is not kept.
     */
    val documentsData: MutableLiveData<DocumentsBaseResponse> = MutableLiveData()
    val documentDetailData: MutableLiveData<DocumentsDetailBaseResponse> = MutableLiveData()
    /**
     * The edit, upload and delete fields hold the whole BaseResponse wrapper, unlike the two fetch
     * fields.
     */
    val editDocData: MutableLiveData<BaseResponse<Any>> = MutableLiveData()
    val submitDocUploadData: MutableLiveData<BaseResponse<Any>> = MutableLiveData()
    val deleteDocByPosData = MutableLiveData<BaseResponse<Any>>()

    fun getDocuments(request: DocumentRequest) {
        // When apiInterface is null this is null, so the apply block below is skipped and no
        // request is made and nothing is posted.
        val myDocuments = apiInterface?.getMyDocuments(request)
        showProgress()
        myDocuments?.apply {
            // subscribeOn makes the call run on the io scheduler, while observeOn delivers both
            // callbacks on the main thread.
            subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ docs ->
                hideProgress()
                // docs?.data posts null when the response or its data is null, so observers must
                // accept a null value.
                documentsData.postValue(docs?.data)
            }, { t ->
                handleError(t)
            })?.addTo(compositeDisposable)
        }
    }

    fun getDocumentByCategory(request: DocumentDetailRequest) {
        val myDocumentsDetail = apiInterface?.getMyDocumentsDetail(request)
        showProgress()
        myDocumentsDetail?.apply {
            subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ docs ->
                hideProgress()
                // Same flow as getDocuments, driven by the detail request, and again only the data
                // field is posted.
                documentDetailData.postValue(docs?.data)
            }, { t ->
                handleError(t)
            })?.addTo(compositeDisposable)
        }
    }

    /**
     * items may be null and is passed to the API unchanged.
     */
    fun editDocUpload(items: List<AddDocumentRequestItem>?) {
        val editRequest = apiInterface?.editDocument(items)
        showProgress()
        editRequest?.apply {
            subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ docs ->
                hideProgress()
                editDocData.postValue(docs)
            }, { t ->
                handleError(t)
            })?.addTo(compositeDisposable)
        }
    }

    fun submitDocUpload(request: List<AddDocumentRequestItem>?) {
        val uploadRequest = apiInterface?.uploadDocument(request)
        showProgress()
        uploadRequest?.apply {
            subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ docs ->
                hideProgress()
                submitDocUploadData.postValue(docs)
            }, { t ->
                handleError(t)
            })?.addTo(compositeDisposable)
        }
    }

    fun deleteDocByPos(request: MyDocsDetailItem) {
        val deleteRequest = apiInterface?.deleteDocument(request)
        showProgress()
        deleteRequest?.apply {
            subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ docs ->
                hideProgress()
                // Posts the full response for the removed item; the list held in
                // documentDetailData is not changed here.
                deleteDocByPosData.postValue(docs)
            }, { t ->
                handleError(t)
            })?.addTo(compositeDisposable)
        }
    }
}
