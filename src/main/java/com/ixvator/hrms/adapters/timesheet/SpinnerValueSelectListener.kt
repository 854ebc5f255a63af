/*
 * Copies list[i] into select on the form field at position, or sets select to null when
 * CommonUtils.isGreaterThan(i, 0) is not true, then clears the row's error. onNothingSelected
 * leaves select unchanged.
 */
package com.ixvator.hrms.adapters.timesheet

import android.view.View
import android.widget.AdapterView
import com.ixvator.base.utils.CommonUtils

class SpinnerValueSelectListener(
    private val adapter: DynamicFormTimesheetAdapter,
    private val position: Int,
    private val list: List<String>,
    private val holder: DynamicFormTimesheetAdapter.SpinnerViewHolder
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, id: Long) {
        if (CommonUtils.isGreaterThan(i, 0) == true) {
            adapter.items?.get(position)?.select = list[i]
        } else {
            adapter.items?.get(position)?.select = null
        }

        holder.binding.tvError.text = null
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
