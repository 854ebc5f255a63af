/*
 * Reverses any iterable into a new list and leaves the source untouched.
 */
package com.ixvator.base.utils.common

import com.ixvator.base.utils.CommonUtils

object ListUtils {

    /** The same as list.customReversed(), called as ListUtils.customReversed(list). */
    @JvmName("customReversedOf")
    fun <T> customReversed(list: Iterable<T>): List<T> = list.customReversed()

    /**
     * Collections of size 0 or 1 are only copied; everything else is copied and then reversed, so
     * [1, 2, 3] gives [3, 2, 1].
     */
    fun <T> Iterable<T>.customReversed(): List<T> = if (this is Collection && size <= 1) {
        toList()
    } else {
        CommonUtils.mutableCopyOf(toList()).apply { reverse() }
    }
}
