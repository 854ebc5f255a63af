package com.ixvator.hrms.activities.tribe

import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.tribe.TribeFileData
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.pojo.tribe.TribeParticipantsListBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.databinding.ActivityTribeDirectMessageDetailBinding
import com.ixvator.hrms.databinding.TribeReplyBottomSheetBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TribeDirectMessageDetailActivity : BaseActivity(), SocketListener {
    /**
     * -1 means no room is set, so no incoming ROOMID matches it.
     */
    private var roomId: Int = -1
    lateinit var binding: ActivityTribeDirectMessageDetailBinding
    private var mSocket: MyCustomSocket? = null
    private var jsonObject: JsonObject? = null
    private var userId: Int? = null
    private var adapter: ChatAdapter? = null
    private var replyAdapter: ChatAdapter? = null
    private var replyBottomSheet: BottomSheetDialog? = null
    private var replySheetBinding: TribeReplyBottomSheetBinding? = null
    private val participants = mutableListOf<TribeParticipantItem>()
    private var selectedMessage: TribeGroupMessageDocsItem? = null
    private var particpantCount: Int = -1
    private var isMute: Int = -1
    private var muteMenuItem: MenuItem? = null
    private var pendingMessage: Boolean = false
    private var pendingMessageTxt: String = ""
    private var pendingReply: Boolean = false
    private var pendingReplyMessageTxt: String = ""
    private var pendingFiles: List<TribeFileData>? = null

    companion object

    override fun onReceived(eventName: String, args: Any?) {
        if (eventName.equals("TRIBE_NEW_MESSAGE", true)) {
            try {
                val gson = Gson()
                val groupMessage: TribeGroupMessageDocsItem = gson.fromJson(args?.toString(), TribeGroupMessageDocsItem::class.java)
                // Only messages for the open room are shown here. Anything not sent by this user
                // is also reported as read for the room.
                if (groupMessage.getROOMID() != null && groupMessage.getROOMID() == roomId) {
                    if (groupMessage.getCREATEDBY() != null && groupMessage.getCREATEDBY() != userId) {
                        jsonObject = JsonObject()
                        jsonObject?.addProperty("room_id", roomId)
                        mSocket?.emit("MESSAGE_READ", jsonObject)
                    }
                    runOnUiThread {
                        adapter?.addItem(groupMessage)
                        binding.rvChat.smoothScrollToPosition(0)
                        checkChats(null)
                    }
                }else if (groupMessage.getSender_id() != MySharedPrefrences.getIntegerKey(getContext()!!, "user_emp_id")) {
                    groupMessage.setRoom_id(groupMessage.getROOMID())
                    val test = gson.toJson(groupMessage)
                    val jsonObject: JsonObject = JsonParser().parse(test) as JsonObject
                    mSocket?.emit("MESSAGE_PUSH_NOTIFICATION", jsonObject)
                    CommonUtils.Log("SOCKET_MESSAGE", "uploadTestUserData: SOCKET EMITTED! $jsonObject")
                    CommonUtils.Log("SOCKET_MESSAGE", "$args")
                }
            } catch (e: Exception) {
                CommonUtils.Log(ZMApplication.TAG, "${e.cause}")
            }
        } else if (eventName.equals("REPLY_MESSAGE", true)) {
            try {
                val gson = Gson()
                val groupMessage: TribeGroupMessageDocsItem = gson.fromJson(args?.toString(), TribeGroupMessageDocsItem::class.java)
                // A reply from another room, or one with no room, is forwarded as a push
                // notification. ROOMID and PARENTMESSAGEID are copied into room_id and
                // parent_message_id first.
                if (groupMessage.getROOMID() == null || groupMessage.getROOMID() != roomId) {
                    groupMessage.setRoom_id(groupMessage.getROOMID())
                    groupMessage.setParent_message_id(groupMessage.getPARENTMESSAGEID())
                    val test = gson.toJson(groupMessage)
                    val jsonObject: JsonObject = JsonParser().parse(test) as JsonObject
                    mSocket?.emit("MESSAGE_PUSH_NOTIFICATION", jsonObject)
                    CommonUtils.Log("SOCKET_REPLY", "uploadTestUserData: SOCKET EMITTED! $jsonObject")
                    CommonUtils.Log("SOCKET_REPLY", "$args")
                } else {
                    // The reply is added to the sheet only when it answers the message the sheet
                    // was opened for and the sheet is still showing.
                    if (groupMessage.getPARENTMESSAGEID() != null && groupMessage.getPARENTMESSAGEID() == selectedMessage?.getID() && replyBottomSheet?.isShowing == true) {
                        runOnUiThread {
                            replyAdapter?.addItem(groupMessage)
                            // Scrolling is posted so it runs after the new row has been laid out.
                            replySheetBinding?.nsvReply?.post {
                                replySheetBinding?.nsvReply?.fullScroll(View.FOCUS_DOWN)
                            }
                            replySheetBinding?.nsvReply?.postDelayed({
                                replySheetBinding?.etMessage?.performClick()
                            }, 100)
                            checkReplies(replyAdapter?.getChats()!!, replySheetBinding!!)
                        }
                    }

                    // The parent row in the main list also gets the reply. The list is changed on
                    // the UI thread because this callback can run on another thread.
                    adapter?.getChats()?.forEachIndexed { index, tribeGroupMessageDocsItem ->
                        if (tribeGroupMessageDocsItem?.getID() == groupMessage.getPARENTMESSAGEID()) {
                            runOnUiThread {
                                adapter?.getItem(index)?.getReplies()?.add(groupMessage)
                                adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                CommonUtils.Log(ZMApplication.TAG, "${e.cause}")
                CommonUtils.Log("SOCKET_ERROR", e.toString())
            }
        } else if (eventName.equals("SOCKET_AUTH_CONNECTED", true)) {
            // After the socket authenticates, held text is resent after 500 ms. A pending message
            // wins over a pending reply, so only one is sent per connect.
            if (pendingMessage) {
                Handler(Looper.getMainLooper()).postDelayed({
                    sendMessage(pendingMessageTxt)
                }, 500)
            } else if (pendingReply && selectedMessage != null) {
                // Takes a copy of the selected message now, so a selection changed during the
                // delay does not change the reply target.
                val message = selectedMessage!!
                Handler(Looper.getMainLooper()).postDelayed({
                    sendReply(pendingReplyMessageTxt, message, pendingFiles)
                }, 500)
            }
        }
    }

    private fun getParticipant() {
        val allParticipants = MyRetrofit.getRetrofit(getContext())?.getAllParticipants(roomId)
        showProgress()
        allParticipants!!
                .subscribeOn(Schedulers.io())!!.observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe({ tribeParticipantsListBaseResponseBaseResponse: BaseResponse<TribeParticipantsListBaseResponse?>? ->
                    hideProgress()
                    adapter?.addParticipants(
                            tribeParticipantsListBaseResponseBaseResponse?.data?.result
                    )
                    participants.clear()
                    tribeParticipantsListBaseResponseBaseResponse?.data?.result?.let { participants.addAll(it) }
                    // Uses the first non-deleted room entry of this user's participant record.
                    // With no participants, no matching user or no such entry, the value is -1 and
                    // the mute item is hidden.
                    isMute = if (participants.isNotEmpty())
                        participants.firstOrNull { it.getEMPLOYEEID() == userId }?.getTribeRoomParticipants()?.firstOrNull { participants -> participants.isDeleted() == 0 }?.isMute() ?: -1
                    else
                        -1

                    setMute()

                    // When opened with a parent_message_id extra, that thread's replies are loaded
                    // as well.
                    if (intent.getIntExtra("parent_message_id", -1) != -1) {
                        getReplies(intent.getIntExtra("parent_message_id", -1))
                    }
                    // relativeLayout2 is shown only when particpantCount is 2 or more. The -1
                    // default keeps it hidden.
                    if (particpantCount < 2) {
                        binding.relativeLayout2.visibility = View.GONE
                    } else {
                        binding.relativeLayout2.visibility = View.VISIBLE
                    }
                    getChat()
                }) { throwable: Throwable ->
                    checkChats(throwable)
                    handleError(throwable)
                }.addTo(compositeDisposable)
    }

    private fun setMute() {
        // 0 shows the unmute icon and title, 1 shows the mute ones, and any other value hides the
        // item. This does nothing while muteMenuItem is null.
        when (isMute) {
            0 -> {
                muteMenuItem?.icon =
                        ContextCompat.getDrawable(this@TribeDirectMessageDetailActivity, R.drawable.black_unmute_icon)
                muteMenuItem?.setTitle(R.string.unmute)
                muteMenuItem?.isVisible = true
            }
            1 -> {
                muteMenuItem?.icon =
                        ContextCompat.getDrawable(this@TribeDirectMessageDetailActivity, R.drawable.black_mute_icon)
                muteMenuItem?.setTitle(R.string.mute)
                muteMenuItem?.isVisible = true
            }
            else -> {
                muteMenuItem?.isVisible = false
            }
        }
    }
}
