/*
 * Backs a resignation view holder with two reads and one write. getData merges the
 * pending-resignation detail call with the reason-list call into one stream and routes each result
 * into its own LiveData by payload type. Observers of the two getters receive the results in
 * whichever order the calls finish. postWithdrawResignation sends a withdrawal and reports the
 * outcome in an alert on the passed activity rather than through LiveData.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.apply.ResignationReasonItem
import com.ixvator.base.pojo.request.PendingResignationResponse
import com.ixvator.base.pojo.request.WithdrawResignationRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.hrms.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ResignationViewholderViewModel(
    apiInterface: ApiInterface, application: Application
) : ViewModelClass(apiInterface) {

    private val pendingResignationData: MutableLiveData<PendingResignationResponse> = MutableLiveData()
    private val reasonListData: MutableLiveData<List<ResignationReasonItem>> = MutableLiveData()

    fun getPendingResignationData(): MutableLiveData<PendingResignationResponse> {
        return pendingResignationData
    }

    fun getReasonListData(): MutableLiveData<List<ResignationReasonItem>> {
        return reasonListData
    }

    fun getData(iD: Int?) {
        showProgress()
        val pendingResignationDetails = iD?.let {
            getApiManager()?.getPendingResignationDetails(it)
        }
        // Both responses arrive on one stream and are told apart by their payload type; without an
        // id only the reasons are fetched
        Observable.merge(pendingResignationDetails ?: Observable.empty(), getApiManager()?.getAllReasonList())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // This runs on each emission, so when both calls are merged hideProgress runs
                // twice, once after each response.
                hideProgress()
                // A response whose data is null, or whose data is neither of the two expected
                // types, is dropped without notice.
                it?.data?.let { attendanceResponse ->
                    when (attendanceResponse) {
                        is PendingResignationResponse -> {
                            pendingResignationData.postValue(attendanceResponse)
                        }
                        is MutableList<*> -> {
                            // The cast is unchecked: element types are not verified at runtime, so
                            // any list payload is taken as reasons.
                            reasonListData.postValue(attendanceResponse as MutableList<ResignationReasonItem>)
                        }
                    }
                }
            }, {
                handleError(it)
            })
            .addTo(getCompositeDisposable())
    }

    fun postWithdrawResignation(requestID: Int?, reason: String, context: BaseActivity) {
        val data = WithdrawResignationRequest(reason, requestID)
        showProgress()
        getApiManager()?.postWithdrawResignation(data)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                // On success the alert shows the server's message, which may be null.
                CommonUtils.showAlertWithoutFinish(context, context.getString(R.string.request_status), it?.message)
            }, {
                handleError(it)
                // Any failure, whatever its cause, shows this fixed text after handleError has
                // run.
                CommonUtils.showAlertWithoutFinish(context, context.getString(R.string.request_status), "Withdrawal request is already sent")
            }).addTo(getCompositeDisposable())
    }
}
