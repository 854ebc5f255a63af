/*
 * Shows three fixed leaderboard sections from one dashboard response. Each row is labelled from a
 * string array and holds either a nested list or a "no employees" placeholder. The row index
 * selects the data: 0 uses ontimeArrivalEmployee, 1 uses lowestLeaveTaken, and 2 uses
 * highestAveragWorkingHours. Every bind first resets the placeholder and the nested adapter,
 * because rows are recycled.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.myTeam.MyTeamDashboardBaseResponse
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowMyTeamLeaderboardBinding

class LeaderboardAdapter(
    private var context: Context,
    private var data: MyTeamDashboardBaseResponse
) :
    RecyclerView.Adapter<LeaderboardAdapter.Viewholder>() {

    /**
     * Holds only the child adapter created most recently. Every non-empty bind overwrites it, so
     * it does not belong to any particular row.
     */
    private lateinit var adapter: LeaderboardChildAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardAdapter.Viewholder {
        val binding =
            RowMyTeamLeaderboardBinding.inflate(LayoutInflater.from(context), parent, false)
        return Viewholder(binding)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // Always three rows, whatever the data holds. The leaderboard_types array needs at least
        // three entries for the label lookup in onBind to succeed.
        return 3
    }

    inner class Viewholder(val binding: RowMyTeamLeaderboardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val arrLeaderboard = context.resources.getStringArray(R.array.leaderboard_types)

            binding.tvLabel.text = arrLeaderboard[position]
            // Clearing both the placeholder and the adapter stops a recycled row from keeping a
            // previous section's placeholder or list.
            binding.itemError.llPlaceholder.visibility = View.GONE
            binding.rvLeaderboard.adapter = null
            when (position) {
                0 -> {
                    // An empty list shows the placeholder text and leaves rvLeaderboard with the
                    // null adapter set above.
                    if (data.ontimeArrivalEmployee.isEmpty()){
                        binding.itemError.llPlaceholder.visibility = View.VISIBLE
                        binding.itemError.llPlaceholder.text = context.getString(R.string.no_employees_here)
                    } else {
                        // Each section builds its child adapter the same way, passing the list,
                        // its section index (0, 1 or 2) and the list's size.
                        adapter = LeaderboardChildAdapter(context, data.ontimeArrivalEmployee, 0,data.ontimeArrivalEmployee.size)
                        binding.rvLeaderboard.adapter = adapter
                    }
                }

                1 -> {
                    if (data.lowestLeaveTaken.isEmpty()){
                        binding.itemError.llPlaceholder.visibility = View.VISIBLE
                        binding.itemError.llPlaceholder.text = context.getString(R.string.no_employees_here)
                    } else {
                        adapter = LeaderboardChildAdapter(context, data.lowestLeaveTaken, 1,data.lowestLeaveTaken.size)
                        binding.rvLeaderboard.adapter = adapter
                    }
                }

                2 -> {
                    if (data.highestAveragWorkingHours.isEmpty()){
                        binding.itemError.llPlaceholder.visibility = View.VISIBLE
                        binding.itemError.llPlaceholder.text = context.getString(R.string.no_employees_here)
                    } else {
                        adapter = LeaderboardChildAdapter(context, data.highestAveragWorkingHours, 2,data.highestAveragWorkingHours.size)
                        binding.rvLeaderboard.adapter = adapter
                    }
                }
            }
        }
    }

}
