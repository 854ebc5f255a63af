/*
 * Shows one help-desk ticket with its conversation, and lets the user reply, attach a file, close,
 * reopen or reassign it. init reads the ticket id from the launching intent, and getTicketDetails
 * loads the ticket; handleResponse then writes the result into the header views, the shared
 * conversation list and the ticketStatus field. Replies go through postMessage as a multipart form
 * carrying the message, the isTobeClosed flag and the file field when it is set, and each
 * successful post reloads the ticket. The file field is filled by the document chooser launcher,
 * which runs after a permission check with request code 2, copies the file into the cache
 * directory and limits its size. Reassignment runs in its own bottom sheet, with a debounced
 * employee search, local validation and a separate request.
 */
package com.ixvator.hrms.activities.more

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.Editable
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.Base64
import android.util.Base64OutputStream
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.ChipDrawable
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.adapter.RmSuggestAdapter
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.more.ConversationResult
import com.ixvator.base.pojo.more.HelpdeskReAssignRequest
import com.ixvator.base.pojo.more.ResponsesItem
import com.ixvator.base.pojo.tribe.AllEmployeesRequest
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.VersionUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.helpDesk.ConversationAdapter
import com.ixvator.hrms.adapters.helpDesk.TicketEditBottomsheetAdapter
import com.ixvator.hrms.databinding.ActivityHelpDeskDetailsBinding
import com.ixvator.hrms.databinding.TicketReAssignBottomsheetBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class HelpDeskTicketDetailsActivity : BaseActivity() {

    /**
     * Lazy, so getString runs only once the activity has a context. showOptions uses the whole
     * list only when neither the closed-ticket rule nor the non-admin rule applies.
     */
    private val listItems: MutableList<String> by lazy {
        mutableListOf(
            getString(R.string.reply_and_close),
            getString(R.string.re_assign)
        )
    }
    /**
     * Read from the "id" intent extra in init, with -1 when the extra is absent. Only values above
     * zero trigger detail loads. postMessage and submitReAssignTicket send it as the ticket
     * reference.
     */
    private var ticketID: Int? = null
    /**
     * Copied from TICKETSTATUS on every load. showOptions treats 3 as closed and then offers only
     * re-open.
     */
    private var ticketStatus: Int? = null
    private var emojiPopup: EmojiPopup? = null
    private lateinit var extraMimeTypes: Array<String>
    /**
     * Conversation entries handed to the adapter in setAdapter. handleResponse clears and refills
     * this same list instance before notifying the adapter, so the field must never point at a new
     * list.
     */
    private val data = mutableListOf<ResponsesItem>()
    private var conversationAdapter: ConversationAdapter? = null
    private lateinit var binding: ActivityHelpDeskDetailsBinding
    private lateinit var ticketEditBinding: CommonBottomsheetWithoutBackBinding
    private lateinit var ticketReAssignBottomsheetBinding: TicketReAssignBottomsheetBinding
    private val REQUEST_CODE = 1000
    var optionsBottomSheet: BottomSheetDialog? = null
    private var reAssignBottomSheet: BottomSheetDialog? = null
    /**
     * Organisation time zone, read once from preferences. handleResponse converts the creation
     * date with it only when the zone is non-null and non-empty.
     */
    private val timeZone: String? by lazy {
        MySharedPrefrences.getStringKey(this, "org_time_zone")
    }
    /**
     * When true, the next postMessage sends close=true. Option 0 of the options sheet sets it and
     * reopen clears it. handleResponse always leaves it false after a load.
     */
    private var isTobeClosed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpDeskDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        // setEmoji and setAdapter run inside init before the detail request, so the popup and the
        // adapter exist by the time the result arrives on the main thread.
        init()
        setListeners()
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        // Clears the activity title so the toolbar shows no text of its own.
        title = null
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    override fun init() {
        setEmoji()
        setAdapter()
        ticketID= intent.getIntExtra("id", -1)
        // isGreaterThan works on a nullable Int and is compared with true, so any result that is
        // not true skips the load. With the -1 default, a missing extra leaves the screen
        // unfilled.
        if (ticketID.isGreaterThan(0) == true) getTicketDetails(ticketID!!)

        // The avatar loads only when an employee name is stored. A drawable built from that name
        // and the user id serves as both the placeholder and the error image while user_img loads.
        if (MySharedPrefrences.getStringKey(
                binding.root.context,
                "emp_name"
            ) != null
        ) {
            val drawable = CommonUtils.getDrawableFromText(
                context!!,
                MySharedPrefrences.getStringKey(context!!, "emp_name"),
                MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")
            )
            CommonUtils.load(
                binding.ivMyLogo,
                MySharedPrefrences.getStringKey(context!!, "user_img"),
                drawable,
                drawable
            )
        }
    }

    private fun setEmoji() {
        // The popup is attached to the root view and types into etMessage. onClick shows and hides
        // it.
        emojiPopup = EmojiPopup.Builder.fromRootView(binding.root).build(binding.etMessage)

        if (VersionUtils.isAfter35()) {
            // Pads the root layout by the system bar insets and consumes them. Child views get no
            // further insets, and content stays clear of the bars.
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.clRootView
            ) { _: View, windowInsets: WindowInsetsCompat ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                binding.clRootView.setPadding(insets.left, insets.top, insets.right, insets.bottom)

                // Return CONSUMED if you don't want want the window insets to keep being
                // passed down to descendant views.
                WindowInsetsCompat.CONSUMED
            }
        }
    }



    private fun setAdapter() {
        val llm = LinearLayoutManager(context)
        llm.orientation = RecyclerView.VERTICAL
        binding.rvConversation.layoutManager = llm
        conversationAdapter = ConversationAdapter(binding.root.context, data)
        binding.rvConversation.adapter = conversationAdapter
    }

    override fun setListeners() {

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true

        binding.btnEdit.setOnClickListener {
            showOptions()
        }

        // Both buttons route to this activity's onClick, which tells them apart by view id.
        binding.btnSmiley.setOnClickListener(this)

        binding.btnAttachment.setOnClickListener(this)

        // The file row is hidden before posting, but the file field stays set until the post
        // succeeds, so the chosen file still goes with this message.
        binding.btnSend.setOnClickListener {
            CommonUtils.hideKeyBoard(binding.root.context)
            binding.run {
                tvFilename.text = null
                llChooseFile.visibility = View.GONE
            }
            postMessage(null)
        }

        // The button starts disabled. The watcher below enables it only for text that is not blank
        // after trimming. For example, "  " keeps it grey, while " ok " enables it and tints it
        // with the primary color.
        binding.btnSend.isEnabled = false

        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, including the setText(null) that follows a successful post.
            // That is what disables the button again after sending.
            override fun afterTextChanged(s: Editable?) {
                if (s?.toString()?.trim().isNullOrEmpty()) {
                    binding.btnSend.isEnabled = false
                    binding.btnSend.setColorFilter(
                        ContextCompat.getColor(context!!, R.color.grey_400),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    binding.btnSend.isEnabled = true
                    binding.btnSend.setColorFilter(
                        ContextCompat.getColor(context!!, R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        })

        // Detaches the chosen file before it is sent and brings back the attachment button so
        // another file can be picked.
        binding.ivClose.setOnClickListener {
            binding.tvFilename.text = null
            file = null
            binding.llChooseFile.visibility = View.GONE
            binding.btnAttachment.visibility = View.VISIBLE
        }
    }

    private fun showOptions() {
        val isAdmin = MySharedPrefrences.getBooleanKey(
            binding.root.context,
            "is_admin"
        )
        val reassignConfig = MySharedPrefrences.getIntegerKey(
            binding.root.context,
            "reassign_button_config"
        )

        optionsBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        ticketEditBinding = CommonBottomsheetWithoutBackBinding.inflate(layoutInflater)

        // The option list depends on status and role. A closed ticket (status 3) gets only
        // re-open. A non-admin whose reassign_button_config is not 0 gets only reply-and-close.
        // Anyone else gets both reply-and-close and re-assign; for example, an admin on an open
        // ticket sees two options.
        ticketEditBinding.rvContainer.adapter = TicketEditBottomsheetAdapter(
            ticketEditBinding.root.context,
            when {
                ticketStatus == 3 -> { // if ticket is closed then disable respond and assign
                    mutableListOf(getString(R.string.re_open))
                }
                !isAdmin && reassignConfig != 0 -> {
                    mutableListOf(getString(R.string.reply_and_close))
                }
                else -> listItems
            },
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    // The extra is cast to Int, so the adapter must pass an Int. Option 0 only
                    // arms closing and focuses the input, so the ticket closes with the next reply
                    // the user sends, not at once.
                    when (extra as Int) {
                        0 -> {
                            optionsBottomSheet?.dismiss()
                            isTobeClosed = true
                            binding.etMessage.requestFocus()
                        }

                        1 -> {
                            optionsBottomSheet?.dismiss()
                            reAssign()
                        }

                        // Reopen posts at once with the fixed "reopen" response. It clears the
                        // close flag first so the same request does not also send close=true.
                        2 -> { // reopen
                            optionsBottomSheet?.dismiss()
                            isTobeClosed = false
                            postMessage(true)
                        }
                    }
                }
            }
        )
        CommonUtils.removeItemDecorations(ticketEditBinding.rvContainer)
        ticketEditBinding.rvContainer.addItemDecoration(
            DividerItemDecorator(
                ContextCompat.getDrawable(
                    ticketEditBinding.root.context,
                    R.drawable.recycler_divider
                )
            )
        )
        // Each call builds a new dialog and binding. optionsBottomSheet keeps the latest one so
        // the option handlers and onStop can dismiss it.
        optionsBottomSheet!!.setContentView(ticketEditBinding.root)
        optionsBottomSheet!!.show()
    }

    private fun postMessage(isReopen: Boolean?) {
        // response holds the typed text, or "reopen" on reopen. close mirrors isTobeClosed, and
        // TICKET_STATUS 5 is added only on reopen. For example, replying "done" after choosing
        // reply-and-close sends response=done, the ticket id and close=true.
        val multipartMessageBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "response",
                if (isReopen == true) "reopen" else binding.etMessage.text.toString()
            )
            .addFormDataPart("ticket_id", "$ticketID")
            .addFormDataPart("close", isTobeClosed.toString())
            .apply {
                if (isReopen == true) addFormDataPart("TICKET_STATUS", "5")
            }
        // The part is attached whenever a file is held, which lasts from the chooser until the
        // close icon clears it or a post sends it.
        if (file != null) {
            val photoFile: File = file!!
            val fileName = photoFile.name
            multipartMessageBuilder.addFormDataPart(
                "file",
                fileName,
                photoFile.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }
        showProgress()
        // The request runs on the IO scheduler and its result is handled on the main thread. The
        // subscription joins compositeDisposable.
        MyRetrofit.getRetrofit(context)!!.postMessage(multipartMessageBuilder.build())!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                // Clearing file here ends its life after one successful send. On failure
                // handleError runs, file stays set, and it would be attached again to the next
                // post.
                file = null

                // The comment layout is shown again before the reload. handleResponse hides it
                // again if this reply closed the ticket.
                binding.commentLayout.visibility = View.VISIBLE
                binding.btnAttachment.visibility = View.VISIBLE

                if (ticketID.isGreaterThan(0) == true) {
                    getTicketDetails(ticketID!!, isScroll = true)
                }

                // Clearing the text fires the message watcher, which disables and greys the send
                // button.
                binding.etMessage.setText(null)

            }) { t ->
                handleError(t)
            }.addTo(compositeDisposable)
    }

    /**
     * Reloads the ticket and passes it to handleResponse. isScroll is true only for the reload
     * after a post, so only then does the list jump to the newest entry.
     */
    fun getTicketDetails(ticketID: Int, isScroll: Boolean? = false) {

        showProgress()

        MyRetrofit.getRetrofit(context)?.getTicketDetails(ticketID)
            ?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideProgress()
                CommonUtils.Log(BaseFragment.TAG, it.toString())
                // When data or result is null, no view changes and only the progress indicator is
                // hidden.
                it.data?.result?.let { conversation ->

                    handleResponse(conversation)

                    // Scrolls only when there are more than ten entries. For example, with 12
                    // entries it scrolls smoothly to index 11 and collapses the app bar so the
                    // latest reply is visible.
                    if (isScroll == true && data.size > 10) {
                        binding.rvConversation.smoothScrollToPosition(data.size - 1)
                        binding.appBarLayout2.setExpanded(false)
                    }
                }
            }) { e ->

                handleError(e)

            }.addTo(compositeDisposable)
    }

    /**
     * Binds one loaded ticket to the screen on the main thread. It sets header texts, refreshes
     * the conversation list and switches between the closed banner and the reply area.
     */
    fun handleResponse(response: ConversationResult) {
        binding.tvTicketTitle.text = response.SUBJECT
        binding.tvCreatedBy.text = response.getCreator()?.EMPLOYEENAME
        binding.tvTicketID.text = response.TICKETID
        binding.tvPriority.text = response.PRIORITY
        // The source format is ISO time with milliseconds and a literal Z, rendered as the date, a
        // new line, then 12-hour time. A null CREATEDON is passed on as an empty string.
        binding.tvRaisedDate.text =
            if (timeZone != null && timeZone!!.isNotEmpty())
                CommonUtils.convertDateString(
                    response.CREATEDON ?: "",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd-MM-yyyy\nhh:mm aa",
                    timeZone
                )
            else
                CommonUtils.convertDateString(
                    response.CREATEDON ?: "",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd-MM-yyyy\nhh:mm aa"
                )
        binding.tvCategory.text = response.getCategory()?.CATEGORYNAME
        binding.tvDescription.text = response.DESCRIPTION
        binding.tvAttachment.text = response.ATTACHEDFILE
        // The listener captures this response object, so each reload rebinds the attachment to the
        // latest fields.
        binding.tvAttachment.setOnClickListener {
            openAttachment(response)
        }

        // With no responses, the placeholder shows, titled with the stored employee name. Any
        // response hides it.
        response.getResponses().let {
            if (it.size > 0) {
                binding.llPlaceholder.visibility = View.GONE
            } else {
                binding.llPlaceholder.visibility = View.VISIBLE
                binding.tvPlaceholderTitle.text = MySharedPrefrences.getStringKey(
                    binding.root.context,
                    "emp_name"
                )
            }


            hideProgress()
            data.clear()
            data.addAll(it)
            conversationAdapter?.notifyDataSetChanged()
        }

        // Status 3 shows the closed banner and hides the reply area and the placeholder. The flag
        // is then reset so a later post does not send close=true.
        ticketStatus = response.TICKETSTATUS
        isTobeClosed = response.TICKETSTATUS == 3
        if (isTobeClosed) {
            binding.clTicketClosed.visibility = View.VISIBLE
            binding.commentLayout.visibility = View.GONE
            binding.llPlaceholder.visibility = View.GONE
            isTobeClosed = false
        } else {
            binding.clTicketClosed.visibility = View.GONE
            binding.commentLayout.visibility = View.VISIBLE
        }

    }

    private fun openAttachment(response: ConversationResult) {
        // The URL is the base, then "ticketAttachements/", ATTACHEDFILE, a slash and
        // ATTACHEDFILEURL. It is used both for viewing and for downloading.
        val url =
            UrlBuilder.getUrl().append("ticketAttachements/").append(response.ATTACHEDFILE)
                .append("/").append(response.ATTACHEDFILEURL).toString()
        // Nothing happens when ATTACHEDFILEURL is null or empty.
        if (url.isNotEmpty() && !response.ATTACHEDFILEURL.isNullOrEmpty()) {
            // All checks ignore case. jpeg is matched anywhere in the name, and the other
            // extensions only at the end. For example, "photo.PNG" opens in the image dialog,
            // while "report.pdf" is downloaded under its ATTACHEDFILEURL name.
            val isImage = response.ATTACHEDFILEURL?.endsWith(
                "jpg",
                true
            ) ?: false || response.ATTACHEDFILEURL?.contains("jpeg", true) ?: false ||
                    response.ATTACHEDFILEURL?.endsWith("png", true) ?: false ||
                    response.ATTACHEDFILEURL?.endsWith("gif", true) ?: false ||
                    response.ATTACHEDFILEURL?.endsWith("svg", true) ?: false

            if (isImage)
                openImage(url, response)
            else
                response.ATTACHEDFILEURL?.let {
                    CommonUtils.download(
                        binding.root.context,
                        url,
                        it
                    )
                }
        }
    }

    /**
     * The dialog is shown only from onResourceReady. If ATTACHEDFILEURL is null or the bitmap
     * never arrives, the dialog does not appear.
     */
    fun openImage(url: String, response: ConversationResult) {
        val d = Dialog(binding.root.context, R.style.ThemeDialogImage)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(R.layout.dialog_image)
        d.setCanceledOnTouchOutside(true)
        d.setCancelable(true)
        val iv = d.findViewById<ImageView>(R.id.iv_map)
        val btnClose = d.findViewById<ImageButton>(R.id.btnClose)
        btnClose.setOnClickListener {
            d.dismiss()
        }
        // This download uses the URL built in openAttachment, named after ATTACHEDFILE, with an
        // empty name when null.
        d.findViewById<ImageButton>(R.id.btn_download).setOnClickListener {
            CommonUtils.download(
                binding.root.context,
                url,
                response.ATTACHEDFILE ?: ""
            )
        }

        if (response.ATTACHEDFILEURL != null)
            GlideApp.with(binding.root.context).asBitmap().error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .load(url).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        hideProgress()
                        d.show()
                        iv.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        hideProgress()
                    }
                })
    }

    /**
     * Holds the assignee suggestions. getAllEmployees fills it, and the item click reads the
     * picked employee back by position.
     */
    private var rmAdapter: RmSuggestAdapter? =
        null
    /**
     * what code for the debounce handler, paired with the wait in milliseconds between the last
     * keystroke and the employee search.
     */
    private val TRIGGER_AUTO_COMPLETE = 100
    private val AUTO_COMPLETE_DELAY: Long = 1000

    /**
     * assignToId, priorityPosition and isBackPressed are locals captured by the listeners below,
     * so each sheet starts with no assignee, no priority and no pending clear.
     */
    private fun reAssign() {
        var isBackPressed = false
        var assignToId: Int? = null
        var priorityPosition: String? = null

        // Prevents a second sheet from stacking on one that is already visible.
        if (reAssignBottomSheet?.isShowing == true) {
            return
        }
        ticketReAssignBottomsheetBinding = TicketReAssignBottomsheetBinding.inflate(layoutInflater)
        reAssignBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
        reAssignBottomSheet?.setContentView(ticketReAssignBottomsheetBinding.root)
        // Once the dialog is showing, the internal sheet view is stretched to full height and
        // expanded, so the whole form is reachable without dragging.
        reAssignBottomSheet!!.setOnShowListener {
            val bottomSheetInternal = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                CommonUtils.setupFullHeight(bottomSheetInternal)
                val behavior =
                    BottomSheetBehavior.from<View>(bottomSheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        reAssignBottomSheet?.show()
        ticketReAssignBottomsheetBinding.toolbar.setNavigationOnClickListener {
            reAssignBottomSheet?.dismiss()
        }

        val priority = resources.getStringArray(R.array.priority)
        val priorityAdapter = ArrayAdapter(
            binding.root.context,
            android.R.layout.simple_list_item_1,
            0,
            priority
        )
        ticketReAssignBottomsheetBinding.spPriority.setAdapter(priorityAdapter)

        //autocomplete
        val mainLooper = Looper.getMainLooper()
        // Debounce target. When the delayed message fires, it searches with the current assignee
        // text, and it skips the search when the field is empty.
        val handler: Handler =
            Handler(mainLooper, Handler.Callback { msg ->
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(ticketReAssignBottomsheetBinding.actvAssignee.text)) {
                        getAllEmployees(ticketReAssignBottomsheetBinding.actvAssignee.text?.toString() ?: "")
                    }
                }
                false
            })
        rmAdapter = RmSuggestAdapter(this, android.R.layout.simple_dropdown_item_1line)
        // The dropdown appears only from three characters, while the search itself fires on any
        // non-empty text once the delay passes.
        ticketReAssignBottomsheetBinding.actvAssignee.threshold = 3
        ticketReAssignBottomsheetBinding.actvAssignee.setAdapter(rmAdapter)
        // Stores the picked id and arms isBackPressed, then draws the picked name as a chip. The
        // ImageSpan covers the whole text of etAssignee's edit field and shows no close icon.
        ticketReAssignBottomsheetBinding.actvAssignee.setOnItemClickListener { _, _, i, _ ->

            val rmModel: TribeEmployeesItem? = rmAdapter?.getEMployee(i)
            assignToId = rmModel?.EMPLOYEEID
            isBackPressed = true
            val chip = ChipDrawable.createFromResource(this, R.xml.chip_view)
            chip.apply {
                text = rmModel?.EMPLOYEENAME
                isCloseIconVisible = false
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            val imageSpan = ImageSpan(chip)
            ticketReAssignBottomsheetBinding.etAssignee.editText?.text?.setSpan(
                imageSpan,
                0,
                ticketReAssignBottomsheetBinding.etAssignee.editText?.length() ?: 0,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        ticketReAssignBottomsheetBinding.actvAssignee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // isPerformingCompletion is true while the picked item's text is being written
                // into the field. That write therefore neither clears the selection nor starts a
                // search.
                if (!ticketReAssignBottomsheetBinding.actvAssignee.isPerformingCompletion) {
                    // Preform auto complete
                    if (isBackPressed) {
                        assignToId = null
                        ticketReAssignBottomsheetBinding.actvAssignee.text.clear()
                        isBackPressed = false
                    }
                    // Removing the pending message before posting restarts the 1000 ms wait.
                    // Typing "abcd" quickly therefore sends one search for "abcd", one second
                    // after the last key.
                    handler.removeMessages(TRIGGER_AUTO_COMPLETE)
                    handler.sendEmptyMessageDelayed(
                        TRIGGER_AUTO_COMPLETE,
                        AUTO_COMPLETE_DELAY
                    )
                }
            }
        })

        // priorityPosition holds the chosen priority text, not an index, and is sent as it is. It
        // stays null until an item is picked.
        ticketReAssignBottomsheetBinding.spPriority.setOnItemClickListener { _, _, i, _ ->
            priorityPosition = priority[i]
        }

        ticketReAssignBottomsheetBinding.submit.setOnClickListener {
            val reAssignComment = ticketReAssignBottomsheetBinding.etDescription.editText?.text.toString()

            // Validation returns true only when assignToId is non-null, which is what makes the !!
            // below hold.
            if (checkValidationPopUp(assignToId)) {
                submitReAssignTicket(reAssignComment, assignToId!!, priorityPosition)
            }
        }
    }

    private fun getAllEmployees(search: String) {
        val req = AllEmployeesRequest(null, null, null, 1, "0,1", search, false)
        // Uses the caching client with the typed search text. Each result replaces the adapter
        // data and refreshes the dropdown.
        MyRetrofit.getCacheRetrofit(context)?.getEmployeeList(null, req)
            ?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                rmAdapter?.setData(it.data?.employees)
                rmAdapter?.notifyDataSetChanged()
            }) { e ->
                handleError(e)
            }.addTo(compositeDisposable)
    }

    private fun submitReAssignTicket(reAssignComment: String, assignToId: Int, priority: String?) {
        // Sends the single assignee as a one-element list, along with the comment, the current
        // ticketID and the priority, which may be null.
        val dNext = HelpdeskReAssignRequest(listOf(assignToId), reAssignComment, ticketID, priority)
        MyRetrofit.getRetrofit(context)?.postReAssignTicket(dNext)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // On success, an alert shows the server message and the sheet is dismissed. On
                // error, handleError runs and the sheet stays open with its input.
                CommonUtils.showAlertWithFinish(
                    context!!,
                    context!!.getString(R.string.request_status),
                    it?.message
                )
                reAssignBottomSheet!!.dismiss()
            }) { e ->
                handleError(e)
            }.addTo(compositeDisposable)
    }

    /**
     * All three checks run rather than stopping at the first, so every missing field shows its
     * error at once. The priority check reads the tiPriority text, not priorityPosition.
     */
    private fun checkValidationPopUp(
        assignTo: Int?
    ): Boolean {
        var validate = true
        if (assignTo == null) {
            ticketReAssignBottomsheetBinding.etAssignee.error =
                getString(R.string.assigneeWarning)
            validate = false
        }
        if (ticketReAssignBottomsheetBinding.tiPriority.editText?.text.isNullOrEmpty()) {
            ticketReAssignBottomsheetBinding.tiPriority.error =
                getString(R.string.priorityWarning)
            validate = false
        }
        if (ticketReAssignBottomsheetBinding.etDescription.editText?.text.isNullOrEmpty()) {
            ticketReAssignBottomsheetBinding.etDescription.error =
                getString(R.string.descriptionWarning)
            validate = false
        }
        return validate
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow acts like back, and the item is still passed to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The parameter is not read. The filter comes from the fixed array below, so the chooser
     * offers images and PDFs. Without permission it requests code 2 and returns, and
     * onPermissionGranted calls back here.
     */
    private fun showFileChooser(extraMimeTypes: Array<String>) {
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.getFilePermission(), 2)
            return
        }

        // OPEN_DOCUMENT with CATEGORY_OPENABLE limits results to URIs that contentResolver can
        // stream, which the launcher needs for the copy.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))

        try {
            binding.tvFileErrorMessage.visibility = View.GONE
            val intent2 = Intent.createChooser(
                intent, getString(R.string.please_select_a_file)
            )
            fileChooserLauncher.launch(intent2)
        } catch (ex: ActivityNotFoundException) {
            // Shown when no app can handle the chooser intent. The error text was already hidden
            // just before the launch.
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    private var file: File? = null
    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        if (requestCode == 2) {
            showFileChooser(extraMimeTypes)
        }
    }

    /**
     * For code 2, shows a dialog whose negative button only dismisses and whose positive button
     * opens the app settings.
     */
    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        if (requestCode == 2) {
            CommonUtils.showAlertWithAction(
                context!!, null,
                getString(R.string.file_permisson_denied),
                { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                },
                { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    CommonUtils.openSettings(context)
                }, getString(R.string.cancel), getString(R.string.settings)
            )
        }
    }

    /**
     * Registered as a field initializer because AndroidX needs result launchers registered before
     * the activity reaches STARTED.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri: Uri? = result.data!!.data
                try {

                    var result: String? = null
                    if (uri.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor = contentResolver.query(uri!!, null, null, null, null)
                            if (cursor != null && cursor.moveToFirst()) {
                                result =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } finally {
                            cursor!!.close()
                        }
                    }
                    // cacheFileFor throws IOException for names that would leave the cache
                    // directory. The catch below then reports file_open_error and resets the
                    // state.
                    file = cacheFileFor(result)
                    binding.tvFilename.text = result
                    binding.btnAttachment.visibility = View.GONE

                    //copy the file in Cache Dir
                    val iStream = contentResolver.openInputStream(uri!!)
                    copyInputStreamToFile(iStream!!, file!!)
                    // The Base64 text is only logged and is not sent with the message.
                    val stringFile = getStringFile(file!!)
                    CommonUtils.Log("FILE:  ", stringFile)
                    file?.let {
                        // Files over 2 MiB (2,097,152 bytes) are refused.
                        if (it.length() > 2L * 1024 * 1024) {
                            binding.tvFileErrorMessage.text =
                                getString(R.string.file_too_large)
                            binding.tvFileErrorMessage.visibility =
                                View.VISIBLE
                            file = null
                            binding.btnAttachment.visibility = View.VISIBLE
                        } else binding.llChooseFile.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    // Any failure here, including a missing result intent, a bad name or a copy
                    // error, clears file and shows the open error.
                    file = null
                    binding.tvFileErrorMessage.text =
                        getString(R.string.file_open_error)
                    binding.tvFileErrorMessage.visibility = View.VISIBLE
                    binding.btnAttachment.visibility = View.VISIBLE
                    e.printStackTrace()
                }
            }
        }

    /**
     * Keeps only the last path segment of the name, then checks that the canonical target sits
     * directly in the cache directory. For example, "../x.pdf" becomes "x.pdf" in the cache, while
     * ".." or "." resolve elsewhere and throw.
     */
    private fun cacheFileFor(name: String?): File {
        val baseDir = cacheDir.canonicalFile
        val target = File(baseDir, File(name.toString()).name)
        if (target.canonicalFile.parentFile != baseDir) {
            throw IOException("Invalid file name")
        }
        return target
    }

    /**
     * Overwrites the target and closes the input stream in all cases. Copy errors are printed and
     * passed on to the caller.
     */
    private fun copyInputStreamToFile(inStream: InputStream, file: File) {

        // append = false
        try {
            FileOutputStream(file).use { out ->
                val buf = ByteArray(1024)
                var len: Int
                // read returns -1 at end of stream, so the > 0 test ends the loop. Each chunk
                // writes only the len bytes actually read.
                while (inStream.read(buf).also { len = it } > 0) {
                    out.write(buf, 0, len)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                inStream.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Handles the emoji and attachment buttons registered in setListeners. Other ids are left to
     * the base class.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnSmiley.id -> {
                // If the popup exists and is hidden, toggle shows it. In every other case dismiss
                // is called.
                if (emojiPopup != null && !emojiPopup!!.isShowing) emojiPopup?.toggle() else emojiPopup?.dismiss()
            }

            binding.btnAttachment.id -> {
                extraMimeTypes = arrayOf("*/*")
                showFileChooser(extraMimeTypes)
            }
        }
    }

    private fun getStringFile(f: File): String {
        var inputStream: InputStream? = null
        var encodedFile = ""
        val lastVal: String
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240)
            var bytesRead: Int
            val output = ByteArrayOutputStream()
            // Base64.DEFAULT breaks lines in its output. Closing output64 before reading output
            // writes the final bytes and padding; without it, the tail of the text would be
            // missing.
            val output64 = Base64OutputStream(output, Base64.DEFAULT)
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output64.write(buffer, 0, bytesRead)
            }
            output64.close()
            encodedFile = output.toString()
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
        }

        lastVal = encodedFile
        return lastVal
    }

    override fun onStop() {
        super.onStop()
        // Dismisses both sheets when the screen is no longer visible. showOptions always builds a
        // new sheet, and reAssign builds one unless one is already showing.
        optionsBottomSheet?.dismiss()
        reAssignBottomSheet?.dismiss()
    }
}
