/*
 * Lets a user edit an employee profile: it loads form sections through EditProfileViewModel into
 * ProfileSectionsAdapter, uploads a new profile photo, and attaches proof documents to single form
 * fields. The photo path runs from a tap, through an optional permission request, to a document
 * picker, then a 1:1 crop, then a Base64 JPEG handed to the view model. The view model's
 * profileImageUrl reply reloads the image and updates stored prefs. The document path starts at an
 * adapter click that records filePosition and fileParentPos, then goes through the file chooser.
 * The picked content is copied into the cache, Base64-encoded and uploaded directly through
 * Retrofit with RxJava, and the result is written back into that form field before both positions
 * are cleared, so only one document pick is tracked at a time.
 */
package com.ixvator.hrms.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Base64OutputStream
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.theartofdev.edmodo.cropper.CropImage
import com.ixvator.base.pojo.common.UploadS3FileRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.profile.ProfileSectionsAdapter
import com.ixvator.hrms.databinding.ActivityEditProfileBinding
import com.ixvator.hrms.interfaces.OnNestedRecylerItemClick
import com.ixvator.hrms.viewmodels.EditProfileViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class EditProfileActivity : BaseActivity() {

    /**
     * Inflated in onCreate before any other member touches views, so nothing may read it earlier.
     */
    lateinit var binding: ActivityEditProfileBinding
    private lateinit var viewModel: EditProfileViewModel

    /**
     * Both ids stay at -1 until init reads them; the section save request and the placeholder
     * drawable use employeeId.
     */
    private var employeeId = -1
    private var orgId = -1
    /**
     * Built once in init and reused as both placeholder and error image whenever the photo is
     * reloaded.
     */
    private var userPlaceholder: Drawable? = null
    /**
     * Cache copy of the last chosen document; it is set to null again when copying fails or when
     * the field's file is deleted.
     */
    private var pickedFile: File? = null

    /**
     * Index of the form field inside its section's formFeilds list; it is set on a field click and
     * cleared after the row refresh is posted.
     */
    private var filePosition: Int? = null
    /**
     * Index of the section row in the adapter, paired with filePosition; notifyItemChanged
     * refreshes this whole row.
     */
    private var fileParentPos: Int? = null
    /**
     * Stays null until the first profileSections emission, so the null-safe calls below quietly
     * skip updates made before then.
     */
    private var adapter: ProfileSectionsAdapter? = null

    /**
     * Receives the picked image and, only on RESULT_OK, forwards its URI to the crop screen; a
     * cancelled pick does nothing.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The crop is fixed to a square and requested at 500 by 500 pixels, so the uploaded
            // photo has a bounded size.
            CropImage.activity(result.data?.data)
                .setAspectRatio(1, 1)
                .setRequestedSize(500, 500)
                .getIntent(this).apply {
                    // Passes read access on to the crop activity so it can open the URI that the
                    // picker granted to this activity.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }.also {
                    // cropperLauncher is declared below this property, but it is only read when
                    // this callback runs, long after both launchers have been initialised.
                    cropperLauncher.launch(it)
                }
        }
    }

    /**
     * Turns the cropped image into the upload request for the profile photo; the reply arrives
     * later through profileImageUrl.
     */
    private val cropperLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { res ->
        if (res.resultCode == Activity.RESULT_OK) {
            // Reads the crop screen's result, whose uri points at the cropped image.
            val result = CropImage.getActivityResult(res.data)
            try {
                // Decoding and writing can throw IOException, which is reported as a toast and
                // sends no upload.
                val bitmap = MediaStore.Images.Media.getBitmap(
                    contentResolver,
                    result.uri
                )
                val byteArrayOutputStream = ByteArrayOutputStream()
                // Quality 100 re-encodes the crop as JPEG at the highest quality, whatever format
                // the source image had.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                val b: ByteArray = byteArrayOutputStream.toByteArray()
                // Base64.DEFAULT inserts line breaks into the encoded text; the server receives it
                // in this form.
                val base64Image: String = Base64.encodeToString(b, Base64.DEFAULT)
                // The bitmap is also written to a file, which is used here only to look up a MIME
                // type and so an extension.
                val fileToUpload = CommonUtils.getFileFromBitmap(bitmap, this, "profile.jpg")
                var extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                    CommonUtils.getMimeType(this, Uri.fromFile(fileToUpload))
                )
                // Falls back to jpg when no extension can be mapped, which matches the JPEG bytes
                // encoded above.
                if (extension.isNullOrEmpty()) extension = "jpg"
                viewModel.uploadPhoto(
                    UploadS3FileRequest(
                        userImg = base64Image,
                        ext = extension
                    )
                )
            } catch (e: IOException) {
                showToast(getString(R.string.error_getting_image))
            }
        }
    }

    /**
     * Handles a picked document: it resolves a display name, copies the content into cacheDir,
     * encodes it and uploads it. Any exception along the way marks the tracked form field with an
     * error instead.
     */
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                data.data?.let { uri ->
                    var fileName: String? = null
                    try {
                        // A display name is only looked up for content URIs; for other schemes
                        // fileName stays null.
                        if (uri.toString().startsWith("content://")) {
                            var returnCursor: Cursor? = null
                            try {
                                returnCursor = contentResolver.query(uri, null, null, null, null)
                                // An empty cursor, or no cursor at all, gives a null name instead
                                // of an exception.
                                fileName = if (returnCursor != null && returnCursor.moveToFirst()) {
                                    returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                } else {
                                    null
                                }
                            } finally {
                                // The cursor is closed in finally, so it is released even when
                                // reading the column throws.
                                returnCursor?.close()
                            }
                        }

                        pickedFile = File("${cacheDir}${File.separator}$fileName")
                        // Rejects any display name that would resolve outside cacheDir, for
                        // example one containing ".." or separators. The IOException falls into
                        // the catch below, which flags the field.
                        if (!pickedFile!!.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                            throw IOException("Invalid file name")
                        }
                        val mimeType = CommonUtils.getMimeType(this, uri)
                        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                        val inputStream = contentResolver.openInputStream(uri)
                        // copyInputStreamToFile closes this stream itself; a null stream throws
                        // here and is handled like any other failure.
                        copyInputStreamToFile(inputStream!!, pickedFile!!)

                        val base64Image = getStringFile(pickedFile!!)
                        uploadDocument(base64Image, extension)
                        return@let
                    } catch (e: Exception) {
                        // Shows the error on the field that started the pick and drops both of its
                        // file names.
                        pickedFile = null
                        // Set error on affected form field item and update recycler
                        filePosition?.let { pos ->
                            fileParentPos?.let { parentPos ->
                                adapter?.getItem(parentPos)?.formFeilds?.get(pos)?.apply {
                                    localFileName = ""
                                    serverFileName = ""
                                    fileError = getString(R.string.file_open_error)
                                }
                                // The refresh is posted to the RecyclerView, and the positions are
                                // cleared only inside that posted block, after the refresh has
                                // been queued.
                                runOnUiThread {
                                    binding.rvSections.post {
                                        adapter?.notifyItemChanged(fileParentPos!!)
                                        filePosition = null
                                        fileParentPos = null
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        setListeners()
        init()
    }

    /**
     * Reads the ids, creates the view model, shows the stored name and photo, attaches observers
     * and then starts the form load.
     */
    override fun init() {
        // A manager edits a reportee's profile from the reportee's page, which names the reportee.
        employeeId = intent.getIntExtra("user_emp_id", MySharedPrefrences.getIntegerKey(this, "user_emp_id"))
        orgId = MySharedPrefrences.getIntegerKey(this, "org_id")
        
        // The factory hands the Retrofit service and application to the view model;
        // ViewModelProvider keeps the same instance across configuration changes.
        viewModel = ViewModelProvider(this, ViewModelFactory(MyRetrofit.getRetrofit(this), application))[EditProfileViewModel::class.java]
        
        val userName = MySharedPrefrences.getStringKey(this, "emp_name")
        val imagePath = MySharedPrefrences.getStringKey(this, "user_img")
        
        binding.tvName.text = userName
        userPlaceholder = CommonUtils.getDrawableFromText(this, userName, employeeId)
        // Shows the stored image URL at once, before any upload, using the generated placeholder
        // for loading and for errors.
        CommonUtils.load(binding.ivProfilePhoto, imagePath, userPlaceholder, userPlaceholder)

        // Observers are attached before loadProfileForm runs, so its loading flags and sections
        // reach the screen.
        observeViewModel()
        viewModel.loadProfileForm(orgId, employeeId)
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * The photo and its camera overlay both start the same pick flow.
     */
    override fun setListeners() {
        binding.ivProfilePhoto.setOnClickListener { openGalleryForPhoto() }
        binding.ivCameraOverlay.setOnClickListener { openGalleryForPhoto() }
    }

    private fun observeViewModel() {
        // There are two separate progress indicators: isLoading drives the inline one and
        // isLoadingDialog drives the dialog.
        viewModel.isLoading.observe(this) { if (it) showProgress() else hideProgress() }
        viewModel.isLoadingDialog.observe(this) { if (it) showDialogProgress() else hideDialogProgress() }

        viewModel.error.observe(this) { error ->
            error?.let { handleError(it) }
        }

        // Each emission builds a new adapter over the sections and replaces the old one. The click
        // listener deals with proof upload and delete. Saving a section submits a JSON object like
        // {"<slug>": data, "employee_id": 42, "SECTION_SLUG": ["<slug>"]} through submitProfile.
        viewModel.profileSections.observe(this) { sections ->
            adapter = ProfileSectionsAdapter(
                context = this,
                data = sections,
                listener = object : OnNestedRecylerItemClick {
                    // Dispatches on the clicked view's id; clicks on any other view are ignored.
                    override fun onClick(view: View?, parentPos: Int, childPos: Int, object1: Any?) {
                        when (view?.id) {
                            R.id.btn_add_proof -> {
                                // The target field is recorded before permission or chooser,
                                // because the chooser result and the upload callbacks read these
                                // positions.
                                filePosition = childPos
                                fileParentPos = parentPos
                                if (!PermissionUtil.checkFilePermission(this@EditProfileActivity)) {
                                    // 2: file permission request
                                    requestPermission(PermissionUtil.filePermission, 2)
                                } else {
                                    showFileChooser()
                                }
                            }
                            // Delete only clears the field locally, with names and error set to
                            // empty strings; it makes no server call.
                            R.id.iv_delete -> {
                                pickedFile = null
                                filePosition = childPos
                                fileParentPos = parentPos
                                adapter?.getItem(parentPos)?.formFeilds?.get(childPos)?.apply {
                                    localFileName = ""
                                    serverFileName = ""
                                    fileError = ""
                                }
                                // Same deferred refresh as the file error path: the row is
                                // notified and both positions are then cleared.
                                runOnUiThread {
                                    binding.rvSections.post {
                                        adapter?.notifyItemChanged(fileParentPos!!)
                                        filePosition = null
                                        fileParentPos = null
                                    }
                                }
                            }
                        }
                    }
                },
                onSectionSave = { _, slug, sectionData ->
                    val request = JsonObject()
                    request.add(slug, sectionData)
                    request.addProperty("employee_id", employeeId)
                    
                    // Slugs of the sections being submitted
                    val updatedJson = JsonArray()
                    updatedJson.add(slug)
                    request.add("SECTION_SLUG", updatedJson)

                    viewModel.submitProfile(request)
                }
            )
            binding.rvSections.adapter = adapter
        }

        // Only true shows the toast; false or null is ignored.
        viewModel.updateSuccess.observe(this) { success ->
            if (success == true) {
                showToast(getString(R.string.profile_updated_successfully))
            }
        }

        viewModel.profileImageUrl.observe(this) { url ->
            if (url != null) {
                // Reloads the photo from the URL the view model returned after a successful
                // upload.
                CommonUtils.load(binding.ivProfilePhoto, url, userPlaceholder, userPlaceholder)
                // Update shared prefs so it's consistent across app
                MySharedPrefrences.setKey(this, "user_img", url)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button and consumes the event.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openGalleryForPhoto() {
        // Below API 33, cameraPermission must be granted before the picker opens; from API 33 on,
        // the picker opens without a check.
        if (Build.VERSION.SDK_INT < 33) {
            when {
                // 3: gallery permission request
                !PermissionUtil.checkCameraPermission(this) -> requestPermission(PermissionUtil.cameraPermission, 3)
                else -> {
                    launchGalleryPicker()
                }
            }
        } else {
            launchGalleryPicker()
        }
    }

    private fun launchGalleryPicker() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE only offers URIs that can be opened as
        // streams, limited here to images.
        val photoPickerIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
        photoPickerIntent.type = "image/*"
        galleryLauncher.launch(photoPickerIntent)
    }

    /**
     * Resumes the flow that asked for permission: 3 opens the photo picker and 2 opens the
     * document chooser.
     */
    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        when (requestCode) {
            3 -> launchGalleryPicker()
            2 -> showFileChooser()
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        when (requestCode) {
            // A refusal for either request shows one dialog. One button dismisses it, and the
            // other dismisses it and opens the app's settings screen.
            3, 2 -> {
                CommonUtils.showAlertWithAction(this, null,
                    getString(R.string.file_permisson_denied),
                    { dialog, _ -> dialog.dismiss() },
                    { dialog, _ ->
                        dialog.dismiss()
                        CommonUtils.openSettings(this)
                    },
                    getString(R.string.cancel),
                    getString(R.string.settings))
            }
        }
    }

    internal fun showFileChooser() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
        try {
            // ActivityNotFoundException means no app can handle the chooser, so a toast is shown
            // instead.
            fileChooserLauncher.launch(Intent.createChooser(intent, getString(R.string.please_select_a_file)))
        } catch (ex: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    /**
     * Uploads the encoded document under the /employee/documents/ path and writes the returned
     * name into the field at filePosition and fileParentPos. A null or empty extension only shows
     * an invalid-file toast.
     */
    private fun uploadDocument(base64: String, ext: String?) {
        if (!ext.isNullOrEmpty()) {
            MySharedPrefrences.getIntegerKey(this, "user_emp_id")
            val retrofit = MyRetrofit.getRetrofit(this)

            val observable = retrofit?.uploadFileWithPath(
                UploadS3FileRequest(
                    base64,
                    "/employee/documents/",
                    ext
                )
            )

            // The dialog opens before the subscription, and each of the two callbacks hides it
            // first.
            showDialogProgress()
            // The request runs on the IO scheduler, and both callbacks run on the main thread.
            observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideDialogProgress()
                    // Keeps only the last path segment, so "employee/documents/a1.pdf" becomes
                    // "a1.pdf"; a missing path gives null.
                    val filePath = response?.data?.filePath?.split("/")?.lastOrNull()
                    val pos = filePosition
                    val parentPos = fileParentPos
                    // Positions are read when the reply arrives; if they have already been
                    // cleared, no field is updated.
                    if (pos != null && parentPos != null) {
                        // Store the uploaded file name on the form field item and update recycler
                        adapter?.getItem(parentPos)?.formFeilds?.get(pos)?.apply {
                            serverFileName = filePath
                        }
                        runOnUiThread {
                            binding.rvSections.post {
                                adapter?.notifyItemChanged(fileParentPos!!)
                                filePosition = null
                                fileParentPos = null
                            }
                        }
                    }
                }, { error ->
                    hideDialogProgress()
                    val pos = filePosition
                    val parentPos = fileParentPos
                    if (pos != null && parentPos != null) {
                        // Clear the file on the affected form field item and update recycler
                        adapter?.getItem(parentPos)?.formFeilds?.get(pos)?.apply {
                            // On failure both names become null, so the field shows no attached
                            // file.
                            localFileName = null
                            serverFileName = null
                        }
                        runOnUiThread {
                            binding.rvSections.post {
                                adapter?.notifyItemChanged(fileParentPos!!)
                                filePosition = null
                                fileParentPos = null
                            }
                        }
                    }

                    // The shared error handler runs after the field is cleared and its refresh has
                    // been posted.
                    handleError(error)
                })
        } else {
            showToast(getString(R.string.invalid_file))
        }
    }

    /**
     * Streams the file through Base64 in 10 KB chunks, so the raw bytes are never held whole. Any
     * read failure is thrown to the caller.
     */
    private fun getStringFile(f: File): String {
        var inputStream: InputStream? = null
        var encodedFile = ""
        val lastVal: String
        try {
            inputStream = FileInputStream(f.absolutePath)
            // 10240 bytes is the 10 KB chunk that the comment above describes.
            val buffer = ByteArray(10240)

            var bytesRead: Int
            val output = ByteArrayOutputStream()
            // The encoder writes into output, which still holds the whole Base64 text in memory.
            val output64 = Base64OutputStream(output, Base64.DEFAULT)

            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output64.write(buffer, 0, bytesRead)
            }

            // Closing the encoder flushes the final partial group and padding, so it must come
            // before output is read.
            output64.close()
            // toString decodes with the default charset, which is fine because Base64 output is
            // plain ASCII.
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

    private fun copyInputStreamToFile(`in`: InputStream, file: File) {
        try {
            // use closes the output file even when a read or write throws.
            FileOutputStream(file).use { out ->
                val buffer = ByteArray(1024)
                var len: Int
                // Copies in 1 KB chunks. The input is closed in finally on every path. Copy errors
                // are logged and rethrown to the caller.
                while (`in`.read(buffer).also { len = it } > 0) {
                    out.write(buffer, 0, len)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
