/*
 * Shows the user's own helpdesk tickets as a paged list, filtered by request status, category and
 * search text, and opens a ticket's details when a row is tapped. init builds the two filter
 * spinners, the list and a scroll listener, then reload requests the first page through the view
 * model. The observers in setListener receive each page or error and update the adapter, the
 * paging counters and the placeholder. Two paging states run side by side: currentPage and
 * isLastPage for the normal list, and the adapter's own page count and last-page flag while search
 * is active. Every paging step picks one of them by the adapter's isSearch, advances its counter
 * when a request is sent and steps it back on error.
 */
package com.ixvator.hrms.fragments.helpdesk

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.more.DocsItem
import com.ixvator.base.pojo.more.HelpdeskMyTicketsRequest
import com.ixvator.base.pojo.more.HelpdeskStatusTypeRequest
import com.ixvator.base.pojo.more.CategoryListItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.more.HelpDeskTicketDetailsActivity
import com.ixvator.hrms.adapters.helpDesk.CategoryArrayAdapter
import com.ixvator.hrms.adapters.helpDesk.TicketsAdapter
import com.ixvator.hrms.databinding.FragmentMyTicketsBinding
import com.ixvator.hrms.viewmodels.HelpdeskViewModel
import com.ixvator.trip.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyTicketsFragment : BaseFragment(), OnItemClick {

    companion object {
        /**
         * Bundle key under which newInstance stores its int and from which onCreate reads it into
         * index.
         */
        val ARG_SECTION_NUMBER = "page"

        fun newInstance(value: Int): MyTicketsFragment {
            val fragment = MyTicketsFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, value)
            fragment.arguments = args
            return fragment
        }
    }


    private lateinit var binding: FragmentMyTicketsBinding

    private lateinit var myTicketsAdapter: TicketsAdapter
    internal var isLoading = false
    internal var isLastPage = false
    /**
     * Keeps the value 2 only when the fragment was created without arguments, since newInstance
     * always supplies one.
     */
    private var index: Int? = 2

    private val data: MutableList<DocsItem> = ArrayList()
    /**
     * Starts with a single "all categories" entry, and getCategoryList appends the server's
     * categories after it, so spinner position 0 always selects that entry; the list is lazy
     * because getString needs an attached context.
     */
    private val categorydata: MutableList<CategoryListItem> by lazy {
        mutableListOf(CategoryListItem(0, 1, getString(R.string.all_category)))
    }
    private var categoryArrayAdapter: CategoryArrayAdapter? = null
    /**
     * Filled by getStatusList; the status spinner's positions index straight into it.
     */
    internal val statusesList: MutableList<HelpdeskStatusTypeRequest> = ArrayList()



    /**
     * Filter ids sent with every ticket request. Both start at 0, which matches the "all requests"
     * status entry.
     */
    internal var categoryStatus: Int? = 0
    internal var requestStatus: Int? = 0

    /**
     * Number of the next normal-list page to request: reload sets it to 1, getMyTickets increments
     * it after building a request, and the error observer decrements it.
     */
    private var currentPage = 0
    private var totalPages = 1

    /**
     * Sent with every request, including normal-list ones; collapsing the search view resets it to
     * empty.
     */
    internal var searchQuery = ""

    /**
     * Pending debounced search, cancelled on each new keystroke and when the search view
     * collapses.
     */
    private var queryTextChangedJob: Job? = null

    /**
     * Scoped to this fragment's own viewModelStore, so the observers in setListener and the calls
     * in getMyTickets share one instance.
     */
    private val viewModel: HelpdeskViewModel by lazy {
        ViewModelProvider(viewModelStore, ViewModelFactory(MyRetrofit.getRetrofit(context), activity?.application)).get(
            HelpdeskViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu below would not be invoked and the search action
        // would not appear.
        setHasOptionsMenu(true)
        arguments?.let {
            index = it.getInt(ARG_SECTION_NUMBER)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Returning the existing binding when the view is created again keeps the same list and
        // spinner views instead of inflating new ones.
        if (::binding.isInitialized)
            return binding.root

        binding = FragmentMyTicketsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu before inflating the search menu.
        menu.clear()
        inflater.inflate(R.menu.menu_documents_detail, menu)
        val searchView = menu.findItem(R.id.nav_search).actionView as SearchView
        val searchIcon = searchView.findViewById<View>(R.id.search_button) as ImageView
        val searchClose = searchView.findViewById<View>(R.id.search_close_btn) as ImageView
        val searchIconVisible = searchView.findViewById<View>(R.id.search_mag_icon) as ImageView
        searchIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_search_rounded))
        searchClose.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.close_button))
        searchIconVisible.visibility = View.GONE

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(s: String): Boolean {
                // Submitting does nothing extra, because searching is driven entirely by text
                // changes.
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                searchQuery = s
                // Text changes act only while the adapter is in search mode, which the expand
                // listener below turns on; each change clears the current search rows at once.
                if (myTicketsAdapter.isSearch()) {
                    myTicketsAdapter.clear(true)
                    queryTextChangedJob?.cancel()
                    // Debounce: search only after typing pauses and at least 3 characters are entered
                    queryTextChangedJob = lifecycleScope.launch(Dispatchers.Main) {
                        delay(1000)
                        // For example, typing "ab" shows the minimum-length message and sends
                        // nothing, while typing "abc" and then pausing for a second requests the
                        // page given by the adapter's page count.
                        if (CommonUtils.isGreaterThanOrEqual(s.length, 3) == true) {
                            binding.llPlaceholder.text = mContext?.getString(R.string.no_member_found)
                            binding.llPlaceholder.visibility = View.GONE
                            getMyTickets(requestStatus, searchQuery, categoryStatus)
                        } else {
                            binding.llPlaceholder.text = mContext?.getString(R.string.search_min_limit)
                            binding.llPlaceholder.visibility = View.VISIBLE
                        }
                    }
                }
                return false
            }

        })

        searchClose.setOnClickListener {
            CommonUtils.Log(TAG, "Close")
            // Collapsing the item triggers onMenuItemActionCollapse below.
            menu.findItem(R.id.nav_search).collapseActionView()
        }

        menu.findItem(R.id.nav_search).setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                myTicketsAdapter.setSearch(true)

                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {

                // Drops the query and any pending search and clears isLoading, which a focused
                // search field may have left true, so scrolling can load pages again.
                searchQuery = ""
                queryTextChangedJob?.cancel()
                isLoading = false
                myTicketsAdapter.revert()

                return true
            }
        })

        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            isLoading = hasFocus || isLoading
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Shows the placeholder only when the adapter has no rows.
     */
    private fun checkPlaceHolder() {
        if (myTicketsAdapter.itemCount > 0) {
            CommonUtils.toggleView(binding.llPlaceholder, false)
        } else {
            CommonUtils.toggleView(binding.llPlaceholder, true)
        }
    }


    override fun init() {
        // Both of these set up spinners whose listeners call reload, and reload needs
        // myTicketsAdapter, which is assigned only below.
        setAdapter()
        getStatusList()
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvMyTickets.layoutManager = linearLayoutManager
        // The clicked position is that of the rows shown, which in a search are the search
        // results rather than data, so the ticket is taken from the adapter.
        myTicketsAdapter = TicketsAdapter(binding.root.context, data, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                val item = myTicketsAdapter.getItem(pos)!!
                val intent = Intent(binding.root.context, HelpDeskTicketDetailsActivity::class.java)
                intent.putExtra("id", item.PRTICKETID as Serializable)
                startActivity(intent)
            }

        })
        binding.rvMyTickets.adapter = myTicketsAdapter
        binding.rvMyTickets.setHasFixedSize(true)
        // Removing existing decorations first keeps dividers from stacking if init runs again on a
        // reused view.
        CommonUtils.removeItemDecorations(binding.rvMyTickets)
        val dividerRecyclerView = ContextCompat.getDrawable(binding.root.context, R.drawable.recycler_divider)
        binding.rvMyTickets.addItemDecoration(DividerItemDecorator(dividerRecyclerView))
        binding.rvMyTickets.addOnScrollListener(object : PaginationListener(linearLayoutManager) {
            // Search mode reads the adapter's own last-page flag; the normal list reads this
            // fragment's flag.
            override fun isLastPage(): Boolean =
                if (myTicketsAdapter.isSearch()) {
                    this@MyTicketsFragment.myTicketsAdapter.isLastPage()
                } else {
                    this@MyTicketsFragment.isLastPage
                }

            override fun isLoading(): Boolean =
                this@MyTicketsFragment.isLoading

            override fun loadMoreItems() {
                // Set before the request so the listener does not fire again while this page is
                // still loading.
                this@MyTicketsFragment.isLoading = true
                getMyTickets(requestStatus, searchQuery, categoryStatus)
            }

        })
        // Loads the first page with the current filters.
        reload()
    }

    private fun setAdapter() {
        // The category request starts before categoryArrayAdapter is assigned. Its callback calls
        // the adapter through ?., so a response that arrives first still fills categorydata.
        getCategoryList()

        categoryArrayAdapter = CategoryArrayAdapter(
            binding.root.context,
            android.R.layout.simple_dropdown_item_1line,
            0,
            categorydata
        )
        binding.spCategoryType.adapter = categoryArrayAdapter
        // The first selection is taken before the listener is set (init loads the first page): its
        // event may never come, when the category list changes before it is delivered.
        binding.spCategoryType.setSelection(0, false)
        binding.spCategoryType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the "all categories" entry added in categorydata's initializer.
                categoryStatus = categorydata[position].CATEGORYID
                reload()
            }
            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }

    /**
     * With rows present the placeholder is hidden. Otherwise its text depends on t: null gives "no
     * data found" and any throwable gives the server-error text.
     */
    private fun checkDataCount(t: Throwable?) {
        if (CommonUtils.isGreaterThan(myTicketsAdapter.itemCount, 0) == true) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            if (t == null) {
                binding.llPlaceholder.text = getString(R.string.data_not_found)
            } else {
                binding.llPlaceholder.text = (getString(R.string.server_error))
            }
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        // Undoes the counter step getMyTickets made, so the failed page is requested again. For
        // example, a failed request for page 3 left currentPage at 4, and this sets it back to 3.
        // The loading row is removed unless the counter equals PaginationListener.PAGE_START.
        viewModel.error.observe(this, {
            it?.let {
                if (myTicketsAdapter.isSearch()) {
                    if (myTicketsAdapter.getPageCount() != PaginationListener.PAGE_START) {
                        myTicketsAdapter.removeLoading()
                    }
                    myTicketsAdapter.setPageCount(myTicketsAdapter.getPageCount() - 1)
                } else {
                    if (currentPage != PaginationListener.PAGE_START) {
                        myTicketsAdapter.removeLoading()
                    }
                    currentPage--
                }

                isLoading = false
                handleError(it)
                checkDataCount(it)
            }
        })

        // Progress display follows the view model's loading state.
        viewModel.isLoading.observe(this, {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        })

        viewModel.assignedToMeTicketsData.observe(this, {
            // In search mode the page count was already advanced past the page just loaded. With
            // pages = 3 and page 3 requested, the count is 4, so 3 ≤ 4 − 1 and the search is
            // marked as on its last page.
            if (myTicketsAdapter.isSearch()) {
                if (myTicketsAdapter.getPageCount() != 0) {
                    myTicketsAdapter.removeLoading()
                }
                myTicketsAdapter.setLastPage(
                    CommonUtils.isLessThanOrEqual(
                        it.result?.pages,
                        myTicketsAdapter.getPageCount() - 1
                    ) == true
                )
            } else {
                if (currentPage != 0) {
                    myTicketsAdapter.removeLoading()
                }
                // currentPage already points at the next page here, so the page just loaded is
                // currentPage - 1. A missing page count leaves isLastPage false.
                isLastPage =
                    (it.result?.pages?.let { pages ->
                        CommonUtils.isLessThanOrEqual(pages, currentPage - 1) == true
                    } ?: false) || CommonUtils.isLessThanOrEqual(it.result?.pages, currentPage - 1) == true

            }

            // A missing result or page count keeps the previous totalPages.
            totalPages = it?.result?.pages ?: totalPages

            // In search mode the rows are added with the flag true; otherwise they are added to
            // the normal list.
            it.result?.docs?.let { it ->
                if (myTicketsAdapter.isSearch()) {
                    myTicketsAdapter.addData(it, true)
                    checkPlaceHolder()
                } else {
                    myTicketsAdapter.addData(it)
                    checkPlaceHolder()
                }

            }
            myTicketsAdapter.setIsMyTicekts(true)
            // Clearing isLoading lets the next scroll to the end load another page.
            isLoading = false
            checkDataCount(null)

        })

    }

    /**
     * Resets the normal-list paging to page 1 and fetches it. Both spinner listeners call this
     * whenever a filter changes.
     */
    internal fun reload() {
        myTicketsAdapter.clear(false)
        currentPage = 1
        totalPages = 2
        isLastPage = false
        getMyTickets(requestStatus, searchQuery, categoryStatus)
    }

    /**
     * The page number is read before the counter advances, so the request carries the current page
     * and the counter then points to the next one. For example, after reload, currentPage 1 sends
     * page 1 and leaves currentPage at 2. Each request asks for 10 tickets of the "myTickets"
     * kind.
     */
    fun getMyTickets(requestStatus: Int?, searchQuery: String?, categoryStatus: Int?) {
        val pageNo = if (myTicketsAdapter.isSearch()) {
            myTicketsAdapter.getPageCount()
        } else {
            currentPage
        }
        val request = HelpdeskMyTicketsRequest(pageNo, 10, "myTickets", searchQuery, requestStatus, categoryStatus)

        if (myTicketsAdapter.isSearch()) {
            if (myTicketsAdapter.isLastPage()) {
                myTicketsAdapter.removeLoading()
                return
            }
            myTicketsAdapter.addLoading()
        } else {
            // Past the last page no request is sent. In this case the normal list also clears
            // isLoading and hides the progress here, since no observer will run.
            if (isLastPage) {
                isLoading = false
                hideProgress()
                myTicketsAdapter.removeLoading()
                return
            }
            myTicketsAdapter.addLoading()
        }
        // Stays true until the data or error observer clears it, which blocks further
        // scroll-triggered loads in the meantime.
        isLoading = true
        if (myTicketsAdapter.isSearch()) {
            myTicketsAdapter.setPageCount(myTicketsAdapter.getPageCount() + 1)
        } else {
            currentPage++
        }

        viewModel.getMyTicketsList(request)
    }

    /**
     * Left empty; row taps are handled by the listener given to TicketsAdapter in init.
     */
    override fun onClick(view: View?, position: Int, data: Any?) {
    }

    /**
     * Status ids are not in display order: positions 0 to 5 map to ids 0, 1, 4, 2, 3 and 5. For
     * example, choosing position 2 ("pending") sends requestStatus 4.
     */
    private fun getStatusList() {
        statusesList.clear()
        statusesList.add(HelpdeskStatusTypeRequest(0, getString(R.string.all_request_text)))
        statusesList.add(HelpdeskStatusTypeRequest(1, getString(R.string.new_word)))
        statusesList.add(HelpdeskStatusTypeRequest(4, getString(R.string.pending)))
        statusesList.add(HelpdeskStatusTypeRequest(2, getString(R.string.assigned)))
        statusesList.add(HelpdeskStatusTypeRequest(3, getString(R.string.closed)))
        statusesList.add(HelpdeskStatusTypeRequest(5, getString(R.string.awaiting_response)))

        val requestStatus = mutableListOf<String>()
        statusesList.forEach {
            // Every entry added above sets a name from getString, so this non-null assertion
            // holds.
            requestStatus.add(it.TRIGGERNAME!!)
        }
        val arr = requestStatus.toTypedArray()

        // Create an ArrayAdapter from the status names
        val arrayAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_dropdown_item_1line, 0, arr)
        binding.spTicketStatus.adapter = arrayAdapter
        // Listener is attached after a delay so the initial spinner selection does not trigger a reload
        Handler(Looper.getMainLooper()).postDelayed({
            binding.spTicketStatus.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Switches the status filter and restarts paging from page 1.
                    this@MyTicketsFragment.requestStatus = statusesList[position].ID as Int
                    reload()
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }

            }
        }, 1000)

    }

    private fun getCategoryList() {
        // Runs the request on the io scheduler and delivers the result on the main thread, where
        // categorydata and the spinner adapter can be updated. Failures go to handleError, and the
        // subscription joins compositeDisposable.
        MyRetrofit.getRetrofit(context)?.getCategoryList()
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                CommonUtils.Log(TAG, it.toString())

                it?.data?.categoryList?.let {
                    categorydata.addAll(it)
                    categoryArrayAdapter?.notifyDataSetChanged()
                }


            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }
}
