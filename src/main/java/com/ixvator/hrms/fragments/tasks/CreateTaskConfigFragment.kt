/*
 * Collects the configuration options for a new task and writes them into a request object that is
 * shared through an activity-scoped view model. init seeds default values and then calls
 * setAdapter, which wires the dropdowns so that each selection overwrites its key in the request.
 * The date and time fields open pickers that fill the ASSIGN_DATE, END_DATE, START_TIME and
 * END_TIME keys, and these matter only when the periodicity is Custom. While the fragment is
 * resumed, it listens on the view model's validation stream and, when asked by its own destination
 * id, runs validateUI and publishes the result back.
 */
package com.ixvator.hrms.fragments.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.core.util.Pair
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.adapter.CommonIdNameArrayAdapter
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.CustomMaterialDatePicker
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.activities.task.CreateTaskNewActivity
import com.ixvator.hrms.databinding.FragmentCreateTaskConfigBinding
import com.ixvator.hrms.viewmodels.task2.CreateTaskViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

class CreateTaskConfigFragment : BaseFragment() {
    private lateinit var binding: FragmentCreateTaskConfigBinding
    /**
     * Holds the collector started in onResume so that onPause can cancel it; it is null while the
     * fragment is paused.
     */
    private var validationJob: Job? = null
    /**
     * Kept as a field so openDatePicker can tell whether a picker is already on screen and avoid
     * opening a second one.
     */
    private var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null
    /**
     * Scoped to the host activity, so every fragment in the flow edits the same request. The cast
     * requires the host to be CreateTaskNewActivity; any other host throws ClassCastException.
     */
    val viewModel by activityViewModels<CreateTaskViewModel> {
        (requireActivity() as CreateTaskNewActivity).factory
    }

    /**
     * The ids are numeric strings that the selection listener parses to Int, and only "6" reveals
     * the custom date and time fields. List order must match dropdown positions, and position 0
     * (Daily) is the default shown.
     */
    val periodicity =
        mutableListOf(
            DynamicResponse("Daily", "1"),
            DynamicResponse("Weekly", "2"),
            DynamicResponse("Bi-Weekly", "3"),
            DynamicResponse("Monthly", "4"),
            DynamicResponse("Quaterly", "5"),
            DynamicResponse("Custom", "6")
        )

