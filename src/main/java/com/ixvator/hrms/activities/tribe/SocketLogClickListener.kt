/*
 * Implements LongClickListener by only logging the position under SOCKET_CLICK or
 * SOCKET_LONG_CLICK; onLongClick always returns false.
 */
package com.ixvator.hrms.activities.tribe

import android.view.View

import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.utils.CommonUtils

class SocketLogClickListener  : LongClickListener {
    override fun onLongClick(view: View?, position: Int): Boolean {
        CommonUtils.Log("SOCKET_LONG_CLICK", "" + position)
        return false
    }

    override fun onClick(view: View?, pos: Int, extra: Any?) {
        CommonUtils.Log("SOCKET_CLICK", "" + pos)
    }
}
