package com.ixvator.hrms.activities.tribe

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.databinding.TribeReplyBottomSheetBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Group chat screen. Socket events arrive through onReceived, and UI changes from there are posted
 * with runOnUiThread.
 */
class TribeGroupChatDetailActivity : BaseActivity(), OnItemClick, SocketListener {

    private var adapter: ChatAdapter? = null
    private var g: Gson? = null
    private var jsonObject: JsonObject? = null
    private var jsonParser: JsonParser? = null
    private var selectedMessage: TribeGroupMessageDocsItem? = null
    private var stringData: String? = null
    private var roomId = -1
    private var selectedPos = -1
    private var userId: Int? = null
    private var mSocket: MyCustomSocket? = null
    private var pendingReply: Boolean = false
    private var pendingMessage: Boolean = false
    private var participants = mutableListOf<TribeParticipantItem>()
    private var replyBottomSheet: BottomSheetDialog? = null
    private var pendingMessageTxt = ""
    private var pendingReplyMessageTxt = ""
    private var pinnedMessageBottomSheet: BottomSheetDialog? = null
    private var pinnedMessageBottomsheetBinding: CommonBottomsheetWithoutBackBinding? = null
    private var isEditMode: Boolean = false
    private var replyAdapter: ChatAdapter? = null
    private var pinnedAdapter: ChatAdapter? = null
    private var pinnedMessages = mutableListOf<TribeGroupMessageDocsItem>()

