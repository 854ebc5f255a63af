/*
 * Shows one team member's calendar: the header comes from a parcelable employee passed in the
 * intent, and a view pager holds the tab fragments. Tab changes go through CalendarViewModel: the
 * tab listener stores the index, and an observer on that index moves the pager and shows or hides
 * the info and apply buttons. A Balloon built in init shows the color legend under the info
 * button, and the apply button opens a bottom sheet that onStop closes. onCreate must create the
 * binding and view model before setToolBar, init and setListeners use them.
 */
package com.ixvator.hrms.activities.myteam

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
import com.ixvator.base.Constants
import com.ixvator.base.adapter.CalenderColorAdapter
import com.ixvator.base.pojo.TeamAttendanceEmployeeResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityMyTeamCalenderBinding
import com.ixvator.hrms.fragments.HolidaysFragment
import com.ixvator.hrms.fragments.calendar.CalenderAttendanceFragment
import com.ixvator.hrms.fragments.calendar.LeavesFragment
import com.ixvator.hrms.fragments.myteam.MyTeamCalenderAttendanceFragment
import com.ixvator.hrms.viewmodels.CalendarViewModel
import kotlin.math.roundToInt

class MyTeamCalendarActivity : BaseActivity() {
    private lateinit var binding: ActivityMyTeamCalenderBinding
    private lateinit var viewModel: CalendarViewModel
    private var moreBottomSheet: BottomSheetDialog? = null
    private lateinit var balloon: Balloon
    /**
     * Stays null when the intent has no EMPLOYEE extra; the safe calls in init then pass null on
     * to the name and image lookups.
     */
    private var employeeData: TeamAttendanceEmployeeResponse? = null

    private var rvColorDetail: RecyclerView? = null

    companion object {
        /**
         * Intent extra key under which callers put the TeamAttendanceEmployeeResponse read in
         * init.
         */
        const val EMPLOYEE = "employee"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyTeamCalenderBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[CalendarViewModel::class.java]
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        val sectionsPagerAdapter = SectionsPagerAdapter(context!!, supportFragmentManager)

        employeeData = intent.getParcelableExtra(EMPLOYEE)

        // One drawable built from the name serves as both placeholder and error image, so a
        // missing photo still shows something.
        val drawable = CommonUtils.getDrawableFromText(context!!, employeeData?.EMPLOYEENAME)

        GlideApp.with(binding.ivProfile)
            .asBitmap()
            .placeholder(drawable)
            .error(drawable)
            .load(Constants.bucketURL + "/employee/documents/" + employeeData?.USERIMAGEPROFILE)
            .into(binding.ivProfile)

        binding.tvHeading.text = CommonUtils.capitalize(employeeData?.EMPLOYEENAME)
        binding.tvContent.text = employeeData?.DESIGNATIONNAME

        binding.viewPager.offscreenPageLimit = 0
        binding.viewPager.enableSwipe = false
        binding.viewPager.adapter = sectionsPagerAdapter
        // Selecting a tab only stores its position in the view model; the index observer below
        // does the actual page switch.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { viewModel.setIndex(it.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Selects the tab whose index the view model already holds, when it is non-null, since a
        // view model outlives configuration changes.
        viewModel.indexValue?.let {
            binding.tabs.getTabAt(it)?.select()
        }

        // Index 0 shows the info button and any other index hides it; index 2 hides apply and any
        // other shows it. For example, index 1 hides info and shows apply.
        viewModel.index.observe(this) { index ->
            index?.let {
                binding.viewPager.setCurrentItem(it, true)
                if (it == 0)
                    CommonUtils.toggleView(binding.btnInfo, true)
                else
                    CommonUtils.toggleView(binding.btnInfo, false)
                if (it == 2)
                    CommonUtils.toggleView(binding.btnApply, false)
                else
                    CommonUtils.toggleView(binding.btnApply, true)
            }
        }

        // The balloon takes 55% of the screen width, with its arrow fixed on the top edge at 57%
        // of that width; the lifecycle owner ties the balloon to this activity.
        balloon = Balloon.Builder(context!!)
            .setLayout(R.layout.layout_color_info)
            .setArrowSize(5)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowOrientationRules(ArrowOrientationRules.ALIGN_FIXED)
            .setArrowPosition(0.57f)
            .setWidthRatio(0.55f)
            // Int.MIN_VALUE lets the balloon size its height to the content
            .setHeight(Int.MIN_VALUE)
            .setCornerRadius(4f)
            .setAlpha(1.0f)
            .setBackgroundColor(
                ContextCompat.getColor(
                    this@MyTeamCalendarActivity,
                    android.R.color.white
                )
            )
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(this)
            .build()

        // The legend list sits inside the balloon's own layout, so it is looked up in the balloon
        // content view and not in the activity binding.
        rvColorDetail = balloon.getContentView().findViewById<RecyclerView>(R.id.rvColorDetail)
        rvColorDetail?.adapter = CalenderColorAdapter(context, Constants.calengerLegends)
    }


    /**
     * Maps pager positions to fragments, passing each one position + 1, so position 0 becomes 1.
     * Only the current fragment is resumed, and fm!! throws on a null manager.
     */
    inner class SectionsPagerAdapter(private val mContext: Context, fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Its size sets the page count and getPageTitle indexes it directly, so every page needs
         * one entry; with one entry only position 0 is requested.
         */
        private val TAB_TITLES = intArrayOf(
            R.string.attendance
        )

        override fun getItem(position: Int): Fragment {
            return when (position) {
                // Only this fragment also receives the selected employee's data.
                0 -> MyTeamCalenderAttendanceFragment.newInstance(position + 1, employeeData)
                1 -> LeavesFragment.newInstance(position + 1)
                2 -> HolidaysFragment.newInstance(position + 1)
                else -> CalenderAttendanceFragment.newInstance(position + 1)
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mContext.resources.getString(TAB_TITLES[position])
        }

        override fun getCount(): Int {
            return TAB_TITLES.size
        }
    }

    override fun setToolBar() {
        // Apply starts hidden; the index observer shows it again once any index other than 2 is
        // posted.
        binding.btnApply.visibility = View.GONE

        setSupportActionBar(binding.toolbar)
        binding.apply {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    override fun setListeners() {
        binding.apply {
            btnApply.setOnClickListener(this@MyTeamCalendarActivity)
            btnInfo.setOnClickListener(this@MyTeamCalendarActivity)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.btnApply.id -> {
                // The dialog is kept so that onStop can close it if it is still showing.
                moreBottomSheet = com.ixvator.hrms.utils.CommonUtils.showApplyNewDialog(context!!)
            }
            binding.btnInfo.id -> {
                // Anchors the balloon below the info button.
                balloon.showAlignBottom(v)
            }
            else -> {
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        // Closes the apply dialog, if it is open, each time the activity stops.
        moreBottomSheet?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        super.onStop()
    }
}
