/*
 * Shows a list of file path or address strings as rows, each with an icon chosen from the name's
 * extension, and opens the file when a row is tapped. RecyclerView calls onCreateViewHolder to
 * inflate a RowFileSmallBinding row, then onBindViewHolder, which hands the position to
 * ViewHolder.onBind; that method sets the icon and attaches the click handler. The actions list is
 * the only data, read by position in both getItemCount and the binding. So rows and list stay in
 * step only while the list is unchanged or the adapter is told of changes.
 */
package com.ixvator.pms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.utils.CommonUtils
import com.ixvator.pms.R
import com.ixvator.pms.databinding.RowFileSmallBinding

/**
 * With the default empty list the adapter reports zero rows and never binds one.
 */
class ServerFilesAdapter(private val context: Context,
                         private val actions: List<String> = ArrayList()) :
    RecyclerView.Adapter<ServerFilesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val binding = RowFileSmallBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        return actions.size
    }




    inner class ViewHolder(val binding: RowFileSmallBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val file = actions[pos]
            // The first matching branch wins, and the checks ignore case. Most test only the end
            // of the name, but "jpeg", "xlsx", "docx" and "pptx" match anywhere in it. So
            // "book.xlsx" fails endsWith("xls") and still gets the xls icon.
            when {
                file.endsWith("pdf", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_pdf)
                }
                file.endsWith("jpg", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_jpg)
                }
                file.contains("jpeg", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_jpg)

                }
                file.endsWith("png", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_png)

                }
                file.endsWith("zip", true) || file.endsWith("rar", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_zip)

                }
                file.endsWith("txt", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_txt)
                }
                file.endsWith("gif", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_gif)
                }
                file.endsWith("svg", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_svg)
                }
                // Any name that ends in the letters "ai" gets this icon, not only one with a dot
                // before them, provided no earlier branch matched.
                file.endsWith("ai", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_ai)
                }
                file.endsWith("xls", true) || file.contains("xlsx", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_xls)
                }
                file.endsWith("doc", true) || file.contains("docx", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_doc)
                }
                file.endsWith("mp3", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_mp3)
                }
                file.endsWith("ppt", true) || file.contains("pptx", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_ppt)
                }
                file.endsWith("avi", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_avi)
                }
                file.endsWith("mkv", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_mkv)
                }
                file.endsWith("psd", true) -> {
                    binding.ivImage.setImageResource(R.drawable.ic_psd)
                }
                else -> binding.ivImage.setImageResource(R.drawable.ic_other)
            }

            // Each bind replaces the previous listener, so a recycled row opens the file at its
            // newest position, read again from actions when the tap happens.
            itemView.setOnClickListener {
                val uri = actions[pos]

                // An empty string makes the tap do nothing.
                if (uri.isNotEmpty()) {
                    val type = CommonUtils.getMimeType(uri)
                    // A null or empty type goes to showImage, the same call an image type gets.
                    if (type.isNullOrEmpty()) {
                        CommonUtils.showImage(context, uri)
                    } else {
                        // Any type containing "image", such as image/png, goes to showImage, and
                        // every other type goes to openWhenDownloaded.
                        if (type.contains("image")) {
                            CommonUtils.showImage(context, uri)
                        } else {
                            // The file name is the part after the last slash, so docs/report.pdf
                            // gives report.pdf, and a string with no slash is used whole.
                            val array = uri.split("/")
                            val fileNameWithExt = array.last()
                            CommonUtils.openWhenDownloaded(context, uri, fileNameWithExt)
                        }
                    }
                }
            }


        }



    }

}
