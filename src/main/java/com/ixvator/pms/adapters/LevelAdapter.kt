/*
 * Shows a path of levels as a row list, with the first row styled differently from the rest.
 * addNode appends a node at the end, removeTillPos drops every row from a position to the end, and
 * clear empties the list. Each of these tells the RecyclerView which range changed. Taps report
 * the row position through the listener.
 */
package com.ixvator.pms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.pms.R
import com.ixvator.pms.databinding.RowLevelItemBinding
import com.ixvator.pms.pojo.ObjectiveDataRowsItem

class LevelAdapter(
    private val context: Context,
    private var data: MutableList<ObjectiveDataRowsItem>,
    private val listner: OnItemClick
) :
    RecyclerView.Adapter<LevelAdapter.ViewHolder>() {

    /**
     * The same list object as data, viewed with nullable elements through an unchecked cast. Edits
     * made through items change the adapter's rows without sending any notify call.
     */
    @Suppress("UNCHECKED_CAST")
    val items: MutableList<ObjectiveDataRowsItem?>
        get() = data as MutableList<ObjectiveDataRowsItem?>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowLevelItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun addNode(node: ObjectiveDataRowsItem) {
        data.add(node)
        notifyItemInserted(itemCount - 1)
    }

    fun removeTillPos(position: Int) {
        // The loop range is computed once, so shrinking data inside the loop does not cut it
        // short. With 5 rows and position 2, oldCount is 3 and the last three items are removed,
        // leaving positions 0 and 1.
        val oldCount = itemCount - position
        for (i in position..itemCount - 1) {
            data.removeLast()
        }
        notifyItemRangeRemoved(position, oldCount)
    }

    fun clear() {

        // The removal range is sent before the list is emptied, while itemCount still holds the
        // old size.
        notifyItemRangeRemoved(0, itemCount)
        data.clear()

    }

    inner class ViewHolder(val binding: RowLevelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var popup: PopupMenu? = null

        fun onBind(position: Int) {
            val item = data[position]

            // The background is set on every bind because a recycled view may have shown a
            // different position before.
            binding.root.background =
                if (position == 0)
                    ContextCompat.getDrawable(context, R.drawable.item_level_first)
                else
                    ContextCompat.getDrawable(context, R.drawable.item_level_background)

            binding.root.setOnClickListener {
                listner.onClick(it, position)
            }
            binding.data = item

            // Applies the binding immediately, so the row shows this item now rather than on the
            // next frame.
            binding.executePendingBindings()

        }
    }
}
