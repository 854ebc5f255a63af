/*
 * Builds a timesheet from the worklogs of the tasks passed in the intent. Task ids and optional
 * filters from the intent fix a date range. With no custom range, the range runs from one month
 * before today to today. The view model is asked for those worklogs, and its observer fills the
 * shared list, counts the logs and sums their time. Removals reported by the adapter lower the
 * running count, which enables or disables the submit button. Submitting checks the name and posts
 * the selected log ids as one comma-joined string.
 */
package com.ixvator.timesheet.activities

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.convertDateString
import com.ixvator.base.utils.CommonUtils.roundTo
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.timesheet.R
import com.ixvator.timesheet.adapters.CreateTimesheetAdapter
import com.ixvator.timesheet.databinding.ActivityCreateTimesheetBinding
import com.ixvator.timesheet.pojo.CreateTimesheetRequest
import com.ixvator.timesheet.pojo.GetWorklogRequest
import com.ixvator.timesheet.pojo.TimesheetSelectedFiltersPojo
import com.ixvator.timesheet.pojo.TimesheetWorklogsResponse
import com.ixvator.timesheet.utils.TimesheetRetrofit
import com.ixvator.timesheet.viewmodels.CreateTimesheetViewModel

class CreateTimesheetActivity : BaseActivity() {

    /**
     * Intent extra keys: TASK_IDS carries an integer list and FILTERS a
     * TimesheetSelectedFiltersPojo parcelable.
     */
    companion object {
        const val TASK_IDS = "task_ids"
        const val FILTERS = "filters"
    }

