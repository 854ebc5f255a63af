package com.ixvator.hrms.activities.tribe

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.otaliastudios.autocomplete.Autocomplete
import com.otaliastudios.autocomplete.AutocompleteCallback
import com.otaliastudios.autocomplete.CharPolicy
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.adapters.tribe.TribeGroupMembersAdapter
import com.ixvator.hrms.databinding.TribeGroupMemberListBottomsheetBinding
import com.ixvator.hrms.utils.ParticipantPresenter

class TribeGroupChatDetailActivity : BaseActivity(), OnItemClick, SocketListener {

    private var adapter: ChatAdapter? = null
    /**
     * Employee ids that mention suggestions are filtered against.
     */
    private val member: MutableList<Int?> = mutableListOf()

    private var groupMemberListBottomSheet: BottomSheetDialog? = null
    private var tribeGroupMembersAdapter: TribeGroupMembersAdapter? = null
    private val members: ArrayList<TribeEmployeesItem> = ArrayList()
    private var isAdmin: Boolean = false
    private var participants: MutableList<TribeParticipantItem> = mutableListOf()
    /**
     * -1 until a creator id is assigned; it is handed to the members adapter.
     */
    private var createdBy: Int = -1
    private val taggedUser: MutableList<TribeTaggedUsersListItem> = mutableListOf()
    private var popupView: View? = null
    private var mentionPopup: PopupWindow? = null
    private var directoryAdapter: TribeGroupMembersAdapter? = null
    private var jsonObject: JsonObject? = null
    private var mSocket: MyCustomSocket? = null
    /**
     * -1 until a room is known; it is sent as room_id in socket payloads.
     */
    private var roomId: Int = -1

    /**
     * Wires '@' mentions on etMessage: picking a suggestion replaces the query with the bolded
     * name and records the employee in taggedUser.
     */
    private fun setupMentionsAutocomplete() {
        val edtEditText = findViewById<EditText>(R.id.multi)
        val bgColor = ContextCompat.getColor(this, R.color.bgColorPopup)
        val backgroundDrawable = ColorDrawable(bgColor)
        val elevation = 6f

        val call = object : AutocompleteCallback<TribeParticipantItem> {
            override fun onPopupItemClicked(editable: Editable, item: TribeParticipantItem): Boolean {
                val range = CharPolicy.getQueryRange(editable)
                // Without a query range no tag is recorded and the text is left as it is.
                if (range == null) return false

                val start = range[0]
                val end = range[1]
                val replacement = "${item.eMPLOYEENAME.orEmpty()}"

                val taggedUsersListItem = TribeTaggedUsersListItem(item.eMPLOYEEID, item.eMPLOYEENAME)
                // taggedUser keeps one entry per employee id; tagging the same person twice adds
                // nothing.
                val foundTaggedUser = taggedUser.find {
                    it.employeeId == item.eMPLOYEEID
                }
                if (foundTaggedUser == null) {
                    taggedUser.add(taggedUsersListItem)
                }

                // The chat adapter is told about the mention before the text is edited, so start
                // still points at the query as the user typed it.
                adapter?.employees(replacement, start)
                editable.replace(start, end, replacement)
                // The bold span covers exactly the inserted name, and EXCLUSIVE_EXCLUSIVE keeps
                // text typed at either edge unbolded.
                editable.setSpan(StyleSpan(Typeface.BOLD), start, start + replacement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Adding space after tags
                editable.append(" ")
                return true
            }

            override fun onPopupVisibilityChanged(shown: Boolean) {
            }
        }

        // Mention suggestions are limited to participants whose EMPLOYEEID is in member, so an
        // empty member list gives no suggestions at all.
        val filteredParticipants = participants.filter {
            member.contains(it.eMPLOYEEID)
        }.toMutableList()
        Autocomplete.on<TribeParticipantItem>(binding.etMessage)
            .with(elevation)
            .with(backgroundDrawable)
            .with(CharPolicy('@'))
            .with(ParticipantPresenter(this, filteredParticipants))
            .with(call)
            .build()
    }

    private fun setPopUpWindow(){
        val layoutInflater = applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The layout is inflated against relativeLayout2 to get its layout params, but it is not
        // attached there.
        popupView = layoutInflater.inflate(R.layout.mention_pop_up, binding.relativeLayout2, false)

        val recyclerView: RecyclerView = popupView!!.findViewById(R.id.rv_mentions)
        recyclerView.adapter = directoryAdapter


        // The popup is a fixed 200sdp square and is not focusable, so the message field keeps
        // focus and the keyboard stays up.
        mentionPopup = PopupWindow(
            popupView,
            resources.getDimension(R.dimen._200sdp).toInt(),
            resources.getDimension(R.dimen._200sdp).toInt(),
            false
        )


        mentionPopup?.isOutsideTouchable = true

        // update() applies the outside-touch flag if the window is already showing.
        mentionPopup?.update()

    }


    private fun showMemberListPopup() {
        // Hide keyboard
        CommonUtils.hideKeyBoard(context)

        // Dismiss existing bottom sheet if any
        groupMemberListBottomSheet?.dismiss()

        // A new dialog is built on every call, and the previous one is dismissed first so only one
        // sheet is on screen.
        groupMemberListBottomSheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)

        val sheetViewBinding = TribeGroupMemberListBottomsheetBinding.inflate(LayoutInflater.from(context), null, false)
        groupMemberListBottomSheet?.setContentView(sheetViewBinding.root)

        // Setup layout listener to adjust RecyclerView height
        val observer = sheetViewBinding.root.viewTreeObserver
        val observerListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The list is sized to the screen root minus the sheet's app bar. The listener runs on
            // every layout pass, so the height follows later size changes.
            val height = binding.clRootView.height - sheetViewBinding.appBarLayout.height
            val layoutParam = sheetViewBinding.rvMembers.layoutParams
            layoutParam.height = height
            sheetViewBinding.rvMembers.layoutParams = layoutParam
        }
        observer.addOnGlobalLayoutListener(observerListener)

