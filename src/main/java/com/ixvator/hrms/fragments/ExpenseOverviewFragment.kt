/*
 * Loads a map of titles to amounts from the request-types endpoint and shows it as a pie chart, a
 * breakdown list and a formatted total, or a no-data group when the map is empty. The success
 * callback stores the map and calls completed, which builds colored rows, sums them, sets
 * visibility, then calls setChart and attaches the adapter. onCreate must run first, because
 * completed reads the color palette it loads.
 */
package com.ixvator.hrms.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.ixvator.base.Constants
import com.ixvator.base.pojo.SalarySumResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.more.ExpenseActivity
import com.ixvator.hrms.adapters.finance.SalaryBreakupOverviewAdapter
import com.ixvator.hrms.databinding.FragmentExpenseOverviewBinding
import com.ixvator.hrms.viewmodels.ExpenseOverviewViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ExpenseOverviewFragment : BaseFragment() {

    /**
     * Rows built by completed and read by both setChart and the breakdown adapter, so the slices
     * and the list share the same order and colors.
     */
    private var datas = mutableListOf<SalarySumResponse>()
    private var colors = mutableListOf<Int>()
    private lateinit var viewModel: ExpenseOverviewViewModel
    private var dataHash: HashMap<String, String> = HashMap()

    private lateinit var binding: FragmentExpenseOverviewBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(ExpenseOverviewViewModel::class.java)
        // Copies the chart_color resource array into a list, which completed and setChart both
        // cycle through by index.
        colors = context?.resources?.getIntArray(R.array.chart_color)!!.toMutableList()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the view is recreated, the binding inflated earlier is returned again, so the chart
        // and list keep their content.
        if (this::binding.isInitialized) {
            return binding.root
        }

        binding = FragmentExpenseOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        getRequestTypes()

    }


    override fun onResume() {
        super.onResume()
        // Only a fragment that is visible when resumed adds the add-expense menu.
        setHasOptionsMenu(isVisible)
    }

    override fun setListener() {

    }

    override fun onClick(v: View) {
        super.onClick(v)

    }

    /**
     * Adds one slice for each row, in the order of datas.
     */
    private fun setChart() {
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

        val entries = mutableListOf<PieEntry>()

        for (i in datas.indices) {

            val data = datas[i]
            // Every row must have a non-null amount at this point.
            val value = data.value!!

            entries.add(PieEntry(value.toFloat(), data.title))
        }

        val dataSet = PieDataSet(entries, "")

        dataSet.setDrawValues(false)
        dataSet.sliceSpace = 1f
        dataSet.valueTextSize = 12f
        // Slice i takes colors[i % colors.size], which matches the color completed gave row i;
        // with five colors, the seventh row takes colors[1].
        dataSet.setColors(colors)

        val pieData = PieData(dataSet)


        binding.salaryPieChart.data = pieData

        binding.salaryPieChart.invalidate()

    }

    private fun getRequestTypes() {
        val api = MyRetrofit.getRetrofit(context)
            ?.getRequestTypes()

        binding.progressBar.visibility = View.VISIBLE

        // The request runs on the io scheduler and its results arrive on the main thread, so the
        // callbacks can change views; the subscription is added to compositeDisposable.
        api?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Replaces the whole map with the response data before any rows are built.
                dataHash = it.data
                completed()
            }, {
                binding.progressBar.visibility = View.GONE
                binding.tvNoData.text = getString(R.string.server_error)
                handleError(it)
            })
            .addTo(compositeDisposable)
    }


    private fun completed() {
        var totalSalary = 0.0
        // withIndex supplies the position used to pick a color; keys come in HashMap iteration
        // order.
        for (field in dataHash.keys.withIndex()) {
            val key = field.value
            datas.add(
                SalarySumResponse(
                    colors[field.index % colors.size],
                    key,
                    dataHash[key]?.toDouble()
                )
            )

            // Each value string is parsed to a double, and a missing value adds 0.0; for
            // {"Rent":"1200","Food":"300.5"} the total is 1500.5.
            totalSalary += dataHash[key]?.toDouble() ?: 0.0
        }


        binding.progressBar.visibility = View.GONE
        // Set before the branch so the no-data group already shows this text if the map is empty.
        binding.tvNoData.text = getString(R.string.data_not_found)

        if (dataHash.size > 0) {
            binding.nsvDataView.visibility = View.VISIBLE
            binding.tvGross.text = Constants.formatter.format(totalSalary)
            binding.groupNoDataView.visibility = View.GONE
        } else {
            binding.nsvDataView.visibility = View.GONE
            binding.groupNoDataView.visibility = View.VISIBLE
        }

        // Runs in both branches, so an empty map still produces an empty chart and an empty list.
        setChart()
        binding.rvBreakupDetail.adapter =
            SalaryBreakupOverviewAdapter(binding.root.context, datas, "")
    }


    companion object {

        private const val ARG_SECTION_NUMBER = "section_number"


        /**
         * Stores the section number in the arguments under ARG_SECTION_NUMBER.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): ExpenseOverviewFragment {
            return ExpenseOverviewFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_expense_overview, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Only the add item is handled here, and the superclass result is returned for every item.
        if (id == R.id.nav_add) {
            ExpenseActivity.showAddExpense(binding.root.context)
        }

        return super.onOptionsItemSelected(item)
    }

}
