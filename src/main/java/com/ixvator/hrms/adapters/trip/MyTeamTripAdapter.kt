/*
 * Feeds a RecyclerView with team trip rows and a trailing loading row for paging. addItems appends
 * rows and redraws the whole list. addLoading appends an empty placeholder item and sets
 * isLoaderVisible, so getItemViewType maps the last position to the loading layout; removeLoading
 * drops that last item and clears the flag. Only the last position counts as loading, so
 * removeLoading has to run before the next addItems, or the placeholder stays mid-list and the
 * last real trip is drawn as the spinner. ViewHolder fills each row with employee name, date, time
 * range and distance, and reports taps to the OnItemClick listener.
 */
package com.ixvator.hrms.adapters.trip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.trip.MyTeamTripRowsItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTripSummaryItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

class MyTeamTripAdapter(
    private val context: Context,
    private val datas: MutableList<MyTeamTripRowsItem> = ArrayList(),
    private val listner: OnItemClick,
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * True between addLoading and removeLoading; while set, the last list entry is the
     * placeholder, not a trip.
     */
    private var isLoaderVisible = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val binding =
                    RowTripSummaryItemBinding.inflate(layoutInflater, parent, false)
                ViewHolder(binding)
            }

            VIEW_TYPE_LOADING -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
                ProgressHolder(view)
            }

            else -> ViewHolder(null)
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // Example: 10 trips plus the placeholder give size 11, so position 10 uses the loading
            // layout and positions 0 to 9 use the trip layout.
            if (position == datas.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else VIEW_TYPE_NORMAL

    }

    override fun getItemCount(): Int {
        return datas.size
    }

    fun addItems(postItems: List<MyTeamTripRowsItem>?) {
        // postItems must not be null; the !! throws NullPointerException before anything is added.
        datas.addAll(postItems!!)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        datas.add(MyTeamTripRowsItem())
        notifyItemInserted(datas.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        val position = datas.size - 1
        // getItem returns null only for a negative position, so on an empty list (position -1)
        // nothing is removed; otherwise the last entry is dropped whether or not it is the
        // placeholder.
        val item = getItem(position)
        if (item != null) {
            datas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        datas.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): MyTeamTripRowsItem? {
        return if (position >= 0) {
            datas[position]
        } else null

    }

    inner class ViewHolder(var binding: RowTripSummaryItemBinding?) :
        BaseViewHolder(binding?.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = datas[position]
            // The stored timezone value is applied only to the start and end times; the date line
            // is converted without it.
            val mTimezoneOffset = MySharedPrefrences.getStringKey(context, "timezone")
            binding?.tvHeading?.text =
                item.kmEmployeeDetails?.EMPLOYEENAME ?: context.getString(R.string.n_a)
            binding?.tvSubHeading?.text = CommonUtils.convertDateString(
                item.DATE,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd MMM yyyy",
            )
            binding?.tvContent?.text = String.format(Locale.getDefault(),"%s - %s",
                CommonUtils.convertDateString(
                    item.TIMESTART,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "hh:mm aa",
                    mTimezoneOffset
                ),
                CommonUtils.convertDateString(
                    item.TIMEEND,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "hh:mm aa",
                    mTimezoneOffset
                )
            )

            val totalKm = StringBuilder()
            // OSRM_STATUS 1 selects DISTANCE_OSRM and any other value selects DISTANCE; for
            // example, a DISTANCE of 12.5 shows as "12.5 km".
            if (item.OSRM_STATUS == 1) {
                totalKm.append(item.DISTANCE_OSRM)
            } else {
                totalKm.append(item.DISTANCE)
            }

            binding?.tvTotalKm?.text = totalKm.append(" km").toString()
            // The listener receives the view and the position captured at this bind, with null in
            // place of an item.
            itemView.setOnClickListener { view: View? ->
                listner.onClick(
                    view,
                    position,
                    null
                )
            }
        }

        override fun clear() {}
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    private fun getHours(attendance: MyTeamTripRowsItem): String {
        val format = SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH)

        try {
            val d1 = format.parse(attendance.TIMESTART!!)
            val d2 = format.parse(attendance.TIMEEND!!)

            //in milliseconds
            val diff = d2!!.time - d1!!.time
            // Whole days are dropped by the modulo: a 26 h 10 min gap is 94,200,000 ms, which
            // leaves 7,800,000 ms, giving 2 hours and 10 minutes.
            val diffHours = diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)
            var diffMinutes =
                (diff % (24 * 60 * 60 * 1000) % (60 * 60 * 1000)).toInt() / (60 * 1000)

            var hrs = diffHours
            // Negative parts are made positive, so an end before the start still yields a
            // duration.
            if (diffHours < 0) hrs = -hrs

            if (diffMinutes < 0) diffMinutes = -diffMinutes

            // Hours are shown only when positive; a 45-minute gap yields just the minutes part.
            return if (hrs > 0) String.format(
                "%d %s %d %s", hrs, context.getString(R.string.hours),
                diffMinutes, context.getString(R.string.minutes)
            ) else String.format("%d %s", diffMinutes, context.getString(R.string.minutes))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when parsing or one of the !! checks throws; the fallback text uses
        // R.string.hrs_00.
        return String.format(Locale.getDefault(), "%s hrs", context.getString(R.string.hrs_00))
    }

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }
}
