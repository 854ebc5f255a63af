/*
 * Runs one direct-message room. Start-up loads the participants first and then the first page of
 * history. onResume attaches socket handlers that drop events from other rooms, and onPause
 * removes them and empties the list so the next resume reloads it. Sends, edits, pins, deletions
 * and reactions are emitted as socket events, and the lists change only when the server's echo
 * comes back through onReceived or those handlers. Attachments go from a picker or camera launcher
 * through the size checks and uploadFile into a pending file list that the next send includes.
 * Shared fields (selectedPos, selectedMessage, selectedItem, isEditMode, the pending flags)
 * connect the menus, the reply sheet and both send paths.
 */
package com.ixvator.hrms.activities.tribe

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.adapter.TribeFilesAdapter
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.pojo.tribe.TribeFileData
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.adapters.tribe.TribeAddMembersAdapter
import com.ixvator.hrms.databinding.ActivityTribeDirectMessageDetailBinding
import com.ixvator.hrms.databinding.TribeReplyBottomSheetBinding
import com.ixvator.hrms.fragments.tribe.ShareMessageDialog
import java.io.File
import kotlinx.coroutines.Job
import android.app.Activity
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.os.Bundle
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ixvator.base.Constants
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.VersionUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.ZMApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import com.ixvator.hrms.services.MyFirebaseMessagingService
import org.json.JSONObject
import android.text.Editable
import android.text.TextWatcher
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.PaginationListener
import java.util.HashMap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import com.otaliastudios.autocomplete.Autocomplete
import com.otaliastudios.autocomplete.AutocompleteCallback
import com.otaliastudios.autocomplete.AutocompletePolicy
import com.otaliastudios.autocomplete.AutocompletePresenter
import com.otaliastudios.autocomplete.CharPolicy
import com.ixvator.base.pojo.tribe.ShareRequestPojo
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import com.ixvator.hrms.utils.ParticipantPresenter
import android.view.Menu
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixvator.base.pojo.tribe.MutePojo
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.tribe.TribeParticipantsListBaseResponse
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.KeyEvent
import com.ixvator.hrms.adapters.tribe.TribeServerFilesAdapter
import java.util.ArrayList
import java.util.Locale
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import com.ixvator.base.pojo.tribe.TribeFileResponse
import io.reactivex.Observable
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixvator.base.pojo.IntentGridPojo
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.hrms.adapters.apply.IntentGridAdapter
import com.ixvator.hrms.databinding.MoreBottomSheetBinding
import android.content.ContentValues
import android.system.ErrnoException
import android.util.Base64
import android.util.Base64OutputStream
import androidx.appcompat.app.AlertDialog
import com.ixvator.base.utils.PermissionUtil
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * Chat screen for one direct-message room. As a SocketListener it receives the socket's events and
 * keeps the main list, the reply sheet and the pinned sheet in step with edits, reactions and
 * presence; it composes, edits and shares messages over the socket (with the expand toggle of the
 * message box and mention suggestions), builds the per-message menu sheet, and registers the
 * activity-result launchers for permissions, file picking and camera capture, for new messages and
 * for replies. It keeps its own paging, draft and sheet state.
 */
class TribeDirectMessageDetailActivity : BaseActivity(), SocketListener {

    /**
     * Set in onCreate before init runs. Every view access in this class depends on that order,
     * because a lateinit property read before assignment throws.
     */
    internal lateinit var binding: ActivityTribeDirectMessageDetailBinding
    /**
     * Main list adapter, created in setAdapter over the chat list. Socket handlers reach it
     * through safe calls, so an event that arrives before setAdapter has run finds it null and
     * changes nothing.
     */
    private var adapter: ChatAdapter? = null
    /**
     * Stops getChat from starting a second page request while one is in flight, and the pagination
     * listener reads it. The search view also sets it to true on focus so that scrolling a
     * filtered list does not fetch more pages; closing the search view clears it.
     */
    var isLoading: Boolean = false
    /**
     * clearChat sets this to true so the pagination listener stops asking for pages while the
     * screen is paused. getChat sets it back to false each time it runs, so nothing in the shown
     * code keeps it true once loading resumes.
     */
    var isLastPage: Boolean = false
    internal var emojiPopup: EmojiPopup? = null
    private var chatTitle: String? = null

    /**
     * Mute state of the current user in this room, as reported by the server. setMute shows the
     * mute item with one icon for 0 and another for 1, and hides the item for -1 or any other
     * value. The menu toggle sends 1 only when this is exactly 0.
     */
    private var isMute = -1

    /**
     * True while a message from the main composer waits for the socket to connect. When
     * SOCKET_AUTH_CONNECTED arrives, onReceived sends pendingMessageTxt, and sendMessage clears
     * the flag once it emits. While this flag or pendingReply is set, onBackPressed asks for
     * confirmation before leaving.
     */
    private var pendingMessage = false

    private var pendingMessageTxt: String = ""
    /**
     * Reply-sheet counterpart of pendingMessage. The reply text and pendingFiles are kept until
     * the socket authenticates, and are then sent as a reply to selectedMessage.
     */
    private var pendingReply: Boolean = false
    private var pendingReplyMessageTxt: String = ""
    /**
     * Read from the intent with a default of 2. getParticipant hides the composer when the value
     * is below 2. Example: if no title extra arrives, it stays -1, and -1 < 2 hides the composer
     * as well.
     */
    private var particpantCount: Int = -1
    /**
     * When true, the next send from either composer emits EDIT_MESSAGE for selectedItem instead of
     * creating a new message or reply. Each send resets it, and so do the back button and
     * dismissing the reply sheet.
     */
    private var isEditMode: Boolean = false
    /**
     * Tracks whether the main input is stretched to 10 lines. sendMessage collapses it through
     * performClick before sending, so the composer always returns to its normal height after a
     * send.
     */
    private var isExpanded: Boolean = false

    companion object {
        const val PARTCIPANTS_COUNT = "participant_count"

        /**
         * Request code passed to requestPermission when the gallery is chosen. onPermissionGranted
         * and onPermissionRejected match on it.
         */
        private const val FILE_CHOOSER_REQ = 2

        /**
         * Request code for the camera path. A grant leads to one of the two capture intents,
         * depending on the device model.
         */
        private const val CAMERA_REQ = 4
    }

    /**
     * Most recent picked file copied into the cache by a file-chooser launcher. It is set back to
     * null whenever a size or type check rejects the file or the copy fails.
     */
    private var file: File? = null
    /**
     * Set by clearChat during onPause. onResume reloads history only when this is true, so the
     * first resume after onCreate does not load a second time; on that first pass getParticipant
     * starts the load.
     */
    private var isRefresh = false
    /**
     * Shows uploadFilesArray under the main composer. It is created in setAdapter, and uploadFile
     * notifies it when a new upload finishes.
     */
    private lateinit var filesAdapter: TribeFilesAdapter
    /**
     * Attachment list of the reply sheet. showReplyPopup creates a new one, over an empty list,
     * each time it builds a sheet, so attachments never carry over from one thread to another.
     */
    private var repliesFilesAdapter: TribeFilesAdapter? = null
    /**
     * Filled by getParticipant. The same list goes to the chat adapters, the mention presenter and
     * the share dialog, and getEmployeeById searches it to find message authors.
     */
    private val participants: MutableList<TribeParticipantItem> = mutableListOf()
    private var mSocket: MyCustomSocket? = null
    /**
     * Signed-in employee id read from preferences. It is sent as sender_id and compared with
     * message creators to decide which messages are the user's own. It stays null when the
     * emp_name key is missing.
     */
    private var userId: Int? = null
    /**
     * Employee id of the other party, read from the intent. Presence events compare their user id
     * with this value to drive the online indicator.
     */
    private var senderEmployeeId: Int? = null

    private var isFirstOpen: Boolean? = false

    private var userImg: String? = null
    private var myName: String? = null
    private var muteMenuItem: MenuItem? = null

    /**
     * Backing list handed to the main ChatAdapter. Later changes go through the adapter's own
     * methods.
     */
    private val chat: MutableList<TribeGroupMessageDocsItem> = mutableListOf()

    /**
     * Stays -1 until init reads room_id from the intent. Every socket handler compares the event's
     * room with this value and drops events that do not match.
     */
    private var roomId = -1

    private var stringData: String? = null
    private var g: Gson? = null
    private var jsonParser: JsonParser? = null
    private var jsonObject: JsonObject? = null

    /**
     * Main-list position of the message last tapped or long-pressed. sendEmoji reads it, and the
     * edit, pin and delete payloads send it as "position". A long press in the reply sheet also
     * overwrites it with a reply position.
     */
    private var selectedPos: Int = -1

    /**
     * Incremented when a page request starts and decremented when one fails. A value of 2 in the
     * success callback means the first page has just loaded.
     */
    private var currentPage = 1

    /**
     * Total count from the latest page response, or 0 when the response lacks it. clearChat resets
     * it to 1.
     */
    private var total = 1

    // Emoji
    private var reactionEmojiPopup: EmojiPopup? = null

    /**
     * List shown by the mention popup's adapter.
     */
    val member: MutableList<TribeEmployeesItem> = mutableListOf()

    /**
     * Uploaded file records waiting for the next send from the main composer. They are serialized
     * into the "files" field and cleared once the message is emitted.
     */
    val uploadFilesArray = mutableListOf<TribeFileData>()

    /**
     * Reply attachments saved when a reply is held back for a reconnect. They are passed to
     * sendReply when SOCKET_AUTH_CONNECTED arrives.
     */
    private var pendingFiles: List<TribeFileData>? = null
    /**
     * Views of the most recently built reply sheet. Socket handlers use it to refresh the reply
     * placeholder and to scroll to new replies.
     */
    private var replySheetBinding: TribeReplyBottomSheetBinding? = null

    // Menu bottom sheet
    var messageBottomSheet: BottomSheetDialog? = null

    /**
     * Dialog for one reply thread. Several handlers check isShowing on it before touching
     * replyAdapter.
     */
    private var replyBottomSheet: BottomSheetDialog? = null
    /**
     * Sheet listing pinned messages. It is rebuilt each time it opens, unless it is already
     * showing.
     */
    private var pinnedMessageBottomSheet: BottomSheetDialog? = null
    private var pinnedMessageBottomsheetBinding: CommonBottomsheetWithoutBackBinding? = null
    /**
     * Parent message whose thread the reply sheet shows. Incoming replies and reply edits reach
     * the sheet only when their parent id equals this message's id.
     */
    private var selectedMessage: TribeGroupMessageDocsItem? = null
    private var directoryAdapter: TribeAddMembersAdapter? = null
    private var pinnedAdapter: ChatAdapter? = null
    private var replyAdapter: ChatAdapter? = null
    private var pinnedMessages: MutableList<TribeGroupMessageDocsItem> = mutableListOf()
    /**
     * Position in the reply adapter of the reply last tapped or long-pressed. sendReplyEmoji reads
     * it, and each new sheet resets it to -1.
     */
    private var selectedReplyPos: Int = -1
    /**
     * Whether the reply input is stretched to 10 lines. It mirrors isExpanded for the sheet's
     * composer.
     */
    private var isExpandedReply = false
    private var mentionPopup: PopupWindow? = null
    private var popupView: View? = null
    private var replyReactionEmojiPopup: EmojiPopup? = null

    /**
     * Coroutine that hands a captured photo to uploadFile. Each new capture cancels the previous
     * job before starting its own.
     */
    private var fileUploadJob : Job? = null

    private var shareDialog : ShareMessageDialog? = null

    private var extraMimeTypes: Array<String> = arrayOf("*/*")

    /**
     * Message being edited. The Edit actions set it, the send paths serialize it, and dismissing
     * the reply sheet clears it.
     */
    private var selectedItem: TribeGroupMessageDocsItem? = null

    /**
     * Remembers which composer asked for a permission, so the grant callback can open the reply
     * launchers instead of the main ones.
     */
    private var isPermissionForReply = false

