/*
 * Handles clicks in the timesheet filter value list. A click on the date-type row records its type
 * and opens the date picker, and any other click refreshes the selected-value count for the
 * current filter.
 */
package com.ixvator.timesheet.activities

import android.view.View
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.timesheet.R
import com.ixvator.timesheet.pojo.TimesheetSelectedFiltersPojo
import com.ixvator.timesheet.pojo.TimesheetsFilterPojoItem

class TimesheetFilterValueClick (private val dateTypeFilter : TimesheetSelectedFiltersPojo, private val activity: TimesheetActivity) : OnItemClick {
    override fun onClick(v: View?, item: Int, data: Any?) {
        if (v != null && v.id == R.id.cb_row) {
            dateTypeFilter.dateType = (data as String).toIntOrNull()
            activity.filterValueAdapter?.notifyDataSetChanged()
            activity.openDatePicker(dateTypeFilter)
        } else {
            // Counts checked values that have an id: three values with two checked, one of them
            // lacking an id, give 1, and a null list gives 0.
            val filteredValuesLength =
                (activity.filterItems[activity.selectedFilterPosition] as TimesheetsFilterPojoItem).values?.filter { pojo -> pojo.isChecked && pojo.id!=null }?.size
            activity.filterTypeAdapter?.setSelectedCount(filteredValuesLength ?: 0)
        }
    }
}
