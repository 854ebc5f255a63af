package com.ixvator.hrms.activities.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.utils.BaseActivity
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.apply.AddExpenseNewActivity
import com.ixvator.hrms.databinding.ActivityFinanceBinding
import com.ixvator.hrms.fragments.ExpenseOverviewFragment
import com.ixvator.hrms.fragments.ExpensePoliciesFragment
import com.ixvator.hrms.fragments.ExpenseRequestFragment

/**
 * The expense hub, opened from the "More" menu's expense tile: the overview of the user's
 * expenses, the expense requests and the expense policies, one tab each, in the same tabbed page
 * as finance.
 */
class ExpenseActivity : BaseActivity() {

    lateinit var binding: ActivityFinanceBinding

    private val tabs: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.overview to { ExpenseOverviewFragment.newInstance(0) },
        R.string.requests to { ExpenseRequestFragment.newInstance() },
        R.string.policies to { ExpensePoliciesFragment.newInstance() }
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
        binding.tvHeading.text = getString(R.string.expense)
    }

    override fun setListeners() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** Opens the expense form (the overview's and the requests' add action). */
        fun showAddExpense(context: Context) {
            context.startActivity(Intent(context, AddExpenseNewActivity::class.java))
        }
    }
}
