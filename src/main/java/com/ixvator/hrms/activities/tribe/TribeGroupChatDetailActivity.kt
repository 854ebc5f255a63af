/*
 * Runs the chat screen for one group room. It pages the room's messages in from the REST API, and
 * sends new messages, edits, deletes, pins, replies and reactions as socket events. It applies the
 * socket events it receives to the lists on screen. init starts the participant and pinned-message
 * loads. The first successful participant result fixes the member, admin and mute state, attaches
 * @-mentions and only then starts the first chat page. Socket handlers are registered in onResume
 * and removed in onPause, which also empties the list so that the next resume reloads it.
 * Attachments pass from the camera or document picker through size checks and a multipart upload,
 * then wait in a pending list that the next send includes. Reply threads, the member list, the
 * add-member picker, pinned messages and the per-message actions each open in their own bottom
 * sheet, and these share fields such as selectedPos, selectedItem and isEditMode with the main
 * composer.
 */
package com.ixvator.hrms.activities.tribe

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vanniktech.emoji.EmojiPopup
import com.ixvator.base.adapter.TribeFilesAdapter
import com.ixvator.base.databinding.CommonBottomsheetWithoutBackBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.SocketListener
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.pojo.tribe.TribeFileData
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.hrms.adapters.tribe.ChatAdapter
import com.ixvator.hrms.adapters.tribe.TribeGroupMembersAdapter
import com.ixvator.hrms.databinding.ActivityTribeGroupChatDetailBinding
import com.ixvator.hrms.databinding.TribeReplyBottomSheetBinding
import com.ixvator.hrms.fragments.tribe.ShareMessageDialog
import kotlinx.coroutines.Job
import java.io.File
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.VersionUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.ZMApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import androidx.core.app.NotificationManagerCompat
import com.ixvator.hrms.services.MyFirebaseMessagingService
import org.json.JSONArray
import org.json.JSONObject
import android.view.MenuInflater
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.tribe.TribeParticipantsListBaseResponse
import java.util.Locale
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.google.gson.JsonArray
import com.ixvator.base.utils.PaginationListener
import java.util.ArrayList
import java.util.HashMap
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.otaliastudios.autocomplete.Autocomplete
import com.otaliastudios.autocomplete.AutocompleteCallback
import com.otaliastudios.autocomplete.CharPolicy
import com.ixvator.hrms.databinding.TribeGroupMemberListBottomsheetBinding
import com.ixvator.hrms.utils.ParticipantPresenter
import com.ixvator.hrms.activities.tribe.processCapturedImage
import com.ixvator.hrms.activities.tribe.processReplyCapturedImage
import android.view.Menu
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import com.google.gson.reflect.TypeToken
import com.ixvator.base.pojo.tribe.MutePojo
import com.ixvator.hrms.adapters.tribe.TribeAddMembersAdapter
import com.ixvator.hrms.databinding.TribeGroupMemberBottomSheetBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import java.util.Arrays
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.gson.JsonSyntaxException
import com.ixvator.base.interfaces.OnSuggestionClick
import com.ixvator.base.utils.Hashtag
import com.ixvator.hrms.adapters.tribe.TribeServerFilesAdapter
import android.annotation.SuppressLint
import android.transition.Fade
import android.transition.TransitionManager
import android.view.ViewGroup
import com.ixvator.base.pojo.tribe.TribeFileResponse
import io.reactivex.Observable
import java.io.FileOutputStream
import java.io.OutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import com.ixvator.base.pojo.IntentGridPojo
import com.ixvator.base.pojo.tribe.ShareRequestPojo
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.hrms.adapters.apply.IntentGridAdapter
import com.ixvator.hrms.databinding.MoreBottomSheetBinding
import android.content.ActivityNotFoundException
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
 * Group chat screen for a single room. Socket events arrive through onReceived (UI changes from
 * there are posted with runOnUiThread) and are applied while it is resumed (edits, deletes, pins,
 * member changes, reactions) to the message list, the reply sheet and the pinned sheet; it opens a
 * bottom sheet for the replies to a single message.
 */
class TribeGroupChatDetailActivity : BaseActivity(), OnItemClick, SocketListener {

    lateinit var binding: ActivityTribeGroupChatDetailBinding // connects the layout's named views to code
    /**
     * Set by showReplyPopup to the binding of the reply sheet it builds. Socket handlers and
     * checkReplies read it. It is never set back to null here, so it keeps pointing at the last
     * reply sheet even after that sheet is dismissed.
     */
    internal var replySheetBinding: TribeReplyBottomSheetBinding? = null

    /**
     * Room creator id from the "user_id" extra, -1 when the extra is absent. init compares it with
     * the current user for private rooms, and it is handed to the member list adapter.
     */
    private var createdBy: Int = -1

    /**
     * Page counter for the chat list. getChat raises it before each request and lowers it again
     * when the request fails, and clearChat resets it to 1. A value of 2 right after a response
     * means the first page since the last reset has just arrived.
     */
    private var currentPage = 1

    private var isFirstOpen: Boolean? = false
    /**
     * isLastPage and isLoading are read by the scroll listener in setAdapter to decide whether to
     * ask for more rows. isLoading also makes getChat ignore a call while a request is already
     * running.
     */
    internal var isLastPage = false
    internal var isLoading = false
    private var isSearching = false
    /**
     * Becomes true after the first successful participant load. Only that first load starts
     * getChat and the fetch for a parent_message_id extra. The flag also tells
     * setupMentionsAutocomplete that the mention popup is already attached.
     */
    private var participantsLoaded = false
    /**
     * Remembers whether the picker that asked for a permission came from the reply sheet. After
     * the permission result, the picture or file flow can then resume for the same composer.
     */
    private var isPermissionForReply = false
    // The @-mention popup is attached once and reads this list, which each participant load refills.
    private val mentionParticipants: MutableList<TribeParticipantItem> = ArrayList()
    /**
     * Expanded state of the reply composer. Expanded means a fixed ten-line field and a hidden
     * avatar; collapsed allows one to four lines.
     */
    private var isExpandedReply: Boolean = false
    /**
     * Expanded state of the main composer, with the same ten-line and one-to-four-line rule as the
     * reply composer.
     */
    private var isExpanded = false
    private var isAdmin: Boolean = false
    /**
     * Set by clearChat during onPause so that the next onResume loads the first page again. The
     * first resume after onCreate finds it false and leaves the first load to the participant
     * callback.
     */
    private var isRefresh: Boolean = false
    private var extraMimeTypes = arrayOf("*/*")

    /**
     * Read from the "is_private" extra only when a title extra is present. 1 marks a private room,
     * where onCreateOptionsMenu hides add-members from users who are not admins.
     */
    private var isPrivate: Int? = null

    /**
     * Reply attachments saved when a reply is queued while the socket is disconnected. They are
     * sent together with pendingReplyMessageTxt once SOCKET_AUTH_CONNECTED arrives.
     */
    private var pendingFiles: List<TribeFileData>? = null
    private var chatTitle: String? = null
    private var stringData: String? = null
    private var isEditMode: Boolean = false
    private var userId: Int? = null

    /**
     * Room id from the "room_id" extra. It stays -1 when no title extra is given. Requests, most
     * socket payloads, the event filters and the notification cancel in onResume all use it.
     */
    private var roomId = -1

    /**
     * Total reported by the last chat page, returned to the scroll listener as the page total. A
     * response without a total sets it to 0, and clearChat sets it back to 1.
     */
    private var total: Int = 1
    /**
     * Handed to the main ChatAdapter when it is built. This class never changes the list directly,
     * only through the adapter's calls.
     */
    private val chat: MutableList<TribeGroupMessageDocsItem> = mutableListOf()
    /**
     * Participant records from the last successful load, replaced as a whole each time. Lookups
     * here check isDeleted on the nested tribeRoomParticipants records rather than trusting every
     * entry.
     */
    private var participants: MutableList<TribeParticipantItem> = mutableListOf()

    /**
     * Employee ids of participants with a room record that is not deleted and an active user,
     * rebuilt on each participant load. Its size is the member count in the toolbar, and it
     * filters the @-mention candidates.
     */
    private val member: MutableList<Int?> = mutableListOf()

    /**
     * members holds the directory entries of the room's members for the member list sheet.
     * remainingEmployees holds every other directory entry and feeds the add-member sheet. Each
     * participant load splits Constants.EMPLOYEES into the two lists.
     */
    private val members: ArrayList<TribeEmployeesItem> = ArrayList()
    private val remainingEmployees = arrayListOf<TribeEmployeesItem>()
    /**
     * Main message list adapter. chatAdapter, further down, refers to the same instance once
     * setAdapter has run.
     */
    private lateinit var adapter: ChatAdapter
    /**
     * Rebuilt for every reply sheet over a sorted copy of the parent's replies.
     */
    private var replyAdapter: ChatAdapter? = null
    private var pinnedAdapter: ChatAdapter? = null
    private var tribeGroupMembersAdapter: TribeGroupMembersAdapter? = null
    private var directoryAdapter: TribeGroupMembersAdapter? = null
    /**
     * Shows uploadFilesArray, the attachments waiting to go out with the next main message.
     */
    private lateinit var filesAdapter: TribeFilesAdapter
    private var repliesFilesAdapter: TribeFilesAdapter? = null
    private var addMemberBottomSheet: BottomSheetDialog? = null
    internal var messageBottomSheet: BottomSheetDialog? = null
    private var pinnedMessageBottomSheet: BottomSheetDialog? = null
    private var pinnedMessageBottomsheetBinding: CommonBottomsheetWithoutBackBinding? = null
    private var groupMemberListBottomSheet: BottomSheetDialog? = null
    private var replyBottomSheet: BottomSheetDialog? = null
    /**
     * Coroutine that processes a captured photo. A new capture cancels the previous job before
     * launching its own.
     */
    private var fileUploadJob: Job? = null

    /**
     * Adapter position of the message last tapped or long-pressed. sendEmoji reads the message at
     * this position, and edit, delete and pin payloads send it as "position". A long press in the
     * reply sheet overwrites it with the reply's position.
     */
    private var selectedPos = -1

    /**
     * Message being edited while isEditMode is true. The reply sheet's dismiss listener clears it.
     */
    private var selectedItem: TribeGroupMessageDocsItem? = null
    /**
     * pendingMessage and pendingMessageTxt hold a main message typed while the socket was
     * disconnected. onReceived sends it when the socket reports SOCKET_AUTH_CONNECTED.
     */
    private var pendingMessage: Boolean = false
    private var pendingMessageTxt = ""

    /**
     * Reply text queued while disconnected, sent with pendingFiles on reconnect.
     */
    private var pendingReplyMessageTxt: String = ""

    /**
     * True while a reply waits for the socket. The back handlers ask before dropping it.
     */
    private var pendingReply = false

    /**
     * Parent message whose reply sheet is open or was last opened. Socket handlers compare
     * incoming replies and edits with its id.
     */
    private var selectedMessage: TribeGroupMessageDocsItem? = null

    /**
     * Position of the reply last tapped in the reply sheet. It is -1 whenever a new reply sheet
     * opens, until a reply is tapped.
     */
    private var selectedReplyPos = -1

    private var myName: String? = null
    private var jsonParser: JsonParser? = null

    // Edit Message properties
    private var g: Gson? = null

    /**
     * Scratch payload shared by many emitters. Each builder puts a new JsonObject here before
     * filling it, so no payload carries fields from an earlier one.
     */
    private var jsonObject: JsonObject? = null
    /**
     * The application's shared socket, taken from ZMApplication in init. Most uses go through ?.
     * because it may be null.
     */
    private var mSocket: MyCustomSocket? = null
    internal var emojiPopup: EmojiPopup? = null
    internal var mentionPopup: PopupWindow? = null
    private var reactionEmojiPopup: EmojiPopup? = null
    private var replyReactionEmojiPopup: EmojiPopup? = null
    internal var popupView: View? = null

    /**
     * Uploaded attachment records with their server file paths. They are sent as "files" with the
     * next main message and cleared afterwards. Every picker result callback also checks this list
     * for the one-video rule.
     */
    val uploadFilesArray: MutableList<TribeFileData> = ArrayList()

    /**
     * Users picked from the @-mention popup in the main composer. sendMessage drops those whose
     * name no longer appears in the text.
     */
    private val taggedUser: MutableList<TribeTaggedUsersListItem> = mutableListOf()

    // Users tagged in the reply being typed
    private val replyTaggedUser: MutableList<TribeTaggedUsersListItem> = mutableListOf()

    private var pinnedMessages: MutableList<TribeGroupMessageDocsItem> =
        mutableListOf<TribeGroupMessageDocsItem>()

    /**
     * Output uri given to the camera by dispatchTakePictureIntent. The capture callbacks read the
     * full photo back from it.
     */
    private var capturedImageUri: Uri? = null
    /**
     * Last file copied from the document picker. It is set back to null when it fails a check or
     * when the copy throws.
     */
    private var file: File? = null
    private var shareDialog: ShareMessageDialog? = null
    private var muteMenuItem: MenuItem? = null // reference for menu item
    /**
     * Mute state of the current user in this room: 1 muted, 0 not muted, -1 unknown. setMute turns
     * it into the toolbar item's icon, title and visibility.
     */
    private var isMute: Int = 0

