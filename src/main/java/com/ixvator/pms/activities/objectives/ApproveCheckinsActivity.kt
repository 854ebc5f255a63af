/*
 * Shows one key result's details above a three-tab pager of its check-ins, split by status. init
 * reads the "id" extra, asks the view model for that key result's details and observes viewKRData.
 * Each emission fills the header texts, records objID and then builds the pager. The pager is
 * built only inside that observer, so the fragments get the objID from the response. krID and
 * objID are fields that the inner adapter reads when it makes each fragment.
 */
package com.ixvator.pms.activities.objectives

import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.databinding.ActivityApproveCheckinsBinding
import com.ixvator.pms.fragments.objectives.ApprovedFragment
import com.ixvator.pms.fragments.objectives.PendingFragment
import com.ixvator.pms.fragments.objectives.RejectedFragment
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.KraListingViewModel

class ApproveCheckinsActivity : BaseActivity() {
    private lateinit var binding: ActivityApproveCheckinsBinding

    private var adapter: CheckinStatusPagerAdapter? = null
    private val TAB_TITLES = arrayOf("Pending", "Approved", "Rejected")

    private var krID = -1
    private var objID = -1

    /**
     * Built on first access, which happens in init, and scoped to this activity's viewModelStore.
     */
    private val viewModel: KraListingViewModel by lazy {
        ViewModelProvider(viewModelStore, ViewModelFactory(PMSRetrofit.getInstance(context), applicationContext as Application,com.ixvator.pms.interfaces.ApiInterface::class.java)).get(KraListingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApproveCheckinsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // A missing extra gives -1, and in that case no detail request is made.
        krID = intent.getIntExtra("id", -1)

        if (krID != -1) {
            viewModel.viewKrDetail(krID)
        }


        // If krDetails is empty, the header texts stay as they are and objID stays -1, but the
        // pager is still set up below.
        viewModel.viewKRData.observe(this) { response ->
            if (CommonUtils.isGreaterThan(response.krDetails.size, 0) == true) {
                val data = response.krDetails.get(0)

                binding.commonDetails.tvCheckInTitle.setText(data.oBJNAME)
                binding.commonDetails.tvCheckInAbout.setText(data.kRNAME)


                var krDescription = SpannableStringBuilder()
                krDescription.append("This is of type ")
                // Only the input type name is coloured and bold
                val krTypeStart = krDescription.length
                krDescription.append(data.inputTypeName ?: getString(R.string.n_a))
                // Both spans cover only the type name. With inputTypeName "Numeric", krTypeStart
                // is 16 and the spans run from 16 to 23. The exclusive end keeps the text appended
                // afterwards unstyled.
                krDescription.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.textColor
                        )
                    ),
                    krTypeStart,
                    krDescription.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                krDescription.setSpan(
                    StyleSpan(Typeface.BOLD),
                    krTypeStart,
                    krDescription.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // A missing target falls back to the n_a string and a missing unit to an empty
                // string. For example, the text continues as " target, starting from 0 % to 100
                // %".
                krDescription.append(
                    " target, starting from ${
                        data.startTarget ?: getString(
                            R.string.n_a
                        )
                    } ${data.unitSymbol ?: ""} to ${data.endTarget ?: getString(R.string.n_a)} ${data.unitSymbol ?: ""}"
                )
                // SpannedString gives the view an immutable copy of the text and its spans.
                binding.commonDetails.tvKrDescription.text = SpannedString(krDescription)

                // This must be set before setAdapter runs, because createFragment passes objID to
                // each fragment.
                objID = data.objId ?: -1

            }

            setAdapter()
        }

    }

    private fun setAdapter() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        val fragmentManager = supportFragmentManager
        val lifecycle = lifecycle

        adapter = CheckinStatusPagerAdapter(fragmentManager, lifecycle)

        viewPager.adapter = adapter

        // attach requires viewPager to already have an adapter, so the adapter is assigned first.
        val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = TAB_TITLES[position]
        }
        tabLayoutMediator.attach()

        // Swiping is off, so pages change only through the tabs.
        viewPager.isUserInputEnabled = false
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {}

    inner class CheckinStatusPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return TAB_TITLES.size
        }

        override fun createFragment(position: Int): Fragment {
            // Positions 0, 1 and 2 map to the pending, approved and rejected lists, in TAB_TITLES
            // order. Any other position falls back to the pending list.
            when (position) {
                0 -> return PendingFragment.newInstance(position, krID, objID)
                1 -> return ApprovedFragment.newInstance(position, krID, objID)
                2 -> return RejectedFragment.newInstance(position, krID, objID)
            }
            return PendingFragment.newInstance(position, krID, objID)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow runs normal back handling, and super's result is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
