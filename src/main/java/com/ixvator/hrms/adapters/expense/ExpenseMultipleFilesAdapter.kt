/*
 * Shows attachments as a RecyclerView list in which each row gets an icon chosen from the file
 * name's extension, plus the name itself. Rows bind by position against actions, and a null list
 * counts as zero rows. A tap on a row goes to the OnItemClick listener with the row position.
 */
package com.ixvator.hrms.adapters.expense

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.databinding.RowFileLayoutBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.ExpenseFileData
import com.ixvator.hrms.R

class ExpenseMultipleFilesAdapter(private val context: Context, private val actions: List<ExpenseFileData>? = ArrayList(), private val listener: OnItemClick) : RecyclerView.Adapter<ExpenseMultipleFilesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = ViewHolder(RowFileLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    /**
     * A null actions list yields 0, so RecyclerView never asks onBind for a row in that case.
     */
    override fun getItemCount() = actions?.size ?: 0

    inner class ViewHolder(val binding: RowFileLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val data = actions?.get(pos)
            // let runs even when fileName is null; every branch then compares false and the row
            // falls through to ic_other. Branches are checked top to bottom, and the first match
            // wins.
            data?.fileName.let {
                when {
                    it?.endsWith("pdf", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_pdf)
                    }
                    // jpg must be the suffix, but jpeg may appear anywhere, ignoring case. For
                    // example, "scan.JPEG" fails the pdf and jpg suffix tests, contains jpeg, and
                    // gets ic_jpg.
                    it?.endsWith("jpg", true) == true || it?.contains("jpeg", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_jpg)
                    }
                    it?.endsWith("png", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_png)
                    }
                    it?.endsWith("pdf", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_pdf)
                    }
                    // Only the suffix is compared for "zip" and "rar".
                    it?.endsWith("zip", true) == true || it?.endsWith("rar", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_zip)
                    }
                    it?.endsWith("txt", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_txt)
                    }
                    it?.endsWith("gif", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_gif)
                    }
                    it?.endsWith("svg", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_svg)
                    }
                    it?.endsWith("ai", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_ai)
                    }
                    // This branch and the doc and ppt branches use a substring test for the longer
                    // extension. For example, "sheet.xlsx" does not end with xls but contains
                    // xlsx, so it gets ic_xls.
                    it?.endsWith("xls", true) == true || it?.contains("xlsx", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_xls)
                    }
                    it?.endsWith("doc", true) == true || it?.contains("docx", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_doc)
                    }
                    it?.endsWith("mp3", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_mp3)
                    }
                    it?.endsWith("ppt", true) == true || it?.contains("pptx", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_ppt)
                    }
                    it?.endsWith("avi", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_avi)
                    }
                    it?.endsWith("mkv", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_mkv)
                    }
                    it?.endsWith("psd", true) == true -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_psd)
                    }
                    else -> {
                        binding.ivFileType.setImageResource(R.drawable.ic_other)
                    }
                }
            }
            // A null name sets null text, so the row shows no file name.
            binding.tvFilename.text = data?.fileName

            // The listener is replaced on every bind and captures the pos given to onBind. onClick
            // receives that pos along with the tapped view and the constant 1.
            itemView.setOnClickListener {
                listener.onClick(it, pos, 1)
            }
        }
    }
}
