/*
 * Shows files picked locally before upload, either as image thumbnails (GRID) or as rows with a
 * type icon and the file name (any other view type). The constructor's viewType fixes one layout
 * for the whole list. Each holder shows a close button. Tapping it passes the holder's current
 * adapter position to the OnItemClick listener and then calls notifyItemRemoved for that position.
 * The adapter never edits its list itself, so the listener has to drop that item from the backing
 * list before returning, or getItemCount will not match the removal.
 */
package com.ixvator.hrms.adapters.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.feed.FeedImagesItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowLocalFileLayoutBinding
import com.ixvator.hrms.databinding.RowLocalImageBinding

class LocalFilesAdapter(
    private val context: Context,
    private val actions: List<FeedImagesItem>?,
    private val listener: OnItemClick,
    private val viewType: Int?
) : RecyclerView.Adapter<BaseViewHolder>() {


    /**
     * Only GRID (0) creates the image holder; LINEAR (1) and every other value get the file row.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): BaseViewHolder {
        if (type == GRID) {
            val binding = RowLocalImageBinding.inflate(
                LayoutInflater.from(context),
                viewGroup,
                false
            )
            return ImageViewHolder(binding)
        } else {
            val binding = RowLocalFileLayoutBinding.inflate(
                LayoutInflater.from(context),
                viewGroup,
                false
            )

            return FileViewHolder(binding)
        }
    }


    override fun onBindViewHolder(
        viewHolder: BaseViewHolder,
        pos: Int
    ) {
        viewHolder.onBind(pos)
    }

    /**
     * Every position returns the same type, and a null viewType falls back to 1, the LINEAR value,
     * so the file row is the default.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType ?: 1
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return actions?.size ?: 0
    }

    /**
     * Thumbnail holder: the close button is made visible once in init, since every thumbnail
     * offers removal.
     */
    inner class ImageViewHolder(val binding: RowLocalImageBinding) : BaseViewHolder(
        binding.root
    ) {
        override fun clear() {

        }

        init {
            binding.ivClose.visibility = View.VISIBLE
        }

        override fun onBind(pos: Int) {
            val obj: FeedImagesItem? = actions?.get(pos)

            // Loads the item's fileData with disk caching off, so local picks are not written to
            // Glide's disk cache, and shows the placeholder while loading or on error.
            GlideApp.with(binding.root.context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(obj?.fileData)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(binding.ivImage)
                .waitForLayout()

            binding.ivClose.setOnClickListener {
                // The position is read at tap time, not taken from the bound pos, because earlier
                // removals shift items. NO_POSITION means the holder is no longer tied to an item,
                // so the tap is ignored.
                val current = adapterPosition
                if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onClick(it, current, null)
                notifyItemRemoved(current)
            }

        }
    }

    /**
     * File-row holder: shows a type icon and the name, and like the thumbnail holder it always
     * shows the close button.
     */
    inner class FileViewHolder(val binding: RowLocalFileLayoutBinding) : BaseViewHolder(
        binding.root
    ) {
        override fun clear() {

        }

        init {
            binding.ivClose.visibility = View.VISIBLE
        }

        override fun onBind(pos: Int) {

            var obj: FeedImagesItem? = actions?.get(pos)

            // The icon comes from the first test that matches FILENAME, ignoring case; a null name
            // becomes the text "null" and ends at ic_other. Example: "Report.PDF" matches here and
            // gets ic_pdf. "budget.xlsx" does not end with "xls" but contains "xlsx", so it gets
            // ic_xls. Because some tests use contains, branch order decides which icon wins.
            if (obj?.FILENAME.toString().endsWith("pdf", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_pdf)
            } else if (obj?.FILENAME.toString().endsWith("jpg", true) || obj?.FILENAME.toString()
                    .contains("jpeg", true)
            ) {
                binding.ivFileType.setImageResource(R.drawable.ic_jpg)
            } else if (
                obj?.FILENAME.toString().endsWith("png", true)
            ) {
                binding.ivFileType.setImageResource(R.drawable.ic_png)
            } else if (obj?.FILENAME.toString().endsWith("pdf", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_pdf)
            } else if (obj?.FILENAME.toString().endsWith("zip", true) || obj?.FILENAME.toString()
                    .endsWith("rar", true)
            ) {
                binding.ivFileType.setImageResource(R.drawable.ic_zip)
            } else if (
                obj?.FILENAME.toString().endsWith("txt", true)
            ) {
                binding.ivFileType.setImageResource(R.drawable.ic_txt)
            } else if (obj?.FILENAME.toString().endsWith("gif", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_gif)
            } else if (obj?.FILENAME.toString().endsWith("svg", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_svg)
            } else if (obj?.FILENAME.toString().endsWith("ai", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_ai)
            } else if (obj?.FILENAME.toString().endsWith("xls", true) || obj?.FILENAME.toString()
                    .contains("xlsx", true)
            ) {
                binding.ivFileType.setImageResource(R.drawable.ic_xls)
            } else if (obj?.FILENAME.toString().endsWith("doc", true) || obj?.FILENAME.toString()
                    .contains("docx", true)
            ) {
                binding.ivFileType.setImageResource(R.drawable.ic_doc)
            } else if (obj?.FILENAME.toString().endsWith("mp3", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_mp3)
            } else if (obj?.FILENAME.toString().endsWith("ppt", true) || obj?.FILENAME.toString()
                    .contains("pptx", true)
            ) {
                binding.ivFileType.setImageResource(R.drawable.ic_ppt)
            } else if (obj?.FILENAME.toString().endsWith("avi", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_avi)
            } else if (obj?.FILENAME.toString().endsWith("mkv", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_mkv)
            } else if (obj?.FILENAME.toString().endsWith("psd", true)) {
                binding.ivFileType.setImageResource(R.drawable.ic_psd)
            } else {
                binding.ivFileType.setImageResource(R.drawable.ic_other)
            }

            // A null FILENAME leaves the name text empty.
            binding.tvFilename.text = obj?.FILENAME

            // Setting the listener on each bind replaces the previous one, so listeners do not
            // stack when the holder is reused.
            binding.ivClose.let {
                it!!.setOnClickListener {
                    val current = adapterPosition
                    if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                    listener.onClick(it, current, null)
                    notifyItemRemoved(current)
                }
            }
        }
    }

    /**
     * GRID and LINEAR are the viewType values callers pass to choose thumbnails or file rows.
     */
    companion object {
        const val GRID: Int = 0
        const val LINEAR: Int = 1
    }

}
