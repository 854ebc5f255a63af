/*
 * Shows feedback ratings read-only, each FEEDBACKRATINGSItem as a name chip above a star bar. No
 * listeners are attached, so nothing the user does here changes the items. addItem and removeItem
 * rebind every row after each change.
 */
package com.ixvator.pms.adapters.engage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.utils.CommonUtils
import com.ixvator.pms.databinding.RowRatingsBinding
import com.ixvator.pms.pojo.engage.FEEDBACKRATINGSItem

class FeedbackSkillsViewAdapter(
    private var context: Context,
    private var data: MutableList<FEEDBACKRATINGSItem>,
) : RecyclerView.Adapter<FeedbackSkillsViewAdapter.Viewholder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding = RowRatingsBinding.inflate(LayoutInflater.from(context), parent, false)

        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun addItem(skillName: FEEDBACKRATINGSItem) {
        data.add(skillName)
        notifyItemInserted(data.size - 1)
        // The full rebind keeps every row in step after the list grows.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Returns a new list built from CommonUtils.copyOf(data); adding or removing entries in it
     * leaves data unchanged.
     */
    fun getSelectedItems(): List<FEEDBACKRATINGSItem?> {
        val list = mutableListOf<FEEDBACKRATINGSItem?>()
        CommonUtils.copyOf(data).toMutableList().forEach {
            list.add(it)
        }
        return list
    }

    fun removeItem(position: Int) {
        // position must be a valid index, or removeAt throws.
        data.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.onBind(position)

    }

    inner class Viewholder(val binding: RowRatingsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val item = data[position]
            binding.apply {
                chip1.text = item.NAME
                // A null RATING shows as zero stars.
                ratingBar.rating = item.RATING?.toFloat() ?: 0f

            }
        }
    }
}
