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

/**
 * Chat screen for one direct-message room; as a SocketListener it receives socket events and keeps
 * its own paging, draft and sheet state.
 */
class TribeDirectMessageDetailActivity : BaseActivity(), SocketListener {
    lateinit var binding: ActivityTribeDirectMessageDetailBinding
    private var adapter: ChatAdapter? = null
    var isLoading = false
    var isLastPage = false
    var emojiPopup: EmojiPopup? = null

    var chatTitle: String? = null
    /**
     * Starts at -1, so the initial state can be told apart from any value assigned later.
     */
    private var isMute = -1
    /**
     * Each pending flag is paired with the text field below it; set or clear both together.
     */
    private var pendingMessage = false
    private var pendingMessageTxt = ""
    private var pendingReply = false
    private var pendingReplyMessageTxt = ""
    private var particpantCount = -1
    private var isEditMode = false
    private var isExpanded = false

    companion object {
        const val PARTCIPANTS_COUNT = "participant_count"
    }

    private var file: File? = null
    private var isRefresh = false
    private var filesAdapter: TribeFilesAdapter? = null
    private var repliesFilesAdapter: TribeFilesAdapter? = null
    private val participants: MutableList<TribeParticipantItem> = mutableListOf()
    private var mSocket: MyCustomSocket? = null
    private var userId: Int? = null
    private var senderEmployeeId: Int? = null
    /**
     * Nullable but starts as false, not null.
     */
    private var isFirstOpen: Boolean? = false
    private var userImg: String? = null
    private var myName: String? = null
    private var muteMenuItem: MenuItem? = null
    /**
     * Declared val, so the list object is never replaced; only its contents change.
     */
    private val chat: MutableList<TribeGroupMessageDocsItem> = mutableListOf()
    private var roomId: Int = -1
    private var stringData: String? = null
    private var g: Gson? = null
    private var jsonParser: JsonParser? = null
    private var jsonObject: JsonObject? = null
    /**
     * -1 means no position is stored yet, since list positions start at 0.
     */
    private var selectedPos: Int = -1
    /**
     * Pages count from 1, not 0.
     */
    private var currentPage = 1
    private var total = 1
    private var reactionEmojiPopup: EmojiPopup? = null

    val member: MutableList<TribeEmployeesItem> = mutableListOf()

    val uploadFilesArray: MutableList<TribeFileData> = mutableListOf()

    private var pendingFiles: List<TribeFileData>? = null

    private var replySheetBinding: TribeReplyBottomSheetBinding? = null

    private var messageBottomSheet: BottomSheetDialog? = null
    private var replyBottomSheet: BottomSheetDialog? = null
    private var pinnedMessageBottomSheet: BottomSheetDialog? = null
    private var pinnedMessageBottomsheetBinding: CommonBottomsheetWithoutBackBinding? = null
    private var selectedMessage: TribeGroupMessageDocsItem? = null
    private var directoryAdapter: TribeAddMembersAdapter? = null
    private var pinnedAdapter: ChatAdapter? = null
    private var replyAdapter: ChatAdapter? = null

    var pinnedMessages: MutableList<TribeGroupMessageDocsItem> = mutableListOf()
    private var selectedReplyPos = -1
    var isExpandedReply = false
    var mentionPopup: PopupWindow? = null
    var popupView : View? = null
    var replyReactionEmojiPopup : EmojiPopup? = null

    /**
     * Keeping the Job allows an upload in progress to be cancelled.
     */
    private var fileUploadJob : Job? = null
    private var shareDialog : ShareMessageDialog? = null

    private var extraMimeTypes: Array<String> = arrayOf(
        "*/*"
    )

    private var selectedItem: TribeGroupMessageDocsItem? = null

    // File chooser and result launchers
    private var fileChooserLauncher: ActivityResultLauncher<Intent>? = null
    private var capturedImageUri: Uri? = null
    private var captureActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Reply launchers are separate from the main ones, so each has its own result callback.
     */
    private var replyFileChooserLauncher: ActivityResultLauncher<Intent>? = null
    private var replyCaptureActivityResultLauncher: ActivityResultLauncher<Intent>? = null
}
