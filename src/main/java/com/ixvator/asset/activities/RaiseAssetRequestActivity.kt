/*
 * Runs a multi-step asset request form whose field definitions come from the view model as a map
 * keyed by section and slug, and shows one section's fields at a time in a RecyclerView. On first
 * load the observer splits each map key into the parallel lists sectionName, slugName and hashKey,
 * which currentStep indexes. Submit validates the visible section and stores its values in
 * postJson under that section's slug, then either moves to the next section or posts the whole
 * object. Proof fields open a document picker. The picked file is copied into the cache directory,
 * base64-encoded and uploaded, and the returned server name is written back to the field recorded
 * in filePosition.
 */
package com.ixvator.asset.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Base64OutputStream
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixvator.asset.R
import com.ixvator.asset.adapters.DynamicFormFieldAdapter
import com.ixvator.asset.databinding.ActivityRaiseAssetRequestBinding
import com.ixvator.asset.pojo.AssetCategoryTypeItem
import com.ixvator.asset.utils.AssetRetrofit
import com.ixvator.asset.viewmodels.AssetViewModel
import com.ixvator.base.BaseApplication
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.pojo.common.UploadS3FileResponse
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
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

class RaiseAssetRequestActivity : BaseActivity() {

    private lateinit var binding: ActivityRaiseAssetRequestBinding

    /**
     * Replaced by the whole formfields map each time newData emits, and read again whenever the
     * step changes.
     */
    private var formFields: HashMap<String, HashMap<String, FormFieldItem>>? = HashMap()
    /**
     * Given to the adapter at construction and later filled with putAll instead of being
     * reassigned, so the map object the adapter received is the one that gets the master values.
     */
    private val formData = HashMap<String, List<DynamicResponse>>()
    /**
     * sectionName, slugName and hashKey grow together, one entry per formfields key in the map's
     * iteration order, so index currentStep refers to the same section in all three.
     */
    private val sectionName = mutableListOf<String>()

    private val slugName = mutableListOf<String>()
    private val hashKey = mutableListOf<String>()
    /**
     * Holds every submitted section under its slug. JsonObject.add replaces an existing property,
     * so going back and submitting a section again overwrites that section's earlier values.
     */
    private val postJson = JsonObject()

    /**
     * This is the list instance the adapter renders. It is cleared and refilled in place, and each
     * change is followed by a notify call.
     */
    private val fields = mutableListOf<FormFieldItem>()
    private var adapter: DynamicFormFieldAdapter? = null

