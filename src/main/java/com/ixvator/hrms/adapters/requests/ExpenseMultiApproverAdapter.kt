/*
 * Shows one row per expense approver: name with a grey code suffix, a status marker, remarks,
 * approval date, approved amount and a profile image. onCreateViewHolder inflates the row binding,
 * and onBindViewHolder passes the position to ViewHolder.onBind. onBind reads the item at that
 * position from the adapter's list and fills every view. The isItemApprover flag set at
 * construction chooses which amount field is displayed. A null list gives zero rows.
 */
package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.Constants
import com.ixvator.base.pojo.expense.ApproverItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.MultiApproverExpenseLayoutBinding

/**
 * When isItemApprover is true the approved-amount line shows amount; when false, the default, it
 * shows totalApproved.
 */
class ExpenseMultiApproverAdapter(
    private val context: Context,
    private val datas: List<ApproverItem>?,
    private val isItemApprover: Boolean = false,
) : RecyclerView.Adapter<ExpenseMultiApproverAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): ExpenseMultiApproverAdapter.ViewHolder {

        val binding = MultiApproverExpenseLayoutBinding.inflate(
            LayoutInflater.from(context), viewGroup, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    /**
     * A null list reports zero rows, so onBind is only reached when datas is non-null.
     */
    override fun getItemCount(): Int = datas?.size ?: 0

    inner class ViewHolder(val binding: MultiApproverExpenseLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {

            // The item is nullable only through datas; positions come from getItemCount, so get
            // stays in range.
            val item = datas?.get(pos)
            // The name is appended only when it is non-empty, so a missing name leaves the text
            // starting with the space before the code.
            binding.tvApproverName.text = SpannedString(SpannableStringBuilder().apply {
                item?.name?.let {
                    if (it.isNotEmpty())
                        append(item.name)
                }
                val colorCodeSpan =
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_400))
                // The span starts at the end of the name, so the space and the code are grey. For
                // name "Ann" and code "E1" the text is "Ann E1" and the span covers indices 3 to
                // 6.
                val startLength1 = length
                append(" ")
                append(item?.code.orEmpty())
                setSpan(colorCodeSpan, startLength1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            })

            // Status 1 shows the online marker and 2 the red marker. 0, any other number and null
            // all fall back to the orange marker.
            when (item?.status) {
                0 -> {
                    binding.vwOnline.setImageResource(R.drawable.orange_oval_marker_drawable)
                }
                1 -> {
                    binding.vwOnline.setImageResource(R.drawable.online_marker_drawable)
                }
                2 -> {
                    binding.vwOnline.setImageResource(R.drawable.red_oval_marker_drawable)
                }
                else -> {
                    binding.vwOnline.setImageResource(R.drawable.orange_oval_marker_drawable)
                }
            }

            // The same text-based drawable serves as both the placeholder and the error image for
            // the Glide load below.
            val default = CommonUtils.getDrawableFromText(context, item?.name, item?.approvalBy)
            binding.tvRemarks.text = SpannedString(SpannableStringBuilder().apply {
                val colorCodeSpan =
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_400))
                val startLength = length
                append(context.getString(R.string.remarks))
                append(" : ")
                // Only the "Remarks : " label is grey. The remark after it keeps the default
                // color, and a null or empty remark shows the dash string.
                setSpan(colorCodeSpan, startLength, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append(
                    if (item?.remarks.isNullOrEmpty()) context.getString(R.string.dash) else item?.remarks
                )
            })

            // A null date sets empty text, so a recycled row does not keep a previous date.
            // Otherwise the date is reformatted from yyyy-MM-dd to dd MMM yyyy.
            binding.tvApprovedOn.text =
                if (item?.approvalDate == null)
                    ""
                else
                    CommonUtils.convertDateString(
                        item.approvalDate, "yyyy-MM-dd",
                        "dd MMM yyyy"
                    )


            binding.tvTotalApproved.text = SpannedString(SpannableStringBuilder().apply {
                val colorCodeSpan =
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_400))
                val startLength = length
                append(context.getString(R.string.approved_amount))
                append(" : ")
                setSpan(colorCodeSpan, startLength, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Whichever field is chosen, null gives the dash string and any other value goes
                // through Constants.formatter.
                append(
                    if (isItemApprover) {
                        if (item?.amount == null) context.getString(R.string.dash) else Constants.formatter.format(
                            item.amount
                        )

                    } else {
                        if (item?.totalApproved == null) context.getString(R.string.dash) else Constants.formatter.format(
                            item.totalApproved
                        )
                    }
                )
            })

            // With DiskCacheStrategy.NONE the bitmap is not written to Glide's disk cache.
            // waitForLayout makes the target wait for the view's layout size before loading.
            GlideApp.with(context)
                .asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(default)
                .error(default).load(item?.profileImage)
                .into(binding.ivApprover).waitForLayout()

        }

    }

}
