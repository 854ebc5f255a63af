/*
 * Loads a multi-section exit interview form for one employee, shows one section per step, and
 * posts all answers together after the last step. setToolBar reads the intent extras first,
 * because getFormData needs smpId. getFormData splits each section key into three parallel lists
 * indexed by currentStep. The adapter always shows the shared fields list, and Next or Back
 * refills that list for the new step. Each validated section is stored in postJson under its slug.
 * A row's attachment is chosen, copied to the cache, Base64-encoded and uploaded, and the returned
 * name is written back to that row.
 */
package com.ixvator.hrms.activities.request

import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Base64OutputStream
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvator.base.Constants
import com.ixvator.base.adapter.DynamicFormFieldAdapter
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.pojo.request.KmEmployeeDetails
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.CommonUtils.isGreaterThanOrEqual
import com.ixvator.base.utils.CommonUtils.isLessThanOrEqual
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityExitInterviewFormBinding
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

class ExitInterviewFormActivity : BaseActivity() {
    private lateinit var binding: ActivityExitInterviewFormBinding
    private var requestId: Int? = null
    private var title: String? = null
    private var sectionShare: String? = null
    private var smpId: Int? = null
    private var empDetails: KmEmployeeDetails? = null
    /**
     * Index into sectionName, slugName and hashKey. It starts at 0 and changes by one only in
     * onClick.
     */
    private var currentStep = 0
    private var adapter: DynamicFormFieldAdapter? = null
    private var file: File? = null
    /**
     * Adapter row that asked for a file. The chooser result and uploadDocument use it to know
     * which row to update.
     */
    private var filePosition: Int? = -1

    /**
     * Field maps keyed by a composite "section__slug" key from the server. Each inner map's values
     * are the fields of one step.
     */
    private var formFields: HashMap<String, HashMap<String, FormFieldItem>>? = HashMap()
    /**
     * sectionName, slugName and hashKey are filled together in getFormData, so one index gives the
     * label, post key and map key of the same step.
     */
    private val sectionName: MutableList<String> = ArrayList()
    private val slugName: MutableList<String> = ArrayList()
    private val hashKey: MutableList<String> = ArrayList()
    /**
     * The list object handed to the adapter. It is cleared and refilled in place, so
     * notifyDataSetChanged is enough to show another step.
     */
    private val fields: MutableList<FormFieldItem> = ArrayList()

