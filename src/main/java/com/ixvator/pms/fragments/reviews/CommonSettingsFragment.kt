/*
 * Shows a paged, searchable list of one of three kinds of settings data. The fragment picks the
 * adapter and the fetch method from the type name in its arguments. init builds the adapter and
 * attaches a ReviewPaginationListener, which reads and sets the internal paging fields and calls
 * the same getXListing methods that reload uses. Each ReviewSettingsViewModel list observer
 * appends rows to the adapter and calls pageLoaded, which advances the page and decides whether
 * the end has been reached. The error and loading observers clear isLoading so that a later scroll
 * can ask again. init must run before reload, because reload goes through the adapter and the
 * binding.
 */
package com.ixvator.pms.fragments.reviews

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvator.base.adapter.BaseRecyclerView
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.adapters.review.KpiListAdapter
import com.ixvator.pms.adapters.review.KraListAdapter
import com.ixvator.pms.adapters.review.StructureListAdapter
import com.ixvator.pms.databinding.FragmentCommonSettingsBinding
import com.ixvator.pms.fragments.reviews.CommonSettingsFragment.Companion.TeamReviewType
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.review.ReviewSettingsViewModel

/**
 * Bundle key shared by newInstance and onCreate. Being private at top level, it is visible only in
 * this file, so the same name in other files is a separate constant.
 */
private const val TYPE  = "type"

/**
 * One tab of the review settings: the organisation's KRA library, its KPI library or its
 * evaluation structures, chosen by the menu layout the tab was made for. The list pages in 20 rows
 * at a time as it is scrolled (ReviewPaginationListener) and can be narrowed by a search text.
 */
class CommonSettingsFragment : BaseFragment() {
    private lateinit var binding: FragmentCommonSettingsBinding
    private var adapter: BaseRecyclerView<*>? = null

    /**
     * Null when the argument matches no enum constant. Then no adapter is made and no request is
     * sent, and only the placeholder is shown.
     */
    internal var reviewType: TeamReviewType? = null
    /**
     * Zero-based page to request next. pageLoaded raises it after each response and reload sets it
     * back to 0.
     */
    internal var currentPage = 0
    /**
     * Set by ReviewPaginationListener before a fetch and read back through its isLoading(). It is
     * cleared on a finished load, an error or an arrived page.
     */
    internal var isLoading = false
    internal var isLastPage = false
    /**
     * Kept so that scroll-driven pages use the same search text as the reload that started the
     * list. Null is sent to the view model as an empty string.
     */
    internal var searchQuery: String? = null

