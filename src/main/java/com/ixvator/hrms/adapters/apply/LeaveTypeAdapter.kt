/*
 * Binds each leave type to a row showing its name, a short code, its remaining balance and whether
 * it can be applied for. Every bind first paints the row in the available state, with the row
 * enabled and a green balance badge. If the type is unassigned or its balance is exhausted, the
 * bind then turns the badge red, shows an error text and disables both the apply button and the
 * row. The apply button reports its row position through the shared OnItemClick listener.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.LeaveResponse
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowLeaveTypeBinding

/**
 * A null list counts as zero rows in getItemCount.
 */
class LeaveTypeAdapter(private val context: Context, private val listLeaves: List<LeaveResponse>?, private val listner: OnItemClick) : RecyclerView.Adapter<LeaveTypeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowLeaveTypeBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return listLeaves?.size ?: 0
    }

    inner class ViewHolder(val binding: RowLeaveTypeBinding): RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            // One drawable is fetched per bind and tinted in place; the error branches retint this
            // same object red and assign it again.
            val drawable : Drawable? = AppCompatResources.getDrawable(context, R.drawable.filled_grey_rounded_2)

            // This is let, not ?.let, so the block runs even for a null item; it stays nullable
            // inside and each field read is guarded with ?.
            listLeaves?.get(position).let {
                binding.tvLeaveTypeLabel.text = it?.LEAVETYPENAME
                val balance: String?
                if (listLeaves?.get(position)?.ISVISIBLE == 1) {
                    balance = Constants.formatter.format(listLeaves[position].NETREMAININGBALANCE)
                } else {
                    balance = context.getString(R.string.visiblity_disabled)
                }
                binding.tvLeaveBalance.text = context.getString(R.string.balance_left, balance)
                // The available state is set before the checks because a recycled row may still
                // carry another item's red, disabled look.
                binding.tvLeaveBalance.visibility = View.VISIBLE
                binding.root.isEnabled = true
                drawable?.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, R.color.approved_approval_background), BlendModeCompat.SRC_IN)
                binding.tvLeaveBalance.background = drawable
                binding.tvLeaveBalance.setTextColor(
                    ContextCompat.getColor(context, R.color.clockin_green))

                // Uses the uppercased calculatedAbbreviation when present, otherwise the initials
                // of LEAVETYPENAME, e.g. "Casual Leave" gives "CL"; with neither, the text is
                // null.
                binding.tvLeaveName.text = if (it?.leaveMasterName?.calculatedAbbreviation.isNullOrEmpty()) it?.LEAVETYPENAME?.let {  getShortString(it) }
                    else it?.leaveMasterName?.calculatedAbbreviation?.uppercase()

                if (it != null && !it.isAssigned) {
                    binding.tvErrorMessage.visibility = View.VISIBLE
                    binding.tvErrorMessage.text = context.getString(R.string.leave_not_assigned)
                    binding.tvErrorMessage.setTextColor(
                        ContextCompat.getColor(context, R.color.clockin_red)
                    )
                    binding.btnApply.isEnabled = false
                    binding.root.isEnabled = false
                    drawable?.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(context, R.color.rejected_approval_background),
                            BlendModeCompat.SRC_IN
                        )
                    binding.tvLeaveBalance.background = drawable
                    binding.tvLeaveBalance.setTextColor(
                        ContextCompat.getColor(context, R.color.clockin_red)
                    )
                } else if (balance == "0" && it != null && it.MASTERLEAVEID != 7 && it.negativeBalanceAllowed == 0) {
                    binding.tvErrorMessage.visibility = View.VISIBLE
                    binding.tvErrorMessage.text = context.getString(R.string.balance_exhausted)
                    binding.tvErrorMessage.setTextColor(
                        ContextCompat.getColor(context, R.color.clockin_red)
                    )
                    binding.btnApply.isEnabled = false
                    binding.root.isEnabled = false
                    drawable?.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(context, R.color.rejected_approval_background),
                            BlendModeCompat.SRC_IN
                        )
                    binding.tvLeaveBalance.background = drawable
                    binding.tvLeaveBalance.setTextColor(
                        ContextCompat.getColor(context, R.color.clockin_red)
                    )
                } else {
                    // Only the error text and the button are reset here; the row's enabled state
                    // and the green badge come from the defaults set above.
                    binding.tvErrorMessage.visibility = View.GONE
                    binding.btnApply.isEnabled = true
                }
            }
            // The position is captured at bind time and passed to the listener with the clicked
            // view.
            binding.btnApply.setOnClickListener {
                listner.onClick(it, position)
            }
        }

        /**
         * Takes the first character of each space-separated word and skips empty pieces from
         * repeated spaces, so "Sick  Leave" gives "SL"; characters keep their case.
         */
        fun getShortString(string: String): String {
            val words = string.split(" ")
            val shortStringBuilder = StringBuilder()
            for (word in words) {
                if (word.isNotEmpty()) {
                    shortStringBuilder.append(word[0])
                }
            }
            return shortStringBuilder.toString()
        }
    }

}
