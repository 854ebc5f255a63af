/*
 * Single-method fun interface, so a lambda can be passed, delivering the clicked view and a
 * remarks string.
 */
package com.ixvator.hrms.interfaces

import android.view.View

fun interface OnRejectClick {
    fun onClick(view: View, remarks: String)
}
