/*
 * Shows four fixed summary tiles of team averages on a dashboard. Each bind takes the tile label
 * and background colour from resource arrays by position, then sets the icon and count text in a
 * when on the same position. The response may be null, and each branch handles that with safe
 * calls so the count is left empty. The last tile formats attendance through a percent format
 * string.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.myTeam.MyTeamDashboardBaseResponse
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowMyTeamDashboardOverviewBinding
import java.util.Locale

/**
 *OVERVIEW ADAPTER
 *
 * The class holds operations for rendering the overview items.
 */
class DashboardOverviewAdapter(
    val context: Context,
    private var data: MyTeamDashboardBaseResponse?
) :
    RecyclerView.Adapter<DashboardOverviewAdapter.Viewholder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding: RowMyTeamDashboardOverviewBinding =
            RowMyTeamDashboardOverviewBinding.inflate(LayoutInflater.from(context), parent, false)
        return Viewholder(binding)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.onBind(position)
    }

    /**
     * Fixed at four to match the when branches 0 to 3; overview_names and team_overview_colors
     * must each hold at least four entries.
     */
    override fun getItemCount(): Int {
        return 4
    }

    inner class Viewholder(val binding: RowMyTeamDashboardOverviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            // The array holds packed colour ints, which setBackgroundColor takes directly without
            // further lookup.
            val colorsID = context.resources.getIntArray(R.array.team_overview_colors)
            val overviewTypes = context.resources.getStringArray(R.array.overview_names)
            binding.tvType.text = overviewTypes[position]
            binding.clOverviewItem.setBackgroundColor(colorsID[position])
            when (position) {
                0 -> {
                    binding.ivType.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.ic_blue_worker)
                    // With data null, nothing is appended and the count stays empty.
                    binding.tvCount.text = buildSpannedString {
                        data?.averageWorkingHours?.let { append("$it") }
                    }
                }
                1 -> {
                    binding.ivType.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.ic_purple_increasing_search)
                    // With data or the field null, the text is set to null and the TextView shows
                    // nothing.
                    binding.tvCount.text = data?.averageLeaveTaken
                }
                2 -> {
                    binding.ivType.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.ic_red_increasing_search)
                    // The string template converts the value to text; a null response or value
                    // skips the let and leaves the count empty.
                    binding.tvCount.text = data?.averageLateArrival?.let { "$it" }
                }
                3 -> {
                    binding.ivType.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.ic_linear_dotted)
                    // The dynamic_percent resource must take exactly one argument; formatting with
                    // the default locale makes digits follow the device settings.
                    binding.tvCount.text = data?.averageAttendane?.let { String.format(
                        Locale.getDefault(),
                        context.getString(R.string.dynamic_percent),
                        it
                    ) }
                }
            }

        }
    }


}
