/*
 * Edits a list of chosen skills, each shown as a name chip with a star rating bar. Moving a bar
 * writes the rating back into that item of data, so the list itself holds the user's edits.
 * Closing a chip reports its position and name to the listener, while addItem and removeItem
 * change data and refresh every row. getSelectedItems hands the current list back as a new list.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.myTeam.EmployeeSelectedSkillRequestItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.databinding.RowSkillsRatingBinding

class FeedbackSkillsAdapter(
    private var context: Context,
    private var data: MutableList<EmployeeSelectedSkillRequestItem>,
    private var listner: OnItemClick
) : RecyclerView.Adapter<FeedbackSkillsAdapter.Viewholder>() {

    // view holder class to declare item view
    inner class Viewholder(val binding: RowSkillsRatingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        //bind view
        fun onBind(position: Int) {
            val currentData = data[position]
            binding.chip1.text = currentData.name ?: ""
            binding.chip1.setOnCloseIconClickListener {
                // The position captured here stays correct only because addItem and removeItem
                // rebind every row after changing data.
                listner.onClick(it, position, currentData.name)
            }
            // The old listener is cleared first, so setting the rating on a recycled row cannot
            // fire the previous item's listener and overwrite that item's rating.
            binding.ratingBar.onRatingBarChangeListener = null
            binding.ratingBar.rating = currentData.rating?.toFloat() ?: 0.0f
            // The float rating is truncated, so 3.5 stars is stored as 3. A null rating is shown
            // as 0.
            binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                currentData.rating = rating.toInt()
            }

        }
    }

    //to inflate the item layout and returns the view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val inflater = LayoutInflater.from(context)
        val binding = RowSkillsRatingBinding.inflate(inflater, parent, false)
        return Viewholder(binding)
    }

    //return size of data list
    override fun getItemCount(): Int {
        return data.size
    }

    fun addItem(skillName: EmployeeSelectedSkillRequestItem) {
        data.add(skillName)
        notifyItemInserted(data.size - 1)
        // The whole range is marked changed so that every row's captured close-icon position is
        // refreshed, not just the new row.
        notifyItemRangeChanged(0, itemCount)
    }

    fun getSelectedItems(): List<EmployeeSelectedSkillRequestItem> {
        val newList = mutableListOf<EmployeeSelectedSkillRequestItem>()
        // newList is a separate list, so adding or removing in it leaves data unchanged. Whether
        // the items themselves are shared depends on CommonUtils.copyOf.
        val copyData = CommonUtils.copyOf(data).toMutableList()
        copyData.forEach {
            newList.add(it)
        }
        return newList
    }

    fun removeItem(position: Int) {
        // An out-of-range position makes removeAt throw IndexOutOfBoundsException before any
        // notification is sent.
        data.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one shift down by one, so all rows are rebound to update their
        // captured positions.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.onBind(position)
    }

}
