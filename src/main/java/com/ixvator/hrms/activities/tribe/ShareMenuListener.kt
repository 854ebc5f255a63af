/*
 * Runs after a message is shared from the share dialog. It forwards the request to the chat
 * activity, then replaces that activity with the destination chat screen. Group targets open
 * another group chat with the title, room and participants. Any other chat type opens a
 * direct-message screen.
 */
package com.ixvator.hrms.activities.tribe

import android.content.Intent
import com.ixvator.base.pojo.tribe.ShareRequestPojo
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.fragments.tribe.ShareMessageDialog

class ShareMenuListener(private val activity: TribeGroupChatDetailActivity) :
    ShareMessageDialog.ShareDialogListener {
    override fun onShare(response: ShareRequestPojo) {
        CommonUtils.Log(activity.TAG, response.toString())
        activity.shareMessage(response)
        // Chat type 2 is a group chat
        if (response.chatType == 2) {
            val intent = Intent(activity.context, TribeGroupChatDetailActivity::class.java)
            intent.putExtra("title", response.title)
            intent.putExtra("room_id", response.roomId)
            intent.putParcelableArrayListExtra("members", response.participants)
            // The current screen is finished before the new one starts, so it is not left behind
            // the destination chat.
            activity.finish()
            activity.startActivity(intent)
        } else {
            val intent =
                Intent(activity.context, TribeDirectMessageDetailActivity::class.java)
            intent.putExtra("room_id", response.roomId)
            // Every non-group target is opened as chat type 1, whatever value the request held.
            intent.putExtra("chat_type", 1)
            intent.putExtra("title", response.employeeName)
            intent.putExtra("user_emp_id", response.employeeId)
            activity.finish()
            activity.startActivity(intent)
        }
    }
}
