/*
 * Shows trigger types as checkable radio rows, each labeled with its TRIGGERNAME, and passes every
 * tap to the OnItemClick listener with the row position and that name. The checked row comes from
 * currentSelection, which is fixed when the adapter is built, so a tap does not move the check
 * here; the listener has to handle the change.
 */
package com.ixvator.hrms.adapters.surveys

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.databinding.RowItemRadioBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RequestTypeTriggerResponse

class SurveyTypeAdapter(
    private val context: Context,
    private val datas: List<RequestTypeTriggerResponse>?,
    private val listner: OnItemClick,
    private val currentSelection: Int?
) : RecyclerView.Adapter<SurveyTypeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {

        val binding = RowItemRadioBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)

    }


    override fun getItemCount(): Int = datas?.size ?: 0

    inner class ViewHolder(val binding: RowItemRadioBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {

            val data = datas?.get(pos)
            // This is set on every bind so a recycled row never keeps an old check; with
            // currentSelection 2 only position 2 is checked, and null leaves all rows unchecked.
            binding.cbRow.isChecked = currentSelection != null && pos == currentSelection
            binding.cbRow.text = data?.TRIGGERNAME
            binding.cbRow.setOnClickListener {
                listner.onClick(it, pos, data?.TRIGGERNAME)
            }
        }
    }
}
