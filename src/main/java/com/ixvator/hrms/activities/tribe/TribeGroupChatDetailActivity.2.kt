package com.ixvator.hrms.activities.tribe

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.TribeFileData
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityTribeGroupChatDetailBinding
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TribeGroupChatDetailActivity : BaseActivity(),
    OnItemClick, SocketListener {
    lateinit var binding: ActivityTribeGroupChatDetailBinding
    private var file: File? = null
    private var fileUploadJob: Job? = null
    var chatTitle: String? = null
    var myName: String? = null
    var messageBottomSheet: BottomSheetDialog? = null
    /**
     * A non-empty list blocks adding a video, which limits each batch to one video.
     */
    val uploadFilesArray: MutableList<TribeFileData> = ArrayList()
    /**
     * Launchers are registered in field initializers because AndroidX only allows
     * registerForActivityResult before the activity reaches STARTED, and this runs during
     * construction.
     */
    private var fileChooserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult(),
        ActivityResultCallback<ActivityResult> { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val fileUri = data!!.data
                try {
                    var filePath = ""
                    var fileName: String? = null
                    if (fileUri.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor = context?.contentResolver?.query(fileUri!!, null, null, null, null)
                            // An empty cursor makes moveToFirst return false, which leaves
                            // fileName null.
                            if (cursor != null && cursor.moveToFirst()) {
                                fileName =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } finally {
                            cursor!!.close()
                        }
                    }

                    // File(it).name keeps only the last path segment of the display name, so the
                    // copy is written directly into cacheDir.
                    filePath = context?.cacheDir?.toString() + File.separator + fileName?.let { File(it).name }

                    file = File(filePath)
                    val stream: InputStream? = context?.contentResolver?.openInputStream(fileUri!!)
                    copyInputStreamToFile(stream!!, file!!)
                    if (file != null) {
                        // Integer division truncates, so a 2.9 MB file (3,040,870 bytes) counts as
                        // 2 and passes the "> 2" check; only files of 3 MB or more are rejected as
                        // non-video.
                        val sizeInMb: Long = file!!.length() / 1024 / 1024
                        // The checks run in order: a video when something is already queued, then
                        // a video over 20 MB, then a non-video over 2 MB. A null mime type fails
                        // "== true", so it is treated as non-video and gets the 2 MB limit.
                        if (uploadFilesArray.isNotEmpty() && CommonUtils.getMimeType(
                                context!!, Uri.fromFile(file)
                            )
                                ?.contains("video", true) == true
                        ) {
                            showToast(
                                getString(R.string.one_video_at_a_time), binding.root
                            )
                            // Clearing file after a rejection means the rejected copy is no longer
                            // held as the current file.
                            file = null
                        } else if (sizeInMb > 20 && CommonUtils.getMimeType(
                                context!!, Uri.fromFile(file)
                            )
                                ?.contains("video", true) == true
                        ) {
                            showToast(
                                getString(R.string.file_too_large), binding.root
                            )
                            file = null
                        } else if (sizeInMb > 2 && CommonUtils.getMimeType(
                                context!!, Uri.fromFile(file)
                            )
                                ?.contains("video", true) != true
                        ) {
                            showToast(
                                getString(R.string.file_too_large), binding.root
                            )
                            file = null
                        } else {
                            // The upload runs only when none of the three checks rejected the
                            // file.
                            uploadFile(file!!)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while reading or copying clears file and shows an error toast,
                    // so the callback ends without throwing.
                    file = null
                    CommonUtils.Log("FILE", e.message)
                    showToast(getString(R.string.file_open_error), binding.root)
                    e.printStackTrace()
                }
            }
        })
    var isMute: Int = -1
    private var capturedImageUri: Uri? = null
    private var captureActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ActivityResultCallback<ActivityResult> { result ->
            // On Redmi devices the captured image is read from the result's "data" extra
            if (Build.MODEL.contains("Redmi")) {
                if (result.resultCode != RESULT_OK) {
                    showToast(getString(R.string.error_getting_image))
                    return@ActivityResultCallback
                }

                val bitmap = result.data?.extras?.get("data") as Bitmap

                try {
                    // The name comes from the current time in milliseconds, so each capture gets
                    // its own .jpg file.
                    val file: File? =
                        getFileFromBitmap(CommonUtils.currentDateTimeMillis + ".jpg", bitmap)
                    if (file != null) {
                        val sizeInMb: Long = file.length() / 1024 / 1024
                        // These are the same three checks as the file chooser flow, applied to the
                        // bitmap written to disk.
                        if (uploadFilesArray.isNotEmpty() && CommonUtils.getMimeType(
                                context!!, Uri.fromFile(file)
                            )
                                ?.contains("video", true) == true
                        ) {
                            showToast(
                                getString(R.string.one_video_at_a_time), binding.root
                            )
                        } else if (sizeInMb > 20 && CommonUtils.getMimeType(
                                context!!, Uri.fromFile(file)
                            )
                                ?.contains("video", true) == true
                        ) {
                            showToast(
                                getString(R.string.file_too_large), binding.root
                            )
                        } else if (sizeInMb > 2 && CommonUtils.getMimeType(
                                context!!, Uri.fromFile(file)
                            )
                                ?.contains("video", true) != true
                        ) {
                            showToast(
                                getString(R.string.file_too_large), binding.root
                            )
                        } else {
                            uploadFile(file)
                        }
                    }
                    // Returning here keeps the URI-based path below from running for Redmi
                    // devices.
                    return@ActivityResultCallback
                } catch (e: IOException) {
                    handleError(e)
                    return@ActivityResultCallback
                }
            }
            // On other devices the image is read from capturedImageUri, which must be set before
            // the camera is launched.
            if (result.resultCode != RESULT_OK
                || capturedImageUri == null
            ) {
                return@ActivityResultCallback
            }

            // Decoding happens only when isUriRequiresPermissions returns false; otherwise an
            // error toast is shown.
            if (capturedImageUri != null && !isUriRequiresPermissions(capturedImageUri!!)) {
                showDialogProgress()

                val mBitmap = MediaStore.Images.Media.getBitmap(
                    contentResolver, capturedImageUri
                )
                val file: File? =
                    getFileFromBitmap(CommonUtils.currentDateTimeMillis + ".jpg", mBitmap)

                // Cancelling the previous job keeps only one captured-image upload running.
                // lifecycleScope cancels the new job when the activity is destroyed.
                fileUploadJob?.cancel()
                // The upload runs on Dispatchers.IO, off the main thread.
                fileUploadJob = lifecycleScope.launch(Dispatchers.IO) {
                    uploadCapturedImage(file, context!!)
                }
            } else {
                showToast(getString(R.string.some_error_occered_file_opening))
            }
        })

    /**
     * This mirrors fileChooserLauncher. The only difference is that uploadFile receives true as
     * its second argument.
     */
    private var replyFileChooserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult(),
        ActivityResultCallback<ActivityResult> { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val fileUri = data!!.data
                try {
                    var filePath = ""

                    var fileName: String? = null
                    if (fileUri.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor = context?.contentResolver?.query(fileUri!!, null, null, null, null)
                            if (cursor != null && cursor.moveToFirst()) {
                                fileName =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } finally {
                            cursor!!.close()
                        }
                    }

                    filePath = context?.cacheDir?.toString() + File.separator + fileName?.let { File(it).name }

                    file = File(filePath)
                    val stream: InputStream? = context?.contentResolver?.openInputStream(fileUri!!)
                    copyInputStreamToFile(stream!!, file!!)
                    if (file != null) {
                        val sizeInMb: Long = file!!.length() / 1024 / 1024
                        if (uploadFilesArray.isNotEmpty() && CommonUtils.getMimeType(
                                context!!, Uri.fromFile(file)
                            )
                                ?.contains("video", true) == true
                        ) {
                            showToast(
                                getString(R.string.one_video_at_a_time), binding.root
                            )
                            file = null
                        } else if (sizeInMb > 20 && CommonUtils.getMimeType(
                                context!!, Uri.fromFile(file)
                            )
                                ?.contains("video", true) == true
                        ) {
                            showToast(
                                getString(R.string.file_too_large), binding.root
                            )
                            file = null
                        } else if (sizeInMb > 2 && CommonUtils.getMimeType(
                                context!!, Uri.fromFile(file)
                            )
                                ?.contains("video", true) != true
                        ) {
                            showToast(
                                getString(R.string.file_too_large), binding.root
                            )
                            file = null
                        } else {
                            // Passing true as the second argument is what separates this flow from
                            // the plain file chooser.
                            uploadFile(file!!, true)
                        }
                    }
                } catch (e: Exception) {
                    file = null
                    CommonUtils.Log("FILE", e.message)
                    showToast(getString(R.string.file_open_error), binding.root)
                    e.printStackTrace()
                }
            }
        })

    /**
     * This mirrors captureActivityResultLauncher. The Redmi path calls uploadFile(file, true), and
     * the URI path calls uploadReplyCapturedImage.
     */
    private var replyCaptureActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ActivityResultCallback<ActivityResult> { result ->
            // On Redmi devices the captured image is read from the result's "data" extra
            if (Build.MODEL.contains("Redmi")) {
                if (result.resultCode != RESULT_OK) {
                    showToast(getString(R.string.error_getting_image))
                    return@ActivityResultCallback
                }

                val bitmap = result.data?.extras?.get("data") as Bitmap

                try {
                    val file: File? =
                        getFileFromBitmap(CommonUtils.currentDateTimeMillis + ".jpg", bitmap)
                    if (file != null) {
                        val sizeInMb: Long = file.length() / 1024 / 1024
                        if (uploadFilesArray.isNotEmpty() && CommonUtils.getMimeType(
                                context!!, Uri.fromFile(file)
                            )
                                ?.contains("video", true) == true
                        ) {
                            showToast(
                                getString(R.string.one_video_at_a_time), binding.root
                            )
                        } else if (sizeInMb > 20 && CommonUtils.getMimeType(
                                context!!, Uri.fromFile(file)
                            )
                                ?.contains("video", true) == true
                        ) {
                            showToast(
                                getString(R.string.file_too_large), binding.root
                            )
                        } else if (sizeInMb > 2 && CommonUtils.getMimeType(
                                context!!, Uri.fromFile(file)
                            )
                                ?.contains("video", true) != true
                        ) {
                            showToast(
                                getString(R.string.file_too_large), binding.root
                            )
                        } else {
                            uploadFile(file, true)
                        }
                    }
                    return@ActivityResultCallback
                } catch (e: IOException) {
                    handleError(e)
                    return@ActivityResultCallback
                }
            }
            if (result.resultCode != RESULT_OK
                || capturedImageUri == null
            ) {
                return@ActivityResultCallback
            }

            if (capturedImageUri != null && !isUriRequiresPermissions(capturedImageUri!!)) {
                showDialogProgress()

                val mBitmap = MediaStore.Images.Media.getBitmap(
                    contentResolver, capturedImageUri
                )
                val file: File? =
                    getFileFromBitmap(CommonUtils.currentDateTimeMillis + ".jpg", mBitmap)

                // Both capture launchers share fileUploadJob, so starting a reply upload cancels a
                // pending non-reply upload, and the reverse.
                fileUploadJob?.cancel()
                fileUploadJob = lifecycleScope.launch(Dispatchers.IO) {
                    uploadReplyCapturedImage(file, context!!)
                }
            } else {
                showToast(getString(R.string.some_error_occered_file_opening))
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so anything that reads it before this line throws.
        binding = ActivityTribeGroupChatDetailBinding.inflate(layoutInflater)
        // A TextView only runs marquee scrolling while it is selected, so the heading is selected
        // before the view is shown.
        binding.tvHeading.isSelected = true
        setContentView(binding.root)

        // setToolBar, init and setListeners are called only after setContentView, once the
        // binding's views are attached.
        setToolBar()
        init()
        setListeners()
    }

}
