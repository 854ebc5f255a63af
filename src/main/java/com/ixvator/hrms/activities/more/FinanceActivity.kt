package com.ixvator.hrms.activities.more

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.utils.BaseActivity
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityFinanceBinding
import com.ixvator.hrms.fragments.FinanceOverviewFragment

/**
 * Finance, opened from the "More" menu's finance tile: the salary overview (payslips by month,
 * salary break-up, tax forms) in the tabbed finance page.
 */
class FinanceActivity : BaseActivity() {

    lateinit var binding: ActivityFinanceBinding

    /** The tabs: titles and the fragment each shows. */
    private val tabs: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.overview to { FinanceOverviewFragment.newInstance(0) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFinanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int) = tabs[position].second()
        }
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = getString(tabs[position].first)
        }.attach()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.tvHeading.text = getString(R.string.finance)
    }

    override fun setListeners() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
