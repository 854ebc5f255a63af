/*
 * Shows a group chat's messages in a RecyclerView, with live search over message text and a
 * profile sheet for each sender. The adapter keeps two lists over the same message objects: chats
 * holds everything loaded, and filteredChats is what the rows show and what adapter positions
 * index. A background pass compares each entry with the entry after it and fills timeDifference,
 * isDateDifferent and isSameUser. ViewHolder.onBind reads those flags to decide whether to show
 * the sender header and the date separator. The binder also draws pins, reactions, bold clickable
 * mentions, shared-message cards, file strips and reply counts. Tapping an avatar opens a bottom
 * sheet whose fields come from a Retrofit profile request.
 */
package com.ixvator.hrms.adapters.tribe

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.pojo.tribe.TribeGroupMessageDocsItem
import com.ixvator.base.pojo.tribe.TribeParticipantItem
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.ClickableMovementMethod
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.Hashtag
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.common.DataVisiblity.dataVisiblity
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.base.utils.common.StringUtils.emptyValue
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowChatBinding
import com.ixvator.hrms.databinding.RowChatNotificationBinding
import com.ixvator.hrms.databinding.TribeEmployeeProfileBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The constructor list is copied into new lists, so later changes to the caller's list do not
 * reach the adapter. context must be a BaseActivity, because addItems, showProfile and
 * getMemberDetails cast it to one.
 */
