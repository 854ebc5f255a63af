/*
 * Loads a user's profile, resignation reasons, employee details and employee lists, and submits
 * resignations and proof files, each through one call on the API interface. Every public method
 * follows the same pattern: show progress, run the request on the IO scheduler, then on the main
 * thread hide progress and post the response into its own LiveData, or pass the failure to the
 * inherited error handler. Subscriptions are added to the inherited composite disposable. The two
 * resignation submissions share one result LiveData and record which one failed in a volatile
 * field before errors are handled.
 */
package com.ixvator.hrms.viewmodels.apply

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.EmployeeListResponse
import com.ixvator.base.pojo.apply.ApplyResignationForReporteeRequest
import com.ixvator.base.pojo.apply.ApplyResignationRequest
import com.ixvator.base.pojo.apply.ApplyResignationRequestPojo
import com.ixvator.base.pojo.apply.ResignationReasonItem
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.common.UploadS3FileResponse
import com.ixvator.base.pojo.profile.NewProfileResponse
import com.ixvator.base.pojo.profile.ProfileBaseResponse
import com.ixvator.base.pojo.tribe.AllEmployeesRequest
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ApplyResignationViewModel(val apiInterface: ApiInterface?, val application: Application?) : ViewModelClass(apiInterface) {

    /**
     * Set only by the two resignation posting methods, just before handleError, so an error
     * observer can tell a self resignation failure from a reportee one; it is not cleared on
     * success or by any other call.
     */
    @Volatile
    var errorType : ErrorType? = null

    var profileData = MutableLiveData<BaseResponse<NewProfileResponse>>()
    /**
     * Fed by both postResignation and postReporteeResignation, so an observer sees either result
     * here and cannot tell them apart from this LiveData alone.
     */
    var postResignationData = MutableLiveData<BaseResponse<Any>>()
    var postResignationProof = MutableLiveData<BaseResponse<UploadS3FileResponse>>()
    var resignationReasons = MutableLiveData<List<ResignationReasonItem>>()
    var employeeDetails = MutableLiveData<BaseResponse<ApplyResignationRequestPojo>>()
    var employeeListData = MutableLiveData<BaseResponse<EmployeeListResponse>>()
    var userProfileData= MutableLiveData<BaseResponse<ProfileBaseResponse>>()

    fun loadProfileData() {
        val observable = apiInterface?.getProfile2()
        showProgress()
        // The API interface is nullable, so if it is null the whole chain is skipped and no
        // request or subscription is made.
        observable
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                profileData.postValue(it)
            }, {
                handleError(it)
            })?.addTo(this.compositeDisposable)
    }

    fun postResignation(request: ApplyResignationRequest) {
        val observable = apiInterface?.postResignation(request)
        showProgress()
        observable
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                postResignationData.postValue(it)
            }, {
                // Assigned before handleError so the value is already in place when the error is
                // passed on.
                errorType = ErrorType.POST_RESIGNATION
                handleError(it)
            })?.addTo(this.compositeDisposable)
    }

    fun postResignationProof(request: UploadS3FileRequest) {
        // Rejects a request whose extension is null or empty before showing progress or calling
        // the API, reporting it through the error LiveData instead.
        if (request.ext.isNullOrEmpty()) {
            error.postValue(Exception("Invalid File"))
            return
        }
        val observable = apiInterface?.uploadFileWithPath(request)
        showProgress()
        observable
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                postResignationProof.postValue(it)
            }, {
                handleError(it)
            })?.addTo(this.compositeDisposable)
    }

    fun getAllReasonList() {
        val observable = apiInterface?.getAllReasonList()
        showProgress()
        observable
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                // Only the data list is posted, not the wrapping response; if the response or its
                // data is null, observers receive null.
                resignationReasons.postValue(it?.data)
            }, {
                handleError(it)
            })?.addTo(compositeDisposable)
    }

    fun loadEmployeeDetails() {
        val observable = apiInterface?.getEmpDetails()
        showProgress()
        observable
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                employeeDetails.postValue(it)
            }, {
                handleError(it)
            })?.addTo(compositeDisposable)
    }

    fun postReporteeResignation(request: ApplyResignationForReporteeRequest) {
        val observable = apiInterface?.postResignationForEmployee(request)
        showProgress()
        observable
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                // Posts to the same LiveData as postResignation, but a failure here sets errorType
                // to POST_REPORTEE_RESIGNATION.
                postResignationData.postValue(it)
            }, {
                errorType = ErrorType.POST_REPORTEE_RESIGNATION
                handleError(it)
            })?.addTo(this.compositeDisposable)
    }


    fun getUserProfile(employeeID: Int){
        val observable = apiInterface?.getUserValues(employeeID)
        showProgress()
        observable
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                userProfileData.postValue(it)
            }, {
                handleError(it)
            })?.addTo(this.compositeDisposable)
    }


    fun getAllEmployees(request: AllEmployeesRequest) {
        var resp: Observable<BaseResponse<EmployeeListResponse>>? = null
        // The first argument to getEmployeeList is passed as null, and only the request object is
        // supplied.
        resp = apiInterface?.getEmployeeList(null, request)
        showProgress()
        resp
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                employeeListData.postValue(it)
            }, {
                handleError(it)
            })?.addTo(compositeDisposable)
    }



    /**
     * Names the submission that failed last, read together with the error the inherited handler
     * reports.
     */
    enum class ErrorType {
        POST_RESIGNATION, POST_REPORTEE_RESIGNATION
    }
}