        // Callback for drag/collapse/expand events
        groupMemberListBottomSheet!!.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        toggleView(sheetViewBinding.ivNotch, false)
                        sheetViewBinding.root.background = ContextCompat.getDrawable(context!!, R.color.bgColor)
                        ViewCompat.setElevation(sheetViewBinding.appBarLayout, 10f)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        toggleView(sheetViewBinding.ivNotch, true)
                        sheetViewBinding.ivNotch.visibility = View.VISIBLE
                        sheetViewBinding.root.background = ContextCompat.getDrawable(context!!, R.drawable.bottom_sheet_background)
                        ViewCompat.setElevation(sheetViewBinding.appBarLayout, 0f)
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Dragging the sheet fully down dismisses the dialog as well.
                        groupMemberListBottomSheet?.dismiss()
                    }

                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Toolbar click to dismiss
        sheetViewBinding.toolbar.setNavigationOnClickListener {
            groupMemberListBottomSheet!!.dismiss()
        }

        // Setup adapter for members list
        tribeGroupMembersAdapter = TribeGroupMembersAdapter(
            context!!,
            members,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extras: Any?) {
                    val clickedItem = members[pos]

                    var title = getString(R.string.delete_member)
                    var message = getString(R.string.delete_member_confirmation)

                    // When the tapped member is the logged-in user, the dialog asks about leaving
                    // the group instead of deleting a member.
                    if (clickedItem.eMPLOYEEID != null && clickedItem.eMPLOYEEID == MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")) {
                        title = getString(R.string.leave_group)
                        message = getString(R.string.leave_group_confirmation)
                    }

                    CommonUtils.showAlertWithAction(context, title, message,
                        positiveCallBack = { dialog, _ ->
                            var participantId = 0

                            for (participant in participants) {
                                if (participant.eMPLOYEEID == clickedItem.eMPLOYEEID) {
                                    val roomParticipants = participant.tribeRoomParticipants!!

                                    for (roomParticipant in roomParticipants) {
                                        if (roomParticipant.isDeleted == 0) {
                                            participantId = roomParticipant.pARTICIPANTID!!
                                            break
                                        }
                                    }
                                }
                            }

                            val jsonObject = JsonObject().apply {
                                // REMOVE_MEMBER is emitted and then LEAVE_ROOM, in that order, for
                                // every confirmed removal, not only when the user removes
                                // themselves.
                                addProperty("employee_id", clickedItem.eMPLOYEEID)
                                addProperty("participant_id", participantId)
                                addProperty("room_id", roomId)
                            }

                            mSocket!!.emit("REMOVE_MEMBER", jsonObject)

                            this@TribeGroupChatDetailActivity.jsonObject = JsonObject().apply {
                                addProperty("room_id", roomId)
                            }

                            mSocket!!.emit("LEAVE_ROOM", this@TribeGroupChatDetailActivity.jsonObject)

                            dialog.dismiss()
                            if (clickedItem.eMPLOYEEID != null && clickedItem.eMPLOYEEID == MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")) {
                                // Removing yourself closes the sheet and the screen. Removing
                                // someone else leaves both open.
                                groupMemberListBottomSheet?.dismiss()
                                finish()
                            }
                        },
                        negativeCallBack = { dialog, _ ->
                            dialog.dismiss()
                        },
                        getString(R.string.yes),
                        getString(R.string.no)
                    )

                }
            },
            isAdmin
        ).apply {
            // The adapter gets createdBy after construction, so it holds whatever value the
            // activity has when the sheet opens.
            this.createdBy = this@TribeGroupChatDetailActivity.createdBy
        }

        // The placeholder only updates on onChanged. Item-range notifications do not toggle it.
        tribeGroupMembersAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (tribeGroupMembersAdapter!!.itemCount > 0) {
                    sheetViewBinding.llPlaceholder.visibility = View.GONE
                } else {
                    sheetViewBinding.llPlaceholder.visibility = View.VISIBLE
                }
            }
        })

        sheetViewBinding.rvMembers.adapter = tribeGroupMembersAdapter

        // Setup search functionality
        sheetViewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The adapter's filter is re-run with the full search text after every change.
                tribeGroupMembersAdapter?.filter?.filter(s.toString())
            }
        })

        // The app bar starts hidden when the sheet opens.
        hideView(sheetViewBinding.appBarLayout)

        if (!groupMemberListBottomSheet!!.isShowing) {
            groupMemberListBottomSheet!!.show()
        }
    }



}
