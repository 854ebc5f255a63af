/*
 * Builds a screen where the user writes feedback for one employee, can rate skills, fills a
 * server-defined custom form and attaches files, then posts everything as one multipart request.
 * init takes the employee from the intent extra or, when that is -1, shows a debounced search box.
 * It also loads the form definition from SharedMemoryPMS or through the view model, and
 * setListeners wires the LiveData observers that fill the form fields, the skill pool and the
 * search suggestions. A file picked for a form field is copied into the cache, Base64-encoded and
 * uploaded at once, and the returned name is stored on that field. A file from the general attach
 * button is kept in localFiles and sent with the submit, which runs only after checkValidation and
 * the form adapter's own validation both pass.
 */
package com.ixvator.pms.activities.engage

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.util.Base64OutputStream
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvator.base.Constants
import com.ixvator.base.adapter.DynamicFormFieldAdapter
import com.ixvator.base.adapter.RmSuggestAdapter
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.common.UploadS3FileResponse
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.pojo.myTeam.EmployeeSelectedSkillRequestItem
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.adapters.engage.AddMutipleFilesAdapter
import com.ixvator.pms.adapters.engage.FeedbackSkillsAdapter
import com.ixvator.pms.databinding.ActivityEmployeeFeedbackBinding
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.utils.SharedMemoryPMS
import com.ixvator.pms.viewmodels.EmployeeFeedbackViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Acts as its own click listener: setListeners registers it for four buttons, and onClick tells
 * them apart by view id.
 */
class EmployeeFeedbackActivity : BaseActivity() {

   private lateinit var binding: ActivityEmployeeFeedbackBinding
    /**
     * Null means no employee was chosen in the search box, and -1 means the intent carried no id;
     * checkValidation refuses both. Any edit in the search box resets it to null until a
     * suggestion is clicked.
     */
    private var employeeID: Int? = null
    var formData: HashMap<Any, out List<DynamicResponse>>? = null
    /**
     * Index into skillTypes of the suggestion last clicked in the skill box. onClick uses it to
     * take that skill out of the pool and then clears it, so Add does nothing until the next pick.
     */
    private var addedSkillPosition: Int? = null
    private lateinit var rmAdapter: RmSuggestAdapter
    /**
     * Backing list shared with dynamicFormadapter, filled from the first category of the loaded
     * form fields.
     */
    private val fields: MutableList<FormFieldItem> = mutableListOf()
    private var dynamicFormadapter: DynamicFormFieldAdapter? =
        null
    /**
     * Set just before each path that reaches showFileChooser: images and PDF for a form field, and
     * a wider list for the general attach button. The chooser passes it as EXTRA_MIME_TYPES.
     */
    private lateinit var extraMimeTypes: Array<String>
    /**
     * Registered while the activity is constructed, as registerForActivityResult requires before
     * the activity starts. On RESULT_OK the picked document is copied into the cache under its
     * display name and checked for type and size. It is then uploaded for the form field at
     * filePosition, or added to the general file list when filePosition is null.
     */
    private var fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent = result.data!!
                val fileUri: Uri? = data.data
                try {
                    // Resolve the display name of content URIs; other URIs have no name
                    val fileName: String? = if (fileUri.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor =
                                context?.contentResolver?.query(
                                    fileUri!!,
                                    null,
                                    null,
                                    null,
                                    null
                                )
                            if (cursor != null && cursor.moveToFirst()) {
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            } else {
                                null
                            }
                        } finally {
                            cursor?.close()
                        }
                    } else {
                        null
                    }
                    // The copy lives directly in cacheDir under the display name. A URI that is
                    // not a content URI, or has no display name, leaves fileName null.
                    val filePath = context?.cacheDir?.toString() + File.separator + fileName
                    file = File(filePath)
                    val cacheDir = context?.cacheDir?.canonicalFile
                    // Comparing canonical paths refuses a display name that would place the copy
                    // outside cacheDir, such as one holding "../" or a subfolder. The IOException
                    // lands in the catch below and shows the open-error toast.
                    if (cacheDir != null && file?.canonicalFile?.parentFile != cacheDir) {
                        throw IOException("Invalid file name")
                    }
                    val inputStream = context?.contentResolver?.openInputStream(fileUri!!)
                    // copyInputStreamToFile closes this stream itself.
                    copyInputStreamToFile(inputStream!!, file!!)
                    // Integer division truncates to whole megabytes. A file of 6,186,598 bytes
                    // gives 6041 after the first division and 5 after the second, so it passes a
                    // limit of 5, while 6,291,456 bytes gives 6.
                    val fileSizeInMB = (file?.length() ?: 0L) / 1024 / 1024
                    val mimeTypeGroup =
                        CommonUtils.getMimeType(context!!, Uri.fromFile(file))
                    // Once any general attachment is already in localFiles, a picked video is
                    // refused with a toast. This runs before filePosition is consulted, so it
                    // applies to form-field picks as well.
                    if (localFiles.isNotEmpty()) {
                        if (mimeTypeGroup != null && mimeTypeGroup.contains(
                                "video",
                                ignoreCase = true
                            )
                        ) {
                            showToast(
                                getString(R.string.one_video_at_a_time),
                                binding.root
                            )
                            file = null
                            return@registerForActivityResult
                        }
                    }

