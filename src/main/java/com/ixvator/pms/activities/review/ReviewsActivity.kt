package com.ixvator.pms.activities.review

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.fragments.AvailableSoonFragment
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.common.MenuResponse
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.databinding.ActivityReviewsBinding
import com.ixvator.pms.fragments.reviews.CommonFilterDialog
import com.ixvator.pms.fragments.reviews.OrgReviewFragment
import com.ixvator.pms.fragments.reviews.SelfReviewFragment
import com.ixvator.pms.fragments.reviews.TeamReviewFragment
import com.ixvator.pms.pojo.review.CommonFilterPojoItem
import com.ixvator.pms.pojo.review.SelectedFilterRequest
import com.ixvator.pms.pojo.review.SelectionType
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.utils.SharedMemoryPMS
import com.ixvator.pms.viewmodels.review.PmsReviewCommonViewModel
import com.ixvator.pms.viewmodels.review.ReviewFilterSharedViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Shows the REVIEW menu's children as tabs, each backed by a review fragment. It also keeps a chip
 * row for the selected tab's sub-options and a filter bottom sheet. Menus and form data are read
 * from SharedMemoryPMS when cached, otherwise fetched and then cached.
 */
class ReviewsActivity : BaseActivity() {

    lateinit var binding: ActivityReviewsBinding
    private var sectionsPagerAdapter: SectionsPagerAdapter? = null
    /**
     * Holds the children of the top-level menu whose menuLayout is "REVIEW". Their order sets the
     * tab order, the tab labels and the pager positions, so tab and page indexes point into this
     * list.
     */
    val menus = mutableListOf<MenuResponse>()

