/*
 * Shows a list of appreciations fetched through AppreciationsViewModel and lets the user narrow it
 * by a text search from the toolbar, a date range chosen in a bottom sheet, and a badge picked
 * from a horizontal list. The fragment holds the current filter values (index, currentDate,
 * searchText, currentBadgeId), and every filter change funnels into getData with all four of them.
 * Results come back on the ViewModel's LiveData, whose observers refill the two adapters' backing
 * lists and toggle the empty-state placeholder. setAdapter must run before data arrives, because
 * the observers write through adapter and badgeAdapter and skip the update while those are null.
 */
package com.ixvator.pms.fragments.engage

import android.app.Application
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
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.adapter.RequestTypeAdapter
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RequestTypeTriggerResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.adapters.engage.AppreciationsAdapter
import com.ixvator.pms.adapters.engage.BadgesItemCountAdapter
import com.ixvator.pms.databinding.FragmentAppriciationsListBinding
import com.ixvator.pms.pojo.engage.AppreciationsItem
import com.ixvator.pms.pojo.engage.BadgesItem
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.AppreciationsViewModel

/**
 * Loading progress and errors from the ViewModel are routed to showProgress, hideProgress and
 * handleError inherited from BaseFragment.
 */
class AppriciationsListFragment : BaseFragment() {

    private lateinit var binding: FragmentAppriciationsListBinding
    private var adapter: AppreciationsAdapter? = null
    private var badgeAdapter: BadgesItemCountAdapter? = null
    /**
     * Read from the "param1" argument in onCreate and passed unchanged as the first argument of
     * every load; it stays null when no arguments were set.
     */
    private var index: Int? = null
    private var filterBottomSheet: BottomSheetDialog? = null
    /**
     * Starts at 0, which is the id of the "this month" entry in dateFilterList, so the first load
     * is already date-filtered; it becomes null when the "All" entry is picked.
     */
    private var currentDate: Int? = 0
    private var currentBadgeId: Int? = null
    /**
     * Together with searchRunnable this holds the single pending debounced search, so a newer
     * query can cancel the older one before it fires.
     */
    private var searchHandler: Handler? = null
    private var searchRunnable: Runnable? = null
    /**
     * Holds the last query actually sent to the server; it is reset to null when the query drops
     * below three characters or the search is closed.
     */
    private var searchText: String? = null

