/*
 * Shows a list of interviews split across three chip tabs (Upcoming, Pending for Feedback,
 * Completed), with swipe-to-refresh, a delayed text search and buttons that open a call, a link, a
 * job page or candidate details. onCreate sets up the toolbar, then init creates the chips, the
 * view model and the adapter, and then setListeners wires the observers, so the view model must
 * exist before setListeners runs. A chip change, refresh or search calls getData, which asks the
 * view model for "pending" or "completed" interviews. The view model's data LiveData then goes
 * through setInterviewData, which filters the list by the selected tab and appends it to the
 * adapter.
 */
package com.ixvator.ats.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.chip.Chip
import com.ixvator.ats.R
import com.ixvator.ats.adapters.InterviewMembersAdapter
import com.ixvator.ats.databinding.ActivityInterviewsListBinding
import com.ixvator.ats.utils.AtsRetrofit
import com.ixvator.ats.viewmodels.InterviewListViewModel
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.ats.InterviewlistItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.viewmodel.ViewModelFactory
import java.io.Serializable
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterviewsListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: ActivityInterviewsListBinding
    /**
     * The order of these names sets the chip index stored in chipPosition: 0 is Upcoming, 1 is
     * Pending for Feedback, 2 is Completed. getData and setInterviewData both branch on that
     * index.
     */
    private val chipNames = arrayOf("Upcoming", "Pending for Feedback", "Completed")
    lateinit var adapter: InterviewMembersAdapter
    lateinit var viewModel: InterviewListViewModel
    /**
     * Copied from the view model's isLoading LiveData in setListeners and read by the
     * PaginationListener on the list.
     */
    var isLoading: Boolean = false//for pagination
    private var isLastPage: Boolean = false//for pagination
    /**
     * Index of the checked chip among the chip group's children, updated in the chip group's
     * checked-change listener.
     */
    private var chipPosition: Int = 0
    /**
     * Set to true when the search action view expands, then passed to getData on chip changes and
     * on refresh.
     */
    private var isSearch = false
    /**
     * Latest text from the search view, stored even when it is shorter than the three characters
     * needed to start a search.
     */
    private var searchQuery: String? = null
    /**
     * Reloads the current tab when the job page opened from the cancel button returns RESULT_OK.
     */
    private val rescheduleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                onRefresh()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInterviewsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    /**
     * Chips are added before setListeners attaches the checked-change listener, so the first
     * chip's initial check does not call getData.
     */
    override fun init() {
        for (s in chipNames) {
            processChip(s)
        }
        viewModel = ViewModelProvider(
            viewModelStore, ViewModelFactory(
                (AtsRetrofit.getInstance(this) as ApiInterface), applicationContext as Application,
                com.ixvator.ats.interfaces.ApiInterface::class.java
            )
        )[InterviewListViewModel::class.java]
        setAdapter()
    }

    /**
     * Only the first chip added gets checked, because the group has no checked id at that point.
     * Later chips leave the check alone.
     */
    fun processChip(key: String) {
        val chip = layoutInflater.inflate(R.layout.choice_chip, null) as Chip
        chip.text = key
        chip.id = View.generateViewId()
        binding.chipGroup.addView(chip)
        if (binding.chipGroup.checkedChipId == View.NO_ID) binding.chipGroup.check(chip.id)
    }

    private fun setAdapter() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = InterviewMembersAdapter(
            binding.root.context, ArrayList(),
            object : OnItemClick {
                // Picks the action by the id of the clicked view: the submit button opens the
                // interview address, the cancel button opens the job page for a result, and any
                // other view opens the candidate details.
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    if (view != null && view.id == R.id.btn_submit) {
                        val candidate = adapter.getItem(pos)
                        // An INTERVIEWSTYPES value of 2 dials ADDRESS as a phone number. Any other
                        // type opens ADDRESS as a URI. If the item or its ADDRESS is null, the
                        // method returns without starting anything.
                        val intent = if (candidate != null && candidate.INTERVIEWSTYPES == 2) {//phone
                            Intent(Intent.ACTION_DIAL, Uri.parse("tel:${candidate.ADDRESS}"))
                        } else {//other
                            Intent(Intent.ACTION_VIEW, Uri.parse(candidate?.ADDRESS ?: return))
                        }
                        startActivity(intent)
                    } else if (view != null && view.id == R.id.btn_cancel) {
                        val intent = Intent(this@InterviewsListActivity, JobDescriptionActivity::class.java)
                        // JOBID goes under the "id" key, and the launcher reloads the list if the
                        // result is RESULT_OK.
                        intent.putExtra("id", adapter.getItem(pos)?.JOBID as Serializable?)
                        rescheduleLauncher.launch(intent)
                    } else {
                        val intent = Intent(this@InterviewsListActivity, CandidateDetailActivity::class.java)
                        intent.putExtra("data", adapter.getItem(pos) as Parcelable?)
                        startActivity(intent)
                    }
                }
            })
        binding.rvData.adapter = adapter
        binding.rvData.layoutManager = layoutManager
        // Reports the last page once viewModel.page reaches or passes viewModel.totalPage, and
        // reports a load in progress while the activity's isLoading flag is set.
        binding.rvData.addOnScrollListener(object : PaginationListener(layoutManager) {
            override fun loadMoreItems() {}
            override fun isLastPage(): Boolean {
                return CommonUtils.isGreaterThanOrEqual(viewModel.page, viewModel.totalPage) == true
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })
    }

    override fun setToolBar() {
        binding.toolbar.title = getString(R.string.interviews)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_interview, menu)
        val ic = menu.findItem(R.id.nav_search)
        val searchView = ic.actionView as SearchView
        val searchPlate =
            searchView.findViewById<View>(R.id.search_button) as ImageView
        val searchCloseBtn =
            searchView.findViewById<View>(R.id.search_close_btn) as ImageView
        searchPlate.setImageResource(R.drawable.ic_search_rounded)
        searchCloseBtn.setImageResource(R.drawable.close_button)
        //call api on text or key changed
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Only queries of three or more characters start a search; shorter text just updates
            // searchQuery.
            override fun onQueryTextChange(query: String): Boolean {
                searchQuery = query
                if (CommonUtils.isGreaterThanOrEqual(query.length, 3) == true) {
                    search(query, true)
                }
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })

        ic.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                isSearch = true
                return true
            }

            // Collapsing the search clears the list and reloads the current tab with no query and
            // isSearch false for that call. The isSearch field itself stays unchanged.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                adapter.clear()
                getData(chipPosition, null, false)
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Holds the pending search so each new keystroke can cancel it. For example, if "abc" is typed
     * and then "abcd" within one second, the "abc" job is cancelled during its delay and only
     * "abcd" is fetched.
     */
    private var queryTextChangedJob: Job? = null
    private fun search(query: String, isSearch: Boolean) {
        queryTextChangedJob?.cancel()

        queryTextChangedJob = lifecycleScope.launch(Dispatchers.Main) {
            println("async work started...")
            // The adapter is cleared right away, before the delay, so a cancelled search still
            // empties the list.
            adapter.clear(isSearch)
            delay(1000)
            getData(chipPosition, query, isSearch)
            println("async work done!")
        }
    }

    override fun setListeners() {
        // When loading ends, this hides the progress indicator, stops the swipe spinner and shows
        // the placeholder if the adapter has no items.
        viewModel.isLoading.observe(this) { isLoading: Boolean ->
            if (isLoading) showProgress()
            else {
                hideProgress()
                binding.swipeRefresh.isRefreshing = false
                binding.llPlaceholder.visibility =
                    if (CommonUtils.isLessThanOrEqual(
                            adapter.getItemCount(), 0
                        ) == true
                    ) View.VISIBLE else View.GONE
            }
            this.isLoading = isLoading
        }
        viewModel.data.observe(this) { interviewlistItems: List<InterviewlistItem> ->
            setInterviewData(interviewlistItems)
        }
        binding.swipeRefresh.setOnRefreshListener(this)
        // The checked chip's position among the group's children becomes chipPosition. The request
        // is sent before the adapter is cleared.
        binding.chipGroup.setOnCheckedChangeListener { group, checkedId ->
            group.children.forEachIndexed { index, child ->
                if (child.id == checkedId) {

                    chipPosition = index
                    getData(index, searchQuery, isSearch)
                    adapter.clear()

                }
            }
        }
    }

    /**
     * Computes yesterday at day precision from today's "dd-MM-yyyy" date. Item dates are parsed as
     * "MMM dd, yyyy". If today is the 10th, an interview on the 10th or later is after yesterday
     * and goes to Upcoming, while one on the 9th or earlier goes to Pending. In the first two
     * tabs, items whose DATE is null or cannot be parsed are dropped.
     */
    private fun setInterviewData(interviewlistItems: List<InterviewlistItem>?) {
        val arrayList = ArrayList<InterviewlistItem>()
        val yesterday = CommonUtils.getCalculatedDate(CommonUtils.getCurrentDateTime("dd-MM-yyyy"), "dd-MM-yyyy", -1)
        val yst = CommonUtils.toDate(yesterday, "dd-MM-yyyy")
        when (chipPosition) {
            0 -> {//upcoming
                arrayList.addAll(interviewlistItems?.filter {
                    val date = if (it.DATE != null) CommonUtils.toDate(it.DATE!!, "MMM dd, yyyy") else null
                    date?.after(yst) == true
                } ?: ArrayList())
            }

            1 -> {//pending for feedback
                arrayList.addAll(interviewlistItems?.filter {
                    val date = if (it.DATE != null) CommonUtils.toDate(it.DATE!!, "MMM dd, yyyy") else null
                    (date?.before(yst) == true) || (it.DATE != null && CommonUtils.toDate(it.DATE!!, "MMM dd, yyyy")?.equals(yst) == true)
                } ?: ArrayList())
            }

            else -> {
                // The Completed tab keeps every item the view model returns, without filtering by
                // date.
                arrayList.addAll(interviewlistItems ?: ArrayList())
            }
        }

        // Appends to the current items. Callers clear the adapter first when a fresh list is
        // needed.
        adapter.addData(arrayList)
    }

    private fun getData(index: Int, query: String?, isSearch: Boolean) {
        when (index) {
            // Both date tabs request the same "pending" status. setInterviewData then splits the
            // result by date.
            0, 1 -> {//Upcoming and pending for feedback
                viewModel.refresh("pending", query, isSearch)
            }

            else -> {//Completed
                viewModel.refresh("completed", query, isSearch)
            }
        }
    }

    /**
     * Called by swipe-to-refresh and by a RESULT_OK from the reschedule launcher. It keeps the
     * current tab, the search query and the search flag.
     */
    override fun onRefresh() {
        adapter.clear()
        getData(chipPosition, searchQuery, isSearch)
    }
}
