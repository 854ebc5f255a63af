/*
 * Shows a paged list of the signed-in user's self reviews that can be searched and filtered, and
 * opens a details screen when a row is tapped. init prepares the RecyclerView and its pagination
 * scroll listener and creates the adapter that the later callbacks rely on. setListener then wires
 * the search menu, the view model observers and the shared filter. Every request goes through
 * getSelfReview, which passes ids from shared preferences to ReviewSelfViewModel. Responses return
 * through the data observer, which appends rows and advances the paging state; search and filter
 * changes clear the list and restart from page 0.
 */
package com.ixvator.pms.fragments.reviews

import android.app.Application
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
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.utils.components.Debouncer
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.activities.review.ReviewDetailsActivity
import com.ixvator.pms.adapters.review.ReviewListAdapter
import com.ixvator.pms.databinding.FragmentSelfReviewBinding
import com.ixvator.pms.pojo.review.ReviewSelfBaseResponse
import com.ixvator.pms.pojo.review.ReviewSelfResultItem
import com.ixvator.pms.pojo.review.SelectedFilterRequest
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.review.ReviewFilterSharedViewModel
import com.ixvator.pms.viewmodels.review.ReviewSelfViewModel
import kotlinx.coroutines.Job

class SelfReviewFragment : BaseFragment() {

    private lateinit var binding: FragmentSelfReviewBinding
    /**
     * Built lazily on first access and scoped to this fragment's own ViewModelStore, so the
     * fragment must already be attached when it is first read.
     */
    private val viewModel: ReviewSelfViewModel by lazy {
        val factory = ViewModelFactory(
            PMSRetrofit.getInstance(context) as ApiInterface, context?.applicationContext as Application?,
            com.ixvator.pms.interfaces.ApiInterface::class.java
        )
        ViewModelProvider(viewModelStore, factory)[ReviewSelfViewModel::class.java]
    }
    /**
     * Scoped to the host activity, so a filter chosen on another screen of the same activity is
     * delivered here.
     */
    private val sharedViewModel: ReviewFilterSharedViewModel by activityViewModels()
    lateinit var adapter: ReviewListAdapter
    /**
     * Next page to request; it starts at 0 and rises by one for each response the data observer
     * receives.
     */
    var currentPage = 0
    var isLastPage = false
    /**
     * Set only for loads started by scrolling; it decides whether the adapter shows a loading row.
     */
    var isLoading = false
    var searchQuery: String? = null
    /**
     * Also the fallback when an applied filter carries no status.
     */
    var status = 1
    var cycleId: Int? = null
    var yearId: Int? = null
    var str_id: MutableList<Int>? = null

    private var queryTextChangedJob: Job? = null
    /**
     * Search requests wait until the text has been still for 1000 ms.
     */
    var debouncer = Debouncer(1000L)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelfReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears paging state so that each call starts again from page 0.
     */
    override fun init() {
        currentPage = 0
        isLastPage = false
        isLoading = false
        // Without a network the list is hidden and the placeholder shows the no-network message
        // instead.
        if (CommonUtils.isNetworkConnected(binding.root.context)) {
            binding.llPlaceholder.text =
                String.format(getString(R.string.data_not_found_dynamic), "Review")
            val linearLayoutManager = LinearLayoutManager(context)
            binding.rvData.layoutManager = linearLayoutManager
            setRecyclerAdapter()
            // The listener checks isLastPage and isLoading before it calls loadMoreItems, and
            // loadMoreItems raises isLoading so that a second page request is not started while
            // one is running.
            binding.rvData.addOnScrollListener(object :
                PaginationListener(linearLayoutManager) {
                override fun loadMoreItems() {
                    isLoading = true
                    getSelfReview(currentPage, searchQuery, status, cycleId, yearId, str_id)
                }

                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun isLoading(): Boolean {
                    return isLoading
                }
            })
            // The first page uses only the search text and status; cycle, year and structure
            // filters are applied later through applyFilter. A filter already held is redelivered
            // to its observer, which loads page 0 then.
            if (sharedViewModel.filterValue.value == null) getSelfReview(currentPage, searchQuery,status)
        } else {
            binding.rvData.visibility = View.GONE
            binding.llPlaceholder.visibility = View.VISIBLE
            binding.llPlaceholder.text = getString(R.string.no_network)
        }

    }

    override fun setListener() {
        // Define MenuProvider inside the Fragment
        val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.pms_search_menu, menu)

                val filterItem = menu.findItem(R.id.nav_search)
                val searchView = filterItem.actionView as androidx.appcompat.widget.SearchView

