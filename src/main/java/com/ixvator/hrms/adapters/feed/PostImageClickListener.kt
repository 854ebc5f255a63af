/*
 * Opens a full image preview dialog when a post image is tapped. The dialog is stored in the
 * adapter's single dialog field, so only one preview exists across all posts. It uses the
 * dialog_image layout with close and download buttons. The host activity's progress indicator is
 * shown first, then Glide loads the image into a PostImageTarget built from the adapter and the
 * dialog's image view.
 */
package com.ixvator.hrms.adapters.feed

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.feed.FeedImagesItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R

class PostImageClickListener : OnItemClick {
    private val adapter: EngageFeedsAdapter
    private val images: List<FeedImagesItem>
    private val holder: EngageFeedsAdapter.PostViewHolder

    constructor(
        adapter: EngageFeedsAdapter,
        images: List<FeedImagesItem>,
        holder: EngageFeedsAdapter.PostViewHolder
    ) {
        this.adapter = adapter
        this.images = images
        this.holder = holder
    }

    override fun onClick(view: View?, pos: Int, `object`: Any?) {
        // A preview still showing is dismissed before the field is replaced; otherwise the old
        // dialog would stay open with nothing referring to it.
        if (adapter.dialog != null && adapter.dialog!!.isShowing)
            adapter.dialog!!.dismiss()

        run {
            adapter.dialog = Dialog(adapter.context, R.style.ThemeDialogImage)
            adapter.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            adapter.dialog?.setContentView(R.layout.dialog_image)
            adapter.dialog?.setCanceledOnTouchOutside(true)
            adapter.dialog?.setCancelable(true)

            val ivMap = adapter.dialog!!.findViewById<ImageView>(R.id.iv_map)
            val btnClose = adapter.dialog!!.findViewById<ImageButton>(R.id.btnClose)
            btnClose.setOnClickListener { adapter.dialog?.dismiss() }

            // Built from Constants.bucketURL, "/feed/" and the file name; both the download and
            // the Glide load use it.
            val url = Constants.bucketURL + "/feed/" + images[pos].fILENAME

            val btnDownload = adapter.dialog!!.findViewById<ImageButton>(R.id.btn_download)
            btnDownload.setOnClickListener {
                // A null file name reaches the download as an empty string.
                CommonUtils.download(
                    holder.binding.root.context,
                    url,
                    images[pos].fILENAME.orEmpty()
                )
            }
            adapter.dialog?.apply {
                // When the file name is null, no progress is shown and nothing is loaded.
                if (images[pos].fILENAME != null) {
                    (adapter.context as BaseActivity).showProgress()
                    // adapter.context is cast to both BaseActivity and FragmentActivity, so the
                    // adapter must be built with an activity that is both.
                    GlideApp.with(this@PostImageClickListener.adapter.context as FragmentActivity)
                        .asBitmap()
                        .error(R.drawable.placeholder)
                        .override(500, 500)
                        .placeholder(R.drawable.placeholder)
                        .load(url)
                        .into(
                                PostImageTarget(
                                        this@PostImageClickListener.adapter,
                                        ivMap
                                )
                        )
                }
            }
        }
    }
}
