package com.ixvator.base.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.ixvator.base.R

/**
 * Clicking toggles between MAX_LINES lines and no limit; the read more / read less label is drawn
 * as a bottom compound drawable.
 */
class ExpandableTextView : AppCompatTextView, View.OnClickListener {
    var myMaxLines = Int.MAX_VALUE
        private set

    constructor(context: Context) : super(context) {
        super.setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        super.setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        super.setOnClickListener(this)
    }

    override fun onTextChanged(
        text: CharSequence,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        // Posted because lineCount reflects the new text only after layout.
        post {
            if (lineCount > MAX_LINES) {
                setCompoundDrawables(
                    null, null, null,
                    TextDrawable(context, context.getString(R.string.read_more))
                )
                compoundDrawablePadding = 20
            } else {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                compoundDrawablePadding = 0
            }
            // Every text change collapses the view back to MAX_LINES, whatever its previous state.
            maxLines = MAX_LINES
        }
    }

    /**
     * Overridden to record the limit, because onClick decides the toggle direction from it.
     */
    override fun setMaxLines(maxLines: Int) {
        myMaxLines = maxLines
        super.setMaxLines(maxLines)
    }

    override fun onClick(v: View) {
        // No bottom label means the text fits within MAX_LINES, so there is nothing to toggle.
        if (compoundDrawables[3] == null) return
        // Int.MAX_VALUE means expanded.
        if (myMaxLines == Int.MAX_VALUE) {
            maxLines = MAX_LINES
            setCompoundDrawables(
                null, null, null,
                TextDrawable(context, context.getString(R.string.read_more))
            )
        } else {
            maxLines = Int.MAX_VALUE
            setCompoundDrawables(
                null, null, null,
                TextDrawable(
                    context,
                    context.getString(R.string.read_less)
                )
            )
        }
    }

    companion object {
        private const val MAX_LINES = 5
    }
}
