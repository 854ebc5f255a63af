/*
 * Reacts to taps on reply items in a ThreadsActivity. A plain click is only logged. A long press
 * on a reply whose CREATEDBY matches the stored user_emp_id opens the menu_reply_chat popup. The
 * nav_edit action puts a check icon on the reply sheet's send button and loads the message into
 * its input. The nav_delete action flags the reply deleted and emits it over the activity's socket
 * as EDIT_MESSAGE. isEditMode, selectedPos and selectedItem are Ref holders passed in by the
 * caller, so every write made here is visible to the caller.
 */
package com.ixvator.hrms.activities.tribe

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R

import kotlin.jvm.internal.Ref

class ReplyMessageLongClickListener(
    var isEditMode: Ref.BooleanRef,
    var activity: ThreadsActivity,
    var selectedPos: Ref.ObjectRef<Int?>,
    var selectedItem: Ref.ObjectRef<TribeGroupMessageDocsItem?>,
    var item: TribeGroupMessageDocsItem?
) : LongClickListener {
    override fun onClick(view: View?, pos: Int, extra: Any?) {
        CommonUtils.Log("SOCKET_CLICK", "" + pos)
    }

    override fun onLongClick(view: View?, position: Int): Boolean {
        CommonUtils.Log("SOCKET_LONG_CLICK", "" + position)
        // Every long press turns edit mode off; it only comes back on if nav_edit is picked from
        // the new menu.
        isEditMode.element = false
        CommonUtils.Log("SOCKET_LONG_CLICK", "" + position)
        val itemObj: TribeGroupMessageDocsItem? =
            activity.replyAdapter?.getItem(position)
        // The position is recorded before the null and author checks, so it is updated even when
        // no menu appears.
        selectedPos.element = position
        if (itemObj == null)
            return true
        val createdBy = itemObj.CREATEDBY ?: return true
        val context: Context = activity.getContext()!!
        // Only the author of a reply may edit or delete it
        if (createdBy != MySharedPrefrences.getIntegerKey(context, "user_emp_id")) {
            return true
        }
        val popupMenu = PopupMenu(activity.binding.getRoot().getContext(), view)
        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.menu_reply_chat, popupMenu.menu)

        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.nav_edit -> {
                        activity.replySheetBinding?.btnSend?.setImageResource(R.drawable.ic_check_24)
                        isEditMode.element = true
                        selectedItem.element = itemObj
                        activity.replySheetBinding?.etMessage?.setText(itemObj.MESSAGE)
                    }

                    R.id.nav_delete -> {
                        // The reply is flagged deleted in place and sent whole as messageData
                        // through the edit event. parent_message_id comes from the constructor's
                        // item, not from the long-pressed reply.
                        itemObj.ISDELETED = 1
                        val messageJson: String = Gson().toJson(itemObj)
                        val parser = JsonParser()
                        val obj = JsonObject()
                        obj.add("messageData", parser.parse(messageJson))
                        obj.addProperty("parent_message_id", item?.PARENTMESSAGEID)
                        obj.addProperty("room_id", activity.roomId)
                        obj.addProperty("position", selectedPos.element)
                        activity.mSocket?.emit("EDIT_MESSAGE", obj)
                    }
                }
                return false
            }
        })

        popupMenu.show()
        return true
    }
}
