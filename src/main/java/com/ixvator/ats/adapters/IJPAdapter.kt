/*
 * Shows internal job postings in a RecyclerView, one row per item, with the job title and a nested
 * vertical list of label/value pairs. The adapter owns the mutable list. addData appends items and
 * announces the inserted range, and clear announces the removal of every item and then empties the
 * list. Taps on a row and on its share button both send the tapped view and the bound position to
 * the listener, which can then fetch the item through get.
 */
package com.ixvator.ats.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.ats.databinding.RowInternalJobPostingBinding
import com.ixvator.ats.pojo.FieldValueItem
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.ats.IJPResultItem

class IJPAdapter(private val context: Context, private val data: MutableList<IJPResultItem> = mutableListOf(), private val listener: OnItemClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowInternalJobPostingBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding);
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ViewHolder
        itemViewHolder.onBind(position)
    }

    override fun getItemCount(): Int = data.toList().size

    fun clear() {
        // The size is read before clearing, so the removal range covers every item the list held.
        val size = data.size
        notifyItemRangeRemoved(0, size)
        data.clear()
    }

    fun get(position: Int): IJPResultItem = data[position]

    fun addData(list: MutableList<IJPResultItem> = mutableListOf()) {
        // The old size is where the new range starts: with 3 items, adding 2 announces positions 3
        // and 4.
        val size = data.size
        data.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    inner class ViewHolder(val binding: RowInternalJobPostingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            // Takes a snapshot of the list and indexes it by the bound position, so the position
            // must be below the current size.
            val item = data.toList()[position]
            binding.apply {
                tvlabel.text = item.JOBTITLE
                val list = mutableListOf(
                    FieldValueItem(fIELDVALUE = item.TOTALEXPERIENCE,fIELDNAME = "Total Experience"),
                    FieldValueItem(fIELDVALUE = item.OPENTILLDATE,fIELDNAME = "Open Till Date"),
                    FieldValueItem(fIELDVALUE = item.NOOFPOSITION?.toString(),fIELDNAME = "No. Of Positions"),
                    FieldValueItem(fIELDVALUE = item.FUNCTIONALNAME,fIELDNAME = "Department"),
                    FieldValueItem(fIELDVALUE = item.DESIGNATIONNAME,fIELDNAME = "Designation")
                )
                // A new nested adapter is built on every bind, so a recycled row never keeps the
                // previous item's values.
                rvData.adapter = CommonLabelValueVerticalAdapter(context, list)
                // The position captured at bind time is passed on, so the listener resolves the
                // item through it.
                root.setOnClickListener { listener.onClick(it, position) }
                btnShare.setOnClickListener { listener.onClick(it, position) }
            }
        }

    }
}
