/*
 * Handles a completed share from ShareMessageDialog: the activity sends the message through
 * shareMessage, then closes itself and opens the target conversation. A chatType of 2 opens
 * TribeGroupChatDetailActivity with the title, room and participant list. Any other value, null
 * included, opens a new TribeDirectMessageDetailActivity as chat_type 1 for the chosen employee.
 */
package com.ixvator.hrms.activities.tribe

import android.content.Intent
import com.ixvator.base.pojo.tribe.ShareRequestPojo
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.fragments.tribe.ShareMessageDialog

class TribeDirectMessageShareListener(
    private val activity: TribeDirectMessageDetailActivity
) : ShareMessageDialog.ShareDialogListener {
    override fun onShare(response: ShareRequestPojo) {
        CommonUtils.Log(activity.TAG, response.toString())
        activity.shareMessage(response)
        if (response.chatType == null || response.chatType != 2) {
            val intent = Intent(activity.context, TribeDirectMessageDetailActivity::class.java)
            intent.putExtra("room_id", response.roomId)
            intent.putExtra("chat_type", 1)
            intent.putExtra("title", response.employeeName)
            intent.putExtra("user_emp_id",  response.employeeId)
            // The current screen is finished before the new one starts, so the previous
            // conversation does not stay on the back stack.
            activity.finish()
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity.context, TribeGroupChatDetailActivity::class.java)
            intent.putExtra("title", response.title)
            intent.putExtra("room_id", response.roomId)
            intent.putParcelableArrayListExtra("members", response.participants)
            activity.finish()
            activity.startActivity(intent)
        }
    }
}
