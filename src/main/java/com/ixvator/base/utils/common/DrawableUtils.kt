/*
 * Recolors a drawable in place for the three drawable kinds it recognizes.
 */
package com.ixvator.base.utils.common

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable

import androidx.annotation.ColorInt

object DrawableUtils {

    fun Drawable?.setCustomTint(@ColorInt colorInt: Int) {
        // mutate() keeps other drawables from the same resource from changing too. A null receiver
        // or any other drawable type matches no branch and is left as is.
        this?.mutate().let {
            when (it) {
                is GradientDrawable -> it.setColor(colorInt)
                is ShapeDrawable -> it.paint.color = colorInt
                is ColorDrawable -> it.color = colorInt
            }
        }
    }

}
