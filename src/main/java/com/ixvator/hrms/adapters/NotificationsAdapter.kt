/*
 * Shows notification rows from a list of NotificationItem. Each row has the message, the title, a
 * reformatted creation date, a read or unread style and an icon chosen by request type.
 * onCreateViewHolder inflates the binding, and onBindViewHolder passes the position to the
 * holder's onBind. onBind fills every view from data[position] and wires the tap back to
 * OnItemClick.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.NotificationItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowNotificationBinding

class NotificationsAdapter(
    private val context: Context,
    private val data: List<NotificationItem>,
    private val listner: OnItemClick
) :
    RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowNotificationBinding = RowNotificationBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class ViewHolder(val binding: RowNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = data[position]
            binding.tvNotificationMesaage.text = item.mESSAGE
            binding.tvRequestType.text = item.tITLE
            // The creation timestamp is parsed with an ISO-style pattern ending in a literal Z and
            // shown again as day, short month name and year. What happens to a string that does
            // not match the pattern is left to CommonUtils.
            binding.tvDate.text = CommonUtils.convertDateString(
                item.cREATEDON,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd MMM yyyy"
            )
            // A null bellNotificationSeen is treated as unread. Both branches set the dot and the
            // background, because a recycled holder keeps whatever the previous row left there.
            if (item.bellNotificationSeen == null) {
                binding.ivUnreadNotification.visibility = View.VISIBLE
                binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_200))
            } else {
                binding.ivUnreadNotification.visibility = View.GONE
                binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.bgColor))
            }

            // Each listed request-type code picks its own drawable. Any other value falls to
            // ic_notification_extras, so every row replaces the icon instead of keeping one from a
            // recycled row.
            when (item.rEQUESTTYPE) {
                1 -> binding.tvIcon.setBackgroundDrawable(ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_leaves
                ))

                3 -> binding.tvIcon.setBackgroundDrawable(ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_work_from_home
                ))

                2 -> binding.tvIcon.setBackgroundDrawable(ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_regularization
                ))

                4 -> binding.tvIcon.setBackgroundDrawable(ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_onduty
                ))

                5 -> binding.tvIcon.setBackgroundDrawable(ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_comp_off
                ))

                13 -> binding.tvIcon.setBackgroundDrawable(ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_expense
                ))

                14 -> binding.tvIcon.setBackgroundDrawable(ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_restricted_holiday
                ))

                22 -> binding.tvIcon.setBackgroundDrawable(ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_short_leave
                ))

                else -> binding.tvIcon.setBackgroundDrawable(ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_notification_extras
                ))
            }
            // The listener is set again on every bind, so a recycled view reports this row's
            // position and not the position of the row it showed before.
            binding.root.setOnClickListener {
                listner.onClick(it, position)
            }
        }
    }
}
