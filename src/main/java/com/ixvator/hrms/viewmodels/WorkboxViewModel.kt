/*
 * Keeps a single list of workbox count tiles (approvals, my requests, pending surveys, tasks,
 * interviews, open job positions) and publishes it through LiveData for the screen to show.
 * onRefresh starts five checks that run independently; each one fetches or reads its count, writes
 * its tile into the shared list in place and posts the whole list again. Each tile carries a type
 * number from 1 to 6 that fixes its kind and its order. The survey and task checks may remove
 * their tile when that feature is not in the menu, so the later checks find tiles by type.
 * Request, survey and task counts come from ApiInterface, while interview and job counts go
 * through AtsRetrofit.
 */
package com.ixvator.hrms.viewmodels

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.ixvator.ats.utils.AtsRetrofit
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.base.pojo.ats.InterviewListRequest
import com.ixvator.base.pojo.request.RequestCountBaseResponse
import com.ixvator.base.pojo.survey.SurveyData
import com.ixvator.base.pojo.survey.SurveyListBaseResponse
import com.ixvator.base.pojo.survey.SurveyPrefData
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.viewmodel.ViewModelClass
import com.ixvator.hrms.R
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class WorkboxViewModel(val apiInterface: ApiInterface?, val application: Application?) :
    ViewModelClass(apiInterface) {
    /**
     * The screen observes this. postValue lets it be set from any thread, and each check posts the
     * same list instance again.
     */
    val data = MutableLiveData<List<CountNameResponse>>()
    /**
     * The list starts with four zero-count tiles of types 1 to 4, in that order. The interview
     * tile (type 5) and the open job tile (type 6) are added later by put.
     */
    val list: MutableList<CountNameResponse> = mutableListOf(
        CountNameResponse(application?.applicationContext?.getString(R.string.approvals), 0.0, 1),
        CountNameResponse(
            application?.applicationContext?.getString(R.string.my_requests),
            0.0,
            2
        ),
        CountNameResponse(
            application?.applicationContext?.getString(R.string.pending_surveys),
            0.0,
            3
        ),
        CountNameResponse(application?.applicationContext?.getString(R.string.tasks), 0.0, 4),
    )
    private fun loadData() {
        val isManager = MySharedPrefrences.getBooleanKey(
            application?.applicationContext!!,
            "is_manager"
        )
        SharedMemory.menuItems?.filter { response ->
            response.action == "surveys"
        }
        val myRequest = RequestFilterPojo(false, null, "my_request", 1, 0)
        val myRequestsCount = this.apiInterface?.getRequestsCount(myRequest)
        val pendingRequest = RequestFilterPojo(false, null, "pending_on_me", 1, 0)
        val pendingRequestsCount = this.apiInterface?.getRequestsCount(pendingRequest)
        val list = ArrayList<CountNameResponse>()
        Observable.zip(
            if (isManager) pendingRequestsCount else null as ObservableSource<out BaseResponse<RequestCountBaseResponse>>,
            myRequestsCount,
            null,
            null
        ) { pendingResponse: BaseResponse<RequestCountBaseResponse>, myResponse: BaseResponse<RequestCountBaseResponse>, t3: Any, t4: Any ->
            val pendingTotal = pendingResponse.data?.requests?.map { it.count }?.sumOf {
                it.toInt()
            } ?: 0
            list.add(
                CountNameResponse(
                    application?.applicationContext?.getString(R.string.approvals),
                    pendingTotal.toDouble(),
                    1
                )
            )
            val myTotal = myResponse.data?.requests?.map { it.count }?.sumOf {
                it.toInt()
            } ?: 0
            list.add(
                CountNameResponse(
                    application?.applicationContext?.getString(R.string.my_requests),
                    myTotal.toDouble(),
                    2
                )
            )
            list.add(
                CountNameResponse(
                    application?.applicationContext?.getString(R.string.pending_surveys),
                    0.0,
                    3
                )
            )
            list.add(
                CountNameResponse(application?.applicationContext?.getString(R.string.tasks), 0.0, 4)
            )
            list
        }?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                data.postValue(list)
            }) {
                handleError(it)
            }?.addTo(compositeDisposable)
    }
    /**
     * Fetches the "my_request" count and, for managers, the "pending_on_me" count as well. The
     * results fill list[1] and list[0]. For non-managers the approvals tile keeps its earlier
     * value, which starts at 0.
     */
    private fun getMyRequestCountData() {
        showProgress()
        val myRequest = RequestFilterPojo(false, null, "my_request", 1, 0)
        val myRequestCall: Observable<BaseResponse<RequestCountBaseResponse>>? = apiInterface?.getRequestsCount(myRequest)

        val isManager = MySharedPrefrences.getBooleanKey(
            application?.applicationContext!!,
            "is_manager"
        )

        val pendingRequest = RequestFilterPojo(false, null, "pending_on_me", 1, 0)
        val pendingRequestCall: Observable<BaseResponse<RequestCountBaseResponse>>? = apiInterface?.getRequestsCount(pendingRequest)
        // zipWith waits until both requests have answered, then combines them once. If either
        // request fails, the error handler runs and neither tile changes.
        if(isManager){
            myRequestCall?.observeOn(AndroidSchedulers.mainThread())?.zipWith(
                pendingRequestCall?.observeOn(AndroidSchedulers.mainThread()),
                { myResponse: BaseResponse<RequestCountBaseResponse>, pendingResponse: BaseResponse<RequestCountBaseResponse> ->
                    val pendingTotal = (pendingResponse.data?.requests?.map{ it.count }?.sumOf {
                        it.toInt()
                    } ?: 0)
                    list[0] = CountNameResponse(
                        application?.applicationContext?.getString(R.string.approvals),
                        pendingTotal.toDouble(),
                        1
                    )
                    val myTotal = (myResponse.data?.requests?.map{ it.count }?.sumOf {
                        it.toInt()
                    } ?: 0)
                    list[1] = CountNameResponse(
                        application?.applicationContext?.getString(R.string.my_requests),
                        myTotal.toDouble(),
                        2
                    )
                    list
                })?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                    data.postValue(list)
                }) { handleError(it) }?.addTo(compositeDisposable)
        }else{
            // Non-managers make only the "my_request" call and update just the my requests tile.
            myRequestCall?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                    val myTotal = (it.data?.requests?.map{ it.count }?.sumOf {
                        it.toInt()
                    } ?: 0)
                    list[1] = CountNameResponse(
                        application?.applicationContext?.getString(R.string.my_requests),
                        myTotal.toDouble(),
                        2
                    )
                    data.postValue(list)
                }) { handleError(it) }?.addTo(compositeDisposable)
        }
    }

    private fun handleListIssue(list: MutableList<CountNameResponse>) {
        list.clear()
        list.add(CountNameResponse(application?.applicationContext?.getString(R.string.approvals), 0.0, 1))
        list.add(CountNameResponse(application?.applicationContext?.getString(R.string.my_requests), 0.0, 2))
    }

    /**
     * Decides whether surveys are assigned, then sets the pending surveys tile or drops it. When
     * survey data is already cached, the count is worked out without a network call.
     */
    fun checkSurveyCount(list: MutableList<CountNameResponse>) {

        var isSurveysAssigned = false
        val orgId = application?.applicationContext?.let {
            MySharedPrefrences.getIntegerKey(
                it,
                "org_id"
            )
        } ?: -1


        // Org id 492 counts as having surveys without the menu being checked. A missing context
        // gives -1, which goes to the menu check.
        if (orgId == 492) {
            isSurveysAssigned = true
        } else {
            // Looks for a "surveys" child under the bottom-nav "feed" item. If there is no feed
            // item or it has no children, the flag stays false.
            SharedMemory.bottomNavMenu?.firstOrNull { it.action == "feed" }?.children?.apply {
                isSurveysAssigned = filter { it.action == "surveys" }.isNotEmpty()
            }
        }

        if (isSurveysAssigned) {
            // processSurveys fills this cache, so after the first fetch, later refreshes reuse it
            // instead of calling getSurveys again.
            val allSurveyData = SharedMemory.allSurveyData
            if (allSurveyData == null) {
                apiInterface?.getSurveys()?.subscribeOn(Schedulers.io())!!
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        // The count is the number of surveys whose id is not in the attempted
                        // list.
                        var surveyCount = processSurveys(it.data).size
                        list[2] = CountNameResponse(
                            application?.applicationContext?.getString(R.string.pending_surveys),
                            surveyCount.toDouble(),
                            3
                        )
                        data.postValue(list)
                    }) { handleError(it) }.addTo(compositeDisposable)
            } else {
                var surveyCount = processSurveys(allSurveyData?.surveyData).size
                list[2] = CountNameResponse(
                    application?.applicationContext?.getString(R.string.pending_surveys),
                    surveyCount.toDouble(),
                    3
                )
                data.postValue(list)
            }
        } else {
            // Dropping the surveys tile moves the tasks tile from index 3 to index 2. The type
            // check stops a second refresh from removing whatever tile now sits at index 2.
            if (list.getOrNull(2)?.type == 3)
                list.removeAt(2)
            data.postValue(list)
        }
    }

    // Returns the ids of surveys not attempted yet and caches all survey data
    private fun processSurveys(it: SurveyListBaseResponse?): MutableList<Int> {
        // Attempted ids come from a comma-separated string, so "4,7" becomes [4, 7]. A part that
        // is not a number makes toInt throw.
        var list: MutableList<Int> = ArrayList()
        val attemptedSurveys: MutableList<Int> = ArrayList()
        val mSurveyTypeHashMap: HashMap<Int, Int> = HashMap()
        val surveyPrefDataList: ArrayList<SurveyPrefData> = ArrayList()
        if (it?.attempted.isNullOrEmpty().not()) {
            list =
                it?.attempted!!.split(",").map { it.toInt() }.toMutableList()
        }
        // Each survey records its type and preference. Its id is collected when the attempted list
        // lacks it. For example, surveys 4, 5 and 7 with "4,7" attempted return [5].
        if (it?.surveys.isNullOrEmpty().not() && it != null) {
            for (i in it.surveys!!) {
                mSurveyTypeHashMap[i.sid!!] = i.surveytype!!
                surveyPrefDataList.add(SurveyPrefData(i.sid, i.prefrenceto))
                if (!list.contains(i.sid)) {
                    attemptedSurveys.add(i.sid!!)
                }
            }
        }
        //allSurveyData
        SharedMemory.allSurveyData = SurveyData(
            list, mSurveyTypeHashMap, surveyPrefDataList, it!!
        )
        return attemptedSurveys
    }

    /**
     * Looks for a "tasks" child under the "more" menu item. Because the value is lazy, it is
     * worked out once per ViewModel, so later menu changes are not seen.
     */
    private val isTaskAssigned: Boolean by lazy {
        SharedMemory.menuItems?.firstOrNull { it.action == "more" }?.children?.firstOrNull {
            it?.action == "tasks"
        } != null
    }

    /**
     * Asks for the first page (10 per page) of scheduled tasks assigned to the user with
     * task_status 0, and shows the response count rather than the page size. This check also hides
     * the progress indicator on every path.
     */
    private fun checkTaskList(list: MutableList<CountNameResponse>) {
        if (isTaskAssigned) {
            val body: HashMap<String, Any> = HashMap()
            body["per_page"] = 10
            body["show_task"] = "scheduled_task"
            body["assign_status"] = "assign_to_me"
            body["FROM_ESS"] = 1
            body["task_status"] = 0
            body["page"] = 0
            apiInterface?.getTasksList2(body)?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // A missing data object counts as 0 tasks.
                    val taskCount = it.data?.count ?: 0
                    // The tasks entry may have moved when the surveys entry was removed
                    val taskIndex = list.indexOfFirst { item -> item.type == 4 }
                    if (taskIndex != -1) {
                        list[taskIndex] = CountNameResponse(
                            application?.applicationContext?.getString(R.string.tasks),
                            taskCount.toDouble(), 4
                        )
                    }
                    data.postValue(list)
                    hideProgress()
                }) {
                    handleError(it)
                    hideProgress()
                }.addTo(compositeDisposable)
        } else {
            // Removes the last tile only when it is the tasks tile, so a repeat refresh leaves the
            // other tiles in place.
            if (list[list.size - 1].type == 4)
                list.removeAt(list.size - 1)
            data.postValue(list)
            hideProgress()
        }
    }
    /**
     * Asks the ATS service for open job positions using job_status 1 and IJP 0. The tile shows
     * totalCount, not the 20 rows on the page, and put places it as type 6.
     */
    private fun checkOpenJobPosition() {
        val body: HashMap<String, String> = HashMap()
        body["page"] = "0"
        body["limit"] = "20"
        body["job_status[]"] = "1"
        body["IJP[]"] = "0"
        showProgress()
        AtsRetrofit.getInstance(application?.applicationContext)?.getIJP(body)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                var totalCount = it?.data?.totalCount ?: 0
                var countData = CountNameResponse(
                    application?.applicationContext?.getString(R.string.open_job_position),
                    totalCount.toDouble(),
                    6
                )
                put(countData)
                data.postValue(list)
                hideProgress()
            }) {
                // A failed count leaves the workbox shown (an error would hide it), without its entry.
                hideProgress()
            }.addTo(compositeDisposable)
    }

    /**
     * Counts the user's pending interviews from the first day of the current month up to today.
     * The org id and user id come from shared preferences, with -1 used when there is no context.
     */
    private fun checkInterviews() {
        val orgId = application?.applicationContext?.let {
            MySharedPrefrences.getIntegerKey(
                it,
                "org_id"
            )
        } ?: -1
        val userRefId = application?.applicationContext?.let {
            MySharedPrefrences.getIntegerKey(
                it,
                "user_id"
            )
        } ?: -1

        val calendar: Calendar = Calendar.getInstance()

        // Calendar.MONTH starts at 0, so 1 is added here. getMonthSummaryDetail subtracts it
        // again.
        val firstLastDate = getMonthSummaryDetail(
            calendar.get(
                Calendar.MONTH
            ) + 1, calendar.get(
                Calendar.YEAR
            )
        )
        val startDate = firstLastDate?.first
        val endDate = firstLastDate?.second

        val request = InterviewListRequest(
            20,
            orgId,
            1,
            "pending",
            fromDate = startDate,
            toDate = endDate,
            userId = userRefId
        )

        showProgress()
        AtsRetrofit.getInstance(application?.applicationContext)?.getInterviewList(request)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({

                // totalRows is the full match count, so it can be higher than the page size of 20.
                val totalCount = it?.data?.totalRows ?: 0
                var countInterviewData = CountNameResponse(
                    application?.applicationContext?.getString(R.string.interviews),
                    totalCount.toDouble(),
                    5
                )
                put(countInterviewData)
                data.postValue(list)
                hideProgress()
            }) {
                hideProgress()
            }.addTo(compositeDisposable)

    }

    /**
     * Puts the entry in place of the list's entry of its type or, when it has none (the list may be
     * shorter once surveys or tasks are left out), before the first entry of a higher type.
     */
    private fun put(entry: CountNameResponse) {
        // Example: with types [1, 2, 4], an entry of type 5 finds no match and no higher type, so
        // it is appended. With [1, 2, 4, 5], an entry of type 3 goes in at index 2. A null type is
        // compared as 0.
        val at = list.indexOfFirst { it.type == entry.type }
        if (at != -1) list[at] = entry
        else list.add(list.indexOfFirst { (it.type ?: 0) > (entry.type ?: 0) }.takeIf { it != -1 } ?: list.size, entry)
    }

    /**
     * Returns the first day of the given month and an end date, both formatted yyyy-MM-dd with an
     * English locale. The end date is today for the current month and the month's last day for any
     * other month.
     */
    private fun getMonthSummaryDetail(month: Int, year: Int): Pair<String, String>? {
        val calendar = Calendar.getInstance()
        var isCurrentMonth = false

        if (calendar.get(Calendar.MONTH) == month - 1 && calendar.get(Calendar.YEAR) == year) {
            isCurrentMonth = true
        }
        // This sets year, month and day of month together. Setting the day to 1 at the same time
        // keeps a current day such as 31 from rolling into the next month when the target month is
        // shorter.
        calendar[year, month - 1] = 1
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val start = calendar.time

        if (isCurrentMonth) {
            val cal = Calendar.getInstance()
            val end = cal.time
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val Start = df.format(start)
            val End = df.format(end)
            CommonUtils.Log("DateFirstLast", "$Start $End")

            return Pair<String, String>(Start, End)
        } else {
            // getActualMaximum follows the month's real length, so February of a leap year ends on
            // day 29.
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val end = calendar.time
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val Start = df.format(start)
            val End = df.format(end)
            CommonUtils.Log("DateFirstLast", "$Start $End")
            return Pair<String, String>(Start, End)
        }
    }

    fun onRefresh() {
        // These checks run independently and each posts the same shared list, so whichever
        // finishes last posts the final state.
        getMyRequestCountData()
        // checkSurveyCount runs before checkTaskList, so any survey tile removal, which happens at
        // once when surveys are not assigned, takes place before checkTaskList looks at the last
        // tile.
        checkSurveyCount(list)
        checkTaskList(list)
        checkInterviews()
        checkOpenJobPosition()
    }
}
