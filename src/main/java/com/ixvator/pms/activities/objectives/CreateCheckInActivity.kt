/*
 * Collects a check-in against one key result and sends it through KraListingViewModel. The "id"
 * extra starts a detail load, and its observer fills the header, seeds request and sets up the
 * value field as either a date picker or signed decimal input. Files picked through the document
 * picker are copied into the cache directory and appended to files, which fileAdapter displays.
 * Submitting first checks that a value was entered. It then uploads each file without a server
 * name one after another, and postCheckin fills in the rest of request and calls createCheckin. A
 * successful create shows an alert that finishes with RESULT_OK.
 */
package com.ixvator.pms.activities.objectives

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Base64OutputStream
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.AutoCompleteTextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.OnSuggestionClick
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.adapters.MultipleFilesAdapter
import com.ixvator.pms.adapters.OkrProgressArrayAdapter
import com.ixvator.pms.databinding.ActivityCreateCheckInBinding
import com.ixvator.pms.interfaces.ApiInterface as PMSApiInterface
import com.ixvator.pms.pojo.CreateKrRequest
import com.ixvator.pms.pojo.KrDetailsItem
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.utils.SharedMemoryPMS
import com.ixvator.pms.viewmodels.KraListingViewModel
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
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * onCreate inflates the binding before calling init and setListeners, since both of them use
 * binding.
 */
class CreateCheckInActivity : BaseActivity() {

    private lateinit var binding: ActivityCreateCheckInBinding

    /**
     * Stays -1 when the launching intent has no "id" extra, and in that case no details are
     * requested.
     */
    private var krID: Int = -1

    /**
     * Built on first use, which is the viewKrDetail call in init. It is kept in this activity's
     * ViewModelStore, so it survives configuration changes.
     */
    private val viewModel: KraListingViewModel by lazy {
        ViewModelProvider(
            this.viewModelStore,
            ViewModelFactory(
                PMSRetrofit.getInstance(context) as ApiInterface?,
                this.applicationContext as Application?,
                PMSApiInterface::class.java
            )
        )[KraListingViewModel::class.java]
    }

    /**
     * Kept so showDatePicker can tell whether its picker is already on screen.
     */
    private var datePicker: MaterialDatePicker<Long>? = null

    /**
     * Filled in stages: ids and input type come from the detail observer, progress from the
     * dropdown, a date value from the picker, and attachments, remarks and a non-date value from
     * postCheckin.
     */
    private var request: CreateKrRequest = CreateKrRequest()

    /**
     * Shared by the adapter, the picker callback, the remove button and the upload chain, which
     * reads it by index and writes serverFileName into its items.
     */
    val files = mutableListOf<MultiFileItem>()
    private var fileAdapter: MultipleFilesAdapter? = null

    /**
     * The Activity Result API requires registration before the activity starts, so this is set up
     * at construction and only launched later.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val uri = result.data!!.data
                try {
                    var name: String? = null
                    if (uri.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor = context?.contentResolver?.query(uri!!, null, null, null, null)
                            if (cursor != null && cursor.moveToFirst()) {
                                // Reads DISPLAY_NAME from the first row of the query result.
                                name =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } finally {
                            cursor!!.close()
                        }
                    }
                    // Keeps only the text after the last slash, so a display name "a/b/report.pdf"
                    // becomes "report.pdf".
                    name = name?.substringAfterLast('/')
                    val baseDir = File(context?.cacheDir.toString())
                    val file =
                        File(baseDir.toString() + File.separator + name)
                    // Canonical paths resolve "..", so a name that points outside the cache
                    // directory is rejected. The catch below turns that into the file-open-error
                    // toast.
                    if (!file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
                        throw IOException("Invalid file name")
                    }

                    // Overwrites any cached file with the same name. The extension closes both
                    // streams when the copy ends.
                    context?.contentResolver?.openInputStream(uri!!)!!.copyInputStreamToFile(
                        file
                    )

                    // The MIME type, extension and size are only logged here; uploadDocument looks
                    // the extension up again.
                    val mimeType = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
                    val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                        mimeType
                    )
                    CommonUtils.Log("MIME:  ", mimeType)
                    CommonUtils.Log("MIME:  ", fileExtension)
                    // Integer division rounds down, so a 900 KB file logs 0.
                    val fileSizeInMB = file.length() / 1024 / 1024
                    CommonUtils.Log("MIME", fileSizeInMB.toString())
                    // The item holds the display name and the cached copy. serverFileName stays
                    // unset until an upload succeeds.
                    files.add(MultiFileItem(name, file))
                    fileAdapter?.notifyItemInserted(files.size - 1)
                } catch (e: Exception) {
                    CommonUtils.Log("FILE", e.message)
                    showToast(getString(R.string.file_open_error))
                    e.printStackTrace()
                }
            }
        }

    /**
     * Streams the file in 10240-byte chunks through Base64OutputStream with DEFAULT flags, which
     * breaks the output into lines. If the file is missing or unreadable, it prints the stack
     * trace and returns an empty string.
     */
    private fun getStringFile(f: File): String {
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(f.absolutePath)

            val buffer = ByteArray(10240) //specify the size to allow
            var bytesRead: Int
            val output = ByteArrayOutputStream()
            val output64 = Base64OutputStream(output, Base64.DEFAULT)
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output64.write(buffer, 0, bytesRead)
            }
            // Closing flushes the last partial group and its padding. Reading output before this
            // would lose the tail: 4 input bytes give 8 characters ending in "==".
            output64.close()
            return output.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateCheckInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun setToolBar() {

    }

