/*
 * Hosts the survey screen: a two-page ViewPager2 with My survey and Team survey tabs, plus two
 * filter buttons that each open a bottom sheet of choices. The chosen list positions are kept in
 * requestType and statusType. New pages are built with those values. Each filter change, and each
 * OK activity result, is pushed to the page currently shown through onFilterChanged. onCreate
 * inflates the binding before init, setToolBar and setListeners, all of which read it.
 */
package com.ixvator.hrms.activities.survey

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RequestTypeTriggerResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.surveys.SurveyTypeAdapter
import com.ixvator.hrms.databinding.ActivitySurveysNewBinding
import com.ixvator.hrms.fragments.survey.MySurveyNewFragment
import com.ixvator.hrms.fragments.survey.TeamSurvey
import java.lang.ref.WeakReference

class SurveysNewActivity : BaseActivity(){

    /**
     * Weak references to pager pages, keyed by position, so a page the system has freed is not
     * kept alive here. A cleared entry makes createFragment build a new page.
     */
    private val fragmentCache = mutableMapOf<Int, WeakReference<Fragment>>()

    private var selectedTabPosition = 0
    /**
     * Holds a position in statusesList, not an item id: the default 1 selects the Active entry,
     * whose id is 0.
     */
    private var statusType = 1
    /**
     * Holds a position in requestTypeList; the default 2 selects the third entry, whose id is 1.
     */
    private var requestType = 2
    private var adapter: SurveyPagerAdapter? = null
    private lateinit var binding: ActivitySurveysNewBinding
    /**
     * Rebuilt on every showFilter call; kept so that a second tap while it is open is ignored.
     */
    private var filterBottomSheet: BottomSheetDialog? = null
    /**
     * Lazy because getString needs the activity's resources, which are not ready at construction.
     * The entry with a null id sits at position 0.
     */
    private val statusesList by lazy {
        mutableListOf(
            RequestTypeTriggerResponse(null, getString(R.string.all_status)),
            RequestTypeTriggerResponse(0,  getString(R.string.active)),
            RequestTypeTriggerResponse(1,  getString(R.string.closed)),
        )
    }
    private val requestTypeList by lazy {
        mutableListOf(
            RequestTypeTriggerResponse(null,  getString(R.string.all_responses)),
            RequestTypeTriggerResponse(0,  getString(R.string.responded)),
            RequestTypeTriggerResponse(1,  getString(R.string.need_responded)),
        )
    }

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Registered during construction because the Activity Result API requires registration before
     * the activity reaches STARTED. An OK result re-sends the current filters to the visible page.
     */
    init {
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if(it.resultCode == RESULT_OK){
                getFragmentFromCache(requestType,statusType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySurveysNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setToolBar()
        setListeners()
    }

    override fun init() {
        setAdapter()
    }

    private fun setAdapter() {
        val tabLayout = binding.tabs
        val viewPager = binding.viewPager
        val tabTitles = arrayOf(getString(R.string.my_survey),getString(R.string.team_survey))

        // The adapter is an inner class so createFragment can read the activity's current filters
        // and fragmentCache.
        adapter = SurveyPagerAdapter(supportFragmentManager, lifecycle)
        viewPager.adapter = adapter

        // Attach the TabLayoutMediator
        val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }
        tabLayoutMediator.attach()

        // viewpager disable scrolling
        binding.viewPager.isUserInputEnabled = false
    }

    private fun showFilter(type :Int) {
        // Returns early so repeated taps do not stack dialogs.
        if (filterBottomSheet?.isShowing == true) {
            return
        }
        CommonUtils.hideKeyBoard(context)

        filterBottomSheet = BottomSheetDialog(
            binding.root.context,
            R.style.DialogSlideAnim
        )
        val behavior: BottomSheetBehavior<*>?
        val layoutFriendslistBinding: CommonBottomsheetWithoutBackBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.common_bottomsheet_without_back,
            null,
            false
        )
        filterBottomSheet?.setContentView(layoutFriendslistBinding.root)
        val mBottomSheet =
            filterBottomSheet?.findViewById<View>(R.id.design_bottom_sheet)
        if (mBottomSheet != null) {
            CommonUtils.setupFullHeight(mBottomSheet)
            // Peek height and max height are both _300sdp, so the sheet opens at that height and
            // cannot be dragged taller, even after setupFullHeight.
            val dim = resources.getDimension(R.dimen._300sdp)
            behavior = BottomSheetBehavior.from(mBottomSheet)
            behavior.peekHeight = dim.toInt()
            BottomSheetBehavior.from(mBottomSheet).maxHeight = dim.toInt()

        }

        // A type of 0 lists response types, and any other value lists statuses. Each adapter gets
        // the currently stored position as its last argument.
        layoutFriendslistBinding.rvContainer.adapter= if(type == 0) {
            SurveyTypeAdapter(binding.root.context,requestTypeList,
                object : OnItemClick{
                    override fun onClick(v: View?, position: Int, `object`: Any?) {
                        // The button shows the clicked item's string form.
                        binding.spRequestType.text = `object`.toString()
                        // Stores the clicked position, not the item's id: choosing the entry at
                        // position 1 sets requestType to 1, although that entry's id is 0.
                        requestType = position
                        filterBottomSheet?.dismiss()
                        getFragmentFromCache(requestType,statusType)
                    }
                },requestType)
        }else{
            SurveyTypeAdapter(binding.root.context,statusesList,
                object : OnItemClick{
                    override fun onClick(v: View?, position: Int, `object`: Any?) {
                        // The status button's text and statusType are updated the same way as for
                        // response types: statusType gets the position, not the id.
                        binding.spRequestStatus.text = `object`.toString()
                        statusType = position
                        filterBottomSheet?.dismiss()
                        getFragmentFromCache(requestType,statusType)
                    }
                },statusType)
        }

        layoutFriendslistBinding.rvContainer.setPadding(resources.getDimension(R.dimen._15sdp).toInt(),0,resources.getDimension(R.dimen._15sdp).toInt(),resources.getDimension(R.dimen._15sdp).toInt())
        val dividerItemDecoration = DividerItemDecorator(
            AppCompatResources.getDrawable(
                binding.root.context,
                R.drawable.recycler_divider
            )
        )
        layoutFriendslistBinding.rvContainer.addItemDecoration(dividerItemDecoration)

        if (filterBottomSheet?.isShowing == false) {
            filterBottomSheet?.show()
        }
    }

