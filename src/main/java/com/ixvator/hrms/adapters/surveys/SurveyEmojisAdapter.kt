/*
 * Fixed five-row adapter for a mood scale from awful to great, with checkedPosition as the one
 * piece of state shared by all rows. In input mode a tap moves the highlight, redraws the old and
 * the new row, and reports the new index to listner, or -1 when the already picked emoji is tapped
 * again. In result mode rows do not react to taps and the picked row shows a blue tick.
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
import com.ixvator.hrms.databinding.RowSurveyEmojisBinding

class SurveyEmojisAdapter(
    private val context: Context,
    private val listner: OnItemClick, private var checkedPosition: Int?,
    private val isResult: Boolean
) : RecyclerView.Adapter<SurveyEmojisAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowSurveyEmojisBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // Must stay at 5 to match the five branches in onBind.
        return 5
    }

    inner class ViewHolder(val binding: RowSurveyEmojisBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            // Rows 0 and 1 differ only in label, since both use ic_awful.
            when (position) {
                0 -> {
                    binding.apply {
                        tvEmojiName.text = context.getString(R.string.awful)
                        ivEmoji.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_awful))
                    }
                }
                1 -> {
                    binding.apply {
                        tvEmojiName.text = context.getString(R.string.bad)
                        ivEmoji.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_awful))
                    }
                }
                2 -> {
                    binding.apply {
                        tvEmojiName.text = context.getString(R.string.neutral)
                        ivEmoji.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_neutral))
                    }
                }
                3 -> {
                    binding.apply {
                        tvEmojiName.text = context.getString(R.string.good)
                        ivEmoji.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_happy))
                    }
                }
                4 -> {
                    binding.apply {
                        tvEmojiName.text = context.getString(R.string.great)
                        ivEmoji.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_wonderful))
                    }
                }
            }

            // Every bind sets the background, so a reused row never keeps a highlight from a
            // different position.
            if (checkedPosition == null || checkedPosition != position) {
                binding.clEmoji.background =
                    ContextCompat.getDrawable(context, R.drawable.outline_ixvator_grey_400_rounded_5dp)
            } else {
                binding.clEmoji.background =
                    ContextCompat.getDrawable(context, R.drawable.checked_background)
            }

            // isResult is fixed for the adapter, so a row either always gets this listener or
            // never does.
            if (!isResult) {
                binding.clEmoji.setOnClickListener {
                    // The earlier pick is saved before it is overwritten so that its row can be
                    // redrawn without the highlight.
                    val oldPosition = checkedPosition
                    checkedPosition = position
                    // The earlier row is redrawn only when oldPosition is non-null and
                    // CommonUtils.isGreaterThanOrEqual(oldPosition, 0) returns true.
                    if (oldPosition != null && CommonUtils.isGreaterThanOrEqual(oldPosition, 0) == true) {
                        notifyItemChanged(oldPosition)
                    }
                    notifyItemChanged(position)
                    // Example: with 2 picked, tapping 3 redraws rows 2 and 3 and reports 3.
                    // Tapping 3 again falls to the else branch, which reports -1.
                    if (oldPosition == null || position != oldPosition) {
                        listner.onClick(it, position)
                    } else {
                        // Tapping the selected emoji again clears the selection
                        checkedPosition = -1
                        // The redraw requested above runs after this handler returns, so it reads
                        // -1 and drops the highlight from this row.
                        listner.onClick(it, checkedPosition!!)
                    }
                }
            }

            // Both branches set the visibility, so a reused row does not keep a tick from a
            // different position.
            if (isResult && checkedPosition != null && checkedPosition == position) {
                binding.ivBlueTick.visibility = View.VISIBLE
            } else {
                binding.ivBlueTick.visibility = View.GONE

            }

        }
    }
}