class ChatAdapter(
    val context: Context,
    chats: List<TribeGroupMessageDocsItem?>,
    var listner: LongClickListener,
    private var lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<BaseViewHolder>(),
    Filterable {

    /**
     * Holds the most recent query passed to the filter, as set in performFiltering.
     */
    private var charString = ""

    /**
     * While true, getItemViewType treats the last position of filteredChats as the loading row.
     * addLoading sets it and removeLoading clears it.
     */
    private var isLoaderVisible = false

    /**
     * There is one sheet and one binding for the whole adapter, shared by every ViewHolder, so at
     * most one profile sheet is tracked at a time. showProfile replaces both fields on each call
     * that gets past its showing check.
     */
    var profileBottomSheet: BottomSheetDialog? = null
    var profileSheetBinding: TribeEmployeeProfileBinding? = null

    /**
     * addItem inserts at index 0 and addItems appends at the end. The flag pass compares each
     * index i with i + 1, so every entry's flags describe it relative to its neighbour at the next
     * index.
     */
    internal var chats: MutableList<TribeGroupMessageDocsItem?> = chats.toMutableList()
    private var filteredChats: MutableList<TribeGroupMessageDocsItem?> = chats.toMutableList()
    /**
     * Used to look up sender names and avatars in getEmployeeById, and passed to ReactionsAdapter.
     * It only grows, through addParticipants.
     */
    private val participants: MutableList<TribeParticipantItem> = mutableListOf()


    /**
     * employees and tagPosition are parallel lists: the same index in each holds one replacement
     * string and its start offset.
     */
    private var employees: MutableList<String> = mutableListOf()
    private var tagPosition: MutableList<Int> = mutableListOf()

    /**
     * Appends to both lists together so that their indices stay paired.
     */
    fun employees(replacement: String, start: Int) {
        employees.add(replacement)
        tagPosition.add(start)
    }

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

    /**
     * Runs the neighbour comparison on a new pool thread, so rows bound before it finishes show
     * the items' existing flag values. For every i below size - 1, entry i is compared with entry
     * i + 1. The last entry is never assigned flags here.
     */
    init {
        //Setting Value of isSameUser and timeDifference in chat
        Executors.newFixedThreadPool(8).execute {
            // A list with fewer than two entries has no pairs to compare, so its flags are left as
            // they are.
            if (CommonUtils.isGreaterThanOrEqual(filteredChats.size, 2) == true) {
                for (i in 0 until filteredChats.size - 1) {
                    // A new SimpleDateFormat is built for every call instead of sharing one
                    // instance across iterations. The pattern reads timestamps with milliseconds
                    // and a literal Z suffix.
                    filteredChats[i]?.timeDifference =
                        CommonUtils.getTimeDiff(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH),
                            filteredChats[i + 1]?.CREATEDON,
                            filteredChats[i]?.CREATEDON)
                    // Becomes true when the two CREATEDON values fall on different dates.
                    // ViewHolder.onBind shows the date separator only when this is true.
                    filteredChats[i]?.isDateDifferent =
                        !CommonUtils.isSameDate(filteredChats[i + 1]?.CREATEDON,
                            filteredChats[i]?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    // Becomes true when both entries have the same CREATEDBY. Two null creators
                    // also compare equal.
                    filteredChats[i]?.isSameUser =
                        filteredChats[i]?.CREATEDBY == filteredChats[i + 1]?.CREATEDBY
                }
            }
            // Inside this lambda, chats is the constructor parameter, which shadows the property.
            // The parameter and both adapter lists refer to the same message objects, so flags set
            // here are seen through every list.
            if (CommonUtils.isGreaterThanOrEqual(chats.size, 2) == true) {
                for (i in 0 until chats.size - 1) {
                    chats[i]?.timeDifference =
                        CommonUtils.getTimeDiff(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH),
                            chats[i + 1]?.CREATEDON,
                            chats[i]?.CREATEDON)
                    chats[i]?.isDateDifferent = !CommonUtils.isSameDate(chats[i + 1]?.CREATEDON,
                        chats[i]?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    chats[i]?.isSameUser =
                        chats[i]?.CREATEDBY == filteredChats[i + 1]?.CREATEDBY
                }
            }
        }
        // Replaces both lists with fresh copies of the parameter. The element objects are
        // unchanged, so the background pass still writes into the items the rows will show.
        this.chats = chats.toMutableList()
        this.filteredChats = chats.toMutableList()
        this.listner = listner
    }


    /**
     * The count includes the loading row and the single "not found" placeholder when either is
     * present.
     */
    override fun getItemCount(): Int {
        return filteredChats?.size ?: 0
    }

    /**
     * Only one position can be the loader, and only while isLoaderVisible is true.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == filteredChats.size - 1) {
                VIEW_TYPE_LOADING
            } else VIEW_TYPE_NORMAL
        } else VIEW_TYPE_NORMAL
    }

    /**
     * VIEW_TYPE_NORMAL inflates row_chat into a ViewHolder, and every other type gets a plain
     * ProgressHolder. This method never creates RowChatNotification holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_NORMAL) {
            val binding: RowChatBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.row_chat, parent, false
            )
            ViewHolder(
                binding
            )
        } else {
            ProgressHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            )
        }
    }

    /**
     * All binding logic lives in the holders' onBind.
     */
    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    /**
     * Appends a page to the end of both lists and announces only the new range. For example, 20
     * shown rows plus 10 new items give an insert at start 20 with count 10.
     */
    fun addItems(postItems: List<TribeGroupMessageDocsItem?>) {
        chats.addAll(postItems)
        filteredChats.addAll(postItems)
        notifyItemRangeInserted(filteredChats.size - postItems.size, postItems.size)
        // The entry that used to be last now has a following entry, so every flag is recomputed
        // off the main thread. In finally, whether or not an exception occurred, a full-range
        // change is posted to the UI thread so all rows rebind with the new flags.
        Executors.newFixedThreadPool(8).execute {
            try {
                if (CommonUtils.isGreaterThanOrEqual(filteredChats.size, 2) == true) {
                    for (i in 0 until filteredChats.size - 1) {
                        filteredChats[i]?.timeDifference =
                            CommonUtils.getTimeDiff(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                Locale.ENGLISH),
                                filteredChats[i + 1]?.CREATEDON,
                                filteredChats[i]?.CREATEDON)
                        filteredChats[i]?.isDateDifferent =
                            !CommonUtils.isSameDate(filteredChats[i + 1]?.CREATEDON,
                                filteredChats[i]?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        filteredChats[i]?.isSameUser =
                            filteredChats[i]?.CREATEDBY == filteredChats[i + 1]?.CREATEDBY
                    }
                }
                if (CommonUtils.isGreaterThanOrEqual(chats.size, 2) == true) {
                    for (i in 0 until chats.size - 1) {
                        chats[i]?.timeDifference =
                            CommonUtils.getTimeDiff(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                Locale.ENGLISH),
                                chats[i + 1]?.CREATEDON,
                                chats[i]?.CREATEDON)
                        chats[i]?.isDateDifferent = !CommonUtils.isSameDate(chats[i + 1]?.CREATEDON,
                            chats[i]?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        chats[i]?.isSameUser =
                            chats[i]?.CREATEDBY == chats[i + 1]?.CREATEDBY
                    }
                }
            } catch (e: Exception) {
                // A failure in the pass is only logged. The rows are still refreshed afterwards.
                CommonUtils.Log(javaClass.simpleName, e.message)
            } finally {
                (context as BaseActivity).runOnUiThread { notifyItemRangeChanged(0, filteredChats.size) }
            }
        }
    }

    /**
     * Puts the item at the front of both lists. The range change that follows rebinds every row,
     * so the positions captured by click listeners move up by one. The new item's flags are not
     * computed here.
     */
    fun addItem(item: TribeGroupMessageDocsItem) {
        filteredChats.add(0, item)
        chats.add(0, item)
        notifyItemInserted(0)
        notifyItemRangeChanged(0, filteredChats.size)
    }

    /**
     * Returns the live displayed list, not a copy, so callers see, and could change, what the rows
     * show.
     */
    fun getChats(): List<TribeGroupMessageDocsItem?> {
        return filteredChats
    }

    /**
     * A null argument is ignored and duplicates are kept. No notify is sent, so rows already on
     * screen keep their old sender lookup until they are rebound.
     */
    fun addParticipants(items: List<TribeParticipantItem>?) {
        items?.let { participants.addAll(it) }
    }

    fun addLoading() {
        isLoaderVisible = true
        filteredChats.add(TribeGroupMessageDocsItem())
        notifyItemInserted(filteredChats.size - 1)
    }

    /**
     * Removes whatever entry is last, provided it is non-null. On an empty list the position is
     * -1, getItem returns null, and nothing is removed.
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

    /**
     * The removal is announced with the old size before both lists are emptied. participants and
     * the tag lists are kept.
     */
    fun clear() {
        notifyItemRangeRemoved(0, filteredChats.size)
        chats.clear()
        filteredChats.clear()
    }

    /**
     * A negative position gives null. A position at or past the size throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): TribeGroupMessageDocsItem? {
        return if (position >= 0) filteredChats[position] else null
    }

    /**
     * Replaces the displayed entry at that position, and then the first entry in chats with the
     * same ID. If no ID matches, chats is left unchanged. Every entry in chats must be non-null
     * because of the !! operator.
     */
    fun setItem(item: TribeGroupMessageDocsItem, position: Int) {
        filteredChats.removeAt(position)
        filteredChats.add(position, item)
        for (i in chats.indices) {
            if (chats[i]!!.ID == item.ID) {
                chats.removeAt(i)
                chats.add(i, item)
                break
            }
        }
        notifyItemChanged(position)
    }

    /**
     * Matches the displayed item by ID and removes only the first match from chats. The range
     * change rebinds the remaining rows so their captured positions shift down. Flags of the
     * neighbours are not recomputed.
     */
    fun remove(position: Int) {
        val item: TribeGroupMessageDocsItem? = filteredChats.get(position)
        for (i in chats.indices) {
            if (chats[i]!!.ID == item!!.ID) {
                chats.removeAt(i)
                break
            }
        }
        filteredChats.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, filteredChats.size)
    }


    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread.
     * Results always come from the full chats list, so a new query never narrows an earlier
     * result.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                charString = charSequence.toString()
                val newList: MutableList<TribeGroupMessageDocsItem?> = mutableListOf()
                // An empty query restores every entry of chats. Otherwise matching is a
                // case-insensitive substring test under Locale.ROOT. Each entry must be non-null
                // here, or !! throws; an entry without a MESSAGE matches no query.
                if (charString.isEmpty()) {
                    newList.addAll(chats.toMutableList())
                } else {
                    for (chat in chats) {
                        if (chat!!.MESSAGE?.lowercase(Locale.ROOT)
                                ?.contains(charString.lowercase(Locale.ROOT)) == true
                        ) {
                            newList.add(chat)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = newList
                return filterResults
            }

            /**
             * An empty result is replaced by one placeholder item whose message is data_not_found.
             * That placeholder has no CREATEDBY, so ViewHolder shows it as a centered line with no
             * avatar column.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                var newList: MutableList<TribeGroupMessageDocsItem?> =
                    filterResults.values as MutableList<TribeGroupMessageDocsItem?>
                if (newList.size == 0) {
                    newList.add(TribeGroupMessageDocsItem(
                        null, context.getString(R.string.data_not_found)
                    ))
                }
                filteredChats.clear()
                filteredChats.addAll(newList)
                // A full refresh is used because the old and new result sets can differ at any
                // positions.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Items are treated as the same message when their ROOMID matches. Contents count as unchanged
     * when ROOMID and ID match and the replies and reactions lists have the same sizes. For
     * example, one new reply changes replies.size, so that row would be rebound.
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

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList?.get(oldItemPosition)?.ROOMID == newList?.get(newItemPosition)?.ROOMID
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val old = oldList?.get(oldPosition)
            val new = newList?.get(newPosition)
            return new?.ROOMID == old?.ROOMID && new?.ID == old?.ID
                    && new?.replies?.size == old?.replies?.size
                    && new?.reactions?.size == old?.reactions?.size
        }


        /**
         * Returns the default payload from DiffUtil.Callback, so a change is applied as a full
         * rebind.
         */
        override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
            return super.getChangePayload(oldPosition, newPosition)
        }
    }

    /**
     * Participants are matched by EMPLOYEEID. Their contents count as equal when both email and
     * name match.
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
            return new?.EMPLOYEEEMAIL == old?.EMPLOYEEEMAIL
                    && new?.EMPLOYEENAME == old?.EMPLOYEENAME
        }

        override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
            return super.getChangePayload(oldPosition, newPosition)
        }
    }

    /**
     * A holder for the loading row, which binds no data.
     */
    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    /**
     * For the last position, the date is shown whenever the item has a CREATEDON. For other
     * positions, it is shown when the date differs from the next entry's. For example, with 4
     * entries, position 3 always gets a date, and position 1 gets one only if entries 1 and 2 fall
     * on different dates.
     */
    inner class RowChatNotification(var binding: RowChatNotificationBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item: TribeGroupMessageDocsItem =
                getItem(position) ?: TribeGroupMessageDocsItem(
                    null, context.getString(R.string.data_not_found)
                )

            if (item.CREATEDON != null && position == filteredChats.size - 1) {
                binding.tvDate.text = CommonUtils.convertDateString(
                    item.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd"
                )
                binding.flDate.visibility = View.VISIBLE
            } else if (filteredChats.size > 1 && position <= filteredChats.size - 2 && filteredChats[position + 1] != null && !CommonUtils.isSameDate(
                    filteredChats[position + 1]?.CREATEDON,
                    filteredChats[position]?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
            ) {
                binding.tvDate.text = CommonUtils.convertDateString(
                    item.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd"
                )
                binding.flDate.visibility = View.VISIBLE
            } else {
                binding.flDate.visibility = View.GONE
            }
            binding.tvMessage.text = item.MESSAGE
        }

        override fun clear() {}
    }

    /**
     * Each holder owns its own ViewModelStore, which satisfies ViewModelStoreOwner for this row.
     */
    inner class ViewHolder(var binding: RowChatBinding) : BaseViewHolder(binding.root),
        ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
        var mentionPopup: PopupWindow? = null
        var popupView: View? = null

        override fun clear() {}

        override fun onBind(position: Int) {
            super.onBind(position)
            // A missing item is replaced with the same "not found" placeholder that the filter
            // uses.
            var currentItem: TribeGroupMessageDocsItem? =
                getItem(position) ?: TribeGroupMessageDocsItem(
                    null,
                    context.getString(R.string.data_not_found)
                )

            //Change Background if chat is pinned
            if (currentItem?.ISPINNED == 0) {
                binding.apply {
                    tvPinned.visibility = View.GONE
                    clChat.setBackgroundColor(ContextCompat.getColor(context, R.color.bgColor))
                }
            } else if (currentItem?.ISPINNED == 1 && binding.tvPinned.visibility == View.GONE) {
                // The row switches to the pinned style only while tvPinned is GONE. ISPINNED
                // values other than 0 or 1 leave the view as it was last bound.
                binding.apply {
                    tvPinned.visibility = View.VISIBLE
                    clChat.setBackgroundColor(ContextCompat.getColor(context, R.color.summer))
                }
            }

            // A message with a creator gets a 12% avatar column and left-aligned text. Messages
            // with no CREATEDBY take the full width and are centered.
            if (currentItem?.CREATEDBY != null) {
                binding.guideline.setGuidelinePercent(0.12f)
                val employee = getEmployeeById(currentItem?.CREATEDBY)

                binding.tvMessage.gravity = Gravity.START
                if (currentItem?.CREATEDON == null) {
                    binding.ivUser.visibility = View.GONE
                    binding.tvTitle.visibility = View.GONE
                    binding.tvTime.visibility = View.GONE
                } else if (currentItem?.ISPINNED == 1 || currentItem?.isSameUser == false || currentItem?.timeDifference == null || CommonUtils.isGreaterThanOrEqual(
                        currentItem?.timeDifference, 300000L
                    ) == true
                ) {
                    // The header shows when the message is pinned, when the next entry is from
                    // someone else, when there is no gap value, or when the gap is at least
                    // 300000. For example, the same sender with a gap of 120000 hides the header,
                    // and a gap of 300000 shows it. The initials drawable is used both while the
                    // image loads and when the load fails.
                    val textDrawable = if (employee != null) CommonUtils.getDrawableFromText(
                        context, employee.EMPLOYEENAME, employee.EMPLOYEEID
                    ) else CommonUtils.getDrawableFromText(
                        context, context.getString(
                            R.string.unknown_user
                        )
                    )!!
                    GlideApp.with(binding.ivUser).asBitmap()
                        .load(Constants.bucketURL + "/employee/documents/" + employee?.USERIMAGEPROFILE)
                        .placeholder(textDrawable)
                        .error(textDrawable).into(binding.ivUser)
                        .waitForLayout()
                    // Missing name parts become empty strings, so a first name with no last name
                    // shows with a trailing space.
                    binding.tvTitle.text =
                        if (employee != null) String.format(Locale.getDefault(),
                            "%s %s",
                            employee.EMPLOYEENAME ?: "",
                            employee.EMPLOYEELASTNAME ?: ""
                        ) else context.getString(R.string.unknown_user)

                    binding.tvTime.visibility = View.VISIBLE
                    binding.ivUser.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.VISIBLE
                } else {
                    binding.ivUser.visibility = View.GONE
                    binding.tvTitle.visibility = View.GONE
                    binding.tvTime.visibility = View.GONE
                }
            } else {
                binding.tvMessage.gravity = Gravity.CENTER

                if (binding.ivUser.visibility == View.VISIBLE) binding.ivUser.visibility =
                    View.GONE

                binding.guideline.setGuidelinePercent(0.00f)
                if (binding.tvTitle.visibility == View.VISIBLE) binding.tvTitle.visibility =
                    View.GONE
            }
            // The separator depends on isDateDifferent, which the background pass fills in. A
            // message with no CREATEDON never gets one.
            if (currentItem?.CREATEDON == null) {
                binding.flDate.visibility = View.GONE
            } else if (currentItem?.isDateDifferent == true) {
                binding.tvDate.text = CommonUtils.convertDateString(
                    currentItem?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd"
                )
                binding.flDate.visibility = View.VISIBLE
            } else {
                binding.flDate.visibility = View.GONE
            }

            // sets up reactions
            if (filteredChats[position]?.reactions?.isNotEmpty() == true) {
                // Reactions are grouped by their MESSAGE, with null grouped as the empty string.
                // For example, two reactions with one MESSAGE and one with another give two
                // groups.
                binding.rvReactions.adapter = ReactionsAdapter(
                    context,
                    filteredChats[position]?.reactions?.groupBy { it?.MESSAGE ?: "" },
                    participants,
                    OnBindSuggestionClick(this@ChatAdapter, position)
                )
                // Recycled holders already carry a decoration from an earlier bind. Removing it
                // first stops the spacing from adding up.
                while (binding.rvReactions.itemDecorationCount > 0) {
                    binding.rvReactions.removeItemDecorationAt(0)
                }
                binding.rvReactions.addItemDecoration(
                    SpacesItemDecoration(
                        10, 10, 10, 10, SpacesItemDecoration.Companion.OrientationType.LEFT
                    )
                )
                binding.rvReactions.visibility = View.VISIBLE
            } else binding.rvReactions.visibility = View.GONE

            // The " edited" suffix is appended after the message, so the mention offsets found in
            // MESSAGE still line up with the start of the builder.
            if (currentItem?.MESSAGE != null && currentItem?.MESSAGE?.isNotEmpty() == true) {

                // sets up the message text with tagged mentions
                val spannableBuilder = SpannableStringBuilder()
                spannableBuilder.color(ContextCompat.getColor(context, R.color.textColor)) {
                    append(currentItem?.MESSAGE)
                }
                if (currentItem?.isEdited == 1) {
                    spannableBuilder.append(" ")
                    spannableBuilder.color(Color.GRAY) {
                        append(context.getString(R.string.edited))
                    }
                }

                // A null TAGGEDUSERS is read as an empty array. Malformed JSON is caught and
                // leaves the list empty, so the message shows with no mention styling.
                val tagLinksArray: MutableList<TribeTaggedUsersListItem> = mutableListOf()
                try {
                    val array: List<TribeTaggedUsersListItem> = Gson().fromJson(
                        currentItem?.TAGGEDUSERS ?: "[]",
                        object : TypeToken<List<TribeTaggedUsersListItem>>() {}.type
                    )
                    tagLinksArray.clear()
                    tagLinksArray.addAll(array)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
                //Listener for clicks on tagged users
                val taggedClickListener = TaggedClickListener(tagLinksArray, this@ChatAdapter, this)

                //Apply Span to the tagged users
                tagLinksArray.forEach { userLinkData: TribeTaggedUsersListItem ->
                    userLinkData.employeeName?.run {
                        // indicesOf gives every occurrence of the tagged name, and each one gets
                        // both a bold span and a clickable Hashtag span. Each span starts one
                        // character before the name, or at 0 when the name opens the message. For
                        // example, a 4-letter name at 6 is styled from 5 to 10. A null MESSAGE
                        // skips this tag through return@forEach.
                        StringUtils.indicesOf(currentItem?.MESSAGE ?: return@forEach, this)?.forEach {
                            val start = it.toInt()
                            val end: Int = start + (userLinkData.employeeName?.length ?: 0)
                            CommonUtils.Log(
                                "TAGGED_USER",
                                "${userLinkData.employeeName} start=$start end=$end"
                            )
                            SpannableString(currentItem?.MESSAGE)
                            // Negative offsets are skipped, so no span is set from them.
                            if (start >= 0 && end >= 0) {
                                spannableBuilder.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    if (start <= 0) 0 else start - 1,
                                    end,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                                spannableBuilder.setSpan(
                                    Hashtag(context, taggedClickListener),
                                    if (start <= 0) 0 else start - 1,
                                    end,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                        }
                    }
                }
                // An immutable copy is set, so later edits to the builder cannot change the shown
                // text.
                binding.tvMessage.text = SpannedString(spannableBuilder)
            }

            if (currentItem?.MESSAGE?.isEmpty() == true) binding.tvMessage.visibility =
                View.GONE else binding.tvMessage.visibility = View.VISIBLE

            // The shared sender's name comes from Constants.EMPLOYEES_HASH, keyed by
            // SHARED_SENDER_ID converted to an Int. When that name is empty or missing, the title
            // falls back to PARENT_SENDER_NAME, then to deleted_user.
            if (currentItem?.isShared == 1) {
                binding.clShareView.root.visibility = View.VISIBLE
                val sharedUser: TribeEmployeesItem? =
                    Constants.EMPLOYEES_HASH[currentItem.SHARED_SENDER_ID?.toInt()]
                binding.clShareView.tvShareTitle.text =
                    if (sharedUser?.EMPLOYEENAME.isNullOrEmpty()) {
                        currentItem.PARENT_SENDER_NAME ?: context.getString(R.string.deleted_user)
                    } else {
                        sharedUser?.EMPLOYEENAME
                    }
                binding.clShareView.tvShareMessage.text = currentItem?.SHARED_MESSAGE
                if (currentItem?.SHARED_MESSAGE.orEmpty().isNotEmpty()) {
                    binding.clShareView.tvShareMessage.visibility = View.VISIBLE
                } else {
                    binding.clShareView.tvShareMessage.visibility = View.GONE
                }
                if (currentItem?.files?.isNotEmpty() == true) {
                    binding.clShareView.rvFiles.visibility = View.VISIBLE
                    binding.clShareView.rvFiles.adapter = TribeServerFilesAdapter(
                        context, currentItem.files, listner
                    )
                } else {
                    binding.clShareView.rvFiles.visibility = View.GONE
                    binding.clShareView.rvFiles.adapter = null
                }
            } else {
                binding.clShareView.root.visibility = View.GONE
                // The right arrow appears only when there are more than 3 files, and the left
                // arrow starts hidden because the strip opens at its first file.
                if (currentItem?.files?.isNotEmpty() == true) {
                    if (CommonUtils.isGreaterThan(currentItem?.files?.size, 3) == true) {
                        binding.ivRight.visibility = View.VISIBLE
                    } else {
                        binding.ivRight.visibility = View.GONE
                    }
                    binding.ivLeft.visibility = View.GONE
                    binding.rvFiles.visibility = View.VISIBLE
                    binding.rvFiles.adapter = TribeServerFilesAdapter(
                        context, currentItem.files, listner
                    )
                } else {
                    binding.ivLeft.visibility = View.GONE
                    binding.ivRight.visibility = View.GONE
                    binding.rvFiles.visibility = View.GONE
                    binding.rvFiles.adapter = null
                }
            }

            // rvFiles must already have a LinearLayoutManager, or this cast throws a
            // ClassCastException.
            val layoutManager = binding.rvFiles.layoutManager as LinearLayoutManager
            binding.apply {
                // Moves one item past the last visible file. For example, if file 2 is the last
                // visible one, the strip scrolls to 3 and the arrows are then updated for 3.
                ivRight.setOnClickListener { v ->
                    val p = layoutManager.findLastVisibleItemPosition() + 1
                    CommonUtils.Log("POS", p.toString())
                    binding.rvFiles.smoothScrollToPosition(p)
                    checkVisibility(p)
                }

                ivLeft.setOnClickListener { v ->
                    val p = layoutManager.findFirstVisibleItemPosition() - 1
                    CommonUtils.Log("POS", p.toString())
                    binding.rvFiles.smoothScrollToPosition(p)
                    checkVisibility(p)
                }

                // ClickableMovementMethod lets taps reach the Hashtag spans inside the text.
                tvMessage.movementMethod =
                    ClickableMovementMethod.getInstance() //make link clickable
                tvMessage.isClickable = false
                tvMessage.isLongClickable = false

                // Shows the time as a 12-hour clock with an AM/PM marker, or empty text when
                // CREATEDON is missing.
                currentItem?.CREATEDON?.let {
                    tvTime.text = CommonUtils.convertDateString(
                        it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa"
                    )
                } ?: run {
                    tvTime.text = ""
                }
                // replies must be non-null here because of the !! operator. The plural form and
                // the number shown both come from its size.
                if (currentItem?.replies?.size!! > 0) {
                    tvReplyCount.visibility = View.VISIBLE
                    tvReplyCount.text = context.resources?.getQuantityString(
                        R.plurals.replyCount,
                        (currentItem?.replies?.size ?: 0),
                        (currentItem?.replies?.size ?: 0)
                    )
                } else tvReplyCount.visibility = View.GONE
                // These listeners capture the position from bind time. That is why addItem and
                // remove rebind every row after the positions shift.
                tvReplyCount.setOnClickListener {
                    listner.onClick(tvReplyCount, position, null)
                }
                clChat.setOnLongClickListener {
                    listner.onLongClick(tvTime, position)
                }
                clChat.setOnClickListener {
                    listner.onClick(tvTime, position, null)
                }

                ivUser.setOnClickListener {
                    showProfile(currentItem?.CREATEDBY)
                }

            }
        }

        /**
         * Positions below 1 show only the right arrow, and positions at or past the last index
         * show only the left arrow. For example, with 5 files, p = 4 shows left only and p = 2
         * shows both. With no adapter, the last index counts as 0.
         */
        fun checkVisibility(p: Int) {
            if (p < 1) {
                binding.ivLeft.visibility = View.GONE
                binding.ivRight.visibility = View.VISIBLE
            } else if (p >= binding.rvFiles.adapter?.itemCount?.minus(1) ?: 0)
            {
                binding.ivLeft.visibility = View.VISIBLE
                binding.ivRight.visibility = View.GONE
            } else {
                binding.ivLeft.visibility = View.VISIBLE
                binding.ivRight.visibility = View.VISIBLE
            }
        }

        /**
         * Finds the participant with the given employee id
         */
        private fun getEmployeeById(EmployeeId: Int?): TribeParticipantItem? {
            // Scans participants in order and returns the first entry with a matching EMPLOYEEID.
            // A null id, or no match, gives null.
            var employee: TribeParticipantItem? = null
            if (EmployeeId == null) return null
            for (emp in participants) {
                if (EmployeeId == emp.EMPLOYEEID) {
                    employee = emp
                    break
                }
            }
            return employee
        }

        /**
         * This method will show user profile bottom sheet sheet
         */
        private fun showProfile(employeeID: Int?) {
            // Returns early while a sheet is already showing. Otherwise it shows a progress
            // indicator, then builds a new dialog and binding into the shared fields.
            CommonUtils.hideKeyBoard(context)

            //If is is visible return
            if (profileBottomSheet != null && profileBottomSheet?.isShowing == true) return
            (context as BaseActivity).showProgress()
            profileBottomSheet = BottomSheetDialog(context, R.style.DialogWithSoftInput)
            profileSheetBinding = TribeEmployeeProfileBinding.inflate(
                LayoutInflater.from(context), null, false
            )
            profileSheetBinding?.root?.let { profileBottomSheet?.setContentView(it) }
            // When the sheet appears, it is set to full height, expanded and made non-draggable.
            // The progress indicator is hidden only if the internal sheet view is found.
            profileBottomSheet?.setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val bottomSheetInternal = d.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheetInternal != null) {
                    CommonUtils.setupFullHeight(bottomSheetInternal as View)
                    BottomSheetBehavior.from(bottomSheetInternal)
                        .setState(BottomSheetBehavior.STATE_EXPANDED)
                    BottomSheetBehavior.from(bottomSheetInternal).isDraggable = false
                    (context as BaseActivity).hideProgress()
                }
            }
            profileBottomSheet?.behavior?.addBottomSheetCallback(ProfileSheetCallback(this@ChatAdapter))
            profileSheetBinding?.toolbar?.setNavigationOnClickListener {
                profileBottomSheet?.dismiss()
            }

            // With a null id the sheet opens with whatever the new binding shows by default, and
            // no request is made.
            if (employeeID != null) {
                getMemberDetails(employeeID)
            }

            // Does nothing when the phone value is empty, equals n_a, or belongs to the signed-in
            // employee stored under user_emp_id. Otherwise it starts a call.
            profileSheetBinding?.btnPhone?.setOnClickListener {
                if (profileSheetBinding?.tvPhoneValue?.text.isNullOrEmpty() || profileSheetBinding?.tvPhoneValue?.text == context.getString(
                        R.string.n_a
                    ) || employeeID == MySharedPrefrences.getIntegerKey(context, "user_emp_id")
                ) return@setOnClickListener
                else CommonUtils.actionCall(
                    context, profileSheetBinding?.tvPhoneValue?.text?.toString() ?: ""
                )
            }
            // Follows the same three checks as the phone button, and copies the email to the
            // clipboard when they pass.
            profileSheetBinding?.btnEmail?.setOnClickListener {
                if (profileSheetBinding?.tvEmailValue?.text.isNullOrEmpty() || profileSheetBinding?.tvEmailValue?.text == context.getString(
                        R.string.n_a
                    ) || employeeID == MySharedPrefrences.getIntegerKey(context, "user_emp_id")
                ) return@setOnClickListener
                else CommonUtils.copyToClipboard(
                    it.context,
                    it.context,
                    profileSheetBinding?.tvEmailValue?.text ?: ""
                )
            }
            if (profileBottomSheet?.isShowing == true) return
            profileBottomSheet?.show()

        }

        /**
         * Loads the member profile and fills the profile bottom sheet
         */
        fun getMemberDetails(employeeID: Int) {
            (context as BaseActivity).showDialogProgress()
            // The request runs on the io scheduler and the result is handled on the main thread.
            // Every field falls back through emptyValue when the server sends nothing for it.
            // Errors go to the activity's handleError. The subscription is added to a new
            // CompositeDisposable.
            MyRetrofit.getRetrofit(context)
                ?.getMemberProfile(employeeID)?.subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ data ->
                    (context as BaseActivity).hideDialogProgress()
                    data?.data?.let { dataItem ->
                        profileSheetBinding?.tvName?.text =
                            dataItem.employeeName.emptyValue(binding.root.context)
                        profileSheetBinding?.tvEmpCode?.text =
                            "${dataItem.employeeCode.emptyValue(binding.root.context)}"
                        profileSheetBinding?.tvDesignation?.text =
                            "${dataItem.designation.emptyValue(binding.root.context)}"
                        profileSheetBinding?.tvPhoneValue?.text =
                            dataItem.phoneNumber.emptyValue(binding.root.context)
                        profileSheetBinding?.tvEmailValue?.text =
                            dataItem.emailId.emptyValue(binding.root.context)
                        profileSheetBinding?.tvLocationValue?.text =
                            dataItem.location.emptyValue(binding.root.context)
                        profileSheetBinding?.tvManagerName?.text =
                            dataItem.reportsTo.emptyValue(binding.root.context)
                        // Compares the returned EMPLOYEEID with the stored user_emp_id to tell
                        // whether this profile belongs to the signed-in user.
                        val isMyProfile =
                            dataItem.EMPLOYEEID == MySharedPrefrences.getIntegerKey(
                                context, "user_emp_id"
                            )
                        // Other users' fields are passed through dataVisiblity with one key per
                        // field. For the user's own profile, the image source is stored under
                        // user_img instead.
                        if (!isMyProfile) {
                            profileSheetBinding?.tvName?.dataVisiblity("full_name_visible")
                            profileSheetBinding?.tvDesignation?.dataVisiblity("department_visible")
                            profileSheetBinding?.tvEmailValue?.dataVisiblity("email_id_visible")
                            profileSheetBinding?.tvLocationValue?.dataVisiblity("location_visible")
                            profileSheetBinding?.tvPhoneValue?.dataVisiblity("phone_number_visible")
                            profileSheetBinding?.tvManagerName?.dataVisiblity("reports_to_visible")
                        } else {
                            MySharedPrefrences.setKey(context, "user_img", dataItem.profileSrc)
                        }
                        val textDrawable = CommonUtils.getDrawableFromText(
                            binding.root.context, dataItem.employeeName, dataItem.EMPLOYEEID
                        )
                        profileSheetBinding?.ivProfile?.let {
                            CommonUtils.load(
                                it, dataItem.profileSrc, textDrawable, textDrawable
                            )
                        }

                        // The email and phone buttons are hidden using the same three checks as
                        // their click handlers, applied after the fields have been filled.
                        if (profileSheetBinding?.tvEmailValue?.text.isNullOrEmpty() || profileSheetBinding?.tvEmailValue?.text == context.getString(
                                R.string.n_a
                            ) || employeeID == MySharedPrefrences.getIntegerKey(
                                context, "user_emp_id"
                            )
                        ) profileSheetBinding?.btnEmail?.visibility = View.GONE
                        if (profileSheetBinding?.tvPhoneValue?.text.isNullOrEmpty() || profileSheetBinding?.tvPhoneValue?.text == context.getString(
                                R.string.n_a
                            ) || employeeID == MySharedPrefrences.getIntegerKey(
                                context, "user_emp_id"
                            )
                        ) profileSheetBinding?.btnPhone?.visibility = View.GONE
                    }
                }, { e ->
                    (context as BaseActivity).handleError(e)
                }).addTo(CompositeDisposable())
        }
    }

}
