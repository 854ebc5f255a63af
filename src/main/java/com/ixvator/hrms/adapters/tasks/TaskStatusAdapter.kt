/*
 * Lists request-type triggers as checkable rows and reports taps to the caller. The adapter keeps
 * no selection state of its own. It checks each row whose ID equals currentSelection and hands
 * every tap, with its position and trigger name, to the OnItemClick listener.
 */
package com.ixvator.hrms.adapters.tasks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.databinding.RowItemRadioBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RequestTypeTriggerResponse

class TaskStatusAdapter(private val context : Context,
    private val datas: List<RequestTypeTriggerResponse>?, private val listner: OnItemClick,
    private val currentSelection : Int?
) : RecyclerView.Adapter<TaskStatusAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowItemRadioBinding.inflate(LayoutInflater.from(context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return datas?.size?:0
    }

    inner class ViewHolder(val binding: RowItemRadioBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {
            val item = datas?.get(pos)
            // The check is re-evaluated on every bind, so recycled rows never keep a stale state.
            // A null currentSelection checks only rows whose ID is null.
            binding.cbRow.isChecked = item?.ID == currentSelection
            binding.cbRow.text = item?.TRIGGERNAME
            // This handler changes no adapter state. The listener gets the clicked view, its
            // position and the trigger name, which may be null.
            binding.cbRow.setOnClickListener { listner.onClick(it, pos, item?.TRIGGERNAME) }

        }
    }
}
