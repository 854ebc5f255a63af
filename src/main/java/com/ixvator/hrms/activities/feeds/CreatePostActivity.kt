/*
 * Runs the screen for writing a feed item (a plain post, an announcement, or a poll) and sends it
 * as one multipart form request. The post type comes from a toggle group, the audience from a
 * spinner plus an entity or department bottom sheet, files from the document picker, '@' mentions
 * from an autocomplete popup, and poll details from a second bottom sheet. Picked files are copied
 * into the cache directory and kept in two lists that the two adapters display. Mentions go into
 * taggedUser, the audience into publishLevel and applicableTo, and the poll into createPollData.
 * On submit, createPost reads all of this state and finishes the activity once the server call
 * succeeds.
 */
package com.ixvator.hrms.activities.feeds

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.Spannable
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.core.widget.addTextChangedListener
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.otaliastudios.autocomplete.Autocomplete
import com.otaliastudios.autocomplete.AutocompleteCallback
import com.otaliastudios.autocomplete.CharPolicy
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.feed.CreatePollRequest
import com.ixvator.base.pojo.feed.FeedImagesItem
import com.ixvator.base.pojo.feed.OrgFilterBaseResponse
import com.ixvator.base.pojo.feed.OrgFilterRequest
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.feed.CreatePollOptionAdapter
import com.ixvator.hrms.adapters.feed.LocalFilesAdapter
import com.ixvator.hrms.adapters.feed.OrganisationFilterArrayAdapter
import com.ixvator.hrms.adapters.feed.QuestionOptionAdapter
import com.ixvator.hrms.adapters.tribe.DepartmentSelectorAdapter
import com.ixvator.hrms.adapters.tribe.EntitySelectorAdapter
import com.ixvator.hrms.databinding.ActivityCreatePostBinding
import com.ixvator.hrms.databinding.CommonBottomsheetWithBottomCloseBinding
import com.ixvator.hrms.databinding.CreatePollBottomsheetBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import com.ixvator.hrms.utils.UserPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Setup order in onCreate matters: init builds the adapters and the spinner, setListeners then
 * wires behaviour on top of them, and the mention popup is attached last to the description field.
 */
class CreatePostActivity : BaseActivity() {
    lateinit var binding: ActivityCreatePostBinding

    /**
     * Holds the cache copy of the file most recently picked. It is reset to null whenever that
     * pick is rejected or fails, so it never points at a rejected file.
     */
    private var file: File? = null
    private lateinit var imageAdapter: LocalFilesAdapter
    private lateinit var fileAdapter: LocalFilesAdapter
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Holds the pending poll. It is null when no poll is set up, and refreshQuestion shows or
     * hides the poll preview based on that. It is cleared on every post-type change, and
     * createPost serialises it only for type 4.
     */
    private var createPollData: CreatePollRequest? = null
    /**
     * Kept as a field so the MIME filter chosen by the last button press can be reused when the
     * chooser reopens after a permission grant.
     */
    private lateinit var extraMimeTypes: Array<String>
    /**
     * Comma-joined ids picked in the audience sheet. It is reset to empty whenever the spinner
     * goes back to position 0 or the sheet is cancelled.
     */
    private var applicableTo = ""
    /**
     * Filled by getFilters. showFilterChooser reads whatever this holds at the moment the sheet
     * opens.
     */
    private var filters: OrgFilterBaseResponse? = OrgFilterBaseResponse()

    /**
     * Both the audience sheet and the poll sheet use this one reference. Their isShowing guards
     * keep a second sheet from opening over the first.
     */
    private var childBottomsheet: BottomSheetDialog? = null

    /**
     * Sent as the "applicable" form field. The spinner listener sets 2, 3 or 6, and createPost
     * falls back to "2" if this is null.
     */
    private var publishLevel: Int? = 2

