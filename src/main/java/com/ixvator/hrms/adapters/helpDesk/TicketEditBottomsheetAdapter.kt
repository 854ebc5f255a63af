/*
 * Shows a list of edit actions for a ticket as plain text rows in a bottom sheet and reports taps
 * through the OnItemClick listener. Each tap passes the row position and a code that equals that
 * position for most rows.
 */
package com.ixvator.hrms.adapters.helpDesk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick

class TicketEditBottomsheetAdapter(
    private val context: Context,
    private val data: MutableList<String>,
    private val recyclerViewInterface: OnItemClick
) : RecyclerView.Adapter<TicketEditBottomsheetAdapter.ViewHolder>() {


    /**
     * The platform simple_list_item_1 layout has a TextView as its root, which the cast in onBind
     * depends on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        return ViewHolder(
            inflater.inflate(
                android.R.layout.simple_list_item_1,
                parent,
                false
            ), recyclerViewInterface
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val view: View, val listener: OnItemClick) :
        RecyclerView.ViewHolder(view) {
        fun onBind(position: Int) {
            (view as TextView).text =
                data[position]
            // The second argument is always the real row position; only the third changes for
            // entries whose text contains "Re-open".
            view.setOnClickListener {
                // Re-open entries are reported with the fixed value 2
                listener.onClick(it, position, if (!data[position].contains("Re-open")) position else 2)
            }
        }
    }


}
