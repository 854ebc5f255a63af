/*
 * Shows every entry of data as a radio button inside a single RecyclerView row. The adapter
 * reports exactly one item, so onBindViewHolder runs once per bind. Each bind makes
 * ViewHolder.onBind rebuild the whole RadioGroup from data; the position argument is not read.
 */
package com.ixvator.timesheet.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.databinding.RowRadioBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.profile.DynamicResponse

class DateTypeFilterAdapter(private val context: Context, private var data: List<DynamicResponse>, private val listner: OnItemClick) : RecyclerView.Adapter<DateTypeFilterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowRadioBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // One row whatever the size of data; an empty list gives one row with an empty group.
        return 1
    }

    inner class ViewHolder(val binding: RowRadioBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            binding.rgValue.orientation = RadioGroup.VERTICAL
            // Clears buttons left from an earlier bind, so a rebound holder does not show
            // duplicates.
            binding.rgValue.removeAllViews()
            // One LayoutParams instance is shared by every button, so all of them get the same
            // size rules and equal weight.
            val lp = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    1f
            )
            data.forEach { it ->
                val radioButton = RadioButton(context)
                // RadioGroup tracks the checked button by id, so each button needs its own
                // generated id for one-at-a-time selection to work.
                radioButton.id = View.generateViewId()
                radioButton.text = it.name
                radioButton.layoutParams = lp
                radioButton.setOnClickListener {

                }
                binding.rgValue.addView(radioButton)
            }
        }

    }
}
