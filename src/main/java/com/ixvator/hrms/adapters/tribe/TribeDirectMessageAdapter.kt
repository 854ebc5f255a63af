package com.ixvator.hrms.adapters.tribe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.tribe.TribePersonResponse
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTribeMessageBinding

/**
 * The direct-message chats of the engage home: the other person's name and photo, a dot while
 * they are online (onlineUsers holds the employee ids the socket reports) and the unread count.
 * At most itemLimit rows are shown (0 shows all). While addLoading is in effect the last row is
 * a loading row.
 */
class TribeDirectMessageAdapter(
    val context: Context,
    chats: List<TribePersonResponse?>,
    onlineUsers: List<Int>,
    private val listener: OnItemClick,
    private val itemLimit: Int = 0
) : RecyclerView.Adapter<BaseViewHolder>() {

    var items: MutableList<TribePersonResponse?>? = chats.toMutableList()
    private var onlineUsers: MutableList<Int> = onlineUsers.toMutableList()
    private var isLoaderVisible = false

    override fun getItemCount(): Int {
        val size = items?.size ?: 0
        return if (itemLimit > 0 && !isLoaderVisible) minOf(size, itemLimit) else size
    }

    override fun getItemViewType(position: Int): Int =
        if (isLoaderVisible && position == (items?.size ?: 0) - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType == VIEW_TYPE_NORMAL) {
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_tribe_message, parent, false))
        } else {
            ProgressHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false))
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.onBind(position)

    fun getItem(position: Int): TribePersonResponse? = items?.getOrNull(position)

    fun setItem(item: TribePersonResponse, position: Int) {
        items?.set(position, item)
        notifyItemChanged(position)
    }

    fun addItems(list: List<TribePersonResponse?>) {
        items?.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        items?.clear()
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        items?.add(null)
        notifyDataSetChanged()
    }

    fun removeLoading() {
        if (!isLoaderVisible) return
        isLoaderVisible = false
        val position = (items?.size ?: 0) - 1
        if (position >= 0 && items?.get(position) == null) items?.removeAt(position)
        notifyDataSetChanged()
    }

    /** Replaces the online employees, as the socket's list of active users gives them. */
    fun changeActiveUsers(users: List<Int>) {
        onlineUsers = users.toMutableList()
        notifyDataSetChanged()
    }

    fun addUser(employeeId: Int) {
        if (!onlineUsers.contains(employeeId)) onlineUsers.add(employeeId)
        notifyRowsOf(employeeId)
    }

    fun removeUser(employeeId: Int) {
        onlineUsers.remove(employeeId)
        notifyRowsOf(employeeId)
    }

    private fun notifyRowsOf(employeeId: Int) {
        items?.forEachIndexed { index, item -> if (item?.meta_data?.empid == employeeId) notifyItemChanged(index) }
    }

    inner class ViewHolder(val binding: RowTribeMessageBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = getItem(position)
            val employeeId = item?.meta_data?.empid
            val employee = Constants.EMPLOYEES_HASH[employeeId]
            binding.tvName.text = item?.name ?: employee?.EMPLOYEENAME ?: ""
            CommonUtils.load(binding.ivImage, employee?.USERIMAGEPROFILE, CommonUtils.getDrawableFromText(context, item?.name, employeeId))
            binding.vwOnline.visibility = if (employeeId != null && onlineUsers.contains(employeeId)) View.VISIBLE else View.GONE
            binding.ivMute.visibility = View.GONE
            val unread = item?.UNREADMESSAGECOUNT ?: 0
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
