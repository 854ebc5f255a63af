/*
 * Lists employee feedback in two ViewPager2 tabs, each an EmployeeFeedbackListFragment built for
 * its position, with titles from TAB_TITLES. Swiping is disabled, so only the tab strip switches
 * pages. The submit button starts EmployeeFeedbackActivity through a result launcher. When that
 * returns RESULT_OK, both tab fragments are refreshed if they can be located through the adapter's
 * weak-reference cache or the fragment manager's tags.
 */
package com.ixvator.pms.activities.engage

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.utils.BaseActivity
import com.ixvator.pms.R
import com.ixvator.pms.databinding.ActivityEmployeeFeedbackListBinding
import com.ixvator.pms.fragments.engage.EmployeeFeedbackListFragment
import java.lang.ref.WeakReference

class EmployeeFeedbackListActivity : BaseActivity() {

    private lateinit var binding: ActivityEmployeeFeedbackListBinding

    //    0 : Received, 1: Given
    private val TAB_TITLES by lazy { mutableListOf(R.string.received, R.string.given) }

    /**
     * Set up while the activity is constructed, which the result API needs before the activity is
     * started; a cancelled or failed result refreshes nothing.
     */
    private val createDataLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Refreshes the tabs whose fragment exists, held here or restored by the fragment
            // manager; a tab not created yet gives null and is skipped.
            val fragment = sectionsPagerAdapter.getFragment(0) as? EmployeeFeedbackListFragment
            fragment?.refreshPage()
            val fragment2 = sectionsPagerAdapter.getFragment(1) as? EmployeeFeedbackListFragment
            fragment2?.refreshPage()
        }
    }

    /**
     * Built lazily on first use in init; the result callback later reads the same instance.
     */
    private val sectionsPagerAdapter : SectionsPagerAdapter by lazy { SectionsPagerAdapter(supportFragmentManager, lifecycle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating first matters because setToolBar, init and setListeners all use the binding.
        binding = ActivityEmployeeFeedbackListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()

    }

    override fun init() {
        binding.viewPager.isUserInputEnabled = false
        binding.apply {
            // With two pages, a limit of one keeps the off-screen tab's fragment alive as well.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = sectionsPagerAdapter

            TabLayoutMediator(tabs, viewPager) { tab, position ->
                tab.text = resources.getString(TAB_TITLES[position])
            }.attach()
        }

    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }


    override fun setListeners() {
        // Passing the activity as listener routes taps on the button to onClick below.
        binding.btnSubmit.setOnClickListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Home acts like the system back button; super still runs for every item.
        if (id == android.R.id.home)
            onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id

        if (id == binding.btnSubmit.id) {
            val fragmentIntent = Intent(binding.root.context, EmployeeFeedbackActivity::class.java)
            createDataLauncher.launch(fragmentIntent)
        }

    }

    inner class SectionsPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return TAB_TITLES.size
        }

        /**
         * Holding fragments weakly lets them be collected when the fragment manager releases them;
         * a collected entry yields null.
         */
        private val fragmentCache = mutableMapOf<Int, WeakReference<Fragment>>()

        override fun createFragment(position: Int): Fragment {
            return fragmentCache[position]?.get() ?: EmployeeFeedbackListFragment.newInstance(position).also {
                fragmentCache[position] = WeakReference(it)
            }
        }

        /**
         * The fallback tag "f" plus the item id matches the tag FragmentStateAdapter gives its
         * fragments; with the default ids equal to positions, tab 0 is "f0".
         */
        fun getFragment(position: Int): Fragment? = fragmentCache[position]?.get()
            ?: supportFragmentManager.findFragmentByTag("f${getItemId(position)}")
    }
}