    /**
     * Handles a document picked for the main composer. For content URIs the display name comes
     * from a resolver query, the bytes are copied into the cache directory, and the file then
     * passes the video and size rules before uploadFile sends it.
     */
    private var fileChooserLauncher: ActivityResultLauncher<Intent> =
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
                    // The copy is named after the picked document. A later pick with the same name
                    // overwrites it, because FileOutputStream in copyInputStreamToFile opens
                    // without append.
                    file = File(
                        getContext()?.cacheDir?.toString() + File.separator + name
                    )
                    copyInputStreamToFile(
                        getContext()?.contentResolver?.openInputStream(
                            uri!!
                        )!!, file!!
                    )
                    file?.let {
                        // Sizes are whole units by integer division. Example: 2,900,000 bytes
                        // gives 2832 KB and then 2 MB, which passes the "> 2" limit; 3,200,000
                        // bytes gives 3125 KB and then 3 MB, which is rejected.
                        val fileSizeInBytes = it.length()
                        val fileSizeInKB = fileSizeInBytes / 1024
                        val fileSizeInMB = fileSizeInKB / 1024
                        val fileUri = Uri.fromFile(it)
                        var mimeType = CommonUtils.getMimeType(getContext()!!, fileUri)
                        // A video is refused whenever uploadFilesArray already holds any file, so
                        // a video can only be added as the first attachment.
                        if (uploadFilesArray.isNotEmpty() && mimeType?.contains("video", true) == true) {
                            showToast(getString(R.string.one_video_at_a_time),binding.root)
                            file = null
                            return@registerForActivityResult
                        }

                        // Videos may reach a truncated 20 MB and everything else a truncated 2 MB.
                        // A null mime type counts as non-video, because the "!= true" test then
                        // holds, so it gets the 2 MB limit.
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
                        // Only a file that passed every check reaches here. uploadFile adds it to
                        // uploadFilesArray when the server answers.
                        uploadFile(file!!)
                    }
                } catch (e: Exception) {
                    // Any failure in the query, the copy or the checks ends here. The file
                    // reference is dropped and an error toast is shown instead of crashing.
                    file = null
                    CommonUtils.Log("FILE", e.message)
                    showToast(getString(R.string.file_open_error),binding.root)
                    e.printStackTrace()
                }
            }
        }

    private var capturedImageUri: Uri? = null

    /**
     * Handles a photo for the main composer. Which branch runs depends on the device model string,
     * matching the choice made in selectPicture and onPermissionGranted between takePicture and
     * dispatchTakePictureIntent.
     */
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
                        // Same size rules as the file chooser. A photo is saved as a jpg, so in
                        // practice the 2 MB non-video limit applies.
                        val fileSizeInBytes = it.length()
                        val fileSizeInKB = fileSizeInBytes / 1024
                        val fileSizeInMB = fileSizeInKB / 1024
                        val fileUri = Uri.fromFile(it)
                        var mimeType = CommonUtils.getMimeType(getContext()!!, fileUri)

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
                // On other devices the camera app wrote the full photo to capturedImageUri, which
                // dispatchTakePictureIntent prepared. It is decoded here and saved again as a
                // cache jpg before upload.
                if (result.resultCode == Activity.RESULT_OK) {
                    capturedImageUri?.let {
                        // A URI that cannot be opened, with an ErrnoException as the cause, is
                        // refused with a toast and is not decoded.
                        if (isUriRequiresPermissions(it))  {
                            showToast(getString(R.string.some_error_occered_file_opening))
                            return@registerForActivityResult
                        }
                        // The progress dialog covers the decode and JPEG encoding that follow on
                        // the main thread. The coroutine below hides it.
                        showDialogProgress()
                        val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, it)
                        var bitmapFile = getFileFromBitmap(
                            "${CommonUtils.getCurrentDateTimeMillis()}.jpg", bitmap
                        )

                        // The job starts on the IO dispatcher but immediately switches back to
                        // Main, so cancelling an older job only drops a capture whose switch has
                        // not run yet.
                        fileUploadJob?.cancel()
                        fileUploadJob = lifecycleScope.launch(Dispatchers.IO) {
                            withContext(Dispatchers.Main) {
                                hideDialogProgress()
                                bitmapFile?.let { imageFile -> uploadFile(imageFile) }
                            }
                        }
                    }
                }
            }

        }

    /**
     * all() is true only when every requested permission came back granted; an empty result map
     * also counts as granted. On success the main-composer chooser opens without the reply flag;
     * otherwise an alert offers Cancel or the app settings.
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
     * Same flow as fileChooserLauncher, but the upload is flagged as a reply, so the result goes
     * to repliesFilesAdapter. The video check still reads uploadFilesArray.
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
                        val fileUri = Uri.fromFile(it)
                        var mimeType = CommonUtils.getMimeType(getContext()!!, fileUri)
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
     * Reply-sheet version of captureActivityResultLauncher: both device branches call uploadFile
     * with fromReply set, which shows and hides the dialog-style progress.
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
                        val fileUri = Uri.fromFile(it)
                        var mimeType = CommonUtils.getMimeType(getContext()!!, fileUri)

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

    /**
     * The order matters: binding must exist before setToolBar and init touch views, and
     * setListeners relies on the text views that init has already filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTribeDirectMessageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolBar()
        init()
        setListeners()

    }

    override fun init() {
        intent = intent
        // The socket is shared through the application object, so this screen adds itself as a
        // listener rather than owning the connection.
        mSocket = (application as ZMApplication).getSocket()


        // Plain emoji keyboard for typing in the main composer; btnSmiley toggles it.
        emojiPopup = EmojiPopup.Builder.fromRootView(binding.root).build(binding.etMessage)
        // Picking a reaction emoji sends it straight away and clears the input
        reactionEmojiPopup =
            EmojiPopup.Builder.fromRootView(binding.root).setOnEmojiClickListener { emoji, imageView ->
                CommonUtils.Log(TAG, binding.etMessage.text.toString())
                // The whole input text is sent as the reaction. The Reactions menu action clears
                // the input before opening this popup, so normally it holds only the picked emoji.
                sendEmoji(binding.etMessage.text.toString())
                reactionEmojiPopup?.dismiss()
                CommonUtils.hideKeyBoard(context)
                binding.etMessage.setText("")
            }.build(binding.etMessage)

        if (VersionUtils.isAfter35()) {
            // Keep the layout above the system bars and the keyboard
            ViewCompat.setOnApplyWindowInsetsListener(binding.clRootView) { v, insets ->
                val systemBarsInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val imeInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())
                // The keyboard height wins when it is shown. Example: ime bottom 900 and nav bar
                // 48 pad by 900; with the keyboard hidden, ime bottom is 0 and the padding is 48.
                val bottom = if (imeInsets.bottom > 0) imeInsets.bottom else systemBarsInsets.bottom
                v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, bottom)
                CommonUtils.Log(
                    "Insets",
                    "Keyboard height: ${insets.getInsets(WindowInsetsCompat.Type.ime()).bottom}"
                )
                // Consuming the insets stops them from reaching child views, so the padding is not
                // applied a second time further down.
                WindowInsetsCompat.CONSUMED
            }
        }


        // Room extras are read only when a title extra is present. Without one, roomId stays -1
        // and no socket event matches this room.
        if (intent?.getStringExtra("title") != null) {
            chatTitle = intent?.getStringExtra("title")
            roomId = intent?.getIntExtra("room_id", -1) ?: -1
            senderEmployeeId = intent?.getIntExtra("user_emp_id", -1) ?: -1
            val isOnline = intent?.getBooleanExtra("is_online", false)
            val userImage = intent?.getStringExtra("user_img")
            // The key matches PARTCIPANTS_COUNT. If the key is missing, the default of 2 keeps the
            // composer visible.
            particpantCount = intent?.getIntExtra("participant_count", 2) ?: 2

            if (!userImage.isNullOrEmpty()) {
                // The extra holds only a file name; it is prefixed with the bucket URL and the
                // employee documents path.
                userImg = Constants.bucketURL + "/employee/documents/" + userImage
            }
            // Initial state of the online dot. Presence events change it later while the screen is
            // resumed.
            binding.vwOnline.isEnabled = isOnline ?: false

        }


        // Name and id are read only when the emp_name key exists. Otherwise userId stays null, and
        // the sender_id fields then carry null.
        if (MySharedPrefrences.getStringKey(context!!, "emp_name") != null) {
            myName = MySharedPrefrences.getStringKey(context!!, "emp_name")
            userId = MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")
        }

        isFirstOpen = intent.getBooleanExtra("isOpenedFirst", false)


        binding.tvHeading.text = chatTitle

        // A text drawable built from the title and the other party's id stands in while the image
        // loads or when it fails.
        var textDrawable = CommonUtils.getDrawableFromText(context!!, chatTitle, senderEmployeeId)
        GlideApp.with(binding.ivMyLogo).asBitmap().placeholder(textDrawable)
            .error(textDrawable).load(userImg).into(binding.ivChatLogo)

        textDrawable = CommonUtils.getDrawableFromText(context!!, myName, userId)
        GlideApp.with(binding.ivMyLogo).asBitmap().placeholder(textDrawable)
            .error(textDrawable)
            .load(MySharedPrefrences.getStringKey(context!!, "user_img")).into(binding.ivMyLogo)



        // setAdapter has to come first because the requests below reach the adapter.
        // getParticipant ends in getChat, so history loads only after the participants have
        // arrived.
        setAdapter()
        setPopUpWindow()
        getPinnedMessages()
        shareDialog = ShareMessageDialog()
        getParticipant()

    }

    /**
     * Empties the list and resets paging. isLastPage = true halts the pagination listener, and
     * isRefresh = true tells onResume to load again.
     */
    private fun clearChat() {
        isLoading = false
        isLastPage = true
        isRefresh = true
        adapter?.clear()
        total = 1
        currentPage = 1
    }

    /**
     * Opens a thread from a deep link. The server returns the parent message with its replies, and
     * the reply sheet is built from it.
     */
    private fun getReplies(parentId: Int) {
        var call = MyRetrofit.getRetrofit(context)?.getReplies(parentId)

        showDialogProgress()

        call?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideDialogProgress()

                // The first doc is treated as the parent message. Observation already runs on the
                // main thread, so runOnUiThread runs the block at once.
                val item = response?.data?.result?.docs?.get(0)
                runOnUiThread {
                    showReplyPopup(item)
                }
            }, { e -> handleError(e) }).addTo(compositeDisposable)
    }

    // Registers the socket listeners for this room, then marks the room as read.
    override fun onResume() {
        super.onResume()
        // Adding this activity as a listener routes TRIBE_NEW_MESSAGE, REPLY_MESSAGE and
        // SOCKET_AUTH_CONNECTED to onReceived. The events below are attached directly to the
        // socket instead.
        mSocket?.addListener(this)
        // One event covers edits, deletions and pin changes, for both top-level messages and
        // replies. The payload's messageData is the full message after the change.
        mSocket?.on("EDIT_MESSAGE") { os: Array<Any> ->
            val gson = Gson()
            try {
                val data = os[0] as JSONObject
                val message = gson.fromJson(
                    data.getJSONObject("messageData").toString(),
                    TribeGroupMessageDocsItem::class.java
                )
                if (message != null && message.rOOMID == roomId) {
                    // A top-level message is found by id in the main list. A message that is not
                    // loaded (position -1) is skipped.
                    if (message.pARENTMESSAGEID == null) {
                        var position = -1
                        for (i in adapter?.getChats()?.indices!!) {
                            if (adapter!!.getChats()[i]?.iD == message.iD) {
                                position = i
                                break
                            }
                        }
                        if (position >= 0) {
                            val finalPosition: Int = position
                            runOnUiThread {
                                // A deleted flag of 1 removes the row; anything else replaces the
                                // row with the edited message.
                                if (message.iSDELETED != null && message.iSDELETED == 1) {
                                    adapter?.remove(finalPosition)
                                } else {
                                    adapter?.setItem(message, finalPosition)
                                }
                            }
                        }
                    } else {
                        // A reply belonging to the open thread changes the sheet, but only when
                        // the sheet is showing and the reply is already in it.
                        if (message.pARENTMESSAGEID == selectedMessage?.iD) {
                            var index = -1
                            val replyChats = replyAdapter?.getChats() ?: ArrayList()
                            for (i in replyChats.indices) {
                                if (replyChats[i]?.iD == message.iD) {
                                    index = i
                                    break
                                }
                            }
                            if (replyBottomSheet != null && replyBottomSheet!!.isShowing && index >= 0) {
                                val finalIndex = index
                                runOnUiThread {
                                    if (message.iSDELETED != null && message.iSDELETED == 1) {
                                        replyAdapter?.remove(finalIndex)
                                    } else {
                                        replyAdapter?.setItem(message, finalIndex)
                                    }
                                }
                            }
                            val sheetViewBinding = replySheetBinding
                            if (sheetViewBinding != null) {
                                // Recomputes the empty-thread placeholder after a reply is removed
                                // or replaced.
                                runOnUiThread { checkReplies(replyAdapter?.getChats()!!, sheetViewBinding) }
                            }
                        }
                        // Also updates the copy of the reply nested in its parent's row. The loop
                        // breaks right after replacing or removing, so the index shift that
                        // removeAt causes is never read.
                        runOnUiThread { try {
                        for (i in adapter?.getChats()?.indices!!) {
                            if (adapter!!.getChats()[i]?.iD == message.pARENTMESSAGEID) {
                                val replies = adapter!!.getChats()[i]?.replies
                                for (j in replies!!.indices) {
                                    if (replies[j]?.iD == message.iD) {
                                        if ((message.iSDELETED == null) || (message.iSDELETED != 1)) {
                                            replies[j] = message
                                        } else {
                                            replies.removeAt(j)
                                        }
                                        break
                                    }
                                }
                                val position = i
                                runOnUiThread { adapter?.notifyItemChanged(position) }
                                break
                            }
                        }
                        } catch (e: Exception) { e.printStackTrace() } }
                    }
//                pinning and unpinning message
                    if ((message.iSPINNED == null) || (message.iSPINNED != 1)) {
                        var position = -1
                        for (i in pinnedMessages.indices) {
                            if (pinnedMessages[i].iD == message.iD) {
                                position = i
                                break
                            }
                        }
                        // pinnedMessages is changed on the socket callback's thread, while the
                        // matching adapter calls are posted to the UI thread.
                        if (position >= 0) pinnedMessages.removeAt(position)
                        val pinnedAdapterIndex = pinnedAdapter?.getChats()
                            ?.indexOfFirst { chat -> chat?.iD == message.iD }
                        runOnUiThread {
                            if (pinnedAdapterIndex != null && pinnedAdapterIndex >= 0) {
                                pinnedAdapter?.remove(pinnedAdapterIndex)
                            }
                        }
                    } else {
                        // A newly pinned message is appended to the end of the pinned list and the
                        // pinned adapter; one already pinned is replaced in place.
                        val pinnedIndex = pinnedMessages.indexOfFirst { it.iD == message.iD }
                        if (pinnedIndex >= 0) {
                            pinnedMessages[pinnedIndex] = message
                            val adapterIndex = pinnedAdapter?.getChats()
                                ?.indexOfFirst { chat -> chat?.iD == message.iD } ?: -1
                            runOnUiThread {
                                if (adapterIndex >= 0) pinnedAdapter?.setItem(message, adapterIndex)
                            }
                        } else {
                            pinnedMessages.add(message)
                            runOnUiThread {
                                pinnedAdapter?.addItem(message)
                            }
                        }
                    }

                    // Switches the pinned sheet between its placeholder and its list once the
                    // pinned change above has been applied.
                    runOnUiThread {
                        pinnedMessageBottomsheetBinding?.llPlaceholder?.visibility =
                            if (pinnedMessages.isEmpty()) View.VISIBLE else View.GONE
                        pinnedMessageBottomsheetBinding?.rvContainer?.visibility =
                            if (pinnedMessages.isEmpty()) View.GONE else View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("USER_DISCONNECTED") { os: Array<Any> ->
            CommonUtils.Log("SOCKET_USER", os.toString())
            if (os.isNotEmpty()) {
                // The payload's first element is the user id as an Int; a value of any other type
                // throws a cast error.
                val userId = os[0] as Int
                Handler(Looper.getMainLooper()).post {
                    // Turns the dot off when the id that disconnected is senderEmployeeId.
                    binding.vwOnline.isEnabled =
                        !(senderEmployeeId != null && senderEmployeeId == userId)
                }
            }
        }?.on("USER_CONNECTED") { os: Array<Any> ->
            CommonUtils.Log("SOCKET_USER", os.toString())
            if (os.isNotEmpty()) {
                val userId = os[0] as Int
                Handler(Looper.getMainLooper()).post {
                    // The dot follows whether the id that connected equals senderEmployeeId.
                    binding.vwOnline.isEnabled =
                        senderEmployeeId != null && senderEmployeeId == userId
                }
            }
        }?.on("NEW_MESSAGE_REACTION") { os: Array<Any> ->
            val gson = Gson()
            try {
                val data = os[0] as JSONObject
                val message = gson.fromJson(
                    data.toString(),
                    TribeGroupMessageDocsItem::class.java
                )
                if ((message == null) || (message.rOOMID != roomId)) return@on
                if (message.pARENTMESSAGEID != null) {
                    for (i in adapter?.getChats()?.indices!!) {
                        if (adapter!!.getChats()[i]?.iD == message.pARENTMESSAGEID) {
                            // Duplicates are skipped by emoji text and creator. Example: if the
                            // same user's reaction with the same emoji is echoed twice, only the
                            // first is added.
                            val filteredReactions = adapter!!.getChats()[i]?.reactions
                                ?.filter { reaction ->
                                    reaction?.mESSAGE == message.mESSAGE
                                            && reaction?.cREATEDBY == message.cREATEDBY
                                }
                            if (filteredReactions != null && filteredReactions.isEmpty()) {
                                adapter!!.getChats()[i]?.reactions?.add(message)
                                val position = i
                                runOnUiThread {
                                    adapter?.notifyItemChanged(position)
                                }
                            }
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("REMOVE_MESSAGE_REACTION") { os: Array<Any> ->
            val gson = Gson()
            try {
                val data = os[0] as JSONObject
                val message = gson.fromJson(
                    data.toString(),
                    TribeGroupMessageDocsItem::class.java
                )
                if ((message == null) || (message.room_id != roomId)) return@on
                if (message.parent_message_id != null) {
                    for (i in adapter?.getChats()?.indices!!) {
                        if (adapter!!.getChats()[i]?.iD == message.parent_message_id) {
                            // The reaction is matched by its own id. Every entry with that id is
                            // removed, and the row is refreshed only when something matched.
                            val filteredReactions = adapter!!.getChats()[i]?.reactions
                                ?.filter { reaction -> reaction?.iD == message.iD }
                            if (filteredReactions != null && filteredReactions.isNotEmpty()) {
                                adapter!!.getChats()[i]?.reactions
                                    ?.removeAll { reaction -> reaction?.iD == message.iD }
                                val position = i
                                runOnUiThread {
                                    adapter?.notifyItemChanged(position)
                                }
                            }
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("REMOVE_REPLY_MESSAGE_REACTION") { os: Array<Any> ->
            val gson = Gson()
            try {
                val data = os[0] as JSONObject
                val message = gson.fromJson(
                    data.toString(),
                    TribeGroupMessageDocsItem::class.java
                )
                if ((message == null) || (message.room_id != roomId)) return@on
                if ((message.grand_parent_message_id != null) && (message.parent_message_id != null)) {
                    // The open sheet is updated first, and only while it is showing. The copy
                    // nested in the main list is updated afterwards.
                    if ((replyBottomSheet != null) && replyBottomSheet!!.isShowing) {
                        for (i in replyAdapter?.getChats()?.indices!!) {
                            if (replyAdapter!!.getChats()[i]?.iD == message.parent_message_id) {
                                val filteredReactions = replyAdapter!!.getChats()[i]?.reactions
                                    ?.filter { reaction -> reaction?.iD == message.iD }
                                if (filteredReactions != null && filteredReactions.isNotEmpty()) {
                                    replyAdapter!!.getChats()[i]?.reactions
                                        ?.removeAll { reaction -> reaction?.iD == message.iD }
                                    val position = i
                                    runOnUiThread {
                                        replyAdapter?.notifyItemChanged(position)
                                    }
                                }
                            }
                        }
                    }
                    // The top-level row is found through the grandparent id, then the reply
                    // through the parent id; the reaction is removed from that nested reply.
                    for (i in adapter?.getChats()?.indices!!) {
                        if (adapter!!.getChats()[i]?.iD == message.grand_parent_message_id) {
                            val filteredReactions = adapter!!.getChats()[i]?.replies
                                ?.firstOrNull { reply -> reply?.iD == message.parent_message_id }
                                ?.reactions?.filter { reaction -> reaction?.iD == message.iD }
                            val filterReply =
                                adapter!!.getChats()[i]?.replies
                                    ?.firstOrNull { reply -> reply?.iD == message.parent_message_id }
                            if (filteredReactions != null && filteredReactions.isNotEmpty()) {
                                filterReply?.reactions
                                    ?.removeAll { reaction -> reaction?.iD == message.iD }
                            }
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("NEW_REPLY_MESSAGE_REACTION") { os: Array<Any> ->
            val gson = Gson()
            try {
                val data = os[0] as JSONObject
                val message = gson.fromJson(
                    data.toString(),
                    TribeGroupMessageDocsItem::class.java
                )
                if ((message == null) || (message.rOOMID != roomId)) return@on
                if ((message.pARENTMESSAGEID != null) && (message.grand_parent_message_id != null)) {
                    if ((replyBottomSheet != null) && replyBottomSheet!!.isShowing) {
                        for (i in replyAdapter?.getChats()?.indices!!) {
                            if (replyAdapter!!.getChats()[i]?.iD == message.pARENTMESSAGEID) {
                                val filteredReactions = replyAdapter!!.getChats()[i]?.reactions
                                    ?.filter { reaction ->
                                        reaction?.mESSAGE == message.mESSAGE
                                                && reaction?.cREATEDBY == message.cREATEDBY
                                    }
                                if (filteredReactions != null && filteredReactions.isEmpty()) {
                                    replyAdapter!!.getChats()[i]?.reactions?.add(message)
                                    val position = i
                                    runOnUiThread {
                                        replyAdapter?.notifyItemChanged(position)
                                    }
                                }
                            }
                        }
                    }
                    for (i in adapter?.getChats()?.indices!!) {
                        if (adapter!!.getChats()[i]?.iD == message.grand_parent_message_id) {
                            val filteredReactions = adapter!!.getChats()[i]?.replies
                                ?.firstOrNull { reply -> reply?.iD == message.pARENTMESSAGEID }
                                ?.reactions?.filter { reaction ->
                                    reaction?.mESSAGE == message.mESSAGE
                                            && reaction?.cREATEDBY == message.cREATEDBY
                                }
                            val filterReply =
                                adapter!!.getChats()[i]?.replies
                                    ?.firstOrNull { reply -> reply?.iD == message.pARENTMESSAGEID }
                            if (filteredReactions != null && filteredReactions.isEmpty()) {
                                filterReply?.reactions?.add(message)
                            }
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Once the handlers are attached, the room is marked read on the server and flagged as
        // open on the socket.
        jsonObject = JsonObject()
        jsonObject!!.addProperty("room_id", roomId)
        mSocket?.emit("MESSAGE_READ", jsonObject)
        mSocket?.setOpened(this, roomId, 1)
        // Clears any notification that was posted with this room id as its notification id.
        NotificationManagerCompat.from(getContext()!!).cancel(roomId)
        // Resets the stored notification messages for this room to an empty list.
        MyFirebaseMessagingService.hashMap.put(roomId.toString(), ArrayList())
        // Reloads history only after a pause that cleared it. The first resume relies on
        // getParticipant instead.
        if (isRefresh) {
            isLastPage = false
            getChat()
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes each handler that onResume attached, so the next resume does not stack duplicate
        // handlers for the same events.
        mSocket?.setOpened(this, roomId, 1)
        mSocket?.removeListener(this)
        mSocket?.off("EDIT_MESSAGE")?.off("USER_DISCONNECTED")?.off("USER_CONNECTED")
            ?.off("REMOVE_MESSAGE_REACTION")?.off("NEW_MESSAGE_REACTION")
            ?.off("REMOVE_REPLY_MESSAGE_REACTION")?.off("NEW_REPLY_MESSAGE_REACTION")
        // Drops the loaded history while paused; onResume reloads it because clearChat set
        // isRefresh.
        if (currentPage >= 1) {
            clearChat()
        }
    }

    private fun setAdapter() {
        // With a reversed layout, position 0 is drawn at the bottom, so scrolling to 0 shows the
        // newest end of the conversation.
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        adapter = ChatAdapter(getContext()!!,
            chat,
            object : LongClickListener {
                // A click on the reaction button carries the emoji in extra and toggles that
                // reaction. Any other click on a message opens its thread.
                override fun onClick(view: View?, position: Int, extra: Any?) {
                    CommonUtils.Log("SOCKET_CLICK", "" + position)
                    val docsItem = adapter?.getItem(position)
                    selectedPos = position
                    // Rows without a creator or an id, such as the loading row, ignore clicks.
                    if (docsItem?.cREATEDBY != null && docsItem.iD != null) {
                        if (view?.id == R.id.btn_reactions) {
                            sendEmoji(extra as String)
                            return
                        }
                        showReplyPopup(docsItem)
                    }
                }

                override fun onLongClick(
                    view: View?,
                    position: Int): Boolean {
                    CommonUtils.Log("SOCKET_LONG_CLICK", "" + position)
                    // A long press leaves edit mode before opening the actions sheet, so a
                    // half-finished edit is not sent for the wrong message.
                    isEditMode = false
                    val popup = PopupMenu(this@TribeDirectMessageDetailActivity, view!!)
                    popup.menuInflater.inflate(R.menu.menu_message_chat, popup.menu)
                    val docsItem = adapter?.getItem(position)
                    if (docsItem?.cREATEDBY != null && docsItem.iD != null) {
                        selectedPos = position
                        showMenu(docsItem)
                        return true
                    }
                    return false
                }
            }, this)
        binding.rvChat.adapter = adapter
        binding.rvChat.layoutManager = layoutManager

        // Loads the next page of messages when the list is scrolled to its end
        binding.rvChat.addOnScrollListener(object : PaginationListener(layoutManager) {
            override fun loadMoreItems() {
                getChat()
            }

            override fun isLastPage(): Boolean =
                this@TribeDirectMessageDetailActivity.isLastPage

            override fun isLoading(): Boolean =
                this@TribeDirectMessageDetailActivity.isLoading
        })

        filesAdapter = TribeFilesAdapter(getContext()!!, uploadFilesArray, object : OnItemClick {
            // The tapped attachment leaves the pending list; it is notified as removed before the
            // list entry is deleted.
            override fun onClick(view: View?, position: Int, extra: Any?) {
                filesAdapter.notifyItemRemoved(position)
                uploadFilesArray.removeAt(position)
            }
        })
        binding.rvFiles.adapter = filesAdapter
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {
        binding.btnSend.setOnClickListener(this)
        binding.btnSmiley.setOnClickListener(this)
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Tints the send button grey for blank text and the primary color otherwise. Example:
            // "  " trims to empty and gives grey.
            override fun afterTextChanged(p0: Editable?) {
                if (p0?.toString()?.trim().isNullOrEmpty()) {
                    binding.btnSend.setColorFilter(
                        ContextCompat.getColor(getContext()!!, R.color.grey_400),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                } else {
                    binding.btnSend.setColorFilter(
                        ContextCompat.getColor(getContext()!!, R.color.colorPrimary),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
                // The expand button appears once the text wraps to 4 lines, or while the input is
                // expanded. Example: at 3 lines, collapsed, it stays hidden.
                binding.btnExpand.visibility =
                    if ((isExpanded || binding.etMessage.lineCount >= 4)) View.VISIBLE else View.GONE
            }

        })
        initKeyBoardListener()
        binding.btnAttachment.setOnClickListener(this)
        binding.btnExpand.setOnClickListener(this)
    }

    fun getChat() {
        val map = HashMap<String, String>()
        // The offset is the number of rows already shown, so the server returns the messages after
        // those; the loading row is added later and is not counted.
        map[getString(R.string.offset)] = adapter?.itemCount?.toString() ?: "0"

        isLastPage = false

        // Calls made while a request is in flight return without doing anything, which the
        // pagination listener relies on.
        if (!isLoading) {
            isLoading = true
            adapter?.addLoading()
            val tribeGroupChats = MyRetrofit.getRetrofit(getContext())?.getTribeGroupChats(roomId, map)
            // Incremented before the response arrives, so currentPage already counts the page
            // being loaded.
            currentPage++
            tribeGroupChats?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    isLoading = false
                    // The loading row is removed unless currentPage equals
                    // PaginationListener.PAGE_START.
                    if (currentPage != PaginationListener.PAGE_START) {
                        adapter?.removeLoading()
                    }
                    total = response?.data?.result?.total ?: 0
                    val docs = response?.data?.result?.docs
                    if (docs?.size!! > 0) {
                        adapter?.addItems(docs)
                    }
                    // currentPage starts at 1 and becomes 2 for the first load, also after
                    // clearChat, so only the first page jumps to the newest message.
                    if (currentPage == 2) {
                        binding.rvChat.scrollToPosition(0)
                    }
                    // Shows or hides the empty placeholder; a null argument selects the "no
                    // messages" variant.
                    checkChats(null)
                }, { t ->
                    isLoading = false
                    if (currentPage != PaginationListener.PAGE_START) {
                        adapter?.removeLoading()
                    }
                    // Undoes the early increment, so the failed page is requested again on the
                    // next call.
                    currentPage--
                    checkChats(t)
                    this@TribeDirectMessageDetailActivity.handleError(t)
                }).addTo(compositeDisposable)
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == binding.btnSend.id) {
            // trim drops every character up to and including space, which includes control
            // characters.
            val message = binding.etMessage.text.toString().trim { it <= ' ' }

            // Without a connection the text is parked and a connect is started;
            // SOCKET_AUTH_CONNECTED later sends it after a 500 ms delay.
            if (mSocket != null && mSocket!!.connected()) {
                sendMessage(message)
            } else {

                // to handle case of pending messages
                pendingMessage = true
                pendingMessageTxt = message
                binding.pbMessage.visibility = View.VISIBLE

                mSocket?.connect()
            }

        } else if (id == binding.btnSmiley.id) {
            if (!emojiPopup!!.isShowing) {
                emojiPopup!!.toggle()
            } else {
                emojiPopup!!.dismiss()
            }

        } else if (id == binding.btnAttachment.id) {

            selectPicture(false)

        } else if (id == binding.btnExpand.id) {

            // Collapsing restores 1 to 4 lines and shows the button only if the text still fills 4
            // lines. Expanding fixes the input at 10 lines.
            if (isExpanded) {
                binding.btnExpand.setImageResource(R.drawable.ic_expand_full_24)
                binding.btnExpand.isVisible = binding.etMessage.lineCount >= 4
                binding.etMessage.maxLines = 4
                binding.etMessage.minLines = 1

                isExpanded = false

            } else {
                binding.btnExpand.setImageResource(R.drawable.ic_close_fullscreen_24)
                binding.etMessage.maxLines = 10
                binding.etMessage.minLines = 10

                isExpanded = true

            }

            // The avatar is hidden while expanded to give the input the row's width.
            binding.ivMyLogo.isVisible = !isExpanded
            binding.etMessage.requestLayout()
            binding.relativeLayout2.forceLayout()

        }

    }

    /**
     * Sends a share as a new message to the target room. type 1 and is_shared 1 mark it as a
     * share, and the original sender and text travel in parent_sender_id, parent_sender_name and
     * shared_message. The message is not added locally.
     */
    fun shareMessage(response: ShareRequestPojo) {

        jsonObject = JsonObject()
        jsonParser = JsonParser()
        g = Gson()
        stringData = g!!.toJson(response.uploadFilesArray)

        jsonObject?.add("files", jsonParser!!.parse(stringData))
        jsonObject?.addProperty("message", response.message)
        jsonObject?.addProperty("to", response.roomId)
        jsonObject?.addProperty("room_id", response.roomId)
        jsonObject?.addProperty("type", 1)
        jsonObject?.addProperty("sender_id", userId)
        jsonObject?.addProperty("sender_name", myName)
        jsonObject?.addProperty("room_name", response.title)
        jsonObject?.addProperty("is_shared", 1)
        jsonObject?.addProperty("parent_sender_id", response.senderId)
        jsonObject?.addProperty("parent_sender_name", response.senderName)
        jsonObject?.addProperty("shared_message", response.sharedMessage)

        jsonObject?.addProperty("shared_message_id", response.sharedMessageId)
        mSocket?.emit("TRIBE_NEW_MESSAGE", jsonObject)

    }

    private fun sendMessage(message: String) {

        // Collapses the input first so the composer returns to its normal height.
        if (isExpanded) {
            binding.btnExpand.performClick()
        }

        // Text may be empty when files are attached. If the condition fails, the pending flag and
        // the progress bar are left as they are.
        if ((!TextUtils.isEmpty(message) || uploadFilesArray.isNotEmpty()) && mSocket != null) {


            if (isEditMode) {

                // selectedItem is changed in place and marked edited; the row changes only when
                // the EDIT_MESSAGE echo arrives.
                selectedItem?.MESSAGE = message
                selectedItem?.isEdited = 1

                g = Gson()
                stringData = g!!.toJson(selectedItem)

                jsonParser = JsonParser()
                jsonObject = JsonObject()

                jsonObject!!.add("messageData", jsonParser!!.parse(stringData))
                jsonObject?.addProperty("room_id", roomId)
                // The main-list position of the message travels along with the edit.
                jsonObject?.addProperty("position", selectedPos)
                jsonObject?.addProperty("sender_id", userId)
                jsonObject?.addProperty("type", 0)

                mSocket?.emit("EDIT_MESSAGE", jsonObject)

                isEditMode = false


            } else {

                // The file list is serialized with Gson and parsed back into a JsonElement so it
                // nests as an array inside the payload.
                val newMessageData = JsonObject()
                jsonParser = JsonParser()
                g = Gson()
                stringData = g!!.toJson(uploadFilesArray)

                newMessageData.add("files", jsonParser!!.parse(stringData))
                newMessageData.addProperty("message", message)


                newMessageData.addProperty("to", roomId)
                newMessageData.addProperty("room_id", roomId)
                newMessageData.addProperty("type", 0)
                newMessageData.addProperty("sender_id", userId)
                // Direct messages always send this fixed room name.
                newMessageData.addProperty("room_name", "private room")
                newMessageData.addProperty("sender_name", myName)

                mSocket?.emit("TRIBE_NEW_MESSAGE", newMessageData)

            }

            // for clearing etMsg
            binding.btnSend.setImageResource(R.drawable.ic_send)
            binding.etMessage.setText("")
            binding.pbMessage.visibility = View.GONE

            // for clearing files uploaded
            val itemCount = uploadFilesArray.size
            filesAdapter.notifyItemRangeRemoved(0, itemCount)
            uploadFilesArray.clear()


            if (emojiPopup!!.isShowing) {
                emojiPopup!!.dismiss()
            }

            // Clearing here means a queued message is treated as sent once the emit call has been
            // made.
            pendingMessage = false

        }
    }

    /**
     * Typing '@' in the main input opens suggestions from participants through
     * ParticipantPresenter, drawn on a white background with 6 of elevation.
     */
    private fun setupMentionsAutocomplete() {

        val text = findViewById<EditText>(R.id.multi)
        val presenter: AutocompletePresenter<TribeParticipantItem> =
            ParticipantPresenter(this, participants)

        val callback: AutocompleteCallback<TribeParticipantItem> =
            object : AutocompleteCallback<TribeParticipantItem> {
                override fun onPopupItemClicked(
                    editable: Editable,
                    item: TribeParticipantItem
                ): Boolean {
                    return true
                }

                override fun onPopupVisibilityChanged(shown: Boolean) {

                }
            }
        val background: Drawable = ColorDrawable(Color.WHITE)
        val elevation = 6f

        val policy: AutocompletePolicy = CharPolicy('@')
        Autocomplete.on<TribeParticipantItem>(binding.etMessage)
            .with(elevation)
            .with(background)
            .with(policy)
            .with(presenter)
            .with(callback)
            .build()
    }

    /**
     * Builds the mention popup over member at a fixed 200sdp square. The popup is not focusable,
     * so the keyboard stays with the input, and touches outside it are allowed.
     */
    private fun setPopUpWindow() {
        val inflater = this.applicationContext
            .getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the custom layout/view

        popupView = inflater.inflate(R.layout.mention_pop_up, binding.root as ViewGroup, false)

        val rv = popupView!!.findViewById<View>(R.id.rv_mentions) as RecyclerView

        // The adapter is created only once, so repeated calls reuse it instead of replacing it.
        if (directoryAdapter == null) directoryAdapter =
            TribeAddMembersAdapter(
                this.getContext()!!,
                member, object : OnRecyclerItemActions {

                    override fun onClick(view: View?, pos: Int, extra: Any?) {
                        // Choosing a member only closes the popup.
                        mentionPopup!!.dismiss()
                    }

                    override fun onChange(itemCount: Int) {

                    }

                    override fun onLongClick(view: View?, position: Int): Boolean {
                        return false
                    }
                })

        rv.adapter = directoryAdapter

        // Initialize a new instance of popup window
        mentionPopup = PopupWindow(
            popupView,
            resources.getDimension(R.dimen._200sdp).toInt(),
            resources.getDimension(R.dimen._200sdp).toInt(),
            false
        )


        mentionPopup!!.isOutsideTouchable = true
        mentionPopup?.update()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_direct_chat_detail_with_pin, menu)
        val searchItem = menu.findItem(R.id.nav_search)
        // Kept for setMute; while it is still null, setMute's safe calls do nothing.
        muteMenuItem = menu.findItem(R.id.nav_mute)
        val searchView = searchItem.actionView as SearchView
        val searchButton: ImageView = searchView.findViewById(R.id.search_button)
        val closeButton: ImageView = searchView.findViewById(R.id.search_close_btn)
        searchView.setOnCloseListener {
            isLoading = false
            false
        }
        searchButton.setImageResource(R.drawable.ic_search_rounded)
        closeButton.setImageResource(R.drawable.close_button)
        // Any focus change sets isLoading to true, which pauses pagination; closing the search
        // view sets it back to false.
        searchView.setOnQueryTextFocusChangeListener { _, _ ->
            isLoading = true
            CommonUtils.Log(TAG, isLoading.toString())
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                // Filters the main list in place as the query changes.
                adapter?.filter?.filter(query)
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.nav_pinned_messages -> {
                // The sheet opens only when at least one pinned message is loaded; otherwise a
                // toast is shown.
                if (CommonUtils.isGreaterThan(pinnedMessages.size, 0) == true) {
                    openPinnedMessagesBottomsheet()
                } else {
                    showToast("No Pinned Messages")
                }
            }

            R.id.nav_mute -> {
                // Anything other than an explicit "not muted" state is toggled to unmuted
                val newMute = if (isMute != 0) 0 else 1
                // The new value goes to the server, and the menu changes only after the response
                // arrives.
                updateMute(newMute)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun updateMute(newMute: Int) {
        val mutePojo = MutePojo(roomId, newMute)
        val observable = MyRetrofit.getRetrofit(context)?.updateMute(mutePojo)
        showProgress()
        observable?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                hideProgress()
                // The server's value replaces the local state; a missing value becomes -1, which
                // hides the mute item.
                isMute = it.data?.isMute ?: -1
                setMute()
                showToast(it?.message)
            }, {
                handleError(it)
            })?.addTo(compositeDisposable)
    }

    private fun openPinnedMessagesBottomsheet() {
        // Returns if the sheet is already showing, so a second tap does not stack dialogs.
        if (pinnedMessageBottomSheet != null && pinnedMessageBottomSheet?.isShowing == true) return
        showProgress()
        pinnedMessageBottomSheet =
            BottomSheetDialog(
                context!!,
                R.style.DialogWithSoftInput
            )
        pinnedMessageBottomsheetBinding =
            CommonBottomsheetWithoutBackBinding.inflate(LayoutInflater.from(context), null, false)
        pinnedMessageBottomsheetBinding?.root?.let { root ->
            pinnedMessageBottomSheet?.setContentView(root)
        }
        // Progress is hidden only once the sheet is shown, at full height, expanded and draggable.
        pinnedMessageBottomSheet?.setOnShowListener { dialog ->
            val ld = dialog as BottomSheetDialog
            val bs = ld.findViewById<View>(R.id.design_bottom_sheet)
            if (bs != null) {
                setupFullHeight(bs)
                val bsb = BottomSheetBehavior.from(bs)
                bsb.state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bs).setDraggable(true)
                hideProgress()
            }
        }
        pinnedMessageBottomsheetBinding!!.llPlaceholder.visibility = View.GONE
        pinnedAdapter = ChatAdapter(
            pinnedMessageBottomsheetBinding!!.root.context,
            pinnedMessages,
            object : LongClickListener{
                // A long press offers only Unpin. The flag is toggled on the shared list item
                // itself, so a pinned message with ISPINNED 1 becomes 0 before the edit is
                // emitted.
                override fun onLongClick(view: View?, pos: Int): Boolean {
                    val pinnedData = pinnedMessages[pos]
                    val popUp = PopupMenu(context, view)
                    popUp.menuInflater.inflate(R.menu.menu_unpin_message, popUp.menu)
                    popUp.setOnMenuItemClickListener {
                        when (it.itemId) {
                            R.id.nav_unpin -> {
                                pinnedData.ISPINNED = if (pinnedData.ISPINNED == 0) 1 else 0
                                g = Gson()
                                stringData = g!!.toJson(pinnedData)
                                jsonParser = JsonParser()
                                jsonObject = JsonObject()
                                jsonObject?.add("messageData", jsonParser!!.parse(stringData))
                                jsonObject?.addProperty("room_id", roomId)
                                // selectedPos is the last position from the main list, not from
                                // this sheet.
                                jsonObject?.addProperty("position", selectedPos)
                                // The EDIT_MESSAGE handler in onResume removes the message from
                                // this sheet when the echo arrives.
                                mSocket?.emit("EDIT_MESSAGE", jsonObject)
                            }
                        }
                        false
                    }
                    popUp.show()
                    return true
                }

                override fun onClick(view: View?, pos: Int, any: Any?) {
                }
            }, this
        ) .also {
            it.addParticipants(participants)
        }

        pinnedMessageBottomsheetBinding?.rvContainer?.adapter = pinnedAdapter

        // A second check just before show.
        if (pinnedMessageBottomSheet?.isShowing == true) return
        pinnedMessageBottomSheet?.show()
    }

    private fun getPinnedMessages() {
        MyRetrofit.getRetrofit(context)?.getPinnedMessagesList(roomId)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Results are appended. init is the only caller shown, so the list starts empty at
                // that point.
                it?.data?.result?.let { pinnedList ->
                    pinnedMessages.addAll(pinnedList)
                    pinnedAdapter?.notifyDataSetChanged()
                }
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    private fun initKeyBoardListener() {
        // Watches layout passes of the whole window. The 150 threshold and the callback behaviour
        // live in TribeDirectMessageDetailKeyboardListener.
        val contentView = window.decorView
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            TribeDirectMessageDetailKeyboardListener(
                contentView,
                150,
                this
            )
        )
    }

    override fun onBackPressed() {
        // Back first cancels an edit, then closes the emoji keyboard, then confirms leaving
        // pending text, then closes the reply sheet, and only then leaves the screen.
        if (isEditMode) {
            isEditMode = false
            binding.btnSend.setImageResource(R.drawable.ic_send)
            binding.etMessage.setText("")
        } else if (emojiPopup?.isShowing == true) {
            emojiPopup?.dismiss()
        } else if (pendingMessage || pendingReply) {
            // OK with a pending reply drops that reply and backs out of the reply sheet; OK with a
            // pending message leaves the screen.
            CommonUtils.showAlertWithAction(
                context,
                null,
                getString(R.string.pending_message_confirmation),
                { _, _ ->
                    if (pendingReply) {
                        pendingReply = false
                        replyBottomSheet?.onBackPressed()
                    } else {
                        super.onBackPressed()
                    }
                },
                // Negative button act come as a function parameter
                { dialogInterface, _ ->
                    dialogInterface.cancel()
                },
                getString(R.string.ok),
                getString(R.string.cancel)
            )

        } else if (replyBottomSheet?.isShowing == true) {
            replyBottomSheet?.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    override fun onReceived(eventName: String, args: Any?) {
        if (eventName.equals("TRIBE_NEW_MESSAGE", true)) {
            try {
                val gson = Gson()
                val groupMessage: TribeGroupMessageDocsItem = gson.fromJson(args?.toString(), TribeGroupMessageDocsItem::class.java)
                // Messages for this room are shown; any other message becomes a push notification
                // request.
                if (groupMessage.rOOMID != null && groupMessage.rOOMID == roomId) {
                    // A read receipt is sent only for messages the user did not write.
                    if (groupMessage.cREATEDBY != null && groupMessage.cREATEDBY != userId) {
                        jsonObject = JsonObject()
                        jsonObject?.addProperty("room_id", roomId)
                        mSocket?.emit("MESSAGE_READ", jsonObject)
                    }
                    runOnUiThread {
                        // After the item is added, the list scrolls to position 0, the newest end
                        // in the reversed layout, and the placeholder is refreshed.
                        adapter?.addItem(groupMessage)
                        binding.rvChat.smoothScrollToPosition(0)
                        checkChats(null)
                    }
                }else if (groupMessage.sender_id != MySharedPrefrences.getIntegerKey(getContext()!!, "user_emp_id")) {
                    groupMessage.room_id = groupMessage.rOOMID
                    val messageJson = gson.toJson(groupMessage)
                    val jsonObject: JsonObject = JsonParser().parse(messageJson) as JsonObject
                    mSocket?.emit("MESSAGE_PUSH_NOTIFICATION", jsonObject)
                    CommonUtils.Log("SOCKET_MESSAGE", "uploadTestUserData: SOCKET EMITTED! $jsonObject")
                    CommonUtils.Log("SOCKET_MESSAGE", "$args")
                }
            } catch (e: Exception) {
                CommonUtils.Log(ZMApplication.TAG, "${e.cause}")
            }
        } else if (eventName.equals("REPLY_MESSAGE", true)) {
            try {
                val gson = Gson()
                val groupMessage: TribeGroupMessageDocsItem = gson.fromJson(args?.toString(), TribeGroupMessageDocsItem::class.java)
                // A reply from another room, or from no room, is always forwarded for a push
                // notification; both ids are copied into their snake_case fields.
                if (groupMessage.rOOMID == null || groupMessage.rOOMID != roomId) {
                    groupMessage.room_id = groupMessage.rOOMID
                    groupMessage.parent_message_id = groupMessage.pARENTMESSAGEID
                    val messageJson = gson.toJson(groupMessage)
                    val jsonObject: JsonObject = JsonParser().parse(messageJson) as JsonObject
                    mSocket?.emit("MESSAGE_PUSH_NOTIFICATION", jsonObject)
                    CommonUtils.Log("SOCKET_REPLY", "uploadTestUserData: SOCKET EMITTED! $jsonObject")
                    CommonUtils.Log("SOCKET_REPLY", "$args")
                } else {
                    // A reply is added to the open sheet only when its parent is the thread being
                    // shown.
                    if (groupMessage.pARENTMESSAGEID != null && groupMessage.pARENTMESSAGEID == selectedMessage?.iD && replyBottomSheet?.isShowing == true) {
                        runOnUiThread {
                            replyAdapter?.addItem(groupMessage)
                            replySheetBinding?.nsvReply?.post {
                                replySheetBinding?.nsvReply?.fullScroll(View.FOCUS_DOWN)
                            }
                            // 100 ms later the input is clicked, after the posted scroll to the
                            // end of the thread.
                            replySheetBinding?.nsvReply?.postDelayed({
                                replySheetBinding?.etMessage?.performClick()
                            }, 100)
                            checkReplies(replyAdapter?.getChats()!!, replySheetBinding!!)
                        }
                    }

                    // The reply is also appended to its parent's nested list in the main list, and
                    // that row is redrawn.
                    adapter?.getChats()?.forEachIndexed { index, tribeGroupMessageDocsItem ->
                        if (tribeGroupMessageDocsItem?.iD == groupMessage.pARENTMESSAGEID) {
                            runOnUiThread {
                                adapter?.getItem(index)?.replies?.add(groupMessage)
                                adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                CommonUtils.Log(ZMApplication.TAG, "${e.cause}")
                CommonUtils.Log("SOCKET_ERROR", e.toString())
            }
        } else if (eventName.equals("SOCKET_AUTH_CONNECTED", true)) {
            // A queued message wins over a queued reply. Each one is sent 500 ms after the
            // authentication event.
            if (pendingMessage) {
                Handler(Looper.getMainLooper()).postDelayed({
                    sendMessage(pendingMessageTxt)
                }, 500)
            } else if (pendingReply && selectedMessage != null) {
                val message = selectedMessage!!
                Handler(Looper.getMainLooper()).postDelayed({
                    sendReply(pendingReplyMessageTxt, message, pendingFiles)
                }, 500)
            }
        }
    }

    private fun getParticipant() {
        val allParticipants = MyRetrofit.getRetrofit(getContext())?.getAllParticipants(roomId)
        showProgress()
        allParticipants!!
                .subscribeOn(Schedulers.io())!!.observeOn(
                        AndroidSchedulers.mainThread()
                ).subscribe({ tribeParticipantsListBaseResponseBaseResponse: BaseResponse<TribeParticipantsListBaseResponse>? ->
                    hideProgress()
                    // Both the adapter and the shared participants list get the new result; the
                    // old entries are cleared first.
                    adapter?.addParticipants(
                            tribeParticipantsListBaseResponseBaseResponse?.data?.result
                    )
                    participants.clear()
                    tribeParticipantsListBaseResponseBaseResponse?.data?.result?.let { participants.addAll(it) }
                    isMute = if (participants.isNotEmpty())
                        // isMute comes from the first non-deleted room entry of the participant
                        // whose id equals userId. Example: no such participant, or no such entry,
                        // gives -1.
                        participants.firstOrNull { it.eMPLOYEEID == userId }?.tribeRoomParticipants?.firstOrNull { participants -> participants?.isDeleted == 0 }?.isMute ?: -1
                    else
                        -1

                    setMute()

                    // A parent_message_id extra opens that thread's reply sheet once participants
                    // are known.
                    if (intent.getIntExtra("parent_message_id", -1) != -1) {
                        getReplies(intent.getIntExtra("parent_message_id", -1))
                    }
                    // Example: with particpantCount 1, or -1 when the extras were missing, the
                    // composer row is hidden.
                    if (particpantCount < 2) {
                        binding.relativeLayout2.visibility = View.GONE
                    } else {
                        binding.relativeLayout2.visibility = View.VISIBLE
                    }
                    // History loads last, so author lookups in the list can use the participants.
                    getChat()
                }) { throwable: Throwable ->
                    checkChats(throwable)
                    handleError(throwable)
                }.addTo(compositeDisposable)
    }

    private fun setMute() {
        when (isMute) {
            0 -> {
                muteMenuItem?.icon =
                        ContextCompat.getDrawable(this@TribeDirectMessageDetailActivity, R.drawable.black_unmute_icon)
                muteMenuItem?.setTitle(R.string.unmute)
                muteMenuItem?.isVisible = true
            }
            1 -> {
                muteMenuItem?.icon =
                        ContextCompat.getDrawable(this@TribeDirectMessageDetailActivity, R.drawable.black_mute_icon)
                muteMenuItem?.setTitle(R.string.mute)
                muteMenuItem?.isVisible = true
            }
            else -> {
                muteMenuItem?.isVisible = false
            }
        }
    }

    private fun showReplyPopup(messageItem: TribeGroupMessageDocsItem?) {
        // selectedMessage is set before the showing check, so it changes even when an open sheet
        // makes this call return early.
        selectedMessage = messageItem

        isExpandedReply = false
        CommonUtils.hideKeyBoard(context)

        if (replyBottomSheet?.isShowing == true) {
            return
        }

        selectedReplyPos = -1

        showProgress()


        // A new sheet and binding are built on every call that gets past the checks above.
        replyBottomSheet =
            BottomSheetDialog(context!!, R.style.DialogWithSoftInput)
        replySheetBinding = TribeReplyBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)
        // Local emoji keyboard for typing in the reply input, separate from the reaction popup.
        val emojiPopup = EmojiPopup.Builder.fromRootView(replySheetBinding!!.root)
            .build(replySheetBinding?.etMessage!!)
        replyBottomSheet?.setContentView(replySheetBinding?.root!!)

        replyReactionEmojiPopup = EmojiPopup.Builder.fromRootView(replySheetBinding!!.root)
            .setOnEmojiClickListener { _, imageView ->
                CommonUtils.Log(TAG, binding.etMessage.text.toString())
                // As in the main list, the whole reply input is sent as the reaction, after the
                // Smiley action has cleared it.
                sendReplyEmoji(replySheetBinding!!.etMessage.text?.toString() ?: "")

                replyReactionEmojiPopup?.dismiss()
                CommonUtils.hideKeyBoard(context)

                replySheetBinding!!.etMessage.setText("")
            }.build(replySheetBinding!!.etMessage)


        // On show, the sheet fills the screen, is expanded and cannot be dragged; progress is
        // hidden at that point.
        replyBottomSheet?.setOnShowListener { dialog ->
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                setupFullHeight(bottomSheet)
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
                hideProgress()
            }
        }

        replyBottomSheet?.behavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    toggleView(replySheetBinding!!.ivNotch, false)
                    replySheetBinding?.root?.background = ContextCompat.getDrawable(context!!,
                        R.color.bgColor
                    )
                    ViewCompat.setElevation(replySheetBinding!!.appBarLayout, 10f)
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    toggleView(replySheetBinding!!.ivNotch, true)
                    replySheetBinding?.ivNotch?.visibility = View.VISIBLE
                    replySheetBinding?.root?.background = ContextCompat.getDrawable(context!!,
                        R.drawable.bottom_sheet_background
                    )
                    ViewCompat.setElevation(replySheetBinding?.appBarLayout!!, 0f)
                }
                // A hidden state dismisses the dialog, which runs the dismiss listener below.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    replyBottomSheet!!.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // nothing here
            }
        })

        replySheetBinding?.toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }

        // The author is looked up in participants. An unknown author gets a blank initials
        // drawable and the unknown-user title.
        val currentUser = getEmployeeById(messageItem?.cREATEDBY)
        val currentUserImage = currentUser?.uSERIMAGEPROFILE
        val circularProgressDrawable = if (currentUser != null) CommonUtils.getDrawableFromText(context!!, currentUser.eMPLOYEENAME, currentUser.eMPLOYEEID) else CommonUtils.getDrawableFromText(context!!, " ")!!

        GlideApp.with(replySheetBinding?.parentMessage?.ivUser!!).asBitmap()
            .placeholder(circularProgressDrawable)
            .error(circularProgressDrawable)
            .load(Constants.bucketURL + "/employee/documents/" + currentUserImage).into(replySheetBinding?.parentMessage?.ivUser!!)

        val circularProgressDrawableMe = CommonUtils.getDrawableFromText(context!!, myName, userId)


        GlideApp.with(context!!).asBitmap()
            .placeholder(circularProgressDrawableMe)
            .error(circularProgressDrawableMe)
            .load(MySharedPrefrences.getStringKey(context!!, "user_img"))
            .into(replySheetBinding?.ivMyLogo!!)

        replySheetBinding?.parentMessage?.tvMessage?.gravity = Gravity.START

        replySheetBinding?.parentMessage?.tvTitle?.text =
            if (currentUser != null) String.format(
                Locale.getDefault(),
                "%s %s",
                currentUser.eMPLOYEENAME ?: "",
                currentUser.eMPLOYEELASTNAME ?: ""
            ) else context?.getString(R.string.unknown_user)

        if (replySheetBinding?.parentMessage?.ivUser?.visibility == View.GONE) {
            replySheetBinding?.parentMessage?.ivUser?.visibility = View.VISIBLE
        }

        if (replySheetBinding?.parentMessage?.tvTitle?.visibility == View.GONE) {
            replySheetBinding?.parentMessage?.tvTitle?.visibility = View.VISIBLE
        }

        // Only an empty message text hides the text view; a null text leaves it visible with no
        // text.
        if (messageItem != null && messageItem.mESSAGE?.isEmpty() == true) {
            replySheetBinding?.parentMessage?.tvMessage?.visibility = View.GONE
        } else {
            replySheetBinding?.parentMessage?.tvMessage?.text = messageItem?.mESSAGE
            replySheetBinding?.parentMessage?.tvMessage?.visibility = View.VISIBLE
        }

        if (messageItem?.files != null) {
            replySheetBinding?.parentMessage?.rvFiles?.adapter =
                messageItem.files?.let {
                    TribeServerFilesAdapter(context!!, it, object : LongClickListener {
                        override fun onClick(view: View?, pos: Int, extra: Any?) {
                        }

                        override fun onLongClick(view: View?, position: Int): Boolean {
                            return false
                        }
                    })
                }
        }

        if(messageItem?.cREATEDON != null)  {
            // Converts the timestamp from the 'yyyy-MM-dd'T'HH:mm:ss.SSS'Z'' pattern to a 12-hour
            // "hh:mm aa" time; a null timestamp leaves the time blank.
            replySheetBinding?.parentMessage?.tvTime?.text =
                CommonUtils.convertDateString(messageItem.cREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa")
        } else {
            replySheetBinding?.parentMessage?.tvTime?.text = ""
        }

        val sheetListener = object : LongClickListener {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
            }

            override fun onLongClick(view: View?, position: Int): Boolean {
                return false
            }
        }
        // For a shared message, the title prefers the employee found in EMPLOYEES_HASH by
        // SHARED_SENDER_ID, then PARENT_SENDER_NAME, then the deleted-user text.
        if (messageItem != null && messageItem.isShared == 1) {
            replySheetBinding?.parentMessage?.clShareView?.root?.visibility = View.VISIBLE

            val empRevise = Constants.EMPLOYEES_HASH[messageItem.SHARED_SENDER_ID?.toInt()]

            replySheetBinding?.parentMessage?.clShareView?.tvShareTitle?.text =
                if (empRevise?.eMPLOYEENAME?.isEmpty() == false) empRevise.eMPLOYEENAME else messageItem.PARENT_SENDER_NAME ?: context?.getString(
                    R.string.deleted_user
                )

            replySheetBinding?.parentMessage?.clShareView?.tvShareMessage?.text = messageItem.SHARED_MESSAGE
            if (messageItem.SHARED_MESSAGE.isNullOrEmpty()) {
                replySheetBinding?.parentMessage?.clShareView?.tvShareMessage?.visibility = View.GONE
            } else {
                replySheetBinding?.parentMessage?.clShareView?.tvShareMessage?.visibility = View.VISIBLE
            }

            // A null file list hides the file row, like an empty one.
            if (messageItem.files?.isNotEmpty() == true) {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.VISIBLE
                replySheetBinding?.parentMessage?.rvFiles?.adapter = TribeServerFilesAdapter(
                    binding.root.context, messageItem.files!!, sheetListener
                )
            } else {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.GONE
                replySheetBinding?.parentMessage?.rvFiles?.adapter = null
            }
        } else {
            replySheetBinding?.parentMessage?.clShareView?.root?.visibility = View.GONE
            val files = messageItem?.files
            if (messageItem != null && files != null && files.isNotEmpty()) {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.VISIBLE
                replySheetBinding?.parentMessage?.rvFiles?.adapter = TribeServerFilesAdapter(
                    binding.root.context, messageItem.files!!, sheetListener
                )
            } else {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.GONE
                replySheetBinding?.parentMessage?.rvFiles?.adapter = null
            }
        }

        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        linearLayoutManager.reverseLayout = true
        linearLayoutManager.stackFromEnd = true

        // Replies sorted by ID, highest first
        val reversedList: List<TribeGroupMessageDocsItem?> =
            selectedMessage?.replies?.sortedWith(Comparator { chat1, chat2 -> chat2?.iD?.let { it - (chat1?.iD ?: 0) } ?: 0 })
                ?: mutableListOf<TribeGroupMessageDocsItem>()

        val listener = object : LongClickListener {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                CommonUtils.Log("SOCKET_CLICK", "$pos")

                val item = replyAdapter?.getItem(pos)
                selectedReplyPos = pos

                // Only the reaction button acts on a short tap; tapping a reply elsewhere does
                // nothing.
                if (item?.cREATEDBY != null && item.iD != null && view != null) {
                    when (view.id) {
                        R.id.btn_reactions -> {
                            sendReplyEmoji(extra as String)
                        }
                    }
                }
            }

            override fun onLongClick(view: View?, position: Int): Boolean {
                CommonUtils.Log("SOCKET_LONG_CLICK", "$position")

                isEditMode = false
                CommonUtils.Log("SOCKET_LONG_CLICK", "$position")
                val item = replyAdapter?.getItem(position)
                selectedReplyPos = position
                // The reply position also overwrites selectedPos, which the edit and delete
                // payloads send as "position".
                selectedPos = position

                val popupMenu = PopupMenu(context, view)
                popupMenu.menuInflater.inflate(R.menu.menu_reply_chat, popupMenu.menu)
                // Edit and delete are offered only on the user's own replies; a reply without a
                // creator gets neither.
                if (item?.cREATEDBY != null) {
                    if (item.cREATEDBY != MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")) {
                        popupMenu.menu.findItem(R.id.nav_edit).isVisible = false
                        popupMenu.menu.findItem(R.id.nav_delete).isVisible = false
                    }
                } else {
                    popupMenu.menu.findItem(R.id.nav_edit).isVisible = false
                    popupMenu.menu.findItem(R.id.nav_delete).isVisible = false
                }

                popupMenu.setOnMenuItemClickListener { item2: MenuItem ->
                    when (item2.itemId) {
                        // Loads the reply into the input and switches send to edit mode; sendReply
                        // then emits EDIT_MESSAGE for selectedItem.
                        R.id.nav_edit -> {
                            replySheetBinding?.btnSend?.setImageResource(R.drawable.ic_check_24)
                            isEditMode = true
                            selectedItem = item

                            replySheetBinding?.etMessage?.setText(item?.mESSAGE)
                        }

                        R.id.nav_delete -> {
                            // The deleted flag is set on the adapter's item and emitted. The
                            // EDIT_MESSAGE handler removes the reply when the echo returns.
                            item?.iSDELETED = 1
                            g = Gson()

                            stringData = g!!.toJson(item)
                            jsonParser = JsonParser()
                            jsonObject = JsonObject()
                            jsonObject?.add("messageData", jsonParser!!.parse(stringData))
                            jsonObject?.addProperty("parent_message_id", messageItem?.pARENTMESSAGEID)
                            jsonObject?.addProperty("room_id", roomId)
                            jsonObject?.addProperty("position", selectedPos)
                            mSocket?.emit("EDIT_MESSAGE", jsonObject)
                        }

                        R.id.nav_smiley -> {
                            replySheetBinding?.etMessage?.performClick()
                            replySheetBinding?.etMessage?.setText("")

                            val handler = Handler(Looper.getMainLooper())
                            // 100 ms after the input is clicked and cleared, the reaction popup is
                            // toggled.
                            handler.postDelayed({
                                CommonUtils.Log("REACTIONS", "REACTIONS")
                                if (replyReactionEmojiPopup?.isShowing == true) {
                                    replyReactionEmojiPopup?.dismiss()
                                } else {
                                    replyReactionEmojiPopup?.toggle()
                                }
                            }, 100)
                        }
                    }
                    false
                }
                popupMenu.show()
                return true
            }
        }
        replyAdapter = ChatAdapter(
            context!!, reversedList, listener, this
        )
        // The participants list is passed to the new reply adapter.
        replyAdapter!!.addParticipants(participants)
        replySheetBinding?.rvReplies?.adapter = replyAdapter
        replySheetBinding?.rvReplies?.layoutManager = linearLayoutManager
        replySheetBinding?.rvReplies?.scrollToPosition(0)

        // A missing replies list counts as no replies.
        val itemReplies: List<TribeGroupMessageDocsItem?>? = messageItem!!.replies
        // Shows the empty-thread placeholder when there are no replies.
        checkReplies(itemReplies ?: ArrayList(), replySheetBinding!!)

        val list = ArrayList<TribeFileData>()
        // Tapping an attachment removes it at that position.
        repliesFilesAdapter = TribeFilesAdapter(context!!, list, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                repliesFilesAdapter?.removeAt(pos)
            }
        })
        replySheetBinding?.rvFiles?.adapter = repliesFilesAdapter

        replySheetBinding?.btnSend?.setOnClickListener {
            val message = replySheetBinding?.etMessage?.text
            val messageTxt = message.toString().trim { it <= ' ' }

            // Without a connection, the text and attachments are parked and a connect is started,
            // as for the main composer.
            if (mSocket?.connected() == true) {
                sendReply(messageTxt, messageItem, repliesFilesAdapter?.getFiles())
            } else {
                pendingReply = true
                pendingReplyMessageTxt = messageTxt
                pendingFiles = repliesFilesAdapter?.getFiles()
                replySheetBinding?.pbMessage?.visibility = View.VISIBLE
                mSocket?.connect()
            }
        }

        replySheetBinding?.btnSmiley?.setOnClickListener {
            // Show the emoji keyboard

            if (!emojiPopup.isShowing) {
                emojiPopup.toggle()
            } else {
                emojiPopup.dismiss()
            }
        }

        replySheetBinding?.btnAttachment?.setOnClickListener {
            selectPicture(true)
        }

        replySheetBinding?.etMessage?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val message: String? = editable?.toString()
                if (editable == null || message == null || message.trim().isEmpty()) {

                    replySheetBinding?.btnSend?.setColorFilter(
                        ContextCompat.getColor(context!!, R.color.grey_400),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    replySheetBinding?.btnSend?.setColorFilter(
                        ContextCompat.getColor(context!!, R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                // Same rule as the main composer: shown at 4 or more lines, or while expanded.
                replySheetBinding?.btnExpand?.visibility = if (isExpandedReply || CommonUtils.isGreaterThanOrEqual(replySheetBinding?.etMessage?.lineCount, 4) == true)
                    View.VISIBLE
                else
                    View.GONE
            }
        })

        replySheetBinding?.btnExpand?.setOnClickListener {
            if (isExpandedReply) {
                replySheetBinding?.btnExpand?.setImageResource(R.drawable.ic_expand_full_24)
                // When collapsing, the button's visibility here is taken from the main input's
                // line count.
                replySheetBinding?.btnExpand?.visibility = if (binding.etMessage.lineCount >= 4)
                    View.VISIBLE
                else
                    View.GONE
                replySheetBinding?.etMessage?.maxLines = 4
                replySheetBinding?.etMessage?.minLines = 1
                isExpandedReply = false
            } else {
                replySheetBinding?.btnExpand?.setImageResource(R.drawable.ic_close_fullscreen_24)
                replySheetBinding?.etMessage?.maxLines = 10
                replySheetBinding?.etMessage?.minLines = 10
                isExpandedReply = true
            }
            replySheetBinding?.ivMyLogo?.visibility = if (isExpandedReply) View.GONE else
                View.VISIBLE
            replySheetBinding?.etMessage?.requestLayout()
            replySheetBinding?.relativeLayout2?.forceLayout()

            replySheetBinding?.btnExpand?.visibility =
                if (isExpandedReply || CommonUtils.isGreaterThanOrEqual(replySheetBinding?.etMessage?.lineCount, 4) == true)
                    View.VISIBLE
                else
                    View.GONE
        }

        // Collapses the app bar to zero height instead of hiding it.
        hideView(replySheetBinding?.appBarLayout!!)

        // A back key release while a reply is pending asks for confirmation and consumes the
        // event; otherwise the dialog handles back as usual.
        replyBottomSheet?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (pendingReply) {
                    CommonUtils.showAlertWithAction(context, null,
                        getString(R.string.pending_message_confirmation),
                        { _, _ ->
                            pendingReply = false
                            replyBottomSheet?.onBackPressed()
                        }, { dialog, _ -> dialog.cancel() }, getString(R.string.ok), getString(R.string.cancel))
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            } else {
                return@setOnKeyListener false
            }
        }

        // Closing the sheet in any way abandons an edit in progress.
        replyBottomSheet?.setOnDismissListener {
            selectedItem = null
            isEditMode = false
        }

        if (replyBottomSheet?.isShowing == true) {
            return
        }
        replyBottomSheet?.show()


    }

    // Sends an edit of the selected message when in edit mode, otherwise a reply to the given item.
    private fun sendReply(
        message: String,
        item: TribeGroupMessageDocsItem,
        files: List<TribeFileData>? = mutableListOf(),
    ) {
        if (isExpandedReply)
            replySheetBinding?.btnExpand?.performClick()

        // Returns only when the text is empty and files is a non-null empty list. With a null
        // list, an empty reply goes on.
        if (TextUtils.isEmpty(message) && files?.isEmpty() == true) return
        if (mSocket != null) {
            if (isEditMode) {
                // Only the text of selectedItem changes here; the reply-sheet edit does not set
                // the edited flag.
                selectedItem?.mESSAGE = message
                g = Gson()
                stringData = g?.toJson(selectedItem)
                jsonParser = JsonParser()
                jsonObject = JsonObject()
                jsonObject?.add("messageData", jsonParser!!.parse(stringData))
                jsonObject?.addProperty("position", selectedPos)
                jsonObject?.addProperty("type", 0)
                jsonObject?.addProperty("sender_id", userId)
                jsonObject?.addProperty("type", 0)
                jsonObject?.addProperty("room_id", roomId)
                mSocket?.emit(
                    "EDIT_MESSAGE", jsonObject
                )
                isEditMode = false
            } else {
                jsonParser = JsonParser()
                g = Gson()
                stringData = g?.toJson(files)
                val jsonObject = JsonObject()
                jsonObject.addProperty("message", message)
                jsonObject.addProperty("to", roomId)
                // The reply links to the thread through the id of the item passed in.
                jsonObject.addProperty("parent_message_id", item.iD)
                jsonObject.addProperty("type", 0)
                jsonObject.addProperty("sender_id", userId)
                jsonObject.add("files", jsonParser!!.parse(stringData))
                jsonObject.addProperty("room_name", "private room")
                jsonObject.addProperty("room_id", roomId)
                jsonObject.addProperty("sender_name", myName)

                mSocket?.emit("REPLY_MESSAGE", jsonObject)
            }


            replySheetBinding?.btnSend?.setImageResource(R.drawable.ic_send)
            replySheetBinding?.etMessage?.setText("")
            replySheetBinding?.pbMessage?.visibility = View.GONE
            // After an emit, the composer, its attachments and both emoji popups are reset and the
            // pending reply is dropped.
            repliesFilesAdapter?.clear()
            if (replyReactionEmojiPopup?.isShowing == true) replyReactionEmojiPopup?.dismiss()
            if (emojiPopup?.isShowing == true) emojiPopup?.dismiss()
            pendingReply = false
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        // Stretches the bottom sheet's container to the full parent height.
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun checkReplies(
        replies: List<TribeGroupMessageDocsItem?>,
        sheetViewBinding: TribeReplyBottomSheetBinding
    ) {
        if (replies.size > 0) {
            // Shows either the reply list divider or the empty placeholder, from the size of the
            // list passed in.
            toggleView(replySheetBinding?.view!!, false)
            sheetViewBinding.llPlaceholder.visibility = View.GONE
        } else {
            toggleView(replySheetBinding?.view!!, true)
            sheetViewBinding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    private fun checkChats(t: Throwable?) {
        // Example: with 0 rows, a null throwable shows the waving-hand "no messages" placeholder
        // and a non-null one shows the server error.
        if (adapter?.getItemCount()!! > 0) {
            binding.llPlaceholder.visibility = View.GONE
        } else {
            if (t == null) {
                binding.llPlaceholder.setImage(R.drawable.waving_hand)
                binding.llPlaceholder.setText(getString(R.string.no_messages))
            } else {
                binding.llPlaceholder.setImage(R.drawable.ic_no_data_found_2)
                binding.llPlaceholder.setText(getString(R.string.server_error))
            }
            binding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    private fun hideView(view: View) {
        val param = view.layoutParams
        // Zero height hides the view while it keeps its visibility state.
        param.height = 0
        view.layoutParams = param
    }

    private fun toggleView(view: View, show: Boolean) {
        val transition: Transition = Fade()
        transition.duration = 100
        // The fade targets R.id.image only, so other views under the parent change without
        // animation.
        transition.addTarget(R.id.image)

        // The delayed transition starts before the visibility change below so that the change is
        // animated.
        TransitionManager.beginDelayedTransition(view.parent as ViewGroup, transition)
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun getEmployeeById(cREATEDBY: Int?): TribeParticipantItem? {
        if (cREATEDBY == null) return null
        // Returns the first participant whose employee id matches, or null for a null id or no
        // match.
        for (participant in participants) {
            if (cREATEDBY == participant.eMPLOYEEID) {
                return participant
            }
        }
        return null
    }

    private fun copyInputStreamToFile(inputs: InputStream, file: File) {
        var outputs: OutputStream? = null
        try {

            // append = false
            outputs = FileOutputStream(file)
            var read: Int
            val bytes = ByteArray(1024)
            // Copies 1 KB at a time until read returns -1 at the end of the stream.
            while (inputs.read(bytes).also { read = it } > 0) {
                outputs.write(bytes, 0, read)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrows so the launcher's catch shows the error toast; finally still closes both
            // streams.
            throw e
        } finally {
            try {
                outputs?.close()
                inputs.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun addImagesToRequestBody(
        builder: MultipartBody.Builder,
        file: File
    ): MultipartBody.Builder {
        // The mime type comes from the file's URI. A null type gives a part without a media type
        // and no "type" field.
        val mimeType = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
        val requestBody = file.asRequestBody(mimeType?.toMediaType())

        builder.addFormDataPart(
            "files",
            file.name,
            requestBody
        )

        mimeType?.let {
            builder.addFormDataPart("type", it)
        }

        return builder
    }

    /**
     * Uploads one file as a multipart form. The server's record gets a public filePath and joins
     * either the reply attachments or the main pending list.
     */
    fun uploadFile(file: File, fromReply: Boolean = false) {
        val builder =
            addImagesToRequestBody(MultipartBody.Builder().setType(MultipartBody.FORM), file)

        val call: Observable<BaseResponse<TribeFileResponse>>? =
            MyRetrofit.getRetrofit(context)?.uploadTribeFile(builder.build())
        // The reply sheet is a dialog, so it uses the dialog-style progress; the main screen uses
        // the plain one.
        if (fromReply)
            showDialogProgress()
        else
            showProgress()
        compositeDisposable.add(
            call!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: BaseResponse<TribeFileResponse>? ->
                        if (fromReply)
                            hideDialogProgress()
                        else
                            hideProgress()
                        if (response != null) {
                            response.data?.data?.let {
                                // Public URL is the bucket URL plus the "/tribe/" path and the
                                // server's file name.
                                it.filePath = (Constants.bucketURL + "/tribe/" + it.fILENAME)
                                if (fromReply)
                                    repliesFilesAdapter?.add(it)
                                else {
                                    uploadFilesArray.add(it)
                                    filesAdapter.notifyItemInserted(uploadFilesArray.size - 1)
                                }
                            }
                        }
                    }
                ) { t: Throwable ->
                    handleError(t)
                })
    }

    private fun showMenu(item: TribeGroupMessageDocsItem) {

        val openSheet = messageBottomSheet
        // Returns while a sheet is already showing, so repeated long presses open only one.
        if (openSheet != null && openSheet.isShowing) {
            return
        }

        // init bottom sheet
        messageBottomSheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)

        val bottomSheetbinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.more_bottom_sheet, null, false
        ) as MoreBottomSheetBinding
        messageBottomSheet?.setContentView(bottomSheetbinding.root)
        messageBottomSheet?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val behaviour = BottomSheetBehavior.from(bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // set heading
        bottomSheetbinding.tvHeading.visibility = View.GONE
        CommonUtils.setTopMargin(bottomSheetbinding.rvMoreGrid, R.dimen._10sdp)
        // init grid
        val listApplyMenu = mutableListOf<IntentGridPojo>()

        val createdBy = item.CREATEDBY
        // Delete and Edit are offered only when the message's creator equals the signed-in id from
        // preferences.
        if (createdBy != null && createdBy == MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")) {
            listApplyMenu.add(
                IntentGridPojo(getString(R.string.delete),
                    AppCompatResources.getDrawable(context!!, R.drawable.delete), {

                        CommonUtils.showAlertWithAction(binding.root.context,
                            null,
                            getString(R.string.delete_post_confirmation), { dialog, _ ->
                                val data = item
                                // The deleted flag is set on the list item itself before the
                                // payload is built; the row is removed only when the echo arrives.
                                data.ISDELETED = 1
                                g = Gson()
                                stringData = g?.toJson(data)
                                jsonParser = JsonParser()
                                jsonObject = JsonObject()
                                jsonObject?.add("messageData", jsonParser?.parse(stringData))
                                jsonObject?.addProperty("room_id", roomId)
                                jsonObject?.addProperty("position", selectedPos)
                                mSocket?.emit("EDIT_MESSAGE",
                                    jsonObject)
                                dialog.cancel()
                            }, { dialog, _ -> dialog.cancel() },
                            getString(R.string.ok),
                            getString(R.string.cancel))
                    }, false))
            listApplyMenu.add(
                IntentGridPojo(getString(R.string.edit),
                    AppCompatResources.getDrawable(context!!,
                        R.drawable.ic_create_black_24dp),
                    {
                        binding.btnSend.setImageResource(R.drawable.ic_check_24)
                        isEditMode = true
                        selectedItem = item
                        // Puts the message text into the main input; the next send emits an edit
                        // instead of a new message.
                        binding.etMessage.setText(item.MESSAGE)
                    }, false))

        }
        var isPinned = false
        // The label reads Unpin only when ISPINNED is exactly 1.
        isPinned = item.ISPINNED == 1


        listApplyMenu.add(
            IntentGridPojo(
                if (!isPinned) getString(R.string.pin) else getString(
                    R.string.unpin
                ),
                AppCompatResources.getDrawable(context!!, R.drawable.ic_pin_24),
                {

                    // Example: 0 becomes 1 and 1 becomes 0; the pinned list follows once the
                    // EDIT_MESSAGE echo is handled.
                    if (item.ISPINNED == 0) {
                        item.ISPINNED = 1
                    }
                    else {
                        item.ISPINNED = 0
                    }

                    val data = item
                    g = Gson()
                    stringData = g?.toJson(data)
                    jsonParser = JsonParser()
                    jsonObject = JsonObject()
                    jsonObject?.add("messageData", jsonParser?.parse(stringData))
                    jsonObject?.addProperty("room_id", roomId)
                    jsonObject?.addProperty("position", selectedPos)
                    mSocket?.emit("EDIT_MESSAGE", jsonObject)
                }, false))

        listApplyMenu.add(
            IntentGridPojo(getString(R.string.reply),
                AppCompatResources.getDrawable(context!!, R.drawable.ic_reply),
                {
                    showReplyPopup(item)
                }, false))

        //Reactions
        val emoticon_icon_drawable =
            AppCompatResources.getDrawable(context!!, R.drawable.ic_emoticon)
        if (emoticon_icon_drawable != null) emoticon_icon_drawable.colorFilter =
            BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.icon_color
                    ),
                    BlendModeCompat.SRC_IN
                )

        listApplyMenu.add(IntentGridPojo(getString(R.string.reactions),
            emoticon_icon_drawable,
            {
                // The input is clicked and cleared, then after 100 ms the reaction popup opens;
                // the picked emoji is then the whole input that sendEmoji sends.
                binding.etMessage.performClick()
                binding.etMessage.setText("")

                Handler(Looper.getMainLooper()).postDelayed({
                    if (reactionEmojiPopup?.isShowing == true) {
                        reactionEmojiPopup?.dismiss()
                    } else {
                        reactionEmojiPopup?.toggle()
                    }
                }, 100)

            }, false))
        listApplyMenu.add(IntentGridPojo(getString(R.string.copy),
            AppCompatResources.getDrawable(context!!, R.drawable.ic_copy_24),
            {
                val messageText = item.MESSAGE
                // Copies only when the message has text; a files-only message copies nothing.
                if (messageText != null) {
                    context?.let { context -> CommonUtils.copyToClipboard(context, this@TribeDirectMessageDetailActivity.context!!, messageText) }
                }
            }, false))

        // Only messages with isShared 0 offer Share, so a shared message cannot be shared again
        // from here.
        if (item.isShared == 0) {
            val shareIcon =
                AppCompatResources.getDrawable(context!!, R.drawable.ic_share_24)
            if (shareIcon != null)
                shareIcon.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(binding.root.context, R.color.icon_color),
                        BlendModeCompat.SRC_IN
                    )
            listApplyMenu.add(IntentGridPojo(getString(R.string.share), shareIcon, {

                shareDialog?.show(supportFragmentManager, TAG, item, participants)
                shareDialog?.setListener(object : ShareMessageDialog.ShareDialogListener {
                    // The chosen share goes to TribeDirectMessageShareListener, which is given
                    // this activity.
                    override fun onShare(response: ShareRequestPojo) = TribeDirectMessageShareListener(this@TribeDirectMessageDetailActivity).onShare(response)

                    fun onShareClicked(
                            success: Boolean,
                            message: String?
                    ) {
                        if (success == true) {
                            shareDialog?.dismiss()


                        } else {

                            if (!TextUtils.isEmpty(message)) {
                                Toast.makeText(context,
                                        message,
                                        Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                })
            }, false))
        }


        bottomSheetbinding?.rvMoreGrid?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        bottomSheetbinding?.rvMoreGrid?.adapter =
            IntentGridAdapter(context!!, listApplyMenu, object : OnItemClick {
                override fun onClick(view: View?, pos: Int, any: Any?) {
                    // The sheet is dismissed before the chosen action runs, so actions that open
                    // another sheet or dialog do not overlap it.
                    messageBottomSheet?.dismiss()
                    listApplyMenu[pos].listner?.onClick(view)

                }

            }, 1)
        bottomSheetbinding?.rvMoreGrid?.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    context!!, R.drawable.recycler_divider
                )
            )
        )
        if (!messageBottomSheet!!.isShowing)
            messageBottomSheet!!.show()
    }

    // Removes the current user's matching reaction if present, otherwise adds a new one.
    private fun sendEmoji(emoji: String) {
        // Toggles the user's reaction on the message at selectedPos. Example: if the user already
        // has that emoji on it, the first match's ID is sent for removal; otherwise a new reaction
        // with type 1 is sent.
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
        // Reply version of sendEmoji: the reply is parent_message_id and its own parent is
        // grand_parent_message_id, matching what the reply reaction handlers read.
        replyAdapter?.getItem(selectedReplyPos)?.let { item ->
            item.reactions.filter { it?.MESSAGE == emoji && it?.CREATEDBY == MySharedPrefrences.getIntegerKey(
                getContext()!!,
                "user_emp_id"
            ) }.let {
                if (it.isNotEmpty()) {
                    val json = JsonObject()
                    json.addProperty("message", emoji)
                    json.addProperty("room_id", roomId)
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

    override fun onDestroy() {
        super.onDestroy()
        // Closes every open sheet and popup and stops socket callbacks to this activity.
        replyBottomSheet?.dismiss()
        messageBottomSheet?.dismiss()
        emojiPopup?.dismiss()
        reactionEmojiPopup?.dismiss()
        mSocket?.removeListener(this)
    }

    private fun selectPicture(isForReply: Boolean = false) {
        // Saved so that permission callbacks can send the result to the reply launchers.
        isPermissionForReply = isForReply
        val items = arrayOf<CharSequence>(
            getString(R.string.take_photo),
            getString(R.string.choose_gallery),
            getString(R.string.cancel)
        )
        val builder = AlertDialog.Builder(this)
        builder.setItems(items) { dialog, item ->
            when {
                items[item] == getString(R.string.take_photo) -> {
                    val filePermission = PermissionUtil.checkFilePermission(getContext())
                    val cameraPermission = PermissionUtil.checkCameraPermission(getContext())
                    // Example: with file access granted but camera not, the last branch asks for
                    // both; with camera granted but file access not, only file access is
                    // requested.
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
        // With no EXTRA_OUTPUT, the camera returns only the small bitmap in the "data" extra,
        // which the matching launcher branch reads.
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
        // Inserts a MediaStore image row that the camera app writes into; capturedImageUri is what
        // the launcher decodes afterwards.
        capturedImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        // Fall back to a file in the external cache when the media store insert fails
        if (capturedImageUri == null) {
            capturedImageUri = Uri.fromFile(File(externalCacheDir, "face.jpeg"))
        }
        takePictureIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            capturedImageUri
        )
        // Lets the camera app read and write the given URI.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        if (isForReply)
            replyCaptureActivityResultLauncher.launch(takePictureIntent)
        else
            captureActivityResultLauncher.launch(takePictureIntent)
    }

    private fun getFileFromBitmap(filename: String, bitmap: Bitmap?): File {
        val f = File(getContext()?.cacheDir, filename)
        // The file goes into cacheDir; createNewFile leaves an existing file in place and the
        // write below replaces its contents.
        f.createNewFile()
        val bos = ByteArrayOutputStream()
        // A null bitmap writes nothing, leaving an empty file. Encoded as JPEG to match the .jpg
        // file names given by the callers.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        // JPEG at quality 100.
        val bitmapdata = bos.toByteArray()

        val fos = FileOutputStream(f)
        fos.write(bitmapdata)
        fos.flush()
        fos.close()
        return f
    }

    private fun isUriRequiresPermissions(uri: Uri?): Boolean {
        // Tries to open and close the URI. Only a FileNotFoundException caused by an
        // ErrnoException returns true; any other failure returns false.
        return try {
            val resolver = getContext()!!.contentResolver
            val stream = resolver.openInputStream(uri!!)
            stream!!.close()
            false
        } catch (e: FileNotFoundException) {
            e.cause is ErrnoException
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reads the file in 10 KB chunks into Base64 text with DEFAULT flags, which adds line breaks.
     * Returns an empty string when the file cannot be opened or read.
     */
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
            stream.close()
            return output.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    private fun showFileChooser(extraMimeTypes: Array<String>, isForReply: Boolean = false) {
        // Checks the file permission again here, because the permission launcher calls this
        // without the reply flag.
        if (!PermissionUtil.checkFilePermission(getContext())) {
            requestPermission(PermissionUtil.getFilePermission(), FILE_CHOOSER_REQ)
            return
        }
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns content URIs that the launchers can
        // open as streams.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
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
            // Shown when no app can handle the chooser intent.
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        when (requestCode) {
            // The saved isPermissionForReply flag routes a grant to the composer that asked.
            FILE_CHOOSER_REQ -> showFileChooser(extraMimeTypes, isPermissionForReply)
            CAMERA_REQ -> {
                // After a camera grant, the capture method is chosen by the same model check as in
                // selectPicture.
                if (Build.MODEL.contains("Redmi")) {
                    CommonUtils.showAlertWithAction(
                        getContext(),
                        null,
                        getString(R.string.redmi_camera_resolution_warning),
                        { dialog, which ->
                            takePicture(isPermissionForReply)
                        },
                        null,
                        "Ok",
                        "Cancel"
                    )
                } else {
                    dispatchTakePictureIntent(isPermissionForReply)
                }
            }
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        when (requestCode) {
            // Both denials offer Cancel or the app settings; only the message text differs.
            FILE_CHOOSER_REQ -> CommonUtils.showAlertWithAction(
                getContext()!!,
                null,
                getString(R.string.file_permisson_denied),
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
