/*
 * Stores the picked dropdown row plus one as the resignation's HIREABLESTATUS, so row 2 stores 3,
 * and only when details exist.
 */
package com.ixvator.hrms.adapters.requests

import android.view.View
import android.widget.AdapterView

class ResignationItemClickListener(private val holder: RequestDetailAdapter.ResignationViewHolder) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        holder.response?.requestDetails?.HIREABLESTATUS = (position + 1)
    }
}
