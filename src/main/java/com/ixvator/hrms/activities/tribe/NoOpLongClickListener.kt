/*
 * Implements LongClickListener with an empty onClick and an onLongClick that always returns false.
 */
package com.ixvator.hrms.activities.tribe

import android.view.View

import com.ixvator.base.interfaces.LongClickListener

class NoOpLongClickListener : LongClickListener {
    override fun onClick(view: View?, pos: Int, extra: Any?) {}
    override fun onLongClick(view: View?, position: Int): Boolean {
        return false
    }
}
