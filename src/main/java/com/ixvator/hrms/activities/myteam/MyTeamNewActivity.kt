/*
 * Shows a team screen whose tabs come from the first top-level menu entry's child with a "team"
 * action, and whose filter chips are built from team counts loaded from the server. init builds
 * the pager and tabs from SharedMemory, then fetchTeamCount stores the count maps in filters and
 * passes each one to setFilters. setFilters decides which chips the selected tab allows and calls
 * processChip for each. Switching tabs clears the chips and replays the stored filters for the new
 * tab. Checking a chip sends its numeric tag to the current page, and new pages read
 * checkedChipPosition when the adapter creates them.
 */
package com.ixvator.hrms.activities.myteam

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.pojo.common.MenuResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityMyTeamNewBinding
import com.ixvator.hrms.fragments.myteam.DirectoryFragment
import com.ixvator.hrms.fragments.myteam.EmptyErrorFragment
import com.ixvator.hrms.fragments.myteam.MyTeamDashboardFragment
import com.ixvator.hrms.fragments.myteam.ReportsFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Locale

class MyTeamNewActivity : BaseActivity() {

    private lateinit var binding: ActivityMyTeamNewBinding
    /**
     * Index into tabItems. setFilters uses it to pick the tab's chip rules, and processChip uses
     * it to relax its rules on the first tab.
     */
    private var selectedTabPosition = 0
    private val TAB_TITLES = arrayOf("Directory", "Dashboard", "Reports")
    private var adapter: MyTeamPagerAdapter? = null
    /**
     * Tag of the checked chip (1 to 5, as set in processChip), starting at 1. It is handed to
     * pages when they are created and to the current page whenever the checked chip changes.
     */
    private var checkedChipPosition = 1
    private var selectedChipName: String? = null
    /**
     * Last data list returned by fetchTeamCount, replayed on every tab switch. It stays null until
     * that call succeeds, so switching tabs before then leaves the chip group empty.
     */
    private var filters: List<HashMap<String, String>>? = null

