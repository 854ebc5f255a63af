/*
 * Lists the employees in one section of a need-attention leaderboard, with the section set by pos
 * and the row count by size, both fixed at construction. data arrives untyped and onBind casts it
 * to the list type for that section: MostLeaveTakenItem for 0, 3 and 4, MostUnplanedLeavesItem for
 * 1 and LowestAverageWorkingHoursItem for 2. onBindViewHolder first applies the shared red count
 * styling and hides the position block. onBind then fills in the name, designation, count, unit
 * label and avatar from the item at the row position.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.pojo.myTeam.LowestAverageWorkingHoursItem
import com.ixvator.base.pojo.myTeam.MostLeaveTakenItem
import com.ixvator.base.pojo.myTeam.MostUnplanedLeavesItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowLeaderboardItemsBinding

/**
 * size must not exceed the length of the list in data, because each row reads data[position]
 * directly and an index past the end throws IndexOutOfBoundsException. A pos outside 0 to 4 leaves
 * rows with only the styling set in onBindViewHolder.
 */
class NeedAttentionChildAdapter(private var context: Context, private var data: Any, private var pos: Int, private var size: Int) : RecyclerView.Adapter<NeedAttentionChildAdapter.Viewholder>() {
    private var count: Int = 1



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        return Viewholder(
            RowLeaderboardItemsBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        // This styling runs on every bind, before onBind, so each row shows its count in red on
        // the rejected-red rounded background, whatever the section.
        holder.binding.llPosition.visibility = View.GONE
        holder.binding.tvCount.setTextColor(ContextCompat.getColor(context, R.color.clockin_red))
        holder.binding.tvCount.background =
            ContextCompat.getDrawable(context, R.drawable.rectangle_rejected_red_5dp_radius)
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // The size given by the caller, not the list's own length, decides how many rows are
        // bound.
        return size
    }

    inner class Viewholder(val binding: RowLeaderboardItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // The item type held in data depends on the section index pos
        fun onBind(position: Int) {
            // The casts below are unchecked because of type erasure. A list with the wrong item
            // type gets through and fails with ClassCastException only when an element's fields
            // are read.
            when (pos) {
                0 -> {
                    val data = data as List<MostLeaveTakenItem>
                    count = data.size
                    binding.tvEmployeeName.text =
                        StringUtils.emptyValue(data[position].name,binding.root.context)
                    // A null count leaves the badge empty; otherwise Constants.formatter formats
                    // the value before it is shown.
                    binding.tvCount.text =
                        if (data[position].count != null) Constants.formatter.format(data[position].count) else null
                    binding.tvDesignation.text =
                        StringUtils.emptyValue(data[position].designation,binding.root.context)
                    binding.tvType.text = context.getString(R.string.leaves)
                    // The drawable built from the name and employeeId is passed for both drawable
                    // arguments of CommonUtils.load, alongside profileSrc.
                    val placeHolder = CommonUtils.getDrawableFromText(
                        binding.root.context,
                        data[position].name,
                        data[position].employeeId
                    )
                    CommonUtils.load(
                        binding.ivUser,
                        data[position].profileSrc,
                        placeHolder,
                        placeHolder
                    )
                }
                1 -> {
                    val data = data as List<MostUnplanedLeavesItem>
                    count = data.size
                    binding.tvEmployeeName.text =
                        StringUtils.emptyValue(data[position].name,context)
                    binding.tvCount.text =
                        if (data[position].count != null) Constants.formatter.format(data[position].count) else null
                    binding.tvDesignation.text =
                        StringUtils.emptyValue(data[position].designation,context)
                    // Sections 0 and 1 both use the leaves unit label.
                    binding.tvType.text = context.getString(R.string.leaves)
                    val placeHolder = CommonUtils.getDrawableFromText(
                        binding.root.context,
                        data[position].name,
                        data[position].employeeId
                    )
                    CommonUtils.load(
                        binding.ivUser,
                        data[position].profileSrc,
                        placeHolder,
                        placeHolder
                    )
                }
                2 -> {
                    val data = data as List<LowestAverageWorkingHoursItem>
                    count = data.size
                    binding.tvEmployeeName.text =
                        StringUtils.emptyValue(data[position].name,context)
                    // Unlike the leave sections, the working-hours count is put on the badge as
                    // given, with no null check or formatting.
                    binding.tvCount.text = data[position].count
                    binding.tvDesignation.text =
                        StringUtils.emptyValue(data[position].designation,context)
                    // The hours label shows this section as a time value rather than a leave
                    // count.
                    binding.tvType.text = context.getString(R.string.hours)
                    val placeHolder = CommonUtils.getDrawableFromText(
                        binding.root.context,
                        data[position].name,
                        data[position].employeeId
                    )
                    CommonUtils.load(
                        binding.ivUser,
                        data[position].profileSrc,
                        placeHolder,
                        placeHolder
                    )
                }
                // Section 3 reads the same MostLeaveTakenItem fields as section 0 and differs only
                // in its incidents unit label.
                3 ->{
                    val data = data as List<MostLeaveTakenItem>
                    count = data.size
                    binding.tvEmployeeName.text =
                        StringUtils.emptyValue(data[position].name,binding.root.context)
                    binding.tvCount.text =
                        if (data[position].count != null) Constants.formatter.format(data[position].count) else null
                    binding.tvDesignation.text =
                        StringUtils.emptyValue(data[position].designation,binding.root.context)

                    binding.tvType.text = context.getString(R.string.incidents)
                    val placeHolder =
                        CommonUtils.getDrawableFromText(binding.root.context, data[position].name, data[position].employeeId)
                    CommonUtils.load(binding.ivUser,data[position].profileSrc,placeHolder,placeHolder)
                }
                // Section 4 binds exactly like section 3, also labelled incidents; the two differ
                // only in which list the caller passes as data.
                4 ->{
                    val data = data as List<MostLeaveTakenItem>
                    count = data.size
                    binding.tvEmployeeName.text =
                        StringUtils.emptyValue(data[position].name,binding.root.context)
                    binding.tvCount.text =
                        if (data[position].count != null) Constants.formatter.format(data[position].count) else null
                    binding.tvDesignation.text =
                        StringUtils.emptyValue(data[position].designation,binding.root.context)
                    binding.tvType.text =context.getString(R.string.incidents)
                    val placeHolder =
                        CommonUtils.getDrawableFromText(binding.root.context, data[position].name, data[position].employeeId)
                    CommonUtils.load(binding.ivUser,data[position].profileSrc,placeHolder,placeHolder)
                }
            }

        }
    }
}
