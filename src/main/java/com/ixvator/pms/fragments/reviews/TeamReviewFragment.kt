/*
 * Shows a paged list of team reviews for one stage, chosen by a slug in the arguments or later via
 * setType and mapped to a numeric type code for the request. loadReviews sends that code together
 * with ids from shared preferences and the filter fields that applyFilter copies from the
 * activity-wide ReviewFilterSharedViewModel. Any stage or filter change runs resetAndLoad, which
 * empties the list and fetches page 0. After that, the scroll listener built in init fetches
 * currentPage, and the data observer appends rows, raises currentPage and sets isLastPage once all
 * rows are shown.
 */
package com.ixvator.pms.fragments.reviews

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.CommonUtils.isGreaterThanOrEqual
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.activities.review.ReviewDetailsActivity
import com.ixvator.pms.adapters.review.ReviewListAdapter
import com.ixvator.pms.databinding.FragmentTeamReviewBinding
import com.ixvator.pms.pojo.review.ReviewSelfResultItem
import com.ixvator.pms.pojo.review.SelectedFilterRequest
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.review.ReviewFilterSharedViewModel
import com.ixvator.pms.viewmodels.review.ReviewSelfViewModel


private const val TYPE  = "type"

class TeamReviewFragment : BaseFragment() {

    private lateinit var binding: FragmentTeamReviewBinding

    /**
     * Null for unknown slugs, in which case loadReviews sends code 2, the same as REVIEW.
     */
    private var currentType: TeamReviewType? = null

    private lateinit var adapter: ReviewListAdapter
    /**
     * Set by a scroll before a page request and cleared one second after loading ends. While it is
     * set, loading changes add or remove the loading row.
     */
    var isLoading = false
    var isLastPage = false
    /**
     * Zero-based page to request next. Each response raises it, and init or resetAndLoad sets it
     * back to 0.
     */
    var currentPage: Int = 0

    /**
     * Filter status, 1 until a filter supplies one or when the filter's status is null.
     */
    private var status: Int = 1
    private var cycleId: Int? = null
    private var yearId: Int? = null
    private var strIds: List<Int>? = null

    private val viewModel: ReviewSelfViewModel by lazy {
        ViewModelProvider(viewModelStore, ViewModelFactory(PMSRetrofit.getInstance(context) as ApiInterface, context?.applicationContext as Application?, com.ixvator.pms.interfaces.ApiInterface::class.java))[ReviewSelfViewModel::class.java]
    }

