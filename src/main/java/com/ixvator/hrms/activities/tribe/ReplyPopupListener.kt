/*
 * Handles tap and long-press callbacks only by logging the position; the long press returns false,
 * so it is reported as not consumed.
 */
package com.ixvator.hrms.activities.tribe

import android.view.View

import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.utils.CommonUtils

class ReplyPopupListener : LongClickListener {
    override fun onLongClick(view: View?, position: Int): Boolean {
        CommonUtils.Log("SOCKET_LONG_CLICK", "" + position)
        return false
    }

    override fun onClick(view: View?, pos: Int, isAttachment: Any?) {
        CommonUtils.Log("SOCKET_CLICK", "" + pos)
    }

}
