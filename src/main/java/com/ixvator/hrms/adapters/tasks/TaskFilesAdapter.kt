/*
 * Shows a task's attached files as a list of thumbnails. Each row either loads the image from the
 * server through Glide or shows a fixed icon chosen by the file name's extension, and shows the
 * original name when there is one. Tapping an image opens a full-screen preview dialog, and
 * tapping any other file passes its URL to CommonUtils.download. The single dialog field is shared
 * by all rows, so a new preview first closes one that is still showing. The context must be a
 * BaseActivity and a FragmentActivity, because the preview casts it to both.
 */
package com.ixvator.hrms.adapters.tasks

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixvator.base.databinding.RowTribeImageBinding
import com.ixvator.base.pojo.task2.TaskFilesItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.R

class TaskFilesAdapter(val context: Context, private val actions: List<TaskFilesItem>?) :
    RecyclerView.Adapter<TaskFilesAdapter.ViewHolder>() {
    /**
     * Holds one preview dialog for the whole adapter, not one per row, and openImage replaces it
     * on each image tap.
     */
    private var dialog: Dialog? = null
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TaskFilesAdapter.ViewHolder {
        return ViewHolder(RowTribeImageBinding.inflate(LayoutInflater.from(context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: TaskFilesAdapter.ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty and gives zero rows.
        return actions?.size ?: 0
    }

    inner class ViewHolder(val binding: RowTribeImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The close button from the shared row layout is hidden once per holder, and binding
            // never shows it again.
            binding.ivClose.visibility = View.GONE
        }

        fun onBind(pos: Int) {
            val item = actions?.get(pos)
            val file = item?.FILENAME
            // Default padding for icon rows is set before the branch, so a recycled view never
            // keeps the 5-pixel padding from an earlier image or broken-file row.
            binding.ivImage.setContentPaddingRelative(
                CommonUtils.getDimensions(context, R.dimen._30sdp),
                CommonUtils.getDimensions(context, R.dimen._10sdp),
                CommonUtils.getDimensions(context, R.dimen._30sdp),
                CommonUtils.getDimensions(context, R.dimen._10sdp)
            )
            // Cancels any Glide request still pending for this recycled view, so a late image from
            // another position cannot overwrite the icon set below.
            GlideApp.with(binding.root.context).clear(binding.ivImage)

            // A file without a path or a name cannot be loaded or classified, so it gets the
            // broken-file icon.
            if (item?.FILEPATH == null || item.FILENAME == null) {
                binding.ivImage.setContentPaddingRelative(5, 5, 5, 5)
                binding.ivImage.setImageResource(R.drawable.broken_file)
            } else if (file?.endsWith("jpg", true) == true || file?.contains(
                    "jpeg",
                    true
                ) == true || file?.endsWith("png", true) == true || file?.endsWith(
                    "svg",
                    true
                ) == true
            ) {
                // Suffixes are matched ignoring case, so "PHOTO.JPG" lands here, and "jpeg" is
                // matched anywhere in the name. The URL is the base URL joined with FILEPATH, and
                // the bitmap is not stored in the disk cache.
                binding.ivImage.setContentPaddingRelative(5, 5, 5, 5)
                GlideApp
                    .with(binding.root.context)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load("${UrlBuilder.getUrl()}${item.FILEPATH}")
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.broken_file)
                    .into(binding.ivImage)
                    .waitForLayout()
            } else if (file?.endsWith("pdf", true) == true) {
                // The checks run in order and the first match wins. For example, a name ending in
                // "gif" gets the gif icon here and is never loaded as a thumbnail.
                binding.ivImage.setImageResource(R.drawable.ic_pdf)
            } else if (file?.endsWith("gif", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_gif)
            } else if (file?.endsWith("zip", true) == true || file?.contains(
                    "rar",
                    true
                ) == true
            ) {
                binding.ivImage.setImageResource(R.drawable.ic_zip)
            } else if (file?.endsWith("txt", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_txt)
            } else if (file?.endsWith("ai", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_ai)
            } else if (file?.endsWith("xls", true) == true || file?.contains(
                    "xlsx",
                    true
                ) == true
            ) {
                binding.ivImage.setImageResource(R.drawable.ic_xls)
            } else if (file?.endsWith("doc", true) == true || file?.contains(
                    "docx",
                    true
                ) == true
            ) {
                binding.ivImage.setImageResource(R.drawable.ic_doc)
            } else if (file?.endsWith("mp3", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_mp3)
            } else if (file?.endsWith("ppt", true) == true || file?.contains(
                    "pptx",
                    true
                ) == true
            ) {
                binding.ivImage.setImageResource(R.drawable.ic_ppt)
            } else if (file?.endsWith("avi", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_avi)
            } else if (file?.endsWith("mkv", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_mkv)
            } else if (file?.endsWith("psd", true) == true) {
                binding.ivImage.setImageResource(R.drawable.ic_psd)
            } else {
                // Any extension not listed above gets the generic icon.
                binding.ivImage.setImageResource(R.drawable.ic_other)
            }

            val fileOriginalName = item?.FILEORIGINALNAME
            // The label is hidden for a null or empty name, so a name from a recycled row does not
            // stay visible.
            if (fileOriginalName != null && (fileOriginalName.isNotEmpty())) {
                binding.tvFileName.text = fileOriginalName
                binding.tvFileName.visibility = View.VISIBLE
            } else {
                binding.tvFileName.visibility = View.GONE
            }

            // The listener captures this bind's item, file and pos, and does nothing if the path
            // or name is null or empty. Unlike the thumbnail branch, gif counts as an image here,
            // so a gif shows an icon in the list but opens in the preview.
            binding.ivImage.setOnClickListener {
                if (item != null && !item.FILEPATH.isNullOrEmpty()
                    && !item.FILENAME.isNullOrEmpty()
                ) {
                    if (file?.endsWith("jpg", true) == true
                        || file?.contains("jpeg", true) == true
                        || file?.endsWith("png", true) == true
                        || file?.endsWith("gif", true) == true
                        || file?.endsWith("svg", true) == true
                    ) {
                        openImage(
                            pos,
                            "${UrlBuilder.getUrl()}${item.FILEPATH!!}",
                            item.FILEORIGINALNAME ?: ""
                        )
                    } else {
                        // Every other file goes to CommonUtils.download with the full URL and the
                        // original name, or with an empty name when that is null.
                        CommonUtils.download(
                            context,
                            "${UrlBuilder.getUrl()}${item.FILEPATH}", item.FILEORIGINALNAME ?: ""
                        )
                    }
                }
            }
        }

        /**
         * Builds a new preview dialog but shows it only after the bitmap has loaded, so a failed
         * load puts nothing on screen. filePath and fileName are used only by the download button,
         * and the image itself is loaded again from actions at pos.
         */
        fun openImage(pos: Int, filePath: String, fileName: String) {
            // Closes an earlier preview that is still showing before the field is replaced, so
            // only one preview is open at a time.
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog = Dialog(context, R.style.ThemeDialogImage)

            dialog?.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.dialog_image)
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                val view = findViewById<ImageView>(R.id.iv_map)
                val btnClose = findViewById<ImageButton>(R.id.btnClose)
                val btnDownload = findViewById<ImageButton>(R.id.btn_download)

                // Reads the shared field when tapped and dismisses whatever dialog it holds then.
                btnClose.setOnClickListener {
                    dialog?.dismiss()
                }
                btnDownload.setOnClickListener {
                    CommonUtils.download(this@TaskFilesAdapter.context, filePath, fileName)
                }

                // The item is looked up again by pos. Without a FILENAME nothing loads and the
                // dialog is never shown.
                val item = actions?.get(pos)
                val file = item?.FILENAME
                if (file != null) {
                    val activity = this@TaskFilesAdapter.context as BaseActivity
                    // Progress is hidden again in onResourceReady, onLoadFailed or onLoadCleared.
                    activity.showProgress()

                    // Loads into a CustomTarget rather than the ImageView, so the dialog can wait
                    // for the bitmap before it is shown.
                    GlideApp.with(this@TaskFilesAdapter.context as FragmentActivity)
                        .asBitmap()
                        .error(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .load("${UrlBuilder.getUrl()}${actions!![pos].FILEPATH}")
                        .into(object : CustomTarget<Bitmap>() {
                            // On failure the progress is hidden and the dialog stays unshown.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                (this@TaskFilesAdapter.context as BaseActivity).hideProgress()
                            }

                            // Runs when Glide clears the request, for example when the activity's
                            // lifecycle stops it, so the progress indicator is hidden in that case
                            // too.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                val activity = this@TaskFilesAdapter.context as BaseActivity
                                activity.hideProgress()
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                val activity = this@TaskFilesAdapter.context as BaseActivity
                                activity.hideProgress()
                                // Shows the dialog the field holds at this moment, then puts the
                                // bitmap into the ImageView found in this dialog's layout.
                                dialog!!.show()
                                view.setImageBitmap(resource)
                            }

                        })

                }
            }
        }
    }
}
