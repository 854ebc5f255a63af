/*
 * Lets the user choose task assignees through an autocomplete field whose searches are debounced
 * and sent to the shared CreateTaskViewModel. The chosen employee IDs are kept in
 * selectedEmployeeIds. Picking a suggestion records the ID and adds a chip. Tapping a chip's close
 * icon, or the close area of an inline chip span, drops that ID again. While the fragment is
 * resumed, it answers validation requests addressed to its own id by writing the selection into
 * the view model's request JSON and publishing whether the check passed.
 */
package com.ixvator.hrms.fragments.tasks

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvator.base.pojo.task2.Task2EmployeesItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.components.EmployeeChipSpan
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.task.CreateTaskNewActivity
import com.ixvator.hrms.adapters.tasks.TaskEmployeeAdapter
import com.ixvator.hrms.databinding.FragmentCreateTaskAssigneeBinding
import com.ixvator.hrms.viewmodels.task2.CreateTaskViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateTaskAssigneeFragment : BaseFragment() {

    private lateinit var binding: FragmentCreateTaskAssigneeBinding
    private lateinit var employeeAdapter: TaskEmployeeAdapter

    /**
     * The view model is scoped to the activity, so every step of the create-task flow shares it;
     * the factory comes from CreateTaskNewActivity, and the cast fails under any other host.
     */
    private val viewModel: CreateTaskViewModel by activityViewModels {
        (requireActivity() as CreateTaskNewActivity).factory
    }

    /**
     * Holds the collector started in onResume so that onPause can cancel it and at most one
     * collector runs at a time.
     */
    private var validationJob: Job? = null

    /**
     * Holds IDs in the order they were picked; removal uses removeAll, so every copy of an ID is
     * dropped.
     */
    val selectedEmployeeIds = mutableListOf<Int>()
    private val TRIGGER_AUTO_COMPLETE = 100
    private val AUTO_COMPLETE_DELAY = 1000L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Reuses the existing binding, so a recreated view keeps its typed text, chips and already
        // attached listeners.
        if (this::binding.isInitialized) {
            return binding.root
        }
        binding = FragmentCreateTaskAssigneeBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setRMAdapter() {
        // Debounces typing: searches only after the user stops typing for AUTO_COMPLETE_DELAY
        val handler: Handler = Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == TRIGGER_AUTO_COMPLETE) {
                // The text is read when the delayed message fires, not when the key was pressed,
                // so the search uses the latest input.
                if (!TextUtils.isEmpty(binding.acEmployee.text)) getAllEmployees(
                    binding.acEmployee.text?.toString() ?: ""
                )
            }
            // Returning false lets the Handler's own handleMessage also run.
            false
        }
        employeeAdapter = TaskEmployeeAdapter(
            binding.root.context, android.R.layout.simple_dropdown_item_1line
        )
        // The dropdown appears only from three characters on, but the search itself fires for any
        // non-empty text.
        binding.acEmployee.threshold = 3
        binding.acEmployee.setAdapter(employeeAdapter)
        binding.acEmployee.setOnItemClickListener { adapterView, view, i, l ->
            val eMployee = employeeAdapter.getEMployee(i)
            eMployee?.EMPLOYEEID?.let { selectedEmployeeIds.add(it) }
            CommonUtils.Log("Emp", selectedEmployeeIds.joinToString())
            addEmployeeChip(eMployee!!)
            // Clearing the field leaves the selection visible only as a chip.
            binding.acEmployee.text.clear()
        }
        binding.acEmployee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Skips text changes made by the completion itself, so picking a suggestion does
                // not start a new search.
                if (!binding.acEmployee.isPerformingCompletion) {
                    // Removing the pending message restarts the timer: typing "abc" quickly yields
                    // one search, 1000 ms after the 'c'.
                    handler.removeMessages(TRIGGER_AUTO_COMPLETE)
                    handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
                }
            }
        })

        // Removes an employee chip span when its close icon is tapped
        binding.acEmployee.setOnTouchListener { v, event ->
            if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener false

            val textView = v as AutoCompleteTextView
            val layout = textView.layout ?: return@setOnTouchListener false

            val x = event.x
            val y = event.y

            // Converts the touch point into layout coordinates. For example, x=250 with a left
            // padding of 20 and no scroll gives 230.
            val adjustedX = x.toInt() - textView.totalPaddingLeft + textView.scrollX
            val adjustedY = y.toInt() - textView.totalPaddingTop + textView.scrollY

            val line = layout.getLineForVertical(adjustedY)
            val offset = layout.getOffsetForHorizontal(line, adjustedX.toFloat())

            val spans = textView.text.getSpans(offset, offset, EmployeeChipSpan::class.java)
            if (spans.isNotEmpty()) {
                val span = spans.first()
                val chipDrawable = span.drawable as ChipDrawable
                val closeIconWidth = chipDrawable.closeIconSize

                // Counts as a close tap only within closeIconSize of the span's end; for a span
                // ending at 300 px with a 48 px icon, that means x of 252 or more.
                if (adjustedX.toFloat() >= layout.getPrimaryHorizontal(textView.text.getSpanEnd(span)) - closeIconWidth.toInt()) {
                    textView.text.delete(
                        textView.text.getSpanStart(span), textView.text.getSpanEnd(span)
                    )
                    // Removes the text and the ID together so the chip span and the list stay in
                    // step.
                    selectedEmployeeIds.removeAll { it == span.employee.EMPLOYEEID }
                    CommonUtils.Log("Emp", selectedEmployeeIds.joinToString())

                    // Returning true consumes the tap so it does not move the cursor or open the
                    // dropdown.
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    private fun addEmployeeChip(employee: Task2EmployeesItem) {
        val chip = Chip(requireContext()).apply {
            text = employee.EMPLOYEENAME
            isCloseIconVisible = true
            isCheckable = false
            tag = employee.EMPLOYEEID

            // Removes both the chip view and its ID so validation no longer counts that employee.
            setOnCloseIconClickListener {
                binding.employeeChipGroup.removeView(this)
                selectedEmployeeIds.removeAll { it == employee.EMPLOYEEID }
            }
        }
        binding.employeeChipGroup.addView(chip)
    }

    override fun init() {
        setRMAdapter()
    }

    override fun setListener() {
        viewModel.employeeListData.observe(this) {
            // Hides employees who are already selected so that they cannot be picked twice.
            val filteredList = it!!.filterNot { emp -> selectedEmployeeIds.contains(emp.EMPLOYEEID) }
            employeeAdapter.setData(filteredList)
            employeeAdapter.notifyDataSetChanged()
        }
    }

    private fun getAllEmployees(search: String) {
        viewModel.getAllEmployees(search)
    }


    private fun validateUI(): Boolean {
        if (selectedEmployeeIds.isEmpty()) {
            binding.tiEmployeeSearch.showError()
            return false
        }

        return true
    }


    override fun onResume() {
        super.onResume()

        // Runs on the view lifecycle scope and is restarted on every resume; requests emitted
        // while the fragment is paused are not handled here.
        validationJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.validateRequest.collect { id ->
                CommonUtils.Log("FLOW", "collected requestValidation")

                // Only requests carrying this fragment's destination id are handled; requests for
                // other steps are ignored.
                if (id != null && id == R.id.createTaskAssigneeFragment) {
                    val result = validateUI()
                    if (result) {
                        val mJsonArray = JsonArray()
                        selectedEmployeeIds.forEach {
                            mJsonArray.add(it)
                        }
                        val mJsonObject = JsonObject()
                        mJsonObject.add("EMPLOYEES", mJsonArray)

                        // Create the outer "APPLICABLE_ON" key
                        viewModel.request.add("APPLICABLE_ON", mJsonObject)
                        viewModel.request.addProperty("FORM_APPLICABILITY", "SEND_TO_EMPLOYEES")
                    }
                    // The result is published even when validation fails, so whoever asked learns
                    // that this step did not pass.
                    viewModel.publishResult(R.id.createTaskAssigneeFragment, result)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops a paused fragment from writing into the shared request.
        validationJob?.cancel()
        validationJob = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): CreateTaskAssigneeFragment {
            return CreateTaskAssigneeFragment()
        }
    }
}
