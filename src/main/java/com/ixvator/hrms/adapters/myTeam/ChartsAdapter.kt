/*
 * Feeds one trends response into a RecyclerView of six fixed charts, one per position.
 * getItemViewType returns the position itself, so onCreateViewHolder picks a holder class per
 * chart, and onBindViewHolder casts to that same class before calling its onBind. The leaves,
 * early-leaving and regularization holders draw a single line series. Average working hours draws
 * plain bars, and attendance and late arrivals draw stacked bars with one segment per series. Each
 * chart holder except the generic one reads the adapter's shared data, places entries at x = 0, 1,
 * 2 and so on, and maps those indices back to text with an IndexAxisValueFormatter built from a
 * parallel label list.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.ixvator.base.pojo.myTeam.TrendsChartsBaseResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowBarChartBinding
import com.ixvator.hrms.databinding.RowLineChartBinding

/**
 * Holds the context used to inflate rows and resolve colors and drawables, and the nullable
 * response every inner holder reads. A null response leaves titles empty and charts without
 * entries.
 */
class ChartsAdapter(
    private val context: Context,
    private val data: TrendsChartsBaseResponse?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Because the view type equals the position, each constant maps to one holder. Line-chart rows
     * inflate RowLineChartBinding and bar-chart rows inflate RowBarChartBinding. Any type outside
     * 0 to 5 falls through to the generic holder, which binds nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            LEAVES -> return LeavesChartViewHolder(
                RowLineChartBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
            AVERAGE_WORKING_HOURS -> return AverageWorkingHoursChartViewHolder(
                RowBarChartBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
            ATTENDANCE -> return AttendanceChartViewHolder(
                RowBarChartBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
            EARLY_LEAVINGS -> return EarlyLeavingChartViewHolder(
                RowLineChartBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
            REGULARIZATION -> return RegularizationChartViewHolder(
                RowLineChartBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
            LATE_ARRIVALS -> return LateArrivalChartViewHolder(
                RowBarChartBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
            else -> return GenericChartViewHolder(
                RowLineChartBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
        }
    }

    /**
     * The casts are keyed on position. They match the created holder only because getItemViewType
     * returns the position, so changing that mapping makes these casts throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marks the holder non-recyclable, so RecyclerView does not put it in the recycled pool
        // for reuse while this flag is set.
        holder.setIsRecyclable(false)
        when (position) {
            LEAVES -> (holder as LeavesChartViewHolder).onBind(position)
            AVERAGE_WORKING_HOURS -> (holder as AverageWorkingHoursChartViewHolder).onBind(position)
            ATTENDANCE -> (holder as AttendanceChartViewHolder).onBind(position)
            EARLY_LEAVINGS -> (holder as EarlyLeavingChartViewHolder).onBind(position)
            REGULARIZATION -> (holder as RegularizationChartViewHolder).onBind(position)
            LATE_ARRIVALS -> (holder as LateArrivalChartViewHolder).onBind(position)
            else -> (holder as GenericChartViewHolder).onBind(position)
        }
    }

    /**
     * Fixed at six rows whatever the data holds, so a chart section that is missing still gets its
     * row, just without entries.
     */
    override fun getItemCount(): Int {
        return NumberOfCharts
    }

    /**
     * Returning the position makes every row its own view type, so a holder of one chart class is
     * never handed to another chart's row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Line chart of the leaves trend. Items with a null value are left out both as points and as
     * axis labels.
     */
    inner class LeavesChartViewHolder(val binding: RowLineChartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Index i of this list and of the label list below describe the same data item.
         */
        private val yAxisList: MutableList<Double> = ArrayList()
        private val xAxisList: MutableList<String> = ArrayList()
        fun onBind(position: Int) {
            val yVal = ArrayList<Entry>()
            binding.tvTitle.text = data?.leaves?.chart?.title
            data?.leaves?.data?.forEach {
                // Returning from the lambda skips only this item, and the loop goes on with the
                // next one.
                if (it.value == null) return@forEach
                it.label?.replace("-", "\\n+")?.let { labels ->
                    it.label?.let { xAxisList.add(it) }
                } ?: xAxisList.add("")
            }
            data?.leaves?.data?.forEach { it.value?.let { value -> yAxisList.add(value) } }
            // A label is kept only for an item with a value, and a null label becomes "". So x = i
            // pairs each value with its own item's label. With data [(A,1),(null,2),(C,3)], the
            // labels are [A,"",C] and the points are (0,1),(1,2),(2,3).
            for (i in yAxisList.indices) {
                yVal.add(Entry(i.toFloat(), yAxisList[i].toFloat()))
            }
            // The null label leaves the data set unnamed, and the legend is disabled further down
            // anyway.
            val set1: LineDataSet = LineDataSet(yVal, null)
            // Draws each point's number as text beside it, in the value text color set two lines
            // below.
            set1.setDrawValues(true)
            set1.color = getColor(binding.root.context, R.color.colorPrimary)
            set1.setValueTextColor(getColor(binding.root.context, R.color.textColor))
            set1.color
            // Shadows the adapter's data property for the rest of this method, so every later use
            // of data here means this LineData.
            val data = LineData(set1)
            binding.lineChart.data = data
            binding.lineChart.invalidate()
            binding.lineChart.xAxis.mAxisMinimum = 0f
            binding.lineChart.xAxis.textColor = getColor(binding.root.context, R.color.textColor)
            binding.lineChart.xAxis.setAvoidFirstLastClipping(true)
            binding.lineChart.axisRight.setDrawGridLines(false);
            // Together with the right-axis line below, this pins the y axes to start at zero. With
            // values [5, 7] the axis runs up from 0 rather than from near 5.
            binding.lineChart.axisLeft.setDrawZeroLine(true);
            binding.lineChart.axisLeft.axisMinimum = 0f;
            binding.lineChart.axisRight.axisMinimum = 0f;
            binding.lineChart.axisLeft.setDrawGridLines(false)
            binding.lineChart.xAxis.setDrawGridLines(false)
            binding.lineChart.axisLeft.spaceBottom = 0F
            binding.lineChart.axisLeft.mAxisMinimum = 0F
            binding.lineChart.axisRight.spaceBottom = 0F
            binding.lineChart.axisRight.mAxisMinimum = 0F
            binding.lineChart.axisLeft.textColor =
                getColor(binding.root.context, R.color.textColor)
            // The right axis is hidden, so the right-axis settings above do not show.
            binding.lineChart.axisRight.isEnabled = false
            // With touch off, the chart cannot be dragged, zoomed or highlighted by the user.
            binding.lineChart.setTouchEnabled(false)
            binding.lineChart.setPinchZoom(false)
            binding.lineChart.legend.isEnabled = false
            // Maps each x value to the label at that index. With labels [A, "", C], the point at x
            // = 1 shows an empty caption.
            binding.lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisList)
            // The force flag makes the axis draw exactly as many labels as there are points,
            // spread evenly across its range.
            binding.lineChart.xAxis.setLabelCount(xAxisList.size, true)
            binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            binding.lineChart.xAxis.setDrawLabels(true)
            // Of the two setAvoidFirstLastClipping calls in this method, this later false is the
            // one that takes effect.
            binding.lineChart.xAxis.setAvoidFirstLastClipping(false)
            binding.lineChart.description.isEnabled = false

        }
    }

    /**
     * Plain bar chart of average working hours, with one bar per data item in item order.
     */
    inner class AverageWorkingHoursChartViewHolder(val binding: RowBarChartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val yAxisList: MutableList<Double> = ArrayList()
        private val daysList: MutableList<String> = ArrayList()
        fun onBind(position: Int) {
            val barEntries = ArrayList<BarEntry>()
            binding.tvTitle.text = data?.avgwrkinghrs?.chart?.title
            data?.avgwrkinghrs?.data?.forEach {
                daysList.add(it.label ?: "")
            }
            // A null value becomes a 0.0 bar, so every data item yields a bar. A null label
            // becomes an empty caption, so labels stay in step with bars.
            data?.avgwrkinghrs?.data?.forEach { yAxisList.add(it.value ?: 0.0); }
            // With items [(Mon, 8.5), (Tue, null)], this loop adds bars (0, 8.5) and (1, 0.0),
            // which are captioned Mon and Tue.
            for (i in yAxisList.indices) {
                barEntries.add(
                    BarEntry(
                        i.toFloat(),
                        yAxisList[i].toFloat()
                    )
                )
            }
            val barDataSet = BarDataSet(barEntries, null)
            barDataSet.setDrawValues(true)
            barDataSet.color = getColor(binding.root.context, R.color.colorPrimary)
            barDataSet.setValueTextColor(getColor(binding.root.context, R.color.textColor))
            barDataSet.color
            // Shadows the adapter's data property for the rest of this method.
            val data = BarData(barDataSet)
            // Bars sit one x unit apart, so a width of 0.1 fills a tenth of each slot.
            data.barWidth = 0.1f // set custom bar width
            binding.barChart.data = data
            binding.barChart.invalidate()
            binding.barChart.xAxis.mAxisMinimum = 0f
            binding.barChart.xAxis.isCenterAxisLabelsEnabled
            binding.barChart.xAxis.textColor = getColor(binding.root.context, R.color.textColor)
            binding.barChart.axisRight.setDrawGridLines(false);
            binding.barChart.axisLeft.setDrawZeroLine(true);
            binding.barChart.axisLeft.axisMinimum = 0f;
            binding.barChart.axisRight.axisMinimum = 0f;
            binding.barChart.axisLeft.setDrawGridLines(false)
            binding.barChart.xAxis.setDrawGridLines(false)
            binding.barChart.axisLeft.spaceBottom = 0F
            binding.barChart.axisLeft.mAxisMinimum = 0F
            binding.barChart.axisRight.spaceBottom = 0F
            binding.barChart.axisRight.mAxisMinimum = 0F
            binding.barChart.axisLeft.textColor =
                getColor(binding.root.context, R.color.textColor)
            binding.barChart.axisRight.isEnabled = false
            binding.barChart.setTouchEnabled(false)
            // Pads the x range by half a bar width on each side, so the first and last bars are
            // drawn whole.
            binding.barChart.setFitBars(true)
            binding.barChart.xAxis.valueFormatter = IndexAxisValueFormatter(daysList)
            binding.barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            // Requests one label per bar. Without the force flag, the axis may still choose a
            // different spacing.
            binding.barChart.xAxis.setLabelCount(daysList.size)
            binding.barChart.legend.isEnabled = false
            binding.barChart.description.isEnabled = false
        }
    }

    /**
     * Stacked bar chart of attendance. Each category becomes one bar, and each dataset series
     * becomes one segment within every bar.
     */
    inner class AttendanceChartViewHolder(val binding: RowBarChartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var totalDataList: MutableList<List<Double>> = ArrayList<List<Double>>()
        private var xAxisList: MutableList<String> = ArrayList()
        private val legends = mutableListOf<String>()
        private val labels = mutableListOf<String>()

        /**
         * Segment colors in series order. The library cycles through this list, so a fifth series
         * reuses the first color. The list is built on first use from the row's context.
         */
        private val color by lazy {
            mutableListOf(
                getColor(binding.root.context, R.color.colorPrimary),
                getColor(binding.root.context, R.color.clockin_green),
                getColor(binding.root.context, R.color.quantum_yellow),
                getColor(binding.root.context, R.color.red_200)
            )
        }

        fun onBind(position: Int) {
            binding.tvTitle.text = data?.work?.chart?.title
            legends.clear()
            // One legend name per series, in dataset order, so name k labels segment k. A null
            // series name becomes an empty string.
            legends.addAll(data?.work?.dataset?.map { it.seriesname ?: "" } ?: arrayListOf())
            val yVal = ArrayList<BarEntry>()
            labels.clear()
            // Only the first categories group is read, and an empty list yields no bars. With
            // categories [Mon, Tue], series A [3,4] and series B [1,2], this builds the entries
            // (0,[3,1]) and (1,[4,2]).
            data?.work?.categories?.firstOrNull()?.category?.forEachIndexed { index, category ->
                val dataList = mutableListOf<Float>()
                labels.add(category.label ?: "")
                // data needs no safe call here, because this lambda runs only after the chain
                // above has found the adapter's data non-null.
                data.work?.dataset?.forEach { item->
                    dataList.add(item.data[index].value?.toFloat() ?: 0F)
                }
                // A float array turns the entry into a stacked bar whose segments follow the
                // dataset order. The drawable is attached as the entry's icon, but
                // setDrawIcons(false) below keeps it from being drawn.
                yVal.add(BarEntry(index.toFloat(), dataList.toFloatArray(), getDrawable(context, R.drawable.filled_blue_rounded_10)))
                CommonUtils.Log("Chart",dataList.toString())
            }

            // One data set holds every stacked bar. Its null label leaves the set unnamed, and
            // stackLabels names the segments instead.
            val barDataSet = BarDataSet(yVal, null)


            barDataSet.setDrawIcons(false)

            barDataSet.colors = color


            barDataSet.setValueTextColor(getColor(binding.root.context, R.color.textColor))

            // The legend lists one item per stack segment, using these names with the colors
            // above. The legends and the dataset series must therefore stay in the same order.
            barDataSet.stackLabels = legends.toTypedArray()


            val dataSets = ArrayList<IBarDataSet>()

            dataSets.add(barDataSet)

            // Shadows the adapter's data property for the rest of this method.
            val data = BarData(dataSets)

            data.setBarWidth(0.1f)

            data.setValueTextColor(getColor(context, R.color.textColor))

            // Turns each bar's x index back into its category label.
            binding.barChart.xAxis.valueFormatter =
                IndexAxisValueFormatter(labels)

            binding.barChart.data = data
            binding.barChart.description = null;

            binding.barChart.axisRight.setDrawGridLines(false);
            binding.barChart.axisLeft.setDrawGridLines(false)
            binding.barChart.xAxis.setDrawGridLines(false)

            binding.barChart.axisLeft.spaceBottom = 0F
            binding.barChart.axisLeft.mAxisMinimum = 0F
            binding.barChart.axisRight.spaceBottom = 0F
            binding.barChart.axisRight.mAxisMinimum = 0F

            binding.barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM;

            binding.barChart.xAxis.setLabelCount(labels.size)
            binding.barChart.xAxis.setAvoidFirstLastClipping(false)
            binding.barChart.xAxis.setDrawLabels(true)

            binding.barChart.xAxis.setDrawGridLines(false)
            binding.barChart.axisLeft.setDrawGridLines(false)
            binding.barChart.axisRight.setDrawGridLines(false)

            // The legend stays enabled in this chart, unlike the single-series charts, so its text
            // color is set here.
            binding.barChart.legend.textColor = getColor(binding.root.context, R.color.textColor)
            binding.barChart.xAxis.textColor = getColor(binding.root.context, R.color.textColor)

            // Colors the placeholder text the chart shows when it has no entries, such as when the
            // categories list is empty.
            binding.barChart.setNoDataTextColor(getColor(context, R.color.textColor))
            binding.barChart.axisLeft.textColor = getColor(context, R.color.textColor)
            binding.barChart.axisRight.textColor = getColor(context, R.color.textColor)

            binding.barChart.setTouchEnabled(false)
            // Pads the x range by half a bar width, so the outer stacked bars are not cut off.
            binding.barChart.setFitBars(true)
        }
    }

    /**
     * Line chart of regularization counts. Items with a null value are dropped from both the point
     * list and the label list.
     */
    inner class RegularizationChartViewHolder(val binding: RowLineChartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val yAxisList: MutableList<Double> = ArrayList()
        private val xAxisList: MutableList<String> = ArrayList()
        private val colors by lazy {
            ArrayList<Int>()
        }

        fun onBind(position: Int) {
            val yVal = ArrayList<Entry>()
            binding.tvTitle.text = data?.regularization?.chart?.title
            // Labels and values are gathered in two passes that skip the same items, which keeps
            // the lists parallel. With [(A, 2), (B, null), (C, 5)], the points are (0, 2) and (1,
            // 5), labeled A and C.
            data?.regularization?.data?.forEach { if (it.value != null) xAxisList.add(it.label ?: "") }
            data?.regularization?.data?.forEach { it.value?.let { value -> yAxisList.add(value) } }
            for (i in yAxisList.indices) {
                yVal.add(Entry(i.toFloat(), yAxisList[i].toFloat()))
            }
            // The "Leaves" name is never shown, because the legend is disabled below.
            val set1: LineDataSet = LineDataSet(yVal, "Leaves")
            set1.setDrawValues(true)
            set1.color = getColor(binding.root.context, R.color.colorPrimary)
            set1.setValueTextColor(getColor(binding.root.context, R.color.textColor))
            set1.color
            // Shadows the adapter's data property for the rest of this method.
            val data = LineData(set1)
            binding.lineChart.data = data
            binding.lineChart.invalidate()
            binding.lineChart.xAxis.mAxisMinimum = 0f
            binding.lineChart.xAxis.textColor = getColor(binding.root.context, R.color.textColor)
            binding.lineChart.axisRight.setDrawGridLines(false);
            binding.lineChart.axisLeft.setDrawZeroLine(true);
            binding.lineChart.axisLeft.axisMinimum = 0f;
            binding.lineChart.axisRight.axisMinimum = 0f;
            binding.lineChart.axisLeft.setDrawGridLines(false)
            binding.lineChart.xAxis.setDrawGridLines(false)
            binding.lineChart.axisLeft.spaceBottom = 0F
            binding.lineChart.axisLeft.mAxisMinimum = 0F
            binding.lineChart.axisRight.spaceBottom = 0F
            binding.lineChart.axisRight.mAxisMinimum = 0F
            binding.lineChart.axisLeft.textColor =
                getColor(binding.root.context, R.color.textColor)

            binding.lineChart.axisRight.isEnabled = false
            binding.lineChart.setTouchEnabled(false)
            // Maps each point's x index to the label collected for it.
            binding.lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisList)
            binding.lineChart.xAxis.setLabelCount(xAxisList.size, true)
            binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            binding.lineChart.xAxis.setDrawLabels(true)
            binding.lineChart.xAxis.setAvoidFirstLastClipping(false)

            binding.lineChart.legend.isEnabled = false
            binding.lineChart.description.isEnabled = false
        }
    }

    /**
     * Fallback holder for any view type outside the six known charts. Binding it leaves the
     * inflated line-chart row as the layout defines it.
     */
    inner class GenericChartViewHolder(val binding: RowLineChartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {

        }
    }

    /**
     * Stacked bar chart of late arrivals. It is built the same way as the attendance chart, but
     * from the lateArrivals section.
     */
    inner class LateArrivalChartViewHolder(val binding: RowBarChartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val legends = mutableListOf<String>()
        private val labels = mutableListOf<String>()

        /**
         * Segment colors in series order. The library cycles through them when there are more than
         * four series.
         */
        private val color by lazy {
            mutableListOf(
                getColor(binding.root.context, R.color.colorPrimary),
                getColor(binding.root.context, R.color.clockin_green),
                getColor(binding.root.context, R.color.quantum_yellow),
                getColor(binding.root.context, R.color.red_200)
            )
        }

        fun onBind(position: Int) {
            binding.tvTitle.text = data?.lateArrivals?.chart?.title

            legends.clear()
            // One legend name per late-arrival series, in dataset order. A null name becomes an
            // empty string.
            legends.addAll(data?.lateArrivals?.dataset?.map { it.seriesname ?: "" }?: arrayListOf())

            val yVal = ArrayList<BarEntry>()
            labels.clear()

            // Reads only the first categories group. An empty categories list yields no bars,
            // and a series shorter than the category list throws at data[index].
            data?.lateArrivals?.categories?.firstOrNull()?.category?.forEachIndexed { index, category ->
                val dataList = mutableListOf<Float>()
                labels.add(category.label ?: "")
                // Collects one value per series for this category, and a null value becomes a
                // zero-height segment. With series X [2, 0] and Y [1, 3], the bars are (0, [2, 1])
                // and (1, [0, 3]).
                data.lateArrivals?.dataset?.forEach { item->
                    dataList.add(item.data[index].value?.toFloat() ?: 0F)
                }
                // The float array makes a stacked entry. Its icon is attached but hidden by
                // setDrawIcons(false) below.
                yVal.add(BarEntry(index.toFloat(), dataList.toFloatArray(), getDrawable(context, R.drawable.filled_blue_rounded_10)))
                CommonUtils.Log("Chart",dataList.toString())
            }

            val barDataSet = BarDataSet(yVal, null)


            barDataSet.setDrawIcons(false)

            barDataSet.colors = color


            barDataSet.setValueTextColor(getColor(binding.root.context, R.color.textColor))

            // Names each stack segment in the legend, matched by position to the colors list.
            barDataSet.stackLabels = legends.toTypedArray()


            val dataSets = ArrayList<IBarDataSet>()

            dataSets.add(barDataSet)

            // Shadows the adapter's data property for the rest of this method.
            val data = BarData(dataSets)

            data.setBarWidth(0.1f)

            data.setValueTextColor(getColor(context, R.color.textColor))

            binding.barChart.xAxis.valueFormatter =
                IndexAxisValueFormatter(labels)

            binding.barChart.data = data
            binding.barChart.description = null;

            binding.barChart.axisRight.setDrawGridLines(false);
            binding.barChart.axisLeft.setDrawGridLines(false)
            binding.barChart.xAxis.setDrawGridLines(false)

            binding.barChart.axisLeft.spaceBottom = 0F
            binding.barChart.axisLeft.mAxisMinimum = 0F
            binding.barChart.axisRight.spaceBottom = 0F
            binding.barChart.axisRight.mAxisMinimum = 0F

            binding.barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM;

            // Requests one axis label per category bar.
            binding.barChart.xAxis.setLabelCount(labels.size)
            binding.barChart.xAxis.setAvoidFirstLastClipping(false)
            binding.barChart.xAxis.setDrawLabels(true)

            binding.barChart.xAxis.setDrawGridLines(false)
            binding.barChart.axisLeft.setDrawGridLines(false)
            binding.barChart.axisRight.setDrawGridLines(false)

            binding.barChart.legend.textColor = getColor(binding.root.context, R.color.textColor)
            binding.barChart.xAxis.textColor = getColor(binding.root.context, R.color.textColor)

            binding.barChart.setNoDataTextColor(getColor(context, R.color.textColor))
            binding.barChart.axisLeft.textColor = getColor(context, R.color.textColor)
            binding.barChart.axisRight.textColor = getColor(context, R.color.textColor)

            // Turns off touch, so the chart cannot be dragged, zoomed or highlighted.
            binding.barChart.setTouchEnabled(false)
            binding.barChart.setFitBars(true)
        }
    }

    /**
     * Line chart for early leavings. Point i is at x = i, with the i-th non-null value and that
     * item's label.
     */
    inner class EarlyLeavingChartViewHolder(val binding: RowLineChartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val yAxisList: MutableList<Double> = ArrayList()
        private val xAxisList: MutableList<String> = ArrayList()
        fun onBind(position: Int) {
            val yVal = ArrayList<Entry>()
            binding.tvTitle.text = data?.earlyLeavings?.chart?.title
            // Labels and values come from two passes that skip the same null-value items. With
            // [(Mon, 1), (Tue, null), (Wed, 2)], the points are (0, 1) and (1, 2), labeled Mon and
            // Wed.
            data?.earlyLeavings?.data?.forEach {
                if (it.value != null) xAxisList.add(it.label ?: "")
            }
            data?.earlyLeavings?.data?.forEach { it.value?.let { value -> yAxisList.add(value) } }
            for (i in yAxisList.indices) {
                yVal.add(Entry(i.toFloat(), yAxisList[i].toFloat()))
            }
            val set1: LineDataSet = LineDataSet(yVal, null)
            set1.setDrawValues(true)
            set1.color = getColor(binding.root.context, R.color.colorPrimary)
            set1.setValueTextColor(getColor(binding.root.context, R.color.textColor))
            set1.color
            // Shadows the adapter's data property for the rest of this method.
            val data = LineData(set1)
            binding.lineChart.data = data
            binding.lineChart.invalidate()
            binding.lineChart.xAxis.mAxisMinimum = 0f
            binding.lineChart.xAxis.textColor = getColor(binding.root.context, R.color.textColor)
            binding.lineChart.axisRight.setDrawGridLines(false)
            // Draws a line at y = 0, and the axis minimums below keep that line at the bottom of
            // the chart.
            binding.lineChart.axisLeft.setDrawZeroLine(true)
            binding.lineChart.axisLeft.axisMinimum = 0f;
            binding.lineChart.axisRight.axisMinimum = 0f;
            binding.lineChart.axisLeft.setDrawGridLines(false)
            binding.lineChart.xAxis.setDrawGridLines(false)
            binding.lineChart.axisLeft.spaceBottom = 0F
            binding.lineChart.axisLeft.mAxisMinimum = 0F
            binding.lineChart.axisRight.spaceBottom = 0F
            binding.lineChart.axisRight.mAxisMinimum = 0F
            binding.lineChart.axisLeft.textColor =
                getColor(binding.root.context, R.color.textColor)
            binding.lineChart.axisRight.isEnabled = false
            binding.lineChart.setTouchEnabled(false)
            binding.lineChart.legend.isEnabled = false
            binding.lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(xAxisList)
            // The force flag makes the axis draw exactly one label per collected label, spread
            // evenly across its range.
            binding.lineChart.xAxis.setLabelCount(xAxisList.size, true)
            binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM;
            binding.lineChart.xAxis.setDrawLabels(true)
            binding.lineChart.xAxis.setAvoidFirstLastClipping(false)
            binding.lineChart.description.isEnabled = false
        }
    }

    /**
     * Each constant is both a row position and that row's view type, so the order here is the
     * order on screen. getItemCount returns NumberOfCharts, so rows 0 to 5 each map to one chart
     * above.
     */
    companion object {
        private const val LEAVES = 0
        private const val AVERAGE_WORKING_HOURS = 1
        private const val ATTENDANCE = 2
        private const val EARLY_LEAVINGS = 3
        private const val REGULARIZATION = 4
        private const val LATE_ARRIVALS = 5
        private const val NumberOfCharts = 6
    }
}
