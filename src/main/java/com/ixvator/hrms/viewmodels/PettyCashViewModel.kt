/*
 * Loads petty cash and petty expense data from the API and exposes each result through its own
 * LiveData for screens to observe. Every public method follows the same path: show a progress
 * indicator, run the request on the IO scheduler, then deliver on the main thread. On success it
 * hides the indicator and publishes a result; on failure it passes the throwable to handleError.
 * The two overview methods reshape the server totals into a three-entry Pending, Approved,
 * Rejected list, while the others publish the response or its data unchanged. The requests do not
 * depend on each other, so they can be called in any order, and each subscription is added to
 * compositeDisposable.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.pojo.pettycash.PettyCashDataItem
import com.ixvator.base.pojo.pettycash.PettyExpenseTypeBaseResponse
import com.ixvator.base.pojo.pettycash.RaisePettyCashRequest
import com.ixvator.base.pojo.pettycash.RaisePettyExpenseRequest
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class PettyCashViewModel(
    apiInterface: ApiInterface?,
    application: Application?
) :
    ViewModelClass(apiInterface) {

    /**
     * Filled by getPettyExpenseData with three entries in fixed order: Pending, Approved,
     * Rejected.
     */
    val pettyExpenseList = MutableLiveData<List<CountNameResponse>>()
    /**
     * Filled by getPettyCashData with the same three-entry layout as pettyExpenseList.
     */
    val pettyCashList = MutableLiveData<List<CountNameResponse>>()
    /**
     * Updated only when the response carries non-null data; the items inside the list may
     * themselves be null.
     */
    val pettyCashDetailsData = MutableLiveData<List<PettyCashDataItem?>>()
    /**
     * Receives the response's data as is, so observers may be handed null.
     */
    val pettyCashMasterValues = MutableLiveData<HashMap<Any, List<DynamicResponse>>>()
    /**
     * Holds the whole BaseResponse of a submission rather than just its data, so observers can
     * inspect the full server reply.
     */
    val postPettyCashData = MutableLiveData<BaseResponse<Any>>()

    val pettyExpenseTypeListData = MutableLiveData<PettyExpenseTypeBaseResponse>()
    val postPettyExpenseData = MutableLiveData<BaseResponse<Any>>()
    /**
     * Like postPettyCashData, this keeps the whole response, not only its data.
     */
    val employeeExpenseTypeData = MutableLiveData<BaseResponse<PettyExpenseTypeBaseResponse>>()

    fun getPettyCashData() {
        showProgress()
        // The !! throws a NullPointerException here if getApiManager() or its overview call
        // returns null, instead of skipping the request.
        getApiManager()?.getPettyCashOverview()?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).apply {
                subscribe({
                    hideProgress()

                    val pettyCashCountList = arrayListOf<CountNameResponse>()
                    // Missing amounts fall back to 0.0. For example, pending 1200.0 with approved
                    // and rejected absent gives [Pending 1200.0, Approved 0.0, Rejected 0.0].
                    pettyCashCountList.add(
                        CountNameResponse(
                            name = "Pending",
                            count = it.data?.pENDINGAMOUNT?.pENDINGAMOUNT ?: 0.0
                        )
                    )
                    pettyCashCountList.add(
                        CountNameResponse(
                            name = "Approved",
                            count = it.data?.aPPROVEDAMOUNT?.aPPROVEDAMOUNT ?: 0.0
                        )
                    )
                    pettyCashCountList.add(
                        CountNameResponse(
                            name = "Rejected",
                            count = it.data?.rEJECTEDAMOUNT?.rEJECTEDAMOUNT ?: 0.0
                        )
                    )
                    // Assigned through value rather than postValue because observeOn has already
                    // moved this callback to the main thread, so observers are notified
                    // immediately.
                    pettyCashList.value = pettyCashCountList

                }, {
                    handleError(it)
                }).addTo(compositeDisposable)
            }
    }


    fun getPettyExpenseData() {
        showProgress()
        getApiManager()?.getPettyExpenseOverview()?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).apply {
                subscribe({
                    hideProgress()

                    val pettyExpenseCountList = arrayListOf<CountNameResponse>()
                    // Same reshaping and 0.0 fallback as getPettyCashData, but applied to the
                    // expense overview totals.
                    pettyExpenseCountList.add(
                        CountNameResponse(
                            name = "Pending",
                            count = it.data?.pENDINGAMOUNT?.pENDINGAMOUNT ?: 0.0
                        )
                    )
                    pettyExpenseCountList.add(
                        CountNameResponse(
                            name = "Approved",
                            count = it.data?.aPPROVEDAMOUNT?.aPPROVEDAMOUNT ?: 0.0
                        )
                    )
                    pettyExpenseCountList.add(
                        CountNameResponse(
                            name = "Rejected",
                            count = it.data?.rEJECTEDAMOUNT?.rEJECTEDAMOUNT ?: 0.0
                        )
                    )
                    // Set directly on the main thread, for the same reason as in getPettyCashData.
                    pettyExpenseList.value = pettyExpenseCountList

                }, {
                    handleError(it)
                }).addTo(compositeDisposable)
            }
    }

    fun getPettyCashDetails(employeeID: Int) {
        showProgress()
        getApiManager()?.getPettyCashData(employeeID)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).apply {
                subscribe({
                    hideProgress()

                    // A null data field leaves the previous list in place instead of clearing it.
                    it.data?.let {
                        pettyCashDetailsData.postValue(it)
                    }
                }, {
                    handleError(it)
                }).addTo(compositeDisposable)
            }
    }

    fun getPettyCashMasterValues() {
        showProgress()
        getApiManager()?.getPettyCashMasterValues()?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).apply {
                subscribe({
                    hideProgress()
                    pettyCashMasterValues.postValue(it.data)
                }, {
                    handleError(it)
                }).addTo(compositeDisposable)
            }
    }

    fun postPettyCashRequest(request: RaisePettyCashRequest) {
        // Submissions use the dialog progress pair rather than showProgress/hideProgress, and the
        // success path closes it with hideDialogProgress.
        showDialogProgress()
        getApiManager()?.postPettyCashRequest(request)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).apply {
                subscribe({
                    hideDialogProgress()
                    // Posts the full response so the caller can read its status as well as any
                    // payload.
                    postPettyCashData.postValue(it)
                }, {
                    handleError(it)
                }).addTo(compositeDisposable)

            }
    }

    fun getPettyExpenseTypeList() {
        showProgress()
        getApiManager()?.getPettyExpenseTypeList()?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).apply {
                subscribe({
                    hideProgress()
                    pettyExpenseTypeListData.postValue(it.data)
                }, {
                    handleError(it)
                }).addTo(compositeDisposable)
            }
    }

    /**
     * Mirrors postPettyCashRequest, but for expense requests, and publishes into
     * postPettyExpenseData.
     */
    fun postPettyExpense(request: RaisePettyExpenseRequest) {
        showDialogProgress()
        getApiManager()?.postPettyExpenseRequest(request)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).apply {
                subscribe({
                    hideDialogProgress()
                    postPettyExpenseData.postValue(it)
                }, {
                    handleError(it)
                }).addTo(compositeDisposable)

            }
    }

    /**
     * Fetches the expense types for a given employee, unlike getPettyExpenseTypeList, which takes
     * no id.
     */
    fun getEmployeePettyExpenseTypeList(employeeId: Int) {
        showProgress()
        getApiManager()?.getEmployeeExpenseTypeList(employeeId)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).apply {
                subscribe({
                    hideProgress()
                    employeeExpenseTypeData.postValue(it)
                }, {
                    handleError(it)
                }).addTo(compositeDisposable)
            }
    }

}
