/*
 * Shows one tile per DirectoryTabsPojoItem, with the item's type as the title, an employee count,
 * and an icon chosen by that type. Rows read straight from the list passed in, which the adapter
 * never changes. Tapping a tile sends its position and type string to the OnItemClick listener.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.myTeam.DirectoryTabsPojoItem
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowMyTeamOverviewBinding

class DirectoryOverviewAdapter(
    val context: Context,
    private var data: List<DirectoryTabsPojoItem>,
    private val listener: OnItemClick
) : RecyclerView.Adapter<DirectoryOverviewAdapter.Viewholder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        return Viewholder(
            RowMyTeamOverviewBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        // The listener is set again on every bind, so it reports the position and type the row
        // holds now.
        holder.itemView.rootView.setOnClickListener { v: View ->
            listener.onClick(
                v,
                position,
                data[position].type
            )
        }
        holder.OnBind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class Viewholder(val binding: RowMyTeamOverviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets only the text and the icon; click handling stays in onBindViewHolder.
         */
        fun OnBind(position: Int) {
            binding.tvOverviewName.text = data[position].type
            // Counts of 0 and 1 take the singular word: 0 gives "0 employee", 1 gives "1 employee"
            // and 5 gives "5 employees".
            binding.tvEmployeeCount.text =
                data[position].count.toString() + if (data[position].count == 1 || data[position].count == 0) " employee" else " employees"
            // Types must match these strings exactly, including case. For any other type, the icon
            // has its background cleared.
            when (data[position].type) {
                "Attendance" -> binding.tvIcon.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_attendance)

                "On Leave" -> binding.tvIcon.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_calender_blue)

                "Absent" -> binding.tvIcon.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_absent_red)

                "Late Arrival" -> binding.tvIcon.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_late_arrival)

                "On Duty" -> binding.tvIcon.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_onduty_yellow)

                "OverAll" -> binding.tvIcon.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_overall)

                "WFH" -> binding.tvIcon.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_work_from_home_green)

                else -> binding.tvIcon.background = null
            }
        }
    }
}
