/*
 * Lists request-type triggers as checkable rows, each labeled with its trigger name. A row is
 * checked when its iD equals currentSelection, which is fixed when the adapter is built. The
 * adapter never changes currentSelection; a tap only reports the choice through the OnItemClick
 * listener.
 */
package com.ixvator.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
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
) : RecyclerView.Adapter<RequestTypeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowItemRadioBinding =
                RowItemRadioBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    inner class ViewHolder(val binding: RowItemRadioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val requestTypeTriggerResponse: RequestTypeTriggerResponse? = datas?.get(pos)
            // Kotlin's == treats two nulls as equal, so a row with a null iD is checked when
            // currentSelection is also null.
            binding.cbRow.isChecked = requestTypeTriggerResponse?.iD == currentSelection
            binding.cbRow.text = requestTypeTriggerResponse?.tRIGGERNAME
            // Passes the position captured at bind time and the row's iD, which may be null.
            binding.cbRow.setOnClickListener { view: View ->
                listner.onClick(
                    view,
                    pos,
                    requestTypeTriggerResponse?.iD
                )
            }
        }
    }
}
