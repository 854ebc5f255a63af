/*
 * Paged list of leave requests with a loading row at the bottom. addLoading appends a blank
 * placeholder and sets isLoaderVisible, which makes getItemViewType treat the last position as the
 * loading row. removeLoading clears the flag and drops the last element. A page load should
 * therefore call addLoading, then removeLoading, then addItems. If addItems runs before
 * removeLoading, the last real request is removed instead of the placeholder. Binding goes through
 * BaseViewHolder.onBind. For each request, ViewHolder shows the date, the leave type with its day
 * portion, and a sandwich tint and label.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.pojo.request.RequestsResponsePojo
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowLeaveHistoryNewBinding

class LeaveHistoryAdapter(
    private val context: Context,
    private val data: MutableList<RequestsResponsePojo>? = mutableListOf()
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * While true, the last element of data is the placeholder, not a real request.
     */
    private var isLoaderVisible: Boolean = false
    private var ATTENDANCE = 0
    private val LEAVE = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any view type other than VIEW_TYPE_NORMAL gets the loading layout.
        return if (viewType == VIEW_TYPE_NORMAL) {
            val binding = RowLeaveHistoryNewBinding.inflate(LayoutInflater.from(context), parent, false)
            ViewHolder(binding)

        } else {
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
     * Example: with 10 requests plus a placeholder, the size is 11, so position 10 gets
     * VIEW_TYPE_LOADING and positions 0 to 9 get VIEW_TYPE_NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == data!!.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else VIEW_TYPE_NORMAL
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Appends a page and refreshes the whole list.
     */
    fun addItems(postItems: List<RequestsResponsePojo>?) {
        data?.addAll(postItems!!)
        notifyDataSetChanged()
    }

    /**
     * Only the inserted position is notified, so the rows already on screen are not rebound.
     */
    fun addLoading() {
        isLoaderVisible = true
        data!!.add(RequestsResponsePojo())
        notifyItemInserted(data.size - 1)
    }

    /**
     * On an empty list the position is -1, getItem returns null, and nothing is removed. Otherwise
     * the last element is removed, whatever it holds.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val position = data!!.size - 1
        val item = getItem(position)
        if (item != null) {
            data.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        data?.clear()
        notifyDataSetChanged()
    }

    /**
     * Negative positions return null. Positions past the end throw an IndexOutOfBoundsException
     * from the list.
     */
    fun getItem(position: Int): RequestsResponsePojo? {
        if (position >= 0)
            return data?.get(position)
        return null
    }


    /**
     * The loading row shows only its layout and binds no data.
     */
    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    inner class ViewHolder(val binding: RowLeaveHistoryNewBinding) : BaseViewHolder(binding.root) {
        override fun clear() {}
        override fun onBind(position: Int) {
            super.onBind(position)
            binding.apply {
                // The connecting line is shown only when there are at least two items and this is
                // not the last position. Example: with 3 items, rows 0 and 1 show it and row 2
                // hides it. While loading, the placeholder counts as the last item.
                if (data?.size?.let { CommonUtils.isGreaterThan(it, 1) } == true &&
                    CommonUtils.isLessThan(position, data!!.size - 1) == true
                ) {
                    vwVertical.visibility = View.VISIBLE
                } else {
                    vwVertical.visibility = View.GONE
                }

                //Date
                val d =
                    CommonUtils.convertDateString(data?.get(position)?.date, "yyyy-MM-dd", "dd MMM\nyyyy")

                // The date is converted from yyyy-MM-dd to "dd MMM" followed by a newline and the
                // year. Splitting on that newline gives the day-month part and the year part. If
                // the conversion returns null, both parts fall back to empty text.
                val parts = d?.split("\n")

                // The day and month are drawn in the primary colour at 1.2 times the text size,
                // and the year in grey on the next line.
                tvDate.text = buildSpannedString {
                    color(ContextCompat.getColor(context, R.color.colorPrimary)) {
                        scale(1.2f) {
                            append(parts?.get(0) ?: "")
                        }
                    }
                    append("\n")
                    color(ContextCompat.getColor(context, R.color.grey_600)) {
                        append(parts?.get(1) ?: "")
                    }
                }

                //Leave Type Name
                tvLeaveTypeName.text = buildSpannedString {
                    append(data?.get(position)?.kmOrgLeaveType?.leaveTypeName ?: "")
                    append(" ")
                    color(ContextCompat.getColor(context, R.color.grey_400)) {
                        // REQUESTTYPE 8 adds the first-half label and 9 the second-half label. Any
                        // other value, including null, adds the full-day label.
                        append(
                            when (data?.get(position)?.REQUESTTYPE) {
                                8 -> " (${context.getString(R.string.first_half)})"
                                9 -> " (${context.getString(R.string.second_half)})"
                                else -> " (${context.getString(R.string.full_day)})"
                            }
                        )
                    }
                }

                //Leave Type Icon
                clLeaveType.background?.colorFilter = BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(
                        if (data?.get(position)?.kmOrgLeaveType?.sANDWISH_APPLICABLE == 1) ContextCompat.getColor(context, R.color.overlay_blue_30) else ContextCompat.getColor(context, R.color.grey_300),
                        BlendModeCompat.SRC_IN
                    )

                //Penalty Label
                tvPenalty.text = if (data?.get(position)?.kmOrgLeaveType?.sANDWISH_APPLICABLE == 1) context.getString(R.string.sandwich) else null
            }
        }
    }

    /**
     * onCreateViewHolder and getItemViewType use these values to tell the placeholder row from
     * request rows.
     */
    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

}
