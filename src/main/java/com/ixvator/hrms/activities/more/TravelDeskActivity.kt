/*
 * Shows the user's travel desk requests as a paged, status-filtered and searchable list, and opens
 * the detail or raise screens from it. `onCreate` sets up the toolbar, then runs `init` (first
 * fetch, then adapter setup) and `setListeners`. `getList` builds a request from the current
 * counters, advances the counter and asks the view model. The `traveldeskListData` observer then
 * updates the last-page flags and appends rows. Paging has two modes: browsing uses
 * `currentPage`/`isLastPage` on the activity, while search uses the adapter's
 * `pageCount`/`isLastPage`, switched by expanding or collapsing the search menu item.
 */
package com.ixvator.hrms.activities.more

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.adapter.RequestTypeAdapter
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RequestTypeTriggerResponse
import com.ixvator.base.pojo.traveldesk.DocsItem
import com.ixvator.base.pojo.traveldesk.TraveldeskListRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.traveldesk.TraveldeskListAdapter
import com.ixvator.hrms.databinding.ActivityTravelDeskBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import com.ixvator.hrms.viewmodels.TraveldeskViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TravelDeskActivity : BaseActivity() {
    /**
     * Sent as the first request field; nothing in this class changes it from 1.
     */
    private var status = 1
    lateinit var binding: ActivityTravelDeskBinding
    var adapter: TraveldeskListAdapter? = null
    /**
     * Last-page flag for browsing mode only; search mode keeps its own flag on the adapter.
     */
    var isLastPage = false
    /**
     * Gate read by the scroll listener so that no second page is requested while one is in flight;
     * the data observer clears it.
     */
    var isLoading = false
    /**
     * Next page to request, advanced before the response arrives. After page 1 is sent it holds 2,
     * so the observer compares the returned page count with `currentPage - 1`.
     */
    private var currentPage = 1
    /**
     * Status filter ID sent with each request; it starts at 6, the "All" entry of `statusesList`.
     */
    var requestType = 6
    /**
     * Overwritten with `requests.total` on each response and reset to 2 by `reload`.
     */
    private var totalPages = 2
    private var travelDeskList: MutableList<DocsItem> = ArrayList()
    private var searchQuery: String? = null
    /**
     * Pending debounced search; each keystroke cancels the previous one.
     */
    private var queryTextChangedJob: Job? = null
    /**
     * Lazy so that `getString` runs after the activity has its resources, not during construction.
     */
    private val statusesList by lazy {
        mutableListOf(
            RequestTypeTriggerResponse(6, getString(R.string.all)),
            RequestTypeTriggerResponse(4, getString(R.string.booked)),
            RequestTypeTriggerResponse(1, getString(R.string.pending)),
            RequestTypeTriggerResponse(5, getString(R.string.cancelled))
        )
    }
    /**
     * Scoped to this activity's ViewModelStore, so it survives configuration changes along with
     * its LiveData.
     */
    private val viewModel: TraveldeskViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                MyRetrofit.getRetrofit(context),
                (context as BaseActivity?)?.application
            )
        )[TraveldeskViewModel::class.java]
    }
    /**
     * Kept so that a second tap on the filter row does not stack another sheet over a visible one.
     */
    private var filterBottomSheet: BottomSheetDialog? = null
    private var search: String? = null

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // The binding must exist before `setToolBar`, which reads `binding.toolbar`.
        binding = ActivityTravelDeskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // Runs before `setAdapter`, so the first request sees a null adapter and goes out in
        // browsing mode with page 1 and no loading row.
        getList()
        setAdapter()
    }

    private fun setAdapter() {
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvTraveldesk.layoutManager = linearLayoutManager
        adapter = TraveldeskListAdapter(
            binding.root.context,
            travelDeskList,
            object : RowSelectionListener {
                override fun onRowSelected(
                    pos: Int,
                    status: Int,
                    requestType: String?,
                    leave_id: Int
                ) {
                    // Opens the detail screen using the row's ID; the other callback values are
                    // ignored.
                    openDetails(leave_id)
                }
            })
        binding.rvTraveldesk.adapter = adapter
        binding.rvTraveldesk.addItemDecoration(
            SpacesItemDecoration(0, 30, 0, 0, SpacesItemDecoration.Companion.OrientationType.TOP)
        )
        binding.rvTraveldesk.addOnScrollListener(object : PaginationListener(linearLayoutManager) {
            override fun loadMoreItems() {
                isLoading = true
                getList()
            }

            // In search mode the adapter's own last-page flag decides, so browsing-mode paging
            // state does not stop search paging.
            override fun isLastPage(): Boolean {
                return if (adapter?.isSearch == true) {
                    adapter?.isLastPage == true
                } else {
                    isLastPage
                }
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })
    }

    private fun showFilter() {
        // Returns early if the sheet is already showing; otherwise a new dialog and adapter are
        // built each time.
        filterBottomSheet?.let {
            if (it.isShowing) {
                return
            }
        }
        CommonUtils.hideKeyBoard(context)
        filterBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        val bottomSheetBinding: CommonBottomsheetWithoutBackBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.common_bottomsheet_without_back,
                null,
                false
            )
        filterBottomSheet!!.setContentView(bottomSheetBinding.root)
        filterBottomSheet?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            CommonUtils.setupFullHeight(it)
            val behaviour = BottomSheetBehavior.from(it)
            // Peek height and max height are both 300sdp, so the sheet opens at its full allowed
            // height.
            val peekHeight = resources.getDimension(R.dimen._300sdp).toInt()
            behaviour.peekHeight = peekHeight
            val requiredHeight = resources.getDimension(R.dimen._300sdp).toInt()
            BottomSheetBehavior.from(it).maxHeight = requiredHeight
        }
        bottomSheetBinding.rvContainer.adapter =
            RequestTypeAdapter(
                binding.root.context,
                statusesList,
                object : OnItemClick {
                    override fun onClick(view: View?, pos: Int, `object`: Any?) {
                        binding.spFilter.setText(statusesList[pos].TRIGGERNAME)
                        // `ID!!` would throw on a null ID; all four entries in `statusesList` have
                        // one.
                        requestType = statusesList[pos].ID!!
                        // Changing the filter restarts browsing from page 1 with the new
                        // `requestType`.
                        reload()
                        filterBottomSheet?.dismiss()
                    }
                }, requestType
            )
        val padding = resources.getDimension(R.dimen._15sdp).toInt()
        bottomSheetBinding.rvContainer.setPadding(
            padding, 0, padding, padding
        )
        bottomSheetBinding.rvContainer.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(binding.root.context, R.drawable.recycler_divider)
            )
        )
        if (!filterBottomSheet!!.isShowing) {
            filterBottomSheet!!.show()
        }
    }

    fun getList() {
        // The request is built before the counter is advanced, so it carries the page being
        // fetched. In search mode that is the adapter's `pageCount`, otherwise `currentPage`.
        val request = TraveldeskListRequest(
            status,
            34,
            1,
            if (adapter?.isSearch == true) {
                adapter?.pageCount
            } else {
                currentPage
            },
            20,
            "my_request",
            searchQuery,
            requestType
        )
        // When the mode's last page has been reached, no request is sent and the trailing loading
        // row is removed.
        if (adapter?.isSearch == true) {
            if (adapter == null || adapter?.isLastPage == true) {
                adapter?.removeLoading()
                return
            }
            adapter?.addLoading()
        } else {
            if (isLastPage) {
                isLoading = false
                adapter?.removeLoading()
                return
            }
            adapter?.addLoading()
        }
        isLoading = true
        if (adapter?.isSearch == true) {
            // `pageCount!!` throws if the adapter has no page count yet.
            adapter?.pageCount = adapter?.pageCount!! + 1
        } else {
            currentPage += 1
        }
        viewModel.getTravelDeskList(request)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_documents_detail, menu)
        val searchItem = menu.findItem(R.id.nav_search)
        val searchView = searchItem.actionView as SearchView
        val icon = searchView.findViewById<View>(R.id.search_button) as ImageView
        val icon2 = searchView.findViewById<View>(R.id.search_close_btn) as ImageView
        icon.setImageResource(R.drawable.ic_search_rounded)
        icon2.setImageResource(R.drawable.close_button)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                return false
            }

            // Only acts in search mode, which is enabled when the search item expands. Results are
            // cleared at once, then the search waits one second after the last keystroke.
            override fun onQueryTextChange(s: String): Boolean {
                searchQuery = s
                if (adapter?.isSearch == true) {
                    adapter?.clear(true)
                    queryTextChangedJob?.cancel()
                    // Wait for typing to settle before searching; short queries only show a hint
                    queryTextChangedJob = lifecycleScope.launch(Dispatchers.Main) {
                        delay(1000L)
                        // Three or more characters trigger a fetch. Shorter input shows the
                        // minimum-length hint instead. For example, "ab" shows the hint and "abc"
                        // fetches.
                        if (CommonUtils.isGreaterThanOrEqual(s.length, 3) == true) {
                            // The text is reset to "not found" while hidden, so a later empty
                            // result from `checkPlaceHolder` shows that message instead of the
                            // length hint.
                            binding.llPlaceholder.text = binding.root.context.getString(R.string.data_not_found)
                            binding.llPlaceholder.visibility = View.GONE
                            getList()
                        } else {
                            binding.llPlaceholder.text = binding.root.context?.getString(R.string.search_min_limit)
                            binding.llPlaceholder.visibility = View.VISIBLE
                        }
                    }

                }
                return false
            }

        })
        // Collapsing the item here triggers `onMenuItemActionCollapse`, which leaves search mode.
        icon2.setOnClickListener {
            CommonUtils.Log(BaseFragment.TAG, "Close")
            searchItem.collapseActionView()
        }
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                adapter?.isSearch = true
                checkPlaceHolder()
                return true
            }

            override fun onMenuItemActionCollapse(p0: MenuItem): Boolean {
                // Clearing the query and `isLoading` lets browsing-mode paging resume after
                // `revert` switches the adapter back.
                searchQuery = null
                isLoading = false
                adapter?.revert()
                checkPlaceHolder()
                return true
            }
        })
        // While the search field has focus, `isLoading` is forced true, which blocks scroll
        // paging. Losing focus leaves the value as it was.
        searchView.setOnQueryTextFocusChangeListener { v: View?, hasFocus: Boolean ->
            isLoading = hasFocus || isLoading
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun openDetails(id: Int) {
        val intent = Intent(binding.root.context, TraveldeskDetailsActivity::class.java)
        intent.putExtra("id", id)
        startActivity(intent)

    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.nav_add) {
            CommonUtils.Log(BaseFragment.TAG, "ADD_DOCUMENT")
            openRaiseTravelDesk()
        }
        // `super` is called for every item, including `home` and `nav_add`.
        return super.onOptionsItemSelected(item)
    }

    private fun openRaiseTravelDesk() {
        startActivity(Intent(binding.root.context, RaiseTravelDeskActivity::class.java))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setListeners() {
        viewModel.error.observe(this) {
            it?.let {
                handleError(it)
            }
        }
        viewModel.isLoading.observe(this) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        // Handles both modes: it clears the loading gate, drops the loading row, sets the mode's
        // last-page flag and appends the docs.
        viewModel.traveldeskListData.observe(this) {
            isLoading = false
            if (adapter?.isSearch == true) {
                if (adapter == null || adapter?.pageCount != PaginationListener.PAGE_START) {
                    adapter?.removeLoading()
                }
                // Search-mode last page: zero pages, or `pages` equals the page just fetched
                // (`pageCount - 1` after the increment in `getList`).
                adapter?.isLastPage = (it.requests?.pages == 0
                        || (it.requests?.pages != null && it.requests?.pages == adapter?.pageCount?.minus(1)))
            } else {
                // The loading row is removed here unless `currentPage` equals
                // `PaginationListener.PAGE_START`.
                if (currentPage != PaginationListener.PAGE_START) {
                    adapter?.removeLoading()
                }
                // No pages at all, or the page just requested was the last one
                isLastPage = (it.requests?.pages == 0
                        || (it.requests?.pages != null && it.requests?.pages == currentPage - 1))
            }
            // `total!!` throws if the response has no `requests` or no `total`.
            totalPages = it.requests?.total!!
            if (adapter?.isSearch == true) {
                it.requests?.let {
                    it.docs?.let {
                        // The extra `true` is passed only for search results.
                        adapter?.addData(it, true)
                    }
                }
                checkPlaceHolder()
            } else {
                it.requests?.let {
                    it.docs?.let {
                        adapter?.addData(it)
                    }
                }
                checkPlaceHolder()
            }
        }
        binding.clFilters.setOnClickListener(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun checkPlaceHolder() {
        // Relies on the adapter created in `init`; `itemCount!!` throws if it is null.
        if (adapter?.itemCount!! > 0) {
            CommonUtils.toggleView(
                binding.llPlaceholder, false
            )
        } else {
            CommonUtils.toggleView(
                binding.llPlaceholder, true
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun reload() {
        // Only browsing-mode counters are reset here; the adapter's search state is left as it is.
        adapter?.clear(false)
        currentPage = 1
        totalPages = 2
        isLastPage = false
        getList()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // The filter row is wired to this handler in `setListeners`.
        when (v.id) {
            R.id.cl_filters -> {
                showFilter()
            }
        }
    }
}