    /**
     * Non-media attachments. This same list is passed to fileAdapter, so additions and removals
     * here are what the list view shows.
     */
    private val uploadFilesArray: MutableList<FeedImagesItem> = ArrayList()
    /**
     * Images and videos, shared with imageAdapter the same way. The picker callback's video rule
     * tests whether this list is empty.
     */
    private val uploadImagesArray: MutableList<FeedImagesItem> = ArrayList()
    /**
     * Mentions picked from the popup, with no duplicate employee ids. createPost filters this list
     * again against the final description text.
     */
    private val taggedUser: MutableList<TribeTaggedUsersListItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_up, R.anim.nothing)
        binding = ActivityCreatePostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
        setupMentionsAutocomplete()
    }

    override fun setToolBar() {
    }

    override fun init() {
        // Name and id feed the generated avatar drawable, which stands in while the profile image
        // loads or when it fails.
        val userName: String? = MySharedPrefrences.getStringKey(context!!, "emp_name")
        val employeeId: Int = MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")
        val publishLevelArray =
            context?.resources?.getStringArray(R.array.publish_level)?.toList() ?: listOf()
        binding.spPublishLevel.adapter = OrganisationFilterArrayAdapter(
            context!!,
            R.layout.row_org_filter,
            R.id.tv_name,
            publishLevelArray
        )
        getFilters()
        // The same drawable serves as both placeholder and error image. Disk caching is off, so
        // the image is fetched again each time.
        val drawable = CommonUtils.getDrawableFromText(context!!, userName, employeeId)
        val options = RequestOptions()
            .placeholder(drawable)
            .error(drawable)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .priority(Priority.HIGH)
            .dontAnimate()
            .dontTransform()
        GlideApp.with(context!!).applyDefaultRequestOptions(options)
            .load(MySharedPrefrences.getStringKey(context!!, "user_img"))
            .into(binding.ivUser)
        // Showing the title field follows the toggle. The post-type listener flips this toggle
        // itself, which also runs this code.
        binding.tbTitle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.etPostTitle.visibility = View.VISIBLE
            } else {
                binding.etPostTitle.visibility = View.GONE
            }
        }
        binding.btnSubmit.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_down)
        }
        // Each picker button saves its MIME filter before opening the chooser, so a later
        // permission callback reopens the chooser with the same filter.
        binding.btnImageSelection.setOnClickListener {
            extraMimeTypes = arrayOf("image/*", "video/*")
            showFileChooser(extraMimeTypes)
        }
        binding.btnFileSelection.setOnClickListener {
            extraMimeTypes = arrayOf("application/*")
            showFileChooser(extraMimeTypes)
        }
        // Removing an item only changes the shared list, which the adapter displays.
        fileAdapter = LocalFilesAdapter(context!!, uploadFilesArray, object : OnItemClick {
            override fun onClick(v: View?, pos: Int, obj: Any?) {
                uploadFilesArray.removeAt(pos)
            }
           },
            1)
        // After removing a media item, the layout manager is asked to lay out again so the list
        // redraws.
        imageAdapter = LocalFilesAdapter(context!!, uploadImagesArray, object : OnItemClick {
                override fun onClick(v: View?, pos: Int, obj: Any?) {
                    uploadImagesArray.removeAt(pos)
                    val layoutManager = binding.rvImages.layoutManager
                    layoutManager?.requestLayout()
                }
               },
                0)
        binding.rvFiles.adapter = fileAdapter
        binding.rvImages.adapter = imageAdapter
        // The announcement button is shown when the stored "is_post_allowed" value equals 2 or the
        // user is flagged as admin. Otherwise only the other post types can be chosen.
        binding.btnAnnouncement.visibility =
            if (MySharedPrefrences.getIntegerKey(context!!, "is_post_allowed") == 2 || MySharedPrefrences.getBooleanKey(
                    context!!, "is_admin"
                )
            ) View.VISIBLE else View.GONE

        // Focusing the description field fires its focus listener (set in setListeners), which
        // posts a request to show the soft keyboard.
        binding.etPostDescription.requestFocus()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button cancels: RESULT_CANCELED is set first so the caller sees a
        // cancel, and then the normal back path runs, including its exit animation.
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_CANCELED)
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every back path, including the cancel button and the home button, closes with the same
     * slide-down animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_down)
    }

    override fun setListeners() {
        // Spinner position maps to publishLevel: 1 gives 3 and opens the entity sheet, 2 gives 6
        // and opens the department sheet, and any other position gives 2 with no target ids. For
        // example, choosing position 2 opens the department list, and submitting departments with
        // ids 4 and 9 leaves applicableTo as "4,9".
        binding.spPublishLevel.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {
                    publishLevel = 2
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long) {
                    when (position) {
                        1 -> {
                            publishLevel = 3
                            showFilterChooser(publishLevel!!)
                        }
                        2 -> {
                            publishLevel = 6
                            showFilterChooser(publishLevel!!)
                        }
                        else -> {
                            publishLevel = 2
                            applicableTo = ""
                        }
                    }
                }
            }
        // Validation depends on the checked post type. Announcements and polls require a title.
        // Posts require a description and need a title only when the title toggle is on. Each
        // branch passes its own type number to createPost: 3, 1 or 4.
        binding.btnSubmit.setOnClickListener {
            // If no button in the group is checked, no branch matches and nothing is sent.
            when (binding.tgPostType.checkedButtonId) {
                R.id.btn_announcement -> {
                    if (binding.etPostTitle.text?.trim()?.isEmpty() == true) {
                        binding.etPostTitle.error = String.format(Locale.getDefault(),
                            getString(R.string.please_enter_dynamic),
                            context?.getString(R.string.title))
                        binding.etPostTitle.requestFocus()
                        return@setOnClickListener
                    }
                    if (binding.etPostDescription.text?.trim()?.isEmpty() == true) {
                        binding.etPostDescription.error =
                            getString(R.string.please_enter_post_description)
                        binding.etPostDescription.requestFocus()
                        return@setOnClickListener
                    }
                    createPost(3)
                }
                R.id.btn_post -> {
                    if (binding.etPostDescription.text?.trim()?.isEmpty() == true) {
                        binding.etPostDescription.error =
                            getString(R.string.please_enter_post_description)
                        binding.etPostDescription.requestFocus()
                        return@setOnClickListener
                    }
                    if (binding.tbTitle.isChecked) {
                        if (binding.etPostTitle.text?.trim()?.isEmpty() == true) {
                            binding.etPostTitle.error =
                                String.format(Locale.getDefault(),
                                    getString(R.string.please_enter_dynamic),
                                    context?.getString(R.string.title))
                            binding.etPostTitle.requestFocus()
                            return@setOnClickListener
                        }
                    }
                    createPost(1)
                }
                R.id.btn_survey -> {
                    // A poll needs only a title here. Its options and end date were already
                    // checked when the poll sheet was submitted.
                    if (binding.etPostTitle.text?.trim()?.isEmpty() == true) {
                        binding.etPostTitle.error = String.format(Locale.getDefault(),
                            getString(R.string.please_enter_dynamic),
                            context?.getString(R.string.title))
                        binding.etPostTitle.requestFocus()
                        return@setOnClickListener
                    }
                    createPost(4)
                }
            }
        }
        binding.btnCancel.setOnClickListener {
            setResult(RESULT_CANCELED)
            onBackPressed()
        }
        // The keyboard request is posted so it runs after the field has actually taken focus and
        // is attached to the window.
        binding.etPostDescription.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.etPostDescription.post {
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
        // The group also reports buttons being unchecked. Any change clears the pending poll and
        // hides its preview; only the newly checked type is then set up.
        binding.tgPostType.addOnButtonCheckedListener { _, checkedId, isChecked ->
            createPollData = null
            refreshQuestion()
            // Unchecked events stop here, after the poll state has been cleared.
            if (!isChecked) return@addOnButtonCheckedListener
            when (checkedId) {
                R.id.btn_announcement -> {
                    // announcement
                    binding.tvHeading.text = getString(R.string.create_announcement)
                    binding.rvFiles.adapter = fileAdapter
                    binding.btnFileSelection.visibility = View.VISIBLE
                    binding.btnImageSelection.visibility = View.VISIBLE
                    createPollData = null
                    binding.etPostTitle.visibility = View.VISIBLE
                    binding.tbTitle.visibility = View.GONE
                    // Announcements always carry a title: the toggle is hidden and forced on, so
                    // createPost sends the title field.
                    binding.tbTitle.isChecked = true
                }
                R.id.btn_survey -> {
                    // survey
                    if (isChecked) {
                        binding.tvHeading.text = getString(R.string.create_poll)
                        showPollQuestionAddition()
                        binding.etPostTitle.visibility = View.VISIBLE
                        binding.tbTitle.visibility = View.GONE
                        binding.tbTitle.isChecked = true
                    }
                }
                else -> {
                    // post
                    binding.tvHeading.text = getString(R.string.create_post)
                    binding.rvFiles.adapter = fileAdapter
                    binding.btnFileSelection.visibility = View.VISIBLE
                    binding.btnImageSelection.visibility = View.VISIBLE
                    createPollData = null
                    binding.tbTitle.visibility = View.VISIBLE
                    // Turning the toggle off hides the title field through the toggle's own
                    // listener, so a new post starts without a title until the user turns it back
                    // on.
                    binding.tbTitle.isChecked = false
                    if (binding.tbTitle.isChecked) {
                        binding.etPostTitle.visibility = View.VISIBLE
                    } else {
                        binding.etPostTitle.visibility = View.GONE
                    }
                    binding.etPostDescription.visibility = View.VISIBLE
                }
            }
        }
        // Reopens the poll sheet with the current createPollData values filled in so they can be
        // edited.
        binding.btnPollOption.setOnClickListener { showPollQuestionAddition() }
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    /**
     * Attaches an '@'-triggered popup to the description field. Picking an employee replaces the
     * typed query with the employee's name, makes the name bold, and records the person in
     * taggedUser.
     */
    private fun setupMentionsAutocomplete() {
        val context = this
        val searchText = findViewById<EditText>(R.id.multi)
        val bgDrawable = ContextCompat.getColor(context, R.color.bgColorPopup)

        val callback = object : AutocompleteCallback<TribeEmployeesItem> {
            override fun onPopupItemClicked(editable: Editable, item: TribeEmployeesItem): Boolean {
                // If there is no active query range around the cursor, the pick is refused and the
                // text is left unchanged.
                val range = CharPolicy.getQueryRange(editable) ?: return false
                val start = range[0]
                val end = range[1]
                val name = item.EMPLOYEENAME ?: ""
                val selectedTribeTaggedUsersListItem = TribeTaggedUsersListItem(item.EMPLOYEEID, item.EMPLOYEENAME)
                // Entries are matched by employee id, so mentioning the same person twice stores
                // one entry.
                if (taggedUser.find { it.employeeId == item.EMPLOYEEID } == null) {
                    taggedUser.add(selectedTribeTaggedUsersListItem)
                }
                // The query text is replaced by the full name. The bold span then covers start to
                // start + name.length, for example 0 to 8 for an 8-character name at the start of
                // the text.
                editable.replace(start, end, name)
                // Apply style to newly added name
                val spannable = editable
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // insert() places the space directly after the inserted name.
                editable.insert(start + name.length, " ") // trailing space after the mention
                return true
            }

            override fun onPopupVisibilityChanged(shown: Boolean) {
            }
        }

        // The popup uses elevation 6, the popup background colour, '@' as the trigger character,
        // and UserPresenter for the list of matching employees.
        val autocompleteBuilder = Autocomplete.on<TribeEmployeesItem>(binding.etPostDescription)
            .with(6.0f)
            .with(ColorDrawable(bgDrawable))
            .with(CharPolicy('@'))
            .with(UserPresenter(context))
            .with(callback)
            .build()
    }



    /**
     * Loads the entity and department lists when the screen opens. Errors go to handleError, and
     * filters then keeps its default value.
     */
    private fun getFilters() {
        val request = OrgFilterRequest()
        MyRetrofit.getRetrofit(context)?.getOrgFilters(request)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                filters = response?.data
            }, { e -> handleError(e) }).addTo(compositeDisposable)
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        // Request code 2 is the one showFileChooser uses, so a grant resumes the pick with the
        // saved MIME filter.
        if (requestCode == 2) {
            showFileChooser(extraMimeTypes)
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        // A denial shows a dialog with a cancel action and a settings action. The settings action
        // opens the app's settings screen.
        if (requestCode == 2) {
            CommonUtils.showAlertWithAction(
                context!!,
                null,
                getString(R.string.file_permisson_denied),
                { dialog, _ ->
                    dialog.dismiss()
                },
                { dialog, _ ->
                    dialog.dismiss()
                    CommonUtils.openSettings(context)
                },
                getString(R.string.cancel),
                getString(R.string.settings)
            )
        }
    }

    /**
     * Opens the system document picker, after first making sure file permission is held. Without
     * permission it asks for it and returns. The result arrives in fileChooserLauncher's callback.
     */
    private fun showFileChooser(extraMimeTypes: Array<String>) {
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.getFilePermission(), 2)
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes)
        }
        // With no app able to handle the chooser, launch throws ActivityNotFoundException. A toast
        // is shown instead.
        try {
            fileChooserLauncher.launch(Intent.createChooser(intent, getString(R.string.please_select_a_file)))
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    /**
     * Treats the request as granted only if every permission in the result map is true. A single
     * false one leads to the settings dialog.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionMap ->
            var allGranted = true
            for (permission in permissionMap.keys) {
                if (permissionMap[permission] == false) {
                    allGranted = false
                }
            }
            if (allGranted) {
                showFileChooser(extraMimeTypes)
            } else {
                CommonUtils.showAlertWithAction(
                    context!!,
                    null,
                    getString(R.string.file_permisson_denied),
                    { dialog, _ ->
                        dialog.dismiss()
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                        CommonUtils.openSettings(context)
                    },
                    getString(R.string.cancel),
                    getString(R.string.settings)
                )
            }
        }

    /**
     * Assigned in the initializer block below, because registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    private lateinit var fileChooserLauncher: ActivityResultLauncher<Intent>

    /**
     * Handles a picked document. It reads the display name, copies the content into the cache,
     * checks the MIME type and size, and then adds the file to the media list or the file list and
     * notifies that list's adapter.
     */
    init {
        fileChooserLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val uri = result.data!!.data
                    try {
                        var fileName: String? = null
                        // Only content URIs are queried for a display name. For other URIs
                        // fileName stays null.
                        if (uri.toString().startsWith("content://")) {
                            var cursor: Cursor? = null
                            try {
                                cursor = context?.contentResolver?.query(uri!!, null, null, null, null)
                                if (cursor != null && cursor.moveToFirst()) {
                                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                }
                            } finally {
                                cursor!!.close()
                            }
                        }
                        // CREATE FILE BELOW
                        file = cacheFileFor(fileName)
                        // The content is copied to a local file so that it can later be sent as a
                        // File multipart part.
                        val iStream = context?.contentResolver?.openInputStream(uri!!)
                        copyInputStreamToFile(iStream!!, file!!)
                        if (file != null) {
                            var type: String? = null
                            val size = file!!.length()
                            // Size is in whole megabytes by integer division. A file of 3,040,870
                            // bytes gives 2, so it passes the "> 2" check below, while a 25 MB
                            // video fails the "> 20" video check.
                            val sizeInMB = size / 1024 / 1024
                            type = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
                            // This video check applies whenever the media list already holds items.
                            if (uploadImagesArray.isNotEmpty()) {
                                if (type != null && type.contains("video", true)) {
                                    showToast(getString(R.string.one_video_at_a_time),
                                        binding.root)
                                    file = null
                                    return@registerForActivityResult
                                }
                            }
                            // Videos may be up to 20 whole megabytes.
                            if (sizeInMB > 20 && type != null && type.contains("video", true)) {
                                showToast(getString(R.string.file_too_large), binding.root)
                                file = null
                                return@registerForActivityResult
                            }
                            // Any non-image file, and any file whose type is unknown, is limited
                            // to 2 whole megabytes. Images have no size limit here.
                            if (sizeInMB > 2 && (type == null || !type.contains(
                                    "image",
                                    true))) {
                                showToast(getString(R.string.file_too_large), binding.root)
                                file = null
                                return@registerForActivityResult
                            }
                            // Images and videos go to the media list and all other types go to the
                            // file list. Each adapter is told only about the one row appended at
                            // the end.
                            if ((type != null && type.contains("image", true)) || (type != null && type.contains("video", true))) {
                                if (file != null) {
                                    val uImg = FeedImagesItem(name = fileName)
                                    uImg.fileData = file
                                    uploadImagesArray.add(uImg)
                                    if (binding.rvImages.adapter != null) {
                                        binding.rvImages.adapter?.notifyItemInserted(
                                            uploadImagesArray.size - 1)
                                    }
                                }
                            } else {
                                val uImg = FeedImagesItem(name = fileName)
                                uImg.fileData = file
                                if (file != null) {
                                    uploadFilesArray.add(uImg)
                                }
                                if (binding.rvFiles.adapter != null) {
                                    binding.rvFiles.adapter?.notifyItemInserted(uploadFilesArray.size - 1)
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // Any failure while reading, copying or checking leaves nothing added,
                        // clears file, logs the message and shows an error toast.
                        file = null
                        CommonUtils.Log("FILE", ex.message)
                        showToast(getString(R.string.file_open_error),
                            binding.root)
                        ex.printStackTrace()
                    }
                }
            }
    }

    /**
     * Builds the cache path for a picked file. Only the last path segment of the name is kept, so
     * "a/b/report.pdf" becomes cacheDir/report.pdf, and a null name becomes a file literally named
     * "null". Two picks with the same name map to the same cache path.
     */
    private fun cacheFileFor(name: String?): File {
        val base = File(context?.cacheDir.toString())
        val target = File(base, File(name.toString()).name)
        // The canonical path must lie strictly inside the cache directory. Otherwise an
        // IOException is thrown, and the picker callback catches it.
        if (!target.canonicalPath.startsWith(base.canonicalPath + File.separator)) {
            throw IOException("Invalid file name")
        }
        return target
    }

    /**
     * Copies the stream in 1024-byte chunks and closes both streams whether the copy succeeds or
     * not.
     */
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var read: Int
            // The loop ends when read returns -1 at end of stream, or 0.
            while (inputStream.read(buffer).also { read = it } > 0) {
                outputStream.write(buffer, 0, read)
            }
        } catch (e: Exception) {
            // Copy errors are printed and rethrown, so the caller does not continue with a
            // partial file.
            e.printStackTrace()
            throw e
        } finally {
            // Both streams are closed in one try. If closing the output throws an IOException, the
            // input close is skipped and the error is only printed.
            try {
                outputStream?.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    //create post with files to upload
    private fun createPost(postTypeNumber: Int) {
        // Disabling submit blocks a second submission while the upload runs. It is enabled again
        // only on error, because on success the activity finishes.
        binding.btnSubmit.isEnabled = false
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("feed_description", binding.etPostDescription.text?.toString()?.trim() ?: "")
        builder.addFormDataPart("feed_type", postTypeNumber.toString())
        // The audience fields come from the spinner and the audience sheet. With no narrower
        // audience, "applicable" is "2" and "applicable_to" is empty.
        builder.addFormDataPart("applicable", publishLevel?.toString() ?: "2")
        builder.addFormDataPart("applicable_to", applicableTo)

        // A tagged user is sent only if their name still appears in the final description. For
        // example, if Ann was tagged and then deleted from the text, she is left out of both
        // arrays. One array holds id and name objects; the other holds bare ids.
        val taggedUserArray = JsonArray()
        val taggedUsers = JsonArray()
        for (i in 0 until taggedUser.size) {
            val employeeName = taggedUser[i].employeeName
            if (employeeName != null && binding.etPostDescription.text.contains(employeeName)) {
                val json = JsonObject()
                json.addProperty("employeeId", taggedUser[i].employeeId)
                json.addProperty("employeeName", taggedUser[i].employeeName)

                // Add the employeeId to the taggedUsers array if it's not null
                taggedUser[i].employeeId?.let {
                    taggedUsers.add(it)
                }

                taggedUserArray.add(json)
            }
        }
        builder.addFormDataPart("taggedUserJson", taggedUserArray.toString())
        builder.addFormDataPart("taggedUsers", taggedUsers.toString())

        // The title is sent only when the toggle is on. Announcement and poll types force it on,
        // and posts leave it up to the user, so the field is otherwise sent empty.
        if (binding.tbTitle.isChecked) {
            builder.addFormDataPart("feed_title", binding.etPostTitle.text.toString().trim())
        } else {
            builder.addFormDataPart("feed_title", "")
        }
        // Only poll type 4 adds the serialized poll.
        if (postTypeNumber == 4) {
            builder.addFormDataPart("questions", Gson().toJson(createPollData))
        }
        // All media files come first, then the other files. Each fileData was set when the item
        // was added in the picker callback.
        val imageBytes: MutableList<File> = ArrayList()
        for (i in uploadImagesArray) {
            imageBytes.add(i.fileData!!)
        }
        for (i in uploadFilesArray) {
            imageBytes.add(i.fileData!!)
        }
        // The builder is changed in place, so the returned value is not needed here.
        addImagesToRequestBody(builder, imageBytes)
        val observable = MyRetrofit.getRetrofit(context)?.createPost(builder.build())
        showDialogProgress()
        // The network call runs on the io scheduler and the result is handled on the main thread.
        // The subscription is added to compositeDisposable.
        compositeDisposable.add(observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideDialogProgress()
                setResult(RESULT_OK)
                finish()
                overridePendingTransition(R.anim.nothing, R.anim.slide_out_down)
            }, { t: Throwable ->
                binding.btnSubmit.isEnabled = true
                handleError(t)
            }))
    }

    /**
     * Shows the entity list (type 3) or the department list (type 6) as a multi-select sheet.
     * Confirming at least one item writes the comma-joined ids to applicableTo, and cancelling
     * returns the spinner to position 0.
     */
    private fun showFilterChooser(type: Int) {
        if (childBottomsheet?.isShowing == true) return
        childBottomsheet = BottomSheetDialog(context!!, R.style.DialogWithSoftInput)
        val selectSheetBinding = CommonBottomsheetWithBottomCloseBinding.inflate(layoutInflater, null, false)
        childBottomsheet?.setContentView(selectSheetBinding.root)
        // Once shown, the sheet is fixed at full height. It cannot be dragged or swiped away, so
        // it closes only through its buttons or cancel.
        childBottomsheet?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as View
            BottomSheetBehavior.from(bottomSheet).peekHeight = context?.resources?.getDimension(R.dimen._200sdp)?.toInt() ?: 200
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).isHideable = false
            BottomSheetBehavior.from(bottomSheet).isDraggable = false
            setupFullHeight(bottomSheet)
        }

        selectSheetBinding.btnCancel.setOnClickListener {
            childBottomsheet?.cancel()
        }

        // Picks from this opening of the sheet are kept here, and only a confirmed submit copies
        // them to applicableTo.
        val departmentList = ArrayList<Int?>()
        val entityList = ArrayList<Int?>()

        when (type) {
            // Every isSelected flag is cleared first, so each opening starts with nothing selected
            // even if entities were picked before.
            3 -> {
                filters?.entities?.forEach {
                    it.isSelected = false
                }
                selectSheetBinding.rvContainer.adapter = EntitySelectorAdapter(context!!, filters?.entities!!.toMutableList(), object : OnRecyclerItemActions {
                    override fun onChange(itemCount: Int) {
                        checkEmpty(itemCount, selectSheetBinding)
                    }
                    // A tap flips the item's flag and adds or removes its id, so tapping the same
                    // item twice leaves its id out.
                    override fun onClick(v: View?, pos: Int, obj: Any?) {
                        filters?.entities?.get(pos)?.isSelected =
                            filters?.entities?.get(pos)?.isSelected != true
                        if (filters?.entities?.get(pos)?.isSelected == true) {
                            entityList.add(filters?.entities?.get(pos)?.id!!)
                        } else {
                            entityList.remove(filters?.entities?.get(pos)?.id)
                        }
                    }

                    override fun onLongClick(v: View?, pos: Int): Boolean = false
                })
                val entitySearchAdapter = selectSheetBinding.rvContainer.adapter as EntitySelectorAdapter
                // Search text is sent to the adapter's filter after each edit. The adapter's
                // onChange then reports the visible count to checkEmpty.
                selectSheetBinding.etSearch.addTextChangedListener(afterTextChanged = {
                    entitySearchAdapter.filter.filter(it)
                })
                selectSheetBinding.etSearch.hint = getString(R.string.search_entities)
            }
            6 -> {
                filters?.departments?.forEach {
                    it.isSelected = false
                }
                selectSheetBinding.rvContainer.adapter = DepartmentSelectorAdapter(context!!, filters?.departments!!.toMutableList(), object : OnRecyclerItemActions {
                    override fun onChange(itemCount: Int) {
                        checkEmpty(itemCount, selectSheetBinding)
                    }
                    override fun onClick(v: View?, pos: Int, obj: Any?) {
                        filters?.departments?.get(pos)?.isSelected =
                            filters?.departments?.get(pos)?.isSelected != true
                        if (filters?.departments?.get(pos)?.isSelected == true) {
                            departmentList.add(filters?.departments?.get(pos)?.id!!)
                        } else {
                            departmentList.remove(filters?.departments?.get(pos)?.id)
                        }
                    }

                    override fun onLongClick(v: View?, pos: Int): Boolean = false
                })
                val departmentSearchAdapter = selectSheetBinding.rvContainer.adapter as DepartmentSelectorAdapter
                selectSheetBinding.etSearch.addTextChangedListener(afterTextChanged = {
                    departmentSearchAdapter.filter.filter(it)
                })
                selectSheetBinding.etSearch.hint = getString(R.string.search_departments)
            }
        }

        // Submitting with nothing selected shows a toast and keeps the sheet open.
        selectSheetBinding.btnSubmit.setOnClickListener {
            when (type) {
                3 -> {
                    if (entityList.size <= 0) {
                        showToast(getString(R.string.please_select_entity), selectSheetBinding.root)
                        return@setOnClickListener
                    }
                    // Ids are joined with commas, for example [4, 9] becomes "4,9".
                    applicableTo = entityList.joinToString(",")
                    CommonUtils.Log("ApplicableTo",applicableTo)
                    childBottomsheet?.dismiss()
                }
                6 -> {
                    if (departmentList.size <= 0) {
                        showToast(getString(R.string.please_select_department), selectSheetBinding.root)
                        return@setOnClickListener
                    }
                    applicableTo = departmentList.joinToString(",")
                    childBottomsheet?.dismiss()
                }
            }
        }

        // Cancelling discards the audience choice: the spinner returns to position 0 and target
        // ids are cleared.
        childBottomsheet?.setOnCancelListener {
            binding.spPublishLevel.setSelection(0)
            applicableTo = ""
        }

        if (childBottomsheet?.isShowing == true) return
        childBottomsheet?.show()
    }

    /**
     * Shows the placeholder whenever the adapter reports zero visible items, for example when the
     * search matches nothing.
     */
    private fun checkEmpty(itemCount: Int, selectSheetBinding: CommonBottomsheetWithBottomCloseBinding) {
        if (itemCount > 0) {
            selectSheetBinding.llPlaceholder.visibility = View.GONE
        } else {
            selectSheetBinding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    /**
     * Adds each file as a "files" part with the file's own name. The MIME type comes from the file
     * URI.
     */
    private fun addImagesToRequestBody(builder: MultipartBody.Builder, files: List<File>): MultipartBody.Builder {
        for (i in files.indices) {
            val type = CommonUtils.getMimeType(context!!, Uri.fromFile(files[i]))
            // When no MIME type is found, the part is sent without a content type.
            val fileNameBody = files[i].asRequestBody(type?.toMediaType())
            builder.addFormDataPart("files", files[i].name, fileNameBody)
        }
        return builder
    }

    /**
     * The open sheet is dismissed before the activity is destroyed, so its window is not left
     * attached to a destroyed activity.
     */
    override fun onDestroy() {
        childBottomsheet?.dismiss()
        super.onDestroy()
    }

    /**
     * Opens the poll editor. If createPollData is already set, the question, answer mode, options
     * and end date are filled in from it; otherwise a fresh empty request is created. Submitting
     * writes back to createPollData and shows the preview. Cancelling switches the post type back
     * to plain post.
     */
    private fun showPollQuestionAddition() {
        if (childBottomsheet?.isShowing == true) return
        childBottomsheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)
        val selectSheetBinding = CreatePollBottomsheetBinding.inflate(layoutInflater, null, false)
        childBottomsheet?.setContentView(selectSheetBinding.root)
        childBottomsheet?.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            // Back and outside touches cannot close this sheet. Only its cancel button (which
            // calls cancel) or a valid submit closes it.
            d.setCancelable(false)
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as View
            BottomSheetBehavior.from(bottomSheet).peekHeight = context?.resources?.getDimension(R.dimen._200sdp)?.toInt() ?: 200
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).isHideable = false
            BottomSheetBehavior.from(bottomSheet).isDraggable = false
            setupFullHeight(bottomSheet)
        }

        val adapter = ArrayAdapter.createFromResource(this, R.array.poll_selection, android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        selectSheetBinding.spSelectionOption.adapter = adapter

        // A new poll starts with one empty option row.
        var optionList: MutableList<String> = mutableListOf("")
        if (createPollData != null) {
            // Spinner position 1 matches stored questType 1, and every other stored type shows
            // position 0. The submit code below maps these back to 1 and 3.
            selectSheetBinding.spSelectionOption.setSelection(if (createPollData?.questType == 1) 1 else 0)
            optionList = createPollData?.optionlist?.toMutableList() ?: mutableListOf("")
            selectSheetBinding.etQuestion.editText?.setText(createPollData?.questionName)
            selectSheetBinding.tiEndDate.editText?.setText(CommonUtils.convertDateString(createPollData?.endDate!!, "yyyy-MM-dd", "dd-MM-yyyy"))
        } else {
            createPollData = CreatePollRequest()
        }
        val pollOptionAdapter = CreatePollOptionAdapter(context!!, optionList)
        selectSheetBinding.rvOptions.adapter = pollOptionAdapter
        selectSheetBinding.btnCancel.setOnClickListener {
            childBottomsheet?.cancel()
        }
        // A new option row is refused while the last row is still empty, and the adapter shows its
        // error instead. After adding, the scroll view jumps to the bottom so the new row is
        // visible.
        selectSheetBinding.btnAddNewOption.setOnClickListener {
            if (pollOptionAdapter.itemCount > 0) {
                if (pollOptionAdapter.items?.get(pollOptionAdapter.itemCount - 1)?.isEmpty() == true) {
                    pollOptionAdapter.showError(true)
                    return@setOnClickListener
                }
            }
            pollOptionAdapter.add()
            pollOptionAdapter.showError(false)
            selectSheetBinding.nsvDataView.post { selectSheetBinding.nsvDataView.fullScroll(View.FOCUS_DOWN) }
        }
        // Commits the poll only with at least one non-blank option and an end date. The end date
        // is set only by the date picker, so typing into the field alone is not enough.
        selectSheetBinding.btnSubmit.setOnClickListener {
            val list = pollOptionAdapter.items as MutableList<String>? ?: mutableListOf()
            // Blank and whitespace-only options are removed, so options "Yes", " " and "No" are
            // stored as "Yes" and "No".
            list.removeAll { it.trim().isEmpty() }
            if (list.size == 0) {
                showToast(getString(R.string.please_create_any_option), selectSheetBinding.root)
                return@setOnClickListener
            }
            if (createPollData?.endDate?.isNotEmpty() == true) {
                createPollData?.questionName = selectSheetBinding.etQuestion.editText?.text?.toString()?.trim()
                createPollData?.questType = if (selectSheetBinding.spSelectionOption.selectedItemPosition == 1) 1 else 3
                createPollData?.optionlist = list
                refreshQuestion()
                childBottomsheet?.dismiss()
            } else {
                selectSheetBinding.tiEndDate.error = String.format(Locale.getDefault(), "%s", context?.getString(R.string.please_select_date))
            }
        }
        selectSheetBinding.tiEndDate.editText?.setOnClickListener {
            showDatePicker(selectSheetBinding)
        }
        // Cancelling clears the click listeners on the group's buttons and checks the post button.
        // The post-type listener then clears createPollData and hides the preview.
        childBottomsheet?.setOnCancelListener {
            for (v in binding.tgPostType) {
                v.setOnClickListener(null)
            }
            binding.tgPostType.check(R.id.btn_post)
            refreshQuestion()
        }
        if (childBottomsheet?.isShowing == true) return
        childBottomsheet?.show()
    }

    /**
     * Makes the bottom sheet view fill the full height of its parent.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Opens a date picker for the poll end date. It starts on the date already in the field, or
     * today in UTC when the field is empty, and it blocks dates before the current moment.
     */
    private fun showDatePicker(binding: CreatePollBottomsheetBinding) {
        if (datePicker?.isVisible == true) return
        // The field text is in dd-MM-yyyy format and is parsed back into UTC milliseconds for the
        // starting selection.
        val today = if (binding.tiEndDate.editText?.text.toString().isEmpty()) {
            MaterialDatePicker.todayInUtcMilliseconds()
        } else {
            CommonUtils.getUTCDateTimeMillisFromString(binding.tiEndDate.editText?.text.toString(), "dd-MM-yyyy")
        }
        val calendarConstraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.from(System.currentTimeMillis()))
        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(context?.getString(R.string.select_date_required_astrik))
            .setSelection(today)
            .setCalendarConstraints(calendarConstraintsBuilder.build()).build()
        // One pick updates two values: the field shows dd-MM-yyyy, and createPollData.endDate
        // stores yyyy-MM-dd for the request.
        datePicker?.addOnPositiveButtonClickListener { aLong ->
            binding.tiEndDate.editText?.setText(CommonUtils.getFormattedDateFromTimestamp(aLong, "dd-MM-yyyy"))
            createPollData?.endDate = CommonUtils.getFormattedDateFromTimestamp(aLong, "yyyy-MM-dd")
        }
        datePicker?.show((context as AppCompatActivity).supportFragmentManager, javaClass.simpleName)
    }

    /**
     * Keeps the on-screen poll preview in step with createPollData: its question and options are
     * shown when it is set, and the preview group is hidden when it is null.
     */
    private fun refreshQuestion() {
        createPollData?.apply {
            binding.tvQuestion.text = questionName
            binding.rvOptions.adapter = QuestionOptionAdapter(context!!, optionlist)
            binding.grpQuestion.visibility = View.VISIBLE
        } ?: run {
            binding.grpQuestion.visibility = View.GONE
        }
    }

}
