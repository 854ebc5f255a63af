package com.ixvator.hrms.activities.tribe

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.system.ErrnoException
import android.util.Base64
import android.util.Base64OutputStream
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.databinding.ActivityTribeDirectMessageDetailBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class TribeDirectMessageDetailActivity : BaseActivity(), SocketListener {

    companion object {
        /**
         * These request codes route the permission callbacks back to the file chooser or the
         * camera flow.
         */
        private const val FILE_CHOOSER_REQ = 2
        private const val CAMERA_REQ = 4
    }
    internal var emojiPopup: EmojiPopup? = null
    private var reactionEmojiPopup: EmojiPopup? = null
    private var userId: Int? = null
    /**
     * A value of -1 means no message is selected; selectedReplyPos uses the same rule for replies.
     */
    private var selectedPos: Int = -1
    private var selectedReplyPos: Int = -1
    private var messageBottomSheet: BottomSheetDialog? = null
    private var replyBottomSheet: BottomSheetDialog? = null
    private var myName: String? = null
    /**
     * The default wildcard admits every file type in the chooser.
     */
    private var extraMimeTypes: Array<String> = arrayOf("*/*")
    private var adapter: ChatAdapter? = null
    private var replyAdapter: ChatAdapter? = null
    private var chatTitle: String? = null

    // Removes the current user's matching reaction if present, otherwise adds a new one.
    private fun sendEmoji(emoji: String) {
        adapter?.getItem(selectedPos)?.let { item ->
            item.reactions.filter { it?.MESSAGE == emoji && it?.CREATEDBY == MySharedPrefrences.getIntegerKey(
                getContext()!!,
                "user_emp_id"
            ) }.let {
                if (it.isNotEmpty()) {
                    val json = JsonObject()
                    json.addProperty("message", emoji)
                    json.addProperty("room_id", roomId)
                    json.addProperty("parent_message_id", item.ID)
                    json.addProperty("ID", it[0]?.ID)
                    // The removal payload needs the reaction's own ID. The add payload instead
                    // carries sender and room details.
                    mSocket?.emit("REMOVE_MESSAGE_REACTION", json)
                } else {
                    val json = JsonObject()
                    json.addProperty("message", emoji)
                    json.addProperty("to", roomId)
                    json.addProperty("room_id", roomId)
                    json.addProperty("type", 1)
                    json.addProperty("parent_message_id", item.ID)
                    json.addProperty("sender_id", userId)
                    json.addProperty("sender_name", myName)
                    json.addProperty("room_name", chatTitle)
                    mSocket?.emit("NEW_MESSAGE_REACTION", json)
                }
            }
        }
    }

    // Same as sendEmoji, for a reply inside a thread.
    private fun sendReplyEmoji(emoji: String) {
        replyAdapter?.getItem(selectedReplyPos)?.let { item ->
            item.reactions.filter { it?.MESSAGE == emoji && it?.CREATEDBY == MySharedPrefrences.getIntegerKey(
                getContext()!!,
                "user_emp_id"
            ) }.let {
                if (it.isNotEmpty()) {
                    val json = JsonObject()
                    json.addProperty("message", emoji)
                    json.addProperty("room_id", roomId)
                    // The grand parent is the thread's top message, so the server can locate the
                    // reply under it.
                    json.addProperty("grand_parent_message_id", item.PARENTMESSAGEID)
                    json.addProperty("parent_message_id", item.ID)
                    json.addProperty("ID", it[0]?.ID)
                    mSocket?.emit("REMOVE_REPLY_MESSAGE_REACTION", json)
                } else {
                    val json = JsonObject()
                    json.addProperty("message", emoji)
                    json.addProperty("to", roomId)
                    json.addProperty("room_id", roomId)
                    json.addProperty("type", 1)
                    json.addProperty("grand_parent_message_id", item.PARENTMESSAGEID)
                    json.addProperty("parent_message_id", item.ID)
                    json.addProperty("sender_id", userId)
                    json.addProperty("sender_name", myName)
                    json.addProperty("room_name", chatTitle)
                    mSocket?.emit("NEW_REPLY_MESSAGE_REACTION", json)
                }
            }
        }
    }

    private lateinit var fileChooserLauncher: ActivityResultLauncher<Intent>
    private lateinit var captureActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var replyFileChooserLauncher: ActivityResultLauncher<Intent>
    private lateinit var replyCaptureActivityResultLauncher: ActivityResultLauncher<Intent>
    private var capturedImageUri: Uri? = null
    private lateinit var binding: ActivityTribeDirectMessageDetailBinding
    /**
     * This stays -1 until a room is assigned, and the value is sent as room_id in every reaction
     * payload.
     */
    private var roomId = -1
    private var mSocket: MyCustomSocket? = null

    override fun onDestroy() {
        super.onDestroy()
        replyBottomSheet?.dismiss()
        messageBottomSheet?.dismiss()
        emojiPopup?.dismiss()
        reactionEmojiPopup?.dismiss()
        // Removing the listener stops socket events from reaching this destroyed activity.
        // Dismissing the dialogs and popups first avoids leaked windows.
        mSocket?.removeListener(this)
    }

    private fun selectPicture(isForReply: Boolean = false) {
        val items = arrayOf<CharSequence>(
            getString(R.string.take_photo),
            getString(R.string.choose_gallery),
            getString(R.string.cancel)
        )
        val builder = AlertDialog.Builder(this)
        builder.setItems(items) { dialog, item ->
            when {
                // Options are matched by their text rather than by index. Cancel matches no
                // branch, so picking it only closes the dialog.
                items[item] == getString(R.string.take_photo) -> {
                    val filePermission = PermissionUtil.checkFilePermission(getContext())
                    val cameraPermission = PermissionUtil.checkCameraPermission(getContext())
                    if (filePermission && cameraPermission) {
                        // Redmi devices get a warning and the plain capture intent instead
                        if (Build.MODEL.contains("Redmi")) {
                            CommonUtils.showAlertWithAction(
                                getContext(),
                                null,
                                getString(R.string.redmi_camera_resolution_warning),
                                { dialog, which ->
                                    takePicture(isForReply)
                                },
                                null,
                                "Ok",
                                "Cancel"
                            )
                        } else {
                            dispatchTakePictureIntent(isForReply)
                        }
                    } else if (!filePermission && !cameraPermission) {
                        requestPermission(
                            PermissionUtil.getFileAndCameraPermission(),
                            CAMERA_REQ
                        )
                    } else if (!filePermission) {
                        requestPermission(PermissionUtil.getFilePermission(), CAMERA_REQ)
                    } else
                        requestPermission(PermissionUtil.getFileAndCameraPermission(), CAMERA_REQ)
                }
                items[item] == getString(R.string.choose_gallery) -> {
                    if (!PermissionUtil.checkFilePermission(getContext())) {
                        requestPermission(
                            PermissionUtil.getFilePermission(),
                            FILE_CHOOSER_REQ
                        )
                    } else
                        showFileChooser(extraMimeTypes, isForReply)
                }
            }
        }
        builder.show()
    }

    private fun takePicture(isForReply: Boolean = false) {
        // No EXTRA_OUTPUT is set here, so the camera writes nothing to capturedImageUri and the
        // result carries only what the camera app returns itself.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (isForReply)
            replyCaptureActivityResultLauncher.launch(intent)
        else
            captureActivityResultLauncher.launch(intent)
    }

    private fun dispatchTakePictureIntent(isForReply: Boolean = false) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg")
        // The uri is kept in a field because the capture result does not return it; the result
        // callback reads it from here.
        capturedImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        // Fall back to a file in the external cache when the media store insert fails
        if (capturedImageUri == null) {
            capturedImageUri = Uri.fromFile(File(externalCacheDir, "face.jpeg"))
        }
        takePictureIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            capturedImageUri
        )
        // These flags let the camera app write the photo into a uri that this app owns.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        if (isForReply)
            replyCaptureActivityResultLauncher.launch(takePictureIntent)
        else
            captureActivityResultLauncher.launch(takePictureIntent)
    }

    private fun getFileFromBitmap(filename: String, bitmap: Bitmap?): File {
        val f = File(getContext()?.cacheDir, filename)
        // createNewFile returns false when the file exists, but FileOutputStream truncates it
        // anyway, so a repeated filename overwrites the old file.
        f.createNewFile()
        val bos = ByteArrayOutputStream()
        // A null bitmap writes nothing, leaving an empty file.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos)
        val bitmapdata = bos.toByteArray()

        val fos = FileOutputStream(f)
        fos.write(bitmapdata)
        fos.flush()
        fos.close()
        return f
    }


    private fun isUriRequiresPermissions(uri: Uri?): Boolean {
        return try {
            val resolver = getContext()!!.contentResolver
            val stream = resolver.openInputStream(uri!!)
            stream!!.close()
            false
        } catch (e: FileNotFoundException) {
            // This returns true only when opening fails with a FileNotFoundException caused by an
            // ErrnoException. A null uri or any other failure is caught and reported as false.
            e.cause is ErrnoException
        } catch (e: Exception) {
            false
        }
    }

    private fun getStringFile(f: File): String {
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240)
            var count: Int
            val output = ByteArrayOutputStream()
            val stream = Base64OutputStream(output, Base64.DEFAULT)
            while (true) {
                count = inputStream.read(buffer)
                if (count == -1)
                    break
                stream.write(buffer, 0, count)
            }
            // Closing the Base64 stream before reading the output is required, because it flushes
            // the last partial group and its padding. Three bytes become four characters, so a
            // 30,720-byte file yields 40,960 characters plus a newline every 76 characters under
            // DEFAULT.
            stream.close()
            return output.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // This is reached only after an exception, so callers get an empty string for a missing or
        // unreadable file.
        return ""
    }

    private fun showFileChooser(extraMimeTypes: Array<String>, isForReply: Boolean = false) {
        // The permission is checked again here because onPermissionGranted calls this method
        // directly as well.
        if (!PermissionUtil.checkFilePermission(getContext())) {
            requestPermission(PermissionUtil.getFilePermission(), FILE_CHOOSER_REQ)
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The wildcard type lets EXTRA_MIME_TYPES decide which types are offered.
        intent.type = "*/*"

        intent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes);
        try {
            if (isForReply)
                replyFileChooserLauncher.launch(
                    Intent.createChooser(
                        intent,
                        getString(R.string.please_select_a_file)
                    )
                )
            else
                fileChooserLauncher.launch(
                    Intent.createChooser(
                        intent,
                        getString(R.string.please_select_a_file)
                    )
                )
        } catch (ex: android.content.ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        when (requestCode) {
            FILE_CHOOSER_REQ -> showFileChooser(extraMimeTypes)
            CAMERA_REQ -> {
                if (Build.MODEL.contains("Redmi")) {
                    CommonUtils.showAlertWithAction(
                        getContext(),
                        null,
                        getString(R.string.redmi_camera_resolution_warning),
                        { dialog, which ->
                            takePicture()
                        },
                        null,
                        "Ok",
                        "Cancel"
                    )
                } else {
                    dispatchTakePictureIntent()
                }
            }
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        when (requestCode) {
            FILE_CHOOSER_REQ -> CommonUtils.showAlertWithAction(
                getContext()!!,
                null,
                getString(R.string.file_permisson_denied),
                { dialog, id ->
                    dialog.dismiss()
                },
                { dialog, id ->
                    dialog.dismiss()
                    // Once the user has rejected a permission, only the system settings screen can
                    // grant it, so the second button opens it.
                    CommonUtils.openSettings(getContext())
                },
                getString(R.string.cancel),
                getString(R.string.settings)
            )
            CAMERA_REQ -> CommonUtils.showAlertWithAction(
                binding.root.context,
                null,
                getString(R.string.camera_permission),
                { dialog, id ->
                    dialog.dismiss()
                },
                { dialog, id ->
                    dialog.dismiss()
                    CommonUtils.openSettings(getContext())
                },
                getString(R.string.cancel),
                getString(R.string.settings)
            )
        }
    }
}
