package com.ixvator.hrms.activities.tribe

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.IntentGridPojo
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.IntentGridAdapter
import com.ixvator.hrms.databinding.ActivityTribeDirectMessageDetailBinding
import com.ixvator.hrms.databinding.MoreBottomSheetBinding
import com.ixvator.hrms.fragments.tribe.ShareMessageDialog

// This file holds part of TribeDirectMessageDetailActivity: the code that builds and shows the
// per-message menu sheet.
// Members used here that are declared in other parts:
// private fun showReplyPopup(item: TribeGroupMessageDocsItem)
class TribeDirectMessageDetailActivity : BaseActivity(), SocketListener {

    lateinit var binding: ActivityTribeDirectMessageDetailBinding
    private var mSocket: MyCustomSocket? = null
    private var selectedItem: TribeGroupMessageDocsItem? = null
    private var shareDialog: ShareMessageDialog? = null
    private val participants = mutableListOf<TribeParticipantItem>()
    private var selectedPos = -1
    private var jsonParser: JsonParser? = null
    private var jsonObject: JsonObject? = null
    private var stringData: String? = null
    private var g: Gson? = null
    private var isEditMode: Boolean = false
    private var roomId: Int = -1

    // Emoji
    private var reactionEmojiPopup: EmojiPopup? = null

    // Menu bottom sheet
    var messageBottomSheet: BottomSheetDialog? = null

    /**
     * Builds a fresh menu sheet for one message. Delete and Edit appear only for the sender, and
     * Share only for unshared messages. The order in which rows are added is the order shown.
     */
    private fun showMenu(item: TribeGroupMessageDocsItem) {

        // Returns early while a sheet is already showing. Otherwise a second dialog would replace
        // the reference and leave the first one unreachable for dismiss().
        val openSheet = messageBottomSheet
        if (openSheet != null && openSheet.isShowing) {
            return
        }

        // init bottom sheet
        messageBottomSheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)

