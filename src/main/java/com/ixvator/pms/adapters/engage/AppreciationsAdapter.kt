/*
 * Pages appreciations into a RecyclerView, with a loading row at the end while a page is fetched.
 * Binding adapters format each row's header, date and expand arrow. data holds every loaded item,
 * and filteredDatas holds what is shown, which may be search results. Callers add pages with
 * addData, bracket fetches with addLoading and removeLoading, and leave search with revert.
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
import com.ixvator.pms.databinding.RowAppreciationsBinding
import com.ixvator.pms.pojo.engage.AppreciationsItem
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppreciationsAdapter(
    val context: Context,
    private var data: MutableList<AppreciationsItem>,
    private val listener: OnItemClick
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    companion object {

        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1

        /**
         * Keyed by TextView, so a recycled view's pending date conversion can be cancelled on
         * rebind. Weak keys let an entry go once its view is collected.
         */
        private val dateJobs = WeakHashMap<TextView, Job>()

        @JvmStatic
        @BindingAdapter("departmentAndDesignation")
        fun designationAndDept(textView: TextView, response: AppreciationsItem?) {
            // Missing fields become empty text, so an item with neither field shows " | ".
            textView.text = "${response?.APPERICIATEDBYDESIGNATION ?: ""} | ${response?.APPERICIATEDBYDEPARTMENT ?: ""}"
        }

        @JvmStatic
        @BindingAdapter(value = ["expand"], requireAll = true)
        fun expand(
            view: View, objective: AppreciationsItem?
        ) {
            // The row click below flips isOpen and rebinds the row, which reruns this rotation.
            view.rotation = if (objective?.isOpen == true) 180f else 0f
        }

        @JvmStatic
        @BindingAdapter("timeAndDate")
        fun time(textView: TextView, response: AppreciationsItem?) {
            // The view stays hidden until the converted date arrives, so a recycled row never
            // flashes the previous item's date.
            textView.visibility = View.GONE
            val time = "${response?.CREATEDON ?: ""}"
            // A conversion still running for this view's earlier item is cancelled, so it cannot
            // overwrite the new date when it finishes late.
            dateJobs[textView]?.cancel()
            dateJobs[textView] = MainScope().launch {
                val dateString = withContext(Dispatchers.IO) {
                    CommonUtils.convertDateString(
                        time, "yyyy-MM-dd", "dd MMM yyyy"
                    )
                }
                textView.text = dateString
                textView.visibility = View.VISIBLE
            }
        }
    }

    private val onlineMeeting: MutableList<Int> = mutableListOf(2, 3, 5, 6)
    private var isEmptyVisible = false
    private var isLoaderVisible = false
    var pageCount = 1
    private var filteredDatas =
        CommonUtils.mutableCopyOf(data)
    var isLastPage = false
    var isSearch = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_NORMAL) {
            val binding: RowAppreciationsBinding =
                RowAppreciationsBinding.inflate(LayoutInflater.from(context), parent, false)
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
            // The last position is the loading row only while addLoading's placeholder is present.
            // For example, 10 items plus the placeholder make position 10 the loading row.
            if (position == filteredDatas.size - 1) {
                VIEW_TYPE_LOADING
            } else VIEW_TYPE_NORMAL
        } else VIEW_TYPE_NORMAL
    }

    fun addData(dataSet: List<AppreciationsItem>, isSearch: Boolean = false) {
        // The inserted range starts at the old shown size: 10 shown plus 5 new gives
        // notifyItemRangeInserted(10, 5). Search results skip data, so revert can drop them.
        val size = filteredDatas.size
        if (!isSearch)
            data.addAll(dataSet)
        filteredDatas.addAll(dataSet)
        notifyItemRangeInserted(size, dataSet.size)
    }

    /**
     * A normal clear drops all loaded data. A search clear keeps data for revert and resets paging
     * so the search starts from page 1.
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

    fun addLoading() {
        isLoaderVisible = true
        // This empty item is only a placeholder, and getItemViewType turns it into the loading
        // row.
        filteredDatas.add(AppreciationsItem())
        notifyItemInserted(filteredDatas.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // The placeholder is assumed to be last. On an empty list the position is -1, getItem
        // returns null and nothing is removed.
        val position = this.filteredDatas.size - 1
        val item = getItem(position)
        if (item != null) {
            filteredDatas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): AppreciationsItem? {
        return if (position >= 0) filteredDatas[position] else null
    }

    override fun getItemCount(): Int {
        return filteredDatas.size
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    inner class Viewholder(val binding: RowAppreciationsBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item: AppreciationsItem? = filteredDatas[position]
            binding.root.setOnClickListener {
                // The flip is followed by notifyItemChanged, which rebinds the row so the expand
                // adapter sees the new state. The listener receives the item after the flip.
                item?.isOpen = !item?.isOpen!!
                listener.onClick(it, position, item)
                notifyItemChanged(position)
            }
            binding.response = item
            binding.executePendingBindings()
        }

        override fun clear() {

        }
    }

    /**
     * Puts a fresh copy of data back as the shown list and resets search and paging state.
     */
    fun revert() {
        filteredDatas .clear()
            filteredDatas.addAll(CommonUtils.mutableCopyOf(data))
            isSearch = false
            pageCount = 1
            isLastPage = false
        notifyDataSetChanged()
        }

}
