/*
 * Shows a list of employees as rows with name, designation and a profile picture loaded through
 * Glide. A drawable made from the employee's name is used while the picture loads and when it
 * fails. Each bind reads the list given at construction by row position. The pos value, also fixed
 * at construction, decides for every row whether the status line shows the leave type or is
 * hidden.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.myTeam.EmployeeItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.databinding.RowRequestChildItemBinding

/**
 * data and pos are set once per instance and nothing here replaces them, so showing a different
 * list means building a new adapter.
 */
class EmployeesAdapter(
    val context: Context,
    private var data: List<EmployeeItem>,
    private var pos: Int,
) : RecyclerView.Adapter<EmployeesAdapter.Viewholder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeesAdapter.Viewholder {
        val binding = RowRequestChildItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return Viewholder(binding)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class Viewholder(val binding: RowRequestChildItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            // RecyclerView passes positions in 0 until data.size, matching what getItemCount
            // reports.
            data[position].let {
                binding.tvHeading.text = StringUtils.emptyValue(it.name, binding.root.context)
                binding.tvContent.text =
                    StringUtils.emptyValue(it.designation, binding.root.context)
                // Built from the name so that the same drawable covers both loading and a null or
                // failed profileSrc.
                val drawable = CommonUtils.getDrawableFromText(
                    context,
                    it.name
                )
                GlideApp.with(binding.ivProfile).asBitmap()
                    .placeholder(drawable)
                    .error(drawable)
                    .load(it.profileSrc)
                    .into(binding.ivProfile)
                // Set on every bind so a recycled row always ends up with the picture view shown.
                binding.ivProfile.visibility = View.VISIBLE
                // Leave type is only shown for the first list type
                if (pos == 0) {
                    binding.tvStatus.text = it.leaveType
                } else {
                    binding.tvStatus.visibility = View.GONE
                }
            }
        }
    }

}
