/*
 * Shows a list of attendance insight rows, each with a name label and an icon, and passes row taps
 * to the supplied click callback along with the row position. RecyclerView inflates a row binding
 * in onCreateViewHolder, then fills it from the list entry at that position in onBindViewHolder.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.AttendanceInsightPojo
import com.ixvator.hrms.databinding.RowAttendanceInsightsLayoutBinding

class AttendanceInsightAdapter(private val context: Context, private val actions: List<AttendanceInsightPojo>?, private val listner: OnItemClick) : RecyclerView.Adapter<AttendanceInsightAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: RowAttendanceInsightsLayoutBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowAttendanceInsightsLayoutBinding = RowAttendanceInsightsLayoutBinding.inflate(
            LayoutInflater.from(viewGroup.getContext()), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.binding.tvRow.setText(actions!!.get(pos).name)
        // The action field must hold a numeric drawable resource id as text, because it is parsed
        // with toInt and passed straight to setImageResource.
        viewHolder.binding.ivRow.setImageResource(actions!!.get(pos).action!!.toInt())
        viewHolder.itemView.setOnClickListener(View.OnClickListener { view -> listner!!.onClick(view, pos, null) })
    }


    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never asked to read it.
        return if (actions != null) actions!!.size else 0
    }
}
