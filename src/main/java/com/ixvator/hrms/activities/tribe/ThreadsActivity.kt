/*
 * Shows a list of message threads loaded from the server and opens any of them in a full-height
 * bottom sheet where the user reads the replies and sends new replies or edits over a socket. init
 * takes the socket from the application, builds the thread adapter and requests up to 20 threads.
 * Tapping a row's reply button or reply count first loads that room's participants and then builds
 * the sheet. The activity listens to the socket only between onResume and onPause, and onReceived
 * routes each incoming REPLY_MESSAGE into the open sheet, into the thread list, or back out as a
 * push notification. roomId, selectedMessage, taggedUser and the sheet binding are shared between
 * the sheet's callbacks and onReceived, and the sheet's dismiss listener clears roomId and the
 * sheet's editing state.
 */
package com.ixvator.hrms.activities.tribe

import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.transition.Fade
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.interfaces.OnSuggestionClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.Hashtag
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.threads.ThreadAdapter
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.adapters.tribe.TribeGroupMembersAdapter
import com.ixvator.hrms.adapters.tribe.TribeServerFilesAdapter
import com.ixvator.hrms.databinding.ActivityThreadsBinding
import com.ixvator.hrms.databinding.TribeReplyBottomSheetBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Locale

/**
 * Registers itself with the shared socket as a SocketListener, so onReceived gets socket events
 * while the activity is resumed.
 */
class ThreadsActivity : BaseActivity(), SocketListener {
    lateinit var binding: ActivityThreadsBinding

