/*
 * Shows a searchable list of policies, choosing a plain row for a policy unless isGreaterThan
 * reports its file count above 1, in which case an expandable row holds a nested
 * MyPolicyMultiFileAdapter. Two lists are kept: datas holds every policy and filteredDatas holds
 * what is shown. getFilter rebuilds filteredDatas from datas, and addItem appends to both. Row
 * positions index filteredDatas, so positions sent to listener are positions within the current
 * search result. Expanded state is stored in each item's isExpanded flag, so it survives rebinding
 * and view recycling.
 */
package com.ixvator.hrms.adapters.more

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.MyPolicyDetailItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowExpansionLayoutBinding
import com.ixvator.hrms.databinding.RowNonCollapsePolicyBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import com.ixvator.trip.utils.Utils
import com.ixvator.trip.utils.Utils.isGreaterThan
import java.util.Locale

class MyPolicyDetailAdapter(private val context: Context, private val datas: MutableList<MyPolicyDetailItem>?, val listener: OnRecyclerItemActions) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * The list actually displayed; getItemCount, getItem, both holders and getItemViewType all
     * read it, and publishResults replaces it as a whole.
     */
    private var filteredDatas: MutableList<MyPolicyDetailItem>? = ArrayList()

    companion object {
        private const val VIEW_TYPE_SINGLE = 0
        private const val VIEW_TYPE_MULTIPLE = 1
    }

    init {
        // If this were the same list object as datas, addItem would append each item twice. A null
        // datas leaves this null, which counts as zero rows.
        filteredDatas = datas?.let { CommonUtils.mutableCopyOf(it) }
    }

    /**
     * viewType comes from getItemViewType; any value other than VIEW_TYPE_MULTIPLE gets the plain
     * row.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_MULTIPLE -> {
                val binding = RowExpansionLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                return MultipleViewHolder(binding)
            }
            else -> {
                val binding = RowNonCollapsePolicyBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                return SingleViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        // The type is recomputed for pos so that each cast matches the holder class
        // onCreateViewHolder built for that type.
        when (getItemViewType(pos)) {
            VIEW_TYPE_SINGLE -> {
                val holder = viewHolder as SingleViewHolder
                holder.onBind(pos)
            }
            VIEW_TYPE_MULTIPLE -> {
                val holder = viewHolder as MultipleViewHolder
                holder.onBind(pos)
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredDatas?.size ?: 0
    }

    /** The policy shown at pos (in a search, among the policies found). */
    fun getItem(pos: Int): MyPolicyDetailItem? {
        return filteredDatas?.get(pos)
    }

    /**
     * Appends to both the full and shown lists, then passes the new shown count to
     * listener.onChange.
     */
    fun addItem(data: List<MyPolicyDetailItem>) {
        datas?.addAll(data)
        filteredDatas?.addAll(data)
        listener.onChange(itemCount)
    }

    inner class SingleViewHolder(val binding: RowNonCollapsePolicyBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun onBind(pos: Int) {
            binding.tvRow.setText(CommonUtils.capitalize(filteredDatas?.get(pos)?.POLICIESNAME))
            // Only a POLICYDOWNLOAD of exactly 1 disables the icon; any other value, including
            // null, enables it.
            if (filteredDatas?.get(pos)?.POLICYDOWNLOAD == 1) {
                binding.ivDownload.isEnabled = false
                binding.ivDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_download_disabled))
            } else {
                binding.ivDownload.isEnabled = true
                binding.ivDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_download))
            }
            // The icon and the whole row report the same position with null data, so the listener
            // must tell them apart by the view it receives.
            binding.ivDownload.setOnClickListener { view -> listener.onClick(view, pos, null) }
            itemView.setOnClickListener { view -> listener.onClick(view, pos, null) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, 2 files gives VIEW_TYPE_MULTIPLE. Any result other than true, including one
        // from a null file list, gives VIEW_TYPE_SINGLE.
        return when (filteredDatas?.get(position)?.kmOrgPolicyFile?.size isGreaterThan 1) {
            true -> {
                VIEW_TYPE_MULTIPLE
            }
            else -> {
                VIEW_TYPE_SINGLE
            }
        }
    }

    inner class MultipleViewHolder(val binding: RowExpansionLayoutBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun onBind(position: Int) {
            val data = filteredDatas?.get(position)
            binding.tvRow.setText(filteredDatas?.get(position)?.POLICIESNAME)
            // The row and the arrow both toggle the item at the position captured when this row
            // was bound.
            binding.rlParent.setOnClickListener { view ->
                expandOrCollapseParentItem(filteredDatas?.get(position))
            }
            binding.ivExpand.setOnClickListener { view ->
                expandOrCollapseParentItem(filteredDatas?.get(position))
            }
            // Visibility is set from isExpanded on every bind, because a recycled view may still
            // show another item's expanded state.
            if (data != null && data.isExpanded) {
                binding.rvPolicies.visibility = View.VISIBLE
            } else {
                binding.rvPolicies.visibility = View.GONE
            }
            // A new nested adapter is built on each bind. isDownloadable is true only when
            // POLICYDOWNLOAD is exactly 0, so null gives false. File clicks reach listener with
            // the outer position and the file index as data.
            binding.rvPolicies.adapter = MyPolicyMultiFileAdapter(context, data?.kmOrgPolicyFile, filteredDatas?.get(position)?.POLICYDOWNLOAD == 0, object : OnItemClick {
                override fun onClick(view: View?, pos: Int, data: Any?) {
                    listener.onClick(view, position, pos)
                }
            })
        }

        /**
         * The animation starts before the flag changes. A null item always takes the expand
         * branch, but no state is recorded for it.
         */
        private fun expandOrCollapseParentItem(data: MyPolicyDetailItem?) {
            if (data != null && data.isExpanded) {
                collapse(binding.rvPolicies)
                data.isExpanded = false
            } else {
                expand(binding.rvPolicies)
                if (data != null) {
                    data.isExpanded = true
                }
            }
        }

        /**
         * Turns the arrow from 0° to 180° and keeps it there with fillAfter. The list is measured
         * at its parent's exact width with unbounded height, which gives its full content height
         * even while it is GONE.
         */
        fun expand(v: View) {
            val animation: Animation = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animation.interpolator = DecelerateInterpolator()
            animation.repeatCount = 0
            animation.duration = 300
            animation.fillAfter = true
            binding.ivExpand.startAnimation(animation)
            v.measure(View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val targetHeight = v.measuredHeight
            // Grow from a height of 1 up to the measured height
            v.layoutParams.height = 1
            v.visibility = View.VISIBLE
            val heightAnimator = ValueAnimator.ofInt(1, targetHeight)
            heightAnimator.addUpdateListener { valueAnimator ->
                v.layoutParams.height = valueAnimator.animatedValue as Int
                v.requestLayout()
            }
            heightAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // WRAP_CONTENT is restored so the list can resize itself if its content
                    // changes later.
                    v.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })
            heightAnimator.duration = 300
            // OvershootInterpolator briefly goes past targetHeight before settling back to it.
            heightAnimator.interpolator = OvershootInterpolator()
            heightAnimator.start()
        }

        /**
         * Reverses expand: the arrow turns from 180° back to 0°, and the height shrinks from the
         * last measured height to 0. For example, 240 px shrinks to 0 over 300 ms.
         */
        fun collapse(v: View) {
            val animation: Animation = RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animation.interpolator = DecelerateInterpolator()
            animation.repeatCount = 0
            animation.duration = 300
            animation.fillAfter = true
            binding.ivExpand.startAnimation(animation)
            val initialHeight = v.measuredHeight
            val heightAnimator = ValueAnimator.ofInt(initialHeight, 0)
            heightAnimator.addUpdateListener { valueAnimator ->
                v.layoutParams.height = valueAnimator.animatedValue as Int
                v.requestLayout()
            }
            heightAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // At the end the view is hidden and given WRAP_CONTENT again, so the next
                    // expand measures it afresh.
                    v.visibility = View.GONE
                    v.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })
            heightAnimator.duration = 300
            heightAnimator.interpolator = DecelerateInterpolator()
            heightAnimator.start()
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs performFiltering on a worker thread and publishResults on the UI
             * thread. Empty text restores a copy of the full list.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val searchText = charSequence.toString()
                val filteredList = if (searchText.isEmpty()) {
                    datas?.let { CommonUtils.mutableCopyOf(it) }
                } else {
                    val filteredDatas: MutableList<MyPolicyDetailItem> = ArrayList()
                    for (item in datas!!) {
                        // The match is a case-insensitive substring test in the default locale, so
                        // "leave" matches "Annual Leave Policy". A null POLICIESNAME never
                        // matches.
                        if (item.POLICIESNAME?.lowercase(Locale.getDefault())?.contains(searchText.lowercase(Locale.getDefault())) == true) {
                            filteredDatas.add(item)
                        }
                    }
                    filteredDatas
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The whole shown list is replaced, so every position may change and a full
                // refresh is used. The listener then receives the new row count.
                filteredDatas = filterResults.values as MutableList<MyPolicyDetailItem>?
                notifyDataSetChanged()
                listener.onChange(itemCount)
            }
        }
    }
}
