package com.ixvator.hrms.adapters.tribe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.tribe.TribeGroupResultItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTribeMessageBinding

/**
 * The chat groups of the engage home, the chat search and the share dialog: the group's name and
 * initials, its unread count and whether it is muted. A tap hands the group to listener.
 * While addLoading is in effect the last row is a loading row. The filter matches group names.
 */
class TribeGroupAdapter(
    val context: Context,
    groups: List<TribeGroupResultItem?>,
    private val listener: OnItemClick
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    private var allItems: MutableList<TribeGroupResultItem?> = groups.toMutableList()
    var items: MutableList<TribeGroupResultItem?>? = groups.toMutableList()
    private var isLoaderVisible = false

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int =
        if (isLoaderVisible && position == (items?.size ?: 0) - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType == VIEW_TYPE_NORMAL) {
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_tribe_message, parent, false))
        } else {
            ProgressHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false))
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.onBind(position)

    fun getItem(position: Int): TribeGroupResultItem? = items?.getOrNull(position)

    fun setItem(item: TribeGroupResultItem, position: Int) {
        items?.set(position, item)
        notifyItemChanged(position)
    }

    fun addItems(list: List<TribeGroupResultItem?>) {
        allItems.addAll(list)
        items?.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        allItems.clear()
        items?.clear()
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        items?.add(null)
        notifyItemInserted((items?.size ?: 1) - 1)
    }

    fun removeLoading() {
        if (!isLoaderVisible) return
        isLoaderVisible = false
        val position = (items?.size ?: 0) - 1
        if (position >= 0 && items?.get(position) == null) {
            items?.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim().orEmpty()
            val found = if (query.isEmpty()) allItems.toMutableList()
            else allItems.filter { it?.rOOMNAME?.contains(query, true) == true }.toMutableList()
            return FilterResults().apply { values = found; count = found.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            items = (results?.values as? MutableList<TribeGroupResultItem?>) ?: ArrayList()
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(val binding: RowTribeMessageBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = getItem(position)
            binding.tvName.text = item?.rOOMNAME ?: ""
            binding.ivImage.setImageDrawable(CommonUtils.getDrawableFromText(context, item?.rOOMNAME, item?.rOOMID))
            binding.vwOnline.visibility = View.GONE
            binding.ivMute.visibility = if (item?.iSMUTE == 1) View.VISIBLE else View.GONE
            val unread = item?.uNREADMESSAGECOUNT ?: 0
            binding.tvNotificationText.visibility = if (unread > 0) View.VISIBLE else View.GONE
            binding.tvNotificationText.text = unread.toString()
            binding.root.setOnClickListener { listener.onClick(it, bindingAdapterPosition, getItem(bindingAdapterPosition)) }
        }

        override fun clear() {}
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }
}
