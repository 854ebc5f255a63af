/*
 * Loads a document list as soon as it is constructed, using a DocumentRequest of type
 * my_documents, and publishes the result through data.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.documents.MyDocumetsItem
import com.ixvator.base.pojo.more.DocumentRequest
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class PendingOnMeTimesheetViewModel : ViewModelClass {
    val data = MutableLiveData<MutableList<MyDocumetsItem>>()

    constructor(apiInterface:ApiInterface?, application: Application?) : super(apiInterface) {
        data.postValue(arrayListOf())
        data.value?.clear()
        loadMyDocuments()
    }

    private fun loadMyDocuments() {
        // The indicator is hidden only on success; failures go to handleError.
        showProgress()
        val params = DocumentRequest("my_documents")
        apiManager?.getMyDocuments(params)?.subscribeOn(Schedulers.io())!!.observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({
            hideProgress()
            val list = data.value
            // Returned docs are appended to the list already in data and that list is re-posted; a
            // missing docs list appends nothing.
            list?.addAll(it?.data?.result?.docs ?: emptyList())
            list?.let { data.postValue(it) }
        }, {
            handleError(it)
        }).addTo(compositeDisposable)
    }
}
