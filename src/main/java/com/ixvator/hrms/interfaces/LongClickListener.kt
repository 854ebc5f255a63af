/*
 * Extends OnItemClick with a long-press callback, so implementers handle both kinds of press by
 * position.
 */
package com.ixvator.hrms.interfaces

import android.view.View

interface LongClickListener : OnItemClick {

    fun onLongClick(view: View, position: Int )
}