    /**
     * Weakly held pages created by the pager, keyed by position.
     */
    private val fragmentCache = mutableMapOf<Int, WeakReference<Fragment>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyTeamNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        // init runs after setContentView because it uses the bound views. setListeners runs after
        // init, so the tab selection made while the mediator attaches does not reach the tab
        // listener, and the first tab's chips come from fetchTeamCount instead.
        init()
        setListeners()
    }

    override fun init() {
        // If any link in this chain is null, tabItems and list become null, the adapter gets a
        // null list with zero pages, and fetchTeamCount is skipped.
        val teamTab = SharedMemory.menuItems?.get(0)?.children?.firstOrNull { it?.action?.contains("team") == true }
        tabItems = teamTab?.children
        // A mutable copy, so the placeholder below is added only to the pager's list while
        // tabItems stays empty.
        val list = tabItems?.toMutableList()
        if (list?.isEmpty() == true) {
            // Placeholder page so the pager still shows the empty state
            list.add(MenuResponse())
            binding.tabs.visibility = View.GONE
            binding.hsvChips.visibility = View.GONE
        }
        adapter = MyTeamPagerAdapter(supportFragmentManager, lifecycle, list)
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = list?.let { it[position]?.name }
            tab.tag = position
        }.attach()

        // Swiping is turned off, so pages change only through the tabs and the tab listener always
        // sees the change.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 1
        binding.tabs.apply {
            setSelectedTabIndicatorColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
        }
        // Checks tabItems rather than list, so the placeholder case never loads counts or indexes
        // tabItems in setFilters.
        if (!tabItems.isNullOrEmpty()) {
            fetchTeamCount()
        }
    }

    /**
     * Builds a chip for one count key. For example, "DIRECT_REPORTING" with 4 becomes "Direct
     * Reporting (4)", because the formatted name ends with a space, while "HOD" with 3 becomes
     * "Department(3)".
     */
    fun processChip(key: String, count: Int?) {
        val chip = layoutInflater.inflate(R.layout.choice_chip, null) as Chip
        val name = key.lowercase(Locale.getDefault())
        chip.text = "${getFormattedChipName(name)}${if (count != null) "($count)" else ""}"
        // The tag, not the label, is what pages receive as the filter, and the chip listener reads
        // it back as an Int.
        when (key) {
            "DIRECT_REPORTING" -> chip.tag = 1
            "INDIRECT_REPORTING" -> chip.tag = 2
            "PEERS" -> chip.tag = 3
            "HOD" -> chip.tag = 4
            "ORGANISATION" -> chip.tag = 5
        }
        chip.id = View.generateViewId()

        // On the first tab any positive count is shown. On other tabs, peers and hod need a
        // positive count only if they reach the later branches: peers is accepted with a count of
        // zero or more, and organisation is accepted with no count.
        if (CommonUtils.isGreaterThan(count, 0) == true && selectedTabPosition == 0) {
            binding.chipGroup.addView(chip);
        } else if (!name.equals("peers", true) && CommonUtils.isGreaterThan(count, 0) == true && !name.equals("hod", true)) {
            binding.chipGroup.addView(chip);
        } else if (name == "peers" && CommonUtils.isGreaterThanOrEqual(count, 0) == true) {
            binding.chipGroup.addView(chip);
        } else if (name == "organisation") {
            binding.chipGroup.addView(chip);
        }

        // The first chip processed while nothing is checked gets checked. That fires the group's
        // listener and pushes its tag to the current page.
        if (binding.chipGroup.checkedChipId == View.NO_ID) {
            binding.chipGroup.check(chip.id)
        }
    }

    /**
     * Splits on underscores and capitalises the first letter of each non-empty part, adding a
     * space after each. For example, "indirect_reporting" becomes "Indirect Reporting ".
     */
    private fun getFormattedChipName(string: String): String {
        val builder = StringBuilder()
        val strings = string.split("_")
        for (str in strings) {
            var part = str
            if (part.isNotEmpty()) {
                // Any part containing "hod" is replaced by "Department" with no trailing space.
                if (part.contains("hod")) {
                    builder.append("Department")
                    continue
                }

                if (part.isNotEmpty()) {
                    part = ((if (part[0].isLowerCase()) part[0].titlecase(Locale.getDefault()) else part[0].toString()) + part.substring(1))
                }
                builder.append(part).append(" ")
            }
        }
        return builder.toString()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation goes back, and the item is still passed to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    override fun setListeners() {
        // Clicking anywhere on the toolbar goes back, not only on the up icon.
        binding.toolbar.setOnClickListener { onBackPressed() }
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Chips are rebuilt from scratch on every tab change, because each tab allows a
                // different set of keys.
                binding.chipGroup.removeAllViews()
                selectedTabPosition = tab?.position!!
                filters?.forEach {
                    setFilters(it)
                }
                // The team member menu is shown only on the first tab and is cleared on the
                // others.
                if (selectedTabPosition == 0) binding.toolbar.inflateMenu(R.menu.menu_team_member) else binding.toolbar.menu.clear()
                invalidateOptionsMenu()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.chipGroup.setOnCheckedChangeListener { group: ChipGroup, checkedId: Int ->
            invalidateMenu()
            // Finds the child whose id matches the checked id, then reads its tag and label to
            // pass on.
            group.children.forEachIndexed { pos, index ->
                if (index.id == checkedId) {
                    CommonUtils.Log("Checked", "Pos $pos")
                    val chip = group.getChildAt(pos) as Chip
                    checkedChipPosition = chip.tag as Int
                    selectedChipName = chip.text.toString()
                    // Looks up the page the pager attached for the current position, then falls back
                    // to the cache in createFragment; only the three page types react to a chip change.
                    val fragment = supportFragmentManager.findFragmentByTag("f${adapter?.getItemId(binding.viewPager.currentItem)}")
                        ?: adapter?.createFragment(binding.viewPager.currentItem)
                    if (fragment is DirectoryFragment) {
                        fragment.onChipChange(checkedChipPosition, selectedChipName)
                    } else if (fragment is MyTeamDashboardFragment) {
                        fragment.onChipChange(checkedChipPosition)
                    } else if (fragment is ReportsFragment) {
                        fragment.onChipChange(checkedChipPosition)
                    }
                }
            }
        }
    }

    /**
     * The rule set is chosen by the selected tab's action using contains, checked in the order
     * directory, dashboard, reports. Every tab item whose action contains that same string is then
     * scanned. Each child's action enables one key, and the key's value in data must parse to a
     * positive number. For example, with data {DIRECT_REPORTING=3, PEERS=0} and children for
     * direct and peers, only the direct chip is built.
     */
    private fun setFilters(data: HashMap<String, String>) {
        if (tabItems?.get(selectedTabPosition)?.action?.contains("my_team_directory") == true) {
            tabItems?.forEach { it ->
                if (it?.action?.contains("my_team_directory") == true) {
                    it.children?.forEach { child ->
                        if (child?.action?.contains("my_team_directory_direct") == true && data.keys.contains("DIRECT_REPORTING") &&
                            CommonUtils.isGreaterThan(data["DIRECT_REPORTING"]?.toInt(), 0) == true
                        ) {
                            processChip("DIRECT_REPORTING", data["DIRECT_REPORTING"]?.toInt())
                        }
                        if (child?.action?.contains("my_team_directory_indirect") == true && data.keys.contains("INDIRECT_REPORTING") &&
                            CommonUtils.isGreaterThan(data["INDIRECT_REPORTING"]?.toInt(), 0) == true
                        ) {
                            processChip("INDIRECT_REPORTING", data["INDIRECT_REPORTING"]?.toInt())
                        }
                        if (child?.action?.contains("my_team_directory_peers") == true && data.keys.contains("PEERS") &&
                            CommonUtils.isGreaterThan(data["PEERS"]?.toInt(), 0) == true
                        ) {
                            processChip("PEERS", data["PEERS"]?.toInt())
                        }
                        if (child?.action?.contains("my_team_directory_department") == true && data.keys.contains("HOD") &&
                            CommonUtils.isGreaterThan(data["HOD"]?.toInt(), 0) == true
                        ) {
                            processChip("HOD", data["HOD"]?.toInt())
                        }
                        // The organisation chip ignores data. It is added without a count whenever
                        // this child exists and the stored "enable_functional_chart" value is 1.
                        if (child?.action?.contains("my_team_directory_organisation") == true &&
                            MySharedPrefrences.getIntegerKey(binding.root.context, "enable_functional_chart") == 1
                        ) {
                            processChip("ORGANISATION", null)
                        }
                    }
                }
            }
        } else if (tabItems?.get(selectedTabPosition)?.action?.contains("my_team_dashboard") == true) {
            tabItems?.forEach { it ->
                if (it?.action?.contains("my_team_dashboard") == true) {
                    it.children?.forEach { child ->
                        if (child?.action?.contains("my_team_dashboard_direct") == true && data.keys.contains("DIRECT_REPORTING") &&
                            CommonUtils.isGreaterThan(data["DIRECT_REPORTING"]?.toInt(), 0) == true
                        ) {
                            processChip("DIRECT_REPORTING", data["DIRECT_REPORTING"]?.toInt())
                        }
                        if (child?.action?.contains("my_team_dashboard_indirect") == true && data.keys.contains("INDIRECT_REPORTING") &&
                            CommonUtils.isGreaterThan(data["INDIRECT_REPORTING"]?.toInt(), 0) == true
                        ) {
                            processChip("INDIRECT_REPORTING", data["INDIRECT_REPORTING"]?.toInt())
                        }
                    }
                }
            }
        } else if (tabItems?.get(selectedTabPosition)?.action?.contains("my_team_reports") == true) {
            tabItems?.forEach { it ->
                if (it?.action?.contains("my_team_reports") == true) {
                    it.children?.forEach { child ->
                        if (child?.action?.contains("my_team_report_direct") == true && data.keys.contains("DIRECT_REPORTING") &&
                            CommonUtils.isGreaterThan(data["DIRECT_REPORTING"]?.toInt(), 0) == true
                        ) {
                            processChip("DIRECT_REPORTING", data["DIRECT_REPORTING"]?.toInt())
                        }
                        if (child?.action?.contains("my_team_report_indirect") == true && data.keys.contains("INDIRECT_REPORTING") &&
                            CommonUtils.isGreaterThan(data["INDIRECT_REPORTING"]?.toInt(), 0) == true
                        ) {
                            processChip("INDIRECT_REPORTING", data["INDIRECT_REPORTING"]?.toInt())
                        }
                    }
                }
            }
        }
    }

    /**
     * Filled by init. It keeps its empty default if the menu has no team entries, which stops
     * fetchTeamCount from running.
     */
    var tabItems: List<MenuResponse?>? = ArrayList()
    fun fetchTeamCount() {
        showProgress()
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the chip views are changed. Errors go to handleError.
        val disposable = MyRetrofit.getRetrofit(context)?.getTeamCount()
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                CommonUtils.Log(TAG, response.toString())
                // Stored before building chips, so later tab switches can rebuild the chips from
                // the same data.
                filters = response.data
                response.data?.forEach {
                    setFilters(it)
                }
            }, { e ->
                handleError(e)
            })

        // Registered with compositeDisposable held by BaseActivity.
        disposable.addTo(compositeDisposable)
    }

    /**
     * tabsList is the list built in init, including the placeholder when the team menu has no
     * children.
     */
    inner class MyTeamPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        val tabsList: List<MenuResponse?>?
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun createFragment(position: Int): Fragment {
            // A live cached page is returned, so the chip listener's fallback call does not build
            // a second instance while the first is still reachable.
            fragmentCache[position]?.get()?.let {
                return it
            }
            // Pages are chosen by an exact action match, unlike the contains checks in setFilters.
            // A known action with no children, or any other action, gets the empty-state page. New
            // pages start with the current checkedChipPosition.
            val fragment = when (tabsList?.get(position)?.action) {
                "my_team_dashboard" -> {
                    if (!tabsList?.get(position)?.children.isNullOrEmpty())
                        MyTeamDashboardFragment.newInstance(position, checkedChipPosition)
                    else EmptyErrorFragment.newInstance(getString(R.string.menu_not_assigned))
                }

                "my_team_directory" -> {
                    if (!tabsList?.get(position)?.children.isNullOrEmpty())
                        DirectoryFragment.newInstance(position, checkedChipPosition)
                    else EmptyErrorFragment.newInstance(getString(R.string.menu_not_assigned))
                }

                "my_team_reports" -> {
                    if (!tabsList?.get(position)?.children.isNullOrEmpty())
                        ReportsFragment.newInstance(position, checkedChipPosition)
                    else EmptyErrorFragment.newInstance(getString(R.string.menu_not_assigned))
                }

                else -> EmptyErrorFragment.newInstance(getString(R.string.menu_not_assigned))
            }
            // Held weakly, so the cache does not keep a page alive after the pager releases it.
            fragmentCache[position] = WeakReference(fragment)
            return fragment
        }

        override fun getItemCount(): Int {
            // A null list gives zero pages instead of failing.
            return tabsList?.size ?: 0
        }
    }
}
