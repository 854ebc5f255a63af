/*
 * Shows a fixed grid of scores from 1 to 10. Tapping a score marks it selected, tints it by band
 * and reports it to the listener. selectedValue is the only shared state: each bind compares its
 * cell's value to it. Scores up to 6 get the red and rejected colors, 7 to 8 the pending colors,
 * and above 8 the green and approved colors. Every other cell keeps the default text color and the
 * untinted grey background.
 */
package com.ixvator.hrms.adapters.more

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowNpsGridLayoutBinding

class NpsAdapter(private val context: Context, private val listner: OnItemClick) : RecyclerView.Adapter<NpsAdapter.ViewHolder>() {
    /**
     * Position p always holds the value p + 1.
     */
    private var filteredData: MutableList<Int> = (1..10).toMutableList()
    /**
     * Null until the first tap, so at first no cell takes a band color.
     */
    private var selectedValue: Int? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowNpsGridLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        return filteredData.size
    }

    inner class ViewHolder(val binding: RowNpsGridLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val data = filteredData[pos]
            binding.tvRow.text = "$data"

            val back = AppCompatResources.getDrawable(context, R.drawable.filled_grey_rounded_50)
            // For example, with 5 selected only the cell showing 5 matches. It gets red text and a
            // tinted background, while cells 1 to 4 fall through to the default branch.
            if (CommonUtils.isLessThanOrEqual(selectedValue, 6) == true && data == selectedValue) {
                binding.tvRow.setTextColor(ContextCompat.getColor(context, R.color.clockin_red))
                back?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(context, R.color.rejected_approval_background), BlendModeCompat.SRC_IN)
            } else if (selectedValue in 7..8 && data == selectedValue) {
                binding.tvRow.setTextColor(ContextCompat.getColor(context, R.color.pending_approval))
                back?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(context, R.color.pending_approval_background), BlendModeCompat.SRC_IN)
            } else if (CommonUtils.isGreaterThan(selectedValue, 8) == true && data == selectedValue) {
                binding.tvRow.setTextColor(ContextCompat.getColor(context, R.color.clockin_green))
                back?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(context, R.color.approved_approval_background), BlendModeCompat.SRC_IN)
            } else {
                // The unselected path sets no color filter, leaving the grey background as loaded.
                binding.tvRow.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            }
            binding.tvRow.background = back

            binding.tvRow.setOnClickListener { view ->
                selectedValue = data
                // Rebinds all ten cells so the previously selected cell loses its highlight. The
                // listener gets the position and the tapped score.
                notifyItemRangeChanged(0, 10)
                listner.onClick(view, pos, data)
            }
        }
    }
}
