/*
 * Shows the user's timesheet tasks as a paged list and lets them log work on a task, search,
 * filter, and pick tasks to build a timesheet. Pages come from TimesheetTaskListViewModel:
 * getTaskList bumps a page counter and requests that page, and the taskList observer appends the
 * result and decides whether the last page has been reached. The normal list keeps its page
 * counters on the activity, while search keeps its own on the adapter. Filters are built from the
 * server response into filterItems in a fixed order, edited on a copy inside a bottom sheet, and
 * on submit become selectedFilters, shown as chips and used to reload from page one. Selection
 * mode collects task ids and sends them with the filters to CreateTimesheetActivity, while the
 * worklog sheet fills a TimeLog and posts it through AddTimesheetTaskViewModel.
 */
package com.ixvator.timesheet.activities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.gson.Gson
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.more.HelpdeskStatusTypeRequest
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.RobotoTextView
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.timesheet.R
import com.ixvator.timesheet.adapters.DateTypeFilterAdapter
import com.ixvator.timesheet.adapters.TimesheetFilterAdapter
import com.ixvator.timesheet.adapters.TimesheetListAdapter
import com.ixvator.timesheet.databinding.ActivityTimesheetBinding
import com.ixvator.timesheet.databinding.AddWorklogBottomsheetBinding
import com.ixvator.timesheet.databinding.TimesheetFilterBinding
import com.ixvator.timesheet.databinding.WorklogSuccessBottomsheetBinding
import com.ixvator.timesheet.pojo.AddWorklogRequest
import com.ixvator.timesheet.pojo.TimeLog
import com.ixvator.timesheet.pojo.TimesheetSelectedFiltersPojo
import com.ixvator.timesheet.pojo.TimesheetsFilterPojoItem
import com.ixvator.timesheet.pojo.TimesheetTaskListDataItem
import com.ixvator.timesheet.utils.SharedMemory
import com.ixvator.timesheet.utils.TimesheetRetrofit
import com.ixvator.timesheet.viewmodels.AddTimesheetTaskViewModel
import com.ixvator.timesheet.viewmodels.TimesheetTaskListViewModel
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Also acts as the positive-button listener of the single-date picker, so onPositiveButtonClick
 * always writes into the worklog sheet's date.
 */
class TimesheetActivity : BaseActivity(), MaterialPickerOnPositiveButtonClickListener<Long> {

    /**
     * Latest text from the search view, set to null when search collapses. getTaskList sends it
     * with every page request, in search mode and in normal mode alike.
     */
    private var searchQuery: String? = null
    /**
     * Rebuilt each time the worklog sheet opens. showWorklogSuccess and onPositiveButtonClick read
     * it, so they always see the most recent sheet.
     */
    private var addWorklogBottomSheetBinding: AddWorklogBottomsheetBinding? = null
    private var addWorklogBottomSheet: BottomSheetDialog? = null
    private var successWorklogBottomSheet: BottomSheetDialog? = null
    private var datePicker: MaterialDatePicker<Long>? = null
    private var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null
    lateinit var binding: ActivityTimesheetBinding
    lateinit var adapter: TimesheetListAdapter
    /**
     * Backing list handed to TimesheetListAdapter. openTaskDetail and submitWorklog index it by
     * adapter position to find the task ID.
     */
    private var taskLists: MutableList<TimesheetTaskListDataItem?> = mutableListOf()
    /**
     * Task ids chosen in selection mode. Checks before each add keep out duplicates, and the list
     * is emptied by the cancel branch of onClick and by filter submit.
     */
    private var selectedIds: MutableList<Int> = mutableListOf()

    /**
     * Paging state for the normal list only; search mode uses the adapter's pageCount, totalPages
     * and isLastPage instead. currentPage holds the last page requested, so 0 means nothing has
     * been requested since the last reset.
     */
    var isLastPage = false
    /**
     * Set true before every request and when the search field gains focus. It is set back to false
     * 500 ms after the view model stops loading. It is public, and the activity itself is passed
     * to TaskListPaginationListener.
     */
    var isLoading = false
    private var currentPage = 0
    private var totalPages = 1
    /**
     * Ids 0 to 2 match the values "0", "1" and "2" of the Priority filter group built in
     * setListeners.
     */
    private val taskPriority: MutableList<HelpdeskStatusTypeRequest> by lazy {
        mutableListOf(
            HelpdeskStatusTypeRequest(0, context?.getString(R.string.low)),
            HelpdeskStatusTypeRequest(1, context?.getString(R.string.medium)),
            HelpdeskStatusTypeRequest(2, context?.getString(R.string.high)),
        )
    }
    private var dateTypeFilterAdapter: DateTypeFilterAdapter? = null
    var filtersBottomsheet: BottomSheetDialog? = null
    private var filtersBottomSheetBinding: TimesheetFilterBinding? = null
    /**
     * Created in setTimesheetFilterAdapter each time the filter sheet opens and null before the
     * first opening, hence the ?. calls on it.
     */
    var filterTypeAdapter: TimesheetFilterAdapter? = null
    var filterValueAdapter: TimesheetFilterAdapter? = null
    /**
     * Handle to the last search reload, cancelled before a new one is started.
     */
    private var queryTextChangedJob: Job? = null

