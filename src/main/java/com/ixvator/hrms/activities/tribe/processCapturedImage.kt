/*
 * Checks a captured file for the chat composer and uploads it. The file is compressed on the
 * calling thread. All checks, toasts and the upload then run on the UI thread, after the progress
 * dialog is hidden. If compression returns null, the only effect is that the dialog is hidden.
 */
package com.ixvator.hrms.activities.tribe

import android.net.Uri
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CompressFile
import com.ixvator.hrms.R
import java.io.File

fun TribeGroupChatDetailActivity.processCapturedImage(capturedFile: File) {
    var compressedImageFile = CompressFile.getCompressedImageFile(context, capturedFile)
    runOnUiThread {
        hideDialogProgress()
        if (null != compressedImageFile) {
            val fileSizeInBytes: Long = compressedImageFile!!.length()
            // Size in MB, kept fractional so that 2.9 MB is compared as 2.9 against the 2
            // MB check.
            val file_size = fileSizeInBytes.toDouble() / 1024 / 1024
            val type = CommonUtils.getMimeType(context, Uri.fromFile(compressedImageFile))
            // A video is refused whenever uploadFilesArray already holds items. The match on
            // "video" in the MIME type ignores case.
            if (!uploadFilesArray.isEmpty() && (null != type && type.contains("video", true))) {
                showToast(getString(R.string.one_video_at_a_time), binding.root)
                compressedImageFile = null
                return@runOnUiThread
            } else {
                // Videos may be up to 20 MB
                if (file_size > 20L && (null != type && type.contains(
                        "video",
                        true
                    ))
                ) {
                    showToast(getString(R.string.file_too_large), binding.root)
                    compressedImageFile = null
                    return@runOnUiThread
                } else {
                    // Other files may be up to 2 MB
                    if (file_size > 2L && (null == type || !type.contains(
                            "video",
                            true
                        ))
                    ) {
                        showToast(getString(R.string.file_too_large), binding.root)
                        compressedImageFile = null
                        return@runOnUiThread
                    } else {
                        uploadFile(compressedImageFile!!)
                    }
                }
            }
        }
    }
}
