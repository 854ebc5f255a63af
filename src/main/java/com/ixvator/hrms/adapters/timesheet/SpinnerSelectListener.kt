/*
 * Stores the chosen string from list on the form field at position and clears that row's error
 * text. When CommonUtils.isGreaterThan(i, 0) is not true, select is set to null instead. The list
 * must match the spinner entries index for index.
 */
package com.ixvator.hrms.adapters.timesheet

import android.view.View
import android.widget.AdapterView
import com.ixvator.base.utils.CommonUtils

class SpinnerSelectListener(
    private val adapter: DynamicFormTimesheetAdapter,
    private val position: Int,
    private val list: List<String>,
    private val holder: DynamicFormTimesheetAdapter.SpinnerViewHolder
) :
    AdapterView.OnItemSelectedListener {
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
