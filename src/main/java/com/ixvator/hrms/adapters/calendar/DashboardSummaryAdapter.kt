/*
 * Builds one dashboard card per response, either attendance or leave balances, chosen by the
 * runtime type of its data. Binding turns that data into CountNameResponse name-count pairs. It
 * gives them to a DashboardSummaryChildAdapter for the card's inner list, and passes the same list
 * with the card type to the OnItemClick listener on tap. The typeName map, filled once in init,
 * labels the attendance rows.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.AttendanceData
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.pojo.LeaveResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowDashboardSummaryBinding
import java.util.HashMap

class DashboardSummaryAdapter(context: Context, data: List<BaseResponse<Any>>?, listner: OnItemClick) :
        RecyclerView.Adapter<DashboardSummaryAdapter.ViewHolder>() {

    private val context: Context = context
    private val data: List<BaseResponse<Any>>? = data
    private var ATTENDANCE = 0
    private val LEAVE = 1
    private val listner: OnItemClick = listner
    /**
     * Keys are AttendanceData field names read by reflection, and values are the shown labels. A
     * field with no key here gets a null name.
     */
    private val typeName : HashMap<String, String> = HashMap<String, String>()

    init {
        typeName["leaves"] = "Leaves";
        typeName["present"] = "Present";
        typeName["holiday"] = "Holiday";
        typeName["weekend"] = "Weekoff";
        typeName["absent"] = "Absent";
        typeName["penalty"] = "Penalty";
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding: RowDashboardSummaryBinding = RowDashboardSummaryBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == ATTENDANCE) {
            val list: ArrayList<CountNameResponse> = ArrayList()
            // Every declared field of the attendance object that holds a non-null value becomes
            // one row, labelled through typeName. Null fields are skipped. The value is cast to
            // Double, so each such field must hold a Double.
            val attendanceData : AttendanceData? = data?.get(position)?.data as AttendanceData
            val fields = attendanceData?.javaClass?.declaredFields
            for (field in fields!!) {
                field.isAccessible = true    // Don't enforce Java language access control and allow access to private values.
                try {
                    if (field.get(attendanceData) != null) {
                        val count = CountNameResponse(typeName[field.name], field.get(attendanceData) as Double)
                        list.add(count)
                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
            holder.binding.tvHeading.text = context.getString(R.string.attendance)
            holder.binding.rvSummary.adapter = DashboardSummaryChildAdapter(context, list)
            holder.itemView.setOnClickListener {
                listner.onClick(it, ATTENDANCE, list)
            }
        } else {
            var count = 0.0
            val list: ArrayList<CountNameResponse> = ArrayList()
            // Leave data arrives as an untyped list, so each element is written back to JSON and
            // parsed as LeaveResponse to read its fields by name.
            val leaveData : List<*> = data?.get(position)?.data as List<*>
            for (leave in leaveData){
                val gson = GsonBuilder().create()
                val model: LeaveResponse = gson.fromJson(gson.toJson(leave), LeaveResponse::class.java)

                // Only types with iSLEAVEVISIBLE equal to 1 are listed. Where ISVISIBLE is not 1,
                // the row gets a null count and is left out of the total. For example, balances
                // 3.5 (visible) and 2 (ISVISIBLE 0) give rows 3.5 and null and a total of 3.5.
                val countNameResponse = CountNameResponse(model.LEAVETYPENAME, if(model.ISVISIBLE == 1) model.NETREMAININGBALANCE else null)
                if(model.iSLEAVEVISIBLE == 1) {
                    if (model.ISVISIBLE == 1)
                        count += model.NETREMAININGBALANCE
                    list.add(countNameResponse)
                }
            }

            holder.binding.tvMonth.text = SpannableStringBuilder().apply {
                // start is the label's length, so the bold span covers the space and the formatted
                // total but not the label itself.
                val start: Int = append(context.getString(R.string.total_leaves)).length
                val flag = Spanned.SPAN_INCLUSIVE_EXCLUSIVE

                val foregroundColorSpans = arrayOf(
                        StyleSpan(Typeface.BOLD)
                )
                append(" ")
                append(CommonUtils.fmtDouble(count))
                for (span in foregroundColorSpans){
                    setSpan(span, start, length, flag)
                }

            }
            holder.binding.tvHeading.text = context.getString(R.string.leaves)
            holder.binding.rvSummary.adapter = DashboardSummaryChildAdapter(context, list)
            holder.itemView.setOnClickListener {
                listner.onClick(it, LEAVE, list)
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Attendance cards are recognised by AttendanceData and leave cards by any List. The
     * ATTENDANCE and LEAVE values, 0 and 1, double as the view types.
     */
    override fun getItemViewType(position: Int): Int {
        if (data?.get(position)?.data is AttendanceData)
            return ATTENDANCE
        else if (data?.get(position)?.data is List<*>)
            return LEAVE
        return super.getItemViewType(position)
    }


    inner class ViewHolder(val binding: RowDashboardSummaryBinding) : RecyclerView.ViewHolder(binding.root)
}