                    // Videos over 20 whole megabytes are refused first. Then any file over 5 whole
                    // megabytes whose MIME type is null or does not mention image is refused, so
                    // images face no size limit here.
                    if (fileSizeInMB > 20 && mimeTypeGroup != null && mimeTypeGroup.contains(
                            "video",
                            ignoreCase = true
                        )
                    ) {
                        showToast(getString(R.string.file_too_large), binding.root)
                        file = null
                        return@registerForActivityResult
                    } else if (fileSizeInMB > 5 && (mimeTypeGroup == null || !mimeTypeGroup.contains(
                            "image",
                            ignoreCase = true
                        ))
                    ) {
                        showToast(getString(R.string.file_too_large), binding.root)
                        file = null
                        return@registerForActivityResult
                    }
                    // For a form field, the local name appears at once, and any earlier server
                    // name and error are cleared. The field therefore shows no stale upload until
                    // uploadDocument stores the new server name.
                    filePosition?.let {
                        dynamicFormadapter?.getItem(it)?.apply {
                            localFileName = fileName
                            serverFileName = ""
                            fileError = ""
                        }
                        dynamicFormadapter?.notifyItemChanged(it)
                    }
                    // The extension sent with the upload comes from the MIME type; for example,
                    // application/pdf gives pdf. A null extension makes uploadDocument stop with
                    // an Invalid File toast.
                    filePosition?.let {
                        val inputStream = context?.contentResolver?.openInputStream(fileUri!!)
                        copyInputStreamToFile(inputStream!!, file!!)
                        val mime = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
                        val ext: String? =
                            MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
                        CommonUtils.Log("MIME:  ", mime)
                        val strFile = getStringFile(file!!)
                        CommonUtils.Log("FILE:  ", strFile)
                        uploadDocument(strFile, ext)
                    } ?: run {
                        localFileAdapter.add(
                            MultiFileItem(
                                fileName,
                                file
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any failure, including the path check and the !! on a missing URI or stream,
                    // drops the file and shows one generic toast.
                    file = null
                    CommonUtils.Log("FILE", e.message)
                    showToast(getString(R.string.file_open_error), binding.root)
                    e.printStackTrace()
                }
            }
        }
    /**
     * Rebuilt from nothing on each submit in postFeedbackRequest.
     */
    private var customForm: JsonObject =
        JsonObject()
    private var skillsAdapter: FeedbackSkillsAdapter? = null
    private var skills: MutableList<EmployeeSelectedSkillRequestItem> = mutableListOf()
    /**
     * The most recently copied file. It is set to null whenever a pick is refused, fails or is
     * deleted from a form field.
     */
    private var file: File? = null
    /**
     * Adapter position of the form field that asked for a file, or null for the general attach
     * button. The result callback uses it to choose between uploading and listing.
     */
    private var filePosition: Int? = null
    /**
     * The same list object is given to localFileAdapter. The result callback adds through the
     * adapter and reads this list for the one-video rule, and postFeedbackRequest reads it at
     * submit.
     */
    private val localFiles: MutableList<MultiFileItem> = mutableListOf()
    private lateinit var localFileAdapter: AddMutipleFilesAdapter
    /**
     * Pool of skills still available to pick. A skill moves out when added to skillsAdapter and
     * back when removed from it, and each move is mirrored on the dropdown's ArrayAdapter, which
     * holds its own copy.
     */
    var skillTypes: MutableList<String>? = null
    /**
     * Message id for the search debounce, and how long typing must pause, 1000 ms, before a search
     * runs.
     */
    private val TRIGGER_AUTO_COMPLETE = 100
    private val AUTO_COMPLETE_DELAY = 1000L

