/*
 * Shows help desk tickets in a RecyclerView, with a trailing loader row for paging and a local
 * subject search. Two lists back it: data holds every ticket loaded so far, and filteredDatas
 * holds what is on screen, so every position refers to filteredDatas. addData and clear change
 * both lists outside search mode but only the displayed list during search, and revert or the
 * Filter rebuild the displayed list from data. The loader is an empty DocsItem appended to
 * filteredDatas, so addLoading must be undone by removeLoading before the next page is added.
 */
package com.ixvator.hrms.adapters.helpDesk

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.more.DocsItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowAssignedToMeBinding
import java.util.ArrayList
import java.util.Locale

/**
 * data is the caller's list object itself, so addData and clear outside search mode change the
 * caller's list as well.
 */
class TicketsAdapter(
    val context: Context,
    private var data: MutableList<DocsItem>,
    listener: OnItemClick
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    /**
     * True between addLoading and removeLoading; while set, getItemViewType renders the last
     * displayed position as the loader.
     */
    private var isLoaderVisible = false
    var isSearch = false
    /**
     * Starts at 1 and goes back to 1 in revert and in clear(isSearch = true); nothing here
     * increments it.
     */
    var pageCount = 1
    var isLastPage = false
    // The ticket lists read and set the paging and search state through these calls
    @JvmName("isSearchFn") fun isSearch() = isSearch
    @JvmName("setSearchFn") fun setSearch(search: Boolean) { isSearch = search }
    @JvmName("isLastPageFn") fun isLastPage() = isLastPage
    @JvmName("setLastPageFn") fun setLastPage(last: Boolean) { isLastPage = last }
    @JvmName("getPageCountFn") fun getPageCount() = pageCount
    @JvmName("setPageCountFn") fun setPageCount(count: Int) { pageCount = count }
    private val listener: OnItemClick
    /**
     * Read once in init from the "org_time_zone" preference; when it is null or empty, dates go
     * through the convertDateString overload that takes no zone.
     */
    val timeZone: String?
    private var isMyTickets = false
    /**
     * The list the adapter displays and indexes, filled by CommonUtils.mutableCopyOf(data) at
     * construction.
     */
    private var filteredDatas: MutableList<DocsItem> = CommonUtils.mutableCopyOf(data)

    /**
     * Drops search results and any loader placeholder, shows all loaded tickets again and resets
     * paging to the first page.
     */
    fun revert() {
        filteredDatas.clear()
        filteredDatas.addAll(CommonUtils.mutableCopyOf(data))
        isSearch = false
        pageCount = 1
        isLastPage = false
        notifyDataSetChanged()
    }


    /**
     * Binds one ticket row; the view type for it comes from getItemViewType.
     */
    inner class Viewholder(val binding: RowAssignedToMeBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            // position indexes filteredDatas, so during a search it is the position within the
            // results, not within data.
            val response = filteredDatas[position]

            binding.tvHeading.text = response.SUBJECT
            binding.tvCategory.text = response.category?.CATEGORYNAME
            // Input is a UTC timestamp with milliseconds; output uses a 12-hour clock with an
            // AM/PM marker, and a missing CREATEDON is passed on as an empty string.
            binding.tvContent.text = if (timeZone != null && timeZone!!.isNotEmpty()) {
                CommonUtils.convertDateString(
                    response.CREATEDON ?: "",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd-MM-yyyy hh:mm aa",
                    timeZone
                )
            } else {
                CommonUtils.convertDateString(
                    response.CREATEDON ?: "",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd-MM-yyyy hh:mm aa"
                )
            }
            // Only the value after "TAT: " gets the textColor span, because start is taken after
            // the label is appended.
            binding.tvDays.text = SpannedString(SpannableStringBuilder().apply {
                append("TAT: ")
                val start = this.length
                append(StringUtils.emptyValue(response.category?.TAT, context))
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.textColor
                        )
                    ), start,
                    this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            })
            // A drawable is fetched on each bind, and each status branch tints it with its own
            // background colour.
            val drawable = AppCompatResources.getDrawable(
                context,
                R.drawable.filled_grey_rounded_5
            )
            binding.tvStatus.visibility = View.VISIBLE
            // Codes 0 to 4 each get a label, text colour and tinted chip; 0 and 4 share colours
            // but differ in label, and any other code, null included, hides the chip.
            when (response.TICKETSTATUS) {
                0 -> {
                    binding.tvStatus.text = context.getString(R.string.new_string)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pending_approval
                        )
                    )
                    drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(
                            context,
                            R.color.pending_approval_background
                        ), BlendModeCompat.SRC_IN
                    )
                    binding.tvStatus.background = drawable
                }

                1 -> {
                    binding.tvStatus.setText(R.string.awaiting_response)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                    drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(
                            context,
                            R.color.responded_tickets_background
                        ), BlendModeCompat.SRC_IN
                    )
                    binding.tvStatus.background = drawable
                }

                2 -> {
                    binding.tvStatus.setText(R.string.assigned)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.responded_tickets_text
                        )
                    )
                    drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(
                            context,
                            R.color.insights_background
                        ), BlendModeCompat.SRC_IN
                    )
                    binding.tvStatus.background = drawable
                }

                3 -> {
                    binding.tvStatus.setText(R.string.closed)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.clockin_red
                        )
                    )
                    drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(
                            context,
                            R.color.rejected_approval_background
                        ), BlendModeCompat.SRC_IN
                    )
                    binding.tvStatus.background = drawable
                }

                4 -> {
                    binding.tvStatus.setText(R.string.pending)
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pending_approval
                        )
                    )
                    drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(
                            context,
                            R.color.pending_approval_background
                        ), BlendModeCompat.SRC_IN
                    )
                    binding.tvStatus.background = drawable
                }

                else -> binding.tvStatus.visibility = View.GONE
            }
            // Only when setIsMyTicekts(true) was called; otherwise the assignee line is removed
            // from the layout.
            if (isMyTickets) {
                binding.tvAssignee.visibility = View.VISIBLE
                binding.tvAssignee.text = SpannedString(SpannableStringBuilder().apply {
                    append("Assignee: ")
                    val start = this.length
                    // Falls back from the assignee to the sub-category owner, then the category owner
                    if (!response.ASSIGNEE?.EMPLOYEENAME.isNullOrEmpty()) append(
                        response.ASSIGNEE?.EMPLOYEENAME
                    ) else if (!response.subCategory?.ENTITIES?.TICKETOWNERCREATOR?.EMPLOYEENAME.isNullOrEmpty()) append(
                        response.subCategory?.ENTITIES?.TICKETOWNERCREATOR?.EMPLOYEENAME
                    ) else if (!response.category?.ticketOwner?.EMPLOYEENAME.isNullOrEmpty()) append(
                        response.category?.ticketOwner?.EMPLOYEENAME
                    ) else append(context.getString(R.string.n_a))
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor
                            )
                        ), start,
                        this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                })
            } else binding.tvAssignee.visibility = View.GONE
            // Forwards the position captured at bind time; the listener can resolve it through
            // getItem.
            binding.recyclerViewCardLayout.setOnClickListener { v: View -> listener.onClick(v, position) }
        }

        /**
         * Nothing to release for this row.
         */
        override fun clear() {}
    }


    /**
     * Holds the loader layout; it binds no ticket data.
     */
    inner class ProgressHolder(itemView: View) :
        BaseViewHolder(itemView) {
        override fun clear() {}
    }

    /**
     * Any view type other than VIEW_TYPE_NORMAL inflates the loader layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL -> Viewholder(
                RowAssignedToMeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> ProgressHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            )
        }
    }

    /**
     * Only the last row can be the loader, and only while isLoaderVisible; with 10 tickets plus
     * the placeholder, position 10 is the loader and positions 0 to 9 are tickets.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == filteredDatas.size - 1) VIEW_TYPE_LOADING
            else VIEW_TYPE_NORMAL
        } else VIEW_TYPE_NORMAL
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return filteredDatas.size
    }

    /**
     * Removes whatever is last in filteredDatas, so it must only follow addLoading; on an empty
     * list position is -1, getItem returns null and nothing is removed.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val position = filteredDatas.size - 1
        val item = getItem(position)
        if (item != null) {
            filteredDatas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Negative positions give null; an index at or past the size is not checked here.
     */
    fun getItem(position: Int): DocsItem? {
        return if (position >= 0) {
            filteredDatas[position]
        } else null
    }

    /**
     * The placeholder goes into filteredDatas only, so data never holds it.
     */
    fun addLoading() {
        isLoaderVisible = true
        filteredDatas.add(DocsItem())
        notifyItemInserted(filteredDatas.size - 1)
    }

    /**
     * Rebinds every row so the assignee line appears or disappears.
     */
    fun setIsMyTicekts(isMyTickets: Boolean) {
        this.isMyTickets = isMyTickets
        notifyDataSetChanged()
    }

    /**
     * In search mode results are appended to the displayed list only, so data keeps the unfiltered
     * tickets for revert; with 10 rows shown and 5 added, positions 10 to 14 are inserted.
     */
    fun addData(dataSet: List<DocsItem>, isSearch: Boolean = false) {
        val size = filteredDatas.size
        if (!isSearch) data.addAll(dataSet)
        filteredDatas.addAll(dataSet)
        notifyItemRangeInserted(size, dataSet.size)
    }

    /**
     * Outside search mode all loaded tickets are dropped; in search mode data is kept for revert,
     * and paging restarts so a new query starts at page 1.
     */
    fun clear(isSearch: Boolean = false) {
        if (!isSearch) data.clear()
        else {
            pageCount = 1
            isLastPage = false
        }
        filteredDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Matches the query against data, not the displayed list, so narrowing a query never depends
     * on the previous result.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter runs this on a worker thread and publishResults on the main thread,
             * so only publishResults touches filteredDatas.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString()
                val filteredList: MutableList<DocsItem> = ArrayList()
                // An empty query returns every loaded ticket.
                if (charString.isEmpty()) filteredList.addAll(data)
                else for (i in data) {
                    // Case-insensitive substring match on SUBJECT; "lap" matches "Laptop Issue",
                    // and a ticket with no SUBJECT never matches a non-empty query.
                    if (i.SUBJECT?.lowercase(Locale.getDefault())
                            ?.contains(charString.lowercase(Locale.getDefault())) == true
                    ) filteredList.add(i)
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                filteredDatas.clear()
                // Replaces the whole displayed list, which also drops any loader placeholder.
                filteredDatas.addAll((filterResults?.values as MutableList<DocsItem>))
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Assigns the two vals declared without initializers; runs after the property initializers
     * above.
     */
    init {
        this.listener = listener
        this.timeZone = MySharedPrefrences.getStringKey(context, "org_time_zone")
    }

    /**
     * The loader view type is 0 and ticket rows are 1.
     */
    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }
}