    /**
     * Scoped to this fragment's own viewModelStore, so the ViewModel lives as long as the fragment
     * rather than the activity.
     */
    private val viewModel: AppreciationsViewModel by lazy {
        ViewModelProvider(
            viewModelStore, ViewModelFactory(
                PMSRetrofit.getEngageInstance(context),
                context?.applicationContext as Application?,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        )[AppreciationsViewModel::class.java]
    }

    /**
     * These lists are handed to the adapters as their backing data, so the observers in
     * setListener mutate them in place.
     */
    private val badges = mutableListOf<BadgesItem>()
    private val appreciations = mutableListOf<AppreciationsItem>()

    /**
     * Each entry pairs a filter id with its label; the id becomes currentDate, and the "All" entry
     * uses null so no date range is sent.
     */
    private val dateFilterList: List<RequestTypeTriggerResponse> by lazy {
        mutableListOf(
            RequestTypeTriggerResponse(null, getString(R.string.all)),
            RequestTypeTriggerResponse(0, getString(R.string.this_month)),
            RequestTypeTriggerResponse(1, getString(R.string.last_month)),
            RequestTypeTriggerResponse(2, getString(R.string.this_quarter)),
            RequestTypeTriggerResponse(3, getString(R.string.last_quarter)),
            RequestTypeTriggerResponse(4, getString(R.string.this_year)),
            RequestTypeTriggerResponse(5, getString(R.string.last_year))
        )
    }


    companion object {
        @JvmStatic
        fun newInstance(param1: Int) = AppriciationsListFragment().apply {
            arguments = Bundle().apply {
                putInt("param1", param1)
            }
        }
    }

    /**
     * A missing arguments bundle leaves index null rather than 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            index = it.getInt("param1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only once, so when the view is recreated the same view tree and
        // its loaded list are returned instead of a fresh empty layout.
        if (!this::binding.isInitialized) {
            binding = FragmentAppriciationsListBinding.inflate(layoutInflater, container, false)
        }
        return binding.root
    }

    override fun init() {
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_search, menu)
                val menuItem = menu.findItem(R.id.nav_search)
                val searchView = menuItem.actionView as SearchView
                val searchViewIcon =
                    searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_button)
                val searchCloseIcon =
                    searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
                val searchIcon =
                    searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)

                searchIcon.visibility = View.GONE
                searchViewIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.ic_search_rounded
                    )
                )
                searchCloseIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.close_button
                    )
                )
                searchView.queryHint = "Search here..."
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        query?.let {
                            performSearch(it)
                        }
                        return true
                    }

                    // Queries of three or more characters are debounced; shorter ones cancel any
                    // pending search, forget searchText and empty the list without fetching again.
                    override fun onQueryTextChange(newText: String?): Boolean {
                        newText?.let {
                            if (it.length >= 3) {
                                debounceSearch(it)
                            } else {
                                searchRunnable?.let { r -> searchHandler?.removeCallbacks(r) }
                                searchText = null
                                adapter?.clear()
                            }
                        }
                        return true
                    }
                })
                // setQuery("") triggers onQueryTextChange with an empty string, which cancels the
                // pending search and clears the list; getData then reloads with no search text but
                // keeps the date and badge filters.
                searchCloseIcon.setOnClickListener {
                    searchView.onActionViewCollapsed()
                    searchText = null
                    searchView.setQuery("", false)
                    getData(
                        index = index,
                        currentDate = currentDate,
                        search = searchText,
                        badgeId = currentBadgeId
                    )
                }
            }

            // Returns true only for the search item, so other menu items fall through to other
            // providers.
            override fun onMenuItemSelected(menuItem: MenuItem) = menuItem.itemId == R.id.nav_search
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        setAdapter()
        getData(
            index = index, currentDate = currentDate, search = searchText, badgeId = currentBadgeId
        )
    }

    /**
     * Each keystroke replaces the pending search: typing "tea" then "team" within a second cancels
     * the "tea" runnable, so only "team" is searched one second after the last change.
     */
    private fun debounceSearch(query: String) {
        // When searchHandler is still null this safe call is skipped entirely, so the non-null
        // assertion on searchRunnable is not evaluated on the first search.
        searchHandler?.removeCallbacks(searchRunnable!!)

        searchRunnable = Runnable {
            performSearch(query)
        }

        searchHandler = Handler(Looper.getMainLooper())
        searchHandler?.postDelayed(searchRunnable!!, 1000L)
    }

    /**
     * Used both for an explicit submit, which runs at once with no minimum length, and for the
     * delayed debounce callback.
     */
    private fun performSearch(query: String) {
        println("Searching for: $query")

        // Perform search logic here (e.g., call API)
        searchText = query
        getData(
            index = index,
            currentDate = currentDate,
            search = searchText,
            badgeId = currentBadgeId
        )
    }

    private fun setAdapter() {
        adapter =
            AppreciationsAdapter(binding.root.context, appreciations, object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {

                }
            })
        binding.rvTrips.adapter = adapter

        badgeAdapter = BadgesItemCountAdapter(
            binding.root.context,
            badges,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    // pos indexes the same badges list the adapter displays, so the tapped badge's
                    // ID becomes the active filter for this and every later load.
                    currentBadgeId = badges[pos].ID
                    getData(
                        index = index,
                        currentDate = currentDate,
                        search = searchText,
                        badgeId = currentBadgeId
                    )
                }
            })
        binding.rvBadges.adapter = badgeAdapter
        binding.rvBadges.addItemDecoration(
            SpacesItemDecoration(
                10, 20, 10, 0, SpacesItemDecoration.Companion.OrientationType.LEFT
            )
        )
    }

    /**
     * Returns early while a sheet is already showing, so repeated taps cannot stack dialogs;
     * otherwise a new dialog and adapter are built on every call.
     */
    private fun showFilter() {
        if (filterBottomSheet?.isShowing == true) {
            return
        }
        CommonUtils.hideKeyBoard(context)
        filterBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        val binding2 = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(requireContext()), R.layout.common_bottomsheet_without_back, null, false
        ) as CommonBottomsheetWithoutBackBinding
        filterBottomSheet!!.setContentView(binding2.root)
        val bottomSheet =
            filterBottomSheet!!.findViewById(com.google.android.material.R.id.design_bottom_sheet) as View?

        if (bottomSheet != null) {
            CommonUtils.setupFullHeight(bottomSheet)
            val h = resources.getDimension(R.dimen._300sdp).toInt()

            val behaviour = BottomSheetBehavior.from(bottomSheet)
            // Peek and maximum height are both set to the same dimension, so the sheet opens at
            // its full allowed height and cannot be dragged taller.
            behaviour.peekHeight = h
            BottomSheetBehavior.from(bottomSheet).maxHeight = h
        }

        binding2.rvContainer.adapter =
            RequestTypeAdapter(binding.root.context, dateFilterList, object : OnItemClick {
                // Picking for example "Last quarter" shows that label in spRequestDate, sets
                // currentDate to 3, closes the sheet and reloads with the other three filters
                // unchanged.
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    binding.spRequestDate.setText(dateFilterList[pos].tRIGGERNAME)
                    currentDate = dateFilterList[pos].iD
                    if (null != filterBottomSheet) {
                        filterBottomSheet!!.dismiss()
                    }
                    getData(
                        index = index,
                        currentDate = currentDate,
                        search = searchText,
                        badgeId = currentBadgeId
                    )
                }
            }, currentDate)
        val padding = resources.getDimension(R.dimen._15sdp).toInt()
        binding2.rvContainer.setPadding(padding, 0, padding, padding)
        binding2.rvContainer.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    binding.root.context, R.drawable.recycler_divider
                )
            )
        )

        // The check guards against calling show on a dialog that is already visible.
        if (!filterBottomSheet!!.isShowing) {
            filterBottomSheet?.show()
        }
    }

    /**
     * Observers use the fragment as lifecycle owner, not viewLifecycleOwner, so they stay
     * registered for the fragment's whole lifecycle.
     */
    override fun setListener() {
        ViewUtils.setOnClickListener(binding.spRequestDate, this, 1000L)

        // Each emission replaces the list rather than appending, so every search or filter change
        // shows only the latest result set.
        viewModel.appreciationsList.observe(this) { list ->
            adapter?.clear()
            list?.let {
                adapter?.addData(it)
            }
            checkPlaceHolder()
        }

        // On the first non-null list the badges are inserted with a range notification; later
        // emissions clear and refill the list and redraw it entirely, and a null list then leaves
        // it empty.
        viewModel.badgeList.observe(this) { list ->
            if (badges.isEmpty()) {
                list?.let {
                    badges.addAll(it)
                    badgeAdapter?.notifyItemRangeInserted(0, badges.size)
                }
            } else {
                badges.clear()
                list?.let {
                    badges.addAll(it)
                }
                badgeAdapter?.notifyDataSetChanged()
            }
        }

        // Observe loading and error states
        viewModel.isLoading.observe(this) { loading ->
            if (isVisible) {
                if (loading) showProgress() else hideProgress()
            }
        }

        viewModel.error.observe(this) { error ->
            error?.let { handleError(it) }
        }
    }

    /**
     * The placeholder is shown when the adapter is null or holds no items.
     */
    private fun checkPlaceHolder() {
        if (adapter?.itemCount?.isGreaterThan(0) == true) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Only spRequestDate is handled here; other clicks go to the BaseFragment
            // implementation called above.
            binding.spRequestDate.id -> {
                showFilter()
            }
        }
    }

    /**
     * Every caller in this class passes all four arguments by name, so the defaults are not used
     * here.
     */
    private fun getData(
        index: Int? = 0, currentDate: Int? = 0, search: String? = null, badgeId: Int? = null
    ) {
        viewModel.getAppreciations(index, currentDate, search, badgeId)
    }

    /**
     * Public entry point for reloading with whatever filters are currently set, without changing
     * any of them.
     */
    fun refreshPage() {
        getData(
            index = index, currentDate = currentDate, search = searchText, badgeId = currentBadgeId
        )
    }
}
