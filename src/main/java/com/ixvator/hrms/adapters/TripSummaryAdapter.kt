/*
 * Shows a paged list of trip records in a RecyclerView, with a loading row appended while more
 * records are fetched. The list passed in is kept and changed in place by addItems, addLoading,
 * removeLoading and clear, and each of these notifies the view. While the loader flag is set, the
 * last position is drawn as the loading row. Each normal row shows the date, the trip length, the
 * start and end times and the distance, and a tap reports the matching rows to the listener.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTripSummaryItemBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import com.ixvator.hrms.pojo.MyTravelHistoryItem
import com.ixvator.hrms.utils.BaseViewHolder
import com.ixvator.hrms.utils.CommonUtils
import java.text.SimpleDateFormat
import java.util.Locale

class TripSummaryAdapter(
    private val context: Context,
    private val datas: MutableList<MyTravelHistoryItem>?,
    private val listner: RowSelectionListener,
    index: Int
) : RecyclerView.Adapter<BaseViewHolder>() {

    private var isLoaderVisible = false

    /**
     * Any view type other than the two constants gets a holder with no binding, so its onBind
     * writes nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
		VIEW_TYPE_LOADING -> ProgressHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false))
		VIEW_TYPE_NORMAL -> {
			val binding = RowTripSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			ViewHolder(binding)
		}
		else -> ViewHolder(null)
	}

    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) = viewHolder.onBind(pos)

	/**
	 * With the loader flag set, only the last position is the loading row; for example, with 11
	 * items, position 10 loads and positions 0 to 9 are normal.
	 */
	override fun getItemViewType(position: Int) =
		if (this.isLoaderVisible) if (position == datas!!.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
		else VIEW_TYPE_NORMAL

	override fun getItemCount() = if (datas != null) datas.size else 0

    fun addItems(postItems: List<MyTravelHistoryItem>?) {
        datas!!.addAll(postItems!!)
        notifyDataSetChanged()
    }

	fun addLoading() {
        isLoaderVisible = true
        // The empty item is the placeholder row, so it counts in getItemCount until removeLoading
        // drops it.
        datas?.add(MyTravelHistoryItem())
        notifyItemInserted(datas!!.size - 1)
    }

	fun removeLoading() {
		isLoaderVisible = false
        // The last item is taken to be the placeholder; on an empty list the position is -1,
        // getItem returns null and nothing is removed.
        val position = datas!!.size - 1
		if (getItem(position) != null) {
            datas.removeAt(position)
            notifyItemRemoved(position)
		}
	}

	fun clear() {
        datas!!.clear()
        notifyDataSetChanged()
	}

    /**
     * Returns null for a negative position or a null list; any other position goes straight to the
     * list index.
     */
    fun getItem(position: Int): MyTravelHistoryItem? {
        var moduleDatum: MyTravelHistoryItem? = null
        if (position < 0) {
		} else if (datas != null) {
            moduleDatum = datas[position]
		}
        return moduleDatum
	}

	/**
	 * Parses both times with the same pattern and formats their difference; for example, 09:00 to
	 * 11:30 gives 9,000,000 ms, so 2 hours and 30 minutes, while 09:00 to 09:45 shows only 45
	 * minutes.
	 */
	private fun getHours(attendance: MyTravelHistoryItem): String {
		val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
		try {
            val t1 = format.parse(attendance.TIMESTART!!)
            val t2 = format.parse(attendance.TIMEEND!!)
            val diff = t2!!.time - t1!!.time
            // Whole days are dropped; only the part within a day is shown
            val diffDays = diff / (24 * 60 * 60 * 1000)
            val diffInDay = diff - 24 * 60 * 60 * 1000 * diffDays
            val diffHours = diffInDay / (60 * 60 * 1000)
            val diffMinute = (diffInDay - 60 * 60 * 1000 * diffHours).toInt() / (60 * 1000)
            var hour = diffHours
            var min = diffMinute

            // Negative parts are made positive, so an end before the start still shows a length.
            if (hour < 0) {
                hour = -hour
            }

            if (min < 0) {
                min = -min
            }

            return if (hour > 0)
                String.format("%d %s %d %s", hour, context.getString(R.string.hours), min, context.getString(R.string.minutes))
            else
                String.format("%d %s", min, context.getString(R.string.minutes))
        } catch (e: Exception) {
			e.printStackTrace()
		}

		// Reached after any exception, including a null TIMESTART or TIMEEND.
		return String.format(Locale.getDefault(), "%s hrs", context.getString(R.string.hrs_00))
	}

	inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
		override fun clear() {}
	}

    inner class ViewHolder(var binding: RowTripSummaryItemBinding?) : BaseViewHolder(binding?.root), View.OnClickListener {

		init {
			itemView.setOnClickListener(this)
		}

        override fun onBind(position: Int) {
            super.onBind(position)
            val model = datas?.get(position)

            binding?.tvHeading?.text = CommonUtils.convertDateString(model?.DATE, "yyyy-MM-dd", "dd MMM yyyy")
            binding?.tvSubHeading?.text = model?.let { getHours(it) }
            binding?.tvContent?.text = String.format(Locale.getDefault(), "%s - %s",
                CommonUtils.convertDateString(model?.TIMESTART, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa"),
                CommonUtils.convertDateString(model?.TIMEEND, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa"))
            // A null distance shows as 0 km.
            binding?.tvTotalKm?.text = "${model?.DISTANCE ?: 0} km"
        }

		override fun clear() {
		}

		override fun onClick(v: View) {
			val pos = adapterPosition
			// Each row that shares the tapped row's DID is reported once, with its own index, and
			// the tapped row is always among them.
			for (i in 0..datas!!.size - 1) if (datas[pos].DID == datas[i].DID) {
                listner.onRowSelected(i, -1, "request", datas[i].DID!!)
			}
		}
	}

	companion object {
		private val VIEW_TYPE_LOADING = 0
		private val VIEW_TYPE_NORMAL = 1
	}
}
