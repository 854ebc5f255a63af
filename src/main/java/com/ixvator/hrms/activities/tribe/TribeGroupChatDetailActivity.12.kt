package com.ixvator.hrms.activities.tribe

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.IntentGridPojo
import com.ixvator.base.pojo.tribe.ShareRequestPojo
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.IntentGridAdapter
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.databinding.MoreBottomSheetBinding
import com.ixvator.hrms.fragments.tribe.ShareMessageDialog
import java.util.ArrayList

class TribeGroupChatDetailActivity : BaseActivity(), SocketListener, OnItemClick {

    var roomId = -1
    private var jsonParser: JsonParser? = null
    private var stringData: String? = null
    private var gson: Gson? = null
    private var jsonObject: JsonObject? = null
    private var mSocket: MyCustomSocket? = null
    var adapter: ChatAdapter? = null
    private var selectedItem: TribeGroupMessageDocsItem? = null
    private var myName: String? = null
    private var userId: Int? = null
    private var chatTitle: String? = null
    private var isEditMode = false
    var participants: List<TribeParticipantItem> = ArrayList()
    private var shareDialog: ShareMessageDialog? = null
    private var messageBottomSheet: BottomSheetDialog? = null
    private var selectedPos = -1
    var reactionEmojiPopup: EmojiPopup? = null

