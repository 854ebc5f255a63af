/*
 * Hosts a three-tab calendar screen (attendance, leaves, holidays) whose tabs drive a view pager
 * through CalendarViewModel. A tab selection calls setIndex, and the observer of the view model's
 * index moves the pager and toggles the Info and Apply buttons, so the current page is held in the
 * view model. Info shows a balloon listing what each attendance color means, and Apply opens a
 * dialog that onStop closes. onCreate must bind the layout and get the view model before init, and
 * init must build the balloon before setListeners lets a click reach it.
 */
package com.ixvator.hrms.activities

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.calendar.CalenderColorAdapter
import com.ixvator.hrms.databinding.ActivityCalenderBinding
import com.ixvator.hrms.fragments.CalenderAttendanceFragment
import com.ixvator.hrms.fragments.HolidaysFragment
import com.ixvator.hrms.fragments.LeavesFragment
import com.ixvator.hrms.pojo.AttendanceTypeDetailPojo
import com.ixvator.hrms.utils.BaseActivity
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.viewmodels.CalendarViewModel
import kotlin.math.roundToInt

class CalendarActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds the dialog last returned for Apply so onStop can dismiss it; it stays null until Apply
     * is first tapped.
     */
    private var moreBottomSheet: BottomSheetDialog? = null
    private lateinit var binding: ActivityCalenderBinding
    private lateinit var viewModel: CalendarViewModel
    /**
     * Assigned in init and read in onClick, so clicks must not be wired up before init runs.
     */
    private lateinit var balloon: Balloon
    private var rvColorDetail: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalenderBinding.inflate(layoutInflater)
        // Obtained before init because init registers the tab listener and the index observer on
        // it.
        viewModel = ViewModelProvider(this)[CalendarViewModel::class.java]
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        val sectionsPagerAdapter =
            SectionsPagerAdapter(context!!, supportFragmentManager)
        binding.viewPager.offscreenPageLimit = 0
        binding.viewPager.setEnableSwipe(false)
        binding.viewPager.adapter = sectionsPagerAdapter
        // The tabs are not linked to the pager; a selection only reports its position to the view
        // model, and the observer below moves the pager.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    viewModel.setIndex(it.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Selects the tab stored in index_2 after the listener is attached, so a change of
        // selection also goes through setIndex.
        viewModel.index_2?.let {
            val tab: TabLayout.Tab? = binding.tabs.getTabAt(it)
            tab?.select()
        }
        // By index: 0 toggles btnInfo on and btnApply on, 1 toggles btnInfo off and btnApply on,
        // and 2 toggles both off.
        viewModel.index.observe(this) {
            it?.let {
                binding.viewPager.setCurrentItem(it, true)
                if (it == 0) {
                    CommonUtils.toggleView(binding.btnInfo, true)
                } else {
                    CommonUtils.toggleView(binding.btnInfo, false)
                }
                if (it == 2) {
                    CommonUtils.toggleView(binding.btnApply, false)
                } else {
                    CommonUtils.toggleView(binding.btnApply, true)
                }
            }
        }
        // Built once and reused on every tap; the arrow sits at 57% of the balloon's width, the
        // balloon is 55% of the screen wide, and the lifecycle owner ties its dismissal to this
        // activity.
        balloon = Balloon.Builder(context!!)
            .setLayout(R.layout.layout_color_info)
            .setArrowSize(5)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowOrientationRules(ArrowOrientationRules.ALIGN_FIXED)
            .setArrowPosition(0.57f)
            .setWidthRatio(0.55f)
            .setHeight(BalloonSizeSpec.WRAP)
            .setCornerRadius(4f)
            .setAlpha(0.9f)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.textColor))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(this)
            .build()
        // The legend list is in the balloon's own layout, so it is looked up from the content
        // view, not from the activity binding.
        val v: View = balloon.getContentView()
        rvColorDetail = v.findViewById(R.id.rvColorDetail)
        rvColorDetail?.let {
            // Seven fixed color and label pairs in display order; the adapter is set only once,
            // here.
            it.adapter = CalenderColorAdapter(
                context, listOf(AttendanceTypeDetailPojo("#00CD37", "Full Day"),
                AttendanceTypeDetailPojo("#D253FF", "Half Day"),
                AttendanceTypeDetailPojo("#07BADE", "Less than half day"),
                AttendanceTypeDetailPojo("#FF4D10", "Absent"),
                AttendanceTypeDetailPojo("#757575", "Week Off"),
                AttendanceTypeDetailPojo("#B37936", "Holiday"),
                AttendanceTypeDetailPojo("#FFAE09", "Pending Request"))
            )
        }
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {
        binding.btnApply.setOnClickListener(this)
        binding.btnInfo.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.btnApply.id -> {
                // Each tap replaces the stored dialog reference, so only the latest dialog is
                // dismissed in onStop.
                moreBottomSheet = CommonUtils.showApplyNewDialog(context!!)
            }

            binding.btnInfo.id -> {
                // The balloon is shown directly below the button, with no extra offset.
                balloon.showAlignBottom(v)

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home navigates back, but super is still called and its result is returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        // Closes an open Apply dialog whenever the activity stops, before super.onStop runs.
        moreBottomSheet?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        super.onStop()
    }

    /**
     * A [FragmentPagerAdapter] that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    inner class SectionsPagerAdapter(private val mContext: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                // Each fragment gets a 1-based section number, so position 1 gives LeavesFragment
                // 2; any other position falls back to the attendance fragment.
                0 -> CalenderAttendanceFragment.newInstance(position + 1)
                1 -> LeavesFragment.newInstance(position + 1)
                2 -> HolidaysFragment.newInstance(position + 1)
                else -> CalenderAttendanceFragment.newInstance(position + 1)
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Indexes TAB_TITLES directly, so positions must stay within 0..2 to match getCount.
            return mContext.resources.getString(TAB_TITLES[position])
        }

        override fun getCount(): Int {
            // Show 3 total pages.
            return 3
        }

        private val TAB_TITLES = intArrayOf(R.string.attendance, R.string.leaves, R.string.holidays)
    }

}
