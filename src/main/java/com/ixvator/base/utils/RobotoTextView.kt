package com.ixvator.base.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that sets the Roboto asset font from every constructor, so views inflated from XML
 * and views built in code look the same.
 */
class RobotoTextView : AppCompatTextView {
    var font: Typeface? = null

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    fun init(context: Context) {
        // The layout editor preview runs with isInEditMode true, so the asset font is not loaded there.
        if (!isInEditMode) {
            font = Typeface.createFromAsset(context.assets, "fonts/Roboto.ttf")
            typeface = font
        }
    }
}
