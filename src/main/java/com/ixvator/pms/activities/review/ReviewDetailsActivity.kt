/*
 * Displays one review record passed in through the intent and fetches its data in two chained
 * requests. init reads the parcelable "data" extra and requests review details. The detail
 * observer fills the employee header, derives a numeric filter from the approval status, then
 * requests the target-setting data that becomes performanceData. The Review and Feedback tabs
 * share the single rvData list and swap its adapter. Observers are attached after init starts the
 * first request, which works because LiveData delivers its latest value to an observer once it
 * becomes active.
 */
package com.ixvator.pms.activities.review

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.common.StringUtils.emptyValue
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.activities.engage.AppreciationsActivity
import com.ixvator.pms.activities.engage.EmployeeFeedbackListActivity
import com.ixvator.pms.activities.engage.OneToOneListActivity
import com.ixvator.pms.adapters.review.ReviewDetailItem
import com.ixvator.pms.adapters.review.ReviewDetailSectionsAdapter
import com.ixvator.pms.adapters.review.ReviewFeedbackAdapter
import com.ixvator.pms.databinding.ActivityReviewDetailsBinding
import com.ixvator.pms.pojo.review.ReviewDetailsResultItem
import com.ixvator.pms.pojo.review.ReviewSelfResultItem
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.review.ReviewSelfViewModel

/**
 * Review detail screen with a Review tab (performance sections and final remarks)
 * and a Feedback tab (links to appreciations, one-to-one and continuous feedback).
 */
class ReviewDetailsActivity : BaseActivity() {

    /**
     * Assigned first in onCreate; every other method reads views through it, so none may run
     * before inflation.
     */
    private lateinit var binding: ActivityReviewDetailsBinding

