package com.ixvator.hrms.activities.tribe

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.adapter.TribeFilesAdapter
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.TribeFileData
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

class TribeGroupChatDetailActivity : BaseActivity(), OnItemClick, SocketListener {
    private var mSocket: MyCustomSocket? = null
    private var userId: Int? = null
    private var g: Gson? = null
    private var jsonParser: JsonParser? = null
    private var jsonObject: JsonObject? = null
    private var stringData: String? = null
    private var myName: String? = null
    private var pendingMessage = false
    private var pendingMessageTxt = ""
    private lateinit var filesAdapter: TribeFilesAdapter
    private var chatTitle: String? = null
    private var adapter: ChatAdapter? = null
    var isLoading = false
    var isLastPage = false
    private var selectedItem: TribeGroupMessageDocsItem? = null
    private var selectedPos: Int = -1
    private var isEditMode: Boolean = false
    private var currentPage = 1
    private var roomId: Int = -1
    private var total = 1
    val uploadFilesArray: MutableList<TribeFileData> = java.util.ArrayList()
    var emojiPopup: EmojiPopup? = null
    private val taggedUser: MutableList<TribeTaggedUsersListItem> = ArrayList()
    private var isExpanded = false

    companion object {
        fun chooseKeyboard(activity: Activity) {
            val im =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view: View = activity.currentFocus ?: View(activity)
            im.showInputMethodPicker()
            im.getInputMethodList()
        }
    }

