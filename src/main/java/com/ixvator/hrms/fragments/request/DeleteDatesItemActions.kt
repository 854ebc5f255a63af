/*
 * Toggles the tapped attendance row's selection, then rebuilds the fragment's datesList to hold
 * the DATE of each selected row, in list order, skipping null dates. Long clicks are not consumed
 * and item count changes are ignored.
 */
package com.ixvator.hrms.fragments.request

import android.view.View
import com.ixvator.base.pojo.request.AttendanceDetailsItem
import com.ixvator.hrms.interfaces.OnRecyclerItemActions

class DeleteDatesItemActions(private val attendanceDetail: List<AttendanceDetailsItem>, private val fragment: RequestNewFragment.RequestChildFragment) : OnRecyclerItemActions {
    override fun onClick(view: View?, pos: Int, extra: Any?) {
        attendanceDetail[pos].selected = !attendanceDetail[pos].selected
        // Clearing first means a deselected date drops out and no date is listed twice.
        fragment.datesList.clear()
        for (attendanceDetailsItem in attendanceDetail) {
            if(attendanceDetailsItem.selected)
                attendanceDetailsItem.DATE?.let { fragment.datesList.add(it) }
        }
    }

    override fun onLongClick(view: View?, position: Int): Boolean {
        return false
    }

    override fun onChange(itemCount: Int) {
    }
}
