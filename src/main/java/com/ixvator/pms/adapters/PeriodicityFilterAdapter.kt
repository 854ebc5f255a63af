/*
 * Radio-style list of periods for a filter. A row is checked when its cDID equals
 * currentSelection, and a click passes the row's position and cDID to the listener. A null datas
 * list yields zero rows.
 */
package com.ixvator.pms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.databinding.RowItemRadioBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.pms.pojo.QuaterDataItem

class PeriodicityFilterAdapter(
    private val context: Context,
    private val datas: List<QuaterDataItem>?,
    private val listner: OnItemClick,
    private val currentSelection: Int?
) : RecyclerView.Adapter<PeriodicityFilterAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RowItemRadioBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {

            // This is only reached when getItemCount is above zero, so datas is non-null here.
            val data =
                datas?.let { it[position] }

            // The checked state is set only at bind time. A null cDID equals a null
            // currentSelection, so such a row shows as checked.
            binding.cbRow.isChecked = data?.cDID == currentSelection
            binding.cbRow.text = data?.oBJECTIVEMODULE
            binding.cbRow.setOnClickListener {
                // The listener receives cDID, which may be null, and decides what the selection
                // does.
                listner.onClick(it, position, data?.cDID)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {

        return ViewHolder(
            RowItemRadioBinding.inflate(
                LayoutInflater.from(context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return datas?.size ?: 0
    }

}
