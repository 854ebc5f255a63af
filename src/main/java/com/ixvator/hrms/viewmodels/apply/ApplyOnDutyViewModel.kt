/*
 * Loads the on-duty reason list and clock-in shift details, and submits on-duty applications in
 * four shapes: a single day, a team member's request, a bulk batch and a date range. Every call
 * follows the same path: build the request, show progress, run the API call on the IO scheduler,
 * then on the main thread either hide progress and post the response to a LiveData, or record an
 * ErrorType and pass the throwable to handleError. The submit methods pack their fields into
 * multipart forms with an optional image attachment. Single, bulk and range submissions all report
 * into postOdData, so errorType is what tells their failures apart.
 */
package com.ixvator.hrms.viewmodels.apply

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.ApplyOndutyRequestPojo
import com.ixvator.base.pojo.AttendanceRegularizationRequest
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.ClockinBaseResponse
import com.ixvator.base.pojo.ClockinRequestPojo
import com.ixvator.base.pojo.apply.ApplyODRangeRequest
import com.ixvator.base.pojo.apply.ReasonsResponseItems
import com.ixvator.base.pojo.myTeam.ApplyTeamODRequest
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ApplyOnDutyViewModel(val apiInterface: ApiInterface?, val application: Application?) : ViewModelClass(apiInterface) {
    /**
     * Holds the kind of the most recent failed call. The error callbacks write it on the main
     * thread, and it is volatile so a read from another thread sees the latest value.
     */
    @Volatile
    private var errorType: ErrorType? = null

    var onDutyReasonsData: MutableLiveData<BaseResponse<List<ReasonsResponseItems>>> = MutableLiveData()
    var shiftDetailsData: MutableLiveData<BaseResponse<ClockinBaseResponse>> = MutableLiveData()
    /**
     * Shared by postOnDutyRequest, postBulkOdRequest and postOnDutyRange, so an observer receives
     * a success from any of them without knowing which one produced it.
     */
    var postOdData: MutableLiveData<BaseResponse<Any>> = MutableLiveData()
    var postTeamOnDutyData: MutableLiveData<BaseResponse<Any>> = MutableLiveData()

    fun getErrorType(): ErrorType? {
        return errorType
    }

    fun setErrorType(errorType: ErrorType?) {
        this.errorType = errorType
    }

    fun getOnDutyReasons() {
        val observable = apiInterface?.getReasons(4)
        showProgress()

        observable?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                onDutyReasonsData.postValue(it)
            }, {
                // Set before handleError runs, so code that reads getErrorType while handling the
                // error knows the reason list is what failed.
                errorType = ErrorType.OD_REASON

                handleError(it)
            })?.addTo(compositeDisposable)
    }

    fun getShiftDetails(request: ClockinRequestPojo) {
        val observable = apiInterface?.getClockinDetails(request)
        showProgress()

        observable?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                shiftDetailsData.postValue(it)
            }, {
                errorType = ErrorType.SHIFT_DETAILS

                handleError(it)
            })?.addTo(compositeDisposable)
    }

    /**
     * Optional fields with a null value are left out of the form entirely rather than sent empty,
     * while intervals and SOURCE are always added.
     */
    fun postOnDutyRequest(request: ApplyOndutyRequestPojo) {
        val requestBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        request.applyDate?.let {
            requestBuilder.addFormDataPart("apply_date", it)
        }

        request.inTime?.let {
            requestBuilder.addFormDataPart("in_time", it)
        }

        request.outTime?.let {
            requestBuilder.addFormDataPart("out_time", it)
        }

        request.reason?.let {
            requestBuilder.addFormDataPart("reason", it)
        }

        val intervals = request.intervals
        // Intervals are sent as one JSON text part. If intervals is null, Gson produces the text
        // null and the part is still sent.
        val json = Gson().toJson(intervals)
        requestBuilder.addFormDataPart("intervals", json)
        requestBuilder.addFormDataPart("SOURCE", "android")
        if (request.file != null) {
            requestBuilder.addFormDataPart("files", request.file!!.name, request.file!!.asRequestBody("image/*".toMediaTypeOrNull()))
        }

        val requestBody: RequestBody = requestBuilder.build()
        val observable = apiInterface?.postOnduty(requestBody)
        // Progress is shown only after the form is built, just before subscribing. subscribeOn
        // moves the network call to the IO scheduler, and observeOn brings the callbacks back to
        // the main thread.
        showProgress()

        observable?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                postOdData.postValue(it)
            }, {
                errorType = ErrorType.POST_OD

                handleError(it)
            })?.addTo(compositeDisposable)
    }

    fun postTeamOnDuty(request: ApplyTeamODRequest) {
        val requestBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        request.applyDate?.let {
            // Unlike postOnDutyRequest, apply_date is JSON-encoded here, so whatever applyDate
            // holds is sent as one JSON text part.
            val json = Gson().toJson(it)

            requestBuilder.addFormDataPart("apply_date", json)
        }

        request.from?.let {
            requestBuilder.addFormDataPart("from", it)
        }

        request.to?.let {
            requestBuilder.addFormDataPart("to", it)
        }

        request.reason?.let {
            requestBuilder.addFormDataPart("reason", it)
        }

        request.totalHours?.let {
            requestBuilder.addFormDataPart("total_hours", it)
        }

        // employee_id is always sent, and through the string template a null id becomes the text
        // null.
        requestBuilder.addFormDataPart("employee_id", "${request.employee_Id}")

        requestBuilder.addFormDataPart("SOURCE", "android")
        if (request.file != null) {
            requestBuilder.addFormDataPart(
                "files",
                request.file!!.name,
                request.file!!.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }

        val requestBody: RequestBody = requestBuilder.build()
        val observable = apiInterface?.postTeamODRequest(requestBody)
        showProgress()

        observable?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                postTeamOnDutyData.postValue(it)
            }, {
                errorType = ErrorType.POST_TEAM_OD

                handleError(it)
            })?.addTo(compositeDisposable)
    }

    fun postBulkOdRequest(request: AttendanceRegularizationRequest) {
        val requestBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        request.from?.let {
            // Every field of the bulk form is JSON-encoded, so a String value arrives quoted:
            // 09:00 would be sent as "09:00".
            requestBuilder.addFormDataPart("from", Gson().toJson(it))
        }

        request.to?.let {
            requestBuilder.addFormDataPart("to", Gson().toJson(it))
        }

        request.totalHours?.let {
            requestBuilder.addFormDataPart("total_hours", Gson().toJson(it))
        }

        request.reasons?.let {
            requestBuilder.addFormDataPart("reasons", Gson().toJson(it))
        }

        //adding source
        requestBuilder.addFormDataPart("SOURCE", "android")
        if (request.file != null) {
            requestBuilder.addFormDataPart(
                "files",
                request.file!!.name,
                request.file!!.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }

        val requestBody: RequestBody = requestBuilder.build()
        val observable = apiInterface?.postOndutyBulk(requestBody)
        showProgress()

        observable?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                postOdData.postValue(it)
            }, {
                errorType = ErrorType.POST_BULK_OD

                handleError(it)
            })?.addTo(compositeDisposable)
    }

    fun postOnDutyRange(request: ApplyODRangeRequest) {
        val requestBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        request.fromDate?.let {
            // The range dates are JSON-encoded like the bulk form, but reason is sent as plain
            // text.
            requestBuilder.addFormDataPart("from_date", Gson().toJson(it))
        }

        request.toDate?.let {
            requestBuilder.addFormDataPart("to_date", Gson().toJson(it))
        }

        request.REASON?.let {
            requestBuilder.addFormDataPart("reason", it)
        }

        requestBuilder.addFormDataPart("SOURCE", "android")
        if (request.file != null) {
            requestBuilder.addFormDataPart(
                "files",
                request.file!!.name,
                request.file!!.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }

        val requestBody: RequestBody = requestBuilder.build()
        val observable = apiInterface?.postOnDutyRange(requestBody)
        showProgress()

        observable?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                postOdData.postValue(it)
            }, {
                errorType = ErrorType.POST_OD_RANGE

                handleError(it)
            })?.addTo(compositeDisposable)
    }

    enum class ErrorType {
        /**
         * Each method's error callback sets its own distinct constant before calling handleError.
         */
        OD_REASON, OD_DATA, SHIFT_DETAILS, POST_TEAM_OD, POST_OD, POST_BULK_OD, POST_OD_RANGE
    }

}
