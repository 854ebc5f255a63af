/*
 * Round-trips simple values through Base64: encode stores the value's toString() bytes without
 * line wrapping, and decode turns the decoded text back into the caller's reified type.
 */
package com.ixvator.base.utils.common

import android.util.Base64

object Base64Converter {

    fun <T> encode(value: T): String {
        return Base64.encodeToString(value.toString().toByteArray(), Base64.NO_WRAP)
    }

    inline fun <reified T> decode(base64: String): T {
        val decodedString = String(Base64.decode(base64, Base64.NO_WRAP))
        return when (T::class) {
            Int::class -> decodedString.toInt() as T
            Long::class -> decodedString.toLong() as T
            Float::class -> decodedString.toFloat() as T
            Double::class -> decodedString.toDouble() as T
            // Boolean accepts only the exact strings "true" or "false", and any type other than
            // these six throws IllegalArgumentException.
            Boolean::class -> (decodedString.toBooleanStrictOrNull()
                ?: throw IllegalArgumentException("Invalid Boolean value")) as T
            String::class -> decodedString as T
            else -> throw IllegalArgumentException("Unsupported type")
        }
    }
}
