/*
 * Supports starting, extending, reviewing and acting on a PIP through the API manager. Each load
 * or post method makes one call on the IO scheduler, handles the result on the main thread, and
 * posts it into one of six LiveData fields that the matching getter exposes. Every subscription is
 * added to the composite disposable returned by getCompositeDisposable. Initiate and extend both
 * write to the same postPipData field, so an observer cannot tell from that field which of the two
 * calls produced a value.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.myTeam.PipActionRequest
import com.ixvator.base.pojo.myTeam.PipDataItem
import com.ixvator.base.pojo.myTeam.PipDetailResponse
import com.ixvator.base.pojo.myTeam.PipRequest
import com.ixvator.base.pojo.myTeam.PipSubUserListItem
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import okhttp3.MultipartBody

class ScheduleOnetoOneViewModel(apiInterface: ApiInterface, application: Application) : ViewModelClass(apiInterface) {

    private val subUsersList: MutableLiveData<List<PipSubUserListItem>> = MutableLiveData()
    private val postPipData: MutableLiveData<BaseResponse<Any>> = MutableLiveData()
    private val pipDetailData: MutableLiveData<PipDetailResponse> = MutableLiveData()
    private val pipFeedbackData: MutableLiveData<BaseResponse<Any>> = MutableLiveData()
    private val pipActionData: MutableLiveData<BaseResponse<Any>> = MutableLiveData()
    private val extendPipDataList: MutableLiveData<List<PipDataItem>> = MutableLiveData()

    fun getSubUsersList(): MutableLiveData<List<PipSubUserListItem>> {
        return subUsersList
    }

    fun getPostPipData(): MutableLiveData<BaseResponse<Any>> {
        return postPipData
    }

    fun getPipDetailData(): MutableLiveData<PipDetailResponse> {
        return pipDetailData
    }

    fun getPipFeedbackData(): MutableLiveData<BaseResponse<Any>> {
        return pipFeedbackData
    }

    fun getPipActionData(): MutableLiveData<BaseResponse<Any>> {
        return pipActionData
    }

    fun getExtendPipDataList(): MutableLiveData<List<PipDataItem>> {
        return extendPipDataList
    }

    fun loadSubUsersList() {
        val obs = getApiManager()?.getSubUsersList()
        showProgress()
        obs?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    hideProgress()
                    // it.data is posted even when null, so observers of subUsersList must accept a
                    // null list.
                    subUsersList.postValue(it.data)
                }, {
                    handleError(it)
                })
                .addTo(getCompositeDisposable())
    }

    fun postPipRequest(request: PipRequest) {
        showProgress()
        getApiManager()?.postInitiatePipRequest(request)?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    hideProgress()
                    // The whole BaseResponse is posted rather than only its data part, unlike the
                    // detail loads.
                    postPipData.postValue(it)
                }, {
                    handleError(it)
                })
                .addTo(getCompositeDisposable())
    }

    /**
     * Handled the same way as postPipRequest, with only the endpoint differing. The result goes
     * into the shared postPipData.
     */
    fun postExtendPipRequest(request: PipRequest) {
        showProgress()
        getApiManager()?.postExtendPip(request)?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    hideProgress()
                    postPipData.postValue(it)
                }, {
                    handleError(it)
                })
                .addTo(getCompositeDisposable())
    }

    /**
     * The id picks the PIP whose detail is fetched. The result replaces any detail posted earlier.
     */
    fun getPipDetails(id: Int) {
        val obs = getApiManager()?.getPipDetails(id)
        showProgress()
        obs?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    // Only the data part is posted, so a response with null data reaches observers
                    // as null.
                    pipDetailData.postValue(it.data)
                }, {
                    handleError(it)
                }).addTo(getCompositeDisposable())
    }

    fun postPipFeedback(request: MultipartBody) {
        // The boundary is read from the body itself, so the Content-Type header names the same
        // boundary that separates the parts. If the two differed, the server could not split the
        // parts.
        var contentType: String =
                "multipart/form-data; charset=utf-8; boundary=" + request.boundary
        val obs = getApiManager()?.postPipFeedback(contentType, request)
        showProgress()
        obs?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    pipFeedbackData.postValue(it)
                }, {
                    handleError(it)
                }).addTo(getCompositeDisposable())
    }

    /**
     * The result lands in pipActionData, separate from the feedback and initiate results, so each
     * kind of action can be observed on its own.
     */
    fun postPipAction(request: PipActionRequest) {
        getApiManager()?.postPipAction(request)?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    pipActionData.postValue(it)
                }, {
                    handleError(it)
                }).addTo(getCompositeDisposable())
    }

    /**
     * pipID selects which PIP's extension records are fetched into extendPipDataList.
     */
    fun getExtendedPipData(pipID: Int) {
        getApiManager()?.getExtendPipDetails(pipID)?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    // The list sits one level deeper, inside the response's data object. If that
                    // object is null, null is posted.
                    val data = it.data?.data
                    extendPipDataList.postValue(data)
                }, {
                    handleError(it)
                }).addTo(getCompositeDisposable())
    }
}
