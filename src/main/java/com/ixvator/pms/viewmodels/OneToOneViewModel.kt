/*
 * Backs the one-to-one meeting screens by sending requests to ApiInterface and publishing the
 * results through LiveData fields for the UI to observe. Each public method calls showProgress,
 * subscribes to one endpoint on the io scheduler, observes on the main thread, and posts the
 * response into its own LiveData field. On failure, a method sets errorType to its matching enum
 * value and then passes the throwable to handleError, so one shared error path can tell which
 * request failed. Subscriptions join compositeDisposable from the base class, and pos carries a
 * list position alongside updateMeeting results.
 */
package com.ixvator.pms.viewmodels

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.myTeam.ScheduleOnetoOneRequest
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.pms.interfaces.ApiInterface
import com.ixvator.pms.pojo.engage.GoogleMeetResponse
import com.ixvator.pms.pojo.engage.MeetingDetailsResponse
import com.ixvator.pms.pojo.engage.OneToOneItems
import com.ixvator.pms.pojo.engage.OneToOneRequest
import com.ixvator.pms.pojo.engage.UpdateMeetingRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

class OneToOneViewModel(val apiInterface: ApiInterface?, val application: Application?) : ViewModelClass(apiInterface) {
    /**
     * Holds whatever response.data the last successful getOneToOne returned.
     */
    val oneToOneListData = MutableLiveData<List<OneToOneItems>>()
    /**
     * Each error callback writes this just before handleError. It is never cleared on success, so
     * it keeps the kind of the latest failure until another failure replaces it.
     */
    @Volatile
    var errorType: ErrorType? = null

    enum class ErrorType {
        GET_ONE_TO_ONE, ONE_TO_ONE_CREATE, GOOGLE_MEET_CREATE, RESCHEDULE_ONE_TO_ONE, UPDATE_MEETING, GET_MEETING_DETAILS, POST_REMARKS, GET_EMPLOYEE_LIST
    }

    val meetingDetails = MutableLiveData<MeetingDetailsResponse>()
    val remarksResponse = MutableLiveData<BaseResponse<Any>>()
    val updateMeeting = MutableLiveData<BaseResponse<Any>>()
    val googleMeetResponse = MutableLiveData<GoogleMeetResponse>()
    /**
     * Both postOnetoOneRequest and rescheduleOnetoOneRequest post here, so an observer gets create
     * and reschedule results through the same field and cannot tell them apart from the field
     * alone.
     */
    val oneToOneData=MutableLiveData<BaseResponse<Any>>()
    var employeeListData = MutableLiveData<BaseResponse<List<TribeEmployeesItem>>>()


    /**
     * updateMeeting sets this from its position argument before its request starts, and it is null
     * when that argument is omitted. A second updateMeeting call overwrites it even if the first
     * response has not arrived yet.
     */
    @Volatile
    var pos: Int? = null


    @SuppressLint("CheckResult")
    fun getOneToOne(type: Int?, filterBy: Int?, statusFilter: Int?, searchString: String?) {
        // Type 0 lists received meetings; anything else, including null, lists given ones
        val oneToOneRequest= OneToOneRequest(
                if(type!=0) "given" else "received",
                filterBy,
                statusFilter,
                searchString,
                "self")
        showProgress()
        // The !! after the safe call throws a NullPointerException when apiInterface is null. By
        // that point showProgress has already run, and no request is made.
        apiInterface?.getOneToOne(oneToOneRequest)?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    oneToOneListData.postValue(response.data)
                    hideProgress()
                }, { error ->
                    errorType = ErrorType.GET_ONE_TO_ONE
                    handleError(error)
                }).addTo(compositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun getMeetingDetails(meetingId: Int?, isRemark: Boolean = true) {
        showProgress()
        apiInterface?.getMeetingDetails(meetingId, isRemark)?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    meetingDetails.postValue(response.data)
                    hideProgress()
                }, { error ->
                    errorType = ErrorType.GET_MEETING_DETAILS
                    handleError(error)
                }).addTo(compositeDisposable)
    }


    @SuppressLint("CheckResult")
    fun postOnetoOneRequest(request: ScheduleOnetoOneRequest){
        showProgress()
        apiInterface?.postOnetoOneFeedback(request)
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideProgress()
                    oneToOneData.postValue(response)
                }, { error ->
                    errorType = ErrorType.ONE_TO_ONE_CREATE
                    handleError(error)
                }).addTo(compositeDisposable)
        
    }

    @SuppressLint("CheckResult")
    fun getGoogleMeet(request: ScheduleOnetoOneRequest){
        showProgress()
        apiInterface?.createGoogleMeeting(request)
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideProgress()
                    // A null response posts null, because the safe call yields null instead of
                    // reading data.
                    googleMeetResponse.postValue(response?.data)
                }, { error ->
                    errorType = ErrorType.GOOGLE_MEET_CREATE
                    handleError(error)
                }).addTo(compositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun postRemarks(request: RequestBody){
        showProgress()
        apiInterface?.postRemarks(request)
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideProgress()
                    remarksResponse.postValue(response)
                }, { error ->
                    errorType = ErrorType.POST_REMARKS
                    handleError(error)
                }).addTo(compositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun updateMeeting(request:UpdateMeetingRequest,position:Int?=null){
        showProgress()
        pos=position
        apiInterface?.updateMeeting(request)
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideProgress()
                    updateMeeting.postValue(response)
                }, { error ->
                    errorType = ErrorType.UPDATE_MEETING
                    handleError(error)
                }).addTo(compositeDisposable)
    }

    fun rescheduleOnetoOneRequest(request: ScheduleOnetoOneRequest){
        showProgress()
        apiInterface?.rescheduleOnetoOneFeedback(request)
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideProgress()
                    oneToOneData.postValue(response)
                }, { error ->
                    errorType = ErrorType.RESCHEDULE_ONE_TO_ONE
                    handleError(error)
                }).addTo(compositeDisposable)

    }

    @SuppressLint("CheckResult")
    fun getAllEmployees(searchString:String?) {
        // The request object is built before showProgress. Every later step uses safe calls, so a
        // null apiInterface skips the subscription instead of throwing at !! as the other methods
        // here do.
        val employeeList = apiInterface?.getEmployeeList("appreciation",searchString)
        showProgress()
        employeeList?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response ->
                    hideProgress()
                    employeeListData.postValue(response)
                }, { t: Throwable ->
                    errorType = ErrorType.GET_EMPLOYEE_LIST
                    handleError(t)
                })?.addTo(compositeDisposable)
    }


}
