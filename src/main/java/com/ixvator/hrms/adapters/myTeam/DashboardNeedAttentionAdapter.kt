/*
 * Renders the five fixed "need attention" sections of a team dashboard, each row a titled block
 * that holds its own nested list. RecyclerView inflates a row binding in onCreateViewHolder, and
 * onBindViewHolder hands the position to the inner Viewholder.onBind. onBind takes the row title
 * from a string array and picks one of five lists from the response by position. An empty list
 * shows a placeholder message and stops there; otherwise a NeedAttentionChildAdapter built from
 * that list is attached to the nested RecyclerView. The response is set at construction, and
 * nothing in the class reassigns it.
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

/**
 *NEED ATTENTION ADAPTER
 *
 * The class holds operations for rendering the list items.
 */
class DashboardNeedAttentionAdapter(
    private var context: Context,
    private var data: MyTeamDashboardBaseResponse
) :
    RecyclerView.Adapter<DashboardNeedAttentionAdapter.Viewholder>() {
    /**
     * Shared by every row and overwritten on each bind, so it only ever holds the child adapter of
     * the most recently bound non-empty section.
     */
    private lateinit var adapter: NeedAttentionChildAdapter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding: RowMyTeamLeaderboardBinding =
            RowMyTeamLeaderboardBinding.inflate(LayoutInflater.from(context), parent, false)
        return Viewholder(binding)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.onBind(position)

    }


    /**
     * Fixed at five to match the when branches 0 to 4 in onBind; the need_attention_types array
     * must hold at least five entries or the title lookup throws.
     */
    override fun getItemCount(): Int {
        return 5
    }

    inner class Viewholder(val binding: RowMyTeamLeaderboardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Row views are recycled, so every bind resets the placeholder and the nested adapter
         * before filling them in.
         */
        fun onBind(position: Int) {
            val types =
                context.resources.getStringArray(R.array.need_attention_types)
            binding.tvLabel.text = types[position]
            // Hiding the placeholder and clearing the nested adapter stop a reused row from
            // keeping the empty message or the list of the section it showed before.
            binding.itemError.llPlaceholder.setImage(R.drawable.ic_no_data_found_2)
            binding.itemError.llPlaceholder.visibility = View.GONE
            binding.rvLeaderboard.adapter = null
            // Each position selects one list, e.g. position 2 uses lowestAveragWorkingHours; each
            // branch passes its list's size as the fourth argument.
            when (position) {
                0 -> {
                    if (data.mostLeaveTaken.isEmpty()) {
                        binding.itemError.llPlaceholder.visibility = View.VISIBLE
                        binding.itemError.llPlaceholder.text =
                            context.getString(R.string.no_one_from_your_team, "has taken leaves")
                        // The early return leaves the nested list with the null adapter set above,
                        // so only the placeholder is visible.
                        return
                    }
                    adapter = NeedAttentionChildAdapter(
                        context,
                        data.mostLeaveTaken,
                        position,
                        data.mostLeaveTaken.size
                    )


                    binding.rvLeaderboard.adapter = adapter
                }
                1 -> {

                    if (data.mostUnplanedLeaves.isEmpty()) {
                        binding.itemError.llPlaceholder.visibility = View.VISIBLE
                        binding.itemError.llPlaceholder.text =
                            context.getString(R.string.no_one_from_your_team, "has taken unplanned leaves")
                        return
                    }
                    adapter = NeedAttentionChildAdapter(
                        context,
                        data.mostUnplanedLeaves,
                        position,
                        data.mostUnplanedLeaves.size
                    )

                    binding.rvLeaderboard.adapter = adapter
                }
                2 -> {
                    if (data.lowestAveragWorkingHours.isEmpty()) {
                        binding.itemError.llPlaceholder.visibility = View.VISIBLE
                        binding.itemError.llPlaceholder.text =
                            context.getString(R.string.no_one_from_your_team, "has lowest average working hours" )
                        return
                    }
                    adapter = NeedAttentionChildAdapter(
                        context,
                        data.lowestAveragWorkingHours,
                        position,
                        data.lowestAveragWorkingHours.size
                    )


                    binding.rvLeaderboard.adapter = adapter
                }
                3 -> {

                    if (data.highestEarlyLeaving.isEmpty()) {
                        binding.itemError.llPlaceholder.visibility = View.VISIBLE
                        binding.itemError.llPlaceholder.text =
                            context.getString(R.string.no_one_from_your_team, "has left early")
                        return
                    }
                    adapter = NeedAttentionChildAdapter(
                        context,
                        data.highestEarlyLeaving,
                        position,
                        data.highestEarlyLeaving.size
                    )


                    binding.rvLeaderboard.adapter = adapter
                }
                4 -> {

                    if (data.highestLateArrival.isEmpty()) {
                        binding.itemError.llPlaceholder.visibility = View.VISIBLE
                        binding.itemError.llPlaceholder.text =
                            context.getString(R.string.no_one_from_your_team, "has arrived late")
                        return
                    }
                    adapter = NeedAttentionChildAdapter(
                        context,
                        data.highestLateArrival,
                        position,
                        data.highestLateArrival.size
                    )


                    binding.rvLeaderboard.adapter = adapter
                }


            }

        }
    }


}
