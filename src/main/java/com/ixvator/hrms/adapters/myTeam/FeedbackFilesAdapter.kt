/*
 * Shows attached files as thumbnails, one row per file. Image names get a Glide-loaded preview;
 * other names get a fixed icon chosen from the file name. Taps on a row's close control go to the
 * caller's OnItemClick with that row's index. A null list counts as empty. Because the when block
 * takes the first branch that matches, the order of the branches decides which icon wins.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.Constants
import com.ixvator.base.databinding.RowTribeImageBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.common.CommonFileData
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R

/**
 * actions may be null. getItemCount then returns 0, so onBind is never reached with a null list.
 */
class FeedbackFilesAdapter(
    private val context: Context,
    private val actions: List<CommonFileData>?,
    private val listener: OnItemClick
) :
    RecyclerView.Adapter<FeedbackFilesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowTribeImageBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        pos: Int
    ) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return actions?.size ?: 0
    }

    inner class ViewHolder(val binding: RowTribeImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {
            // With a non-null list, pos is in range. data or fileName can still be null, which
            // makes every comparison below false, so the row falls through to the generic icon.
            val data = actions?.get(pos)
            val fileName = data?.fileName
            // Images are loaded as previews, other files get an icon by extension
            when {
                // All checks ignore case. "jpeg" is matched anywhere in the name, and the other
                // image types only as a suffix. For example, "Photo.JPG" and "scan.jpeg" both get
                // a preview here.
                fileName?.endsWith("jpg", true) == true || fileName?.contains(
                    "jpeg",
                    true
                ) == true || fileName?.endsWith(
                    "png",
                    true
                ) == true || fileName?.endsWith("gif", true) == true || fileName?.endsWith(
                    "svg",
                    true
                ) == true -> {
                    val bucketURL = Constants.bucketURL
                    // Disk caching is off, so each bind fetches data?.file again. The placeholder
                    // shows both while loading and on error, and waitForLayout defers the size
                    // lookup until the view has been laid out.
                    GlideApp.with(binding.root.context)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .load(data?.file)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(binding.ivImage)
                        .waitForLayout()
                }

                fileName?.endsWith("png", true) == true -> {
                    binding.ivImage.setImageResource(R.drawable.ic_png)
                }

                fileName?.endsWith("pdf", true) == true -> {
                    binding.ivImage.setImageResource(R.drawable.ic_pdf)
                }

                // "zip" must be the suffix, while "rar" counts as a substring anywhere in the
                // name. This branch is tried before all the branches below it.
                fileName?.endsWith("zip", true) == true || fileName?.contains(
                    "rar",
                    true
                ) == true -> {
                    binding.ivImage.setImageResource(R.drawable.ic_zip)
                }

                fileName?.endsWith("txt", true) == true -> {
                    binding.ivImage.setImageResource(R.drawable.ic_txt)
                }

                fileName?.endsWith("ai", true) == true -> {
                    binding.ivImage.setImageResource(R.drawable.ic_ai)
                }

                // "xls" as a suffix, or "xlsx" anywhere in the name, so "report.xlsx" matches
                // through the contains check. The doc and ppt branches below follow the same
                // pattern.
                fileName?.endsWith("xls", true) == true || fileName?.contains(
                    "xlsx",
                    true
                ) == true -> {
                    binding.ivImage.setImageResource(R.drawable.ic_xls)
                }

                fileName?.endsWith("doc", true) == true || fileName?.contains(
                    "docx",
                    true
                ) == true -> {
                    binding.ivImage.setImageResource(R.drawable.ic_doc)
                }

                fileName?.endsWith("mp3", true) == true -> {
                    binding.ivImage.setImageResource(R.drawable.ic_mp3)
                }

                fileName?.endsWith("ppt", true) == true || fileName?.contains(
                    "pptx",
                    true
                ) == true -> {
                    binding.ivImage.setImageResource(R.drawable.ic_ppt)
                }

                fileName?.endsWith("avi", true) == true -> {
                    binding.ivImage.setImageResource(R.drawable.ic_avi)
                }

                fileName?.endsWith("mkv", true) == true -> {
                    binding.ivImage.setImageResource(R.drawable.ic_mkv)
                }

                fileName?.endsWith("psd", true) == true -> {
                    binding.ivImage.setImageResource(R.drawable.ic_psd)
                }

                else -> {
                    binding.ivImage.setImageResource(R.drawable.ic_other)
                }
            }
            // The listener receives the tapped view, the position captured when this row was
            // bound, and null as the third argument.
            binding.ivClose.setOnClickListener {
                listener.onClick(it, pos, null)
            }
        }
    }
}
