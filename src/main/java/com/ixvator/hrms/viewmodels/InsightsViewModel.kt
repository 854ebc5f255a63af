/*
 * Loads a list of requests for the Insights screen. getMyRequestData picks one of three filters by
 * position, calls getRequestThisMonth on an IO thread and posts the request documents to data on
 * the main thread. Progress is shown before the call and hidden on success, and failures go to
 * handleError.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.base.pojo.request.RequestBaseResponse
import com.ixvator.base.pojo.request.RequestsResponsePojo
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class InsightsViewModel(apiInterface: ApiInterface?, application: Application?) :
    ViewModelClass(apiInterface) {
    val apiInterface: ApiInterface? = apiInterface
    val application: Application? = application
    /**
     * Holds null when the response has no data, requests or docs, so observers must accept a null
     * list.
     */
    val data = MutableLiveData<List<RequestsResponsePojo>?>()

    fun getMyRequestData(pos: Int) {

        val currentDate = CommonUtils.getCurrentDateTime("yyyy-MM-dd")
        val fromDate = CommonUtils.getCalculatedDate(currentDate, "yyyy-MM-dd", 30)
        application?.applicationContext?.let { MySharedPrefrences.getIntegerKey(it, "department_id") }
        // Only the second constructor argument changes with pos: 0 gives 1, 1 gives 4, and any
        // other value, including a negative one, gives 3.
        val requestFilterPojo = when (pos) {
            0 -> RequestFilterPojo(true, 1, "employee_request", 1, 1, currentDate, fromDate)
            1 -> RequestFilterPojo(true, 4, "employee_request", 1, 1, currentDate, fromDate)
            else -> RequestFilterPojo(true, 3, "employee_request", 1, 1, currentDate, fromDate)
        }

        // This is null when apiInterface is null; the safe calls below then skip the subscription.
        val requestThisMonth = apiInterface?.getRequestThisMonth(requestFilterPojo)
        showProgress()
        requestThisMonth
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                hideProgress()
                val requestData = response.data as RequestBaseResponse?
                val requestList =requestData?.requests?.docs
                data.postValue(requestList)
            }, { throwable ->
                handleError(throwable)
            })
            ?.addTo(compositeDisposable)
    }

}
