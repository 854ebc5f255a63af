/*
 * Shows a thread's replies in a RecyclerView: it keeps a master list `chats` and a displayed list
 * `filteredChats`, and positions always index the displayed one. Data comes in through the
 * constructor and `addItems`/`addItem`. The filter rebuilds `filteredChats` from `chats` by
 * message text. `ViewHolder.onBind` resolves the author in `Constants.EMPLOYEES_HASH`, loads the
 * avatar, builds a spanned message with an optional edited label and shows either a shared-message
 * card or a file list. Taps and long taps go to the `LongClickListener` with the bound position,
 * so every insert or removal also notifies a range change to make rows rebind with their new
 * positions.
 */
package com.ixvator.hrms.adapters.threads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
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
import com.ixvator.hrms.databinding.RowThreadReplyBinding
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Takes the initial list and a listener that receives row clicks and is also passed to each file
 * adapter. It implements `Filterable`, so search text can narrow the rows through `getFilter`.
 */
class ThreadReplyAdapter(
    private val context: Context,
    chats: List<TribeGroupMessageDocsItem?>,
    private val listner: LongClickListener
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    /**
     * Row types: `getItemViewType` picks the loading type only while the loader flag is set and
     * the position is the last index of `filteredChats`.
     */
    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

    /**
     * Set by `addLoading` and cleared by `removeLoading`. `getItemViewType` uses it to choose the
     * row type.
     */
    private var isLoaderVisible = false

    /**
     * The list the rows display and the list that `getItem`, `setItem` and `remove` index into. It
     * starts as a copy of the constructor list, so later changes to that argument do not reach the
     * adapter.
     */
    private var filteredChats = chats.toMutableList()
    /**
     * Master list that filtering reads from. As a `CopyOnWriteArrayList`, iterating it walks a
     * snapshot, so `performFiltering` on the filter's worker thread is not disturbed by inserts
     * made meanwhile.
     */
    private var chats: MutableList<TribeGroupMessageDocsItem?> = CopyOnWriteArrayList(chats)
    /**
     * Last query text, written at the start of each filtering pass.
     */
    private var charString = ""

    /**
     * Inside this block `chats` is the constructor parameter, which shadows the property, so both
     * lists are rebuilt as fresh copies of the argument.
     */
    init {
        this.chats = CopyOnWriteArrayList(chats)
        this.filteredChats = chats.toMutableList()
    }

    /**
     * Any view type other than normal gets the plain loading layout in a `ProgressHolder`, which
     * has no data binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_NORMAL) {
            val binding = DataBindingUtil.inflate<RowThreadReplyBinding>(
                LayoutInflater.from(parent.context),
                R.layout.row_thread_reply,
                parent,
                false
            )
            ViewHolder(binding)
        } else {
            ProgressHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_loading, parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    // Shows at most two entries
    override fun getItemCount(): Int {
        return if (filteredChats.size > 2) {
            2
        } else {
            filteredChats.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible && position == filteredChats.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
    }

    /**
     * `shown` is read before the lists grow, so the inserted range starts after the rows already
     * on screen. With 1 row shown and 5 items added, `itemCount` becomes 2 (capped), so the range
     * inserted is (1, 1). The range change over the whole list then rebinds every row.
     */
    fun addItems(postItems: List<TribeGroupMessageDocsItem?>) {
        val shown = itemCount
        chats.addAll(postItems)
        filteredChats.addAll(postItems)
        notifyItemRangeInserted(shown, itemCount - shown)
        notifyItemRangeChanged(0, filteredChats.size)
    }

    /**
     * Inserts at the head of both lists. Rows below shift down by one, and the range change makes
     * them rebind so their click handlers get the new positions.
     */
    fun addItem(item: TribeGroupMessageDocsItem?) {
        filteredChats.add(0, item)
        chats.add(0, item)
        notifyItemInserted(0)
        notifyItemRangeChanged(0, filteredChats.size)
    }

    /**
     * Returns the displayed list object itself, not a copy. Because `publishResults` refills that
     * object in place, a caller's reference stays current.
     */
    fun getChats(): List<TribeGroupMessageDocsItem?> {
        return filteredChats
    }

    /**
     * The empty placeholder goes only into `filteredChats`, so filtering from `chats` never sees
     * it.
     */
    fun addLoading() {
        isLoaderVisible = true
        filteredChats.add(TribeGroupMessageDocsItem())
        notifyItemInserted(filteredChats.size - 1)
    }

    /**
     * Removes the last displayed entry when it is non-null. On an empty list the position is -1,
     * `getItem` returns null and nothing is removed.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val position = filteredChats.size - 1
        val item = getItem(position)
        if (item != null) {
            filteredChats.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // Notifies with the shown count before clearing, because afterwards it is 0.
        notifyItemRangeRemoved(0, itemCount)
        chats.clear()
        filteredChats.clear()
    }

    /**
     * Negative positions give null. A position at or past the list size throws
     * `IndexOutOfBoundsException`.
     */
    fun getItem(position: Int): TribeGroupMessageDocsItem? {
        return if (position >= 0) filteredChats[position] else null
    }

    /**
     * Replaces the displayed entry, then replaces the first master entry with the same ID at the
     * same index. If no ID matches, `chats` is left unchanged. A null entry in `chats` throws at
     * the `!!`.
     */
    fun setItem(item: TribeGroupMessageDocsItem, position: Int) {
        filteredChats.removeAt(position)
        filteredChats.add(position, item)
        var x = 0
        val size = chats.size
        while (x < size) {
            val feed = chats[x]
            if (feed!!.ID == item.ID) {
                chats.removeAt(x)
                chats.add(x, item)
                break
            }
            x++
        }
        notifyItemChanged(position)
    }

    /**
     * Finds the displayed item, drops the first master entry with the same ID, then drops the
     * displayed entry. Notifying a range change after the removal rebinds the later rows so their
     * captured positions move up by one.
     */
    fun remove(position: Int) {
        val item = filteredChats[position]
        var x = 0
        val size = chats.size
        while (x < size) {
            val feed = chats[x]
            if (feed!!.ID == item!!.ID) {
                chats.removeAt(x)
                break
            }
            x++
        }
        filteredChats.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, filteredChats.size)
    }

    /**
     * Each call returns a new `Filter`. `performFiltering` builds the matching list from `chats`,
     * and `publishResults` copies it into `filteredChats` and redraws everything.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                charString = charSequence.toString()
                val filteredList: MutableList<TribeGroupMessageDocsItem?>?
                if (charString.isEmpty()) {
                    // An empty query restores a full copy of the master list.
                    filteredList = chats.toMutableList()
                } else {
                    filteredList = ArrayList<TribeGroupMessageDocsItem?>()
                    for (row in chats) {
                        // Matching is a case-insensitive substring test using Locale.ROOT. For
                        // example, "Lunch" matches the query "UNC". A null row throws, and a
                        // null MESSAGE does not match.
                        if (row!!.MESSAGE?.lowercase(Locale.ROOT)
                                ?.contains(charString.lowercase(Locale.ROOT)) == true
                        ) {
                            filteredList.add(row)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            /**
             * When nothing matches, one placeholder item carrying the not-found string is added,
             * so the list shows a message row instead of going blank.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                val filteredList: MutableList<TribeGroupMessageDocsItem?> =
                    filterResults.values as MutableList<TribeGroupMessageDocsItem?>
                if (filteredList.size == 0) {
                    filteredList.add(
                        TribeGroupMessageDocsItem(
                            null,
                            context.getString(R.string.data_not_found)
                        )
                    )
                }
                // Clearing and refilling keeps the same list object rather than assigning a new
                // one.
                filteredChats.clear()
                filteredChats.addAll(filteredList)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Binds one reply row: author, message, shared card or files, time, reply count and click
     * handling.
     */
    inner class ViewHolder(var binding: RowThreadReplyBinding) : BaseViewHolder(
        binding.root
    ) {

        override fun onBind(position: Int) {
            super.onBind(position)
            // A null entry is replaced with a not-found placeholder, so the code below never has
            // to check for null.
            var item = getItem(position)
            if (item == null) {
                item =
                    TribeGroupMessageDocsItem(null, context.getString(R.string.data_not_found))
            }
            // With a creator ID, the avatar and name are shown and the message is start-aligned.
            // Without one, both are hidden and the message is centered. Recycled rows are switched
            // back in each branch.
            if (item.CREATEDBY != null) {
                val employeesItem =
                    Constants.EMPLOYEES_HASH[item.CREATEDBY]
                val imgUrl: String? = employeesItem?.USERIMAGEPROFILE
                // A text-based drawable from the employee's name and ID, or from the unknown-user
                // string when the ID has no record. It serves as both placeholder and error image,
                // so the row always shows something while the bucket image loads or fails.
                val drawable: Drawable? = if (employeesItem != null) {
                    CommonUtils.getDrawableFromText(
                        context,
                        employeesItem.EMPLOYEENAME,
                        employeesItem.EMPLOYEEID
                    )
                } else {
                    CommonUtils.getDrawableFromText(context, context.getString(R.string.unknown_user))!!
                }
                GlideApp.with(binding.ivUser).asBitmap()
                    .placeholder(drawable)
                    .error(drawable)
                    .load(
                        Constants.bucketURL + "/employee/documents/" +
                                imgUrl
                    )
                    .into(binding.ivUser)
                binding.tvMessage.gravity = Gravity.START
                // An employee record with a null name gives an empty title. A missing record gives
                // the unknown-user string.
                binding.tvTitle.text = employeesItem?.let {
                    String.format(Locale.getDefault(), "%s", it.EMPLOYEENAME ?: "")
                } ?: context.getString(R.string.unknown_user)
                if (binding.ivUser.visibility == View.GONE) {
                    binding.ivUser.visibility = View.VISIBLE
                }
                if (binding.tvTitle.visibility == View.GONE) {
                    binding.tvTitle.visibility = View.VISIBLE
                }
            } else {
                binding.tvMessage.gravity = Gravity.CENTER

                if (binding.ivUser.visibility == View.VISIBLE) {
                    binding.ivUser.visibility = View.GONE
                }
                if (binding.tvTitle.visibility == View.VISIBLE) {
                    binding.tvTitle.visibility = View.GONE
                }
            }
            // Builds the message in `textColor`, then for edited items a space and the edited
            // label in gray. For MESSAGE "Hi" the color span covers [0, 2) and the gray span
            // starts at 3.
            val sb = SpannableStringBuilder()
            val foregroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor))
            val sbLength = sb.length
            sb.append(item.MESSAGE ?: "")
            sb.setSpan(foregroundColorSpan, sbLength, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            if (item.isEdited != null && item.isEdited == 1) {
                sb.append(" ")
                val foregroundColorSpan1 = ForegroundColorSpan(Color.GRAY)
                val sbSb = sb.length
                sb.append(context.getString(R.string.edited))
                sb.setSpan(foregroundColorSpan1, sbSb, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            binding.tvMessage.text = SpannedString.valueOf(sb)
            // The view is hidden only for a non-null empty message. A null MESSAGE leaves it
            // visible, showing at most the edited label.
            if (item.MESSAGE != null && item.MESSAGE!!.length == 0) {
                binding.tvMessage.visibility = View.GONE
            } else {
                binding.tvMessage.visibility = View.VISIBLE
            }
            // Shared items put their files in the card's own list. Other items hide the card and
            // use the row's list. Setting the adapter to null when there are no files drops a
            // recycled row's previous files.
            if (item.isShared != null && item.isShared == 1) {
                binding.clShareView.root.visibility = View.VISIBLE
                val employeesItem =
                    Constants.EMPLOYEES_HASH[item.SHARED_SENDER_ID?.toInt()]
                binding.clShareView.tvShareTitle.text =
                    if (employeesItem?.EMPLOYEENAME.isNullOrEmpty())
                        item.PARENT_SENDER_NAME ?: context.getString(R.string.deleted_user)
                    else employeesItem?.EMPLOYEENAME
                binding.clShareView.tvShareMessage.text = item.SHARED_MESSAGE
                if (item.SHARED_MESSAGE != null && item.SHARED_MESSAGE!!.isNotEmpty()) {
                    binding.clShareView.tvShareMessage.visibility = View.VISIBLE
                } else {
                    binding.clShareView.tvShareMessage.visibility = View.GONE
                }
                if (item.files.isNotEmpty()) {
                    binding.clShareView.rvFiles.visibility = View.VISIBLE
                    binding.clShareView.rvFiles.adapter = TribeServerFilesAdapter(
                        context,
                        item.files,
                        listner
                    )
                } else {
                    binding.clShareView.rvFiles.visibility = View.GONE
                    binding.clShareView.rvFiles.adapter = null
                }
            } else {
                binding.clShareView.root.visibility = View.GONE
                if (item.files.isNotEmpty()) {
                    binding.rvFiles.visibility = View.VISIBLE
                    binding.rvFiles.adapter = TribeServerFilesAdapter(
                        context,
                        item.files,
                        listner
                    )
                } else {
                    binding.rvFiles.visibility = View.GONE
                    binding.rvFiles.adapter = null
                }
            }
            // Lets spans in the text react to taps. The clickable flags are set afterwards because
            // assigning a movement method can make a `TextView` clickable again.
            binding.tvMessage.movementMethod = ClickableMovementMethod.getInstance()
            binding.tvMessage.isClickable = false
            binding.tvMessage.isLongClickable = false
            // Converts the ISO timestamp pattern to a 12-hour time with AM/PM. With no timestamp
            // the text is cleared, so a recycled row does not keep an old time.
            if (item.CREATEDON != null) {
                binding.tvTime.text = CommonUtils.convertDateString(
                    item.CREATEDON,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "hh:mm aa"
                )
            } else {
                binding.tvTime.text = ""
            }

            // The plural resource receives the count twice: once to choose the quantity form and
            // once as the format argument.
            if (item.replies.size > 0) {
                binding.tvReplyCount.visibility = View.VISIBLE
                binding.tvReplyCount.text = context.resources?.getQuantityString(
                    R.plurals.replyCount,
                    item.replies.size,
                    item.replies.size
                )
            } else {
                binding.tvReplyCount.visibility = View.GONE
            }
            // These lambdas capture the position from this bind, which is why the list mutators
            // trigger rebinds after shifting rows.
            binding.tvReplyCount.setOnClickListener {
                listner.onClick(
                    binding.tvReplyCount,
                    position,
                    null
                )
            }

            // Long taps report `tvTime` as the view. The listener's return value decides whether
            // the long click is consumed.
            binding.clChat.setOnLongClickListener {
                listner.onLongClick(
                    binding.tvTime,
                    position
                )
            }
            binding.clChat.setOnClickListener {
                listner.onClick(
                    binding.tvTime,
                    position,
                    null
                )
            }
        }

        override fun clear() {}
    }

    /**
     * Binds a notification row whose date header appears above an item that is last in the list or
     * whose day differs from the next entry's.
     */
    inner class RowChatNotification(var binding: RowChatNotificationBinding) : BaseViewHolder(
        binding.root
    ) {

        override fun onBind(position: Int) {
            var item = getItem(position)
            if (item == null) {
                item =
                    TribeGroupMessageDocsItem(null, context.getString(R.string.data_not_found))
            }

            // Example: with three items, the one at index 2 shows its "MMM dd" date whenever
            // CREATEDON is set. The one at index 0 shows its date only if index 1 falls on a
            // different day.
            if (item.CREATEDON != null && position == filteredChats.size - 1) {
                binding.tvDate.text = CommonUtils.convertDateString(
                    item.CREATEDON,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "MMM dd"
                )
                binding.flDate.visibility = View.VISIBLE
            } else if (filteredChats.size > 1 && position <= filteredChats.size - 2 && filteredChats[position + 1] != null) {
                if (!CommonUtils.isSameDate(
                        filteredChats[position + 1]?.CREATEDON,
                        filteredChats[position]?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                ) {
                    binding.tvDate.text = CommonUtils.convertDateString(
                        item.CREATEDON,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "MMM dd"
                    )
                    binding.flDate.visibility = View.VISIBLE
                } else {
                    binding.flDate.visibility = View.GONE
                }
            } else {
                binding.flDate.visibility = View.GONE
            }
            binding.tvMessage.text = item.MESSAGE
        }

        override fun clear() {}
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    /**
     * Compares chat lists for `DiffUtil`. A null list counts as empty.
     */
    inner class ChatDiffCallback(
        private val oldList: List<TribeGroupMessageDocsItem?>?,
        private val newList: List<TribeGroupMessageDocsItem?>?
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newList?.size ?: 0
        }

        /**
         * Two entries count as the same item when their ROOMID values are equal, including both
         * being null.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList?.get(oldItemPosition)?.ROOMID == newList?.get(newItemPosition)?.ROOMID
        }

        /**
         * Content counts as unchanged when room, ID, reply count and reaction count all match.
         * Edits to message text alone are not detected here.
         */
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val old = oldList?.get(oldPosition)
            val new = newList?.get(newPosition)
            return (new?.ROOMID == old?.ROOMID
                    && new?.ID == old?.ID
                    && new?.replies?.size ==
                    old?.replies?.size &&
                    new?.reactions?.size == old?.reactions?.size
                    )
        }

        /**
         * Delegating to the base class gives the default null payload, so changed rows are fully
         * rebound.
         */
        override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
            return super.getChangePayload(oldPosition, newPosition)
        }
    }

    /**
     * Compares participant lists: the same participant by EMPLOYEEID, unchanged content when email
     * and name both match.
     */
    inner class ParticipantsDiffCallback(
        private val oldList: List<TribeParticipantItem?>?,
        private val newList: List<TribeParticipantItem?>?
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newList?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList?.get(oldItemPosition)?.EMPLOYEEID == newList?.get(newItemPosition)?.EMPLOYEEID
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val old = oldList?.get(oldPosition)
            val new = newList?.get(newPosition)
            return (new?.EMPLOYEEEMAIL == old?.EMPLOYEEEMAIL
                    && new?.EMPLOYEENAME == old?.EMPLOYEENAME)
        }

        override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
            return super.getChangePayload(oldPosition, newPosition)
        }
    }
}
