/*
 * Provides a long-click listener that ignores clicks and returns false from onLongClick, so long
 * presses are reported as not consumed.
 */
package com.ixvator.hrms.activities.tribe

import android.view.View
import com.ixvator.base.interfaces.LongClickListener

class ReplyLongClickListener : LongClickListener {
    override fun onClick(view: View?, pos: Int, strValue: Any?) {
        /*Unused*/
    }

    override fun onLongClick(view: View?, position: Int): Boolean {
        return false
    }
}
