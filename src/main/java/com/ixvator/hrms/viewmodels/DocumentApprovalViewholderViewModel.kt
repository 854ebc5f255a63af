/*
 * Backs a document approval item with three requests: downloading a document, resolving a template
 * name from an id, and fetching documents for a DocumentRequest. Each request posts its result to
 * its own LiveData. Every call subscribes on an IO thread, observes on the main thread, adds its
 * disposable to compositeDisposable and passes failures to handleError. The download and name
 * lookups use the dialog progress, shown as the request is built and hidden on completion, while
 * getDocuments uses the plain progress and hides it in the success callback.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.documents.DocumentsBaseResponse
import com.ixvator.base.pojo.more.DocumentRequest
import com.ixvator.base.pojo.request.DocumentTemplateResponse
import com.ixvator.base.pojo.request.DownloadDocumentRequest
import com.ixvator.base.pojo.request.DownloadDocumentResponse
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class DocumentApprovalViewholderViewModel(val apiInterface: ApiInterface?, val application: Application) :
    ViewModelClass(apiInterface) {

    val data = MutableLiveData<DownloadDocumentResponse>()
    val documentsData = MutableLiveData<DocumentsBaseResponse>()
    val documentName = MutableLiveData<String>()

    fun downloadFile(connectedId: Int?, employeeId: Int?, requestId: Int?, rEQUESTFOR: Int?) {
        // When any of the three ids is null, nothing is sent and no progress appears. rEQUESTFOR
        // may be null and is passed on unchanged.
        if (connectedId != null && employeeId != null && requestId != null) {
            // The employee id goes in as a one-element list.
            DownloadDocumentRequest(
                connectedId,
                listOf(employeeId),
                requestId,
                rEQUESTFOR,
                true
            ).let {
                apiInterface?.downloadDocumentApproval(it).apply {
                    showDialogProgress()
                }!!.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            data.postValue(response.getData() as DownloadDocumentResponse?)
                        },
                        { t -> handleError(t) },
                        { hideDialogProgress() }
                    ).addTo(compositeDisposable)
            }
        }
    }

    /**
     * Posts the TEMPLATENAME of the first returned row whose MAILID equals documentId, or null if
     * no row matches. For example, with rows of MAILID 3 and 7 and a documentId of 7, the second
     * row's name is posted.
     */
    fun getDocumentName(documentId: Int?) {
        val json = JsonObject().apply {
            // Both flags are sent as 1, and the matching against documentId happens afterwards in
            // the success callback.
            addProperty("withoutlimit", 1)
            addProperty("from_request", 1)
        }
        apiInterface?.getDocumentTemplates(json).apply {
            showDialogProgress()
        }!!.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { response ->
                val data: DocumentTemplateResponse? =
                    response.data as DocumentTemplateResponse?

                documentName.postValue(
                    data?.results?.rows?.firstOrNull { it?.MAILID == documentId }?.TEMPLATENAME
                )
            },
            { t -> handleError(t) },
            { hideDialogProgress() }
        ).addTo(compositeDisposable)

    }

    fun getDocuments(request: DocumentRequest) {
        apiInterface?.getMyDocuments(request).apply {
            showProgress()
        }?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { response ->
                hideProgress()
                documentsData.postValue(response.data)
            },
            { t -> handleError(t) }
        )?.addTo(compositeDisposable)
    }
}
