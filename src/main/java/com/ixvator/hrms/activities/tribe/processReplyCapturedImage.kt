/*
 * Applies the same compression, one-video and size rules as processCapturedImage to a file picked
 * for a reply, then uploads it with true as the second argument to uploadFile. The limits are
 * compared in bytes instead of megabytes, which gives the same thresholds.
 */
package com.ixvator.hrms.activities.tribe

import android.net.Uri
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CompressFile
import com.ixvator.hrms.R
import java.io.File

fun TribeGroupChatDetailActivity.processReplyCapturedImage(capturedFile: File) {
    var compressedImageFile = CompressFile.getCompressedImageFile(context, capturedFile)
    runOnUiThread {
        hideDialogProgress()
        if (null != compressedImageFile) {
            val fileSizeInBytes: Long = compressedImageFile!!.length()
            val type = CommonUtils.getMimeType(context, Uri.fromFile(compressedImageFile!!))
            if (!uploadFilesArray.isEmpty() && (null != type && type.contains("video", true))) {
                showToast(getString(R.string.one_video_at_a_time), binding.root)
                compressedImageFile = null
                return@runOnUiThread
            } else {
                // Videos may be up to 20 MB
                if (fileSizeInBytes > 20L * 1024 * 1024 && (null != type && type.contains(
                        "video",
                        true
                    ))
                ) {
                    showToast(getString(R.string.file_too_large), binding.root)
                    compressedImageFile = null
                    return@runOnUiThread
                } else {
                    // Other files may be up to 2 MB
                    if (fileSizeInBytes > 2L * 1024 * 1024 && (null == type || !type.contains(
                            "video",
                            true
                        ))
                    ) {
                        showToast(getString(R.string.file_too_large), binding.root)
                        compressedImageFile = null
                        return@runOnUiThread
                    } else {
                        uploadFile(compressedImageFile!!, true)
                    }
                }
            }
        }
    }
}
