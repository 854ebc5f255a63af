package com.ixvator.ats.utils

import android.widget.TextView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object CommonUtils {
    /**
     * Maps null to null. Whitespace is kept as is, and each word's first character goes to title
     * case while the rest go to lower case, e.g. "hELLO  wORLD" becomes "Hello  World".
     */
    fun String?.toTitleCase(): String? {
        if (this == null) {
            return null
        }
        var whiteSpace = true
        val builder = StringBuilder(this) // String builder to store string
        val builderLength = builder.length // Get length of string
        for (i in 0 until builderLength) { // Loop through every character
            val c = builder[i] // Get character at current index
            if (whiteSpace) { // Check if previous character is a white space or not
                if (!Character.isWhitespace(c)) { // Check if character is not whitespace
                    builder.setCharAt(
                        i,
                        Character.toTitleCase(c)
                    ) // Set the capitalized character at index
                    whiteSpace = false // All other letters must not be capitalized
                }
            } else if (Character.isWhitespace(c)) { // If not capitalized and current character is whiteSpace
                // A whitespace run only re-arms capitalisation. Whitespace characters themselves
                // are never changed.
                whiteSpace = true // We have to capitalize the next one
            } else {
                builder.setCharAt(
                    i,
                    Character.toLowerCase(c)
                ) // Lowercase the remaining characters of a word
            }
        }
        return builder.toString() // Return builder converted to string
    }

    /** The same as [toTitleCase], for callers that pass the text as an argument. */
    @JvmName("toTitleCaseOf")
    fun toTitleCase(text: String?): String? = text.toTitleCase()

    /**
     * With requireAll, a layout must bind all three attributes, so the Kotlin default formats
     * never apply from XML.
     */
    @BindingAdapter(requireAll = true, value = ["date", "inputFormat", "outputFormat"])
    @JvmStatic
    fun TextView?.setDate(date: String?, inputFormat: String? = "yyyy-MM-dd", outputFormat: String? = "MMM dd, yyyy") {
        // A null TextView makes this a no-op.
        this?.text = com.ixvator.base.utils.CommonUtils.convertDateString(date, inputFormat, outputFormat)
    }
}
