/*
 * Shows a list of server-hosted file attachments as thumbnails and lets the user open or download
 * them. Each row either loads the image itself from the base URL plus the item's path, or shows a
 * type icon picked by file extension. A row with no path or name shows a broken-file icon. Tapping
 * an image type opens a preview dialog that loads the full bitmap first, and tapping any other
 * type hands the URL to CommonUtils.download. All rows share the adapter's single dialog field, so
 * opening a new preview dismisses one that is still showing.
 */
package com.ixvator.hrms.adapters.myTeam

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
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.R

/**
 * A null actions list is treated as empty: getItemCount returns 0 and onBind is never reached.
 */
class TimelineServerFilesAdapter(private val context: Context, private val actions: List<TribeFileDataResponse>?, private val listener: LongClickListener) :
    RecyclerView.Adapter<TimelineServerFilesAdapter.ViewHolder>() {
    /**
     * Shared by every view holder and replaced on each openImage call, so only the latest preview
     * is reachable here.
     */
    private var dialog: Dialog? = null

    inner class ViewHolder(val binding: RowTribeImageBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Runs once per holder at creation, so the remove icon stays hidden for every row the
            // holder is later bound to.
            binding.ivClose.visibility = View.GONE
        }

        fun onBind(pos: Int) {
            // The get call throws if pos is outside the list; a null list gives a null model,
            // which falls through to the broken-file branch and a hidden name.
            val model = actions?.get(pos)
            val filename = model?.FILENAME
            // Holders are recycled, so the wide icon padding is reset on every bind; the image
            // branch and the broken-file branch then narrow it to 5px.
            binding.ivImage.setContentPaddingRelative(
                CommonUtils.getDimensions(context, R.dimen._30sdp),
                CommonUtils.getDimensions(context, R.dimen._10sdp),
                CommonUtils.getDimensions(context, R.dimen._30sdp),
                CommonUtils.getDimensions(context, R.dimen._10sdp)
            )
            // Cancels any Glide request still pending on a recycled view, so a late bitmap from an
            // earlier row cannot overwrite this row's icon.
            GlideApp.with(binding.root.context).clear(binding.ivImage)
            if (model?.filePath != null && model.FILENAME != null) {
                // Matching ignores case, and "jpeg" uses contains rather than endsWith, so
                // "Photo.JPEG" and "a.jpeg.bak" both load as images; gif is not in this list, so
                // gifs get an icon here but are previewed on tap.
                if (filename?.endsWith("jpg", true) == true || filename?.contains(
                        "jpeg",
                        true
                    ) == true || filename?.endsWith(
                        "png",
                        true
                    ) == true || filename?.endsWith("svg", true) == true) {
                    // The base URL and the relative path are joined with no separator added, so
                    // filePath must already fit onto the base URL as it stands.
                    val path = UrlBuilder.getUrl().toString() + model.filePath

                    binding.ivImage.setContentPaddingRelative(5, 5, 5, 5)
                    // With the disk cache off, each bind fetches again over the network;
                    // waitForLayout holds the request until the view has been measured.
                    GlideApp.with(binding.root.context).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .load(path).placeholder(R.drawable.placeholder)
                        .error(R.drawable.broken_file)
                        .into(binding.ivImage).waitForLayout()

                } else if(filename?.endsWith("pdf", true) == true){
                    binding.ivImage.setImageResource(R.drawable.ic_pdf)
                } else if(filename?.endsWith("gif", true) == true){
                    binding.ivImage.setImageResource(R.drawable.ic_gif)
                } else if(filename?.endsWith("zip", true) == true || filename?.endsWith("rar", true) == true){
                    binding.ivImage.setImageResource(R.drawable.ic_zip)
                } else if(filename?.endsWith("txt", true) == true){
                    binding.ivImage.setImageResource(R.drawable.ic_txt)
                } else if(filename?.endsWith("ai", true) == true){
                    binding.ivImage.setImageResource(R.drawable.ic_ai)
                } else if(filename?.endsWith("xls", true) == true || filename?.contains("xlsx", true) == true){
                    binding.ivImage.setImageResource(R.drawable.ic_xls)
                } else if(filename?.endsWith("doc", true) == true || filename?.contains("docx", true) == true){
                    binding.ivImage.setImageResource(R.drawable.ic_doc)
                } else if(filename?.endsWith("mp3", true) == true){
                    binding.ivImage.setImageResource(R.drawable.ic_mp3)
                } else if(filename?.endsWith("ppt", true) == true || filename?.contains("pptx", true) == true){
                    binding.ivImage.setImageResource(R.drawable.ic_ppt)
                } else if(filename?.endsWith("avi", true) == true){
                    binding.ivImage.setImageResource(R.drawable.ic_avi)
                } else if(filename?.endsWith("mkv", true) == true){
                    binding.ivImage.setImageResource(R.drawable.ic_mkv)
                } else if(filename?.endsWith("psd", true) == true){
                    binding.ivImage.setImageResource(R.drawable.ic_psd)
                } else {
                    binding.ivImage.setImageResource(R.drawable.ic_other)
                }
            } else {
                // Reached when either filePath or FILENAME is null, including when the model
                // itself is null.
                binding.ivImage.setContentPaddingRelative(5, 5, 5, 5)
                binding.ivImage.setImageResource(R.drawable.broken_file)
            }
            // The label shows originalName rather than FILENAME; FILENAME is used only to choose
            // the icon and the tap action.
            if (model?.originalName != null && model.originalName!!.isNotEmpty()) {
                binding.tvFileName.text = model.originalName
                binding.tvFileName.visibility = View.VISIBLE
            } else {
                binding.tvFileName.visibility = View.GONE
            }
            // Built even for a null model, but it is only used inside the click handler, which
            // first checks that filePath and FILENAME are non-empty.
            val path = UrlBuilder.getUrl().toString() + model?.filePath
            // Passes the bound position with a null third argument to the listener.
            binding.ivClose.setOnClickListener { v ->
                listener.onClick(
                    v!!,
                    pos,
                    null
                )
            }

            // Opens a preview for jpg, jpeg, png, gif and svg; any other type is downloaded.
            // Nothing happens if filePath or FILENAME is null or empty.
            binding.ivImage.setOnClickListener { v ->
                model?.let {
                    if (it.filePath != null && it.filePath!!.isNotEmpty()) {
                        if (it.FILENAME != null && it.FILENAME!!.isNotEmpty()) {
                            if (filename?.endsWith(
                                    "jpg",
                                    true
                                ) == true || filename?.contains(
                                    "jpeg",
                                    true
                                ) == true || filename?.endsWith(
                                    "png",
                                    true
                                ) == true || filename?.endsWith(
                                    "gif",
                                    true
                                ) == true || filename?.endsWith(
                                    "svg",
                                    true
                                ) == true
                            ) {
                                openImage(pos, path, it.originalName ?: "")
                            } else {
                                CommonUtils.download(context, path, it.originalName ?: "")
                            }
                        }
                    }
                }
            }
        }

        fun openImage(pos: Int, filePath: String, fileName: String) {
            // Dismisses a preview still on screen before the field is pointed at a new dialog.
            if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
            dialog = Dialog(context, R.style.ThemeDialogImage)

            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(R.layout.dialog_image)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)

            // These lookups work before show because setContentView has already inflated the
            // layout into the dialog.
            val view = dialog!!.findViewById<ImageView>(R.id.iv_map)

            val btnClose = dialog!!.findViewById<ImageButton>(R.id.btnClose)
            val btnDownload = dialog!!.findViewById<ImageButton>(R.id.btn_download)

            btnClose.setOnClickListener {
                dialog?.dismiss()
            }

            // Downloads use the same full URL and display name as the preview.
            btnDownload.setOnClickListener {
                CommonUtils.download(context, filePath, fileName)
            }

            // The context must be a BaseActivity that is also a FragmentActivity, or these casts
            // throw. The dialog is shown once the load finishes or fails, with a progress
            // indicator up until then.
            if (actions?.get(pos)?.FILENAME != null) {
                (context as BaseActivity).showProgress()
                // The placeholder drawable doubles as the error drawable, so a failed load still
                // shows the dialog, with the placeholder image.
                GlideApp.with(context as FragmentActivity).asBitmap().error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder).load(filePath)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            (context as BaseActivity).hideProgress()
                            // The dialog is shown only now, so the user sees the finished bitmap
                            // rather than an empty frame.
                            dialog!!.show()
                            view.setImageBitmap(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            (context as BaseActivity).hideProgress()
                            dialog!!.show()
                            // errorDrawable here is the placeholder set through error above.
                            view.setImageDrawable(errorDrawable)
                        }

                        // Also hides the progress indicator when the request is cleared without a
                        // result, for example when the activity's lifecycle stops it.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            (context as BaseActivity).hideProgress()
                        }
                    })
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return ViewHolder(RowTribeImageBinding.inflate(LayoutInflater.from(context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        // Returns 0 when actions is null, so no rows are bound.
        return actions?.size ?: 0
    }
}
