/*
 * Renders the same server file thumbnails as the tappable adapter, but without any click handling.
 * Each row gets either a Glide bitmap for still-image names or a type icon chosen from the
 * extension. The inner ViewHolder reads the list by position. Every bind first clears any pending
 * Glide load and restores the default icon padding, because recycled views carry both over from
 * their previous item.
 */
package com.ixvator.hrms.adapters.tribe

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.pojo.tribe.TribeFileDataResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTribeShareFileBinding

/**
 * A null list is allowed and gives zero rows.
 */
class TribeServerShareFilesAdapter(
    private val context: Context,
    private val actions: List<TribeFileDataResponse>?
) : RecyclerView.Adapter<TribeServerShareFilesAdapter.ViewHolder>() {

    private var dialog: Dialog? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowTribeShareFileBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        return actions?.size ?: 0
    }

    inner class ViewHolder(val binding: RowTribeShareFileBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val item = actions?.get(pos)
            val fileName = item?.fILENAME
            // Cancels a load still pending from this view's previous item, so a late bitmap cannot
            // overwrite the current row.
            GlideApp.with(binding.root.context).clear(binding.ivImage)

            // This padding suits the type icons. It is reapplied on each bind because the
            // broken-file and image branches shrink it to 5 pixels.
            binding.ivImage.setContentPaddingRelative(
                CommonUtils.getDimensions(context, R.dimen._30sdp),
                CommonUtils.getDimensions(context, R.dimen._10sdp),
                CommonUtils.getDimensions(context, R.dimen._30sdp),
                CommonUtils.getDimensions(context, R.dimen._10sdp)
            )

            // A null path or name shows the broken-file icon; empty strings still reach the
            // extension checks. Branches are tried in order and the first match wins, and xlsx,
            // docx and pptx match anywhere in the name.
            if (item?.filePath == null || item.fILENAME == null) {
                binding.ivImage.setContentPaddingRelative(5, 5, 5, 5)
                binding.ivImage.setImageResource(R.drawable.broken_file)
            } else if (fileName?.endsWith("jpg", true) == true
                || fileName?.endsWith("jpeg", true) == true
                || fileName?.endsWith("png", true) == true
                || fileName?.endsWith("svg", true) == true
            ) {
                // For example, "IMG_01.JPEG" ends with "jpeg" ignoring case, so it gets a bitmap
                // with 5-pixel padding, no disk caching and the broken-file drawable if the load
                // fails.
                binding.ivImage.setContentPaddingRelative(5, 5, 5, 5)
                GlideApp.with(binding.root.context)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(item.filePath)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.broken_file)
                    .into(binding.ivImage)
                    .waitForLayout()
            } else if (fileName?.endsWith("pdf", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_pdf)
            } else if (fileName?.endsWith("gif", true) == true) {
                // Only jpg, jpeg, png and svg are decoded as bitmaps; gif names get this static
                // icon instead.
                binding.ivImage.setImageResource(R.drawable.ic_gif)
            } else if (fileName?.endsWith("zip", true) == true
                || fileName?.endsWith("rar", true) == true
            ) {
                binding.ivImage.setImageResource(R.drawable.ic_zip)
            } else if (fileName?.endsWith("txt", true) == true) {
                // "report.docx.txt" stops here, because branches are tried in order and this check
                // comes before the docx check.
                binding.ivImage.setImageResource(R.drawable.ic_txt)
            } else if (fileName?.endsWith("ai", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_ai)
            } else if (fileName?.endsWith("xls", true) == true
                || fileName?.contains("xlsx", true) == true
            ) {
                // "budget.xlsx" fails endsWith("xls") but passes the contains check, so it still
                // gets the spreadsheet icon.
                binding.ivImage.setImageResource(R.drawable.ic_xls)
            } else if (fileName?.endsWith("doc", true) == true
                || fileName?.contains("docx", true) == true
            ) {
                binding.ivImage.setImageResource(R.drawable.ic_doc)
            } else if (fileName?.endsWith("mp3", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_mp3)
            } else if (fileName?.endsWith("ppt", true) == true
                || fileName?.contains("pptx", true) == true
            ) {
                binding.ivImage.setImageResource(R.drawable.ic_ppt)
            } else if (fileName?.endsWith("avi", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_avi)
            } else if (fileName?.endsWith("mkv", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_mkv)
            } else if (fileName?.endsWith("psd", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_psd)
            } else {
                // This is the fallback for every name no branch matched. An empty fileName ends up
                // here, because it passes the null check but matches no extension.
                binding.ivImage.setImageResource(R.drawable.ic_other)
            }
        }
    }
}
