/*
 * Shows a task's time log entries in a list fed by a view model shared with the host activity.
 * init builds the adapter over timeLogsList and then observes taskDetailsData, refilling that list
 * and refreshing the adapter and the empty-state placeholder. A delete tap records the row
 * position, asks for confirmation and sends a delete request for the entry id. When
 * deleteTimelogData emits, the recorded row is removed after the user acknowledges the message.
 * The binding is inflated only once, and init and setListener read it, so they need onCreateView
 * to have run first.
 */
package com.ixvator.timesheet.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.SpacesItemDecoration.Companion.OrientationType
import com.ixvator.timesheet.R
import com.ixvator.timesheet.adapters.TimesheetWorklogAdapter
import com.ixvator.timesheet.databinding.FragmentTimesheetWorklogBinding
import com.ixvator.timesheet.pojo.DeleteTimelogRequest
import com.ixvator.timesheet.pojo.TIMELOGSItem
import com.ixvator.timesheet.viewmodels.TimesheetTaskDetailsViewModel

class TimesheetWorklogFragment : BaseFragment() {

    private lateinit var binding: FragmentTimesheetWorklogBinding

    /**
     * Scoped to the activity, so other fragments of that activity that use activityViewModels see
     * the same detail data, delete results and loading state.
     */
    private val viewModel: TimesheetTaskDetailsViewModel by activityViewModels()

    private var adapter: TimesheetWorklogAdapter? = null

    /**
     * Row index of the entry the user asked to delete, where -1 means no delete was started.
     */
    private var deletedPosition = -1

    /**
     * Passed to the adapter in setAdapter and only cleared and refilled after that, never
     * reassigned.
     */
    private val timeLogsList: MutableList<TIMELOGSItem?> = mutableListOf()

    companion object {
        val ARG_SECTION_NUMBER = "page"

        fun newInstance(value: Int): TimesheetWorklogFragment {
            val fragment = TimesheetWorklogFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_SECTION_NUMBER, value)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun init() {
        setAdapter()
        // Each emission replaces the whole list, so a task that had 5 logs and now has 3 shows
        // exactly 3 rows.
        viewModel.taskDetailsData.observe(this) {
            timeLogsList.clear()
            timeLogsList.addAll(it.TIMELOGS)
            adapter?.notifyDataSetChanged()
            // Recomputed after every refresh, so an empty TIMELOGS list brings up the placeholder.
            checkPlaceHolder()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    private fun setAdapter() {
        adapter = TimesheetWorklogAdapter(binding.root.context, timeLogsList, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                // The adapter's extra is treated as the time log id and cast to Int, so an extra
                // that is not an Int throws ClassCastException.
                val id = extra as Int
                // Saved before the request so that the delete-result observer knows which row to
                // remove.
                deletedPosition = pos
                deleteTimelog(id)
            }
        })
        binding.rvWorklogs.adapter = adapter
        binding.rvWorklogs.addItemDecoration(
            SpacesItemDecoration(
                0,
                0,
                0,
                30,
                OrientationType.TOP
            )
        )
    }

    private fun deleteTimelog(id: Int){

        // Nothing is sent unless the user confirms, and cancelling only dismisses the dialog.
        CommonUtils.showAlertWithAction(
            binding.root.context,
            null,
            getString(R.string.are_you_sure_you_want_to_delete_this_worklog),
            { di, _ ->
                val timeLogs = mutableListOf(id)
                viewModel.deleteTimelog(DeleteTimelogRequest(timeLogs))
            }, { di, which -> di.dismiss() },
            getString(R.string.ok),
            getString(R.string.cancel)
        )
    }

    private fun checkPlaceHolder() {
        // Any result other than true, including a null adapter, shows the placeholder.
        if (adapter?.itemCount?.isGreaterThan(0) == true) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        // The local row is removed only when the user presses OK on the result message, not when
        // the result arrives.
        viewModel.deleteTimelogData.observe(this) {
            CommonUtils.showAlertWithAction(
                binding.root.context,
                null,
                it.message,
                { di, _ ->
                    di.dismiss()
                    // Skips removal when no row was tapped, for example a result delivered before
                    // any delete in this fragment.
                    if (deletedPosition != -1) {
                        adapter?.removeItem(deletedPosition)
                        // Checked again so that removing the last row shows the placeholder.
                        checkPlaceHolder()
                    }
                }, null,
                getString(R.string.ok), null
            )
        }
        viewModel.error.observe(this) {
            // Null errors are ignored, and all others go to handleError.
            it?.let { handleError(it) }
        }
        viewModel.isLoading.observe(this){
            if (it) showProgress() else hideProgress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the view is recreated, the existing binding, and with it the adapter and
        // decoration, is reused.
        if (!::binding.isInitialized) {
            val layoutInflater = LayoutInflater.from(context)
            binding =
                FragmentTimesheetWorklogBinding.inflate(layoutInflater, container, false)
        }
        return binding.root
    }


}
