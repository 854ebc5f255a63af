/*
 * Shows tribe file attachments as thumbnails, each with a close button, backed by a mutable list
 * the caller may supply. add, removeAt and clear change that list and send the matching
 * RecyclerView notification. getFiles returns the list itself rather than a copy, so outside
 * changes to it skip those notifications. Image files are loaded from the bucket URL with Glide,
 * and other files get an icon chosen by their extension. The close button does not remove
 * anything; it only reports the tapped position to the listener.
 */
package com.ixvator.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.Constants
import com.ixvator.base.R
import com.ixvator.base.databinding.RowTribeImageBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.tribe.TribeFileData
import com.ixvator.base.utils.retrofit.GlideApp

class TribeFilesAdapter(
    private val context: Context,
    private val actions: MutableList<TribeFileData>? = ArrayList(),
    private val listener: OnItemClick
) : RecyclerView.Adapter<TribeFilesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowTribeImageBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return actions?.size ?: 0
    }

    fun add(data: TribeFileData) {
        actions?.add(data)
        // The new item sits at the last index, size minus one; with a null list nothing is added
        // but index 0 is still reported.
        notifyItemInserted(actions?.size?.minus(1) ?: 0)
    }

    fun removeAt(pos: Int) {
        // The notification goes out before the item leaves the list; pos must be a valid index, or
        // removeAt throws.
        notifyItemRemoved(pos)
        actions?.removeAt(pos)
    }

    fun getFiles(): List<TribeFileData>? {
        return actions
    }

    fun clear() {
        // The count is read before clearing, because afterwards the size is 0.
        notifyItemRangeRemoved(0, actions?.size ?: 0)
        actions?.clear()
    }

    inner class ViewHolder(val binding: RowTribeImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val data = actions?.get(pos)
            val url = data?.fILENAME
            // The checks run in order and the first match wins; all of them ignore case, and a
            // null name matches none, so it ends at ic_other. Most test the end of the name, but
            // jpeg, xlsx, docx and pptx match anywhere in it, so 'plan.docx' reaches the doc icon.
            if (url?.endsWith("jpg", true) == true || url?.contains("jpeg", true) == true || url?.endsWith(
                    "png",
                    true
                ) == true || url?.endsWith("gif", true) == true || url?.endsWith("svg", true) == true
            ) {
                val bucketURL =
                    Constants.bucketURL + "/" + "tribe" + "/"
                // The file name is appended to the bucket URL plus '/tribe/'.
                // DiskCacheStrategy.NONE keeps the bitmap out of Glide's disk cache, the
                // placeholder shows while loading and on failure, and waitForLayout makes the
                // target wait for the view's laid-out size.
                GlideApp.with(binding.root.context).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).load(bucketURL + data?.fILENAME)
                    .placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
                    .into(binding.ivImage).waitForLayout()
            } else if (url?.endsWith("png", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_png)
            } else if (url?.endsWith("pdf", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_pdf)
            } else if (url?.endsWith("zip", true) == true || url?.endsWith("rar", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_zip)
            } else if (url?.endsWith("txt", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_txt)
            } else if (url?.endsWith("ai", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_ai)
            } else if (url?.endsWith("xls", true) == true || url?.contains("xlsx", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_xls)
            } else if (url?.endsWith("doc", true) == true || url?.contains("docx", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_doc)
            } else if (url?.endsWith("mp3", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_mp3)
            } else if (url?.endsWith("ppt", true) == true || url?.contains("pptx", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_ppt)
            } else if (url?.endsWith("avi", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_avi)
            } else if (url?.endsWith("mkv", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_mkv)
            } else if (url?.endsWith("psd", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_psd)
            } else {
                binding.ivImage.setImageResource(R.drawable.ic_other)
            }
            // The position is read when the close button is tapped, and the third argument is
            // always null.
            binding.ivClose.setOnClickListener { view: View ->
                val current = adapterPosition
                // NO_POSITION means the row is no longer in the adapter, for example while it
                // animates out after removal, so the tap is ignored.
                if (current != RecyclerView.NO_POSITION) listener.onClick(view, current, null)
            }
        }
    }
}
