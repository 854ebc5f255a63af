/*
 * Builds the same insight pages for a classic ViewPager. instantiateItem inflates a fresh
 * RowPagerInsightsBinding for each requested page and fills it from data[position] with the
 * loading, placeholder, member-list and badge rules used by InsightPagerAdapter. It adds the root
 * to the container and returns that root as the page key. destroyItem removes that view, and
 * isViewFromObject matches pages by identity, so the returned object must be the added view.
 */
package com.ixvator.hrms.adapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.dashboard.InsightData
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowPagerInsightsBinding

class InsightViewPagerAdapter(
    private val context: Context,
    private val data: List<InsightData>,
    private val listener: OnItemClick
) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // attachToParent is false because each branch adds the root itself with addView; no view
        // is reused between calls.
        val binding = RowPagerInsightsBinding.inflate(LayoutInflater.from(context), collection, false)
        val model = data[position]

        when (model.pos) {
            0 -> binding.tvHeading.text = context.getString(R.string.on_leave)
            1 -> binding.tvHeading.text = context.getString(R.string.on_wfh)
            2 -> binding.tvHeading.text = context.getString(R.string.on_duty)
        }

        // The loading state notifies the listener with a null view, so OnItemClick implementations
        // must accept null here. The view is added to the collection before it is returned.
        if (model.data == null && model.error == null) {
            // The loading branch sets no click listener and leaves the placeholder, data group and
            // badge at their layout defaults.
            listener.onClick(null, position)
            binding.shimmerViewContainer.visibility = View.VISIBLE
            collection.addView(binding.root)
            return binding.root
        }

        binding.shimmerViewContainer.visibility = View.GONE

        // Error text outranks data here as well; an empty data list with no error yields the
        // proper-cased no_members plus heading message.
        if (model.data.isNullOrEmpty() || !model.error.isNullOrEmpty()) {
            binding.grpData.visibility = View.INVISIBLE
            binding.llPlaceholder.visibility = View.VISIBLE

            if (!model.error.isNullOrEmpty()) {
                binding.llPlaceholder.setText(model.error)
            } else {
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

        binding.rvSummary.adapter = InsightChildAdapter(context, model.data?.toMutableList())
        // The badge shows the surplus above three, e.g. 7 members show "4".
        if (model.data?.size.isGreaterThan(3) == true) {
            binding.tvCount.text = (model.data?.size?.minus(3)).toString()
            binding.clMore.visibility = View.VISIBLE
        } else {
            binding.clMore.visibility = View.INVISIBLE
        }

        binding.root.setOnClickListener { listener.onClick(it, position) }

        collection.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The object is the root returned by instantiateItem, so the cast to View holds.
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity works because instantiateItem returns the very view it added to the container.
        return view === obj
    }
}
