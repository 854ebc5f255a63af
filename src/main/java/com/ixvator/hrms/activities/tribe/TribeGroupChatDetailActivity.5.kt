package com.ixvator.hrms.activities.tribe

import android.app.Activity
import android.content.Context
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.Constants
import com.ixvator.base.adapter.TribeFilesAdapter
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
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
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.adapters.tribe.TribeGroupMembersAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class TribeGroupChatDetailActivity : BaseActivity(), OnItemClick,SocketListener {

    private var roomId: Int = -1
    internal var isLoading = false
    internal var isLastPage = false
    private var userId: Int? = null
    private val member: MutableList<Int?> = mutableListOf()
    private val members = ArrayList<TribeEmployeesItem>()
    private val remainingEmployees = ArrayList<TribeEmployeesItem>()
    private var participants: List<TribeParticipantItem?>? = arrayListOf()
    private var selectedPos: Int = -1
    private var mSocket: MyCustomSocket? = null
    private var isAdmin: Boolean = false
    private var isEditMode: Boolean = false
    private var isRefresh: Boolean = false


    /**
     * Setting `isLastPage` stops the scroll listener from paging while the list is empty. `total`
     * and `currentPage` go back to 1, so the next load starts at the first page.
     */
    private fun clearChat() {
        isLoading = false
        isLastPage = true
        isRefresh = true
        adapter?.clear()
        total = 1
        currentPage = 1
    }

    override fun onPause() {
        super.onPause()
        // Room state 0 is sent on pause, and the socket handlers are removed, so events are not
        // handled while the screen is hidden.
        mSocket?.setOpened(this, roomId, 0)
        mSocket?.removeListener(this)
        mSocket?.apply {
            off("EDIT_MESSAGE")?.off("ADD_MEMBERS")?.off("REMOVE_MEMBER")?.off("REMOVE_MESSAGE_REACTION")?.off("NEW_MESSAGE_REACTION")?.off("REMOVE_REPLY_MESSAGE_REACTION")?.off(
                "NEW_REPLY_MESSAGE_REACTION"
            )
        }

        // `currentPage` starts at 1 and is only incremented or reset to 1, so the chat is cleared
        // on every pause.
        if (currentPage >= 1) {
            clearChat()
        }

    }


    private var adapter: ChatAdapter? = null

    private fun setAdapter() {
        // With reverse layout, item 0 is drawn at the bottom and older messages appear when
        // scrolling up.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        adapter =
            ChatAdapter(context!!, chat, object : LongClickListener {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    CommonUtils.Log("SOCKET_CLICK", "" + pos)
                    val item: TribeGroupMessageDocsItem? = adapter?.getItem(pos)
                    selectedPos = pos
                    // Messages without a creator or an id get no reaction or reply. `selectedPos`
                    // is still updated for them here, unlike on long press.
                    if (item?.getCREATEDBY() == null || item.getID() == null) return
                    if (view?.id == R.id.btn_reactions) {
                        sendEmoji(extra as String)
                    } else {
                        showReplyPopup(item)
                    }

                }

                override fun onLongClick(view: View?, position: Int): Boolean {
                    CommonUtils.Log("SOCKET_LONG_CLICK", "" + position)
                    // Each long press starts outside edit mode.
                    isEditMode = false
                    val popup = PopupMenu(context, view)
                    val inflater: MenuInflater = popup.menuInflater
                    inflater.inflate(R.menu.menu_message_chat, popup.menu)
                    val item: TribeGroupMessageDocsItem? = adapter?.getItem(position)
                    if (item?.getCREATEDBY() == null || item.getID() == null) return false
                    selectedPos = position
                    showMenu(item)
                    return true
                }
            }, this)
        binding.rvChat.adapter = adapter
        binding.rvChat.layoutManager = layoutManager
        binding.rvChat.addOnScrollListener(object : PaginationMainScrollListener(layoutManager) {
            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun loadMoreItems() {
                // The page number is raised before `getChat()`, so the next page is requested.
                currentPage++
                getChat()
            }


            override fun getTotalPageCount(): Int {
                return total
            }

            override fun getCurrentPageCount(): Int {
                // This reports the number of loaded items, not a page number.
                return adapter!!.itemCount
            }


        })

        filesAdapter =
            TribeFilesAdapter(context!!, uploadFilesArray, object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    filesAdapter.notifyItemRemoved(pos)
                    uploadFilesArray.removeAt(pos)
                }
            })

        binding.rvFiles.adapter = filesAdapter

    }

    private lateinit var filesAdapter: TribeFilesAdapter


    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }


    private fun getParticipants() {
        binding.tvNoOfMember.text = getString(R.string.loading)
        val observable = MyRetrofit.getRetrofit(context)?.getAllParticipants(roomId)
        showProgress()
        observable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { baseResponse: BaseResponse<*>? ->
                hideProgress()
                // The adapter receives the raw result before the checks below. If the result is
                // null, `participants` keeps its earlier value.
                adapter?.addParticipants((baseResponse?.data as TribeParticipantsListBaseResponse?)?.getResult())
                // These lists are rebuilt on every load, so clearing them first keeps a reload
                // from adding duplicates.
                member.clear()
                members.clear()
                remainingEmployees.clear()
                if (baseResponse != null) {
                    val result: TribeParticipantsListBaseResponse? =
                        (baseResponse.getData() as TribeParticipantsListBaseResponse?)
                    if (result != null) {
                        result.getResult()?.let { participants = it }
                    }
                }
                // -1 means the current user's mute state is unknown, which hides the menu item
                isMute =
                    if (!participants.isNullOrEmpty()) participants?.find { it?.getEMPLOYEEID() == userId }?.getTribeRoomParticipants()
                        ?.find {
                            it?.isDeleted() == 0
                        }?.isMute()
                            ?: -1 else -1
                setMute()
                val admins: MutableList<Int?> = ArrayList()
                // Only a participant's first non-deleted room entry counts. The participant is
                // added once, and is an admin only if that entry has ISADMIN 1. A missing or
                // inactive user never counts.
                for (participant in participants!!) {
                    for (tribeRoomParticipantsItem in participant?.getTribeRoomParticipants()!!) {
                        if (tribeRoomParticipantsItem?.isDeleted() != 0) continue
                        val userdata = participant.getUserdata() ?: continue
                        if (userdata.isActive() != 1) continue
                        member.add(participant.getEMPLOYEEID())
                        if (tribeRoomParticipantsItem.getISADMIN() != 1) break
                        admins.add(participant.getEMPLOYEEID())
                        break
                    }
                }
                // Admin status is checked against the stored "user_emp_id", not `userId`. The
                // options menu is invalidated so it is rebuilt with admin entries.
                if (admins.contains(
                        MySharedPrefrences.getIntegerKey(
                            this@TribeGroupChatDetailActivity,
                            "user_emp_id"
                        )
                    )
                ) {
                    isAdmin = true
                    invalidateOptionsMenu()
                }
                // Every known employee ends up in exactly one list: `members` (flagged when an
                // admin) or `remainingEmployees`.
                for (employee in Constants.getEMPLOYEES()) {
                    if (member.contains(employee.EMPLOYEEID)) {
                        if (admins.contains(employee.EMPLOYEEID)) employee.isAdmin = true
                        members.add(employee)
                        continue
                    }
                    remainingEmployees.add(employee)
                }
                if (tribeGroupMembersAdapter != null) {
                    // The member sheet is refreshed only while it is on screen.
                    if (groupMemberListBottomSheet?.isShowing == true) {
                        tribeGroupMembersAdapter?.notifyDataSetChanged()
                    }
                }
                binding.tvNoOfMember.text = String.format(
                    Locale.getDefault(),
                    getString(R.string.dynamic_members),
                    member.size
                )
                // -1 means no parent message was passed. Replies open only after participants have
                // loaded.
                if (intent.getIntExtra("parent_message_id", -1) != -1) getReplies(
                    intent.getIntExtra(
                        "parent_message_id",
                        -1
                    )
                )
                setupMentionsAutocomplete()
                // The chat is fetched only after participants load. On failure, `checkChats`
                // handles the error instead.
                getChat()
            }, { error ->
                binding.tvNoOfMember.text = String.format(
                    Locale.getDefault(),
                    "%s",
                    getString(R.string.data_not_found)
                )
                checkChats(error)
                handleError(error)
            })?.addTo(compositeDisposable)
    }


    private var currentPage: Int = 1

    private var total: Int = 1

    private val chat: MutableList<TribeGroupMessageDocsItem> = mutableListOf()


    private var groupMemberListBottomSheet: BottomSheetDialog? = null
    private var muteMenuItem: MenuItem? = null
    private var tribeGroupMembersAdapter: TribeGroupMembersAdapter? = null

    private val uploadFilesArray: MutableList<TribeFileData> = mutableListOf()

    private var isMute: Int = 0

    /**
     * 1 means muted and shows "unmute", 0 shows "mute", and any other value hides the item.
     */
    private fun setMute() {
        when(isMute){
            1 -> {
                muteMenuItem?.icon = ContextCompat.getDrawable(this,R.drawable.black_unmute_icon)
                muteMenuItem?.title = getString(R.string.unmute)
                muteMenuItem?.isVisible=true
            }

            0 -> {
                muteMenuItem?.icon = ContextCompat.getDrawable(this,R.drawable.black_mute_icon)
                muteMenuItem?.title = getString(R.string.mute)
                muteMenuItem?.isVisible=true
            }

            else -> muteMenuItem?.isVisible=false
        }
    }




    companion object {
        /**
         * Opens the system input-method picker.
         */
        fun chooseKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.apply {
                var view: View = activity.currentFocus ?: View(activity)
                showInputMethodPicker()
                val list = inputMethodList
            }
        }
    }
}
