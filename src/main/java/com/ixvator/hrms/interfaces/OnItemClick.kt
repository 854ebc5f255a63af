/*
 * Callback for a tap on a list item, given the tapped view and its position.
 */
package com.ixvator.hrms.interfaces

import android.view.View

interface OnItemClick {

    fun onClick(view: View, pos: Int )
}
