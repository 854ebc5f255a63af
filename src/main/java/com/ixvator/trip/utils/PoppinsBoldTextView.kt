package com.ixvator.trip.utils

import android.content.Context
import android.util.AttributeSet

/** The trip screens' bold heading text: the tracker's Poppins Bold text view. */
class PoppinsBoldTextView : com.ixvator.tracking.utils.PoppinsBoldTextView {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)
}
