/*
 * A Glide target that puts a post image into the adapter's shared dialog. Success and failure both
 * hide the progress indicator and then show the dialog with the bitmap or the error drawable. A
 * cleared request only hides the indicator.
 */
package com.ixvator.hrms.adapters.feed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixvator.base.utils.BaseActivity

class PostImageTarget(
    private val adapter: EngageFeedsAdapter,
    private val ivMap: ImageView
) : CustomTarget<Bitmap?>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap?>?
    ) {
        (adapter.context as BaseActivity).hideProgress()
        // The adapter's dialog must already be set when the load finishes, or this assertion
        // throws.
        adapter.dialog!!.show()
        ivMap.setImageBitmap(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        (adapter.context as BaseActivity).hideProgress()
        adapter.dialog!!.show()
        ivMap.setImageDrawable(errorDrawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        (adapter.context as BaseActivity).hideProgress()
    }
}