    /**
     * Filter groups in a fixed order: 0 Clients, 1 Projects, 2 Task Category, 3 Tasks, 4 Priority,
     * 5 Issue Type, 6 Status, 7 Date Type. Submit, resetFilter and setChipTextView address groups
     * by these indices, so the order of the adds in the filtersList observer must stay the same.
     */
    var filterItems: MutableList<TimesheetsFilterPojoItem> = mutableListOf()
    /**
     * Applied filters sent with every page request. Only the filter sheet's submit replaces them.
     */
    private var selectedFilters = TimesheetSelectedFiltersPojo()
    /**
     * Index into filterItems of the group shown in the filter sheet. It is reset to 0 each time
     * the sheet opens or is cleared.
     */
    var selectedFilterPosition = 0
    /**
     * Worklog being edited. A fresh TimeLog replaces it each time the worklog sheet opens, and the
     * date and time pickers fill it in.
     */
    private var timeLog = TimeLog()

    /**
     * Both are assigned in the init block. registerForActivityResult must run before the activity
     * is started, and running it during construction meets that.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private lateinit var createTimesheetLauncher: ActivityResultLauncher<Intent>

    /**
     * Created on first use and kept in this activity's viewModelStore, so it lives across
     * configuration changes. Both view models get a factory built from the same arguments.
     */
    private val viewModel: TimesheetTaskListViewModel by lazy {
        ViewModelProvider(
            viewModelStore, ViewModelFactory(
                TimesheetRetrofit.getInstance(this) as ApiInterface,
                applicationContext as Application,
                com.ixvator.timesheet.interfaces.ApiInterface::class.java
            )
        ).get(TimesheetTaskListViewModel::class.java)
    }
    private val addTaskViewModel: AddTimesheetTaskViewModel by lazy {
        ViewModelProvider(
            viewModelStore, ViewModelFactory(
                TimesheetRetrofit.getInstance(this) as ApiInterface,
                applicationContext as Application,
                com.ixvator.timesheet.interfaces.ApiInterface::class.java
            )
        ).get(AddTimesheetTaskViewModel::class.java)
    }

    /**
     * Order matters here. setListeners registers observers that use the lateinit adapter, and init
     * assigns that adapter in the same call. LiveData only delivers values once the activity is
     * started, so the adapter is set before any observer runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimesheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        setListeners()
        init()
    }

    // Both launchers reload the task list from the first page when the opened screen reports success.
    init {
        // Only RESULT_OK triggers a reload; any other result code leaves the list as it is.
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    adapter.clear(isSearch = adapter.isSearch)
                    reloadFromFirstPage()
                }
            }
        createTimesheetLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Clicking cancel runs its onClick branch, which leaves selection mode and
                    // empties selectedIds before the list is reloaded.
                    binding.btnCancel.performClick()
                    adapter.clear(adapter.isSearch)
                    reloadFromFirstPage()
                }
            }
    }

    /** Reloads the current list (search results or the normal list) from its first page. */
    private fun reloadFromFirstPage() {
        // Counters go back to 0 because getTaskList increments before requesting, so the next
        // request asks for page 1. totalPages is set to 1 until the first response sets the real
        // total.
        if (adapter.isSearch) {
            adapter.pageCount = 0
            adapter.isLastPage = false
            adapter.totalPages = 1
        } else {
            currentPage = 0
            isLastPage = false
            totalPages = 1
        }
        getTaskList()
    }

    fun getTaskList() {
        // Stops once the active mode has reached its last page. With search open the adapter's
        // flag is checked, otherwise the activity's own.
        if (if (adapter.isSearch) adapter.isLastPage else isLastPage) return

        // Page numbers start at 1. From a reset state of 0, the first call requests page 1, the
        // next page 2, and so on.
        if (adapter.isSearch) {
            adapter.pageCount += 1
        } else {
            currentPage += 1
        }
        isLoading = true
        // The request always carries the current searchQuery and selectedFilters. The result comes
        // back through the taskList observer in setListeners.
        viewModel.getTimesheetTaskList(
            if (adapter.isSearch) adapter.pageCount else currentPage,
            searchQuery,
            selectedFilters
        )
    }

    override fun init() {
        setAdapter()
        // Filter groups are requested once here. The filtersList observer builds them and makes
        // the filter button visible.
        viewModel.getTimesheetFilters()
    }

    private fun setAdapter() {
        val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        // One click callback serves three cases by view id: the add-worklog button, the checkbox
        // in selection mode, and any other click, which opens the task detail.
        adapter = TimesheetListAdapter(
            binding.root.context,
            taskLists,
            object : OnItemClick {
                override fun onClick(view: View?, position: Int, any: Any?) {
                    if (view != null && view.id == R.id.btnAddWorlog) {
                        addWorklogSheet(position)
                    } else if (view != null && view.id == R.id.cb_check) {
                        // For checkbox clicks the extra argument is the task id. Clicking the same
                        // id again removes it, so the list works as a toggle set.
                        val localIds = any as Int
                        if (selectedIds.contains(localIds)) {
                            selectedIds.remove(localIds)
                        } else {
                            selectedIds.add(localIds)
                        }
                        binding.tvCount.visibility = View.VISIBLE
                        binding.tvCount.text = "(${selectedIds.size} selected)"
                        // Creating a timesheet needs at least one selected task.
                        binding.btnCreateTimesheet.isEnabled = !selectedIds.isEmpty()
                    } else {
                        openTaskDetail(position)
                    }
                }
            }
        )
        binding.rvTaskList.layoutManager = layoutManager
        binding.rvTaskList.adapter = adapter
        // The decoration is added only here, and setAdapter runs once per onCreate, so decorations
        // do not pile up.
        binding.rvTaskList.addItemDecoration(
            SpacesItemDecoration(
                0,
                0,
                0,
                40,
                SpacesItemDecoration.Companion.OrientationType.TOP
            )
        )
        // Scrolling is handed to TaskListPaginationListener together with this activity. The first
        // page is then requested directly.
        binding.rvTaskList.addOnScrollListener(TaskListPaginationListener(layoutManager, this))
        getTaskList()
    }

