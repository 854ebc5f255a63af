/*
 * Shows each trigger response as one line of text in a RecyclerView and reports taps to an
 * OnItemClick listener. Rows use the platform's single-text layout, and binding reads the item at
 * the row's position and sends that position and the item's ID back through the listener.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RequestTypeTriggerResponse

class CommonActionTypeAdapter(
    private val context: Context,
    private val datas: List<RequestTypeTriggerResponse?>?,
    private val listner: OnItemClick,
    private val currentSelection: Int?
) : RecyclerView.Adapter<CommonActionTypeAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, viewGroup, false)
        )

    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        // A null list gives no rows, so onBind never indexes into it.
        return if (datas != null) datas.size else 0
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(pos: Int) {
            val response = datas?.get(pos)
            (view as TextView).run {
                text = response?.getTRIGGERNAME()
                setOnClickListener {
                    listner.onClick(it, pos, response?.getID())
                }
            }
        }

    }

}
