/*
 * Routes a tap in the message bottom-sheet grid to the matching menu entry's listener, if the
 * entry has one, then closes the sheet if it exists. pos must be a valid index into listApplyMenu.
 */
package com.ixvator.hrms.activities.tribe

import android.view.View
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.IntentGridPojo

class ShowMenuItemClickListener(
    private val listApplyMenu: List<IntentGridPojo>,
    private val activity: TribeGroupChatDetailActivity
) : OnItemClick {
    override fun onClick(view: View?, pos: Int, strValue: Any?) {
        val applyMenuItem = listApplyMenu[pos]
        if (null != applyMenuItem.listner) applyMenuItem.listner!!.onClick(view)
        activity.messageBottomSheet?.let { it.dismiss() }
    }
}