    override fun init() {
        // The key result id, read again on every onCreate.
        krID = intent.getIntExtra("id", -1)
        if (krID != -1)
            viewModel.viewKrDetail(krID)
        // SharedMemoryPMS.krProgressLevel must already be set, because setAdapter dereferences it
        // with !!.
        setAdapter()
    }

    /**
     * Copies in 1024-byte chunks until read returns zero or less. Errors during the copy are
     * printed and not rethrown, so the caller goes on to look up the MIME type and add the file.
     */
    private fun InputStream.copyInputStreamToFile(file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            while (read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Ensure that the streams are closed even if there's an exception.
            try {
                out?.close()
                close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uploads files one at a time, starting at mainIndex, which must be below files.size. Each
     * callback moves on to the next index. After the last index, postCheckin runs. The error
     * callback, and a file with no extension, also call the listener, so a failed upload still
     * advances the chain.
     */
    fun recursiveFileUpload(mainIndex: Int) {
        uploadDocument(object : OnSuggestionClick {
            override fun onClick(data: String?, view: View?) {
                if (mainIndex + 1 == files.size) postCheckin() else recursiveFileUpload(mainIndex + 1)
            }
        }, files[mainIndex])

    }

    /**
     * A file that already has a server name, from an earlier submit, is passed on without
     * uploading again.
     */
    private fun uploadDocument(listener: OnSuggestionClick, file: MultiFileItem) {
        if (file.serverFileName?.isNotEmpty() == true) {
            listener.onClick(file.serverFileName, null)
            return
        }
        val mime = CommonUtils.getMimeType(context!!, Uri.fromFile(file.file))
        val encodedFile = getStringFile(file.file!!)
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(
            mime
        )
        val fileName: String? = file.localFileName
        // The organisation id read from shared preferences becomes the first segment of the stored
        // path.
        val orgId = MySharedPrefrences.getIntegerKey(binding.root.context, "org_id")
        var uploadedPath = "/performance/"
        // Without an extension nothing is uploaded; the listener is still called, as on a failed
        // upload, so the chain moves on and the file is sent without a server name.
        if (!ext.isNullOrEmpty())
            MyRetrofit.getRetrofit(context)?.uploadFileWithPath(
                UploadS3FileRequest(
                    encodedFile,
                    uploadedPath,
                    ext,
                    fileName
                )
            )
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { response ->

                        CommonUtils.Log(TAG, Gson().toJson(response?.data?.filePath))

                        // Only the last segment of the returned path is kept. With org id 12 and
                        // filePath "x/y/abc.pdf", serverFileName becomes "12/performance/abc.pdf".
                        val uploadedFileName = response?.data?.filePath?.split("/")?.last()
                        if (uploadedFileName != null) {
                            uploadedPath = "$orgId$uploadedPath$uploadedFileName"
                            file.serverFileName = uploadedPath
                            listener.onClick(uploadedPath, null)
                        }
                    },
                    { error ->
                        listener.onClick(null, null)
                        handleError(error)
                    }).addTo(compositeDisposable)
        else {
            showToast("Invalid File")
            listener.onClick(null, null)
        }
    }

    /**
     * A progress selection stores that level's tYPE in request.progress and shows its name in the
     * field.
     */
    private fun setAdapter() {
        val adapter = OkrProgressArrayAdapter(
            binding.root.context,
            android.R.layout.simple_list_item_1,
            0, SharedMemoryPMS.krProgressLevel!!
        )
        (binding.tiProgress.editText as AutoCompleteTextView).setAdapter(adapter)
        (binding.tiProgress.editText as AutoCompleteTextView).setOnItemClickListener { _, _, i, _ ->
            request.progress = SharedMemoryPMS.krProgressLevel?.get(i)?.tYPE
            (binding.tiProgress.editText as AutoCompleteTextView).setText(SharedMemoryPMS.krProgressLevel?.get(i)?.name)
        }
        // Clicking a file name opens the cached copy, and clicking the close icon drops that entry
        // from files and from the list.
        fileAdapter = MultipleFilesAdapter(binding.root.context,
            files,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    if (view?.id == R.id.tvFilename) {
                        CommonUtils.openFile(context,files[pos].file?.path)
                    } else if (view?.id == R.id.ivClose) {
                        fileAdapter?.notifyItemRemoved(pos)
                        files.removeAt(pos)
                    }
                }
            })
        binding.llChooseFile.adapter = fileAdapter
    }


