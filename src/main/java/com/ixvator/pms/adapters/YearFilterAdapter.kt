/*
 * Shows DynamicResponse entries as a single-choice list, checking the row whose id equals
 * currentSelection and passing each tap to listner with the row's position and id.
 */
package com.ixvator.pms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.databinding.RowItemRadioBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.profile.DynamicResponse

class YearFilterAdapter(private val context: Context,
                        private val datas: List<DynamicResponse?>?,
                        private val listner: OnItemClick,
                        private val currentSelection: Int?) :
    RecyclerView.Adapter<YearFilterAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val binding = RowItemRadioBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return datas?.size ?: 0
    }




    inner class ViewHolder(val binding: RowItemRadioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val data = datas?.get(pos)
            // A missing entry or id becomes -1, which matches only when currentSelection is -1,
            // and a null currentSelection leaves every row unchecked.
            val id = data?.id?.toInt() ?: -1
            binding.cbRow.isChecked = id == currentSelection
            binding.cbRow.text = data?.name
            // The click reports the id, or null when it is missing, but currentSelection never
            // changes here, so the caller must re-bind the rows to move the check.
            binding.cbRow.setOnClickListener { v: View? ->
                listner.onClick(v, pos, data?.id?.toInt())
            }
        }

    }


}
