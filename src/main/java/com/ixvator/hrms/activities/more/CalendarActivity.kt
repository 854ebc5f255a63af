/*
 * Hosts three pages (attendance, leave balance and holidays) in a pager whose current page follows
 * CalendarViewModel's index. init reads the starting index from the "type" extra, sets the heading
 * and observes the index to move the pager and toggle the apply button. When the screen is opened
 * with "from_settings", tab selections write into that same index. The apply button opens a bottom
 * sheet, which onStop dismisses.
 */
package com.ixvator.hrms.activities.more

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityCalenderBinding
import com.ixvator.hrms.fragments.HolidaysFragment
import com.ixvator.hrms.fragments.calendar.CalenderAttendanceFragment
import com.ixvator.hrms.fragments.calendar.LeaveBalanceFragment
import com.ixvator.hrms.fragments.calendar.LeaveSummaryFragment
import com.ixvator.hrms.viewmodels.CalendarViewModel

class CalendarActivity : BaseActivity() {

    private lateinit var binding: ActivityCalenderBinding
    private lateinit var viewModel: CalendarViewModel
    private var employeeId: Int? = null

    private var moreBottomSheet: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalenderBinding.inflate(layoutInflater)
        // Created before init, which sets and observes its index.
        viewModel = ViewModelProvider(this)[CalendarViewModel::class.java]
        setContentView(binding.root)

        //calling method
        setToolBar()
        init()
        setListeners()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    override fun init() {
        // Starting page: 1 is leave details, 2 is holidays, and anything else, including the
        // default 0, is attendance.
        val index = intent.getIntExtra("type", 0)
        // getIntExtra never returns null, so employeeId is -1 when the extra is absent, and the
        // `!!` in getItem cannot fail once init has run.
        employeeId = intent.getIntExtra("user_emp_id", -1)
        val sectionsPagerAdapter = SectionsPagerAdapter(context!!, supportFragmentManager)
        binding.viewPager.offscreenPageLimit = 0
        // Swiping is off, so pages change only through the view model's index.
        binding.viewPager.setEnableSwipe(false)
        binding.viewPager.adapter = sectionsPagerAdapter
        viewModel.setIndex(index)

        binding.tvHeading.text = when (index) {
            1 -> getString(R.string.leave_details)
            2 -> getString(R.string.holidays)
            else -> getString(R.string.time_and_attendance)
        }

        // Tabs are wired and shown only when the screen is launched with "from_settings";
        // otherwise the page stays at the starting index.
        if (intent.getBooleanExtra("from_settings", false)) {
            binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        viewModel.setIndex(tab.position)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })

            // The listener is added first, so selecting the tab here also feeds its position back
            // into setIndex; if getTabAt returns null, nothing is selected.
            viewModel.indexValue?.let { binding.tabs.getTabAt(it)?.select() }
            binding.tabs.visibility = View.VISIBLE
        }

        viewModel.index.observe(this) { it1 ->
            it1?.let { it ->
                binding.viewPager.setCurrentItem(it, true)
                // The apply button appears only on the attendance page; for example, index 2
                // scrolls to holidays and hides it.
                if (it == 0) {
                    CommonUtils.toggleView(binding.btnApply, true)
                } else {
                    CommonUtils.toggleView(binding.btnApply, false)
                }
            }
        }
    }

    override fun setListeners() {
        binding.btnApply.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnApply.id -> {
                // Kept so that onStop can dismiss the sheet.
                moreBottomSheet = com.ixvator.hrms.utils.CommonUtils.showApplyNewDialog(context!!)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> super.onBackPressed()
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment is resumed, and
     * the others stop at started.
     */
    inner class SectionsPagerAdapter(private val mContext: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val TAB_TITLES = intArrayOf(
            R.string.attendance,
            R.string.leave_details,
            R.string.holidays
        )

        override fun getItem(position: Int): Fragment {
            return when (position) {
                // Attendance and holidays get position + 1, which is 1 and 3, while leave balance
                // gets the employee id.
                0 -> CalenderAttendanceFragment.newInstance(position + 1)
                1 -> LeaveBalanceFragment.newInstance(employeeId!!)
                2 -> HolidaysFragment.newInstance(position + 1)
                3 -> LeaveSummaryFragment.newInstance(position + 1)
                else -> CalenderAttendanceFragment.newInstance(position + 1)
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mContext.resources.getString(
                TAB_TITLES[position]
            )
        }

        /**
         * Three pages, matching the three TAB_TITLES entries that getPageTitle indexes.
         */
        override fun getCount(): Int {
            return 3
        }
    }

    override fun onStop() {
        // An apply sheet that is still open is dismissed when the activity stops.
        if (moreBottomSheet != null) {
            if (moreBottomSheet!!.isShowing) {
                moreBottomSheet!!.dismiss()
            }
        }
        super.onStop()
    }
}
