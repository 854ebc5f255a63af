package com.ixvator.base.utils

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.ixvator.base.interfaces.OnSuggestionClick

/**
 * A tappable mention (a tagged person's name) in a message. A tap hands the mentioned text,
 * without a leading "@" or spaces, to listener.
 */
class Hashtag(private val context: Context?, private val listener: OnSuggestionClick?) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#0073e6")
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        val text = (widget as? TextView)?.text as? Spanned ?: return
        val start = text.getSpanStart(this)
        val end = text.getSpanEnd(this)
        if (start < 0 || end > text.length || start >= end) return
        val name = text.subSequence(start, end).toString().trim().removePrefix("@").trim()
        listener?.onClick(name, widget)
    }
}
