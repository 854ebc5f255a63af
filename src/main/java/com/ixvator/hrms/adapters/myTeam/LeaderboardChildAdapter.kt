/*
 * Fills the rows of one leaderboard list in a RecyclerView. The constructor takes an untyped list,
 * and pos picks which of three item types that list is cast to. Each holder inflates one row
 * binding. onBind sets the rank, name, designation, count and a unit label. It then loads the
 * profile photo, with a drawable built from the name as its fallback. The number of rows comes
 * from count, not from the list, so count must not be larger than the list's size.
 */
package com.ixvator.hrms.adapters.myTeam

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.pojo.myTeam.HighestAveragWorkingHoursItem
import com.ixvator.base.pojo.myTeam.LowestLeaveTakenItem
import com.ixvator.base.pojo.myTeam.OntimeArrivalEmployeeItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowLeaderboardItemsBinding

class LeaderboardChildAdapter(
    private val context: Context, private val data: Any?, private val pos: Int, private val count: Int
) : RecyclerView.Adapter<LeaderboardChildAdapter.Viewholder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val view =
            RowLeaderboardItemsBinding.inflate(LayoutInflater.from(context), parent, false)
        return Viewholder(view)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.onBind(position)
        // The count badge background is set again on every bind, after onBind has filled the text.
        holder.binding.tvCount.background =
            ContextCompat.getDrawable(context, R.drawable.rectangle_count_background)
    }

    /**
     * This comes from the constructor argument, so a count of 0 shows no rows even when the list
     * has items.
     */
    override fun getItemCount(): Int = count

    /**
     * The list arrives as Any?, so each cast to a typed ArrayList is unchecked. If pos does not
     * match the real element type, the error only shows up as a ClassCastException when an element
     * is read.
     */
    @Suppress("UNCHECKED_CAST")
    inner class Viewholder(val binding: RowLeaderboardItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun onBind(position: Int) {
            // The rank is one-based: position 0 shows "1" and position 4 shows "5".
            binding.tvPositionCount.text = (position + 1).toString()
            // pos selects which leaderboard item type the data list holds
            when (pos) {
                // Any pos other than 0, 1 or 2 matches no branch, so only the rank is set.
                0 -> {
                    val data = data as ArrayList<OntimeArrivalEmployeeItem>
                    binding.tvEmployeeName.text = StringUtils.emptyValue(data[position].name, context)
                    binding.tvDesignation.text = StringUtils.emptyValue(data[position].designation, context)
                    // The toInt call only acts as a null check, and the original count is what
                    // gets formatted. A null count leaves the text null.
                    binding.tvCount.text = data[position].count?.toInt()?.let { Constants.formatter.format(data[position].count) }
                    binding.tvType.text = context.getString(R.string.days)
                    // The same drawable is passed as both the placeholder and the error image, so
                    // a missing or failed photo shows it.
                    val errorDrawable = CommonUtils.getDrawableFromText(
                        binding.root.context,
                        StringUtils.emptyValue(data[position].name, context),
                        data[position].employeeId
                    )

                    CommonUtils.load(
                        binding.ivUser, data[position].profileSrc, errorDrawable, errorDrawable
                    )
                }
                1 -> {
                    val data = data as ArrayList<LowestLeaveTakenItem>
                    binding.tvEmployeeName.text = StringUtils.emptyValue(data[position].name, context)
                    binding.tvDesignation.text = StringUtils.emptyValue(data[position].designation, context)
                    binding.tvCount.text = data[position].count?.toDouble()?.let { Constants.formatter.format(data[position].count) }
                    binding.tvType.text = context.getString(R.string.days)
                    val errorDrawable = CommonUtils.getDrawableFromText(
                        binding.root.context,
                        StringUtils.emptyValue(data[position].name, context),
                        data[position].employeeId
                    )

                    CommonUtils.load(
                        binding.ivUser, data[position].profileSrc, errorDrawable, errorDrawable
                    )
                }
                2 -> {
                    val data = data as ArrayList<HighestAveragWorkingHoursItem>
                    binding.tvEmployeeName.text = StringUtils.emptyValue(data[position].getName(), context)
                    binding.tvDesignation.text = StringUtils.emptyValue(data[position].getDesignation(), context)
                    // This count is shown exactly as returned, with no formatter applied, and
                    // labelled as hours.
                    binding.tvCount.text = data[position].getCount()
                    binding.tvType.text = context.getString(R.string.hours)
                    val errorDrawable = CommonUtils.getDrawableFromText(
                        binding.root.context,
                        StringUtils.emptyValue(data[position].getName(), context),
                        data[position].getEmployeeId()
                    )

                    CommonUtils.load(
                        binding.ivUser, data[position].getProfileSrc(), errorDrawable, errorDrawable
                    )
                }
            }
        }
    }
}
