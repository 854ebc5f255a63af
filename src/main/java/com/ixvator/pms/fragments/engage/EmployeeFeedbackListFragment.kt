/*
 * Shows a searchable, date-filterable list of feedback items for the index passed in the fragment
 * arguments. Every load goes through getData, which asks EmployeeFeedbackViewModel for feedbacks
 * using three shared fields: index, currentDate and searchText. The toolbar search, the
 * bottom-sheet date filter and refreshPage each update one of these fields and then reload. The
 * view model's feedbackList LiveData refills the adapter, and the placeholder is shown whenever
 * the list ends up empty.
 */
package com.ixvator.pms.fragments.engage

import android.app.Application
import android.graphics.drawable.Drawable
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
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.adapter.RequestTypeAdapter
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RequestTypeTriggerResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.common.ViewUtils.setOnClickListener
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.adapters.engage.EmployeeFeedbackAdapter
import com.ixvator.pms.databinding.FragmentEmployeeFeedbackListBinding
import com.ixvator.pms.pojo.engage.EmployeeFeedbackItems
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.EmployeeFeedbackViewModel


private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [EmployeeFeedbackListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class EmployeeFeedbackListFragment : BaseFragment() {

    /**
     * Set from the arguments in onCreate; stays null if the fragment was created without
     * arguments, and is passed unchanged to every fetch.
     */
    private var index: Int? = null

    /**
     * Id of the chosen date filter. It starts at 0, the same id as the this_month entry, and
     * becomes null when "all" is picked.
     */
    private var currentDate : Int? = 0
    /**
     * The last query that was submitted or survived the debounce. Kept so that date-filter changes
     * and refreshPage reuse it; cleared when the typed text drops below three characters.
     */
    var searchText: String? = null
    /**
     * Backing list handed to EmployeeFeedbackAdapter when it is built in setAdapter.
     */
    private val feedbacks: ArrayList<EmployeeFeedbackItems?> = ArrayList()
    var adapter: EmployeeFeedbackAdapter? = null
    private lateinit var binding: FragmentEmployeeFeedbackListBinding
    private var filterBottomSheet: BottomSheetDialog? = null
    /**
     * Lazy because getString needs the fragment to be attached. Ids run from null (all) through 5,
     * and the chosen id becomes currentDate.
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

    /**
     * The handler and the pending runnable used by debounceSearch to delay and cancel searches.
     */
    private var searchHandler: Handler? = null
    private var searchRunnable: Runnable? = null


    /**
     * Lazy so the view model is created on first use, scoped to this fragment's viewModelStore,
     * with a factory built on the engage Retrofit instance.
     */
    private val viewModel: EmployeeFeedbackViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                PMSRetrofit.getEngageInstance(context) as ApiInterface,
                context?.applicationContext as Application?,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        )[EmployeeFeedbackViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so any arguments bundle yields a
            // non-null index.
            index = it.getInt("param1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        if (!::binding.isInitialized) {
            binding = FragmentEmployeeFeedbackListBinding.inflate(inflater, container, false)
        }
        return this.binding.root
    }

    override fun init() {
        // Tied to viewLifecycleOwner at RESUMED, so the search item is added on resume and removed
        // once the view's lifecycle drops below that state.
        this.requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_search, menu)
                val menuItem = menu.findItem(R.id.nav_search)
                val searchView = menuItem.actionView as SearchView
                val searchButton = searchView.findViewById<ImageView>(R.id.search_button)
                val closeButton = searchView.findViewById<ImageView>(R.id.search_close_btn)
                searchView.findViewById<ImageView>(R.id.search_mag_icon).visibility = View.GONE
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
                searchView.queryHint = "Search here..."
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Submitting searches at once, with no length check and no debounce.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        query?.let { performSearch(it) }
                        return true
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        newText?.let {
                            // For example, typing "abc" schedules a search one second later, while
                            // backspacing to "ab" cancels any pending search, clears searchText
                            // and empties the adapter without refetching.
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

                // Collapses and clears the search box, then reloads with whatever searchText is at
                // that moment.
                closeButton.setOnClickListener(View.OnClickListener { // The action associated with the close button
                    searchView.onActionViewCollapsed() // Collapse the SearchView
                    searchView.setQuery("", false) // Clear the search text
                    getData(index, currentDate, searchText)
                })
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Claims only clicks on the search item; every other menu item is left for other
                // handlers.
                return menuItem.itemId == R.id.nav_search
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        setAdapter()
        getData(index, currentDate, searchText)
    }


    /**
     * The safe call skips evaluating searchRunnable!! while searchHandler is still null, so the
     * first call does not throw. Each later call removes the previous runnable through the old
     * handler before replacing both.
     */
    fun debounceSearch(query: String) {
        searchHandler?.removeCallbacks(searchRunnable!!)
        searchRunnable = Runnable { performSearch(query) }
        searchHandler = Handler(Looper.getMainLooper())
        // Only the last text that stays unchanged for 1000 ms reaches performSearch, so quick
        // typing triggers a single fetch.
        searchHandler?.postDelayed(
            searchRunnable!!,
            1000L
        )
    }

    /**
     * Stores the query before fetching, so the date filter and refreshPage carry it forward.
     */
    fun performSearch(query: String) {
        println("Searching for: $query")
        this.searchText = query
        getData(index, currentDate, query)
    }

    private fun setAdapter() {
        adapter = EmployeeFeedbackAdapter(
            binding.root.context,
            feedbacks,
            object : OnItemClick {
                // Item taps are ignored.
                override fun onClick(view: View?, position: Int, item: Any?) {
                }
            }
        )
        binding.rvTrips.adapter = adapter
    }

    override fun setListener() {
        // Routes taps on the date field to onClick, which opens the filter sheet.
        binding.spRequestDate.setOnClickListener(this, 1000)

        // Each emission replaces the adapter's contents; a null list simply leaves it empty, and
        // the placeholder is updated afterwards.
        viewModel.feedbackList.observe(this) {
            adapter?.clear()
            it?.let {
                adapter?.addData(it)
            }
            checkPlaceHolder()
        }

        viewModel.isLoading.observe(this) {
            // Progress is only toggled while the fragment is visible, so hidden instances leave it
            // alone.
            if (this.isVisible) {
                if (it)
                    showProgress()
                else
                    hideProgress()
            }
        }

        viewModel.error.observe(this) {
            it?.let { handleError(it) }
        }
    }

    private fun checkPlaceHolder() {
        // The placeholder is shown when the adapter is null or has zero items.
        if (adapter?.let { CommonUtils.isGreaterThan(it.itemCount, 0) } == true) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {

            binding.spRequestDate.id -> {
                showFilter()
            }

        }
    }

    private fun showFilter() {
        // Stops a second sheet from stacking on top of one that is already open.
        if (filterBottomSheet?.isShowing == true) return
        CommonUtils.hideKeyBoard(context)
        filterBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        val filterBinding = DataBindingUtil.inflate<CommonBottomsheetWithoutBackBinding>(
            LayoutInflater.from(context), R.layout.common_bottomsheet_without_back,
            null, false
        )
        filterBottomSheet?.setContentView(filterBinding.root)
        val bottomSheetInternal =
            filterBottomSheet?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            CommonUtils.setupFullHeight(bottomSheetInternal)
            // Peek height and max height are both set to 300sdp, which fixes the sheet at that
            // height.
            val peekHeight: Int =
                resources.getDimension(R.dimen._300sdp).toInt()
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.peekHeight = peekHeight
            BottomSheetBehavior.from(bottomSheetInternal).maxHeight = peekHeight
        }
        filterBinding.rvContainer.adapter =
            RequestTypeAdapter(
                binding.root.context, dateFilterList,
                object : OnItemClick {
                    // For example, tapping "last quarter" sets the label, stores id 3 in
                    // currentDate, closes the sheet and reloads with the current searchText.
                    override fun onClick(view: View?, position: Int, item: Any?) {
                        binding.spRequestDate.setText(dateFilterList.get(position).tRIGGERNAME)
                        currentDate = dateFilterList.get(position).iD
                        filterBottomSheet?.dismiss()
                        getData(index, currentDate, searchText)
                    }

                }, currentDate
            )
        val padding = resources.getDimension(R.dimen._15sdp).toInt()
        filterBinding.rvContainer.setPadding(padding, 0, padding, padding)
        val dividerHorizontal: Drawable? =
            AppCompatResources.getDrawable(binding.root.context, R.drawable.recycler_divider)
        filterBinding.rvContainer.addItemDecoration(DividerItemDecorator(dividerHorizontal))
        // Shows the new dialog only if it is not already showing.
        if (filterBottomSheet?.isShowing == false) filterBottomSheet?.show()
    }

    /**
     * Every call in this class passes all three arguments explicitly, so the current fields, not
     * the defaults, decide each request.
     */
    private fun getData(index: Int? = 0, currentDate: Int? = 0, search: String? = null) {
        viewModel.getFeedbacks(index, currentDate, search)
    }

    /**
     * Public reload that keeps the current index, date filter and search text.
     */
    fun refreshPage() {
        getData(index, currentDate, searchText)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment EmployeeFeedbackListFragment.
         */
        @JvmStatic
        fun newInstance(param1: Int) =
            EmployeeFeedbackListFragment().apply {
                // Stored under the same "param1" key that onCreate reads back into index.
                arguments = Bundle().apply {
                    putInt("param1", param1)
                }
            }
    }
}
