/*
 * Saves the picked dropdown row as the approver resignation's HIREABLESTATUS, counted from one so
 * row 0 stores 1, and does nothing when the response or its details are null.
 */
package com.ixvator.hrms.adapters.requests

import android.view.View
import android.widget.AdapterView

class ApproverResignationItemClickListener(private val holder: RequestDetailAdapter.ApproverResignationViewHolder) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        holder.response?.requestDetails?.HIREABLESTATUS = (position + 1)
    }
}