    // Shows the bottom sheet with the actions available for a chat message
    private fun showMenu(item: TribeGroupMessageDocsItem) {
        // A new sheet is built only when none is showing, so repeated long presses do not stack
        // sheets; the check at the end guards the same case before show().
        if (messageBottomSheet == null || !messageBottomSheet!!.isShowing) {
            messageBottomSheet =
                BottomSheetDialog(context!!, R.style.DialogSlideAnim)
            val dialogBinding = DataBindingUtil.inflate<MoreBottomSheetBinding>(
                LayoutInflater.from(context),
                R.layout.more_bottom_sheet, null, false
            )
            messageBottomSheet.let {
                messageBottomSheet!!.setContentView(dialogBinding.root)
                // The sheet is forced to STATE_EXPANDED on show, so every action row is visible
                // without dragging it up.
                messageBottomSheet!!.setOnShowListener { dialog ->
                    val bottomSheet =
                        (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!
                    BottomSheetBehavior.from(bottomSheet).setState(
                        BottomSheetBehavior.STATE_EXPANDED
                    )
                }
                dialogBinding.tvHeading.visibility = View.GONE
                CommonUtils.setTopMargin(
                    dialogBinding.rvMoreGrid,
                    R.dimen._10sdp
                )
            }
            val intentGridPojoList = ArrayList<IntentGridPojo>()
            // Delete and Edit are offered only when the message's CREATEDBY equals the stored
            // "user_emp_id"; a null creator gets neither.
            if (item.getCREATEDBY() != null && item.getCREATEDBY() == MySharedPrefrences.getIntegerKey(
                    context!!,
                    "user_emp_id"
                )
            ) {
                intentGridPojoList.add(
                    IntentGridPojo(
                        getString(R.string.delete),
                        AppCompatResources.getDrawable(context!!, R.drawable.delete),
                        { v ->
                            CommonUtils.showAlertWithAction(
                                binding.root.context, null,
                                getString(R.string.delete_post_confirmation),
                                { dialogInterface, _ ->
                                    item.setISDELETED(1)
                                    // Deleting does not drop the item locally: ISDELETED is set to
                                    // 1 and the whole item is sent back through EDIT_MESSAGE with
                                    // room_id and the current selectedPos.
                                    gson = Gson()
                                    // The item is serialized and parsed again so that messageData
                                    // nests as a JSON object, not as a quoted string.
                                    stringData = gson!!.toJson(item)
                                    jsonParser = JsonParser()
                                    jsonObject = JsonObject()
                                    jsonObject!!.add(
                                        "messageData", jsonParser!!.parse(stringData)
                                    )
                                    jsonObject!!.addProperty("room_id", roomId)
                                    jsonObject!!.addProperty(
                                        "position",
                                        selectedPos
                                    )
                                    mSocket?.emit("EDIT_MESSAGE", jsonObject)
                                    dialogInterface.cancel()
                                },
                                { dialogInterface, _ -> dialogInterface.cancel() },
                                getString(R.string.ok),
                                getString(R.string.cancel)
                            )
                        }, false
                    )
                )
                intentGridPojoList.add(
                    IntentGridPojo(
                        getString(R.string.edit),
                        AppCompatResources.getDrawable(
                            context!!,
                            R.drawable.ic_create_black_24dp
                        ), { v ->
                            binding.btnSend.setImageResource(R.drawable.ic_check_24)
                            // Edit mode swaps the send icon for a check, keeps the item, and loads
                            // its text into etMessage to be changed.
                            isEditMode = true
                            selectedItem = item
                            binding.etMessage.setText(item.getMESSAGE())
                        }, false
                    )
                )
            }
            intentGridPojoList.add(
                IntentGridPojo(
                    if (item.getISPINNED() != null && item.getISPINNED() == 1) getString(R.string.unpin) else getString(
                        R.string.pin
                    ),
                    AppCompatResources.getDrawable(
                        context!!,
                        R.drawable.ic_pin_24
                    ),
                    {
                        // Toggle rule: null or any non-zero value becomes 0, and only exactly 0
                        // becomes 1. The label above reads "unpin" only when the value is 1.
                        if (item.getISPINNED() == null || item.getISPINNED() != 0) {
                            item.setISPINNED(0)
                        } else {
                            item.setISPINNED(1)
                        }
                        // The pin change goes out as a full-item EDIT_MESSAGE, built the same way
                        // as a delete.
                        gson = Gson()
                        stringData = gson!!.toJson(item)
                        jsonParser = JsonParser()
                        jsonObject = JsonObject()
                        jsonObject!!.add("messageData", jsonParser!!.parse(stringData))
                        jsonObject!!.addProperty("room_id", roomId)
                        jsonObject!!.addProperty("position", selectedPos)
                        mSocket?.emit("EDIT_MESSAGE", jsonObject)
                    }, false
                )
            )
            intentGridPojoList.add(
                IntentGridPojo(
                    getString(R.string.reply),
                    AppCompatResources.getDrawable(
                        context!!,
                        R.drawable.ic_reply
                    ),
                    {
                        showReplyPopup(item)
                    }, false
                )
            )
            val react = AppCompatResources.getDrawable(
                context!!,
                R.drawable.ic_emoticon
            )
            // The icon is tinted with icon_color using SRC_IN, so only its shape keeps the tint;
            // the share icon is tinted the same way.
            react?.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(binding.root.context, R.color.icon_color),
                    BlendModeCompat.SRC_IN
                )
            intentGridPojoList.add(
                IntentGridPojo(
                    getString(R.string.reactions),
                    react,
                    {
                        // The input is clicked and cleared first. The emoji popup is then shown or
                        // dismissed 100 ms later on the main looper. If reactionEmojiPopup is
                        // null, nothing opens.
                        binding.etMessage.performClick()
                        binding.etMessage.setText("")
                        Handler(Looper.getMainLooper()).postDelayed({
                            CommonUtils.Log("REACTIONS", "REACTIONS")
                            if (reactionEmojiPopup?.isShowing == true) {
                                reactionEmojiPopup?.dismiss() ?: return@postDelayed

                            } else {
                                reactionEmojiPopup?.toggle()
                            }
                        }, 100L)

                    }, false
                )
            )

            intentGridPojoList.add(
                IntentGridPojo(
                    getString(R.string.copy),
                    AppCompatResources.getDrawable(
                        context!!,
                        R.drawable.ic_copy_24
                    ), {
                        item.getMESSAGE()?.let {
                            context?.let { context1 ->
                                CommonUtils.copyToClipboard(
                                    context1,
                                    context!!,
                                    it
                                )
                            }
                        }
                    }, false
                )
            )
            // Share is offered only for messages whose isShared() is 0, so a shared message cannot
            // be shared again from here.
            if (item.isShared() == 0) {
                val share = AppCompatResources.getDrawable(
                    context!!,
                    R.drawable.ic_share_24
                )
                share?.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(binding.root.context, R.color.icon_color),
                        BlendModeCompat.SRC_IN
                    )
                intentGridPojoList.add(
                    IntentGridPojo(
                        getString(R.string.share),
                        share,
                        {
                            shareDialog?.show(
                                supportFragmentManager,
                                TAG,
                                item,
                                participants
                            )
                            // The listener is set each time Share is tapped and replaces the
                            // previous one. A null request from onShare sends nothing.
                            shareDialog?.setListener(object : ShareMessageDialog.ShareDialogListener {
                                override fun onShare(shareRequestPojo: ShareRequestPojo?) {
                                    if (shareRequestPojo != null) {
                                        shareMessage(shareRequestPojo)

                                    }
                                }

                                override fun onCancel() {

                                }


                            })
                        }, false
                    )
                )
            }
            dialogBinding.rvMoreGrid.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            dialogBinding.rvMoreGrid.adapter =
                IntentGridAdapter(context!!, intentGridPojoList, object : OnItemClick {
                    override fun onItemClick(view: View?, position: Int) {
                        // The chosen action's own listener runs first, then the sheet is
                        // dismissed, whichever row was tapped.
                        intentGridPojoList[position].listener?.onClick(view)
                        messageBottomSheet?.dismiss()
                    }

                    override fun onItemLongClick(view: View?, position: Int) {

                    }
                }, 1)
            dialogBinding.rvMoreGrid.addItemDecoration(
                DividerItemDecorator(
                    AppCompatResources.getDrawable(
                        context!!, R.drawable.recycler_divider
                    )
                )
            )
            if (messageBottomSheet != null && !messageBottomSheet!!.isShowing) {
                messageBottomSheet!!.show()
            }
        }
    }


    internal fun shareMessage(response: ShareRequestPojo) {

        jsonObject = JsonObject()

        jsonParser = JsonParser()
        gson = Gson()
        // Files are serialized and parsed back so "files" nests as a JSON array. "to" and
        // "room_id" both carry the target room, and is_shared=1 marks the new message as a share
        // of shared_message_id.
        stringData = gson!!.toJson(response.getUploadFilesArray())
        jsonObject?.add("files", jsonParser!!.parse(stringData))
        jsonObject?.addProperty(
            "message", response.getMessage()
        )
        jsonObject?.addProperty("to", response.getRoomId())
        jsonObject?.addProperty("room_id", response.getRoomId())
        jsonObject?.addProperty("type", 1)
        jsonObject?.addProperty("sender_id", userId)
        jsonObject?.addProperty("sender_name", myName)
        jsonObject?.addProperty("room_name", response.getTitle())
        jsonObject?.addProperty("is_shared", 1)
        jsonObject?.addProperty("parent_sender_id", response.getSenderId())
        jsonObject?.addProperty("parent_sender_name", response.getSenderName())
        jsonObject?.addProperty("shared_message", response.getSharedMessage())
        jsonObject?.addProperty("shared_message_id", response.getSharedMessageId())
        mSocket?.emit("TRIBE_NEW_MESSAGE", jsonObject)
    }


    // Removes the current user's reaction with this emoji if it exists, otherwise adds it
    private fun sendEmoji(emoji: String) {
        // The reaction applies to the item at selectedPos. If the adapter is null or returns no
        // item there, nothing is emitted.
        val item = adapter?.getItem(selectedPos)
        if (item != null) {
            // Null entries are skipped. A match needs the same emoji text and a CREATEDBY equal to
            // the stored "user_emp_id", so another user's identical reaction does not count.
            val currentuserReaction =
                item.getReactions().filter { it?.getMESSAGE() == emoji && it != null }
                    .filter {
                        it?.getCREATEDBY() == MySharedPrefrences.getIntegerKey(
                            context!!,
                            "user_emp_id"
                        )
                    }
            // With a match, the first match's ID is sent for removal, so tapping an emoji you
            // already used takes it back.
            if (currentuserReaction.isNotEmpty()) {
                mSocket?.emit(
                    "REMOVE_MESSAGE_REACTION", JsonObject().apply {
                        addProperty("message", emoji)
                        addProperty("room_id", roomId)
                        addProperty("parent_message_id", item.getID())
                        addProperty(
                            "ID", currentuserReaction[0]?.getID()
                        )
                    }
                )
            } else {
                // A new reaction is sent as a type 1 message whose parent_message_id links it to
                // the reacted message.
                val json = JsonObject()
                json.addProperty("message", emoji)
                json.addProperty("to", roomId)
                json.addProperty("room_id", roomId)
                json.addProperty("type", 1)
                json.addProperty("parent_message_id", item.getID())
                json.addProperty("sender_id", userId)
                json.addProperty("sender_name", myName)
                json.addProperty("room_name", chatTitle)
                mSocket?.emit("NEW_MESSAGE_REACTION", json)
            }
        }
    }
}