    /**
     * Request code 2 is the file-permission request made by both showFileChooser and the add-proof
     * button, so granting it opens the chooser straight away.
     */
    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        when {
            requestCode == 2 -> {
                showFileChooser()
            }
        }
    }


    private fun showFileChooser() {
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.filePermission, 2)
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf("image/*", "application/pdf", "application/msword")
        )
        try {
            fileChooserLauncher.launch(
                Intent.createChooser(
                    intent,
                    getString(R.string.please_select_a_file)
                )
            )
        } catch (ex: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))

        }
    }

    /**
     * A refused file permission shows an alert with two actions. One only dismisses it, and the
     * other also opens the app settings.
     */
    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        when {
            requestCode == 2 -> {
                CommonUtils.showAlertWithAction(
                    binding.root.context,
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
                    getString(com.ixvator.base.R.string.settings)
                )
            }
        }
    }

    /**
     * Runs each time details arrive and clears the value first. A "date" unit gets the picker, and
     * any other unit takes signed decimals such as "-2.5".
     */
    private fun setType(detail: KrDetailsItem) {
        binding.tiCheckInValue.editText?.setText(null)
        if (detail.unitTypeSlug == "date") {
            // TYPE_NULL keeps the keyboard from opening; taking no focus on a touch, a first tap opens the date picker.
            binding.tiCheckInValue.editText?.inputType = InputType.TYPE_NULL
            binding.tiCheckInValue.editText?.isFocusableInTouchMode = false
            binding.tiCheckInValue.endIconMode = TextInputLayout.END_ICON_NONE
            binding.tiCheckInValue.endIconDrawable = AppCompatResources.getDrawable(
                binding.root.context, R.drawable.ic_calender_2_24px
            )
            binding.tiCheckInValue.editText?.setOnClickListener {
                showDatePicker()
            }
        } else {
            binding.tiCheckInValue.editText?.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            binding.tiCheckInValue.editText?.isFocusableInTouchMode = true
            // Removing the icon and click listener stops a field that was set up for dates from
            // still opening the picker.
            binding.tiCheckInValue.endIconDrawable = null
            binding.tiCheckInValue.editText?.setOnClickListener(null)
        }
    }

    /**
     * Leaves early while the previous picker is visible, so repeated taps do not stack dialogs.
     * The initial selection comes from the field's dd-MM-yyyy text, or today in UTC when the field
     * is empty.
     */
    private fun showDatePicker() {
        if (datePicker != null)
            if (datePicker?.isVisible == true)
                return

        val dob = binding.tiCheckInValue.editText?.text.toString()
        val checkedInMillis = if (dob.isNotEmpty()) {
            CommonUtils.getUTCDateTimeMillisFromString(
                dob,
                "dd-MM-yyyy"
            )
        } else {
            MaterialDatePicker.todayInUtcMilliseconds()
        }

        datePicker =
            MaterialDatePicker.Builder.datePicker().setTitleText(context?.getString(R.string.select_date_required_astrik))
                .setSelection(checkedInMillis)
                .build()
        datePicker?.addOnPositiveButtonClickListener {
            // The selection is midnight UTC of the picked day, so it is written in UTC; in the
            // device's zone, west of UTC, it would read as the day before.
            val utc = TimeZone.getTimeZone("UTC")
            binding.tiCheckInValue.editText?.setText(
                SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).apply { timeZone = utc }.format(Date(it))
            )
            // This is the only place a date value is written into request. The field shows
            // day-month-year, while the request gets year-month-day.
            request.checkin_value = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { timeZone = utc }.format(Date(it))
        }

        // Shown through the activity's support FragmentManager, with the class's simple name as
        // the tag.
        datePicker?.show(
            (context as AppCompatActivity).supportFragmentManager,
            javaClass.simpleName
        )
    }


    /**
     * The cancel and submit buttons go to onClick; the other listeners and the view-model
     * observers are set up below.
     */
    override fun setListeners() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

        viewModel.viewKRData.observe(this) { response ->
            if (CommonUtils.isGreaterThan(response.krDetails.size, 0) == true) {
                val detail = response.krDetails[0]
                binding.commonDetails.tvCheckInTitle.text = detail.oBJNAME
                binding.commonDetails.tvCheckInAbout.text = detail.kRNAME

                // These ids are copied into request here so that postCheckin sends them with the
                // check-in.
                request.kr_ID = detail.krId
                request.obj_ID = detail.objId
                request.kr_input_type = detail.krInputType

                binding.tvCheckInDescription.text =
                    "You have to submit your achievement in " + detail.unitSymbol
                // Builds "This is of type X target, starting from 10 kg to 20 kg" with X coloured
                // and bold. append returns the builder, so its length is the span's end.
                binding.commonDetails.tvKrDescription.text =
                    SpannedString(
                        SpannableStringBuilder().run {
                            append("This is of type ")
                            val start = length
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        binding.root.context,
                                        R.color.textColor
                                    )
                                ),
                                length,
                                append(detail.inputTypeName ?: getString(R.string.n_a))
                                    .length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            append(" target, starting from " +
                                    "${detail.startTarget ?: getString(R.string.n_a)} ${detail.unitSymbol ?: ""} to " +
                                    "${detail.endTarget ?: getString(R.string.n_a)} ${detail.unitSymbol ?: ""}")
                            this
                        }
                    )
                setType(detail)
            }
        }
        // The server's message is shown in an alert that finishes the activity with RESULT_OK.
        viewModel.createKrData.observe(this) { response ->
            CommonUtils.showAlertWithFinish(
                binding.root.context,
                null,
                response.message,
                Activity.RESULT_OK
            )
        }
        viewModel.error.observe(this) {
            it?.let {
                handleError(it)
            }
        }
        // The view model's loading flag drives the shared progress indicator.
        viewModel.isLoading.observe(this) {
            if (it)
                showProgress()
            else
                hideProgress()
        }

        // Permission is checked before the count, so once three files are attached a further tap
        // shows the limit toast instead of the chooser.
        binding.btnAddProof.setOnClickListener {
            if (!PermissionUtil.checkFilePermission(context)) {
                requestPermission(
                    PermissionUtil.filePermission,
                    2
                )
                return@setOnClickListener
            }
            if (CommonUtils.isGreaterThanOrEqual(
                    files.size,
                    3
                ) == true
            ) {
                showToast(getString(R.string.max_3_files_only))
                return@setOnClickListener
            }
            showFileChooser()
        }
    }

    /**
     * Cancel goes through the back dispatcher. Submit posts at once when no files are attached,
     * and otherwise starts the upload chain, which ends in postCheckin.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when {
            v.id == R.id.btn_cancel -> {
                onBackPressedDispatcher.onBackPressed()
            }
            v.id == R.id.btn_submit -> {
                if (checkValidation()) {
                    if (files.isEmpty())
                        postCheckin()
                    else {
                        // Progress is shown once for the whole upload chain, not per file.
                        showProgress()
                        recursiveFileUpload(0)
                    }
                }

            }
        }
    }

    /**
     * Only the check-in value is required; remarks and progress may be left empty.
     */
    private fun checkValidation(): Boolean {
        if (binding.tiCheckInValue.editText?.text.isNullOrEmpty()) {
            binding.tiCheckInValue.showError()
            return false
        }
        return true
    }

    /**
     * Called either directly or at the end of the upload chain, so every upload callback has run
     * before attachments are read.
     */
    fun postCheckin() {
        // Keeps one entry per file in list order, using an empty string for any file that has no
        // server name.
        request.attachments = files.map {
            it.serverFileName ?: ""
        }.toMutableList()
        // A date key result keeps the year-first value set by the date picker; the field shows it
        // day first.
        if (viewModel.viewKRData.value?.krDetails?.firstOrNull()?.unitTypeSlug != "date")
            request.checkin_value = binding.tiCheckInValue.editText?.text.toString()
        // Remarks are read from the field at send time rather than as the user types.
        request.REMARKS = binding.tiRemarks.editText?.text.toString()
        viewModel.createCheckin(request)
    }

}
