/*
 * Backs a paged list of the user's timelogs within a date range, and loads the form definition for
 * adding a timelog. The constructor sets a default range ending today, then starts the form
 * request and the first page. getData is the one fetch path. setStatus, loadMore, refresh and
 * getByDate first adjust the shared startDate, endDate, status and pageCount, then call it. Each
 * successful response appends to data and may set isLastPage.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.pojo.timesheet.HeaderValue
import com.ixvator.base.pojo.timesheet.MyTimelogRequest
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class MyTimesheetViewModel : ViewModelClass {

    val retrofit: ApiInterface?
    val application: Application?
    var startDate: String
    var endDate: String
    val data = MutableLiveData<MutableList<HeaderValue>>()
    val feilds = MutableLiveData<MutableList<FormFieldItem>?>()
    val masterValues = MutableLiveData<HashMap<String, JsonArray>?>()
    /**
     * Zero-based page sent with each request. It grows only after a successful response, so a
     * failed load asks for the same page again on the next call.
     */
    private var pageCount: Int = 0
    private var status: Int? = null
    /**
     * Posted true when a page brings fewer than 10 entries, and reset to false whenever the list
     * restarts from page 0.
     */
    val isLastPage = MutableLiveData<Boolean>()

    public constructor(retrofit: ApiInterface?, application: Application?) : super(retrofit) {
        this.retrofit = retrofit
        this.application = application
        data?.postValue(arrayListOf())
        feilds?.postValue(arrayListOf())
        masterValues?.postValue(hashMapOf())
        isLastPage?.postValue(false)
        // Default range: endDate is today in yyyy-MM-dd, and startDate is computed from it with an
        // offset of -30 in the same format.
        endDate = CommonUtils.getCurrentDateTime("yyyy-MM-dd")
        startDate = CommonUtils.getCalculatedDate(endDate, "yyyy-MM-dd", -30)
        data!!.value?.clear()
        // Both loads start only when an application context is present; getData needs it to read
        // user_emp_id.
        application?.applicationContext?.let {
            getFormDetails()
            getData(it)
        }
    }

    fun clearData() {
        data!!.postValue(arrayListOf())
    }

    /**
     * Reloads my timelogs from the first page, filtered by the given status
     * (null for all timelogs).
     * */
    fun setStatus(status: Int? = null) {
        this.status = status
        pageCount = 0
        clearData()
        isLastPage.postValue(false)
        application?.applicationContext?.let {
            getData(it)
        }
    }

    fun getData(context: Context) {
        showProgress()
        // The page size of 10 must match the 10 used below to detect the last page.
        val params = MyTimelogRequest(
            startDate,
            endDate,
            MySharedPrefrences.getIntegerKey(
                context,
                "user_emp_id"
            ),
            10,
            pageCount,
            status
        )
        val myTimeLogs = retrofit?.getMyTimeLogs(params)
        showProgress()
        myTimeLogs?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                val list = data.value
                val newList = arrayListOf<HeaderValue>()
                // Example: page 0 returns 10 entries, so pageCount becomes 1 and isLastPage stays
                // false. Page 1 then returns 4, so isLastPage is posted true.
                pageCount++
                response?.data?.headerValue?.onEach {
                    // headerValue is a map, and its key is copied into each entry's logId so the
                    // entry keeps its id once flattened into the list.
                    it.value.logId = it.key
                    newList.add(it.value)
                }
                if (CommonUtils.isLessThan(response?.data?.headerValue?.size, 10) == true) {
                    isLastPage.postValue(true)
                }
                // Entries are appended to the list data already holds, and that same list is
                // re-posted, so earlier pages stay visible.
                list?.addAll(newList)
                list?.let { data.postValue(it) }
            }, { error ->
                handleError(error)
            }
        ).addTo(compositeDisposable)
    }

    /** The next page of my timelogs (the scroll listener asks for it at the end of the list). */
    fun loadMore() {
        application?.applicationContext?.let { getData(it) }
    }

    fun refresh() {
        pageCount = 0
        getByDate(startDate, endDate)
    }

    fun clearAndRefresh() {
        pageCount = 0
        getByDate("", "")
    }

    fun getByDate(startDate: String, endDate: String) {
        this.startDate = startDate
        this.endDate = endDate
        isLastPage.postValue(false)
        pageCount = 0
        data!!.postValue(arrayListOf())
        application?.applicationContext?.let {
            getData(it)
        }
    }

    private fun getFormDetails() {
        apiManager?.getAddTimeLogForm(
            6
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                // masterValues is published as returned, and feilds gets the values of the
                // addTimeLogs map in that map's iteration order.
                masterValues.postValue(it.data?.masterValues)
                feilds.postValue(
                    it.data?.formfields?.addTimeLogs?.values?.toMutableList()
                )
            }, {
               handleError(it)
            })?.addTo(compositeDisposable)
    }

}
