package com.ixvator.hrms.activities.tribe

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.databinding.ActivityTribeDirectMessageDetailBinding
import com.ixvator.hrms.databinding.TribeReplyBottomSheetBinding
import com.ixvator.hrms.services.MyFirebaseMessagingService
import org.json.JSONObject

/**
 * Direct-message screen for a single room. Socket events keep the main list, the reply sheet and
 * the pinned sheet in step with edits, reactions and presence.
 */
class TribeDirectMessageDetailActivity : BaseActivity(), SocketListener {
    private var adapter: ChatAdapter? = null
    private var replyAdapter: ChatAdapter? = null
    private var pinnedAdapter: ChatAdapter? = null
    private var selectedMessage: TribeGroupMessageDocsItem? = null
    private var jsonObject: JsonObject? = null
    private var pinnedMessages: MutableList<TribeGroupMessageDocsItem> = ArrayList()
    private var replyBottomSheet: BottomSheetDialog? = null
    private var replySheetBinding: TribeReplyBottomSheetBinding? = null
    private var pinnedMessageBottomsheetBinding: CommonBottomsheetWithoutBackBinding? = null
    private var isRefresh = false
    private var mSocket: MyCustomSocket? = null
    private var senderEmployeeId: Int? = null
    lateinit var binding: ActivityTribeDirectMessageDetailBinding
    var isLastPage = false
    private var roomId = -1

