/*
 * Shows the current user's surveys in a paged list with a search mode, and sends a tapped survey
 * to either the answering screen or the results screen. onCreate reads the request and status
 * filters, onCreateView inflates the binding, and init loads survey metadata into SharedMemory
 * before requesting the first page and wiring the adapter. Two paging states exist: the fragment's
 * currentPage, total and isLastPage drive the normal list, while the adapter's pageCount, total
 * and isLastPage take over whenever adapter.isSearch is true. getSurveyData advances the active
 * page counter before each request and rolls it back on failure, and isLoading gates further
 * pagination until a response arrives.
 */
package com.ixvator.hrms.fragments.survey

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.pojo.survey.SurveyPrefData
import com.ixvator.base.pojo.survey.SurveyResultItem
import com.ixvator.base.pojo.survey.SurveysItem
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.survey.SurveyResultsActivity
import com.ixvator.hrms.activities.survey.SurveySubActivity
import com.ixvator.hrms.adapters.surveys.SurveyNamesAdapter
import com.ixvator.hrms.databinding.FragmentMySurveyNewBinding
import io.reactivex.rxkotlin.addTo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds both filter codes, the current search text and the paging flags shared by the scroll
 * listener, the search callbacks and getSurveyData.
 */
class MySurveyNewFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; setAdapter and checkPlaceHolder read it, so they must not run
     * before that.
     */
    private lateinit var binding: FragmentMySurveyNewBinding

    /**
     * Total page count for the non-search list, replaced by totalPages from each response; until
     * the first response arrives it stays 2.
     */
    private var total: Int = 2
    /**
     * Zero means no page has been fetched yet, so no page parameter is sent; getSurveyData
     * increments it before each request.
     */
    private var currentPage = 0
    /**
     * Read by the scroll listener to block overlapping page loads; set before a request and
     * cleared on success, failure or the last page.
     */
    var isLoading: Boolean = false
    var isLastPage: Boolean = false
    var adapter: SurveyNamesAdapter? = null
    /**
     * Handed to the adapter at construction; it does not change after that.
     */
    private var surveysList: MutableList<SurveyResultItem> = ArrayList()

    /**
     * Debounce job for search typing; each new qualifying keystroke cancels the previous one.
     */
    @JvmField
    var queryTextChangedJob: Job? = null
    /**
     * Context of the running debounce coroutine, kept so the next keystroke can cancel that
     * coroutine's Job through it.
     */
    @JvmField
    var pageCoroutineContext: CoroutineContext? = null

    /**
     * Filter codes: 0 sends no filter, and 1 or another positive value picks one of the two API
     * values in getSurveyData.
     */
    var requestType: Int = 0
    var statusType: Int = 0
    /**
     * Null outside search mode, an empty string while search is open with no usable query,
     * otherwise the text sent as "name".
     */
    var searchQuery: String? = null
    private var launcher: ActivityResultLauncher<Intent>? = null

    companion object {

        /**
         * Bundle keys written by newInstance.
         */
        val REQUEST_TYPE = "request_type"
        val STATUS_TYPE = "status_type"

        fun newInstance(requestType: Int, statusType: Int): MySurveyNewFragment {
            val myFragment = MySurveyNewFragment()
            val args = Bundle()
            args.putInt(REQUEST_TYPE, requestType)
            args.putInt(STATUS_TYPE, statusType)
            myFragment.arguments = args
            return myFragment
        }
    }

    /**
     * Starts the metadata request and the first page request in the same call, without waiting for
     * either. The adapter is created afterwards, so the first getSurveyData sees adapter as null
     * and uses the fragment's own paging state.
     */
    override fun init() {
        getSurveys()

        getSurveyData(requestType, statusType, null)
        setAdapter()
    }

    override fun setListener() {}

    /**
     * Builds the lookup data that the click handler reads later: the attempted ids, a map from sid
     * to survey type and a list of sid/preference pairs. The result is stored globally in
     * SharedMemory rather than in this fragment.
     */
    private fun getSurveys() {
        val myRetrofit = MyRetrofit.getRetrofit(context)
        val observable = myRetrofit?.getSurveys()
        showProgress()
        observable!!.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ myResponse ->
                hideProgress()
                // Stays empty unless the response carries an attempted string; a value such as
                // "3,7,12" becomes [3, 7, 12].
                var attemptedList: List<Int> = ArrayList()
                val surveyDataHashmap: HashMap<Int, Int> = HashMap()
                val surveyPrefArrayList: ArrayList<SurveyPrefData> = ArrayList()
                if (!myResponse.data?.attempted.isNullOrEmpty()) {
                    attemptedList =
                        myResponse.data?.attempted?.split(",")?.map { x -> x.toInt() }
                            ?.toMutableList() ?: ArrayList()
                }
                // For each survey, sid maps to surveytype, and a (sid, prefrenceto) pair is added
                // so the click handler can look up that survey's preference.
                if (!myResponse.data?.surveys.isNullOrEmpty()) {
                    if (myResponse.data?.surveys != null) {
                        for (surveys in myResponse.data?.surveys!!) {
                            surveyDataHashmap[surveys.sid!!] = surveys.surveytype!!
                            surveyPrefArrayList.add(
                                com.ixvator.base.pojo.survey.SurveyPrefData(surveys.sid, surveys.prefrenceto)
                            )
                        }
                    }
                }

                val allSurveyData = com.ixvator.base.pojo.survey.SurveyData(
                    attemptedList, surveyDataHashmap, surveyPrefArrayList,
                    myResponse.data!!
                )
                // Replaces any earlier metadata, so taps use whichever response was stored most
                // recently.
                SharedMemory.allSurveyData = allSurveyData
            }) { e: Throwable -> handleError(e) }
            .addTo(compositeDisposable)
    }

    private fun setAdapter() {
        val layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL, false
        )
        adapter = SurveyNamesAdapter(binding.root.context,
            surveysList, object : OnItemClick{
                // The tap goes to one of two screens, or to none. A survey that is unattempted,
                // has a status other than "Closed" and has a sid in the shared metadata map opens
                // SurveySubActivity and returns. An attempted survey opens SurveyResultsActivity.
                // Anything else, such as a closed unattempted survey or one whose sid is not yet
                // in the metadata, does nothing.
                override fun onClick(view: View?, pos: Int, `object`: Any?) {
                    CommonUtils.Log("POSITION", pos.toString())
        
                    val resultItem = `object` as SurveyResultItem
                    if (resultItem.hasattempted == 0 && resultItem.currentstatus != null && (resultItem.currentstatus != "Closed")) {
                        val surveyData = SharedMemory.allSurveyData
                        if (surveyData != null && surveyData.surveyDataHashmap != null && surveyData.surveyDataHashmap!!.keys != null && surveyData.surveyDataHashmap!!.keys
                                .contains(resultItem.sid)
                        ) {
                            val intent = Intent(context, SurveySubActivity::class.java)
                            intent.putExtra("emp_name", resultItem.surveyname)
                            intent.putExtra("data", resultItem.surveydescription)
                            intent.putExtra("id", resultItem.sid)
                            intent.putExtra("type", resultItem.ismendatory)
                            val allSurveyData = SharedMemory.allSurveyData
        
                            if ((allSurveyData != null && allSurveyData.surveyDataHashmap != null
                                        && allSurveyData.surveyDataHashmap!!
                                    .keys.contains(
                                            resultItem.sid
                                        ))
                            ) {
                                // Passes the metadata's survey type for this sid; the enclosing
                                // check already guarantees the key exists.
                                intent.putExtra(
                                    "surveyType",
                                    SharedMemory.allSurveyData?.surveyDataHashmap?.get(resultItem.sid)
                                )
                            }
                            val surveys = SharedMemory.allSurveyData?.surveyData
                            val surveysResultItems: List<SurveysItem>? = surveys?.surveys

                            // Uses the survey image from the metadata list, matched by sid, rather
                            // than from the tapped list item; the extra is null when no match
                            // exists.
                            val trustedSurveyItem =
                                surveysResultItems?.firstOrNull { it.sid == resultItem.sid }
                            
                            intent.putExtra("survey_img",trustedSurveyItem?.surveyimage)
        
                            var surveyPrefDataList: List<com.ixvator.base.pojo.survey.SurveyPrefData>? = null
                            val allSurveyPrefData = SharedMemory.allSurveyData
                            if (allSurveyPrefData != null && allSurveyPrefData.surveyPrefArrayList != null) {
                                surveyPrefDataList = allSurveyPrefData.surveyPrefArrayList?.
                                filter { it.siD != null && it.siD == resultItem.sid }
                            }
        
                            CommonUtils.Log("SURVEYPREF", surveyPrefDataList.toString())
        
                            // Sends the first matching preference value, or 1 when the metadata
                            // has no pair for this sid.
                            intent.putExtra("api_date",
                                if (!surveyPrefDataList.isNullOrEmpty()) surveyPrefDataList[0].surveyPref else 1)
                            startActivity(intent)
                            return
                        }
                    }
                    if (resultItem.hasattempted == 1) {
                        val intent = Intent(context, SurveyResultsActivity::class.java)
                        intent.putExtra("id", resultItem.sid)
                        intent.putExtra("emp_name", resultItem.surveyname)
                        intent.putExtra("Visibility", resultItem.visibility)
                        intent.putExtra("CurrentStatus", resultItem.currentstatus)
                        startActivity(intent)
                    }
                }
            })

        binding.rvSurveyNames.layoutManager = layoutManager
        binding.rvSurveyNames.adapter = adapter
        // Pagination is driven by the overrides below; loading more waits 100 ms and then requests
        // the next page with the current searchQuery.
        binding.rvSurveyNames.addOnScrollListener(object : PaginationListener(layoutManager) {

            override fun loadMoreItems() {
                this@MySurveyNewFragment.isLoading = true
                lifecycleScope.launch {
                    delay(100)
                    getSurveyData(
                        requestType,
                        statusType,
                        searchQuery
                    )
                }
            }

            // In search mode the adapter's flag decides; otherwise the fragment's flag does, so
            // the two page sequences never affect each other.
            override fun isLastPage(): Boolean {
                return if (adapter != null && adapter!!.isSearch) {
                    adapter != null && adapter!!.isLastPage
                } else this@MySurveyNewFragment.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@MySurveyNewFragment.isLoading
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_team_member, menu)

        val item = menu.findItem(R.id.nav_search)
        val searchView = item.actionView as SearchView
        val searchButton = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_button)
        val closeButton =
            searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        val magIcon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)

        searchButton.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_search_rounded
            )
        )
        closeButton.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.close_button
            )
        )
        magIcon.visibility = View.GONE

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // A query of three or more characters in search mode is debounced: searchQuery updates
            // at once and any pending search is cancelled. After one second the adapter is cleared
            // and the page is fetched. A shorter query clears existing results after the same
            // delay and marks the adapter as on its last page, so scrolling fetches nothing. When
            // the list is already empty, the placeholder updates right away.
            override fun onQueryTextChange(query: String): Boolean {
                if (adapter != null && adapter!!.isSearch && CommonUtils.isGreaterThanOrEqual(
                        query.length,
                        3
                    ) == true
                ) {
                    searchQuery = query
                    queryTextChangedJob?.cancel()

                    // Cancels a debounced search that is still waiting or running, so only the
                    // latest text reaches getSurveyData.
                    pageCoroutineContext?.cancel()

                    // Debounce typing before searching
                    queryTextChangedJob = lifecycleScope.launch(Dispatchers.Main) {
                        pageCoroutineContext = this.coroutineContext

                        delay(1000)

                        adapter?.clear(true)
                        getSurveyData(
                            requestType,
                            statusType,
                            searchQuery
                        )
                    }
                } else if (adapter != null && adapter!!.isSearch && CommonUtils.isGreaterThan(
                        adapter!!.itemCount, 0
                    ) == true
                ) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        searchQuery = ""

                        queryTextChangedJob?.cancel()

                        pageCoroutineContext?.cancel()

                        delay(1000)

                        adapter?.clear(true)
                        // Stops the scroll listener from fetching pages for the abandoned query.
                        adapter?.isLastPage = true
                        checkPlaceHolder()
                    }
                } else if (adapter != null && adapter!!.isSearch && adapter?.itemCount == 0) {
                    searchQuery = ""
                    checkPlaceHolder()
                }
                return false
            }
        })

        closeButton.setOnClickListener {
            CommonUtils.Log(TAG, "Close")
            menu.findItem(R.id.nav_search).collapseActionView()
        }

        menu.findItem(R.id.nav_search)
            .setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                // Opening search switches the adapter into search mode and shows an empty list;
                // searchQuery "" makes checkPlaceHolder show the minimum-length hint.
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    adapter?.isSearch = true
                    searchQuery = ""
                    adapter?.clear(true)
                    checkPlaceHolder()
                    return true
                }

                // Setting searchQuery to null makes the placeholder fall back to the no-surveys
                // text once search closes.
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    searchQuery = null
                    adapter?.revert()
                    checkPlaceHolder()
                    return true
                }
            })

        // Gaining focus forces isLoading true, which blocks page loads while typing; losing focus
        // leaves the current value unchanged.
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus: Boolean ->
            isLoading = hasFocus || isLoading
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getInt gives 0 for a missing key, which means no filter.
            requestType = arguments?.getInt(TeamSurvey.REQUEST_TYPE)!!
            statusType = arguments?.getInt(TeamSurvey.STATUS_TYPE)!!
        }
    }

    /**
     * Restarts both paging states from zero and reloads page one with the new filters and no
     * search text. The adapter's clear receives false here, unlike the true passed by the search
     * paths.
     */
    fun onFilterChanged(requestType: Int, statusType: Int) {
        isLastPage = false
        adapter?.isLastPage = false
        currentPage = 0
        adapter?.pageCount = 0
        adapter?.clear(false)
        searchQuery = null
        this.requestType = requestType
        this.statusType = statusType
        getSurveyData(requestType, statusType, null)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Sends limit 10 and view "my_survey". In search mode it also sends the adapter's pageCount,
     * and otherwise currentPage once that is above zero. Example outside search: currentPage 0
     * sends no page and becomes 1. A response with totalPages 3 sets total to 3 and isLastPage to
     * 1 >= 3, which is false; after the third load, 3 >= 3 ends paging. If the request fails, the
     * counter returns to its previous value.
     */
    fun getSurveyData(requestType: Int, statusType: Int, search: String?) {
        val map = HashMap<String, Any>()
        map["view"] = "my_survey"
        val limit = 10
        map["limit"] = limit

        if (adapter != null && adapter!!.isSearch) {
            map["page"] = adapter!!.pageCount
        } else if (CommonUtils.isGreaterThan(
                currentPage,
                0
            ) == true
        ) map["page"] = currentPage

        if (!search.isNullOrEmpty()) map["name"] = search

        // statusType 1 sends "active" and any other positive value sends "closed"; requestType 1
        // sends "responded" and any other positive value sends "need_respond".
        if (CommonUtils.isGreaterThan(statusType, 0) == true) map["status"] =
            if (statusType == 1) "active" else "closed"
        if (CommonUtils.isGreaterThan(requestType, 0) == true) map["respondType"] =
            if (requestType == 1) "responded" else "need_respond"

        val mRetrofit = MyRetrofit.getRetrofit(context)
        val getProductLists = mRetrofit?.getMySurveys(map)

        // On the last page no request is made. Only the non-search branch also resets isLoading
        // here.
        if (adapter != null && adapter!!.isSearch) if (adapter == null || adapter!!.isLastPage) {
            hideProgress()
            return
        } else showProgress()
        else if (isLastPage) {
            isLoading = false
            hideProgress()
            return
        } else showProgress()

        isLoading = true

        // The counter advances before the request, so the value just sent and the counter differ
        // by one until the response arrives.
        if (adapter != null && adapter!!.isSearch) adapter!!.pageCount = adapter!!.pageCount + 1 else currentPage++

        getProductLists!!.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ support ->
                if (adapter != null && adapter!!.isSearch) {
                    // totalPages replaces the stored total only when the response includes it;
                    // otherwise the previous total is used for the last-page check.
                    support?.data?.totalPages?.let { adapter?.total = it }

                    if (adapter != null) {
                        adapter!!.isLastPage =
                            CommonUtils.isGreaterThanOrEqual(adapter!!.pageCount, adapter?.total) == true
                    }
                } else {
                    support?.data?.totalPages?.let { total = it }
                    isLastPage = CommonUtils.isGreaterThanOrEqual(currentPage, total) == true
                }
                CommonUtils.Log("TABITEMS", support.toString())
                val result = support.data?.result
                if (result != null) {
                    // In search mode the adapter receives an extra true flag with the new rows.
                    if (adapter != null && adapter!!.isSearch) adapter?.addData(
                        result, true
                    )
                    else adapter?.addData(result)
                }
                checkPlaceHolder()
                isLoading = false
                hideProgress()
            }) { throwable: Throwable ->
                isLoading = false
                if (adapter != null && adapter!!.isSearch) adapter!!.pageCount = adapter!!.pageCount - 1 else currentPage--
                handleError(throwable)
            }
            .addTo(compositeDisposable)
    }

    /**
     * Hides the placeholder when the adapter has rows. Otherwise it shows the minimum-length hint
     * in search mode with fewer than three characters, including "", and the no-surveys text in
     * every other case, including a null searchQuery.
     */
    fun checkPlaceHolder() {
        if (adapter != null && CommonUtils.isGreaterThan(
                adapter!!.itemCount,
                0
            ) == true
        ) binding.llPlaceholder.visibility = View.GONE
        else {
            if (adapter != null && adapter!!.isSearch
                && searchQuery != null && CommonUtils.isLessThan(searchQuery!!.length, 3) == true
            ) binding.llPlaceholder.text = getString(R.string.search_min_limit)
            else binding.llPlaceholder.text = getString(R.string.no_surveys_assigned)
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needed so onCreateOptionsMenu runs and the search action is added.
        setHasOptionsMenu(true)
        binding = FragmentMySurveyNewBinding.inflate(inflater, container, false)

        return binding.root
    }
}
