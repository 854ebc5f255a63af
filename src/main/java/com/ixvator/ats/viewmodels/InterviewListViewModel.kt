/*
 * Loads interviews page by page for the organisation and user ids stored in shared preferences,
 * filtered by status and optional search text. getInterviews returns early on the page/totalPage
 * check and builds a 20-item request. On success it advances page and posts the channellist items
 * to data. The first pending page is fetched at construction. refresh resets page to 0 and sets
 * the search flag before fetching. A helper computes the first and last yyyy-MM-dd dates of a
 * month range.
 */
package com.ixvator.ats.viewmodels

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.ixvator.ats.interfaces.ApiInterface
import com.ixvator.base.pojo.ats.InterviewListRequest
import com.ixvator.base.pojo.ats.InterviewlistItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.viewmodel.ViewModelClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class InterviewListViewModel(val apiInterface: ApiInterface?, val application: Application?) :
    ViewModelClass(apiInterface) {
    var page = 0
    var totalPage = 1
    var isSearch: Boolean = false

    val data: MutableLiveData<List<InterviewlistItem>> = MutableLiveData()

    init {
        getInterviews()
    }

    fun getInterviews(status: String = "pending", search: String? = null) {
        // Falls back to -1 when there is no application context.
        val orgId = application?.applicationContext?.let {
            MySharedPrefrences.getIntegerKey(
                it, "org_id"
            )
        } ?: -1

        val userId = application?.applicationContext?.let {
            MySharedPrefrences.getIntegerKey(
                it, "user_id"
            )
        } ?: -1

        // No request is sent while CommonUtils.isGreaterThan(page, totalPage) is true, where
        // totalPage comes from the last successful response.
        if (CommonUtils.isGreaterThan(page, totalPage) == true) return
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so adding 1 passes months as 1 to 12, e.g. 0 for January
        // becomes 1.
        getMonthSummaryDetail(calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR])

        // The first non-empty search text switches to search mode and restarts at page 0. Later
        // calls keep paging onward while isSearch stays true.
        if (search?.isNotEmpty() == true && !isSearch) {
            isSearch = true
            page = 0
        }
        val request = InterviewListRequest(
            20,
            orgId,
            page,
            status,
            userId = userId,
            search = search
        )
        showProgress()
        apiInterface?.getInterviewList(request)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                page++
                totalPage = it?.data?.numPages ?: 1
                data.postValue(it?.data?.channellist)
                hideProgress()
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }


    private fun getMonthSummaryDetail(
        targetMonth: Int,
        year: Int,
    ): Pair<String, String> {
        // Code to find first and last day of month
        // Create a calendar object and set month and year
        val isCurrentMonth: Boolean
        var mycal = Calendar.getInstance()
        // The check compares against the zero-based month, so targetMonth 4 matches Calendar's 3.
        if (mycal[Calendar.MONTH] == targetMonth - 1 && mycal[Calendar.YEAR] == year) {
            isCurrentMonth = true
        } else {
            isCurrentMonth = false
        }
        // Kotlin's indexed set calls Calendar.set(year, month, date) and moves to day 1 of the
        // target month. Setting the day together with the month keeps a 31st from rolling over
        // into the following month.
        mycal[year, targetMonth - 1] = 1
        // set first date of the month
        mycal.set(Calendar.DAY_OF_MONTH, mycal.getActualMinimum(Calendar.DAY_OF_MONTH))
        //read it
        val monthStartDate = mycal.time

        // for the current month the range ends today
        if (!isCurrentMonth) {
            // For any month other than the current one, the range ends on that month's last day,
            // e.g. 30 for April or 28 or 29 for February.
            mycal.set(Calendar.DAY_OF_MONTH, mycal.getActualMaximum(Calendar.DAY_OF_MONTH))
        } else {
            // A fresh instance makes today's date the end of the range.
            mycal = Calendar.getInstance()
        }
        val monthEndDate = mycal.time
        // Locale.ENGLISH keeps the formatted digits ASCII whatever the device locale.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val firstDay = format.format(monthStartDate)
        val lastDay = format.format(monthEndDate)
        CommonUtils.Log("DateFirstLast", "$firstDay $lastDay")
        return Pair.create(firstDay, lastDay)
    }

    /**
     * Sets page to 0 and isSearch from the caller before fetching. With isSearch true,
     * getInterviews will not reset page again for a search text.
     */
    fun refresh(status: String = "pending", search: String?, isSearch: Boolean) {
        page = 0
        this.isSearch = isSearch
        getInterviews(status, search)
    }
}
