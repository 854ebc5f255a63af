/*
 * Shows review sections in a RecyclerView whose headers collapse and expand the rows beneath them.
 * submitSections stores the full list in allItems, and rebuildVisible derives visibleItems from
 * it; every position-based override reads only visibleItems. Tapping a header flips isExpanded on
 * the shared header object and rebuilds, so the state survives rebinding, but a new submission
 * takes whatever isExpanded the new headers carry. Performance-key rows report their key and label
 * through the constructor callback, while remark rows read loosely keyed maps, trying several key
 * spellings per field.
 */
package com.ixvator.pms.adapters.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.pms.databinding.RowReviewPerformanceKeyBinding
import com.ixvator.pms.databinding.RowReviewRemarkItemBinding
import com.ixvator.pms.databinding.RowReviewSectionHeaderBinding

/**
 * onPerformanceKeyClick receives the key and label of a tapped performance-key row.
 */
class ReviewDetailSectionsAdapter(
    private val onPerformanceKeyClick: (key: String, label: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_PERFORMANCE_KEY = 1
        private const val TYPE_REMARK = 2
    }

    /**
     * Every submitted item in order, including rows hidden under collapsed headers; each rebuild
     * starts from this list.
     */
    private val allItems = mutableListOf<ReviewDetailItem>()
    /**
     * Rows currently displayed; adapter positions index this list, not allItems.
     */
    private val visibleItems = mutableListOf<ReviewDetailItem>()

    /**
     * Copies the references, so later changes to the caller's list don't show here, but the header
     * objects are shared and mutated on toggle.
     */
    fun submitSections(items: List<ReviewDetailItem>) {
        allItems.clear()
        allItems.addAll(items)
        rebuildVisible()
    }

    /**
     * Walks allItems once, tracking the latest header, and keeps a non-header row only if that
     * header is expanded; for example, [H1 expanded, A, H2 collapsed, B, C] yields [H1, A, H2].
     */
    private fun rebuildVisible() {
        visibleItems.clear()
        var currentHeader: ReviewDetailItem.SectionHeader? = null
        for (item in allItems) {
            when (item) {
                is ReviewDetailItem.SectionHeader -> {
                    currentHeader = item
                    visibleItems.add(item)
                }
                else -> {
                    // Items are only shown under an expanded header; items before any header stay hidden
                    if (currentHeader?.isExpanded == true) {
                        visibleItems.add(item)
                    }
                }
            }
        }
        // Whole-list refresh, because one toggle can add or remove any number of rows.
        notifyDataSetChanged()
    }

    /**
     * The when is exhaustive over the sealed class, so a new ReviewDetailItem subtype also needs
     * handling in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (visibleItems[position]) {
        is ReviewDetailItem.SectionHeader -> TYPE_HEADER
        is ReviewDetailItem.PerformanceKey -> TYPE_PERFORMANCE_KEY
        is ReviewDetailItem.RemarkItem -> TYPE_REMARK
    }

    override fun getItemCount(): Int = visibleItems.size

    /**
     * Any view type other than header or performance key gets the remark holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(RowReviewSectionHeaderBinding.inflate(inflater, parent, false))
            TYPE_PERFORMANCE_KEY -> PerformanceKeyViewHolder(RowReviewPerformanceKeyBinding.inflate(inflater, parent, false))
            else -> RemarkViewHolder(RowReviewRemarkItemBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The casts hold only while getItemViewType and onCreateViewHolder map each item kind to its
     * matching holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = visibleItems[position]) {
            is ReviewDetailItem.SectionHeader -> (holder as HeaderViewHolder).bind(item)
            is ReviewDetailItem.PerformanceKey -> (holder as PerformanceKeyViewHolder).bind(item)
            is ReviewDetailItem.RemarkItem -> (holder as RemarkViewHolder).bind(item)
        }
    }

    /**
     * Inner so the click listener can reach the adapter's rebuildVisible.
     */
    inner class HeaderViewHolder(
        private val binding: RowReviewSectionHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReviewDetailItem.SectionHeader) {
            binding.tvSectionTitle.text = item.title
            // The chevron is turned 180 degrees while expanded and left unrotated while collapsed.
            binding.ivChevron.rotation = if (item.isExpanded) 180f else 0f
            binding.root.setOnClickListener {
                // Changes the same object held in allItems, which is what rebuildVisible filters
                // on.
                item.isExpanded = !item.isExpanded
                rebuildVisible()
            }
        }
    }

    inner class PerformanceKeyViewHolder(
        private val binding: RowReviewPerformanceKeyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReviewDetailItem.PerformanceKey) {
            binding.tvTitle.text = item.label
            // The listener captures this bound item, and each rebind replaces it.
            binding.root.setOnClickListener { onPerformanceKeyClick(item.key, item.label) }
        }
    }

    inner class RemarkViewHolder(
        private val binding: RowReviewRemarkItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReviewDetailItem.RemarkItem) {
            // Values come from an untyped map and go through toString, so a Double 4.5 shows as
            // "4.5".
            val d = item.data
            // First non-blank value among the given keys
            fun str(vararg keys: String) = keys.firstNotNullOfOrNull { d[it]?.toString()?.takeIf { v -> v.isNotBlank() } }

            // An em dash stands in when every key is missing or blank, so the name line is never
            // empty.
            binding.tvName.text = str("REMARK_BY", "REMARKS_BY", "name", "emp_name", "EMPLOYEE_NAME") ?: "—"

            val date = str("REMARKS_ON", "created_at", "date", "modified_on", "timestamp")
            binding.tvDate.text = date ?: ""
            // str never returns a blank string, so in effect only a null date hides the view.
            binding.tvDate.visibility = if (date.isNullOrBlank()) View.GONE else View.VISIBLE

            val rating = str("REMARKS_BY_TYPE", "overall_rating", "final_rating", "rating")
            // A rating of 4.5 produces "Final Rating: 4.5"; the view is hidden when no key yields
            // a value.
            binding.tvRating.text = if (rating != null) "Final Rating: $rating" else ""
            binding.tvRating.visibility = if (rating.isNullOrBlank()) View.GONE else View.VISIBLE

            // Keys are tried in order, so OVERALL_REMARKS wins over remarks when both are
            // non-blank.
            val comment = str("OVERALL_REMARKS", "remarks", "comment", "REMARKS", "description")
            binding.tvComment.text = comment ?: ""
            binding.tvComment.visibility = if (comment.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }
}
