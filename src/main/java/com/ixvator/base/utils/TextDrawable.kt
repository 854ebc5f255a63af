package com.ixvator.base.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 * A drawable that draws one line of text, such as the read more / read less label that
 * ExpandableTextView sets as its bottom compound drawable. Its bounds are set to the measured text
 * size when it is made, because setCompoundDrawables uses the bounds as they are.
 */
class TextDrawable(context: Context, private val text: String) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics
        )
        color = android.graphics.Color.parseColor("#0052CC")
        textAlign = Paint.Align.LEFT
    }

    init {
        val fm = paint.fontMetricsInt
        setBounds(0, 0, paint.measureText(text).toInt(), fm.descent - fm.ascent)
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        canvas.drawText(text, b.left.toFloat(), (b.top - paint.fontMetricsInt.ascent).toFloat(), paint)
    }

    override fun getIntrinsicWidth(): Int = bounds.width()

    override fun getIntrinsicHeight(): Int = bounds.height()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
