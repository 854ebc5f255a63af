/*
 * Binds each InsightData entry into a RowPagerInsightsBinding row that shows a heading, a shimmer
 * while loading, a placeholder message for an error or empty data, and a child list of members
 * with a count badge. onCreateViewHolder inflates the row and onBindViewHolder hands the position
 * to the inner ViewHolder. ViewHolder.onBind reads the entry straight from the adapter's data list
 * and shared context. Row clicks go to the OnItemClick listener with the bound position.
 */
package com.ixvator.hrms.adapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.dashboard.InsightData
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowPagerInsightsBinding

class InsightPagerAdapter(private val context: Context, private val data: List<InsightData>, private val listener: OnItemClick) :
    RecyclerView.Adapter<InsightPagerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InsightPagerAdapter.ViewHolder {
        return ViewHolder(RowPagerInsightsBinding.inflate(LayoutInflater.from(context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: InsightPagerAdapter.ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val binding: RowPagerInsightsBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val model = data[position]

            // pos picks the heading string: only 0, 1 and 2 are handled, and any other value
            // leaves tvHeading as it was. The heading must be set first because the no-members
            // placeholder below reuses it.
            when (model.pos) {
                0 -> binding.tvHeading.text = context.getString(R.string.on_leave)
                1 -> binding.tvHeading.text = context.getString(R.string.on_wfh)
                2 -> binding.tvHeading.text = context.getString(R.string.on_duty)
            }

            // With both data and error null the page is still loading. The placeholder, the list,
            // the "more" badge and the click listener are cleared before the early return.
            if (model.data == null && model.error == null) {
                binding.shimmerViewContainer.visibility = View.VISIBLE
                binding.llPlaceholder.visibility = View.GONE
                binding.rvSummary.adapter = null
                binding.clMore.visibility = View.INVISIBLE
                binding.root.setOnClickListener(null)
                return
            }

            binding.shimmerViewContainer.visibility = View.GONE


            // A non-empty error outranks data, so an error with three members still shows the
            // placeholder with the error text. Null data with an empty error string is not loading
            // and falls through to the no-members text.
            if (model.data.isNullOrEmpty() || !model.error.isNullOrEmpty()) {
                binding.grpData.visibility = View.INVISIBLE
                binding.llPlaceholder.visibility = View.VISIBLE

                if (!model.error.isNullOrEmpty()) {
                    binding.llPlaceholder.setText(model.error)
                } else {
                    // Joins the no_members string and the current heading with one space, then
                    // proper-cases the result.
                    binding.llPlaceholder.setText(
                        CommonUtils.toProperCase(
                            String.format(
                                "%s %s",
                                context.getString(R.string.no_members),
                                binding.tvHeading.text
                            )
                        )
                    )
                }
            } else {
                binding.grpData.visibility = View.VISIBLE
                binding.llPlaceholder.visibility = View.GONE
            }

            // The child adapter is built for every non-loading state, placeholder cases included,
            // from a mutable copy of data, or from null when data is null.
            binding.rvSummary.adapter = InsightChildAdapter(context, model.data?.toMutableList())
            // When isGreaterThan(3) is true the badge shows the surplus, e.g. 5 members give "2".
            // INVISIBLE rather than GONE keeps the badge's layout space.
            if (model.data?.size.isGreaterThan(3) == true) {
                binding.tvCount.text = (model.data?.size?.minus(3)).toString()
                binding.clMore.visibility = View.VISIBLE
            } else {
                binding.clMore.visibility = View.INVISIBLE
            }

            // position is captured at bind time and passed to the listener along with the clicked
            // view.
            binding.root.setOnClickListener { listener.onClick(it, position) }
        }

        override fun clear() {}
    }
}
