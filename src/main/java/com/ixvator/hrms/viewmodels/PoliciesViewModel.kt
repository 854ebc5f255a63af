/*
 * Fetches the policy list and a single policy's details by calling apiInterface directly, then
 * publishes each to LiveData. Both methods show progress, subscribe on IO and observe on the main
 * thread. On success they hide progress; on failure they pass the throwable to handleError. Each
 * subscription is added to compositeDisposable.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.MyPolicyDetailItem
import com.ixvator.base.pojo.PoliciesBaseResponse
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class PoliciesViewModel(val apiInterface: ApiInterface?, val application: Application) : ViewModelClass(apiInterface) {

    val policiesData= MutableLiveData<PoliciesBaseResponse>()
    val policyDetailsData= MutableLiveData<BaseResponse<List<MyPolicyDetailItem>>>()
    fun getPolicies(){
        // The call is built with safe calls, so a null apiInterface means no request is made.
        val getPolicies =  apiInterface?.getPolicies()
        showProgress()
        getPolicies?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.apply {
            subscribe({
                hideProgress()
                // Null data is skipped, so any earlier policy list stays in place.
                it.data?.let {data->
                    policiesData.postValue(data)
                }
            },{
                handleError(t = it)
            })?.addTo(compositeDisposable)
        }

    }

    fun getPolicyDetails(id: Int){
        val getPolicyById =  apiInterface?.getPolicyById(id)
        showProgress()
        getPolicyById?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.apply {
            subscribe({
                hideProgress()
               // Unlike getPolicies, this posts the whole response, not just its data.
               policyDetailsData.postValue(it)
            },{
                handleError(t = it)
            })?.addTo(compositeDisposable)
        }

    }
}
