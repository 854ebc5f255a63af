/*
 * Lists OKR check-in history rows, each with a check-in line and an approver line. The
 * constructor's type sets the wording for every row. The exact string isApproved gives an Approved
 * by line followed by the approval time. Any other value gives a Rejected by line with no time. In
 * both cases the approver part is bold and in the text color, while the rest keeps the view's
 * default style.
 */
package com.ixvator.pms.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.pms.R
import com.ixvator.pms.databinding.RowApprovedCheckinsBinding
import com.ixvator.pms.pojo.OkrHistoryItem

class ApprovedCheckinAdapter(
    private val context: Context,
    private val data: List<OkrHistoryItem>,
    private val type: String
) : RecyclerView.Adapter<ApprovedCheckinAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowApprovedCheckinsBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val binding: RowApprovedCheckinsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = data[position]

            // A missing start target, time or employee name each shows -/- in its place, so a null
            // datetime gives Checked-in 40 at -/- by followed by the name.
            binding.tvCheckinDetail.text = SpannedString(
                SpannableStringBuilder().apply {
                    append("Checked-in ${item.startTarget ?: "-/-"} at ${item.datetime ?: "-/-"} by ${item.EMPLOYEENAME ?: "-/-"}")
                }
            )

            binding.tvApprover.text = if (type == "isApproved") {
                SpannedString(
                    SpannableStringBuilder().apply {
                        val spanBold = StyleSpan(Typeface.BOLD)
                        val spanBlack = ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor
                            )
                        )

                        // The builder is empty, so start is 0. end is read after the append, so
                        // the span covers Approved by:, the name and the trailing space. For a
                        // four-character name the span runs from 0 to 18.
                        val start = length
                        var end: Int

                        append("Approved by: ${item.APPROVERNAME} ")
                        end = length

                        // INCLUSIVE_EXCLUSIVE means text inserted at start takes the style but
                        // text appended at end does not. That keeps the time appended next plain.
                        setSpan(spanBlack, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(spanBold, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        append("at ${item.approvedOn}")

                    })
            } else {
                SpannedString(
                    SpannableStringBuilder().apply {
                        val spanBold = StyleSpan(Typeface.BOLD)
                        val spanBlack = ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor
                            )
                        )

                        // Same span bounds as the approved branch. Nothing is appended after the
                        // styled part, so the whole line is bold and colored.
                        val start = length
                        var end: Int

                        append("Rejected by: ${item.APPROVERNAME} ")
                        end = length

                        setSpan(spanBlack, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(spanBold, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    })
            }
        }
    }
}
