/*
 * Binds tribe group members into a RecyclerView, with an optional loading row at the end and a
 * search filter on name or code. Rows are drawn from filteredEmployees, which starts as the same
 * list object as employees, so addItems, addLoading and clear also change the source list until a
 * filter result replaces it. The loading row is a blank item appended to the end, so removeLoading
 * has to run before addItems adds real rows, or the placeholder ends up among them. Each member
 * row shows an avatar, name, designation, an admin badge and an action icon chosen by admin mode
 * and by whether the row is the signed-in user.
 */
package com.ixvator.hrms.adapters.tribe

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTribeGroupMembersDetailsBinding
import java.util.Locale

class TribeGroupMembersAdapter(
    private val context: Context,
    private val employees: MutableList<TribeEmployeesItem>,
    private val listner: OnItemClick,
    private val isAdmin: Boolean = false
) : RecyclerView.Adapter<BaseViewHolder>(),
    Filterable {

    /**
     * Holds the same list instance as employees at first; publishResults later swaps in the
     * filter's list, and from then on the paging methods change that list instead.
     */
    private var filteredEmployees: MutableList<TribeEmployeesItem>? = employees
    private val ixvatorColors: IntArray = context.resources.getIntArray(R.array.chart_color)

    internal var createdBy: Int? = null
    private var isLoaderVisible = false

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = if (viewType == VIEW_TYPE_NORMAL) ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_tribe_group_members_details, parent, false)
    ) else ProgressHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_loading, parent, false)
    )

    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) =
        viewHolder.onBind(pos)

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // While the loader is visible, only the last position uses the loading layout: with 10
            // members plus the placeholder, position 10 is loading and 0–9 are normal rows.
            if (position == filteredEmployees!!.size - 1) {
                VIEW_TYPE_LOADING
            } else {
                VIEW_TYPE_NORMAL
            }
        } else {
            VIEW_TYPE_NORMAL
        }
    }


    override fun getItemCount(): Int = filteredEmployees?.size ?: 0

    fun setCreatedBy(userId: Int?) {
        this.createdBy = userId
    }

    fun isAdmin() = isAdmin

    fun addItems(postItems: List<TribeEmployeesItem>) {
        filteredEmployees!!.addAll(postItems)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // An empty item with no data; it fills the last slot, which getItemViewType reports as
        // VIEW_TYPE_LOADING while isLoaderVisible is true.
        filteredEmployees!!.add(
            TribeEmployeesItem()
        )
        notifyItemInserted(filteredEmployees!!.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // On an empty list the position is -1, getItem returns null, and nothing is removed or
        // notified.
        val position = filteredEmployees!!.size - 1
        val item: TribeEmployeesItem? = getItem(position)
        if (item != null) {
            filteredEmployees!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        filteredEmployees!!.clear()
        notifyDataSetChanged()
    }

    /**
     * Only negative positions give null; any other position indexes the filtered list directly.
     */
    fun getItem(position: Int): TribeEmployeesItem? {
        return if (position >= 0) {
            filteredEmployees!![position]
        } else {
            null
        }
    }

    inner class ViewHolder(val binding: RowTribeGroupMembersDetailsBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)

            // A drawable built from the member's name serves as both placeholder and error image,
            // so a member with no profile image still gets a text avatar.
            val errorDrawable: Drawable? =
                CommonUtils.getDrawableFromText(
                    context,
                    filteredEmployees?.get(position)?.EMPLOYEENAME
                )

            GlideApp.with(binding.ivImage).asBitmap()
                .placeholder(errorDrawable).error(errorDrawable).load(
                    filteredEmployees?.get(position)?.USERIMAGEPROFILE
                ).into(binding.ivImage)
            binding.tvName.text =
                CommonUtils.capitalize(filteredEmployees!![position].EMPLOYEENAME)
            binding.tvDesignation.text = filteredEmployees!![position].DESIGNATIONNAME

            // Calls the listener once for each source entry whose EMPLOYEEID matches this row,
            // passing the filtered position; a row with no match in employees triggers nothing.
            binding.ivEdit.setOnClickListener {
                for (i in 0 until employees.size)
                    if (filteredEmployees!![position].EMPLOYEEID == employees[i].EMPLOYEEID) {
                        listner.onClick(
                            it,
                            position,
                            null
                        )
                    }
            }

            // The signed-in user's own row, matched against the stored "user_emp_id", gets the
            // exit icon in both modes. Admins see a delete icon on every other row, while
            // non-admins have the icon hidden there.
            if (isAdmin()) {
                if (filteredEmployees?.get(position)?.EMPLOYEEID != null && filteredEmployees?.get(
                        position
                    )?.EMPLOYEEID == MySharedPrefrences.getIntegerKey
                        (context, "user_emp_id")
                ) {
                    binding.ivEdit.setImageResource(R.drawable.ic_exit_to_app_24)
                } else {
                    binding.ivEdit.setImageResource(R.drawable.delete)
                }
                binding.ivEdit.visibility = View.VISIBLE
            } else {
                if (filteredEmployees?.get(position)?.EMPLOYEEID != null && filteredEmployees?.get(
                        position
                    )?.EMPLOYEEID == MySharedPrefrences.getIntegerKey
                        (context, "user_emp_id")
                ) {
                    binding.ivEdit.setImageResource(R.drawable.ic_exit_to_app_24)
                    binding.ivEdit.visibility = View.VISIBLE
                } else {
                    binding.ivEdit.visibility = View.GONE
                }
            }

            // The admin badge depends only on the member's own isAdmin flag, not on whether the
            // viewer is an admin.
            binding.tvAdmin.visibility =
                if (filteredEmployees?.get(position) != null && filteredEmployees?.get(position)!!
                        .isAdmin
                ) View.VISIBLE else View.GONE
        }

        override fun clear() {

        }
    }


    inner class ProgressHolder(itemView: View?) : BaseViewHolder(itemView) {
        override fun clear() {
            // Do nothing
        }
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val charString = charSequence.toString()
                // An empty query restores the full source list. Otherwise each item is kept if its
                // name or code contains the query, ignoring case under Locale.ROOT, so "ra"
                // matches the name "Rahul" or the code "RA12".
                val result: MutableList<TribeEmployeesItem> = if (charString.isEmpty()) {
                    employees
                } else {
                    val filteredList: MutableList<TribeEmployeesItem> =
                        ArrayList()
                    for (item in employees) {
                        if (item.EMPLOYEENAME?.lowercase(
                                Locale.ROOT
                            )?.contains(charString.lowercase(Locale.ROOT)) == true ||
                            item.EMPLOYEECODE?.lowercase(
                                Locale.ROOT
                            )?.contains(charString.lowercase(Locale.ROOT)) == true
                        ) {
                            filteredList.add(item)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Replaces the displayed list as a whole and redraws every row, so any loading
                // placeholder that was in the old list is no longer shown.
                filteredEmployees = filterResults.values as ArrayList<TribeEmployeesItem>
                notifyDataSetChanged()
            }
        }
    }

}
