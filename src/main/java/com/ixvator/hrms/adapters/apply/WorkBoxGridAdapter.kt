/*
 * Shows a list of WorkBoxGridPojo entries as grid rows, each with an icon, a name and a count.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands the position to the
 * holder's onBind. onBind reads that entry from the actions list, so item positions and
 * getItemCount come from the same list.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.dashboard.WorkBoxGridPojo
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.hrms.databinding.RowWorkboxLayoutBinding

class WorkBoxGridAdapter(
    private val context: Context,
    private val actions: MutableList<WorkBoxGridPojo> = ArrayList(),
    private val listner: OnItemClick
) : RecyclerView.Adapter<WorkBoxGridAdapter.ViewHolder>() {


    inner class ViewHolder(val binding: RowWorkboxLayoutBinding) : BaseViewHolder(binding.root) {

        override fun onBind(pos: Int){
            super.onBind(pos)
            val data = actions[pos]
            binding.ivRow.setImageDrawable(data.icon)
            binding.tvName.setText(data.name)
            // Constants.formatter turns the count into text first. setText gets a string here, not
            // a resource id, even though count is numeric.
            binding.tvCount.setText(Constants.formatter.format(data.count))
        }

        override fun clear() {

        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowWorkboxLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false);

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        return actions.size
    }
}
