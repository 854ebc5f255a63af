package com.ixvator.base.utils

import android.os.Build

/**
 * "isAfterNN" is true on API level NN itself and on every later level.
 */
object VersionUtils {
    @JvmStatic fun isAfter23(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    @JvmStatic fun isAfter26(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    @JvmStatic fun isAfter29(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    @JvmStatic fun isAfter30(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    @JvmStatic fun isAfter31(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    @JvmStatic fun isAfter33(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    @JvmStatic fun isAfter35(): Boolean = Build.VERSION.SDK_INT >= 35

    @get:JvmName("isAfter29Value")
    val isAfter29: Boolean get() = isAfter29()

    @get:JvmName("isAfter30Value")
    val isAfter30: Boolean get() = isAfter30()
}
