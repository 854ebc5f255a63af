/*
 * Shows cycles as a radio-style list. It checks the row whose cID equals currentSelection and
 * reports each tap to the listener with the row's position and cID. A null list gives zero rows.
 */
package com.ixvator.pms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixvator.base.databinding.RowItemRadioBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.pms.pojo.CycleListBaseResponseItem
import androidx.recyclerview.widget.RecyclerView

class CycleFilterAdapter(
    private val context: Context,
    private val datas: List<CycleListBaseResponseItem>?,
    private val listner: OnItemClick,
    private val currentSelection: Int?
) : RecyclerView.Adapter<CycleFilterAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CycleFilterAdapter.ViewHolder {
        return ViewHolder(RowItemRadioBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: CycleFilterAdapter.ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    inner class ViewHolder(val binding: RowItemRadioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = datas?.get(position)
            // If both the item's cID and currentSelection are null, the comparison is true and the
            // row shows as checked.
            binding.cbRow.isChecked = item?.cID == currentSelection
            binding.cbRow.text = item?.cYCLENAME

            // The adapter keeps no selection of its own. A different checked row appears only when
            // a new currentSelection is supplied through a fresh adapter.
            binding.cbRow.setOnClickListener {
                listner.onClick(it, position, item?.cID)
            }
        }
    }
}
