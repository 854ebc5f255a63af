/*
 * Fetches one page of the user's own requests dated from 30 days before today up to today. The
 * page's documents and a last-page flag are published through two LiveData fields.
 * getMyRequestData builds the filter, shows progress, runs the API call on the IO scheduler and
 * handles the result on the main thread. Errors go to handleError, and the subscription is added
 * to compositeDisposable.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.base.pojo.request.RequestsResponsePojo
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class MyLeaveHistoryViewModel(
    val apiInterface: ApiInterface?, val application: Application?
) : ViewModelClass(apiInterface) {

    val data: MutableLiveData<List<RequestsResponsePojo>> = MutableLiveData()
    val isLastPage: MutableLiveData<Boolean> = MutableLiveData()

    fun getMyRequestData(page: Int) {

        // The date string serves as the end date and as the base from which the start date is
        // moved back 30 days, both in yyyy-MM-dd.
        val currentDate = CommonUtils.getCurrentDateTime("yyyy-MM-dd")
        val pojo = RequestFilterPojo(
            amBff = true,
            appliedto = 1,
            pagename = "my_request",
            page = page,
            size = 1,
            startdate = CommonUtils.getCalculatedDate(currentDate, "yyyy-MM-dd", -30),
            enddate = currentDate,
            isDate = true
        )
        showProgress()
        apiInterface?.getRequestThisMonth(pojo)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                // True only when the response's pages value equals the requested page, e.g. pages
                // 3 and page 3; a null response gives false.
                isLastPage.postValue(it?.data?.requests?.pages == page)
                data.postValue(it?.data?.requests?.docs)
            }, {
                handleError(it)
            })?.addTo(compositeDisposable)
    }
}
