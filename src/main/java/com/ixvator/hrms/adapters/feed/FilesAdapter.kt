/*
 * Lists feed attachments, each row with an icon picked from the stored file name's extension and
 * the original name as its label. Row taps pass the bound position and a null extra to the
 * OnItemClick listener. A null list shows no rows.
 */
package com.ixvator.hrms.adapters.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.databinding.RowFileLayoutBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.feed.FeedImagesItem
import com.ixvator.hrms.R

class FilesAdapter(private val context: Context, private val actions: List<FeedImagesItem?>?, private val listener: OnItemClick) : RecyclerView.Adapter<FilesAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RowFileLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            // The list and its items may be null; a null item or file name falls through to
            // ic_other.
            val data = actions?.get(pos)
            val filename = data?.FILENAME
            // Checks run in order, the first match wins, and the case is ignored, e.g. "Scan.PDF"
            // gets ic_pdf.
            if (filename != null && filename.endsWith("pdf", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_pdf)
            } else if (filename != null && filename.endsWith("jpg", ignoreCase = true) || filename != null && filename.contains("jpeg", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_jpg)
            } else if (filename != null && filename.endsWith("png", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_png)
            } else if (filename != null && filename.endsWith("pdf", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_pdf)
            } else if (filename != null && filename.endsWith("zip", ignoreCase = true) || filename != null && filename.endsWith("rar", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_zip)
            } else if (filename != null && filename.endsWith("txt", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_txt)
            } else if (filename != null && filename.endsWith("gif", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_gif)
            } else if (filename != null && filename.endsWith("svg", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_svg)
            } else if (filename != null && filename.endsWith("ai", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_ai)
            } else if (filename != null && filename.endsWith("xls", ignoreCase = true) || filename != null && filename.contains("xlsx", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_xls)
            } else if (filename != null && filename.endsWith("doc", ignoreCase = true) || filename != null && filename.contains("docx", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_doc)
            } else if (filename != null && filename.endsWith("mp3", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_mp3)
            } else if (filename != null && filename.endsWith("ppt", ignoreCase = true) || filename != null && filename.contains("pptx", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_ppt)
            } else if (filename != null && filename.endsWith("avi", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_avi)
            } else if (filename != null && filename.endsWith("mkv", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_mkv)
            } else if (filename != null && filename.endsWith("psd", ignoreCase = true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_psd)
            } else {
                binding.ivFileType.setImageResource(R.drawable.ic_other)
            }
            // The label comes from originalName while the icon comes from FILENAME, so the two may
            // differ.
            binding.tvFilename.text = data?.originalName
            // Set again on each bind, replacing the previous listener of a recycled holder; pos is
            // the position at bind time.
            itemView.setOnClickListener { view -> listener.onClick(view, pos, null) }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowFileLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return actions?.size ?: 0
    }
}