                val searchBtn = searchView.findViewById<ImageView>(R.id.search_button)
                val clearBtn = searchView.findViewById<ImageView>(R.id.search_close_btn)
                searchBtn.setImageResource(R.drawable.ic_search_rounded)
                clearBtn.setImageResource(R.drawable.close_button)
                searchView.setOnQueryTextListener(object :
                    androidx.appcompat.widget.SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(query: String): Boolean {
                        // Each keystroke restarts the 1000 ms wait, so only the text present when
                        // typing pauses starts a reload from page 0 with the current filters.
                        debouncer.debounce {
                            searchQuery = query
                            adapter.clear()
                            currentPage = 0
                            isLastPage = false
                            getSelfReview(currentPage, searchQuery,status,cycleId,yearId,str_id)
                        }
                        return false
                    }

                    // A submitted query needs no separate handling, because the change callback
                    // has already started the search.
                    override fun onQueryTextSubmit(query: String): Boolean = false
                })
            }

            // No menu items are handled here; returning false leaves them to other handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    else -> false
                }
            }

        }

        // Attach MenuProvider
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // isLoading1 is the view model's request state, while the isLoading field marks a
        // scroll-driven load. The loading row is added or removed only for scroll-driven loads,
        // and the field is cleared 1000 ms after loading ends, so the scroll listener cannot
        // request another page at once.
        viewModel.isLoading.observe(this) { isLoading1: Boolean ->
            if (isLoading1) {
                showProgress()
            } else {
                hideProgress()
            }
            if (isLoading) {
                if (isLoading1) adapter.addLoading() else adapter.removeLoading()
            }
            if (!isLoading1) {
                Handler(Looper.getMainLooper()).postDelayed({ isLoading = false }, 1000)
            }
        }
        // Dialog-style progress is shown and hidden the same way, and the scroll flag is likewise
        // cleared after a 1000 ms delay.
        viewModel.isLoadingDialog.observe(this) { isLoading1: Boolean ->
            if (isLoading1) {
                showDialogProgress()
            } else {
                hideDialogProgress()
            }
            if (!isLoading1) {
                Handler(Looper.getMainLooper()).postDelayed({ isLoading = false }, 1000)
            }
        }
        viewModel.error.observe(this) { e: Throwable? -> if (e != null) handleError(e) }
        // Each response appends its rows and advances currentPage. For example, with a total of 25
        // and pages of 10, 10 and 5 rows, the item count goes to 10, then 20, then 25, and
        // isLastPage is set after the third page. The placeholder is checked even when the
        // response is null.
        viewModel.data.observe(this) { response: ReviewSelfBaseResponse? ->
            response?.let {
                adapter.addItems(response.result)
                currentPage++
                if (CommonUtils.isGreaterThanOrEqual(adapter.itemCount, response.total) == true) isLastPage = true
            }
            checkPlaceHolder()
        }

        // LiveData hands the latest filter to a new observer, which is why init skips its own
        // first load when a filter is already held.
        sharedViewModel.filterValue.observe(viewLifecycleOwner) { filter ->
            applyFilter(filter)
        }
    }

    /**
     * Replaces the filters, keeps the current search text, clears the list and reloads from page
     * 0; a null status falls back to 1.
     */
    private fun applyFilter(filter: SelectedFilterRequest) {
        status = filter.status ?: 1
        cycleId = filter.cycleId
        yearId = filter.yearId
        str_id = filter.structure?.toMutableList()
        adapter.clear()
        currentPage = 0
        isLastPage = false
        getSelfReview(page = 0, search = searchQuery, status = status, cycle_id = cycleId, year = yearId, structure_id = str_id)
    }

    /**
     * Api
     * Get the self review list for the given page, search text and filters
     */
    fun getSelfReview(
        page: Int,
        search: String?,
        status: Int,
        cycle_id: Int? = null,
        year: Int? = null,
        structure_id: MutableList<Int>? = null
    ) {


        // The ids are read from shared preferences on every call. When org_id is -1, no request is
        // made and the paging state is left unchanged.
        val orgId =
            MySharedPrefrences.getIntegerKey(binding.root.context, "org_id")
        val employeeId = MySharedPrefrences.getIntegerKey(binding.root.context, "user_id")
        val userEmployeeId =
            MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")
        if (orgId == -1)
            return
        viewModel.getReviewList(
            orgId,
            page,
            search,
            employeeId,
            userEmployeeId,
            status,
            cycle_id,
            year,
            structure_id
        )
    }

    /**
     * Set Up Recycler Adapter
     */
    private fun setRecyclerAdapter() {
        // Tapping a row casts its object to ReviewSelfResultItem and passes it to
        // ReviewDetailsActivity under the extra key "data".
        val onItemClickCallback = object : OnItemClick {
            override fun onClick(v: View?, pos: Int, obj: Any?) {
                startActivity(
                    Intent(
                        binding.root.context,
                        ReviewDetailsActivity::class.java
                    ).apply {
                        putExtra("data", obj as ReviewSelfResultItem)
                    }
                )
            }
        }

        // The adapter starts empty and is filled only through addItems in the data observer.
        adapter = ReviewListAdapter(
            binding.root.context,
            ArrayList(),
            onItemClickCallback
        )
        binding.rvData.adapter = adapter
        // Existing decorations are removed first so that repeated setup does not stack several
        // dividers.
        if (binding.rvData.itemDecorationCount > 0) {
            CommonUtils.removeItemDecorations(binding.rvData)
        }
        binding.rvData.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(binding.root.context, R.drawable.recycler_divider)
            )
        )
    }

    /**
     * Show the placeholder only when the list is empty
     */
    private fun checkPlaceHolder() {
        // The placeholder is shown only when the adapter holds no items.
        if (CommonUtils.isGreaterThan(adapter.itemCount, 0) == true) {
            CommonUtils.toggleView(binding.llPlaceholder, false)
        } else {
            CommonUtils.toggleView(binding.llPlaceholder, true)
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; its state comes from preferences and the shared
         * filter.
         */
        @JvmStatic
        fun newInstance() = SelfReviewFragment()
    }
}
