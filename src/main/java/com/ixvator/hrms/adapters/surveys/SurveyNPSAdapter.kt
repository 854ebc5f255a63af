/*
 * Draws a fixed 0–10 score scale, one row per score, each with an emoji and a colored box. Scores
 * 0–6 use red with a sad icon, 7–8 use orange with a neutral icon, and 9–10 use green with a happy
 * icon. The row equal to checkedPosition gets a filled background and bgColor text. In result mode
 * the rows are read-only and the chosen score shows a blue tick. Otherwise a tap selects or clears
 * a score, rebinds the affected rows and reports the new score to the listener.
 */
package com.ixvator.hrms.adapters.surveys

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowSurveyNpsBinding

class SurveyNPSAdapter(private val context: Context,
                       private val listner: OnItemClick,
                       private var checkedPosition: Int?,
                       private val isResult: Boolean,) : RecyclerView.Adapter<SurveyNPSAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowSurveyNpsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // Eleven rows, so each position is also the score it shows, 0 through 10.
        return 11
    }

    inner class ViewHolder(val binding: RowSurveyNpsBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun onBind(position: Int) {
            binding.tvCount.text=position.toString()

            // Show blue tick only if in result mode and position matches checkedPosition
            if (isResult && checkedPosition == position) {
                binding.ivBlueTick.visibility = View.VISIBLE
            } else {
                binding.ivBlueTick.visibility = View.GONE
            }

            // The color band depends only on position; within each band the selected row swaps the
            // outlined drawable for a filled one and sets its text to bgColor.
            when (position) {
                0,1,2,3,4,5,6 -> {
                    binding.ivEmoji.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sad_member))
                    binding.tvCount.background= ContextCompat.getDrawable(context, R.drawable.outline_rectangle_rejected_background_5dp)
                    binding.tvCount.setTextColor(ContextCompat.getColor(context, R.color.clockin_red))
                    if (checkedPosition==null || checkedPosition!=position) {
                        binding.tvCount.background = ContextCompat.getDrawable(context, R.drawable.outline_rectangle_rejected_background_5dp)
                        binding.tvCount.setTextColor(ContextCompat.getColor(context, R.color.clockin_red))
                    } else{
                        binding.tvCount.background = ContextCompat.getDrawable(context, R.drawable.filled_clockin_red_background)
                        binding.tvCount.setTextColor(ContextCompat.getColor(context, R.color.bgColor))
                    }
                }
                7,8 -> {
                    binding.ivEmoji.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_neutral))
                    binding.tvCount.background= ContextCompat.getDrawable(context, R.drawable.outline_rectangle_orange200_5dp)
                    binding.tvCount.setTextColor(ContextCompat.getColor(context, R.color.orange_300))
                    if (checkedPosition==null || checkedPosition!=position) {
                        binding.tvCount.background = ContextCompat.getDrawable(context, R.drawable.outline_rectangle_orange200_5dp)
                        binding.tvCount.setTextColor(ContextCompat.getColor(context, R.color.orange_300))
                    } else{
                        binding.tvCount.background = ContextCompat.getDrawable(context, R.drawable.filled_orange400_background)
                        binding.tvCount.setTextColor(ContextCompat.getColor(context, R.color.bgColor))
                    }
                }
                9,10 -> {
                    binding.ivEmoji.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_happy))
                    binding.tvCount.background= ContextCompat.getDrawable(context, R.drawable.outline_green100_rounded_5dp)
                    binding.tvCount.setTextColor(ContextCompat.getColor(context, R.color.clockin_green))
                    if (checkedPosition==null || checkedPosition!=position) {
                        binding.tvCount.background = ContextCompat.getDrawable(context, R.drawable.outline_green100_rounded_5dp)
                        binding.tvCount.setTextColor(ContextCompat.getColor(context, R.color.clockin_green))
                    } else {
                        binding.tvCount.background = ContextCompat.getDrawable(context, R.drawable.filled_clockin_green_background)
                        binding.tvCount.setTextColor(ContextCompat.getColor(context, R.color.bgColor))
                    }
                }
            }

            // In result mode no click listener is attached, so the shown score cannot be changed.
            if (!isResult) {
                // Set onClickListener only if not in result mode
                binding.tvCount.setOnClickListener { v ->
                    if (checkedPosition != null && position == checkedPosition) {
                        // Tapping the selected score clears it: -1 is stored so the rebind draws
                        // this row outlined, and the listener receives -1. For example, with 3
                        // selected, tapping 3 turns row 3 back to outlined red and sends
                        // onClick(v, -1).
                        checkedPosition = -1
                        notifyItemChanged(position)
                        listner.onClick(v, -1)
                    }
                    else {
                        // For example, with 8 selected, tapping 3 saves 8 here. Row 8 is then
                        // rebound as outlined orange, row 3 is rebound as filled red, and
                        // onClick(v, 3) is sent.
                        val previousCheckedPosition = checkedPosition
                        // Stored before either rebind, so onBind for both rows already sees the
                        // new selection.
                        checkedPosition = position
                        // A null previous value skips this rebind. Otherwise the old row is
                        // rebound, which redraws its filled style as outlined, only when the
                        // CommonUtils comparison with 0 returns true.
                        if (previousCheckedPosition != null && CommonUtils.isGreaterThanOrEqual(
                                previousCheckedPosition,
                                0
                            ) == true
                        ) {
                            notifyItemChanged(previousCheckedPosition)
                        }
                        notifyItemChanged(position) // Refresh UI at current position
                        listner.onClick(v, position)

                    }
                }


            }

        }
    }
}