        val bottomSheetbinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.more_bottom_sheet, null, false
        ) as MoreBottomSheetBinding
        messageBottomSheet?.setContentView(bottomSheetbinding.root)
        // Forces the sheet fully open when shown, so every row is visible without dragging.
        messageBottomSheet?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val behaviour = BottomSheetBehavior.from(bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // set heading
        bottomSheetbinding.tvHeading.visibility = View.GONE
        CommonUtils.setTopMargin(bottomSheetbinding.rvMoreGrid, R.dimen._10sdp)
        // init grid
        val listApplyMenu = mutableListOf<IntentGridPojo>()

        val createdBy = item.CREATEDBY
        // Delete and Edit are offered only when CREATEDBY equals the stored user_emp_id. A null
        // CREATEDBY gets neither.
        if (createdBy != null && createdBy == MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")) {
            listApplyMenu.add(
                IntentGridPojo(getString(R.string.delete),
                    AppCompatResources.getDrawable(context!!, R.drawable.delete), {

                        CommonUtils.showAlertWithAction(binding.root.context,
                            null,
                            getString(R.string.delete_post_confirmation), { dialog, _ ->
                                val data = item
                                // Deletion is sent as an EDIT_MESSAGE with ISDELETED = 1. data is
                                // the same object as item, so the flag is also set on the item
                                // held by the caller.
                                data.ISDELETED = 1
                                g = Gson()
                                stringData = g?.toJson(data)
                                jsonParser = JsonParser()
                                jsonObject = JsonObject()
                                // Payload: messageData is the item serialized by Gson and parsed
                                // back into a JSON tree, plus room_id and the selectedPos index.
                                jsonObject?.add("messageData", jsonParser?.parse(stringData))
                                jsonObject?.addProperty("room_id", roomId)
                                jsonObject?.addProperty("position", selectedPos)
                                mSocket?.emit("EDIT_MESSAGE",
                                    jsonObject)
                                dialog.cancel()
                            }, { dialog, _ -> dialog.cancel() },
                            getString(R.string.ok),
                            getString(R.string.cancel))
                    }, false))
            listApplyMenu.add(
                IntentGridPojo(getString(R.string.edit),
                    AppCompatResources.getDrawable(context!!,
                        R.drawable.ic_create_black_24dp),
                    {
                        // Puts the screen into edit mode: the check icon marks the send button,
                        // and selectedItem holds the message being edited with its text prefilled.
                        binding.btnSend.setImageResource(R.drawable.ic_check_24)
                        isEditMode = true
                        selectedItem = item
                        binding.etMessage.setText(item.MESSAGE)
                    }, false))

        }
        var isPinned = false
        // The label shows Unpin only when ISPINNED is exactly 1.
        isPinned = item.ISPINNED == 1


        listApplyMenu.add(
            IntentGridPojo(
                if (!isPinned) getString(R.string.pin) else getString(
                    R.string.unpin
                ),
                AppCompatResources.getDrawable(context!!, R.drawable.ic_pin_24),
                {

                    // Flips the flag on the item before emitting. A value of 0 becomes 1 and any
                    // other value becomes 0.
                    if (item.ISPINNED == 0) {
                        item.ISPINNED = 1
                    }
                    else {
                        item.ISPINNED = 0
                    }

                    val data = item
                    g = Gson()
                    stringData = g?.toJson(data)
                    jsonParser = JsonParser()
                    jsonObject = JsonObject()
                    jsonObject?.add("messageData", jsonParser?.parse(stringData))
                    jsonObject?.addProperty("room_id", roomId)
                    jsonObject?.addProperty("position", selectedPos)
                    mSocket?.emit("EDIT_MESSAGE", jsonObject)
                }, false))

        listApplyMenu.add(
            IntentGridPojo(getString(R.string.reply),
                AppCompatResources.getDrawable(context!!, R.drawable.ic_reply),
                {
                    showReplyPopup(item)
                }, false))

        //Reactions
        val emoticon_icon_drawable =
            AppCompatResources.getDrawable(context!!, R.drawable.ic_emoticon)
        // Tints the emoticon icon with icon_color using SRC_IN, so only its shape keeps the
        // colour.
        if (emoticon_icon_drawable != null) emoticon_icon_drawable.colorFilter =
            BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.icon_color
                    ),
                    BlendModeCompat.SRC_IN
                )

        listApplyMenu.add(IntentGridPojo(getString(R.string.reactions),
            emoticon_icon_drawable,
            {
                // Clears the input, then toggles the emoji popup 100 ms later on the main thread,
                // after the click on the input field has been handled.
                binding.etMessage.performClick()
                binding.etMessage.setText("")

                Handler(Looper.getMainLooper()).postDelayed({
                    if (reactionEmojiPopup?.isShowing == true) {
                        reactionEmojiPopup?.dismiss()
                    } else {
                        reactionEmojiPopup?.toggle()
                    }
                }, 100)

            }, false))
        listApplyMenu.add(IntentGridPojo(getString(R.string.copy),
            AppCompatResources.getDrawable(context!!, R.drawable.ic_copy_24),
            {
                val messageText = item.MESSAGE
                // Copy does nothing when the message has no text.
                if (messageText != null) {
                    context?.let { context -> CommonUtils.copyToClipboard(context, this@TribeDirectMessageDetailActivity.context!!, messageText) }
                }
            }, false))

        // Share is offered only when isShared is 0.
        if (item.isShared == 0) {
            val shareIcon =
                AppCompatResources.getDrawable(context!!, R.drawable.ic_share_24)
            if (shareIcon != null)
                shareIcon.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(binding.root.context, R.color.icon_color),
                        BlendModeCompat.SRC_IN
                    )
            listApplyMenu.add(IntentGridPojo(getString(R.string.share), shareIcon, {

                // If shareDialog is null, the Share row does nothing. The listener is attached
                // after show() is called.
                shareDialog?.show(supportFragmentManager, TAG, item, participants)
                shareDialog?.setListener(object : ShareMessageDialog.ShareDialogListener {

                    override fun onShareClicked(
                            success: Boolean,
                            message: String?
                    ) {
                        // On success the dialog closes. On failure a toast appears only when a
                        // non-empty message came back.
                        if (success == true) {
                            shareDialog?.dismiss()


                        } else {

                            if (!TextUtils.isEmpty(message)) {
                                Toast.makeText(context,
                                        message,
                                        Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                })
            }, false))
        }


        bottomSheetbinding?.rvMoreGrid?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        bottomSheetbinding?.rvMoreGrid?.adapter =
            IntentGridAdapter(context!!, listApplyMenu, object : OnItemClick {
                override fun onClick(view: View?, pos: Int, any: Any?) {
                    // The sheet is dismissed before the chosen action runs, so dialogs and popups
                    // opened by the action are not layered under it. pos indexes listApplyMenu, so
                    // rows and actions stay aligned.
                    messageBottomSheet?.dismiss()
                    listApplyMenu[pos].listner?.onClick(view)

                }

            }, 1)
        bottomSheetbinding?.rvMoreGrid?.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    context!!, R.drawable.recycler_divider
                )
            )
        )
        if (!messageBottomSheet!!.isShowing)
            messageBottomSheet!!.show()
    }

}
