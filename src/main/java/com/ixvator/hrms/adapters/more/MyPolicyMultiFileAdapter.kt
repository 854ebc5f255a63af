/*
 * Lists the files of one policy inside an expanded row of MyPolicyDetailAdapter. Each row shows
 * the file's name, and one isDownloadable flag enables or disables the download icon on every row.
 * Icon and row clicks both pass the row position to listener with null data.
 */
package com.ixvator.hrms.adapters.more

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.KmOrgPolicyFileItem
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowPolicyLayoutBinding

class MyPolicyMultiFileAdapter(private val context: Context,
                               private val datas: List<KmOrgPolicyFileItem?>?,
                               private val isDownloadable: Boolean,
                               private val listener: OnItemClick) : RecyclerView.Adapter<MyPolicyMultiFileAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowPolicyLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        // A null file list counts as zero rows.
        return datas?.size ?: 0
    }


    inner class ViewHolder(val binding: RowPolicyLayoutBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun onBind(pos: Int) {
            // The N/A string is shown for a null entry and also for a null file name.
            binding.tvRow.setText(if (datas?.get(pos)?.ORIGNALFILENAME != null) datas?.get(pos)?.ORIGNALFILENAME  else context.getString(R.string.n_a))
            if (!isDownloadable) {
                binding.ivDownload.setEnabled(false)
                binding.ivDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_download_disabled))
            } else {
                binding.ivDownload.setEnabled(true)
                binding.ivDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_download))
            }
            // Both listeners capture pos at bind time, so a click reports the position the row had
            // when it was last bound.
            binding.ivDownload.setOnClickListener { view -> listener.onClick(view, pos, null) }
            itemView.setOnClickListener { view -> listener.onClick(view, pos, null) }

        }
    }

}
