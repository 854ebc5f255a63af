package com.ixvator.base.utils.common

import com.ixvator.base.utils.CommonUtils

object ListUtils {

    /**
     * A collection of zero or one element is returned as a plain copy, without reversing.
     */
    fun <T> Iterable<T>.customReversed(): List<T> = if (this is Collection && size <= 1) {
        toList()
    } else {
        CommonUtils.mutableCopyOf(toList()).apply { reverse() }
    }
}
