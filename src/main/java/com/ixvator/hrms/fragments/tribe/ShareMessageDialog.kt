/*
 * Shows a bottom sheet that previews a tribe chat message (author name, text and attached files)
 * and forwards it to a group or employee the user picks, with an optional note. Tapping the
 * share-with field opens a separate searchable dialog listing socket groups and
 * Constants.EMPLOYEES, and a pick there fills shareData. On Share, a group pick (chatType 2) goes
 * straight to the listener. Otherwise a private room is first created through Retrofit, and
 * shareData is rebuilt with its room id and chatType 1 before the listener gets it. Callers must
 * open it through the show overload that supplies item and participants, because setData reads
 * both once the sheet appears.
 */
package com.ixvator.hrms.fragments.tribe

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.tribe.AddgroupRequestPojo
import com.ixvator.base.pojo.tribe.ShareRequestPojo
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeGroupResultItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.MyCustomSocket
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.tribe.TribeAddMembersAdapter
import com.ixvator.hrms.adapters.tribe.TribeGroupAdapter
import com.ixvator.hrms.adapters.tribe.TribeServerShareFilesAdapter
import com.ixvator.hrms.databinding.DialogSearchableShareviewBinding
import com.ixvator.hrms.databinding.ShareMessageBottomsheetBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlin.math.roundToInt