    /**
     * Despite its name, this reads the FragmentManager rather than fragmentCache. It relies on
     * FragmentStateAdapter tagging each page as "f" plus its item id, which equals the position
     * here because getItemId is not overridden. A fragment of the wrong type for the current page
     * is ignored.
     */
    private fun getFragmentFromCache(requestType: Int,statusType: Int) {
        // Looks up the fragment the pager is showing for the current page. If none is attached yet,
        // it will be built later from the current filters.
        val fragment = supportFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}")
        when(binding.viewPager.currentItem){
            0 ->{
                if (fragment is MySurveyNewFragment) {
                    fragment.onFilterChanged(requestType,statusType)
                }
            }
            1 ->{
                if (fragment is TeamSurvey) {
                    fragment.onFilterChanged(requestType,statusType)
                }
            }
        }
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        // Clears the title so the toolbar shows none.
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home calls onBackPressed and then still falls through to super, whose result is
            // returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {
        // Both buttons route to this activity's onClick, which picks the sheet by view id.
        binding.spRequestType.setOnClickListener(this)
        binding.spRequestStatus.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Ids other than the two filter buttons do nothing here beyond what super.onClick does.
        when (v.id) {
            binding.spRequestType.id-> {
                showFilter(0)
            }
            binding.spRequestStatus.id->{
                showFilter(1)
            }
        }

    }

    inner class SurveyPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Fixed at two pages, matching the two entries in tabTitles that the mediator indexes by
         * position.
         */
        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Returns the cached page for this position if it is still alive. Otherwise it builds one
         * with the filters current at that moment, so a page created after a filter change starts
         * already filtered. Positions other than 0 and 1 fall back to MySurveyNewFragment.
         */
        override fun createFragment(position: Int): Fragment {
            // Check if the fragment is already created
            val cachedFragment = fragmentCache[position]?.get()
            if (cachedFragment != null) {
                return cachedFragment
            }

            // Create and cache the fragment if not already created
            val createdFragment : BaseFragment =  when(position){
                0->{
                    MySurveyNewFragment.newInstance(requestType,statusType) as BaseFragment
                }
                1->{
                    TeamSurvey.newInstance(requestType,statusType) as BaseFragment
                }
                else->{
                    MySurveyNewFragment.newInstance(requestType,statusType) as BaseFragment
                }
            }
            // Overwrites any cleared reference left for this position.
            fragmentCache[position] = WeakReference(createdFragment)
            return createdFragment
        }
    }

}
