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

class TribeGroupChatDetailActivity : BaseActivity(), OnItemClick, SocketListener {

    lateinit var binding: ActivityTribeGroupChatDetailBinding // connects the layout's named views to code
    internal var replySheetBinding: TribeReplyBottomSheetBinding? = null
    private var createdBy = -1
    /**
     * Paging starts at page 1; isLastPage and isLoading stop further page loads once the end is
     * reached or while a load is running.
     */
    private var currentPage = 1
    private var isFirstOpen: Boolean? = false
    internal var isLastPage = false
    internal var isLoading = false
    private var isExpandedReply = false
    private var isExpanded = false
    private var isAdmin = false
    private var isRefresh = false
    private var extraMimeTypes = arrayOf("*/*")
    /**
     * Stays null until the room's privacy is known, which a plain 0 or 1 could not show.
     */
    private var isPrivate: Int? = null
    private var pendingFiles: List<TribeFileData>? = null
    private var chatTitle: String? = null
    private var stringData: String? = null
    private var isEditMode = false
    private var userId: Int? = null
    /**
     * -1 marks that no room is set yet, as createdBy does for the creator.
     */
    private var roomId = -1
    private var total = 1
    private val chat = mutableListOf<TribeGroupMessageDocsItem>()
    private var participants = mutableListOf<TribeParticipantItem>()
    private val member = mutableListOf<Int>()
    private val members = arrayListOf<TribeEmployeesItem>()
    private val remainingEmployees = arrayListOf<TribeEmployeesItem>()
    private var adapter: ChatAdapter? = null
    private var replyAdapter: ChatAdapter? = null
    private var pinnedAdapter: ChatAdapter? = null
    private var tribeGroupMembersAdapter: TribeGroupMembersAdapter? = null
    private var directoryAdapter: TribeGroupMembersAdapter? = null
    private var filesAdapter: TribeFilesAdapter? = null
    private var repliesFilesAdapter: TribeFilesAdapter? = null
    private var addMemberBottomSheet: BottomSheetDialog? = null
    private var messageBottomSheet: BottomSheetDialog? = null
    private var pinnedMessageBottomSheet: BottomSheetDialog? = null
    private var pinnedMessageBottomsheetBinding: CommonBottomsheetWithoutBackBinding? = null
    private var groupMemberListBottomSheet: BottomSheetDialog? = null
    private var replyBottomSheet: BottomSheetDialog? = null
    private var fileUploadJob: Job? = null
    /**
     * -1 is never a valid list index, so it marks that no message is selected.
     */
    private var selectedPos = -1
    private var selectedItem: TribeGroupMessageDocsItem? = null
    private var pendingMessage = false
    private var pendingMessageTxt = ""
    private var pendingReplyMessageTxt = ""
    private var pendingReply = false
    private var selectedMessage: TribeGroupMessageDocsItem? = null
    private var selectedReplyPos = -1
    private var myName: String? = null
    private var jsonParser: JsonParser? = null
    private var g: Gson? = null
    private var jsonObject: JsonObject? = null
    private var mSocket: MyCustomSocket? = null
    internal var emojiPopup: EmojiPopup? = null
    internal var mentionPopup: PopupWindow? = null
    private var reactionEmojiPopup: EmojiPopup? = null
    private var replyReactionEmojiPopup: EmojiPopup? = null
    internal var popupView: View? = null
    internal val uploadFilesArray = mutableListOf<TribeFileData>()
    private val taggedUser = mutableListOf<TribeTaggedUsersListItem>()
    private val replyTaggedUser = mutableListOf<TribeTaggedUsersListItem>()
    private var pinnedMessages = mutableListOf<TribeGroupMessageDocsItem>()
    private var capturedImageUri: Uri? = null
    private var file: File? = null
    private var shareDialog: ShareMessageDialog? = null
    private var muteMenuItem: MenuItem? = null // reference for menu item
    private var isMute = 0
    /**
     * The main composer and the reply sheet each get their own chooser and camera launchers, so a
     * result always lands in the right message.
     */
    private var fileChooserLauncher: ActivityResultLauncher<Intent>? = null
    private var captureActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var replyFileChooserLauncher: ActivityResultLauncher<Intent>? = null
    private var replyCaptureActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        /**
         * Opens the system keyboard picker so the user can switch input method; the app never
         * picks one itself. It takes any Activity because it only needs that context to reach the
         * input method service.
         */
        fun chooseKeyboard(activity: Activity) {
            val imm =
                activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = activity.currentFocus ?: View(activity)
            // The picker is a system dialog, so this returns at once and the choice is made
            // outside the app.
            imm.showInputMethodPicker()
            imm.inputMethodList
        }
    }

}
