/*
 * Shows appreciations in two ViewPager2 tabs, one AppriciationsListFragment per position. Swiping
 * is off, so pages change only through the tab strip. The submit button opens
 * AppreciateEmployeeActivity through a result launcher, and an OK result refreshes whichever tab
 * fragments can still be found. The inner adapter keeps weak references to the fragments it
 * creates and falls back to a fragment-manager tag lookup, so fragments restored after recreation
 * are found too.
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
import com.ixvator.pms.databinding.ActivityAppreciationsBinding
import com.ixvator.pms.fragments.engage.AppriciationsListFragment
import java.lang.ref.WeakReference

class AppreciationsActivity : BaseActivity() {

    private lateinit var binding: ActivityAppreciationsBinding

    //    0 : Received, 1: Given
    private val TAB_TITLES by lazy { mutableListOf(R.string.received, R.string.given) }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires; any result other than RESULT_OK leaves both lists unchanged.
     */
    private val createDataLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A tab whose fragment is neither held here nor restored by the fragment manager gives
            // null and is skipped.
            val fragment = sectionsPagerAdapter.getFragment(0) as? AppriciationsListFragment
            fragment?.refreshPage()
            val fragment2 = sectionsPagerAdapter.getFragment(1) as? AppriciationsListFragment
            fragment2?.refreshPage()
        }
    }

    private val sectionsPagerAdapter by lazy { SectionsPagerAdapter(supportFragmentManager, lifecycle) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before the three calls below, which all read it; reading the
        // lateinit field earlier throws.
        binding = ActivityAppreciationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()

    }

    override fun init() {
        binding.viewPager.isUserInputEnabled = false
        binding.apply {
            // With only two pages, a limit of one keeps the hidden tab alive next to the shown
            // one.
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
        // The activity itself is the listener, so a tap reaches onClick below.
        binding.btnSubmit.setOnClickListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The Up arrow acts as back; super is still called for every item.
        if (id == android.R.id.home)
            onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id

        if (id == binding.btnSubmit.id) {
            val fragmentIntent = Intent(binding.root.context, AppreciateEmployeeActivity::class.java)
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
         * Weak references let a fragment be collected once nothing else holds it; a cleared
         * reference reads as null.
         */
        private val fragmentCache = mutableMapOf<Int, WeakReference<Fragment>>()

        override fun createFragment(position: Int): Fragment {
            return fragmentCache[position]?.get() ?: AppriciationsListFragment.newInstance(position).also {
                fragmentCache[position] = WeakReference(it)
            }
        }

        /**
         * FragmentStateAdapter tags each fragment "f" plus its item id, which by default is the
         * position, so tab 1 is found as "f1".
         */
        fun getFragment(position: Int): Fragment? = fragmentCache[position]?.get()
            ?: supportFragmentManager.findFragmentByTag("f${getItemId(position)}")
    }
}