    /**
     * Created lazily on first access, which is the getReviewDetails call in init. Scoping it to
     * this activity's viewModelStore lets it survive configuration changes.
     */
    private val viewModel: ReviewSelfViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                PMSRetrofit.getInstance(context),
                context?.applicationContext as Application?,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        )[ReviewSelfViewModel::class.java]
    }

    /**
     * Stays null when the "data" extra is missing, in which case every request argument below is
     * null.
     */
    private var reviewItem: ReviewSelfResultItem? = null

    /**
     * Kept as one instance so switching back to the Review tab reuses the same adapter; row taps
     * route to openPerformanceDetail.
     */
    private val sectionsAdapter: ReviewDetailSectionsAdapter by lazy {
        ReviewDetailSectionsAdapter { key, label -> openPerformanceDetail(key, label) }
    }

    /**
     * Order matters: setToolBar needs binding.toolbar, and init must set reviewItem before the
     * observers in setListeners read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReviewDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // The class-typed overload only exists from API 33; older devices use the deprecated
        // untyped call.
        reviewItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("data", ReviewSelfResultItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("data")
        }

        binding.rvData.layoutManager = LinearLayoutManager(this)
        // A non-numeric employee stage becomes null through toIntOrNull rather than throwing.
        viewModel.getReviewDetails(
            reviewItem?.eMPLOYEEID,
            reviewItem?.cYCLEID,
            reviewItem?.sTRID,
            reviewItem?.cYCLEQUARTER,
            reviewItem?.eMPLOYEESTAGE?.toIntOrNull(),
            reviewItem?.eMPLOYEEAPPROVAL
        )
    }

    /**
     * Reads whatever performanceData holds now; if the key is absent, Gson serialises the null
     * objects as the text "null", so the receiver must tolerate that.
     */
    private fun openPerformanceDetail(key: String, label: String) {
        // Find the matching headers object for this key
        val performance = viewModel.performanceData.value?.performance
        val headersObj = performance?.headers?.get(key)
        val dataObj = performance?.headerValue?.get(key)

        val intent = Intent(this, PerformanceDetailActivity::class.java).apply {
            putExtra("extra_key", key)
            putExtra("extra_label", label)
            putExtra("extra_data_json", Gson().toJson(dataObj))
            putExtra("extra_headers_json", Gson().toJson(headersObj))
            putExtra("extra_status", reviewItem?.eMPLOYEESTAGE)
        }
        startActivity(intent)
    }

    /**
     * Builds a flat list of headers, keys and remarks from the latest performance data, preserving
     * the server's orderByTabs order.
     */
    private fun showReviewTab() {
        val data = viewModel.performanceData.value

        val items = mutableListOf<ReviewDetailItem>()

        // Performance category tabs as section headers (click → PerformanceDetailActivity)
        val orderByTabs = data?.performance?.orderByTabs
        data?.performance?.headers
        if (!orderByTabs.isNullOrEmpty()) {
            items.add(ReviewDetailItem.SectionHeader(getString(R.string.performance)))
            orderByTabs.forEach { key ->
                val displayLabel = if (key.contains("__")) {
                    key.substringAfter("__")
                } else {
                    key.replace("_", " ").split(" ").joinToString(" ") { w ->
                        w.replaceFirstChar { it.uppercaseChar() }
                    }
                }
                items.add(ReviewDetailItem.PerformanceKey(key, displayLabel))
            }
        }

        // Final remarks
        val remarks = data?.overAllRemark
        // Each section, header included, is added only when it has entries, so with no tabs and no
        // remarks an empty list is submitted.
        if (!remarks.isNullOrEmpty()) {
            items.add(ReviewDetailItem.SectionHeader(getString(R.string.final_remark)))
            remarks.forEach { items.add(ReviewDetailItem.RemarkItem(it)) }
        }

        // Re-attached every time because showFeedbackTab replaces the list's adapter.
        binding.rvData.adapter = sectionsAdapter
        sectionsAdapter.submitSections(items)
    }

    /**
     * Builds a fresh adapter on each selection; click positions follow the order of navItems, so
     * reordering the list requires matching changes in the when branches.
     */
    private fun showFeedbackTab() {
        val navItems = listOf(
            getString(R.string.appreciations),
            getString(R.string.one_to_one),
            getString(R.string.continuous_feedback)
        )
        val adapter = ReviewFeedbackAdapter(navItems) { position ->
            when (position) {
                0 -> startActivity(Intent(this, AppreciationsActivity::class.java))
                1 -> startActivity(Intent(this, OneToOneListActivity::class.java))
                2 -> startActivity(Intent(this, EmployeeFeedbackListActivity::class.java))
            }

        }
        binding.rvData.adapter = adapter
    }

    /**
     * Each value is passed through emptyValue so missing fields still get a row; the labels are
     * fixed English text, not resources.
     */
    private fun setDetailHeader(result: ReviewDetailsResultItem) {
        val list = mutableListOf<SectionItem>()
        list.add(SectionItem("Reporting Manager", result.rEPORTINGMANAGER.emptyValue(binding.root.context)))
        list.add(SectionItem("Employee Grade", result.eMPGRADE.emptyValue(binding.root.context)))
        list.add(SectionItem("Approval Cycle", result.cYCLENAME.emptyValue(binding.root.context)))
        list.add(SectionItem("Current Stage", result.currentStep.emptyValue(binding.root.context)))
        list.add(SectionItem("Approver Name", result.aPPROVERNAME.emptyValue(binding.root.context)))

        val adapter = MakerAndCheckerAdapter(binding.root.context, list, 1)
        binding.employeeView.rvDynamicData.adapter = adapter
        binding.employeeView.setData(result)
        binding.employeeView.executePendingBindings()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Home triggers the back dispatcher, then super still runs and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {
        viewModel.isLoading.observe(this) { if (it) showProgress() else hideProgress() }
        viewModel.isLoadingDialog.observe(this) { if (it) showDialogProgress() else hideDialogProgress() }
        viewModel.error.observe(this) { error -> error?.let { handleError(it) } }

        // Only the first result is used; a null or empty result list stops the chain, and target
        // setting is never requested.
        viewModel.detail.observe(this) { response ->
            response?.result?.firstOrNull()?.let { result ->
                setDetailHeader(result)
                // Numeric approval status is used as-is, otherwise the textual status is mapped
                val filterType = if (reviewItem?.aPPROVALSTATUS?.toIntOrNull() != null)
                    // Examples: "3" gives 3, "Completed" gives 1, "expired" gives 2, and any other
                    // text or null gives 0; the null fallback below also yields 0.
                    reviewItem?.aPPROVALSTATUS?.toIntOrNull()
                else when (reviewItem?.aPPROVALSTATUS?.lowercase()) {
                    "completed" -> 1
                    "expired" -> 2
                    else -> 0
                }
                viewModel.getCompleteTargetSetting(
                    reviewItem?.eMPLOYEEID,
                    reviewItem?.cYCLEID,
                    reviewItem?.sTRID,
                    reviewItem?.cYCLEQUARTER,
                    filterType ?: 0
                )
            }
        }

        // Redraws only while the Review tab is selected, so the feedback list is not overwritten;
        // reselecting tab 0 later reads the stored value.
        viewModel.performanceData.observe(this) {
            if (binding.tabs.selectedTabPosition == 0) showReviewTab()
        }

        // Only selection changes rebuild the list; reselecting the current tab does nothing.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> showReviewTab()
                    1 -> showFeedbackTab()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
}
