/*
 * Lets the user create a chat group by checking the name and description form, picking members
 * from a searchable bottom sheet and sending the group to the server. Employees are cached in the
 * global Constants.EMPLOYEES and Constants.EMPLOYEES_HASH; members is this screen's own list over
 * the same item objects, and selection is stored on each item's isSelected flag. Submit first
 * validates the form, then fetches employees if the cache is empty, and only then opens the sheet.
 * A successful create sets the activity result, emits JOIN_ROOM and NEW_GROUP on the shared socket
 * and finishes.
 */
package com.ixvator.hrms.activities.tribe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixvator.base.Constants
import com.ixvator.base.pojo.tribe.AddgroupRequestPojo
import com.ixvator.base.pojo.tribe.AllEmployeesRequest
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.tribe.TribeAddMembersAdapter
import com.ixvator.hrms.databinding.ActivityTribeAddGroupBinding
import com.ixvator.hrms.databinding.TribeGroupMemberBottomSheetBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TribeAddGroupActivity : BaseActivity() {

    lateinit var binding: ActivityTribeAddGroupBinding

    /**
     * Replaced by a new dialog on each showAddMemberPopup call; it is dismissed on success, on
     * cancel, when the sheet is hidden and in onStop.
     */
    private var addMemberBottomSheet: BottomSheetDialog? = null
    /**
     * Copies the list, not the items, so toggling isSelected also marks the shared entries in
     * Constants.EMPLOYEES. The copy is taken when the activity is constructed and again after each fetch.
     */
    private var members: ArrayList<TribeEmployeesItem> = ArrayList(Constants.EMPLOYEES)
    /**
     * Taken from the application in init; the emits use safe calls, so a null socket skips the
     * socket events without an error.
     */
    private var mSocket: MyCustomSocket? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setToolBar, init and setListeners run, because all three
        // read it.
        binding = ActivityTribeAddGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        init()
        setListeners()

    }

    override fun init() {
        mSocket = (application as ZMApplication).getSocket()
        // Loads the cache on start without opening the sheet, so a later submit can show the sheet
        // at once.
        getAllMembers(false)
    }

    /**
     * Fetches the employee list and rebuilds both global caches: the list in server order, and the
     * hash keyed by the integer EMPLOYEEID. Employees with a null EMPLOYEEID stay in the list but
     * are left out of the hash. When fromPopup is true, the member sheet opens after a successful
     * load.
     */
    private fun getAllMembers(fromPopup: Boolean) {
        val request = AllEmployeesRequest(null, null, true, 1)
        val call = MyRetrofit.getRetrofit(getContext())?.getEmployeeList(null, request)
        showProgress()
        call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    Constants.EMPLOYEES.clear()
                    // A null employee list from the response becomes an empty list, so the cache
                    // is cleared rather than kept stale.
                    Constants.EMPLOYEES.addAll(it?.data?.employees ?: ArrayList())
                    Constants.EMPLOYEES_HASH.clear()
                    Constants.EMPLOYEES.forEach { employee ->
                        employee.EMPLOYEEID?.toInt()?.let { employeeId ->
                            Constants.EMPLOYEES_HASH.put(employeeId, employee)
                        }
                    }
                    // A fresh list copy is taken so the next sheet shows the reloaded items.
                    // Selections made on the earlier item objects do not carry over.
                    members = ArrayList(Constants.EMPLOYEES)
                    hideProgress()
                    if (fromPopup) {
                        showAddMemberPopup()
                    }
                }, this::handleError)?.addTo(compositeDisposable)
    }

    override fun setToolBar() {
        binding.tvHeading.text = getString(R.string.create_group)
    }

    override fun setListeners() {
        binding.btnSubmit.setOnClickListener(this)
        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Validation runs before either branch, so an invalid form makes no network call and
            // opens no sheet. An empty cache is fetched first, and the popup opens from the fetch
            // callback.
            R.id.btn_submit -> {
                if (Constants.EMPLOYEES.size <= 0) {
                    if (!isValidGroup())
                        return
                    getAllMembers(true)

                } else {
                    if (!isValidGroup())
                        return
                    showAddMemberPopup()
                }

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showAddMemberPopup() {
        CommonUtils.hideKeyBoard(getContext())
        // A new dialog and binding are built on every call, so search text and layout start fresh
        // each time. Selections persist because they live on the items.
        addMemberBottomSheet = BottomSheetDialog(getContext()!!, R.style.DialogSlideAnim)
        val view: ViewDataBinding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tribe_group_member_bottom_sheet, null, false)
        val sheetViewBinding: TribeGroupMemberBottomSheetBinding = view as TribeGroupMemberBottomSheetBinding
        addMemberBottomSheet?.setContentView(sheetViewBinding.root)

        // Runs on every global layout pass. It sizes the list to fill the screen below the app bar
        // and above the action row, e.g. 1920 - (0 + 150) = 1770 px while the app bar is collapsed
        // to 0; an unchanged height asks for no further layout.
        sheetViewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            // The list height is the screen height minus the app bar and action row heights, for
            // example 1920 - (0 + 150) = 1770 px while the app bar height is 0.
            val set = CommonUtils.screenHeight - (sheetViewBinding.appBarLayout.height + sheetViewBinding.llAction.height)
            val param = sheetViewBinding.rvMembers.layoutParams
            if (param.height != set) {
                param.height = set
                sheetViewBinding.rvMembers.layoutParams = param
            }
        }

        // Expanded hides the notch, switches to the flat background and raises the app bar to 10
        // elevation. Collapsed restores the notch, the rounded background and zero elevation.
        // Hidden dismisses the dialog.
        addMemberBottomSheet?.behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, i: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == i) {
                    toggleView(view = sheetViewBinding.ivNotch, false)
                    sheetViewBinding.root.background = ContextCompat.getDrawable(getContext()!!, R.color.bgColor)
                    ViewCompat.setElevation(sheetViewBinding.appBarLayout, 10f)
                }

                if (BottomSheetBehavior.STATE_COLLAPSED == i) {
                    toggleView(view = sheetViewBinding.ivNotch, true)
                    sheetViewBinding.ivNotch.visibility = View.VISIBLE
                    sheetViewBinding.root.background = ContextCompat.getDrawable(getContext()!!, R.drawable.bottom_sheet_background)
                    ViewCompat.setElevation(sheetViewBinding.appBarLayout, 0f)
                }

                if (BottomSheetBehavior.STATE_HIDDEN == i) {
                    addMemberBottomSheet?.dismiss()
                }
            }

            override fun onSlide(view: View, v: Float) {}
        })

        sheetViewBinding.btnCancel.setOnClickListener {
            addMemberBottomSheet?.dismiss()
        }

        // getGroupMembers shows its own alert when nothing is selected, so an empty result just
        // posts nothing.
        sheetViewBinding.btnSubmit.setOnClickListener {
            val ids = getGroupMembers()

            //Check if min one member to add.
            if (ids.isNotEmpty()) {
                postGroupDetail(ids)
            }
        }

        // The adapter shares the members list itself. onClick flips isSelected on members[pos], so
        // pos must index members. onChange reports the shown item count, which drives the
        // placeholder.
        val adapter = TribeAddMembersAdapter(getContext()!!, members, object : OnRecyclerItemActions {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                members[pos].isSelected = !members[pos].isSelected
            }

            override fun onChange(itemCount: Int) {
                checkMembers(itemCount, sheetViewBinding)
            }

            override fun onLongClick(view: View?, position: Int): Boolean {
                return false
            }
        })
        sheetViewBinding.rvMembers.adapter = adapter

        sheetViewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Each edit re-runs the adapter filter with the full current text.
                adapter.filter.filter(s.toString())
            }
        })

        // The app bar starts at zero height, so at first the list fills everything above the
        // action row.
        hideView(sheetViewBinding.appBarLayout)
        if (!addMemberBottomSheet!!.isShowing) {
            addMemberBottomSheet?.show()
        }
    }


    /**
     * Sends the trimmed name and description, the private switch state, a literal true and the
     * selected IDs. On success it returns room_id, chat_type 2, the stored user_emp_id and the
     * trimmed title to the caller, then emits the socket events.
     */
    private fun postGroupDetail(emp_ids: List<Int>) {

        // The trimmed group name and description fill the first two fields. The trim removes spaces and
        // all control characters at or below ' '.
        val addgroupRequestPojo = AddgroupRequestPojo(
                binding.etGroupName.editText!!.text.toString().trim { it <= ' ' },
                binding.etDescription.editText!!.text.toString().trim { it <= ' ' },
                binding.btnPrivate.isChecked,
                true,
                emp_ids)

        val call = MyRetrofit.getRetrofit(getContext())?.addGroup(addgroupRequestPojo)
        showDialogProgress()
        call?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    hideDialogProgress()
                    addMemberBottomSheet?.dismiss()
                    val intent = Intent()
                    intent.putExtra("room_id", it?.data?.result?.roomId)
                    intent.putExtra("chat_type", 2)
                    intent.putExtra("user_id", MySharedPrefrences.getIntegerKey(getContext()!!, "user_emp_id"))
                    intent.putExtra("title", binding.etGroupName.editText?.text?.toString()?.trim { it <= ' ' })
                    setResult(RESULT_OK, intent)

                    val roomId = it?.data?.result?.roomId

                    // JOIN ROOM
                    val jsonRoomId = JsonObject()
                    jsonRoomId.addProperty("room_id", roomId)
                    mSocket?.emit("JOIN_ROOM", jsonRoomId)

                    // SEND EVENT
                    val userArr = JsonArray()
                    for (id in emp_ids) {
                        userArr.add(id)
                    }
                    jsonRoomId.addProperty("roomId", roomId)
                    jsonRoomId.add("participants", userArr)
                    mSocket?.emit("NEW_GROUP", jsonRoomId)

                    // The result is set before finish, so the caller receives it. The toast is
                    // then shown through the activity context.
                    finish()
                    showToast(getString(R.string.group_created_succesfully))
                }, this::handleError)?.addTo(compositeDisposable)
    }

    /**
     * An item count of zero shows the placeholder, and any positive count hides it.
     */
    private fun checkMembers(itemCount: Int, sheetViewBinding: TribeGroupMemberBottomSheetBinding?) {
        if (itemCount > 0) {
            sheetViewBinding?.llPlaceholder?.visibility = View.GONE
        } else {
            sheetViewBinding?.llPlaceholder?.visibility = View.VISIBLE
        }
    }

    /**
     * Collapses the view by setting its layout height to 0. Reassigning layoutParams triggers a
     * new layout.
     */
    private fun hideView(view: View) {
        val param = view.layoutParams
        param.height = 0
        view.layoutParams = param
    }

    /**
     * Sets the layout height to size pixels and reassigns layoutParams so the change is laid out.
     */
    private fun showView(view: View, size: Int) {
        val param = view.layoutParams
        param.height = size
        view.layoutParams = param
    }

    /**
     * Reads the theme's actionBarSize in pixels, truncated to Int, and returns 0 when the theme
     * does not define it.
     */
    private fun getActionBarSize(): Int {
        val styledAttributes = getContext()!!.theme.obtainStyledAttributes(
                intArrayOf(android.R.attr.actionBarSize))
        return styledAttributes.getDimension(0, 0f).toInt()
    }

    /**
     * Fades the view out and slides it down by its own height over 50 ms, then marks it GONE when
     * the animation ends.
     */
    private fun viewGoneAnimator(view: View) {
        view.animate().alpha(0F).translationY(view.height.toFloat()).setDuration(50).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE

            }
        })
    }

    /**
     * Makes the view visible first so the 50 ms fade to full opacity can be seen.
     */
    private fun viewVisibleAnimator(view: View) {
        view.visibility = View.VISIBLE
        view.animate().alpha(1F).translationY(view.height.toFloat()).setDuration(50).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Runs a 100 ms Fade on the view's parent, which must be a ViewGroup or the cast throws. The
     * fade only targets views with id image, so other views change visibility without it.
     */
    private fun toggleView(view: View, show: Boolean) {
        val transition: Transition = Fade()
        transition.duration = 100
        transition.addTarget(R.id.image)
        TransitionManager.beginDelayedTransition(view.parent as ViewGroup, transition)
        view.visibility = if (show) View.VISIBLE else View.GONE
    }


    /**
     * Both required fields are checked without stopping early, so both errors can show at once.
     * Text that is only whitespace counts as empty.
     */
    private fun isValidGroup(): Boolean {
        var isValid = true
        if (binding.etGroupName.isRequired) {
            if (binding.etGroupName.editText!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                isValid = false
                binding.etGroupName.setError(getString(R.string.please_enter_valid_group_name))
            }
        }
        if (binding.etDescription.isRequired) {
            if (binding.etDescription.editText!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                isValid = false
                binding.etDescription.setError(getString(R.string.please_enter_description))
            }
        }
        return isValid
    }

    /**
     * Collects the integer IDs of selected members in list order, skipping members with a null
     * EMPLOYEEID. When none are found it shows an alert and returns the empty list.
     */
    private fun getGroupMembers(): List<Int> {
        val ids = ArrayList<Int>()
        members.filter {
            it.isSelected
        }.forEach { employee ->
            employee.EMPLOYEEID?.toInt()?.let { employeeId ->
                ids.add(employeeId)
            }
        }
        if (ids.size <= 0) {
            CommonUtils.showAlertWithoutFinish(getContext()!!, null, "Please select atleat one member")
        }
        return ids
    }

    /**
     * Closes an open member sheet when the activity stops, so the dialog does not stay attached
     * once the screen is no longer visible.
     */
    override fun onStop() {
        addMemberBottomSheet?.apply {
            if (this.isShowing) {
                addMemberBottomSheet?.dismiss()
            }
        }
        super.onStop()
    }
}
