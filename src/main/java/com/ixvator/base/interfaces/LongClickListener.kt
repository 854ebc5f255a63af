package com.ixvator.base.interfaces

import android.view.View

/**
 * Implementers must also satisfy OnItemClick, so one listener handles both click kinds.
 */
interface LongClickListener : OnItemClick {
    /**
     * Callback for item long clicks
     * @param view The View that was clicked
     * @param position The position in the list.
     */
    fun onLongClick(view: View?, position: Int): Boolean
}
