/*
 * Shows one-to-one meeting rows in a paged RecyclerView that can also show search results. It
 * keeps the full list in data and the rows on screen in filteredDatas. Callers add pages with
 * addData and can wrap a fetch in addLoading/removeLoading, which push and pop a blank item that
 * getItemViewType turns into a loading row. A search calls clear(true) and then addData(...,
 * true), which fills only filteredDatas, and revert rebuilds the shown rows from data. Row taps
 * and cancel taps go to the OnItemClick listener, and two static binding adapters style the status
 * label and format the meeting time.
 */
package com.ixvator.pms.adapters.engage

import android.content.Context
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
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.pms.R
import com.ixvator.pms.databinding.RowOneToOneBinding
import com.ixvator.pms.pojo.engage.OneToOneItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OneToOneAdapter(
    val context: Context,
    private var data: MutableList<OneToOneItems>,
    private val listener: OnItemClick
) : RecyclerView.Adapter<BaseViewHolder?>() {
    /**
     * Rows shown on screen; every adapter position, including the loading slot, indexes this list
     * and not data.
     */
    private var filteredDatas = CommonUtils.mutableCopyOf(data)
    private var isEmptyVisible = false
    private val onlineMeeting = mutableListOf<Int>(2, 3, 5, 6)
    /**
     * While true, the last position is rendered as the loading row.
     */
    private var isLoaderVisible = false
    /**
     * Paging state that callers read and set; clear(true) and revert put isLastPage back to false
     * and pageCount back to 1.
     */
    var isLastPage = false
    var isSearch = false
    var pageCount = 1

    // region onCreate - onBind - itemViewType
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any view type other than VIEW_TYPE_NORMAL gets the item_loading layout.
        return if (viewType == VIEW_TYPE_NORMAL) {
            val binding =
                RowOneToOneBinding.inflate(LayoutInflater.from(context), parent, false)
            Viewholder(binding)
        } else ProgressHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemViewType(position: Int): Int {
        // Only the final slot can be the loader, so with 10 rows plus the placeholder (size 11)
        // position 10 is loading and 0..9 are normal.
        return if (isLoaderVisible && position == filteredDatas.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
    }
    // endregion

    // region Data Helper Methods
    fun addData(dataSet: List<OneToOneItems>, isSearch: Boolean = false) {
        // The old size is the start of the inserted range, so adding 5 rows to 10 notifies
        // positions 10..14.
        val size = filteredDatas.size
        // Search results stay out of data so that revert can rebuild the full list from it.
        if (!isSearch) {
            data.addAll(dataSet)
        }
        filteredDatas.addAll(dataSet)
        notifyItemRangeInserted(size, dataSet.size)
    }

    fun clear(isSearch: Boolean = false) {
        // A normal clear drops the full list; a search clear keeps data for revert and restarts
        // paging at page 1 for the search.
        if (!isSearch) {
            data.clear()
        } else {
            pageCount = 1
            isLastPage = false
        }
        filteredDatas.clear()
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // The blank item holds the last slot so getItemViewType can map it to the loading layout.
        filteredDatas.add(OneToOneItems())
        notifyItemInserted(filteredDatas.size - 1)
    }

    fun removeItemAtPos(pos: Int) {
        notifyItemRemoved(pos)
        filteredDatas.removeAt(pos)
        // Later rows shift down by one, and their click listeners captured the old positions, so
        // they are rebound.
        notifyItemRangeChanged(pos, filteredDatas.size - pos)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // The code assumes the placeholder is the last item; on an empty list the position is -1,
        // getItem returns null, and nothing is removed.
        val position = filteredDatas.size - 1
        val item = getItem(position)
        if (item != null) {
            filteredDatas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): OneToOneItems? {
        // A negative position gives null, while a position past the end throws.
        return if (position >= 0) filteredDatas[position] else null
    }

    override fun getItemCount(): Int {
        return filteredDatas.size
    }

    /**
     * Drops search results and any placeholder, shows the full list again, and resets search and
     * paging state.
     */
    fun revert() {
        filteredDatas.clear()
        filteredDatas.addAll(CommonUtils.mutableCopyOf(data))

        isSearch = false

        pageCount = 1
        isLastPage = false
        notifyDataSetChanged()
    }
    // endregion

    // region Viewholders
    inner class Viewholder(val binding: RowOneToOneBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            // The position is captured by both click lambdas below, so it stays valid only until
            // rows shift without a rebind.
            val response = filteredDatas[position]

            with(itemView) {
                setOnClickListener {
                    // A row tap passes a null view and the cancel button passes itself, which lets
                    // the listener tell the two apart.
                    listener.onClick(null, position, response)
                }
            }

            with(binding.btnCancel) {
                setOnClickListener {
                    listener.onClick(it, position, response)
                }
            }

            binding.response = response
            // The employee id is read from shared preferences on every bind and handed to the
            // layout along with the row.
            binding.empId = MySharedPrefrences.getIntegerKey(context, "user_emp_id")
            binding.executePendingBindings()
        }

        override fun clear() {}
    }

    inner class ProgressHolder(itemView: View?) : BaseViewHolder(itemView!!) {
        override fun clear() {}
    }
    // endregion

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0

        // region Binding Adapters

        @JvmStatic
        @BindingAdapter("meetingStatus")
        fun setMeetingStatus(textView: TextView, status: String?) {
            // The label is hidden first, and only the three known statuses show it again; any
            // other value, null included, stays hidden but still gets its text.
            textView.visibility = View.GONE
            MainScope().launch {
                // For Completed and Upcoming, the existing background is tinted with SRC_IN, while
                // Overdue swaps in a separate drawable. The result is assigned back at the end.
                var background = textView.background

                when (status) {
                    "Completed" -> {
                        textView.setTextColor(
                            ContextCompat.getColor(
                                textView.context, R.color.clockin_green
                            )
                        )

                        background?.colorFilter =
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                ContextCompat.getColor(
                                    textView.context,
                                    R.color.approved_approval_background
                                ), BlendModeCompat.SRC_IN
                            )
                        textView.visibility = View.VISIBLE
                    }

                    "Upcoming" -> {
                        textView.setTextColor(
                            ContextCompat.getColor(
                                textView.context, R.color.pending_approval
                            )
                        )

                        background?.colorFilter =
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                ContextCompat.getColor(
                                    textView.context,
                                    R.color.pending_approval_background
                                ), BlendModeCompat.SRC_IN
                            )
                        textView.visibility = View.VISIBLE
                    }

                    "Overdue" -> {
                        textView.setTextColor(
                            ContextCompat.getColor(
                                textView.context, R.color.clockin_red
                            )
                        )

                        background = AppCompatResources.getDrawable(
                            textView.context, R.drawable.rectangle_rejected_approval
                        )

                        textView.visibility = View.VISIBLE
                    }
                }

                textView.background = background
                textView.text = status
            }
        }

        @JvmStatic
        @BindingAdapter("timeAndDate")
        fun time(textView: TextView, response: OneToOneItems?) {
            textView.visibility = View.GONE
            // A missing time or date becomes an empty part, so a null response yields a single
            // space as input.
            val startTime = response?.STARTTIME ?: ""
            val date = response?.DATE ?: ""
            val dateInput = "$startTime $date"
            // The tag records which input this view was bound to, so a recycled view that was
            // rebound during the conversion is not overwritten by the older result.
            textView.tag = dateInput

            MainScope().launch {
                // Converts from "HH:mm MMM dd, yyyy" to "hh:mm aa, dd MMM yyyy" off the main
                // thread; for example, the time part 14:30 becomes 02:30 PM, and the day moves
                // before the month.
                val time = withContext(Dispatchers.IO) {
                    CommonUtils.convertDateString(dateInput, "HH:mm MMM dd, yyyy", "hh:mm aa, dd MMM yyyy")
                }

                if (textView.tag != dateInput) return@launch
                textView.text = time
                textView.visibility = View.VISIBLE
            }
        }

        // endregion
    }
}
