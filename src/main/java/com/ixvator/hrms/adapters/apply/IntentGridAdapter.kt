/*
 * Shows a list of actions, each with an icon and a name, in one of two row layouts chosen by the
 * type given to the constructor. A click on any row goes to the OnItemClick listener with the
 * row's view, its position and null. A null action list shows no rows.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.IntentGridPojo
import com.ixvator.base.utils.RobotoSemiboldTextView
import com.ixvator.hrms.R

class IntentGridAdapter(
    private val context : Context,
    private val actions : List<IntentGridPojo>?,
    private val listner : OnItemClick,
    private val type : Int
) : RecyclerView.Adapter<IntentGridAdapter.ViewHolder>() {

    /**
     * Values for type; only GRID is checked, so any other value gets the linear row layout.
     */
    companion object {
        const val GRID = 0
        const val LINEAR = 1
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view : View = if(type == GRID) {
            LayoutInflater.from(viewGroup.context).inflate(R.layout.row_intent_grid_layout, viewGroup, false)
        } else {
            LayoutInflater.from(viewGroup.context).inflate(R.layout.row_intent_linear_layout, viewGroup, false)
        }
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null actions list counts as empty, so onBindViewHolder is never reached and its
        // non-null assertions are not hit.
        return if(actions!=null) {
            actions.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.ivIcon!!.setImageDrawable(actions!![pos].icon)
        viewHolder.tvName!!.setText(actions[pos].name)
        viewHolder.itemView.setOnClickListener {
            // pos is fixed when the row is bound; the third argument is always null.
            listner.onClick(it, pos, null)
        }
    }

    inner class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

        var tvName : RobotoSemiboldTextView?=null
        internal var ivIcon : ImageView?= null

        /**
         * Child views are looked up once per holder, not on every bind.
         */
        init {
            findId(itemView)
        }

        private fun findId(itemView: View) {
            tvName = itemView.findViewById(R.id.tv_row)
            ivIcon = itemView.findViewById(R.id.iv_row)
        }
    }
}
