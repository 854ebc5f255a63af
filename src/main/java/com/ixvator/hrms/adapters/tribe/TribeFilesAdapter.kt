/*
 * Shows each TribeFileData as a tile with a close button. For a name that looks like an image, the
 * picture is fetched with Glide from the bucket's tribe folder. Any other name gets a static icon
 * chosen by its extension, with ic_other as the fallback. Close taps go to the OnItemClick
 * listener by current adapter position. A null list yields zero items.
 */
package com.ixvator.hrms.adapters.tribe

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.tribe.TribeFileData
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.base.databinding.RowTribeImageBinding

class TribeFilesAdapter(
    private val context: Context,
    private val actions: List<TribeFileData>?,
    private val listener: OnItemClick
) :
    RecyclerView.Adapter<TribeFilesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowTribeImageBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return actions?.size ?: 0
    }

    inner class ViewHolder(val binding: RowTribeImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val data = actions?.get(pos)
            val fileName = data?.FILENAME
            // Matching ignores case and checks the raw name with no dot, so "photo.JPG" passes
            // endsWith("jpg"). jpeg is tested with contains, so it may appear anywhere in the
            // name. A null FILENAME fails every test and falls through to ic_other.
            if (fileName?.endsWith("jpg", true) == true ||
                fileName?.contains("jpeg", true) == true ||
                fileName?.endsWith("png", true) == true ||
                fileName?.endsWith("gif", true) == true ||
                fileName?.endsWith("svg", true) == true
            ) {
                // With FILENAME "a.png", the loaded URL is Constants.bucketURL + "/tribe/a.png".
                val imagePath: String =
                    Constants.bucketURL + "/tribe/"
                // The picture loads as a bitmap and is cached on disk. The placeholder shows while
                // loading and also on failure. waitForLayout makes Glide size the request only
                // after the ImageView has been laid out.
                GlideApp.with(binding.root.context)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(imagePath + data?.FILENAME)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(binding.ivImage)
                    .waitForLayout()
            } else {
                if (fileName?.endsWith("png", true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_png)
                } else if (fileName?.endsWith("pdf", true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_pdf)
                } else if (fileName?.endsWith("zip", true) == true || fileName?.contains(
                        "rar",
                        true
                    ) == true
                ) {
                    // zip must end the name, but rar only has to appear somewhere in it.
                    binding.ivImage.setImageResource(R.drawable.ic_zip)
                } else if (fileName?.endsWith("txt", true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_txt)
                } else if (fileName?.endsWith("ai", true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_ai)
                } else if (fileName?.endsWith("xls", true) == true || fileName?.contains(
                        "xlsx",
                        true
                    ) == true
                ) {
                    // A name ending in .xlsx fails endsWith("xls"), so the contains test is what
                    // catches it. The doc/docx and ppt/pptx branches below work the same way.
                    binding.ivImage.setImageResource(R.drawable.ic_xls)
                } else if (fileName?.endsWith("doc", true) == true || fileName?.contains(
                        "docx",
                        true
                    ) == true
                ) {
                    binding.ivImage.setImageResource(R.drawable.ic_doc)
                } else if (fileName?.endsWith("mp3", true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_mp3)
                } else if (fileName?.endsWith("ppt", true) == true || fileName?.contains(
                        "pptx",
                        true
                    ) == true
                ) {
                    binding.ivImage.setImageResource(R.drawable.ic_ppt)
                } else if (fileName?.endsWith("avi", true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_avi)
                } else if (fileName?.endsWith("mkv", true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_mkv)
                } else if (fileName?.endsWith("psd", true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_psd)
                } else
                    binding.ivImage.setImageResource(R.drawable.ic_other)
            }

            // Only the position is reported and the payload is null, so the listener must look the
            // file up by it. The position is read when the close button is tapped.
            binding.ivClose.setOnClickListener { view ->
                val current = adapterPosition
                // adapterPosition is NO_POSITION while the holder is being removed or awaiting a
                // layout pass. Such taps are dropped rather than reported with -1.
                if (current != RecyclerView.NO_POSITION) listener.onClick(view, current, null)
            }
        }
    }
}
