/*
 * Shows a paged list of organisation reviews for one review stage, picked from a slug given as an
 * argument or later through setType. The stage maps to a numeric type code, which loadReviews
 * sends along with ids from shared preferences and the filter fields status, cycleId, yearId and
 * strIds. Filters come from the activity-wide ReviewFilterSharedViewModel. Each filter or stage
 * change clears the list and starts again from page 0 through resetAndLoad. The scroll listener
 * made in init requests currentPage on demand, and ReviewSelfViewModel.data responses append rows,
 * raise currentPage and set isLastPage.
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
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.activities.review.ReviewDetailsActivity
import com.ixvator.pms.adapters.review.ReviewListAdapter
import com.ixvator.pms.databinding.FragmentTeamReviewBinding
import com.ixvator.pms.fragments.reviews.OrgReviewFragment.Companion.ReviewType
import com.ixvator.pms.pojo.review.ReviewSelfResultItem
import com.ixvator.pms.pojo.review.SelectedFilterRequest
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.review.ReviewFilterSharedViewModel
import com.ixvator.pms.viewmodels.review.ReviewSelfViewModel


private const val TYPE  = "type"

class OrgReviewFragment : BaseFragment() {
    private lateinit var binding: FragmentTeamReviewBinding
    private lateinit var adapter: ReviewListAdapter
    /**
     * Set when a scroll asks for a page and cleared one second after loading ends. While it is
     * set, loading changes also add or remove the loading row.
     */
    internal var isLoading = false
    internal var isLastPage = false
    /**
     * Null when the slug is unknown, in which case loadReviews sends the same code as
     * REVIEW_ORG_REVIEW.
     */
    private var currentType: ReviewType? = null

    private val viewModel: ReviewSelfViewModel by lazy {
        ViewModelProvider(
            viewModelStore, ViewModelFactory(
                PMSRetrofit.getInstance(context) as com.ixvator.base.interfaces.ApiInterface,
                context?.applicationContext as Application?,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        )[ReviewSelfViewModel::class.java]
    }

    private val sharedViewModel: ReviewFilterSharedViewModel by activityViewModels()

    /**
     * Filter status is 1 until a filter arrives, and a filter with a null status also falls back
     * to 1.
     */
    private var status: Int = 1
    private var cycleId: Int? = null
    private var yearId: Int? = null
    /**
     * Structure ids from the last filter, or null when that filter has none.
     */
    private var strIds: List<Int>? = null

    internal var currentPage = 0

    companion object {
        @JvmStatic
        fun newInstance(param1: String?): OrgReviewFragment {
            val fragment = OrgReviewFragment()
            val args = Bundle()
            args.putString("type", param1)
            fragment.arguments = args
            return fragment
        }

        /**
         * Constant names equal their slugs except REVIEW_ORG_KRA_KPI_APPROVAL, whose slug contains
         * a slash.
         */
        enum class ReviewType {
            REVIEW_EVAL_STRUCTURE,
            CONFIG_PEOPLE_REVIEW,
            REVIEW_ORG_KRA_KPI_APPROVAL,
            REVIEW_ORG_TARGET_APPROVAL,
            REVIEW_ORG_STRUCTURE_APPROVAL,
            REVIEW_ORG_TARGET_SETTING,
            REVIEW_ORG_SELF_ASSESSMENT,
            REVIEW_ORG_PEER_ASSESSMENT,
            REVIEW_ORG_REVIEW,
            REVIEW_ORG_APPROVAL,
            REVIEW_ORG_RESULT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val type = it.getString("type")
            // An unknown or missing slug leaves currentType null.
            currentType = typeFromSlug(type)
        }
    }

    /**
     * Choosing the stage already shown does nothing, while a new stage clears the list and fetches
     * page 0. Before init has built the adapter, only the type is stored, and the first load then
     * uses it.
     */
    fun setType(slug: String?) {
        val newType = typeFromSlug(slug)
        if (newType == currentType) return
        currentType = newType
        resetAndLoad()
    }

    /**
     * The match is exact and case-sensitive, so "REVIEW_ORG_KRA/KPI_APPROVAL" is needed for the
     * KRA/KPI approval stage.
     */
    private fun typeFromSlug(slug: String?): ReviewType? {
        return when (slug) {
            "REVIEW_ORG_PEER_ASSESSMENT" -> ReviewType.REVIEW_ORG_PEER_ASSESSMENT
            "REVIEW_ORG_SELF_ASSESSMENT" -> ReviewType.REVIEW_ORG_SELF_ASSESSMENT
            "REVIEW_EVAL_STRUCTURE" -> ReviewType.REVIEW_EVAL_STRUCTURE
            "REVIEW_ORG_APPROVAL" -> ReviewType.REVIEW_ORG_APPROVAL
            "REVIEW_ORG_STRUCTURE_APPROVAL" -> ReviewType.REVIEW_ORG_STRUCTURE_APPROVAL
            "REVIEW_ORG_TARGET_APPROVAL" -> ReviewType.REVIEW_ORG_TARGET_APPROVAL
            "CONFIG_PEOPLE_REVIEW" -> ReviewType.CONFIG_PEOPLE_REVIEW
            "REVIEW_ORG_KRA/KPI_APPROVAL" -> ReviewType.REVIEW_ORG_KRA_KPI_APPROVAL
            "REVIEW_ORG_RESULT" -> ReviewType.REVIEW_ORG_RESULT
            "REVIEW_ORG_REVIEW" -> ReviewType.REVIEW_ORG_REVIEW
            "REVIEW_ORG_TARGET_SETTING" -> ReviewType.REVIEW_ORG_TARGET_SETTING
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentTeamReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        // Paging state is reset each time init runs, so a rebuilt view starts again from page 0.
        currentPage = 0
        isLoading = false
        isLastPage = false
        // Without a network nothing is set up and the adapter stays uninitialised, so resetAndLoad
        // returns early for later stage or filter changes.
        if (CommonUtils.isNetworkConnected(binding.root.context)) {
            binding.llPlaceholder.text = String.format(getString(R.string.data_not_found_dynamic), "Review")
            val linearLayoutManager = LinearLayoutManager(context)
            binding.rvData.layoutManager = linearLayoutManager
            setRecyclerAdapter()
            binding.rvData.addOnScrollListener(object :
                PaginationListener(linearLayoutManager) {
                override fun loadMoreItems() {
                    // Set before the request so that isLoading() reports true while the page is
                    // pending.
                    isLoading = true
                    // currentPage already names the next page, because each response raises it.
                    loadReviews(currentPage)
                }

                override fun isLastPage(): Boolean = this@OrgReviewFragment.isLastPage
                override fun isLoading(): Boolean = this@OrgReviewFragment.isLoading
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
        // Here isLoading is the LiveData value, while this.isLoading is the fragment's scroll
        // flag.
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                showProgress()
            } else {
                hideProgress()
            }
            // The loading row appears only for scroll-driven pages. A first load or a reset shows
            // just the progress indicator.
            if (this.isLoading) {
                if (isLoading) {
                    adapter.addLoading()
                } else adapter.removeLoading()
            }
            if (!isLoading) {
                // The scroll flag stays set for one second after loading ends, so isLoading()
                // keeps reporting true during that time.
                Handler(Looper.getMainLooper()).postDelayed({ this.isLoading = false }, 1000)
            }
        }

        // Works like the list progress, but never adds or removes the loading row.
        viewModel.isLoadingDialog.observe(this) { isLoading ->
            if (isLoading) {
                showDialogProgress()
            } else {
                hideDialogProgress()
            }
            if (!isLoading) {
                Handler(Looper.getMainLooper()).postDelayed({ this.isLoading = false }, 1000)
            }
        }

        // Errors go to handleError. currentPage is unchanged, so a later scroll asks for the same
        // page.
        viewModel.error.observe(this) { error ->
            error?.let { handleError(it) }
        }

        // Example: with a total of 30 and pages of 20, the first response gives 20 < 30 and
        // currentPage 1. The second brings itemCount to 30 ≥ 30, which sets isLastPage. A null
        // response adds nothing but still updates the placeholder.
        viewModel.data.observe(this) { reviewDashboardResponse ->
            reviewDashboardResponse?.let {
                adapter.addItems(it.result)
                currentPage++
                if (CommonUtils.isGreaterThanOrEqual(
                        adapter.itemCount, it.total
                    ) == true
                ) isLastPage = true
            }
            checkPlaceholder()
        }

        // Observed with the view lifecycle, so a filter already held is delivered to each new view
        // and triggers its first load. The value must not be null, because !! throws on null.
        sharedViewModel.filterValue.observe(viewLifecycleOwner) { filter ->
            applyFilter(filter!!)
        }
    }

    private fun applyFilter(filter: SelectedFilterRequest) {
        // Filter fields are stored before the reload so that the first page and every later page
        // send them.
        status = filter.status ?: 1
        cycleId = filter.cycleId
        yearId = filter.yearId
        // Copies the structure ids into a new list.
        strIds = filter.structure?.toMutableList()
        resetAndLoad()
    }

    private fun resetAndLoad() {
        // Before init has made the adapter there is nothing to clear or load. The stored type and
        // filter are then used by the first load instead.
        if (!::adapter.isInitialized) return
        adapter.clear()
        currentPage = 0
        isLastPage = false
        loadReviews(currentPage)
    }

    internal fun loadReviews(page: Int) {
        // Ids are read from shared preferences on every call, so a change there applies from the
        // next page.
        val orgId = MySharedPrefrences.getIntegerKey(binding.root.context, "org_id")
        val userId = MySharedPrefrences.getIntegerKey(binding.root.context, "user_id")
        val empId = MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")
        // An org id of -1 stops the request. The user and employee ids are sent as read, without a
        // check.
        if (orgId == -1) return
        // Review type code sent to the API
        val type = when (currentType) {
            ReviewType.REVIEW_ORG_TARGET_SETTING -> 1
            // A null type sends the same code as REVIEW_ORG_REVIEW.
            null, ReviewType.REVIEW_ORG_REVIEW -> 2
            ReviewType.REVIEW_ORG_RESULT -> 3
            ReviewType.REVIEW_ORG_APPROVAL -> 4
            ReviewType.REVIEW_ORG_SELF_ASSESSMENT -> 5
            // Two stages share code 6.
            ReviewType.REVIEW_EVAL_STRUCTURE, ReviewType.CONFIG_PEOPLE_REVIEW -> 6
            ReviewType.REVIEW_ORG_PEER_ASSESSMENT -> 7
            ReviewType.REVIEW_ORG_STRUCTURE_APPROVAL -> 11
            ReviewType.REVIEW_ORG_KRA_KPI_APPROVAL -> 12
            ReviewType.REVIEW_ORG_TARGET_APPROVAL -> 13
        }

        // The null and true arguments are the same for every stage. Only the page, the filter
        // fields and the type code vary between calls.
        viewModel.getReviewList(
            orgId,
            page,
            null,
            userId,
            empId,
            status,
            cycleId,
            yearId,
            strIds,
            true,
            type
        )
    }

    private fun setRecyclerAdapter() {
        // A click opens ReviewDetailsActivity with the row's item under "data". The extra must be
        // a ReviewSelfResultItem, or the cast throws.
        adapter = ReviewListAdapter(
            binding.root.context, ArrayList(), object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    val intent = Intent(binding.root.context, ReviewDetailsActivity::class.java)
                    intent.putExtra("data", extra as ReviewSelfResultItem)
                    startActivity(intent)
                }
            }
        )
        binding.rvData.adapter = adapter
        // Existing decorations are removed first, so running init again does not stack dividers.
        if (binding.rvData.itemDecorationCount > 0) {
            CommonUtils.removeItemDecorations(binding.rvData)
        }
        binding.rvData.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    binding.root.context, R.drawable.recycler_divider
                )
            )
        )
    }

    /**
     * Shows the placeholder only while the adapter has no rows; the placeholder's text is set in
     * init.
     */
    private fun checkPlaceholder() {
        CommonUtils.toggleView(
            binding.llPlaceholder, CommonUtils.isGreaterThan(adapter.itemCount, 0) != true
        )
    }
}