    /**
     * Scoped to this fragment's own viewModelStore, so each instance of the tab gets its own
     * ReviewSettingsViewModel and its own LiveData.
     */
    private val viewModel: ReviewSettingsViewModel by lazy {
        ViewModelProvider(
            viewModelStore, ViewModelFactory(
                PMSRetrofit.getInstance(context) as com.ixvator.base.interfaces.ApiInterface,
                context?.applicationContext as Application?,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        )[ReviewSettingsViewModel::class.java]
    }

    companion object {
        enum class TeamReviewType { EMP_KRAS, EMP_KPIS, EMP_EVAL_STRUCTURE }

        @JvmStatic
        fun newInstance(param1: String?): CommonSettingsFragment {
            return CommonSettingsFragment().apply {
                arguments = Bundle().apply { putString(TYPE, param1) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Matches by exact constant name. For example, "EMP_KRAS" gives EMP_KRAS, while "emp_kras"
        // or a missing argument gives null.
        reviewType = TeamReviewType.values().firstOrNull { it.name == arguments?.getString(TYPE) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        val layoutManager = LinearLayoutManager(context)
        binding.rvData.layoutManager = layoutManager
        // Every adapter gets the same handler, so tapping a row does nothing on this screen.
        val noClick = CommonSettingsItemClick()
        adapter = when (reviewType) {
            TeamReviewType.EMP_KRAS -> KraListAdapter(binding.root.context, ArrayList(), noClick)
            TeamReviewType.EMP_KPIS -> KpiListAdapter(binding.root.context, ArrayList(), noClick)
            TeamReviewType.EMP_EVAL_STRUCTURE -> StructureListAdapter(binding.root.context, ArrayList(), noClick)
            null -> null
        }
        binding.rvData.adapter = adapter
        // The listener holds this fragment and drives every later page from the fields above.
        binding.rvData.addOnScrollListener(ReviewPaginationListener(layoutManager, this))
        // Loads page 0 with whatever search text is already held.
        reload()
    }

    /** Starts the list again from the first page, for the given search text. */
    fun reload(query: String? = searchQuery) {
        // Passing a query changes the search, and calling with no argument keeps it. For example,
        // reload() after reload("abc") searches "abc" again.
        searchQuery = query
        // Rows and paging state are cleared before the request, so the page 0 result is not
        // appended after old rows.
        adapter?.clear()
        currentPage = 0
        isLastPage = false
        when (reviewType) {
            TeamReviewType.EMP_KRAS -> getKraListing(currentPage, searchQuery)
            TeamReviewType.EMP_KPIS -> getKpiListing(currentPage, searchQuery)
            TeamReviewType.EMP_EVAL_STRUCTURE -> getStructureListing(currentPage, searchQuery)
            // With no type there is nothing to fetch, so only the empty-state text is shown.
            null -> checkPlaceholder()
        }
    }

    fun getKraListing(page: Int, query: String?) {
        // KRAs and KPIs are fetched by the organisation id from shared preferences, while
        // getStructureListing uses the user id instead.
        viewModel.getKraList(MySharedPrefrences.getIntegerKey(binding.root.context, "org_id"), page, query ?: "")
    }

    fun getKpiListing(page: Int, query: String?) {
        viewModel.getKpiList(MySharedPrefrences.getIntegerKey(binding.root.context, "org_id"), page, query ?: "")
    }

    fun getStructureListing(page: Int, query: String?) {
        viewModel.getStructureList(MySharedPrefrences.getIntegerKey(binding.root.context, "user_id"), page, query ?: "")
    }

    override fun setListener() {
        // Only the end of loading clears isLoading; the start just shows progress.
        viewModel.isLoading.observe(this, CommonSettingsFragmentObserver { loading ->
            if (loading == true) showProgress() else {
                hideProgress()
                isLoading = false
            }
        })
        // currentPage was not raised, so clearing isLoading after an error lets the next scroll
        // ask for the same page again.
        viewModel.error.observe(this, CommonSettingsFragmentObserver { error ->
            error?.let { handleError(it) }
            isLoading = false
            checkPlaceholder()
        })
        viewModel.kraList.observe(this, CommonSettingsFragmentObserver { response ->
            (adapter as? KraListAdapter)?.addItems(response?.rows ?: emptyList())
            pageLoaded(response?.count)
        })
        viewModel.kpiList.observe(this, CommonSettingsFragmentObserver { response ->
            (adapter as? KpiListAdapter)?.addItems(response?.rows ?: emptyList())
            pageLoaded(response?.count)
        })
        viewModel.structureList.observe(this, CommonSettingsFragmentObserver { response ->
            (adapter as? StructureListAdapter)?.addItems(response?.structureList ?: emptyList())
            pageLoaded(response?.totalStr)
        })
    }

    /** A page has arrived: the next scroll asks for the page after it, until all [total] are shown. */
    private fun pageLoaded(total: Int?) {
        // Example: with a total of 45 and pages of 20, the third response brings itemCount to 45.
        // Since 45 ≥ 45, isLastPage becomes true and currentPage is 3.
        currentPage++
        isLoading = false
        // A missing total counts as 0, which ends paging at once, because any item count is ≥ 0.
        if (CommonUtils.isGreaterThanOrEqual(adapter?.itemCount ?: 0, total ?: 0) == true) isLastPage = true
        checkPlaceholder()
    }

    private fun checkPlaceholder() {
        // The text names the raw constant, such as EMP_KRAS, or an empty string when there is no
        // type.
        binding.llPlaceholder.text = String.format(getString(R.string.data_not_found_dynamic), reviewType?.name ?: "")
        // The placeholder is shown while the adapter has no rows or does not exist.
        CommonUtils.toggleView(binding.llPlaceholder, CommonUtils.isGreaterThan(adapter?.itemCount ?: 0, 0) != true)
    }
}
