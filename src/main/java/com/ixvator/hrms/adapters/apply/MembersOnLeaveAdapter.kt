/*
 * Shows each member on leave as a row with their name, a reformatted date and a photo loaded by
 * Glide, falling back to a drawable built from the member's name and id.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.pojo.MemberOnLeaveDataItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.databinding.RowMembersOnLeaveBinding

class MembersOnLeaveAdapter(private val context: Context, private val data: List<MemberOnLeaveDataItem>?) : RecyclerView.Adapter<MembersOnLeaveAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowMembersOnLeaveBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.binding.tvName.text = data?.get(pos)?.EMPLOYEENAME
        // DATE and EMPLOYEEID are forced non-null, so a row missing either one throws; the date
        // goes from "yyyy-MM-dd" to "MMM dd, yyyy".
        viewHolder.binding.tvDate.text = CommonUtils.convertDateString(data?.get(pos)?.DATE!!, "yyyy-MM-dd", "MMM dd, yyyy")
        val drawable = CommonUtils.getDrawableFromText(context, data[pos].EMPLOYEENAME, data[pos].EMPLOYEEID!!)
        // Disk caching is off, so each bind fetches the image again unless Glide's memory cache
        // holds it; the name drawable serves as both the placeholder and the error image.
        GlideApp.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(drawable).error(drawable).load(data[pos].employeeImage).into(viewHolder.binding.ivImage)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    inner class ViewHolder(val binding: RowMembersOnLeaveBinding): RecyclerView.ViewHolder(binding.root)
}
