/*
 * Drives the asset screens by making API calls through the injected interface and posting each
 * result to its own LiveData for observers. Every call follows one pattern: show progress, run on
 * the IO scheduler, switch to the main thread, hide progress and post the result. Each
 * subscription is added to the inherited compositeDisposable. Failures go to the inherited
 * handleError, except in getAssetType, which posts an empty list instead. The calls need no set
 * order, and each one updates only its own LiveData.
 */
package com.ixvator.asset.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.ixvator.asset.interfaces.ApiInterface
import com.ixvator.asset.pojo.AcknowlegeRequest
import com.ixvator.asset.pojo.AssetCategoryTypeItem
import com.ixvator.asset.pojo.AssetListDynamicResponse
import com.ixvator.asset.pojo.AssetListRequest
import com.ixvator.asset.pojo.AssetListResponse
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class AssetViewModel(val retrofit: ApiInterface?, val application: Application?) :
    ViewModelClass(retrofit) {

    val newData = MutableLiveData<AssetListResponse>()
    val postAssetRequestData = MutableLiveData<BaseResponse<Any>>()
    val assetListData = MutableLiveData<BaseResponse<AssetListDynamicResponse>>()
    val acknowlegeRequestData = MutableLiveData<BaseResponse<Any>>()
    val assetCategoryType = MutableLiveData<List<AssetCategoryTypeItem>>()

    fun getDynamicForm() {
        showProgress()
        retrofit?.getOnboardingForm(22, activeFlag = 1)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                val newDataMap = java.util.HashMap<String, HashMap<String, FormFieldItem>>()
                val data = it.data
                // If data is null, progress is hidden but nothing is posted, so newData observers
                // get no update.
                if (data != null) {
                    // Keep only the form sections that actually contain fields
                    data.formfields?.forEach {
                        // Only a section for which the check returns exactly true is kept, so a
                        // section with 0 fields is left out.
                        if (CommonUtils.isGreaterThan(it.value.size, 0) == true) {
                            newDataMap[it.key] = it.value
                        }
                    }
                    // The rebuilt response passes masterValues through unchanged and swaps in the
                    // filtered map as formfields.
                    val newModel = AssetListResponse(
                        masterValues = data.masterValues,
                        formfields = newDataMap
                    )
                    newData.postValue(newModel)
                }
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun postAssetRequest(request: JsonObject) {
        showProgress()
        retrofit?.postAssetRequest(request)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                postAssetRequestData.postValue(it)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun getAssetsList(request: AssetListRequest) {
        val observable = retrofit?.getAssetsList(request)
        showProgress()
        observable
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                assetListData.postValue(it)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun postAcknowlegement(assetId: Int?) {
        // The request carries the fixed value 1 together with the given assetId, which may be
        // null.
        val acknowlegeRequest = AcknowlegeRequest(1, assetId)
        val observable = retrofit?.acknowlegeAsset(acknowlegeRequest)
        showProgress()
        observable
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                acknowlegeRequestData.postValue(it)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun getAssetType(assetId : Int) {
        val observable = retrofit?.getCategoryType(assetId)
        showProgress()
        observable
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                val data = it.data
                // A null payload posts nothing, so observers keep the category list they already
                // had.
                if (data != null)
                    assetCategoryType.postValue(data)
            }, {
                // Errors skip handleError here, so progress is hidden directly and observers
                // receive an empty list rather than stale data.
                hideProgress()
                assetCategoryType.postValue(arrayListOf())
            }).addTo(compositeDisposable)
    }
}
