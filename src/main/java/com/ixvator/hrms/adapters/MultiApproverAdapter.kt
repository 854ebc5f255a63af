/*
 * Shows one row per approval-matrix step, with the approver's name, the approval date, a status
 * marker and the approver's profile photo. Each ViewHolder binds itself through onBind, which
 * onBindViewHolder calls with the adapter position. The photo URL joins Constants.bucketURL, an
 * employee documents path and the USERIMAGEPROFILE file name. An initials drawable from the
 * approver's name and id covers both loading and failure.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.MultiApproverLayoutBinding
import com.ixvator.hrms.pojo.NewApprovalMatrix
import com.ixvator.hrms.utils.CommonUtils

class MultiApproverAdapter(private val context: Context, private val datas: List <NewApprovalMatrix?>?) : RecyclerView.Adapter<MultiApproverAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: MultiApproverLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            // A null list or a null entry leaves data null, so every field below falls back to
            // null text and the default marker.
            val data = datas?.get(pos)
            binding.tvApproverName.text = data?.approvalPendingOn?.EMPLOYEENAME
            binding.tvDate.text = CommonUtils.convertDateString(data?.APPROVEDDATE, "yyyy-MM-dd", "MMM dd, yyyy")
            // Status 1 selects the online marker and 2 the red marker. Any other value, including
            // null, selects the orange marker.
            binding.vwOnline.setImageResource(
                    when (data?.APPROVALSTATUS) {
                        1 -> {
                            R.drawable.online_marker_drawable
                        }
                        2 -> {
                            R.drawable.red_oval_marker_drawable
                        }
                        else -> {
                            R.drawable.orange_oval_marker_drawable
                        }
                    }
            )

            // The same initials drawable serves as placeholder and error image
            val drawable = CommonUtils.getDrawableFromText(context, data?.approvalPendingOn?.EMPLOYEENAME, data?.approvalPendingOn?.EMPLOYEEID)
            // waitForLayout makes Glide size the request from the ImageView's laid-out dimensions
            // before it loads.
            Glide.with(context)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(drawable)
                    .error(drawable)
                    .load(Constants.bucketURL + "/employee/documents/" + data?.approvalPendingOn?.USERIMAGEPROFILE)
                    .into(binding.ivApprover).waitForLayout()
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MultiApproverLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows instead of throwing.
        return datas?.size ?: 0
    }

}