    /**
     * Created lazily on first access, so the activity's viewModelStore and application context
     * already exist when the factory is built.
     */
    private val viewModel: CreateTimesheetViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                TimesheetRetrofit.getInstance(this),
                applicationContext as Application,
                com.ixvator.timesheet.interfaces.ApiInterface::class.java
            )
        )[CreateTimesheetViewModel::class.java]
    }

    /**
     * Worklog count from the latest response, lowered by adapter removals; it alone decides
     * whether submit is enabled.
     */
    var totalWorklogs = 0
    private lateinit var binding: ActivityCreateTimesheetBinding
    /**
     * Holds the latest response map keyed by task id; it is cleared and refilled on each emission.
     */
    private var workLogDetails: HashMap<String, TimesheetWorklogsResponse> = HashMap()
    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private var selectedList: MutableList<TimesheetWorklogsResponse> = ArrayList()
    val taskIDs: MutableList<Int> = ArrayList()
    private var startDate: String? = null
    private var endDate: String? = null
    private var adapter: CreateTimesheetAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateTimesheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        val taskIds = intent.getIntegerArrayListExtra(TASK_IDS)

        // The typed getParcelableExtra overload exists only from API 33 (TIRAMISU), so older
        // versions use the untyped call.
        val filters =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra<TimesheetSelectedFiltersPojo>(FILTERS)
            else
                intent.getParcelableExtra(
                    FILTERS,
                    TimesheetSelectedFiltersPojo::class.java
                )

        CommonUtils.Log("ASDF", taskIds.toString())

        // A missing extra becomes an empty list, so the request still gets a non-null list.
        taskIDs.addAll(taskIds ?: ArrayList())

        // Only dateType 1 copies the filter's range, converting ISO timestamps to plain dates; a
        // null filter or another type leaves both dates null.
        filters.let {
            if (it?.dateType == 1) {
                startDate = it.startDate.convertDateString(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "yyyy-MM-dd"
                )
                endDate = it.endDate.convertDateString(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "yyyy-MM-dd"
                )
            }
        }

        // Covers a missing custom range or a failed conversion, so every request carries both
        // dates.
        if (startDate == null || endDate == null) {
            endDate =
                CommonUtils.getCurrentDateTime(
                    "yyyy-MM-dd"
                )
            startDate = endDate?.let {
                CommonUtils.getCalculatedDateByMonth(
                    it,
                    "yyyy-MM-dd",
                    -1
                ) // Start date is one month before current date
            }
        }

        binding.etTimesheetName.setText("Timesheet from " + startDate + " - " + endDate)

        // The adapter is still empty here, so checkPlaceHolder shows the placeholder until the
        // observer delivers data.
        getTaskDetails()
        setAdapter()
        checkPlaceHolder()
    }

    private fun getTaskDetails() {
        // Requests a single page of 10 for the chosen tasks and range.
        viewModel.getTasksWorklogsList(
            GetWorklogRequest(
                page = 1,
                paginate = 10,
                startDate = startDate,
                endDate = endDate,
                isMobileView = true,
                isParentIDs = taskIDs,
                self = 1
            )
        )
    }

    private fun setAdapter() {
        adapter =
            CreateTimesheetAdapter(binding.root.context, selectedList, object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    // The adapter passes a Boolean in extra, where true means a worklog was
                    // removed; any other type makes this cast throw.
                    val isWorklogRemoved = extra as Boolean
                    updateTotalWorklogs(isWorklogRemoved)
                }
            })
        binding.rvTimesheetProjects.adapter = adapter
        binding.rvTimesheetProjects.addItemDecoration(
            SpacesItemDecoration(
                0, 0, 0, 80,
                SpacesItemDecoration.Companion.OrientationType.TOP
            )
        )
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {
        // Each emission replaces all state: map, ids, sorted list, counts and total time.
        viewModel.worklogsDetails.observe(this@CreateTimesheetActivity) {
            workLogDetails.clear()
            workLogDetails.putAll(it)
            // Shows the number of tasks (map entries), while tvTotalWorklogs shows the number of
            // logs.
            binding.tvNumberOfProjects.text = it.values.size.toString()
            totalWorklogs = 0
            for (i in it.values) {
                totalWorklogs += i.taskLogs.size
            }
            // The map keys are the only source of taskId and logId, so these loops must run before
            // the list is sorted and before logs are submitted.
            it.map { item ->
                item.value.taskId = item.key // Assigning task ID

            }
            it.values.map { item ->
                item.taskLogs.map { logItem ->
                    logItem.value.logId = logItem.key // Assigning log ID
                }
            }
            selectedList.clear()
            // Sorting by taskId depends on the ids stamped just above.
            selectedList.addAll(it.values.sortedBy { sortedByIt -> sortedByIt.taskId })
            adapter?.notifyDataSetChanged()

            var totalSpendTimeInHours = 0.0

            // TIMESPEND is read as "h:m:s"; for example, "01:30:36" gives 1 + 30/60 + 36/3600 =
            // 1.51 hours. A value without three numeric parts throws.
            for (item in it.values) {
                for (logItem in item.taskLogs.values) {
                    logItem.TIMESPEND?.let { timeSpend ->
                        val arr = timeSpend.split(":")
                        val h = arr[0].toInt()
                        val m = arr[1].toInt()
                        val s = arr[2].toInt()
                        val finalHours = h + (m.toDouble() / 60f) + (s.toDouble() / 3600f)
                        totalSpendTimeInHours += finalHours
                    }
                }
            }

            // The rounded total is split on its decimal point. For example, 1.51 gives hours 1 and
            // minutes 0.51 × 60 = 30.6, truncated to 30. A whole number such as 2.0 still yields
            // the fractional part "0".
            val arr = totalSpendTimeInHours.roundTo(2).toString().split(".")

            val hours = arr[0].toInt()
            // Fractional part of the hours converted to minutes
            val minutes = (("0." + arr[1]).toDouble() * 60).toInt()

            // When both parts are zero, the label reads "0m".
            binding.tvAmountOfWorklogs.text =
                if (hours > 0 && minutes > 0)
                    "${hours}h ${minutes}m"
                else if (hours > 0)
                    "${hours}h"
                else
                    "${minutes}m"

            // Passing false only refreshes the label and button from the new total.
            updateTotalWorklogs(false)

            CommonUtils.Log("HOURS_CALCULATED", totalSpendTimeInHours.toString())

            adapter?.getSelectedWorklogs()
            checkPlaceHolder()

        }

        viewModel.isLoading.observe(this) { it ->
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        viewModel.error.observe(this) {
            it?.let {
                handleError(it)
            }
        }

        // Marks the result OK for the calling screen before showing an alert that finishes this
        // activity.
        viewModel.createTimesheetData.observe(this) {
            setResult(RESULT_OK)
            CommonUtils.showAlertWithFinish(binding.root.context, message = it?.message)
        }

        binding.btnSubmitTimesheet.setOnClickListener(this)
    }

    /**
     * Lowers the count by one per removal with no lower bound; the button stays enabled only while
     * the count is above zero.
     */
    fun updateTotalWorklogs(isWorklogRemoved: Boolean) {
        if (isWorklogRemoved) {
            totalWorklogs--
            binding.tvTotalWorklogs.text = "$totalWorklogs"
        } else {
            binding.tvTotalWorklogs.text = "$totalWorklogs"
        }

        binding.btnSubmitTimesheet.isEnabled =
            CommonUtils.isGreaterThan(totalWorklogs, 0) == true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun checkPlaceHolder() {
        // Visibility follows the adapter's item count rather than totalWorklogs; a null adapter
        // counts as empty.
        if (adapter?.let { CommonUtils.isGreaterThan(it.itemCount, 0) == true } ?: false) {
            binding.llPlaceholder.visibility = View.GONE
            binding.btnSubmitTimesheet.visibility = View.VISIBLE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
            binding.btnSubmitTimesheet.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.btnSubmitTimesheet -> {
                if (checkValidation()) {
                    postCreateTimesheet()
                }
            }
        }
    }

    /**
     * The !! relies on each log having received its logId from the map key in the observer.
     */
    private fun postCreateTimesheet() {
        val timeLoggedIds: MutableList<String> = ArrayList()
        adapter?.getSelectedWorklogs()?.let {
            if (it.isNotEmpty()) {
                for (item in it) {
                    timeLoggedIds.add(item.logId!!)
                }
            }
        }

        // An empty selection sends an empty logList string.
        viewModel.postTimesheetRequest(
            CreateTimesheetRequest(
                timesheetName = binding.tiTimesheetName.editText?.text.toString(),
                logList = timeLoggedIds.joinToString(",")
            )
        )
    }

    /**
     * Only a non-empty name is checked here; the worklog count is enforced by the button's enabled
     * state instead.
     */
    private fun checkValidation(): Boolean {
        if (binding.tiTimesheetName.editText?.text.isNullOrEmpty()) {
            binding.tiTimesheetName.error = getString(R.string.please_enter_timesheet_name)
            return false
        }
        binding.tiTimesheetName.error = null
        return true
    }
}
