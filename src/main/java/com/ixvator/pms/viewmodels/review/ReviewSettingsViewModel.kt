/*
 * Runs the review-settings network calls for KRAs, KPIs and structures and exposes their results
 * as LiveData. Each public method shows a progress indicator, sends one request from apiInterface
 * on the io scheduler, and handles the reply on the main thread. A success posts the response
 * message or its data to one LiveData field and hides the indicator. A failure records an
 * ErrorType and passes the throwable to handleError. Every subscription is added to
 * compositeDisposable inherited from ViewModelClass.
 */
package com.ixvator.pms.viewmodels.review

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.pms.interfaces.ApiInterface
import com.ixvator.pms.pojo.review.CreateKRARequest
import com.ixvator.pms.pojo.review.CreateKpiRequest
import com.ixvator.pms.pojo.review.DeleteKpiRequest
import com.ixvator.pms.pojo.review.EditKpiRequest
import com.ixvator.pms.pojo.review.KPIListResponse
import com.ixvator.pms.pojo.review.KRAListResponse
import com.ixvator.pms.pojo.review.StructureListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * The same apiInterface is cast to the base ApiInterface type for ViewModelClass and also kept as
 * a property for the calls below.
 */
class ReviewSettingsViewModel(
    val apiInterface: ApiInterface?,
    val application: Application?
) : ViewModelClass(apiInterface as com.ixvator.base.interfaces.ApiInterface?) {

    /**
     * Shared by all five write calls (add/edit KRA, add/edit/delete KPI), so an observer sees the
     * latest message without knowing which call produced it.
     */
    val kraMessage = MutableLiveData<String>()
    val kraList = MutableLiveData<KRAListResponse>()
    /**
     * Filled only by getAllKraList and kept apart from the paged kraList, so the two results don't
     * overwrite each other.
     */
    val allKraList = MutableLiveData<KRAListResponse>()
    val kpiList = MutableLiveData<KPIListResponse>()
    val structureList = MutableLiveData<StructureListResponse>()

    /**
     * Set by the failing call just before handleError and never reset on success, so it keeps the
     * last failure's value.
     */
    @Volatile
    var errorType: ErrorType? = null

    /**
     * One constant per request method; each method writes only its own constant.
     */
    enum class ErrorType {
        ADD_KRA, EDIT_KRA, ADD_KPI, EDIT_KPI, GET_KRAS, GET_KRAS_ALL, GET_KPIS, GET_STRUCTURE, DELETE_KPI
    }

    fun addKra(request: CreateKRARequest) {
        // Write calls and the full KRA list use the dialog indicator, while the paged lists use
        // showProgress.
        showDialogProgress()
        // apiInterface must be non-null: with null, the safe calls yield null and !! throws after
        // the dialog is already shown.
        apiInterface?.addKRA(request)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // postValue queues delivery to the main thread rather than setting the value at
                // once, even though this handler already runs there.
                kraMessage.postValue(it.message)
                hideDialogProgress()
            }, {
                errorType = ErrorType.ADD_KRA
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun editKra(request: CreateKRARequest) {
        showDialogProgress()
        apiInterface?.editKRA(request)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                kraMessage.postValue(it.message)
                hideDialogProgress()
            }, {
                errorType = ErrorType.EDIT_KRA
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * A null search is sent as an empty string and page defaults to 0, e.g. getKraList(5, search =
     * null) requests page 0 of org 5 with search "".
     */
    fun getKraList(orgId: Int, page: Int = 0, search: String?) {
        showProgress()
        apiInterface?.getKraList(orgId, page, search = search ?: "")
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                kraList.postValue(it.data)
            }, {
                errorType = ErrorType.GET_KRAS
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun getAllKraList() {
        showDialogProgress()
        apiInterface?.getAllKraList()
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                allKraList.postValue(it.data)
                hideDialogProgress()
            }, {
                errorType = ErrorType.GET_KRAS_ALL
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Same defaults as getKraList; page is passed by name here.
     */
    fun getKpiList(orgId: Int, page: Int = 0, search: String?) {
        showProgress()
        apiInterface?.getKpiList(orgId, page = page, search = search ?: "")
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                kpiList.postValue(it.data)
            }, {
                errorType = ErrorType.GET_KPIS
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Keyed by userId rather than orgId; a null search becomes "" as in the other list calls.
     */
    fun getStructureList(userId: Int, page: Int = 0, search: String?) {
        showProgress()
        apiInterface?.getStructureList(userId, page, search ?: "")
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                structureList.postValue(it.data)
            }, {
                errorType = ErrorType.GET_STRUCTURE
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun addKpi(request: CreateKpiRequest) {
        showDialogProgress()
        apiInterface?.addKPI(request)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Unlike the KRA writes, the KPI writes hide the dialog before posting the
                // message.
                hideDialogProgress()
                kraMessage.postValue(it.message)
            }, {
                errorType = ErrorType.ADD_KPI
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun editKpi(request: EditKpiRequest) {
        showDialogProgress()
        apiInterface?.editKPI(request)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideDialogProgress()
                kraMessage.postValue(it.message)
            }, {
                errorType = ErrorType.EDIT_KPI
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Reports its success message through kraMessage like the other writes.
     */
    fun deleteKpi(request: DeleteKpiRequest) {
        showDialogProgress()
        apiInterface?.deleteKPI(request)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideDialogProgress()
                kraMessage.postValue(it.message)
            }, {
                errorType = ErrorType.DELETE_KPI
                handleError(it)
            }).addTo(compositeDisposable)
    }
}
