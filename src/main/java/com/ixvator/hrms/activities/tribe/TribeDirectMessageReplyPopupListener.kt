/*
 * A LongClickListener that only logs the item position, under SOCKET_CLICK for clicks and
 * SOCKET_LONG_CLICK for long clicks, with onLongClick returning false.
 */
package com.ixvator.hrms.activities.tribe

import android.view.View
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.utils.CommonUtils

class TribeDirectMessageReplyPopupListener : LongClickListener {
    override fun onLongClick(view: View?, pos: Int): Boolean {
        CommonUtils.Log("SOCKET_LONG_CLICK", "" + pos)
        return false
    }

    override fun onClick(view: View?, pos: Int, obj: Any?) {
        CommonUtils.Log("SOCKET_CLICK", "" + pos)
    }
}
