/*
 * Lists a day's attendance entries in a RecyclerView, with holiday and weekoff banners above it
 * that depend on the first entry. The list travels as a parcelable array in the arguments written
 * by newInstance, and onCreate reads it back while also filling the map from approval status to
 * label colour. init, an override from BaseFragment, uses those fields and the binding to set the
 * banners, the adapter and a divider decoration, so it relies on onCreate and onCreateView having
 * run first. onClick and setListener do nothing.
 */
package com.ixvator.hrms.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.calendar.AttendanceViewAdapter
import com.ixvator.hrms.databinding.FragmentAttendanceDialogDetailBinding
import com.ixvator.hrms.pojo.AttendanceViewResponse
import com.ixvator.hrms.utils.BaseFragment
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.utils.DividerItemDecorator
import java.util.ArrayList
import java.util.HashMap

/**
 * Bundle key shared by newInstance, which writes the list, and onCreate, which reads it back.
 */
private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [AttendanceDetailListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AttendanceDetailListFragment : BaseFragment() {

    /**
     * Replaced from the arguments in onCreate, where a missing key yields null, which the banner
     * checks treat as no data.
     */
    private var attendanceList: List<AttendanceViewResponse>? = java.util.ArrayList()
    /**
     * Maps an approval status string to the colour string for the holiday label, and a status
     * missing from the map leaves the label's colours unchanged.
     */
    private val approvalColorType: HashMap<String, String> = HashMap()
    private lateinit var binding: FragmentAttendanceDialogDetailBinding
    private lateinit var attendanceViewAdapter: AttendanceViewAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            attendanceList = it.getParcelableArrayList(ARG_PARAM1)
        }
        approvalColorType["Pending"] = "#FFAE09"
        approvalColorType["Approved"] = "#00CD37"
        approvalColorType["Rejected"] = "#FF4D10"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAttendanceDialogDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init() {

        // Only the first entry decides the holiday and weekoff banners. An empty or null list
        // shows neither banner.
        if (attendanceList?.firstOrNull()?.isHoliday()==true) {
            binding.holidayView.root.visibility = View.VISIBLE
            binding.holidayView.tvTypeLabel.text = "Holiday"
            binding.holidayView.tvTypeName.text = attendanceList?.get(0)?.getHolidayName()
            val restrictedHoliday = attendanceList?.get(0)?.getRestricted_holiday()
            // Only a holiday that carries restricted-holiday data gets status colouring.
            if (restrictedHoliday != null) {
                val backGround = binding.holidayView.tvTypeLabel.background
                // For "Approved", the text takes that entry's colour and the background is tinted
                // with CommonUtils.lighter of it at 0.85, drawn SRC_ATOP so that only the
                // background's painted pixels change.
                if (approvalColorType[restrictedHoliday.getAPPROVALSTATUS()] != null) {
                    backGround?.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            CommonUtils.lighter(
                                Color.parseColor(approvalColorType[restrictedHoliday.getAPPROVALSTATUS()]),
                                0.85f
                            ),
                            BlendModeCompat.SRC_ATOP
                        )
                    binding.holidayView.tvTypeLabel.setTextColor(Color.parseColor(approvalColorType[restrictedHoliday.getAPPROVALSTATUS()]))

                }
            }
        } else {
            binding.holidayView.root.visibility = View.GONE
        }
        // Checked separately from the holiday banner, so both banners can show for the same day.
        if (attendanceList?.firstOrNull()?.isWeekend()==true) {
            binding.weekoffView.root.visibility = View.VISIBLE
            binding.weekoffView.tvTypeLabel.text = "Weekoff"
            binding.weekoffView.tvTypeName.text = attendanceList?.get(0)?.getWeekDay()
        } else {
            binding.weekoffView.root.visibility = View.GONE
        }
        // The adapter gets the same list the banners read, which may be null.
        attendanceViewAdapter = AttendanceViewAdapter(requireContext(), attendanceList)
        binding.rvAttendanceList.adapter = attendanceViewAdapter
        binding.rvAttendanceList.addItemDecoration(
            DividerItemDecorator(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.recycler_divider
                )
            )
        )
    }

    override fun onClick(v: View) {

    }

    override fun setListener() {

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment AttendanceDetailListFragment.
         */
        @JvmStatic
        fun newInstance(param1: List<AttendanceViewResponse>?) =
            AttendanceDetailListFragment().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList because the Bundle stores parcelables only as an
                    // ArrayList, and param1 must be non-null, since the assertion throws
                    // otherwise.
                    putParcelableArrayList(ARG_PARAM1, ArrayList(param1!!))
                }
            }
    }
}
