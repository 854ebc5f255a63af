/*
 * Shows each feedback attachment as a small thumbnail in a RecyclerView and lets the user open or
 * download it. onBind picks the thumbnail by matching fileType: image types are loaded from the
 * server with Glide, known document and media types get a fixed icon, and entries missing a path
 * or name get a broken-file icon. Tapping a thumbnail either opens a full-screen image dialog
 * through openImage or passes the file URL to CommonUtils.download. The one dialog field is shared
 * by all holders, and openImage casts the context to BaseActivity and FragmentActivity, so the
 * adapter must be built with an activity of both kinds.
 */
package com.ixvator.pms.adapters.engage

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
import com.ixvator.base.Constants
import com.ixvator.base.R
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.pms.databinding.RowFileSmallBinding
import com.ixvator.pms.pojo.engage.FeedbackAttachmentsItems

/**
 * actions may be null or hold null entries; a null list gives zero rows, and a null entry is drawn
 * as a broken file.
 */
class EmployeeFeedbackFilesAdapter(private val context: Context,
                                   private val actions: List<FeedbackAttachmentsItems?>?) : RecyclerView.Adapter<EmployeeFeedbackFilesAdapter.ViewHolder>() {

    /**
     * Built anew on every openImage call and kept afterwards so a preview that is still showing
     * can be dismissed before the next one replaces it.
     */
    private var dialog: Dialog? = null


    inner class ViewHolder(val binding: RowFileSmallBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val item = actions?.get(pos)
            val fileType = item?.fileType

            // Holders are recycled, so padding is reset on every bind: icons keep this wider
            // 30sdp/10sdp inset, while the image and broken-file branches below shrink it to 5 px.
            binding.ivImage.setContentPaddingRelative(CommonUtils.getDimensions(context, R.dimen._30sdp),
                CommonUtils.getDimensions(context, R.dimen._10sdp),
                CommonUtils.getDimensions(context, R.dimen._30sdp),
                CommonUtils.getDimensions(context, R.dimen._10sdp))
            if (item?.filePath != null && item.fileName != null) {
                // Matching ignores case and mostly checks the end of fileType, but jpeg, rar,
                // xlsx, docx and pptx match anywhere in it; for example "PNG" and "image/jpeg"
                // both land here. The first matching branch wins.
                if (fileType?.endsWith("jpg", ignoreCase = true) == true || fileType?.contains("jpeg", ignoreCase = true) == true
                    || fileType?.endsWith("png", ignoreCase = true) == true || fileType?.endsWith("svg", ignoreCase = true) == true) {
                    binding.ivImage.setContentPaddingRelative(5, 5, 5, 5)
                    // Disk caching is off, so each bind fetches the file again; this URL is the
                    // UrlBuilder base with filePath appended directly, unlike the bucketURL plus
                    // "/" form used on click.
                    GlideApp.with(binding.root.context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                        .load(UrlBuilder.getUrl().toString() + item.filePath)
                        .placeholder(R.drawable.placeholder).error(R.drawable.broken_file)
                        .into(binding.ivImage).waitForLayout()
                } else if (fileType?.endsWith("pdf", ignoreCase = true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_pdf)
                } else if (fileType?.endsWith("gif", ignoreCase = true) == true) {
                    // GIFs get an icon as a thumbnail, yet a tap still opens them in the image
                    // dialog.
                    binding.ivImage.setImageResource(R.drawable.ic_gif)
                } else if (fileType?.endsWith("zip", ignoreCase = true) == true || fileType?.contains("rar", ignoreCase = true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_zip)
                } else if (fileType?.endsWith("txt", ignoreCase = true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_txt)
                } else if (fileType?.endsWith("ai", ignoreCase = true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_ai)
                } else if (fileType?.endsWith("xls", ignoreCase = true) == true || fileType?.contains("xlsx", ignoreCase = true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_xls)
                } else if (fileType?.endsWith("doc", ignoreCase = true) == true || fileType?.contains("docx", ignoreCase = true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_doc)
                } else if (fileType?.endsWith("mp3", ignoreCase = true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_mp3)
                } else if (fileType?.endsWith("ppt", ignoreCase = true) == true || fileType?.contains("pptx", ignoreCase = true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_ppt)
                } else if (fileType?.endsWith("avi", ignoreCase = true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_avi)
                } else if (fileType?.endsWith("mkv", ignoreCase = true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_mkv)
                } else if (fileType?.endsWith("psd", ignoreCase = true) == true) {
                    binding.ivImage.setImageResource(R.drawable.ic_psd)
                } else {
                    binding.ivImage.setImageResource(R.drawable.ic_other)
                }
            } else {
                binding.ivImage.setContentPaddingRelative(5, 5, 5, 5)
                binding.ivImage.setImageResource(R.drawable.broken_file)
            }

            // The listener keeps the item and fileType from this bind and does nothing unless both
            // filePath and fileName are non-empty.
            binding.ivImage.setOnClickListener { view: View? ->
                if (item != null) {
                    if (item.filePath != null && item.filePath?.length!! > 0) {
                        val fileName = item.fileName
                        if (fileName != null && fileName.length > 0) {
                            // The thumbnail's image types plus gif open in the in-app dialog;
                            // every other type goes to CommonUtils.download.
                            if (fileType?.endsWith("jpg", ignoreCase = true) == true ||
                                    fileType?.contains("jpeg", ignoreCase = true) == true ||
                                    fileType?.endsWith("png", ignoreCase = true) == true ||
                                    fileType?.endsWith("gif", ignoreCase = true) == true ||
                                    fileType?.endsWith("svg", ignoreCase = true) == true) {
                                openImage(Constants.bucketURL + "/" + item.filePath, fileName)
                            } else {
                                CommonUtils.download(context, Constants.bucketURL + "/" + item.filePath, fileName)
                            }
                        }
                    }
                }
            }


        }

        /**
         * Builds a full-screen preview with close and download buttons, shows the progress
         * indicator, and opens the dialog only once Glide reports success or failure, hiding
         * progress in each callback. An empty filePath builds the dialog but never shows it.
         */
        fun openImage(filePath: String, fileName: String) {
            // Only one preview is kept at a time, so a visible earlier dialog is closed before the
            // field is overwritten.
            if (dialog != null && dialog?.isShowing!!) {
                dialog?.dismiss()
            }
            dialog = Dialog(context, R.style.ThemeDialogImage)
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(R.layout.dialog_image)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
            val ivMap = dialog?.findViewById<ImageView>(R.id.iv_map)
            val closeButton = dialog?.findViewById<ImageButton>(R.id.btnClose)
            val download = dialog?.findViewById<ImageButton>(R.id.btn_download)
            closeButton?.setOnClickListener { view: View? -> dialog?.dismiss() }
            // Downloads the same URL and name the preview was opened with.
            download?.setOnClickListener { v: View? -> CommonUtils.download(context, filePath, fileName) }
            if (filePath.length > 0) {
                (context as BaseActivity).showProgress()
                GlideApp.with(context as FragmentActivity).asBitmap()
                    .error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .load(filePath)
                    .into(object : CustomTarget<Bitmap?>() {
                        // Progress is hidden here too so the indicator is not left on screen if
                        // the request is cleared before any result arrives.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            (context as BaseActivity).hideProgress()
                        }

                        // On failure the dialog still opens, showing the error drawable, which is
                        // the placeholder.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            (context as BaseActivity).hideProgress()
                            dialog!!.show()
                            ivMap!!.setImageDrawable(errorDrawable)
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            (context as BaseActivity).hideProgress()
                            dialog!!.show()
                            ivMap!!.setImageBitmap(resource)
                        }
                    })
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val itemBinding = RowFileSmallBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    /**
     * A null list yields an empty RecyclerView rather than an error.
     */
    override fun getItemCount() = actions?.size ?: 0
}
