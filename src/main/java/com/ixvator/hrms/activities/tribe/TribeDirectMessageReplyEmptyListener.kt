/*
 * A LongClickListener that does nothing: clicks are ignored and onLongClick returns false.
 */
package com.ixvator.hrms.activities.tribe

import android.view.View
import com.ixvator.base.interfaces.LongClickListener

class TribeDirectMessageReplyEmptyListener : LongClickListener {
    override fun onClick(view: View?, pos: Int, obj: Any?) {}
    override fun onLongClick(view: View?, pos: Int): Boolean {
        return false
    }
}
