/*
 * Shows a tabbed settings screen whose tabs come from the shared PMS menu tree. onCreate inflates
 * the layout, sets up the toolbar, then runs init, which takes the children of the CONFIGURATION
 * menu whose layout is one of three keys. Only if any match does it fill menus and build the
 * pager. The pager adapter and the tab mediator both read menus by position, so the list has to be
 * filled before the adapter is attached. Each tab title is the matching menu's name, and swiping
 * between pages is turned off.
 */
package com.ixvator.pms.activities.review

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.fragments.AvailableSoonFragment
import com.ixvator.base.pojo.common.MenuResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.pms.databinding.ActivityReviewSettingsBinding
import com.ixvator.pms.fragments.reviews.CommonSettingsFragment
import com.ixvator.pms.utils.SharedMemoryPMS

class SettingsActivity : BaseActivity() {
    private lateinit var binding: ActivityReviewSettingsBinding

    /**
     * Tabs in display order. The adapter's count, each page's fragment and each tab title are all
     * looked up here by the same position.
     */
    private val menus = mutableListOf<MenuResponse>()

    private var sectionsPagerAdapter: SectionsPagerAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReviewSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        init()
        setListeners()

    }

    /**
     * to initialize data for UI elements
     * */
    override fun init() {
        // The CONFIGURATION match ignores case, but the child filter on the next line compares
        // layouts exactly. If the shared menus are null, no CONFIGURATION entry exists, or none of
        // its children match, no adapter is set and the pager stays empty.
        SharedMemoryPMS.pmsMenus?.firstOrNull { it.menuLayout?.equals("CONFIGURATION", true) == true }?.children?.run {
            // Keeps the children's order, so children with layouts EMP_KPIS, OTHER and EMP_KRAS
            // give two tabs: KPIS first, then KRAS.
            filter { it.menuLayout == "EMP_KRAS" || it.menuLayout == "EMP_KPIS" || it.menuLayout == "EMP_EVAL_STRUCTURE" }.run {
                if (this.isNotEmpty()) {
                    menus.addAll(this)
                    setPagerAdapter()
                }
            }
        }
    }

    private fun setPagerAdapter() {
        sectionsPagerAdapter =
            SectionsPagerAdapter(supportFragmentManager, lifecycle)


        binding.viewPager.apply {
            // Swipes are blocked, so users change pages only by tapping tabs.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            adapter = sectionsPagerAdapter
            // attach comes after the adapter is set, because the mediator builds one tab per
            // adapter item and reads each title from menus.
            TabLayoutMediator(
                binding.tabs,
                binding.viewPager,
                TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                    tab.text = menus[position].name
                }).attach()
        }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    // Moves the pager to the page at the tapped tab's position.
                    binding.viewPager.currentItem = it
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * to set click listeners
     * */
    override fun setListeners() {}

    /**
     * Inner class so it can read the activity's menus list. Every createFragment call appends to
     * fragments, so a page the pager rebuilds adds another entry.
     */
    inner class SectionsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        val fragments = mutableListOf<Fragment>()

        override fun getItemCount(): Int {
            return menus.size
        }

        override fun createFragment(position: Int): Fragment {
            val key = menus[position].menuLayout


            // Each of the three keys gets a CommonSettingsFragment set up with that key. Any other
            // layout, null included, gets an AvailableSoonFragment. init admits only the three
            // keys, so the else branch is reached only if menus ever holds other entries.
            when (key) {
                "EMP_KRAS",
                "EMP_KPIS",
                "EMP_EVAL_STRUCTURE" -> {
                    return CommonSettingsFragment.newInstance(key).also {
                        fragments.add(it)
                    }
                }

                else -> {
                    return AvailableSoonFragment.newInstance(key ?: "").also {
                        fragments.add(it)
                    }
                }
            }

        }
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        // Clears the activity title so the toolbar shows no text.
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow acts like back, and the call still passes on to super.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
