/*
 * Shows server-side tribe files in a RecyclerView. Names of still images get a Glide bitmap
 * preview, and every other name gets a type icon. Each ViewHolder is an inner class, so it reads
 * the adapter's list, context, listener and single dialog field. On each bind the holder cancels
 * any earlier Glide load and restores the padding before it picks a view. Tapping a thumbnail
 * either opens a preview dialog for image and gif names or passes the path and name to
 * CommonUtils.download. The preview path casts the context to both BaseActivity and
 * FragmentActivity, so the adapter must be built with such an activity.
 */
package com.ixvator.hrms.adapters.tribe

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
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.pojo.tribe.TribeFileDataResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R

/**
 * The list may be null, which gives an empty adapter; items are only read by position and are not
 * modified here.
 */
class TribeServerFilesAdapter(
    private val context: Context,
    private val actions: List<TribeFileDataResponse>?,
    private val listener: LongClickListener
) : RecyclerView.Adapter<TribeServerFilesAdapter.ViewHolder>() {

    /**
     * This field is shared by every ViewHolder of the adapter, so only the latest preview dialog
     * is held; openImage dismisses a showing one before replacing it.
     */
    private var dialog: Dialog? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowTribeImageBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBind is never reached for it.
        return actions?.size ?: 0
    }

    inner class ViewHolder(val binding: RowTribeImageBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // This runs once per created holder, so the close button is hidden on every row even
            // though onBind still attaches a click listener to it.
            binding.ivClose.visibility = View.GONE
        }

        fun onBind(pos: Int) {
            val item = actions?.get(pos)
            val fileName = item?.fILENAME
            // Cancels any load still pending for the item this recycled view showed before, so a
            // late bitmap cannot land on the new row.
            GlideApp.with(binding.root.context).clear(binding.ivImage)

            // Recycled views keep their last padding, so the icon padding is restored on every
            // bind; only the broken-file and image branches shrink it to 5 pixels.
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
                // For example, "photo.PNG" matches here because endsWith is called with ignoreCase
                // set to true.
                binding.ivImage.setContentPaddingRelative(5, 5, 5, 5)
                // Nothing is written to Glide's disk cache for these thumbnails. waitForLayout
                // makes the target read its size from the laid-out view before loading.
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
                // A gif name gets a static icon here, yet the tap handler below still treats it as
                // an image and opens the preview.
                binding.ivImage.setImageResource(R.drawable.ic_gif)
            } else if (fileName?.endsWith("zip", true) == true
                || fileName?.endsWith("rar", true) == true
            ) {
                binding.ivImage.setImageResource(R.drawable.ic_zip)
            } else if (fileName?.endsWith("txt", true) == true) {
                // Because branches run in order, "notes.xlsx.txt" lands here and never reaches the
                // xlsx check further down.
                binding.ivImage.setImageResource(R.drawable.ic_txt)
            } else if (fileName?.endsWith("ai", true) == true) {
                // Any name ending in these two letters gets this icon, with or without a dot, so
                // "thai" matches too.
                binding.ivImage.setImageResource(R.drawable.ic_ai)
            } else if (fileName?.endsWith("xls", true) == true
                || fileName?.contains("xlsx", true) == true
            ) {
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
                binding.ivImage.setImageResource(R.drawable.ic_other)
            }

            val originalName = item?.originalName
            // The label is shown only for a non-empty originalName. Both branches set the
            // visibility, so a recycled row never keeps the previous item's label.
            if (item != null && originalName != null && originalName.isNotEmpty()) {
                binding.tvFileName.text = item.originalName
                binding.tvFileName.visibility = View.VISIBLE
            } else {
                binding.tvFileName.visibility = View.GONE
            }

            // The listener receives the position given to this onBind call and always a null third
            // argument.
            binding.ivClose.setOnClickListener { view -> listener.onClick(view, pos, null) }
            binding.ivImage.setOnClickListener {
                // A tap does nothing when the path or name is empty. Empty strings still got an
                // icon during binding, because that check only tests for null.
                if (item != null && !item.filePath.isNullOrEmpty() && !item.fILENAME.isNullOrEmpty()) {
                    // Images open in a preview dialog, other files are downloaded
                    if (fileName?.endsWith("jpg", true) == true
                        || fileName?.endsWith("jpeg", true) == true
                        || fileName?.endsWith("png", true) == true
                        || fileName?.endsWith("gif", true) == true
                        || fileName?.endsWith("svg", true) == true
                    ) {
                        // The non-empty check above guarantees that the two `!!` succeed.
                        openImage(pos, item.filePath!!, item.fILENAME!!)
                    } else {
                        // The empty-string fallbacks are never used here, because the enclosing
                        // check already requires both values to be non-empty.
                        CommonUtils.download(context, item.filePath ?: "", item.fILENAME ?: "")
                    }
                }
            }
        }

        /**
         * Builds a new dialog on each tap and wires its close and download buttons. It shows the
         * dialog only after Glide has decoded the bitmap, and the activity's progress indicator
         * covers the wait. The download button uses the filePath and fileName parameters, while
         * the picture is loaded again from actions at pos.
         */
        fun openImage(pos: Int, filePath: String, fileName: String) {
            // A showing dialog is dismissed first, so it is not left open after the field is
            // overwritten.
            if (dialog != null && dialog?.isShowing == true) {
                dialog?.dismiss()
            }
            dialog = Dialog(context, R.style.ThemeDialogImage)
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(R.layout.dialog_image)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)

            // The dialog_image layout must contain these three ids. A null from findViewById would
            // throw on assignment to these non-null types.
            val viewOverlay: ImageView = dialog!!.findViewById(R.id.iv_map)
            val btnClose: ImageButton = dialog!!.findViewById(R.id.btnClose)
            val btnDownload: ImageButton = dialog!!.findViewById(R.id.btn_download)

            btnClose.setOnClickListener { dialog?.dismiss() }
            btnDownload.setOnClickListener {
                CommonUtils.download(context, filePath, fileName)
            }

            // This shadows the fileName parameter from here on. The name is re-read from actions
            // by position; if it is null, nothing is loaded and the dialog is never shown.
            val fileName = actions?.get(pos)?.fILENAME
            if (fileName != null) {
                (context as BaseActivity).showProgress()

                GlideApp.with(context as FragmentActivity)
                    .asBitmap()
                    .error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .load(actions!![pos].filePath)
                    .into(object : CustomTarget<Bitmap>() {
                        // The dialog is shown only here, after decoding, so the preview never
                        // opens empty.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            (context as BaseActivity).hideProgress()
                            dialog!!.show()
                            viewOverlay.setImageBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            (context as BaseActivity).hideProgress()
                        }

                        // Only the progress indicator is hidden here. The dialog stays unshown, so
                        // the error drawable passed in is not displayed anywhere.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            (context as BaseActivity).hideProgress()
                        }
                    })
            }
        }
    }
}
