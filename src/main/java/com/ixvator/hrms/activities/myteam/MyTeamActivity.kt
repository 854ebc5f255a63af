/*
 * Shows a paged, searchable list of team members' attendance for the current month, and opens a
 * per-employee calendar screen when a row is tapped. On startup, init builds the adapter and its
 * pagination scroll listener, works out the month's first and last day, and requests page one.
 * Later pages are requested from the scroll listener. A change in search text resets the list and
 * reloads one second after the last keystroke. The paging fields (currentPage, total, isLoading,
 * isLastPage) are shared by the scroll listener, the search callbacks and getCalenderData, and the
 * Rx callbacks update them on the main thread.
 */
package com.ixvator.hrms.activities.myteam

import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.CalenderRequestPojo
import com.ixvator.base.pojo.TeamAttendanceBaseResponse
import com.ixvator.base.pojo.TeamAttendanceEmployeeResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.teamattendance.TeamMembersAttendanceAdapter
import com.ixvator.hrms.databinding.ActivityMyTeamBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyTeamActivity : BaseActivity() {
    lateinit var adapter: TeamMembersAttendanceAdapter
    private lateinit var binding: ActivityMyTeamBinding
    var isLoading = false
    var isLastPage = false
    /**
     * Next page number to send; getCalenderData raises it before the request and lowers it again
     * on error.
     */
    var currentPage = 1
    var total = 2
    /**
     * Given to the adapter. The click handler reads data[pos], so this list must stay in step with
     * the adapter's rows.
     */
    val data = mutableListOf<TeamAttendanceEmployeeResponse>()
    /**
     * First and last day of the current month as yyyy-MM-dd. It stays null if init fails, and
     * loadMoreItems then sends no request.
     */
    var dateDetail: Pair<String, String>? = null
    /**
     * Holds the pending debounce coroutine so the next keystroke can cancel it.
     */
    var queryTextChangedJob: Job? = null
    var searchText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        setAdapter()
        // Any exception while working out the dates is swallowed, which leaves dateDetail null and
        // sends no first request.
        try {
            //current date
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val currentDate = formatter.format(Date())

            //get current month and year
            val dates = currentDate.split("/")
            val month = dates[1]
            val year = dates[2]

            //get month details
            dateDetail = getMonthDetail(month.toInt(), year.toInt())
            getCalenderData(dateDetail, "")
        } catch (e: Exception) {
        }
    }

    private fun setAdapter() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // On tap, the employee at that position is passed to MyTeamCalendarActivity under the
        // "employee" key.
        adapter = TeamMembersAttendanceAdapter(context!!, data, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                val intent = Intent(context, MyTeamCalendarActivity::class.java)
                intent.putExtra("employee", data[pos])
                startActivity(intent)
            }
        })
        binding.rvChat.adapter = adapter
        binding.rvChat.layoutManager = layoutManager
        binding.rvChat.addOnScrollListener(object : PaginationListener(layoutManager) {
            // Sets isLoading before requesting so isLoading() reports a load in progress. It
            // reuses searchText so extra pages match the current filter.
            override fun loadMoreItems() {
                isLoading = true
                if (dateDetail != null) {
                    getCalenderData(dateDetail, searchText ?: "")
                }
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })
        binding.rvChat.addItemDecoration(DividerItemDecorator(AppCompatResources.getDrawable(context!!, R.drawable.recycler_divider)))
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun setListeners() {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_direct_chat_detail, menu)
        menu.findItem(R.id.nav_search)
        val itemSearch=menu.findItem(R.id.nav_search).actionView
        val searchView = itemSearch as SearchView
        val searchButton = searchView.findViewById<ImageView>(R.id.search_button)
        val clearButton = searchView.findViewById<ImageView>(R.id.search_close_btn)
        // Closing the search clears isLoading; returning false leaves SearchView's default close
        // behaviour in place.
        searchView.setOnCloseListener {
            isLoading=false
            false

        }
        searchButton.setImageResource(R.drawable.ic_search_rounded)
        clearButton.setImageResource(R.drawable.close_button)

        // isLoading() reports true while the search field has focus.
        searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            isLoading=hasFocus
            CommonUtils.Log(TAG,isLoading.toString())
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false;
            }

            // debounce: reload the list one second after the last change
            override fun onQueryTextChange(query: String): Boolean {
                searchText = query
                // Cancelling the previous job means only the last change within a second reloads:
                // typing "a" then "b" quickly sends one request for "ab".
                queryTextChangedJob?.cancel()
                queryTextChangedJob = lifecycleScope.launch(Dispatchers.Main) {
                    println("async work started...")
                    kotlinx.coroutines.delay(1000L)
                    // Reset runs first so the search starts again from page 1 on an empty list,
                    // rather than carrying on from the previous query's page.
                    resetData()
                    getCalenderData(dateDetail,query)
                    println("async work done!")
                }
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Empties the adapter and the backing list and restores the starting paging values, so the
     * first request's check passes again.
     */
    private fun resetData() {
        adapter.clear()
        data.clear()
        currentPage = 1
        total=2
        isLastPage = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            // The toolbar's up arrow acts as back.
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    // get calender data api call
    fun getCalenderData(dates: Pair<String, String>?, search:String) {
        var responseObservable: Observable<BaseResponse<TeamAttendanceBaseResponse>>? = null
        var postObject = CalenderRequestPojo(dates?.first, dates?.second, currentPage,search)
        val apiInterface: ApiInterface? = MyRetrofit.getRetrofit(context)
        // The observable is built before the page check, but it is only subscribed inside the
        // branch.
        responseObservable = apiInterface?.getPresentEmployeeList(postObject)
        // A request goes out only while currentPage is not above total. Starting at 1 with total 2
        // lets the first request through before the server's page count is known; after that,
        // total holds the last reported totalPage.
        if (currentPage <= total) {
            showProgress()
            isLoading = true
            // Raised before the response arrives, so the next call asks for the following page.
            currentPage++
            val subscription = responseObservable!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseResponse: BaseResponse<TeamAttendanceBaseResponse>? ->
                    isLoading = false
                    total = baseResponse?.data?.totalPage!!
                    handleResults(baseResponse.data)
                }, { throwable: Throwable ->
                    isLoading = false
                    // Restores the page number so the same page is asked for again on the next
                    // load.
                    currentPage--
                    handleError(throwable)
                    // With no rows shown, the placeholder shows the server error text.
                    checkDataCount(throwable)
                }, {
                    // The progress indicator is hidden only in the completion callback.
                    hideProgress()
                })
            // Kept in compositeDisposable, which is held by the base activity.
            subscription.addTo(compositeDisposable)
        } else {
            // No request is sent; the scroll listener can read this through isLastPage().
            isLastPage = true
        }
    }

    /**
     * Month is 1-based and is turned into Calendar's 0-based value. For month 2 in a leap year,
     * the actual minimum and maximum days give ...-02-01 and ...-02-29. The time of day is left
     * unchanged but is dropped by the yyyy-MM-dd format.
     */
    private fun getMonthDetail(month: Int, year: Int): Pair<String, String> {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month - 1
        cal[Calendar.DAY_OF_MONTH] = 1
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH))
        val monthStart: Date = cal.getTime()
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        val monthEnd: Date = cal.getTime()
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val startMonth: String = df.format(monthStart)
        val endMonth: String = df.format(monthEnd)
        CommonUtils.Log("DateFirstLast", "$startMonth $endMonth")
        return Pair.create(startMonth, endMonth)
    }

    private fun handleResults(data: TeamAttendanceBaseResponse?) {
        val list = data?.employeeCalanderData
        // A null or empty page adds no rows, but the placeholder check still runs.
        if (!list.isNullOrEmpty()) {
            adapter.addItems(list)
        }

        checkDataCount(null)
    }

    private fun checkDataCount(t: Throwable?) {
        // A null throwable marks the success path, which shows "data not found" text when there
        // are no rows; any throwable shows the server error text instead.
        if (adapter.itemCount > 0) binding.llPlaceholder.setVisibility(
            View.GONE
        ) else {
            if (t == null) binding.llPlaceholder.setText(getString(R.string.data_not_found)) else binding.llPlaceholder.setText(
                getString(R.string.server_error)
            )
            binding.llPlaceholder.setVisibility(View.VISIBLE)
        }
    }

}