    private fun openPinnedMessagesBottomsheet() {
        // Skip if the pinned sheet is already open, so a second sheet and adapter are not created
        // over it.
        if (pinnedMessageBottomSheet != null && pinnedMessageBottomSheet?.isShowing!!) return
        // The progress indicator is hidden in the show listener, and only once the sheet's
        // design_bottom_sheet view is found.
        showProgress()
        pinnedMessageBottomSheet = BottomSheetDialog(context!!, R.style.DialogWithSoftInput)
        pinnedMessageBottomsheetBinding =
            CommonBottomsheetWithoutBackBinding.inflate(LayoutInflater.from(context), null, false)
        pinnedMessageBottomsheetBinding?.root?.let { pinnedMessageBottomSheet?.setContentView(it) }
        pinnedMessageBottomSheet?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View?>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                setupFullHeight(bottomSheet)
                // The sheet opens fully expanded at full height, so the pinned list is visible
                // without dragging it up.
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isDraggable = true
                hideProgress()
            }
        }
        // The placeholder starts hidden. Its "not found" text is set here so it is ready if it is
        // shown later.
        pinnedMessageBottomsheetBinding!!.llPlaceholder.visibility = View.GONE
        pinnedMessageBottomsheetBinding?.llPlaceholder?.setText(
            getString(
                R.string.data_not_found_dynamic,
                getString(R.string.pinned_messages)
            )
        )
        pinnedAdapter =
            ChatAdapter(
                pinnedMessageBottomsheetBinding!!.root.context,
                pinnedMessages,
                object : LongClickListener {
                    override fun onClick(view: View?, pos: Int, obj: Any?) {

                    }

                    override fun onLongClick(view: View?, position: Int): Boolean {
                        // The adapter and this lookup share the same pinnedMessages list, so the
                        // position indexes both.
                        val item = pinnedMessages[position]
                        val popup = PopupMenu(context, view)
                        popup.menuInflater.inflate(R.menu.menu_unpin_message, popup.menu)
                        popup.setOnMenuItemClickListener {
                            if (it.itemId == R.id.nav_unpin) {
                                // Toggles the pin flag. 0 becomes 1, while 1 or null becomes 0.
                                if (item.iSPINNED != null && item.iSPINNED!!.toInt() == 0) item.iSPINNED =
                                    1 else item.iSPINNED = 0
                                g = Gson()
                                stringData = g!!.toJson(item)
                                jsonParser = JsonParser()
                                jsonObject = JsonObject()
                                // The item is parsed back into a JSON tree so messageData is sent
                                // as a nested object, not as a quoted string.
                                jsonObject?.add("messageData", jsonParser!!.parse(stringData))
                                jsonObject?.addProperty("room_id", roomId)
                                jsonObject?.addProperty("position", selectedPos)
                                mSocket?.emit("EDIT_MESSAGE", jsonObject)
                            }
                            return@setOnMenuItemClickListener false
                        }
                        popup.show()
                        return true
                    }
                },
                this
            )
        pinnedAdapter?.addParticipants(participants)
        pinnedMessageBottomsheetBinding?.rvContainer?.adapter = pinnedAdapter
        // Show only if not already visible.
        if (pinnedMessageBottomSheet?.isShowing == true) return
        pinnedMessageBottomSheet?.show()
    }

    private fun getPinnedMessages() {
        MyRetrofit.getRetrofit(context)?.getPinnedMessagesList(roomId)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Results are appended without clearing, so each call adds to what is already
                    // in pinnedMessages. A null response or list changes nothing.
                    it?.data?.result?.let { list ->
                        pinnedMessages.addAll(list)
                        pinnedAdapter?.notifyDataSetChanged()
                    }
                },
                {
                    handleError(it)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Each back press is consumed by the first match, in this order: edit mode, emoji popup,
     * pending-send confirmation, reply sheet, then finishing the activity.
     */
    override fun onBackPressed() {
        if (isEditMode) {
            // Leaving edit mode clears the input and restores the send icon instead of closing the
            // screen.
            isEditMode = false
            binding.btnSend.setImageResource(R.drawable.ic_send)
            binding.etMessage.setText("")
            return
        }
        if (emojiPopup != null && emojiPopup!!.isShowing) {
            emojiPopup?.dismiss()
            return
        }
        if (pendingMessage || pendingReply) {
            CommonUtils.showAlertWithAction(context, null,
                getString(R.string.pending_message_confirmation),
                DialogInterface.OnClickListener { _, _ ->
                    if (pendingReply) {
                        pendingReply = false
                        // With a reply pending, confirming closes only the reply sheet, not the
                        // activity.
                        replyBottomSheet?.onBackPressed()
                        return@OnClickListener
                    }
                    super.onBackPressed()
                },
                DialogInterface.OnClickListener { alert, _ -> alert.cancel() },
                getString(R.string.ok),
                getString(R.string.cancel))
        } else if (replyBottomSheet?.isShowing == true) {
            replyBottomSheet?.dismiss()
        } else super.onBackPressed()
    }

    companion object {
        /**
         * Opens the system input-method picker.
         */
        fun chooseKeyboard(activity: Activity) {
            val inputMethodManager =
                activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            var focusView = activity.currentFocus

            if (focusView == null) {
                focusView = View(activity)
            }

            inputMethodManager.showInputMethodPicker()

            val list = inputMethodManager.inputMethodList
        }
    }

    var replySheetBinding: TribeReplyBottomSheetBinding? = null
    var emojiPopup: EmojiPopup? = null

    private fun initKeyBoardListener() {
        // Threshold for minimal keyboard height.
        val MIN_KEYBOARD_HEIGHT_PX = 150
        // Top-level window decor view.
        val decorView = window.decorView
        // Register global layout listener.
        decorView.viewTreeObserver
            .addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    private val windowVisibleDisplayFrame = Rect()
                    // 0 means nothing has been measured yet, so the first layout pass never
                    // triggers a scroll.
                    private var lastVisibleDecorViewHeight = 0

                    override fun onGlobalLayout() {
                        decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
                        val visibleDecorViewHeight = windowVisibleDisplayFrame.height()
                        // The keyboard opened when the visible height shrinks by more than the threshold.
                        if (lastVisibleDecorViewHeight != 0 &&
                            lastVisibleDecorViewHeight > visibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX
                        ) {
                            // Example: the visible height drops from 2000 to 1200. Since 2000 >
                            // 1200 + 150, this counts as the keyboard opening, and the list
                            // returns to position 0, where new messages also scroll to.
                            binding.rvChat.smoothScrollToPosition(0)
                        }
                        // Stored on every pass, so only the shrink between consecutive layouts is
                        // compared.
                        lastVisibleDecorViewHeight = visibleDecorViewHeight
                    }
                }
            )
    }

    override fun onReceived(eventName: String?, args: Any?) {
        if (eventName.equals("TRIBE_NEW_MESSAGE", ignoreCase = true)) {
            try {
                val gson = Gson()
                val data =
                    gson.fromJson(args?.toString(), TribeGroupMessageDocsItem::class.java)
                // A message for this room is shown here. Messages for other rooms are forwarded as
                // push notifications instead.
                if (data?.rOOMID != null && data.rOOMID == roomId) {
                    // Only messages created by someone else mark the room as read.
                    if (data.cREATEDBY != null && data.cREATEDBY != userId) {
                        jsonObject = JsonObject()
                        jsonObject?.addProperty("room_id", roomId)
                        mSocket?.emit("MESSAGE_READ", jsonObject)
                    }
                    runOnUiThread {
                        adapter?.addItem(data)
                        binding.rvChat.smoothScrollToPosition(0)
                        checkChats(null)
                    }
                } else {
                    // Forwarded unless the sender is the current user. A missing sender_id is also
                    // forwarded.
                    if (data?.sender_id == null ||
                        data.sender_id!!.toInt() != MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")) {
                        /*Sending push notification to socket */
                        data?.room_id = data?.rOOMID
                        val stringData = gson.toJson(data)
                        val jsonObject = JsonParser().parse(stringData) as JsonObject
                        mSocket?.emit("MESSAGE_PUSH_NOTIFICATION", jsonObject)
                        CommonUtils.Log( "SOCKET_MESSAGE", "uploadTestUserData: SOCKET EMITTED! $jsonObject")
                        CommonUtils.Log("SOCKET_MESSAGE", args.toString())
                    }
                }
            } catch (e: Exception) {
                CommonUtils.Log(ZMApplication.TAG, e.cause.toString())
            }
        } else if (eventName.equals("REPLY_MESSAGE", ignoreCase = true)) {
            try {
                val gson = Gson()
                val data = gson.fromJson(args?.toString(), TribeGroupMessageDocsItem::class.java)
                // A reply for another room is forwarded as a push notification, with both room and
                // parent ids copied to their payload keys.
                if (data?.rOOMID == null || data.rOOMID != roomId) {
                    /*Sending push notification to socket */
                    data?.room_id = data?.rOOMID
                    data?.parent_message_id = data?.pARENTMESSAGEID
                    val stringData = gson.toJson(data)
                    val jsonObject = JsonParser().parse(stringData) as JsonObject
                    mSocket?.emit("MESSAGE_PUSH_NOTIFICATION", jsonObject)
                } else {
                    // The reply sheet is updated only while it is open on the parent of this
                    // reply.
                    if (data.pARENTMESSAGEID != null && data.pARENTMESSAGEID == selectedMessage?.iD
                        && replyBottomSheet != null && replyBottomSheet!!.isShowing
                    ) {
                        runOnUiThread {
                            replyAdapter?.addItem(data)
                            // Posted so the scroll runs after the new reply has been laid out.
                            replySheetBinding?.nsvReply?.post {
                                replySheetBinding?.nsvReply?.fullScroll(View.FOCUS_DOWN)
                            }
                            Handler(Looper.getMainLooper()).postDelayed({
                                replySheetBinding?.etMessage?.performClick()
                            }, 500)
                            checkReplies(replyAdapter?.getChats()!!, replySheetBinding!!)
                        }
                    }
                    // Runs even when the reply sheet is closed, so the parent row in the main list
                    // always gets the reply and is redrawn.
                    adapter?.getChats()?.forEachIndexed { index, item ->
                        if (item?.iD == data.pARENTMESSAGEID) {
                            runOnUiThread {
                                adapter?.getItem(index)?.replies?.add(data)
                                adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                CommonUtils.Log(ZMApplication.TAG, e.cause.toString())
            }
        } else if (eventName.equals("SOCKET_AUTH_CONNECTED", ignoreCase = true)) {
            // After the socket re-authenticates, an unsent message is resent after 500 ms. A
            // pending message takes precedence over a pending reply.
            if (pendingMessage) {
                Handler(Looper.getMainLooper()).postDelayed({
                    sendMessage(pendingMessageTxt)
                }, 500)
            } else if (pendingReply) {
                // Captured now so the delayed send uses the message selected at reconnect time.
                val message = selectedMessage
                if (message != null) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        sendReply(pendingReplyMessageTxt, message)
                    }, 500)
                }
            }
        }
    }
}
