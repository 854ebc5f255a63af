/*
 * Shows one date's attendance records in a bottom sheet dialog. getDialog packs the record list
 * and date into arguments, and onCreate reads them back. onViewCreated sets the sheet's peek
 * height, then setValues fills the heading and the shift line and builds the tab pager. A dismiss
 * requested while the fragment has no activity is stored in shouldDismiss and allowStateLoss, and
 * onStart replays it.
 */
package com.ixvator.hrms.fragments.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.fragments.AvailableSoonFragment
import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.FragmentAttendenceDialogBinding
import kotlin.math.roundToInt

// Bottom sheet showing the attendance details of a single date.
class AttendanceDetailDialogFragment() : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentAttendenceDialogBinding
    private var date: String? = null
    /**
     * Starts empty and is replaced in onCreate by the arguments' list, or by null if that key is
     * absent; setValues and page 0 both read it.
     */
    private var attendanceViewResponseModelList: MutableList<AttendanceViewResponse>? = ArrayList()
    /**
     * Each entry is one tab: its size is the pager's item count, and each string is that tab's
     * label.
     */
    private val TAB_TITLES = intArrayOf(R.string.details)

    // A dismiss requested while detached is deferred until onStart.
    private var shouldDismiss: Boolean = false
    /**
     * Records which dismiss variant was deferred, so that onStart replays the same one.
     */
    private var allowStateLoss: Boolean = false

    constructor(supportFragmentManager: FragmentManager?) : this() {

    }

    init {
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here because DialogFragment builds its dialog after onCreate, and
        // the style applies to that dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogSlideAnim)
        arguments?.apply {
            date = getString(DATE)
            // Reading from arguments rather than constructor parameters lets the list and date
            // survive the fragment being recreated.
            attendanceViewResponseModelList = getParcelableArrayList<AttendanceViewResponse>(ATTENDANCE_LIST)?.toMutableList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAttendenceDialogBinding.inflate(inflater, container, false)
        // The dialog already exists here because DialogFragment creates it before inflating the
        // view.
        dialog!!.setCanceledOnTouchOutside(true);
        dialog!!.setCancelable(true);

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mDialog = dialog as BottomSheetDialog
        // design_bottom_sheet is the Material container inside BottomSheetDialog, and its
        // BottomSheetBehavior controls how far the sheet opens.
        val bottomSheet = mDialog.findViewById<View>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Converts the dimension to whole pixels for the peek height, which is how much of the
        // sheet shows when it first opens.
        behavior.setPeekHeight(resources.getDimension(R.dimen._300sdp).roundToInt())
        setValues()
    }

    fun setValues() {
        binding.tvHeading.text = date
        val sectionsPagerAdapter = SectionsPagerAdapter(childFragmentManager, lifecycle)
        val viewPager: ViewPager2 = binding.viewPager
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = sectionsPagerAdapter

        // Shift times come only from the first record; an empty or null list leaves both as null.
        val shiftStartTime: String? = if(CommonUtils.isGreaterThan(attendanceViewResponseModelList?.size,0) == true){
            attendanceViewResponseModelList?.get(0)?.shiftStart
        }else{
            null
        }
        // The end time is read only when a start time exists, so shiftEndTime is non-null only if
        // both times are non-null.
        val shiftEndTime: String? = if(shiftStartTime != null){
            attendanceViewResponseModelList?.get(0)?.shiftEnd
        }else{
            null
        }

        if(shiftEndTime != null){
            // Both non-null but either empty falls back to the "not available" text. For example,
            // start "09:00" and end "" still shows the line, with that text.
            if(!shiftStartTime.isNullOrEmpty() && shiftEndTime.isNotEmpty()){
                // Produces the bold shift label, then for example " 09:00 - 18:00".
                val shiftTime = buildSpannedString {
                    bold {
                        append(context?.getString(R.string.shift))
                    }
                    append(" ")
                    append(shiftStartTime)
                    append(" - ")
                    append(shiftEndTime)
                }

                binding.tvSubHeading.setText(shiftTime)

            }else{
                binding.tvSubHeading.setText(getString(R.string.shift_not_available))
            }

            binding.tvSubHeading.visibility = View.VISIBLE
        }else{
            // The line is hidden only when a time is null, not when it is just empty.
            binding.tvSubHeading.visibility = View.GONE
        }


        val tabs: TabLayout = binding.tabs
        // Attach after the adapter is set, because the mediator builds one tab per page from the
        // adapter.
        TabLayoutMediator(tabs, viewPager) { tab, position ->
            tab.text = resources.getString(TAB_TITLES[position])
        }.attach()
    }

    override fun onStart() {
        super.onStart()
        // Replays a dismiss that was requested while no activity was attached.
        if (shouldDismiss) {
            if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
        }
    }

    override fun dismiss() {
        // With no activity the dismiss is deferred until onStart; allowStateLoss stays false for
        // this variant.
        if (activity != null) {
            shouldDismiss = false
            super.dismiss()
        } else {
            shouldDismiss = true
            allowStateLoss = false
        }
    }

    override fun dismissAllowingStateLoss() {
        if (activity != null) {
            shouldDismiss = false
            super.dismissAllowingStateLoss()
        } else {
            shouldDismiss = true
            allowStateLoss = true
        }

    }

    override fun onDestroyView() {
        // For a retained instance, clearing the dismiss message keeps the dialog from sending its
        // dismiss callback when the view is torn down.
        if (dialog != null && retainInstance) dialog!!.setDismissMessage(null)
        super.onDestroyView()
    }

    companion object {
        const val ATTENDANCE_LIST = "attendance_list"
        const val DATE = "date"

        /**
         * A null list is stored as an empty list, so onCreate always finds the key.
         */
        fun getDialog(
            attendanceViewResponseModelList: List<AttendanceViewResponse>?,
            date: String
        ): AttendanceDetailDialogFragment {
            return AttendanceDetailDialogFragment().apply {
                arguments = Bundle().apply {
                    if (attendanceViewResponseModelList != null) {
                        putParcelableArrayList(
                            ATTENDANCE_LIST,
                            ArrayList(attendanceViewResponseModelList)
                        )
                    } else {
                        putParcelableArrayList(
                            ATTENDANCE_LIST,
                            ArrayList()
                        )
                    }
                    putString(DATE, date)
                }
            }
        }
    }

    /**
     * A [FragmentStateAdapter] that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {

        override fun getItemCount(): Int {
            return TAB_TITLES.size
        }

        /**
         * Page 0 shows the same record list. Any other position gets a placeholder fragment named
         * with its tab title.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    AttendanceDetailListFragment.newInstance(attendanceViewResponseModelList)
                }
                else -> {
                    AvailableSoonFragment.newInstance(getPageTitle(position).toString())
                }
            }
        }

        private fun getPageTitle(position: Int): CharSequence {
            return resources.getString(TAB_TITLES[position])
        }
    }
}
