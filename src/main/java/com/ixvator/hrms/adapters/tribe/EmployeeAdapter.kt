/*
 * Shows a searchable list of employees with a profile image, name and code. The full list lives in
 * employees and the rows on screen live in filteredEmployees. Paging calls addItems, which appends
 * to employees but shows only the new batch, and addLoading or removeLoading to manage a
 * placeholder footer row. The filter matches name or code off the main thread, and publishResults
 * swaps the shown rows through notifyDataSet, which reports the row count to the listener. Row
 * clicks map the shown row back to its index in employees by employee id.
 */
package com.ixvator.hrms.adapters.tribe

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.GlideRequest
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowEmployeesBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import java.util.Locale

class EmployeeAdapter(
    private val context: Context,
    private val employees: MutableList<TribeEmployeesItem>,
    private val listener: OnRecyclerItemActions
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    /**
     * Starts as a copy, so filtering or clearing the shown rows never changes employees. Row
     * count, view types and binding all read this list.
     */
    private var filteredEmployees = employees.toMutableList()
    private var isLoaderVisible = false

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_NORMAL) {
            val binding =
                DataBindingUtil.inflate<RowEmployeesBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.row_employees,
                    parent,
                    false
                )
            ViewHolder(binding)
        } else {
            ProgressHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            )
        }
    }

    override fun onBindViewHolder(
        viewHolder: BaseViewHolder,
        pos: Int
    ) {
        viewHolder.onBind(pos)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // The loader is treated as the last shown row. For example, with 10 rows, position 9
            // gets the loading layout.
            if (position == filteredEmployees.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun getItemCount(): Int {
        return filteredEmployees?.size ?: 0
    }

    fun addItems(postItems: List<TribeEmployeesItem>?) {
        postItems?.let {
            synchronized(employees) { employees.addAll(it) }
        }
        // The shown rows become only this batch, while employees keeps every batch. For example,
        // with 20 shown, a batch of 10 leaves 10 rows on screen and 30 in employees. A null batch
        // changes nothing.
        notifyDataSet(postItems)
    }

    fun addLoading() {
        isLoaderVisible = true
        // Empty placeholder row rendered as the loading footer
        filteredEmployees.add(TribeEmployeesItem())
        notifyItemInserted(filteredEmployees.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // On an empty list this is -1, so getItem returns null and nothing is removed. Otherwise
        // the last row is dropped, whether or not it is the placeholder.
        val position = filteredEmployees.size - 1
        getItem(position)?.let {
            filteredEmployees.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // Only the shown rows are emptied. Employees keeps its items, so a later filter brings
        // them back.
        filteredEmployees.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): TribeEmployeesItem? {
        return if (position >= 0) {
            filteredEmployees[position]
        } else null
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filteredList: MutableList<TribeEmployeesItem>
                // Both branches work on this copy, taken under the same lock addItems uses. The
                // published list is therefore never employees itself, and a concurrent add cannot
                // change it during the loop.
                val snapshot = synchronized(employees) { employees.toMutableList() }
                if (charString.isEmpty()) filteredList = snapshot else {
                    filteredList = ArrayList()
                    for (row in snapshot) {
                        // A row matches if its name or its code contains the query, ignoring case
                        // under Locale.ROOT. Null fields never match. For example, "e10" matches
                        // code "E1042".
                        if ((row?.eMPLOYEENAME?.lowercase(Locale.ROOT)
                                ?.contains(charString.lowercase(Locale.ROOT)) == true) ||
                            (row?.eMPLOYEECODE?.lowercase(Locale.ROOT)
                                ?.contains(charString.lowercase(Locale.ROOT)) == true)
                        ) {
                            filteredList.add(row)
                        }
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                notifyDataSet(filterResults.values as MutableList<TribeEmployeesItem>?)
            }
        }
    }

    inner class ViewHolder(var binding: RowEmployeesBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)

            // Initials drawable used while the profile image loads or when it fails
            val drawableFromText: Drawable? = CommonUtils.getDrawableFromText(
                context,
                filteredEmployees?.get(position)?.eMPLOYEENAME,
                filteredEmployees?.get(position)?.eMPLOYEEID
            )
            // Loads as a bitmap into ivImage. waitForLayout makes the target wait until the view
            // is laid out before taking its size.
            val request: GlideRequest<Bitmap> = GlideApp.with(binding.ivImage).asBitmap()
                .placeholder(drawableFromText).error(drawableFromText)
            request.load(filteredEmployees.get(position).uSERIMAGEPROFILE)
                .into(binding.ivImage).waitForLayout()
            binding.tvName.text =
                CommonUtils.capitalize(filteredEmployees?.get(position)?.eMPLOYEENAME)
            binding.tvEmpCode.text =
                filteredEmployees?.get(position)?.eMPLOYEECODE
            itemView.setOnClickListener {
                // Report the item's index in the full list, not the filtered one
                for (i in 0 until employees.size) {
                    val employeeId = employees.get(i).eMPLOYEEID
                    // Rows with a null employee id never match, and the first equal id wins. If
                    // nothing matches, the listener is not called.
                    if (employeeId != null && employeeId == filteredEmployees?.get(position)?.eMPLOYEEID) {
                        listener.onClick(
                            it, i, null
                        )
                        break
                    }
                }
            }
        }

        override fun clear() {}
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    fun notifyDataSet(postItems: List<TribeEmployeesItem>?) {
        postItems?.let {
            val size = filteredEmployees.size
            // Every shown row is removed and the new list is inserted from 0. For example, 5 rows
            // replaced by 3 gives remove(0, 5), insert(0, 3) and onChange(3). A null list changes
            // nothing.
            notifyItemRangeRemoved(0, size)
            filteredEmployees.clear()
            filteredEmployees.addAll(it)
            notifyItemRangeInserted(0, postItems.size)
            listener.onChange(itemCount)
        }
    }
}
