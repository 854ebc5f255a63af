/*
 * Lists the travel-desk categories a user has picked as RecyclerView rows, each showing a name and
 * a close control. The adapter works on the caller's mutable list, so a close tap removes the
 * entry from that same list through removeItem. A tap anywhere else on the row goes to the
 * OnItemClick listener with the bound position and no payload.
 */
package com.ixvator.hrms.adapters.traveldesk

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.traveldesk.CategoryOptionsItem
import com.ixvator.base.pojo.traveldesk.FieldItem
import com.ixvator.base.pojo.traveldesk.RaiseTraveldeskCategoriesItem
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.hrms.databinding.RowFormDataExpenseBinding

class TravelDeskCategoryAdapter(
    private val context: Context,
    private val data: MutableList<RaiseTraveldeskCategoriesItem>,
    private val listener: OnItemClick
) : RecyclerView.Adapter<TravelDeskCategoryAdapter.ViewHolder>() {
    var categoriesOptions: List<CategoryOptionsItem> = ArrayList()
    var categoryformFields: List<FieldItem>? = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowFormDataExpenseBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBin(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun removeItem(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
        // Rebinding every remaining row refreshes the position each one captured in its click
        // listener: after index 1 of 3 is removed, the former index 2 row is rebound as 1.
        notifyItemRangeChanged(0, data.size)
    }

    inner class ViewHolder(val binding: RowFormDataExpenseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBin(position: Int) {
            val item = data[position]
            binding.tvName.text = item.categoryName
            ViewUtils.setOnClickListener(itemView, {
                listener.onClick(
                    itemView,
                    position,
                    null
                )
            }, 1000)
            ViewUtils.setOnClickListener(binding.ivClose, {
                // indexOf finds the first entry equal to item, so this uses the current index
                // instead of the bound position. With duplicate equal entries, the first one is
                // removed, and -1 means it is already gone.
                val index = this@TravelDeskCategoryAdapter.data.indexOf(item)
                if (index >= 0) removeItem(index)
            }, 1000)
        }
    }
}
