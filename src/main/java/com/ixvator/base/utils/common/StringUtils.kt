package com.ixvator.base.utils.common

import android.content.Context
import android.util.Base64

import com.ixvator.base.R

import java.nio.charset.Charset
import java.util.regex.Pattern

object StringUtils {

    /** The same as value.emptyValue(context, emptyValue), called as StringUtils.emptyValue(value, context). */
    @JvmName("emptyValueOfText")
    fun emptyValue(value: String?, context: Context, emptyValue: String = context.getString(R.string.n_a)): String? =
        value.emptyValue(context, emptyValue)

    /** The same as value.emptyValue(context, emptyValue), called as StringUtils.emptyValue(value, context). */
    @JvmName("emptyValueOfNumber")
    fun emptyValue(value: Number?, context: Context, emptyValue: String = context.getString(R.string.n_a)): String? =
        value.emptyValue(context, emptyValue)

    /**
     * Null and empty strings both become emptyValue, which defaults to the n_a string resource.
     */
    fun String?.emptyValue(context: Context, emptyValue: String = context.getString(R.string.n_a)): String? =
        this?.ifEmpty { emptyValue } ?: emptyValue

    /**
     * Only null becomes emptyValue. Zero is shown as "0".
     */
    fun Number?.emptyValue(context: Context, emptyValue: String = context.getString(R.string.n_a)): String? =  this?.toString() ?: emptyValue

    /**
     * The input is quoted so regex characters match literally. Matches do not overlap, so "aa" in
     * "aaa" gives only index 0.
     */
    fun CharSequence.indicesOf(input: String): List<Int> = Regex(Pattern.quote(input)).findAll(this)
        .map { it.range.first }.toList()

    /** The same, with the text as the first argument, as the feed and chat screens call it. */
    @JvmName("indicesOfText")
    fun indicesOf(text: CharSequence, input: String): List<Int> = text.indicesOf(input)

    fun String.decode(): String {
        val toByteArray: ByteArray = Base64.decode(this, Base64.DEFAULT)
        return String(toByteArray, charset("UTF-8"))
    }

    fun String.encode(): String {
        val data = this.toByteArray(charset("UTF-8"))
        // DEFAULT wraps long output across lines and ends it with a newline.
        return Base64.encodeToString(data, Base64.DEFAULT)
    }


}
