package com.ixvator.hrms.activities.tribe

import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.Constants
import com.ixvator.base.adapter.TribeFilesAdapter
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.TribeFileData
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.adapters.tribe.TribeServerFilesAdapter
import com.ixvator.hrms.databinding.ActivityTribeDirectMessageDetailBinding
import com.ixvator.hrms.databinding.TribeReplyBottomSheetBinding
import java.util.ArrayList
import java.util.Locale

/**
 * Screen for a direct message thread, also registered as the socket listener for its events.
 */
class TribeDirectMessageDetailActivity : BaseActivity(), SocketListener {

    lateinit var binding: ActivityTribeDirectMessageDetailBinding

    private var adapter: ChatAdapter? = null
    private var replyAdapter: ChatAdapter? = null
    private var repliesFilesAdapter: TribeFilesAdapter? = null
    private var replyBottomSheet: BottomSheetDialog? = null
    private var replySheetBinding: TribeReplyBottomSheetBinding? = null
    private var isExpandedReply = false
    private var replyReactionEmojiPopup: EmojiPopup? = null

    private var mSocket: MyCustomSocket? = null
    private var myName: String? = null
    private var userId: Int? = null
    private var isEditMode: Boolean = false
    private var selectedItem: TribeGroupMessageDocsItem? = null
    private var selectedMessage: TribeGroupMessageDocsItem? = null
    private var pendingReply: Boolean = false
    private var pendingReplyMessageTxt: String = ""
    private var pendingFiles: MutableList<TribeFileData>? = null
    private val participants: MutableList<TribeParticipantItem> = ArrayList()

    private var g: Gson? = null
    private var jsonObject: JsonObject? = null
    private var jsonParser: JsonParser? = null
    private var stringData: String? = null

    private var roomId = -1
    private var selectedPos = -1
    private var selectedReplyPos = -1

    /**
     * Opens a full-height bottom sheet showing one message with its replies, where replies can be
     * sent, edited, deleted or reacted to.
     */
    private fun showReplyPopup(messageItem: TribeGroupMessageDocsItem?) {
        selectedMessage = messageItem

        isExpandedReply = false
        CommonUtils.hideKeyBoard(context)

        // Runs after selectedMessage and isExpandedReply are set, so a repeat call while the sheet
        // is open still swaps the message used by later callbacks but builds no second dialog.
        if (replyBottomSheet?.isShowing == true) {
            return
        }

        selectedReplyPos = -1

        // Progress is hidden only from the show listener, and only when the design_bottom_sheet
        // view is found.
        showProgress()


        replyBottomSheet =
            BottomSheetDialog(context!!, R.style.DialogWithSoftInput)
        replySheetBinding = TribeReplyBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)
        val emojiPopup = EmojiPopup.Builder.fromRootView(replySheetBinding!!.root)
            .build(replySheetBinding?.etMessage!!)
        replyBottomSheet?.setContentView(replySheetBinding?.root!!)

        // On emoji pick, the reply field's text is sent as the reaction and then cleared, so the
        // field must hold just the picked emoji.
        replyReactionEmojiPopup = EmojiPopup.Builder.fromRootView(replySheetBinding!!.root)
            .setOnEmojiClickListener { _, imageView ->
                CommonUtils.Log(TAG, binding.etMessage.text.toString())
                sendReplyEmoji(replySheetBinding!!.etMessage.text?.toString())

                replyReactionEmojiPopup?.dismiss()
                CommonUtils.hideKeyBoard(context)

                replySheetBinding!!.etMessage.setText("")
            }.build(replySheetBinding!!.etMessage)


