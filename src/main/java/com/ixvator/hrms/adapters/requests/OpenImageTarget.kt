/*
 * Glide target that, once the bitmap has loaded, shows the dialog held in the shared Ref and puts
 * the bitmap into ivMap. The dialog is read from the Ref only at that moment, so it must be
 * assigned before loading finishes.
 */
package com.ixvator.hrms.adapters.requests

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

class OpenImageTarget(
    private val dialog: Ref.ObjectRef<Dialog>,
    private val ivMap: ImageView
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        dialog.element.show()
        ivMap.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
