/*
 * Renders a list of remark attachments as thumbnails and opens or downloads each one on tap.
 * onBind builds the full URL by joining UrlBuilder's base URL with the item's path. It then picks
 * an image or type icon from the file name's ending and shows the part of the name before "||" as
 * a label. Tapping an image type opens openImage, which loads a bitmap with Glide into a
 * full-screen dialog. Any other type goes to CommonUtils.download. All holders share one dialog
 * field, so opening a new preview dismisses the one already showing.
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

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixvator.base.databinding.RowTribeImageBinding
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.pms.R
import com.ixvator.pms.pojo.engage.REMARKATTACHMENTSItem

class OneToOneRemarksFilesAdapter(
    private val context: Context,
    private val actions: List<REMARKATTACHMENTSItem>?,
    private val listener: LongClickListener,
) : RecyclerView.Adapter<OneToOneRemarksFilesAdapter.ViewHolder>() {
    /**
     * Owned by the adapter rather than each holder, so at most one preview dialog is tracked at a
     * time.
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
        // A null list counts as empty, so no holders are bound and the get in onBind is never
        // reached.
        return actions?.size ?: 0
    }


    inner class ViewHolder(val binding: RowTribeImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Hidden once per holder, yet onBind still attaches a click listener to it.
            binding.ivClose.visibility = View.GONE
        }

        fun onBind(pos: Int) {
            val item = actions?.get(pos)
            // Only used where the path and name are non-null, so a null path never reaches a load
            // or download.
            val filePath = UrlBuilder.getUrl().toString() + item?.fILEPATH
            val fileName = item?.fILENAME

            // Reset on every bind because holders are recycled; the broken-file and image branches
            // shrink it again to 5 px.
            binding.ivImage.setContentPaddingRelative(
                CommonUtils.getDimensions(
                    context,
                    R.dimen._30sdp
                ),
                CommonUtils.getDimensions(context, R.dimen._10sdp),
                CommonUtils.getDimensions(
                    context,
                    R.dimen._30sdp
                ),
                CommonUtils.getDimensions(context, R.dimen._10sdp)
            )

            // The first matching test wins and every test ignores case. "photo.JPG" loads as an
            // image. A name containing "jpeg" anywhere is treated as an image before pdf is
            // checked. Names that match nothing get the generic icon.
            if (item == null || item.fILEPATH == null || fileName == null) {
                binding.ivImage.setContentPaddingRelative(5, 5, 5, 5)
                binding.ivImage.setImageResource(R.drawable.broken_file)
            } else if (fileName.endsWith("jpg", true) || fileName.contains("jpeg", true)
                || fileName.endsWith("png", true) || fileName.endsWith("svg", true)
            ) {
                binding.ivImage.setContentPaddingRelative(5, 5, 5, 5)
                with(CommonUtils) {
                    // The broken-file drawable is handed in for use when the remote image cannot
                    // be shown.
                    load(
                        binding.ivImage,
                        filePath,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.broken_file)
                    )
                }
            } else if (fileName.endsWith("pdf", true)) binding.ivImage.setImageResource(R.drawable.ic_pdf)
            else if (fileName.endsWith("gif", true)) binding.ivImage.setImageResource(R.drawable.ic_gif)
            else if (fileName.endsWith("zip", true) || fileName.contains("rar", true)) binding.ivImage.setImageResource(
                R.drawable.ic_zip
            )
            else if (fileName.endsWith("txt", true)) binding.ivImage.setImageResource(R.drawable.ic_txt)
            else if (fileName.endsWith("ai", true)) binding.ivImage.setImageResource(R.drawable.ic_ai)
            else if (fileName.endsWith("xls", true) || fileName.contains("xlsx", true)) binding.ivImage.setImageResource(
                R.drawable.ic_xls
            )
            else if (fileName.endsWith("doc", true) || fileName.contains("docx", true)) binding.ivImage.setImageResource(
                R.drawable.ic_doc
            )
            else if (fileName.endsWith("mp3", true)) binding.ivImage.setImageResource(R.drawable.ic_mp3)
            else if (fileName.endsWith("ppt", true) || fileName.contains("pptx", true)) binding.ivImage.setImageResource(
                R.drawable.ic_ppt
            )
            else if (fileName.endsWith("avi", true)) binding.ivImage.setImageResource(R.drawable.ic_avi)
            else if (fileName.endsWith("mkv", true)) binding.ivImage.setImageResource(R.drawable.ic_mkv)
            else if (fileName.endsWith("psd", true)) binding.ivImage.setImageResource(R.drawable.ic_psd)
            else binding.ivImage.setImageResource(R.drawable.ic_other)

            // Splits on the literal text "||", so "plan.pdf||x" shows "plan.pdf". A non-null name
            // always yields at least one element, so the label is hidden only when the name is
            // null.
            val split: List<String>? = item?.fILENAME?.split("||")
            if (split.isNullOrEmpty()) {
                binding.tvFileName.visibility = View.GONE
            } else {
                binding.tvFileName.text = split[0]
                binding.tvFileName.visibility = View.VISIBLE
            }

            // Reports the position captured at bind time, with no payload.
            binding.ivClose.setOnClickListener {
                listener.onClick(it, pos, null)
            }


            binding.ivImage.setOnClickListener {
                // Empty strings are rejected here too, unlike the null-only check that chose the
                // icon.
                if (item != null && item.fILEPATH != null && item.fILEPATH!!.isNotEmpty() && item.fILENAME != null && item.fILENAME!!.isNotEmpty()) {
                    // Prefers the label text, then the raw name, then "File".
                    val fileNameo = split?.get(0) ?: item.fILENAME ?: "File"
                    // Unlike the icon chain, gif counts as an image here, so a gif shows the gif
                    // icon but opens in the preview. Every other type is downloaded under the
                    // display name.
                    if (fileName != null && (fileName.endsWith("jpg", true) || fileName.contains("jpeg", true) ||
                        fileName.endsWith("png", true) || fileName.endsWith("gif", true) ||
                        fileName.endsWith("svg", true))
                    ) openImage(filePath, fileNameo)
                    else CommonUtils.download(context, filePath ?: "", fileNameo)
                }
            }
        }

        fun openImage(filePath: String, fileName: String) {
            // Closes any preview still open from an earlier tap before the field is replaced.
            if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()

            // Built fresh on each tap, so no state carries over from the previous preview.
            dialog = Dialog(context, R.style.ThemeDialogImage)
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setContentView(R.layout.dialog_image)
            dialog!!.setCanceledOnTouchOutside(true)
            dialog!!.setCancelable(true)

            // These lookups depend on setContentView having run first; before it they would find
            // nothing.
            val view = dialog!!.findViewById<ImageView>(R.id.iv_map)
            val btnClose = dialog!!.findViewById<ImageButton>(R.id.btnClose)
            val btnDownload = dialog!!.findViewById<ImageButton>(R.id.btn_download)

            btnClose.setOnClickListener { dialog?.dismiss() }
            // Downloads from the same URL, under the same display name, as the preview.
            btnDownload.setOnClickListener { CommonUtils.download(context, filePath, fileName) }

            (context as BaseActivity).showProgress()
            // Requires the context to be both a BaseActivity and a FragmentActivity; otherwise the
            // casts throw. Every callback below hides the progress shown just before this call.
            GlideApp.with(context as FragmentActivity).asBitmap().error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder).load(filePath).into(object : CustomTarget<Bitmap>() {
                                    // The dialog is shown only once the load finishes, so the
                                    // progress indicator covers the whole load.
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        (context as BaseActivity).hideProgress()
                                        // The image is set only after show, so the dialog is shown
                                        // before it gets its content.
                                        dialog!!.show()
                                        view.setImageBitmap(resource)
                                    }

                                    // errorDrawable is the placeholder passed to error() above.
                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        (context as BaseActivity).hideProgress()
                                        dialog!!.show()
                                        view.setImageDrawable(errorDrawable)
                                    }

                                    // Only the progress indicator is hidden here; the dialog and
                                    // its image view are left untouched.
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        (context as BaseActivity).hideProgress()
                                    }
                                })
        }

    }
}
