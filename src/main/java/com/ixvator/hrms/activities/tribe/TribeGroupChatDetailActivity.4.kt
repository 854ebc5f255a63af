package com.ixvator.hrms.activities.tribe

import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.databinding.TribeReplyBottomSheetBinding
import com.ixvator.hrms.services.MyFirebaseMessagingService
import org.json.JSONArray
import org.json.JSONObject

/**
 * Chat screen for a single room. While it is resumed it applies socket events (edits, deletes,
 * pins, member changes, reactions) to the message list, the reply sheet and the pinned sheet.
 */
class TribeGroupChatDetailActivity : BaseActivity(), OnItemClick, SocketListener {
    private var mSocket: MyCustomSocket? = null
    private var jsonObject: JsonObject? = null

    private var selectedMessage: TribeGroupMessageDocsItem? = null

    private var pinnedMessageBottomsheetBinding: CommonBottomsheetWithoutBackBinding? = null
    private var pinnedMessages: MutableList<TribeGroupMessageDocsItem> =
        mutableListOf<TribeGroupMessageDocsItem>()

    private var isRefresh = false

    private var chatAdapter: ChatAdapter? = null
    private var addMemberBottomSheet: BottomSheetDialog? = null
    var isLastPage = false
    private var pinnedAdapter: ChatAdapter? = null
    private var replyAdapter: ChatAdapter? = null
    private var replyBottomSheet: BottomSheetDialog? = null
    var replySheetBinding: TribeReplyBottomSheetBinding? = null
    private var roomId = -1

