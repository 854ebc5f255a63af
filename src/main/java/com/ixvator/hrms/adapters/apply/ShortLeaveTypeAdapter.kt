/*
 * RecyclerView adapter that lists short-leave types, one card each. The card label says how long
 * the leave is, in minutes or in hours depending on the item's unit. The apply button and the card
 * both report the row position to the same OnItemClick.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.ConfigurationItem
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowShortLeaveTypeBinding
import java.util.Locale

class ShortLeaveTypeAdapter(
    private val context: Context,
    private val listShortLeaveType: List<ConfigurationItem>?,
    private val listner: OnItemClick
) :
    RecyclerView.Adapter<ShortLeaveTypeAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowShortLeaveTypeBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return listShortLeaveType?.size ?: 0
    }

    inner class ViewHolder(val binding: RowShortLeaveTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val orgId = MySharedPrefrences.getIntegerKey(context, "org_id")

        fun onBind(pos: Int) {

            // A shortLeaveUnit of 2 means minutes, and any other value, including null, falls back
            // to hours. For example, 30 with unit 2 gives "30" followed by the minutes string, and
            // this text is then placed into short_leave_for.
            val hours =
                if (listShortLeaveType?.get(pos)?.shortLeaveUnit == 2) listShortLeaveType[pos].nUMBEROFHOURS + " " + context.getString(
                    R.string.minutes
                )
                else listShortLeaveType?.get(pos)?.nUMBEROFHOURS + " " + context.getString(
                    R.string.hours
                )

            binding.tvLeaveTypeLabel.text = String.format(
                Locale.getDefault(),
                context.getString(R.string.short_leave_for, hours)
            )

            // pos is the position captured at bind time and is shared by both click targets.
            binding.btnApply.setOnClickListener {
                listner.onClick(it, pos)
            }
            binding.root.setOnClickListener {
                listner.onClick(it, pos)
            }
        }
    }
}
