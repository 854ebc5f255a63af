/*
 * Loads appreciations, badges, employee lists and badge master data, and posts new appreciations,
 * exposing each result through LiveData. Every call follows one flow: show progress, run the
 * request on the IO scheduler, observe on the main thread, then post the result and hide progress,
 * or pass the error to handleError. Each subscription is added to the base class's
 * compositeDisposable so it is disposed along with the others.
 */
package com.ixvator.pms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.myTeam.PostAppreciationRequest
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.pms.interfaces.ApiInterface
import com.ixvator.pms.pojo.engage.AppreciationsItem
import com.ixvator.pms.pojo.engage.BadgesItem
import com.ixvator.pms.pojo.engage.BadgesMasterItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/**
 * The PMS interface is cast to the base module's interface type for the superclass; a null passes
 * through, while an object not implementing that type throws ClassCastException.
 */
class AppreciationsViewModel(val apiInterface: ApiInterface?, val application: Application?) :
    ViewModelClass(apiInterface as com.ixvator.base.interfaces.ApiInterface?) {
    val appreciationsList = MutableLiveData<List<AppreciationsItem>>()
    val badgeList = MutableLiveData<List<BadgesItem>>()
    val appreciateData = MutableLiveData<BaseResponse<Any>>()
    var employeeListData = MutableLiveData<BaseResponse<List<TribeEmployeesItem>>>()
    var badgesMasterListData = MutableLiveData<List<BadgesMasterItem?>?>()

    /**
     * An index of 0 requests received appreciations, and any other value, null included, requests
     * given ones. A null search is sent as an empty string, and the constant 3 is always the first
     * argument.
     */
    fun getAppreciations(index: Int?, currentDate: Int?, search: String?, badgeId: Int?) {
        showProgress()
        // Needs a non-null apiInterface: the !! throws NullPointerException otherwise, after
        // showProgress has already run.
        apiInterface?.getAppreciations(
            3,
            if (index == 0) "received" else "given",
            currentDate,
            search ?: "",
            badgeId,
        )?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A missing data object or missing lists become empty lists, so observers always
                // receive a non-null list.
                appreciationsList.postValue(it.data?.appreciations ?: ArrayList())
                badgeList.postValue(it.data?.badges ?: ArrayList())
                hideProgress()
            }, { e ->
                handleError(e)
            }).let {
                it.addTo(compositeDisposable)
            }
    }

    fun postAppreciateEmployeeRequest(request: PostAppreciationRequest) {
        showProgress()
        apiInterface?.postAppreciation(request)?.subscribeOn(Schedulers.io())!!.observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({
            hideProgress()
            appreciateData.postValue(it)

        }, { e ->
            handleError(e)
        }).let {
            it.addTo(compositeDisposable)
        }

    }

    /**
     * Safe calls throughout mean a null apiInterface skips the request without throwing, unlike
     * getAppreciations.
     */
    fun getAllEmployees(search: String?) {
        val employeeList = apiInterface?.getEmployeeList("appreciation", search)
        showProgress()
        employeeList
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response ->
                    hideProgress()
                    // The whole response wrapper is posted, so observers unwrap the employee list
                    // themselves.
                    employeeListData.postValue(response)
                },
                { t ->
                    handleError(t)
                }
            )?.addTo(compositeDisposable)
    }

    fun  getBadgesMaster(isAll: Boolean = true) {
        val badgeMaster = apiInterface?.getBadgeMaster(isAll)
        showProgress()
        badgeMaster
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response ->
                    hideProgress()
                    // Null data or ROWS yields an empty list; individual ROWS entries may still be
                    // null.
                    badgesMasterListData.postValue(response.data?.ROWS ?: ArrayList())
                },
                { t ->
                    handleError(t)
                }
            )?.addTo(compositeDisposable)
    }
}
