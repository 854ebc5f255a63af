/*
 * Lists team trip rows page by page, with a loading row at the end while the next page is fetched.
 * The caller's mutable list is changed in place. addLoading appends an empty placeholder and
 * raises isLoaderVisible so the last position renders as a spinner, removeLoading drops it, and
 * addItems appends the next page. Each trip row shows its date, duration, start and end times,
 * distance and a remarks button. Taps are reported to the RowSelectionListener with an action code
 * and the trip's DID.
 */
package com.ixvator.hrms.adapters.trip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.trip.MyTeamTripRowsItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTripSummaryItemBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import java.text.SimpleDateFormat
import java.util.Locale

class TripSummaryAdapter(
    private val context: Context,
    private val datas: MutableList<MyTeamTripRowsItem>?,
    private val listner: RowSelectionListener,
    index: Int
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * While true, the final list element is the placeholder added by addLoading.
     */
    private var isLoaderVisible = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_LOADING) {
            ProgressHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            )
        } else {
            val itemBinding = RowTripSummaryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ViewHolder(itemBinding)
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // With ten elements and the loader on, only position 9 gets the loading type.
            if (position == datas?.size!! - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else VIEW_TYPE_NORMAL
    }

    override fun getItemCount(): Int {
        return if (datas != null) datas.size else 0
    }

    fun addItems(postItems: List<MyTeamTripRowsItem>?) {
        // Throws if the adapter's list or the page is null; the whole list is redrawn rather than
        // just the new range.
        datas!!.addAll(postItems!!)
        notifyDataSetChanged()
    }

    fun addLoading() {
        // The flag is set before the insert so getItemViewType already returns the loading type
        // for the new last position.
        isLoaderVisible = true
        datas?.add(MyTeamTripRowsItem())
        notifyItemInserted(datas?.size!! - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // On an empty list this is -1, so getItem returns null and nothing is removed; otherwise
        // the last element is removed whatever it holds.
        val position = datas!!.size - 1
        val item = getItem(position)
        if (item != null) {
            datas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        datas!!.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): MyTeamTripRowsItem? {
        // Negative positions give null; a position past the end goes to the list and throws there.
        return if (position >= 0 && datas != null) {
            datas[position]
        } else null
    }

    inner class ViewHolder(var binding: RowTripSummaryItemBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item: MyTeamTripRowsItem? = datas?.get(position)
            // Used for both time conversions below, not for the date heading.
            val timezone =
                MySharedPrefrences.getStringKey(context, "timezone")
            binding.tvHeading.text = CommonUtils.convertDateString(
                item?.DATE, "yyyy-MM-dd", "dd MMM yyyy"
            )
            binding.tvSubHeading.text = item?.let { getHours(it) }
            binding.tvContent.text =
                String.format(
                    Locale.getDefault(),
                    "%s - %s",
                    CommonUtils.convertDateString(
                        item?.TIMESTART,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "hh:mm aa",
                        timezone
                    ),
                    CommonUtils.convertDateString(
                        item?.TIMEEND, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa", timezone
                    )
                )
            binding.tvTotalKm.text = (item?.DISTANCE ?: 0).toString() + " km"
            binding.btnAddRemarks.visibility =
                if (item?.TRIPREMARKS.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.btnAddRemarks.setOnClickListener {
                // Action code 1 means the remarks button and 2 the row itself; a missing DID is
                // sent as -1.
                listner.onRowSelected(
                    position, 1, "request", item?.DID ?: -1
                )
            }
            binding.root.setOnClickListener {
                listner.onRowSelected(
                    position, 2, "request", item?.DID ?: -1
                )
            }
        }

        override fun clear() {}
    }

    // Duration between trip start and end, ignoring whole days
    private fun getHours(attendance: MyTeamTripRowsItem): String {
        // The quoted Z is matched as a literal, so both times are parsed in the device's default
        // time zone, not as UTC.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        try {
            val d1 = format.parse(attendance.TIMESTART!!)
            val d2 = format.parse(attendance.TIMEEND!!)

            //in milliseconds
            val diff = d2!!.time - d1!!.time
            // Example: 09:15 to 11:45 gives 9,000,000 ms, 0 days, 2 hours and 30 minutes; a
            // 26-hour trip leaves 2 hours once the whole day is removed.
            val diffDays = diff / (24 * 60 * 60 * 1000)
            val remainder = diff - diffDays * (24 * 60 * 60 * 1000)
            var diffHours = remainder / (60 * 60 * 1000)
            // The remainder here is under an hour, so the Int conversion cannot overflow.
            var diffMinutes = (remainder - diffHours * (60 * 60 * 1000)).toInt() / (60 * 1000)
            // An end before the start yields negative parts, which are made positive so the text
            // shows the size of the gap.
            if (diffHours < 0) {
                diffHours = -diffHours
            }
            if (diffMinutes < 0) {
                diffMinutes = -diffMinutes
            }
            // Under an hour only minutes are shown, e.g. 45 minutes rather than 0 hours 45
            // minutes.
            return if (diffHours > 0) {
                String.format(
                    "%d %s %d %s",
                    diffHours, context.getString(R.string.hours), diffMinutes, context.getString(R.string.minutes)
                )
            } else {
                String.format("%d %s", diffMinutes, context.getString(R.string.minutes))
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return String.format(Locale.getDefault(), "%s hrs", context.getString(R.string.hrs_00))
        }
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }
}
