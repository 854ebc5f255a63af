/*
 * Shows a tapped poll image in a dialog kept on the adapter, so a new tap replaces any dialog from
 * an earlier one. Glide fetches the image as a bitmap, and the dialog appears only when that load
 * ends, holding either the bitmap or the error drawable. The activity's progress indicator covers
 * the wait. The dialog's download button saves the file from the same URL.
 */
package com.ixvator.hrms.adapters.feed

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.feed.FeedImagesItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R

class PollImageClickListener(
    private val adapter: EngageFeedsAdapter,
    private val images: List<FeedImagesItem>,
    private val holder: EngageFeedsAdapter.PollViewHolder
): OnItemClick {
    override fun onClick(view: View?, pos: Int, extra: Any?) {
        // An open dialog from an earlier tap is dismissed before the field is overwritten, since
        // afterwards nothing would refer to it to close it.
        adapter.dialog?.let {
            if (it.isShowing) it.dismiss()
        }
        adapter.dialog = Dialog(adapter.context)
        adapter.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        adapter.dialog?.setContentView(R.layout.dialog_image)
        adapter.dialog?.setCanceledOnTouchOutside(true)
        adapter.dialog?.setCancelable(true)
        // The non-null assertion holds because the dialog was assigned just above.
        val ivMap: ImageView = adapter.dialog!!.findViewById(R.id.iv_map)
        // Built once and shared by the download button and the Glide load, so both point at the
        // same file under the bucket's feed folder.
        val url: String = Constants.bucketURL + "/feed/" + images[pos].FILENAME
        val btnDownload: ImageButton = adapter.dialog!!.findViewById(R.id.btn_download)
        btnDownload.setOnClickListener {
            CommonUtils.download(
                holder.binding.root.context,
                url,
                images[pos].FILENAME ?: ""
            )
        }
        // With a null file name no load starts, so the dialog is built and wired but never shown.
        if (images[pos].FILENAME != null) {
            (adapter.context as BaseActivity).showProgress()

            // The adapter's context has to be a FragmentActivity here and a BaseActivity for the
            // progress calls, or the casts throw.
            GlideApp
                .with(adapter.context as FragmentActivity)
                .asBitmap()
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .load(url)
                .into(object: CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        (adapter.context as BaseActivity).hideProgress()
                        // The dialog is shown before the bitmap is set, so it never appears while
                        // the load is still pending.
                        adapter.dialog!!.show()
                        ivMap.setImageBitmap(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        (adapter.context as BaseActivity).hideProgress()
                        adapter.dialog!!.show()
                        ivMap.setImageDrawable(errorDrawable)
                    }

                    // A request cleared before it finishes still hides the progress indicator, but
                    // the dialog is not shown.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        (adapter.context as BaseActivity).hideProgress()
                    }
                })
        }
    }
}
