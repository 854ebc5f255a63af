/*
 * Fetches the objective input data when the view model is created and publishes it through data.
 * On success, the response data is first stored through SharedMemoryPMS.setObjectiveInputType and
 * then posted, so code reading that shared store gets it alongside LiveData observers. Errors go
 * straight to handleError, with no error-type tag.
 */
package com.ixvator.pms.viewmodels

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.pms.interfaces.ApiInterface
import com.ixvator.pms.pojo.ObjectiveInputBaseResponse
import com.ixvator.pms.utils.SharedMemoryPMS

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class PmsObjectivesViewModel(val apiInterface: ApiInterface?, val application: Application?) : ViewModelClass(apiInterface) {
    val data = MutableLiveData<ObjectiveInputBaseResponse?>()
    private var isSearch = false
    var page = 0
    var totalPage = 1
    /**
     * Running getObjectives from init means the request and showProgress begin during
     * construction. A later call to getObjectives fetches again and replaces both the shared value
     * and data.
     */
    init {
        getObjectives()
    }

    @SuppressLint("CheckResult")
    fun getObjectives() {
        showProgress()
        apiInterface?.getObjectives()
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    SharedMemoryPMS.setObjectiveInputType(response.data)
                    data.postValue(response.data)
                    hideProgress()
                }, { error -> handleError(error) }).addTo(compositeDisposable)


    }
}
