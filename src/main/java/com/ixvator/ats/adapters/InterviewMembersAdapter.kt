/*
 * Shows a paged, searchable list of interview rows, with a loading row at the end while more data
 * is fetched. The companion holds the data-binding adapters that the row layout uses to format
 * time, status, department and job id. Two lists are kept: `data` holds the pages loaded outside a
 * search, and `filteredDatas` holds what is on screen. `addData`, `clear`, `addLoading`,
 * `removeLoading` and `revert` change `filteredDatas` and notify the RecyclerView. The paging
 * fields are reset on a search clear and on `revert`.
 */
package com.ixvator.ats.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.ats.R
import com.ixvator.ats.databinding.RowInterviewsBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.ats.InterviewlistItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterviewMembersAdapter(
    val context: Context,
    private var data: MutableList<InterviewlistItem>,
    private val listener: OnItemClick
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1

        /**
         * Holds each TextView's pending time-format job, so a recycled view can cancel the old
         * one; weak keys let a discarded TextView drop its entry.
         */
        private val timeJobs = WeakHashMap<TextView, Job>()

        @BindingAdapter("timeAndDate")
        @JvmStatic
        fun time(textView: TextView, response: InterviewlistItem?) {
            textView.visibility = View.GONE
            // Missing fields become empty text, so the string is "time date", with a lone space
            // when both are null.
            val date = (response?.tIMEFROM ?: "") + " " + (response?.iNTERVIEWDATE ?: "")
            // Cancelling the earlier job stops a row that was rebound to another item from being
            // overwritten by the older result when it finishes.
            timeJobs[textView]?.cancel()
            timeJobs[textView] = MainScope().launch {
                // Date parsing runs off the main thread
                val newTime = withContext(Dispatchers.IO) {
                    // The input pattern puts the time before the date, which matches the
                    // concatenation above; the result uses a 12-hour clock with an AM/PM marker.
                    CommonUtils.convertDateString(date, "HH:mm MMM dd, yyyy", "hh:mm aa, dd MMM yyyy")
                }
                textView.text = newTime
                textView.visibility = View.VISIBLE
            }
        }
        @BindingAdapter("interviewStatus")
        @JvmStatic
        fun setInterviewStatus(textView: TextView, response: InterviewlistItem?) {


            // The view stays hidden for any status code other than 0, 2, 4 or 5; only those
            // branches make it visible.
            textView.visibility = View.GONE
            val status = response?.iNTERVIEWSTATUS
            val statusName = when (status) {
                4 -> {
                    "Shortlisted"
                }

                2 -> {
                    "Cancelled"
                }

                0 -> {
                    "Deactive"
                }

                5 -> {
                    "Rejected"
                }

                else -> {
                    ""
                }
            }

            MainScope().launch {
                // The existing background is tinted in place for codes 4, 2 and 0, but code 5
                // replaces it with a separate drawable, which is then set on the view below.
                var background = textView.background
                when (status) {
                    4 -> {
                        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.clockin_green))
                        background?.colorFilter =
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                ContextCompat.getColor(
                                    textView.context,
                                    R.color.approved_approval_background
                                ), BlendModeCompat.SRC_IN
                            )
                        textView.visibility = View.VISIBLE
                    }

                    2 -> {
                        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.pending_approval))
                        background?.colorFilter =
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                ContextCompat.getColor(
                                    textView.context,
                                    R.color.pending_approval_background
                                ), BlendModeCompat.SRC_IN
                            )
                        textView.visibility = View.VISIBLE
                    }

                    0 -> {
                        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.pending_approval))
                        background?.colorFilter =
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                ContextCompat.getColor(
                                    textView.context,
                                    R.color.pending_approval_background
                                ), BlendModeCompat.SRC_IN
                            )
                        textView.visibility = View.VISIBLE
                    }

                    5 -> {
                        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.clockin_red))
                        background =
                            AppCompatResources.getDrawable(
                                textView.context,
                                R.drawable.rectangle_rejected_approval
                            )
                        textView.visibility = View.VISIBLE
                    }
                    else -> {}
                }
                // For an unlisted status the background is set back unchanged and the text is
                // empty.
                textView.background = background
                textView.text = statusName

            }

        }

        @BindingAdapter("departmentAndDesignation")
        @JvmStatic
        fun designationAndDept(textView: TextView, response: InterviewlistItem?) {
            // With both fields null the text is " | ".
            textView.text =
                (response?.dESIGNATIONNAME ?: "") + " | " + (response?.dEPARTMENTNAME ?: "")
        }

        @BindingAdapter("jobId")
        @JvmStatic
        fun jobID(textView: TextView, response: InterviewlistItem?) {
            val s = SpannableStringBuilder()
            val bold = StyleSpan(Typeface.BOLD)
            var start = s.length
            s.append("Job Id: ")
            // The bold span covers only the "Job Id: " label, and the id after it stays plain; for
            // example, id 42 shows "Job Id: JOB42".
            s.setSpan(bold, start, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            s.append("JOB")
            s.append(response?.uNIQUEJOBID ?: "")
            // The builder is copied into an immutable SpannedString before it is handed to the
            // view.
            textView.text = SpannedString(s)

        }

    }

    /**
     * Paging state for the caller; `clear(true)` and `revert` set it back to page 1, not last.
     */
    var pageCount = 1

    var isLastPage = false

    var isSearch = false

    private var isEmptyVisible = false

    private var isLoaderVisible = false

    /**
     * The rows on screen: a copy of `data` at the start, then search results or the loading
     * placeholder appended by the methods below.
     */
    private val filteredDatas: MutableList<InterviewlistItem> = CommonUtils.mutableCopyOf(data)

    /**
     * Status codes passed to the row binding as the online-meeting set.
     */
    private val onlineMeeting = mutableListOf(2,3,5,6)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == VIEW_TYPE_NORMAL) {

            val listItemBinding = RowInterviewsBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return Viewholder(listItemBinding)
        } else {
            // The loading row inflates from the parent's context, while normal rows use the
            // adapter's `context`.
            return ProgressHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading, parent, false)
            )
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // Only the last position is the loader, and only while `addLoading` is in effect;
            // every other position is a normal row.
            if (position == filteredDatas.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else
            VIEW_TYPE_NORMAL
    }

    inner class Viewholder(val binding: RowInterviewsBinding) : BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = filteredDatas.get(position)
            // Submit and cancel pass the clicked button, and a tap on the row passes null, so the
            // listener can tell them apart; the position and item are captured at bind time.
            binding.btnSubmit.setOnClickListener {
                listener.onClick(it, position, item)
            }
            binding.btnCancel.setOnClickListener {
                listener.onClick(it, position, item)
            }
            binding.root.setOnClickListener {
                listener.onClick(null, position, item)
            }
            // This is null when the item has no date or the text can't be parsed, and true only
            // when the parsed date is before `CommonUtils.currentDate`.
            val isPreviousDate = item.dATE?.let { it1 ->
                CommonUtils.toDate(
                    it1,
                    "MMM dd, yyyy"
                )?.before(CommonUtils.currentDate)
            }
            binding.response = item
            binding.setOnlineMeetings(onlineMeeting)
            binding.isPreviousDate = isPreviousDate
            // These are the same four codes that `setInterviewStatus` labels.
            binding.setCompletedStatuses(mutableListOf(0,2,4,5))
            // Applies the bindings now rather than on the next frame, so a recycled row doesn't
            // briefly show the previous item.
            binding.executePendingBindings()
        }

        override fun clear() {

        }
    }

    inner class ProgressHolder(itemView: View?) : BaseViewHolder(itemView) {

        override fun clear() {}
    }

    fun addData(dataSet: List<InterviewlistItem>, isSearch: Boolean = false) {
        // The insert index is taken before appending; with 10 rows and 5 new ones, the range
        // notified is 10..14.
        val index = filteredDatas.size
        if (!isSearch) {
            // Search results go only to the visible list, so `revert` can bring back the pages
            // loaded before the search.
            data.addAll(dataSet)
        }
        filteredDatas.addAll(dataSet)
        notifyItemRangeInserted(index, dataSet.size)
    }

    fun clear(isSearch: Boolean = false) {
        // A normal clear also empties the master list, while a search clear keeps it and restarts
        // paging.
        if (!isSearch)
            data.clear()
        else {
            pageCount = 1
            isLastPage = false
        }
        filteredDatas.clear()
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // The empty item is a placeholder, so `getItemCount` counts it and `getItemViewType` turns
        // it into the loading row.
        filteredDatas.add(InterviewlistItem())
        notifyItemInserted(filteredDatas.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // On an empty list this is -1, `getItem` returns null and nothing is removed. Otherwise
        // the last row is removed without checking that it is the placeholder, so this relies on
        // `addLoading` having made the last append.
        val position = filteredDatas.size - 1

        val item = getItem(position)
        if (item != null) {
            filteredDatas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): InterviewlistItem? {
        // Only negative positions give null; a position past the end still throws.
        return if (position >= 0) filteredDatas[position] else null
    }

    override fun getItemCount(): Int {
        return filteredDatas.size
    }

    fun revert() {
        filteredDatas.clear()

        // Rebuilds the visible list from a copy of `data`, which leaves out search results and any
        // loading placeholder.
        filteredDatas.addAll(CommonUtils.mutableCopyOf(data))

        isSearch = false
        pageCount = 1
        isLastPage = false
        notifyDataSetChanged()
    }
}
