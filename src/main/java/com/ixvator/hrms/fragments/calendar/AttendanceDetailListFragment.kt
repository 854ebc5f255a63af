/*
 * Shows one day's attendance records as a list, with optional holiday and week-off banners above
 * it. newInstance stores the records in the argument bundle. onCreate reads them back and fills
 * the approval-status colour table. init uses only the first record to decide which banners
 * appear, then binds the whole list to the adapter. Because init reads the binding, it must run
 * after onCreateView.
 */
package com.ixvator.hrms.fragments.calendar

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.calendar.AttendanceViewAdapter

private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [AttendanceDetailListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AttendanceDetailListFragment() : BaseFragment() {
    private lateinit var binding: com.ixvator.hrms.databinding.FragmentAttendanceDialogDetailBinding
    /**
     * Maps a restricted holiday's APPROVALSTATUS to a hex colour; any status other than the three
     * keys gives null and leaves the label's colours unchanged.
     */
    private val approvalColorType = HashMap<String?, String>()
    private var attendanceList: MutableList<AttendanceViewResponse>? = ArrayList()
    private lateinit var attendanceViewAdapter: AttendanceViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Replaces the default empty list, so a missing key here leaves attendanceList null
            // rather than empty.
            attendanceList = it.getParcelableArrayList(ARG_PARAM1)
        }

        approvalColorType["Pending"] = "#FFAE09"
        approvalColorType["Approved"] = "#53BA88"
        approvalColorType["Rejected"] = "#ED3833"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the already inflated root when the view is recreated, so the same views and
        // their earlier state are reused.
        if (::binding.isInitialized) return binding.root
        binding = com.ixvator.hrms.databinding.FragmentAttendanceDialogDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {
        // A null or empty list gives null, which matches neither holiday branch and hides the
        // holiday banner.
        val attenDatum: AttendanceViewResponse? = if (attendanceList == null || attendanceList!!.isEmpty()) {
            null
        } else {
            attendanceList!![0]
        }

        if (attenDatum?.isHoliday == true) {
            binding.holidayView.root.visibility = View.VISIBLE
            binding.holidayView.tvTypeLabel.text = context?.getString(R.string.holiday)
            binding.holidayView.tvTypeName.text = attendanceList?.get(0)?.holidayName
        } else if (attenDatum?.holidayType == 2 && attenDatum.restricted_holiday != null) {
            val restrictedHoliday = attenDatum.restricted_holiday

            //set color to text
            val colorCode = approvalColorType[restrictedHoliday?.APPROVALSTATUS]
            colorCode?.let {
                // The background tint comes from the status colour passed through
                // CommonUtils.lighter with 0.85f, while the text below uses the unmodified colour.
                val filterColor = CommonUtils.lighter(Color.parseColor(it), 0.85f)
                // If the label has no background drawable, only the text colour changes.
                binding.holidayView.tvTypeLabel.background?.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        filterColor,
                        BlendModeCompat.SRC_ATOP
                    )
                binding.holidayView.tvTypeLabel.setTextColor(Color.parseColor(it))
            }

            binding.holidayView.root.visibility = View.VISIBLE
            binding.holidayView.tvTypeLabel.text =
                context?.getString(R.string.restricted_holiday)
            binding.holidayView.tvTypeName.text = attendanceList?.get(0)?.holidayName
        } else {
            binding.holidayView.root.visibility = View.GONE
        }

        // Checked separately from the holiday banner, so a day can show both banners at once.
        if (!attendanceList.isNullOrEmpty() && attendanceList?.get(0)?.isWeekend == true) {
            binding.weekoffView.root.visibility = View.VISIBLE
            binding.weekoffView.tvTypeLabel.text = "Weekoff"
            binding.weekoffView.tvTypeName.text = attendanceList?.get(0)?.weekDay
        }else{
            binding.weekoffView.root.visibility = View.GONE
        }

        attendanceViewAdapter = AttendanceViewAdapter(binding.root.context, attendanceList)
        binding.rvAttendanceList.adapter = attendanceViewAdapter
        binding.rvAttendanceList.addItemDecoration(
            DividerItemDecorator(
                ContextCompat.getDrawable(binding.root.context, R.drawable.recycler_divider)
            )
        )
    }

    override fun setListener() {
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: List<AttendanceViewResponse>?) =
            AttendanceDetailListFragment().apply {
                arguments = Bundle().apply {
                    // A null list throws here. The list is copied into an ArrayList because
                    // putParcelableArrayList accepts only that type.
                    putParcelableArrayList(ARG_PARAM1, ArrayList(param1!!))
                }
            }
    }
}
