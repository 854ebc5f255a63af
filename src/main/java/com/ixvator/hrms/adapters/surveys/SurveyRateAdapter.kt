/*
 * Draws a row of numbered rating boxes from 1 to count. The first box is labelled low and the last
 * high, and the chosen box gets a highlighted background. The choice lives in checkedPosition: a
 * tap updates it, asks for the old and new rows to be redrawn, and reports the choice to the
 * listener. When isResult is true taps are not wired, and the chosen box shows a blue tick
 * instead.
 */
package com.ixvator.hrms.adapters.surveys

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowRateItemBinding

/**
 * checkedPosition starts as the caller's value; null or -1 means no box is chosen.
 */
class SurveyRateAdapter(private val context: Context, private val count: Int, private val listner: OnItemClick, private var checkedPosition: Int?, private val isResult: Boolean) : RecyclerView.Adapter<SurveyRateAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: RowRateItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            // Labels are 1-based, so position 0 shows "1" and position count-1 shows the count.
            binding.tvCount.text = position.plus(1).toString()
            when (position) {
                0 -> {
                    binding.tvType.visibility = View.VISIBLE
                    binding.tvType.text = context.getString(R.string.low)
                }
                // With count 1, position 0 matches the first branch, so that single box is
                // labelled low only.
                count - 1 -> {
                    binding.tvType.visibility = View.VISIBLE
                    binding.tvType.text = context.getString(R.string.high)
                }
                else -> {
                    binding.tvType.visibility = View.INVISIBLE
                }
            }
            checkedPosition?.run {
                if (this == position) binding.llCount.background = ContextCompat.getDrawable(context, R.drawable.checked_background)
                else binding.llCount.background = ContextCompat.getDrawable(context, R.drawable.outline_ixvator_grey_400_rounded_5dp)
            } ?: run { binding.llCount.background = ContextCompat.getDrawable(context, R.drawable.outline_ixvator_grey_400_rounded_5dp) }

            if (!isResult) {
                binding.llCount.setOnClickListener {
                    // The old choice is saved before it is overwritten so its row can be redrawn
                    // without the highlight.
                    val previousSelected = checkedPosition
                    checkedPosition = position

                    previousSelected?.run {
                        // A cleared choice of -1 is skipped, so no row is redrawn for it.
                        if (CommonUtils.isGreaterThanOrEqual(previousSelected, 0) == true) notifyItemChanged(previousSelected)
                    }
                    // The redraw runs on a later rebind, which reads checkedPosition as this
                    // listener leaves it, including a reset to -1.
                    notifyItemChanged(position)

                    // Tapping the already selected item clears the selection (-1)
                    previousSelected?.run {
                        // For example, if box 3 is chosen and box 3 is tapped again,
                        // checkedPosition becomes -1 and the listener gets -1. Tapping box 5
                        // instead sends 5.
                        if (position == this) {
                            checkedPosition = -1
                            listner.onClick(it, checkedPosition!!)
                        } else listner.onClick(it, position)
                    } ?: listner.onClick(it, position)
                }
            }

            // The tick only appears in result mode and only on the chosen box; in every other case
            // it is hidden.
            checkedPosition?.run {
                if (isResult)
                    binding.ivBlueTick.visibility = if (this == position) View.VISIBLE else View.GONE
                else binding.ivBlueTick.visibility = View.GONE
            } ?: run { binding.ivBlueTick.visibility = View.GONE }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowRateItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind(position)

    override fun getItemCount() = count
}