    companion object {
        @JvmStatic
        fun newInstance() = CreateTaskConfigFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view tree is inflated only once and later calls return the same root, so the fields
        // keep what was entered before.
        if (!this::binding.isInitialized) {
            binding = FragmentCreateTaskConfigBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun init() {
        // These defaults must match the initial texts set in setAdapter: "No" gives 0 for
        // attachment and workflow, "Yes" gives 1 for rescheduling, "Low" gives priority 1, and
        // Daily gives periodicity id 1.
        viewModel.request.addProperty("ATTACHMENT_MANDATORY", 0)
        viewModel.request.addProperty("ATTACH_WORKFLOW", 0)
        viewModel.request.addProperty("RESCHEDULE_TASK", 1)
        viewModel.request.addProperty("PRIORITY", 1)
        viewModel.request.addProperty("PERIODICITY", 1) //Daily
        setAdapter()
    }

    override fun setListener() {
        // Each click handler gets 1000L as its third argument. For the time fields, index 0 means
        // the start time and 1 means the end time.
        binding.tiDate.editText?.let { editText ->
            ViewUtils.setOnClickListener(editText, { _ ->
                openDatePicker(getSelection())
            }, 1000L)
        }
        binding.tiStartTime.editText?.let { editText ->
            ViewUtils.setOnClickListener(editText, { _ ->
                openTimePicker(0, binding.tiStartTime.editText)
            }, 1000L)
        }
        binding.tiEndTime.editText?.let { editText ->
            ViewUtils.setOnClickListener(editText, { _ ->
                openTimePicker(1, binding.tiEndTime.editText)
            }, 1000L)
        }
    }

    private fun setAdapter() {
        // This list is shared by the three yes/no dropdowns. Position 0 ("Yes") stores 1, and any
        // other position stores 0.
        val yesNoList = listOf("Yes", "No")
        val workflowAdapter =
            ArrayAdapter(binding.root.context, android.R.layout.simple_spinner_dropdown_item, 0, yesNoList)
        binding.spWorkflow.setAdapter(workflowAdapter)
        // Passing false as the filter argument shows the default text without filtering the
        // dropdown list down to that entry.
        binding.spWorkflow.setText(yesNoList[1], false)
        binding.spWorkflow.setOnItemClickListener { _, _, position, _ ->
            CommonUtils.Log(TAG, "Workflow ${yesNoList[position]}")
            val result = if (yesNoList[position] == "Yes") 1 else 0
            viewModel.request.addProperty("ATTACH_WORKFLOW", result)
        }

        val attachmentAdapter =
            ArrayAdapter(binding.root.context, android.R.layout.simple_spinner_dropdown_item, 0, yesNoList)
        binding.spAttachment.setAdapter(attachmentAdapter)
        binding.spAttachment.setText(yesNoList[1], false)
        binding.spAttachment.setOnItemClickListener { _, _, position, _ ->
            CommonUtils.Log(TAG, "Attachment ${yesNoList[position]}")
            val result = if (yesNoList[position] == "Yes") 1 else 0
            viewModel.request.addProperty("ATTACHMENT_MANDATORY", result)
        }

        val reScheduleAdapter =
            ArrayAdapter(binding.root.context, android.R.layout.simple_spinner_dropdown_item, 0, yesNoList)
        binding.spRescheduling.setAdapter(reScheduleAdapter)
        binding.spRescheduling.setText(yesNoList[0], false)
        binding.spRescheduling.setOnItemClickListener { _, _, position, _ ->
            CommonUtils.Log(TAG, "Rescheduling ${yesNoList[position]}")
            val result = if (yesNoList[position] == "Yes") 1 else 0
            viewModel.request.addProperty("RESCHEDULE_TASK", result)
        }

        val priorityList = listOf("Low", "Medium", "High")
        val priorityAdapter =
            ArrayAdapter(binding.root.context, android.R.layout.simple_spinner_dropdown_item, 0, priorityList)
        binding.spPriority.setAdapter(priorityAdapter)
        binding.spPriority.setText(priorityList[0], false)
        binding.spPriority.setOnItemClickListener { _, _, position, _ ->
            CommonUtils.Log(TAG, "Priority ${priorityList[position]}")
            // Maps the label to a level, so position 2 ("High") stores 3, while "Low" and any
            // unknown label store 1.
            val priority = when (priorityList[position]) {
                "Medium" -> 2
                "High" -> 3
                else -> 1
            }
            viewModel.request.addProperty("PRIORITY", priority)
        }

        val periodicityAdapter =
            CommonIdNameArrayAdapter(
                binding.root.context,
                android.R.layout.simple_dropdown_item_1line,
                0,
                periodicity
            )
        binding.spPeriodicity.setAdapter(periodicityAdapter)
        binding.spPeriodicity.setText(periodicity[0].name, false)
        binding.spPeriodicity.setOnItemClickListener { _, _, position, _ ->
            binding.tiPeriodicity.editText?.setText(periodicity[position].name)
            binding.tiPeriodicity.error = null
            // A null id stores null under PERIODICITY. For example, selecting "Custom" parses "6"
            // to 6.
            val periodicityID = periodicity[position].id?.let {
                Integer.parseInt(it)
            }
            viewModel.request.addProperty("PERIODICITY", periodicityID)
            CommonUtils.Log(TAG, "Periodicity ${periodicity[position].toString()}")
            // Leaving Custom hides the date and time block and clears both the request keys and
            // the field texts, so stale custom values are not sent with another periodicity.
            when (periodicityID) {
                //CUSTOM
                6 -> {
                    binding.llPeriodicity.visibility = View.VISIBLE
                }

                else -> {
                    binding.llPeriodicity.visibility = View.GONE
                    viewModel.request.remove("ASSIGN_DATE")
                    viewModel.request.remove("END_DATE")
                    viewModel.request.remove("START_TIME")
                    viewModel.request.remove("END_TIME")
                    binding.tiDate.editText?.setText("")
                    binding.tiStartTime.editText?.setText("")
                    binding.tiEndTime.editText?.setText("")
                }
            }
        }
    }

    /**
     * Returns true for any periodicity other than 6. For Custom, it checks all four keys without
     * stopping early, so every empty field is flagged at once; both date keys report through the
     * single tiDate field.
     */
    fun validateUI(): Boolean {
        val periodicityId = viewModel.request.get("PERIODICITY")
        if (periodicityId != null && periodicityId.asInt == 6) {
            var res = true
            val startDate = viewModel.request.get("ASSIGN_DATE")?.asString
            if (startDate.isNullOrEmpty()) {
                binding.tiDate.showError()
                res = false
            }
            val endDate = viewModel.request.get("END_DATE")?.asString
            if (endDate.isNullOrEmpty()) {
                binding.tiDate.showError()
                res = false
            }
            val startTime = viewModel.request.get("START_TIME")?.asString
            if (startTime.isNullOrEmpty()) {
                binding.tiStartTime.showError()
                res = false
            }
            val endTime = viewModel.request.get("END_TIME")?.asString
            if (endTime.isNullOrEmpty()) {
                binding.tiEndTime.showError()
                res = false
            }
            return res
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Tied to the view lifecycle and cancelled in onPause, so only a resumed instance answers
        // validation requests.
        validationJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.validateRequest
                .collect { result ->
                    CommonUtils.Log("FLOW", "collected requestValidation")
                    // Requests addressed to other destinations are ignored, and each fragment
                    // answers only for its own id.
                    if (result == R.id.createTaskConfigFragment) {
                        val validationResult = validateUI()
                        viewModel.publishResult(R.id.createTaskConfigFragment, validationResult)
                    }
                }
        }
    }

    override fun onPause() {
        super.onPause()
        validationJob?.cancel()
        validationJob = null
    }

    private fun openDatePicker(selection: Pair<Long, Long>?) {
        // A picker already showing is left in place instead of stacking another one on top.
        if (dateRangePicker != null && dateRangePicker?.isVisible == true) {
            return
        }
        dateRangePicker = MaterialDatePicker.Builder.customDatePicker(CustomMaterialDatePicker())
            .setTitleText(R.string.select_date_required_astrik)
            .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
            .setSelection(selection)
            .build()


        // A freshly built picker is not yet visible, so this check passes right after build and
        // the picker is shown.
        if (dateRangePicker?.isVisible == false) {
            val fragmentManager = parentFragmentManager
            dateRangePicker?.show(fragmentManager, ZMApplication.TAG)
        }
        // The listener is registered just after show, before the user can press the confirm
        // button.
        dateRangePicker?.addOnPositiveButtonClickListener { selection ->
            val representationDate =
                CommonUtils.getFormattedDateFromTimestamp(selection.first, "dd MMM yy, EEE")
            val representationEndDate =
                CommonUtils.getFormattedDateFromTimestamp(selection.second, "dd MMM yy, EEE")

            // Two formats are kept: "dd MMM yy, EEE" for the field text, which getSelection later
            // parses back, and "yyyy-MM-dd HH:mm:ss" for the request.
            val startDate =
                CommonUtils.getFormattedDateFromTimestamp(selection.first, "yyyy-MM-dd HH:mm:ss")
            val endDate =
                CommonUtils.getFormattedDateFromTimestamp(selection.second, "yyyy-MM-dd HH:mm:ss")
            viewModel.request.addProperty("ASSIGN_DATE", startDate)
            viewModel.request.addProperty("END_DATE", endDate)

            // If either displayed date fails to format, the field is cleared instead of showing
            // half of the range.
            val newFormat = if (!representationDate.isNullOrEmpty()
                && !representationEndDate.isNullOrEmpty()
            ) {
                String.format(
                    Locale.getDefault(),
                    "%s - %s",
                    representationDate,
                    representationEndDate
                )
            } else ""
            binding.tiDate.editText?.setText(newFormat)
        }
    }

    /**
     * Rebuilds the picker's selection from the field text. For example, "05 Mar 24, Tue - 12 Mar
     * 24, Tue" splits at the dash into a start part and an end part, which are parsed with the
     * display format; an empty field returns null, so the picker opens with no selection.
     */
    private fun getSelection(): Pair<Long, Long>? {
        val selectedDate: CharSequence? = binding.tiDate.editText?.text?.trim()
        if (!selectedDate.isNullOrEmpty()) {
            val parts = selectedDate.split("-") // Splits at the dash character
            return Pair.create(
                CommonUtils.getUTCDateTimeMillisFromString(parts[0], "dd MMM yy, EEE"),
                CommonUtils.getUTCDateTimeMillisFromString(parts[1], "dd MMM yy, EEE")
            )
        }
        return null
    }

    private fun openTimePicker(timeFor: Int, textFeild: EditText?) {
        // The field's current text is passed as the picker's starting value in HH:mm. In the
        // callback, the chosen hour and minute are zero-padded, so 9 h 5 min becomes "09:05".
        CommonUtils.setTime(
            binding.root.context,
            getString(
                if (timeFor == 0) R.string.start_time else R.string.end_time
            ),
            textFeild?.text.toString(), "HH:mm"
        ) {
            val time =
                String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    CommonUtils.getTimePicker().hour,
                    CommonUtils.getTimePicker().minute
                )
            textFeild?.setText(time)
            // Any timeFor value other than 0 or 1 updates only the field and leaves the request
            // unchanged.
            when (timeFor) {
                0 -> viewModel.request.addProperty("START_TIME", time)
                1 -> viewModel.request.addProperty("END_TIME", time)
            }
        }
    }

}
