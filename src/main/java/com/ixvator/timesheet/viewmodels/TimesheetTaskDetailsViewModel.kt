/*
 * Loads and changes a single timesheet task: it fetches the task's details, deletes timelogs,
 * edits the task, loads a dynamic form and statuses, and uploads a document file. Every request
 * subscribes on the io thread, is observed on the main thread and posts its result to its own
 * LiveData. Failures go to the inherited handleError, and each subscription is collected in
 * compositeDisposable. Task details are also cached in taskDetail, and statuses fill the shared
 * SharedMemory.statusList once.
 */
package com.ixvator.timesheet.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.common.UploadS3FileResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.timesheet.interfaces.ApiInterface
import com.ixvator.timesheet.pojo.DeleteTimelogRequest
import com.ixvator.timesheet.pojo.EditTimesheetTaskRequest
import com.ixvator.timesheet.pojo.FormFeildResponse
import com.ixvator.timesheet.pojo.TimehsheetStatusBaseResponse
import com.ixvator.timesheet.pojo.TimesheetTaskDetailBaseResponse
import com.ixvator.timesheet.utils.SharedMemory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TimesheetTaskDetailsViewModel(
    val retrofit: ApiInterface?,
    val application: Application?
) : ViewModelClass(retrofit) {
    /**
     * Set at the start of getTimesheetTaskDetails, before the request is sent, so it holds the
     * last requested id even if that request fails.
     */
    var taskId: Int? = null
    val taskDetailsData: MutableLiveData<TimesheetTaskDetailBaseResponse> by lazy {
        MutableLiveData<TimesheetTaskDetailBaseResponse>()
    }

    /**
     * Synchronous copy of the last successful details response, which can be read without
     * observing taskDetailsData.
     */
    var taskDetail: TimesheetTaskDetailBaseResponse? = null

    fun getTimesheetTaskDetails(id: Int) {
        taskId = id
        val observable = retrofit?.getTimesheetTaskDetails(id)
        showProgress()
        observable?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                taskDetail = it.data
                taskDetailsData.postValue(it.data)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    val statuses: MutableLiveData<TimehsheetStatusBaseResponse> by lazy {
        MutableLiveData<TimehsheetStatusBaseResponse>()
    }



    val newData: MutableLiveData<FormFeildResponse> by lazy {
        MutableLiveData<FormFeildResponse>()
    }

    val uploadData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun getDynamicForm() {
        showProgress()
        // The argument 6 is sent unchanged. A null retrofit makes the !! throw after showProgress
        // has already run.
        retrofit?.getOnboardingForm(6)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResponse ->
                hideProgress()
                newData.postValue(baseResponse.data)
            }, {
                handleError(it)
            })
            .addTo(compositeDisposable)
    }


    fun uploadDocument(DOCUMENTS: String?, ext: String?) {
        CommonUtils.Log("UPLOAD", "/employee/documents/")
        // A null or empty extension posts an Exception to the inherited error LiveData and returns
        // before any request is made or progress is shown.
        if (ext.isNullOrEmpty()) {
            error.postValue(Exception("Invalid File"))
            return
        }
        // Goes through apiManager rather than retrofit and never calls showProgress, so success
        // does not call hideProgress either. The file is sent under the /employee/documents/ path
        // with its extension.
        this@TimesheetTaskDetailsViewModel.apiManager?.uploadFileWithPath(
            UploadS3FileRequest(
                DOCUMENTS,
                "/employee/documents/",
                ext
            )
        )
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    CommonUtils.Log(
                        TAG,
                        Gson().toJson((response?.data as UploadS3FileResponse?)?.filePath)
                    )
                    // The response data is cast to UploadS3FileResponse?. A null response or null
                    // data posts null, while data of another type throws ClassCastException inside
                    // the success callback.
                    uploadData.postValue((response?.data as UploadS3FileResponse?)?.filePath)
                },
                { error ->
                    handleError(error)
                }
            ).addTo(compositeDisposable)
    }

    val deleteTimelogData: MutableLiveData<BaseResponse<Any>> by lazy {
        MutableLiveData<BaseResponse<Any>>()
    }

    fun deleteTimelog(request: DeleteTimelogRequest) {
        showProgress()
        retrofit?.deleteTimelog(request)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                // The whole BaseResponse is posted here, not just its data field, unlike the
                // details and status calls.
                deleteTimelogData.postValue(response)
            }, {
                handleError(it)
            })
            .addTo(compositeDisposable)
    }

    val editTaskData: MutableLiveData<BaseResponse<Any>> by lazy {
        MutableLiveData<BaseResponse<Any>>()
    }

    fun editTask(request: EditTimesheetTaskRequest){
        showProgress()
        retrofit?.editTask(request)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                editTaskData.postValue(response)
            }, {
                handleError(it)
            })
            .addTo(compositeDisposable)
    }

    val clientName: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val projectName: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun getStatuses() {
        showProgress()
        retrofit?.getFilterStatus(1)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                this.statuses.postValue(it.data)
                // statusList is filled only while it is empty, so the first successful call seeds
                // it and later calls do not append duplicates. statuses itself is posted on every
                // success, and the argument 1 above is sent unchanged.
                if (SharedMemory.statusList.isEmpty()) {
                    it.data?.data?.let { data -> SharedMemory.statusList.addAll(data) }
                }
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }
}
