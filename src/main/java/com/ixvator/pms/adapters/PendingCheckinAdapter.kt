/*
 * RecyclerView adapter for pending check-ins. Each row shows a description sentence, a remarks
 * line with a styled label, attachment links and approve/reject buttons. The buttons appear only
 * when canApprove is 1. Attachment paths are turned into full URLs and handed to a nested
 * ServerFilesAdapter. Approve and reject both call the same OnItemClick with the clicked view and
 * position, so the listener must tell them apart by the view.
 */
package com.ixvator.pms.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.pms.R
import com.ixvator.pms.databinding.RowPendingCheckinBinding
import com.ixvator.pms.pojo.OkrHistoryItem

class PendingCheckinAdapter(
    private val context: Context,
    private val data: List<OkrHistoryItem>,
    private val listner: OnItemClick
) : RecyclerView.Adapter<PendingCheckinAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RowPendingCheckinBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            // The position is also captured by the button lambdas below, so a callback reports the
            // position from the last bind.
            val item = data[position]
            //description
            binding.tvDescription.text = SpannedString(
                SpannableStringBuilder().apply {
                    // Each missing field falls back to "-/-" on its own. For example, a null
                    // datetime with a startTarget of 5 gives "Checked-in 5 at -/- by …".
                    append(
                        "Checked-in ${item.startTarget ?: "-/-"} at ${item.datetime ?: "-/-"} by ${
                            item.EMPLOYEENAME ?: "-/-"
                        }"
                    )
                }
            )

            //remarks
            binding.tvRemarks.text = SpannedString(
                SpannableStringBuilder().apply {
                    // The builder is still empty, so both span starts are 0.
                    val boldStart = length
                    val textColor = ContextCompat.getColor(context, R.color.textColor)
                    val colorStart = length
                    //Label in text color
                    append("Remarks: ")
                    // Spans are set after "Remarks: " is appended, so they cover 0 to 9, just the
                    // label. SPAN_INCLUSIVE_EXCLUSIVE keeps the remarks appended later unstyled.
                    setSpan(
                        ForegroundColorSpan(textColor),
                        colorStart,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    //Text bold
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        boldStart,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // A null REMARKS renders as "-/-".
                    append(item.REMARKS ?: "-/-")
                }
            )

            // visibility of approve/reject button
            binding.llApproveButton.visibility =
                if (item.canApprove != null && item.canApprove == 1) View.VISIBLE else View.GONE


            // Each attachment path is appended to the builder from UrlBuilder.getUrl() and stored
            // as a string. An empty attachmentUrls yields an empty proof list.
            val serverFiles = ArrayList<String>().apply {
                for (attachUrl in item.attachmentUrls) {
                    val url = UrlBuilder.getUrl().append(attachUrl).toString()
                    add(url)
                }
            }

            //proof
            binding.rvProof.adapter = ServerFilesAdapter(binding.root.context, serverFiles)

            //approve
            binding.btnApprove.setOnClickListener {
                // Approve and reject send identical arguments apart from it, the clicked button.
                listner.onClick(it, position)
            }

            //reject
            binding.btnReject.setOnClickListener {
                listner.onClick(it, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with the adapter's context and not attached; RecyclerView adds the row.
        val binding = RowPendingCheckinBinding.inflate(LayoutInflater.from(context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // One row per history item.
        return data.size
    }
}
