/*
 * Shows a fixed grid of four trip summary tiles from one TripOverviewResult: total hours, total
 * distance, completed trips and planned trips. The adapter reports no tiles while data is null and
 * four once it is set. Each bind looks up that position's title and background colour from
 * resource arrays, then fills the count from the matching field. All holders read the shared data
 * field, so a value set through setOverviewData appears only on the next bind.
 */
package com.ixvator.hrms.adapters.trip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.trip.TripOverviewResult
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowMyTeamDashboardOverviewBinding

class TripOverviewAdapter(
    val context: Context,
    var data: TripOverviewResult?
) : RecyclerView.Adapter<TripOverviewAdapter.Viewholder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val itemBinding = RowMyTeamDashboardOverviewBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return Viewholder(itemBinding)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.onBind(position)
    }

    /**
     * Four matches the positions 0 to 3 handled in onBind; a null result hides every tile.
     */
    override fun getItemCount(): Int {
        return if (data == null) {
            0
        } else {
            4
        }
    }

    /**
     * Only swaps the field; tiles already on screen keep their old values until the caller
     * notifies the adapter of the change.
     */
    fun setOverviewData(data: TripOverviewResult) {
        this.data = data
    }

    inner class Viewholder(val binding: RowMyTeamDashboardOverviewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            // Both arrays are indexed by position, so each needs at least four entries.
            val color = context.resources.getIntArray(R.array.team_overview_colors)
            val title = context.resources.getStringArray(R.array.trip_overview_names)
            binding.tvType.text = title[position]
            binding.clOverviewItem.setBackgroundColor(color[position])
            // The trip counts have no unit; a recycled holder must not keep another tile's.
            binding.tvSubcontent.text = null
            when (position) {
                0 -> {
                    binding.ivType.background = ContextCompat.getDrawable(
                        binding.root.context, R.drawable.ic_blue_worker
                    )
                    // A non-null hour total is shown as given, with the hours unit below it; a
                    // null one shows the zero string.
                    binding.tvCount.text = if (data?.TOTALHOURTRAVELLED != null) buildSpannedString {
                        append(
                            data?.TOTALHOURTRAVELLED ?: context.getString(R.string.n_a)
                        )
                    } else context.getString(R.string.zero)
                    binding.tvSubcontent.text = context.getString(R.string.hrs)
                }
                1 -> {
                    binding.ivType.background = ContextCompat.getDrawable(
                        binding.root.context, R.drawable.ic_purple_increasing_search
                    )
                    // Follows the same rule as the hours tile, with the kilometre unit underneath.
                    binding.tvCount.text = if (data?.TOTALDISTANCEINKM != null) buildSpannedString {
                        append(
                            data?.TOTALDISTANCEINKM ?: context.getString(R.string.n_a)
                        )
                    } else context.getString(R.string.zero)
                    binding.tvSubcontent.text = context.getString(R.string.km)
                }
                2 -> {
                    binding.ivType.background = ContextCompat.getDrawable(
                        binding.root.context, R.drawable.ic_red_increasing_search
                    )
                    // A present count is passed through StringUtils.emptyValue with the view's
                    // context before display; a null count shows the zero string, and no unit is
                    // set.
                    binding.tvCount.text = if (data?.TOTALTRIPSCOMPLETED != null) buildSpannedString {
                        append(
                            StringUtils.emptyValue(
                                data?.TOTALTRIPSCOMPLETED, binding.root.context
                            )
                        )
                    } else context.getString(R.string.zero)
                }
                3 -> {
                    binding.ivType.background = ContextCompat.getDrawable(
                        binding.root.context, R.drawable.ic_linear_dotted
                    )
                    // Planned trips follow the completed-trips rule: emptyValue for a present
                    // count, the zero string for null.
                    binding.tvCount.text = if (data?.TOTALPLANNEDTRIPS != null) buildSpannedString {
                        append(
                            StringUtils.emptyValue(
                                data?.TOTALPLANNEDTRIPS, binding.root.context
                            )
                        )
                    } else context.getString(R.string.zero)
                }
            }
        }

    }
}
