/*
 * Holds one vendor request item and its request details for a list row, and opens that item's
 * claim sheet. openClaimSheetOrDownload either opens the file at the base URL joined with the
 * item's claim sheet path, or, when there is no path, asks the API for the claim sheet using the
 * id from requestDetail. The fetched value is published through claimSheetData for observers.
 * setRequestDetail must run before a download, because that id is read when the request is built.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.CommonIdName
import com.ixvator.base.pojo.request.RequestDetails
import com.ixvator.base.pojo.request.VendorRequestItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class VendorViewholderViewModel(
    apiInterface: ApiInterface?,
    val application: Application
) : ViewModelClass(apiInterface) {
    val data = MutableLiveData<VendorRequestItem>()
    val claimSheetData = MutableLiveData<String>()
    val requestDetail = MutableLiveData<RequestDetails>()

    fun setData(item: VendorRequestItem) {
        data.value = item
    }

    fun setRequestDetail(item: RequestDetails){
        requestDetail.value = item
    }

    fun openClaimSheetOrDownload() {
        // A null item and a null or empty claim sheet path are handled the same way: both fall
        // through to the API fetch.
        if (data.value == null || data.value?.cLAIMSHEET.isNullOrEmpty()) {
            downloadClaimSheet()
            return
        }
        // The path is appended to the base URL as it stands, so any separator between them must
        // already be in one of the two strings.
        val fileUrl = UrlBuilder.getUrl().toString() + data.value?.cLAIMSHEET
        val mimeType =
            CommonUtils.getMimeType(fileUrl)
        // If no mime type can be derived from the URL, nothing is opened and the call does
        // nothing.
        mimeType?.let {
            application?.applicationContext?.let {
                CommonUtils.openFileFromUrl(
                    it,
                    fileUrl,
                    mimeType
                )
            }
        }
    }

    private fun downloadClaimSheet() {
        val observable: Observable<BaseResponse<String>>? =
            apiManager?.getClaimSheet(CommonIdName(id = requestDetail.value?.iD))
        showDialogProgress()
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                claimSheetData.postValue(t.data)
            }, {
                handleError(it)
            }, {
                // hideDialogProgress runs only in the completion callback and is not called on the
                // error path here.
                hideDialogProgress()
            }).addTo(compositeDisposable)
    }
}