    private fun openTaskDetail(position: Int) {
        val intent = Intent(binding.root.context, TimesheetTaskDetailsActivity::class.java)
        // The task ID goes under the key "id". Because createTimesheetLauncher opens the detail
        // screen, an OK result leaves selection mode and reloads the list.
        intent.putExtra("id", taskLists[position]?.ID)
        createTimesheetLauncher.launch(intent)
    }

    private fun addWorklogSheet(position: Int) {
        // Repeat taps are ignored while the sheet is open. Otherwise a fresh dialog, binding and
        // TimeLog are built, so no values carry over from the previous worklog.
        if (addWorklogBottomSheet?.isShowing == true) return
        timeLog = TimeLog()
        CommonUtils.hideKeyBoard(context)
        addWorklogBottomSheet =
            BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        addWorklogBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.add_worklog_bottomsheet, null, false
        )!!
        addWorklogBottomSheet!!.setContentView(addWorklogBottomSheetBinding!!.root)

        addWorklogBottomSheetBinding!!.tiDate.editText?.setOnClickListener {
            showDatePicker(addWorklogBottomSheetBinding!!.tiDate.editText)
        }
        addWorklogBottomSheetBinding?.btnCancel?.setOnClickListener {
            addWorklogBottomSheet?.dismiss()
        }
        // The position is captured now, and submitWorklog reads taskLists at that position when
        // Submit is tapped.
        addWorklogBottomSheetBinding!!.btnSubmit.setOnClickListener { submitWorklog(position) }
        // Each field keeps two forms: the display text in the EditText and the API form in
        // timeLog. The date defaults to today, shown as dd MMM yy, EEE and stored as yyyy-MM-dd.
        val currentDate = CommonUtils.getCurrentDateTime("dd MMM yy, EEE")
        val currentDateFrom =
            CommonUtils.getCurrentDateTime("yyyy-MM-dd")
        addWorklogBottomSheetBinding?.tiDate?.editText?.setText(currentDate)
        timeLog.DATE = currentDateFrom

        // Start and end both default to the current time, shown as HH:mm and stored as HH:mm:ss. A
        // sheet left untouched therefore logs a span whose start equals its end.
        val startTime = CommonUtils.getCurrentDateTime("HH:mm")
        val startTimeApi = CommonUtils.getCurrentDateTime("HH:mm:ss")

        addWorklogBottomSheetBinding?.tiStartTime?.editText?.setText(startTime)
        addWorklogBottomSheetBinding?.tiEndTime?.editText?.setText(startTime)

        timeLog.STARTTIME = startTimeApi
        timeLog.ENDTIME = startTimeApi
        // The first argument picks which timeLog field receives the chosen time: 0 for STARTTIME,
        // 1 for ENDTIME.
        addWorklogBottomSheetBinding!!.tiStartTime.editText?.setOnClickListener {
            openTimePicker(
                0,
                addWorklogBottomSheetBinding?.tiStartTime?.editText
            )
        }
        addWorklogBottomSheetBinding!!.tiEndTime.editText?.setOnClickListener {
            openTimePicker(
                1,
                addWorklogBottomSheetBinding?.tiEndTime?.editText
            )
        }

