/*
 * Pages through internal job postings. getJobs sends a 20-item request built from page and the
 * optional searchText, advances page on success and publishes the result list to data. The first
 * page is requested as soon as the view model is constructed. search only resets paging and stores
 * the text, so getJobs has to be called afterwards to fetch anything. refresh clears the search
 * state and refetches from page 0.
 */
package com.ixvator.ats.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixvator.ats.interfaces.ApiInterface
import com.ixvator.base.pojo.ats.IJPResultItem
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class InternalJobPostingViewModel(val apiInterface: ApiInterface?, val application: Application?) :
    ViewModelClass(apiInterface) {

    var page = 0
    var totalPage = 1
    var searchText: String? = null
    var isSearch: Boolean = false

    val data: MutableLiveData<List<IJPResultItem>> = MutableLiveData()

    init {
        getJobs()
    }

    fun getJobs() {
        val request = HashMap<String, String>()
        // The page counter starts at 0 and rises by one after each successful load.
        request["page"] = "$page"
        request["limit"] = "20"
        request["job_status[]"] = "1"
        searchText?.let {
            request["search_text"] = it
        }
        request["IJP[]"] = "0"
        showProgress()
        apiInterface?.getIJP(request)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                page++
                totalPage = it?.data?.page ?: 1
                data.postValue(it?.data?.result)
                hideProgress()
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    fun search(search: String? = null) {
        // While isSearch is false, paging restarts at 0 so the new text is fetched from its first
        // page.
        if (!isSearch) {
            page = 0
            totalPage = 1
        }
        searchText = search
    }

    fun refresh() {
        page = 0
        isSearch = false
        searchText = null
        getJobs()
    }
}
