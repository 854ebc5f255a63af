/*
 * Shows message threads in a RecyclerView, each row with its author, channel name, message text,
 * shared content, attached files, time and a short list of replies. The adapter keeps two lists:
 * chats holds every loaded message and filteredChats holds the rows on screen, which are the ones
 * the filter matched. Paging calls addLoading before a fetch, removeLoading after it and then
 * addItems. Edits and deletions change the visible row by position and find the same message in
 * chats by ID. Row taps go to the caller's LongClickListener, with the view and position
 * identifying the action.
 */
package com.ixvator.hrms.adapters.threads

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.ClickableMovementMethod
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.tribe.TribeServerFilesAdapter
import com.ixvator.hrms.databinding.RowChatNotificationBinding
import com.ixvator.hrms.databinding.RowThreadBinding
import java.util.Locale

/**
 * Takes copies of the given list, so later changes to the caller's list do not reach the adapter.
 */
class ThreadAdapter(
    context: Context,
    chats: List<TribeGroupMessageDocsItem?>,
    listner: LongClickListener
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    private val context: Context
    /**
     * Unfiltered list of every loaded message, and the source the filter searches; filteredChats
     * is what getItemCount and getItem read.
     */
    internal var chats: MutableList<TribeGroupMessageDocsItem?>?
    private var filteredChats: MutableList<TribeGroupMessageDocsItem?>?
    private val listner: LongClickListener
    /**
     * Last query the filter ran; an empty string means every message is shown.
     */
    private var charString: String?
    private var isLoaderVisible: Boolean = false

    init {
        this.context = context
        this.filteredChats = chats.toMutableList()
        this.chats = chats.toMutableList()
        charString = ""

        this.chats = chats.toMutableList()
        this.filteredChats = chats.toMutableList()

        this.listner = listner
    }

    /**
     * VIEW_TYPE_NORMAL binds a thread row; any other type gets a plain loading row with nothing to
     * bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_NORMAL) {
            ViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.row_thread, parent, false
                ) as RowThreadBinding
            )
        }
        else {
            ProgressHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_loading,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    /**
     * Counts the visible rows, which include the loading placeholder while it is shown.
     */
    override fun getItemCount(): Int {
        return filteredChats?.size ?: 0
    }

    /**
     * While the loader is visible only the last position is the loading row, because addLoading
     * appends it at the end.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == filteredChats?.size!! - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    /**
     * Appends a page to both lists; with 10 rows shown and 5 added, the insert starts at 15 - 5 =
     * 10 with a count of 5, and then all 15 rows are rebound.
     */
    fun addItems(postItems: List<TribeGroupMessageDocsItem?>) {
        chats?.addAll(postItems)
        filteredChats?.addAll(postItems)
        notifyItemRangeInserted(filteredChats?.size!! - postItems.size, postItems.size)
        notifyItemRangeChanged(0, filteredChats?.size!!)
    }

    /**
     * Puts a new message at the top of both lists and rebinds every row, because each row's click
     * listeners hold the position it was bound at.
     */
    fun addItem(item: TribeGroupMessageDocsItem?) {
        filteredChats?.add(0, item)
        chats?.add(0, item)
        notifyItemInserted(0)
        notifyItemRangeChanged(0, filteredChats?.size ?: 0)
    }

    /**
     * Returns the visible list itself, not a copy.
     */
    fun getChats(): List<TribeGroupMessageDocsItem?>? {
        return filteredChats
    }

    /**
     * The empty item is only a marker for the progress row; it is added to filteredChats but never
     * to chats.
     */
    fun addLoading() {
        isLoaderVisible = true
        filteredChats?.add(TribeGroupMessageDocsItem())
        notifyItemInserted(filteredChats?.size!! - 1)
    }

    /**
     * Expects the loading marker to be the last visible row and removes it only if that slot is
     * non-null.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val position = filteredChats?.size!! - 1
        val item = getItem(position)
        if (item != null) {
            filteredChats?.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Notifies while the old size is still known, then empties both lists.
     */
    fun clear() {
        notifyItemRangeRemoved(0, filteredChats?.size ?: 0)
        chats?.clear()
        filteredChats?.clear()
    }

    /**
     * A negative position gives null; any other position is read from the visible list.
     */
    fun getItem(position: Int): TribeGroupMessageDocsItem? {
        return if (position >= 0) {
            filteredChats?.get(position)
        } else null
    }

    /**
     * Replaces the visible row at position, then walks chats for the first message with the same
     * ID so the unfiltered list shows the edit too; if no ID matches, chats stays unchanged.
     */
    fun setItem(item: TribeGroupMessageDocsItem, position: Int) {
        filteredChats?.removeAt(position)
        filteredChats?.add(position, item)

        var chatPos: Int
        chatPos = 0
        while (chatPos < chats?.size!!) {
            if (chats?.get(chatPos)!!.ID == item.ID) {
                chats?.removeAt(chatPos)
                chats?.add(chatPos, item)
                break
            }
            chatPos++
        }
        notifyItemChanged(position)
    }

    /**
     * Looks up the message's ID before removing it, so the matching entry in chats can be found;
     * then the visible row is removed and all rows are rebound to refresh their stored positions.
     */
    fun remove(position: Int) {
        val item = filteredChats?.get(position)
        var chatPos: Int
        chatPos = 0
        while (chatPos < chats?.size!!) {
            if (chats?.get(chatPos)!!.ID == item!!.ID) {
                chats?.removeAt(chatPos)
                break
            }
            chatPos++
        }
        filteredChats?.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, filteredChats?.size ?: 0)

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matching is a case-insensitive substring test on MESSAGE using Locale.ROOT; for
             * example the query "Lea" matches "Leave approved". Messages with a null MESSAGE never
             * match.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val c = charSequence.toString()
                charString = c
                var filteredList: MutableList<TribeGroupMessageDocsItem?>? = null
                if (charString!!.isEmpty()) {
                    // An empty query restores a copy of every loaded message.
                    filteredList = chats?.toMutableList()
                } else {
                    filteredList = ArrayList()
                    for (item in chats!!) {
                        if (item!!.MESSAGE?.lowercase(Locale.ROOT)
                                ?.contains(
                                    charString!!.lowercase(
                                        Locale.ROOT
                                    )
                                ) == true
                        ) {
                            filteredList.add(item)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {

                //results of filter
                val filterList = filterResults.values as MutableList<TribeGroupMessageDocsItem?>
                // With no match, a single item whose only content is the "not found" text is
                // shown; it has no CREATEDBY, so the row binds it centred without avatar or title.
                if (filterList.size == 0) {
                    filterList.add(
                        TribeGroupMessageDocsItem(
                            mESSAGE = context.getString(R.string.data_not_found)
                        )
                    )
                }

                // Replaces the visible contents in place, so the list object returned by getChats
                // stays the same.
                filteredChats?.clear()
                filteredChats?.addAll(filterList)
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(var binding: RowThreadBinding) : BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)

            // A null slot is bound as the "not found" placeholder, so the code below always has an
            // item.
            var item = getItem(position)
            if (item == null) {
                item = TribeGroupMessageDocsItem(mESSAGE = context.getString(R.string.data_not_found))
            }

            // Only messages with an author get the avatar, name and channel; anything else is
            // treated as a notice and laid out centred.
            if (item.CREATEDBY != null) {
                val user = Constants.EMPLOYEES_HASH[item.CREATEDBY!!]
                val imageUrl = user?.USERIMAGEPROFILE

                // The text drawable stands in for the photo both while it loads and when it fails,
                // built from the employee's name and ID or from the unknown-user text.
                val drawable = if (user != null) {
                    CommonUtils.getDrawableFromText(
                        context,
                        user.EMPLOYEENAME,
                        user.EMPLOYEEID
                    )
                } else
                    CommonUtils.getDrawableFromText(context, context.getString(R.string.unknown_user))!!

                GlideApp.with(binding.ivUser)
                    .asBitmap()
                    .placeholder(drawable)
                    .error(drawable)
                    .load(Constants.bucketURL + "/employee/documents/" + imageUrl)
                    .into(binding.ivUser)

                binding.tvMessage.gravity = Gravity.START

                // Falls back to the unknown-user text when the author is not in the employee map.
                binding.tvTitle.text = if (user != null) {
                    String.format(
                        Locale.getDefault(),
                        "%s",
                        user.EMPLOYEENAME ?: ""
                    )
                } else {
                    context.getString(R.string.unknown_user)
                }

                // Shows the room name only when ISGROUP is exactly 1; null or any other value
                // shows the direct-messages label.
                binding.tvChannelName.text =
                    if (item.tribe_room?.ISGROUP != null && item.tribe_room?.ISGROUP == 1) {
                        item.tribe_room?.ROOMNAME
                    } else {
                        context.getString(R.string.direct_messages)
                    }

                // Views are recycled, so visibility hidden by a notice row must be restored here.
                if (binding.ivUser.visibility == View.GONE)
                    binding.ivUser.visibility = View.VISIBLE
                if (binding.tvTitle.visibility == View.GONE)
                    binding.tvTitle.visibility = View.VISIBLE

            } else {
                binding.tvMessage.gravity = Gravity.CENTER

                if (binding.ivUser.visibility == View.VISIBLE)
                    binding.ivUser.visibility = View.GONE
                if (binding.tvTitle.visibility == View.VISIBLE)
                    binding.tvTitle.visibility = View.GONE
            }

            binding.tvMessage.setText(
                SpannedString(
                    SpannableStringBuilder().apply {
                        // Each part gets its own colour span, from the length before the append to
                        // the length after it; the grey "edited" label only follows when isEdited
                        // is 1.
                        var span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor))
                        var spanLength = length
                        append(item.MESSAGE)
                        setSpan(span, spanLength, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        if (item.isEdited == 1) {
                            append(" ")
                            span = ForegroundColorSpan(Color.GRAY)
                            spanLength = length
                            append(context.getString(R.string.edited))
                            setSpan(span, spanLength, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                )
            )

            if (item.MESSAGE?.isEmpty() == true) {
                binding.tvMessage.visibility = View.GONE
            } else {
                binding.tvMessage.visibility = View.VISIBLE
            }

            // Shared messages show the original sender and text in the share view, with files
            // listed inside it; otherwise files go in the row's own list and the share view is
            // hidden.
            if (item.isShared == 1) {
                binding.clShareView.root.visibility = View.VISIBLE

                val user = Constants.EMPLOYEES_HASH[item.SHARED_SENDER_ID?.toInt()]

                // A missing or empty employee name falls back to PARENT_SENDER_NAME, and then to
                // the deleted-user text.
                binding.clShareView.tvShareTitle.text =
                    if (user?.EMPLOYEENAME == null || user.EMPLOYEENAME?.isEmpty()!!)
                        item.PARENT_SENDER_NAME ?: context.getString(R.string.deleted_user)
                    else user.EMPLOYEENAME

                binding.clShareView.tvShareMessage.text = item.SHARED_MESSAGE

                if (item.SHARED_MESSAGE.isNullOrEmpty()) {
                    binding.clShareView.tvShareMessage.visibility = View.GONE
                } else {
                    binding.clShareView.tvShareMessage.visibility = View.VISIBLE
                }

                // A new files adapter is created on each bind, and the adapter is cleared when
                // there are no files, so a recycled row never shows another message's attachments.
                if (item.files?.isNotEmpty()!!) {
                    binding.clShareView.rvFiles.visibility = View.VISIBLE
                    binding.clShareView.rvFiles.adapter = TribeServerFilesAdapter(context, item.files!!, listner)
                } else {
                    binding.clShareView.rvFiles.visibility = View.GONE
                    binding.clShareView.rvFiles.adapter = null
                }

            } else {
                binding.clShareView.root.visibility = View.GONE

                if (item.files?.isNotEmpty()!!) {
                    binding.rvFiles.visibility = View.VISIBLE
                    binding.rvFiles.adapter = TribeServerFilesAdapter(context, item.files!!, listner)
                } else {
                    binding.rvFiles.visibility = View.GONE
                    binding.rvFiles.adapter = null
                }
            }

            // Lets links in the message text respond while the text view leaves plain taps and
            // long presses to the row.
            binding.tvMessage.movementMethod = ClickableMovementMethod.getInstance()
            binding.tvMessage.isClickable = false
            binding.tvMessage.isLongClickable = false

            // Turns the ISO-style timestamp into a date and time for display; a missing timestamp
            // clears the text so a recycled row shows no old time.
            if (item.CREATEDON != null) {
                binding?.tvTime?.text = CommonUtils.convertDateString(
                    item.CREATEDON,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd MMM yyyy hh:mm aa"
                )
            } else {
                binding?.tvTime?.text = ""
            }

            // The row shows some replies and counts the rest; with 5 replies the label reads 3
            // more.
            if (item.replies.size > 2) {
                binding.tvReplyCount.visibility = View.VISIBLE
                binding.tvReplyCount.text = context.resources?.getQuantityString(R.plurals.moreReplyCount, item.replies.size-2, item.replies.size-2)
            } else {
                binding.tvReplyCount.visibility = View.GONE
            }

            // Each listener keeps the position from this bind, which is why insertions and
            // removals rebind the whole range.
            binding.tvReplyCount.setOnClickListener {
                listner.onClick(binding.tvReplyCount, position, null)
            }

            // Replies are shown in reverse of their stored order, and taps on them do nothing.
            val replies = item.replies.toMutableList().apply { reverse() }
            binding.rvReplies.adapter =
                ThreadReplyAdapter(context, replies, object : LongClickListener {
                    override fun onClick(view: View?, pos: Int, extra: Any?) { }
                    override fun onLongClick(view: View?, position: Int): Boolean { return false }
                })

            // Row click and long press both pass tvTime as the view, while the reply button passes
            // itself and the count passes tvReplyCount, so the caller can tell the actions apart.
            binding.clChat.setOnLongClickListener {
                listner.onLongClick(binding.tvTime, position)
            }

            binding.clChat.setOnClickListener {
                listner.onClick(binding.tvTime, position, null)
            }

            binding.btnReply.setOnClickListener {
                listner.onClick(it, position, null)
            }
        }

        override fun clear() {

        }

    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    /**
     * Binds a message with a date header that is shown when the day changes between this row and
     * the next.
     */
    inner class RowChatNotification(var binding: RowChatNotificationBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            var item = getItem(position)
            if (item == null) {
                item = TribeGroupMessageDocsItem(mESSAGE = context.getString(R.string.data_not_found))
            }
            // The last row always shows its date, because there is no next row to compare with.
            if (item?.CREATEDON != null && position == filteredChats?.size!! - 1) {
                binding.tvDate.text = CommonUtils.convertDateString(
                    item?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd"
                )
                binding.flDate.visibility = View.VISIBLE
            } else if (filteredChats?.size!! > 1 && position <= filteredChats?.size!! - 2 && filteredChats?.get(
                    position + 1
                ) != null
            ) {
                // For example, rows dated one day at position 0 and the day before at position 1
                // differ, so position 0 shows a header; two messages from the same day leave it
                // hidden.
                val isDateSame = CommonUtils.isSameDate(
                    filteredChats?.get(position + 1)?.CREATEDON,
                    filteredChats?.get(position)?.CREATEDON,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
                if (!isDateSame) {
                    binding.tvDate.text = CommonUtils.convertDateString(
                        item?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd"
                    )
                    binding.flDate.visibility = View.VISIBLE
                } else {
                    binding.flDate.visibility = View.GONE
                }
            } else {
                binding.flDate.visibility = View.GONE
            }
            binding.tvMessage.text = item?.MESSAGE
        }

        override fun clear() {

        }

    }

    /**
     * Two rows count as the same item when their ROOMID matches; the contents also match only when
     * ID and the numbers of replies and reactions match.
     */
    inner class ChatDiffCallback(
        private val oldList: List<TribeGroupMessageDocsItem?>?,
        private val newList: List<TribeGroupMessageDocsItem?>?
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return if (oldList != null) oldList.size else 0
        }

        override fun getNewListSize(): Int {
            return if (newList != null) newList.size else 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList?.get(oldItemPosition)?.ROOMID ==
                    newList?.get(newItemPosition)?.ROOMID
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val oldChat = oldList?.get(oldPosition)
            val newChat = newList?.get(newPosition)
            return ((newChat?.ROOMID == oldChat?.ROOMID) && (newChat?.ID == oldChat?.ID) && (newChat?.replies?.size == oldChat?.replies?.size)
                    && (newChat?.reactions?.size == oldChat?.reactions?.size))
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }

    /**
     * Participants are matched by EMPLOYEEID and count as unchanged while both email and name stay
     * the same.
     */
    inner class ParticipantsDiffCallback(
        private val oldList: List<TribeParticipantItem?>?,
        private val newList: List<TribeParticipantItem?>?
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return if (oldList != null) oldList.size else 0
        }

        override fun getNewListSize(): Int {
            return if (newList != null) newList.size else 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList?.get(oldItemPosition)?.EMPLOYEEID ==
                    newList?.get(newItemPosition)?.EMPLOYEEID
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val oldParticipant = oldList?.get(oldPosition)
            val newParticipant = newList?.get(newPosition)
            return ((newParticipant?.EMPLOYEEEMAIL == oldParticipant?.EMPLOYEEEMAIL)
                    && (newParticipant?.EMPLOYEENAME == oldParticipant?.EMPLOYEENAME))
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }

    /**
     * Loading rows use 0 and message rows use 1; getItemViewType and onCreateViewHolder both
     * depend on these values.
     */
    companion object {

        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }
}