    /**
     * Handles the main composer's document picker result. It copies the picked content into the
     * cache directory under its display name, measures the copy and applies the attachment limits
     * before uploading.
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
                            // Only the first row's DISPLAY_NAME is read. A null or empty cursor
                            // leaves fileName null.
                            cursor = context?.contentResolver?.query(fileUri!!, null, null, null, null)
                            if (cursor != null && cursor.moveToFirst()) {
                                fileName =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } finally {
                            cursor!!.close()
                        }
                    }

                    // File(it).name keeps only the last path segment of the display name, so the
                    // copy always lands directly in cacheDir. When fileName is null, string
                    // concatenation appends the text "null" as the file name.
                    filePath = context?.cacheDir?.toString() + File.separator + fileName?.let { File(it).name }

                    file = File(filePath)
                    val stream: InputStream? = context?.contentResolver?.openInputStream(fileUri!!)
                    // The whole stream is copied before any check, so the size test measures the
                    // bytes on disk. copyInputStreamToFile closes the stream.
                    copyInputStreamToFile(stream!!, file!!)
                    if (file != null) {
                        // Whole megabytes, rounded down by integer division. For example,
                        // 3,000,000 bytes gives 2 and passes the 2 MB non-video limit, while
                        // 3,145,728 bytes gives 3 and is refused.
                        val sizeInMb: Long = file!!.length() / 1024 / 1024
                        // The checks run in this order: a video is refused while any attachment is
                        // already pending, then a video over 20 MB is refused, then a non-video
                        // over 2 MB is refused. Anything else is uploaded.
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
                            // Uploads now. The file joins uploadFilesArray only when the server
                            // answers, in uploadFile.
                            uploadFile(file!!)
                        }
                    }
                } catch (e: Exception) {
                    // A failure in the name lookup, the copy or the checks lands here. It clears
                    // file and shows one generic error toast.
                    file = null
                    CommonUtils.Log("FILE", e.message)
                    showToast(getString(R.string.file_open_error), binding.root)
                    e.printStackTrace()
                }
            }
        })

    /**
     * Handles a camera result for the main composer. On devices matched by the model check, the
     * small bitmap is read from the result's "data" extra, which is where ACTION_IMAGE_CAPTURE
     * returns it when takePicture gives no EXTRA_OUTPUT. On other devices the full photo is read
     * from capturedImageUri.
     */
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
                    // The name is the current time in milliseconds, so each capture gets its own
                    // cache file.
                    val file: File? =
                        getFileFromBitmap("${CommonUtils.currentDateTimeMillis}.jpg", bitmap)
                    if (file != null) {
                        // The same three limits, in the same order, as the document picker result.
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
                            uploadFile(file)
                        }
                    }
                    return@ActivityResultCallback
                } catch (e: IOException) {
                    handleError(e)
                    return@ActivityResultCallback
                }
            }
            // Outside the model check, both a successful result and the uri set by
            // dispatchTakePictureIntent are required. Otherwise the callback returns silently.
            if (result.resultCode != RESULT_OK
                || capturedImageUri == null
            ) {
                return@ActivityResultCallback
            }

            // isUriRequiresPermissions returns true only when opening the uri fails with an errno
            // cause. In that case an error toast is shown instead of reading the photo.
            if (capturedImageUri != null && !isUriRequiresPermissions(capturedImageUri!!)) {
                // The progress dialog opens before the full-size bitmap is decoded on the main
                // thread in the next step.
                showDialogProgress()

                // getBitmap decodes the whole image into memory, and getFileFromBitmap then
                // re-encodes it as JPEG at quality 100 in the cache directory.
                val mBitmap = MediaStore.Images.Media.getBitmap(
                    contentResolver, capturedImageUri
                )
                val file: File? =
                    getFileFromBitmap("${CommonUtils.currentDateTimeMillis}.jpg", mBitmap)

                // A job still running from an earlier capture is cancelled before the new one
                // starts on the IO dispatcher.
                fileUploadJob?.cancel()
                fileUploadJob = lifecycleScope.launch(Dispatchers.IO) {
                    file?.let { processCapturedImage(it) }
                }
            } else {
                showToast(getString(R.string.some_error_occered_file_opening))
            }
        })

    /**
     * Reply-sheet version of fileChooserLauncher, with the same copy and limits. Accepted files
     * are uploaded with fromReply set, so they end up in repliesFilesAdapter.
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
                            // fromReply=true shows the dialog progress and adds the uploaded
                            // record to the reply sheet's attachment list.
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
     * Reply-sheet version of captureActivityResultLauncher. Thumbnails are uploaded with fromReply
     * set, and full photos go to processReplyCapturedImage.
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
                        getFileFromBitmap("${CommonUtils.currentDateTimeMillis}.jpg", bitmap)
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
                    getFileFromBitmap("${CommonUtils.currentDateTimeMillis}.jpg", mBitmap)

                fileUploadJob?.cancel()
                fileUploadJob = lifecycleScope.launch(Dispatchers.IO) {
                    file?.let { processReplyCapturedImage(it) }
                }
            } else {
                showToast(getString(R.string.some_error_occered_file_opening))
            }
        })

    companion object {
        // Opens the system input method picker for the given activity.
        fun chooseKeyboard(activity: Activity) {
            val imm =
                activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = activity.currentFocus ?: View(activity)
            imm.showInputMethodPicker()
            imm.inputMethodList
        }
    }

    /**
     * binding is inflated and set as the content view before setToolBar, init and setListeners,
     * because all three read its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTribeGroupChatDetailBinding.inflate(layoutInflater)
        binding.tvHeading.isSelected = true
        setContentView(binding.root)

        setToolBar()
        init()
        setListeners()
    }

    /**
     * Builds the composer emoji popups, reads the room from the intent, starts the participant and
     * pinned-message loads, loads both avatars and sets up the list adapters.
     */
    override fun init() {
        // Typing popup: picked emoji go straight into etMessage.
        emojiPopup = EmojiPopup.Builder.fromRootView(binding.root).build(binding.etMessage)
        // Reaction popup on the same field. The library inserts the picked emoji into etMessage,
        // and this listener then sends the field's whole text as the reaction and clears it. That
        // is why the reaction menu item empties the field before opening the popup.
        reactionEmojiPopup = EmojiPopup.Builder.fromRootView(binding.root)
            .setOnEmojiClickListener { emoji, _ ->

                CommonUtils.Log(TAG, binding.etMessage.text.toString())
                sendEmoji(binding.etMessage.text.toString())
                reactionEmojiPopup?.dismiss()
                CommonUtils.hideKeyBoard(context)
                binding.etMessage.setText("")
            }
            .build(binding.etMessage)

        // On the newer versions this check selects, the root view pads itself. Bottom padding is
        // the keyboard height while the keyboard is open and the system bar height otherwise. For
        // example, a 900 px keyboard over a 48 px navigation bar gives 900, and a closed keyboard
        // gives 48.
        if (VersionUtils.isAfter35()) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.clRootView) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val bottomInset = if (imeInsets.bottom > 0) {
                    imeInsets.bottom // Keyboard is open, use its height
                } else {
                    systemBars.bottom // Keyboard is closed, use system bar height
                }

                v.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    bottomInset // Apply dynamic bottom padding
                )

                CommonUtils.Log(
                    "Insets",
                    "Keyboard height: ${
                        insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    }"
                )
                // Returning CONSUMED stops the same insets from being applied again by child
                // views.
                WindowInsetsCompat.CONSUMED
            }
        }

        // The socket belongs to the Application and outlives this screen. Listeners added to it
        // here must come off again in onPause and onDestroy.
        val application = application as ZMApplication
        mSocket = application.getSocket()

        // Defaults to -1 when the extra is missing.
        createdBy = intent.getIntExtra("user_id", -1)

        // room_id and is_private are read only when a title is present. Without a title, roomId
        // stays -1.
        if (intent.getStringExtra("title") != null) {
            chatTitle = intent.getStringExtra("title")
            roomId = intent.getIntExtra("room_id", -1)
            isPrivate = intent.getIntExtra("is_private", -1)

            // For a private room opened by someone other than its creator, the menu is rebuilt.
            // onCreateOptionsMenu then hides add-members unless isAdmin is set.
            if (isPrivate != null && isPrivate == 1 && createdBy != MySharedPrefrences.getIntegerKey(
                    binding.root.context,
                    "user_emp_id"
                )
            ) {
                invalidateOptionsMenu()
            }
        }
        // Both loads run in parallel. Their results are delivered on the main thread after init
        // returns, so userId and myName, set below, are already in place when the participant
        // callback reads userId.
        getPinnedMessages()
        getParticipants()
        if (MySharedPrefrences.getStringKey(
                context!!,
                "emp_name"
            ) != null
        ) {
            myName =
                MySharedPrefrences.getStringKey(context!!, "emp_name")
        }

        isFirstOpen = intent.getBooleanExtra("isOpenedFirst", false)
        userId =
            MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")

        binding.tvHeading.text = chatTitle
        binding.tvNoOfMember.text = getString(R.string.loading)

        // The chat logo always shows a drawable made from the title text. It is both the
        // placeholder and the error image for an empty load.
        val drawableFromText = CommonUtils.getDrawableFromText(context!!, chatTitle)

        GlideApp.with(binding.ivMyLogo).asBitmap()
            .placeholder(drawableFromText)
            .error(drawableFromText)
            .load("")
            .into(binding.ivChatLogo)

        // Own avatar: the stored user_img url, with a text drawable from myName and userId shown
        // while loading or on error.
        val myDrawableFromText = CommonUtils.getDrawableFromText(context!!, myName, userId)
        GlideApp.with(binding.ivMyLogo).asBitmap()
            .placeholder(myDrawableFromText)
            .error(myDrawableFromText)
            .load(MySharedPrefrences.getStringKey(context!!, "user_img"))
            .into(binding.ivMyLogo)

        // The participant callback reads the lateinit adapter. That callback only arrives after
        // init returns, by which time setAdapter has run.
        setAdapter()

        // One dialog instance is reused for every share started from the message action sheet.
        shareDialog = ShareMessageDialog()

    }

    /**
     * Fetches one parent message with its replies and opens the reply sheet for the first doc in
     * the result. getParticipants calls it when the intent carries parent_message_id.
     */
    private fun getReplies(parentMessageId: Int) {
        val tribeGroupMessageDataResponse = MyRetrofit.getRetrofit(context)?.getReplies(parentMessageId)
        showDialogProgress()
        tribeGroupMessageDataResponse?.subscribeOn(Schedulers.io())!!.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideDialogProgress()
                val item = it?.data?.result?.docs?.get(0)

                runOnUiThread {

                    showReplyPopup(item)
                }

            }) { e ->
                handleError(e)
            }.addTo(compositeDisposable)
    }

    /**
     * Alias of adapter assigned in setAdapter. The socket handlers in onResume go through it.
     */
    private var chatAdapter: ChatAdapter? = null

    /**
     * Registers this screen on the shared socket: the generic listener for onReceived, plus one
     * handler for each event below. The handlers can run off the main thread, so their view
     * changes are posted with runOnUiThread, while list searches happen where the event arrives.
     */
    override fun onResume() {
        super.onResume()
        mSocket?.addListener(this as SocketListener)
        // messageData covers edits, deletes (ISDELETED 1) and pin changes, and events for other
        // rooms are ignored. A reply, one with PARENTMESSAGEID set, is updated in the open reply
        // sheet and inside its parent's replies in the main list. A top-level message is replaced
        // or removed in the main list.
        mSocket?.on("EDIT_MESSAGE") {
            val gson = Gson()
            try {
                val data = it[0] as JSONObject
                val dataObj = data.getJSONObject("messageData").toString()
                val obj = gson.fromJson(dataObj, TribeGroupMessageDocsItem::class.java)
                if (obj != null && obj.ROOMID == roomId) {
                    if (obj.PARENTMESSAGEID != null) {
                        // The reply sheet changes only when it shows this reply's parent, the
                        // reply is in its list and the sheet is showing.
                        if (obj.PARENTMESSAGEID == selectedMessage?.ID) {
                            var messagePos = -1
                            val replyChats = replyAdapter?.chats ?: mutableListOf()
                            for (position in replyChats.indices) {
                                if (replyChats[position]?.ID == obj.ID) {
                                    messagePos = position
                                    break
                                }
                            }
                            if (replyBottomSheet?.isShowing == true && messagePos >= 0) {
                                runOnUiThread {
                                    if (obj.ISDELETED == 1) {
                                        replyAdapter?.remove(messagePos)
                                    } else {
                                        replyAdapter?.setItem(obj, messagePos)
                                    }
                                }
                            }
                            replySheetBinding?.let {
                                // Refreshes the reply sheet's placeholder and divider after the
                                // change.
                                runOnUiThread { checkReplies(replyAdapter?.chats!!, it) }
                            }
                        }
                        // Update the edited reply inside its parent message in the main list
                        val chats = chatAdapter?.chats!!
                        for (pos in chats.indices) {
                            val chat = chats[pos]
                            if (chat?.ID == obj.PARENTMESSAGEID) {
                                // The parent's nested replies list is edited in place on the UI
                                // thread, then notifyItemChanged redraws the parent's row.
                                val replies = chat?.replies!!
                                runOnUiThread {
                                    for (index in replies.indices) {
                                        if (replies[index]?.ID == obj.ID) {
                                            if (obj.ISDELETED == 1) {
                                                replies.removeAt(index)
                                            } else {
                                                replies[index] = obj
                                            }
                                            break
                                        }
                                    }
                                    chatAdapter?.notifyItemChanged(pos)
                                }
                                break
                            }
                        }
                    } else {
                        // Top-level message: the first row with the same ID is replaced, or
                        // removed when ISDELETED is 1.
                        val chats = chatAdapter?.chats!!
                        for (position in chats.indices) {
                            if (chats[position]?.ID == obj.ID) {
                                runOnUiThread {
                                    if (obj.ISDELETED == 1) {
                                        chatAdapter?.remove(position)
                                    } else {
                                        chatAdapter?.setItem(obj, position)
                                    }
                                }
                                break
                            }
                        }
                    }
                    if (obj.ISPINNED == 1) {
                        // pinnedAdapter keeps its own copy of the list, so both are updated; a
                        // message already pinned is replaced in place rather than added again.
                        val pinnedIndex = pinnedMessages.indexOfFirst { items -> items.ID == obj.ID }
                        if (pinnedIndex >= 0) {
                            pinnedMessages[pinnedIndex] = obj
                            val adapterIndex =
                                pinnedAdapter?.getChats()?.indexOfFirst { items -> items?.ID == obj.ID } ?: -1
                            runOnUiThread {
                                if (adapterIndex >= 0) pinnedAdapter?.setItem(obj, adapterIndex)
                            }
                        } else {
                            pinnedMessages.add(obj)
                            runOnUiThread {
                                pinnedAdapter?.addItem(obj)
                            }
                        }
                    } else {
                        val index = pinnedMessages.indexOfFirst { items -> items.ID == obj.ID }
                        pinnedMessages.removeAt(index)
                        val adapterIndex =
                            pinnedAdapter?.chats?.indexOfFirst { items -> items?.ID == obj.ID }
                        runOnUiThread {
                            adapterIndex?.let { position ->
                                pinnedAdapter?.remove(position)
                            }
                        }
                    }
                    // Shows the pinned sheet's placeholder exactly when pinnedMessages is empty,
                    // and the list otherwise.
                    runOnUiThread {
                        pinnedMessageBottomsheetBinding?.llPlaceholder?.visibility = if (pinnedMessages.isEmpty()) View.VISIBLE else View.GONE
                        pinnedMessageBottomsheetBinding?.rvContainer?.visibility = if (pinnedMessages.isEmpty()) View.GONE else View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("ADD_MEMBERS") {
            // Sent when members were added. The add-member sheet is closed and participants are
            // loaded again, which rebuilds the counts and both employee lists.
            CommonUtils.Log("SOCKET", (it[0] as JSONArray).toString())
            addMemberBottomSheet?.run {
                if (isShowing) dismiss()
            }
            runOnUiThread {
                getParticipants()
            }
        }?.on("REMOVE_MEMBER") {
            // If the removed employee is the current user, the screen closes. For anyone else,
            // participants are reloaded. A payload without employee_id is swallowed by the empty
            // catch.
            runOnUiThread {
                try {
                    val data = it[0] as JSONObject
                    val empId = data.getInt("employee_id")
                    if (empId == MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")) {
                        finish()
                    } else {
                        getParticipants()
                    }
                } catch (e: Exception) {
                }
            }
        }?.on("NEW_MESSAGE_REACTION") {
            // A reaction arrives as a message whose PARENTMESSAGEID is the message reacted to and
            // whose MESSAGE is the emoji. It is added only when the same user has no reaction with
            // that emoji there yet, so a repeated event adds nothing. For example, the same user
            // sending one emoji twice leaves a single entry.
            val gson = Gson()
            try {
                val data = it[0] as JSONObject
                val obj = gson.fromJson(data.toString(), TribeGroupMessageDocsItem::class.java)
                if (obj != null && obj.ROOMID == roomId) {
                    if (obj.PARENTMESSAGEID != null) {
                        chatAdapter?.let { adapter ->
                            adapter.chats?.indices?.forEach { position ->
                                if (adapter.chats?.get(position)?.ID == obj.PARENTMESSAGEID) {
                                    val isReactionAvailable =
                                        adapter.chats?.get(position)?.reactions?.filter { item ->
                                            item?.MESSAGE == obj.MESSAGE && item?.CREATEDBY == obj.CREATEDBY
                                        }
                                    if (isReactionAvailable?.isEmpty() == true) {
                                        adapter.chats?.get(position)?.reactions?.add(
                                            obj
                                        )
                                        runOnUiThread {
                                            chatAdapter?.notifyItemChanged(position)
                                        }
                                    }
                                    // return@on ends the handler at the first row whose ID matches
                                    // the parent. Later rows are not scanned.
                                    return@on
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("REMOVE_MESSAGE_REACTION") {
            // Removal payloads are read through the snake_case fields room_id and
            // parent_message_id. Every reaction on the parent with the payload's ID is removed,
            // and the parent's row is redrawn.
            val gson = Gson()
            try {
                val data = it[0] as JSONObject
                val obj = gson.fromJson(data.toString(), TribeGroupMessageDocsItem::class.java)
                if (obj != null && obj.room_id == roomId) {
                    if (obj.parent_message_id != null) {
                        chatAdapter?.let { adapter ->
                            adapter.chats?.indices?.forEach { position ->
                                if (adapter.chats?.get(position)?.ID == obj.parent_message_id) {
                                    val isReactionAvailable =
                                        adapter.chats?.get(position)?.reactions?.filter { item ->
                                            item?.ID == obj.ID
                                        }
                                    if (isReactionAvailable?.isNotEmpty() == true) {
                                        adapter.chats?.get(position)?.reactions?.removeAll { item ->
                                            item?.ID == obj.ID
                                        }
                                        runOnUiThread {
                                            chatAdapter?.notifyItemChanged(position)
                                        }
                                    }
                                    return@on
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("REMOVE_REPLY_MESSAGE_REACTION") {
            // Reply reactions sit two levels down: grand_parent_message_id is the top-level
            // message and parent_message_id is the reply. The reply sheet's copy is changed only
            // while the sheet shows. The reply nested in the main list is changed in memory inside
            // the matching parent.
            val gson = Gson()
            try {
                val data = it[0] as JSONObject
                val obj = gson.fromJson(data.toString(), TribeGroupMessageDocsItem::class.java)
                if (obj != null && obj.room_id == roomId) {
                    if (obj.grand_parent_message_id != null && obj.parent_message_id != null) {
                        if (replyBottomSheet?.isShowing == true) {
                            replyAdapter!!.let { adapter ->
                                adapter.chats!!.indices.forEach { position ->
                                    if (adapter.chats?.get(position)?.ID == obj.parent_message_id) {
                                        val isReactionAvailable =
                                            adapter.chats?.get(position)?.reactions?.filter { item ->
                                                item?.ID == obj.ID
                                            }
                                        if (isReactionAvailable?.isNotEmpty() == true) {
                                            adapter.chats?.get(position)?.reactions?.removeAll { item ->
                                                item?.ID == obj.ID
                                            }
                                            runOnUiThread {
                                                replyAdapter?.notifyItemChanged(position)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        chatAdapter?.let { adapter ->
                            adapter.chats?.indices?.forEach { position ->
                                if (adapter.chats?.get(position)?.ID == obj.grand_parent_message_id) {
                                    val reply =
                                        adapter.chats?.get(position)?.replies?.firstOrNull { item ->
                                            item?.ID == obj.parent_message_id
                                        }
                                    val isReactionAvailable = reply?.reactions?.filter { item ->
                                        item?.ID == obj.ID
                                    }
                                    if (isReactionAvailable?.isNotEmpty() == true) {
                                        reply?.reactions?.removeAll { item ->
                                            item?.ID == obj.ID
                                        }
                                    }
                                    return@on
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }?.on("NEW_REPLY_MESSAGE_REACTION") {
            // Same two places as the removal handler above, with the rule from
            // NEW_MESSAGE_REACTION that allows one reaction per user per emoji.
            val gson = Gson()
            try {
                val data = it[0] as JSONObject
                val obj = gson.fromJson(data.toString(), TribeGroupMessageDocsItem::class.java)
                if (obj != null && obj.ROOMID == roomId) {
                    if (obj.PARENTMESSAGEID != null && obj.grand_parent_message_id != null) {
                        if (replyBottomSheet?.isShowing == true) {
                            replyAdapter!!.let { adapter ->
                                adapter.chats!!.indices.forEach { position ->
                                    if (adapter.chats?.get(position)?.ID == obj.PARENTMESSAGEID) {
                                        val isReactionAvailable =
                                            adapter.chats?.get(position)?.reactions?.filter { item ->
                                                item?.MESSAGE == obj.MESSAGE && item?.CREATEDBY == obj.CREATEDBY
                                            }
                                        if (isReactionAvailable?.isEmpty() == true) {
                                            adapter.chats?.get(position)?.reactions?.add(
                                                obj
                                            )
                                            runOnUiThread {
                                                replyAdapter?.notifyItemChanged(position)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        chatAdapter?.let { adapter ->
                            adapter.chats?.indices?.forEach { position ->
                                if (adapter.chats?.get(position)?.ID == obj.grand_parent_message_id) {
                                    val reply =
                                        adapter.chats?.get(position)?.replies?.firstOrNull { item ->
                                            item?.ID == obj.PARENTMESSAGEID
                                        }
                                    val isReactionAvailable = reply?.reactions?.filter { item ->
                                        item?.MESSAGE == obj.MESSAGE && item?.CREATEDBY == obj.CREATEDBY
                                    }
                                    if (isReactionAvailable?.isEmpty() == true) {
                                        reply?.reactions?.add(
                                            obj
                                        )
                                    }
                                    return@on
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // On every resume the room is marked read, its system notification is cancelled (the room
        // id is used as the notification id), and setOpened is called with this room.
        jsonObject = JsonObject().apply {
            addProperty("room_id", roomId)
        }
        mSocket?.emit("MESSAGE_READ", jsonObject)
        NotificationManagerCompat.from(context!!).cancel(roomId);
        mSocket?.setOpened(this, roomId, 0)
        // Resets this room's entry in the messaging service's map to an empty list.
        MyFirebaseMessagingService.hashMap.put(roomId.toString(), arrayListOf())
        // isRefresh was set by clearChat in onPause, which also emptied the list, so loading
        // starts again from offset 0.
        if (isRefresh) {
            isLastPage = false
            getChat()
        }
        
    }

    /**
     * Empties the list and resets paging. isLastPage true keeps the scroll listener quiet until
     * the next getChat clears it.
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
     * Undoes onResume: the generic listener and every named handler are removed, so a paused
     * screen ignores socket events.
     */
    override fun onPause() {
        super.onPause()
        mSocket?.setOpened(this, roomId, 0)
        mSocket?.removeListener(this)
        mSocket?.apply {
            off("EDIT_MESSAGE")?.off("ADD_MEMBERS")?.off("REMOVE_MEMBER")?.off("REMOVE_MESSAGE_REACTION")?.off("NEW_MESSAGE_REACTION")?.off("REMOVE_REPLY_MESSAGE_REACTION")?.off(
                "NEW_REPLY_MESSAGE_REACTION"
            )
        }

        // Clearing here is what makes onResume load the list again from the top.
        if (currentPage >= 1) {
            clearChat()
        }

    }

    /**
     * Builds the main message list. The layout is reversed and stacked from the end, so position 0
     * is drawn at the bottom, which is why new messages and the first page scroll to position 0.
     */
    private fun setAdapter() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        adapter =
            ChatAdapter(context!!, chat, object : LongClickListener {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    CommonUtils.Log("SOCKET_CLICK", "" + pos)
                    val item: TribeGroupMessageDocsItem? = adapter?.getItem(pos)
                    selectedPos = pos
                    // Rows without a creator or an id ignore clicks.
                    if (item?.cREATEDBY == null || item.iD == null) return
                    // The reactions button passes the emoji in extra, and sendEmoji toggles it for
                    // the current user. Any other click opens the reply sheet for the message.
                    if (view?.id == R.id.btn_reactions) {
                        sendEmoji(extra as String)
                    } else {
                        showReplyPopup(item)
                    }

                }

                override fun onLongClick(view: View?, position: Int): Boolean {
                    CommonUtils.Log("SOCKET_LONG_CLICK", "" + position)
                    // A long press always leaves edit mode first.
                    isEditMode = false
                    val popup = PopupMenu(context, view)
                    val inflater: MenuInflater = popup.menuInflater
                    inflater.inflate(R.menu.menu_message_chat, popup.menu)
                    val item: TribeGroupMessageDocsItem? = adapter?.getItem(position)
                    if (item?.cREATEDBY == null || item.iD == null) return false
                    selectedPos = position
                    // selectedPos is set before the action sheet opens, because its delete, edit,
                    // pin and reaction actions send or read it.
                    showMenu(item)
                    return true
                }
            }, this)
        binding.rvChat.adapter = adapter
        chatAdapter = adapter
        binding.rvChat.layoutManager = layoutManager
        // Asks for another page only while nothing is loading, the search field is not focused and
        // isLastPage is false.
        binding.rvChat.addOnScrollListener(object : PaginationMainScrollListener(layoutManager) {
            override fun isLoading(): Boolean {
                return isLoading || isSearching
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun loadMoreItems() {
                currentPage++
                getChat()
            }


            override fun getTotalPageCount(): Int {
                return total
            }

            override fun getCurrentPageCount(): Int {
                // The current page count reported to the listener is the adapter's row count.
                return adapter!!.itemCount
            }


        })

        // Tapping a pending attachment removes it from uploadFilesArray, so it is not sent with
        // the next message.
        filesAdapter =
            TribeFilesAdapter(context!!, uploadFilesArray, object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    filesAdapter.notifyItemRemoved(pos)
                    uploadFilesArray.removeAt(pos)
                }
            })

        binding.rvFiles.adapter = filesAdapter

    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Loads the room's participants and rebuilds everything derived from them: mute state, member
     * ids, admin flag, the directory split, the member count and the mention list. The first
     * success also starts the chat load.
     */
    private fun getParticipants() {
        binding.tvNoOfMember.text = getString(R.string.loading)
        val observable = MyRetrofit.getRetrofit(context)?.getAllParticipants(roomId)
        showProgress()
        observable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { baseResponse: BaseResponse<*>? ->
                hideProgress()
                // The raw participant list goes to the chat adapter before the local lists are
                // rebuilt.
                adapter?.addParticipants((baseResponse?.data as TribeParticipantsListBaseResponse?)?.result)
                // These lists are cleared before the null checks. A response without data
                // therefore leaves them empty, while participants keeps the previous load.
                member.clear()
                members.clear()
                remainingEmployees.clear()
                if (baseResponse != null) {
                    val result: TribeParticipantsListBaseResponse? =
                        (baseResponse.getData() as TribeParticipantsListBaseResponse?)
                    if (result != null) {
                        // participants is replaced only when the response has a result.
                        result.result?.let { participants = it.toMutableList() }
                    }
                }
                // -1 means the current user's mute state is unknown, which hides the menu item
                isMute =
                    if (!participants.isNullOrEmpty()) participants?.find { it?.eMPLOYEEID == userId }?.tribeRoomParticipants
                        ?.find {
                            it?.isDeleted == 0
                        }?.isMute
                            ?: -1 else -1
                // setMute changes the toolbar item only after onCreateOptionsMenu has stored it.
                // Until then muteMenuItem is null and nothing changes.
                setMute()
                // For each participant, only the first room record that is not deleted and belongs
                // to an active user counts. It adds the employee to member, and also to admins
                // when iSADMIN is 1. For example, records [deleted, active admin, active
                // non-admin] make the employee a member and an admin.
                val admins: MutableList<Int?> = ArrayList()
                for (participant in participants!!) {
                    for (tribeRoomParticipantsItem in participant?.tribeRoomParticipants!!) {
                        if (tribeRoomParticipantsItem?.isDeleted != 0) continue
                        val userdata = participant.userdata ?: continue
                        if (userdata.isActive != 1) continue
                        member.add(participant.eMPLOYEEID)
                        if (tribeRoomParticipantsItem.iSADMIN != 1) break
                        admins.add(participant.eMPLOYEEID)
                        break
                    }
                }
                // isAdmin only ever becomes true here. The menu is rebuilt so that add-members can
                // appear in a private room.
                if (admins.contains(
                        MySharedPrefrences.getIntegerKey(
                            this@TribeGroupChatDetailActivity,
                            "user_emp_id"
                        )
                    )
                ) {
                    isAdmin = true
                    invalidateOptionsMenu()
                }
                // Constants.EMPLOYEES is split in two. Members of this room go to members, with
                // admins marked. Everyone else goes to remainingEmployees, which the add-member
                // sheet offers.
                for (employee in Constants.EMPLOYEES) {
                    if (member.contains(employee.EMPLOYEEID)) {
                        if (admins.contains(employee.EMPLOYEEID)) employee.isAdmin = true
                        members.add(employee)
                        continue
                    }
                    remainingEmployees.add(employee)
                }
                // An open member sheet is refreshed. Its adapter was built over the same members
                // list.
                if (tribeGroupMembersAdapter != null) {
                    if (groupMemberListBottomSheet?.isShowing == true) {
                        tribeGroupMembersAdapter?.notifyDataSetChanged()
                    }
                }
                // The count is member.size. For example, 12 participants of whom 2 have only
                // deleted records show 10 members.
                binding.tvNoOfMember.text = String.format(
                    Locale.getDefault(),
                    getString(R.string.dynamic_members),
                    member.size
                )
                // This must run before participantsLoaded is set, because
                // setupMentionsAutocomplete attaches the popup only while that flag is still
                // false.
                setupMentionsAutocomplete()
                if (!participantsLoaded) {
                    participantsLoaded = true
                    // When the intent carries parent_message_id, that message's reply thread is
                    // fetched and opened.
                    if (intent.getIntExtra("parent_message_id", -1) != -1) getReplies(
                        intent.getIntExtra(
                            "parent_message_id",
                            -1
                        )
                    )
                    // The first chat page is requested only after participants are known.
                    getChat()
                }
            }, { error ->
                binding.tvNoOfMember.text = String.format(
                    Locale.getDefault(),
                    "%s",
                    getString(R.string.data_not_found)
                )
                // A failed load also updates the chat placeholder to its error state.
                checkChats(error)
                handleError(error)
            })?.addTo(compositeDisposable)
    }

    /**
     * 1 shows the unmute icon and title, 0 shows the mute ones, and any other value, such as -1,
     * hides the item.
     */
    private fun setMute() {
        when(isMute){
            1 -> {
                muteMenuItem?.icon = ContextCompat.getDrawable(this,R.drawable.black_unmute_icon)
                muteMenuItem?.title = getString(R.string.unmute)
                muteMenuItem?.isVisible=true
            }

            0 -> {
                muteMenuItem?.icon = ContextCompat.getDrawable(this,R.drawable.black_mute_icon)
                muteMenuItem?.title = getString(R.string.mute)
                muteMenuItem?.isVisible=true
            }

            else -> muteMenuItem?.isVisible=false
        }
    }

    /**
     * Requests the next page of messages, using the number of rows already shown as the offset.
     * For example, with 40 messages on screen it sends offset 40. The offset is read before
     * addLoading, so the loading row is not counted.
     */
    fun getChat() {
        val map: HashMap<String, String> = HashMap()
        map[getString(R.string.offset)] = (adapter?.itemCount?.toString() ?: "0")
        // Cleared on every call. Only clearChat sets it back to true.
        isLastPage = false
        if (!isLoading) {
            isLoading = true
            adapter?.addLoading()
            val tribeGroupChats = MyRetrofit.getRetrofit(context)?.getTribeGroupChats(roomId, map)
            currentPage++
            tribeGroupChats?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    run {
                        isLoading = false
                        if (currentPage != PaginationListener.PAGE_START) adapter?.removeLoading()

                        // A missing total becomes 0.
                        total = response?.data?.result?.total ?: 0
                        val docs = response?.data?.result?.docs
                        if (docs!!.size > 0)
                            adapter?.addItems(docs)
                        // currentPage is 2 only after the first page since a reset, so only that
                        // page jumps to the newest message.
                        if (currentPage == 2)
                            binding.rvChat.scrollToPosition(0)

                        mSocket?.setOpened(this, roomId, 0)
                        checkChats(null)

                    }
                }, {
                    run {
                        isLoading = false
                        if (currentPage != PaginationListener.PAGE_START) adapter?.removeLoading()
                        // Undoes the increment so that the failed page is requested again next
                        // time.
                        --currentPage
                        checkChats(it)
                        handleError(it)
                    }
                }).addTo(compositeDisposable)
        }
    }

    override fun setListeners() {
        binding.btnSend.setOnClickListener(this)
        binding.btnSmiley.setOnClickListener(this)
        binding.tvNoOfMember.setOnClickListener(this)

        binding.tvHeading.setOnClickListener(this)
        binding.ivChatLogo.setOnClickListener(this)

        //to highlight send button on text available
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = s?.toString()?.trim()
                if (!str.isNullOrEmpty()) {
                    binding.btnSend.setColorFilter(
                        ContextCompat.getColor(context!!, R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    binding.btnSend.setColorFilter(
                        ContextCompat.getColor(context!!, R.color.grey_400),
                        PorterDuff.Mode.SRC_IN
                    )
                }

                // The expand button shows once the text reaches four lines, or while the field is
                // already expanded. For example, three collapsed lines hide it and four lines show
                // it.
                binding.btnExpand.visibility = if (!isExpanded && binding.etMessage.lineCount < 4) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        initKeyBoardListener()

        binding.btnAttachment.setOnClickListener(this)

        binding.ivMute.setOnClickListener(this)
        binding.ivUnmute.setOnClickListener(this)
        binding.btnExpand.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == binding.btnSend.id) {
            // Trims every leading and trailing character up to and including the space, which
            // covers control characters too.
            val message: String = binding.etMessage.text.toString().trim { it <= ' ' }
            if (mSocket != null && mSocket!!.connected()) {
                sendMessage(message)
            } else {
                // Offline: the text is kept and onReceived sends it after SOCKET_AUTH_CONNECTED.
                // The composer is not cleared, so the text stays visible in the meantime.
                pendingMessage = true
                pendingMessageTxt = message
                binding.pbMessage.visibility = View.VISIBLE
                mSocket?.connect()
            }
        } else if (v.id == binding.btnSmiley.id) {
            // Toggle the emoji popup
            if (emojiPopup?.isShowing == true) {
                emojiPopup?.dismiss()
            } else {
                emojiPopup?.toggle()
            }
        } else if (v.id == binding.tvNoOfMember.id || v.id == binding.tvHeading.id || v.id == binding.ivChatLogo.id) {
            // The member count, the title and the logo all open the member list sheet.
            showMemberListPopup()
        } else if (v.id == binding.btnAttachment.id) {
            selectPicture(false)
        } else if (v.id == binding.ivMute.id) {
            // ivMute and ivUnmute only swap visibility with each other. No request is sent.
            binding.ivMute.visibility = View.GONE
            binding.ivUnmute.visibility = View.VISIBLE
        } else if (v.id == binding.ivUnmute.id) {
            binding.ivUnmute.visibility = View.GONE
            binding.ivMute.visibility = View.VISIBLE
        } else if (v.id == binding.btnExpand.id) {
            // Collapsing goes back to one to four lines. Expanding fixes the field at ten lines
            // and hides the avatar.
            if (isExpanded) {
                // Currently expanded, so collapse
                binding.btnExpand.setImageResource(R.drawable.ic_expand_full_24)
                binding.btnExpand.visibility = if (binding.etMessage.lineCount >= 4) View.VISIBLE else View.GONE
                binding.etMessage.maxLines = 4
                binding.etMessage.minLines = 1
                isExpanded = false
            } else {
                // Currently collapsed, so expand
                binding.btnExpand.setImageResource(R.drawable.ic_close_fullscreen_24)
                binding.etMessage.maxLines = 10
                binding.etMessage.minLines = 10
                isExpanded = true
            }
            binding.ivMyLogo.visibility = if (isExpanded) View.GONE else View.VISIBLE
            binding.etMessage.requestLayout()
            binding.relativeLayout2.forceLayout()
        }
    }

    /**
     * Sends the main composer's content: an edit of selectedItem in edit mode, otherwise a new
     * message carrying the pending attachments. Either non-empty text or at least one attachment
     * is required.
     */
    private fun sendMessage(message: String) {
        // Collapses the composer first, through the same click handler the button uses.
        if (isExpanded) {
            binding.btnExpand.performClick()
        }
        if (!TextUtils.isEmpty(message) || uploadFilesArray.isNotEmpty()) {
            val taggedArr = JsonArray()

            // Drop tagged users whose name is no longer in the message
            var i = 0
            while (i < taggedUser.size) {
                val item = taggedUser[i]
                // A tagged user with no name is kept but is not sent.
                item.employeeName?.let {
                    // String.contains is case-sensitive, so changing the case of a tagged name in
                    // the text drops the tag.
                    if (!message.contains(it)) {
                        taggedUser.removeAt(i)
                        // Steps back so that the element that moved into slot i is not skipped.
                        // For example, with [A, B] and only B in the text, A is removed, i goes to
                        // -1 and then 0, and B is sent.
                        i--
                    } else {
                        val taggedUsersObj = JsonObject()
                        taggedUsersObj.addProperty("employeeId", item.employeeId)
                        taggedUsersObj.addProperty("employeeName", item.employeeName)
                        CommonUtils.Log("TAGGEDROBIN", taggedUsersObj.toString())
                        taggedArr.add(taggedUsersObj)
                    }
                }
                i++
            }
            if (mSocket != null) {
                // Edit mode sends the whole edited message object back as messageData, with the
                // new text and isEdited set to 1.
                if (isEditMode) {
                    selectedItem!!.mESSAGE = message
                    selectedItem?.isEdited = 1
                    g = Gson()
                    stringData = g!!.toJson(selectedItem)
                    jsonParser = JsonParser()
                    jsonObject = JsonObject()
                    jsonObject!!.add("messageData", jsonParser!!.parse(stringData))
                    jsonObject!!.addProperty("room_id", roomId)
                    jsonObject!!.addProperty("position", selectedPos)
                    jsonObject!!.addProperty("sender_id", userId)
                    jsonObject!!.addProperty("type", 1)
                    jsonObject!!.add("taggedUsers", taggedArr)
                    mSocket?.emit("EDIT_MESSAGE", jsonObject)
                    isEditMode = false

                } else {
                    // New message: "files" carries the uploaded file records, and an empty list
                    // serialises as [].
                    jsonObject = JsonObject()
                    jsonParser = JsonParser()
                    g = Gson()
                    stringData = g!!.toJson(uploadFilesArray)
                    jsonObject?.add("files", jsonParser!!.parse(stringData))
                    jsonObject?.addProperty("message", message)
                    jsonObject?.addProperty("to", roomId)
                    jsonObject?.addProperty("room_id", roomId)
                    jsonObject?.addProperty("type", 1)
                    jsonObject?.addProperty("sender_id", userId)
                    jsonObject?.addProperty("sender_name", myName)
                    jsonObject?.addProperty("room_name", chatTitle)
                    jsonObject?.add("taggedUsers", taggedArr)
                    mSocket?.emit("TRIBE_NEW_MESSAGE", jsonObject)
                }

                // The composer is reset only when a socket exists. With a null socket, the text
                // and attachments stay where they are.
                binding.btnSend.setImageResource(R.drawable.ic_send)
                binding.etMessage.setText("")
                binding.pbMessage.visibility = View.GONE
                // The rows are removed from the adapter before the list is cleared, so the count
                // matches the number of rows shown.
                filesAdapter.notifyItemRangeRemoved(0, uploadFilesArray.size)
                uploadFilesArray.clear()
                taggedUser.clear()
                if (emojiPopup!!.isShowing) {
                    emojiPopup!!.dismiss()
                }
            }
            // Cleared even when nothing was sent, so a pending send with no text and no files is
            // dropped.
            pendingMessage = false
        }
    }

    /**
     * Refreshes the @-mention candidates to the current members, and attaches the popup to
     * etMessage on the first call only.
     */
    private fun setupMentionsAutocomplete() {
        val edtEditText = findViewById<EditText>(R.id.multi)
        val bgColor = ContextCompat.getColor(this, R.color.bgColorPopup)
        val backgroundDrawable = ColorDrawable(bgColor)
        val elevation = 6f

        val call = object : AutocompleteCallback<TribeParticipantItem> {
            override fun onPopupItemClicked(editable: Editable, item: TribeParticipantItem): Boolean {
                // A null range means there is no active mention query at the cursor, and the click
                // is not handled.
                val range = CharPolicy.getQueryRange(editable)
                if (range == null) return false

                val start = range[0]
                val end = range[1]
                val replacement = "${item.eMPLOYEENAME.orEmpty()}"

                // Each employee is recorded once, however many times they are mentioned.
                val taggedUsersListItem = TribeTaggedUsersListItem(item.eMPLOYEEID, item.eMPLOYEENAME)
                val foundTaggedUser = taggedUser.find {
                    it.employeeId == item.eMPLOYEEID
                }
                if (foundTaggedUser == null) {
                    taggedUser.add(taggedUsersListItem)
                }

                // The chat adapter is told the inserted name and its start offset.
                adapter?.employees(replacement, start)
                editable.replace(start, end, replacement)
                // EXCLUSIVE_EXCLUSIVE keeps the bold style from spreading to text typed right
                // after the name.
                editable.setSpan(StyleSpan(Typeface.BOLD), start, start + replacement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Adding space after tags
                editable.insert(start + replacement.length, " ")
                return true
            }

            override fun onPopupVisibilityChanged(shown: Boolean) {
            }
        }

        // Only participants whose id is in member, the active set that is not deleted, can be
        // mentioned.
        val filteredParticipants = participants.filter {
            member.contains(it.eMPLOYEEID)
        }.toMutableList()
        mentionParticipants.clear()
        mentionParticipants.addAll(filteredParticipants)
        // Attached on the first load only; later loads just refresh the list above.
        if (participantsLoaded) return
        // ParticipantPresenter keeps mentionParticipants itself. Later loads therefore refill that
        // list instead of attaching a second popup.
        Autocomplete.on<TribeParticipantItem>(binding.etMessage)
            .with(elevation)
            .with(backgroundDrawable)
            .with(CharPolicy('@'))
            .with(ParticipantPresenter(this, mentionParticipants))
            .with(call)
            .build()
    }

    private fun setPopUpWindow(){
        val layoutInflater = applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        popupView = layoutInflater.inflate(R.layout.mention_pop_up, binding.relativeLayout2, false)

        val recyclerView: RecyclerView = popupView!!.findViewById(R.id.rv_mentions)
        recyclerView.adapter = directoryAdapter


        mentionPopup = PopupWindow(
            popupView,
            resources.getDimension(R.dimen._200sdp).toInt(),
            resources.getDimension(R.dimen._200sdp).toInt(),
            false
        )


        mentionPopup?.isOutsideTouchable = true

        mentionPopup?.update()

    }

    /**
     * Rebuilds the member list sheet on every call: any earlier sheet is dismissed, a new adapter
     * is built over members, and removing a member or leaving the room is confirmed in a dialog.
     */
    private fun showMemberListPopup() {
        // Hide keyboard
        CommonUtils.hideKeyBoard(context)

        // Dismiss existing bottom sheet if any
        groupMemberListBottomSheet?.dismiss()

        groupMemberListBottomSheet = BottomSheetDialog(context!!, R.style.DialogSlideAnim)

        val sheetViewBinding = TribeGroupMemberListBottomsheetBinding.inflate(LayoutInflater.from(context), null, false)
        groupMemberListBottomSheet?.setContentView(sheetViewBinding.root)

        // Setup layout listener to adjust RecyclerView height
        val observer = sheetViewBinding.root.viewTreeObserver
        val observerListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The list is sized to the screen root minus the sheet's app bar. The listener runs on
            // every layout pass, so the height follows later size changes; an unchanged height
            // asks for no further layout.
            val height = binding.clRootView.height - sheetViewBinding.appBarLayout.height
            val layoutParam = sheetViewBinding.rvMembers.layoutParams
            if (layoutParam.height != height) {
                layoutParam.height = height
                sheetViewBinding.rvMembers.layoutParams = layoutParam
            }
        }
        observer.addOnGlobalLayoutListener(observerListener)

        // Callback for drag/collapse/expand events
        groupMemberListBottomSheet!!.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        toggleView(sheetViewBinding.ivNotch, false)
                        sheetViewBinding.root.background = ContextCompat.getDrawable(context!!, R.color.bgColor)
                        ViewCompat.setElevation(sheetViewBinding.appBarLayout, 10f)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        toggleView(sheetViewBinding.ivNotch, true)
                        sheetViewBinding.ivNotch.visibility = View.VISIBLE
                        sheetViewBinding.root.background = ContextCompat.getDrawable(context!!, R.drawable.bottom_sheet_background)
                        ViewCompat.setElevation(sheetViewBinding.appBarLayout, 0f)
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        groupMemberListBottomSheet?.dismiss()
                    }

                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // Toolbar click to dismiss
        sheetViewBinding.toolbar.setNavigationOnClickListener {
            groupMemberListBottomSheet!!.dismiss()
        }

        // Setup adapter for members list
        tribeGroupMembersAdapter = TribeGroupMembersAdapter(
            context!!,
            members,
            object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extras: Any?) {
                    val clickedItem = members[pos]

                    // One dialog serves both removing someone else and leaving. The texts depend
                    // on whether the row is the current user.
                    var title = getString(R.string.delete_member)
                    var message = getString(R.string.delete_member_confirmation)

                    if (clickedItem.eMPLOYEEID != null && clickedItem.eMPLOYEEID == MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")) {
                        title = getString(R.string.leave_group)
                        message = getString(R.string.leave_group_confirmation)
                    }

                    CommonUtils.showAlertWithAction(context, title, message,
                        positiveCallBack = { dialog, _ ->
                            var participantId = 0

                            for (participant in participants) {
                                // Finds the clicked employee's participant record. participantId
                                // takes the first room record that is not deleted, and stays 0
                                // when there is none.
                                if (participant.eMPLOYEEID == clickedItem.eMPLOYEEID) {
                                    val roomParticipants = participant.tribeRoomParticipants!!

                                    for (roomParticipant in roomParticipants) {
                                        if (roomParticipant?.isDeleted == 0) {
                                            participantId = roomParticipant.pARTICIPANTID!!
                                            break
                                        }
                                    }
                                }
                            }

                            val jsonObject = JsonObject().apply {
                                // REMOVE_MEMBER carries the employee, participant and room ids.
                                // LEAVE_ROOM with just the room id follows for every confirmed
                                // removal.
                                addProperty("employee_id", clickedItem.eMPLOYEEID)
                                addProperty("participant_id", participantId)
                                addProperty("room_id", roomId)
                            }

                            mSocket!!.emit("REMOVE_MEMBER", jsonObject)

                            this@TribeGroupChatDetailActivity.jsonObject = JsonObject().apply {
                                addProperty("room_id", roomId)
                            }

                            mSocket!!.emit("LEAVE_ROOM", this@TribeGroupChatDetailActivity.jsonObject)

                            dialog.dismiss()
                            if (clickedItem.eMPLOYEEID != null && clickedItem.eMPLOYEEID == MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")) {
                                // Leaving the room closes the sheet and the screen.
                                groupMemberListBottomSheet?.dismiss()
                                finish()
                            }
                        },
                        negativeCallBack = { dialog, _ ->
                            dialog.dismiss()
                        },
                        getString(R.string.yes),
                        getString(R.string.no)
                    )

                }
            },
            isAdmin
        ).apply {
            // The adapter receives the admin flag and the room creator as they are when the sheet
            // is built.
            this.createdBy = this@TribeGroupChatDetailActivity.createdBy
        }

        // The placeholder shows whenever onChanged fires while the adapter has no rows.
        tribeGroupMembersAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (tribeGroupMembersAdapter!!.itemCount > 0) {
                    sheetViewBinding.llPlaceholder.visibility = View.GONE
                } else {
                    sheetViewBinding.llPlaceholder.visibility = View.VISIBLE
                }
            }
        })

        sheetViewBinding.rvMembers.adapter = tribeGroupMembersAdapter

        // Setup search functionality
        sheetViewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit filters the adapter by the whole search text.
                tribeGroupMembersAdapter?.filter?.filter(s.toString())
            }
        })

        // The app bar starts at zero height.
        hideView(sheetViewBinding.appBarLayout)

        if (!groupMemberListBottomSheet!!.isShowing) {
            groupMemberListBottomSheet!!.show()
        }
    }

    /**
     * Opens the add-member sheet over remainingEmployees, with every selection cleared first.
     * Submitting sends the selected ids over the socket.
     */
    private fun showAddMemberPopup() {
        CommonUtils.hideKeyBoard(context)
        if (addMemberBottomSheet != null) {
            addMemberBottomSheet!!.dismiss()
        }
        addMemberBottomSheet =
            BottomSheetDialog(context!!, R.style.DialogSlideAnim)

        val sheetViewBinding = TribeGroupMemberBottomSheetBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        addMemberBottomSheet!!.setContentView(sheetViewBinding.root)
        // The sheet opens at full height, expanded and not draggable.
        addMemberBottomSheet!!.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                setupFullHeight(bottomSheet)
                toggleView(sheetViewBinding.ivNotch, false)
                sheetViewBinding.root.background =
                    ContextCompat.getDrawable(context!!, R.color.bgColor)
                ViewCompat.setElevation(sheetViewBinding.appBarLayout, 10f)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isDraggable = false
            }
        }
        addMemberBottomSheet!!.behavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    toggleView(sheetViewBinding.ivNotch, false)
                    sheetViewBinding.root.background =
                        ContextCompat.getDrawable(context!!, R.color.bgColor)
                    ViewCompat.setElevation(sheetViewBinding.appBarLayout, 10f)
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    toggleView(sheetViewBinding.ivNotch, true)
                    sheetViewBinding.ivNotch.visibility = View.VISIBLE
                    sheetViewBinding.root.background = ContextCompat.getDrawable(
                        context!!, R.drawable.bottom_sheet_background
                    )
                    ViewCompat.setElevation(sheetViewBinding.appBarLayout, 0f)
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    if (addMemberBottomSheet != null) {
                        addMemberBottomSheet!!.dismiss()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, scale: Float) {}
        })

        sheetViewBinding.btnCancel.setOnClickListener { addMemberBottomSheet!!.dismiss() }
        // groupMembers collects the selected ids and shows an alert when there are none. Only a
        // non-empty list is sent.
        sheetViewBinding.btnSubmit.setOnClickListener {
            val emp_ids = groupMembers
            if (emp_ids.size > 0) {
                addMembers(emp_ids)
                CommonUtils.Log(TAG, Arrays.toString(emp_ids.toTypedArray()))
            }
        }
        // Set All Selected False first
        for (i in remainingEmployees) {
            i.isSelected = false
        }

        val adapter = TribeAddMembersAdapter(context!!, remainingEmployees, object : OnRecyclerItemActions{
            override fun onClick(view: View?, pos: Int, obj: Any?) {
                // Selection is stored on the shared employee objects, which is why it is reset
                // each time before the sheet opens.
                remainingEmployees[pos].isSelected = !remainingEmployees[pos].isSelected
            }

            override fun onLongClick(view: View?, pos: Int): Boolean = false
            override fun onChange(count: Int) {
                // onChange receives the adapter's row count and toggles the placeholder.
                checkMembers(count, sheetViewBinding)
            }

        })
        sheetViewBinding.rvMembers.adapter = adapter
        // Filters the member list as the search text changes
        sheetViewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        hideView(sheetViewBinding.appBarLayout)
        if (!addMemberBottomSheet!!.isShowing) {
            addMemberBottomSheet!!.show()
        }
    }

    /**
     * Sends ADD_MEMBERS with the ids as a JSON array, plus the room and the current user. The
     * sheet stays open until the ADD_MEMBERS handler in onResume closes it when that event
     * arrives.
     */
    private fun addMembers(emp_ids: List<Int>) {
        val json = JsonObject()
        val jsonTree =
            Gson().toJsonTree(emp_ids, object : TypeToken<List<Int?>?>() {}.type)
        if (!jsonTree.isJsonArray) return
        val array = jsonTree.asJsonArray
        json.add("participants", array)
        json.addProperty("roomId", roomId)
        json.addProperty("createdBy", userId)
        mSocket!!.emit("ADD_MEMBERS", json)
    }

    /**
     * Reads the ids of selected remaining employees. As a side effect, it shows an alert when
     * nothing is selected, and then returns an empty list.
     */
    private val groupMembers: List<Int>
        get() {
            val selectedEmployees: MutableList<Int> = ArrayList()
            for (i in remainingEmployees) {
                if (i.isSelected) {
                    i.EMPLOYEEID?.let { selectedEmployees.add(it) }
                }
            }

            if (selectedEmployees.size <= 0) {
                CommonUtils.showAlertWithoutFinish(
                    context!!, null, "Please select at least one member"
                )
            }
            return selectedEmployees
        }

    /**
     * Sheets built on this screen's data are closed when the screen stops.
     */
    override fun onStop() {
        super.onStop()
        if (addMemberBottomSheet != null) {
            if (addMemberBottomSheet!!.isShowing) {
                addMemberBottomSheet!!.dismiss()
            }
        }
        if (groupMemberListBottomSheet != null) {
            if (groupMemberListBottomSheet!!.isShowing) {
                groupMemberListBottomSheet!!.dismiss()
            }
        }
    }

    /**
     * Builds the toolbar menu. Admin and mute changes call invalidateOptionsMenu, which runs this
     * again.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_group_detail_with_pin, menu)

        if (isPrivate != null && isPrivate == 1 && !isAdmin) {
            menu.findItem(R.id.nav_add_members).isVisible = false
        }
        menu.findItem(R.id.nav_search)
        // Stored so that setMute can update the item. Every menu rebuild replaces the reference.
        muteMenuItem = menu.findItem(R.id.nav_mute)
        val searchMenuItem = menu.findItem(R.id.nav_search)
        val searchView: SearchView = (searchMenuItem.actionView) as SearchView
        val searchButton = searchView.findViewById<View>(R.id.search_button) as ImageView
        val searchClose = searchView.findViewById<View>(R.id.search_close_btn) as ImageView
        searchButton.setImageResource(R.drawable.ic_search_rounded)
        searchClose.setImageResource(R.drawable.close_button)

        // Paging is paused for as long as the search field has focus.
        searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            isSearching = hasFocus
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (adapter != null) {
                    // Filters the rows already loaded in the main list adapter.
                    adapter!!.filter.filter(newText)
                }
                return false
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.nav_add_members) {
            showAddMemberPopup()
        } else if (item.itemId == android.R.id.home) {
            // Up with a pending message asks first. Confirming goes straight to the superclass,
            // which skips this class's own back checks.
            if (pendingMessage) {
                CommonUtils.showAlertWithAction(getContext(),
                    null,getString(R.string.pending_message_confirmation),
                    { dialog, which -> super.onBackPressed() },
                    { dialog, which -> dialog!!.cancel() },
                    getString(R.string.ok), getString(R.string.cancel)
                )
            } else {
                onBackPressed()
            }
        } else if (item.itemId == R.id.nav_pinned_messages) {
            if (CommonUtils.isGreaterThan(pinnedMessages.size, 0) == true) {
                openPinnedMessagesBottomsheet()
            } else {
                showToast("No Pinned Messages")
            }
        } else if (item.itemId == R.id.nav_mute) {
            // 0 requests mute, and 1 or -1 requests unmute.
            updateMute(if (isMute == 0) 1 else 0)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The new state comes from the response body, not from the request. A missing value becomes -1
     * and hides the item.
     */
    private fun updateMute(newMute: Int){
        val muteNotificationPojo = MutePojo(roomId, newMute)
        val disposable = MyRetrofit.getRetrofit(context)?.updateMute(muteNotificationPojo)
        showProgress()
        disposable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ baseResponse: BaseResponse<MutePojo> ->
                hideProgress()
                isMute = baseResponse.data?.isMute ?: -1
                setMute()
                showToast(baseResponse?.message)
            }) { throwable: Throwable ->
                handleError(throwable)
            }?.addTo(compositeDisposable)
    }

    private fun openPinnedMessagesBottomsheet() {
        // A second tap while the sheet is showing does nothing.
        if (pinnedMessageBottomSheet != null && pinnedMessageBottomSheet?.isShowing!!) return
        showProgress()
        pinnedMessageBottomSheet = BottomSheetDialog(context!!, R.style.DialogWithSoftInput)
        pinnedMessageBottomsheetBinding =
            CommonBottomsheetWithoutBackBinding.inflate(LayoutInflater.from(context), null, false)
        pinnedMessageBottomsheetBinding?.root?.let { pinnedMessageBottomSheet?.setContentView(it) }
        pinnedMessageBottomSheet?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View?>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                setupFullHeight(bottomSheet)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isDraggable = true
                hideProgress()
            }
        }
        pinnedMessageBottomsheetBinding!!.llPlaceholder.visibility = View.GONE
        pinnedMessageBottomsheetBinding?.llPlaceholder?.setText(
            getString(
                R.string.data_not_found_dynamic,
                getString(R.string.pinned_messages)
            )
        )
        pinnedAdapter =
            ChatAdapter(
                pinnedMessageBottomsheetBinding!!.root.context,
                pinnedMessages,
                object : LongClickListener {
                    override fun onClick(view: View?, pos: Int, obj: Any?) {

                    }

                    override fun onLongClick(view: View?, position: Int): Boolean {
                        val item = pinnedMessages[position]
                        val popup = PopupMenu(context, view)
                        popup.menuInflater.inflate(R.menu.menu_unpin_message, popup.menu)
                        popup.setOnMenuItemClickListener {
                            if (it.itemId == R.id.nav_unpin) {
                                // Toggles the pin flag: 0 becomes 1 and any other value becomes 0.
                                // The change goes out as EDIT_MESSAGE, and the list changes when
                                // the EDIT_MESSAGE handler receives the event.
                                if (item.iSPINNED != null && item.iSPINNED!!.toInt() == 0) item.iSPINNED =
                                    1 else item.iSPINNED = 0
                                g = Gson()
                                stringData = g!!.toJson(item)
                                jsonParser = JsonParser()
                                jsonObject = JsonObject()
                                jsonObject?.add("messageData", jsonParser!!.parse(stringData))
                                jsonObject?.addProperty("room_id", roomId)
                                jsonObject?.addProperty("position", selectedPos)
                                mSocket?.emit("EDIT_MESSAGE", jsonObject)
                            }
                            return@setOnMenuItemClickListener false
                        }
                        popup.show()
                        return true
                    }
                },
                this
            )
        // The pinned list adapter gets the same participants as the main list.
        pinnedAdapter?.addParticipants(participants)
        pinnedMessageBottomsheetBinding?.rvContainer?.adapter = pinnedAdapter
        if (pinnedMessageBottomSheet?.isShowing == true) return
        pinnedMessageBottomSheet?.show()
    }

    /**
     * Appends the server's pinned list to pinnedMessages. It is called once, from init, and the
     * list is not cleared first.
     */
    private fun getPinnedMessages() {
        MyRetrofit.getRetrofit(context)?.getPinnedMessagesList(roomId)
            ?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    it?.data?.result?.let { list ->
                        pinnedMessages.addAll(list)
                        pinnedAdapter?.notifyDataSetChanged()
                    }
                },
                {
                    handleError(it)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Back is handled in this order: leave edit mode, close the emoji popup, confirm dropping a
     * pending send, close the reply sheet, then the default action.
     */
    override fun onBackPressed() {
        if (isEditMode) {
            isEditMode = false
            binding.btnSend.setImageResource(R.drawable.ic_send)
            binding.etMessage.setText("")
            return
        }
        if (emojiPopup != null && emojiPopup!!.isShowing) {
            emojiPopup?.dismiss()
            return
        }
        if (pendingMessage || pendingReply) {
            CommonUtils.showAlertWithAction(context, null,
                getString(R.string.pending_message_confirmation),
                DialogInterface.OnClickListener { _, _ ->
                    if (pendingReply) {
                        pendingReply = false
                        replyBottomSheet?.onBackPressed()
                        return@OnClickListener
                    }
                    super.onBackPressed()
                },
                DialogInterface.OnClickListener { alert, _ -> alert.cancel() },
                getString(R.string.ok),
                getString(R.string.cancel))
        } else if (replyBottomSheet?.isShowing == true) {
            replyBottomSheet?.dismiss()
        } else super.onBackPressed()
    }

    /**
     * Scrolls the chat to the newest message when the keyboard opens. For example, a visible
     * height that drops from 1800 to 1100 is a drop of more than 150 px, so the list scrolls. A
     * drop of 100 px does not scroll.
     */
    private fun initKeyBoardListener() {
        // Threshold for minimal keyboard height.
        val MIN_KEYBOARD_HEIGHT_PX = 150
        // Top-level window decor view.
        val decorView = window.decorView
        // Register global layout listener.
        decorView.viewTreeObserver
            .addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    private val windowVisibleDisplayFrame = Rect()
                    private var lastVisibleDecorViewHeight = 0

                    override fun onGlobalLayout() {
                        decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
                        val visibleDecorViewHeight = windowVisibleDisplayFrame.height()
                        // The keyboard opened when the visible height shrinks by more than the threshold.
                        if (lastVisibleDecorViewHeight != 0 &&
                            lastVisibleDecorViewHeight > visibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX
                        ) {
                            binding.rvChat.smoothScrollToPosition(0)
                        }
                        lastVisibleDecorViewHeight = visibleDecorViewHeight
                    }
                }
            )
    }

    /**
     * Handles events from the generic socket listener. View changes are posted to the UI thread.
     */
    override fun onReceived(eventName: String, args: Any?) {
        if (eventName.equals("TRIBE_NEW_MESSAGE", ignoreCase = true)) {
            try {
                val gson = Gson()
                val data =
                    gson.fromJson(args?.toString(), TribeGroupMessageDocsItem::class.java)
                if (data?.rOOMID != null && data.rOOMID == roomId) {
                    // Messages from other users mark the room read straight away, since the room
                    // is open on screen.
                    if (data.cREATEDBY != null && data.cREATEDBY != userId) {
                        jsonObject = JsonObject()
                        jsonObject?.addProperty("room_id", roomId)
                        mSocket?.emit("MESSAGE_READ", jsonObject)
                    }
                    runOnUiThread {
                        // New messages go to position 0, the bottom of the reversed list.
                        adapter?.addItem(data)
                        binding.rvChat.smoothScrollToPosition(0)
                        checkChats(null)
                    }
                } else {
                    // Messages for other rooms that the current user did not send go back to the
                    // socket as MESSAGE_PUSH_NOTIFICATION, with room_id copied from rOOMID.
                    if (data?.sender_id == null ||
                        data.sender_id!!.toInt() != MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")) {
                        /*Sending push notification to socket */
                        data?.room_id = data?.rOOMID
                        val stringData = gson.toJson(data)
                        val jsonObject = JsonParser().parse(stringData) as JsonObject
                        mSocket?.emit("MESSAGE_PUSH_NOTIFICATION", jsonObject)
                        CommonUtils.Log( "SOCKET_MESSAGE", "uploadTestUserData: SOCKET EMITTED! $jsonObject")
                        CommonUtils.Log("SOCKET_MESSAGE", args.toString())
                    }
                }
            } catch (e: Exception) {
                // Parse failures are only logged.
                CommonUtils.Log(ZMApplication.TAG, e.cause.toString())
            }
        } else if (eventName.equals("REPLY_MESSAGE", ignoreCase = true)) {
            try {
                val gson = Gson()
                val data = gson.fromJson(args?.toString(), TribeGroupMessageDocsItem::class.java)
                // Replies for another room, or with no room id, are forwarded as push
                // notifications with room_id and parent_message_id filled in.
                if (data?.rOOMID == null || data.rOOMID != roomId) {
                    /*Sending push notification to socket */
                    data?.room_id = data?.rOOMID
                    data?.parent_message_id = data?.pARENTMESSAGEID
                    val stringData = gson.toJson(data)
                    val jsonObject = JsonParser().parse(stringData) as JsonObject
                    mSocket?.emit("MESSAGE_PUSH_NOTIFICATION", jsonObject)
                } else {
                    // Added to the reply sheet only when it belongs to the parent shown there and
                    // the sheet is showing.
                    if (data.pARENTMESSAGEID != null && data.pARENTMESSAGEID == selectedMessage?.iD
                        && replyBottomSheet != null && replyBottomSheet!!.isShowing
                    ) {
                        runOnUiThread {
                            replyAdapter?.addItem(data)
                            // fullScroll is posted so that it runs after the new row has been laid
                            // out.
                            replySheetBinding?.nsvReply?.post {
                                replySheetBinding?.nsvReply?.fullScroll(View.FOCUS_DOWN)
                            }
                            Handler(Looper.getMainLooper()).postDelayed({
                                replySheetBinding?.etMessage?.performClick()
                            }, 500)
                            checkReplies(replyAdapter?.getChats()!!, replySheetBinding!!)
                        }
                    }
                    // The reply is also appended to its parent's replies in the main list, and
                    // that row is redrawn.
                    adapter?.getChats()?.forEachIndexed { index, item ->
                        if (item?.iD == data.pARENTMESSAGEID) {
                            runOnUiThread {
                                adapter?.getItem(index)?.replies?.add(data)
                                adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                CommonUtils.Log(ZMApplication.TAG, e.cause.toString())
            }
        } else if (eventName.equals("SOCKET_AUTH_CONNECTED", ignoreCase = true)) {
            // Sends what was queued while disconnected: the main message first, or a queued reply
            // only when no main message is pending. Posting to the main looper runs the send on
            // the main thread after 500 ms.
            if (pendingMessage) {
                Handler(Looper.getMainLooper()).postDelayed({
                    sendMessage(pendingMessageTxt)
                }, 500)
            } else if (pendingReply) {
                val message = selectedMessage
                if (message != null) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        pendingReply = false
                        sendReply(pendingReplyMessageTxt, message, pendingFiles)
                    }, 500)
                }
            }
        }
    }

    /**
     * Show reply popup
     *
     * @param item selected chat item
     */
    private fun showReplyPopup(item: TribeGroupMessageDocsItem?) {
        // selectedMessage is set even when the sheet is already open, in which case the call then
        // returns.
        selectedMessage = item
        CommonUtils.hideKeyBoard(context)
        if (replyBottomSheet?.isShowing == true) {
            return
        }
        // No reply is selected in a new sheet.
        selectedReplyPos = -1
        showProgress()
        replyBottomSheet = BottomSheetDialog(context!!, R.style.DialogWithSoftInput)

        replySheetBinding = TribeReplyBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)
        // Typing emoji popup for the reply field.
        val popup: EmojiPopup = EmojiPopup.Builder.fromRootView(replySheetBinding?.root).build(replySheetBinding?.etMessage!!)
        replyBottomSheet?.setContentView(replySheetBinding?.root!!)
        replyBottomSheet?.setOnShowListener { dialog: DialogInterface ->
            val d = dialog as BottomSheetDialog
            val bottomSheet: View? = d.findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                setupFullHeight(bottomSheet)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isDraggable = false
                hideProgress()
            }
        }
        // Like reactionEmojiPopup, this sends the reply field's whole text as the emoji, for the
        // reply at selectedReplyPos.
        replyReactionEmojiPopup =
            EmojiPopup.Builder.fromRootView(replySheetBinding?.root!!).setOnEmojiClickListener { _, _ ->
                CommonUtils.Log(TAG, binding.etMessage.text.toString())
                sendReplyEmoji(replySheetBinding?.etMessage?.text?.toString() ?: "")
                replyReactionEmojiPopup?.dismiss()
                CommonUtils.hideKeyBoard(context)
                replySheetBinding?.etMessage?.setText("")
            }.build(replySheetBinding?.etMessage!!)
        val backgroundColor = ContextCompat.getColor(this, R.color.bgColorPopup)
        val backgroundColorPopup = ColorDrawable(backgroundColor)
        val editText = findViewById<View>(R.id.multi) as EditText
        // Mentions in replies offer all loaded participants, not only the filtered member set used
        // by the main composer.
        Autocomplete.on<TribeParticipantItem>(replySheetBinding?.etMessage)
            .with(6f)
            .with(backgroundColorPopup)
            .with(CharPolicy('@'))
            .with(ParticipantPresenter(this@TribeGroupChatDetailActivity, participants))
            .with(object : AutocompleteCallback<TribeParticipantItem> {
                override fun onPopupVisibilityChanged(shown: Boolean) {
                    // Handle visibility change if needed
                }

                override fun onPopupItemClicked(
                    editable: Editable,
                    item: TribeParticipantItem
                ): Boolean {
                    val range = CharPolicy.getQueryRange(editable as Spannable)
                        ?: return false
                    val start = range[0]
                    val end = range[1]

                    // Add to replyTaggedUser list
                    var employeeName = item.EMPLOYEENAME ?: ""
                    val taggedUser = TribeTaggedUsersListItem(item.EMPLOYEEID, item.EMPLOYEENAME)
                    // Each employee is recorded once per reply.
                    if (replyTaggedUser.none { u1 -> u1.employeeId == item.EMPLOYEEID }) {
                        replyTaggedUser.add(taggedUser)
                    }

                    replyAdapter?.employees(employeeName, start)
                    editable.replace(start, end, employeeName)
                    editable.setSpan(
                        StyleSpan(Typeface.BOLD), start, start + employeeName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The space is inserted after the bold span is set. Because the span is
                    // EXCLUSIVE_EXCLUSIVE, text typed after the name is not bold.
                    editable.insert(start + employeeName.length, " ")
                    return true
                }
            }).build()

        replyBottomSheet?.behavior?.addBottomSheetCallback(object :
            BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    toggleView(replySheetBinding?.ivNotch!!, false)
                    replySheetBinding?.root?.background = ContextCompat.getDrawable(context!!, R.color.bgColor)
                    ViewCompat.setElevation(replySheetBinding?.appBarLayout!!, 10f)
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    toggleView(replySheetBinding?.ivNotch!!, true)
                    replySheetBinding?.ivNotch?.visibility = View.VISIBLE
                    replySheetBinding?.root?.background = ContextCompat.getDrawable(context!!, R.drawable.bottom_sheet_background)
                    ViewCompat.setElevation(replySheetBinding?.appBarLayout!!, 0f)
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    replyBottomSheet!!.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        replySheetBinding?.toolbar?.setNavigationOnClickListener { onBackPressed() }
        // The parent's author is looked up in participants. An unknown author gets a blank text
        // drawable and the unknown-user title.
        val employee = getEmployeeById(item?.CREATEDBY)
        val path = employee?.USERIMAGEPROFILE
        val mDrawableBuilder: Drawable? = if (employee != null) {
            CommonUtils.getDrawableFromText(context!!, employee.EMPLOYEENAME, employee.EMPLOYEEID)
        } else {
            CommonUtils.getDrawableFromText(context!!, " ")!!
        }

        // The author image url is the bucket url, then /employee/documents/, then the stored path.
        GlideApp.with(replySheetBinding?.parentMessage?.ivUser!!).asBitmap()
            .placeholder(mDrawableBuilder)
            .error(mDrawableBuilder)
            .load(Constants.getBucketURL() + "/employee/documents/" + path)
            .into(replySheetBinding?.parentMessage?.ivUser!!)
        val mDrawableBuildeT = CommonUtils.getDrawableFromText(context!!, myName, userId)
        GlideApp.with(context!!).asBitmap()
            .placeholder(mDrawableBuildeT)
            .error(mDrawableBuildeT)
            .load(MySharedPrefrences.getStringKey(context!!, "user_img"))
            .into(replySheetBinding?.ivMyLogo!!)
        replySheetBinding?.parentMessage?.tvMessage?.gravity = Gravity.START
        replySheetBinding?.parentMessage?.tvTitle?.text = if( employee != null)String.format(Locale.getDefault(),"%s %s", employee.EMPLOYEENAME ?: "", employee.EMPLOYEELASTNAME ?: "") else context?.getString(R.string.unknown_user)
        if (replySheetBinding?.parentMessage?.ivUser?.visibility == View.GONE) replySheetBinding?.parentMessage?.ivUser?.visibility =
            View.VISIBLE
        if (replySheetBinding?.parentMessage?.tvTitle?.visibility == View.GONE) replySheetBinding?.parentMessage?.tvTitle?.visibility =
            View.VISIBLE

        // This adapter is replaced by the file branches below whenever the parent has files, and
        // set to null when it has none.
        item?.files?.let { files ->
            replySheetBinding?.parentMessage?.rvFiles?.adapter =
                TribeServerFilesAdapter(context!!, files, NoOpLongClickListener())
        }

        // Empty text hides the text view. Null text takes the else branch and shows an empty view.
        if (item?.MESSAGE?.length == 0) replySheetBinding?.parentMessage?.tvMessage?.visibility =
            View.GONE
        else {
            replySheetBinding?.parentMessage?.tvMessage?.visibility = View.VISIBLE
            replySheetBinding?.parentMessage?.tvMessage?.let { tvMessage ->
                val span = SpannableStringBuilder()
                val primary = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.textColor))
                val start = span.length
                span.append(item?.MESSAGE ?: "")
                span.setSpan(primary, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                val taggedUserList: MutableList<TribeTaggedUsersListItem> = ArrayList()
                try {
                    val gson = Gson()
                    // TAGGEDUSERS is a JSON string of employeeId and employeeName items. Null is
                    // parsed as an empty list, and invalid JSON leaves the list empty.
                    val listType = TaggedEmployeesTypeToken().type
                    val list: List<TribeTaggedUsersListItem> = gson.fromJson(
                        item?.TAGGEDUSERS ?: "[]",
                        listType
                    )
                    taggedUserList.clear()
                    taggedUserList.addAll(list)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
                val onSuggestionClick: OnSuggestionClick = TaggedClickListener(taggedUserList, this)
                for (emp in taggedUserList) {
                    // Each tagged name is found by its first case-insensitive match, and indexOf
                    // returns -1 when it is missing. For example, in "hi @Ann x" the name Ann
                    // starts at 4, so the spans run from 3 to 7 and cover "@Ann".
                    val start: Int? = if (item != null && item.MESSAGE != null) item.MESSAGE!!.indexOf(
                        emp.employeeName ?: "", 0, true
                    ) else null
                    val end: Int? = if (start != null) start + (emp.employeeName?.length ?: 0) else null
                    CommonUtils.Log("TAGGED_USER", emp.employeeName + " start=" + (start ?: 0) + " end=" + (end ?: 0))
                    if (CommonUtils.isGreaterThanOrEqual(start, 0) == true && CommonUtils.isGreaterThanOrEqual(end, 0) == true) {
                // The span also covers the '@' before the name, when there is one
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    if (CommonUtils.isLessThan(start, 1) == true || start == null) 0 else start - 1,
                    end ?: 0,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                        span.setSpan(
                            Hashtag(context, onSuggestionClick),
                            if (CommonUtils.isLessThan(start, 1) == true || start == null) 0 else start - 1,
                            end ?: 0,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
                tvMessage.text = SpannedString(span)
            }
        }
        if (item?.CREATEDON != null)
        // Server time in ISO form with milliseconds and Z is shown as 12-hour time with AM/PM. A
        // null time leaves the field blank.
        replySheetBinding?.parentMessage?.tvTime?.setText(
            CommonUtils.convertDateString(
                item.CREATEDON!!,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "hh:mm aa"
            )
        )
        else replySheetBinding?.parentMessage?.tvTime?.text = ""

        val showReplyPopupListener = ReplyPopupListener()
        // Shared messages show the original sender and text in a nested card. The sender name
        // comes from the employee directory, then PARENT_SENDER_NAME, then the deleted-user text.
        if (item?.isShared != null && item.isShared?.toInt() == 1) {
            replySheetBinding?.parentMessage?.clShareView?.root?.visibility =
                View.VISIBLE
            val sharedSender = Constants.EMPLOYEES_HASH[item.SHARED_SENDER_ID?.toInt()]
            replySheetBinding?.parentMessage?.clShareView?.tvShareTitle?.text =
                if (sharedSender?.EMPLOYEENAME.isNullOrEmpty()) item.PARENT_SENDER_NAME ?: context?.getString(
                    R.string.deleted_user
                ) else sharedSender?.EMPLOYEENAME
            replySheetBinding?.parentMessage?.clShareView?.tvShareMessage?.text =
                item.SHARED_MESSAGE
            if (item.SHARED_MESSAGE.isNullOrEmpty()) replySheetBinding?.parentMessage?.clShareView?.tvShareMessage?.visibility =
                View.GONE else replySheetBinding?.parentMessage?.clShareView?.tvShareMessage?.visibility =
                View.VISIBLE

            if (item.files.isNotEmpty()) {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.VISIBLE
                replySheetBinding?.parentMessage?.rvFiles?.adapter =
                    TribeServerFilesAdapter(
                        binding.root.context,
                        item.files,
                        showReplyPopupListener
                    )
            } else {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.GONE
                replySheetBinding?.parentMessage?.rvFiles?.adapter = null
            }

        } else {
            replySheetBinding?.parentMessage?.clShareView?.root?.visibility = View.GONE

            if (item?.files != null && item.files?.isNotEmpty() == true) {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.VISIBLE
                replySheetBinding?.parentMessage?.rvFiles?.adapter =
                    TribeServerFilesAdapter(
                        binding.root.context,
                        item.files!!,
                        showReplyPopupListener
                    )
            } else {
                replySheetBinding?.parentMessage?.rvFiles?.visibility = View.GONE
                replySheetBinding?.parentMessage?.rvFiles?.adapter = null
            }
        }

        // Reversed layout, as in the main list: position 0 is at the bottom.
        val mLayoutManager = LinearLayoutManager(this@TribeGroupChatDetailActivity, RecyclerView.VERTICAL,true)
        mLayoutManager.reverseLayout = true
        mLayoutManager.stackFromEnd = true
        // Initialize adapter for replies, reusing ChatAdapter
        val replies = selectedMessage?.replies?.sortedWith { chat1, chat2 -> chat2?.ID?.let { it - (chat1?.ID ?: 0) } ?: 0 } ?: arrayListOf()
        val parentItem = item
        // Replies are sorted by descending ID, so the highest ID sits at position 0, at the
        // bottom. For example, IDs 5, 9, 7 become 9, 7, 5.
        replyAdapter = ChatAdapter(context!!, replies, object : LongClickListener{
            override fun onClick(v: View?, position: Int, data: Any?) {
                CommonUtils.Log("SOCKET_CLICK", "" + position)
                val item = replyAdapter?.getItem(position)
                selectedReplyPos = position
                // A click matters only on the reactions button, which toggles that emoji for this
                // reply.
                if (item?.CREATEDBY != null && item.ID != null) {
                    if (v?.id == R.id.btn_reactions) {
                        sendReplyEmoji(data as String)
                    }
                }
            }

            override fun onLongClick(v: View?, position: Int): Boolean {
                CommonUtils.Log("SOCKET_LONG_CLICK", "" + position)
                isEditMode = false
                CommonUtils.Log("SOCKET_LONG_CLICK", "" + position)
                val item = replyAdapter?.getItem(position)
                selectedReplyPos = position
                // selectedPos also takes the reply's position, and the edit and delete payloads
                // send it.
                selectedPos = position
                val popup = PopupMenu(context, v!!)
                popup.menuInflater.inflate(R.menu.menu_reply_chat, popup.menu)
                
                // Logic for edit/delete visibility
                if(item?.CREATEDBY != null) {
                    if(item.CREATEDBY != MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")) {
                        popup.menu.findItem(R.id.nav_edit).isVisible = false
                        popup.menu.findItem(R.id.nav_delete).isVisible = false
                    }
                } else {
                    popup.menu.findItem(R.id.nav_edit).isVisible = false
                    popup.menu.findItem(R.id.nav_delete).isVisible = false
                }
                
                popup.setOnMenuItemClickListener { menuItem: MenuItem ->
                    when (menuItem.itemId) {
                        R.id.nav_edit -> {
                            // Edit mode puts the reply text in the field. The next send emits
                            // EDIT_MESSAGE instead of a new reply.
                            replySheetBinding?.btnSend?.setImageResource(R.drawable.ic_check_24)
                            isEditMode = true
                            selectedItem = item
                            replySheetBinding?.etMessage?.setText(item?.MESSAGE)
                        }

                        R.id.nav_delete -> {
                            // Deletion sets ISDELETED to 1 and sends the whole reply as
                            // EDIT_MESSAGE. The reply disappears when the EDIT_MESSAGE handler
                            // receives the event.
                            item?.ISDELETED = 1
                            g = Gson()
                            stringData = g!!.toJson(item)
                            jsonParser = JsonParser()
                            jsonObject = JsonObject()
                            jsonObject?.add("messageData", jsonParser!!.parse(stringData))
                            jsonObject?.addProperty("parent_message_id", parentItem?.PARENTMESSAGEID)
                            jsonObject?.addProperty("room_id", roomId)
                            jsonObject?.addProperty("position", selectedPos)
                            mSocket?.emit("EDIT_MESSAGE", jsonObject)
                        }
                        R.id.nav_smiley -> {
                            // The field is cleared first because the reaction popup sends its
                            // whole text.
                            replySheetBinding?.etMessage?.performClick()
                            replySheetBinding?.etMessage?.setText("")
                            Handler(Looper.getMainLooper()).postDelayed({
                                CommonUtils.Log("REACTIONS", "REACTIONS")

                                if (replyReactionEmojiPopup?.isShowing != true) {
                                    replyReactionEmojiPopup?.toggle()
                                } else {
                                    replyReactionEmojiPopup?.dismiss()
                                    return@postDelayed
                                }
                            }, 100)
                        }
                        else -> {}
                    }
                    false
                }
                popup.show()
                return true
            }
        }, this@TribeGroupChatDetailActivity)
        replyAdapter?.addParticipants(this.participants)
        replySheetBinding?.rvReplies?.adapter = replyAdapter
        replySheetBinding?.rvReplies?.layoutManager = mLayoutManager
        replySheetBinding?.rvReplies?.scrollToPosition(0)
        // item must not be null here.
        val itemReplies: List<TribeGroupMessageDocsItem?>? = item!!.replies
        checkReplies(itemReplies ?: ArrayList(), replySheetBinding!!)
        
        // Each sheet gets a fresh attachment list. Tapping an item removes it.
        repliesFilesAdapter =
            TribeFilesAdapter(context!!, ArrayList(), object : OnItemClick {
                override fun onClick(v: View?, position: Int, data: Any?) {
                    repliesFilesAdapter?.removeAt(position)
                }
            })
        replySheetBinding?.rvFiles?.adapter = repliesFilesAdapter
        replySheetBinding?.btnAttachment?.setOnClickListener { selectPicture(true) }
        replySheetBinding?.btnSend?.setOnClickListener {
            val strReplyMessage = replySheetBinding?.etMessage?.text.toString().trim { it <= ' ' }

            // Offline: the text and attachments are queued and sent after SOCKET_AUTH_CONNECTED.
            if (mSocket?.connected() == true) {
                sendReply(strReplyMessage, item, repliesFilesAdapter?.getFiles())
            } else {
                pendingReply = true
                pendingReplyMessageTxt = strReplyMessage
                pendingFiles = repliesFilesAdapter?.getFiles()
                replySheetBinding?.pbMessage?.visibility = View.VISIBLE
                mSocket?.connect()
            }
        }

        replySheetBinding?.btnSmiley?.setOnClickListener { v1 ->
            if (!popup.isShowing) popup.toggle()
            else popup.dismiss()
        }

        // Tint the send button and show the expand button as the reply text changes
        replySheetBinding?.etMessage?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.toString().trim().isNotEmpty()) {
                    replySheetBinding?.btnSend?.setColorFilter(
                        ContextCompat.getColor(
                            context!!,
                            R.color.colorPrimary
                        ), PorterDuff.Mode.SRC_IN
                    )
                } else {
                    replySheetBinding?.btnSend?.setColorFilter(
                        ContextCompat.getColor(
                            context!!,
                            R.color.grey_400
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
                replySheetBinding?.btnExpand?.visibility =
                    if (isExpandedReply || (replySheetBinding?.etMessage?.lineCount ?: 0) >= 4) View.VISIBLE
                    else View.GONE
            }
        })

        replySheetBinding?.btnExpand?.setOnClickListener {
            if (isExpandedReply) {
                replySheetBinding?.btnExpand?.setImageResource(R.drawable.ic_expand_full_24)
                replySheetBinding?.btnExpand?.visibility =
                    if (binding.etMessage.lineCount >= 4) View.VISIBLE else View.GONE
                replySheetBinding?.etMessage?.maxLines = 4
                replySheetBinding?.etMessage?.minLines = 1
                isExpandedReply = false
            } else {
                replySheetBinding?.btnExpand?.setImageResource(R.drawable.ic_close_fullscreen_24)
                replySheetBinding?.etMessage?.maxLines = 10
                replySheetBinding?.etMessage?.minLines = 10
                isExpandedReply = true
            }
            replySheetBinding?.ivMyLogo?.visibility =
                if (isExpandedReply) View.GONE else View.VISIBLE
            replySheetBinding?.etMessage?.requestLayout()
            replySheetBinding?.relativeLayout2?.forceLayout()
            replySheetBinding?.btnExpand?.visibility =
                if (isExpandedReply || (replySheetBinding?.etMessage?.lineCount ?: 0) >= 4) View.VISIBLE
                else View.GONE
        }
        // Back during a pending reply asks first, and the key event is consumed.
        replyBottomSheet?.setOnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && pendingReply) {
                CommonUtils.showAlertWithAction(
                    context,
                    null,
                    getString(R.string.pending_message_confirmation),
                    { dialog12, id ->
                        pendingReply = false
                        replyBottomSheet?.onBackPressed()
                    }, { dialog1, id -> dialog1.cancel() },
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
                return@setOnKeyListener true
            }
            false
        }
        hideView(replySheetBinding?.appBarLayout!!)
        // Dismissing the sheet ends any edit in progress.
        replyBottomSheet?.setOnDismissListener {
            selectedItem = null
            isEditMode = false
        }
        if (replyBottomSheet?.isShowing != true) {
            replyBottomSheet?.show()
        }
    }

    /**
     * Sends the reply composer's content: an edit of selectedItem in edit mode, otherwise a new
     * reply to item with the given attachments.
     */
    private fun sendReply(
        message: String?,
        item: TribeGroupMessageDocsItem,
        files: List<TribeFileData>? = ArrayList()
    ) {

        if (isExpandedReply) {
            replySheetBinding?.btnExpand?.performClick()
        }

        // Returns early only when the text is empty and files is an empty list.
        if (TextUtils.isEmpty(message) && files != null && files.isEmpty()) {
            return
        }
        val jsonArray = JsonArray()
        var i = 0
        // i is raised first and the item is read at i-1. After a removal, i is lowered so that the
        // next user, now in that slot, is checked. For example, with [A, B] and only B in the
        // text, A is removed and B is then read at index 0.
        while (i < replyTaggedUser.size) {
            i++
            val item = replyTaggedUser[i?.minus(1)!!]
            item?.employeeName?.let { employeeName ->
                if (message != null && !message.contains(employeeName)) {
                    replyTaggedUser.removeAt(i.minus(1))
                    // The next user has moved into the removed slot
                    i--
                } else {
                    val taggedUserJson = JsonObject()
                    taggedUserJson.addProperty(
                        "employeeId",
                        item?.employeeId
                    )
                    taggedUserJson.addProperty(
                        "employeeName",
                        item?.employeeName
                    )
                    CommonUtils.Log("TAGGEDBYME", taggedUserJson.toString())
                    jsonArray.add(taggedUserJson)
                    CommonUtils.Log("TAGGEDJSONARRAY", jsonArray.toString())
                }
            }
        }

        if (mSocket != null) {
            // Edit mode sends selectedItem with the new text, and its tags and sender fields go
            // alongside.
            if (isEditMode) {
                selectedItem?.MESSAGE = message

                g = Gson()
                stringData = g!!.toJson(selectedItem)

                jsonParser = JsonParser()
                jsonObject = JsonObject()
                jsonObject!!.add("messageData", jsonParser!!.parse(stringData))
                jsonObject!!.addProperty("room_id", roomId)
                jsonObject!!.addProperty("sender_id", userId)
                jsonObject!!.addProperty("position", selectedPos)
                jsonObject!!.addProperty("type", 1)
                jsonObject!!.add("taggedUsers", jsonArray)
                jsonObject!!.addProperty("sender_name", myName)
                jsonObject!!.addProperty("room_name", chatTitle)

                mSocket?.emit("EDIT_MESSAGE", jsonObject)
                isEditMode = false
            } else {
                // New reply: parent_message_id is the parent's ID, and files holds the uploaded
                // attachments.
                jsonParser = JsonParser()
                g = Gson()
                stringData = g!!.toJson(files)

                val replyObject = JsonObject()
                replyObject.addProperty("message", message)
                replyObject.addProperty("to", roomId)
                replyObject.addProperty("room_id", roomId)
                replyObject.addProperty("type", 1)
                replyObject.addProperty("parent_message_id", item.ID)
                replyObject.addProperty("sender_id", userId)

                replyObject.add("taggedUsers", jsonArray)
                replyObject.add("files", jsonParser!!.parse(stringData))
                replyObject.addProperty("sender_name", myName)
                replyObject.addProperty("room_name", chatTitle)
                mSocket?.emit("REPLY_MESSAGE", replyObject)
            }


            // This cleanup runs after either branch, as long as a socket exists.
            replyTaggedUser.clear()
            replySheetBinding?.btnSend?.setImageResource(R.drawable.ic_send)
            replySheetBinding?.etMessage?.setText("")
            replySheetBinding?.pbMessage?.visibility = View.GONE
            repliesFilesAdapter?.clear()
            if (replyReactionEmojiPopup != null && replyReactionEmojiPopup!!.isShowing) {
                replyReactionEmojiPopup?.dismiss()
            }
            if (emojiPopup != null && emojiPopup!!.isShowing) {
                emojiPopup?.dismiss()
            }
        }
    }

    /**
     * Makes the sheet's container fill its parent, so an expanded sheet takes the full height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Shows the divider view and hides the placeholder when there are replies, and does the
     * reverse when there are none.
     */
    private fun checkReplies(
        replies: List<TribeGroupMessageDocsItem?>,
        sheetViewBinding: TribeReplyBottomSheetBinding
    ) {
        if (replies.isNotEmpty()) {
            this.toggleView(replySheetBinding?.view!!, false)
            sheetViewBinding.llPlaceholder.visibility = View.GONE
        } else {
            this.toggleView(replySheetBinding?.view!!, true)
            sheetViewBinding.llPlaceholder.visibility = View.VISIBLE
        }
    }

    /**
     * For example, an error with no rows shows the server-error image and text, while no error and
     * no rows shows the no-messages greeting.
     */
    private fun checkChats(t: Throwable?) {
        if ((adapter?.itemCount)!! > 0) {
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

    /**
     * Collapses a view to zero height, keeping its other layout parameters.
     */
    private fun hideView(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = 0
        view.layoutParams = layoutParams
    }

    /**
     * The Fade targets only views with the id image, so other changes under the same parent are
     * not animated.
     */
    private fun toggleView(view: View, expand: Boolean) {
        val transition = Fade() // Create the desired transition
        transition.duration = 100
        transition.addTarget(R.id.image)

        TransitionManager.beginDelayedTransition(view.parent as ViewGroup, transition)
        view.visibility = if (expand) View.VISIBLE else View.GONE
    }

    /**
     * Returns the first participant with this employee id, or null.
     */
    private fun getEmployeeById(createdBy: Int?): TribeParticipantItem? {
        if (createdBy == null) {
            return null
        }

        for (participant in participants) {
            if (createdBy == participant.EMPLOYEEID) {
                return participant
            }
        }

        return null
    }

    /**
     * Shows the add-member placeholder when the adapter reports no rows.
     */
    @SuppressLint("CheckResult")
    private fun checkMembers(itemCount: Int, sheetViewBinding: TribeGroupMemberBottomSheetBinding?) {
        if (itemCount > 0) {
            sheetViewBinding?.llPlaceholder?.visibility = View.GONE
        } else {
            sheetViewBinding?.llPlaceholder?.visibility = View.VISIBLE
        }
    }

    /**
     * Copies in 1 KB chunks, and closes both streams in finally even when the copy throws.
     */
    private fun copyInputStreamToFile(`in`: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            // Reading stops once read returns -1 at end of stream. Errors are printed and passed
            // on to the caller.
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                out?.close()
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Adds the file as a "files" part under its own name and, when a MIME type is known, a "type"
     * part with that type. Unknown types go without a media type.
     */
    private fun addImagesToRequestBody(
        uploadData: MultipartBody.Builder,
        file: File
    ): MultipartBody.Builder {
        val mimeType =
            CommonUtils.getMimeType(getContext()!!, Uri.fromFile(file))
        val requestFile = file.asRequestBody(
            if (mimeType != null) mimeType.toMediaType() else null
        )
        uploadData.addFormDataPart("files", file.name, requestFile)
        mimeType?.let {
            uploadData.addFormDataPart(
                "type",
                it
            )
        }
        return uploadData
    }

    /**
     * Uploads one file as a multipart form. On success the returned record gets its full path and
     * joins either the reply sheet's list or uploadFilesArray, depending on fromReply.
     */
    fun uploadFile(file: File, fromReply: Boolean = false) {
        val requestBodyBuilder = addImagesToRequestBody(
            MultipartBody.Builder().setType(MultipartBody.FORM),
            file
        )
        val call: Observable<BaseResponse<TribeFileResponse>>? =
            MyRetrofit.getRetrofit(context)?.uploadTribeFile(requestBodyBuilder.build())
        if (fromReply) {
            showDialogProgress()
        } else {
            showProgress()
        }
        compositeDisposable.add(
            call!!.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                { response: BaseResponse<TribeFileResponse>? ->

                    if (fromReply) {
                        hideDialogProgress()
                    } else {
                        hideProgress()
                    }

                    response?.data?.apply {
                        this.data?.apply {
                            // The stored path is the bucket url, then /tribe/, then the server's
                            // FILENAME.
                            filePath =
                                Constants.bucketURL + "/tribe/" + this.FILENAME
                            if (fromReply) {
                                repliesFilesAdapter?.add(this)
                            } else {
                                uploadFilesArray.add(this)
                                // The record is appended at the end, and only that index is
                                // notified.
                                filesAdapter.notifyItemInserted(uploadFilesArray.size.minus(1))
                            }
                        }
                    }
                }
            ) { throwable: Throwable ->
                handleError(
                    throwable
                )
            }
        )
    }

    private var gson: Gson? = null

    // Shows the bottom sheet with the actions available for a chat message
    private fun showMenu(item: TribeGroupMessageDocsItem) {
        // A new sheet is built only when none is showing, and its items depend on the message.
        if (messageBottomSheet == null || !messageBottomSheet!!.isShowing) {
            messageBottomSheet =
                BottomSheetDialog(context!!, R.style.DialogSlideAnim)
            val dialogBinding = DataBindingUtil.inflate<MoreBottomSheetBinding>(
                LayoutInflater.from(context),
                R.layout.more_bottom_sheet, null, false
            )
            messageBottomSheet.let {
                messageBottomSheet!!.setContentView(dialogBinding.root)
                messageBottomSheet!!.setOnShowListener { dialog ->
                    val bottomSheet =
                        (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!
                    BottomSheetBehavior.from(bottomSheet).setState(
                        BottomSheetBehavior.STATE_EXPANDED
                    )
                }
                dialogBinding.tvHeading.visibility = View.GONE
                CommonUtils.setTopMargin(
                    dialogBinding.rvMoreGrid,
                    R.dimen._10sdp
                )
            }
            val intentGridPojoList = ArrayList<IntentGridPojo>()
            // Delete and Edit are offered only for the current user's own messages.
            if (item.cREATEDBY != null && item.cREATEDBY == MySharedPrefrences.getIntegerKey(
                    context!!,
                    "user_emp_id"
                )
            ) {
                intentGridPojoList.add(
                    IntentGridPojo(
                        getString(R.string.delete),
                        AppCompatResources.getDrawable(context!!, R.drawable.delete),
                        { v ->
                            CommonUtils.showAlertWithAction(
                                binding.root.context, null,
                                getString(R.string.delete_post_confirmation),
                                { dialogInterface, _ ->
                                    item.iSDELETED = 1
                                    // Deletion goes out as an edit with ISDELETED 1. The
                                    // EDIT_MESSAGE handler removes the row when the event arrives.
                                    gson = Gson()
                                    stringData = gson!!.toJson(item)
                                    jsonParser = JsonParser()
                                    jsonObject = JsonObject()
                                    jsonObject!!.add(
                                        "messageData", jsonParser!!.parse(stringData)
                                    )
                                    jsonObject!!.addProperty("room_id", roomId)
                                    jsonObject!!.addProperty(
                                        "position",
                                        selectedPos
                                    )
                                    mSocket?.emit("EDIT_MESSAGE", jsonObject)
                                    dialogInterface.cancel()
                                },
                                { dialogInterface, _ -> dialogInterface.cancel() },
                                getString(R.string.ok),
                                getString(R.string.cancel)
                            )
                        }, false
                    )
                )
                intentGridPojoList.add(
                    IntentGridPojo(
                        getString(R.string.edit),
                        AppCompatResources.getDrawable(
                            context!!,
                            R.drawable.ic_create_black_24dp
                        ), { v ->
                            binding.btnSend.setImageResource(R.drawable.ic_check_24)
                            // Edit mode makes the next sendMessage emit EDIT_MESSAGE for
                            // selectedItem.
                            isEditMode = true
                            selectedItem = item
                            binding.etMessage.setText(item.mESSAGE)
                        }, false
                    )
                )
            }
            intentGridPojoList.add(
                IntentGridPojo(
                    if (item.iSPINNED != null && item.iSPINNED == 1) getString(R.string.unpin) else getString(
                        R.string.pin
                    ),
                    AppCompatResources.getDrawable(
                        context!!,
                        R.drawable.ic_pin_24
                    ),
                    {
                        // Any value other than 0 becomes 0, and 0 becomes 1.
                        if (item.iSPINNED == null || item.iSPINNED != 0) {
                            item.iSPINNED = 0
                        } else {
                            item.iSPINNED = 1
                        }
                        gson = Gson()
                        stringData = gson!!.toJson(item)
                        jsonParser = JsonParser()
                        jsonObject = JsonObject()
                        jsonObject!!.add("messageData", jsonParser!!.parse(stringData))
                        jsonObject!!.addProperty("room_id", roomId)
                        jsonObject!!.addProperty("position", selectedPos)
                        mSocket?.emit("EDIT_MESSAGE", jsonObject)
                    }, false
                )
            )
            intentGridPojoList.add(
                IntentGridPojo(
                    getString(R.string.reply),
                    AppCompatResources.getDrawable(
                        context!!,
                        R.drawable.ic_reply
                    ),
                    {
                        showReplyPopup(item)
                    }, false
                )
            )
            val react = AppCompatResources.getDrawable(
                context!!,
                R.drawable.ic_emoticon
            )
            react?.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(binding.root.context, R.color.icon_color),
                    BlendModeCompat.SRC_IN
                )
            intentGridPojoList.add(
                IntentGridPojo(
                    getString(R.string.reactions),
                    react,
                    {
                        // Clears the field because the reaction popup sends its whole text, then
                        // opens the popup after 100 ms.
                        binding.etMessage.performClick()
                        binding.etMessage.setText("")
                        Handler(Looper.getMainLooper()).postDelayed({
                            CommonUtils.Log("REACTIONS", "REACTIONS")
                            if (reactionEmojiPopup?.isShowing == true) {
                                reactionEmojiPopup?.dismiss() ?: return@postDelayed

                            } else {
                                reactionEmojiPopup?.toggle()
                            }
                        }, 100L)

                    }, false
                )
            )

            intentGridPojoList.add(
                IntentGridPojo(
                    getString(R.string.copy),
                    AppCompatResources.getDrawable(
                        context!!,
                        R.drawable.ic_copy_24
                    ), {
                        // Copies only the message text. Attachments are not copied.
                        item.mESSAGE?.let {
                            context?.let { context1 ->
                                CommonUtils.copyToClipboard(
                                    context1,
                                    context!!,
                                    it
                                )
                            }
                        }
                    }, false
                )
            )
            // Share is offered only when isShared is exactly 0.
            if (item.isShared == 0) {
                val share = AppCompatResources.getDrawable(
                    context!!,
                    R.drawable.ic_share_24
                )
                share?.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(binding.root.context, R.color.icon_color),
                        BlendModeCompat.SRC_IN
                    )
                intentGridPojoList.add(
                    IntentGridPojo(
                        getString(R.string.share),
                        share,
                        {
                            shareDialog?.show(
                                supportFragmentManager,
                                TAG,
                                item,
                                participants
                            )
                            // The listener is set after show, on the same reused dialog. onShare
                            // forwards the request to shareMessage.
                            shareDialog?.setListener(object : ShareMessageDialog.ShareDialogListener {
                                override fun onShare(shareRequestPojo: ShareRequestPojo) {
                                    if (shareRequestPojo != null) {
                                        shareMessage(shareRequestPojo)

                                    }
                                }

                                fun onCancel() {

                                }


                            })
                        }, false
                    )
                )
            }
            dialogBinding.rvMoreGrid.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            dialogBinding.rvMoreGrid.adapter =
                IntentGridAdapter(context!!, intentGridPojoList, object : OnItemClick {
                    override fun onClick(view: View?, position: Int, extra: Any?) {
                        // Runs the item's action, then closes the sheet.
                        intentGridPojoList[position].listner?.onClick(view)
                        messageBottomSheet?.dismiss()
                    }

                    fun onItemLongClick(view: View?, position: Int) {

                    }
                }, 1)
            dialogBinding.rvMoreGrid.addItemDecoration(
                DividerItemDecorator(
                    AppCompatResources.getDrawable(
                        context!!, R.drawable.recycler_divider
                    )
                )
            )
            if (messageBottomSheet != null && !messageBottomSheet!!.isShowing) {
                messageBottomSheet!!.show()
            }
        }
    }

    /**
     * Posts the shared message into the room chosen in the dialog as TRIBE_NEW_MESSAGE, with
     * is_shared set to 1 and the original sender and message attached.
     */
    internal fun shareMessage(response: ShareRequestPojo) {

        jsonObject = JsonObject()

        jsonParser = JsonParser()
        gson = Gson()
        stringData = gson!!.toJson(response.uploadFilesArray)
        jsonObject?.add("files", jsonParser!!.parse(stringData))
        jsonObject?.addProperty(
            "message", response.message
        )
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

    // Removes the current user's reaction with this emoji if it exists, otherwise adds it
    private fun sendEmoji(emoji: String) {
        // Works on the message at selectedPos. The list changes only when the reaction events come
        // back.
        val item = adapter?.getItem(selectedPos)
        if (item != null) {
            val currentuserReaction =
                item.reactions.filter { it?.mESSAGE == emoji && it != null }
                    .filter {
                        it?.cREATEDBY == MySharedPrefrences.getIntegerKey(
                            context!!,
                            "user_emp_id"
                        )
                    }
            if (currentuserReaction.isNotEmpty()) {
                // Removal names the reaction by the ID of its first match.
                mSocket?.emit(
                    "REMOVE_MESSAGE_REACTION", JsonObject().apply {
                        addProperty("message", emoji)
                        addProperty("room_id", roomId)
                        addProperty("parent_message_id", item.iD)
                        addProperty(
                            "ID", currentuserReaction[0]?.iD
                        )
                    }
                )
            } else {
                val json = JsonObject()
                json.addProperty("message", emoji)
                json.addProperty("to", roomId)
                json.addProperty("room_id", roomId)
                json.addProperty("type", 1)
                json.addProperty("parent_message_id", item.iD)
                json.addProperty("sender_id", userId)
                json.addProperty("sender_name", myName)
                json.addProperty("room_name", chatTitle)
                mSocket?.emit("NEW_MESSAGE_REACTION", json)
            }
        }
    }

    /**
     * Request codes for the two permission flows, handled in onPermissionGranted and
     * onPermissionRejected.
     */
    private val REQUEST_ATTACH_PICK_FILE = 2
    private val CAMERA_REQUEST_CODE = 4

    /**
     * Reply version of sendEmoji, for the reply at selectedReplyPos. The reply's parent goes as
     * grand_parent_message_id and the reply itself as parent_message_id.
     */
    private fun sendReplyEmoji(emoji: String) {
        val item = replyAdapter?.getItem(selectedReplyPos)
        if (item != null) {
            // Reactions with this emoji that the current user already added
            val myReactions = item.reactions.filter {
                it?.mESSAGE == emoji && it != null && it.cREATEDBY == MySharedPrefrences.getIntegerKey(
                    getContext()!!,
                    "user_emp_id"
                )
            }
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
                mSocket?.emit("NEW_REPLY_MESSAGE_REACTION", obj)
            }
        }
    }

    /**
     * Closes every sheet and popup and drops the generic socket listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        groupMemberListBottomSheet?.dismiss()
        addMemberBottomSheet?.dismiss()
        replyBottomSheet?.dismiss()
        messageBottomSheet?.dismiss()
        emojiPopup?.dismiss()
        reactionEmojiPopup?.dismiss()
        if (shareDialog?.isVisible == true) {
            shareDialog?.dismiss()
        }
        mSocket?.removeListener(this)
    }

    /**
     * Offers camera, gallery or cancel for either composer. Missing permissions are requested
     * first, and onPermissionGranted resumes the flow.
     */
    private fun selectPicture(isReply: Boolean = false) {
        isPermissionForReply = isReply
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
                // On devices matched by the model check, a warning is shown and then takePicture
                // returns only a small bitmap. Other devices have the full photo written to a
                // MediaStore uri.
                if (filePermission && camera) {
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

    /**
     * No EXTRA_OUTPUT is set, so the camera returns a small bitmap in the "data" extra, which the
     * capture callbacks read.
     */
    private fun takePicture(isReply: Boolean = false) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (isReply) {
            replyCaptureActivityResultLauncher.launch(intent)
        } else {
            captureActivityResultLauncher.launch(intent)
        }
    }

    /**
     * Inserts an empty MediaStore image row and asks the camera to write the photo there. When the
     * insert returns null, a file uri in externalCacheDir is used instead.
     */
    private fun dispatchTakePictureIntent(isReply: Boolean = false) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg")
        capturedImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (capturedImageUri == null) {
            val myFile = File(externalCacheDir, "face.jpeg")
            capturedImageUri = Uri.fromFile(myFile)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        if (isReply) {
            replyCaptureActivityResultLauncher.launch(intent)
        } else {
            captureActivityResultLauncher.launch(intent)
        }
    }

    /**
     * Writes the bitmap as JPEG, as the callers' .jpg names say, into cacheDir under the given
     * name. A null bitmap leaves an empty file. An existing file is truncated by FileOutputStream,
     * not appended to.
     */
    private fun getFileFromBitmap(filename: String, resource: Bitmap?): File {
        val file = File(getContext()?.cacheDir, filename)
        file.createNewFile()
        val bitmap = resource
        val bos = ByteArrayOutputStream()
        bitmap?.compress(
            Bitmap.CompressFormat.JPEG,
            100,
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
     * Tries to open and close the uri. It returns true only when the open fails with a
     * FileNotFoundException caused by an errno error. Every other outcome returns false.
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
     * Opens the system document picker for openable content of any type, checking the file
     * permission again first. If no picker app exists, a toast is shown.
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
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    /**
     * Resumes the flow that asked for the permission, using isPermissionForReply to pick the
     * composer.
     */
    override fun onPermissionGranted(permissionRequestCode: Int) {
        super.onPermissionGranted(permissionRequestCode)
        when (permissionRequestCode) {
            // Flows resumed here keep the reply flag of the picker that asked for the permission.
            REQUEST_ATTACH_PICK_FILE -> showFileChooser(extraMimeTypes, isPermissionForReply)
            CAMERA_REQUEST_CODE -> if (Build.MODEL.contains("Redmi")) {
                CommonUtils.showAlertWithAction(
                    getContext(),
                    null,
                    getString(R.string.redmi_camera_resolution_warning),
                    { dialogInterface, i -> takePicture(isPermissionForReply) },
                    null,
                    "Ok",
                    "Cancel"
                )
            } else {
                dispatchTakePictureIntent(isPermissionForReply)
            }
        }


    }

    /**
     * In both dialogs the first button, labelled Cancel, only dismisses. The second, labelled
     * Settings, opens the app settings.
     */
    override fun onPermissionRejected(permissionRequestCode: Int) {
        super.onPermissionRejected(permissionRequestCode)
        when (permissionRequestCode) {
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

    /**
     * OnItemClick callback for adapters given this activity. It does nothing.
     */
    override fun onClick(v: View?, pos: Int, obj: Any?) {

    }

}
