package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.pojo.request.CtcExpandableData
import com.ixvator.hrms.databinding.RowCtcExpansionLayoutBinding

/**
 * The CTC breakup of a candidate, one collapsible row per section (earning, allowance,
 * deductions, ...). Tapping a section's header shows or hides its heads and amounts.
 */
class ExpandableCTCBreakupAdapter(
    private val context: Context,
    private val data: List<CtcExpandableData>
) : RecyclerView.Adapter<ExpandableCTCBreakupAdapter.ViewHolder>() {

    private val expanded = HashSet<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowCtcExpansionLayoutBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind(position)

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(val binding: RowCtcExpansionLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val section = data[pos]
            val isOpen = expanded.contains(pos)
            binding.tvRow.text = section.sectionName
            binding.rvPolicies.layoutManager = LinearLayoutManager(context)
            binding.rvPolicies.adapter = MakerAndCheckerAdapter(context, section.breakUpItems)
            binding.rvPolicies.visibility = if (isOpen) View.VISIBLE else View.GONE
            binding.ivExpand.rotation = if (isOpen) 180f else 0f
            binding.rlParent.setOnClickListener {
                if (!expanded.remove(pos)) expanded.add(pos)
                notifyItemChanged(pos)
            }
        }
    }
}
