/*
 * Binds a list of BadgesItem entries to RecyclerView rows inflated from RowBadgesCountBinding, and
 * forwards each row tap to the supplied OnItemClick with that row's position.
 */
package com.ixvator.pms.adapters.engage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.pms.databinding.RowBadgesCountBinding
import com.ixvator.pms.pojo.engage.BadgesItem

class BadgesItemCountAdapter(
    val context: Context,
    private var data: List<BadgesItem?> = ArrayList(),
    private var listner: OnItemClick
) : RecyclerView.Adapter<BadgesItemCountAdapter.Viewholder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding = RowBadgesCountBinding.inflate(LayoutInflater.from(context), parent, false)
        return Viewholder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.onBind(position)
    }

    inner class Viewholder(val binding: RowBadgesCountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            // let runs even when the entry is null, so a null item is bound as a null response
            // instead of being skipped.
            data[position].let {
                // The position is captured at bind time, and that value is what a tap reports to
                // the listener.
                binding.root.setOnClickListener { view ->
                    listner.onClick(view, position)
                }
                binding.response = it
                binding.executePendingBindings()
            }
        }
    }
}
