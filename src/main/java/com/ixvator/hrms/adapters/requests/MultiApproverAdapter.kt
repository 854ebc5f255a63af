/*
 * Shows one row per approval-matrix entry. Each row holds the pending employee's name, the
 * approved date, a status marker, conditional remarks and a profile image loaded from the bucket.
 * onBindViewHolder delegates to ViewHolder.onBind, which reads the entry at the position from the
 * adapter's list. Remarks appear only for status 2. A null list gives zero rows.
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
import com.ixvator.hrms.databinding.MultiApproverLayoutBinding

class MultiApproverAdapter(
    private val context: Context,
    private val datas: List<NewApprovalMatrix>?,
) : RecyclerView.Adapter<MultiApproverAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): MultiApproverAdapter.ViewHolder {

        val binding = MultiApproverLayoutBinding.inflate(
            LayoutInflater.from(context), viewGroup, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    /**
     * A null list yields zero rows, so onBind only runs on a non-null list.
     */
    override fun getItemCount(): Int = datas?.size ?: 0

    inner class ViewHolder(val binding: MultiApproverLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {

            val item = datas?.get(pos)
            binding.tvApproverName.text = item?.approvalPendingOn?.EMPLOYEENAME
            // APPROVEDDATE is passed to CommonUtils.convertDateString even when null, and is
            // reformatted from yyyy-MM-dd to MMM dd, yyyy.
            binding.tvDate.text = CommonUtils.convertDateString(
                item?.APPROVEDDATE,
                "yyyy-MM-dd",
                "MMM dd, yyyy"
            )

            // Status 1 shows the online marker and 2 the red marker. 0, any other value and null
            // show the orange marker.
            when (item?.APPROVALSTATUS) {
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

            // The text-based fallback drawable is built from the pending employee's name and id.
            // It is used as both placeholder and error image.
            val default = CommonUtils.getDrawableFromText(
                context,
                item?.approvalPendingOn?.EMPLOYEENAME,
                item?.approvalPendingOn?.EMPLOYEEID
            )

            // Visibility is set in both branches so a recycled row that showed remarks is hidden
            // again when the new entry's status is not 2.
            if(item != null && item.APPROVALSTATUS == 2){
                binding.tvRemarks.visibility = View.VISIBLE
                binding.tvRemarks.text = SpannedString(SpannableStringBuilder().apply {
                    val colorCodeSpan =
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_400))
                    val startLength = length
                    append(context.getString(R.string.remarks))
                    append(" : ")
                    setSpan(colorCodeSpan, startLength, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // Inside this branch item is smart-cast to non-null. A null or empty REMARKS
                    // shows the n_a string after the grey "Remarks : " label.
                    append(
                        if(item.REMARKS.isNullOrEmpty()) context.getString(R.string.n_a) else item.REMARKS
                    )
                })
            }else{
                binding.tvRemarks.visibility = View.GONE
            }

            // The image path is the bucket URL, then the fixed "/employee/documents/" folder, then
            // USERIMAGEPROFILE. The bitmap skips the disk cache and waits for the view's layout
            // size.
            GlideApp.with(context)
                .asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(default)
                .error(default).load(Constants.bucketURL +"/employee/documents/"+item?.approvalPendingOn?.USERIMAGEPROFILE)
                .into(binding.ivApprover).waitForLayout()

        }

    }

}
