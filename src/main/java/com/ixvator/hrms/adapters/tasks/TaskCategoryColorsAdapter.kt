/*
 * Shows a fixed row of ten colour swatches taken from the task_category_color integer array and
 * lets the user select one. The index of the selected swatch is kept in checkedPosition, which
 * every holder reads and writes. Each bind tints the swatch, draws an outline around it if it is
 * the selected one, and attaches a click handler. The click handler moves the selection, requests
 * a rebind of the old and new rows, and reports the position and a hex colour string to the
 * listener.
 */
package com.ixvator.hrms.adapters.tasks

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTaskColorBinding

class TaskCategoryColorsAdapter(private val context: Context, private val listener: OnItemClick) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * -1 means no swatch is selected.
     */
    private var checkedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = RowTaskColorBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(var binding: RowTaskColorBinding) :
        BaseViewHolder(binding.root) {
        val color: IntArray

        init {
            // Each holder loads its own copy of the colour array.
            color = context.resources.getIntArray(R.array.task_category_color)
        }

        override fun onBind(position: Int) {
            super.onBind(position)

            // Indexes the array by adapter position, so the resource needs at least as many
            // entries as getItemCount returns.
            binding.tvColor.backgroundTintList = ColorStateList.valueOf(color[position])
            // Masking drops the alpha byte, so 0xFF3366CC becomes "#3366CC".
            val colorCode = java.lang.String.format("#%06X", 0xFFFFFF and color[position])
            CommonUtils.Log("COLORCODE", colorCode)

            if (checkedPosition == position)
                binding.tvBiggerColor.background = ContextCompat.getDrawable(
                    context, R.drawable.outline_blue_rounded_5dp
                )
            else
                binding.tvBiggerColor.background = null

            // The listener captures this bind's position and colorCode.
            binding.tvColor.setOnClickListener { view ->
                val previousSelected: Int = checkedPosition
                checkedPosition = position
                // The previous row is refreshed only if it was a real position. A value of -1 has
                // no row to update.
                if (CommonUtils.isGreaterThanOrEqual(previousSelected, 0) == true) {
                    notifyItemChanged(previousSelected)
                }
                notifyItemChanged(position)
                // Tapping the already selected color clears the selection
                if (position == previousSelected) {
                    // The rebinds requested above run on a later layout pass, so they see -1 and
                    // remove the outline.
                    checkedPosition = -1
                }
                // Called on every tap, including the tap that clears the selection.
                listener.onClick(view, position, colorCode)
            }
        }

        override fun clear() {

        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // Fixed at ten swatches, independent of the array's actual length.
        return 10
    }


}
