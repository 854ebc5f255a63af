/*
 * Loads reason lists, regularisation records and shift details, and submits attendance
 * regularisation requests, with each result exposed through its own LiveData. Every method follows
 * the same path. It asks apiInterface for an Observable, calls showProgress, runs the request on
 * the io scheduler and delivers the result on the Android main thread. On success it calls
 * hideProgress and posts the response. On failure it records which call failed in errorType and
 * passes the throwable to handleError. The two post methods first turn an
 * AttendanceRegularizationRequest into a multipart form, and every subscription is added to
 * compositeDisposable.
 */
package com.ixvator.hrms.viewmodels.apply

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.AttendanceRegularizationRequest
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.ClockinBaseResponse
import com.ixvator.base.pojo.ClockinRequestPojo
import com.ixvator.base.pojo.RegularizationBaseResponse
import com.ixvator.base.pojo.apply.ReasonsResponseItems
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Both constructor parameters are nullable, and apiInterface is also handed to ViewModelClass.
 * When it is null, each method below sends no request.
 */
class ApplyRegularisationViewModel(
    val apiInterface: ApiInterface?, val application: Application?
) : ViewModelClass(apiInterface) {

    /**
     * Each LiveData here is written only by the method with the matching name, and observers see
     * the latest posted value.
     */
    var leaveReasons = MutableLiveData<List<ReasonsResponseItems>>()
    var regularisationData = MutableLiveData<BaseResponse<RegularizationBaseResponse>>()
    var shiftDetailsData = MutableLiveData<ClockinBaseResponse>()
    var postTeamRegularisationData = MutableLiveData<BaseResponse<Any>>()
    var postRegularisationData = MutableLiveData<BaseResponse<Any>>()

    /**
     * Only the most recent failure is kept, so a later error overwrites an earlier one. Volatile
     * makes the value written in an error callback visible to reads from any thread.
     */
    @Volatile
    var errorType: ErrorType? = null

    fun getLeaveReasons() {
        val observes = apiInterface?.getReasons(2)
        showProgress()
        observes?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                // Only the response's data field is posted, which is null when the response or its
                // data is null.
                leaveReasons.postValue(it?.data)
            }, {
                errorType = ErrorType.LEAVE_REASON
                handleError(it)
            })?.addTo(compositeDisposable)
    }

    fun getRegularisationData() {
        val observes = apiInterface?.getRegularizationList()
        showProgress()
        observes?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                // Unlike the other getters, this posts the whole response wrapper rather than its
                // data field.
                regularisationData.postValue(it)
            }, {
                errorType = ErrorType.REGULARIZATION_DATA
                handleError(it)
            })?.addTo(compositeDisposable)
    }

    fun getShiftDetails(request: ClockinRequestPojo) {
        val observes = apiInterface?.getClockinDetails(request)
        showProgress()
        observes?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                // The response's data field is itself a ClockinBaseResponse, and that inner object
                // is what observers receive.
                shiftDetailsData.postValue(it?.data)
            }, {
                errorType = ErrorType.SHIFT_DETAILS
                handleError(it)
            })?.addTo(compositeDisposable)
    }

    /**
     * Builds the same form as postRegularisation plus an employee_id part, and sends it through
     * postTeamRegularization instead.
     */
    fun postTeamRegularisation(request: AttendanceRegularizationRequest) {
        var observes: Observable<BaseResponse<Any>>? = null
        var gson: Gson
        val builder: MultipartBody.Builder
        builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Optional fields become parts only when non-null. Each is serialised by Gson, so a String
        // value such as 09:00 is sent as "09:00" with quotes, while a number is sent bare.
        if (request.from != null) {
            gson = Gson()
            val json = gson.toJson(request.from)
            builder.addFormDataPart(
                "from",
                json
            )
        }
        if (request.to != null) {
            gson = Gson()
            val json = gson.toJson(request.to)
            builder.addFormDataPart(
                "to",
                json
            )
        }
        if (request.totalHours != null) {
            gson = Gson()
            val json = gson.toJson(request.totalHours)
            builder.addFormDataPart(
                "total_hours",
                json
            )
        }
        if (request.reasons != null) {
            gson = Gson()
            val json = gson.toJson(request.reasons)
            builder.addFormDataPart(
                "reasons",
                json
            )
        }
        // This part is added unconditionally, unlike the optional fields above it.
        builder.addFormDataPart("employee_id", request.employeeID.toString())
        builder.addFormDataPart("SOURCE", "android")
        if (request.file != null) {
            builder.addFormDataPart(
                "files",
                request.file!!.name,
                request.file!!.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }
        val requestBody = builder.build()
        // With no apiInterface, observes stays null and every chained call below is skipped by the
        // safe calls.
        if (apiInterface != null) observes = apiInterface.postTeamRegularization(requestBody)
        showProgress()
        observes?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    hideProgress()
                    postTeamRegularisationData.postValue(it)
                },
                {
                    errorType = ErrorType.POST_TEAM_REG
                    handleError(
                        it
                    )
                }
            )?.addTo(
                compositeDisposable
            )
    }


    /**
     * Sends the request for the current user: there is no employee_id part, and the form goes to
     * postAttendanceRegularize.
     */
    fun postRegularisation(request: AttendanceRegularizationRequest) {
        var observes: Observable<BaseResponse<Any>>? = null
        var gson: Gson
        val builder: MultipartBody.Builder

        builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (request.from != null) {
            gson = Gson()
            val json = gson.toJson(request.from)
            builder.addFormDataPart(
                "from",
                json
            )
        }
        if (request.to != null) {
            gson = Gson()
            val json = gson.toJson(request.to)
            builder.addFormDataPart(
                "to",
                json
            )
        }
        if (request.totalHours != null) {
            gson = Gson()
            val json = gson.toJson(request.totalHours)
            builder.addFormDataPart(
                "total_hours",
                json
            )
        }
        if (request.reasons != null) {
            gson = Gson()
            val json = gson.toJson(request.reasons)
            builder.addFormDataPart(
                "reasons",
                json
            )
        }

        builder.addFormDataPart("SOURCE", "android")
        // Parts appear in the body in the order they are added, so files is always the last part
        // when present.
        if (request.file != null) builder.addFormDataPart(
            "files",
            request.file!!.name,
            request.file!!.asRequestBody("image/*".toMediaTypeOrNull())
        )
        val requestBody = builder.build()


        if (apiInterface != null) observes = apiInterface.postAttendanceRegularize(requestBody)
        showProgress()
        observes?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    hideProgress()
                    postRegularisationData.postValue(it)
                },
                {
                    // Set before handleError runs, so code reading errorType during error handling
                    // sees this call as the source.
                    errorType = ErrorType.POST_REG
                    handleError(
                        it
                    )
                }
            )?.addTo(
                compositeDisposable
            )
    }

    /**
     * There is one value per network method in this class, naming the request whose error callback
     * last ran.
     */
    enum class ErrorType {
        LEAVE_REASON, REGULARIZATION_DATA, SHIFT_DETAILS, POST_TEAM_REG, POST_REG,
    }
}
