/*
 * Lists leave requests, showing each request's leave type name, apply date and a day count
 * followed by Days. The row count is capped, so the list shows at most the first five requests in
 * the order given.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.pojo.request.RequestsResponsePojo
import com.ixvator.hrms.databinding.RowLeaveHistoryBinding
import java.util.Locale

class CalenderLeaveHistoryAdapter(private val context: Context, private val data: List<RequestsResponsePojo?>?) : RecyclerView.Adapter<CalenderLeaveHistoryAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: RowLeaveHistoryBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowLeaveHistoryBinding = RowLeaveHistoryBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.binding.tvLeaveTypeName.setText(data?.get(pos)?.kmOrgLeaveType?.leaveTypeName)
        viewHolder.binding.tvDate.setText(data?.get(pos)?.applyDate)
        // The count is formatted by Constants.formatter and placed into the %s Days template using
        // the device's default locale.
        viewHolder.binding.tvCount.setText(String.format(Locale.getDefault(), "%s Days", Constants.formatter.format(data?.get(pos)?.rEQUESTCOUNT)))
    }


    override fun getItemCount(): Int {
        if (data == null) return 0;
        // For example, 8 requests give 5 rows and 3 requests give 3 rows.
        return if (data!!.size >= 5) 5 else data!!.size
    }
}
