/*
 * Shows the leave records passed in from the previous rejoining step as a list, with a record
 * count and a summed day total, then forwards the same records and date range to step three. init
 * reads the arguments and fills the views, and setListener wires the back and continue buttons.
 */
package com.ixvator.hrms.fragments.rejoining

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvator.base.pojo.rejoiningRequest.Data
import com.ixvator.base.utils.BaseFragment
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.rejoining.LeaveAdapter
import com.ixvator.hrms.databinding.FragmentRejoiningStepTwoBinding

class StepTwoFragment : BaseFragment() {

    private lateinit var binding: FragmentRejoiningStepTwoBinding

    private var leaveList: ArrayList<Data> = arrayListOf()
    private var fromDate: String = ""
    private var toDate: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept once inflated, so coming back to this fragment reuses the same view
        // instead of building a new one.
        if (!::binding.isInitialized) {
            binding = FragmentRejoiningStepTwoBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun init() {
        // Missing arguments fall back to an empty list and empty dates, so the screen shows "0
        // record(s) found" and "Total: 0 day(s)".
        leaveList = arguments?.getParcelableArrayList("leaveData") ?: arrayListOf()
        fromDate = arguments?.getString("fromDate") ?: ""
        toDate = arguments?.getString("toDate") ?: ""

        binding.rvLeaveList.layoutManager = LinearLayoutManager(context)
        binding.rvLeaveList.adapter = LeaveAdapter(leaveList)

        binding.tvRecordsFound.text = "${leaveList.size} record(s) found"
        // A null totalDays counts as zero, so entries with 2, null and 3 give "Total: 5 day(s)".
        val totalDays = leaveList.sumOf { it.totalDays ?: 0 }
        binding.tvTotalDaysSummary.text = "Total: $totalDays day(s)"
    }

    override fun setListener() {
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnContinue.setOnClickListener {
            // Repacks the values under the same keys that init reads them from.
            val bundle = Bundle().apply {
                putParcelableArrayList("leaveData", leaveList)
                putString("fromDate", fromDate)
                putString("toDate", toDate)
            }
            findNavController().navigate(R.id.action_stepTwo_to_stepThree, bundle)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }
}
