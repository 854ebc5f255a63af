/*
 * Shows an empty-state message with an image, stacked vertically from view_no_data. The ndv_text
 * and ndv_image XML attributes set the initial content, and setText, setImage and the text
 * property replace it later; a null argument leaves the current content unchanged.
 */
package com.ixvator.base.utils.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixvator.base.R
import com.ixvator.base.utils.CommonUtils

class NoDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val imageView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_no_data, this, true)

        orientation = VERTICAL
        imageView = findViewById(R.id.noDataImage)
        textView = findViewById(R.id.noDataText)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.NoDataView, 0, 0)
            val text = typedArray.getString(R.styleable.NoDataView_ndv_text)
            // -1 marks an absent image attribute, so only a real resource id is passed to
            // CommonUtils.load.
            val image = typedArray.getResourceId(R.styleable.NoDataView_ndv_image, -1)

            // A null or empty attribute keeps the text that the layout already has.
            if (!text.isNullOrEmpty()) {
                textView.text = text
            }

            if (image != -1) {
                CommonUtils.load(imageView, image)
            }

            typedArray.recycle()
        }
    }

    fun setText(text: String?) {
        if (text != null) {
            textView.text = text
        }
    }

    /** The message shown; assigning it is setText. */
    var text: String?
        @JvmName("readText") get() = textView.text?.toString()
        /**
         * Both accessors are renamed for the JVM because a property named text would otherwise
         * compile to a setText(String?) with the same signature as the function above.
         */
        @JvmName("assignText") set(value) = setText(value)

    fun setImage(resId: Int?) {
        if (resId != null) {
            imageView.setImageResource(resId)
        }
    }
}
