/*
 * Shows a feed summary in which each row is one section, recent announcements or trending posts,
 * with a heading, a nested FeedChildAdapter of that section's items and a "+N more" link. Each
 * group's type code is mapped to a view type by getItemViewType, and onBindViewHolder branches on
 * that view type. Taps on child items and on the more link are passed to the OnNestedItemClick
 * listener, tagged with the section type. The adapter only reads data and never changes it.
 */
package com.ixvator.hrms.adapters.feed

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.feed.FeedTypeResponse
import com.ixvator.base.pojo.feed.TrendingBaseResponse
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowFeedParentItemBinding
import com.ixvator.hrms.interfaces.OnNestedItemClick
import java.util.Locale

/**
 * data may be null, and so may any group in it: a null list gives no rows, and a null group gets
 * view type 2 and its row is left unbound.
 */
class FeedParentAdapter(private val context: Context, private val data: List<TrendingBaseResponse<List<FeedTypeResponse>?>?>?, private val listener: OnNestedItemClick) : RecyclerView.Adapter<FeedParentAdapter.ViewHolder>() {
    /**
     * Handed to every FeedChildAdapter as its limit, and never changed here.
     */
    private var maxCount = 2

    companion object {
        /**
         * Group type codes compared against item.type, and also passed to FeedChildAdapter as its
         * mode.
         */
        const val TRENDING = 2
        const val ANNOUNCEMENT = 3
    }

    inner class ViewHolder(val binding: RowFeedParentItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowFeedParentItemBinding.inflate(LayoutInflater.from(context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        if (getItemViewType(pos) == 0) {
            val itemByPostion = getItemByPostion(pos)
            val count = itemByPostion?.size
            // The badge shows the full size of the group, not how many items the child list
            // displays.
            viewHolder.binding.tvCount.text = SpannableStringBuilder().append(count?.toString())
            viewHolder.binding.tvHeading.text = context.getString(R.string.recent_announcements)
            // The child callback drops its extra argument and keeps the item position, tagged as
            // ANNOUNCEMENT.
            viewHolder.binding.rvSummary.adapter = FeedChildAdapter(context, itemByPostion, OnItemClick { view: View?, pos: Int, extra: Any? -> listener.onClick(view, OnNestedItemClick.Companion.types.ANNOUNCEMENT, pos) }, ANNOUNCEMENT, maxCount)
            // Items beyond the first two, e.g. 5 items give "+3 more"; 2 or fewer, or a null list
            // (counted as 0), hide the link.
            val more = (count ?: 0) - 2
            if (more > 0) {
                viewHolder.binding.tvMore.visibility = View.VISIBLE
                viewHolder.binding.tvMore.text = String.format(Locale.getDefault(), "+%d %s", more, context.getString(R.string.more))
            } else {
                viewHolder.binding.tvMore.visibility = View.GONE
            }
            // Position -1 marks a tap on the more link rather than on a single item.
            viewHolder.binding.tvMore.setOnClickListener { view: View? -> listener.onClick(view, OnNestedItemClick.Companion.types.ANNOUNCEMENT, -1) }
        } else if (getItemViewType(pos) == 1) {
            val itemByPostion = getItemByPostion(pos)
            val count = itemByPostion?.size
            // Same as the announcement branch except that tvCount is not written here.
            viewHolder.binding.tvHeading.text = context.getString(R.string.trending_post)
            viewHolder.binding.rvSummary.adapter = FeedChildAdapter(context, itemByPostion, OnItemClick { view: View?, pos: Int, extra: Any? -> listener.onClick(view, OnNestedItemClick.Companion.types.TRENDING, pos) }, TRENDING, maxCount)
            val more = (count ?: 0) - 2
            if (more > 0) {
                viewHolder.binding.tvMore.visibility = View.VISIBLE
                viewHolder.binding.tvMore.text = String.format(Locale.getDefault(), "+%d %s", more, context.getString(R.string.more))
            } else {
                viewHolder.binding.tvMore.visibility = View.GONE
            }
            viewHolder.binding.tvMore.setOnClickListener { view: View? -> listener.onClick(view, OnNestedItemClick.Companion.types.TRENDING, -1) }
        }
    }

    override fun getItemCount(): Int {
        // A null list gives an empty adapter.
        return data?.size ?: 0
    }

    /**
     * Feed type ANNOUNCEMENT (3) maps to view type 0 and TRENDING (2) to view type 1;
     * onBindViewHolder branches on these, and any other type takes view type 2, which binds nothing.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data?.get(position)
        return if (item != null && item.type == ANNOUNCEMENT) {
            0
        } else if (item != null && item.type == TRENDING) {
            1
        } else {
            2
        }
    }

    private fun getItemByPostion(position: Int): List<FeedTypeResponse>? {
        // The null checks cover a null list or group, but an out-of-range position still throws
        // from get.
        return data?.get(position)?.data
    }
}
