package com.ixvator.hrms.activities.tribe

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.MutePojo
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.databinding.ActivityTribeDirectMessageDetailBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TribeDirectMessageDetailActivity : BaseActivity(), SocketListener {

    companion object

    lateinit var binding: ActivityTribeDirectMessageDetailBinding
    var emojiPopup: EmojiPopup? = null
    var isLoading = false
    private var isEditMode = false
    private var mSocket: MyCustomSocket? = null
    private var adapter: ChatAdapter? = null
    private var pendingReply = false
    private var pendingMessage: Boolean = false

    private var replyBottomSheet: BottomSheetDialog? = null

    private var g: Gson? = null
    private var jsonObject: JsonObject? = null
    private var jsonParser: JsonParser? = null
    private var stringData: String? = null

    private var muteMenuItem: MenuItem? = null
    private var isMute = -1

    private val participants: MutableList<TribeParticipantItem> = mutableListOf()

    private var roomId = -1
    private var selectedPos = -1
    private var pinnedAdapter: ChatAdapter? = null
    private var pinnedMessages: MutableList<TribeGroupMessageDocsItem> = mutableListOf()
    private var pinnedMessageBottomSheet: BottomSheetDialog? = null
    private var pinnedMessageBottomsheetBinding: CommonBottomsheetWithoutBackBinding? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_direct_chat_detail_with_pin, menu)
        val searchItem = menu.findItem(R.id.nav_search)
        muteMenuItem = menu.findItem(R.id.nav_mute)
        val searchView = searchItem.actionView as SearchView
        val searchButton: ImageView = searchView.findViewById(R.id.search_button)
        val closeButton: ImageView = searchView.findViewById(R.id.search_close_btn)
        // Returning false keeps SearchView's default close behaviour of clearing the query and
        // collapsing.
        searchView.setOnCloseListener {
            isLoading = false
            false
        }
        searchButton.setImageResource(R.drawable.ic_search_rounded)
        closeButton.setImageResource(R.drawable.close_button)
        searchView.setOnQueryTextFocusChangeListener { _, _ ->
            isLoading = true
            CommonUtils.Log(TAG, isLoading.toString())
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // The chat list is filtered on every keystroke, so it narrows as the user types.
            override fun onQueryTextChange(query: String): Boolean {
                adapter?.filter?.filter(query)
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.nav_pinned_messages -> {
                // With no pinned messages, a toast is shown instead of an empty sheet.
                if (CommonUtils.isGreaterThan(pinnedMessages.size, 0) == true) {
                    openPinnedMessagesBottomsheet()
                } else {
                    showToast("No Pinned Messages")
                }
            }

            R.id.nav_mute -> {
                // Anything other than an explicit "not muted" state is toggled to unmuted
                val newMute = if (isMute != 0) 0 else 1
                updateMute(newMute)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun updateMute(newMute: Int) {
        val mutePojo = MutePojo(roomId, newMute)
        val observable = MyRetrofit.getRetrofit(context)?.updateMute(mutePojo)
        showProgress()
        observable?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                // A response without a mute value resets the state to -1, which the next toggle
                // treats like any non-zero state and sends 0.
                isMute = it.data?.isMute ?: -1
                setMute()
                showToast(it?.message)
            }, {
                handleError(it)
            })?.addTo(compositeDisposable)
    }

    private fun openPinnedMessagesBottomsheet() {
        // Opening is skipped while the sheet is showing, so repeated taps do not stack a second
        // dialog over the first.
        if (pinnedMessageBottomSheet != null && pinnedMessageBottomSheet?.isShowing == true) return
        showProgress()
        // A new dialog, binding and adapter are built on every opening, so the sheet always
        // reflects the current contents of pinnedMessages.
        pinnedMessageBottomSheet =
            BottomSheetDialog(
                context!!,
                R.style.DialogWithSoftInput
            )
        pinnedMessageBottomsheetBinding =
            CommonBottomsheetWithoutBackBinding.inflate(LayoutInflater.from(context), null, false)
        pinnedMessageBottomsheetBinding?.root?.let { root ->
            pinnedMessageBottomSheet?.setContentView(root)
        }
        // The progress started above is hidden here only once the sheet's container view is found
        // and expanded to full height.
        pinnedMessageBottomSheet?.setOnShowListener { dialog ->
            val ld = dialog as BottomSheetDialog
            val bs = ld.findViewById<View>(R.id.design_bottom_sheet)
            if (bs != null) {
                setupFullHeight(bs)
                val bsb = BottomSheetBehavior.from(bs)
                bsb.state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bs).setDraggable(true)
                hideProgress()
            }
        }
        pinnedMessageBottomsheetBinding!!.llPlaceholder.visibility = View.GONE
        pinnedAdapter = ChatAdapter(
            pinnedMessageBottomsheetBinding!!.root.context,
            pinnedMessages,
            object : LongClickListener{
                override fun onLongClick(view: View, pos: Int): Boolean {
                    val pinnedData = pinnedMessages[pos]
                    val popUp = PopupMenu(context, view)
                    popUp.menuInflater.inflate(R.menu.menu_unpin_message, popUp.menu)
                    popUp.setOnMenuItemClickListener {
                        when (it.itemId) {
                            R.id.nav_unpin -> {
                                // This flips ISPINNED between 0 and 1 instead of always setting it
                                // to 0, so the same action re-pins an item whose flag is 0.
                                pinnedData.ISPINNED = if (pinnedData.ISPINNED == 0) 1 else 0
                                g = Gson()
                                // The whole edited item goes out as the "messageData" object, with
                                // "room_id" and "position" beside it, over the socket's
                                // "EDIT_MESSAGE" event.
                                stringData = g!!.toJson(pinnedData)
                                jsonParser = JsonParser()
                                jsonObject = JsonObject()
                                jsonObject?.add("messageData", jsonParser!!.parse(stringData))
                                jsonObject?.addProperty("room_id", roomId)
                                jsonObject?.addProperty("position", selectedPos)
                                mSocket?.emit("EDIT_MESSAGE", jsonObject)
                            }
                        }
                        // Returning false lets PopupMenu finish its default handling of the click.
                        false
                    }
                    popUp.show()
                    // Returning true consumes the long press, so the click callback does not also
                    // fire.
                    return true
                }

                override fun onClick(view: View, pos: Int, any: Any?) {
                }
            }, this
        ) .also {
            it.addParticipants(participants)
        }

        pinnedMessageBottomsheetBinding?.rvContainer?.adapter = pinnedAdapter

        if (pinnedMessageBottomSheet?.isShowing == true) return
        pinnedMessageBottomSheet?.show()
    }

    private fun getPinnedMessages() {
        MyRetrofit.getRetrofit(context)?.getPinnedMessagesList(roomId)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                it?.data?.result?.let { pinnedList ->
                    pinnedMessages.addAll(pinnedList)
                    // If the sheet has never been opened, pinnedAdapter is null, but the list is
                    // still filled and used by the next adapter built.
                    pinnedAdapter?.notifyDataSetChanged()
                }
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    private fun initKeyBoardListener() {
        val contentView = window.decorView
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyBoardLayoutListener(
                contentView,
                150,
                this
            )
        )
    }

    /**
     * Back steps run in priority order: leave edit mode, close the emoji popup, confirm pending
     * input, close the reply sheet, then leave the screen.
     */
    override fun onBackPressed() {
        if (isEditMode) {
            isEditMode = false
            binding.btnSend.setImageResource(R.drawable.ic_send)
            binding.etMessage.setText("")
        } else if (emojiPopup?.isShowing == true) {
            emojiPopup?.dismiss()
        } else if (pendingMessage || pendingReply) {
            CommonUtils.showAlertWithAction(
                context,
                null,
                getString(R.string.pending_message_confirmation),
                { _, _ ->
                    if (pendingReply) {
                        // With a pending reply, confirming only closes the reply sheet, and the
                        // screen stays open.
                        pendingReply = false
                        replyBottomSheet?.onBackPressed()
                    } else {
                        // This calls the base handler directly, so the checks above are not
                        // repeated after confirmation.
                        super.onBackPressed()
                    }
                },
                // Negative button act come as a function parameter
                { dialogInterface, _ ->
                    dialogInterface.cancel()
                },
                getString(R.string.ok),
                getString(R.string.cancel)
            )

        } else if (replyBottomSheet?.isShowing == true) {
            replyBottomSheet?.dismiss()
        } else {
            super.onBackPressed()
        }
    }

}
