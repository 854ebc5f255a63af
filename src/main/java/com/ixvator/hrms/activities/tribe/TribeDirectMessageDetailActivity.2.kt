package com.ixvator.hrms.activities.tribe

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.TribeFileData
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityTribeDirectMessageDetailBinding
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Registers the activity-result launchers for runtime permissions, file picking and
// camera capture, both for new messages and for replies.
class TribeDirectMessageDetailActivity : BaseActivity(), SocketListener {
    lateinit var binding: ActivityTribeDirectMessageDetailBinding
    private var capturedImageUri: Uri? = null

    /**
     * The file chooser is given these MIME types after permission is granted. The default accepts
     * any type.
     */
    private var extraMimeTypes: Array<String> = arrayOf("*/*")
    private var file: File? = null
    private var fileUploadJob: Job? = null
    /**
     * This list is used here only to decide whether a video may be added. Any non-empty list
     * blocks a new video.
     */
    val uploadFilesArray = mutableListOf<TribeFileData>()

    /**
     * An empty result map also passes "all", so the chooser still opens. Any single denial shows a
     * dialog whose second action opens the app settings.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.keys.all { permissions[it] == true }) showFileChooser(extraMimeTypes)
            else CommonUtils.showAlertWithAction(
                getContext()!!, null,
                getString(R.string.file_permisson_denied)
                , { dialog, _ ->
                    dialog.dismiss()
                }, { dialog, _ ->
                    dialog.dismiss()
                    CommonUtils.openSettings(getContext())
                }, getString(R.string.cancel), getString(
                    R.string.settings
                )
            )
        }

    /**
     * Result of the attachment picker for a new message. The picked content is copied into the
     * cache dir and checked for size and type before it is uploaded.
     */
    private var fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val uri = result.data!!.data
                try {
                    var name: String? = null
                    // Only content URIs are queried for a display name. For other schemes the name
                    // stays null, and the string template then produces a cache file literally
                    // named "null".
                    if (uri.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor = getContext()?.getContentResolver()
                                ?.query(uri!!, null, null, null, null)
                            if (cursor != null && cursor.moveToFirst()) {
                                name =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))

                            }
                        } finally {
                            cursor!!.close()
                        }
                    }
                    // keep only the last path segment so the copy stays inside the cache dir
                    name = name?.let { File(it).name }
                    // A later pick with the same display name overwrites the earlier cache copy.
                    file = File(
                        getContext()?.cacheDir?.toString() + File.separator + name
                    )
                    copyInputStreamToFile(
                        getContext()?.contentResolver?.openInputStream(
                            uri!!
                        )!!, file!!
                    )
                    file?.let {
                        val fileSizeInBytes = it.length()
                        // Zero-byte files pass every size check and are uploaded.
                        val fileSizeInKB = fileSizeInBytes / 1024
                        val fileSizeInMB = fileSizeInKB / 1024
                        val uii = Uri.fromFile(it)
                        var mimeType = CommonUtils.getMimeType(getContext()!!, uii)
                        // Only one video per message. A video is refused once anything is already
                        // queued, but a non-video file is not checked here against a queued video.
                        if (uploadFilesArray.isNotEmpty() && mimeType?.contains("video", true) == true) {
                            showToast(getString(R.string.one_video_at_a_time),binding.root)
                            // Clearing the field means a rejected file is never handed to a later
                            // upload.
                            file = null
                            return@registerForActivityResult
                        }

                        // Sizes use whole-number division, so the megabyte value is rounded down.
                        // For example, 2,900,000 bytes gives 2832 KB and then 2 MB, which passes
                        // the "> 2" check. Non-video files are rejected only from 3 MiB (3,145,728
                        // bytes) upward, and videos only from 21 MiB.
                        if (fileSizeInMB > 20 && mimeType?.contains(
                                "video", true
                            ) == true
                        ) {
                            showToast(getString(R.string.file_too_large),binding.root)
                            file = null
                            return@registerForActivityResult
                        } else if (fileSizeInMB > 2 && mimeType?.contains(
                                "video", true
                            ) != true
                        ) {
                            // show file size error..
                            showToast(getString(R.string.file_too_large),binding.root)
                            file = null
                            return@registerForActivityResult
                        }
                        uploadFile(file!!)
                    }
                } catch (e: Exception) {
                    file = null
                    CommonUtils.Log("FILE", e.message)
                    showToast(getString(R.string.file_open_error),binding.root)
                    e.printStackTrace()
                }
            }
        }
    private var captureActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Build.MODEL.contains("Redmi")){
                if (result.resultCode != Activity.RESULT_OK) {
                    showToast(getString(R.string.error_getting_image))
                    return@registerForActivityResult
                }

                val capturedBitmap = result.data?.extras?.get("data") as Bitmap

                try {
                    getFileFromBitmap(
                        "${CommonUtils.getCurrentDateTimeMillis()}.jpg",
                        capturedBitmap
                    )?.let {
                        // Captured images are saved as ".jpg", so the video checks below only
                        // matter if the MIME lookup reports otherwise.
                        val fileSizeInBytes = it.length()
                        val fileSizeInKB = fileSizeInBytes / 1024
                        val fileSizeInMB = fileSizeInKB / 1024
                        val uii = Uri.fromFile(it)
                        var mimeType = CommonUtils.getMimeType(getContext()!!, uii)

                        if (uploadFilesArray.isNotEmpty() && mimeType?.contains("video", true) == true) {
                            showToast(getString(R.string.one_video_at_a_time),binding.root)
                            return@registerForActivityResult
                        }

                        if (fileSizeInMB > 20 && mimeType?.contains(
                                "video", true
                            ) == true
                        ) {
                            showToast(getString(R.string.file_too_large),binding.root)
                            return@registerForActivityResult
                        } else if (fileSizeInMB > 2 && mimeType?.contains(
                                "video", true
                            ) != true
                        ) {
                            // show file size error..
                            showToast(getString(R.string.file_too_large),binding.root)
                            return@registerForActivityResult
                        }
                        uploadFile(it)
                    }
                } catch (e: IOException) {
                    handleError(e)
                }
            }else{
                if (result.resultCode == Activity.RESULT_OK) {
                    // If no capture URI was set, a successful result does nothing.
                    capturedImageUri?.let {
                        if (isUriRequiresPermissions(it))  {
                            showToast(getString(R.string.some_error_occered_file_opening))
                            return@registerForActivityResult
                        }
                        // The progress dialog is shown before the decode and the upload start.
                        showDialogProgress()
                        val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, it)
                        var bitmapFile = getFileFromBitmap(
                            "${CommonUtils.getCurrentDateTimeMillis()}.jpg", bitmap
                        )

                        // Cancelling the previous job leaves at most one pending upload from this
                        // launcher.
                        fileUploadJob?.cancel()
                        fileUploadJob = lifecycleScope.launch(Dispatchers.IO) {
                            // The job starts on IO but switches straight to Main, so uploadFile
                            // always runs on the main thread.
                            withContext(Dispatchers.Main) {
                                bitmapFile?.let { imageFile -> uploadFile(imageFile) }
                            }
                        }
                    }
                }
            }

        }

    /**
     * Same flow as the new-message picker, but the file goes to uploadFile with the reply flag set
     * to true.
     */
    private var replyFileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val uri = result.data!!.data
                try {
                    var name: String? = null
                    if (uri.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor = getContext()?.getContentResolver()
                                ?.query(uri!!, null, null, null, null)
                            if (cursor != null && cursor.moveToFirst()) {
                                name =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))

                            }
                        } finally {
                            cursor!!.close()
                        }
                    }
                    // keep only the last path segment so the copy stays inside the cache dir
                    name = name?.let { File(it).name }
                    file = File(
                        getContext()?.cacheDir?.toString() + File.separator + name
                    )
                    copyInputStreamToFile(
                        getContext()?.contentResolver?.openInputStream(
                            uri!!
                        )!!, file!!
                    )
                    file?.let {
                        val fileSizeInBytes = it.length()
                        val fileSizeInKB = fileSizeInBytes / 1024
                        val fileSizeInMB = fileSizeInKB / 1024
                        val uii = Uri.fromFile(it)
                        var mimeType = CommonUtils.getMimeType(getContext()!!, uii)
                        if (uploadFilesArray.isNotEmpty() && mimeType?.contains("video", true) == true) {
                            showToast(getString(R.string.one_video_at_a_time),binding.root)
                            file = null
                            return@registerForActivityResult
                        }

                        if (fileSizeInMB > 20 && mimeType?.contains(
                                "video", true
                            ) == true
                        ) {
                            showToast(getString(R.string.file_too_large),binding.root)
                            file = null
                            return@registerForActivityResult
                        } else if (fileSizeInMB > 2 && mimeType?.contains(
                                "video", true
                            ) != true
                        ) {
                            // show file size error..
                            showToast(getString(R.string.file_too_large),binding.root)
                            file = null
                            return@registerForActivityResult
                        }
                        uploadFile(file!!,true)
                    }
                } catch (e: Exception) {
                    file = null
                    CommonUtils.Log("FILE", e.message)
                    showToast(getString(R.string.file_open_error),binding.root)
                    e.printStackTrace()
                }
            }
        }

    /**
     * Same capture flow as above, with uploads sent with the reply flag set to true.
     */
    private var replyCaptureActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Build.MODEL.contains("Redmi")){
                if (result.resultCode != Activity.RESULT_OK) {
                    showToast(getString(R.string.error_getting_image))
                    return@registerForActivityResult
                }

                val capturedBitmap = result.data?.extras?.get("data") as Bitmap

                try {
                    getFileFromBitmap(
                        "${CommonUtils.getCurrentDateTimeMillis()}.jpg",
                        capturedBitmap
                    )?.let {
                        val fileSizeInBytes = it.length()
                        val fileSizeInKB = fileSizeInBytes / 1024
                        val fileSizeInMB = fileSizeInKB / 1024
                        val uii = Uri.fromFile(it)
                        var mimeType = CommonUtils.getMimeType(getContext()!!, uii)

                        if (uploadFilesArray.isNotEmpty() && mimeType?.contains("video", true) == true) {
                            showToast(getString(R.string.one_video_at_a_time),binding.root)
                            return@registerForActivityResult
                        }

                        if (fileSizeInMB > 20 && mimeType?.contains(
                                "video", true
                            ) == true
                        ) {
                            showToast(getString(R.string.file_too_large),binding.root)
                            return@registerForActivityResult
                        } else if (fileSizeInMB > 2 && mimeType?.contains(
                                "video", true
                            ) != true
                        ) {
                            // show file size error..
                            showToast(getString(R.string.file_too_large),binding.root)
                            return@registerForActivityResult
                        }
                        uploadFile(it,true)
                    }
                } catch (e: IOException) {
                    handleError(e)
                }
            }else{
                if (result.resultCode == Activity.RESULT_OK) {
                    capturedImageUri?.let {
                        if (isUriRequiresPermissions(it))  {
                            showToast(getString(R.string.some_error_occered_file_opening))
                            return@registerForActivityResult
                        }
                        showDialogProgress()
                        val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, it)
                        var bitmapFile = getFileFromBitmap(
                            "${CommonUtils.getCurrentDateTimeMillis()}.jpg", bitmap
                        )

                        // This job field is shared with the new-message capture, so a reply
                        // capture also cancels a pending non-reply upload.
                        fileUploadJob?.cancel()
                        fileUploadJob = lifecycleScope.launch(Dispatchers.IO) {
                            withContext(Dispatchers.Main) {
                                bitmapFile?.let { imageFile -> uploadFile(imageFile, true) }
                            }
                        }
                    }
                }
            }

        }
}
