/*
 * Exposes the travel desk's network calls to the UI as LiveData: each public method starts one
 * request through the inherited apiManager and posts its result into a matching field. The calls
 * run on the io scheduler and deliver on the main thread, and every subscription is added to
 * compositeDisposable so it shares the view model's lifetime. Failures go to handleError, and the
 * two upload methods report a missing extension through error. No call depends on another having
 * run first, though UI code may chain them, such as uploading a file before posting a note.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.common.UploadS3FileResponse
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.traveldesk.AssociatedExpenseBaseResponse
import com.ixvator.base.pojo.traveldesk.CurrencyItem
import com.ixvator.base.pojo.traveldesk.RaiseTraveldeskRequest
import com.ixvator.base.pojo.traveldesk.TravelDeskHelpRequest
import com.ixvator.base.pojo.traveldesk.TraveldeskCategoryBaseResponse
import com.ixvator.base.pojo.traveldesk.TraveldeskListBaseResponse
import com.ixvator.base.pojo.traveldesk.TraveldeskListRequest
import com.ixvator.base.pojo.traveldesk.TraveldeskNoteRequest
import com.ixvator.base.pojo.traveldesk.UnlinkTravelRequest
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * The application parameter is accepted but never read in this class; apiManager,
 * compositeDisposable, error and the progress calls come from ViewModelClass.
 */
