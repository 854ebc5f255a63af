/*
 * Lists profile timeline entries, each row showing a title, the entry date, remarks rendered from
 * HTML, and an "Updated by" line with the creator and time.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.profile.TimelineItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.hrms.databinding.RowTimelineLayoutBinding

class TimelineAdapter(
    private val context: Context,
    private val datas: List<TimelineItem>?
) :
    RecyclerView.Adapter<TimelineAdapter.ViewHolder>() {

   inner class ViewHolder(val binding: RowTimelineLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val data = datas?.get(pos)
            data?.let {
                binding.tvTitle.text = data.TITLE
                // The date is set before the remarks because the remarks copy this displayed text
                // in place of their placeholder.
                binding.tvDate.text = CommonUtils.convertDateString(data.TIMELINEDATE,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","yyyy-MM-dd")
                // MAINTEXT is converted from HTML to text, and every literal {{TIMELINE_DATE}} in
                // it is replaced with the date shown above. The braces are escaped because they
                // are regex metacharacters, and a null MAINTEXT leaves the remarks empty.
                binding.tvRemarks.text = data.MAINTEXT?.let { CommonUtils.fromHtml(it) }
                    ?.replace("\\{\\{TIMELINE_DATE\\}\\}".toRegex(), binding.tvDate.text.toString())
                binding.tvUpdatedOn.text = SpannableStringBuilder().run {
                    append("Updated by ")
                    append(StringUtils.emptyValue(data.CREATEDBY,context))
                    append(" at")
                    append( " : ")
                    // Uses the same ISO parse as the date but shows only hours and minutes in
                    // 12-hour form with an AM/PM marker.
                    append(
                        CommonUtils.convertDateString(data.TIMELINEDATE,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","hh:mm aa"))
                    SpannedString(this)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowTimelineLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * A null list yields zero rows, so onBind never runs against it.
     */
    override fun getItemCount() = datas?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }
}
