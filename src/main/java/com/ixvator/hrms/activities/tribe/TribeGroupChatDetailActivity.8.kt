package com.ixvator.hrms.activities.tribe

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.tribe.MutePojo
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.adapters.tribe.TribeAddMembersAdapter
import com.ixvator.hrms.databinding.TribeGroupMemberBottomSheetBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Arrays

class TribeGroupChatDetailActivity :
    BaseActivity(), OnItemClick, SocketListener {
    private var roomId = -1
    private var adapter: ChatAdapter? = null

    private var addMemberBottomSheet: BottomSheetDialog? = null
    private var groupMemberListBottomSheet: BottomSheetDialog? = null
    private var mSocket: MyCustomSocket? = null
    private var userId: Int? = null
    private var isPrivate: Int? = null
    private val remainingEmployees = ArrayList<TribeEmployeesItem>()
    private var isAdmin = false
    private var pendingMessage = false
    private var muteMenuItem: MenuItem? = null
    private var pinnedMessages: MutableList<TribeGroupMessageDocsItem> = arrayListOf()
    private var isMute = 0
    var isLoading: Boolean = false
    /**
     * Opens a fresh add-member sheet each time, closing any earlier one first so that only one
     * add-member sheet exists at a time.
     */
    private fun showAddMemberPopup() {
        CommonUtils.hideKeyBoard(context)
        if (addMemberBottomSheet != null) {
            addMemberBottomSheet!!.dismiss()
        }
        addMemberBottomSheet =
            BottomSheetDialog(context!!, R.style.DialogSlideAnim)

        val sheetViewBinding = TribeGroupMemberBottomSheetBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        addMemberBottomSheet!!.setContentView(sheetViewBinding.root)
        // The sheet opens fully expanded and cannot be dragged, so it behaves like a full-height
        // page rather than a peeking panel.
        addMemberBottomSheet!!.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                setupFullHeight(bottomSheet)
                toggleView(sheetViewBinding.ivNotch, false)
                sheetViewBinding.root.background =
                    ContextCompat.getDrawable(context!!, R.color.bgColor)
                ViewCompat.setElevation(sheetViewBinding.appBarLayout, 10f)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isDraggable = false
            }
        }
        // Keeps the look in step with the sheet state: expanded has no notch, a flat background
        // and raised app bar, while collapsed shows the notch and rounded background.
        addMemberBottomSheet!!.behavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    toggleView(sheetViewBinding.ivNotch, false)
                    sheetViewBinding.root.background =
                        ContextCompat.getDrawable(context!!, R.color.bgColor)
                    ViewCompat.setElevation(sheetViewBinding.appBarLayout, 10f)
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    toggleView(sheetViewBinding.ivNotch, true)
                    sheetViewBinding.ivNotch.visibility = View.VISIBLE
                    sheetViewBinding.root.background = ContextCompat.getDrawable(
                        context!!, R.drawable.bottom_sheet_background
                    )
                    ViewCompat.setElevation(sheetViewBinding.appBarLayout, 0f)
                }
                // A hidden sheet is dismissed so the dialog does not stay attached with nothing
                // visible.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    if (addMemberBottomSheet != null) {
                        addMemberBottomSheet!!.dismiss()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, scale: Float) {}
        })

        sheetViewBinding.btnCancel.setOnClickListener { addMemberBottomSheet!!.dismiss() }
        // Nothing is sent when no one is selected, because groupMembers has already shown an alert
        // and returned an empty list.
        sheetViewBinding.btnSubmit.setOnClickListener {
            val emp_ids = groupMembers
            if (emp_ids.size > 0) {
                addMembers(emp_ids)
                CommonUtils.Log(TAG, Arrays.toString(emp_ids.toTypedArray()))
            }
        }
        // Set All Selected False first
        for (i in remainingEmployees) {
            i.isSelected = false
        }

        val adapter = TribeAddMembersAdapter(context!!, remainingEmployees, object : OnRecyclerItemActions{
            override fun onClick(view: View?, pos: Int, obj: Any?) {
                remainingEmployees[pos].isSelected = !remainingEmployees[pos].isSelected
            }

            override fun onLongClick(view: View?, pos: Int): Boolean = false
            override fun onChange(count: Int) {
                checkMembers(count, sheetViewBinding)
            }

        })
        sheetViewBinding.rvMembers.adapter = adapter
        // Filters the member list as the search text changes
        sheetViewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        hideView(sheetViewBinding.appBarLayout)
        if (!addMemberBottomSheet!!.isShowing) {
            addMemberBottomSheet!!.show()
        }
    }

    /**
     * Sends the selected employee ids over the socket, for example [12, 15] becomes participants
     * [12,15] together with roomId and createdBy.
     */
    private fun addMembers(emp_ids: List<Int>) {
        val json = JsonObject()
        val jsonTree =
            Gson().toJsonTree(emp_ids, object : TypeToken<List<Int?>?>() {}.type)
        // Serializing a list should always give a JSON array; if it does not, nothing is emitted.
        if (!jsonTree.isJsonArray) return
        val array = jsonTree.asJsonArray
        json.add("participants", array)
        json.addProperty("roomId", roomId)
        json.addProperty("createdBy", userId)
        mSocket!!.emit("ADD_MEMBERS", json)
    }

    /**
     * Returns the ids of the selected remainingEmployees in list order, and shows an alert as a
     * side effect when none are selected.
     */
    private val groupMembers: List<Int>
        get() {
            val selectedEmployees: MutableList<Int> = ArrayList()
            for (i in remainingEmployees) {
                if (i.isSelected) {
                    selectedEmployees.add(i.EMPLOYEEID)
                }
            }

            if (selectedEmployees.size <= 0) {
                CommonUtils.showAlertWithoutFinish(
                    context!!, null, "Please select at least one member"
                )
            }
            return selectedEmployees
        }

    /**
     * Both sheets are dialogs tied to this activity's window, so they are closed when the activity
     * is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        if (addMemberBottomSheet != null) {
            if (addMemberBottomSheet!!.isShowing) {
                addMemberBottomSheet!!.dismiss()
            }
        }
        if (groupMemberListBottomSheet != null) {
            if (groupMemberListBottomSheet!!.isShowing) {
                groupMemberListBottomSheet!!.dismiss()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_group_detail_with_pin, menu)

        // In a private room only admins can add members; public rooms show the option to everyone.
        if (isPrivate != null && isPrivate == 1 && !isAdmin) {
            menu.findItem(R.id.nav_add_members).isVisible = false
        }
        menu.findItem(R.id.nav_search)
        muteMenuItem = menu.findItem(R.id.nav_mute)
        val searchMenuItem = menu.findItem(R.id.nav_search)
        val searchView: SearchView = (searchMenuItem.actionView) as SearchView
        val searchButton = searchView.findViewById<View>(R.id.search_button) as ImageView
        val searchClose = searchView.findViewById<View>(R.id.search_close_btn) as ImageView
        searchButton.setImageResource(R.drawable.ic_search_rounded)
        searchClose.setImageResource(R.drawable.close_button)

        // isLoading is true for as long as the search field has focus.
        searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            isLoading = hasFocus
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Filters the chat adapter as the user types; returning false keeps the SearchView's
            // default handling.
            override fun onQueryTextChange(newText: String): Boolean {
                if (adapter != null) {
                    adapter!!.filter.filter(newText)
                }
                return false
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.nav_add_members) {
            showAddMemberPopup()
        } else if (item.itemId == android.R.id.home) {
            // When a message is still pending, leaving needs confirmation first; cancelling keeps
            // the user on this screen.
            if (pendingMessage) {
                CommonUtils.showAlertWithAction(getContext(),
                    null,getString(R.string.pending_message_confirmation),
                    { dialog, which -> onBackPressed() },
                    { dialog, which -> dialog!!.cancel() },
                    getString(R.string.ok), getString(R.string.cancel)
                )
            } else {
                onBackPressed()
            }
        } else if (item.itemId == R.id.nav_pinned_messages) {
            // The pinned-messages sheet only opens when at least one message is pinned.
            if (CommonUtils.isGreaterThan(pinnedMessages.size, 0) == true) {
                openPinnedMessagesBottomsheet()
            } else {
                showToast("No Pinned Messages")
            }
        } else if (item.itemId == R.id.nav_mute) {
            // Sends the opposite of the current state: 0 sends 1, and any other value, including
            // -1, sends 0.
            updateMute(if (isMute == 0) 1 else 0)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun updateMute(newMute: Int){
        val muteNotificationPojo = MutePojo(roomId, newMute)
        val disposable = MyRetrofit.getRetrofit(context)?.updateMute(muteNotificationPojo)
        showProgress()
        disposable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseResponse: BaseResponse<MutePojo?> ->
                hideProgress()
                // A response without data stores -1, so the next toggle sends 0.
                isMute = baseResponse.data?.isMute ?: -1
                setMute()
                showToast(baseResponse?.message)
            }) { throwable: Throwable ->
                handleError(throwable)
            }?.addTo(compositeDisposable)
    }

    companion object {
        fun chooseKeyboard(activity: Activity) {
            val imeManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (activity.currentFocus == null) {
                View(activity)
            }
            imeManager.showInputMethodPicker()
            imeManager.inputMethodList
        }
    }
}