    // Registers the socket listeners for this room, then marks the room as read.
    override fun onResume() {
        super.onResume()
        mSocket?.addListener(this)
        // None of these listeners touch views directly. Every adapter or view change is posted to
        // the main thread with runOnUiThread or a main-looper Handler.
        mSocket?.on("EDIT_MESSAGE") { os: Array<Any> ->
            val gson = Gson()
            try {
                val data = os[0] as JSONObject
                val message = gson.fromJson(
                    data.getJSONObject("messageData").toString(),
                    TribeGroupMessageDocsItem::class.java
                )
                // The edited message arrives under "messageData". Events for any room other than
                // roomId are dropped.
                if (message != null && message.getROOMID() == roomId) {
                    // A null PARENTMESSAGEID marks a top-level message. It is found by ID in the
                    // main list, then removed when ISDELETED is 1 or replaced in place otherwise.
                    if (message.getPARENTMESSAGEID() == null) {
                        var position = -1
                        for (i in adapter?.getChats()?.indices!!) {
                            if (adapter!!.getChats()[i]?.getID() == message.getID()) {
                                position = i
                                break
                            }
                        }
                        if (position >= 0) {
                            // Copies the index into a val so the posted block uses the value found
                            // by this search.
                            val finalPosition: Int = position
                            runOnUiThread {
                                if (message.getISDELETED() != null && message.getISDELETED() == 1) {
                                    adapter?.remove(finalPosition)
                                } else {
                                    adapter?.setItem(message, finalPosition)
                                }
                            }
                        }
                    } else {
                        // The open reply sheet only shows replies of selectedMessage, so edits to
                        // other threads skip it.
                        if (message.getPARENTMESSAGEID() == selectedMessage?.getID()) {
                            var index = -1
                            val replyChats = replyAdapter?.getChats() ?: ArrayList()
                            for (i in replyChats.indices) {
                                if (replyChats[i]?.getID() == message.getID()) {
                                    index = i
                                    break
                                }
                            }
                            // The row is changed only while the sheet is showing and the reply was
                            // found in it.
                            if (replyBottomSheet != null && replyBottomSheet!!.isShowing && index >= 0) {
                                val finalIndex = index
                                runOnUiThread {
                                    if (message.getISDELETED() != null && message.getISDELETED() == 1) {
                                        replyAdapter?.remove(finalIndex)
                                    } else {
                                        replyAdapter?.setItem(message, finalIndex)
                                    }
                                }
                            }
                            val sheetViewBinding = replySheetBinding
                            if (sheetViewBinding != null) {
                                // Runs even when the reply was not found, so the sheet state is
                                // recomputed after every edit to the selected thread.
                                runOnUiThread { checkReplies(replyAdapter?.getChats()!!, sheetViewBinding) }
                            }
                        }
                        // The parent row in the main list keeps its own copy of its replies. That
                        // copy is patched too, then the parent row is redrawn.
                        for (i in adapter?.getChats()?.indices!!) {
                            if (adapter!!.getChats()[i]?.getID() == message.getPARENTMESSAGEID()) {
                                val replies = adapter!!.getChats()[i]?.getReplies()
                                for (j in replies!!.indices) {
                                    if (replies[j]?.getID() == message.getID()) {
                                        if ((message.getISDELETED() == null) || (message.getISDELETED() != 1)) {
                                            replies[j] = message
                                        } else {
                                            replies.removeAt(j)
                                        }
                                        // Stops right after replace or removeAt, so the loop never
                                        // reads indices shifted by the removal.
                                        break
                                    }
                                }
                                val position = i
                                runOnUiThread { adapter?.notifyItemChanged(position) }
                                break
                            }
                        }
                    }
//                pinning and unpinning message
                    if ((message.getISPINNED() == null) || (message.getISPINNED() != 1)) {
                        var position = -1
                        for (i in pinnedMessages.indices) {
                            if (pinnedMessages[i].getID() == message.getID()) {
                                position = i
                                break
                            }
                        }
                        pinnedMessages.removeAt(position)
                        // The pinned adapter is searched by ID separately from pinnedMessages,
                        // since its positions can differ from the list's.
                        val finalPosition1 = pinnedAdapter?.getChats()
                            ?.indexOfFirst { chat -> chat?.getID() == message.getID() }
                        runOnUiThread {
                            if (finalPosition1 != null) {
                                pinnedAdapter?.remove(finalPosition1)
                            }
                        }
                    } else {
                        // A pinned message is appended to the end of the pinned list and the
                        // pinned adapter.
                        pinnedMessages.add(message)
                        runOnUiThread {
                            pinnedAdapter?.addItem(message)
                        }
                    }

                    // The pinned sheet shows its placeholder when no message is pinned and the
                    // list otherwise.
                    runOnUiThread {
                        pinnedMessageBottomsheetBinding?.llPlaceholder?.visibility =
                            if (pinnedMessages.isEmpty()) View.VISIBLE else View.GONE
                        pinnedMessageBottomsheetBinding?.rvContainer?.visibility =
                            if (pinnedMessages.isEmpty()) View.GONE else View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("USER_DISCONNECTED") { os: Array<Any> ->
            CommonUtils.Log("SOCKET_USER", os.toString())
            if (os.isNotEmpty()) {
                // The first argument is read as the user id (an Int).
                val userId = os[0] as Int
                Handler(Looper.getMainLooper()).post {
                    // Disabled only when the disconnected id equals senderEmployeeId. A null
                    // senderEmployeeId never matches.
                    binding.vwOnline.isEnabled =
                        !(senderEmployeeId != null && senderEmployeeId == userId)
                }
            }
        }?.on("USER_CONNECTED") { os: Array<Any> ->
            CommonUtils.Log("SOCKET_USER", os.toString())
            if (os.isNotEmpty()) {
                val userId = os[0] as Int
                Handler(Looper.getMainLooper()).post {
                    // Enabled only when the connected id equals senderEmployeeId.
                    binding.vwOnline.isEnabled =
                        senderEmployeeId != null && senderEmployeeId == userId
                }
            }
        }?.on("NEW_MESSAGE_REACTION") { os: Array<Any> ->
            val gson = Gson()
            try {
                val data = os[0] as JSONObject
                // Here the whole payload is the reaction itself. Its PARENTMESSAGEID is the
                // top-level message it belongs to.
                val message = gson.fromJson(
                    data.toString(),
                    TribeGroupMessageDocsItem::class.java
                )
                if ((message == null) || (message.getROOMID() != roomId)) return@on
                if (message.getPARENTMESSAGEID() != null) {
                    for (i in adapter?.getChats()?.indices!!) {
                        if (adapter!!.getChats()[i]?.getID() == message.getPARENTMESSAGEID()) {
                            val filteredReactions = adapter!!.getChats()[i]?.getReactions()
                                ?.filter { reaction ->
                                    reaction?.getMESSAGE() == message.getMESSAGE()
                                            && reaction?.getCREATEDBY() == message.getCREATEDBY()
                                }
                            // A reaction with the same MESSAGE and CREATEDBY already on the
                            // message counts as present, so a repeated event adds nothing.
                            if (filteredReactions != null && filteredReactions.isEmpty()) {
                                adapter!!.getChats()[i]?.getReactions()?.add(message)
                                val position = i
                                runOnUiThread {
                                    adapter?.notifyItemChanged(position)
                                }
                            }
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("REMOVE_MESSAGE_REACTION") { os: Array<Any> ->
            val gson = Gson()
            try {
                val data = os[0] as JSONObject
                val message = gson.fromJson(
                    data.toString(),
                    TribeGroupMessageDocsItem::class.java
                )
                // Removal payloads are read through getRoom_id and getParent_message_id rather
                // than getROOMID and getPARENTMESSAGEID.
                if ((message == null) || (message.getRoom_id() != roomId)) return@on
                if (message.getParent_message_id() != null) {
                    for (i in adapter?.getChats()?.indices!!) {
                        if (adapter!!.getChats()[i]?.getID() == message.getParent_message_id()) {
                            val filteredReactions = adapter!!.getChats()[i]?.getReactions()
                                ?.filter { reaction -> reaction?.getID() == message.getID() }
                            // Matches by reaction ID. Nothing changes and no redraw happens when
                            // that ID is absent.
                            if (filteredReactions != null && filteredReactions.isNotEmpty()) {
                                adapter!!.getChats()[i]?.getReactions()
                                    ?.removeAll { reaction -> reaction?.getID() == message.getID() }
                                val position = i
                                runOnUiThread {
                                    adapter?.notifyItemChanged(position)
                                }
                            }
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("REMOVE_REPLY_MESSAGE_REACTION") { os: Array<Any> ->
            val gson = Gson()
            try {
                val data = os[0] as JSONObject
                val message = gson.fromJson(
                    data.toString(),
                    TribeGroupMessageDocsItem::class.java
                )
                if ((message == null) || (message.getRoom_id() != roomId)) return@on
                // A reply reaction needs both ids. Parent_message_id is the reply and
                // Grand_parent_message_id is the top-level message holding it.
                if ((message.getGrand_parent_message_id() != null) && (message.getParent_message_id() != null)) {
                    if ((replyBottomSheet != null) && replyBottomSheet!!.isShowing) {
                        for (i in replyAdapter?.getChats()?.indices!!) {
                            if (replyAdapter!!.getChats()[i]?.getID() == message.getParent_message_id()) {
                                val filteredReactions = replyAdapter!!.getChats()[i]?.getReactions()
                                    ?.filter { reaction -> reaction?.getID() == message.getID() }
                                if (filteredReactions != null && filteredReactions.isNotEmpty()) {
                                    replyAdapter!!.getChats()[i]?.getReactions()
                                        ?.removeAll { reaction -> reaction?.getID() == message.getID() }
                                    val position = i
                                    runOnUiThread {
                                        replyAdapter?.notifyItemChanged(position)
                                    }
                                }
                            }
                        }
                    }
                    // Also patches the reply copy cached under the top-level message in the main
                    // list. No row is redrawn here.
                    for (i in adapter?.getChats()?.indices!!) {
                        if (adapter!!.getChats()[i]?.getID() == message.getGrand_parent_message_id()) {
                            val filteredReactions = adapter!!.getChats()[i]?.getReplies()
                                ?.firstOrNull { reply -> reply?.getID() == message.getParent_message_id() }
                                ?.getReactions()?.filter { reaction -> reaction?.getID() == message.getID() }
                            val filterReply =
                                adapter!!.getChats()[i]?.getReplies()
                                    ?.firstOrNull { reply -> reply?.getID() == message.getParent_message_id() }
                            if (filteredReactions != null && filteredReactions.isNotEmpty()) {
                                filterReply?.getReactions()
                                    ?.removeAll { reaction -> reaction?.getID() == message.getID() }
                            }
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("NEW_REPLY_MESSAGE_REACTION") { os: Array<Any> ->
            val gson = Gson()
            try {
                val data = os[0] as JSONObject
                val message = gson.fromJson(
                    data.toString(),
                    TribeGroupMessageDocsItem::class.java
                )
                if ((message == null) || (message.getROOMID() != roomId)) return@on
                // Same two-level lookup as the removal. PARENTMESSAGEID is the reply and
                // Grand_parent_message_id is its top-level message.
                if ((message.getPARENTMESSAGEID() != null) && (message.getGrand_parent_message_id() != null)) {
                    if ((replyBottomSheet != null) && replyBottomSheet!!.isShowing) {
                        for (i in replyAdapter?.getChats()?.indices!!) {
                            if (replyAdapter!!.getChats()[i]?.getID() == message.getPARENTMESSAGEID()) {
                                val filteredReactions = replyAdapter!!.getChats()[i]?.getReactions()
                                    ?.filter { reaction ->
                                        reaction?.getMESSAGE() == message.getMESSAGE()
                                                && reaction?.getCREATEDBY() == message.getCREATEDBY()
                                    }
                                // Added only when this user's identical reaction is not already on
                                // the reply.
                                if (filteredReactions != null && filteredReactions.isEmpty()) {
                                    replyAdapter!!.getChats()[i]?.getReactions()?.add(message)
                                    val position = i
                                    runOnUiThread {
                                        replyAdapter?.notifyItemChanged(position)
                                    }
                                }
                            }
                        }
                    }
                    for (i in adapter?.getChats()?.indices!!) {
                        if (adapter!!.getChats()[i]?.getID() == message.getGrand_parent_message_id()) {
                            val filteredReactions = adapter!!.getChats()[i]?.getReplies()
                                ?.firstOrNull { reply -> reply?.getID() == message.getPARENTMESSAGEID() }
                                ?.getReactions()?.filter { reaction ->
                                    reaction?.getMESSAGE() == message.getMESSAGE()
                                            && reaction?.getCREATEDBY() == message.getCREATEDBY()
                                }
                            val filterReply =
                                adapter!!.getChats()[i]?.getReplies()
                                    ?.firstOrNull { reply -> reply?.getID() == message.getPARENTMESSAGEID() }
                            // Keeps the cached reply in the main list from getting a duplicate of
                            // the same user's reaction.
                            if (filteredReactions != null && filteredReactions.isEmpty()) {
                                filterReply?.getReactions()?.add(message)
                            }
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Every resume sends MESSAGE_READ with room_id so the room is marked read.
        jsonObject = JsonObject()
        jsonObject!!.addProperty("room_id", roomId)
        mSocket?.emit("MESSAGE_READ", jsonObject)
        // Marks this room as the one currently open on the socket.
        mSocket?.setOpened(this, roomId, 1)
        // The system notification for this chat is posted under roomId as its id, so cancelling
        // roomId clears it.
        NotificationManagerCompat.from(getContext()!!).cancel(roomId)
        // Resets the stored notification entries for this room, keyed by roomId as a string, to an
        // empty list.
        MyFirebaseMessagingService.Companion.hashMap.put(roomId.toString(), ArrayList())
        if (isRefresh) {
            // A refresh reloads from the start, so isLastPage is cleared before getChat() for
            // paging to resume.
            isLastPage = false
            getChat()
        }
    }
}
