/*
 * Shows one meeting taken from the launching intent, loads its details and remarks through
 * OneToOneViewModel, and lets the user post a remark with attached files, submit a meeting update
 * or open rescheduling. init reads the meeting and builds both adapters, then asks for details;
 * setListeners attaches the observers that feed bindData and react to the update and remark
 * responses. The remarks and localFiles lists are shared with their adapters. After a remark is
 * posted or a reschedule succeeds, both adapters are cleared and the details are fetched again.
 * Picked files are copied into the cache directory, checked for size, and sent as multipart parts.
 */
package com.ixvator.pms.activities.engage

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.OpenableColumns
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.base.Constants
import com.ixvator.pms.R
import com.ixvator.pms.adapters.engage.AddMutipleFilesAdapter
import com.ixvator.pms.adapters.engage.OneToOneRemarksAdapter
import com.ixvator.pms.databinding.ActivityMeetingDetailsBinding
import com.ixvator.pms.pojo.engage.MeetingDetailsResponse
import com.ixvator.pms.pojo.engage.MeetingRemarkItem
import com.ixvator.pms.pojo.engage.OneToOneItems
import com.ixvator.pms.pojo.engage.UpdateMeetingRequest
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.OneToOneViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class MeetingDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityMeetingDetailsBinding
    /**
     * Null until init reads the intent; if it is still null there, the activity finishes without
     * fetching anything.
     */
    private var meeting: OneToOneItems? = null
    private lateinit var remarksadapter: OneToOneRemarksAdapter
    private lateinit var localFileAdapter: AddMutipleFilesAdapter
    /**
     * Backing list of the remarks adapter, appended to by bindData.
     */
    private val remarks: MutableList<MeetingRemarkItem> = ArrayList()
    /**
     * Backing list of the file adapter; each entry becomes one FILES[i] part in postRemarks.
     */
    private val localFiles: MutableList<MultiFileItem> = ArrayList()

    /**
     * Built on first access, with a factory that wraps the engage Retrofit instance.
     */
    private val viewModel: OneToOneViewModel by lazy {
        ViewModelProvider(viewModelStore, ViewModelFactory(
            PMSRetrofit.getEngageInstance(this) as ApiInterface,
            applicationContext as Application, com.ixvator.pms.interfaces.ApiInterface::class.java
        ))[OneToOneViewModel::class.java]
    }

    /**
     * init runs before setListeners, so the details request starts before the observers exist;
     * LiveData still hands its latest value to an observer added afterwards once the activity is
     * started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeetingDetailsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        // API 33 and above use the type-checked overload of getParcelableExtra; older versions use
        // the untyped one.
        this.meeting = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "meeting",
                OneToOneItems::class.java
            )
        } else {
            intent.getParcelableExtra("meeting")
        }
        // Runs before the null check, so the lateinit adapters exist even on the finishing path,
        // where onCreate still calls setListeners.
        setAdapters()
        if (meeting == null) {
            showToast(getString(R.string.server_error))
            finish()
            return
        }
        viewModel.getMeetingDetails(this.meeting?.ID)
    }

    private fun setAdapters() {
        localFileAdapter = AddMutipleFilesAdapter(
            this, localFiles,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                }

            })
        binding.rvFiles.adapter = localFileAdapter
        setRemarksAdapter()
    }

    override fun setToolBar() {
        // The toolbar binding is cast to Toolbar before it is installed as the action bar.
        setSupportActionBar(binding.toolbar as Toolbar)
        setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow goes through the back dispatcher, and the super result is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {
        viewModel.meetingDetails.observe(this, Observer { response: MeetingDetailsResponse? ->
            bindData(
                response
            )
        })
        viewModel.isLoading.observe(this, { isLoading: Boolean ->
            if (isLoading) {
                showProgress()
            } else {
                hideProgress()
            }
        })
        viewModel.error.observe(this, { error: Throwable? ->
            if (error != null) {
                handleError(error)
            }
        })

        viewModel.updateMeeting.observe(this, Observer { baseResponse: BaseResponse<Any> ->
            CommonUtils.showAlertWithFinish(
                binding.getRoot().getContext(), null, baseResponse.message, -1
            )
        })
        // After a remark is posted, the input is emptied and both adapters are cleared before a
        // refetch, so the list is rebuilt from the server response.
        viewModel.remarksResponse.observe(this, Observer { response: BaseResponse<Any>? ->
            binding.tiRemarks.editText?.setText("")
            remarksadapter.clear()
            localFileAdapter.clear()
            viewModel.getMeetingDetails(meeting?.ID)
        })
        ViewUtils.setOnClickListener(binding.btnSend, this, 1000L)
        ViewUtils.setOnClickListener(binding.btnAddProof, this, 1000L)
        // Writes the switch state into the bound meeting, where postRemarks reads it for
        // VISIBLE_TO; nothing happens while no meeting is bound.
        binding.switchShowToEmployee.setOnClickListener { v: View? ->
            binding.meeting?.shareWithEmployee = binding.switchShowToEmployee.isChecked
        }
        ViewUtils.setOnClickListener(binding.btnSubmit, this, 1000L)
        ViewUtils.setOnClickListener(binding.btnReschedule, this, 1000L)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (id == R.id.btn_send) {
            // Sending needs non-empty remark text; otherwise the remarks field shows its error and
            // nothing is posted.
            if (binding.remarks != null && binding.remarks!!.length > 0) {
                postRemarks()
            } else {
                binding.tiRemarks.showError()
            }
        } else if (id == R.id.btn_add_proof) {
            showFileChooser()
        } else if (id == R.id.btn_submit) {
            updateMeeting()
        } else if (id == R.id.btn_reschedule) {
            val intent =
                Intent(binding.getRoot().getContext(), RescheduleOneToOneActivity::class.java)
            // The same meeting is passed on, and the result is handled by rescheduleLauncher.
            intent.putExtra("meeting", meeting as Parcelable?)
            rescheduleLauncher.launch(intent)
        }
    }

    private fun updateMeeting() {
        val request = UpdateMeetingRequest(meeting?.ID, 1)
        viewModel.updateMeeting(request)
    }

    private fun bindData(meeting: MeetingDetailsResponse?) {
        // A null response or an empty remark list leaves the remarks untouched, but the details
        // are still bound. For example, 3 remarks are reported as an insert of 3 items from
        // position 0.
        if (meeting != null && !meeting.meetingRemark.isNullOrEmpty()) {
            remarks.addAll(meeting.meetingRemark)
            remarksadapter.notifyItemRangeInserted(0, remarks.size)
        }
        binding.meeting = meeting?.meetingDetails
        binding.employeesHash = Constants.EMPLOYEES_HASH
        // The employee id comes from shared preferences under the key user_emp_id and is given to
        // the layout with the employees hash.
        binding.empId = MySharedPrefrences.getIntegerKey(
            binding.getRoot().getContext(),
            "user_emp_id"
        )
        // Applies the binding changes at once rather than on the next frame.
        binding.executePendingBindings()
    }

    private fun postRemarks() {
        val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // A missing meeting ID is sent as an empty string.
        requestBodyBuilder.addFormDataPart("MEETING_ID", "${binding.meeting?.ID ?: ""}")
        requestBodyBuilder.addFormDataPart("TEXT", "${binding.remarks ?: ""}")
        // The value is "1" only when shareWithEmployee is true; false or null both give "0".
        requestBodyBuilder.addFormDataPart(
            "VISIBLE_TO",
            "${if (binding.meeting?.shareWithEmployee == true) "1" else "0"}"
        )
        requestBodyBuilder.addFormDataPart("SOURCE", "android")
        if (localFiles.isNotEmpty()) {
            addImagesToRequestBody(requestBodyBuilder, localFiles)
        }
        val requestBody: RequestBody = requestBodyBuilder.build()
        viewModel.postRemarks(requestBody)
    }

    private fun addImagesToRequestBody(
        builder: MultipartBody.Builder,
        files: MutableList<MultiFileItem>
    ): MultipartBody.Builder {
        // The index comes from the list position, so a skipped null file leaves a gap. For
        // example, with files at positions 0 and 2 only, the parts are FILES[0] and FILES[2].
        for (i in 0..<files.size) {
            val file = files[i].file
            file?.let {
                // When no MIME type is found, the part is built without a content type.
                val mimeType = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
                val requestFile = file.asRequestBody(mimeType?.toMediaType())
                builder.addFormDataPart("FILES[$i]", files[i].localFileName, requestFile)
            }
        }
        return builder
    }

    private fun setRemarksAdapter() {
        // Remark clicks do nothing, and a long click returns false, so it is not consumed.
        remarksadapter = OneToOneRemarksAdapter(this, remarks, object : LongClickListener {
            override fun onClick(view: View?, pos: Int, extra: Any?) {

            }

            override fun onLongClick(view: View?, position: Int): Boolean {
                return false
            }

        })
        binding.rvRemarks.adapter = remarksadapter
    }


    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity is started.
     */
    private var fileChooserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult(),
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data!!
            val uri = data.data
            try {
                var displayName: String? = null
                // The display name is read only for content URIs. For any other URI it stays null,
                // and the string template below turns it into the name "null".
                if (uri.toString().startsWith("content://")) {
                    var cursor: Cursor? = null
                    try {
                        cursor = context?.contentResolver?.query(uri!!, null, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            displayName =
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        }
                    } finally {
                        cursor!!.close()
                    }
                }
                val cacheDir = context?.cacheDir
                // Only the last path component of the display name is kept.
                val file = File("${cacheDir}${File.separator}${File("$displayName").name}")
                // The copy target must lie directly inside the cache directory. For example, the
                // name ".." resolves to the cache directory's parent and is rejected with an
                // IOException.
                if (!file.canonicalPath.startsWith(File("$cacheDir").canonicalPath + File.separator)) {
                    throw IOException("Invalid file name")
                }
                // Copy failures are rethrown by copyInputStreamToFile and end in the catch below.
                // The exists() check below decides whether the file is added.
                copyInputStreamToFile(context?.contentResolver?.openInputStream(uri!!)!!, file)
                if (file.exists()) {
                    // Files above 2 MB are rejected
                    if (file.length() > 2L * 1024 * 1024) {
                        showToast(getString(R.string.file_too_large))
                        return@registerForActivityResult
                    }
                    localFileAdapter.add(MultiFileItem(displayName, file))
                }
            } catch (e: Exception) {
                // Any failure while naming, checking or copying the file ends here, and no item is
                // added.
                showToast(getString(R.string.file_open_error))
                e.printStackTrace()
            }
        }
    }

    private fun showFileChooser() {
        // Request code 2 links this request to onPermissionGranted and onPermissionRejected below.
        if (!PermissionUtil.checkFilePermission(context)) requestPermission(
            PermissionUtil.filePermission,
            2
        )
        else {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.setType("*/*")
            val mimeTypes = arrayOf("image/*", "application/pdf")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            try {
                val filesLauncher = Intent.createChooser(
                    intent,
                    getString(R.string.please_select_a_file)
                )
                fileChooserLauncher.launch(filesLauncher)
            } catch (e: ActivityNotFoundException) {
                showToast(getString(R.string.file_manager_not_found_error))
            }
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        // After the permission is granted, showFileChooser is entered again and now passes the
        // permission check.
        if (requestCode == 2) showFileChooser()
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        // On refusal, a dialog offers cancel, which only dismisses, and settings, which dismisses
        // and then opens the settings screen.
        if (requestCode == 2) CommonUtils.showAlertWithAction(
            binding.getRoot().getContext(), null,
            getString(R.string.file_permisson_denied),
            { dialog: DialogInterface, _ -> dialog.dismiss() },
            { dialog: DialogInterface, _ ->
                dialog.dismiss()
                CommonUtils.openSettings(this.context)
            }, getString(R.string.cancel),
            getString(R.string.settings)
        )
    }

    private var rescheduleLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if ((result.resultCode == RESULT_OK)) {
            remarksadapter.clear()
            localFileAdapter.clear()
            viewModel.getMeetingDetails(meeting?.ID)
        }
    }

    /**
     * Copies the stream in 1 KB chunks, logs and rethrows any copy failure, and closes both
     * streams in finally, where a close failure is only logged.
     */
    private fun copyInputStreamToFile(`in`: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            // read returns -1 at the end of the stream, which ends the loop; it returns 0 only for
            // an empty buffer, which this 1024-byte buffer never is.
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                out?.close()
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
