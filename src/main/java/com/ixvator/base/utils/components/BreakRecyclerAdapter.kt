/*
 * Binds each break item to a row showing its name, its start and end time, and its duration in
 * minutes. Taps are reported to the listener with the item and its bound position.
 */
package com.ixvator.base.utils.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.R
import com.ixvator.base.pojo.dashboard.BreaksItem

class BreakRecyclerAdapter(
    private val items: List<BreaksItem>,
    private val listener: OnBreakSelectedListener
) : RecyclerView.Adapter<BreakRecyclerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName = view.findViewById<TextView>(R.id.tvName)
        val tvTime = view.findViewById<TextView>(R.id.tvTime)
        val tvDuration = view.findViewById<TextView>(R.id.tvDuration)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_break, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvName.text = item.name
        holder.tvTime.text = "${item.startTime} - ${item.endTime}"
        holder.tvDuration.text = "Duration: ${item.duration} min"
        // The time row is hidden only when startTime is null or empty; a null endTime is still
        // shown, as text such as "09:00 - null".
        holder.tvTime.visibility =
            if (item.startTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The click handler captures the position from this bind and looks the item up in the list
        // again.
        holder.itemView.setOnClickListener {
            if (position != RecyclerView.NO_POSITION) {
                listener.onBreakSelected(items[position], position)
            }
        }
    }

    override fun getItemCount() = items.size
}