    private val sharedViewModel by activityViewModels<ReviewFilterSharedViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val type = it.getString("type")
            currentType = typeFromSlug(type)
        }
    }

    /**
     * Choosing the stage already shown does nothing, while a new one clears the list and fetches
     * page 0. Before init has made the adapter, only the type is stored.
     */
    public fun setType(slug: String?) {
        val newType = typeFromSlug(slug)
        if (newType == currentType) return
        currentType = newType
        resetAndLoad()
    }

    /**
     * Only six slugs are recognised. The org-level slug "REVIEW_ORG_KRA/KPI_APPROVAL" maps to
     * KRA_APPROVAL here too.
     */
    private fun typeFromSlug(slug: String?): TeamReviewType? {
        return when (slug) {
            "REVIEW_TARGET_SETTING" -> TeamReviewType.TARGET_SETTING
            "REVIEW_TARGET_SETTING_APPROVAL" -> TeamReviewType.TARGET_APPROVAL
            "REVIEW_TEAM_REVIEW" -> TeamReviewType.REVIEW
            "REVIEW_TEAM_APPROVAL" -> TeamReviewType.APPROVE
            "REVIEW_TEAM_PEER_ASSESSMENT" -> TeamReviewType.PEER_ASSESSMENT
            "REVIEW_ORG_KRA/KPI_APPROVAL" -> TeamReviewType.KRA_APPROVAL
            else -> null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTeamReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        // Reset on every init, so a rebuilt view starts from page 0.
        currentPage = 0
        isLastPage = false
        isLoading = false

        // Without a network no adapter is built, so later stage or filter changes return early in
        // resetAndLoad.
        if (CommonUtils.isNetworkConnected(binding.root.context)) {
            binding.llPlaceholder.text = String.format(getString(R.string.data_not_found_dynamic), "Review")
            val linearLayoutManager = LinearLayoutManager(context)
            binding.rvData.layoutManager = linearLayoutManager

            setRecyclerAdapter()

            binding.rvData.addOnScrollListener(object : PaginationListener(linearLayoutManager) {
                override fun loadMoreItems() {
                    // Set before the request so that isLoading() reports true while the page is
                    // pending.
                    isLoading = true
                    loadReviews(currentPage)
                }

                override fun isLastPage(): Boolean {
                    return this@TeamReviewFragment.isLastPage
                }

                override fun isLoading(): Boolean {
                    return this@TeamReviewFragment.isLoading
                }
            })
            // A filter already held is redelivered to its observer, which loads page 0 then.
            if (sharedViewModel.filterValue.value == null) loadReviews(currentPage)
        } else {
            binding.rvData.visibility = View.GONE
            binding.llPlaceholder.visibility = View.VISIBLE
            binding.llPlaceholder.text = getString(R.string.no_network)
        }
    }

    override fun setListener() {
        viewModel.isLoading.observe(this, {
            // it is the LiveData value, while isLoading is the fragment's scroll flag.
            if (it) showProgress() else hideProgress()

            // The loading row is shown only for pages asked for by scrolling.
            if (isLoading) {
                if (it) adapter.addLoading() else adapter.removeLoading()
            }

            // The flag is cleared one second after loading ends, so isLoading() keeps reporting
            // true during that second.
            if (!it) Handler(Looper.getMainLooper()).postDelayed({
                isLoading = false
            }, 1000)
        })

        // Dialog progress also clears the scroll flag after a second, but never touches the
        // loading row.
        viewModel.isLoadingDialog.observe(this, {
            if (it) showDialogProgress() else hideDialogProgress()

            if (!it) Handler(Looper.getMainLooper()).postDelayed({
                isLoading = false
            }, 1000)
        })

        // currentPage is left unchanged on an error, so the next scroll asks for the same page.
        viewModel.error.observe(this, {
            if (it != null) handleError(it)
        })

        viewModel.data.observe(this, {
            it?.let {
                // Example: with a total of 25 and pages of 20, the first response leaves 20 < 25.
                // The second brings itemCount to 25, which sets isLastPage, and currentPage ends
                // at 2.
                adapter.addItems(it.result)
                currentPage++
                if (adapter.itemCount.isGreaterThanOrEqual(it.total) == true) isLastPage = true
            }
            checkPlaceholder()
        })

        // Observed with the view lifecycle, so a filter already held is delivered to each new view
        // and starts its first load.
        sharedViewModel.filterValue.observe(viewLifecycleOwner) { filter ->
            applyFilter(filter)
        }
    }

    private fun applyFilter(filter: SelectedFilterRequest) {
        status = filter.status ?: 1
        cycleId = filter.cycleId
        yearId = filter.yearId
        // Copies the structure ids into a new list.
        strIds = filter.structure?.toMutableList()

        resetAndLoad()
    }

    private fun resetAndLoad() {
        // Before init has made the adapter there is nothing to clear or load. The stored filter is
        // used by the first load instead.
        if (!::adapter.isInitialized) return
        adapter.clear()
        currentPage = 0
        isLastPage = false
        // Requests page 0, the same value currentPage was just reset to.
        loadReviews(0)
    }

    fun loadReviews(page: Int) {
        // Ids are read from shared preferences on each call, so a change there applies from the
        // next page.
        val orgId = MySharedPrefrences.getIntegerKey(binding.root.context, "org_id")
        val employeeId = MySharedPrefrences.getIntegerKey(binding.root.context, "user_id")
        val empId = MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")

        // An org id of -1 stops the request. The other two ids are sent as read.
        if (orgId == -1) return

        // Review type code sent to the review list request
        val type: Int = when (currentType) {
            TeamReviewType.TARGET_SETTING -> 1
            TeamReviewType.TARGET_APPROVAL -> 13
            TeamReviewType.REVIEW -> 2
            TeamReviewType.APPROVE -> 4
            TeamReviewType.PEER_ASSESSMENT -> 7
            TeamReviewType.KRA_APPROVAL -> 12
            else -> 2
        }

        // The null and true arguments are the same for every stage. Only the page, the filter
        // fields and the type code change.
        viewModel.getReviewList(orgId, page, null, employeeId, empId, status, cycleId, yearId, strIds, true, type)
    }

    private fun setRecyclerAdapter() {
        adapter = ReviewListAdapter(binding.root.context, ArrayList(), object : OnItemClick {
            // Opens ReviewDetailsActivity with the clicked item under "data". details must be a
            // ReviewSelfResultItem, or the cast throws.
            override fun onClick(v: View?, newPos: Int, details: Any?) {
                Intent(binding.root.context, ReviewDetailsActivity::class.java).also {
                    it.putExtra("data", details as ReviewSelfResultItem)
                    startActivity(it)
                }
            }
        })
        binding.rvData.adapter = adapter

        // Existing decorations are removed first, so calling this again does not stack dividers.
        if (binding.rvData.itemDecorationCount > 0) CommonUtils.removeItemDecorations(binding.rvData)
        binding.rvData.addItemDecoration(DividerItemDecorator(AppCompatResources.getDrawable(binding.root.context, R.drawable.recycler_divider)))
    }

    private fun checkPlaceholder() {
        // Hides the placeholder when there is at least one row and shows it otherwise; the
        // placeholder's text comes from init.
        if (adapter.itemCount.isGreaterThan(0) == true)
            CommonUtils.toggleView(binding.llPlaceholder, false)
        else
            CommonUtils.toggleView(binding.llPlaceholder, true)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String?): TeamReviewFragment {
            val fragment = TeamReviewFragment()
            var bundle = Bundle()
            bundle.putString("type", param1)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The declaration order does not follow the type codes, because loadReviews maps each
         * constant explicitly.
         */
        enum class TeamReviewType {
            KRA_APPROVAL, TARGET_SETTING, PEER_ASSESSMENT, TARGET_APPROVAL, REVIEW, APPROVE
        }
    }
}
