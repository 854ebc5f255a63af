/*
 * Runs a multi-step probation feedback form for one employee. It fetches the form's sections from
 * the server and shows one section's fields at a time through a single dynamic adapter. Each
 * section's values are gathered into a shared JSON object, which is posted once the last section
 * is confirmed. Section keys are split into three parallel lists that currentStep indexes, so the
 * lists must stay the same length and order. File fields open a document picker: the chosen file
 * is copied into the cache directory, Base64-encoded and uploaded, and the returned file name is
 * written back into the field the user tapped.
 */
package com.ixvator.hrms.activities.request

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Base64OutputStream
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvator.base.Constants
import com.ixvator.base.adapter.DynamicFormFieldAdapter
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.common.UploadS3FileResponse
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.pojo.request.KmEmployeeDetails
import com.ixvator.base.pojo.request.ProbationFeedbackResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityProbationFeedbackBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class ProbationFeedbackActivity : BaseActivity() {
    private lateinit var binding: ActivityProbationFeedbackBinding
    /**
     * Maps each raw section key to that section's fields by name. The whole map is replaced by the
     * server response, and it becomes null if the response data is not a
     * ProbationFeedbackResponse.
     */
    private var formFields: HashMap<String, HashMap<String, FormFieldItem>>? = HashMap()
    /**
     * Parallel to slugName and hashKey: index i in all three lists describes the same section, and
     * currentStep selects that index.
     */
    private val sectionName = mutableListOf<String>()
    private val slugName = mutableListOf<String>()
    private val hashKey = mutableListOf<String>()
    /**
     * This list object is handed to the adapter, and each step change clears and refills it in
     * place before notifying the adapter.
     */
    private val fields = mutableListOf<FormFieldItem>()
    /**
     * Collects one JSON object per section slug. Submitting a section again, for example after
     * going back, replaces that slug's entry instead of adding a second one.
     */
    private val postJson = JsonObject()
    /**
     * Zero-based index of the section on screen, kept between 0 and sectionName.size - 1 by the
     * Next and Back handling in onClick.
     */
    private var currentStep = 0
    /**
     * Set to -1 when the launching intent has no "id" extra.
     */
    private var requestId: Int? = null
    private var title: String? = null
    private var sectionShare: String? = null
    private var date: String? = null
    private var empDetails: KmEmployeeDetails? = null
    private var adapter: DynamicFormFieldAdapter? = null
    /**
     * Adapter position of the field whose add-proof button was tapped last. Both the picker result
     * and the upload response write into this field.
     */
    private var filePosition: Int? = -1
    /**
     * Cached copy of the picked file; it is cleared on delete or when processing the picked file
     * fails.
     */
    private var file: File? = null


    /**
     * setToolBar must run before init, because getFormData sends the sectionShare value that
     * setToolBar reads from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProbationFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        getFormData()
    }

    /**
     * Loads form 36 for sectionShare. Each key is split on "__": the first part becomes the
     * visible section label, the second part becomes the slug used as the JSON key on submit, and
     * the whole key is kept for lookups in formFields. For example, "Goals__goals" gives the label
     * "Goals" and the slug "goals".
     */
    private fun getFormData() {
        val formObservable = MyRetrofit.getRetrofit(context)?.getOnboardingForm(
            36,
            sectionShare
        )
        showProgress()
        compositeDisposable.add(
            formObservable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ formResponse ->
                    formFields = (formResponse.data as? ProbationFeedbackResponse)?.formfields
                    val keySet = (formResponse.data as? ProbationFeedbackResponse)?.formfields?.keys
                    // Keys are read in the map's iteration order, and that order fixes the order
                    // of the steps.
                    keySet?.forEach { key ->
                        val slugKey = key.split("__")
                        sectionName.add(slugKey[0])
                        slugName.add(slugKey[1])
                        hashKey.add(key)
                    }
                    // Only the first section's fields are loaded here; later sections are loaded
                    // in onClick. sort() uses FormFieldItem's natural ordering.
                    formFields?.get(hashKey[currentStep])?.values?.let {
                        fields.addAll(it)
                        fields.sort()
                    }
                    setUpStepView()
                    hideProgress()
                }, { t -> handleErrorDialogWithFinish(t) })

        )
    }


    /**
     * Next and Cancel labels are set only when there is more than one section; a single-section
     * form keeps the labels from the layout. The adapter is created once here and reused for every
     * later step.
     */
    private fun setUpStepView() {
        if (CommonUtils.isGreaterThan(sectionName.size, 1) == true) {
            binding.btnSubmit.text = getText(R.string.next)
            binding.btnCancel.text = getText(R.string.cancel)
        }
        binding.tvSectionLabel.text = sectionName[currentStep]

        adapter = DynamicFormFieldAdapter(binding.root.context, fields, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                // The tapped position is stored before either path runs, so the picker result,
                // which may arrive after a permission prompt, is applied to this field.
                if (view?.id == R.id.btn_add_proof) {
                    filePosition = pos
                    if (PermissionUtil.checkFilePermission(context)) {
                        requestPermission(PermissionUtil.filePermission, 2)
                    } else {
                        showFileChooser()
                    }
                } else if (view?.id == R.id.iv_delete) {
                    file = null
                    pos.let {
                        (adapter?.getItem(it))?.apply {
                            this.localFileName = ""
                            this.serverFileName = ""
                            this.fileError = ""
                        }
                        adapter?.notifyItemChanged(it)
                    }
                }
            }
        })
        binding.rvContainer.adapter = adapter
    }

    /**
     * Reads the intent extras that the rest of the screen depends on: the request id used on
     * submit, sectionShare used to fetch the form, and the employee details shown in the header.
     */
    override fun setToolBar() {
        intent?.let {
            requestId = it.getIntExtra("id", -1)
            title = it.getStringExtra("title")
            sectionShare = it.getStringExtra("data")
            date = it.getStringExtra("api_date")

            // From API 33 the typed overload of getParcelableExtra is used; the untyped overload
            // is kept for older releases.
            empDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("emp_details", KmEmployeeDetails::class.java)
            } else {
                it.getParcelableExtra("emp_details")
            }

            // An "emp_details" extra with a non-null employeeid is required here; without it the
            // !! throws while the screen is created.
            val drawable = CommonUtils.getDrawableFromText(
                binding.root.context,
                empDetails?.employeename,
                empDetails?.employeeid!!
            )

            // The profile image is loaded without disk caching, and the generated text drawable
            // serves as both placeholder and error image.
            GlideApp.with(binding.root.context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawable)
                .error(drawable)
                .load(Constants.bucketURL + "/employee/documents/" + empDetails?.userimageprofile)
                .into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()

            // Builds "name (code)" with the text color applied only to the name; the span ends
            // before the code is appended.
            binding.commonEmployeeLayout.tvEmployeeName.text = SpannableStringBuilder().apply {
                val start = this.length
                this.append(empDetails?.employeename)
                this.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.textColor
                        )
                    ), start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                this.append(" (${empDetails?.employeecode})")
            }.let {
                SpannedString(it)
            }

            // Shows "designation | department", and each side falls back to the n/a string when it
            // is missing.
            binding.commonEmployeeLayout.tvDesignation.text = SpannableStringBuilder().apply {
                this.append(
                    empDetails?.kmOrgDesignation?.designationname ?: context?.getString(
                        R.string.n_a
                    )
                )
                this.append(" | ")
                this.append(
                    empDetails?.kmOrgDepartment?.departmentname ?: context?.getString(
                        R.string.n_a
                    )
                )
            }.let {
                SpannedString(it)
            }


            binding.tvDate.text = date
        }
        binding.tvHeading.text = title
    }

    override fun setListeners() {
        binding.btnSubmit.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    private fun showFileChooser() {
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.filePermission, 2)
        } else {
            val fileIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            fileIntent.addCategory(Intent.CATEGORY_OPENABLE)
            fileIntent.type = "*/*"
            fileIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
            try {
                fileChooserLauncher.launch(
                    Intent.createChooser(
                        fileIntent,
                        getString(R.string.please_select_a_file)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                showToast(getString(R.string.file_manager_not_found_error))
            }
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        // Request code 2 is the one used by every file-permission request on this screen, so a
        // grant reopens the picker.
        if (requestCode == 2) {
            showFileChooser()
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        if (requestCode == 2) {
            // In this dialog the positive button is Cancel and only dismisses; the negative button
            // is Settings and opens the app's settings.
            CommonUtils.showAlertWithAction(binding.root.context,
                message = getString(R.string.file_permisson_denied),
                onPositiveClick = { dialog, _ ->
                    dialog.dismiss()
                },
                onNegativeClick = { dialog, _ ->
                    dialog.dismiss()
                    CommonUtils.openSettings(context)
                },
                positiveName = getString(R.string.cancel),
                negativeName = getString(R.string.settings)
            )
        }
    }

    // ActivityResultLauncher for file chooser
    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK results are handled; a cancelled pick leaves the field unchanged.
                val data = result.data
                val fileUri = data!!.data
                try {
                    // Get the file name
                    var fileName: String? = null
                    // The display name is looked up only for content URIs. Otherwise fileName
                    // stays null, and fileName.toString() below produces the literal name "null".
                    if (fileUri.toString().startsWith("content://")) {
                        // The URI is a content URI. Read the display name through the content resolver.
                        var cursor: Cursor? = null
                        try {
                            cursor = context?.contentResolver?.query(fileUri!!,
                                null,
                                null,
                                null,
                                null
                            )
                            if (cursor != null && cursor.moveToFirst()) {
                                val columnIndex: Int =
                                    cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
                                fileName = cursor.getString(columnIndex)
                            }
                        } finally {
                            cursor?.close()
                        }
                    }
                    // File(...).name strips any directory part, and the canonical parent check
                    // then rejects names that still resolve outside the cache. For example, a
                    // display name of ".." gives a target whose canonical parent is the cache
                    // directory's parent, so an IOException is thrown.
                    val cacheDir = File(context?.cacheDir.toString())
                    val target = File(cacheDir, File(fileName.toString()).name)
                    if (target.canonicalFile.parentFile != cacheDir.canonicalFile) {
                        throw IOException("Invalid file name")
                    }
                    file = target
                    //save file and display
                    filePosition?.let {
                        (adapter?.getItem(it))?.apply {
                            this.localFileName = fileName
                            this.serverFileName = ""
                            this.fileError = ""
                        }
                        adapter?.notifyItemChanged(it)
                    }
                    // copyInputStreamToFile closes this stream once the copy is done.
                    val `is` = context?.contentResolver?.openInputStream(fileUri!!)
                    file?.let {
                        copyInputStreamToFile(`is`!!, it)
                        // The MIME type is read from the cached copy, and its extension is what
                        // uploadDocument checks; an unmapped type gives a null extension and the
                        // upload is skipped.
                        val mimeType = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
                        val extension: String? =
                            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                        CommonUtils.Log("MIME:  ", mimeType!!)
                        val encodedFile: String = getStringFile(file!!)
                        CommonUtils.Log("FILE:  ", encodedFile)
                        uploadDocument(encodedFile, extension)
                    }
                } catch (e: Exception) {
                    // Any failure in the steps above, including the path check and the copy,
                    // clears the field and shows the file-open error on it.
                    file = null
                    //display error
                    filePosition?.let {
                        (adapter?.getItem(it))?.apply {
                            this.localFileName = ""
                            this.serverFileName = ""
                            this.fileError = getString(R.string.file_open_error)
                        }
                        adapter?.notifyItemChanged(it)
                    }
                    e.printStackTrace()
                }
            }
        }


    /**
     * Copy errors are printed and rethrown, so the caller does not continue with a partial file.
     * Both streams are closed here, including the caller's input stream.
     */
    private fun copyInputStreamToFile(`in`: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            // read returns -1 at end of stream; the loop stops on any count that is not positive.
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            // Ensure that the InputStreams are closed even if there's an exception.
            try {
                out?.close()

                // If you want to close the "in" InputStream yourself then remove this
                // from here but ensure that you close it yourself eventually.
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Submit validates only the section on screen. It then stores that section's values under its
     * slug, keyed by each field's fieldslug, and either posts everything or moves to the next
     * section.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == binding.btnSubmit.id) {
            if (adapter?.checkValidation() == true) {
                val stepJson = JsonObject()
                adapter?.items?.forEachIndexed { index, item ->
                    stepJson.addProperty(item.fieldslug, adapter?.getValueAtPosition(index))
                }
                postJson.add(slugName[currentStep], stepJson)


                // On the last section the data is posted and the step does not advance. With 3
                // sections and currentStep 2, 2 + 1 >= 3, so the form is submitted.
                if (CommonUtils.isGreaterThanOrEqual(currentStep + 1, sectionName.size) == true) {
                    //submit data to server
                    postDataToServer()
                    return
                }
                // Moving forward reloads the shared field list from formFields for the new section
                // and scrolls back to the top.
                currentStep += 1
                binding.tvSectionLabel.text = sectionName[currentStep]
                fields.clear()
                formFields?.get(hashKey[currentStep])?.values?.let {
                    fields.addAll(it)
                    fields.sort()
                }

                adapter?.notifyDataSetChanged()
                binding.rvContainer.scrollToPosition(0)

                if (CommonUtils.isGreaterThanOrEqual(currentStep + 1, sectionName.size) == true) {
                    binding.btnSubmit.text = getText(R.string.submit)
                }
                // After advancing, currentStep is at least 1, so this always sets the Back label.
                if (CommonUtils.isLessThan(currentStep - 1, 0) == true) {
                    binding.btnCancel.text = getText(R.string.cancel)
                } else {
                    binding.btnCancel.text = getText(R.string.back)
                }
            }
        } else if (v.id == binding.btnCancel.id) {
            // Going back steps to the previous section without removing any entries already stored
            // in postJson.
            if (CommonUtils.isGreaterThanOrEqual(currentStep - 1, 0) == true) {
                currentStep -= 1
                binding.tvSectionLabel.text = sectionName[currentStep]
                fields.clear()
                formFields?.get(hashKey.get(currentStep))?.values?.let {
                    fields.addAll(it)
                    fields.sort()
                }
                adapter?.notifyDataSetChanged()
                binding.rvContainer.scrollToPosition(0)

                if (CommonUtils.isLessThan(currentStep - 1, 0) == true) {
                    binding.btnCancel.text = getText(R.string.cancel)
                } else {
                    binding.btnCancel.text = getText(R.string.back)
                }
                // After a step back, currentStep + 1 is always below the section count, so this
                // sets the Next label.
                if (CommonUtils.isGreaterThan(
                        sectionName.size,
                        1
                    ) == true && CommonUtils.isGreaterThanOrEqual(
                        currentStep + 1,
                        sectionName.size
                    ) == true
                ) {
                    binding.btnSubmit.text = getText(R.string.submit)
                } else {
                    binding.btnSubmit.text = getText(R.string.next)
                }
            } else {
                // On the first section, Cancel behaves like the system back action.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * The body holds request_id, form_id 36, and under "SECTION_SLUG" one object per section slug
     * collected in onClick. On success an alert is shown that finishes the screen with RESULT_OK.
     */
    private fun postDataToServer() {
        val request = JsonObject().apply {
            addProperty("request_id", requestId)
            addProperty("form_id", 36)
            add("SECTION_SLUG", postJson)
        }

        CommonUtils.Log(TAG, postJson.toString())

        val postObservable = MyRetrofit.getRetrofit(context)?.postProbationFeedback(request)
        showProgress()
        compositeDisposable.add(postObservable!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                hideProgress()
                CommonUtils.showAlertWithFinish(
                    context!!,
                    context!!.getString(R.string.request_status),
                    it?.message,
                    Activity.RESULT_OK
                )
            }, { e -> handleError(e) })
        )
    }

    /**
     * DOCUMENTS is the Base64 content from getStringFile, uploaded under the
     * "/candidates/documents/" path. A missing or empty extension stops here with a toast, and no
     * request is sent.
     */
    private fun uploadDocument(
        DOCUMENTS: String,
        ext: String?
    ) {
        if (ext.isNullOrEmpty()) {
            showToast("Invalid File")
            return
        }
        // The position is captured now, so if another field is tapped before the response arrives,
        // the result still goes to the field that started the upload.
        val position = filePosition
        compositeDisposable.add(
            MyRetrofit.getRetrofit(context)?.uploadFileWithPath(
                UploadS3FileRequest(
                    DOCUMENTS,
                    "/candidates/documents/",
                    ext
                )
            )!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ r ->
                    CommonUtils.Log(
                        TAG,
                        Gson().toJson((r?.data as? UploadS3FileResponse)?.filePath)
                    )
                    // Only the last path segment is stored as the server file name; for example,
                    // "dir/sub/doc.pdf" gives "doc.pdf". If filePath is missing, the field is left
                    // unchanged.
                    val values = (r?.data as? UploadS3FileResponse)?.filePath?.split("/")
                    if (values != null) {
                        position?.let {
                            (adapter?.getItem(it))?.apply {
                                this.serverFileName = values.last()
                            }
                            adapter?.notifyItemChanged(it)
                        }
                    }
                }, { e ->
                    handleError(e)
                })
        )
    }

    /**
     * The whole file is encoded in memory. Base64.DEFAULT inserts line breaks into the output. If
     * the file cannot be read, the error is rethrown to the caller.
     */
    private fun getStringFile(f: File): String {
        var inputStream: InputStream? = null
        var encodedFile = ""
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240)//specify the size to allow
            var bytesRead: Int
            val output = ByteArrayOutputStream()
            val output64 = Base64OutputStream(output, Base64.DEFAULT)
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output64.write(buffer, 0, bytesRead)
            }
            // Closing the Base64 stream writes the final partial block and padding, so output is
            // read only after this call.
            output64.close()
            encodedFile = output.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            throw e
        } catch (e1: IOException) {
            e1.printStackTrace()
            throw e1
        } finally {
            try {
                inputStream?.close()
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
        }
        return encodedFile
    }

}