    private var currentStep = 0
    /**
     * Created lazily, on the first access from setListeners in onCreate, because the factory needs
     * the activity and its application context.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                AssetRetrofit.getInstance(this) as ApiInterface,
                applicationContext as Application,
                com.ixvator.asset.interfaces.ApiInterface::class.java
            ) as ViewModelProvider.Factory
        )[AssetViewModel::class.java]
    }
    private var file: File? = null
    /**
     * Index of the field whose proof button was tapped last. The picker result and the upload use
     * it to choose which item to update.
     */
    private var filePosition: Int? = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRaiseAssetRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run before setListeners, because the observers write into the adapter that
        // setAdapter creates. getFormData comes last so the observers are already in place when
        // the form arrives.
        setToolBar()
        init()
        setListeners()
        getFormData()
    }

    override fun setToolBar() {
    }

    override fun init() {
        setAdapter()
    }

    private fun setAdapter() {
        adapter = DynamicFormFieldAdapter(
            binding.root.context,
            fields,
            object : OnItemClick {
                // Clicks are told apart by view id: the add-proof button, the delete icon, and
                // anything else, which is treated as a category selection whose extra is the asset
                // id.
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    if (view?.id == R.id.btn_add_proof) {
                        filePosition = pos
                        if (!PermissionUtil.checkFilePermission(context)) {
                            // Asks for file permission with request code 2. On this path the
                            // picker is not opened here.
                            requestPermission(
                                PermissionUtil.filePermission, 2
                            )
                        } else {
                            showFileChooser()
                        }
                    } else if (view?.id == R.id.iv_delete) {
                        // Deleting resets the item's local name, server name and error, so the
                        // field shows no attachment again.
                        file = null
                        filePosition = pos
                        filePosition?.let { position ->
                            adapter?.getItem(position)?.apply {
                                this.localFileName = ""
                                this.serverFileName = ""
                                this.fileError = ""
                            }
                            adapter?.notifyItemChanged(position)
                        }
                    } else {
                        // extra must be an Int. Any other type makes this cast throw.
                        getAssetType(extra as Int)
                    }
                }
            },
            formData
        )
        // Pattern given to the adapter for date fields: four-digit year through seconds, with a
        // 24-hour clock.
        adapter?.setDateFormat("yyyy-MM-dd HH:mm:ss")

        binding.rvAssetFields.adapter = adapter
    }

    private fun getAssetType(assetId: Int) {
        viewModel.getAssetType(assetId)
    }

    private fun getFormData() {
        viewModel.getDynamicForm()
    }

    private fun showFileChooser() {
        // Checks the permission again, because this method can be reached without going through
        // the click handler's check.
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.filePermission, 2)
        } else {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                // The wildcard type lets the picker open, and EXTRA_MIME_TYPES then limits the
                // choice to images and PDFs.
                type = "*/*"
                val mimeTypes = arrayOf("image/*", "application/pdf")
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
            try {
                fileChooserLauncher.launch(
                    Intent.createChooser(
                        intent, getString(R.string.please_select_a_file)
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                // Thrown when no app can handle the chooser intent.
                showToast(getString(R.string.file_manager_not_found_error))
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens while the activity is created,
     * which the Activity Result API needs before launch can be called.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data!!.apply {
                    val returnUri: Uri? = this.data
                    try {
                        var fileName: String? = null
                        // The display name is looked up only for content URIs. For any other
                        // scheme fileName stays null.
                        if (returnUri.toString().startsWith("content://")) {
                            var cursor: Cursor? = null
                            try {
                                cursor = context?.contentResolver?.query(
                                    returnUri!!, null, null, null, null
                                )
                                if (cursor != null && cursor.moveToFirst()) {
                                    fileName =
                                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                }
                            } finally {
                                cursor!!.close()
                            }
                        }
                        val baseDir = context?.cacheDir
                        // File(it).name keeps only the last path segment of the display name, so
                        // "docs/report.pdf" becomes report.pdf in the cache directory.
                        file = File("${baseDir}${File.separator}${fileName?.let { File(it).name }}")
                        // If the canonical parent is not the cache directory, the IOException goes
                        // to the catch below, which clears the file and flags the field.
                        if (baseDir != null && file!!.canonicalFile.parentFile != baseDir.canonicalFile) {
                            throw IOException("Invalid file name")
                        }
                        // The field shows the local name before the copy starts. If the copy or
                        // the encoding fails later, the catch block clears it again.
                        filePosition?.let { pos ->
                            adapter?.getItem(pos)?.apply {
                                this.localFileName = fileName
                                this.serverFileName = ""
                                this.fileError = ""
                            }
                            adapter?.notifyItemChanged(pos)
                        }
                        copyInputStreamToFile(
                            context?.contentResolver?.openInputStream(returnUri!!)!!, file!!
                        )

                        // The MIME type of the cached copy is turned into an extension such as
                        // pdf. A null extension makes uploadDocument show a toast and skip the
                        // upload.
                        val mime = CommonUtils.getMimeType(context!!, Uri.fromFile(file!!))
                        val mimeTypeMap: MimeTypeMap? = MimeTypeMap.getSingleton()
                        val ext: String? = mimeTypeMap!!.getExtensionFromMimeType(mime)
                        CommonUtils.Log("MIME:  ", mime)
                        // The whole file is read into memory as a base64 string before the upload.
                        val fileString = getStringFile(file!!)
                        CommonUtils.Log("FILE:  ", fileString)

                        uploadDocument(fileString, ext)
                    } catch (e: Exception) {
                        file = null
                        filePosition?.let { pos ->
                            adapter?.getItem(pos)?.apply {
                                this.localFileName = ""
                                this.serverFileName = ""
                                this.fileError =
                                    getString(R.string.file_open_error)
                            }
                            adapter?.notifyItemChanged(pos)
                        }
                        e.printStackTrace()
                    }
                }
            }
        }

    override fun setListeners() {

        binding.btnCancel.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

        viewModel.error.observe(this) {
            if (it != null) {
                handleError(it)
            }
        }

        viewModel.isLoading.observe(this) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        viewModel.newData.observe(this) {
            // Each key must contain "__", because key[1] is read for every key.
            formFields = it.formfields
            it.masterValues?.let { it1 -> formData.putAll(it1) }
            if (it.formfields != null) {
                val keys = it.formfields!!.keys
                for (singleKey in keys) {
                    // keys are "<section>__<slug>"
                    val key =
                        singleKey.split("__")
                    sectionName.add(key[0])
                    slugName.add(key[1])
                    hashKey.add(singleKey)
                }
            }

            // Shows the fields of the current step, which is step 0 on first load. If formfields
            // is null, the safe call skips the lookup and nothing is shown.
            val data = it.formfields?.get(hashKey[currentStep])?.values?.toMutableList()
            if (data != null) {
                if (data.size > 1) {
                    // Here fid is parsed with toInt. The step changes in onClick use toIntOrNull,
                    // which puts fields whose fid does not parse first.
                    data.sortBy { it.fid?.toInt() }
                }
                fields.addAll(data)
                adapter?.notifyDataSetChanged()
            }
        }

        viewModel.postAssetRequestData.observe(this) {
            // A successful post shows an alert that finishes the activity and adds an
            // asset_request entry to the recent actions.
            CommonUtils.showAlertWithFinish(
                context!!,
                context!!.getString(R.string.request_status),
                it?.message
            )
            ((applicationContext) as BaseApplication).addRecentAction(
                RecentActionsItem(
                    getString(R.string.asset_request), "asset_request" )
            )
        }

        viewModel.assetCategoryType.observe(this) {
            if (it != null) {
                // The category list is given to the adapter, and the whole list is refreshed so
                // every dependent field can redraw.
                adapter?.setAssetType(it as MutableList<AssetCategoryTypeItem>)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        super.onClick(v)

        if (v.id == R.id.btn_cancel) {
            // Back moves one section back and reloads that section's fields from formFields.
            // Values already entered stay in postJson.
            if (currentStep > 0) {
                currentStep--
                fields.clear()
                formFields?.get(hashKey[currentStep])?.values?.let { fields.addAll(it) }
                fields.sortBy { it.fid?.toIntOrNull() }
                adapter?.notifyDataSetChanged()
                binding.rvAssetFields.scrollToPosition(0)
                if (currentStep == 0) {
                    binding.btnCancel.text = getText(R.string.cancel)
                }
            } else {
                // On the first step this button leaves the screen through the back dispatcher.
                onBackPressedDispatcher.onBackPressed()
            }
        } else if (v.id == R.id.btn_submit) {
            if (adapter?.checkValidation() == true) {
                val apiData = JsonObject()
                // Builds an object of fieldslug to value, reading each value by its adapter
                // position.
                adapter?.items?.forEachIndexed { position, dynamicSection ->
                    apiData.addProperty(dynamicSection.fieldslug, adapter?.getValueAtPosition(position))
                }

                postJson.add(slugName[currentStep], apiData)
                // formid and SOURCE are written on every submit, so they simply overwrite the same
                // values.
                postJson.addProperty("formid", 20)
                postJson.addProperty("SOURCE", "android")

                // For example, with three sections: on step 2, 2 + 1 >= 3, so the full postJson is
                // posted. On steps 0 and 1 the form advances instead.
                if (CommonUtils.isGreaterThanOrEqual(currentStep + 1, sectionName.size) == true) {
                    viewModel.postAssetRequest(postJson)
                } else {
                    currentStep++
                    fields.clear()
                    formFields?.get(hashKey[currentStep])?.values?.let { fields.addAll(it) }
                    fields.sortBy { it.fid?.toIntOrNull() }
                    adapter?.notifyDataSetChanged()
                    binding.rvAssetFields.scrollToPosition(0)

                    // After the move, if the new step is the last one, the button label becomes
                    // Submit.
                    if (CommonUtils.isGreaterThanOrEqual(currentStep + 1, sectionName.size) == true) {
                        binding.btnSubmit.text = getText(R.string.submit)
                    }

                    if (CommonUtils.isLessThan(currentStep - 1, 0) == true) {
                        binding.btnCancel.text = getText(R.string.cancel)
                    } else {
                        binding.btnCancel.text = getText(R.string.back)
                    }
                }
            } else {
                adapter?.let {
                    // When validation fails, the list scrolls to the adapter's focusIndex so the
                    // invalid field comes into view.
                    val invalidPosition = it.focusIndex
                    binding.rvAssetFields.scrollToPosition(invalidPosition)
                }
            }
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1, and closes both streams in finally. Errors are
     * rethrown so the picker's catch block flags the field.
     */
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var read: Int
            while (inputStream.read(buffer).also { read = it } > 0) {
                out.write(buffer, 0, read)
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

    private fun uploadDocument(fileString: String, ext: String?) {
        if (!ext.isNullOrEmpty()) {
            // The position is captured now, so a different field tapped before the upload finishes
            // does not receive this result.
            val uploadPosition = filePosition
            val apiCall = MyRetrofit.getRetrofit(context)!!.uploadFileWithPath(
                UploadS3FileRequest(
                fileString, "/candidates/documents/", ext))

            apiCall.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    CommonUtils.Log(
                        TAG, Gson().toJson((it?.data as UploadS3FileResponse?)?.filePath)
                    )
                    // Only the last path segment is kept, so "/candidates/documents/abc.pdf"
                    // stores abc.pdf as the server name.
                    val filePaths = (it?.data as UploadS3FileResponse?)?.filePath?.split("/")
                    filePaths?.let { paths ->
                        uploadPosition?.let { pos ->
                            adapter?.getItem(pos)?.apply {
                                this.serverFileName = paths.last()
                            }
                            adapter?.notifyItemChanged(pos)
                        }
                    }

                }, {
                    handleError(it)
                }).addTo(compositeDisposable)
        } else {
            // Reached when the MIME type could not be mapped to an extension.
            showToast("Invalid File")
        }
    }

    /**
     * get string format of file by converting into base64
     * @param
     * f File
     * @return String
     */
    private fun getStringFile(f: File): String {
        // If reading fails, encodedFile keeps its initial empty value and that empty string is
        // returned.
        var inputStream: InputStream? = null
        var encodedFile = ""
        val lastVal: String
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240) //specify the size to allow
            val output = ByteArrayOutputStream()
            // Base64.DEFAULT inserts line breaks into the output. Closing output64 before toString
            // writes out the final padding.
            val output64 = Base64OutputStream(output, Base64.DEFAULT)
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                output64.write(buffer, 0, read)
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
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        lastVal = encodedFile
        return lastVal
    }
}
