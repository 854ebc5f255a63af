package com.ixvator.hrms.activities.tribe

import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.otaliastudios.autocomplete.Autocomplete
import com.otaliastudios.autocomplete.AutocompleteCallback
import com.otaliastudios.autocomplete.CharPolicy
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.Constants
import com.ixvator.base.adapter.TribeFilesAdapter
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.OnSuggestionClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.TribeFileData
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.Hashtag
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.adapters.tribe.TribeServerFilesAdapter
import com.ixvator.hrms.databinding.TribeReplyBottomSheetBinding
import com.ixvator.hrms.utils.ParticipantPresenter
import java.util.Locale

/**
 * Group chat detail screen. It also listens for socket events, and it opens a bottom sheet for the
 * replies to a single message.
 */
class TribeGroupChatDetailActivity : BaseActivity(),OnItemClick, SocketListener {

    /**
     * -1 means no room is set yet. Its value is sent as "room_id" when a reply is deleted.
     */
    private var roomId = -1

    private var myName: String? = null
    private var participants: List<TribeParticipantItem> = ArrayList()
    /**
     * Set when Send is pressed while the socket is not connected. While it is set, Back on the
     * reply sheet asks for confirmation before closing.
     */
    private var pendingReply = false

    private var selectedMessage: TribeGroupMessageDocsItem? = null
    private lateinit var adapter: ChatAdapter
    private var userId: Int? = null

    // Edit Message properties
    private var g: Gson? = null
    private var stringData: String? = null
    private var jsonParser: JsonParser? = null
    private var jsonObject: JsonObject? = null
    private var selectedPos = -1
    private var isEditMode = false
    private var selectedItem: TribeGroupMessageDocsItem? = null
    /**
     * Position of the reply last tapped or long-pressed in the reply list. -1 means none, and it
     * is reset each time the sheet is built.
     */
    private var selectedReplyPos = -1


    // Users tagged in the reply being typed
    private val replyTaggedUser: MutableList<TribeTaggedUsersListItem> = mutableListOf()

    private var replyBottomSheet: BottomSheetDialog? = null
    var replySheetBinding: TribeReplyBottomSheetBinding? = null
    private var isExpandedReply: Boolean = false
    private var replyAdapter: ChatAdapter? = null
    private var repliesFilesAdapter: TribeFilesAdapter? = null
    /**
     * Text and files captured when Send was pressed offline, kept together with pendingReply.
     */
    private var pendingReplyMessageTxt: String = ""
    private var pendingFiles: List<TribeFileData>? = null
    private var mSocket: MyCustomSocket? = null
    private var replyReactionEmojiPopup: EmojiPopup? = null

