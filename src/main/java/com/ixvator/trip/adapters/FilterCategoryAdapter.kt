/*
 * Shows filter categories as plain text rows, with one selected row drawn in the primary colour
 * and taps reported to the caller. The adapter keeps the selected position; a tap moves it, calls
 * the callback, then rebinds the old and new rows so only those two recolour.
 */
package com.ixvator.trip.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.trip.R
import com.ixvator.trip.pojo.FilterPojoItem

class FilterCategoryAdapter(
    val items: MutableList<FilterPojoItem> = mutableListOf(),
    private val onCategorySelected: (FilterPojoItem) -> Unit
) : RecyclerView.Adapter<FilterCategoryAdapter.CategoryViewHolder>() {

    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private var selectedPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position) { item ->
            onCategorySelected(item)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(android.R.id.text1)

        fun bind(position: Int, onClick: (FilterPojoItem) -> Unit) {
            val item = items[position]
            textView.text = item.name

            textView.setTextColor(
                if (selectedPos == position) ContextCompat.getColor(textView.context, R.color.colorPrimary)
                else ContextCompat.getColor(textView.context, R.color.textColor)
            )

            textView.setOnClickListener {
                val oldPos = selectedPos
                selectedPos = position
                onClick(item)
                // Rebinding the previous row resets it to the default text colour; tapping the
                // selected row notifies that same row twice.
                notifyItemChanged(oldPos)
                notifyItemChanged(position)
            }
        }
    }
}
