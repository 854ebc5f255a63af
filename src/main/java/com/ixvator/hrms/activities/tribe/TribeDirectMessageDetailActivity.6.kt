package com.ixvator.hrms.activities.tribe

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.otaliastudios.autocomplete.Autocomplete
import com.otaliastudios.autocomplete.AutocompleteCallback
import com.otaliastudios.autocomplete.AutocompletePolicy
import com.otaliastudios.autocomplete.AutocompletePresenter
import com.otaliastudios.autocomplete.CharPolicy
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.adapter.TribeFilesAdapter
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.ShareRequestPojo
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.pojo.tribe.TribeFileData
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.tribe.TribeAddMembersAdapter
import com.ixvator.hrms.databinding.ActivityTribeDirectMessageDetailBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import com.ixvator.hrms.utils.ParticipantPresenter

/*
 * Direct message screen: composing, editing and sharing messages over the
 * socket, the expand toggle of the message box and mention suggestions.
 */
class TribeDirectMessageDetailActivity : BaseActivity(), SocketListener {

    lateinit var binding: ActivityTribeDirectMessageDetailBinding

    var emojiPopup: EmojiPopup? = null
    /**
     * -1 until a room is known, as with selectedPos until a message is picked for editing.
     */
    private var roomId = -1

    private var stringData: String? = null

    private var isEditMode = false

    private var selectedPos: Int = -1
    private var g: Gson? = null

    private var isExpanded = false

    private var jsonParser: JsonParser? = null
    private var jsonObject: JsonObject? = null

    // for handling pending messages
    private var pendingMessage = false
    private var pendingMessageTxt = ""

    private lateinit var filesAdapter: TribeFilesAdapter
    private var selectedItem: TribeGroupMessageDocsItem? = null
    private var userId: Int? = null
    private var myName: String? = null
    private var mSocket: MyCustomSocket? = null


    private var popupView: View? = null
    private var mentionPopup: PopupWindow? = null
    private var directoryAdapter: TribeAddMembersAdapter? = null
    private val participants = mutableListOf<TribeParticipantItem>()

    private val member = mutableListOf<TribeEmployeesItem>()

    val uploadFilesArray = mutableListOf<TribeFileData>()


    override fun onClick(v: View) {
        val id = v.id
        if (id == binding.btnSend.id) {
            val message = binding.etMessage.text.toString().trim { it <= ' ' }

            // With no connected socket the text is kept as pending, a progress bar is shown and a
            // connect is started.
            if (mSocket != null && mSocket!!.connected()) {
                sendMessage(message)
            } else {

                // to handle case of pending messages
                pendingMessage = true
                pendingMessageTxt = message
                binding.pbMessage.visibility = View.VISIBLE

                mSocket?.connect()
            }

        } else if (id == binding.btnSmiley.id) {
            if (!emojiPopup!!.isShowing) {
                emojiPopup!!.toggle()
            } else {
                emojiPopup!!.dismiss()
            }

        } else if (id == binding.btnAttachment.id) {

            selectPicture(false)

        } else if (id == binding.btnExpand.id) {

            // Collapsed, the box shows one to four lines and the expand button appears only once
            // the text reaches four lines; expanded, it is fixed at ten lines.
            if (isExpanded) {
                binding.btnExpand.setImageResource(R.drawable.ic_expand_full_24)
                binding.btnExpand.isVisible = binding.etMessage.lineCount >= 4
                binding.etMessage.maxLines = 4
                binding.etMessage.minLines = 1

                isExpanded = false

            } else {
                binding.btnExpand.setImageResource(R.drawable.ic_close_fullscreen_24)
                binding.etMessage.maxLines = 10
                binding.etMessage.minLines = 10

                isExpanded = true

            }

            // The avatar is hidden while expanded, and the layouts are re-measured so the new line
            // limits take effect.
            binding.ivMyLogo.isVisible = !isExpanded
            binding.etMessage.requestLayout()
            binding.relativeLayout2.forceLayout()

        }

    }


    /**
     * Emits a shared message into the room in the response; type 1 and is_shared mark it as
     * shared, and the parent_* and shared_* fields point to the message being shared.
     */
    fun shareMessage(response: ShareRequestPojo) {

        jsonObject = JsonObject()
        jsonParser = JsonParser()
        g = Gson()
        stringData = g!!.toJson(response.uploadFilesArray)

        jsonObject?.add("files", jsonParser!!.parse(stringData))
        jsonObject?.addProperty("message", response.message)
        // "to" and "room_id" carry the same room id, in both the shared and the new-message
        // payloads.
        jsonObject?.addProperty("to", response.roomId)
        jsonObject?.addProperty("room_id", response.roomId)
        jsonObject?.addProperty("type", 1)
        jsonObject?.addProperty("sender_id", userId)
        jsonObject?.addProperty("sender_name", myName)
        jsonObject?.addProperty("room_name", response.title)
        jsonObject?.addProperty("is_shared", 1)
        jsonObject?.addProperty("parent_sender_id", response.senderId)
        jsonObject?.addProperty("parent_sender_name", response.senderName)
        jsonObject?.addProperty("shared_message", response.sharedMessage)

        jsonObject?.addProperty("shared_message_id", response.sharedMessageId)
        mSocket?.emit("TRIBE_NEW_MESSAGE", jsonObject)

    }


