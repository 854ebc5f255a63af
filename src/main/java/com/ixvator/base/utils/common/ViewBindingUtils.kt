/*
 * Binding adapter that loads imageUrl into an ImageView as a bitmap at its original size through
 * Glide, showing the placeholder drawable while loading and when the load fails.
 */
package com.ixvator.base.utils.common

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.request.target.Target
import com.ixvator.base.utils.retrofit.GlideApp

object ViewBindingUtils {

    @JvmStatic
    @BindingAdapter("imageUrl","placeholder")
    fun loadImage(view: ImageView, url: String?,placeholder:Drawable?) {
        GlideApp.with(view)
            .asBitmap()
            .placeholder(placeholder)
            .error(placeholder)
            .override(Target.SIZE_ORIGINAL)
            .load(url)
            .into(view)
            .waitForLayout()
    }
}
