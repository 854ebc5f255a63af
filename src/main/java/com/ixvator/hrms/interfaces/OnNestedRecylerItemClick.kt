/*
 * Click callback carrying both a parent and a child position, plus an optional extra value that
 * defaults to null.
 */
package com.ixvator.hrms.interfaces

import android.view.View

interface OnNestedRecylerItemClick {
    fun onClick(view: View?, parentPos: Int,childPos: Int, extra: Any? = null)
}
