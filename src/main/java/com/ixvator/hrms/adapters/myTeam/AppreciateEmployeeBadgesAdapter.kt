/*
 * Shows appreciation badges, each with an icon, label and description, and highlights at most one
 * selected badge with a checked background and a blue tick. checkedPosition is the shared
 * selection state. null or any value other than a row's position leaves that row unhighlighted,
 * and the constructor supplies its initial value. A tap updates the selection, redraws the old and
 * new rows, and reports the tapped position, or -1 when deselecting, to the OnItemClick listener.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.myTeam.AppreciateBadgesPojo
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowBadgesBinding

class AppreciateEmployeeBadgesAdapter(
    val context: Context,
    private var data: List<AppreciateBadgesPojo>,
    private var checkedPosition: Int?,
    private var listner: OnItemClick
) :
    RecyclerView.Adapter<AppreciateEmployeeBadgesAdapter.Viewholder>() {

    // view holder class to declare item view
    inner class Viewholder(val binding: RowBadgesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        //bind view
        fun onBind(position: Int) {
            val currentData = data[position]
            binding.tvBadgeIcon.background = currentData.drawable
            binding.tvBadgeLabel.text = currentData.badgeName
            binding.tvBadgeDescription.text = currentData.badgeAbout
            // The highlight applies only when checkedPosition equals this row, so null and -1
            // highlight nothing.
            if (checkedPosition == null || checkedPosition != position) {
                binding.clBadge.background =
                    ContextCompat.getDrawable(context, R.drawable.outline_ixvator_grey_400_rounded_5dp)
            } else {
                binding.clBadge.background =
                    ContextCompat.getDrawable(context, R.drawable.checked_background)
            }

            // position is captured at bind time. Example: if 2 is selected and badge 5 is tapped,
            // oldPosition is 2 and checkedPosition becomes 5. Rows 2 and 5 are redrawn and the
            // listener gets 5.
            binding.clBadge.setOnClickListener {
                val oldPosition = checkedPosition
                checkedPosition = position

                // oldPosition is redrawn only when it is non-null and
                // CommonUtils.isGreaterThanOrEqual returns exactly true, which keeps the -1 "no
                // selection" value from reaching notifyItemChanged.
                if (oldPosition != null && CommonUtils.isGreaterThanOrEqual(oldPosition, 0) == true)
                    notifyItemChanged(oldPosition)
                notifyItemChanged(position)

                // Tapping the selected badge again clears the selection
                if (oldPosition != null && position == oldPosition) {
                    // Tapping 5 again gives oldPosition 5, so checkedPosition becomes -1 before
                    // the rows are rebound. Row 5 then loses its highlight and the listener
                    // receives -1.
                    checkedPosition = -1
                    listner.onClick(it, checkedPosition!!)
                } else listner.onClick(it, position)
            }

            // The tick follows the same rule as the background, so both always agree.
            if (checkedPosition == null || checkedPosition != position)
                binding.ivBlueTick.visibility = View.GONE
            else
                binding.ivBlueTick.visibility = View.VISIBLE
        }
    }

    //to inflate the item layout and returns the view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val inflater = LayoutInflater.from(context)
        val binding = RowBadgesBinding.inflate(inflater, parent, false)
        return Viewholder(binding)
    }

    //return size of data list
    override fun getItemCount(): Int {
        return data.size
    }

    // pass data of the current position to the onBind method of view holder
    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.onBind(position)
    }

}
