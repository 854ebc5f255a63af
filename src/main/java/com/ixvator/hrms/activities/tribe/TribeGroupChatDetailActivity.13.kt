package com.ixvator.hrms.activities.tribe

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.system.ErrnoException
import android.util.Base64
import android.util.Base64OutputStream
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.fragments.tribe.ShareMessageDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class TribeGroupChatDetailActivity : BaseActivity(),
    OnItemClick, SocketListener {

    private var userId: Int? = null
    private var roomId: Int = -1
    private var chatTitle: String? = null
    private var myName: String? = null

    private val REQUEST_ATTACH_PICK_FILE = 2

    private val CAMERA_REQUEST_CODE = 4
    private var messageBottomSheet: BottomSheetDialog? = null
    private var groupMemberListBottomSheet: BottomSheetDialog? = null
    private var addMemberBottomSheet: BottomSheetDialog? = null
    private var replyBottomSheet: BottomSheetDialog? = null
    private var mSocket: MyCustomSocket? = null
    internal var emojiPopup: EmojiPopup? = null
    private var reactionEmojiPopup: EmojiPopup? = null
    private lateinit var fileChooserLauncher: ActivityResultLauncher<Intent>
    private lateinit var captureActivityResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var replyFileChooserLauncher: ActivityResultLauncher<Intent>
    private lateinit var replyCaptureActivityResultLauncher: ActivityResultLauncher<Intent>

    private var extraMimeTypes = arrayOf("*/*")
    private var capturedImageUri: Uri? = null
    private var replyAdapter: ChatAdapter? = null
    private var selectedReplyPos: Int = -1
    private var shareDialog: ShareMessageDialog? = null

    private fun sendReplyEmoji(emoji: String) {
        val item = replyAdapter?.getItem(selectedReplyPos)
        if (item != null) {
            // Reactions with this emoji that the current user already added
            val myReactions = item.reactions.filter {
                // A reaction counts as the user's own only when its cREATEDBY matches the stored
                // "user_emp_id". This key is separate from userId, which is what gets sent as
                // sender_id.
                it?.mESSAGE == emoji && it != null && it.cREATEDBY == MySharedPrefrences.getIntegerKey(
                    getContext()!!,
                    "user_emp_id"
                )
            }
            // Tapping an emoji toggles it. If the user already reacted with it, that reaction is
            // removed; otherwise a new one is added.
            if (myReactions.isNotEmpty()) {
                val obj = JsonObject()
                obj.addProperty("message", emoji)
                obj.addProperty("room_id", roomId)
                obj.addProperty("grand_parent_message_id", item.pARENTMESSAGEID)
                obj.addProperty("parent_message_id", item.iD)
                obj.addProperty(
                    "ID",
                    myReactions[0]?.iD
                )
                // A removal names the reaction by its own ID, taken from the first match.
                // grand_parent_message_id and parent_message_id place it under the replied
                // message.
                mSocket?.emit("REMOVE_REPLY_MESSAGE_REACTION", obj)
            } else {
                val obj = JsonObject()
                obj.addProperty("message", emoji)
                obj.addProperty("to", roomId)
                obj.addProperty("room_id", roomId)
                obj.addProperty("type", 1)
                obj.addProperty("grand_parent_message_id", item.pARENTMESSAGEID)
                obj.addProperty("parent_message_id", item.iD)
                obj.addProperty("sender_id", userId)
                obj.addProperty(
                    "sender_name", myName
                )
                obj.addProperty(
                    "room_name", chatTitle
                )
                // room_id and "to" both carry roomId. type 1 is sent together with the sender and
                // room names.
                mSocket?.emit("NEW_REPLY_MESSAGE_REACTION", obj)
            }
        }
    }

    /**
     * Dialogs and popups are dismissed so none outlives the destroyed window. The socket listener
     * is removed so later events stop reaching this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        groupMemberListBottomSheet?.dismiss()
        addMemberBottomSheet?.dismiss()
        replyBottomSheet?.dismiss()
        messageBottomSheet?.dismiss()
        emojiPopup?.dismiss()
        reactionEmojiPopup?.dismiss()
        // The share dialog is dismissed only while it is visible.
        if (shareDialog?.isVisible == true) {
            shareDialog?.dismiss()
        }
        mSocket?.removeListener(this)
    }

    private fun selectPicture(isReply: Boolean = false) {
        val options = arrayOf<CharSequence>(
            getString(R.string.take_photo),
            getString(R.string.choose_gallery),
            getString(R.string.cancel)
        )
        val builder =
            AlertDialog.Builder(this)
        builder.setItems(options) { dialogInterface: DialogInterface, i: Int ->
            if (options[i] == getString(R.string.take_photo)) {
                val filePermission = PermissionUtil.checkFilePermission(
                    getContext()
                )
                val camera = PermissionUtil.checkCameraPermission(
                    getContext()
                )
                // Only file access missing asks for file access alone. Any other gap asks for
                // both. Every case uses CAMERA_REQUEST_CODE, so a grant resumes the camera flow in
                // onPermissionGranted.
                if (filePermission && camera) {
                    // Matching models see a warning first and then use takePicture, which sets no
                    // EXTRA_OUTPUT. The camera app then returns its own result instead of writing
                    // to capturedImageUri.
                    if (Build.MODEL.contains("Redmi")) {
                        CommonUtils.showAlertWithAction(
                            getContext(),
                            null,
                            getString(R.string.redmi_camera_resolution_warning),
                            { dialogInterface, i -> takePicture(isReply) },
                            null,
                            "Ok",
                            "Cancel"
                        )
                    } else {
                        dispatchTakePictureIntent(isReply)
                    }
                } else if (!filePermission && !camera) {
                    requestPermission(
                        PermissionUtil.getFileAndCameraPermission(),
                        CAMERA_REQUEST_CODE
                    )
                } else if (!filePermission) {
                    requestPermission(
                        PermissionUtil.getFilePermission(),
                        CAMERA_REQUEST_CODE
                    )
                } else {
                    requestPermission(
                        PermissionUtil.getFileAndCameraPermission(),
                        CAMERA_REQUEST_CODE
                    )
                }
            } else if (options[i] == getString(R.string.choose_gallery)) {
                if (!PermissionUtil.checkFilePermission(
                        getContext()
                    )
                ) {
                    requestPermission(
                        PermissionUtil.getFilePermission(),
                        REQUEST_ATTACH_PICK_FILE
                    )
                } else {
                    showFileChooser(extraMimeTypes, isReply)
                }
            }
        }
        builder.show()
    }

    private fun takePicture(isReply: Boolean = false) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (isReply) {
            replyCaptureActivityResultLauncher.launch(intent)
        } else {
            captureActivityResultLauncher.launch(intent)
        }
    }

    private fun dispatchTakePictureIntent(isReply: Boolean = false) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg")
        // A MediaStore row supplies a target the camera app can write to. insert can return null,
        // in which case a fixed cache file is used and each capture overwrites it.
        capturedImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (capturedImageUri == null) {
            val myFile = File(externalCacheDir, "face.jpeg")
            capturedImageUri = Uri.fromFile(myFile)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        // Without these grants the camera app could not write to capturedImageUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        if (isReply) {
            replyCaptureActivityResultLauncher.launch(intent)
        } else {
            captureActivityResultLauncher.launch(intent)
        }
    }

    /**
     * Writes the bitmap as PNG into cacheDir under the given name. A null bitmap leaves an empty
     * file. An existing file is truncated by FileOutputStream, not appended to.
     */
    private fun getFileFromBitmap(filename: String, resource: Bitmap?): File {
        val file = File(getContext()?.cacheDir, filename)
        file.createNewFile()
        val bitmap = resource
        val bos = ByteArrayOutputStream()
        bitmap?.compress(
            Bitmap.CompressFormat.PNG,
            0 /*ignored for PNG*/,
            bos
        )
        val bitmapdata = bos.toByteArray()
        val fos = FileOutputStream(file)
        fos.write(bitmapdata)
        fos.flush()
        fos.close()
        return file
    }

    /**
     * Probes the URI by opening it. The result is true only when FileNotFoundException wraps an
     * ErrnoException. Success or any other failure yields false.
     */
    private fun isUriRequiresPermissions(uri: Uri?): Boolean {
        try {
            val resolver = getContext()!!.contentResolver
            val stream = resolver.openInputStream(uri!!)
            stream!!.close()
            return false
        } catch (e: FileNotFoundException) {
            if (e.cause is ErrnoException) {
                return true
            }
        } catch (ignored: Exception) {
        }
        return false
    }

    /**
     * Base64-encodes the whole file in memory, reading 10 KB at a time. Every 3 input bytes become
     * 4 characters, so 30,000 bytes give 40,000 characters. Base64.DEFAULT also adds line breaks.
     * If the file cannot be opened or read, the initial empty string is returned.
     */
    private fun getStringFile(f: File): String {
        var inputStream: InputStream? = null
        var encodedString: String? = ""
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240)
            var bytesRead: Int
            val output = ByteArrayOutputStream()
            val output64 =
                Base64OutputStream(output, Base64.DEFAULT)
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output64.write(buffer, 0, bytesRead)
            }
            // Close must come before toString. Base64OutputStream holds back the last partial
            // group and its padding until closed.
            output64.close()
            encodedString = output.toString()
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return encodedString!!
    }

    /**
     * Without file permission this only requests it and returns. The chooser is opened later from
     * onPermissionGranted.
     */
    private fun showFileChooser(extraMimeTypes: Array<String>, isReply: Boolean = false) {
        if (!PermissionUtil.checkFilePermission(
                getContext()
            )
        ) {
            requestPermission(
                PermissionUtil.getFilePermission(),
                REQUEST_ATTACH_PICK_FILE
            )
            return
        }

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes)
        try {
            if (isReply) {
                replyFileChooserLauncher.launch(
                    Intent.createChooser(
                        intent,
                        getString(R.string.please_select_a_file)
                    )
                )
            } else {
                fileChooserLauncher.launch(
                    Intent.createChooser(
                        intent,
                        getString(R.string.please_select_a_file)
                    )
                )
            }

        } catch (ex: ActivityNotFoundException) {
            // Shown when no app can handle the document picker.
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    override fun onPermissionGranted(permissionRequestCode: Int) {
        super.onPermissionGranted(permissionRequestCode)
        when (permissionRequestCode) {
            // Flows resumed here use the default isReply = false, so results arrive at the
            // non-reply launchers.
            REQUEST_ATTACH_PICK_FILE -> showFileChooser(extraMimeTypes)
            CAMERA_REQUEST_CODE -> if (Build.MODEL.contains("Redmi")) {
                CommonUtils.showAlertWithAction(
                    getContext(),
                    null,
                    getString(R.string.redmi_camera_resolution_warning),
                    { dialogInterface, i -> takePicture() },
                    null,
                    "Ok",
                    "Cancel"
                )
            } else {
                dispatchTakePictureIntent()
            }
        }


    }

    override fun onPermissionRejected(permissionRequestCode: Int) {
        super.onPermissionRejected(permissionRequestCode)
        when (permissionRequestCode) {
            // On denial the user can dismiss the dialog or jump to the app's system settings to
            // grant access.
            REQUEST_ATTACH_PICK_FILE -> CommonUtils.showAlertWithAction(
                getContext()!!,
                null,
                getString(R.string.file_permisson_denied),
                { dialog: DialogInterface, which: Int -> dialog.dismiss() },
                { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    CommonUtils.openSettings(getContext())
                },
                getString(R.string.cancel),
                getString(R.string.settings)
            )
            CAMERA_REQUEST_CODE -> CommonUtils.showAlertWithAction(
                binding.root.context,
                null,
                getString(R.string.camera_permission),
                { dialog: DialogInterface, which: Int -> dialog.dismiss() },
                { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    CommonUtils.openSettings(getContext())
                },
                getString(R.string.cancel),
                getString(R.string.settings)
            )
        }
    }

    override fun onClick(v: View?, pos: Int, obj: Any?) {

    }

    companion object {

        /**
         * Opens the system keyboard picker for the given activity.
         */
        fun chooseKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (activity.currentFocus == null) {
                View(activity)
            }
            imm.showInputMethodPicker()
            imm.inputMethodList
        }
    }


}
