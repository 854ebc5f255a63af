/*
 * Shows a paged, searchable list of employee feedback entries in a RecyclerView, with an optional
 * trailing loading row. data holds the pages loaded outside search, and filteredDatas is what is
 * actually displayed. addData, clear and revert move items between the two and reset the paging
 * fields pageCount, isLastPage and isSearch. The loading row is an empty EmployeeFeedbackItems
 * appended by addLoading and taken off by removeLoading. Each feedback row nests adapters for its
 * ratings and attachments and expands on tap.
 */
package com.ixvator.pms.adapters.engage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.pms.R
import com.ixvator.pms.databinding.RowEmployeeFeebacksBinding
import com.ixvator.pms.pojo.engage.EmployeeFeedbackItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmployeeFeedbackAdapter(
    val context: Context,
    private var data: MutableList<EmployeeFeedbackItems?>,
    private val listener: OnItemClick
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * filteredDatas drives getItemCount and binding, and it is seeded from data at construction.
     */
    private var filteredDatas: MutableList<EmployeeFeedbackItems?> = CommonUtils.mutableCopyOf(data)
    private val onlineMeeting: MutableList<Int> = mutableListOf(2, 3, 5, 6)
    private var isEmptyVisible = false
    var pageCount = 1
    var isLastPage = false
    var isSearch = false
    private var isLoaderVisible = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

            return if (viewType == VIEW_TYPE_NORMAL) {
                val binding: RowEmployeeFeebacksBinding = RowEmployeeFeebacksBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                Viewholder(binding)
            } else {
                ProgressHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
                )
            }


    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // Only the last position gets the loading type, and only while isLoaderVisible is set;
            // with 10 real items plus the placeholder, position 10 is loading.
            if (position == filteredDatas.size - 1) {
                VIEW_TYPE_LOADING
            } else {
                VIEW_TYPE_NORMAL
            }
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    /**
     * Search results go only into filteredDatas so revert can rebuild the unfiltered list from
     * data; with 20 rows shown and 10 new ones, positions 20 to 29 are notified.
     */
    fun addData(dataSet: List<EmployeeFeedbackItems?>, isSearch: Boolean = false) {
        val position: Int = filteredDatas.size
        if (!isSearch) {
            this.data.addAll(dataSet)
        }
        this.filteredDatas.addAll(dataSet)
        notifyItemRangeInserted(position, dataSet.size)

    }

    /**
     * A normal clear also empties data, while a search clear keeps data and resets paging so the
     * next search starts at page 1.
     */
    fun clear(isSearch: Boolean = false) {
        if (!isSearch)
            data.clear()
        else {
            pageCount = 1
            isLastPage = false
        }
        filteredDatas.clear()
        notifyDataSetChanged()
    }

    // An empty placeholder item is appended at the end to show the loading row
    fun addLoading() {
        isLoaderVisible = true
        filteredDatas.add(EmployeeFeedbackItems())
        notifyItemInserted(filteredDatas.size - 1)
    }

    /**
     * This expects the placeholder to be last; on an empty list getItem gets position -1 and
     * returns null, so nothing is removed.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val position: Int = filteredDatas.size - 1
        getItem(position)?.let {
            filteredDatas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): EmployeeFeedbackItems? {
        if (position < 0) {
            return null
        }
        return filteredDatas.get(position)
    }

    override fun getItemCount(): Int {
        return filteredDatas.size
    }

    /**
     * Restores the full loaded list after a search, turns search off and resets paging to page 1.
     */
    fun revert() {
        filteredDatas.clear()
        filteredDatas.addAll(CommonUtils.mutableCopyOf(data))
        isSearch = false
        pageCount = 1
        isLastPage = false
        notifyDataSetChanged()
    }

    inner class Viewholder(val binding: RowEmployeeFeebacksBinding) :
        BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            // The nested rating and file adapters are rebuilt on every bind, and missing ratings
            // become an empty list.
            filteredDatas[position].let { items ->
                binding.rvRatings.adapter =
                    FeedbackSkillsViewAdapter(context, (items?.FEEDBACKRATINGS ?: emptyList()).toMutableList())

                // A tap flips isOpen and rebinds the row, and the expand binding adapter then
                // rotates the indicator by 180 degrees.
                binding.root.setOnClickListener {
                    if (items != null) items.isOpen = !items.isOpen
                    notifyItemChanged(position)
                }
                binding.rvFiles.adapter =
                    EmployeeFeedbackFilesAdapter(
                        context,
                        items?.FEEDBACKATTACHMENTS
                    )
                binding.response = items
                binding.executePendingBindings()
            }

        }

        override fun clear() {

        }
    }

    inner class ProgressHolder(itemView: View?) : BaseViewHolder(itemView) {
        override fun clear() {

        }

    }

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1

        @BindingAdapter(requireAll = true, value = ["department", "designation"])
        @JvmStatic
        fun designationAndDept(textView: TextView, department: String?, designation: String?) {
            // Joins department and designation with a vertical bar, using empty text in place of a
            // null value.
            textView.text =
                (department ?: "") + " | " + (designation ?: "")
        }

        @BindingAdapter(requireAll = true, value = ["expand"])
        @JvmStatic
        fun expand(view: View, objective: EmployeeFeedbackItems?) {
            view.rotation = if (objective?.isOpen == true) 180f else 0f
        }

        @BindingAdapter(value = ["timeAndDate"])
        @JvmStatic
        fun time(textView: TextView, response: EmployeeFeedbackItems?) {
           // The view stays hidden until formatting finishes, so an old date is not shown in the
           // meantime.
           textView.visibility = View.GONE
            val time = response?.CREATEDON ?: ""

            (textView.tag as? Job)?.cancel()
            // Any earlier job kept in the tag is cancelled first, so a recycled view is not
            // overwritten by a stale result.
            textView.tag = MainScope().launch {
                val timeFormatted = withContext(Dispatchers.IO){
                    // Converts the creation date from yyyy-MM-dd to dd MMM yyyy on the IO
                    // dispatcher, then switches back to the main scope to set the text.
                    CommonUtils.convertDateString(time, "yyyy-MM-dd","dd MMM yyyy")
                }
                textView.text = timeFormatted
                textView.visibility = View.VISIBLE
            }
        }
    }
}
