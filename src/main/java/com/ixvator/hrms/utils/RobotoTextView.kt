/*
 * A text view that, outside the layout editor preview, sets its typeface to the Roboto.ttf font
 * from the app's assets during construction.
 */
package com.ixvator.hrms.utils

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RobotoTextView : AppCompatTextView {
    var font: Typeface? = null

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

    /**
     * Called by each constructor after super, so it overrides any typeface set from XML; whichever
     * SDK branch runs, Roboto.ttf is read from assets anew for every instance.
     */
    fun init(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!isInEditMode) {
                typeface = Typeface.createFromAsset(context.assets, "fonts/Roboto.ttf")
            }
        } else {
            if (!isInEditMode) {
                typeface = Typeface.createFromAsset(context.assets, "fonts/Roboto.ttf")
            }
        }
    }
}
