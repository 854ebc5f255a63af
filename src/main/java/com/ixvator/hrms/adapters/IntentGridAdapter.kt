/*
 * Shows icon-and-label actions either as grid cells or as linear rows, depending on the type given
 * to the constructor. Taps are passed to an OnItemClick listener together with the bound position.
 * Each view holder looks up its icon and label views once when it is created, and binding only
 * fills them in.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.hrms.R
import com.ixvator.hrms.interfaces.OnItemClick
import com.ixvator.hrms.pojo.IntentGridPojo

class IntentGridAdapter(
    private val context: Context,
    private val actions: List<IntentGridPojo>?,
    private val listner: OnItemClick,
    private val type: Int
) : RecyclerView.Adapter<IntentGridAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view : View?
        if(type == GRID)
            view = LayoutInflater.from(viewGroup.context).inflate(R.layout.row_intent_grid_layout, viewGroup, false)
        else
            view = LayoutInflater.from(viewGroup.context).inflate(R.layout.row_intent_linear_layout, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        // Both layouts must contain tv_row and iv_row, or these !! calls throw. actions is
        // non-null here whenever getItemCount reports rows.
        viewHolder.ivIcon!!.setImageDrawable(actions!![pos].icon)
        viewHolder.tvName!!.text = actions[pos].name

        viewHolder.itemView.setOnClickListener{
            listner.onClick(it, pos)
        }
    }

    override fun getItemCount() = actions?.size ?: 0

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView? = null
        internal var ivIcon: ImageView? = null

        init {
            findId(itemView)
        }

        private fun findId(itemView: View) {
            tvName = itemView.findViewById(R.id.tv_row)
            ivIcon = itemView.findViewById(R.id.iv_row)
        }
    }

    companion object {
        const val GRID = 0
        const val LINEAR = 1
    }
}
