/*
 * Shows one page per salary slip month, each with its month label, gross amount, a nested breakup
 * list and a pie chart. The init block runs once at construction and rewrites each item's
 * salaryData into per-head totals. Both the breakup list and the chart then read that list. The
 * chart picks its colors in the same head order, so each slice and its row share a color.
 */
package com.ixvator.hrms.adapters.finance

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.ixvator.base.Constants
import com.ixvator.base.pojo.SalarySlipDataItem
import com.ixvator.base.pojo.SalarySumResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowSalaryViewpagerBinding
import java.util.Locale

class FinanceOverviewMonthAdapter(private val context: Context, private val data: List<SalarySlipDataItem>?) :
        RecyclerView.Adapter<FinanceOverviewMonthAdapter.ViewHolder>() {
    private var values: List<Double> = ArrayList()
    /**
     * Needs at least four entries, because init and setSalaryChart index it by head position 0 to
     * 3, one per head.
     */
    private var colors: MutableList<Int> = context.getResources().getIntArray(R.array.chart_color).toMutableList()

    inner class ViewHolder(val binding: RowSalaryViewpagerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            binding.tvMonthName.text = data?.get(pos)?.monthYear
            binding.rvBreakupDetail.adapter = SalaryBreakupOverviewAdapter(context, data?.get(pos)?.salaryData, data?.get(pos)?.currency_code)
            // Appends the currency code after a space only when it is non-empty, so a null or
            // blank code leaves just the formatted number.
            binding.tvGross.text = Constants.formatter.format(data?.get(pos)?.grossSalary) + (if (!data?.get(pos)?.currency_code.isNullOrEmpty()) String.format(" %s", data?.get(pos)?.currency_code) else "")
            // Runs after the breakup adapter is set, and both read the salaryData that init
            // replaced.
            setSalaryChart(pos)
        }

        private fun setSalaryChart(pos: Int) {
            binding.salaryPieChart.description = null
            binding.salaryPieChart.setDrawEntryLabels(false)
            binding.salaryPieChart.rotation = 90f
            binding.salaryPieChart.isDrawHoleEnabled = false
            binding.salaryPieChart.isRotationEnabled = false
            binding.salaryPieChart.setUsePercentValues(false)
            binding.salaryPieChart.setTouchEnabled(false)
            binding.salaryPieChart.holeRadius = 0f
            binding.salaryPieChart.transparentCircleRadius = 0f
            binding.salaryPieChart.setDrawCenterText(false)
            binding.salaryPieChart.legend.isEnabled = false
            binding.salaryPieChart.setDrawRoundedSlices(false)
            val entries = ArrayList<PieEntry>()
            // Throws if data or the item's salaryData is null, and throws below if any entry or
            // its value is null; init has already given every item a salaryData list.
            for (i in data!![pos].salaryData!!.indices) {
                entries.add(PieEntry(data[pos].salaryData!![i]?.value?.toFloat()!!, data[pos].salaryData!![i]!!.title))
            }
            val dataSet = PieDataSet(entries, "")
            dataSet.setDrawValues(false)
            dataSet.sliceSpace = 1f
            dataSet.valueTextSize = 12f
            val heads = mutableListOf(R.string.earning, R.string.deductions, R.string.allowance, R.string.compliances)
            // Walks the four heads in the same order as init and keeps the color of each head
            // present in headSegregation, so the nth color lines up with the nth slice. For
            // example, with only deductions and compliances present, the slices get colors[1] and
            // colors[3], matching the rows built in init.
            dataSet.setColors(heads.indices.filter { data[pos].headSegregation[CommonUtils.getLocaleStringResource(Locale.ENGLISH, heads[it], context)] != null }.map { colors[it] })
            val pieData = PieData(dataSet)
            binding.salaryPieChart.data = pieData
            // Requests a redraw because a reused holder may still show the previous month's chart.
            binding.salaryPieChart.invalidate()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        val binding = RowSalaryViewpagerBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        // Null data gives zero pages here, but init has already thrown on null data.
        return data?.size ?: 0
    }

    /**
     * Kotlin runs initializers in declaration order, so this runs after colors is set; a null data
     * list throws here.
     */
    init {
        // Builds per-month totals for each salary head present in the slip, one chart color per head
        for (dataItem in data!!) {
            dataItem.salaryData = ArrayList()
            var i = 0
            for (head in mutableListOf(R.string.earning, R.string.deductions, R.string.allowance, R.string.compliances)) {
                // i advances for every head, present or not, so a head's color depends on its
                // position in the list. Null amounts count as 0.0, e.g. amounts 100, null and 50
                // sum to 150.0. The lookup key comes from getLocaleStringResource with
                // Locale.ENGLISH, while the title uses context.getString in the current locale.
                val sumResponse = SalarySumResponse(colors[i++], CommonUtils.capitalize(String.format(Locale.getDefault(), "%s", context.getString(head))),
                        dataItem.headSegregation[CommonUtils.getLocaleStringResource(Locale.ENGLISH, head, context)]?.map { it.amount ?: 0.0 }?.sum() ?: 0.0)
                // Heads missing from headSegregation are skipped, so salaryData may hold fewer
                // than four entries, or none.
                if (dataItem.headSegregation[CommonUtils.getLocaleStringResource(Locale.ENGLISH, head, context)] != null)
                    dataItem.salaryData?.add(sumResponse)
            }
        }
    }
}
