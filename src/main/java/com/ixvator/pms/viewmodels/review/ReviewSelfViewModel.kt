/*
 * Fetches a paged review list, one review's details and a completed target setting from the API,
 * and posts each to its own LiveData. Each request shows progress and runs on the IO scheduler. On
 * success it hides progress and posts the response data on the main thread; failures go to
 * handleError. Every subscription is added to compositeDisposable, which the base class holds.
 */
package com.ixvator.pms.viewmodels.review

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.pms.interfaces.ApiInterface
import com.ixvator.pms.pojo.review.CompleteTargetResponse
import com.ixvator.pms.pojo.review.ReviewDetailsBaseResponse
import com.ixvator.pms.pojo.review.ReviewSelfBaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ReviewSelfViewModel(val apiInterface: ApiInterface?, val application: Application) : ViewModelClass(apiInterface) {

    /**
     * Holds the most recent page from getReviewList; each call replaces the previous value.
     */
    val data = MutableLiveData<ReviewSelfBaseResponse>()
    val detail = MutableLiveData<ReviewDetailsBaseResponse>()
    val performanceData = MutableLiveData<CompleteTargetResponse>()

    /**
     * isOrganization switches the request between team and self scope. True sends pagesKey "Team",
     * isSelf 0 and isOrganization 1; false sends "self", isSelf 1 and a null isOrganization. A
     * null search becomes an empty string, and user_id is sent as approvalBy. Null entries are
     * dropped from structure_id, so [3, null, 7] sends [3, 7].
     */
    fun getReviewList(orgId: Int, page: Int = 0, search: String?, user_id: Int?, employeeId: Int?, status: Int = 0, cycle_id: Int? = null, year: Int? = null, structure_id: List<Int?>? = null, isOrganization: Boolean = false, reviewStage: Int = 6) {
        showProgress()
        apiInterface?.getReviewList(orgId = orgId, page = page, search = search ?: "",
            employeeId = employeeId, approvalBy = user_id, status = status, pagesKey = if (isOrganization) "Team" else "self",
            isSelf = if (isOrganization) 0 else 1, isOrganization = if (isOrganization) 1 else null, reviewStage = reviewStage,
            cycle_year = year, cycle_id = cycle_id, str_ids = structure_id?.filterNotNull()
        )
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                CommonUtils.Log(TAG, "${it.data}")
                data.postValue(it.data)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Every filter is passed through unchanged, nulls included, and the response lands in
     * performanceData.
     */
    fun getCompleteTargetSetting(employeeId: Int?, cycleId: Int?, strId: Int?, quarter: Int?, status: Int?) {
        showProgress()
        apiInterface?.getCompleteTargetSetting(employeeId = employeeId, cycleId = cycleId, strId = strId, quarter = quarter, status = status)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                CommonUtils.Log(TAG, "${it.data}")
                performanceData.postValue(it.data)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)

    }

    /**
     * status is 1 unless the caller passes another value, and the response is posted to detail.
     */
    fun getReviewDetails(employeeId: Int?, cycle_id: Int?, str_id: Int?, quarter: Int?, review_stage: Int?,employeeApprovalStatus: Int? ,status:Int = 1) {
        showProgress()
        apiInterface?.getReviewDetail (employee_id = employeeId, cycle_id = cycle_id, str_id =  str_id, quarter = quarter, review_stage = review_stage, status = status, employeeApprovalStatus = employeeApprovalStatus)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                CommonUtils.Log(TAG, "${it.data}")
                detail.postValue(it.data)
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }
}
