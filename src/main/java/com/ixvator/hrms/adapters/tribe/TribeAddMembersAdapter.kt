/*
 * Shows a searchable, paginated list of tribe employees in a RecyclerView, where each row has an
 * avatar, a name, a code and a selection checkbox. The adapter keeps the full employees list it is
 * given and a separate filteredEmployees copy, and the rows render from that copy. Both addItems
 * and the text filter feed into notifyDataSet, which rebuilds filteredEmployees and re-appends a
 * blank placeholder row while the loading footer shows. Row taps are mapped back to an index in
 * the full list before they reach the listener.
 */
package com.ixvator.hrms.adapters.tribe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTribeGroupMembersBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions

class TribeAddMembersAdapter(
    private val context: Context,
    private val employees: MutableList<TribeEmployeesItem>,
    private val listener: OnRecyclerItemActions,
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }

    /**
     * Starts as a copy of employees, so clearing it or appending a loading row here leaves the
     * caller's list as it was.
     */
    private var filteredEmployees: MutableList<TribeEmployeesItem>? = employees.toMutableList()
    /**
     * While this is true, the last row of filteredEmployees is a blank placeholder that is drawn
     * as the loading footer.
     */
    private var isLoaderVisible = false
    private var isSingle: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL ->
                ViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.row_tribe_group_members, parent, false
                    )
                )
            else ->
                ProgressHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_loading,
                        parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // The footer is the last row. With 11 rows while loading, position 10 gets the loading
            // layout and positions 0 to 9 get the normal one.
            if (position == filteredEmployees!!.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun getItemCount(): Int {
        return filteredEmployees?.size ?: 0
    }


    inner class ViewHolder(var binding: RowTribeGroupMembersBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)

            // In single-select mode the checkbox is hidden, but the row click still fires.
            if(isSingle) binding.cbUser.visibility=View.GONE
            // The drawable made from the name and ID is shown while the profile image loads and
            // also if that image fails to load.
            val drawable = CommonUtils.getDrawableFromText(context, filteredEmployees?.get(position)?.EMPLOYEENAME,
                filteredEmployees?.get(position)?.EMPLOYEEID)
            GlideApp.with(binding.ivImage).asBitmap()
                .placeholder(drawable)
                .error(drawable)
                .load(filteredEmployees!![position].USERIMAGEPROFILE)
                .into((binding.ivImage)).waitForLayout()

            binding.tvName.text = CommonUtils.capitalize(filteredEmployees?.get(position)?.EMPLOYEENAME)
            binding.tvEmpCode.text = filteredEmployees?.get(position)?.EMPLOYEECODE
            binding.cbUser.isChecked = filteredEmployees?.get(position)?.isSelected ?: false
            // The checkbox only shows state, and taps are handled by the row's click listener
            // below.
            binding.cbUser.isClickable=false
            itemView.setOnClickListener {

                // Report the position of this row in the unfiltered list
                for (index in employees.indices) {
                    // Rows are matched by EMPLOYEEID, so an employee with a null ID never reaches
                    // the listener. With duplicate IDs, the first match in employees is reported.
                    if (employees[index].EMPLOYEEID != null && employees[index].EMPLOYEEID == filteredEmployees?.get(position)?.EMPLOYEEID) {
                        listener.onClick(it!!, index, null)
                        break
                    }
                }
                // Flips only the visible checkbox and leaves the item's isSelected to the
                // listener.
                binding.cbUser.isChecked=!binding.cbUser.isChecked
            }
        }

        override fun clear() {
        }
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun clear() {
        }
    }

    fun setIsSingleSelect(isSingle:Boolean){
        this.isSingle = isSingle
    }
    /**
     * New items go into the full list, and the whole visible list is then rebuilt from it, which
     * drops any active search filter.
     */
    fun addItems(postItems: MutableList<TribeEmployeesItem>?) {
        if (postItems != null)
            employees.addAll(postItems)
        notifyDataSet(employees)
    }

    /**
     * Call this before requesting the next page, and pair it with removeLoading so only one
     * placeholder exists.
     */
    fun addLoading() {
        isLoaderVisible = true
        filteredEmployees!!.add(TribeEmployeesItem())
        notifyItemInserted(filteredEmployees!!.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // Takes the last row to be the placeholder that addLoading added.
        val position = filteredEmployees!!.size - 1
        // getItem returns null only for a negative position, which here means the list is empty.
        val item = getItem(position)
        if (item != null) {
            filteredEmployees!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        filteredEmployees!!.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): TribeEmployeesItem? {
        return if (position >= 0) filteredEmployees!![position] else null
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query returns the full list itself. notifyDataSet copies it, so
                // filteredEmployees stays a separate list.
                val results: MutableList<TribeEmployeesItem> = if (charString.isEmpty()) {
                    employees
                } else {
                    val filteredList = ArrayList<TribeEmployeesItem>()
                    for (row in employees) {
                        // Case-insensitive substring match on name or code, so the query "ra"
                        // matches the name "Rahul" and the code "RA-12". A null name or code never
                        // matches.
                        if (row.EMPLOYEENAME?.lowercase()?.contains(charString.lowercase()) == true ||
                            row.EMPLOYEECODE?.lowercase()
                                ?.contains(charString.lowercase()) == true) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = results
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                @Suppress("UNCHECKED_CAST")
                notifyDataSet(filterResults.values as MutableList<TribeEmployeesItem>?)
            }
        }
    }

    fun notifyDataSet(postItems: MutableList<TribeEmployeesItem>?) {
        if (postItems != null) {
            // Reports every old row as removed and all new rows as inserted, rather than a
            // per-item diff, so the view treats each row as replaced.
            notifyItemRangeRemoved(0, filteredEmployees?.size!!)
            filteredEmployees?.clear()
            postItems.let { filteredEmployees?.addAll(it) }
            // Keeps the loading footer at the end after a rebuild while a page load is pending.
            if (isLoaderVisible) filteredEmployees?.add(TribeEmployeesItem())
            notifyItemRangeInserted(0, filteredEmployees?.size!!)
            // itemCount includes the placeholder row when the loader is visible.
            listener.onChange(itemCount)
        }
    }

    /**
     * Items count as the same when their IDs match. Contents count as the same only when
     * isSelected is also equal, so a toggled selection counts as a change.
     */
    inner class ChatDiffCallback(private val oldList: MutableList<TribeEmployeesItem>?,
        private val newList: MutableList<TribeEmployeesItem>?) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newList?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList?.get(oldItemPosition)?.EMPLOYEEID == newList?.get(newItemPosition)?.EMPLOYEEID
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return newList?.get(newItemPosition)?.EMPLOYEEID == oldList?.get(oldItemPosition)?.EMPLOYEEID &&
                    newList?.get(newItemPosition)?.isSelected == oldList?.get(oldItemPosition)?.isSelected
        }
    }
}
