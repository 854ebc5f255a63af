/*
 * Shows a two-tab screen in a ViewPager2, pairing titles from tabTitles with pages built by
 * SectionsPagerAdapter. onCreate inflates the binding before calling setToolBar and init, since
 * both read views from it. init sets the adapter and then attaches a TabLayoutMediator that labels
 * each tab by its position. The toolbar's up button goes to the back dispatcher.
 */
package com.ixvator.hrms.activities.more

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.utils.BaseActivity
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityPettyCashBinding
import com.ixvator.hrms.fragments.pettycash.PettyCashFragment
import com.ixvator.hrms.fragments.pettycash.PettyExpenseFragment

class PettyCashActivity : BaseActivity() {

    /**
     * Indexed by pager position, so it must stay in step with getItemCount (2).
     */
    private val tabTitles = intArrayOf(R.string.petty_cash, R.string.petty_expense)
    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter
    private lateinit var binding: ActivityPettyCashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPettyCashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        setAdapter()
    }

    private fun setAdapter() {
        sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.apply {
            // Keeps one page on each side of the current one alive, so with two pages neither is
            // dropped while the other is shown.
            offscreenPageLimit = 1
            adapter = sectionsPagerAdapter
        }
        val tabLayoutMediator = TabLayoutMediator(
            binding.tabs,
            binding.viewPager
        ) { tab, position ->
            tab.text = resources.getString(tabTitles[position])
        }
        tabLayoutMediator.attach()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        // Clears the action bar's own title so that only tvHeading shows the heading.
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.tvHeading.text = getString(R.string.petty_cash)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // After the back dispatch the call still falls through to super, so the returned value
            // is super's.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {}

    inner class SectionsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Every createFragment call appends, including pages rebuilt by the state adapter, so the
         * list can hold more entries than there are pages.
         */
        val fragments: MutableList<Fragment> = mutableListOf()

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 gives PettyCashFragment and 1 gives PettyExpenseFragment. Any other
            // position also gives PettyCashFragment, but with two items only 0 and 1 are
            // requested.
            return when (position) {
                0 -> PettyCashFragment.newInstance().apply {
                    fragments.add(this)
                }

                1 -> PettyExpenseFragment.newInstance().apply {
                    fragments.add(this)
                }

                else -> PettyCashFragment.newInstance().apply {
                    fragments.add(this)
                }
            }
        }
    }
}
