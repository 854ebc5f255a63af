/*
 * Adds a tag click with view and position to LongClickListener's contract.
 */
package com.ixvator.hrms.interfaces

import android.view.View

import com.ixvator.base.interfaces.LongClickListener

interface TaggingClickListener: LongClickListener {
    fun onTagClick(view: View, pos: Int)
}
