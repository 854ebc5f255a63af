/*
 * Shows a fixed list of strings as rows, puts each title in tvTitle and reports a tap by calling
 * onClick with that row's adapter index.
 */
package com.ixvator.pms.adapters.review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.pms.databinding.RowReviewFeedbackItemBinding

class ReviewFeedbackAdapter(
    private val items: List<String>,
    private val onClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ReviewFeedbackAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: RowReviewFeedbackItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String, position: Int) {
            binding.tvTitle.text = title
            // The listener captures the position passed at bind time, so a tap reports the index
            // from this row's most recent bind.
            binding.root.setOnClickListener {
                onClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowReviewFeedbackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
