/*
 * Binds a list of per-leave-type summaries into expandable RecyclerView rows. Each row shows a
 * leave-type name, a net balance and four counts: added this month, pending, carry forward and
 * utilised. Every number is hidden behind the same visibility check on its leave type. The label
 * texts are set once when a holder is created, and the values and click handling are set on each
 * bind. Tapping a row flips an expanded flag stored on the item and asks the adapter to rebind
 * that position.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.pojo.calendar.KmEmployeeLeaveSummaryItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowLeaveSummaryExpansionLayoutBinding

/**
 * Both the list and its elements may be null, and the bind code allows for either.
 */
class LeavesSummaryNewAdapter(
    private val context: Context,
    private val data: List<KmEmployeeLeaveSummaryItem?>?
) :
    RecyclerView.Adapter<LeavesSummaryNewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowLeaveSummaryExpansionLayoutBinding.inflate(
                LayoutInflater.from(this.context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so the RecyclerView never asks to bind a position.
        return if (this.data != null) this.data.size else 0
    }

    inner class ViewHolder(val binding: RowLeaveSummaryExpansionLayoutBinding) :
        BaseViewHolder(
            binding.root
        ) {
        /**
         * The labels do not depend on the row, so they are set once per holder and reused when the
         * holder is recycled.
         */
        init {
            binding.llAddedMonth.tvLabel.text = context.getString(R.string.added_this_month)
            binding.llPending.tvLabel.text = context.getString(R.string.pending_leave)
            binding.llCaryForward.tvLabel.text = context.getString(R.string.carry_forward)
            binding.llUtilised.tvLabel.text = context.getString(R.string.utilized_leave)
        }

        override fun onBind(position: Int) {
            super.onBind(position)
            // If the list or the element at this position is null, the item is null, the name text
            // becomes null and every count falls back to the disabled string.
            val kmEmployeeLeaveSummaryItem = if (this@LeavesSummaryNewAdapter.data != null) {
                this@LeavesSummaryNewAdapter.data[position]
            } else {
                null
            }
            val tvName = binding.tvName
            tvName.text = kmEmployeeLeaveSummaryItem?.kmOrgLeaveType?.LEAVETYPENAME
            val tvBalance = binding.tvBalance
            // A value is shown only when the item exists, its leave type has ISVISIBLE equal to
            // exactly 1 and the field is non-null. For example, ISVISIBLE of 0 or null shows the
            // visiblity_disabled text in all five fields even when numbers are present.
            tvBalance.text = if (kmEmployeeLeaveSummaryItem != null && kmEmployeeLeaveSummaryItem.kmOrgLeaveType?.ISVISIBLE == 1 && kmEmployeeLeaveSummaryItem.NETREMAININGBALANCE != null) {
                Constants.formatter.format(
                    kmEmployeeLeaveSummaryItem.NETREMAININGBALANCE
                )
            } else {
                this@LeavesSummaryNewAdapter.context.getString(
                    R.string.visiblity_disabled
                )
            }
            val tvCount = binding.llAddedMonth.tvCount
            tvCount.text = if (kmEmployeeLeaveSummaryItem != null && kmEmployeeLeaveSummaryItem.kmOrgLeaveType?.ISVISIBLE == 1 && kmEmployeeLeaveSummaryItem.NEWASSIGNED != null) {
                Constants.formatter.format(
                    kmEmployeeLeaveSummaryItem.NEWASSIGNED
                )
            } else {
                this@LeavesSummaryNewAdapter.context.getString(
                    R.string.visiblity_disabled
                )
            }
            val tvUtilisedCount = binding.llUtilised.tvCount
            tvUtilisedCount.text = if (kmEmployeeLeaveSummaryItem != null && kmEmployeeLeaveSummaryItem.kmOrgLeaveType?.ISVISIBLE == 1 && kmEmployeeLeaveSummaryItem.LEAVETAKEN != null) {
                Constants.formatter.format(
                    kmEmployeeLeaveSummaryItem.LEAVETAKEN
                )
            } else {
                this@LeavesSummaryNewAdapter.context.getString(
                    R.string.visiblity_disabled
                )
            }
            // The carry-forward value goes into the llCaryForward row, which the init block
            // labelled with the carry_forward string.
            val tvClCount = binding.llCaryForward.tvCount
            tvClCount.text = if (kmEmployeeLeaveSummaryItem != null && kmEmployeeLeaveSummaryItem.kmOrgLeaveType?.ISVISIBLE == 1 && kmEmployeeLeaveSummaryItem.CARRYFORWARD != null) {
                Constants.formatter.format(
                    kmEmployeeLeaveSummaryItem.CARRYFORWARD
                )
            } else {
                this@LeavesSummaryNewAdapter.context.getString(
                    R.string.visiblity_disabled
                )
            }
            val tvPendingCount = binding.llPending.tvCount
            tvPendingCount.text = if (kmEmployeeLeaveSummaryItem != null && kmEmployeeLeaveSummaryItem.kmOrgLeaveType?.ISVISIBLE == 1 && kmEmployeeLeaveSummaryItem.PENDINGLEAVE != null) {
                Constants.formatter.format(
                    kmEmployeeLeaveSummaryItem.PENDINGLEAVE
                )
            } else {
                this@LeavesSummaryNewAdapter.context.getString(
                    R.string.visiblity_disabled
                )
            }
            // executePendingBindings runs the data-bound layout expressions right away instead of
            // on the next frame, so a rebound row does not briefly show the previous item.
            binding.data = kmEmployeeLeaveSummaryItem
            binding.executePendingBindings()
            binding.root
                .setOnClickListener {
                    // The expanded flag is kept on the item itself, so it survives recycling.
                    // notifyItemChanged then rebinds the row at the position captured when it was
                    // bound.
                    kmEmployeeLeaveSummaryItem?.setExpanded(!kmEmployeeLeaveSummaryItem.isExpanded())
                    this@LeavesSummaryNewAdapter.notifyItemChanged(position)
                }
        }

        /**
         * The holder keeps no resources of its own, so there is nothing to release.
         */
        override fun clear() {}
    }
}
