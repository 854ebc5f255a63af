/*
 * Shows PIP feedback entries as a timeline, one row per KmOrgPipFeedbackItem, with the creation
 * date and time, the HTML title, a message and any attached files. When an entry has no message,
 * the row shows an end-date change instead. That change is built from the startDate given through
 * addDate and the new end date in the first history record. Attached files go to a nested
 * TimelineServerFilesAdapter whose click callbacks do nothing.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.myTeam.KmOrgPipFeedbackItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.databinding.RowPipTimelineBinding

class PipTimelineAdapter(
    private val context: Context,
    private val data: List<KmOrgPipFeedbackItem>,
    private val listner: OnItemClick
) : RecyclerView.Adapter<PipTimelineAdapter.ViewHolder>() {
    /**
     * Set through addDate and read during binding. addDate does not notify the adapter, so it
     * should be called before rows bind for the value to appear.
     */
    private var startDate: String? = null

   inner class ViewHolder(val binding: RowPipTimelineBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val response = data[position]
            // CREATEDON is parsed as an ISO UTC timestamp with milliseconds and shown as day,
            // short month name and year.
            binding.tvDate.text = CommonUtils.convertDateString(response.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MMM-yyyy")
            if (!response.MESSAGE.isNullOrEmpty()) {
                binding.tvTimelineMessage.text = response.MESSAGE
                binding.tvTimelineMessage.visibility = View.VISIBLE
            } else {
                // An entry without a message must have at least one PIPHistory record, because
                // first() throws on an empty list. If that first record has an end-date change,
                // the row reads "startDate ➔ new end date"; otherwise the message view is hidden.
                if (response.PIPHistory.first().HISTORY?.getEndDate() != null) {
                    binding.tvTimelineMessage.text =
                        startDate + " ➔ " + response.PIPHistory.first().HISTORY?.getEndDate()?.newValue
                    binding.tvTimelineMessage.visibility = View.VISIBLE
                } else {
                    binding.tvTimelineMessage.visibility = View.GONE
                }
            }
            if (response.feedBackFile.isEmpty()) {
                binding.rvTimelineFiles.visibility = View.GONE
            } else {
                binding.rvTimelineFiles.visibility = View.VISIBLE
                // A fresh nested adapter is set on every bind, so a recycled row never keeps the
                // previous entry's files.
                binding.rvTimelineFiles.adapter =
                    TimelineServerFilesAdapter(binding.root.context, response.feedBackFile, object : LongClickListener {
                        override fun onClick(view: View?, pos: Int, model: Any?) {
                        }

                        // Returning false reports the long press as not consumed.
                        override fun onLongClick(view: View?, position: Int): Boolean {
                            return false
                        }

                    })
            }


            val builder = SpannableStringBuilder()
            // The time part of CREATEDON, in 12-hour form with an AM/PM marker, follows an "At: "
            // label.
            builder.append(
                "At: ${
                    CommonUtils.convertDateString(response.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa")
                }"
            )
            binding.tvTime.text = SpannedString(builder)
            // TITTLE is rendered as HTML, so tags in it become styling rather than visible text.
            binding.tvTimelineData.text = Html.fromHtml(response.TITTLE)
        }

    }

    fun addDate(startDate: String?) {
        this.startDate = startDate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowPipTimelineBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }
}
