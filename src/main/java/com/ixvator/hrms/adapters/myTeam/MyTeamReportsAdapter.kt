/*
 * Shows a fixed four-row list of team report downloads, where each row is tied to a hard-coded
 * index in the report list rather than to its adapter position. ViewHolder.onBind picks the label,
 * icon and download action from the row position. Taps go to the OnItemClick passed in, together
 * with the row position and a ReportlistItem. The list can be shorter than the indexes used; rows
 * with no entry show a fallback label.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.myTeam.ReportlistItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowReportDownloadBinding

class MyTeamReportsAdapter(
    private val context: Context,
    private val data: List<ReportlistItem>,
    private val listner: OnItemClick
) : RecyclerView.Adapter<MyTeamReportsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = RowReportDownloadBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // The row count stays at four whatever the size of data, so an empty list still gives four
        // rows; each row checks the list length on its own.
        return 4
    }

    inner class ViewHolder(val binding: RowReportDownloadBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Each row maps to a fixed report index in the data list
        fun onBind(position: Int) {
            when (position) {
                0 -> {
                    // The label comes from data[0].REPORTNAME, and the n_a string is shown when
                    // the isGreaterThan check does not return true or the name is null.
                    binding.tvReportName.text = if (
                        CommonUtils.isGreaterThan(data.size,0) == true
                    ) data[0].REPORTNAME ?: context.getString(R.string.n_a)
                    else  context.getString(R.string.n_a)
                    binding.tvIcon.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_calender_blue)
                    // The size check means a tap does nothing on an empty list; otherwise data[0]
                    // goes to the listener with position 0.
                    binding.ivDownload.setOnClickListener { view ->
                        if (data.size > position) listner.onClick(
                            view,
                            position,
                            data[position]
                        )
                    }
                }

                1 -> {
                    // This row's label reads index 2, not index 1.
                    binding.tvReportName.text = if (
                        CommonUtils.isGreaterThan(data.size,2) == true
                    ) data[2].REPORTNAME ?: context.getString(R.string.n_a)
                    else  context.getString(R.string.n_a)
                    binding.tvIcon.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_clock_blue)
                    binding.ivDownload.setOnClickListener { view ->
                        if (data.size > position+1) listner.onClick(
                            view,
                            position,
                            data[position+1]
                        )
                    }
                }

                2 -> {
                    // Rows 2 and 3 read indexes 6 and 7, so the list needs at least 8 entries
                    // before the last row can show a name.
                    binding.tvReportName.text = if (
                        CommonUtils.isGreaterThan(data.size,6) == true
                    ) data[6].REPORTNAME ?: context.getString(R.string.n_a)
                     else  context.getString(R.string.n_a)
                    binding.tvIcon.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_report)
                    // Here position + 4 is 6, the same entry as the label, and with 6 or fewer
                    // entries the tap is ignored.
                    binding.ivDownload.setOnClickListener { view ->
                        if (data.size > position+4) listner.onClick(
                            view,
                            position,
                            data[position+4]
                        )
                    }
                }

                3 -> {
                    binding.tvReportName.text = if (
                        CommonUtils.isGreaterThan(data.size,7) == true
                    ) data[7].REPORTNAME ?: context.getString(R.string.n_a)
                    else  context.getString(R.string.n_a)
                    binding.tvIcon.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_wallte_blue_rectangle)
                    // Here position + 4 is 7, matching the label, so a tap needs at least 8
                    // entries.
                    binding.ivDownload.setOnClickListener { view ->
                        if (data.size > position+4) listner.onClick(
                            view,
                            position,
                            data[position+4]
                        )
                    }
                }
            }
        }
    }
}
