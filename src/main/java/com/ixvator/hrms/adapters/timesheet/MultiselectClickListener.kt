/*
 * On a row click, toggles that row's id in the multiSelect collection of the form field at
 * position. The id is the text before the first underscore, so "12_Design" adds or removes "12".
 */
package com.ixvator.hrms.adapters.timesheet

import android.view.View
import com.ixvator.base.interfaces.OnItemClick

class MultiselectClickListener(
    private val rowDatas: List<String>,
    private val adapter: DynamicFormTimesheetAdapter,
    private val position: Int
) : OnItemClick {
    override fun onClick(view: View?, pos: Int, extra: Any?) {
        val id = rowDatas[pos].split("_")[0]
        if (adapter.items?.get(position)?.multiSelect?.contains(id) == true) {
            adapter.items!![position].multiSelect?.remove(id)
        } else {
            adapter.items?.get(position)?.multiSelect?.add(id)
        }
    }
}