    /**
     * Offset is the number of rows already in the adapter, read before addLoading, so the loading
     * row is not counted. With 20 messages shown, the request asks for offset "20".
     */
    fun getChat() {
        val map: HashMap<String, String> = HashMap()
        map[getString(R.string.offset)] = (adapter?.itemCount?.toString() ?: "0")
        isLastPage = false
        // isLoading blocks a second request while one is in flight. Calls made in that time are
        // dropped, not queued.
        if (!isLoading) {
            isLoading = true
            adapter?.addLoading()
            val tribeGroupChats = MyRetrofit.getRetrofit(context)?.getTribeGroupChats(roomId, map)
            // The page is counted before the response arrives. The error path takes it back so a
            // retry asks for the same page.
            currentPage++
            tribeGroupChats?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    run {
                        isLoading = false
                        if (currentPage != PaginationListener.PAGE_START) adapter?.removeLoading()

                        // A missing total is treated as 0.
                        total = response?.data?.result?.total ?: 0
                        val docs = response?.data?.result?.docs
                        if (docs!!.size > 0)
                            adapter?.addItems(docs)
                        // currentPage is 2 only right after the first successful load, so the list
                        // jumps to position 0 once and not on later pages.
                        if (currentPage == 2)
                            binding.rvChat.scrollToPosition(0)

                        // The room is marked opened again after every loaded page.
                        mSocket?.setOpened(this, roomId, 0)
                        checkChats(null)

                    }
                }, {
                    run {
                        isLoading = false
                        if (currentPage != PaginationListener.PAGE_START) adapter?.removeLoading()
                        --currentPage
                        // Unlike the success path, the failure is passed to checkChats.
                        checkChats(it)
                        handleError(it)
                    }
                }).addTo(compositeDisposable)
        }
    }

    override fun setListeners() {
        binding.btnSend.setOnClickListener(this)
        binding.btnSmiley.setOnClickListener(this)
        binding.tvNoOfMember.setOnClickListener(this)

        binding.tvHeading.setOnClickListener(this)
        binding.ivChatLogo.setOnClickListener(this)

        //to highlight send button on text available
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = s?.toString()?.trim()
                if (!str.isNullOrEmpty()) {
                    binding.btnSend.setColorFilter(
                        ContextCompat.getColor(context!!, R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    binding.btnSend.setColorFilter(
                        ContextCompat.getColor(context!!, R.color.grey_400),
                        PorterDuff.Mode.SRC_IN
                    )
                }

                // The expand button appears once the text reaches 4 lines, which matches the
                // collapsed maxLines of 4. While expanded it always stays visible so the user can
                // collapse.
                binding.btnExpand.visibility = if (!isExpanded && binding.etMessage.lineCount < 4) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        initKeyBoardListener()

        binding.btnAttachment.setOnClickListener(this)

        binding.ivMute.setOnClickListener(this)
        binding.ivUnmute.setOnClickListener(this)
        binding.btnExpand.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == binding.btnSend.id) {
            // The predicate trims spaces and every control character below ' ', not just
            // whitespace.
            val message: String = binding.etMessage.text.toString().trim { it <= ' ' }
            if (mSocket != null && mSocket!!.connected()) {
                sendMessage(message)
            } else {
                // With no connected socket, the text is kept and a spinner shown while connect is
                // attempted. pendingMessage is cleared only in sendMessage.
                pendingMessage = true
                pendingMessageTxt = message
                binding.pbMessage.visibility = View.VISIBLE
                mSocket?.connect()
            }
        } else if (v.id == binding.btnSmiley.id) {
            // Toggle the emoji popup
            if (emojiPopup?.isShowing == true) {
                emojiPopup?.dismiss()
            } else {
                emojiPopup?.toggle()
            }
        } else if (v.id == binding.tvNoOfMember.id || v.id == binding.tvHeading.id || v.id == binding.ivChatLogo.id) {
            showMemberListPopup()
        } else if (v.id == binding.btnAttachment.id) {
            selectPicture(false)
        } else if (v.id == binding.ivMute.id) {
            binding.ivMute.visibility = View.GONE
            binding.ivUnmute.visibility = View.VISIBLE
        } else if (v.id == binding.ivUnmute.id) {
            binding.ivUnmute.visibility = View.GONE
            binding.ivMute.visibility = View.VISIBLE
        } else if (v.id == binding.btnExpand.id) {
            if (isExpanded) {
                // Currently expanded, so collapse
                binding.btnExpand.setImageResource(R.drawable.ic_expand_full_24)
                // On collapse the button stays only if the text still needs 4 or more lines.
                binding.btnExpand.visibility = if (binding.etMessage.lineCount >= 4) View.VISIBLE else View.GONE
                binding.etMessage.maxLines = 4
                binding.etMessage.minLines = 1
                isExpanded = false
            } else {
                // Currently collapsed, so expand
                binding.btnExpand.setImageResource(R.drawable.ic_close_fullscreen_24)
                // Equal min and max lines fix the expanded editor at 10 lines whatever the text
                // length.
                binding.etMessage.maxLines = 10
                binding.etMessage.minLines = 10
                isExpanded = true
            }
            binding.ivMyLogo.visibility = if (isExpanded) View.GONE else View.VISIBLE
            binding.etMessage.requestLayout()
            binding.relativeLayout2.forceLayout()
        }
    }

    private fun sendMessage(message: String) {
        if (isExpanded) {
            // Sending first collapses the editor by running the same toggle branch in onClick.
            binding.btnExpand.performClick()
        }
        // A message may be sent with no text as long as files are attached.
        if (!TextUtils.isEmpty(message) || uploadFilesArray.isNotEmpty()) {
            val taggedArr = JsonArray()

            // Drop tagged users whose name is no longer in the message
            var i = 0
            while (i < taggedUser.size) {
                val item = taggedUser[i]
                item.employeeName?.let {
                    // A tag is dropped once its name no longer appears in the text. Entries with a
                    // null employeeName stay in the list but are never sent.
                    if (!message.contains(it)) {
                        taggedUser.removeAt(i)
                        // The removal shifts the next entry into slot i. Stepping back keeps it
                        // from being skipped. With tags [A, B, C] and only C in the text, A and B
                        // are removed and taggedArr holds just C.
                        i--
                    } else {
                        val taggedUsersObj = JsonObject()
                        taggedUsersObj.addProperty("employeeId", item.employeeId)
                        taggedUsersObj.addProperty("employeeName", item.employeeName)
                        CommonUtils.Log("TAGGEDROBIN", taggedUsersObj.toString())
                        taggedArr.add(taggedUsersObj)
                    }
                }
                i++
            }
            if (mSocket != null) {
                if (isEditMode) {
                    // Edit mode requires selectedItem to be set. The edited item is sent whole,
                    // with its list position, and edit mode ends after one send.
                    selectedItem!!.setMESSAGE(message)
                    selectedItem?.setEdited(1)
                    g = Gson()
                    stringData = g!!.toJson(selectedItem)
                    jsonParser = JsonParser()
                    jsonObject = JsonObject()
                    jsonObject!!.add("messageData", jsonParser!!.parse(stringData))
                    jsonObject!!.addProperty("room_id", roomId)
                    jsonObject!!.addProperty("position", selectedPos)
                    jsonObject!!.addProperty("sender_id", userId)
                    jsonObject!!.addProperty("type", 1)
                    jsonObject!!.add("taggedUsers", taggedArr)
                    mSocket?.emit("EDIT_MESSAGE", jsonObject)
                    isEditMode = false

                } else {
                    jsonObject = JsonObject()
                    jsonParser = JsonParser()
                    g = Gson()
                    stringData = g!!.toJson(uploadFilesArray)
                    jsonObject?.add("files", jsonParser!!.parse(stringData))
                    jsonObject?.addProperty("message", message)
                    // For a new message, both "to" and "room_id" carry roomId.
                    jsonObject?.addProperty("to", roomId)
                    jsonObject?.addProperty("room_id", roomId)
                    jsonObject?.addProperty("type", 1)
                    jsonObject?.addProperty("sender_id", userId)
                    jsonObject?.addProperty("sender_name", myName)
                    jsonObject?.addProperty("room_name", chatTitle)
                    jsonObject?.add("taggedUsers", taggedArr)
                    mSocket?.emit("TRIBE_NEW_MESSAGE", jsonObject)
                }

                binding.btnSend.setImageResource(R.drawable.ic_send)
                binding.etMessage.setText("")
                binding.pbMessage.visibility = View.GONE
                // The removal is reported before clear() because it needs the old size.
                filesAdapter.notifyItemRangeRemoved(0, uploadFilesArray.size)
                uploadFilesArray.clear()
                taggedUser.clear()
                if (emojiPopup!!.isShowing) {
                    emojiPopup!!.dismiss()
                }
            }
            // The pending flag is reset whenever there was something to send, even if mSocket was
            // null. In that case the input is left as it was.
            pendingMessage = false
        }
    }

}