class TraveldeskViewModel(mApiInterface: ApiInterface, application: Application) :
    ViewModelClass(mApiInterface) {
    /**
     * Each LiveData below is written by exactly one method, so an observer of a field sees only
     * results of that method.
     */
    var traveldeskListData: MutableLiveData<TraveldeskListBaseResponse> = MutableLiveData()
    var traveldeskCountryCurrency: MutableLiveData<List<CurrencyItem>> = MutableLiveData()
    var traveldeskCategoryData: MutableLiveData<TraveldeskCategoryBaseResponse> = MutableLiveData()
    var travelDeskDetailData: MutableLiveData<RequestDetailBaseResponse> = MutableLiveData()
    var traveldeskHelpData: MutableLiveData<BaseResponse<Any>> = MutableLiveData()
    var fileData: MutableLiveData<BaseResponse<UploadS3FileResponse>> = MutableLiveData()
    var traveldeskNoteData: MutableLiveData<BaseResponse<Any>> = MutableLiveData()
    val raisetravelDeskRequest = RaiseTraveldeskRequest()
    var postTraeldeskData: MutableLiveData<BaseResponse<Any>> = MutableLiveData()
    var fileUploadData: MutableLiveData<UploadS3FileResponse> = MutableLiveData()
    var travelExpenseData: MutableLiveData<AssociatedExpenseBaseResponse> = MutableLiveData()
    var unlinkExpenseFromTravelData: MutableLiveData<BaseResponse<Any>> = MutableLiveData()

    fun getTravelDeskList(request: TraveldeskListRequest) {

        showProgress()
        // The trailing !! throws a NullPointerException at call time if apiManager is null, after
        // showProgress has already run.
        apiManager?.getTravelDeskList(request)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                hideProgress()
                // When the body has no data, nothing is posted and observers keep their previous
                // value.
                response?.data?.let {
                    traveldeskListData.postValue(it)
                }
            }, { throwable ->
                handleError(throwable)
            }).addTo(compositeDisposable)
    }

    fun getCountryCurrency() {
        showProgress()
        apiManager?.getCountryCurrency()?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                hideProgress()
                response?.data?.let {
                    // Only the allCurrency list is published, not the whole data object.
                    traveldeskCountryCurrency.postValue(it.allCurrency)
                }
            }, { throwable ->
                handleError(throwable)
            }).addTo(compositeDisposable)

    }

    fun getTravedeskCategory() {
        showProgress()
        apiManager?.getTraveldeskCategory()?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                hideProgress()
                response?.data?.let {
                    traveldeskCategoryData.postValue(it)
                }
            }, { throwable ->
                handleError(throwable)
            }).addTo(compositeDisposable)
    }

    fun getTraveldeskDetails(travelDeskId:Int) {
        showProgress()
        apiManager?.getRequestDetail(travelDeskId)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                hideProgress()
                response?.data?.let {
                    travelDeskDetailData.postValue(it)
                }
            }, { throwable ->
                handleError(throwable)
            }).addTo(compositeDisposable)
    }

    fun postHelp(requestData:TravelDeskHelpRequest) {
        showProgress()
        apiManager?.postHelp(requestData)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                hideProgress()
                // Unlike the list and detail calls, the whole response is posted even when its
                // data is null, so observers must check it themselves.
                traveldeskHelpData.postValue(response)
            }, { throwable ->
                handleError(throwable)
            }).addTo(compositeDisposable)
    }

    fun postTraveldeskNoteFile(request: UploadS3FileRequest) {
        // A null or empty extension ends the call here: the error LiveData gets an "Invalid File"
        // exception and no request is made.
        if (request.ext.isNullOrEmpty()) {
            error.postValue(Exception("Invalid File"))
        } else {
            val observable: Observable<BaseResponse<UploadS3FileResponse>>? =
                apiManager?.uploadFileWithPath(request)
            showProgress()
            // Only safe calls are used in this path, so a null apiManager does not throw; the
            // request is simply not sent.
            if (observable != null) {
                observable.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ response: BaseResponse<UploadS3FileResponse>? ->
                        hideProgress()
                        fileData.postValue(response)
                    }, { t: Throwable -> handleError(t) })?.addTo(compositeDisposable)
            }
        }
    }

    fun postTraveldeskNote(request: TraveldeskNoteRequest) {
        // Same shape as the file upload above, without validation; the result, possibly null, goes
        // to traveldeskNoteData.
        val observable: Observable<BaseResponse<Any>>? =
            apiManager?.postTraveldeskNote(request)
        showProgress()
        if (observable != null) {
            observable.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response: BaseResponse<Any>? ->
                    hideProgress()
                    traveldeskNoteData.postValue(response)
                }, { t: Throwable -> handleError(t) })?.addTo(compositeDisposable)
        }
    }

    fun postTravelDeskRequest(request:RaiseTraveldeskRequest){
        showProgress()
        apiManager?.postTravelDeskRequest(request)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                hideProgress()
                // The whole response is posted, so a body with null data still reaches observers.
                postTraeldeskData.postValue(response)
            }, { throwable ->
                handleError(throwable)
            }).addTo(compositeDisposable)
    }

    /**
     * Unlike postTraveldeskNoteFile, this builds the upload request itself and shows no progress
     * indicator.
     */
    fun uploadDocument(docEncodedString: String?, ext: String?,orgId:Int,fileName:String) {
        if (ext.isNullOrEmpty()) {
            error.postValue(Exception("Invalid File"))
        } else {
            // The storage path nests the file under the organisation, e.g. orgId 12 and fileName
            // "ticket.pdf" give "12/traveldesk/ticket.pdf".
            val request = UploadS3FileRequest(docEncodedString, "$orgId/traveldesk/${fileName}", ext)
            val observable: Observable<BaseResponse<UploadS3FileResponse>>? =
                apiManager?.uploadFileWithPath(request)
            // The !! throws a NullPointerException when apiManager is null, since observable is
            // then null.
            observable?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: BaseResponse<UploadS3FileResponse>? ->
                    CommonUtils.Log(
                        TAG,
                        Gson().toJson(response?.data?.filePath)
                    )
                    // Only the data part is posted, so a response without data posts null.
                    fileUploadData.postValue(response?.data)
                }, { t: Throwable ->
                    handleError(t)
                }).addTo(compositeDisposable)
        }

    }

    fun getTravelExpenseList(travelDeskID: Int) {
        // This call shows no progress indicator, and a missing data body posts null to
        // travelExpenseData.
        val observable = apiManager?.getTravelExpenseList(travelDeskID)

        observable?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                travelExpenseData.postValue(response?.data)
            }, { throwable ->
                handleError(throwable)
            }).addTo(compositeDisposable)
    }

    fun postUnlinkExpenseFromTravel(travelDeskID: Int) {
        // The id is wrapped in an UnlinkTravelRequest body before sending; the full response is
        // posted unchanged.
        val request = UnlinkTravelRequest(travelDeskID)
        val observable = apiManager?.unLinkExpenseFromTravel(request)

        // The same !! as above applies: a null apiManager throws here instead of skipping the
        // call.
        observable?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                unlinkExpenseFromTravelData.postValue(response)
            }, { throwable ->
                handleError(throwable)
            }).addTo(compositeDisposable)
    }
}
