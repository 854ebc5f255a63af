/*
 * Compresses a captured file on the calling thread, then on the UI thread hides the progress
 * dialog and checks the result against type and size rules before handing it to the activity's
 * uploadFile. Each failing rule shows a toast and stops, and a null compression result stops
 * silently.
 */
package com.ixvator.hrms.activities.tribe

import android.net.Uri
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CompressFile
import com.ixvator.hrms.R
import java.io.File

fun captureActivityResultUpload(
    activity: TribeDirectMessageDetailActivity,
    selected: File
) {
    var croppedFile = CompressFile.getCompressedImageFile(activity.context,selected)
    activity.runOnUiThread {
        activity.hideDialogProgress()
        croppedFile?.let { file ->
            val fileSizeInMB = file.length().toDouble() / 1024 / 1024
            val mimeType = CommonUtils.getMimeType(activity.context!!, Uri.fromFile(file))
            // Videos are refused while uploadFilesArray already holds anything.
            if (activity.uploadFilesArray.isNotEmpty() && mimeType?.contains(
                    "video",
                    true
                ) == true
            ) {
                val message = activity.getString(R.string.one_video_at_a_time)
                activity.showToast(message, activity.binding.root)
                croppedFile = null
                return@runOnUiThread
            }
            if (fileSizeInMB > 20 && mimeType?.contains("video", true) == true) {
                val message = activity.getString(R.string.file_too_large)
                activity.showToast(message, activity.binding.root)
                croppedFile = null
                return@runOnUiThread
            }
            // A null MIME type counts as non-video here, so it gets the 2 MB limit; for example, a
            // 3 MB image is refused, while a 3 MB video passes the check above.
            if (fileSizeInMB > 2 && mimeType?.contains("video", true) != true) {
                val message = activity.getString(R.string.file_too_large)
                activity.showToast(message, activity.binding.root)
                croppedFile = null
                return@runOnUiThread
            }
            activity.uploadFile(croppedFile!!)
        }
    }
}
