/*
 * A text view that sets its typeface to a bold font from the app's assets in every constructor, so
 * instances inflated from XML and instances created in code look the same. Font loading is skipped
 * in the layout editor's edit mode.
 */
package com.ixvator.tracking.utils

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

open class PoppinsBoldTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    var font: Typeface? = null

    fun init(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each construction loads the font file from assets again, with no caching.
            if (!isInEditMode) typeface = Typeface.createFromAsset(
                context.assets,
                "fonts/PoppinsBold.ttf"
            )
        } else {
            if (!isInEditMode) typeface = Typeface.createFromAsset(
                context.assets,
                "fonts/PoppinsBold.ttf"
            )
        }
    }
}
