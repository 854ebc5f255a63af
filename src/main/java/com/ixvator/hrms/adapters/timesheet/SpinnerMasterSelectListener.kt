/*
 * Records a spinner choice on the form field at position and, for fields with a nonzero
 * MASTERTYPE, updates the field that depends on it. The chosen id is read from the matching
 * JsonObject in array and the row's error is cleared. Then either the adapter loads the dependent
 * master, or the dependent masterValue entry is dropped and that row is redrawn.
 */
package com.ixvator.hrms.adapters.timesheet

import android.view.View
import android.widget.AdapterView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.utils.CommonUtils

class SpinnerMasterSelectListener(
    private val adapter: DynamicFormTimesheetAdapter,
    private val position: Int,
    private val array: JsonArray,
    private val holder: DynamicFormTimesheetAdapter.SpinnerViewHolder,
    private val selectedItem: FormFieldItem?
) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, id: Long) {
        // When isGreaterThan(i, 0) is not true, select becomes null. The array must line up with
        // the spinner entries, and "id" must be numeric for the toInt below.
        adapter.items?.get(position)?.select =
            if (CommonUtils.isGreaterThan(i, 0) == true) (array[i] as JsonObject).get("id")
                .asString else null
        holder.binding.tvError.text = null

        if (adapter.items?.get(position)?.MASTERTYPE != 0) {
            if (selectedItem?.select != null) {
                adapter.getChangeableMaster(
                    adapter.items?.get(position)?.MASTERTYPE,
                    adapter.items?.get(position)?.CHANGEABLEMASTER, adapter.items?.get(position)?.select?.toInt()
                )
            } else {
                (adapter.masterValue as MutableMap<String?, *>).remove(
                    adapter.items?.get(position)?.CHANGEABLEMASTER?.toString()
                )

                // Find the field whose master type depends on this selection
                val index = adapter.items?.indexOfFirst { item ->
                    item.MASTERTYPE == adapter.items!![position].CHANGEABLEMASTER
                }

                // indexOfFirst gives -1 when no field has that MASTERTYPE, and then no row is
                // redrawn.
                if (index != null && index >= 0)
                    adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        adapter.items?.get(position)?.select = null

    }
}
