/*
 * Shows a scrolling list in which each item is one month's leave summary drawn as a table of text
 * cells. onBindViewHolder hands each position to the holder's onBind. onBind sets the month
 * heading, clears the table, adds one bold header row of six column titles, then adds one data row
 * per leave entry. createHeaderRowView and createRowView each build a TableRow from cells made by
 * createHeaderView or createColumnView, which share the same size, text colour, outline background
 * and padding. The list passed in at construction is only read, never changed.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.pojo.calendar.KmEmployeeLeaveSummaryItem
import com.ixvator.base.pojo.calendar.LeaveSummaryCustomRespose
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowLeaveSummaryParentBinding

class LeaveSummaryParentAdapter(
    private val context: Context,
    private val data: List<LeaveSummaryCustomRespose>?,
) :
    RecyclerView.Adapter<LeaveSummaryParentAdapter.ViewHolder>() {

    private val ATTENDANCE = 0
    private val LEAVE = 1

    inner class ViewHolder(val binding: RowLeaveSummaryParentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills the recycled row for position pos, rebuilding its whole table from that month's
         * entry each time.
         */
        fun onBind(pos: Int) {

            val custom = data?.get(pos)

            binding.tvHeading.text = custom?.month

            // A recycled holder still holds the rows of the month it showed before, so without
            // this the new rows would be added after the old ones.
            binding.tableLayout.removeAllViews()

            // The order of these titles must match the column indices 0 to 5 in createRowView, or
            // values would sit under the wrong heading.
            val headers =
                mutableListOf("Leave Type", "Balance", "Carry Forward", "Added This Month", "Utilized Leave", "Pending Leave")
            createHeaderRowView(headers, binding.tableLayout)


            // Adds one data row per leave entry in list order, so an empty leaves list leaves just
            // the header row.
            for (i in 0 until custom?.leaves!!.size) {
                createRowView(custom.leaves?.get(i), binding.tableLayout)
            }

        }
    }

    /**
     * Each removal at index 0 shifts the remaining decorations down, so the loop runs until the
     * count reaches zero and none are left.
     */
    fun RecyclerView.removeItemDecorations() {
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val binding = RowLeaveSummaryParentBinding.inflate(LayoutInflater.from(context), viewGroup, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)

    }

    /**
     * A null list is shown as zero items.
     */
    override fun getItemCount() = data?.size ?: 0

    /**
     * Builds one full-width row with one bold cell per title, in the order given.
     */
    fun createHeaderRowView(data: List<String>, tableLayout: TableLayout) {
        val tableRow = TableRow(context)
        val layoutParams =
            TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT)
        tableRow.layoutParams = layoutParams

        for (value in data) {
            val view = createHeaderView(value)
            tableRow.addView(view)
        }
        tableLayout.addView(tableRow)
    }

    /**
     * Builds one data row of six cells for a single leave entry; a null entry gives six empty
     * cells.
     */
    fun createRowView(data: KmEmployeeLeaveSummaryItem?, tableLayout: TableLayout) {

        val tableRow = TableRow(context)
        val layoutParams =
            TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT)
        tableRow.layoutParams = layoutParams

        // The loop index picks the column: 0 is the leave-type name, and 1 to 5 are the balance,
        // carry-forward, newly assigned, taken and pending numbers, in the same order as the
        // headers.
        for (i in 0 until 6) {
            when(i){
                0 -> {
                    val value = data?.kmOrgLeaveType?.LEAVETYPENAME
                    // Only the name column is aligned to the leading edge; every number column
                    // uses the centred default.
                    val view = createColumnView(value, Gravity.START)
                    tableRow.addView(view)
                }
                1 -> {
                    // A null number stays null here and is then shown as an empty cell, because
                    // createColumnView formats null as blank.
                    val value = data?.TOTALREMAINING?.let { CommonUtils.formatNumberToString(it) }
                    val view = createColumnView(value)
                    tableRow.addView(view)
                }
                2 -> {
                    // Like the balance column, each numeric column passes its value through
                    // CommonUtils.formatNumberToString only when it is not null.
                    val value = data?.CARRYFORWARD?.let { CommonUtils.formatNumberToString(it) }
                    val view = createColumnView(value)
                    tableRow.addView(view)
                }
                3 -> {
                    val value = data?.NEWASSIGNED?.let { CommonUtils.formatNumberToString(it) }
                    val view = createColumnView(value)
                    tableRow.addView(view)
                }
                4 -> {
                    val value = data?.LEAVETAKEN?.let { CommonUtils.formatNumberToString(it) }
                    val view = createColumnView(value)
                    tableRow.addView(view)
                }
                5 -> {
                    val value = data?.PENDINGLEAVE?.let { CommonUtils.formatNumberToString(it) }
                    val view = createColumnView(value)
                    tableRow.addView(view)
                }
            }
        }
        tableLayout.addView(tableRow)
    }

    /**
     * Makes one outlined data cell that wraps its content; gravity defaults to centred.
     */
    fun createColumnView(
        value: String?,
        gravity: Int = Gravity.CENTER
    ): TextView {
        val textView = TextView(context)
        val layoutParams =
            TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT)
        textView.layoutParams = layoutParams
        textView.setTextColor(context.resources.getColor(R.color.textColor))
        textView.background = ContextCompat.getDrawable(context, R.drawable.outline_black_rect)
        textView.setPadding(10, 10, 10, 10)
        textView.gravity = gravity
        // A null value becomes an empty string, so a missing field shows as a blank cell.
        textView.text = String.format("%s", value ?: "")
        return textView
    }

    /**
     * Makes a header cell styled like a data cell, but with bold text and no gravity set.
     */
    fun createHeaderView(value: String?): TextView {
        val textView = TextView(context)
        val layoutParams =
            TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT)
        textView.layoutParams = layoutParams
        textView.setTypeface(null, Typeface.BOLD)
        textView.setTextColor(context.resources.getColor(R.color.textColor))
        textView.background = ContextCompat.getDrawable(context, R.drawable.outline_black_rect)
        textView.setPadding(10, 10, 10, 10)
        textView.text = String.format("%s", value)
        return textView

    }
}
