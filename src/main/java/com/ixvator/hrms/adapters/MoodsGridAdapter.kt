/*
 * Binds a list of IntentGridPojo entries to row_moods rows in a RecyclerView, with each row
 * showing the entry's icon and name. Taps go back through the OnItemClick listener with the row
 * position, so the caller decides what a selection means.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.IntentGridPojo
import com.ixvator.hrms.R

class MoodsGridAdapter(
    private val context: Context,
    private val actions: List<IntentGridPojo>?,
    private val listner: OnItemClick,
    private val type: Int
) :
    RecyclerView.Adapter<MoodsGridAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_moods, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        // The !! on actions is only reached when getItemCount is above zero, and a null list
        // counts as empty, so it is never reached with a null list.
        viewHolder.ivIcon!!.setImageDrawable(actions!![pos].icon)
        viewHolder.tvName!!.text = actions[pos].name
        viewHolder.itemView.setOnClickListener {
            // The third argument is always null here, so the caller has only the position to tell
            // which entry was tapped.
            listner.onClick(it, pos, null)
        }
    }

    override fun getItemCount() = actions?.size ?: 0

    inner class ViewHolder : RecyclerView.ViewHolder {
        var tvName: TextView? = null
        internal var ivIcon: ImageView? = null

        constructor(itemView: View) : super(itemView) {
            findId(itemView)
        }

        private fun findId(view: View) {
            tvName = view.findViewById(R.id.tv_row)
            ivIcon = view.findViewById(R.id.iv_row)
        }
    }

    companion object {
        const val GRID = 0
        const val LINEAR = 1
    }
}