    /**
     * Created on first use in init, after super.onCreate, so viewModelStore and applicationContext
     * are ready.
     */
    private val viewModel: EmployeeFeedbackViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                PMSRetrofit.getEngageInstance(this@EmployeeFeedbackActivity),
                applicationContext as Application,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        ).get(
            EmployeeFeedbackViewModel::class.java
        )
    }


    /**
     * Order matters: binding must exist before setToolBar and init, and init creates the adapters
     * that the observers registered in setListeners write into.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmployeeFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // A missing extra gives -1, which switches the screen to the search path below.
        employeeID = intent.getIntExtra("user_emp_id", -1)
        // Form definitions are cached in SharedMemoryPMS. Only when the cache is empty is
        // getFormMaster called, and its observer caches the result and then asks for the fields.
        if (SharedMemoryPMS.formData == null) {
            viewModel.getFormMaster()
        } else {
            formData = SharedMemoryPMS.formData
            viewModel.getFormFeild()
        }
        if (employeeID != -1) {
            // An id absent from the hash gives null and leaves the employee header unfilled.
            val selectedEmployee = Constants.EMPLOYEES_HASH[employeeID] as TribeEmployeesItem?
            if (selectedEmployee != null) {
                binding.commonEmployeeLayout.apply {
                    tvName.text = selectedEmployee.EMPLOYEENAME
                    tvEmployeeCode.text = "(" + selectedEmployee.EMPLOYEECODE + ")"
                    val defaultImage = CommonUtils.getDrawableFromText(
                        binding.root.context,
                        selectedEmployee.EMPLOYEENAME
                    )
                    CommonUtils.load(
                        ivMemberImage,
                        selectedEmployee.USERIMAGEPROFILE, defaultImage, defaultImage
                    )
                }
            }
            // With a known employee, the title and body start with default text; on the search
            // path they stay empty for the user to write.
            binding.etFeedbackTitle.editText?.setText(getString(R.string.general_feedback_and_acknowledgement))
            binding.etFeedbackContent.editText?.setText(
                getString(R.string.employee_feedback_content)
            )
        } else {
            binding.llEmployeeDetails.visibility = View.GONE
            binding.tiEmployeeSearch.visibility = View.VISIBLE
            setRMAdapter()
        }
        setAdapter()
    }

    fun setRMAdapter() {
        // Debounces the employee search while the user types
        val handler = Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == TRIGGER_AUTO_COMPLETE) {
                // Runs on the main looper when the delayed message fires. An empty box sends no
                // request, and any non-empty text does, even below the dropdown threshold.
                if (!TextUtils.isEmpty(binding.acEmployee.text)) getAllEmployees(
                    binding.acEmployee.text?.toString() ?: ""
                )
            }
            false
        }
        rmAdapter = RmSuggestAdapter(
            this, android.R.layout.simple_dropdown_item_1line
        )
        // The suggestion dropdown opens only after three typed characters.
        binding.acEmployee.threshold = 3
        binding.acEmployee.setAdapter(rmAdapter)
        // Choosing a suggestion is the only way employeeID gets a value on this path.
        binding.acEmployee.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            employeeID = rmAdapter.getEMployee(i).EMPLOYEEID
        }
        binding.acEmployee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // isPerformingCompletion is true while a chosen suggestion replaces the text.
                // Skipping then keeps the id that the item click sets and avoids searching for the
                // chosen name. Any other edit clears the id and restarts the 1000 ms wait, so only
                // the last keystroke in a burst triggers getAllEmployees.
                if (!binding.acEmployee.isPerformingCompletion()) {
                    employeeID = null
                    handler.removeMessages(TRIGGER_AUTO_COMPLETE)
                    handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
                }
            }
        })
        binding.tiEmployeeSearch.visibility = View.VISIBLE
    }

    private fun getAllEmployees(search: String) {
        viewModel.getAllEmployees(search)
    }

    private fun setAdapter() {
        (binding.tiSelectSkill.editText as AutoCompleteTextView).onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(p0: AdapterView<*>?, view: View?, p2: Int, p3: Long) {
                    // The position is found by the clicked text in skillTypes, because the
                    // dropdown's position counts only the filtered suggestions, not the whole
                    // pool.
                    addedSkillPosition = skillTypes?.indexOf(p0?.getItemAtPosition(p2) as String)
                    CommonUtils.hideKeyBoard(binding.root.context)
                }
            }
        skillsAdapter = FeedbackSkillsAdapter(
            binding.root.context,
            skills,
            object : OnItemClick {
                // Removing a rated skill returns its name to skillTypes and to the dropdown
                // adapter, and restores the Add color. This reverses what onClick does when a
                // skill is added.
                override fun onClick(viewID: View?, position: Int, `object`: Any?) {
                    val skillName = `object` as String
                    skillsAdapter?.removeItem(position)
                    skillTypes?.add(skillName)
                    ((binding.tiSelectSkill.editText as AutoCompleteTextView).adapter as? ArrayAdapter<String>)?.add(skillName)
                    binding.tvAddSkill.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorPrimary
                        )
                    )
                }
            }
        )
        binding.rvSkills.adapter = skillsAdapter

        localFileAdapter =
            AddMutipleFilesAdapter(
                this,
                localFiles,
                object : OnItemClick {
                    // Clicks on listed general attachments do nothing here.
                    override fun onClick(viewID: View?, position: Int, `object`: Any?) {}
                }
            )
        binding.rvFiles.adapter = localFileAdapter
        dynamicFormadapter =
            DynamicFormFieldAdapter(
                binding.root.context,
                fields,
                object :
                    OnItemClick {
                    override fun onClick(viewID: View?, position: Int, `object`: Any?) {
                        // Each form field has its own add-proof button, and the click records
                        // which field asked so the result callback can upload for it. Without file
                        // permission, the request is made instead, and onPermissionGranted opens
                        // the chooser once it is granted.
                        if (viewID?.id == R.id.btn_add_proof) {
                            filePosition = position
                            extraMimeTypes = arrayOf("image/*", "application/pdf")
                            if (!PermissionUtil.checkFilePermission(context)) {
                                requestPermission(PermissionUtil.filePermission, 2)
                                return
                            } else {
                                showFileChooser()
                            }
                        } else if (viewID?.id == R.id.iv_delete) {
                            // Deleting a field's proof clears its local name, server name and
                            // error, so the field looks as if nothing was attached.
                            file = null
                            filePosition = position
                            filePosition?.let {
                                dynamicFormadapter?.getItem(it)?.apply {
                                    localFileName = ""
                                    serverFileName = ""
                                    fileError = ""
                                }
                                dynamicFormadapter?.notifyItemChanged(it)
                            }
                        }
                    }
                }
            )
        binding.rvCustomForm.adapter = dynamicFormadapter
    }

    override fun setToolBar() {
        // The up arrow enabled here is handled in onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    override fun setListeners() {
        // Stores the fetched form master in the shared cache and then requests the fields, the
        // same step init takes when the cache is already filled.
        viewModel.formData.observe(this) { data ->
            SharedMemoryPMS.formData = data
            formData = data
            viewModel.getFormFeild()
        }
        viewModel.formFeilds.observe(
            this
        ) { data ->
            val categories: MutableList<String> =
                ArrayList()
            val subCategories: MutableList<String> =
                ArrayList()
            val categoryIds: MutableList<String> =
                ArrayList()
            data?.let {
                // Each key is split on a double underscore, so "Cat__Sub" gives category Cat and
                // subcategory Sub, and the whole key is kept as its id.
                for (key in data.keys) {
                    val array = key.split("__")
                    categories.add(array[0])
                    subCategories.add(array[1])
                    categoryIds.add(key)
                }
            }
            // Only the first key's fields are shown, and the map's iteration order decides which
            // key that is.
            if (categoryIds.isNotEmpty()) {
                val fieldHash =
                    data?.get(categoryIds[0])
                fieldHash?.values?.let {
                    fields.addAll(it)
                    // Inserting from 0 matches the first fill, when fields starts out empty.
                    dynamicFormadapter?.notifyItemRangeInserted(0, fields.size)
                }
            }
        }

        // Skills are fetched only when the switch turns on while the pool is null or empty. Later
        // toggles just show or hide the group.
        binding.rateSkillSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (skillTypes.isNullOrEmpty()) {
                    viewModel.getSkillData()
                }
                binding.skillsGroup.visibility = View.VISIBLE
            } else {
                binding.skillsGroup.visibility = View.GONE
            }
        }
        // The activity itself is the listener, and onClick dispatches on view id.
        binding.tvAddSkill.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnAddProof.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

        viewModel.isLoading.observe(this) { result ->
            if (result == true) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        viewModel.feedbackData
            .observe(this) { baseResponse ->
                CommonUtils.showAlertWithFinish(
                    binding.root.context,
                    context?.getString(R.string.request_status), baseResponse?.message, -1
                )
            }

        // On an error, Submit is shown again, because onClick hid it before posting.
        viewModel.error
            .observe(
                this
            ) { binding.btnSubmit.visibility = View.VISIBLE }

        // Search results replace rmAdapter's suggestions. Results arrive only after
        // getAllEmployees, which only the search path starts, so rmAdapter is set by then.
        viewModel.employeeListData
            .observe(this) { result ->
                rmAdapter.setData(result.data as MutableList<TribeEmployeesItem>)
                rmAdapter.notifyDataSetChanged()
            }

        viewModel.skillsList.observe(this) { result ->
            skillTypes = result?.map { skill -> skill.SKILLNAME ?: "" }?.toMutableList()
            val adapter = ArrayAdapter(binding.root.context, android.R.layout.simple_list_item_1, 0, skillTypes!!.toMutableList())
            (binding.tiSelectSkill.editText as AutoCompleteTextView).setAdapter(adapter)
        }

    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == binding.btnCancel.id) {
            // Cancel behaves like the back button.
            onBackPressedDispatcher.onBackPressed()
        } else if (v.id == binding.tvAddSkill.id) {
            // Add works only after a suggestion was clicked. Text typed without choosing leaves
            // addedSkillPosition null, and nothing happens. The new item takes the box text with 0
            // as its second value.
            if(addedSkillPosition != null) {
                skillsAdapter?.addItem(
                    EmployeeSelectedSkillRequestItem(
                        binding.tiSelectSkill.editText?.text.toString(),
                        0
                    )
                )
                // The skill leaves the pool and the dropdown. The box is then cleared without
                // filtering and the position is reset, and Add turns grey once the pool is empty.
                val removedSkill = skillTypes?.removeAt(addedSkillPosition!!)
                ((binding.tiSelectSkill.editText as AutoCompleteTextView).adapter as? ArrayAdapter<String>)?.remove(removedSkill)
                binding.nsvFeedback.fullScroll(View.FOCUS_DOWN)
                (binding.tiSelectSkill.editText as AutoCompleteTextView).setText("", false)
                addedSkillPosition = null
                if (skillTypes?.isEmpty() == true) {
                    binding.tvAddSkill.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.textColorGrey
                        )
                    )
                }
            }
        } else if (v.id == binding.btnAddProof.id) {
            // A null filePosition routes the picked file into localFiles instead of a form field.
            filePosition = null
            extraMimeTypes = arrayOf(
                "image/jpg", "image/png", "image/jpeg",
                "video/mp4", "video/3gp",
                "application/pdf", "application/doc", "application/docx"
            )
            showFileChooser()
        } else if (v.id == binding.btnSubmit.id) {
            CommonUtils.Log("SKILLS RATINGS", skillsAdapter?.selectedItems.toString())
            // checkValidation runs first and marks all its own errors; the form adapter's
            // validation runs only when those pass. Submit is hidden while posting, and only the
            // error observer shows it again.
            if (checkValidation()) {
	            if(dynamicFormadapter?.checkValidation() == true) {
		            binding.btnSubmit.visibility = View.INVISIBLE
					postFeedbackRequest()
				}
            }
        }
    }

    private fun checkValidation(): Boolean {
        var isValid = true
        // Both null and -1 count as no employee.
        if (employeeID == null || employeeID != null && (employeeID ?: 0) == -1) {
            binding.tiEmployeeSearch.showError()
            isValid = false
        }
        // Each empty field gets its own error, and validation continues so that all errors show at
        // once.
        if (binding.etFeedbackTitle.editText?.text.toString().isEmpty()) {
            binding.etFeedbackTitle.error = getString(R.string.please_enter_feedback_title)
            isValid = false
        }
        if (binding.etFeedbackContent.editText?.text.toString().isEmpty()) {
            binding.etFeedbackContent.error = getString(R.string.please_enter_feedback_content)
            isValid = false
        }
        return isValid
    }

    /**
     * Gathers the title, content, employee id, switch state and custom-form JSON into one
     * multipart form and hands it to the view model.
     */
    private fun postFeedbackRequest() {
        customForm = JsonObject()
        // Each custom-form field is stored under its FIELDSLUG with the adapter's current value,
        // then sent as one JSON string part.
        dynamicFormadapter?.items?.forEachIndexed { index, _ ->
            customForm.addProperty(
                dynamicFormadapter?.items?.get(index)?.FIELDSLUG,
                dynamicFormadapter?.getValueAtPosition(index)
            )
        }
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("FEEDBACK_TITLE", binding.etFeedbackTitle.editText?.text.toString())
            .addFormDataPart("FEEDBACK_CONTENT", binding.etFeedbackContent.editText?.text.toString())
            .addFormDataPart("FEEDBACK_FOR", employeeID.toString())
            .addFormDataPart("HAS_SKILLS", binding.rateSkillSwitch.isChecked.toString())
            .addFormDataPart("CUSTOM_FORM", customForm.toString())
            .addFormDataPart("SEND_EMAIL", "1")
            .addFormDataPart("SOURCE", "android")
        // Skill ratings are sent only while the switch is on, as JSON of the adapter's selected
        // items.
        if (binding.rateSkillSwitch.isChecked) {
            multipartBody.addFormDataPart(
                "SKILL_RATING",
                Gson().toJson(skillsAdapter?.selectedItems) ?: "[]"
            )
        }
        // General attachments are added only when localFiles has entries. Form-field files were
        // uploaded earlier, one at a time.
        if (localFiles.isNotEmpty()) {
            addImagesToRequestBody(multipartBody, localFiles)
        }
        val requestBody = multipartBody.build()
        viewModel.postEmployeeFeedback(requestBody)
    }

    private fun addImagesToRequestBody(
        multipartBody: MultipartBody.Builder,
        images: MutableList<MultiFileItem>
    ):
            MultipartBody.Builder {
        // Part names carry the list index, so two files become FILES[0] and FILES[1]. An entry
        // with no file is skipped, but its index is still consumed.
        for (index in 0 until images.size) {
            images[index].file?.let { file ->
                val fileMimeType: String? =
                    CommonUtils.getMimeType(context!!, Uri.fromFile(file))
                val fileRequestBody =
                    file.asRequestBody(fileMimeType?.toMediaType())
                multipartBody.addFormDataPart(
                    "FILES[$index]",
                    images[index].localFileName,
                    fileRequestBody
                )
            }
        }
        return multipartBody
    }

    private fun showFileChooser() {
        // Permission is checked again because the general attach button calls this directly. A
        // grant comes back through onPermissionGranted with code 2, which calls this method again.
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.filePermission, 2)
            return
        }
        val intent = Intent(
            Intent.ACTION_OPEN_DOCUMENT
        ).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*").putExtra(
            Intent.EXTRA_MIME_TYPES,
            extraMimeTypes
        )

        try {
            val chooser =
                Intent.createChooser(intent, getString(R.string.please_select_a_file))
            fileChooserLauncher.launch(chooser)
        } catch (ex: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    /**
     * Copies the stream in 1024-byte chunks. Read or write errors are logged and rethrown, so a
     * partly written target is not used. Both streams are closed, including the caller's.
     */
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            var read: Int
            val bytes = ByteArray(1024)
            // read returns -1 at end of stream, and the loop stops on any value that is not
            // positive.
            while (inputStream.read(bytes).also { read = it } > 0) {
                outputStream.write(bytes, 0, read)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                outputStream?.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button, and the event is still passed to
        // super.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun uploadDocument(base64File: String, imageFormat: String?) {
        if (imageFormat.isNullOrEmpty()) {
            showToast("Invalid File")
            return
        }
        // The position is captured now, so a later pick for another field, which changes
        // filePosition, cannot redirect this result.
        val uploadPosition = filePosition
        MyRetrofit.getRetrofit(context)?.uploadFileWithPath(
            UploadS3FileRequest(
                base64File,
                "/my-team/feedback/",
                imageFormat
            )
        )
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseResponse ->
                    CommonUtils.Log(
                        TAG,
                        Gson().toJson((baseResponse?.data as UploadS3FileResponse?)?.filePath)
                    )
                    // Only the last path segment is kept, so "a/b/c.pdf" is stored as "c.pdf" on
                    // the field that was at filePosition when the upload started.
                    val serverFileName =
                        baseResponse?.data?.filePath?.split("/")
                    serverFileName?.let {
                        uploadPosition?.let { position ->
                            dynamicFormadapter?.getItem(position)?.apply {
                                this.serverFileName = it.last()
                            }
                            dynamicFormadapter?.notifyItemChanged(position)
                        }
                    }
                },
                { throwable: Throwable ->
                    throwable.printStackTrace()
                    // On failure the field keeps its local name and the empty server name that was
                    // set when the file was picked.
                    handleError(throwable)
                }
            ).addTo(compositeDisposable)
    }

    // Returns the file content as Base64 text, or an empty string on failure
    private fun getStringFile(f: File): String {
        var inputStream: InputStream? = null
        var encodedFile = ""
        try {
            inputStream = File(f.absolutePath).inputStream()
            // Reads in 10240-byte chunks through Base64OutputStream. With Base64.DEFAULT, the text
            // is wrapped with line breaks every 76 characters.
            val buffer = ByteArray(10240)
            val baos = ByteArrayOutputStream()
            val output = Base64OutputStream(baos, Base64.DEFAULT)
            var read: Int

            while (inputStream.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }

            output.close() // Closing the Base64OutputStream
            // baos is read only after close, because close writes the last partial group and its
            // padding.
            encodedFile = baos.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e1: IOException) {
            e1.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return encodedFile
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        // Code 2 is the file-permission request. A grant opens the chooser with the extraMimeTypes
        // set before the request was made.
        if (requestCode == 2) {
            showFileChooser()
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        // A refusal shows an alert whose second button dismisses it and opens the app settings.
        if (requestCode == 2) {
            CommonUtils.showAlertWithAction(binding.root.context,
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
}
