package com.ixvator.base.utils.filters

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the whole text stays a whole number from min to max; an empty field
 * is allowed.
 */
class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {

    /** From 0 to max. */
    constructor(max: Int) : this(0, max)

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        if (result.isEmpty()) return null
        val value = result.toLongOrNull() ?: return ""
        return if (value in min.toLong()..max.toLong()) null else ""
    }
}
