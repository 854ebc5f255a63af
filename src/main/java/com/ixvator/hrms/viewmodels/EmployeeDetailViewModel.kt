/*
 * Fetches details for a list of employee ids through the base class's apiManager on an IO thread.
 * The non-null results are published to employeeData on the main thread, and progress is shown
 * while the request runs.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.EmployeeDetailBaseResponse
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class EmployeeDetailViewModel(apiInterface: ApiInterface?, application: Application?) :
    ViewModelClass(apiInterface) {
    val employeeData: MutableLiveData<List<EmployeeDetailBaseResponse>> = MutableLiveData()

    fun getData(employeeList: List<Int?>) {
        showProgress()
        apiManager?.getEmployeeDetails(employeeList)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                // Null entries are dropped. If data itself is null, null is posted rather than an
                // empty list.
                employeeData.postValue(response.data?.filterNotNull())
            }, { e ->
                handleError(e)
            }).addTo(compositeDisposable)
    }
}