class ShareMessageDialog : BottomSheetDialogFragment() {
    private lateinit var binding: ShareMessageBottomsheetBinding
    private var mSocket: MyCustomSocket? = null
    /**
     * A copy of the shared employee list; it is reloaded each time the picker opens, so edits to
     * it do not persist between openings.
     */
    private var members: MutableList<TribeEmployeesItem> = Constants.EMPLOYEES.toMutableList()
    private var groups: List<TribeGroupResultItem> = ArrayList()
    private var tribeAddMembersAdapter: TribeAddMembersAdapter? = null
    private var tribeGroupAdapter: TribeGroupAdapter? = null
    private var channelDialog: Dialog? = null
    /**
     * Stays null until the user picks a target, and checkValidation treats null as "nothing
     * selected".
     */
    private var shareData: ShareRequestPojo? = null
    private var shareListener: ShareDialogListener? = null
    private var item: TribeGroupMessageDocsItem? = null
    private var participants: List<TribeParticipantItem> = ArrayList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's container view is only looked up once the dialog is showing; `!!` throws if
        // the material layout lacks that id. Clearing its background lets the inflated layout's
        // own background show.
        dialog.setOnShowListener {
            val bottomSheetInternal: FrameLayout =
                dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
            bottomSheetInternal.setBackgroundResource(android.R.color.transparent)
            setData()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ShareMessageBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the context is null or the application is not a ZMApplication.
        this.mSocket = (context?.applicationContext as ZMApplication).getSocket()

        // Every click builds a fresh picker dialog and fresh adapters, so the lists and any search
        // text start over each time.
        binding.tiShareWith.editText?.setOnClickListener {
            channelDialog = Dialog(binding.root.context)
            val dialogBinding = DialogSearchableShareviewBinding.inflate(
                LayoutInflater.from(context), null, false
            )
            channelDialog?.setContentView(dialogBinding.root)

            // Falls back to an empty list when the socket or its groups value is null, which shows
            // the group placeholder.
            groups = mSocket?.groups?.value ?: ArrayList()
            members = Constants.EMPLOYEES.toMutableList()

            setGroupAdapter(dialogBinding)
            setDirectMessageAdapter(dialogBinding)
            dialogBinding.toolbar.setNavigationOnClickListener {
                channelDialog?.dismiss()
            }

            dialogBinding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    search(s?.toString() ?: "")
                }
            })
            // Sizes the picker relative to the screen; on a 1080x2400 display it becomes 972x1920
            // pixels.
            channelDialog?.window?.setLayout(
                (0.9 * resources.displayMetrics.widthPixels).roundToInt(),
                (0.8 * resources.displayMetrics.heightPixels).roundToInt()
            )
            channelDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            channelDialog?.show()
        }

        ViewUtils.setOnClickListener(binding.btnShare, {
            if (checkValidation()) {
                // The note is copied here for the group path; the employee path rebuilds shareData
                // in postGroupDetail and reads the note again there.
                shareData?.message = binding.tiMessage.editText?.text.toString()
                item?.files?.let {
                    shareData?.uploadFilesArray = it
                }

                // Only chatType 2 skips room creation; any other value, or a null one, leads to a
                // new private room.
                if (shareData?.chatType != null && shareData?.chatType == 2) {
                    shareMessage(shareData)
                } else {
                    postGroupDetail(shareData?.employeeId,shareData?.employeeName)
                }
            }
        }, 1000)
    }

    private fun shareMessage(data: ShareRequestPojo?) {
        // Validation runs again here, and a null data argument means the listener is never called.
        if (checkValidation() && data != null) {
            shareListener?.onShare(data)
        }
    }

    /**
     * Sets an error on the share-with field but never clears it on success.
     */
    private fun checkValidation(): Boolean {
        if (shareData == null) {
            binding.tiShareWith.error = getString(R.string.please_select_to_share)
            return false
        }
        return true
    }

    private fun setDirectMessageAdapter(dialogBinding: DialogSearchableShareviewBinding) {
        dialogBinding.rvDirectMessage.setHasFixedSize(true)
        tribeAddMembersAdapter = TribeAddMembersAdapter(binding.root.context, members,
            object : OnRecyclerItemActions {
                // The adapter reports its current item count, which toggles the "no direct
                // messages" placeholder.
                override fun onChange(itemCount: Int) {
                    checkMembers(itemCount, dialogBinding)
                }

                override fun onClick(view: View?, pos: Int, extra: Any?) {
                    // The chosen employee's id and name are stored; the room for them is only
                    // created later, when Share is pressed.
                    shareData = ShareRequestPojo(members[pos].EMPLOYEEID,members[pos].EMPLOYEENAME)
                    binding.tiShareWith.editText?.setText(members[pos].EMPLOYEENAME)
                    channelDialog?.dismiss()
                }

                override fun onLongClick(view: View?, position: Int): Boolean {
                    return false
                }
            })
        // Restricts the member list to one selection, since only one target is shared to.
        tribeAddMembersAdapter?.setIsSingleSelect(true)
        dialogBinding.rvDirectMessage.adapter = tribeAddMembersAdapter
        checkMembers(members.size, dialogBinding)
    }

    private fun setGroupAdapter(dialogBinding: DialogSearchableShareviewBinding) {
        tribeGroupAdapter = TribeGroupAdapter(binding.root.context, groups, object : OnItemClick {
            override fun onClick(view: View?, pos: Int, extra: Any?) {
                // The original author's display name is resolved from participants by CREATEDBY,
                // falling back to the unknown_user string when there is no match.
                val employeeItem = getEmployeeById(item?.CREATEDBY, participants)
                // Arguments are room name, room id, chat type 2, null, author id, author name and
                // message text, and then sharedMessageId links it to the source message.
                shareData = ShareRequestPojo(
                    groups[pos]?.ROOMNAME,
                    groups[pos]?.ROOMID,
                    2,
                    null,
                    item?.CREATEDBY,
                    employeeItem?.run {
                        String.format(
                            Locale.getDefault(),
                            "%s %s",
                            this.EMPLOYEENAME ?: "",
                            this.EMPLOYEELASTNAME ?: ""
                        )
                    } ?: context?.getString(R.string.unknown_user),
                    item?.MESSAGE
                ).apply {
                    sharedMessageId = item?.ID
                }
                binding.tiShareWith.editText?.setText(groups[pos]?.ROOMNAME)
                channelDialog?.dismiss()
            }
        })
        // Re-evaluates the group placeholder whenever the adapter signals a full data change, such
        // as a new filter result.
        tribeGroupAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                checkGroupChatList(dialogBinding)
            }
        })
        dialogBinding.rvGroup.adapter = tribeGroupAdapter
        checkGroupChatList(dialogBinding)
    }

    /**
     * Applies the same query to both lists, so typing narrows groups and employees together.
     */
    fun search(query: String) {
        tribeAddMembersAdapter?.filter?.filter(query)
        tribeGroupAdapter?.filter?.filter(query)
    }

    /**
     * Shows the placeholder only when the count is zero or below.
     */
    private fun checkMembers(itemCount: Int, binding: DialogSearchableShareviewBinding) {
        if (itemCount > 0) {
            binding.llDirectPlaceholder.visibility = View.GONE
        } else {
            binding.llDirectPlaceholder.visibility = View.VISIBLE
        }
    }

    /**
     * Requests a room whose only listed member is the chosen employee; the two names and two flags
     * are sent exactly as written.
     */
    private fun postGroupDetail(employeeId: Int?, employeeName: String?) {
        val request = AddgroupRequestPojo(
            "private room", "private room", true, false,
            listOf(employeeId)
        )
        val observable = MyRetrofit.getRetrofit(context)?.addGroup(request)
        // Throws if the host context is not a BaseActivity. The progress dialog shown here is
        // hidden only in the success callback.
        val baseActivity = context as BaseActivity
        baseActivity.showDialogProgress()
        // The request runs on the io scheduler and its result is handled on the main thread. The
        // subscription is added to the activity's disposable, so it follows the activity's
        // lifetime and not this fragment's.
        observable?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                baseActivity.hideDialogProgress()
                val employeeItem = getEmployeeById(item?.CREATEDBY, participants)
                // Replaces the earlier selection: the employee name takes the first slot, the new
                // room id the second, and chat type becomes 1. The room id stays null if the
                // response has no result.
                shareData =
                    ShareRequestPojo(employeeName, response?.data?.result?.roomId, 1, null, item?.CREATEDBY, employeeItem?.run {
                        String.format(
                            Locale.getDefault(),
                            "%s %s",
                            this.EMPLOYEENAME ?: "",
                            this.EMPLOYEELASTNAME ?: ""
                        )
                    } ?: context?.getString(R.string.unknown_user), item?.MESSAGE)
                // The note is read again from the field, so edits made while the request was
                // running are included.
                shareData?.message = binding.tiMessage.editText?.text?.toString()
                shareData?.employeeId = employeeId
                shareData?.employeeName = employeeName
                shareData?.sharedMessageId = item?.ID
                // Files default to an empty list here, while the group path leaves
                // uploadFilesArray unchanged when item has no files.
                shareData?.uploadFilesArray = item?.files ?: ArrayList()
                shareMessage(shareData)
            }, { t ->
                baseActivity.handleError(t)
            })
            ?.addTo(baseActivity.compositeDisposable)
    }

    private fun checkGroupChatList(binding: DialogSearchableShareviewBinding) {
        // `!!` throws if the group adapter is null; both callers run after it has been assigned.
        if (tribeGroupAdapter?.itemCount!! > 0) {
            binding.llGroupPlaceholder.visibility = View.GONE
        } else {
            binding.llGroupPlaceholder.visibility = View.VISIBLE
        }
    }

    /**
     * Drops the listener and closes any open picker so neither outlives the sheet's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        shareListener = null
        channelDialog?.dismiss()
    }

    fun setListener(listener: ShareDialogListener?) {
        this.shareListener = listener
    }

    /**
     * Fills the preview from item and participants; when item is null the title falls back to
     * unknown_user and the text and files are hidden.
     */
    fun setData() {
        val employeeItem = getEmployeeById(item?.CREATEDBY, participants)
        binding.clShareView.tvShareTitle.text = employeeItem?.run {
            String.format(
                Locale.getDefault(),
                "%s %s",
                this.EMPLOYEENAME ?: "",
                this.EMPLOYEELASTNAME ?: ""
            )
        } ?: context?.getString(R.string.unknown_user)

        // The text row is hidden for a null or empty message.
        if (item?.MESSAGE.isNullOrEmpty().not()) {
            binding.clShareView.tvShareMessage.text = item?.MESSAGE
            binding.clShareView.tvShareMessage.visibility = View.VISIBLE
        } else {
            binding.clShareView.tvShareMessage.visibility = View.GONE
        }
        // The files list gets an adapter only when files exist; otherwise the adapter is detached
        // so no old files remain.
        if (item?.files.isNullOrEmpty().not()) {
            binding.clShareView.rvFiles.visibility = View.VISIBLE
            binding.clShareView.rvFiles.adapter = TribeServerShareFilesAdapter(binding.root.context, item?.files)
        } else {
            binding.clShareView.rvFiles.visibility = View.GONE
            binding.clShareView.rvFiles.adapter = null
        }
    }

    /**
     * Returns null for a null id, otherwise the first participant whose EMPLOYEEID matches.
     */
    private fun getEmployeeById(id: Int?, members: List<TribeParticipantItem>): TribeParticipantItem? {
        return id?.run {
            members.firstOrNull { this == it.EMPLOYEEID }
        }
    }

    /**
     * Receives the finished request once a share is ready to send.
     */
    interface ShareDialogListener {
        fun onShare(response: ShareRequestPojo)
    }

    /**
     * The fields are set right after super.show, which commits a transaction rather than running
     * it at once, so they are in place before the show listener calls setData.
     */
    fun show(transaction: FragmentManager, tag: String?, item: TribeGroupMessageDocsItem, participants: List<TribeParticipantItem>) {
        super.show(transaction, tag)
        this.item = item
        this.participants = participants
    }
}
