/*
 * Shows one candidate's details for a single interview, which arrives as an InterviewlistItem in
 * the launching intent's "data" extra. The view model loads the candidate and job details, and its
 * loading and error LiveData drive the progress indicator and the submit button. Three tabs are
 * built over a ViewPager2: basic details, then interview lists. The submit button opens
 * UpdateInterviewStatusActivity. A successful result reloads the details, and the candidateDetail
 * observer then shows or hides the button again from the fresh interview status.
 */
package com.ixvator.ats.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.ats.databinding.ActivityCanditateDetailBinding
import com.ixvator.ats.fragments.BasicDetailsFragment
import com.ixvator.ats.fragments.InterviewListFragment
import com.ixvator.ats.utils.AtsRetrofit
import com.ixvator.ats.viewmodels.CandidateDetailViewModel
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.ats.InterviewlistItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.viewmodel.ViewModelFactory

class CandidateDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityCanditateDetailBinding
    /**
     * Its size sets the pager's page count and its entries set the tab labels, so adding an entry
     * adds both a tab and a page.
     */
    val TAB_TITLES = mutableListOf("Basic Details", "Timeline", "Interviews")
    // Interview statuses for which the submit button is hidden
    val completedStatus = mutableListOf(0, 2, 4, 5, 99)
    private var response: InterviewlistItem? = null
    /**
     * Created lazily on first access, which happens inside init(), once the activity has a
     * viewModelStore.
     */
    val viewModel: CandidateDetailViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                AtsRetrofit.getInstance(this) as ApiInterface,
                this.applicationContext as Application,
                com.ixvator.ats.interfaces.ApiInterface::class.java as Class<*>
            ) as ViewModelProvider.Factory
        )[CandidateDetailViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCanditateDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        // Runs after the binding is inflated. It comes before setListeners so that response is set
        // before the submit button can be pressed.
        init()
        setListeners()
    }

    override fun init() {
        // The typed getParcelableExtra overload exists only from API 33, so older devices fall
        // back to the untyped call.
        response =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "data",
                    InterviewlistItem::class.java
                )
            } else {
                intent.getParcelableExtra("data")
            }
        // A null response or status is never in completedStatus, so in that case the button stays
        // visible.
        binding.btnSubmit.visibility =
            if (completedStatus.contains(response?.INTERVIEWSTATUS)) View.GONE else View.VISIBLE
        binding.response = response
        binding.executePendingBindings()

        viewModel.isLoading.observe(this) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        viewModel.error.observe(this) {
            it?.let {
                handleError(it)
                // Any load error hides the submit button, so the status cannot be updated after a
                // failed fetch.
                binding.btnSubmit.visibility = View.GONE
            }
        }
        // Both ids are nullable and are passed as they stand when the extra is missing.
        viewModel.getCandidateDetail(response?.CANDIDATEID, response?.JOBID)
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        val sectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = binding.tabs
        TabLayoutMediator(
            tabs, binding.viewPager
        ) { tab, position -> tab.text = TAB_TITLES[position] }.attach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Falls through to super after dispatching back, so the return value comes from the
            // base class.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {
        viewModel.candiateDetail.observe(this) {
            // Only the interview whose INTERVIEWID matches the opened item counts. If none
            // matches, the button keeps whatever visibility it had.
            val matchingInterview = it.interviewDetails.firstOrNull { data ->
                response?.INTERVIEWID == data.INTERVIEWID
            }
            matchingInterview?.let {
                binding.btnSubmit.visibility =
                    if (completedStatus.contains(matchingInterview.INTERVIEWSTATUS)) View.GONE else View.VISIBLE
            }
        }
        binding.btnSubmit.setOnClickListener {
            val intent = Intent(this, UpdateInterviewStatusActivity::class.java)
            intent.putExtra("data", response)
            actionPickActivityResultLauncher.launch(intent)
        }
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the result API requires.
     */
    private val actionPickActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                // Refetching re-triggers the candidateDetail observer, which recomputes the button
                // from the updated status.
                viewModel.getCandidateDetail(response?.CANDIDATEID, response?.JOBID)
            }
        }

    inner class SectionsPagerAdapter(val fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            // Position 0 is the basic details page. Positions 1 and 2 both use
            // InterviewListFragment and pass their position, so one fragment class serves both the
            // "Timeline" and "Interviews" tabs.
            return if (position == 0) BasicDetailsFragment.newInstance(0) as Fragment
            else InterviewListFragment.newInstance(position)
        }

        override fun getItemCount(): Int {
            return TAB_TITLES.size
        }

    }
}
