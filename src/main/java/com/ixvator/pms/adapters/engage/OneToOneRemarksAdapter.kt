/*
 * Lists the remarks on a meeting. Each row shows the author, the remark text, the visibility label
 * in bold followed by the creation date and time, and an avatar loaded from the bucket URL. A
 * drawable built from the author's name is given to the loader as a fallback. Attachments appear
 * in a nested OneToOneRemarksFilesAdapter that receives the same LongClickListener. The adapter
 * reads the list passed by the caller, and clear empties that same list in place.
 */
package com.ixvator.pms.adapters.engage

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.utils.CommonUtils
import com.ixvator.pms.databinding.RowOneToOneRemarksItemsBinding
import com.ixvator.pms.pojo.engage.MeetingRemarkItem

class OneToOneRemarksAdapter(
    val context: Context,
    private val data: MutableList<MeetingRemarkItem> = ArrayList(),
    val listner: LongClickListener
) : RecyclerView.Adapter<OneToOneRemarksAdapter.ViewHolder?>() {
    private var dialog: Dialog? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowOneToOneRemarksItemsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val binding: RowOneToOneRemarksItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            // Every view is set on each bind because holders are recycled between remarks.
            val item = data[position]

            binding.tvTitle.text = item.CREATEDBY
            binding.tvMessage.text = item.TEXT

            binding.tvTime.text =
                buildSpannedString {
                    bold {
                        append(item.DISPLAYVISIBLETO)
                    }

                    append(" ")
                    append(item.CREATEDDATE)
                    append("\n")
                    append(item.CREATEDTIME)
                }

            // The same text-based drawable is passed as both of load's drawable arguments.
            val drawable = CommonUtils.getDrawableFromText(context, item.CREATEDBY)
            CommonUtils.load(
                binding.ivUser,
                Constants.bucketURL + "/employee/documents/" + item.CREATEDBYIMAGEPROFILE,
                drawable,
                drawable
            )

            if (item.REMARKATTACHMENTS != null && item.REMARKATTACHMENTS!!.isNotEmpty()) {
                // A null result from isGreaterThan counts as false; the right arrow shows only
                // with more than 3 attachments, so 4 shows it and 3 hides it.
                if (CommonUtils.isGreaterThan(
                        item.REMARKATTACHMENTS!!.size,
                        3
                    ) ?: false
                ) {
                    binding.ivRight.visibility = View.VISIBLE
                } else {
                    binding.ivRight.visibility = View.GONE
                }

                binding.rvFiles.visibility = View.VISIBLE
                // A new nested adapter is created on every bind, built from this remark's
                // attachment list.
                binding.rvFiles.adapter = OneToOneRemarksFilesAdapter(
                    context,
                    item.REMARKATTACHMENTS,
                    listner
                )
            } else {
                // Without attachments, the arrows and the list are hidden and the adapter is
                // detached, so a recycled row shows no files from a previous remark.
                binding.ivLeft.visibility = View.GONE
                binding.ivRight.visibility = View.GONE
                binding.rvFiles.visibility = View.GONE
                binding.rvFiles.adapter = null
            }
        }
    }

    fun clear() {
        // The size is read before clearing, so a list of 5 notifies removal of positions 0..4.
        notifyItemRangeRemoved(0, data.size)
        data.clear()
    }
}
