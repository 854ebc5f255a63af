/*
 * Feeds a RecyclerView with tribe chat messages and keeps two lists: chats holds every loaded
 * message, and filteredChats holds the rows on screen. Methods that add, replace or remove single
 * rows update both lists, while notifyDataSet replaces only filteredChats and lets DiffUtil work
 * out the change events. The Filter matches message text against chats and passes the result to
 * notifyDataSet, adding a "data not found" placeholder row when nothing matches. ViewHolder draws
 * each row: the sender looked up in participants, the pinned state, a date header, the time, and
 * bold clickable mentions that open a details popup. While isLoaderVisible is true the last row is
 * drawn as a loader, so removeLoading should run before addItems appends the next page.
 */
package com.ixvator.hrms.adapters.tribe

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.interfaces.OnSuggestionClick
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.load
import com.ixvator.base.utils.Hashtag
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowChatBinding
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class ReplyAdapter(
    val context: Context,
    chats: List<TribeGroupMessageDocsItem?>,
    private val listner: LongClickListener
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {
    /**
     * Set by addLoading and cleared by removeLoading; while it is true, getItemViewType draws the
     * last row of filteredChats as the loader.
     */
    private var isLoaderVisible = false
    /**
     * Lookup source for message senders, keyed by EMPLOYEEID. It only grows through
     * addParticipants, and duplicates are kept, so getEmployeeById returns the first match.
     */
    private val participants: MutableList<TribeParticipantItem> = ArrayList()
    /**
     * The rows the RecyclerView shows. getItemCount, getItem and every adapter position refer to
     * this list, not to chats, and it can also hold the loader row and the placeholder row.
     */
    private var filteredChats: MutableList<TribeGroupMessageDocsItem?> = ArrayList()
    /**
     * Every loaded message, whatever the current query, and the list the Filter searches. init
     * replaces it with a CopyOnWriteArrayList.
     */
    private var chats: MutableList<TribeGroupMessageDocsItem?> = ArrayList()
    /**
     * The last query seen by performFiltering, which is the only place that writes it.
     */
    private var charString: String = ""
    private var tagPosition: MutableList<Int> = ArrayList()

    /**
     * Returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

    /**
     * filteredChats and chats become separate copies of the constructor list, so a change to one
     * list does not change the other.
     */
    init {
        this.filteredChats = chats.toMutableList()
        this.chats = CopyOnWriteArrayList(chats)
        charString = ""
        tagPosition = ArrayList()

        CopyOnWriteArrayList(chats).apply { this@ReplyAdapter.chats = this }
    }

    /**
     * For create new viewholder
     *
     * @param parent   parent viewgroup
     * @param viewType viewType of current item
     * @return RecyclerView.ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any unknown view type falls back to the loading layout instead of throwing.
        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                // Inflated without attaching to the parent, because the RecyclerView attaches the
                // row itself.
                val binding: RowChatBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.row_chat,
                    parent,
                    false
                )
                ViewHolder(binding)
            }

            VIEW_TYPE_LOADING -> ProgressHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            )

            else ->
                ProgressHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
                )
        }
    }

    /**
     * For create bind new viewholder
     *
     * @param viewHolder current viewholder
     * @param pos        position of items
     */
    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) {
        // The holder finds its own row through getItem(pos), so this adapter passes only the
        // position.
        viewHolder.onBind(pos)
    }

    /**
     * Number of items in the filtered list
     *
     * @return size of the filtered chat list
     */
    override fun getItemCount(): Int {
        // The count includes the loader row and the "data not found" placeholder, because both are
        // real entries in filteredChats.
        return filteredChats.size
    }

    /**
     * For return view type
     *
     * @param position item position
     * @return viewtype of the item at the position
     */
    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the loader. For example, with 5 rows and the loader flag
        // set, position 4 is VIEW_TYPE_LOADING and positions 0 to 3 are normal.
        return if (isLoaderVisible) {
            if (position == filteredChats.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    /**
     * chats gets the new rows appended. The display is diffed to the current filteredChats plus
     * the new rows, so the new rows show after the current filter result even when they do not
     * match the active query.
     */
    fun addItems(postItems: List<TribeGroupMessageDocsItem>) {
        chats.addAll(postItems)
        notifyDataSet(filteredChats + postItems)
    }

    /**
     * A new message goes to index 0 of both lists and is announced with a single insert event, not
     * a full diff.
     */
    fun addItem(item: TribeGroupMessageDocsItem?) {
        filteredChats.add(0, item)
        chats.add(0, item)
        notifyItemInserted(0)
    }

    /**
     * Returns the live filteredChats list, not a copy. Callers therefore see loader and
     * placeholder rows and any later changes.
     */
    fun getChats(): List<TribeGroupMessageDocsItem?> {
        return filteredChats
    }

    /**
     * A null list is ignored.
     */
    fun addParticipants(items: List<TribeParticipantItem>?) {
        items?.let {
            participants.addAll(it)
        }
    }

    /**
     * For refresh the item data changes
     *
     * @param postItems this is the item list of tribe chats
     */
    fun notifyDataSet(postItems: List<TribeGroupMessageDocsItem?>?) {
        // A null list leaves everything unchanged. The diff must be calculated before clear(),
        // because ChatDiffCallback reads the same filteredChats object; clearing first would make
        // the old list look empty.
        postItems?.let {
            val diffResult = DiffUtil.calculateDiff(ChatDiffCallback(filteredChats, postItems))
            this.filteredChats.clear()
            this.filteredChats.addAll(postItems)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * Appends a row with every field null or empty so the loader counts in getItemCount. Its
     * content is never drawn, because the last position goes to ProgressHolder while the flag is
     * set. chats is not touched, so filtering never returns this row.
     */
    fun addLoading() {
        isLoaderVisible = true
        filteredChats.add(
            TribeGroupMessageDocsItem(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,

                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,

                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                null,
                null,
                null,
                null,
                null,
                arrayListOf(),
                null
            )
        )
        notifyItemInserted(filteredChats.size - 1)
    }

    /**
     * Removes whatever row is last, assuming it is the loader. On an empty list the position is
     * -1, getItem returns null and nothing is removed, but the flag is still cleared. A null last
     * row is left in place.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val position: Int = filteredChats.size - 1
        val item = getItem(position)
        if (item != null) {
            filteredChats.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Diffs against an empty list, so every row is announced as removed. chats is kept, so a later
     * filter run shows the rows again.
     */
    fun clear() {
        notifyDataSet(ArrayList())
    }

    /**
     * A negative position returns null. A position at or past the list size throws.
     */
    fun getItem(position: Int): TribeGroupMessageDocsItem? {
        return if (position >= 0) {
            filteredChats[position]
        } else {
            null
        }
    }

    /**
     * Replaces the shown row in place, then replaces the first entry in chats with the same ID.
     * The !! throws if chats holds a null entry before the match. When no ID matches, chats is
     * left as it was.
     */
    fun setItem(item: TribeGroupMessageDocsItem, position: Int) {
        filteredChats.removeAt(position)
        filteredChats.add(position, item)
        var chatLen = chats.size
        for (i in 0 until chatLen) {
            val mItem: TribeGroupMessageDocsItem = chats[i]!!
            if (mItem.ID == item.ID) {
                chats.removeAt(i)
                chats.add(i, item)
                break
            }
        }
        notifyItemChanged(position)
    }

    /**
     * Finds the first entry in chats whose ID matches the shown row and removes it, then removes
     * the shown row and announces the removal. model!! throws on a null shown row only when chats
     * is not empty.
     */
    fun remove(position: Int) {
        val model: TribeGroupMessageDocsItem? = filteredChats[position]
        val chatLen = chats.size
        for (index in 0 until chatLen) {
            val mItem: TribeGroupMessageDocsItem = chats[index]!!
            if (mItem.ID == model!!.ID) {
                chats.removeAt(index)
                break
            }
        }
        filteredChats.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs performFiltering on a worker thread, and it reads chats without copying
             * it first. A non-empty query needs every row to be non-null, or the !! throws; a row
             * without a MESSAGE matches no query.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // An empty query returns a full copy of chats. Otherwise the match ignores case
                // under Locale.ROOT, so a message "Hello" matches both "ell" and "ELL".
                charString = charSequence.toString()
                val filteredList: MutableList<TribeGroupMessageDocsItem?>
                if (charString.isEmpty()) {
                    filteredList = chats.toMutableList()
                } else {
                    filteredList = ArrayList()
                    for (row in chats) {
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

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The cast holds because performFiltering always stores a MutableList. An empty
                // result gets one placeholder row, built the same way as onBind's fallback row, so
                // the list still shows a "data not found" line.
                val filteredList = filterResults.values as MutableList<TribeGroupMessageDocsItem?>
                if (filteredList.size == 0) {
                    filteredList.add(
                        TribeGroupMessageDocsItem(
                            null,
                            context.getString(R.string.data_not_found),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,

                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,

                            arrayListOf(),
                            arrayListOf(),
                            arrayListOf(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            arrayListOf(),
                            null
                        )
                    )
                }
                notifyDataSet(filteredList)
            }
        }
    }

    /**
     * View Holder for normal items
     */
    inner class ViewHolder(var binding: RowChatBinding) : BaseViewHolder(binding.root) {
        /**
         * Holds the most recent mention popup. Each click on a mention replaces it.
         */
        var mentionPopup: PopupWindow? = null
        private var popupView: View? = null
        /**
         * Refilled from TAGGEDUSERS each time a row is bound. The mention click handler looks
         * names up here, so a click resolves against the row last bound to this holder.
         */
        val taggedUsers = mutableListOf<TribeTaggedUsersListItem>()

        init {
            // The listeners are set once and read the holder's currentPosition when clicked, so a
            // recycled holder reports the row it shows now.
            binding.clChat.setOnClickListener {
                listner.onClick(
                    binding.tvTime,
                    currentPosition,
                    null
                )
            }
            binding.clChat.setOnLongClickListener {
                listner.onLongClick(
                    binding.tvTime,
                    currentPosition
                )
            }
        }

        /**
         * For call this method from the adpater then populate the value into the layout
         *
         * @param position current position of items
         */
        override fun onBind(position: Int) {
            super.onBind(position)
            // A null row is drawn as the "data not found" placeholder instead of failing.
            val item = getItem(position) ?: TribeGroupMessageDocsItem(
                null,
                context.getString(R.string.data_not_found),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,

                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,

                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                null,
                null,
                null,
                null,
                null,
                arrayListOf(),
                null
            )

            // ISPINNED 0 hides the label and sets a white background. 1 shows the label and the
            // pinned colour only if the label is hidden. Any other value, null included, leaves
            // the label and background as the recycled view had them.
            if (item.ISPINNED == 0) {
                binding.tvPinned.visibility = View.GONE
                binding.clChat.setBackgroundColor(
                    context.resources.getColor(
                        R.color.white
                    )
                )
            } else if (item.ISPINNED == 1 && binding.tvPinned.visibility == View.GONE) {
                binding.tvPinned.visibility = View.VISIBLE
                binding.clChat.setBackgroundColor(
                    context.resources.getColor(
                        R.color.summer
                    )
                )
            }
            // user data
            if (item.CREATEDBY != null) {

                // The sender comes from participants. An unknown sender gets a drawable made from
                // a blank text. The same drawable serves as both the placeholder and the error
                // image.
                val user = getEmployeeById(item.CREATEDBY)
                val imageUrl = user?.USERIMAGEPROFILE
                var error: Drawable? = null
                error = if (user != null) {
                    CommonUtils.getDrawableFromText(
                        context,
                        user.EMPLOYEENAME,
                        user.EMPLOYEEID
                    )
                } else {
                    CommonUtils.getDrawableFromText(context, " ")!!
                }

                GlideApp.with(binding.ivUser)
                    .asBitmap()
                    .placeholder(error)
                    .error(error)
                    .load(Constants.bucketURL + "/employee/documents/" + imageUrl)
                    .into(binding.ivUser)

                binding.tvTitle.text = user?.EMPLOYEENAME ?: ""

                // Rows with a creator are drawn start-aligned with an avatar and a title. Rows
                // without one, such as the placeholder, are drawn centred with both hidden.
                // Visibility is only changed when it differs.
                binding.tvMessage.gravity = Gravity.START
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

            // If this is the last item, display the date.
            if (item.CREATEDON != null && position == filteredChats.size - 1) {
                binding.tvDate.text = CommonUtils.convertDateString(
                    item.CREATEDON,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "MMM dd"
                )
                binding.flDate.visibility = View.VISIBLE
            } else
                if (filteredChats.size > 1 && position <= filteredChats.size - 2 && filteredChats[position + 1] != null) {
                    if (!CommonUtils.isSameDate(
                            filteredChats[position + 1]?.CREATEDON,
                            filteredChats[position]?.CREATEDON,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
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

            // The plain text is set first so that a null or empty message replaces the previous
            // row's text. A non-empty message is then overwritten with the spanned text below.
            binding.tvMessage.text = item.MESSAGE
            if (!item.MESSAGE.isNullOrEmpty()) {
                val tvMessage = binding.tvMessage

                val ssb = SpannableStringBuilder(item.MESSAGE)

                taggedUsers.clear()
                // A missing TAGGEDUSERS value is parsed as an empty array. Malformed JSON is
                // logged and leaves taggedUsers empty, so the message shows without any mention
                // styling.
                try {
                    val gson = Gson()
                    val taggedUserList: List<TribeTaggedUsersListItem> = gson.fromJson(
                        item.TAGGEDUSERS ?: "[]",
                        object : TypeToken<List<TribeTaggedUsersListItem>>() {}.type
                    )
                    taggedUsers.addAll(taggedUserList)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }

                // The clicked text is matched to a tagged user by name, ignoring case. Full
                // details then come from Constants.EMPLOYEES_HASH by employeeId. An unmatched name
                // gives a null employee, and the popup fields are left empty.
                val tagClicked = object : OnSuggestionClick {
                    /**
                     * Method to listen the click event
                     */
                    override fun onClick(data: String?, view: View?) {
                        CommonUtils.Log("HASHTAG", data ?: "")
                        val user: TribeTaggedUsersListItem? =
                            taggedUsers.firstOrNull { it.employeeName.equals(data, true) }

                        val employee: TribeEmployeesItem? =
                            Constants.EMPLOYEES_HASH[user?.employeeId]

                        CommonUtils.Log(
                            "HASHTAG",
                            "Name=" + employee?.EMPLOYEENAME + ", Department=" + employee?.DEPARTMENTNAME
                        )

                        val inflater =
                            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        popupView = inflater.inflate(R.layout.dialog_tagging_details, null, false)
                        val ivUser = popupView?.findViewById<ImageView>(R.id.iv_user)
                        val drawable = CommonUtils.getDrawableFromText(
                            context,
                            employee?.EMPLOYEENAME,
                            employee?.EMPLOYEEID
                        )
                        ivUser?.let {
                            it.load(
                                employee?.USERIMAGEPROFILE,
                                drawable
                            )
                        }

                        val tvUsername = popupView?.findViewById<TextView>(R.id.tvUsername)
                        tvUsername?.text = employee?.EMPLOYEENAME
                        val tvDepartment = popupView?.findViewById<TextView>(R.id.tvDepartment)
                        tvDepartment?.text =
                            String.format(Locale.getDefault(), "%s", employee?.DEPARTMENTNAME ?: "")
                        val tvDesignation = popupView?.findViewById<TextView>(R.id.tvDesignation)
                        tvDesignation?.text = employee?.DESIGNATIONNAME
                        // The popup has a fixed size from dimension resources and does not take
                        // focus. It is dismissed by an outside touch and is anchored below the
                        // message text.
                        mentionPopup = PopupWindow(
                            popupView,
                            context.resources.getDimensionPixelSize(R.dimen._200sdp),      // Width
                            context.resources.getDimensionPixelSize(R.dimen._100sdp),      // Height
                            false
                        )
                        mentionPopup?.let {
                            it.isOutsideTouchable = true        // Close if clicked outside
                            it.update()
                        }
                        mentionPopup?.showAsDropDown(binding.tvMessage)
                    }
                }

                // Only the first occurrence of each name, ignoring case, is styled. A name that is
                // not in the message gives -1 and is skipped. A null or empty name matches at 0
                // with length 0, which gives an empty span at the start.
                taggedUsers.forEachIndexed { _, taggedUser ->
                    val start = item.MESSAGE?.indexOf(taggedUser.employeeName ?: "", 0, true)
                    val end = start?.plus(taggedUser.employeeName?.length ?: 0)

                    CommonUtils.Log(
                        "TAGGED_USER",
                        "${taggedUser.employeeName} start=${start ?: 0} end=${end ?: 0}"
                    )
                    val spannableString = SpannableString(item.MESSAGE)

                    if (CommonUtils.isGreaterThanOrEqual(start, 0) == true &&
                        CommonUtils.isGreaterThanOrEqual(end, 0) == true
                    ) {
                        // The bold and clickable spans start one character before the match, but
                        // not before the message start, and end at its end. For example, "hi Asha"
                        // with the name "Asha" gives start
                        // 3 and end 7, so the span covers 2..7.
                        ssb.setSpan(
                            StyleSpan(Typeface.BOLD),
                            if (CommonUtils.isLessThan(start, 0) == true || start == null) 0 else (start.minus(1)).coerceAtLeast(0),
                            end ?: 0,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )

                        ssb.setSpan(
                            Hashtag(context, tagClicked),
                            if (CommonUtils.isLessThan(start, 0) == true || start == null) 0 else (start.minus(1)).coerceAtLeast(0),
                            end ?: 0,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }

                // Wraps the builder in an immutable SpannedString, which carries both the bold and
                // the clickable spans.
                tvMessage.text = SpannedString(ssb)
            }

            // Time
            if (item.CREATEDON != null) {
                binding.tvTime.text = CommonUtils.convertDateString(
                    item.CREATEDON,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "hh:mm aa"
                )
            } else
                binding.tvTime.text = ""
        }

        /**
         * Linear search of participants that returns the first match. A null id returns null
         * without searching.
         */
        private fun getEmployeeById(createdBy: Int?): TribeParticipantItem? {
            if (createdBy == null) return null
            return participants.find { createdBy == it.EMPLOYEEID }
        }

        /**
         * The holder keeps nothing that needs releasing here.
         */
        override fun clear() {

        }
    }

    /**
     * View holder for progress item
     */
    inner class ProgressHolder(itemView: View) :
        BaseViewHolder(itemView) {
        /**
         * The loader row holds no state, so there is nothing to clear.
         */
        override fun clear() {

        }
    }

    /**
     * Used by notifyDataSet. Two rows count as the same item when their ROOMID is equal, and as
     * having the same content when both ROOMID and ID are equal. Two null rows compare as equal.
     */
    inner class ChatDiffCallback(
        private val oldList: List<TribeGroupMessageDocsItem?>?,
        private val newList: List<TribeGroupMessageDocsItem?>?
    ) : DiffUtil.Callback() {

        /**
         * A null list counts as empty.
         */
        override fun getOldListSize(): Int {
            return oldList?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newList?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList?.get(oldItemPosition)?.ROOMID == newList?.get(newItemPosition)?.ROOMID
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val old = oldList?.get(oldPosition)
            val new = newList?.get(newPosition)
            return new?.ROOMID == old?.ROOMID && new?.ID == old?.ID
        }

        override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
            // Implement method if you're going to use ItemAnimator
            return super.getChangePayload(oldPosition, newPosition)
        }
    }

    /**
     * The type Participants diff callback.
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
            return oldList?.get(oldItemPosition)?.EMPLOYEEID === newList?.get(newItemPosition)?.EMPLOYEEID
        }

        /**
         * Participants with equal email and name count as unchanged, so a change to any other
         * field produces no change event.
         */
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val old = oldList?.get(oldPosition)
            val new = newList?.get(newPosition)
            return new?.EMPLOYEEEMAIL == old?.EMPLOYEEEMAIL && new?.EMPLOYEENAME == old?.EMPLOYEENAME
        }

        override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
            // Implement method if you're going to use ItemAnimator
            return super.getChangePayload(oldPosition, newPosition)
        }
    }
}
