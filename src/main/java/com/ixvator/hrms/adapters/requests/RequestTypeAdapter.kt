/*
 * Shows request trigger types as radio-style rows, checking the row whose ID equals
 * currentSelection. The inner ViewHolder binds each row, and a tap hands the view, position and ID
 * to the OnItemClick listener. A null list shows no rows.
 */
package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.databinding.RowItemRadioBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RequestTypeTriggerResponse

class RequestTypeAdapter(
    private val context: Context,
    private val datas: List<RequestTypeTriggerResponse>?,
    private val listner: OnItemClick,
    private val currentSelection: Int?
) :
    RecyclerView.Adapter<RequestTypeAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowItemRadioBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int = datas?.size ?: 0

    inner class ViewHolder(val binding: RowItemRadioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val data: RequestTypeTriggerResponse? = datas?.get(pos)
            // A null currentSelection also checks any row whose ID is null, since both sides are
            // then null. The selection is fixed at construction, so rebinding never moves the
            // check.
            binding.cbRow.isChecked = data?.ID == currentSelection
            binding.cbRow.text = data?.TRIGGERNAME
            // pos is captured when the row is bound, not read again at tap time.
            binding.cbRow.setOnClickListener { view -> listner.onClick(view, pos, data?.ID) }
        }
    }

}