    /**
     * Sends the composed text, or the edited text in edit mode, over the socket; does nothing when
     * the text is empty and no files are attached, or when there is no socket.
     */
    private fun sendMessage(message: String) {

        // Collapses the message box first by running the expand toggle in onClick, so it is back
        // to four lines before the text is cleared.
        if (isExpanded) {
            binding.btnExpand.performClick()
        }

        if ((!TextUtils.isEmpty(message) || uploadFilesArray.isNotEmpty()) && mSocket != null) {


            // Edit mode changes the stored item in place, sends the whole item as messageData with
            // its list position, and lasts for this one send only.
            if (isEditMode) {

                selectedItem?.MESSAGE = message
                selectedItem?.edited = 1

                g = Gson()
                stringData = g!!.toJson(selectedItem)

                jsonParser = JsonParser()
                jsonObject = JsonObject()

                jsonObject!!.add("messageData", jsonParser!!.parse(stringData))
                jsonObject?.addProperty("room_id", roomId)
                jsonObject?.addProperty("position", selectedPos)
                jsonObject?.addProperty("sender_id", userId)
                jsonObject?.addProperty("type", 0)

                mSocket?.emit("EDIT_MESSAGE", jsonObject)

                isEditMode = false


            } else {

                // Files are serialized with Gson and parsed back, so "files" is a JSON array in
                // the payload and not an escaped string.
                val newMessageData = JsonObject()
                jsonParser = JsonParser()
                g = Gson()
                stringData = g!!.toJson(uploadFilesArray)

                newMessageData.add("files", jsonParser!!.parse(stringData))
                newMessageData.addProperty("message", message)


                newMessageData.addProperty("to", roomId)
                newMessageData.addProperty("room_id", roomId)
                newMessageData.addProperty("type", 0)
                newMessageData.addProperty("sender_id", userId)
                newMessageData.addProperty("room_name", "private room")
                newMessageData.addProperty("sender_name", myName)

                mSocket?.emit("TRIBE_NEW_MESSAGE", newMessageData)

            }

            // for clearing etMsg
            binding.btnSend.setImageResource(R.drawable.ic_send)
            binding.etMessage.setText("")
            binding.pbMessage.visibility = View.GONE

            // for clearing files uploaded
            val itemCount = uploadFilesArray.size
            filesAdapter.notifyItemRangeRemoved(0, itemCount)
            uploadFilesArray.clear()


            if (emojiPopup!!.isShowing) {
                emojiPopup!!.dismiss()
            }

            // Reset only after a send; if nothing was sent, the pending flag and text remain.
            pendingMessage = false

        }
    }


    private fun setupMentionsAutocomplete() {

        val text = findViewById<EditText>(R.id.multi)
        val presenter: AutocompletePresenter<TribeParticipantItem> =
            ParticipantPresenter(this, participants)

        val callback: AutocompleteCallback<TribeParticipantItem> =
            object : AutocompleteCallback<TribeParticipantItem> {
                override fun onPopupItemClicked(
                    editable: Editable,
                    item: TribeParticipantItem
                ): Boolean {
                    return true
                }

                override fun onPopupVisibilityChanged(shown: Boolean) {

                }
            }
        val background: Drawable = ColorDrawable(Color.WHITE)
        val elevation = 6f

        // Suggestions open after an '@' is typed in the message box and are filled from
        // participants.
        val policy: AutocompletePolicy = CharPolicy('@')
        Autocomplete.on<TribeParticipantItem>(binding.etMessage)
            .with(elevation)
            .with(background)
            .with(policy)
            .with(presenter)
            .with(callback)
            .build()
    }


    /**
     * Builds the mention popup; the adapter is created once and kept on later calls.
     */
    private fun setPopUpWindow() {
        val inflater = this.applicationContext
            .getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the custom layout/view

        popupView = inflater.inflate(R.layout.mention_pop_up, binding.root as ViewGroup, false)

        val rv = popupView!!.findViewById<View>(R.id.rv_mentions) as RecyclerView

        if (directoryAdapter == null) directoryAdapter =
            TribeAddMembersAdapter(
                this.getContext()!!,
                member, object : OnRecyclerItemActions {

                    // Picking a member only closes the popup.
                    override fun onClick(view: View?, pos: Int, extra: Any?) {
                        mentionPopup!!.dismiss()
                    }

                    override fun onChange(itemCount: Int) {

                    }

                    override fun onLongClick(view: View?, position: Int): Boolean {
                        return false
                    }
                })

        rv.adapter = directoryAdapter

        // Initialize a new instance of popup window
        mentionPopup = PopupWindow(
            popupView,
            resources.getDimension(R.dimen._200sdp).toInt(),
            resources.getDimension(R.dimen._200sdp).toInt(),
            false
        )


        mentionPopup!!.isOutsideTouchable = true
        mentionPopup?.update()
    }
}
