/*
 * Shows surveys in two tabs, pending and completed, fed by one MySurveyViewModel. onCreate builds
 * the view model first, then sets up the toolbar, then calls init, which wires the pager, tab
 * titles and loading and error observers and starts a fetch. setListeners then observes new data
 * and splits it by the attempted IDs. Each split list is pushed into the fragments the pager
 * adapter recorded when it created them, so a page that has not been created yet gets nothing.
 * refresh clears the view model and fetches again.
 */
package com.ixvator.hrms.activities.survey

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.fragments.AvailableSoonFragment
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivitySurveysBinding
import com.ixvator.hrms.fragments.survey.MySurveyFragment
import com.ixvator.hrms.viewmodels.MySurveyViewModel
import androidx.viewpager2.adapter.FragmentStateAdapter

class SurveysActivity : BaseActivity() {
    private lateinit var binding: ActivitySurveysBinding
    /**
     * String resource IDs indexed by pager position; the tab mediator reads them for tab labels.
     */
    private val tabTitles = intArrayOf(R.string.pending, R.string.completed)
    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter
    private lateinit var pageViewModel: MySurveyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySurveysBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The factory gets the Retrofit instance and the application. This must run before init
        // and setListeners, which both use pageViewModel.
        pageViewModel = ViewModelProvider(this, ViewModelFactory(MyRetrofit.getRetrofit(context), application)).get(
            MySurveyViewModel::class.java
        )
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager, lifecycle)
        // Keeping one neighbouring page alive means that with two pages both fragments are created
        // and kept, so both can receive lists.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = sectionsPagerAdapter
        TabLayoutMediator(
            binding.tabs,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int -> tab.text = resources.getString(tabTitles[position]) }
            .attach()
        pageViewModel.isLoading.observe(this) {
            if (it) showProgress()
            else hideProgress()
        }
        pageViewModel.error.observe(this) {
            if (it != null) handleError(it, binding.root)
        }
        // The first fetch is skipped when context is null.
        context?.let { pageViewModel.getData(it) }
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        // Clearing the title leaves tvHeading as the only heading text shown.
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.tvHeading.text = getString(R.string.survey)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow acts as back, and the call still goes on to super.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {
        pageViewModel.getNewData().observe(this) {
            CommonUtils.Log(BaseFragment.TAG, "NEW DATA")
            // Attempted IDs are held as strings, so each SID is converted with toString before
            // lookup. For example, SID 7 counts as completed only if the attempted IDs contain
            // "7".
            val attemptedId = pageViewModel.getAttempted()
            // Surveys not yet attempted are pending, attempted ones are completed
            val pendingList = it.filter { survey ->
                !attemptedId.contains(survey.SID.toString())
            }
            val completedList = it.filter { survey ->
                attemptedId.contains(survey.SID.toString())
            }
            // Index 0 gets the pending list and index 1 the completed list. getOrNull and the safe
            // cast make a missing or non-survey fragment a silent no-op.
            if (CommonUtils.isGreaterThan(sectionsPagerAdapter.itemCount, 0) == true) {
                (sectionsPagerAdapter.fragments.getOrNull(0) as? MySurveyFragment)?.setSurveys(
                    pendingList.toMutableList(),
                    attemptedId
                )
                (sectionsPagerAdapter.fragments.getOrNull(1) as? MySurveyFragment)?.setSurveys(
                    completedList.toMutableList(),
                    attemptedId
                )
            }
        }
    }

    inner class SectionsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Holds fragments in the order createFragment was called, not by tab position. Entries are
         * only ever added.
         */
        val fragments = mutableListOf<Fragment>()
        override fun createFragment(position: Int): Fragment {
            when (position) {
                0 -> {
                    val pendingFragment = MySurveyFragment.newInstance()
                    fragments.add(pendingFragment)
                    return pendingFragment
                }
                1 -> {
                    val completedFragment = MySurveyFragment.newInstance()
                    fragments.add(completedFragment)
                    return completedFragment
                }
                else -> {
                    val title = getString(tabTitles[position])
                    val soonFragment = AvailableSoonFragment.newInstance(title)
                    fragments.add(soonFragment)
                    return soonFragment
                }
            }
        }

        override fun getItemCount(): Int {
            // Two pages, matching the two entries in tabTitles.
            return 2
        }
    }

    fun refresh() {
        // Clearing first makes the new fetch start from empty data.
        pageViewModel.clearData()
        context?.let { pageViewModel.getData(it) }
    }
}
