/*
 * Loads one requisition's detail form for a view holder. getData(connectedId) sends a FormsRequest
 * built from the constant 21 and the given id, and the response's data payload is pushed into the
 * LiveData that the no-argument getData() returns.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.assets.DynamicFormDataBaseResponse
import com.ixvator.base.pojo.assets.FormsRequest
import com.ixvator.base.viewmodel.ViewModelClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class RequisitionViewholderViewModel(apiInterface: ApiInterface, application: Application) : ViewModelClass(apiInterface) {

    /**
     * Stays empty until a response arrives with non-null data. A response whose data is null
     * leaves the last posted value in place.
     */
    private val data = MutableLiveData<DynamicFormDataBaseResponse>()

    fun getData(): MutableLiveData<DynamicFormDataBaseResponse> {
        return data
    }

    fun getData(connectedId: Int?) {
        showProgress()
        val request = FormsRequest(21, connectedId)
        getApiManager()?.getRequistionDetail(request)?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    hideProgress()
                    it.data?.let { res -> data.postValue(res) }
                }, {
                    handleError(it)
                })
                .addTo(getCompositeDisposable())
    }
}
