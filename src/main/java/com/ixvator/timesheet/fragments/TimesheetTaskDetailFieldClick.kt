/*
 * Click listener that ignores its view, pos and extra arguments and calls the fragment's
 * recursiveChangeAbleFeild with the next field index, feildPos + 1.
 */
package com.ixvator.timesheet.fragments

import android.view.View
import com.ixvator.base.interfaces.OnItemClick

class TimesheetTaskDetailFieldClick(
    private val feildPos: Int,
    private val fragment: TimesheetTaskDetailFragment
) :
    OnItemClick {

    override fun onClick(view: View?, pos: Int, extra: Any?) {
        fragment.recursiveChangeAbleFeild(feildPos + 1)
    }

}
