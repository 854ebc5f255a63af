/*
 * Sets up a tabbed ViewPager2 of objective lists. init builds ObjectivePagerAdapter, attaches a
 * TabLayoutMediator that labels each tab from TAB_TITLES, and turns off swiping. The page count is
 * the size of TAB_TITLES, which has one entry, so only position 0 is shown, as a SelfFragment.
 * onCreate inflates the binding before setToolBar, init and setListeners, which all use it.
 */
package com.ixvator.pms.activities.objectives

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.utils.BaseActivity
import com.ixvator.pms.databinding.ActivityObjectiveListBinding
import com.ixvator.pms.fragments.objectives.DepartmentFragment
import com.ixvator.pms.fragments.objectives.SelfFragment
import com.ixvator.pms.fragments.objectives.TeamFragment

class ObjectiveListActivity : BaseActivity() {
    private lateinit var binding: ActivityObjectiveListBinding

    private var adapter: ObjectivePagerAdapter? = null
    /**
     * Entries here set both the tab labels and the page count.
     */
    private val TAB_TITLES = arrayOf("Self")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityObjectiveListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        val fragmentManager = supportFragmentManager
        val lifecycle = lifecycle

        adapter = ObjectivePagerAdapter(fragmentManager, lifecycle)

        // TabLayoutMediator.attach requires the pager to already have an adapter, so this
        // assignment must come before attach.
        viewPager.adapter = adapter

        val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = TAB_TITLES[position]
        }
        tabLayoutMediator.attach()

        // With swiping off, pages change only by tapping a tab.
        viewPager.isUserInputEnabled = false


        setAdapter()
    }

    private fun setAdapter() {

    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {

    }

    inner class ObjectivePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return TAB_TITLES.size
        }

        /**
         * Positions 1 and 2 would give the team and department lists, and any other position gives
         * SelfFragment. Which positions are requested depends on getItemCount.
         */
        override fun createFragment(position: Int): Fragment {
            when (position) {
                0 -> return SelfFragment.newInstance(position)
                1 -> return TeamFragment.newInstance(position)
                2 -> return DepartmentFragment.newInstance(position)
            }
            return SelfFragment.newInstance(position)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through the back dispatcher, and super's result is returned
        // afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
