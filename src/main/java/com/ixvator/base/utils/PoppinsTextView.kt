package com.ixvator.base.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.ixvator.base.R

/**
 * TextView that sets the Poppins font at regular weight (the poppins_semi_bold font resource drawn as Typeface.NORMAL) from every constructor, so views inflated
 * from XML and views built in code look the same.
 */
class PoppinsTextView : AppCompatTextView {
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
        // The layout editor preview runs with isInEditMode true, so the font is not loaded there.
        if (!isInEditMode) {
            font = Typeface.create(ResourcesCompat.getFont(context, R.font.poppins_semi_bold), Typeface.NORMAL)
            typeface = font
        }
    }
}