    /**
     * Collects one JsonObject per finished section, keyed by slug. Adding the same slug again
     * replaces the earlier answers.
     */
    private val postJson = JsonObject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExitInterviewFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before init, since getFormData sends the smpId read here.
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        getFormData()
    }

    override fun setToolBar() {
        intent?.let {
            // Missing id or connected_id extras become -1.
            requestId = it.getIntExtra("id", -1)
            title = it.getStringExtra("title")
            sectionShare = it.getStringExtra("data")
            smpId = it.getIntExtra("connected_id", -1)
            empDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(
                    "emp_details",
                    KmEmployeeDetails::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra("emp_details")
            }

            // The same text-based drawable serves as both placeholder and error image, so a
            // missing profile image still shows something.
            val placeHolder = CommonUtils.getDrawableFromText(binding.root.context, empDetails?.EMPLOYEENAME, empDetails?.EMPLOYEEID!!)
            GlideApp.with(binding.root.context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeHolder)
                .error(placeHolder)
                .load(Constants.bucketURL + "/employee/documents/" + empDetails?.USERIMAGEPROFILE)
                .into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()

            val employeeName = binding.commonEmployeeLayout.tvEmployeeName
            val sBuilder = SpannableStringBuilder()
            val spanColor = ContextCompat.getColor(binding.root.context, R.color.textColor)
            val spanTextColor = ForegroundColorSpan(spanColor)
            val start = sBuilder.length
            sBuilder.append(empDetails?.EMPLOYEENAME)
            // The colour span covers only the name. With an exclusive end, the code appended next
            // stays outside the span.
            sBuilder.setSpan(spanTextColor, start, sBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sBuilder.append(" (" + empDetails?.EMPLOYEECODE + ")")
            employeeName.text = SpannedString(sBuilder)

            val tvDesignation = binding.commonEmployeeLayout.tvDesignation
            val sBuilder2 = SpannableStringBuilder()
            // Missing designation or department falls back to the n/a string on each side of the
            // separator.
            sBuilder2.append(empDetails?.kmOrgDesignation?.DESIGNATIONNAME
                ?: context?.getString(R.string.n_a))
            sBuilder2.append(" | ")
            sBuilder2.append(empDetails?.kmOrgDepartment?.DEPARTMENTNAME
                ?: context?.getString(R.string.n_a))
            tvDesignation.text = SpannedString(sBuilder2)
        }

        binding.tvHeading.text = title
    }

    override fun setListeners() {
        binding.btnSubmit.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        when (requestCode) {
            // Code 2 is the file-permission request used by the add-proof tap and showFileChooser.
            2 -> {
                showFileChooser()
            }
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        when (requestCode) {
            2 -> {
                // Cancel only dismisses the dialog, while the second button also opens the app
                // settings screen.
                CommonUtils.showAlertWithAction(binding.root.context,null,getString(R.string.file_permisson_denied),
                    { dialog, _ ->
                        dialog.dismiss()
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                        CommonUtils.openSettings(context)
                    }, getString(R.string.cancel), getString(R.string.settings))
            }
        }
    }

    private fun getFormData() {
        val call = MyRetrofit.getRetrofit(context)?.getExitInterviewForm(smpId)
        showProgress()
        call!!.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                formFields = response.data
                // Step order is the order in which the map's keys iterate. A key "exit__reason"
                // gives section "exit" and slug "reason", and each key needs a "__" for key[1] to
                // exist.
                response.data?.keys?.forEach {
                    it.split("__").let { key ->
                        sectionName.add(key[0])
                        slugName.add(key[1])
                        hashKey.add(it)
                    }
                }
                // Only the first step's fields are loaded here. Later steps are loaded by onClick.
                formFields?.get(hashKey[currentStep])?.let { fields.addAll(it.values) }
                setUpStepView()
                hideProgress()
            }, { error ->
                handleErrorDialogWithFinish(error)
            })?.addTo(compositeDisposable)
    }

    private fun setUpStepView() {
        // With one section the buttons keep their layout text. With more, they start as Next and
        // Back.
        if (sectionName.size.isGreaterThan(1) == true) {
            binding.btnSubmit.text = getText(R.string.next)
            binding.btnCancel.text = getText(R.string.back)
        }
        binding.tvSectionLabel.text = sectionName[currentStep]

        adapter = DynamicFormFieldAdapter(binding.root.context, fields,
            object : OnItemClick {
                override fun onClick(v: View?, pos: Int, data: Any?) {
                    if (v?.id == R.id.btn_add_proof) {
                        // Stored before any permission prompt so the asynchronous chooser result
                        // fills the row that was tapped.
                        filePosition = pos
                        if (PermissionUtil.checkFilePermission(context)) {
                            requestPermission(PermissionUtil.getFilePermission(), 2)
                        } else {
                            showFileChooser()
                        }
                    } else if (v?.id == R.id.iv_delete) {
                        // Clears the row whose delete was tapped.
                        file = null
                        // Dropping the file reference and all three row values returns the row to
                        // its empty state.
                        pos.let {
                            adapter?.getItem(it)?.apply {
                                localFileName = ""
                                serverFileName = ""
                                fileError = ""
                            }
                            adapter?.notifyItemChanged(it)
                        }
                    }
                }
            }
        )

        binding.rvContainer.adapter = adapter
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnSubmit.id -> {
                // If validation fails, nothing is saved and the step does not change.
                if (adapter?.checkValidation() == true) {
                    val jsonObj = JsonObject()
                    // Pairs each field's slug with the value at the same adapter position.
                    adapter?.items?.forEachIndexed { index, formFieldItem ->
                        jsonObj.addProperty(formFieldItem.FIELDSLUG, adapter?.getValueAtPosition(index))
                    }
                    postJson.add(slugName[currentStep], jsonObj)

                    // Example with 3 sections: at step 2, 3 >= 3 holds, so this tap posts instead
                    // of advancing.
                    if ((currentStep + 1).isGreaterThanOrEqual(sectionName.size) == true) {
                        //server call
                        postDataToServer()
                    } else {
                        // Advancing from step 1 of 3 makes currentStep 2. Then 3 >= 3 holds, so
                        // the button below becomes Submit.
                        currentStep++
                        binding.tvSectionLabel.text = sectionName[currentStep]
                        fields.clear()
                        formFields?.get(hashKey[currentStep])?.let { fields.addAll(it.values) }
                        adapter?.notifyDataSetChanged()
                        binding.btnCancel.text = getText(R.string.back)
                        if ((currentStep + 1).isGreaterThanOrEqual(sectionName.size) == true)
                            binding.btnSubmit.text = getText(R.string.submit)
                    }
                }
            }
            binding.btnCancel.id -> {
                // At step 0, -1 >= 0 fails, so Back leaves the screen instead.
                if ((currentStep - 1).isGreaterThanOrEqual(0) == true) {
                    currentStep--
                    binding.tvSectionLabel.text = sectionName[currentStep]
                    fields.clear()
                    formFields?.get(hashKey[currentStep])?.let { fields.addAll(it.values) }
                    adapter?.notifyDataSetChanged()
                    // Returns the list to the top, since the new step's rows replace the old ones
                    // in the same view.
                    binding.rvContainer.scrollToPosition(0)
                    // The label becomes cancel once currentStep is 0.
                    if (currentStep.isLessThanOrEqual(0) == true) {
                        binding.btnCancel.text = getText(R.string.cancel)
                    } else
                        binding.btnCancel.text = getText(R.string.back)

                    // Stepping back from the last section always leaves a later step, so this
                    // resets the button to Next. The Submit branch only applies when the current
                    // step is still the last.
                    if (sectionName.size.isGreaterThan(1) == true && (currentStep + 1).isGreaterThanOrEqual(sectionName.size) == true)
                        binding.btnSubmit.text = getText(R.string.submit)
                    else
                        binding.btnSubmit.text = getText(R.string.next)
                } else {
                    // Back on the first step hands control to the normal back handling.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    /**
     * The payload holds request_id, SMP_ID and SECTION_SLUG. The last is an object of slug to
     * section answers, one per section passed through Next.
     */
    private fun postDataToServer() {
        CommonUtils.Log("JSon server data", postJson.toString())
        val postData = JsonObject()
        postData.addProperty("request_id", requestId)
        postData.addProperty("SMP_ID", smpId)
        postData.add("SECTION_SLUG", postJson)
        CommonUtils.Log("postData", postData.toString())
        val call = MyRetrofit.getRetrofit(context)?.postExitInterviewFeedback(postData)
        showProgress()
        call!!.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideProgress()
                // The result dialog is given RESULT_OK along with the server message.
                CommonUtils.showAlertWithFinish(context!!, context!!.getString(R.string.request_status), response?.message, RESULT_OK)
            }, { error ->
                handleError(error)
            }).addTo(compositeDisposable)
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which the Activity Result API requires.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data!!
            val selectedFileUri = data.data
            try {
                // A display name is looked up only for content URIs. Any other scheme gives a null
                // name.
                val fileName = if (selectedFileUri.toString()
                        .startsWith("content://")
                ) {
                    var cursor: Cursor? = null
                    try {
                        cursor = context?.contentResolver?.query(
                            selectedFileUri!!, null,
                            null, null, null
                        )
                        if (cursor != null && cursor.moveToFirst()) {
                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        } else null
                    } finally {
                        cursor?.close()
                    }
                } else {
                    null
                }
                // cacheFileFor throws for names that do not resolve inside the cache directory.
                // The catch below then marks the row with an error.
                file = cacheFileFor(fileName)
                // The row shows the chosen name at once, with its server name cleared until the
                // upload returns.
                filePosition?.let {
                    adapter?.getItem(it)?.apply {
                        localFileName = fileName
                        serverFileName = ""
                        fileError = ""
                    }
                    adapter?.notifyItemChanged(it)
                }

                // Copy, encode and upload run in this order, since the MIME type and the Base64
                // text are read from the cached copy.
                context?.contentResolver?.openInputStream(selectedFileUri!!)!!.let {
                    copyInputStreamToFile(it, file!!)
                    val mime = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
                    // A MIME type with no known extension yields null, which uploadDocument
                    // rejects with a toast.
                    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
                    CommonUtils.Log("MIME:  ", mime)
                    val filePath = getStringFile(file!!)
                    CommonUtils.Log("FILE:  ", filePath)
                    uploadDocument(filePath, extension)
                }
            } catch (e: Exception) {
                // Any failure while naming, copying or encoding clears the row and shows the
                // file-open error on it.
                file = null
                filePosition?.let {
                    adapter?.getItem(it)?.apply {
                        localFileName = ""
                        serverFileName = ""
                        fileError = getString(R.string.file_open_error)
                    }
                    adapter?.notifyItemChanged(it)
                }
                e.printStackTrace()
            }
        }
    }

    private fun showFileChooser() {
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(
                PermissionUtil.getFilePermission(),
                2
            )
        } else {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf("image/*", "application/pdf")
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
    }

    /**
     * Keeps only the last name part, then requires the result to sit directly inside the cache
     * directory. "report.pdf" becomes cache/report.pdf, while "" resolves to the cache directory
     * itself and is rejected.
     */
    private fun cacheFileFor(fileName: String?): File {
        val base = File("${context?.cacheDir}")
        val target = File(base, File(fileName.toString()).name)
        // The trailing separator rejects the directory itself and sibling paths that merely share
        // the prefix.
        if (!target.canonicalPath.startsWith(base.canonicalPath + File.separator)) {
            throw IOException("Invalid file name")
        }
        return target
    }

    /**
     * Copies in 1024-byte chunks, overwriting any cached file with the same name.
     */
    private fun copyInputStreamToFile(`in`: InputStream, file: File) {
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            // Reads until the stream reports end. Copy errors are logged and rethrown, and both
            // streams are closed, including the caller's.
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: java.lang.Exception) {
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

    private fun uploadDocument(documents: String, ext: String?) {
        if (!ext.isNullOrEmpty()) {
            // Captured now, so a later pick that changes filePosition does not redirect this
            // upload's result.
            val position = filePosition
            MyRetrofit.getRetrofit(context)?.uploadFileWithPath(
                UploadS3FileRequest(documents, "/candidates/documents/", ext)
            )
                ?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    CommonUtils.Log(TAG, Gson().toJson(response?.data?.filePath))
                    // Only the last path segment is kept. "a/b/c.pdf" stores "c.pdf" on the row.
                    val serverFileName = response?.data?.filePath?.split("/")
                    if (serverFileName != null) {
                        position?.let {
                            adapter?.getItem(it)?.apply {
                                this.serverFileName = serverFileName.last()
                            }
                            adapter?.notifyItemChanged(it)
                        }
                    }
                }, { error ->
                    handleError(error)
                }).addTo(compositeDisposable)
        } else {
            showToast("Invalid File")
        }
    }

    /**
     * Reads the file in 10240-byte chunks through a Base64 stream. With Base64.DEFAULT, the output
     * text is wrapped into lines.
     */
    private fun getStringFile(f: File): String {
        var inputStream: InputStream? = null
        var encodedFile = ""
        var lastVal = ""
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240) //specify the size to allow
            var bytesRead: Int
            val output = ByteArrayOutputStream()
            val output64: Base64OutputStream = Base64OutputStream(output, Base64.DEFAULT)
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output64.write(buffer, 0, bytesRead)
            }
            // Closing writes the final encoded bytes and padding, so it must come before reading
            // the buffer.
            output64.close()
            encodedFile = output.toString()
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
            throw e1
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        lastVal = encodedFile
        return lastVal
    }
}
