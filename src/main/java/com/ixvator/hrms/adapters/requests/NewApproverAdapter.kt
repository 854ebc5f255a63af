/*
 * Renders a vertical timeline of approvers, one row per approval step, with a name and code, a
 * status circle, a profile image, remarks for rejected steps and the date it was updated. A null
 * list shows no rows, and null entries are allowed. Every view is set again on each bind, either
 * shown or hidden, so a recycled row keeps nothing from the position it showed before. All values
 * come from the entry at the bound position, and the adapter's context supplies colours, strings
 * and drawables.
 */
package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.Constants
import com.ixvator.base.pojo.request.NewApprovalMatrix
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowNewApproverLayoutBinding

class NewApproverAdapter(
    private val context: Context, private val datas: List<NewApprovalMatrix?>?
) : RecyclerView.Adapter<NewApproverAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val binding = RowNewApproverLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBind only runs when datas is non-null; the entry at
        // that position can still be null.
        return datas?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class ViewHolder(val binding: RowNewApproverLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val data = datas?.get(pos)

            binding.tvApproverName.text = SpannableStringBuilder().apply {
                // This span applies R.color.textColor to the name only.
                val greenSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor))

                // The start is captured before the append so the span covers exactly the name.
                // INCLUSIVE_EXCLUSIVE means text appended after the name, such as the code below,
                // stays in the default colour.
                val start = length
                append(data?.approvalPendingOn?.employeename)
                setSpan(greenSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                // Through the string template, a null code or a null entry renders as " (null)".
                append(" (${data?.approvalPendingOn?.employeecode})")
            }.let {
                // The builder is copied into an immutable SpannedString before it is given to the
                // TextView.
                SpannedString(it)
            }

            // Hide the connector above the first and below the last approver; a single approver gets neither
            binding.topDottedView.visibility = View.VISIBLE
            // Both connectors are reset to VISIBLE first because a recycled holder may still have
            // one hidden. With three approvers, position 0 hides the top connector, position 2
            // hides the bottom one and position 1 keeps both.
            binding.bottomDottedView.visibility = View.VISIBLE
            // The == true check treats a null result as not greater, which sends the row to the
            // branch that hides both connectors.
            if (CommonUtils.isGreaterThan(datas?.size, 1) == true) {
                if (pos == 0) {
                    // INVISIBLE, unlike GONE, keeps the connector's space, so the circles stay
                    // aligned across rows.
                    binding.topDottedView.visibility = View.INVISIBLE
                } else if (pos == datas?.size?.minus(1)) {
                    binding.bottomDottedView.visibility = View.INVISIBLE
                }
            } else {
                binding.topDottedView.visibility = View.INVISIBLE
                binding.bottomDottedView.visibility = View.INVISIBLE
            }

            // Status 0 maps to pending, 1 to approved and 2 to rejected. Any other value, or a
            // null entry, falls back to the pending drawable.
            binding.greyCircle.background = when (data?.approvalstatus) {
                0 -> {
                    ContextCompat.getDrawable(context, R.drawable.pending_drawable)
                }

                1 -> {
                    ContextCompat.getDrawable(context, R.drawable.approved_drawable)
                }

                2 -> {
                    ContextCompat.getDrawable(context, R.drawable.rejected_drawable)
                }

                else -> {
                    ContextCompat.getDrawable(context, R.drawable.pending_drawable)
                }
            }

            // A drawable built from the name and id serves as both placeholder and error image, so
            // it shows while loading and whenever the load fails.
            val d = CommonUtils.getDrawableFromText(
                context,
                data?.approvalPendingOn?.employeename,
                data?.approvalPendingOn?.employeeid,
            )

            // DiskCacheStrategy.NONE keeps the bitmap out of Glide's disk cache. A null image name
            // is concatenated as "null", and if that load fails the error drawable is shown.
            GlideApp.with(context).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(d)
                .error(d)
                .load(Constants.bucketURL + "/employee/documents/" + data?.approvalPendingOn?.userimageprofile)
                .into(binding.ivProfileImage).waitForLayout()

            // Remarks appear only on rejected (status 2) entries. Empty remarks show the
            // not-available text.
            when (data?.approvalstatus) {
                2 -> {
                    binding.tvRemarks.visibility = View.VISIBLE
                        // Status 2 can only match when data is non-null, which is why remarks is
                        // read without a safe call.
                        binding.tvRemarks.text = SpannableStringBuilder().apply {
                            append(context.getString(R.string.remarks))
                            append(": ")
                            val greenSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor))

                            val start = length
                            // takeUnless turns a null or empty remark into null, so the elvis
                            // operator supplies the not-available string.
                            append(data.remarks.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.n_a))
                            setSpan(greenSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }.let {
                            SpannedString(it)
                        }
                }

                else -> {
                    // GONE removes the remarks space entirely and clears any visibility left from
                    // a recycled rejected row.
                    binding.tvRemarks.visibility = View.GONE
                }
            }

            // A null entry or a missing or empty date hides the row's updated-on line.
            if (!data?.approveddate.isNullOrEmpty()) {
                binding.tvUpdatedOn.visibility = View.VISIBLE
                binding.tvUpdatedOn.text = SpannableStringBuilder().apply {
                    append(context.getString(R.string.updated_on))
                    append(": ")
                    val greenSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor))

                    val start = length
                    append(data?.approveddate ?: "")
                    setSpan(greenSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }.let {
                    SpannedString(it)
                }
            } else {
                binding.tvUpdatedOn.visibility = View.GONE
            }
        }
    }
}