    /**
     * Show reply popup
     *
     * @param item selected chat item
     */
    private fun showReplyPopup(item: TribeGroupMessageDocsItem?) {
        // selectedMessage is updated even when the sheet is already open. In that case nothing
        // else below runs.
        selectedMessage = item
        CommonUtils.hideKeyBoard(context)
        if (replyBottomSheet?.isShowing == true) {
            return
        }
        selectedReplyPos = -1
        // The progress indicator is hidden only in the show listener, and only once the sheet view
        // is found.
        showProgress()
        replyBottomSheet = BottomSheetDialog(context!!, R.style.DialogWithSoftInput)

        replySheetBinding = TribeReplyBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)
        val popup: EmojiPopup = EmojiPopup.Builder.fromRootView(replySheetBinding?.root).build(replySheetBinding?.etMessage!!)
        replyBottomSheet?.setContentView(replySheetBinding?.root!!)
        // Once shown, the sheet is forced to full height and fully expanded, and dragging is
        // turned off, so it cannot be swiped down.
        replyBottomSheet?.setOnShowListener { dialog: DialogInterface ->
            val d = dialog as BottomSheetDialog
            val bottomSheet: View? = d.findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                setupFullHeight(bottomSheet)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isDraggable = false
                hideProgress()
            }
        }
        // The reaction popup sends whatever the reply box holds as an emoji reaction, then clears
        // the box. The smiley menu action empties the box before opening it, so the box holds just
        // the picked emoji.
        replyReactionEmojiPopup =
            EmojiPopup.Builder.fromRootView(replySheetBinding?.root!!).setOnEmojiClickListener { _, _ ->
                CommonUtils.Log(TAG, binding.etMessage.text.toString())
                sendReplyEmoji(replySheetBinding?.etMessage?.text?.toString())
                replyReactionEmojiPopup?.dismiss()
                CommonUtils.hideKeyBoard(context)
                replySheetBinding?.etMessage?.setText("")
            }.build(replySheetBinding?.etMessage!!)
        val backgroundColor = ContextCompat.getColor(this, R.color.bgColorPopup)
        val backgroundColorPopup = ColorDrawable(backgroundColor)
        val editText = findViewById<View>(R.id.multi) as EditText
        // Typing '@' in the reply box opens a participant picker. It uses the participants list as
        // it stands when the sheet is built.
        Autocomplete.on<TribeParticipantItem>(replySheetBinding?.etMessage)
            .with(6f)
            .with(backgroundColorPopup)
            .with(CharPolicy('@'))
            .with(ParticipantPresenter(this@TribeGroupChatDetailActivity, participants))
            .with(object : AutocompleteCallback<TribeParticipantItem> {
                override fun onPopupVisibilityChanged(shown: Boolean) {
                    // Handle visibility change if needed
                }

                override fun onPopupItemClicked(
                    editable: Editable,
                    item: TribeParticipantItem
                ): Boolean {
                    // A null range means no '@' query is active. Returning false leaves the text
                    // unchanged.
                    val range = CharPolicy.getQueryRange(editable as Spannable)
                        ?: return false
                    val start = range[0]
                    val end = range[1]

                    // Add to replyTaggedUser list
                    var employeeName = item.EMPLOYEENAME ?: ""
                    val taggedUser = TribeTaggedUsersListItem(item.EMPLOYEEID, item.EMPLOYEENAME)
                    // Each employee is tagged at most once per reply, matched by EMPLOYEEID.
                    if (replyTaggedUser.none { u1 -> u1.employeeId == item.EMPLOYEEID }) {
                        replyTaggedUser.add(taggedUser)
                    }

                    // The adapter is told the name and its start offset before the query text is
                    // replaced. Both use the same start.
                    replyAdapter?.employees(employeeName, start)
                    editable.replace(start, end, employeeName)
                    editable.setSpan(
                        StyleSpan(Typeface.BOLD), start, start + employeeName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The space is appended after the bold span is set. Because the span is
                    // EXCLUSIVE_EXCLUSIVE, text typed after the name is not bold.
                    editable.append(" ")
                    return true
                }
            }).build()

        // The notch, background and app bar elevation follow the sheet state. A hidden state
        // dismisses the dialog.
        replyBottomSheet?.behavior?.addBottomSheetCallback(object :
            BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    toggleView(replySheetBinding?.ivNotch!!, false)
                    replySheetBinding?.root?.background = ContextCompat.getDrawable(context!!, R.color.bgColor)
                    ViewCompat.setElevation(replySheetBinding?.appBarLayout!!, 10f)
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    toggleView(replySheetBinding?.ivNotch!!, true)
                    replySheetBinding?.ivNotch?.visibility = View.VISIBLE
                    replySheetBinding?.root?.background = ContextCompat.getDrawable(context!!, R.drawable.bottom_sheet_background)
                    ViewCompat.setElevation(replySheetBinding?.appBarLayout!!, 0f)
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    replyBottomSheet!!.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        replySheetBinding?.toolbar?.setNavigationOnClickListener { onBackPressed() }
        val employee = getEmployeeById(item?.CREATEDBY)
        val path = employee?.USERIMAGEPROFILE
        // Falls back to a letter avatar when the author is not found in the participants. The same
        // drawable is used as placeholder and as error image.
        val mDrawableBuilder: Drawable? = if (employee != null) {
            CommonUtils.getDrawableFromText(context!!, employee.EMPLOYEENAME, employee.EMPLOYEEID)
        } else {
            CommonUtils.getDrawableFromText(context!!, " ")!!
        }

        GlideApp.with(replySheetBinding?.parentMessage?.ivUser!!).asBitmap()
            .placeholder(mDrawableBuilder)
            .error(mDrawableBuilder)
            .load(Constants.getBucketURL() + "/employee/documents/" + path)
            .into(replySheetBinding?.parentMessage?.ivUser!!)
        val mDrawableBuildeT = CommonUtils.getDrawableFromText(context!!, myName, userId)
        GlideApp.with(context!!).asBitmap()
            .placeholder(mDrawableBuildeT)
            .error(mDrawableBuildeT)
            .load(MySharedPrefrences.getStringKey(context!!, "user_img"))
            .into(replySheetBinding?.ivMyLogo!!)
        replySheetBinding?.parentMessage?.tvMessage?.gravity = Gravity.START
        replySheetBinding?.parentMessage?.tvTitle?.text = if( employee != null)String.format(Locale.getDefault(),"%s %s", employee.EMPLOYEENAME ?: "", employee.EMPLOYEELASTNAME ?: "") else context?.getString(R.string.unknown_user)
        if (replySheetBinding?.parentMessage?.ivUser?.visibility == View.GONE) replySheetBinding?.parentMessage?.ivUser?.visibility =
            View.VISIBLE
        if (replySheetBinding?.parentMessage?.tvTitle?.visibility == View.GONE) replySheetBinding?.parentMessage?.tvTitle?.visibility =
            View.VISIBLE

        // The file adapter set here is replaced by the shared or non-shared branch further down.
        item?.files?.let { files ->
            replySheetBinding?.parentMessage?.rvFiles?.adapter =
                TribeServerFilesAdapter(context!!, files, TribeServerFileLongClickListener())
        }

        // An empty message hides the text view, so a files-only message shows no blank line.
        if (item?.MESSAGE?.length == 0) replySheetBinding?.parentMessage?.tvMessage?.visibility =
            View.GONE
        else {
            replySheetBinding?.parentMessage?.tvMessage?.visibility = View.VISIBLE
            replySheetBinding?.parentMessage?.tvMessage?.let { tvMessage ->
                val span = SpannableStringBuilder()
                val primary = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.textColor))
                val start = span.length
                span.append(item?.MESSAGE)
                span.setSpan(primary, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // TAGGEDUSERS is a JSON array string, and null is read as "[]". Malformed JSON is
                // caught and leaves the list empty, so no names are highlighted.
                val taggedUserList: MutableList<TribeTaggedUsersListItem> = ArrayList()
                try {
                    val gson = Gson()
                    val listType = EmployeesTaggedTypeHelper().type
                    val list: List<TribeTaggedUsersListItem> = gson.fromJson(
                        item?.TAGGEDUSERS ?: "[]",
                        listType
                    )
                    taggedUserList.clear()
                    taggedUserList.addAll(list)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
                val onSuggestionClick: OnSuggestionClick = TaggedUsersClickListener(taggedUserList, this)
                for (emp in taggedUserList) {
                    // Only the first case-insensitive match of each name is styled. A name that is
                    // not found gives -1 and is skipped by the check below.
                    val start: Int? = if (item != null && item.MESSAGE != null) item.MESSAGE!!.indexOf(
                        emp.employeeName ?: "", 0, true
                    ) else null
                    val end: Int? = if (start != null) start + (emp.employeeName?.length ?: 0) else null
                    CommonUtils.Log("TAGGED_USER", emp.employeeName + " start=" + (start ?: 0) + " end=" + (end ?: 0))
                    // Example: message "ok @abc" with tagged name "abc" gives start=4 and end=7.
                    // The bold and clickable spans then cover 3..7, which includes the '@'. A
                    // match at offset 0 starts the span at 0.
                    if (CommonUtils.isGreaterThanOrEqual(start, 0) == true && CommonUtils.isGreaterThanOrEqual(end, 0) == true) {
                // The span also covers the '@' before the name, when there is one
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    if (CommonUtils.isLessThan(start, 1) == true || start == null) 0 else start - 1,
                    end ?: 0,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                        span.setSpan(
                            Hashtag(context, onSuggestionClick),
                            if (CommonUtils.isLessThan(start, 1) == true || start == null) 0 else start - 1,
                            end ?: 0,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
                // The builder is frozen into an immutable copy before it is shown.
                tvMessage.text = SpannedString(span)
            }
        }
        // CREATEDON is read as an ISO UTC timestamp and shown as 12-hour time, for example "2:05
        // PM".
        if (item?.CREATEDON != null)
        replySheetBinding?.parentMessage?.tvTime?.setText(
            CommonUtils.convertDateString(
                item.CREATEDON!!,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "hh:mm aa"
            )
        )
        else replySheetBinding?.parentMessage?.tvTime?.text = ""

        val showReplyPopupListener = ShowReplyPopupListener()
        // A shared message shows the share card. The sender name comes from the employee hash,
        // then PARENT_SENDER_NAME, then the "deleted user" text.
        if (item?.isShared != null && item.isShared?.toInt() == 1) {
            replySheetBinding?.parentMessage?.clShareView?.root?.visibility =
                View.VISIBLE
            val item1 = Constants.getEMPLOYEES_HASH()[item.SHARED_SENDER_ID?.toInt()]
            replySheetBinding?.parentMessage?.clShareView?.tvShareTitle?.text =
                if (item1?.EMPLOYEENAME.isNullOrEmpty()) item.PARENT_SENDER_NAME ?: context?.getString(
                    R.string.deleted_user
                ) else item1?.EMPLOYEENAME
            replySheetBinding?.parentMessage?.clShareView?.tvShareMessage?.text =
                item.SHARED_MESSAGE
            if (item.SHARED_MESSAGE.isNullOrEmpty()) replySheetBinding?.parentMessage?.clShareView?.tvShareMessage?.visibility =
                View.GONE else replySheetBinding?.parentMessage?.clShareView?.tvShareMessage?.visibility =
                View.VISIBLE

            if (item.files.isNotEmpty()) {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.VISIBLE
                replySheetBinding?.parentMessage?.rvFiles?.adapter =
                    TribeServerFilesAdapter(
                        binding.root.context,
                        item.files,
                        showReplyPopupListener
                    )
            } else {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.GONE
                replySheetBinding?.parentMessage?.rvFiles?.adapter = null
            }

        } else {
            replySheetBinding?.parentMessage?.clShareView?.root?.visibility = View.GONE

            if (item?.files != null && item.files?.isNotEmpty() == true) {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.VISIBLE
                replySheetBinding?.parentMessage?.rvFiles?.adapter =
                    TribeServerFilesAdapter(
                        binding.root.context,
                        item.files!!,
                        showReplyPopupListener
                    )
            } else {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.GONE
                replySheetBinding?.parentMessage?.rvFiles?.adapter = null
            }
        }

        // Together with the reverse layout, position 0 sits at the bottom of the list.
        val mLayoutManager = LinearLayoutManager(this@TribeGroupChatDetailActivity, RecyclerView.VERTICAL,true)
        mLayoutManager.reverseLayout = true
        mLayoutManager.stackFromEnd = true
        // Initialize adapter for replies, reusing ChatAdapter
        val replies = selectedMessage?.replies?.sortedWith { chat1, chat2 -> chat2.ID?.let { it - (chat1.ID ?: 0) } ?: 0 } ?: arrayListOf()
        val parentItem = item
        replyAdapter = ChatAdapter(context!!, replies, object : LongClickListener{
            // Only the reactions button acts on a plain tap. Its data is the emoji string to send.
            override fun onClick(v: View?, position: Int, data: Any?) {
                CommonUtils.Log("SOCKET_CLICK", "" + position)
                val item = replyAdapter?.getItem(position)
                selectedReplyPos = position
                if (item?.CREATEDBY != null && item.ID != null) {
                    if (v?.id == R.id.btn_reactions) {
                        sendReplyEmoji(data as String)
                    }
                }
            }

            override fun onLongClick(v: View?, position: Int): Boolean {
                CommonUtils.Log("SOCKET_LONG_CLICK", "" + position)
                isEditMode = false
                CommonUtils.Log("SOCKET_LONG_CLICK", "" + position)
                val item = replyAdapter?.getItem(position)
                selectedReplyPos = position
                selectedPos = position
                val popup = PopupMenu(context, v!!)
                popup.menuInflater.inflate(R.menu.menu_reply_chat, popup.menu)
                
                // Logic for edit/delete visibility
                if(item?.CREATEDBY != null) {
                    if(item.CREATEDBY != MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")) {
                        popup.menu.findItem(R.id.nav_edit).isVisible = false
                        popup.menu.findItem(R.id.nav_delete).isVisible = false
                    }
                } else {
                    popup.menu.findItem(R.id.nav_edit).isVisible = false
                    popup.menu.findItem(R.id.nav_delete).isVisible = false
                }
                
                popup.setOnMenuItemClickListener { item1: MenuItem ->
                    when (item1.itemId) {
                        // Edit mode loads the reply text into the box and switches the send icon
                        // to a check. selectedItem tells the send path which reply is being
                        // edited.
                        R.id.nav_edit -> {
                            replySheetBinding?.btnSend?.setImageResource(R.drawable.ic_check_24)
                            isEditMode = true
                            selectedItem = item
                            replySheetBinding?.etMessage?.setText(item?.MESSAGE)
                        }

                        // Delete is a soft delete. The reply is flagged ISDELETED=1 in place, and
                        // the whole serialized item is sent through EDIT_MESSAGE. The parent id,
                        // room and list position go with it.
                        R.id.nav_delete -> {
                            item?.ISDELETED = 1
                            g = Gson()
                            stringData = g!!.toJson(item)
                            jsonParser = JsonParser()
                            jsonObject = JsonObject()
                            jsonObject?.add("messageData", jsonParser!!.parse(stringData))
                            jsonObject?.addProperty("parent_message_id", parentItem?.PARENTMESSAGEID)
                            jsonObject?.addProperty("room_id", roomId)
                            jsonObject?.addProperty("position", selectedPos)
                            mSocket?.emit("EDIT_MESSAGE", jsonObject)
                        }
                        // The box is cleared first. After 100 ms the reaction popup is toggled, so
                        // the picked emoji is the only text when it is sent.
                        R.id.nav_smiley -> {
                            replySheetBinding?.etMessage?.performClick()
                            replySheetBinding?.etMessage?.setText("")
                            Handler(Looper.getMainLooper()).postDelayed({
                                CommonUtils.Log("REACTIONS", "REACTIONS")

                                if (replyReactionEmojiPopup?.isShowing != true) {
                                    replyReactionEmojiPopup?.toggle()
                                } else {
                                    replyReactionEmojiPopup?.dismiss()
                                    return@postDelayed
                                }
                            }, 100)
                        }
                        else -> {}
                    }
                    false
                }
                popup.show()
                return true
            }
        }, this@TribeGroupChatDetailActivity)
        replyAdapter?.addParticipants(this.participants)
        replySheetBinding?.rvReplies?.adapter = replyAdapter
        replySheetBinding?.rvReplies?.layoutManager = mLayoutManager
        replySheetBinding?.rvReplies?.scrollToPosition(0)
        checkReplies(item?.replies!!, replySheetBinding!!)
        
        repliesFilesAdapter =
            TribeFilesAdapter(context!!, ArrayList(), object : OnItemClick {
                override fun onClick(v: View?, position: Int, data: Any?) {
                    repliesFilesAdapter?.removeAt(position)
                }
            })
        replySheetBinding?.rvFiles?.adapter = repliesFilesAdapter
        replySheetBinding?.btnAttachment?.setOnClickListener { selectPicture(true) }
        replySheetBinding?.btnSend?.setOnClickListener {
            // Trimming with it <= ' ' strips control characters as well as spaces from both ends.
            val strReplyMessage = replySheetBinding?.etMessage?.text.toString().trim { it <= ' ' }

            // When offline, the trimmed text and the current files are parked, a progress bar is
            // shown, and a connect is started. The reply is not sent from this click.
            if (mSocket?.connected() == true) {
                sendReply(strReplyMessage, item, repliesFilesAdapter?.files)
            } else {
                pendingReply = true
                pendingReplyMessageTxt = strReplyMessage
                pendingFiles = repliesFilesAdapter?.files
                replySheetBinding?.pbMessage?.visibility = View.VISIBLE
                mSocket?.connect()
            }
        }

        replySheetBinding?.btnSmiley?.setOnClickListener { v1 ->
            if (!popup.isShowing) popup.toggle()
            else popup.dismiss()
        }

        // Tint the send button and show the expand button as the reply text changes
        replySheetBinding?.etMessage?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            // Send is tinted primary only when the text has non-blank content, and grey otherwise.
            // Expand is shown once the box reaches 4 lines, or while it is expanded.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.toString().trim().isNotEmpty()) {
                    replySheetBinding?.btnSend?.setColorFilter(
                        ContextCompat.getColor(
                            context!!,
                            R.color.colorPrimary
                        ), PorterDuff.Mode.SRC_IN
                    )
                } else {
                    replySheetBinding?.btnSend?.setColorFilter(
                        ContextCompat.getColor(
                            context!!,
                            R.color.grey_400
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
                replySheetBinding?.btnExpand?.visibility =
                    if (isExpandedReply || (replySheetBinding?.etMessage?.lineCount ?: 0) >= 4) View.VISIBLE
                    else View.GONE
            }
        })

        // Toggles the reply box between 1–4 lines and a fixed 10 lines. Your own avatar is hidden
        // while expanded to make room.
        replySheetBinding?.btnExpand?.setOnClickListener {
            if (isExpandedReply) {
                replySheetBinding?.btnExpand?.setImageResource(R.drawable.ic_expand_full_24)
                replySheetBinding?.btnExpand?.visibility =
                    if (binding.etMessage.lineCount >= 4) View.VISIBLE else View.GONE
                replySheetBinding?.etMessage?.maxLines = 4
                replySheetBinding?.etMessage?.minLines = 1
                isExpandedReply = false
            } else {
                replySheetBinding?.btnExpand?.setImageResource(R.drawable.ic_close_fullscreen_24)
                replySheetBinding?.etMessage?.maxLines = 10
                replySheetBinding?.etMessage?.minLines = 10
                isExpandedReply = true
            }
            replySheetBinding?.ivMyLogo?.visibility =
                if (isExpandedReply) View.GONE else View.VISIBLE
            replySheetBinding?.etMessage?.requestLayout()
            replySheetBinding?.relativeLayout2?.forceLayout()
            replySheetBinding?.btnExpand?.visibility =
                if (isExpandedReply || (replySheetBinding?.etMessage?.lineCount ?: 0) >= 4) View.VISIBLE
                else View.GONE
        }
        // Back is consumed while a reply is pending. OK clears the flag and closes the sheet.
        // Cancel keeps the sheet and the pending state.
        replyBottomSheet?.setOnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && pendingReply) {
                CommonUtils.showAlertWithAction(
                    context,
                    null,
                    getString(R.string.pending_message_confirmation),
                    { dialog12, id ->
                        pendingReply = false
                        replyBottomSheet?.onBackPressed()
                    }, { dialog1, id -> dialog1.cancel() },
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
                return@setOnKeyListener true
            }
            false
        }
        // The app bar starts hidden. The state callback sets its elevation.
        hideView(replySheetBinding?.appBarLayout!!)
        // Closing the sheet drops any edit in progress, so the next send is a new reply.
        replyBottomSheet?.setOnDismissListener {
            selectedItem = null
            isEditMode = false
        }
        if (replyBottomSheet?.isShowing != true) {
            replyBottomSheet?.show()
        }
    }

}
