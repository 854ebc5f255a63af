package com.ixvator.base.interfaces

import android.view.View

fun interface OnItemClick {
    /**
     * Overrides inherit the null default for extra and cannot declare their own.
     */
    fun onClick(view: View?, pos: Int, extra: Any?)

    /** The two-argument call, with a null extra. */
    fun onClick(view: View?, pos: Int) = onClick(view, pos, null)
}
