/*
 * Binds each member-on-leave record into a row with the name, a reformatted date and a profile
 * photo. Glide loads the photo from the item's employeeImage, and an initials drawable built from
 * the name and EMPLOYEEID fills the image while loading and on failure.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.hrms.databinding.RowMembersOnLeaveBinding
import com.ixvator.hrms.pojo.MemberOnLeaveDataItem
import com.ixvator.hrms.utils.CommonUtils

class MembersOnLeaveAdapter(private val context: Context, private val data: List <MemberOnLeaveDataItem?>?) : RecyclerView.Adapter<MembersOnLeaveAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RowMembersOnLeaveBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowMembersOnLeaveBinding.inflate(LayoutInflater.from(context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.binding.tvName.text = data?.get(pos)?.EMPLOYEENAME
        // Reformats yyyy-MM-dd into the MMM dd, yyyy pattern; DATE must be non-null, otherwise the
        // !! throws during binding.
        viewHolder.binding.tvDate.text = CommonUtils.convertDateString(data?.get(pos)?.DATE!!, "yyyy-MM-dd", "MMM dd, yyyy")
        // The same initials drawable serves as placeholder and error image
        val drawable = CommonUtils.getDrawableFromText(context, data!![pos]?.EMPLOYEENAME, data!![pos]?.EMPLOYEEID!!)
        // EMPLOYEEID must be non-null for the drawable above; DiskCacheStrategy.ALL keeps both the
        // fetched and the resized bitmap on disk.
        Glide.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(drawable)
                .error(drawable)
                .load(data!![pos]?.employeeImage)
                .into(viewHolder.binding.ivImage)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows instead of throwing.
        return data?.size ?: 0
    }

}