        // Shows the sheet only if it is not already on screen.
        if (!addWorklogBottomSheet!!.isShowing) addWorklogBottomSheet!!.show()
    }

    private fun showDatePicker(editText: EditText?) {
        // Only one date picker is shown at a time.
        if (datePicker != null && datePicker!!.isVisible)
            return
        // The picker opens on the date already in the field, parsed back from the display pattern
        // into UTC millis. An empty field falls back to today in UTC, the form MaterialDatePicker
        // uses for its selection.
        val times = if (editText?.text.toString().isNotEmpty()) {
            CommonUtils.getUTCDateTimeMillisFromString(
                editText?.text.toString(),
                "dd MMM yy, EEE"
            )
        } else {
            MaterialDatePicker.todayInUtcMilliseconds()
        }
        // DateValidatorPointBackward.before only allows dates before the given point, here the
        // value returned by CommonUtils.getCurrentDateAddedInMillis for 0 and the default time
        // zone.
        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setValidator(
                    DateValidatorPointBackward.before(
                        CommonUtils.getCurrentDateAddedInMillis(
                            0,
                            TimeZone.getDefault()
                        )
                    )
                )
        datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setTitleText(context?.getString(R.string.select_date_required_astrik))
                .setCalendarConstraints(constraintsBuilder.build())
                .setSelection(times)
                .build()
        datePicker?.show((context as FragmentActivity).supportFragmentManager, TAG);
        // The listener is this activity, so onPositiveButtonClick handles the chosen date.
        datePicker?.addOnPositiveButtonClickListener(this);
    }

    /**
     * Turns the picked UTC millis into the display and API date forms. Both come from one
     * timestamp, so the field text and timeLog.DATE stay in step. Only the worklog sheet's date
     * field is written.
     */
    override fun onPositiveButtonClick(selection: Long?) {
        val date = CommonUtils.getFormattedDateFromTimestamp(
            timeStamp = selection!!,
            outputFormat = "dd MMM yy, EEE"
        )
        val dateApi = CommonUtils.getFormattedDateFromTimestamp(
            timeStamp = selection,
            outputFormat = "yyyy-MM-dd"
        )
        timeLog.DATE = dateApi
        addWorklogBottomSheetBinding?.tiDate?.editText?.setText(date)
    }

    /**
     * Opens CommonUtils.setTime seeded with the field's current HH:mm text. In the callback the
     * picked hour and minute are read from CommonUtils.timePicker and formatted twice: for 9 and 5
     * the field shows 09:05 and the API gets 09:05:00.
     */
    private fun openTimePicker(value: Int, textFeild: EditText?) {

        CommonUtils.setTime(
            binding.root.context,
            getString(if (value == 0) R.string.start_time else R.string.end_time),
            textFeild?.text.toString(),
            "HH:mm"
        ) { _ ->
            val time = String.format(
                Locale.getDefault(), "%02d:%02d",
                CommonUtils.timePicker.hour,
                CommonUtils.timePicker.minute
            )
            // Locale.ENGLISH keeps the API digits ASCII whatever the device locale, while the
            // display string follows the default locale.
            val api = String.format(
                Locale.ENGLISH, "%02d:%02d:00",
                CommonUtils.timePicker.hour,
                CommonUtils.timePicker.minute
            )
            textFeild?.setText(time)
            // Any value other than 0 or 1 only updates the field text.
            when (value) {
                0 -> {
                    timeLog.STARTTIME = api
                }

                1 -> {
                    timeLog.ENDTIME = api
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Clearing first means a rebuild of the options menu starts from an empty menu.
        menu?.clear()
        menuInflater.inflate(R.menu.timesheet_menu, menu)
        val searchView = menu?.findItem(R.id.nav_search)?.actionView as SearchView
        searchView.apply {
            // Replaces the default search and close icons and hides the magnifier inside the
            // field.
            val searchIcon = findViewById<ImageView>(R.id.search_button)
            val closeIcon = findViewById<ImageView>(R.id.search_close_btn)
            val magIcon = findViewById<ImageView>(R.id.search_mag_icon)
            searchIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_search_rounded
                )
            )
            closeIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.close_button
                )
            )
            magIcon.visibility = View.GONE
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returning false leaves the SearchView's default submit handling in place.
                    return false
                }

                // Acts only while search mode is on. It wipes the search results, resets the
                // adapter's paging to a first-page state, cancels any earlier job that has not run
                // yet, and starts a new load with the new query. Outside search mode the query is
                // only stored.
                override fun onQueryTextChange(query: String): Boolean {
                    searchQuery = query
                    if (adapter.isSearch) {
                        adapter.clear(isSearch = true)
                        isLoading = true
                        queryTextChangedJob?.cancel()
                        adapter.pageCount = 0
                        adapter.isLastPage = false
                        adapter.totalPages = 1
                        // The job runs on the main dispatcher, where the adapter and views may be
                        // touched.
                        queryTextChangedJob = lifecycleScope.launch(Dispatchers.Main) {
                            getTaskList()
                        }
                    }
                    return false
                }
            })

            closeIcon.setOnClickListener {
                CommonUtils.Log(BaseFragment.TAG, "Close")
                menu.findItem(R.id.nav_search)?.collapseActionView()
            }

            menu.findItem(R.id.nav_search)?.setOnActionExpandListener(object :
                MenuItem.OnActionExpandListener {
                // Entering search switches the adapter into search mode first, so the query set
                // next is handled by the search branch of onQueryTextChange. The cancel click then
                // leaves selection mode.
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    adapter.isSearch = true
                    searchView.setQuery(" ", false)
                    binding.btnCancel.performClick()
                    return true
                }

                // Collapsing drops the query so later page requests go out without it. It then
                // calls revert on the adapter, leaves selection mode and re-checks the empty
                // placeholder.
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    searchQuery = null
                    adapter.revert()
                    binding.btnCancel.performClick()
                    checkDataCount(null)
                    return true
                }
            })
            // Gaining focus marks loading; losing focus keeps whatever value isLoading already
            // had.
            setOnQueryTextFocusChangeListener { _, isFocusable ->
                isLoading = isFocusable || isLoading
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Shows the placeholder only when the adapter is empty: the no-tasks text when t is null, the
     * server-error text otherwise. Both calls here pass null, so from them only the no-tasks text
     * is reached.
     */
    private fun checkDataCount(t: Throwable?) {
        if (adapter.itemCount > 0) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            if (t == null) {
                binding.llPlaceholder.text = getString(R.string.no_tasks_found)
            } else {
                binding.llPlaceholder.text = getString(R.string.server_error)
            }
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.nav_add) {
            // The add menu item opens task creation through createTimesheetLauncher, so a
            // successful create reloads the list.
            openNewTaskActivity()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openNewTaskActivity() {
        val intent = Intent(binding.root.context, CreateNewTimesheetTaskActivity::class.java)
        createTimesheetLauncher.launch(intent)
    }

    private fun submitWorklog(position: Int) {
        val id = taskLists[position]?.ID
        // The request holds the edited timeLog, the constant 2 and the task ID at the captured
        // position. The reply arrives through the addWorklogData observer.
        val worklogRequest = AddWorklogRequest(
            timeLog,
            2,
            id
        )
        addTaskViewModel.postTimesheetWorklog(worklogRequest)
    }

    /**
     * Reads the date text from the worklog sheet binding, so it must run before another opening of
     * that sheet replaces the binding.
     */
    private fun showWorklogSuccess() {
        if (addWorklogBottomSheet?.isShowing == true) {
            addWorklogBottomSheet!!.dismiss()
        }
        // Does not stack a second success sheet.
        if (successWorklogBottomSheet?.isShowing == true) return
        CommonUtils.hideKeyBoard(context)
        successWorklogBottomSheet =
            BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        val binding = DataBindingUtil.inflate<WorklogSuccessBottomsheetBinding>(
            LayoutInflater.from(context),
            R.layout.worklog_success_bottomsheet, null, false
        )!!
        successWorklogBottomSheet!!.setContentView(binding.root)
        binding.tvSuccessMessage.text = getString(
            R.string.new_dd_mm_yy_has_been_added_to_worklog,
            addWorklogBottomSheetBinding?.tiDate?.editText?.text.toString()
        )

        binding.btnSubmit.setOnClickListener {
            successWorklogBottomSheet!!.dismiss()
        }
        if (!successWorklogBottomSheet!!.isShowing) successWorklogBottomSheet!!.show()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        // The title is cleared, so the toolbar shows only the up button and the menu.
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

    }

    override fun setListeners() {
        // Clicks on these buttons go to onClick, which dispatches by view id.
        binding.btnCreateTimesheet.setOnClickListener(this)
        binding.fabCreateTimesheet.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnSelectAll.setOnClickListener(this)
        // Updates the paging state of whichever mode is active, then appends the page. A response
        // without totalPages keeps the previous total. The last-page flag is true only when
        // CommonUtils.isLessThanOrEqual(total, requested page) returns true, so a null answer
        // counts as not last.
        viewModel.taskList.observe(this@TimesheetActivity) {
            it?.result?.let { result ->
                if (adapter.isSearch) {
                    result.totalPages?.let {
                        adapter.totalPages = it
                    }
                    adapter.isLastPage =
                        CommonUtils.isLessThanOrEqual(adapter.totalPages, adapter.pageCount) == true
                } else {
                    result.totalPages?.let {
                        totalPages = it
                    }
                    isLastPage = CommonUtils.isLessThanOrEqual(totalPages, currentPage) == true
                }
                // addData is told which mode the data belongs to.
                adapter.addData(result.data, adapter.isSearch)
            }

            // The create-timesheet button is shown only while tasks are listed, and the
            // placeholder is re-checked after each page.
            binding.fabCreateTimesheet.visibility =
                if (adapter.itemCount > 0) View.VISIBLE else View.GONE
            checkDataCount(null)
        }

        viewModel.error.observe(this) {
            if (it != null) {
                handleError(it)
            }
        }

        // While loading, the adapter shows its loading item. When loading ends the item is
        // removed, and isLoading is cleared 500 ms later on the main thread.
        viewModel.isLoading.observe(this) {
            if (it) {
                isLoading = it
                adapter.addLoading()
            } else {
                adapter.removeLoading()
                Handler(Looper.getMainLooper()).postDelayed({ isLoading = it }, 500L)
            }
        }
        // A successful worklog closes the sheet and shows the message from the response.
        addTaskViewModel.addWorklogData.observe(this@TimesheetActivity) {
            addWorklogBottomSheet?.dismiss()
            showDialog(it.message)
        }

        // Errors are shown against the worklog sheet's root view. If no sheet has been opened yet,
        // the error is not shown.
        addTaskViewModel.error.observe(this@TimesheetActivity) {
            if (it != null) {
                addWorklogBottomSheetBinding?.root?.let { rootView -> handleError(it, rootView) }
            }
        }

        addTaskViewModel.isLoading.observe(this@TimesheetActivity) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        binding.clFilters.setOnClickListener(this)
        // Runs on every filtersList emission, and clearing first keeps the groups from doubling.
        // The first three groups come from the server map, the next three are fixed lists, Status
        // comes from the response's data, and Date Type comes last.
        viewModel.filtersList.observe(this@TimesheetActivity) {
            filterItems.clear()
            filterItems.add(
                TimesheetsFilterPojoItem(
                    "Clients",
                    it.timesheetsFilter?.get("37")
                )
            )
            filterItems.add(
                TimesheetsFilterPojoItem(
                    "Projects",
                    it.timesheetsFilter?.get("38")
                )
            )
            filterItems.add(
                TimesheetsFilterPojoItem(
                    "Task Category",
                    it.timesheetsFilter?.get("39")
                )
            )
            filterItems.add(
                TimesheetsFilterPojoItem(
                    "Tasks",
                    mutableListOf<DynamicResponse>(
                        DynamicResponse("My Tasks", "self"),
                        DynamicResponse("My Overdue Tasks", "self_overdue"),
                        DynamicResponse("My Open Tasks", "self_open"),
                        DynamicResponse("My Completed Tasks", "self_completed"),
                        DynamicResponse("All Open Tasks", "all_open"),
                        DynamicResponse("All Overdue Tasks", "all_overdue"),
                        DynamicResponse("All Completed Tasks", "all_completed")
                    )
                )
            )
            filterItems.add(
                TimesheetsFilterPojoItem(
                    "Priority",
                    mutableListOf<DynamicResponse>(
                        DynamicResponse("Low", "0"),
                        DynamicResponse("Medium", "1"),
                        DynamicResponse("High", "2")
                    )
                )
            )
            filterItems.add(
                TimesheetsFilterPojoItem(
                    "Issue Type",
                    mutableListOf<DynamicResponse>(
                        DynamicResponse("Story", "0"),
                        DynamicResponse("Task", "1"),
                        DynamicResponse("Bug", "2")
                    )
                )
            )
            val statusList: MutableList<DynamicResponse>? = mutableListOf()
            val statuses = it.data?.map { status ->
                DynamicResponse(status.LABEL, status.ID.toString())
            }
            // SharedMemory.statusList is filled only while it is empty, so the statuses of the
            // first response stay cached.
            if (SharedMemory.statusList.isEmpty()) {
                it.data?.let { it1 -> SharedMemory.statusList.addAll(it1) }
            }
            statuses?.let { status ->
                statusList?.addAll(status)
            }
            filterItems.add(
                TimesheetsFilterPojoItem(
                    "Status",
                    statusList
                )
            )

            filterItems.add(
                TimesheetsFilterPojoItem(
                    "Date Type",
                    mutableListOf<DynamicResponse>(
                        DynamicResponse("Task Creation", "0"),
                        DynamicResponse("Worklog Creation", "1"),
                        DynamicResponse("Task Due Date", "2")
                    )
                )
            )
            binding.clFilters.visibility = View.VISIBLE
        }
    }

    /**
     * The type adapter (mode 1) lists the groups and the value adapter (mode 2) lists the values
     * of the chosen group. Both start at selectedFilterPosition and are given filterItems. Picks
     * go into dateTypeFilter, the sheet's working copy.
     */
    private fun setTimesheetFilterAdapter(dateTypeFilter: TimesheetSelectedFiltersPojo) {
        val context: Context = this
        filterTypeAdapter = TimesheetFilterAdapter(
            context,
            filterItems,
            1,
            selectedFilterPosition,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, any: Any?) {
                    if (view != null && view.id == R.id.clFilterName) {
                        selectedFilterPosition = pos
                        // The last filter type is the date type, which uses its own value layout
                        if (selectedFilterPosition == filterItems.lastIndex) {
                            filterValueAdapter?.setSelectedDatePos(dateTypeFilter.dateType)
                            filterValueAdapter?.changeType(3)
                        } else {
                            filterValueAdapter?.changeType(2)
                        }
                        // Both adapters are moved to the chosen group so the highlighted type and
                        // the listed values agree.
                        filterTypeAdapter?.changeFilterType(pos)
                        filterValueAdapter?.changeFilterType(pos)
                    }
                }
            })
        filtersBottomSheetBinding?.rvFilterTypes?.adapter = filterTypeAdapter
        filtersBottomSheetBinding?.rvFilterTypes?.addItemDecoration(
            SpacesItemDecoration(
                0,
                0,
                0,
                15,
                SpacesItemDecoration.Companion.OrientationType.TOP
            )
        )
        // Value clicks are handled by TimesheetFilterValueClick, which is given the working copy
        // and this activity.
        filterValueAdapter = TimesheetFilterAdapter(
            context, filterItems, 2, selectedFilterPosition,
            TimesheetFilterValueClick(dateTypeFilter, this)
        )
        filtersBottomSheetBinding?.rvEntities?.adapter = filterValueAdapter
    }

    /**
     * Writes into the working copy only; the range reaches selectedFilters when the sheet is
     * submitted.
     */
    fun openDatePicker(dateTypeFilter: TimesheetSelectedFiltersPojo) {
        if (dateRangePicker != null && dateRangePicker!!.isVisible) return
        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setValidator(
                    DateValidatorPointBackward.before(
                        CommonUtils.getCurrentDateAddedInMillis(
                            0,
                            TimeZone.getDefault()
                        )
                    )
                )
        dateRangePicker =
            MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText(R.string.select_date_required_astrik)
                .setCalendarConstraints(constraintsBuilder.build())
                .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
                .build()
        if (dateRangePicker?.isVisible == false)
            dateRangePicker?.show(supportFragmentManager, (context as BaseActivity).TAG)
        // Both ends are formatted with the same pattern, a T-separated timestamp with milliseconds
        // and a literal Z, and stored as startDate and endDate.
        dateRangePicker?.addOnPositiveButtonClickListener {
            val from = CommonUtils.getFormattedDateFromTimestamp(
                timeStamp = it.first!!.toLong(),
                outputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            val to = CommonUtils.getFormattedDateFromTimestamp(
                timeStamp = it.second!!.toLong(),
                outputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            dateTypeFilter.startDate = from
            dateTypeFilter.endDate = to
        }
        // Cancelling the range restores the previously applied date type
        dateRangePicker?.addOnNegativeButtonClickListener {
            dateTypeFilter.dateType = selectedFilters.dateType
            filterValueAdapter?.setSelectedDatePos(selectedFilters.dateType)
            filterValueAdapter?.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View) {
        // Dispatches by view id after BaseActivity's own handling.
        super.onClick(v)
        if (v.id == R.id.btnCreateTimesheet) {
            val intent = Intent(binding.root.context, CreateTimesheetActivity::class.java)
            // Sends the selected ids as an ArrayList and the applied filters as a Parcelable.
            intent.putExtra("task_ids", ArrayList(selectedIds))
            intent.putExtra("filters", selectedFilters as Parcelable)
            createTimesheetLauncher.launch(intent)
        } else if (v.id == R.id.fabCreateTimesheet && CommonUtils.isGreaterThan(
                adapter.itemCount,
                0
            ) == true
        ) {
            // Enters selection mode only when tasks are listed. Checkboxes come on, the create
            // button and the select-all group appear, and the filter controls are hidden.
            adapter.selectTask()
            binding.fabCreateTimesheet.visibility = View.GONE
            binding.btnCreateTimesheet.visibility = View.VISIBLE
            binding.clGroupSelect.visibility = View.VISIBLE
            binding.hsvChips.visibility = View.GONE
            binding.clFilters.visibility = View.GONE

        } else if (v.id == R.id.cl_filters) {
            openFilterBottomsheet()
        } else if (v.id == R.id.btn_cancel) {
            // Cancel is the single exit from selection mode and is also triggered through
            // performClick by the launcher callbacks and by search expand and collapse. It
            // restores every view the FAB branch toggled and empties selectedIds.
            adapter.cancelAll()
            binding.tvCount.visibility = View.GONE
            binding.tvCount.text = null
            binding.btnSelectAll.text = getString(R.string.select_all)
            binding.clGroupSelect.visibility = View.GONE
            binding.hsvChips.visibility = View.VISIBLE
            binding.btnCreateTimesheet.visibility = View.GONE
            binding.fabCreateTimesheet.visibility = View.VISIBLE
            binding.clFilters.visibility = View.VISIBLE
            selectedIds.clear()
        } else if (v.id == R.id.btn_select_all) {
            // The button's own text holds the toggle state: while it reads select_all, the next
            // tap selects everything.
            if (binding.btnSelectAll.text == getString(R.string.select_all)) {
                adapter.selectAll()
                binding.tvCount.text = "(${adapter.itemCount} selected)"
                binding.tvCount.visibility = View.VISIBLE
                binding.btnSelectAll.text = getString(R.string.un_select_all)
                // Ids from the adapter are converted to Int and added only once, so ids picked
                // before Select All are not duplicated.
                adapter.getAllIDs().forEach {
                    val localId = it!!.toInt()
                    if (!selectedIds.contains(localId)) {
                        selectedIds.add(localId)
                    }

                    binding.btnCreateTimesheet.isEnabled = !selectedIds.isEmpty()
                }
            } else {
                adapter.unselectAll()
                binding.btnSelectAll.text = getString(R.string.select_all)
                binding.tvCount.visibility = View.GONE
                selectedIds.clear()
                binding.btnCreateTimesheet.isEnabled = !selectedIds.isEmpty()
            }
        }
    }

    private fun openFilterBottomsheet() {
        // Each opening builds a new dialog and binding.
        if (filtersBottomsheet?.isShowing == true)
            return
        filtersBottomsheet =
            BottomSheetDialog(binding.root.context, R.style.BottomSheetDialogTheme)
        filtersBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.timesheet_filter,
            null,
            false
        )
        filtersBottomsheet!!.setContentView(filtersBottomSheetBinding!!.root)
        // Once shown, the sheet is stretched to full height, expanded and locked against dragging.
        filtersBottomsheet!!.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog

            val bottomSheet: View? =
                d.findViewById(com.google.android.material.R.id.design_bottom_sheet)

            bottomSheet?.let {
                CommonUtils.setupFullHeight(bottomSheet)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isDraggable = false
            }

        }
        filtersBottomsheet?.show()
        // Edits apply to a copy so that closing the sheet leaves the active filters untouched
        val tempFilter = selectedFilters.copy()
        // resetFilter runs before the adapters are built, so the checks show the applied filters
        // rather than unsaved picks from a sheet that was closed earlier.
        selectedFilterPosition = 0
        if (filterItems.isNotEmpty()) {
            resetFilter()
            setTimesheetFilterAdapter(tempFilter)
        }
        filtersBottomSheetBinding?.btnClearFilter?.setOnClickListener {
            // Clearing resets the copy and the sheet's state and reloads the list; the applied
            // filters change only on submit.
            adapter.clear(adapter.isSearch)
            filterValueAdapter?.clearCheck()
            reloadFromFirstPage()
            tempFilter.clients = null
            tempFilter.projects = null
            tempFilter.taskCategory = null
            tempFilter.tasks = null
            tempFilter.priority = null
            tempFilter.issueType = null
            tempFilter.status = null
            tempFilter.dateType = null
            tempFilter.startDate = null
            tempFilter.endDate = null
            selectedFilterPosition = 0
            filterValueAdapter?.setSelectedDatePos(null)
            filterTypeAdapter?.changeFilterType(0)
            filterValueAdapter?.changeFilterType(0)
            filterTypeAdapter?.clearCount()

        }
        filtersBottomSheetBinding?.btnSubmit?.setOnClickListener {
            // Without filter groups there is nothing to read, so the sheet simply closes.
            if (filterItems.isEmpty()) {
                filtersBottomsheet?.dismiss()
                return@setOnClickListener
            }
            adapter.clear(adapter.isSearch)
            // Each group's checked values with a non-null id are joined with commas, so checked
            // ids 12 and 15 give "12,15". When none are checked the result is an empty string,
            // which hides that group's chip.
            val clients =
                filterItems[0].values?.filter { it.isChecked && it.id != null }
                    ?.joinToString(",") { it.id ?: "" }
            val projects =
                filterItems[1].values?.filter { it.isChecked && it.id != null }
                    ?.joinToString(",") { it.id ?: "" }
            val taskCat =
                filterItems[2].values?.filter { it.isChecked && it.id != null }
                    ?.joinToString(",") { it.id ?: "" }
            val tasks =
                filterItems[3].values?.filter { it.isChecked && it.id != null }
                    ?.joinToString(",") { it.id ?: "" }
            val priority =
                filterItems[4].values?.filter { it.isChecked && it.id != null }
                    ?.joinToString(",") { it.id ?: "" }
            val issue =
                filterItems[5].values?.filter { it.isChecked && it.id != null }
                    ?.joinToString(",") { it.id ?: "" }
            val status =
                filterItems[6].values?.filter { it.isChecked && it.id != null }
                    ?.joinToString(",") { it.id ?: "" }

            // Chips appear only for groups with a selection. The index passed to setChipTextView
            // must match the group's place in filterItems.
            if (!clients.isNullOrEmpty()) {
                binding.tvClientsFilter.visibility = View.VISIBLE
                setChipTextView("Clients: ", 0, binding.tvClientsFilter)
            } else binding.tvClientsFilter.visibility = View.GONE
            if (!projects.isNullOrEmpty()) {
                binding.tvProjectsFilter.visibility = View.VISIBLE
                setChipTextView("Projects: ", 1, binding.tvProjectsFilter)
            } else binding.tvProjectsFilter.visibility = View.GONE
            if (!taskCat.isNullOrEmpty()) {
                binding.tvTaskCategoryFilter.visibility = View.VISIBLE
                setChipTextView("Task Category: ", 2, binding.tvTaskCategoryFilter)
            } else binding.tvTaskCategoryFilter.visibility = View.GONE
            if (!tasks.isNullOrEmpty()) {
                binding.tvTasksFilter.visibility = View.VISIBLE
                setChipTextView("Tasks: ", 3, binding.tvTasksFilter)
            } else binding.tvTasksFilter.visibility = View.GONE
            if (!priority.isNullOrEmpty()) {
                binding.tvPriorityFilter.visibility = View.VISIBLE
                setChipTextView("Priority: ", 4, binding.tvPriorityFilter)
            } else binding.tvPriorityFilter.visibility = View.GONE
            if (!issue.isNullOrEmpty()) {
                binding.tvIssueTypeFilter.visibility = View.VISIBLE
                setChipTextView("Issue: ", 5, binding.tvIssueTypeFilter)
            } else binding.tvIssueTypeFilter.visibility = View.GONE
            if (!status.isNullOrEmpty()) {
                binding.tvStatusFilter.visibility = View.VISIBLE
                setChipTextView("Status: ", 6, binding.tvStatusFilter)
            } else binding.tvStatusFilter.visibility = View.GONE
            // The id strings are written into the working copy, which then becomes
            // selectedFilters. dateType, startDate and endDate were already set on it while the
            // sheet was open.
            tempFilter.clients = clients
            tempFilter.projects = projects
            tempFilter.taskCategory = taskCat
            tempFilter.tasks = tasks
            tempFilter.priority = priority
            tempFilter.issueType = issue
            tempFilter.status = status
            selectedFilters = tempFilter
            // The date chip is handled after selectedFilters is replaced because setChipTextView
            // reads dateType from selectedFilters.
            if (tempFilter.dateType != null) {
                binding.tvDateFilter.visibility = View.VISIBLE
                setChipTextView("Date Type: ", 7, binding.tvDateFilter)
            } else binding.tvDateFilter.visibility = View.GONE
            binding.btnCreateTimesheet.visibility = View.GONE
            selectedIds.clear()
            CommonUtils.Log("FILTER_NAME", Gson().toJson(selectedFilters))
            // Applying filters drops any selection and reloads the current list from page 1.
            reloadFromFirstPage()
            filtersBottomsheet!!.dismiss()
        }
        filtersBottomSheetBinding?.btnClose?.setOnClickListener {
            filtersBottomsheet?.dismiss()
        }
    }

    // Re-checks the filter values from the applied filters and refreshes the per-type counts
    private fun resetFilter() {
        // Splits each stored comma string and checks the values whose id is in it. A stored "3,7"
        // checks ids 3 and 7 and clears all others, and a null string clears the whole group.
        if (filterItems.isEmpty())
            return
        filterItems[0].values?.forEach {
            it.isChecked = selectedFilters.clients?.split(",")?.contains(it.id) == true
        }
        filterItems[1].values?.forEach {
            it.isChecked = selectedFilters.projects?.split(",")?.contains(it.id) == true
        }
        filterItems[2].values?.forEach {
            it.isChecked = selectedFilters.taskCategory?.split(",")?.contains(it.id) == true
        }
        filterItems[3].values?.forEach {
            it.isChecked = selectedFilters.tasks?.split(",")?.contains(it.id) == true
        }
        filterItems[4].values?.forEach {
            it.isChecked = selectedFilters.priority?.split(",")?.contains(it.id) == true
        }
        filterItems[5].values?.forEach {
            it.isChecked = selectedFilters.issueType?.split(",")?.contains(it.id) == true
        }
        filterItems[6].values?.forEach {
            it.isChecked = selectedFilters.status?.split(",")?.contains(it.id) == true
        }

        // Counts cover groups 0 to 6; Date Type gets no count here.
        for (i in 0..6) {
            val count = filterItems[i].values?.filter { it.isChecked && it.id != null }?.size ?: 0
            filterItems[i].filterCount = count
        }
    }

    /**
     * Builds a chip label from the type prefix and the first checked value's name, adding a bold
     * count of the rest when more than one is checked. Checked names A, B and C give "Clients: A
     * +2" with " +2" in bold. Callers reach it only when at least one value in the group is
     * checked, which get(0) needs.
     */
    private fun setChipTextView(type: String, position: Int, view: RobotoTextView) {
        if (position != 7) {
            val span = SpannableStringBuilder()
            span.append(type)
            val name = filterItems[position].values?.filter { it.isChecked && it.id != null }
                ?.get(0)?.name

            span.append(name)
            if (filterItems[position].values?.filter { it.isChecked && it.id != null }?.let {
                    CommonUtils.isGreaterThan(it.size, 1)
                } == true
            ) {
                val boldSpan = StyleSpan(Typeface.BOLD)
                var lengh = span.length
                span.append(" +" + (filterItems[position].values?.filter { it.isChecked && it.id != null }?.size?.minus(
                    1
                )))
                // The bold span covers only the text appended after lengh, the length before the
                // suffix.
                span.setSpan(boldSpan, lengh, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            view.text = SpannedString(span)
        } else {
            val span = SpannableStringBuilder()
            span.append(type)
            // Position 7 is the date chip. It names selectedFilters.dateType 0, 1 or 2, and for
            // any other value only the prefix is shown.
            val name = when (selectedFilters.dateType) {
                0 -> "Task Creation"
                1 -> "Log Creation"
                2 -> "Due Date"
                else -> ""
            }
            span.append(name)
            view.text = SpannedString(span)
        }
    }

}
