/*
 * Lets a user write feedback about one employee, who is identified by an id passed in the intent,
 * with optional skill ratings and file attachments, and posts it as a multipart form through the
 * view model. When a skill is picked in the dropdown, its position is stored, and Add moves that
 * entry from the dropdown lists into the skills adapter; removing a skill row moves the name back.
 * A picked file is copied into the cache directory and checked against the size and video rules.
 * It is then uploaded at once, and the server's reply is added to uploadFilesArray, which the
 * files adapter shows. onCreate must assign binding before setToolBar, init and setListeners,
 * because all three read it.
 */
package com.ixvator.hrms.activities.myteam

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.myTeam.EmployeeSelectedSkillRequestItem
import com.ixvator.base.pojo.tribe.TribeFileData
import com.ixvator.base.pojo.tribe.TribeFileResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.myTeam.FeedbackSkillsAdapter
import com.ixvator.hrms.adapters.tribe.TribeFilesAdapter
import com.ixvator.hrms.databinding.ActivityEmployeeFeedbackBinding
import com.ixvator.hrms.viewmodels.ScheduleOnetoOneViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class EmployeeFeedbackActivity : BaseActivity() {

    /**
     * This is the position of the picked skill in skillTypes. It is null until a pick is made and is
     * reset after each add.
     */
    private var addedSkillPosition: Int? = null
    /**
     * Holds the chosen skills and their ratings; its getSelectedItems result is serialized into
     * SKILL_RATING on submit.
     */
    private var skillsAdapter: FeedbackSkillsAdapter? = null
    /**
     * Empty list handed to the skills adapter when it is built; later adds and removes go through
     * the adapter's own methods.
     */
    private var skills: List<EmployeeSelectedSkillRequestItem> = arrayListOf()
    /**
     * Last picked file copied into the cache. It is cleared when the file is rejected, when the
     * copy fails, or when the last files row is removed. If still set at submit, it is sent as the
     * "image" part.
     */
    private var file: File? = null
    /**
     * Stays -1 when the intent has no "user_emp_id" extra, and is still sent as FEEDBACK_FOR in
     * that case.
     */
    private var employeeID = -1
    /**
     * Shared with filesAdapter, which shows it; each entry is the data returned by one successful
     * uploadFile call.
     */
    private val uploadFilesArray = mutableListOf<TribeFileData>()
    private var filesAdapter: TribeFilesAdapter? = null
    private var extraMimeTypes: Array<String>? = null
    /**
     * Skills still offered in the dropdown. The dropdown ArrayAdapter holds its own copy of this
     * list, so every add or remove is applied to both by value.
     */
    var skillTypes: MutableList<String>? = null
    /**
     * Built lazily on first use with the Retrofit client and the application; setListeners
     * observes its feedbackData and error.
     */
    private val viewModel: ScheduleOnetoOneViewModel by lazy {
        ViewModelProvider(
            viewModelStore, ViewModelFactory(
                MyRetrofit.getRetrofit(context),
                (context as BaseActivity?)?.application
            )
        ).get(ScheduleOnetoOneViewModel::class.java)
    }
    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the result API requires.
     */
    private var fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val resultData = result.data!!
                try {
                    var displayName: String? = null
                    // Only content URIs are queried for a display name; for any other scheme
                    // displayName stays null.
                    if (resultData.data.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor = context?.contentResolver?.query(
                                resultData.data!!,
                                null,
                                null,
                                null,
                                null
                            )
                            // An empty cursor makes moveToFirst return false, so the name stays
                            // null.
                            if (cursor != null && cursor.moveToFirst()) {
                                displayName =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } finally {
                            cursor?.close()
                        }
                    }
                    val cacheDir = context?.cacheDir
                    file =
                        File("${cacheDir}${File.separator}${displayName?.let { File(it).name }}")
                    // Rejects any name that still resolves outside the cache directory. For
                    // example, the name ".." survives the name step, but its canonical path is the
                    // cache directory's parent, so the IOException is thrown and caught below.
                    if (cacheDir != null &&
                        !file!!.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)
                    ) {
                        throw IOException("Invalid file name")
                    }

                    //Copy/Save/Write file into app cache directory
                    copyInputStreamToFile(
                        context?.contentResolver?.openInputStream(resultData.data!!)!!,
                        file!!
                    )
                    file?.let { it ->
                        val fileSize = it.length()
                        // Integer division truncates. A 3,040,870-byte file gives 2969 KB and then
                        // 2 MB, so it passes the "> 2" check; in effect, non-videos are allowed up
                        // to just under 3 MB and videos just under 21 MB.
                        val fileSizeInMB = fileSize / 1024 / 1024
                        // A null MIME type counts as not a video.
                        val isVideo = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
                            ?.contains("video", ignoreCase = true) == true
                        // The branches are checked in order, so a video is refused whenever any
                        // file is already listed, whatever its size; a non-video picked after a
                        // video meets no such check.
                        when {
                            // a video can only be added when no other file is attached
                            uploadFilesArray.isNotEmpty() && isVideo -> {
                                showToast(getString(R.string.one_video_at_a_time), binding.root)
                                // Clearing the field keeps a rejected file out of the submit
                                // request.
                                file = null
                                return@registerForActivityResult
                            }
                            // videos are limited to 20 MB
                            fileSizeInMB > 20 && isVideo -> {
                                showToast(getString(R.string.file_too_large), binding.root)
                                file = null
                                return@registerForActivityResult
                            }
                            // other files are limited to 2 MB
                            fileSizeInMB > 2 && isVideo.not() -> {
                                showToast(getString(R.string.file_too_large), binding.root)
                                file = null
                                return@registerForActivityResult
                            }
                            else -> {
                                // The file stays in the field after this call, even if the upload
                                // later fails.
                                uploadFile(file!!)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Catches the path-check IOException, copy failures and null-assertion
                    // failures alike; the field is cleared so no half-copied file is submitted.
                    file = null
                    CommonUtils.Log("FILE", ex.message)
                    showToast(getString(R.string.file_open_error), binding.root)
                    ex.printStackTrace()
                }
            }
        }
    /**
     * Assigned in onCreate; the chooser callback and both adapters' callbacks also read it.
     */
    private lateinit var binding: ActivityEmployeeFeedbackBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmployeeFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // The header is filled only when the id is present in Constants.EMPLOYEES_HASH; otherwise
        // it is left as inflated.
        employeeID = intent.getIntExtra("user_emp_id", -1)
        if (employeeID != -1) {
            val employee = Constants.EMPLOYEES_HASH[employeeID]
            if (employee != null) {
                binding.commonEmployeeLayout.tvName.text = employee.EMPLOYEENAME
                binding.commonEmployeeLayout.tvEmployeeCode.text = "(${employee.EMPLOYEECODE})"
                // The drawable built from the name serves as both the placeholder and the error
                // image while the profile image loads.
                CommonUtils.getDrawableFromText(binding.root.context, employee.EMPLOYEENAME).let {
                    CommonUtils.load(
                        binding.commonEmployeeLayout.ivMemberImage,
                        employee.USERIMAGEPROFILE,
                        circularDrawable = it,
                        errorG = it
                    )
                }
            }
        }
        // The prefilled title and content mean validation passes unless the user clears a field.
        binding.etFeedbackTitle.editText?.setText(getString(R.string.general_feedback_and_acknowledgement))
        binding.etFeedbackContent.editText?.setText(getString(R.string.employee_feedback_content))
        setAdapter()
    }

    private fun setAdapter() {
        // Resource array of skills; the ArrayAdapter below gets a copy, not this list itself.
        skillTypes = context?.resources?.getStringArray(R.array.employee_feedback_skills)!!
            .toMutableList()
        val adapter = ArrayAdapter(
            binding.root.context,
            android.R.layout.simple_list_item_1,
            0,
            skillTypes!!.toMutableList()
        )
        (binding.tiSelectSkill.editText as AutoCompleteTextView).setAdapter(adapter)
        (binding.tiSelectSkill.editText as AutoCompleteTextView).onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                addedSkillPosition = skillTypes?.indexOf(parent.getItemAtPosition(position) as String)
                CommonUtils.hideKeyBoard(binding.root.context)
            }
        // Removing a skill row returns its name to both dropdown lists and sets the Add label back
        // to the primary colour.
        skillsAdapter = FeedbackSkillsAdapter(binding.root.context, skills, object : OnItemClick {
            override fun onClick(v: View, position: Int, any: Any?) {
                // The callback's third argument carries the skill name as a String.
                val skillType = any as String
                skillsAdapter?.removeItem(position)
                skillTypes?.add(skillType)
                ((binding.tiSelectSkill.editText as AutoCompleteTextView).adapter as? ArrayAdapter<String>)?.add(skillType)
                binding.tvAddSkill.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorPrimary
                    )
                )
            }
        })
        binding.rvSkills.adapter = skillsAdapter

        // Removing a row here drops the file from both the list and the adapter. Removing the
        // last row also clears the separately held file field.
        filesAdapter = TribeFilesAdapter(context!!, uploadFilesArray, object : OnItemClick {
            override fun onClick(v: View, pos: Int, any: Any?) {
                // Compared against the size before the row is removed.
                if (pos == uploadFilesArray.size - 1) {
                    file = null
                }
                filesAdapter?.notifyItemRemoved(pos)
                uploadFilesArray.removeAt(pos)
            }
        })
        binding.rvFiles.adapter = filesAdapter
    }

    /**
     * The up arrow enabled here is handled in onOptionsItemSelected.
     */
    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {
        // The switch only shows or hides the skills group; SKILL_RATING is still sent when the
        // switch is off, with HAS_SKILLS set to "0".
        binding.rateSkillSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.skillsGroup.visibility = View.VISIBLE
            } else {
                binding.skillsGroup.visibility = View.GONE
            }
        }
        // The activity itself receives these clicks, and onClick routes them by view id.
        binding.tvAddSkill.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnAddProof.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        // A successful post shows an alert that finishes the activity with RESULT_OK.
        viewModel.feedbackData.observe(this) {
            CommonUtils.showAlertWithFinish(
                binding.root.context,
                context?.getString(R.string.request_status), it?.message, Activity.RESULT_OK
            )
        }
        // Brings back the submit button that was hidden when the request was sent.
        viewModel.error.observe(this) {
            binding.btnSubmit.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when {
            v.id == binding.btnCancel.id -> {
                onBackPressed()
            }
            v.id == binding.tvAddSkill.id -> {
                // Typed text alone never sets the position; only picking an item from the dropdown
                // does.
                if (addedSkillPosition == null) {
                    return
                }
                // The skill is added with the text in the field and a starting rating of 0.
                skillsAdapter?.addItem(
                    EmployeeSelectedSkillRequestItem(
                        binding.tiSelectSkill.editText?.text.toString(),
                        0
                    )
                )
                // Removed by position from skillTypes, then by value from the dropdown adapter's
                // copy.
                val removedSkill = skillTypes?.removeAt(addedSkillPosition!!)
                @Suppress("UNCHECKED_CAST")
                val dropdownAdapter =
                    (binding.tiSelectSkill.editText as AutoCompleteTextView).adapter as? ArrayAdapter<String>
                dropdownAdapter?.remove(removedSkill)
                // Scrolls to the bottom, where the new skill row appears.
                binding.nsvFeedback.fullScroll(View.FOCUS_DOWN)
                (binding.tiSelectSkill.editText as AutoCompleteTextView).setText("", false)
                addedSkillPosition = null
                // Greys out the Add label once no skills are left to pick.
                if (skillTypes != null && skillTypes!!.isEmpty()) {
                    binding.tvAddSkill.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.textColorGrey
                        )
                    )
                }
            }
            v.id == binding.btnAddProof.id -> {
                // Allows every MIME type in the chooser.
                extraMimeTypes = arrayOf("*/*")
                showFileChooser(extraMimeTypes!!)
            }
            v.id == binding.btnSubmit.id -> {
                CommonUtils.Log("SKILLS RATINGS", skillsAdapter?.getSelectedItems().toString())
                if (checkValidation()) {
                    // INVISIBLE keeps the layout in place while blocking repeat taps until the
                    // error observer shows the button again.
                    binding.btnSubmit.visibility = View.INVISIBLE
                    postFeedbackRequest()
                }
            }
        }
    }

    /**
     * Runs both checks so that both errors can show at once. Only fully empty text fails; text
     * made of spaces passes.
     */
    private fun checkValidation(): Boolean {
        var isValid = true
        if (binding.etFeedbackTitle.editText?.text.toString().isEmpty()) {
            isValid = false
            binding.etFeedbackTitle.error = getString(R.string.please_enter_feedback_title)
        }
        if (binding.etFeedbackContent.editText?.text.toString().isEmpty()) {
            isValid = false
            binding.etFeedbackContent.error = getString(R.string.please_enter_feedback_content)
        }
        return isValid
    }

    private fun postFeedbackRequest() {
        val requestBody = MultipartBody.Builder()
            .addFormDataPart("FEEDBACK_TITLE", binding.etFeedbackTitle.editText?.text.toString())
            .addFormDataPart(
                "FEEDBACK_CONTENT",
                binding.etFeedbackContent.editText?.text.toString()
            )
            .addFormDataPart(
                "FEEDBACK_FOR",
                employeeID.toString()
            )
            .addFormDataPart("HAS_SKILLS", if (binding.rateSkillSwitch.isChecked) "1" else "0")
            .addFormDataPart(
                "SKILL_RATING",
                Gson().toJson(skillsAdapter?.getSelectedItems()) ?: "[]"
            )
        // Only the single file held in the field goes into this request; the files in
        // uploadFilesArray were sent earlier, each by its own uploadFile call.
        file?.let {
            requestBody.addFormDataPart("image", it.name, it.asRequestBody(CommonUtils.getMimeType(context!!, Uri.fromFile(it))?.toMediaTypeOrNull()))
        }
        viewModel.postEmployeeFeedback(requestBody.build())
    }

    private fun showFileChooser(mimeTypes: Array<String>) {
        // Without permission, this call only requests it with code 2 and returns without opening
        // the chooser.
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.filePermission, 2)
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        try {
            fileChooserLauncher.launch(
                Intent.createChooser(
                    intent,
                    getString(R.string.please_select_a_file)
                )
            )
        } catch (ex: ActivityNotFoundException) {
            // Shown when no app can handle the chooser intent.
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    /**
     * Uploads a single file as a form and shows a progress indicator. On success, the returned
     * file record is given a public path and appended to the files list; errors go to handleError.
     */
    private fun uploadFile(file: File) {
        val requestBody = addImagesToRequestBody(
            MultipartBody.Builder().setType(MultipartBody.FORM),
            file,
        )
        val observable: Observable<BaseResponse<TribeFileResponse>>? =
            MyRetrofit.getRetrofit(context)?.uploadTribeFile(
                requestBody.build()
            )
        showProgress()
        compositeDisposable.add(
            observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        hideProgress()
                        it?.data?.data?.let { data ->
                            data.filePath = Constants.bucketURL + "/" + "tribe" + "/" + data.FILENAME
                            uploadFilesArray.add(data)
                            // The new row is always last, so it is inserted at index size - 1.
                            filesAdapter?.notifyItemInserted(uploadFilesArray.size - 1)
                        }
                    },
                    {
                        handleError(it)
                    })
        )
    }

    private fun addImagesToRequestBody(
        requestBody: MultipartBody.Builder,
        file: File
    ): MultipartBody.Builder {
        // When the MIME type is unknown, the file part has no media type and the "type" field is
        // left out.
        val type = CommonUtils.getMimeType(context!!, file.toUri())
        var mediaType: MediaType? = null
        if (type != null) {
            mediaType = type.toMediaType()
        }
        val fileBody = file.asRequestBody(mediaType)
        requestBody.addFormDataPart("files", file.name, fileBody)
        type?.let {
            requestBody.addFormDataPart("type", it)
        }
        return requestBody
    }

    //Read stream data and Copy/Save/Write to selected file
    private fun copyInputStreamToFile(
        inputStream: InputStream,
        file: File
    ) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            // Copies 1024 bytes at a time until read returns -1 at the end of the stream. Any
            // failure is printed and rethrown to the caller's catch, and both streams are closed
            // in every case, so the input stream cannot be reused afterwards.
            val buf = ByteArray(1024)
            var len: Int
            while (inputStream.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                out?.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
