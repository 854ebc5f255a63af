package com.ixvator.base.interfaces

import android.view.View

interface OnItemClick {
    /**
     * Overrides inherit the null default for extra and cannot declare their own.
     */
    fun onClick(view: View, pos: Int, extra: Any? = null)
}
