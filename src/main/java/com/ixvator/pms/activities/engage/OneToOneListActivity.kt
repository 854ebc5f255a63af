/*
 * Shows one-to-one entries in two fixed tabs, received and given, each a OneToOneFragment made for
 * its position in a ViewPager2 that cannot be swiped. The submit button opens
 * ScheduleOneToOneActivity through an activity-result launcher. An OK result makes the activity
 * look up both tab fragments through the adapter and call refreshPage on each. The adapter holds
 * weak references to the fragments it creates and otherwise finds them by the pager's tag, so
 * lookups still work after the activity is recreated.
 */
package com.ixvator.pms.activities.engage

import android.app.Activity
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
import com.ixvator.pms.databinding.ActivityOneToOneListBinding
import com.ixvator.pms.fragments.engage.OneToOneFragment
import java.lang.ref.WeakReference

class OneToOneListActivity : BaseActivity() {
    private lateinit var binding: ActivityOneToOneListBinding

    /**
     * Indexed by tab position, so its size must stay equal to the adapter's item count of two:
     * index 0 labels the received tab and index 1 the given tab.
     */
    private val TAB_TITLES: MutableList<Int> by lazy {
        mutableListOf(R.string.received, R.string.given)
    }
    private val sectionsPagerAdapter: SectionsPagerAdapter by lazy {
        SectionsPagerAdapter(supportFragmentManager, lifecycle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOneToOneListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        binding.viewPager.apply {
            // Swiping is off, so pages change only when a tab is tapped and the mediator selects
            // the page.
            isUserInputEnabled = false
            offscreenPageLimit = 1 // to pre-load second page
            adapter = sectionsPagerAdapter
        }
        // Binds each tab to the pager page at the same position; attach needs the pager's adapter
        // to be set already, which the order above ensures.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = resources.getString(TAB_TITLES[position])
        }.attach()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {
        // Sends clicks to this activity's onClick override, which lets the base class handle the
        // click before checking the id.
        binding.btnSubmit.setOnClickListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home arrow acts like the back button, and the item is still passed on to the
            // base handling below.
            onBackPressedDispatcher.onBackPressed()
        }
        return (super.onOptionsItemSelected(item))
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnSubmit.id -> {
                val intent = Intent(binding.root.context, ScheduleOneToOneActivity::class.java)
                createDataLauncher.launch(intent)
            }
        }
    }

    /*
     * Launcher to refresh page after creating O2O
     */
    private var createDataLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled or failed scheduling leaves both tabs as they are.
            if (it.resultCode == Activity.RESULT_OK) {
                // This is null when the tab's fragment is neither held here nor restored by the
                // fragment manager, and then that tab is not refreshed.
                val fragment =
                    sectionsPagerAdapter.getFragment(0) as? OneToOneFragment
                fragment?.refreshPage()
                val fragment1 =
                    sectionsPagerAdapter.getFragment(1) as? OneToOneFragment
                fragment1?.refreshPage()
            }
        }

    inner class SectionsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Maps position to fragment; a weak entry whose fragment has been collected reads as null
         * and is replaced on the next createFragment.
         */
        private val fragmentCache = mutableMapOf<Int, WeakReference<Fragment>>()

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Reuses a still-live fragment for the position before building a new one for that
            // position, and records whichever is returned.
            return fragmentCache[position]?.get() ?: OneToOneFragment.newInstance(position)
                .also { fragmentCache[position] = WeakReference(it) }
        }

        fun getFragment(position: Int): Fragment? {
            // Read-only lookup that never creates a fragment. After a recreation the pager
            // restores its fragments without createFragment, so they are found by the pager's tag.
            return fragmentCache[position]?.get()
                ?: supportFragmentManager.findFragmentByTag("f${getItemId(position)}")
        }
    }
}