        // The sheet is forced to full height, expanded and not draggable, so it can be left only
        // by back, the toolbar or dismissal.
        replyBottomSheet?.setOnShowListener { dialog ->
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                setupFullHeight(bottomSheet)
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
                hideProgress()
            }
        }

        replyBottomSheet?.behavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    toggleView(replySheetBinding!!.ivNotch, false)
                    replySheetBinding?.root?.background = ContextCompat.getDrawable(context!!,
                        R.color.bgColor
                    )
                    ViewCompat.setElevation(replySheetBinding!!.appBarLayout, 10f)
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    toggleView(replySheetBinding!!.ivNotch, true)
                    replySheetBinding?.ivNotch?.visibility = View.VISIBLE
                    replySheetBinding?.root?.background = ContextCompat.getDrawable(context!!,
                        R.drawable.bottom_sheet_background
                    )
                    ViewCompat.setElevation(replySheetBinding?.appBarLayout!!, 0f)
                }
                // A hidden sheet is dismissed so the dismiss listener still clears the edit state.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    replyBottomSheet!!.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // nothing here
            }
        })

        replySheetBinding?.toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }

        val currentUser = getEmployeeById(messageItem?.getCREATEDBY())
        val currentUserImage = currentUser?.getUSERIMAGEPROFILE()
        // When the creator is unknown, a drawable built from a single space serves as placeholder
        // and error image.
        val circularProgressDrawable = if (currentUser != null) CommonUtils.getDrawableFromText(context!!, currentUser.getEMPLOYEENAME(), currentUser.getEMPLOYEEID()) else CommonUtils.getDrawableFromText(context!!, " ")!!

        GlideApp.with(replySheetBinding?.parentMessage?.ivUser!!).asBitmap()
            .placeholder(circularProgressDrawable)
            .error(circularProgressDrawable)
            .load(Constants.bucketURL + "/employee/documents/" + currentUserImage).into(replySheetBinding?.parentMessage?.ivUser!!)

        val circularProgressDrawableMe = CommonUtils.getDrawableFromText(context!!, myName, userId)


        GlideApp.with(context!!).asBitmap()
            .placeholder(circularProgressDrawableMe)
            .error(circularProgressDrawableMe)
            .load(MySharedPrefrences.getStringKey(context!!, "user_img"))
            .into(replySheetBinding?.ivMyLogo!!)

        replySheetBinding?.parentMessage?.tvMessage?.gravity = Gravity.START

        replySheetBinding?.parentMessage?.tvTitle?.text =
            if (currentUser != null) String.format(
                Locale.getDefault(),
                "%s %s",
                currentUser.getEMPLOYEENAME() ?: "",
                currentUser.getEMPLOYEELASTNAME() ?: ""
            ) else context?.getString(R.string.unknown_user)

        if (replySheetBinding?.parentMessage?.ivUser?.visibility == View.GONE) {
            replySheetBinding?.parentMessage?.ivUser?.visibility = View.VISIBLE
        }

        if (replySheetBinding?.parentMessage?.tvTitle?.visibility == View.GONE) {
            replySheetBinding?.parentMessage?.tvTitle?.visibility = View.VISIBLE
        }

        // An empty message hides the text view, but a null message falls to the else branch and
        // shows an empty view.
        if (messageItem != null && messageItem.getMESSAGE()?.isEmpty() == true) {
            replySheetBinding?.parentMessage?.tvMessage?.visibility = View.GONE
        } else {
            replySheetBinding?.parentMessage?.tvMessage?.text = messageItem?.getMESSAGE()
            replySheetBinding?.parentMessage?.tvMessage?.visibility = View.VISIBLE
        }

        if (messageItem?.getFiles() != null) {
            replySheetBinding?.parentMessage?.rvFiles?.adapter =
                messageItem.getFiles()?.let {
                    TribeServerFilesAdapter(context!!, it, object : LongClickListener {
                        override fun onClick(view: View?, pos: Int, extra: Any?) {
                        }

                        override fun onLongClick(view: View?, position: Int): Boolean {
                            return false
                        }
                    })
                }
        }

        // Parses a UTC timestamp with milliseconds into 12-hour time, for example 14:05 becomes
        // "02:05 PM"; a missing time shows empty.
        if(messageItem?.getCREATEDON() != null)  {
            replySheetBinding?.parentMessage?.tvTime?.text =
                CommonUtils.convertDateString(messageItem.getCREATEDON(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa")
        } else {
            replySheetBinding?.parentMessage?.tvTime?.text = ""
        }

        val sheetListener = object : LongClickListener {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
            }

            override fun onLongClick(view: View?, position: Int): Boolean {
                return false
            }
        }
        if (messageItem != null && messageItem.isShared() == 1) {
            replySheetBinding?.parentMessage?.clShareView?.root?.visibility = View.VISIBLE

            val empRevise = Constants.EMPLOYEES_HASH[messageItem.getSHARED_SENDER_ID()?.toInt()]

            // Name fallback order: non-empty employee name, then the parent sender name, then the
            // deleted-user label.
            replySheetBinding?.parentMessage?.clShareView?.tvShareTitle?.text =
                if (empRevise?.getEMPLOYEENAME()?.isEmpty() == false) empRevise.getEMPLOYEENAME() else messageItem.getPARENT_SENDER_NAME() ?: context?.getString(
                    R.string.deleted_user
                )

            replySheetBinding?.parentMessage?.clShareView?.tvShareMessage?.text = messageItem.getSHARED_MESSAGE()
            if (messageItem.getSHARED_MESSAGE().isNullOrEmpty()) {
                replySheetBinding?.parentMessage?.clShareView?.tvShareMessage?.visibility = View.GONE
            } else {
                replySheetBinding?.parentMessage?.clShareView?.tvShareMessage?.visibility = View.VISIBLE
            }

            // Shared messages must carry a non-null file list; a null list throws here instead of
            // hiding the file row.
            if (messageItem.getFiles()!!.isNotEmpty()) {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.VISIBLE
                replySheetBinding?.parentMessage?.rvFiles?.adapter = TribeServerFilesAdapter(
                    binding.root.context, messageItem.getFiles()!!, sheetListener
                )
            } else {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.GONE
                replySheetBinding?.parentMessage?.rvFiles?.adapter = null
            }
        } else {
            replySheetBinding?.parentMessage?.clShareView?.root?.visibility = View.GONE
            val files = messageItem?.getFiles()
            if (messageItem != null && files != null && files.isNotEmpty()) {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.VISIBLE
                replySheetBinding?.parentMessage?.rvFiles?.adapter = TribeServerFilesAdapter(
                    binding.root.context, messageItem.getFiles()!!, sheetListener
                )
            } else {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.GONE
                replySheetBinding?.parentMessage?.rvFiles?.adapter = null
            }
        }

        // With reverseLayout, position 0 (the highest ID) is drawn at the bottom, so scrolling to
        // 0 shows the newest reply.
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        linearLayoutManager.reverseLayout = true
        linearLayoutManager.stackFromEnd = true

        // Replies sorted by ID, highest first
        val reversedList: List<TribeGroupMessageDocsItem> =
            selectedMessage?.getReplies()?.sortedWith(Comparator { chat1, chat2 -> chat2.getID()?.let { it - (chat1.getID() ?: 0) } ?: 0 })
                ?: mutableListOf<TribeGroupMessageDocsItem>()

        val listener = object : LongClickListener {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                CommonUtils.Log("SOCKET_CLICK", "$pos")

                val item = replyAdapter?.getItem(pos)
                selectedReplyPos = pos

                // A reaction is sent only for a reply with both a creator and an ID and a non-null
                // clicked view.
                if (item?.getCREATEDBY() != null && item.getID() != null && view != null) {
                    when (view.id) {
                        R.id.btn_reactions -> {
                            sendReplyEmoji(extra as String?)
                        }
                    }
                }
            }

            override fun onLongClick(view: View?, position: Int): Boolean {
                CommonUtils.Log("SOCKET_LONG_CLICK", "$position")

                isEditMode = false
                CommonUtils.Log("SOCKET_LONG_CLICK", "$position")
                val item = replyAdapter?.getItem(position)
                // selectedPos is set here too because the delete payload sends it as "position".
                selectedReplyPos = position
                selectedPos = position

                val popupMenu = PopupMenu(context, view)
                popupMenu.menuInflater.inflate(R.menu.menu_reply_chat, popupMenu.menu)
                // Edit and delete stay visible only on the user's own replies, matched against
                // "user_emp_id"; a reply with no creator gets neither.
                if (item?.getCREATEDBY() != null) {
                    if (item.getCREATEDBY() != MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")) {
                        popupMenu.menu.findItem(R.id.nav_edit).isVisible = false
                        popupMenu.menu.findItem(R.id.nav_delete).isVisible = false
                    }
                } else {
                    popupMenu.menu.findItem(R.id.nav_edit).isVisible = false
                    popupMenu.menu.findItem(R.id.nav_delete).isVisible = false
                }

                popupMenu.setOnMenuItemClickListener { item2: MenuItem ->
                    when (item2.itemId) {
                        R.id.nav_edit -> {
                            replySheetBinding?.btnSend?.setImageResource(R.drawable.ic_check_24)
                            isEditMode = true
                            selectedItem = item

                            replySheetBinding?.etMessage?.setText(item?.getMESSAGE())
                        }

                        // Deletion is soft: the reply is marked ISDELETED = 1 locally before the
                        // emit, and the whole message goes out as an EDIT_MESSAGE payload with the
                        // parent ID, room and selectedPos.
                        R.id.nav_delete -> {
                            item?.setISDELETED(1)
                            g = Gson()

                            stringData = g!!.toJson(item)
                            jsonParser = JsonParser()
                            jsonObject = JsonObject()
                            jsonObject?.add("messageData", jsonParser!!.parse(stringData))
                            jsonObject?.addProperty("parent_message_id", messageItem?.getPARENTMESSAGEID())
                            jsonObject?.addProperty("room_id", roomId)
                            jsonObject?.addProperty("position", selectedPos)
                            mSocket?.emit("EDIT_MESSAGE", jsonObject)
                        }

                        R.id.nav_smiley -> {
                            replySheetBinding?.etMessage?.performClick()
                            replySheetBinding?.etMessage?.setText("")

                            // The reaction popup is toggled 100 ms later instead of inside the
                            // menu callback, after the field was clicked and cleared.
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                CommonUtils.Log("REACTIONS", "REACTIONS")
                                if (replyReactionEmojiPopup?.isShowing == true) {
                                    replyReactionEmojiPopup?.dismiss()
                                } else {
                                    replyReactionEmojiPopup?.toggle()
                                }
                            }, 100)
                        }
                    }
                    // Returning false leaves the click unconsumed.
                    false
                }
                popupMenu.show()
                return true
            }
        }
        replyAdapter = ChatAdapter(
            context!!, reversedList, listener, this
        )
        replyAdapter!!.addParticipants(participants)
        replySheetBinding?.rvReplies?.adapter = replyAdapter
        replySheetBinding?.rvReplies?.layoutManager = linearLayoutManager
        replySheetBinding?.rvReplies?.scrollToPosition(0)

        // Requires both the message and its replies list to be non-null; either being null throws
        // after the sheet's views are already built.
        checkReplies(messageItem!!.getReplies()!!, replySheetBinding!!)

        val list = ArrayList<TribeFileData>()
        // The attachment list starts empty each time the sheet opens; tapping a file removes it.
        repliesFilesAdapter = TribeFilesAdapter(context!!, list, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                repliesFilesAdapter?.removeAt(pos)
            }
        })
        replySheetBinding?.rvFiles?.adapter = repliesFilesAdapter

        // When the socket is down, only one pending reply is kept; tapping again before
        // reconnecting overwrites the stored text and files.
        replySheetBinding?.btnSend?.setOnClickListener {
            val message = replySheetBinding?.etMessage?.text
            // The predicate strips spaces and every control character, matching Java's
            // String.trim().
            val messageTxt = message.toString().trim { it <= ' ' }

            if (mSocket?.connected() == true) {
                sendReply(messageTxt, messageItem, repliesFilesAdapter?.getFiles())
            } else {
                pendingReply = true
                pendingReplyMessageTxt = messageTxt
                pendingFiles = repliesFilesAdapter?.getFiles()
                replySheetBinding?.pbMessage?.visibility = View.VISIBLE
                mSocket?.connect()
            }
        }

        replySheetBinding?.btnSmiley?.setOnClickListener {
            // Show the emoji keyboard

            if (!emojiPopup.isShowing) {
                emojiPopup.toggle()
            } else {
                emojiPopup.dismiss()
            }
        }

        replySheetBinding?.btnAttachment?.setOnClickListener {
            selectPicture(true)
        }

        replySheetBinding?.etMessage?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val message: String? = editable?.toString()
                // The send icon is greyed while the field is empty or whitespace only.
                if (editable == null || message == null || message.trim().isEmpty()) {

                    replySheetBinding?.btnSend?.setColorFilter(
                        ContextCompat.getColor(context!!, R.color.grey_400),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    replySheetBinding?.btnSend?.setColorFilter(
                        ContextCompat.getColor(context!!, R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                // The expand button appears once the field reaches 4 lines, and stays while
                // expanded.
                replySheetBinding?.btnExpand?.visibility = if (isExpandedReply || CommonUtils.isGreaterThanOrEqual(replySheetBinding?.etMessage?.lineCount, 4) == true)
                    View.VISIBLE
                else
                    View.GONE
            }
        })

        replySheetBinding?.btnExpand?.setOnClickListener {
            if (isExpandedReply) {
                replySheetBinding?.btnExpand?.setImageResource(R.drawable.ic_expand_full_24)
                replySheetBinding?.btnExpand?.visibility = if (binding.etMessage.lineCount >= 4)
                    View.VISIBLE
                else
                    View.GONE
                // Collapsed, the field grows from 1 to 4 lines; expanded, it is fixed at 10.
                replySheetBinding?.etMessage?.maxLines = 4
                replySheetBinding?.etMessage?.minLines = 1
                isExpandedReply = false
            } else {
                replySheetBinding?.btnExpand?.setImageResource(R.drawable.ic_close_fullscreen_24)
                replySheetBinding?.etMessage?.maxLines = 10
                replySheetBinding?.etMessage?.minLines = 10
                isExpandedReply = true
            }
            // The avatar is hidden while expanded to give the field more width.
            replySheetBinding?.ivMyLogo?.visibility = if (isExpandedReply) View.GONE else
                View.VISIBLE
            replySheetBinding?.etMessage?.requestLayout()
            replySheetBinding?.relativeLayout2?.forceLayout()

            replySheetBinding?.btnExpand?.visibility =
                if (isExpandedReply || CommonUtils.isGreaterThanOrEqual(replySheetBinding?.etMessage?.lineCount, 4) == true)
                    View.VISIBLE
                else
                    View.GONE
        }

        hideView(replySheetBinding?.appBarLayout!!)

        // Back is handled on key up only; with a reply pending, it asks for confirmation first and
        // consumes the key.
        replyBottomSheet?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (pendingReply) {
                    CommonUtils.showAlertWithAction(context, null,
                        getString(R.string.pending_message_confirmation),
                        { _, _ ->
                            pendingReply = false
                            replyBottomSheet?.onBackPressed()
                        }, { dialog, _ -> dialog.cancel() }, getString(R.string.ok), getString(R.string.cancel))
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            } else {
                return@setOnKeyListener false
            }
        }

        // Only the edit state is cleared on dismiss; selectedMessage keeps the last parent.
        replyBottomSheet?.setOnDismissListener {
            selectedItem = null
            isEditMode = false
        }

        // Checked again right before show so an already open sheet is never shown twice.
        if (replyBottomSheet?.isShowing == true) {
            return
        }
        replyBottomSheet?.show()


    }

}