    private var directoryAdapter: TribeGroupMembersAdapter? = null
    private lateinit var threadAdapter: ThreadAdapter
    private var replyBottomSheet: BottomSheetDialog? = null
    /**
     * Set when a row's reply control is tapped. onReceived matches an incoming reply's
     * PARENTMESSAGEID against this ID. Dismissing the sheet does not clear it.
     */
    private var selectedMessage: TribeGroupMessageDocsItem? = null
    /**
     * Holds the binding of the most recently built reply sheet. onReceived and checkReplies reach
     * the sheet's views through it.
     */
    var replySheetBinding: TribeReplyBottomSheetBinding? = null
    var replyAdapter: ChatAdapter? = null
    var mSocket: MyCustomSocket? = null
    /**
     * Copied from the opened message's ROOMID and set back to null when the sheet is dismissed.
     * While no sheet is open, any reply whose ROOMID is non-null takes the push-notification
     * branch in onReceived.
     */
    var roomId: Int? = null
    /**
     * Filled from the parent message's TAGGEDUSERS JSON. It drives the bold and click spans and
     * the mention popup lookup. On send it is pruned to names still present in the reply, sent
     * along, and then cleared.
     */
    private val taggedUser: MutableList<TribeTaggedUsersListItem> = ArrayList()
    /**
     * Both are rebuilt every time a tagged name in the parent message is clicked.
     */
    private var popupView: View? = null
    private var mentionPopup: PopupWindow? = null
    /**
     * Backing list handed to ThreadAdapter at construction. The local val of the same name in
     * getAllThreads is the network request, not this list.
     */
    private val threads = mutableListOf<TribeGroupMessageDocsItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThreadsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        // init must run after setContentView because setAdapter attaches to binding.rvThreads.
        init()
        setListeners()
    }

    override fun setListeners() {

    }

    override fun init() {
        mSocket = (application as ZMApplication).getSocket()
        // The adapter must exist before getAllThreads, because threadAdapter is lateinit and the
        // request adds a loading row to it at once.
        setAdapter()
        getAllThreads()
    }

    private fun setAdapter() {
        threadAdapter = ThreadAdapter(
            context!!,
            threads,
            object : LongClickListener {
                // Returning false leaves long presses on a thread row unconsumed.
                override fun onLongClick(v: View?, pos: Int): Boolean {
                    return false
                }

                override fun onClick(v: View?, pos: Int, obj: Any?) {
                    val item: TribeGroupMessageDocsItem? = threadAdapter.getItem(pos)
                    // Only the reply button and the reply count open the sheet. Clicks on any
                    // other view in the row are ignored.
                    if (v?.id == R.id.btn_reply || v?.id == R.id.tvReplyCount) {
                        selectedMessage = item
                        // selectedMessage is set even when ROOMID is null, but the participants
                        // request and the sheet only follow when a room id exists.
                        item?.ROOMID?.let { getParticipants(item, it) }
                    }
                }
            })
        binding.rvThreads.adapter = threadAdapter
    }

    private fun getParticipants(item: TribeGroupMessageDocsItem, roomId: Int) {
        // Uses the cached Retrofit client. Progress is shown before subscribing and hidden on
        // success. If the response has no data or result, the sheet still opens with an empty
        // participant list, so the author shows as unknown.
        val allParticipants = MyRetrofit.getCacheRetrofit(context)?.getAllParticipants(roomId)
        showProgress()
        allParticipants?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ response ->
                hideProgress()
                showReplyPopup(item, (response?.data?.result ?: ArrayList()).toMutableList())
            }) {
                throwable -> handleError(throwable)
            }?.let { compositeDisposable.add(it) }
    }

    /**
     * Requests a single page of threads, keyed by the R.string.limit text with a value of 20. No
     * further pages are requested here.
     */
    private fun getAllThreads() {
        val hashMap = HashMap<String, String>()
        hashMap[getString(R.string.limit)] = "20"
        val threads = MyRetrofit.getRetrofit(context)?.getThreads(hashMap)
        // A loading row is added before the request and removed on both success and error, so
        // checkList only counts real thread rows.
        threadAdapter.addLoading()
        threads!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
            { response ->
                threadAdapter.removeLoading()
                // A null result adds nothing. checkList then shows the placeholder if the list is
                // still empty.
                response?.data?.result?.let {
                    threadAdapter.addItems(
                        it
                    )
                }
                checkList()
            }
        ) { throwable: Throwable ->
            threadAdapter.removeLoading()
            checkList()
            handleError(throwable)
        }.let { compositeDisposable.add(it) }
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home calls onBackPressed but still falls through to super, so the return value comes
            // from the base implementation.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun checkList() {
        // Toggles the empty-state placeholder from the adapter's item count. Callers invoke it
        // after removeLoading so the loading row is not counted.
        if (threadAdapter.itemCount > 0) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Listening is limited to the foreground. Replies that arrive while paused never reach
        // this activity's onReceived.
        mSocket?.addListener(this)
    }

    override fun onPause() {
        super.onPause()
        mSocket?.removeListener(this)
    }

    /**
     * Builds a new sheet, binding and adapters on every call and returns early if a sheet is
     * already showing. isEditing, messageData and pos are locals captured by the long-press, send
     * and dismiss closures, so each sheet keeps its own edit state. The progress shown here is
     * hidden by the show listener once the internal sheet view is found.
     */
    private fun showReplyPopup(item: TribeGroupMessageDocsItem?, participants: MutableList<TribeParticipantItem>) {
        CommonUtils.hideKeyBoard(context)
        if (replyBottomSheet != null && replyBottomSheet!!.isShowing) return
        showProgress()
        var isEditing = false
        roomId = item?.ROOMID
        var messageData: TribeGroupMessageDocsItem? = null
        var pos: Int? = null
        // The current user's name and id come from shared preferences. They feed the user's own
        // avatar and the sender fields of outgoing socket payloads.
        val emp_name = MySharedPrefrences.getStringKey(context!!, "emp_name")
        val user_emp_id = MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")

        replyBottomSheet =
            BottomSheetDialog(context!!, R.style.DialogWithSoftInput)
        replySheetBinding =
            TribeReplyBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)

        // The emoji popup is anchored at the sheet root and types into etMessage. The smiley
        // button toggles it, and a successful send closes it.
        val popup = EmojiPopup.Builder.fromRootView(replySheetBinding?.root).build(replySheetBinding?.etMessage!!)

        replySheetBinding?.root?.let { replyBottomSheet?.setContentView(it) }
        // On show, the listener finds the material sheet container, gives it full height, expands
        // it and disables dragging. hideProgress runs only when that container is found.
        replyBottomSheet?.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheetInternal =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (sheetInternal != null) {
                CommonUtils.setupFullHeight(sheetInternal)
                val behavior = BottomSheetBehavior.from(sheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(sheetInternal).isDraggable = false
                hideProgress()
            }
        }

        replyBottomSheet?.behavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Expanded hides the notch, uses a solid background and raises the app bar to
            // elevation 10. Collapsed restores the notch, the rounded background and elevation 0.
            // Hidden dismisses the dialog.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    toggleView(replySheetBinding?.ivNotch!!, false)
                    replySheetBinding?.root?.background =
                        ContextCompat.getDrawable(context!!, R.color.bgColor)
                    ViewCompat.setElevation(replySheetBinding?.appBarLayout!!, 10f)
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    toggleView(replySheetBinding?.ivNotch!!, true)
                    replySheetBinding?.ivNotch?.visibility = View.VISIBLE
                    replySheetBinding?.root?.background =
                        ContextCompat.getDrawable(context!!, R.drawable.bottom_sheet_background)
                    ViewCompat.setElevation(replySheetBinding?.appBarLayout!!, 0f)
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    replyBottomSheet!!.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        replySheetBinding?.toolbar?.setNavigationOnClickListener {
            replyBottomSheet?.dismiss()
        }

        // The parent message's author is resolved from the loaded participants by CREATEDBY. With
        // no match, the avatar falls back to a text drawable built from a blank string.
        val employeeById = getEmployeeById(item?.CREATEDBY, participants)
        val USERIMAGEPROFILE: String? = employeeById?.USERIMAGEPROFILE
        val drawableFromText: Drawable = if (employeeById != null) {
            CommonUtils.getDrawableFromText(context!!, employeeById.EMPLOYEENAME, employeeById.EMPLOYEEID)
        } else {
            CommonUtils.getDrawableFromText(context!!, " ")!!
        }

        // Loads the author's profile image from the employee documents path under
        // Constants.bucketURL. The text drawable is used both while loading and on error.
        GlideApp.with(replySheetBinding?.parentMessage?.ivUser!!).asBitmap()
            .placeholder(drawableFromText).error(drawableFromText)
            .load(Constants.bucketURL + "/employee/documents/" + USERIMAGEPROFILE)
            .into(replySheetBinding?.parentMessage?.ivUser!!)

        // The current user's own avatar comes from the user_img preference, with a text drawable
        // built from the preference name and id as fallback.
        var drawable = CommonUtils.getDrawableFromText(context!!, emp_name, user_emp_id)

        GlideApp.with(context!!).asBitmap().placeholder(drawable).error(drawable)
            .load(MySharedPrefrences.getStringKey(context!!, "user_img"))
            .into(replySheetBinding?.ivMyLogo!!)

        replySheetBinding?.parentMessage?.tvMessage?.gravity = Gravity.START
        // Shows first and last name, with a null part printed as empty, or the unknown_user string
        // when the author is not among the participants.
        replySheetBinding?.parentMessage?.tvTitle?.text = if (employeeById != null) String.format(Locale.getDefault(), "%s %s", employeeById.EMPLOYEENAME ?: "", employeeById.EMPLOYEELASTNAME ?: "") else context?.getString(R.string.unknown_user)
        if (replySheetBinding?.parentMessage?.ivUser?.visibility == View.GONE) replySheetBinding?.parentMessage?.ivUser?.visibility =
            View.VISIBLE
        if (replySheetBinding?.parentMessage?.tvTitle?.visibility == View.GONE) replySheetBinding?.parentMessage?.tvTitle?.visibility =
            View.VISIBLE
        // The text view is hidden only when the message is an empty string. A null MESSAGE or null
        // item falls to the else branch and renders empty text.
        if (item != null && item.MESSAGE?.isEmpty() == true) {
            replySheetBinding?.parentMessage?.tvMessage?.visibility = View.GONE
        } else {
            replySheetBinding?.parentMessage?.tvMessage?.visibility = View.VISIBLE

            val spannable = SpannableStringBuilder()
            val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.textColor))
            // Arguments are evaluated left to right, so start is the builder's length before the
            // append (0) and end is its length after. For "Hi Ann" the colour span covers 0 to 6,
            // the whole message.
            spannable.setSpan(foregroundSpan, spannable.length, spannable.append(item?.MESSAGE ?: "").length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            try {
                val gson = Gson()
                // A null TAGGEDUSERS is parsed as "[]". clear runs only after a successful parse,
                // so a JsonSyntaxException leaves taggedUser with its previous contents.
                val employeesTaged: List<TribeTaggedUsersListItem> = gson.fromJson(
                    item?.TAGGEDUSERS ?: "[]",
                    object : TypeToken<List<TribeTaggedUsersListItem>>() {}.type
                )
                taggedUser.clear()
                taggedUser.addAll(employeesTaged)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }

            val onSuggestionClick = object : OnSuggestionClick {
                // Called from the Hashtag span with the clicked text. It looks up a tagged user by
                // name, ignoring case, then fetches full details from Constants.EMPLOYEES_HASH by
                // that user's employeeId and shows them in a small popup below the parent message
                // text.
                override fun onClick(data: String?, root: View?) {
                    CommonUtils.Log("HASHTAG", data ?: "")
                    val tagItem = taggedUser.find { it.employeeName.equals(data, ignoreCase = true) }
                    // With no matching tag or no hash entry, mTribeUser is null. The popup still
                    // opens, showing a generic avatar, blank name and designation, and an empty
                    // department.
                    val mTribeUser = Constants.EMPLOYEES_HASH[tagItem?.employeeId]

                    CommonUtils.Log(
                        "HASHTAG",
                        "Name=${mTribeUser?.EMPLOYEENAME}, Department=${mTribeUser?.DEPARTMENTNAME}"
                    )
                    val inflater =
                        context!!.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    popupView = inflater.inflate(R.layout.dialog_tagging_details, null, false)

                    val userImage = popupView?.findViewById<ImageView>(R.id.iv_user)
                    val drawable = CommonUtils.getDrawableFromText(
                        context!!,
                        mTribeUser?.EMPLOYEENAME,
                        mTribeUser?.EMPLOYEEID
                    )
                    userImage?.let {
                        CommonUtils.load(it, mTribeUser?.USERIMAGEPROFILE, drawable)
                    }

                    popupView?.findViewById<TextView>(R.id.tvUsername)?.text =
                        mTribeUser?.EMPLOYEENAME
                    popupView?.findViewById<TextView>(R.id.tvDepartment)?.text = String.format(
                        Locale.getDefault(),
                        "%s",
                        mTribeUser?.DEPARTMENTNAME ?: ""
                    )
                    popupView?.findViewById<TextView>(R.id.tvDesignation)?.text =
                        mTribeUser?.DESIGNATIONNAME

                    // Create a PopupWindow with the popup view
                    mentionPopup = PopupWindow(
                        popupView,
                        context!!.resources.getDimensionPixelSize(R.dimen._200sdp),
                        context!!.resources.getDimensionPixelSize(R.dimen._100sdp), false
                    )

                    mentionPopup?.isOutsideTouchable = true
                    mentionPopup?.update()
                    // Show the popup window below the message text
                    mentionPopup?.showAsDropDown(replySheetBinding?.parentMessage?.tvMessage)
                }
            }

            // indexOf ignores case and finds only the first occurrence, so a name repeated later
            // in the message gets no spans. A name that is absent gives -1, and both spans are
            // skipped.
            for (user in taggedUser) {
                val startIndex = item?.MESSAGE?.indexOf(user.employeeName ?: "", 0, true)
                val endIndex = startIndex?.plus(user.employeeName?.length ?: 0)

                CommonUtils.Log("TAGGED_USER", "${user.employeeName} start=${startIndex ?: 0} end=${endIndex ?: 0}")

                val spannableString = SpannableString(item?.MESSAGE)

                // Apply bold style if the substring is found
                if (CommonUtils.isGreaterThanOrEqual(startIndex, 0) == true && CommonUtils.isGreaterThanOrEqual(endIndex, 0) == true) {
                    // The span starts one character before the name (or at 0 when the name opens
                    // the message). For "Hi Ann" the name is at 3, so the span runs from 2 to 6.
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        if (CommonUtils.isLessThan(startIndex, 0) == true || startIndex == null) 0 else maxOf(startIndex - 1, 0),
                        endIndex ?: 0,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

                // Apply click span if the substring is found
                if (CommonUtils.isGreaterThanOrEqual(startIndex, 0) == true && CommonUtils.isGreaterThanOrEqual(endIndex, 0) == true) {
                    // The same range used for bold also gets a Hashtag span wired to
                    // onSuggestionClick, which makes the tagged name clickable.
                    spannable.setSpan(
                        Hashtag(context, onSuggestionClick),
                        if (CommonUtils.isLessThan(startIndex, 0) == true || startIndex == null) 0 else maxOf(startIndex - 1, 0),
                        endIndex ?: 0,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }

            // A frozen SpannedString copy of the builder is set, carrying the colour, bold and
            // click spans.
            replySheetBinding?.parentMessage?.tvMessage?.text = SpannedString(spannable)

        }
        if (item?.files != null) {
            replySheetBinding?.parentMessage?.rvFiles?.adapter =
                TribeServerFilesAdapter(
                    context!!, item.files!!, object : LongClickListener {
                        override fun onClick(view: View?, position: Int, extra: Any?) {}

                        override fun onLongClick(view: View?, position: Int): Boolean {
                            return false
                        }
                    }
                )
        }
        // CREATEDON is read with a UTC-style ISO pattern and shown as 12-hour time with AM/PM.
        // With no timestamp the field is cleared.
        if (item?.CREATEDON != null) replySheetBinding?.parentMessage?.tvTime?.text =
            CommonUtils.convertDateString(
                item.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "hh:mm aa"
            )
        else replySheetBinding?.parentMessage?.tvTime?.text = ""

        // Shared no-op listener for the file lists below. File taps and long presses do nothing in
        // the sheet.
        val listener = object : LongClickListener {
            override fun onClick(view: View?, position: Int, extra: Any?) {}

            override fun onLongClick(view: View?, position: Int): Boolean {
                return false
            }
        }

        // Only isShared == 1 shows the share card. The title prefers the sender's name from
        // EMPLOYEES_HASH, then PARENT_SENDER_NAME, then the deleted_user string.
        if (item?.isShared != null && item.isShared == 1) {
            replySheetBinding?.parentMessage?.clShareView?.root?.visibility = View.VISIBLE

            val sender = Constants.EMPLOYEES_HASH[item.SHARED_SENDER_ID?.toInt()]
            replySheetBinding?.parentMessage?.clShareView?.tvShareTitle?.text =
                if (sender?.EMPLOYEENAME.isNullOrEmpty()) item.PARENT_SENDER_NAME ?: context?.getString(R.string.deleted_user) else sender?.EMPLOYEENAME

            replySheetBinding?.parentMessage?.clShareView?.tvShareMessage?.text = item.SHARED_MESSAGE

            // The shared-message line is shown only when SHARED_MESSAGE is non-empty.
            if (item.SHARED_MESSAGE != null && item.SHARED_MESSAGE!!.isNotEmpty()) {
                replySheetBinding?.parentMessage?.clShareView?.tvShareMessage?.visibility =
                    View.VISIBLE
            } else {
                replySheetBinding?.parentMessage?.clShareView?.tvShareMessage?.visibility =
                    View.GONE
            }

            // In both branches the file list is visible only for a non-empty files list. Otherwise
            // it is hidden and its adapter is detached.
            if (item.files?.isNotEmpty() == true) {

                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.VISIBLE
                replySheetBinding?.parentMessage?.rvFiles?.adapter =
                    TribeServerFilesAdapter(
                        binding.root.context, item.files!!, listener
                    )

            } else {

                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.GONE
                replySheetBinding?.parentMessage?.rvFiles?.adapter = null

            }

        } else {
            replySheetBinding?.parentMessage?.clShareView?.root?.visibility = View.GONE

            if (item?.files != null && item.files!!.isNotEmpty()) {

                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.VISIBLE
                replySheetBinding?.parentMessage?.rvFiles?.adapter =
                    TribeServerFilesAdapter(
                        binding.root.context, item.files!!, listener
                    )

            } else {

                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.GONE
                replySheetBinding?.parentMessage?.rvFiles?.adapter = null

            }
        }

        // reverseLayout places adapter index 0 at the bottom, and stackFromEnd keeps short lists
        // anchored there.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true

        // Sorts replies by descending ID. A null ID on the first reply counts as 0, and a null ID
        // on the second compares as equal. For IDs 5, 3, 9 the list becomes 9, 5, 3, which the
        // reversed layout shows top to bottom as 3, 5, 9, with the newest nearest the input.
        val sortedChats = item?.replies?.sortedWith { c1, c2 ->
            if (c2?.ID != null)
                c2.ID!! - (c1?.ID ?: 0)
            else
                0
        } ?: ArrayList()

        replyAdapter = ChatAdapter(
            context!!, sortedChats,
            object : LongClickListener {
                override fun onClick(view: View?, position: Int, extra: Any?) {}

                override fun onLongClick(view: View?, position: Int): Boolean {
                    // Long press on a reply loads it into the input for editing
                    val reply = replyAdapter?.chats?.getOrNull(position) ?: return false
                    // Marks the sheet as editing. The next send emits EDIT_MESSAGE with this reply
                    // and its adapter position instead of a new reply.
                    isEditing = true
                    pos = position
                    messageData = reply
                    replySheetBinding?.etMessage?.setText(reply.MESSAGE)
                    return true
                }
            }, this as LifecycleOwner
        )

        replyAdapter?.addParticipants(participants)
        replySheetBinding?.rvReplies?.adapter = replyAdapter
        replySheetBinding?.rvReplies?.layoutManager = layoutManager
        // Position 0 holds the highest ID, so this scroll shows the newest reply.
        replySheetBinding?.rvReplies?.scrollToPosition(0)

        // Uses the unsorted item.replies, which has the same size as sortedChats, to choose
        // between the reply list and the empty placeholder.
        checkReplies(item?.replies ?: ArrayList(), replySheetBinding!!)

        // Send button Click listener
        replySheetBinding?.btnSend?.setOnClickListener {
            var replyMessage = replySheetBinding?.etMessage?.text.toString().trim()

            val jsonArray = JsonArray()
            // Pruning runs on every tap, even when nothing is sent. Tagged users whose name no
            // longer appears in the reply (case-sensitive) are removed, and entries with a null
            // name are kept but never sent. For tags Ann and Bob and the reply "thanks Ann", Bob
            // is dropped and the array holds only Ann.
            val iterator = taggedUser.iterator()
            while (iterator.hasNext()) {
                val user = iterator.next()
                if (user.employeeName != null) {

                    if (!replyMessage.contains(user.employeeName!!)) {
                        iterator.remove()
                    } else {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("employeeId", user.employeeId)
                        jsonObject.addProperty("employeeName", user.employeeName)
                        jsonArray.add(jsonObject)
                    }
                }
            }

            // Nothing is emitted when the trimmed text is empty or there is no socket, and the
            // input is left as it is.
            if (!TextUtils.isEmpty(replyMessage) && mSocket != null) {
                if (isEditing) {
                    // Writes the new text into the reply object taken from the adapter's list,
                    // then serializes the whole object and reparses it so it nests as a JSON
                    // object, not a string.
                    messageData?.MESSAGE = replyMessage
                    val message: String = Gson().toJson(messageData)
                    val parser = JsonParser()

                    val data = JsonObject()
                    data.add("messageData", parser.parse(message))
                    data.addProperty("position", pos)
                    data.addProperty("type", 0)
                    data.addProperty("sender_id", user_emp_id)
                    data.addProperty("type", 0)
                    data.add("taggedUsers", jsonArray)
                    data.addProperty("room_id", roomId)

                    mSocket?.emit("EDIT_MESSAGE", data)

                    isEditing = false
                } else {
                    // A new reply links to its thread through parent_message_id, and its files
                    // field is always an empty JSON array.
                    val parser = JsonParser()
                    val emptyList = Gson().toJson(ArrayList<Any>())

                    val socketData = JsonObject()
                    socketData.addProperty("message", replyMessage)
                    socketData.addProperty("to", roomId)
                    socketData.addProperty("parent_message_id", item?.ID)
                    socketData.addProperty("type", 0)
                    socketData.addProperty("sender_id", user_emp_id)
                    socketData.add("taggedUsers", jsonArray)
                    socketData.add("files", parser.parse(emptyList))
                    socketData.addProperty("room_name", "private room")
                    socketData.addProperty("room_id", roomId)
                    socketData.addProperty("sender_name", emp_name)

                    // The reply is not added to replyAdapter here. Replies are appended only in
                    // onReceived when a REPLY_MESSAGE event arrives.
                    mSocket?.emit("REPLY_MESSAGE", socketData)
                }
                replySheetBinding?.btnSend?.setImageResource(R.drawable.ic_send)
                // Clearing the input triggers afterTextChanged, which greys the send icon again.
                replySheetBinding?.etMessage?.setText("")
                taggedUser.clear()

                if (popup.isShowing) popup.dismiss()
            }
        }

        replySheetBinding?.btnSmiley?.setOnClickListener {
            if (popup.isShowing) popup.dismiss()
            else popup.toggle()
        }

        replySheetBinding?.etMessage?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(st: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The send icon is tinted with the primary colour while the trimmed input has text,
            // and grey otherwise.
            override fun afterTextChanged(st: Editable?) {
                val editable: String = st?.toString()?.trim() ?: ""
                if (editable.isNotEmpty()) {
                    replySheetBinding?.btnSend?.setColorFilter(ContextCompat.getColor(context!!, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                } else replySheetBinding?.btnSend?.setColorFilter(ContextCompat.getColor(context!!, R.color.grey_400), PorterDuff.Mode.SRC_IN)
            }
        })
        // The sheet's app bar is collapsed to zero height rather than hidden through visibility.
        hideView(replySheetBinding?.appBarLayout!!)
        // Resets the edit state and roomId, so later replies for this room take the
        // push-notification branch. selectedMessage and taggedUser are kept.
        replyBottomSheet?.setOnDismissListener { dialog ->
            messageData = null
            pos = null
            roomId = null
            isEditing = false
        }

        if (replyBottomSheet != null && !replyBottomSheet!!.isShowing) replyBottomSheet?.show()
    }

    private fun hideView(view: View) {
        val params = view.layoutParams
        params.height = 0
        view.layoutParams = params
    }

    /**
     * Runs a 100 ms fade on the view's parent before changing visibility. addTarget limits the
     * fade to views with id R.id.image, and any other view changes at once.
     */
    private fun toggleView(view: View, bool: Boolean) {
        val transition = Fade()
        transition.duration = 100
        transition.addTarget(R.id.image)
        TransitionManager.beginDelayedTransition(view.parent as ViewGroup, transition)
        view.visibility = if (bool) View.VISIBLE else View.GONE
    }

    /**
     * A non-empty list hides the sheet's view and its placeholder. An empty list shows both again.
     */
    private fun checkReplies(replies: List<TribeGroupMessageDocsItem?>, sheetViewBinding: TribeReplyBottomSheetBinding) {
        if (replies.size > 0) {
            toggleView(replySheetBinding?.view!!, false)
            sheetViewBinding.llPlaceholder.visibility = View.GONE
        } else {
            toggleView(replySheetBinding?.view!!, true)
            sheetViewBinding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    /**
     * Linear search that returns the first participant whose EMPLOYEEID equals cREATEDBY, or null
     * for a null id or no match.
     */
    private fun getEmployeeById(
        cREATEDBY: Int?,
        participants: MutableList<TribeParticipantItem>
    ): TribeParticipantItem? {
        if (cREATEDBY == null) return null
        for (item in participants) {
            if (cREATEDBY == item.EMPLOYEEID) return item
        }
        return null
    }

    /**
     * Handles only REPLY_MESSAGE and ignores every other event. All UI work goes through
     * runOnUiThread, so this may be called off the main thread.
     */
    override fun onReceived(eventName: String, args: Any?) {

        if (eventName.equals("REPLY_MESSAGE", ignoreCase = true)) {
            try {
                val data = Gson().fromJson(args?.toString(), TribeGroupMessageDocsItem::class.java)

                // For the open room, a reply is added to the sheet only if its parent is the
                // selected message and the sheet is showing. A reply for the same room but a
                // different parent skips both this and the notification branch.
                if (data.ROOMID == roomId) {
                    if (data.PARENTMESSAGEID != null && data.PARENTMESSAGEID == selectedMessage?.ID) {

                        if (replyBottomSheet != null && replyBottomSheet!!.isShowing) {
                            runOnUiThread {
                                replyAdapter?.addItem(data)

                                replySheetBinding?.nsvReply?.post {
                                    replySheetBinding?.nsvReply?.fullScroll(View.FOCUS_DOWN)
                                }

                                // After 500 ms a click is performed on the input field.
                                val handler = Handler(Looper.getMainLooper())
                                val delayMillis = 500L

                                handler.postDelayed({
                                    replySheetBinding?.etMessage?.performClick()
                                }, delayMillis)

                                // Re-evaluates the placeholder from the adapter's list, so the
                                // first arriving reply hides the empty state.
                                checkReplies(replyAdapter?.chats!!, replySheetBinding!!)
                            }
                        }
                    }
                } else {
                    // The lowercase fields are filled from their uppercase counterparts before the
                    // whole item is re-emitted as MESSAGE_PUSH_NOTIFICATION.
                    data.room_id = data.ROOMID
                    data.parent_message_id = data.PARENTMESSAGEID

                    val jsonObject = JsonParser().parse(Gson().toJson(data)) as JsonObject

                    mSocket?.emit("MESSAGE_PUSH_NOTIFICATION", jsonObject)
                }
                // Runs for every parsed reply, in either branch. The reply is appended to the
                // thread row of its parent message in the same room. When no row matches, the
                // position is -1 and nothing changes.
                runOnUiThread {
                    val position = threadAdapter.chats?.indexOfFirst { it?.ROOMID == data.ROOMID && it?.ID == data.PARENTMESSAGEID } ?: -1
                    if (CommonUtils.isGreaterThanOrEqual(position, 0) == true) {
                        // This mutates the row item's own replies list, so a sheet opened later
                        // for that row includes the reply.
                        threadAdapter.getItem(position)?.replies?.add(data)
                        threadAdapter.notifyItemChanged(position)
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a parse failure, is swallowed and only e.cause is
                // logged. That prints "null" when the exception has no cause.
                CommonUtils.Log(ZMApplication.TAG, e.cause.toString())
            }
        }
    }
}