    /**
     * Listeners are attached on every resume. Each message handler drops events whose room id
     * differs from roomId, so other rooms never change this screen.
     */
    override fun onResume() {
        super.onResume()
        mSocket?.addListener(this as SocketListener)
        mSocket?.on("EDIT_MESSAGE") {
            val gson = Gson()
            try {
                val data = it[0] as JSONObject
                val dataObj = data.getJSONObject("messageData").toString()
                val obj = gson.fromJson(dataObj, TribeGroupMessageDocsItem::class.java)
                // A null parse result or a different room leaves every list untouched.
                if (obj != null && obj.ROOMID == roomId) {
                    // A non-null PARENTMESSAGEID marks the edited item as a reply. A reply lives
                    // in two places: the reply sheet adapter, and the replies list nested inside
                    // its parent row in the main list.
                    if (obj.PARENTMESSAGEID != null) {
                        // The reply sheet only holds replies of selectedMessage, so its adapter is
                        // searched only when the parent matches.
                        if (obj.PARENTMESSAGEID == selectedMessage?.ID) {
                            var messagePos = -1
                            val replyChats = replyAdapter?.chats ?: mutableListOf()
                            for (position in replyChats.indices) {
                                if (replyChats[position]?.ID == obj.ID) {
                                    messagePos = position
                                    break
                                }
                            }
                            // The sheet is only changed while it is visible and the reply was
                            // found. A position of -1 means the reply is not loaded there.
                            if (replyBottomSheet?.isShowing == true && messagePos >= 0) {
                                // Adapter changes go through runOnUiThread so they run on the main
                                // thread, whichever thread delivers the event.
                                runOnUiThread {
                                    // A delete arrives as an edit with ISDELETED == 1, so it
                                    // removes the row instead of replacing it.
                                    if (obj.ISDELETED == 1) {
                                        replyAdapter?.remove(messagePos)
                                    } else {
                                        replyAdapter?.setItem(obj, messagePos)
                                    }
                                }
                            }
                            replySheetBinding?.let {
                                runOnUiThread { checkReplies(replyAdapter?.chats!!, it) }
                            }
                        }
                        // Update the edited reply inside its parent message in the main list
                        val chats = chatAdapter?.chats!!
                        for (pos in chats.indices) {
                            val chat = chats[pos]
                            if (chat?.ID == obj.PARENTMESSAGEID) {
                                // The nested replies list is changed in place, and then the parent
                                // row is redrawn as a whole.
                                val replies = chat?.replies!!
                                for (index in replies.indices) {
                                    if (replies[index]?.ID == obj.ID) {
                                        if (obj.ISDELETED == 1) {
                                            // The loop breaks right after removeAt, so it never
                                            // reads past the shortened list.
                                            replies.removeAt(index)
                                        } else {
                                            replies[index] = obj
                                        }
                                        break
                                    }
                                }
                                runOnUiThread {
                                    chatAdapter?.notifyItemChanged(pos)
                                }
                                break
                            }
                        }
                    } else {
                        // A top-level message is replaced or removed in the main list by matching
                        // ID.
                        val chats = chatAdapter?.chats!!
                        for (position in chats.indices) {
                            if (chats[position]?.ID == obj.ID) {
                                runOnUiThread {
                                    if (obj.ISDELETED == 1) {
                                        chatAdapter?.remove(position)
                                    } else {
                                        chatAdapter?.setItem(obj, position)
                                    }
                                }
                                break
                            }
                        }
                    }
                    // Every edit event carries the pin state. The local pinnedMessages list and
                    // pinnedAdapter are updated together so they stay in step.
                    if (obj.ISPINNED == 1) {
                        pinnedMessages.add(obj)
                        runOnUiThread {
                            pinnedAdapter?.addItem(obj)
                        }
                    } else {
                        val index = pinnedMessages.indexOfFirst { items -> items.ID == obj.ID }
                        pinnedMessages.removeAt(index)
                        val adapterIndex =
                            pinnedAdapter?.chats?.indexOfFirst { items -> items?.ID == obj.ID }
                        runOnUiThread {
                            adapterIndex?.let { position ->
                                pinnedAdapter?.remove(position)
                            }
                        }
                    }
                    // The placeholder shows only when no pinned messages remain, and the list
                    // shows only when at least one does.
                    runOnUiThread {
                        pinnedMessageBottomsheetBinding?.llPlaceholder?.visibility = if (pinnedMessages.isEmpty()) View.VISIBLE else View.GONE
                        pinnedMessageBottomsheetBinding?.rvContainer?.visibility = if (pinnedMessages.isEmpty()) View.GONE else View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("ADD_MEMBERS") {
            // The payload is a JSONArray and is only logged. The participant list is fetched again
            // instead of being patched.
            CommonUtils.Log("SOCKET", (it[0] as JSONArray).toString())
            addMemberBottomSheet?.run {
                if (isShowing) dismiss()
            }
            runOnUiThread {
                getParticipants()
            }
        }?.on("REMOVE_MEMBER") {
            runOnUiThread {
                try {
                    val data = it[0] as JSONObject
                    val empId = data.getInt("employee_id")
                    // If the removed member is the signed-in user, the screen closes. Any other
                    // removal refreshes the participants. A malformed payload is ignored silently.
                    if (empId == MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")) {
                        finish()
                    } else {
                        getParticipants()
                    }
                } catch (e: Exception) {
                }
            }
        }?.on("NEW_MESSAGE_REACTION") {
            val gson = Gson()
            try {
                val data = it[0] as JSONObject
                // A reaction arrives as a message item. PARENTMESSAGEID is the reacted message,
                // MESSAGE is the reaction and CREATEDBY is the user.
                val obj = gson.fromJson(data.toString(), TribeGroupMessageDocsItem::class.java)
                if (obj != null && obj.ROOMID == roomId) {
                    if (obj.PARENTMESSAGEID != null) {
                        chatAdapter?.let { adapter ->
                            adapter.chats?.indices?.forEach { position ->
                                if (adapter.chats?.get(position)?.ID == obj.PARENTMESSAGEID) {
                                    val isReactionAvailable =
                                        adapter.chats?.get(position)?.reactions?.filter { item ->
                                            item?.MESSAGE == obj.MESSAGE && item?.CREATEDBY == obj.CREATEDBY
                                        }
                                    // A reaction counts as a duplicate when it has the same
                                    // MESSAGE and CREATEDBY. If one user sends the same reaction
                                    // twice, it is added once.
                                    if (isReactionAvailable?.isEmpty() == true) {
                                        adapter.chats?.get(position)?.reactions?.add(
                                            obj
                                        )
                                        runOnUiThread {
                                            chatAdapter?.notifyItemChanged(position)
                                        }
                                    }
                                    // This returns from the whole listener, so only the first row
                                    // with that ID is handled.
                                    return@on
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("REMOVE_MESSAGE_REACTION") {
            val gson = Gson()
            try {
                val data = it[0] as JSONObject
                val obj = gson.fromJson(data.toString(), TribeGroupMessageDocsItem::class.java)
                // Removal payloads use the snake_case fields room_id and parent_message_id rather
                // than ROOMID and PARENTMESSAGEID. The reaction to drop is matched by its own ID.
                if (obj != null && obj.room_id == roomId) {
                    if (obj.parent_message_id != null) {
                        chatAdapter?.let { adapter ->
                            adapter.chats?.indices?.forEach { position ->
                                if (adapter.chats?.get(position)?.ID == obj.parent_message_id) {
                                    val isReactionAvailable =
                                        adapter.chats?.get(position)?.reactions?.filter { item ->
                                            item?.ID == obj.ID
                                        }
                                    if (isReactionAvailable?.isNotEmpty() == true) {
                                        adapter.chats?.get(position)?.reactions?.removeAll { item ->
                                            item?.ID == obj.ID
                                        }
                                        runOnUiThread {
                                            chatAdapter?.notifyItemChanged(position)
                                        }
                                    }
                                    return@on
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("REMOVE_REPLY_MESSAGE_REACTION") {
            val gson = Gson()
            try {
                val data = it[0] as JSONObject
                val obj = gson.fromJson(data.toString(), TribeGroupMessageDocsItem::class.java)
                if (obj != null && obj.room_id == roomId) {
                    // For reply reactions, parent_message_id is the reply and
                    // grand_parent_message_id is the top-level message. The sheet row and the
                    // nested reply in the main list are both updated.
                    if (obj.grand_parent_message_id != null && obj.parent_message_id != null) {
                        if (replyBottomSheet?.isShowing == true) {
                            // This runs only while the sheet is showing, and the sheet is opened
                            // with replyAdapter in place.
                            replyAdapter!!.let { adapter ->
                                adapter.chats!!.indices.forEach { position ->
                                    if (adapter.chats?.get(position)?.ID == obj.parent_message_id) {
                                        val isReactionAvailable =
                                            adapter.chats?.get(position)?.reactions?.filter { item ->
                                                item?.ID == obj.ID
                                            }
                                        if (isReactionAvailable?.isNotEmpty() == true) {
                                            adapter.chats?.get(position)?.reactions?.removeAll { item ->
                                                item?.ID == obj.ID
                                            }
                                            runOnUiThread {
                                                replyAdapter?.notifyItemChanged(position)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        chatAdapter?.let { adapter ->
                            adapter.chats?.indices?.forEach { position ->
                                if (adapter.chats?.get(position)?.ID == obj.grand_parent_message_id) {
                                    // The nested reply is looked up inside the grandparent row. A
                                    // missing reply leaves reply null, so nothing is removed.
                                    val reply =
                                        adapter.chats?.get(position)?.replies?.firstOrNull { item ->
                                            item?.ID == obj.parent_message_id
                                        }
                                    val isReactionAvailable = reply?.reactions?.filter { item ->
                                        item?.ID == obj.ID
                                    }
                                    if (isReactionAvailable?.isNotEmpty() == true) {
                                        reply?.reactions?.removeAll { item ->
                                            item?.ID == obj.ID
                                        }
                                    }
                                    return@on
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("NEW_REPLY_MESSAGE_REACTION") {
            val gson = Gson()
            try {
                val data = it[0] as JSONObject
                val obj = gson.fromJson(data.toString(), TribeGroupMessageDocsItem::class.java)
                if (obj != null && obj.ROOMID == roomId) {
                    // Both ids must be present. A reaction on a top-level message is handled by
                    // NEW_MESSAGE_REACTION instead.
                    if (obj.PARENTMESSAGEID != null && obj.grand_parent_message_id != null) {
                        if (replyBottomSheet?.isShowing == true) {
                            replyAdapter!!.let { adapter ->
                                adapter.chats!!.indices.forEach { position ->
                                    if (adapter.chats?.get(position)?.ID == obj.PARENTMESSAGEID) {
                                        val isReactionAvailable =
                                            adapter.chats?.get(position)?.reactions?.filter { item ->
                                                item?.MESSAGE == obj.MESSAGE && item?.CREATEDBY == obj.CREATEDBY
                                            }
                                        // The duplicate rule is the same as for top-level
                                        // reactions: same MESSAGE and same CREATEDBY.
                                        if (isReactionAvailable?.isEmpty() == true) {
                                            adapter.chats?.get(position)?.reactions?.add(
                                                obj
                                            )
                                            runOnUiThread {
                                                replyAdapter?.notifyItemChanged(position)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        chatAdapter?.let { adapter ->
                            adapter.chats?.indices?.forEach { position ->
                                if (adapter.chats?.get(position)?.ID == obj.grand_parent_message_id) {
                                    val reply =
                                        adapter.chats?.get(position)?.replies?.firstOrNull { item ->
                                            item?.ID == obj.PARENTMESSAGEID
                                        }
                                    val isReactionAvailable = reply?.reactions?.filter { item ->
                                        item?.MESSAGE == obj.MESSAGE && item?.CREATEDBY == obj.CREATEDBY
                                    }
                                    if (isReactionAvailable?.isEmpty() == true) {
                                        reply?.reactions?.add(
                                            obj
                                        )
                                    }
                                    return@on
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // These steps run after the listeners are attached. They mark the room read, clear its
        // notification and tell the socket which room is open.
        jsonObject = JsonObject().apply {
            addProperty("room_id", roomId)
        }
        mSocket?.emit("MESSAGE_READ", jsonObject)
        // The system notification for a room is posted with roomId as its id, so cancelling by
        // roomId clears this chat's notification.
        NotificationManagerCompat.from(context!!).cancel(roomId);
        mSocket?.setOpened(this, roomId, 0)
        // Cached notification messages for this room, keyed by roomId as a string, are reset to an
        // empty list.
        MyFirebaseMessagingService.hashMap.put(roomId.toString(), arrayListOf())
        // On a refresh the chat reloads from the start, and isLastPage is cleared so paging can
        // continue.
        if (isRefresh) {
            isLastPage = false
            getChat()
        }
        
    }

}
