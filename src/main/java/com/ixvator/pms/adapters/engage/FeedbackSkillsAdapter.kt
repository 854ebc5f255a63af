/*
 * Lists the skills chosen for feedback, each as a chip with a star rating the user can change.
 * Rating changes are written straight into the items held in data, so selectedItems reflects the
 * user's edits. Tapping a chip's close icon only reports the position and name to listner; rows
 * leave the list only through removeItem.
 */
package com.ixvator.pms.adapters.engage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.myTeam.EmployeeSelectedSkillRequestItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.pms.databinding.RowSkillsRatingBinding

class FeedbackSkillsAdapter(
    private var context: Context,
    private var data: MutableList<EmployeeSelectedSkillRequestItem>,
    private var listner: OnItemClick
) : RecyclerView.Adapter<FeedbackSkillsAdapter.Viewholder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding = RowSkillsRatingBinding.inflate(LayoutInflater.from(context), parent, false)

        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun addItem(skillName: EmployeeSelectedSkillRequestItem) {
        data.add(skillName)
        notifyItemInserted(data.size - 1)
        // Every row is rebound after an insert or a removal, which refreshes the position each
        // close-icon listener captured at bind time.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Returns a new list built from CommonUtils.copyOf(data), so adding or removing entries in the
     * result leaves data unchanged.
     */
    val selectedItems: List<EmployeeSelectedSkillRequestItem?> get() {
        val list = mutableListOf<EmployeeSelectedSkillRequestItem?>()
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

    inner class Viewholder(val binding: RowSkillsRatingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val item = data[position]
            binding.apply {
                chip1.text = item.name
                chip1.setOnCloseIconClickListener {
                    listner.onClick(it, position, item.name)
                }
                // Clearing the listener first stops a recycled holder's old listener from writing
                // this item's rating into the previously bound item.
                ratingBar.onRatingBarChangeListener = null
                // A null rating shows as zero stars.
                ratingBar.rating = item.rating?.toFloat() ?: 0f
                // The rating is truncated to a whole number, so 3.5 stars is stored as 3.
                ratingBar.onRatingBarChangeListener =
                    RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                        item.rating = rating.toInt()
                    }
            }
        }
    }
}
