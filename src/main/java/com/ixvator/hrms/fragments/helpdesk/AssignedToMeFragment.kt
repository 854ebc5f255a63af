/*
 * Shows a paged list of helpdesk tickets with a status spinner, a category spinner and a search
 * box in the options menu, all loaded through HelpdeskViewModel. A spinner selection calls reload,
 * which resets paging and calls getTickets. A scroll to the bottom calls getTickets for the next
 * page. The observers in setListener clear isLoading, decide whether the last page was reached,
 * append the docs and update the placeholder. Paging keeps two counters: the fragment's
 * currentPage and isLastPage for the normal list, and the adapter's pageCount and isLastPage while
 * ticketsAdapter.isSearch is true.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.more.AssignedToMeRequest
import com.ixvator.base.pojo.more.CategoryListItem
import com.ixvator.base.pojo.more.DocsItem
import com.ixvator.base.pojo.more.HelpdeskStatusTypeRequest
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
import com.ixvator.hrms.databinding.FragmentAssignedToMeBinding
import com.ixvator.hrms.viewmodels.HelpdeskViewModel
import com.ixvator.trip.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AssignedToMeFragment : BaseFragment() {


    lateinit var binding: FragmentAssignedToMeBinding
    private var categoryArrayAdapter: CategoryArrayAdapter? = null
    /**
     * Used only outside search mode. It is set from each response and cleared by reload.
     */
    internal var isLastPage = false
    /**
     * Shared busy flag. The pagination listener skips loading more while it is true. getTickets
     * sets it, and each response or error clears it.
     */
    internal var isLoading = false
    private var observer: RecyclerView.AdapterDataObserver? = null
    private var queryTextChangedJob: Job? = null
    internal var searchQuery: String? = null
    internal lateinit var ticketsAdapter: TicketsAdapter
    /**
     * Takes the int stored under ARG_SECTION_NUMBER; it stays 0 when the fragment has no
     * arguments.
     */
    private var index: Int? = 0

    /**
     * The list handed to TicketsAdapter as its rows.
     */
    private val data = java.util.ArrayList<DocsItem>()
    /**
     * Lazy because getString needs an attached fragment. Position 0 is always this all-category
     * entry, and server categories are appended after it, so spinner positions index this list
     * directly.
     */
    private val categorydata by lazy { mutableListOf(CategoryListItem(0, 1, getString(R.string.all_category))) }
    internal val statusesList: MutableList<HelpdeskStatusTypeRequest> = ArrayList()
    internal var categoryStatus: Int? = 0
    /**
     * Holds the iD of the chosen status. It starts at 0, the id paired with the all-requests entry
     * in getStatusList.
     */
    internal var requestStatus: Any? = 0
    /**
     * This is the next page to request, not the last page received. getTickets increments it
     * before the response arrives, and the error observer takes it back.
     */
    private var currentPage = 1
    private var totalPages = 2

    companion object {
        val ARG_SECTION_NUMBER = "page"
        fun newInstance(value: Int): AssignedToMeFragment {
            val fragment = AssignedToMeFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_SECTION_NUMBER, value)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to this fragment's own viewModelStore, so it lives as long as the fragment and not
     * its view.
     */
    private val viewModel: HelpdeskViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context), activity?.application)
        ).get(HelpdeskViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            index = it.getInt(ARG_SECTION_NUMBER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        // When the view is created again, the same binding root is returned, so the list and
        // spinners keep their state. setHasOptionsMenu still runs first, so the menu comes back
        // too.
        if (::binding.isInitialized) return binding.root
        binding = FragmentAssignedToMeBinding.inflate(inflater, container, false)
        return binding.root

    }


    /**
     * setAdapter must run before getStatusList, because the status listener calls reload, and
     * reload uses ticketsAdapter.
     */
    override fun init() {
        getCategoryList()
        setAdapter()
        getStatusList()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_documents_detail, menu)
        val searchView = menu.findItem(R.id.nav_search).actionView as SearchView
        val searchButton = searchView.findViewById<ImageView>(R.id.search_button)
        val closeButton = searchView.findViewById<ImageView>(R.id.search_close_btn)
        val magIcon = searchView.findViewById<ImageView>(R.id.search_mag_icon)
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

            override fun onQueryTextChange(query: String): Boolean {
                // Only acts in search mode. Each keystroke empties the search rows and restarts a
                // one-second timer. Typing "ab" and pausing shows the minimum-length message,
                // while "abc" sends a request.
                searchQuery = query
                if (ticketsAdapter.isSearch) {
                    ticketsAdapter.clear(true)
                    queryTextChangedJob?.cancel()
                    // Debounce: search only after typing pauses for a second
                    queryTextChangedJob = lifecycleScope.launch(Dispatchers.Main) {
                        delay(1000)
                        // The helper's result is compared with true, so a null result falls into
                        // the else branch.
                        if (CommonUtils.isGreaterThanOrEqual(query.length, 3) == true) {
                            binding.llPlaceholder.text = mContext?.getString(R.string.no_member_found)
                            binding.llPlaceholder.visibility = View.GONE
                            getTickets(requestStatus, query, categoryStatus)
                        } else {
                            binding.llPlaceholder.text = mContext?.getString(R.string.search_min_limit)
                            binding.llPlaceholder.visibility = View.VISIBLE
                        }
                    }
                }
                return false
            }
        })
        closeButton.setOnClickListener { view ->
            CommonUtils.Log(TAG, "Close")
            menu.findItem(R.id.nav_search).collapseActionView()
        }
        menu.findItem(R.id.nav_search).setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // From here on, getTickets and the observers use the adapter's own page counter
                // and last-page flag.
                ticketsAdapter.isSearch = true
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Clearing the query keeps later normal-list fetches unfiltered. Resetting
                // isLoading lets the scroll listener page the normal list again.
                searchQuery = null
                queryTextChangedJob?.cancel()
                isLoading = false
                ticketsAdapter.revert()
                return true
            }
        })
        // While the search field has focus, isLoading is forced true, and it stays true once set.
        // This stops the scroll listener from paging the normal list during a search. Only a
        // response, an error, an early return on the last page or collapsing the search clears it.
        searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            isLoading = hasFocus || isLoading
        }

        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * Bases the placeholder only on the adapter's row count. It is called from the data observer
     * and after each batch is appended.
     */
    private fun checkPlaceHolder() {
        if (ticketsAdapter.itemCount > 0) {
            CommonUtils.toggleView(binding.llPlaceholder, false)
        } else {
            CommonUtils.toggleView(binding.llPlaceholder, true)
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
    }

    private fun setAdapter() {
        val lytManager = LinearLayoutManager(context)
        lytManager.orientation = RecyclerView.VERTICAL
        binding.rvHelpDesk.layoutManager = lytManager
        ticketsAdapter = TicketsAdapter(binding.root.context, data, object : OnItemClick {
            // Throws if getItem returns null for the clicked position.
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                // The click position is that of the rows shown (in a search, the search results),
                // so the ticket is taken from the adapter rather than from data.
                val modal = ticketsAdapter.getItem(pos)!!
                val i = Intent(binding.root.context, HelpDeskTicketDetailsActivity::class.java)
                i.putExtra("id", modal.pRTICKETID)
                startActivity(i)
            }
        })
        // Only onChanged is overridden, so only whole-set change notifications update the
        // placeholder here. Range inserts rely on the explicit checkPlaceHolder calls.
        ticketsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                checkPlaceHolder();
                super.onChanged()
            }
        })

        // PaginationListener measures the scroll position from this manager, which is the one
        // attached to the list.
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvHelpDesk.layoutManager = layoutManager
        binding.rvHelpDesk.adapter = ticketsAdapter
        binding.rvHelpDesk.setHasFixedSize(true)
        CommonUtils.removeItemDecorations(binding.rvHelpDesk)
        binding.rvHelpDesk.addItemDecoration(
            DividerItemDecorator(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.recycler_divider
                )
            )
        )
        binding.rvHelpDesk.addOnScrollListener(object : PaginationListener(layoutManager) {
            override fun loadMoreItems() {
                // The flag is set before the fetch starts, so further scroll events do not start a
                // second request for the same page.
                this@AssignedToMeFragment.isLoading = true
                getTickets(requestStatus, searchQuery, categoryStatus)
            }

            override fun isLastPage(): Boolean {
                // In search mode the adapter's flag decides, so the normal list's last-page state
                // never blocks paging through search results.
                return if (ticketsAdapter.isSearch) ticketsAdapter.isLastPage else this@AssignedToMeFragment.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@AssignedToMeFragment.isLoading
            }
        })
        categoryArrayAdapter = CategoryArrayAdapter(
            binding.root.context, android.R.layout.simple_dropdown_item_1line, 0, categorydata
        )
        binding.spCategoryType.setAdapter(categoryArrayAdapter)
        binding.spCategoryType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, pos: Int, l: Long) {
                // This works because categoryArrayAdapter is built over the same categorydata
                // list, so spinner positions line up with it.
                categoryStatus = categorydata[pos].cATEGORYID
                reload()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun getCategoryList() {
        viewModel.getCategoryList()
    }

    private fun getStatusList() {
        statusesList.clear()
        // The spinner order differs from the ids. Position 2 ("pending") sends id 4, and position
        // 3 sends id 2, so lookups must go through statusesList[pos], never pos.
        statusesList.add(HelpdeskStatusTypeRequest(0, getString(R.string.all_request_text)))
        statusesList.add(HelpdeskStatusTypeRequest(1, getString(R.string.new_word)))
        statusesList.add(HelpdeskStatusTypeRequest(4, getString(R.string.pending)))
        statusesList.add(HelpdeskStatusTypeRequest(2, getString(R.string.assigned)))
        statusesList.add(HelpdeskStatusTypeRequest(3, getString(R.string.closed)))
        statusesList.add(HelpdeskStatusTypeRequest(5, getString(R.string.awaiting_response)))
        val fromList: MutableList<String> = ArrayList()

        // Collect the status names shown in the spinner
        statusesList.forEach { modal -> fromList.add(modal.tRIGGERNAME!!) }
        val adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_dropdown_item_1line, 0, fromList.toTypedArray()
        )

        binding.spTicketStatus.setAdapter(adapter)
        // The listener is attached a second later, so any selection callback fired before then
        // does not trigger reload.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.spTicketStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, pos: Int, l: Long) {
                    requestStatus = statusesList[pos].iD
                    reload()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
        }, 1000)
    }

    internal fun reload() {
        // Resets only the normal-list paging. The search page counter is left as it is.
        ticketsAdapter.clear(false)
        currentPage = 1
        totalPages = 2
        isLastPage = false
        getTickets(requestStatus, searchQuery, categoryStatus)
    }

    /**
     * The request is built with the counter's value before the increment. For example, currentPage
     * 1 sends page 1 and leaves currentPage at 2.
     */
    internal fun getTickets(requestStatus: Any?, searchQuery: String?, categoryStatus: Int?) {
        val pageCount = if (ticketsAdapter.isSearch) ticketsAdapter.pageCount else currentPage
        val request = AssignedToMeRequest(pageCount, requestStatus, categoryStatus, searchQuery, 0)
        if (ticketsAdapter.isSearch) {
            if (ticketsAdapter.isLastPage) {
                ticketsAdapter.removeLoading()
                return
            } else {
                ticketsAdapter.addLoading()
            }
        } else {
            // Past the last page, nothing is sent. In normal mode isLoading is cleared here, so it
            // does not stay set with no request running.
            if (isLastPage) {
                isLoading = false
                ticketsAdapter.removeLoading()
                return
            } else {
                ticketsAdapter.addLoading()
            }
        }

        isLoading = true
        // The counter moves forward only after a request has been decided on, so the early returns
        // above leave it unchanged.
        if (ticketsAdapter.isSearch) ticketsAdapter.pageCount += 1
        else currentPage += 1
        viewModel.getAssignedToMeTicketsList(request)
    }

    override fun setListener() {
        // Undoes the increment from getTickets, so the next scroll asks for the same page again.
        // The loading row is removed only when the counter is not PaginationListener.PAGE_START.
        viewModel.getError().observe(this, Observer {
            if (it != null) {
                isLoading = false
                if (ticketsAdapter.isSearch) {
                    if (ticketsAdapter.pageCount != PaginationListener.PAGE_START) ticketsAdapter.removeLoading()
                    ticketsAdapter.pageCount -= 1
                } else {
                    if (currentPage != PaginationListener.PAGE_START) ticketsAdapter.removeLoading()
                    currentPage -= 1
                }
                handleError(it)
                checkDataCount(it)
            }
        })
        viewModel.isLoading().observe(this, Observer {
            if (it) showProgress()
            else hideProgress()
        })
        // Each non-null emission appends after the existing entries, so the all-category entry
        // stays at position 0.
        viewModel.categoryData.observe(this, Observer {
            if (it != null) {
                categorydata.addAll(it)
                categoryArrayAdapter?.notifyDataSetChanged()
            }
        })
        viewModel.assignedToMeTicketsData.observe(this, Observer {

            isLoading = false
            if (ticketsAdapter.isSearch) {
                if (ticketsAdapter.pageCount != PaginationListener.PAGE_START) ticketsAdapter.removeLoading()
                // A count of 0 means there are no results. Otherwise the page just fetched is
                // counter minus one. For example, with pages 3, the request for page 3 leaves
                // pageCount at 4, and 3 == 4 - 1 marks the last page.
                ticketsAdapter.isLastPage = it.result?.pages == 0 || it.result?.pages == ticketsAdapter.pageCount - 1
            } else {
                if (currentPage != PaginationListener.PAGE_START) ticketsAdapter.removeLoading()
                isLastPage = it.result?.pages == 0 || it.result?.pages == currentPage - 1
            }

            CommonUtils.Log(TAG, "$it")
            // Keeps the previous value when the response has no page count.
            totalPages = it.result?.pages ?: totalPages
            // With no docs in the response, nothing is appended, but checkDataCount still updates
            // the placeholder below.
            it.result?.docs?.let {
                if (ticketsAdapter.isSearch) {
                    ticketsAdapter.addData(it, true)
                    checkPlaceHolder()
                } else {
                    ticketsAdapter.addData(it)
                    checkPlaceHolder()
                }
            }
            checkDataCount(null)
        })
    }

    /**
     * When the list is empty, t picks the message: null shows data_not_found, and an error shows
     * server_error. Any rows present hide the placeholder whatever t is.
     */
    private fun checkDataCount(t: Throwable?) {
        if (CommonUtils.isGreaterThan(ticketsAdapter.itemCount, 0) == true) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            if (t == null) {
                binding.llPlaceholder.text = getString(R.string.data_not_found)
            } else {
                binding.llPlaceholder.text = getString(R.string.server_error)
            }
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }


}
