/*
 * Shows one day's attendance in a bottom sheet: a heading with the date, an optional shift line,
 * and a ViewPager2 whose tabs come from TAB_TITLES, where page 0 holds an
 * AttendanceDetailListFragment built from the list passed in. Callers create it through getDialog,
 * show it, and call setValues only after the view exists, because setValues writes to the binding
 * set in onCreateView. onCreateView hands cancel behaviour and the caller's show listener to the
 * dialog, and onViewCreated sets the sheet's peek height. dismiss and dismissAllowingStateLoss put
 * off their work until the next onStart when no activity is attached.
 */
package com.ixvator.hrms.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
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
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.FragmentAttendenceDialogBinding
import com.ixvator.hrms.pojo.AttendanceViewResponse
import kotlin.math.roundToInt

class AttendanceDetailDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentAttendenceDialogBinding
    /**
     * Replaced in setValues before the adapter is attached, so SectionsPagerAdapter reads the
     * current list when it creates page 0.
     */
    private var attendanceViewResponseModelList: List<AttendanceViewResponse>? =
        java.util.ArrayList()
    /**
     * Set only through getDialog and passed to the dialog in onCreateView.
     */
    private var listener: DialogInterface.OnShowListener? = null
    /**
     * One title per pager page: its size is the page count, and TabLayoutMediator and getPageTitle
     * index it by position.
     */
    private val TAB_TITLES = intArrayOf(
        R.string.details,
    )

    companion object {
        fun getDialog(listener: DialogInterface.OnShowListener?): AttendanceDetailDialogFragment {
            val myFragment = AttendanceDetailDialogFragment()
            myFragment.listener = listener
            return myFragment
        }
    }

    init {
        this.isCancelable = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogSlideAnim)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAttendenceDialogBinding.inflate(inflater, container, false)
        // A dialog fragment's dialog already exists when onCreateView runs, which these non-null
        // assertions rely on.
        this.dialog!!.setCanceledOnTouchOutside(true)
        this.dialog!!.setCancelable(true)
        this.dialog?.setOnShowListener(listener)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = (dialog as BottomSheetDialog?)!!
        // design_bottom_sheet is the Material container that BottomSheetDialog wraps the content
        // in, and its behavior controls how high the sheet first opens.
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(sheet!!)
        // getDimension returns pixels as a float, and rounding gives the whole-pixel height that
        // setPeekHeight takes.
        behavior.setPeekHeight(resources.getDimension(R.dimen._300sdp).roundToInt())
    }

    fun setValues(
        attendanceViewResponseModelList: List<AttendanceViewResponse>?,
        date: String
    ) {
        this.attendanceViewResponseModelList = attendanceViewResponseModelList
        binding.tvHeading.text = date

        // Each call attaches a new adapter on the child fragment manager, so the pages belong to
        // this dialog and replace any earlier ones.
        val sectionsPagerAdapter = SectionsPagerAdapter(childFragmentManager, lifecycle)
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = sectionsPagerAdapter

        // Only the first entry's shift is shown, and an empty list, or one whose first entry has
        // no shift detail, hides the subheading.
        if (attendanceViewResponseModelList!!.size > 0 && attendanceViewResponseModelList[0].getShiftDetail() != null) {
            val timeIn = attendanceViewResponseModelList[0].getShiftDetail()
                ?.getDAYSTARTTIME()
            val timeOut = attendanceViewResponseModelList[0].getShiftDetail()
                ?.getDAYENDTIME()
            // If either time is null or empty, the not-available text is shown instead of a
            // partial range.
            if (timeIn.isNullOrEmpty() || timeOut.isNullOrEmpty()) {
                binding.tvSubHeading.text = getString(R.string.shift_not_available)
            } else {
                // With a start of 09:00 and an end of 18:00 this reads as the bold shift label,
                // then " 09:00 - 18:00".
                binding.tvSubHeading.text = SpannedString(SpannableStringBuilder().apply {
                    bold {
                        append(context?.getString(R.string.shift))
                    }
                    append(" ")
                    append(timeIn)
                    append(" - ")
                    append(timeOut)
                })
            }
            binding.tvSubHeading.visibility = View.VISIBLE
        } else {
            binding.tvSubHeading.visibility = View.GONE
        }

        val tabs: TabLayout = binding.tabs
        val vPager: ViewPager2 = binding.viewPager
        // The mediator names each tab from TAB_TITLES and keeps the selected tab and the pager
        // position in step, and it needs the adapter already set.
        TabLayoutMediator(
            tabs, vPager
        ) { tab, position -> tab.text = resources.getString(TAB_TITLES[position]) }.attach()
    }

    inner class SectionsPagerAdapter(fragmentManager: FragmentManager?, lifecycle: Lifecycle?) :
            FragmentStateAdapter(fragmentManager!!, lifecycle!!) {
        private fun getPageTitle(position: Int): CharSequence {
            return resources.getString(TAB_TITLES[position])
        }

        override fun getItemCount(): Int {
            return TAB_TITLES.size
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0)
                AttendanceDetailListFragment.newInstance(attendanceViewResponseModelList)
            else AvailableSoonFragment.newInstance(getPageTitle(position).toString())
        }
    }


    /**
     * These record a dismissal asked for while no activity was attached, and which variant it was,
     * so that onStart can replay it.
     */
    private var shouldDismiss = false
    private var allowStateLoss = false

    override fun onStart() {
        super.onStart()
        // Replays a deferred dismissal once the fragment starts again, using the same variant that
        // was first requested.
        if (shouldDismiss) {
            if (allowStateLoss) {
                dismissAllowingStateLoss()
            } else {
                dismiss()
            }
        }
    }

    override fun dismiss() {
        // Without an activity the request is only remembered, and the flag is cleared when the
        // dismissal really runs so that onStart does not repeat it.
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
        dialog?.let {
            // For a retained instance the dismiss message is cleared, so tearing down the view
            // does not send the dialog's dismiss message.
            if (retainInstance) {
                it.setDismissMessage(null)
            }
        }
        super.onDestroyView()
    }

}
