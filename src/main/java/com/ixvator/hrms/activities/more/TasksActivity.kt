/*
 * Shows two task lists in a tabbed pager that cannot be swiped, and filters them by status through
 * a bottom sheet and by month through a date picker. The chosen filters live in the activity
 * fields requestType and date. getFragmentFromCache pushes them to the visible fragment after a
 * tab change, a filter pick, or a successful return from the create-task screen. onCreate inflates
 * the binding before calling setToolBar, init and setListeners, and each of those reads the
 * binding.
 */
package com.ixvator.hrms.activities.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RequestTypeTriggerResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.task.CreateTaskNewActivity
import com.ixvator.hrms.adapters.tasks.TaskStatusAdapter
import com.ixvator.hrms.databinding.ActivityTasksBinding
import com.ixvator.hrms.fragments.tasks.AssignedByMeFragment
import com.ixvator.hrms.fragments.tasks.AssignedToMeTasksFragment
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TasksActivity : BaseActivity() {

    /**
     * Status IDs are not in display order: All is 3, Pending 0, In progress 2 and Completed 1. A
     * position picked in the sheet maps to its ID through this list. The list is lazy, so
     * getString runs on first use and not during field initialization.
     */
    private val statusesList: List<RequestTypeTriggerResponse> by lazy {
        mutableListOf(
            RequestTypeTriggerResponse(3, getString(R.string.all)),
            RequestTypeTriggerResponse(0, getString(R.string.pending)),
            RequestTypeTriggerResponse(2, getString(R.string.in_progress)),
            RequestTypeTriggerResponse(1, getString(R.string.completed))
        )
    }

    private var adapter: SectionsPagerAdapter? = null
    /**
     * Starts at 0, which matches Pending in statusesList, not All. This value marks the selected
     * row in the status sheet and is passed to each fragment the pager creates.
     */
    private var requestType: Int? = 0
    private var filterBottomSheet: BottomSheetDialog? = null
    private lateinit var binding: ActivityTasksBinding
    /**
     * Holds the first day of the chosen month as yyyy-MM-dd, or null when no month is chosen or
     * the filter was cleared.
     */
    var date: String? = null
    /**
     * Registered as a field so it exists before the activity starts. On RESULT_OK it reloads the
     * visible page with the current filters so the newly created task can appear.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) getFragmentFromCache(requestType, date)
    }
    override fun init() {
        adapter = SectionsPagerAdapter(context!!, supportFragmentManager)
        binding.viewPager.offscreenPageLimit = 0
        // With swiping off, pages change only through the tabs, so the tab listener stays the one
        // place that refreshes a page after navigation.
        binding.viewPager.setEnableSwipe(false)
        binding.viewPager.adapter = adapter
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding.viewPager.setCurrentItem(it.position, true)
                    // The 100 ms delay gives the pager time to set up the newly selected page
                    // before the filters are pushed to it. If requestType is null, no refresh
                    // happens.
                    lifecycleScope.launch {
                        delay(100)
                        requestType?.let { it1 -> getFragmentFromCache(it1, date) }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }


        })

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_expense_overview, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Both branches still fall through to the superclass handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.nav_add) {
            openCreateTaskActivity()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun openCreateTaskActivity() {
        val intent = Intent(context, CreateTaskNewActivity::class.java)
        activityLauncher.launch(intent)
    }

    override fun setListeners() {
        binding.spRequestStatus.setOnClickListener(this)
        binding.spMonthFilter.setOnClickListener(this)
    }

    private fun showFilter() {
        // Returns early if a sheet is already open, so repeated taps do not stack a second dialog.
        // Otherwise a new dialog and layout are built on every call.
        if (filterBottomSheet != null && filterBottomSheet!!.isShowing) return
        CommonUtils.hideKeyBoard(context)
        filterBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        val binding =
            DataBindingUtil.inflate<CommonBottomsheetWithoutBackBinding>(
                LayoutInflater.from(context),
                R.layout.common_bottomsheet_without_back,
                null,
                false
            )
        filterBottomSheet!!.setContentView(binding.root)
        val bottomSheet = filterBottomSheet?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            CommonUtils.setupFullHeight(bottomSheet)
            // The same value is used for peek and max height, so the sheet opens at that height
            // and cannot be dragged taller.
            val peekHeight = resources.getDimension(R.dimen._300sdp)
            BottomSheetBehavior.from(bottomSheet).peekHeight = peekHeight.toInt()
            BottomSheetBehavior.from(bottomSheet).maxHeight = peekHeight.toInt()
        }

        binding.rvContainer.adapter = TaskStatusAdapter(
            this@TasksActivity.binding.root.context,
            statusesList,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    this@TasksActivity.binding.spRequestStatus.text = extra.toString()
                    // pos indexes statusesList. For example, pos 3 gives ID 1 (Completed). The
                    // label instead comes from the extra the adapter passes.
                    requestType = statusesList[pos].ID
                    filterBottomSheet?.dismiss()
                    // Applies the new status while keeping any month already chosen.
                    getFragmentFromCache(requestType, date)
                }
            },
            requestType
        )
        val padding = resources.getDimension(R.dimen._15sdp).toInt()
        binding.rvContainer.setPadding(padding, 0, padding, padding)
        val dividerItemDecorator = DividerItemDecorator(
            AppCompatResources.getDrawable(
                this@TasksActivity.binding.root.context,
                R.drawable.recycler_divider
            )
        )
        binding.rvContainer.addItemDecoration(dividerItemDecorator)
        if (!filterBottomSheet!!.isShowing) filterBottomSheet!!.show()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is moved to
     * RESUMED.
     */
    internal inner class SectionsPagerAdapter(private val mContext: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Holds weak references, keyed by page position, so getFragmentFromCache can reach the
         * pager's fragments without keeping them alive.
         */
        private val fragmentCache = mutableMapOf<Int, WeakReference<Fragment>>()

        /**
         * FragmentPagerAdapter calls this only when the fragment manager has no fragment for the
         * page, but getFragmentFromCache calls it on every refresh. The cache lets those calls
         * return the existing instance. If the reference has been collected, a new fragment is
         * built that the pager has not attached.
         */
        override fun getItem(position: Int): Fragment {
            // Return cached fragment if it exists and is not garbage collected
            fragmentCache[position]?.get()?.let { return it }

            // Otherwise create new fragment and cache it
            val fragment = if (position == 1) {
                // Position 1 is the assigned-by-me list and every other position is the
                // assigned-to-me list. Each receives the requestType current at creation.
                AssignedByMeFragment.newInstance(position, requestType)
            } else {
                AssignedToMeTasksFragment.newInstance(position, requestType)
            }

            fragmentCache[position] = WeakReference(fragment)
            return fragment
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The superclass may return a fragment the fragment manager restored, not one made by
            // getItem. Re-caching here makes the cache point at the instance the pager actually
            // shows.
            val fragment = super.instantiateItem(container, position) as Fragment
            fragmentCache[position] = WeakReference(fragment)
            return fragment
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE // Forces reload on notifyDataSetChanged
        }

    }

    /**
     * Looks up the fragment for the current page and forwards both filters only if its type
     * matches that page. For example, on page 1 an AssignedByMeFragment receives
     * onFilterChanged(requestType, dateString). Any other page or type is ignored.
     */
    fun getFragmentFromCache(requestType: Int?, dateString: String?) {
        val currentFragment = adapter?.getItem(binding.viewPager.currentItem)
        when (binding.viewPager.currentItem) {
            0 -> {
                if (currentFragment is AssignedToMeTasksFragment) {
                    currentFragment.onFilterChanged(requestType, dateString)
                }
            }
            1 -> {
                if (currentFragment is AssignedByMeFragment) {
                    currentFragment.onFilterChanged(requestType, dateString)
                }
            }
        }
    }

    /**
     * Receives clicks from the two filter views registered in setListeners.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.spRequestStatus -> showFilter()
            R.id.spMonthFilter -> openMonthPicker()
        }
    }

    private fun openMonthPicker() {
        val c = Calendar.getInstance()
        c.get(Calendar.YEAR)
        c.get(Calendar.MONTH)
        run {
            CommonUtils.createDatePickerDialogWithoutDateField(
                binding.root.context,
                { datePicker, year, month, dayOfMonth ->
                    val monthDetail = getMonthSummaryDetail(month + 1, year)
                    binding.spMonthFilter.text =
                        CommonUtils.convertDateString(monthDetail?.first, "yyyy-MM-dd", "MMMM yyyy")
                    date = monthDetail?.first
                    CommonUtils.Log("DATEFILTER", date)
                    getFragmentFromCache(requestType, date)
                },
                { dialog, which ->
                    binding.spMonthFilter.text = getString(R.string.year_and_month)
                    date = null
                    getFragmentFromCache(requestType, null)
                },
                getString(R.string.clear),
            ).show()
        }
    }

    /**
     * Expects a 1-based month and returns the first and last day as yyyy-MM-dd. For example, month
     * 2 of a leap year gives day 01 and day 29. For the current month, the end is today instead of
     * the month's last day.
     */
    private fun getMonthSummaryDetail(month: Int, year: Int): android.util.Pair<String, String> {
        val date = Calendar.getInstance()
        var isCurrentMonth = false
        // Compared before the calendar is moved, while it still holds the current date.
        if (date[Calendar.MONTH] == month - 1 && date[Calendar.YEAR] == year) isCurrentMonth = true
        // Sets year, month and day 1 together, so a current day such as the 31st cannot roll over
        // into the next month when the target month is shorter.
        date[year, month - 1] = 1
        date[Calendar.DATE] = date.getActualMinimum(Calendar.DATE)
        val firstDayOfTheMonth = date.time

        if (isCurrentMonth) date.time = Calendar.getInstance().time //today's date
        else date[Calendar.DATE] = date.getActualMaximum(Calendar.DATE)
        val lastDayOfTheMonth = date.time
        // Locale.ENGLISH keeps the output digits and format fixed whatever the device locale.
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val firstDay = outputFormat.format(firstDayOfTheMonth)
        val lastDay = outputFormat.format(lastDayOfTheMonth)
        CommonUtils.Log("DateFirstLast", "$firstDay $lastDay")
        return android.util.Pair.create(firstDay, lastDay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTasksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }
}
