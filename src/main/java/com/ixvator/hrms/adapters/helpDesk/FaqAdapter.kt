/*
 * Backs a paged, searchable FAQ list in which each row expands to show its answer and has a button
 * that reports the click through the listener. Two lists are kept: data holds every page loaded in
 * normal browsing, and filteredDatas holds what is on screen, which the adapter counts, binds and
 * appends pages or a loading row to. The filter and revert rebuild filteredDatas from data, so
 * search pages added with isSearch set live only on screen and vanish on revert. Tapping a row
 * collapses every other expanded row and toggles the tapped one, keeping the isExpanded flags used
 * on rebind in step with it.
 */
package com.ixvator.hrms.adapters.helpDesk

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.more.FaqDataDocsItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowFaqBinding

import java.util.ArrayList
import java.util.Locale

class FaqAdapter(val context: Context, data: MutableList<FaqDataDocsItem>, private val listener: OnItemClick) :
    RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    /**
     * Set in init to the very list the caller passed, so later adds and clears here also change
     * the caller's list.
     */
    private var data: MutableList<FaqDataDocsItem>
    private var filteredDatas = CommonUtils.mutableCopyOf(data)
    /**
     * isLastPage and pageCount are paging state for the caller; clear in search mode and revert
     * reset them to false and 1.
     */
    var isLastPage: Boolean = false
    private var isLoaderVisible = false
    var pageCount: Int = 1
    var isSearch: Boolean = false
    /**
     * Written on each row tap but not read in the shown code.
     */
    private var selectedPos: Int? = null


    init {
        this.data = data
    }

    /**
     * Appends a page to the screen list and, unless it is a search result, to data as well, then
     * tells RecyclerView exactly which rows are new; with 10 rows shown and 5 added it notifies an
     * insert at 10 of 5 items.
     */
    fun addData(dataSet: MutableList<FaqDataDocsItem>, isSearch: Boolean = false) {
        val size: Int = filteredDatas.size
        if (!isSearch)
            this.data.addAll(dataSet)
        this.filteredDatas.addAll(dataSet)

        notifyItemRangeInserted(
            size, dataSet.size
        )
    }

    /**
     * A call with only a list binds here rather than to the overload above, and it updates both
     * lists without notifying, so the caller must refresh the view itself.
     */
    fun addData(dataSet: MutableList<FaqDataDocsItem>) {
        this.data.addAll(dataSet)
        this.filteredDatas.addAll(dataSet)
    }

    /**
     * In search mode data is kept so revert can restore it, and only the paging state is reset;
     * otherwise the loaded pages are dropped too.
     */
    fun clear(isSearch: Boolean = false) {
        if (!isSearch)
            this.data.clear()
        else {
            pageCount = 1
            isLastPage = false
        }
        this.filteredDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * A call with no argument binds here and empties both lists.
     */
    fun clear() {
        this.data.clear()
        this.filteredDatas.clear()
        notifyDataSetChanged()
    }

    fun revert() {
        this.filteredDatas.clear()
        this.filteredDatas.addAll(CommonUtils.mutableCopyOf(data))
        isSearch = false
        pageCount = 1
        isLastPage = false
        notifyDataSetChanged()
    }

    /**
     * The loader is a blank item appended to the screen list; while isLoaderVisible is set,
     * getItemViewType treats the last position as the loading row.
     */
    fun addLoading() {
        isLoaderVisible = true
        filteredDatas.add(FaqDataDocsItem())
        notifyItemInserted(filteredDatas.size - 1)
    }

    /**
     * Removes the last row if the list is not empty; on an empty list the position is -1, getItem
     * returns null and nothing is removed.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val position = filteredDatas.size - 1
        getItem(position)?.let {
            filteredDatas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): FaqDataDocsItem? {
        // Negative positions give null; a position at or past the end still throws from list
        // indexing.
        return if (position >= 0) filteredDatas[position] else null
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible && position == filteredDatas.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
    }

    /**
     * Any view type other than the normal one gets the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == VIEW_TYPE_NORMAL) {
            val binding = RowFaqBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        } else
            return ProgressHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return filteredDatas.size
    }

    inner class ViewHolder(val binding: RowFaqBinding) : BaseViewHolder(binding.root) {

        /**
         * Each bind runs the expand or collapse animation from the stored flag, so a rebind
         * triggered by notifyItemChanged animates the row into its saved state.
         */
        override fun onBind(position: Int) {
            val data = filteredDatas[position]
            binding.tvRow.text = data.FAQQUERY
            binding.tvFaqDetail.text = data.FAQRES

            if (filteredDatas[position].isExpanded) {
                expand(binding.grpFaq)
            } else {
                collapse(binding.grpFaq)
            }

            binding.ivExpand.setOnClickListener {
                collapseAllItem(data, position)
            }

            binding.rlParent.setOnClickListener {
                collapseAllItem(data, position)
            }

            binding.btnRaiseTicket.setOnClickListener {
                listener.onClick(it, position)
            }
        }

        /**
         * First collapses and rebinds every other expanded row on screen, then clears the flag on
         * every item in data except the tapped one, compared by identity, so rows hidden by a
         * filter do not come back expanded, and finally toggles the tapped row.
         */
        private fun collapseAllItem(response: FaqDataDocsItem?, position: Int) {
            filteredDatas.forEachIndexed { i, item ->
                if (i != position && item.isExpanded) {
                    item.isExpanded = false
                    notifyItemChanged(i)
                }
            }
            data.forEach { if (it !== response) it.isExpanded = false }
            expandOrCollapseParentItem(
                response, position
            )
            selectedPos = position
        }

        /**
         * A null item still gets the expand animation, but no flag is stored for it.
         */
        private fun expandOrCollapseParentItem(data: FaqDataDocsItem?, position: Int) {
            if (data != null && data.isExpanded) {
                collapse(binding.grpFaq)
                data.isExpanded = false
            } else {
                expand(binding.grpFaq)
                data?.isExpanded = true
            }


        }

        override fun clear() {

        }

        fun expand(v: View) {

            // The arrow turns 180 degrees about its own centre, relative mode 1 with pivots 0.5,
            // and fillAfter keeps it turned when the animation ends.
            val rotateAnimation = RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f)
            rotateAnimation.setInterpolator(DecelerateInterpolator())
            rotateAnimation.repeatCount = 0
            rotateAnimation.setDuration(300)
            rotateAnimation.fillAfter = true
            binding.ivExpand.startAnimation(rotateAnimation)


            // Measuring at the parent's exact width with no height limit gives the height the
            // content needs once laid out at full width.
            v.measure(
                View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val targetHeight = v.measuredHeight

            // Start from a height of 1 and grow to the measured height
            v.layoutParams.height = 1
            v.visibility = View.VISIBLE
            val animator = ValueAnimator.ofInt(1, targetHeight)
            animator.addUpdateListener { animation ->
                v.layoutParams.height = animation.animatedValue as Int
                v.requestLayout()
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    // Going back to WRAP_CONTENT lets the group resize if its text changes after
                    // expanding; the overshoot interpolator briefly goes past the target height
                    // before settling, for example beyond 240 px then back to 240.
                    v.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })

            animator.duration = 300L
            animator.interpolator = OvershootInterpolator()
            animator.start()
        }

        fun collapse(v: View) {
            val rotateAnimation = RotateAnimation(180.0f, 0.0f, 1, 0.5f, 1, 0.5f)
            rotateAnimation.setInterpolator(DecelerateInterpolator())
            rotateAnimation.repeatCount = 0
            rotateAnimation.setDuration(300)
            rotateAnimation.fillAfter = true
            binding.ivExpand.startAnimation(rotateAnimation)


            // Starts from the last measured height; if the group was never measured this is 0, so
            // the animation does nothing and the view is simply hidden at the end.
            val initialHeight = v.measuredHeight
            val animator = ValueAnimator.ofInt(initialHeight, 0)
            animator.addUpdateListener { animation ->
                v.layoutParams.height = animation.animatedValue as Int
                v.requestLayout()
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    // GONE frees the space once the height reaches 0; expand makes the view
                    // visible again before growing it.
                    v.visibility = View.GONE
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }


            })
            animator.duration = 300L
            animator.interpolator = DecelerateInterpolator()
            animator.start()
        }
    }

    inner class ProgressHolder(itemView: View?) : BaseViewHolder(itemView) {
        protected override fun clear() {

        }
    }

    override fun getFilter(): Filter {


        return object : Filter() {
            /**
             * Runs on the Filter's worker thread and reads data, not the screen list, so search
             * always covers every page loaded while browsing.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val query = charSequence.toString()

                val filteredList: MutableList<FaqDataDocsItem> = ArrayList()

                if (query.isEmpty()) {
                    // An empty query brings back the full browsing list.
                    filteredList.addAll(data)
                } else {
                    for (obj in data) {
                        // Case-insensitive substring match on the question text in the default
                        // locale, so "lea" matches "Leave policy"; items with no question text
                        // never match.
                        if (obj.FAQQUERY?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true
                        ) {
                            filteredList.add(obj)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            /**
             * Runs on the main thread and replaces the screen list contents in place with the
             * matches.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults?) {
                filteredDatas.clear()
                filteredDatas.addAll(filterResults?.values as MutableList<FaqDataDocsItem>)
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Loading is 0 and normal is 1; getItemViewType picks between them.
         */
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }


}
