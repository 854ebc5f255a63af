/*
 * Shows one timesheet task on two tabs, Task Detail and Worklogs, and lets the user delete it. The
 * task id comes from the "id" intent extra and is stored on TimesheetTaskDetailsViewModel before
 * the pager adapter is attached. setListeners wires each view model LiveData to the UI. Task
 * details fill the header, clientName and projectName replace the placeholder lines, newData
 * starts a refetch, isLoading toggles the progress view, and editTaskData reports the edit result.
 * A delete is sent through the same edit request with ISDELETED set to 1. onCreate must inflate
 * the binding before the toolbar, pager and observers are set up, because all three use it.
 */
package com.ixvator.timesheet.activities

import android.app.Application
import android.os.Bundle
import android.text.SpannedString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.base.utils.common.StringUtils.emptyValue
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.timesheet.R
import com.ixvator.timesheet.databinding.ActivityTaskDetailsBinding
import com.ixvator.timesheet.fragments.TimesheetTaskDetailFragment
import com.ixvator.timesheet.fragments.TimesheetWorklogFragment
import com.ixvator.timesheet.pojo.EditTimesheetTaskRequest
import com.ixvator.timesheet.utils.SharedMemory
import com.ixvator.timesheet.utils.TimesheetRetrofit
import com.ixvator.timesheet.viewmodels.TimesheetTaskDetailsViewModel

class TimesheetTaskDetailsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other method runs, since this is lateinit and reading it
     * earlier throws.
     */
    private lateinit var binding: ActivityTaskDetailsBinding
    /**
     * Holds the "id" intent extra, or -1 when the extra is missing, and is the id used when
     * details are fetched.
     */
    private var tasKId = -1
    /**
     * Set from the ID of the latest details emission. While it is null, the delete menu action
     * does nothing, so a delete can only be requested after details have loaded.
     */
    private var selectedTaskId: Int? = null

    /**
     * Indexed by pager position in the TabLayoutMediator callback, so it needs at least
     * getItemCount() entries.
     */
    private val TAB_TITLES = arrayOf("Task Detail", "Worklogs")

    private var adapter: TimesheetPagerAdapter? = null
    /**
     * Built on first access, which happens in init, and scoped to this activity's viewModelStore,
     * so a recreated activity gets the same instance. The factory receives the Retrofit service
     * cast to the base ApiInterface together with the timesheet ApiInterface class.
     */
    private val viewModel by lazy {
        val apiService = TimesheetRetrofit.getInstance(this) as ApiInterface
        ViewModelProvider(
            this.viewModelStore, ViewModelFactory(
                apiService,
                this.applicationContext as Application,
                com.ixvator.timesheet.interfaces.ApiInterface::class.java
            )
        )[TimesheetTaskDetailsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // The view model receives the id before the adapter is attached, so it is already set when
        // the pager creates its fragments.
        tasKId = intent.getIntExtra("id", -1)
        viewModel.taskId = tasKId
        val tabs = binding.tabs
        val viewPager = binding.viewPager
        adapter = TimesheetPagerAdapter(supportFragmentManager, lifecycle)
        viewPager.adapter = adapter
        TabLayoutMediator(
            tabs,
            viewPager
        ) { tab, position -> tab.text = TAB_TITLES[position] }.attach()
        // Swiping between pages is disabled. The attached TabLayoutMediator still changes pages
        // when a tab is tapped.
        viewPager.isUserInputEnabled = false
    }

    /**
     * Within this activity, details are requested only from the newData observer.
     */
    private fun getTaskDetails() {
        viewModel.getTimesheetTaskDetails(tasKId)
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        // Enables the up arrow, whose android.R.id.home click is handled in onOptionsItemSelected.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    override fun setListeners() {
        // Runs on every details emission while the activity is at least started, and rewrites the
        // whole header each time.
        viewModel.taskDetailsData.observe(this) {
            binding.tvTaskName.text = it.TASKNAME
            binding.tvTaskID.text = getString(R.string.task_id, it.TASKCODE)
            selectedTaskId = it.ID
            binding.tvTaskAdditionalDetails.text =
                SpannedString(buildSpannedString {
                    // For example, three time logs give "3 Worklogs | <due date> | <estimate>",
                    // with the due date and estimate each passed through emptyValue.
                    append("${it.TIMELOGS.size} Worklogs")
                    append(" | ${it.DUEDATE.emptyValue(binding.root.context)}")
                    append(" | ${it.ESTTIME.emptyValue(binding.root.context)}")
                })
            // Only the first attachment sets the file-type icon. The icon is hidden when there are
            // no attachments.
            if (it.ATTACHMENTS?.isNotEmpty() == true) {
                CommonUtils.loadMimeTypeImage(
                    binding.ivFileType,
                    it.ATTACHMENTS[0].UPLOADPATH
                )
                binding.ivFileType.visibility = View.VISIBLE
            } else {
                binding.ivFileType.visibility = View.GONE
            }
            // Priority 0, 1 and 2 map to low (green), medium and high (red) badges. Any other
            // value clears the text and uses the low background and colour, but leaves the badge's
            // visibility unchanged.
            when (it.PRIORITY) {
                0 -> {
                    binding.tvPriority.text = context?.getString(R.string.low)
                    binding.tvPriority.setBackgroundResource(R.drawable.low_priority_background)
                    binding.tvPriority.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.clockin_green
                        )
                    )

                    binding.tvPriority.visibility = View.VISIBLE
                }

                1 -> {
                    binding.tvPriority.text = context?.getString(R.string.medium)
                    binding.tvPriority.setBackgroundResource(R.drawable.medium_priority_background)
                    binding.tvPriority.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.pending_approval
                        )
                    )

                    binding.tvPriority.visibility = View.VISIBLE
                }

                2 -> {
                    binding.tvPriority.text = context?.getString(R.string.high)
                    binding.tvPriority.setBackgroundResource(R.drawable.high_priority_background)
                    binding.tvPriority.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.clockin_red
                        )
                    )

                    binding.tvPriority.visibility = View.VISIBLE
                }

                else -> {
                    binding.tvPriority.text = null
                    binding.tvPriority.setBackgroundResource(R.drawable.low_priority_background)
                    binding.tvPriority.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.clockin_green
                        )
                    )
                }
            }
            // User story — 0, Task — 1, and Bug — 2.
            when (it.TASKTYPE) {
                // Each known type sets its own text, background and colour and makes the badge
                // visible. Unknown types hide it.
                0 -> {
                    binding.tvType.text = getString(R.string.story)
                    binding.tvType.visibility = View.VISIBLE
                    binding.tvType.setBackgroundResource(R.drawable.splash_color_rounded_background)
                    binding.tvType.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.splash_background
                        )
                    )
                }

                1 -> {
                    binding.tvType.text = getString(R.string.task)
                    binding.tvType.visibility = View.VISIBLE
                    binding.tvType.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorPrimary
                        )
                    )
                    binding.tvType.setBackgroundResource(R.drawable.color_primary_rounded_20dp)
                }

                2 -> {
                    binding.tvType.text = getString(R.string.bug)
                    binding.tvType.visibility = View.VISIBLE
                    binding.tvType.setBackgroundResource(R.drawable.high_priority_background)
                    binding.tvType.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.clockin_red
                        )
                    )
                }

                else -> {
                    binding.tvType.visibility = View.GONE
                }
            }
            if (SharedMemory.statusList.isNotEmpty()) {
                // The badge is shown only when STATUSID is non-null. If no status in the list has
                // a matching ID, the text is set to null while the badge stays visible.
                binding.tvStatus.visibility =
                    if (it.STATUSID != null) View.VISIBLE else View.GONE
                binding.tvStatus.text =
                    SharedMemory.statusList.firstOrNull { data -> data.ID == it.STATUSID }?.LABEL
            } else {
                // Status labels come from SharedMemory.statusList, which can still be empty when
                // details arrive. In that case the label is resolved once viewModel.statuses
                // emits, using the STATUSID of the task captured here. The earlier observer is
                // replaced on every details emission that finds the list empty.
                viewModel.statuses.removeObservers(this)
                // The lambda keeps the details object from the emission that registered it, so the
                // lookup uses that task's STATUSID even after later emissions.
                viewModel.statuses.observe(this) { _ ->
                    binding.tvStatus.visibility =
                        if (it.STATUSID != null) View.VISIBLE else View.GONE
                    binding.tvStatus.text =
                        SharedMemory.statusList.firstOrNull { data -> data.ID == it.STATUSID }?.LABEL
                }
            }
            // Each details emission resets both lines to the n_a placeholder. Real names appear
            // only when clientName or projectName emit after that.
            binding.tvClientName.text = buildSpannedString {
                append("Client Name: ")
                bold {
                    color(ContextCompat.getColor(binding.root.context, R.color.textColor)) {
                        append(getString(R.string.n_a))
                    }
                }
            }
            binding.tvProjectName.text = buildSpannedString {
                append("Project Name: ")
                bold {
                    color(ContextCompat.getColor(binding.root.context, R.color.textColor)) {
                        append(getString(R.string.n_a))
                    }
                }
            }
            // The name, id and details container are made visible only after they have been
            // filled, so empty views are never shown.
            binding.tvTaskName.visibility = View.VISIBLE
            binding.tvTaskID.visibility = View.VISIBLE
            binding.clDetails.visibility = View.VISIBLE
        }

        // Replaces the placeholder client line, with the value passed through emptyValue.
        viewModel.clientName.observe(this) {
            binding.tvClientName.text = buildSpannedString {
                append("Client Name: ")
                bold {
                    color(ContextCompat.getColor(binding.root.context, R.color.textColor)) {
                        append(it.emptyValue(this@TimesheetTaskDetailsActivity))
                    }
                }
            }
        }

        // Same pattern as the client line, for the project name.
        viewModel.projectName.observe(this) {
            binding.tvProjectName.text = buildSpannedString {
                append("Project Name: ")
                bold {
                    color(ContextCompat.getColor(binding.root.context, R.color.textColor)) {
                        append(it.emptyValue(this@TimesheetTaskDetailsActivity))
                    }
                }
            }
        }

        // Each newData emission reloads the task details, which in turn rebuilds the header
        // through the observer above.
        viewModel.newData.observe(this) {
            getTaskDetails()
        }

        // Shows the progress view while loading is true and hides it when false.
        viewModel.isLoading.observe(this) {
            if (it) showProgress() else hideProgress()
        }

        viewModel.editTaskData.observe(this) {
            // The result is set before the alert, so it is already in place whenever the activity
            // finishes.
            setResult(RESULT_OK)
            CommonUtils.showAlertWithFinish(
                binding.root.context,
                message = it.message,
                from = RESULT_OK
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds the delete action from delete_task_menu on top of whatever the superclass builds.
        menuInflater.inflate(R.menu.delete_task_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both branches fall through to the superclass, and its return value is passed back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.deleteTask_action && selectedTaskId != null) {
            deleteTask()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks for confirmation before anything is sent. Only the positive button builds the request,
     * and the outcome arrives through the editTaskData observer.
     */
    private fun deleteTask() {
        CommonUtils.showAlertWithAction(
            ctx = binding.root.context,
            title = null,
            description = getString(R.string.delete_this_task_confirmation),
            positiveBtnListener = { dialog, _ ->
                val data = EditTimesheetTaskRequest(
                    ID = selectedTaskId,
                    ISDELETED = 1
                )
                viewModel.editTask(data)
                dialog.dismiss()
            },
            negativeBtnListener = { dialog, _ ->
                dialog.dismiss()
            },
            positiveButtonText = getString(R.string.ok),
            negativeButtonText = getString(R.string.cancel)
        )
    }

    /**
     * Builds one fragment per tab: position 0 is the task detail fragment and position 1 is the
     * worklog fragment. Any other position falls back to the detail fragment, and each fragment
     * receives its position through newInstance.
     */
    inner class TimesheetPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    TimesheetTaskDetailFragment.newInstance(position)
                }

                1 -> {
                    TimesheetWorklogFragment.newInstance(position)
                }

                else -> {
                    TimesheetTaskDetailFragment.newInstance(position)
                }
            }
        }

        override fun getItemCount(): Int {
            // Must stay in step with TAB_TITLES, which supplies one title for each page.
            return 2
        }
    }
}