    /**
     * Built through ViewModelFactory against this activity's viewModelStore, so the same instance
     * and its formData LiveData survive configuration changes.
     */
    private val viewModel: PmsReviewCommonViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                PMSRetrofit.getInstance(context) as ApiInterface,
                context?.applicationContext as Application?,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        )[PmsReviewCommonViewModel::class.java]
    }


    private val sharedViewModel: ReviewFilterSharedViewModel by viewModels()

    /**
     * Publishes the applied filter to the activity-scoped ReviewFilterSharedViewModel, where other
     * components obtaining it from this activity can read it.
     */
    fun changeFilter(value: SelectedFilterRequest) {
        sharedViewModel.filterValue.value = value
    }

    private var formData: HashMap<Any, MutableList<DynamicResponse>>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReviewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    /**
     * Builds the tabs right away from cached menus, or defers setPagerAdapter to getMenus when
     * there is no cache. Form data follows the same cache-or-fetch pattern, with the fetched
     * result arriving through the observer registered in setListeners.
     */
    override fun init() {
        if (SharedMemoryPMS.getPmsMenus().isNullOrEmpty()) {
            getMenus()
        } else {
            SharedMemoryPMS.getPmsMenus()?.let {
                menus.apply {
                    clear()
                    // If no REVIEW entry or no children exist, menus stays empty, and the pager
                    // gets zero pages.
                    it.firstOrNull { it.menuLayout?.equals("REVIEW", true) == true }?.children?.let { children -> addAll(children) }
                }
                // Refresh the options menu when a KRA, KPI or evaluation structure configuration entry exists
                SharedMemoryPMS.getPmsMenus()?.firstOrNull { it.menuLayout?.equals("CONFIGURATION", true) == true }?.children?.apply {
                    // On this cached path the menu is refreshed only when one of these three
                    // configuration children exists. getMenus refreshes whenever CONFIGURATION has
                    // any children list.
                    val list = filter { it.menuLayout == "EMP_KRAS" || it.menuLayout == "EMP_KPIS" || it.menuLayout == "EMP_EVAL_STRUCTURE" }
                    if (list.isNotEmpty()) {
                        invalidateOptionsMenu()
                    }
                }
            }
            // The adapter must be set after menus is filled, because its item count and tab labels
            // are read from menus.
            setPagerAdapter()
        }

        if (SharedMemoryPMS.getFormData() == null) {
            // The result is delivered asynchronously to the formData observer in setListeners,
            // which caches it and builds the filters.
            viewModel.getFormMaster()
        } else {
            formData = SharedMemoryPMS.getFormData()
            setFilter(formData)
        }
    }

    private fun setPagerAdapter() {
        sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager, lifecycle)
        val viewPager: ViewPager2 = binding.viewPager
        // Swiping is off, so pages change only through tab selection.
        viewPager.isUserInputEnabled = false
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = binding.tabs
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null)
                    return
                viewPager.currentItem = tab.position
                // When the tab's menu has children, the chip row is rebuilt from them. Clearing
                // the old check lets processChip auto-check the first new chip. For example,
                // children [A, B] leave chip A checked.
                if (!menus[tab.position].children.isNullOrEmpty()) {
                    binding.chipGroup.visibility = View.VISIBLE
                    binding.chipGroup.removeAllViews()
                    binding.chipGroup.clearCheck()
                    menus[tab.position].children?.forEach {
                        processChip(it.name, it.menuLayout)
                    }
                } else {
                    binding.chipGroup.removeAllViews()
                    binding.chipGroup.visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Labels each tab with the name of the matching menus entry.
        TabLayoutMediator(tabs, viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = menus[position].name
        }.attach()
    }

    private fun getMenus() {
        // The result is cached in SharedMemoryPMS, so later launches take the cached branch in
        // init.
        val pmsMenus = PMSRetrofit.getInstance(context)?.getPmsMenus(6, 7)
        showDialogProgress()
        pmsMenus!!.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ it ->

            SharedMemoryPMS.setPmsMenus(it?.data?.menus)

            SharedMemoryPMS.getPmsMenus()?.let {
                menus.apply {
                    clear()
                    it.firstOrNull { it.menuLayout?.equals("REVIEW", true) == true }?.children?.let { children -> addAll(children) }
                }
                // Any CONFIGURATION children list, even an empty one, triggers a menu refresh.
                // onCreateOptionsMenu then inflates the settings menu on the same condition.
                if (SharedMemoryPMS.getPmsMenus()?.firstOrNull { it.menuLayout?.equals("CONFIGURATION", true) == true }?.children != null) {
                    invalidateOptionsMenu()
                }
            }

            setPagerAdapter()
            hideDialogProgress()

        }, { handleError(it) })?.addTo(compositeDisposable)

    }


    inner class SectionsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Each createFragment call replaces any earlier fragment of the same type here. Chip clicks
         * use the first match of each type.
         */
        val fragments = mutableListOf<Fragment>()

        /**
         * Tracks menus.size at the time the pager asks.
         */
        override fun getItemCount(): Int {

            return menus.size
        }

        /**
         * Keeps at most one tracked instance per fragment class. A recreated page therefore
         * replaces its stale instance instead of accumulating beside it.
         */
        private fun track(f: Fragment) {
            fragments.removeAll { it.javaClass == f.javaClass }
            fragments.add(f)
        }

        override fun createFragment(position: Int): Fragment {
            val item = menus[position]

            return when (item.menuLayout) {
                "REVIEW_TEAM" -> {
                    // The first child's menuLayout is passed as the initial type. It matches the
                    // chip that processChip checks first, because chips are added in the same
                    // children order.
                    val f = TeamReviewFragment.newInstance(item.children?.firstOrNull()?.menuLayout)
                    track(f)
                    f
                }

                "REVIEW_SELF" -> {
                    val f = SelfReviewFragment.newInstance()
                    track(f)
                    f
                }

                "REVIEW_ORGANIZATION" -> {
                    val f = OrgReviewFragment.newInstance(item.children?.firstOrNull()?.menuLayout)
                    track(f)
                    f
                }

                else -> {
                    // Any menuLayout not listed above, including null, gets a placeholder page.
                    val f = AvailableSoonFragment.newInstance("")
                    track(f)
                    f
                }
            }
        }
    }

    /**
     * The chip's tag carries the menuLayout that becomes the review type. A click forwards it to
     * the tracked TeamReviewFragment and OrgReviewFragment, whichever exist, regardless of the
     * visible tab.
     */
    fun processChip(text: String? = "", tag: String? = "") {
        val chip = layoutInflater.inflate(R.layout.choice_chip, null) as Chip
        chip.text = text
        // A generated id is needed because ChipGroup checks and reports selection by view id.
        chip.id = View.generateViewId()
        chip.tag = tag

        ViewUtils.setOnClickListener(chip, { view ->
            (sectionsPagerAdapter?.fragments?.firstOrNull { it is TeamReviewFragment } as TeamReviewFragment?)?.setType(view.tag as String?)
            (sectionsPagerAdapter?.fragments?.firstOrNull { it is OrgReviewFragment } as OrgReviewFragment?)?.setType(view.tag as String?)
        }, 1000)

        binding.chipGroup.addView(chip)
        // Only the first chip added after clearCheck is auto-checked. Later chips leave that
        // selection alone.
        if (binding.chipGroup.checkedChipId == View.NO_ID) {
            binding.chipGroup.check(chip.id)
        }
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        // Clears the activity title, so the title is not shown on the action bar.
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning false shows no options menu until menus are cached. invalidateOptionsMenu in
        // init or getMenus re-runs this method.
        if (SharedMemoryPMS.getPmsMenus().isNullOrEmpty()) {
            return false
        }
        if (SharedMemoryPMS.getPmsMenus()?.firstOrNull { it.menuLayout?.equals("CONFIGURATION", true) == true }?.children != null) {
            menuInflater.inflate(R.menu.settings_menu, menu)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        } else if (item.itemId == R.id.nav_settings) {
            // Settings opens only from the item inflated from R.menu.settings_menu.
            startActivity(Intent(context, SettingsActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }


    override fun setListeners() {
        // Caches each delivered value in SharedMemoryPMS, so later launches skip getFormMaster.
        viewModel.formData.observe(this) {
            SharedMemoryPMS.setFormData(it)
            formData = it
            setFilter(formData)
        }
        // Clicks on the filter bar are routed to onClick below.
        binding.clFilters.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.cl_filters -> {
                openFilterBottomsheet()
            }
        }
    }

    /**
     * Created once on first open and reused after that, holding the filterItems list it was first
     * given.
     */
    private var filterDialog: CommonFilterDialog? = null

    private val filterItems = mutableListOf<CommonFilterPojoItem>()

    /**
     * Rebuilds the four filter groups from the form-data map keys "cyclelist", "cycleyear" and
     * "strList". Status is a fixed single option, "Completed" with value "1", already checked with
     * a count of 1. A null map leaves the first three groups with null lists. The filter bar
     * becomes visible only once this has run.
     */
    private fun setFilter(it: HashMap<Any, MutableList<DynamicResponse>>?) {
        filterItems.clear()
        filterItems.add(CommonFilterPojoItem("Cycle List", it?.get("cyclelist"), SelectionType.SINGLE))
        filterItems.add(CommonFilterPojoItem("Cycle Year", it?.get("cycleyear"), SelectionType.SINGLE))
        filterItems.add(CommonFilterPojoItem("Structure", it?.get("strList"), SelectionType.MULTI))
        filterItems.add(CommonFilterPojoItem("Status", mutableListOf(DynamicResponse("Completed", "1").apply {
            isChecked = true
        }), SelectionType.SINGLE).apply {
            filterCount = 1
        })
        binding.clFilters.visibility = View.VISIBLE
    }

    private fun openFilterBottomsheet() {
        if (filterDialog == null) {
            filterDialog = CommonFilterDialog.newInstance(filterItems)
            filterDialog?.setListener(object : CommonFilterDialog.FilterDialogListener {
                // A null response is ignored. A non-null one reaches the shared view model through
                // changeFilter.
                override fun onApply(response: SelectedFilterRequest?) {
                    response?.apply {
                        changeFilter(this)
                    }
                }

                override fun onCancel() {
                }
            })
        }
        filterDialog?.show(supportFragmentManager, TAG)
    }

}
