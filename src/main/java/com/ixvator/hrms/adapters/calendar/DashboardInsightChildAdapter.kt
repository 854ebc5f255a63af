/*
 * Shows one row per employee DataItem, with name and code, a formatted date that may carry a
 * holiday label, and an avatar, and stops at maxSize rows. onBindViewHolder passes the position to
 * the inner ViewHolder, which reads the adapter's data and context directly.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.pojo.DataItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.databinding.RowMembersOnLeaveBinding
import java.util.Locale

class DashboardInsightChildAdapter(context: Context, data: List<DataItem>? = ArrayList<DataItem>(), maxSize : Int = Int.MAX_VALUE) :
        RecyclerView.Adapter<DashboardInsightChildAdapter.ViewHolder>() {

    private val context: Context = context
    private val data: List<DataItem>? = data
    private val maxSize: Int = maxSize

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding: RowMembersOnLeaveBinding = RowMembersOnLeaveBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    /**
     * Only a true result from the comparison caps the count, so 10 items with maxSize 3 give 3
     * rows. Otherwise the real size is used, or 0 for null data. The default Int.MAX_VALUE shows
     * the whole list.
     */
    override fun getItemCount(): Int {
        if(CommonUtils.isGreaterThanOrEqual(data?.size, maxSize) == true){
            return maxSize
        }
        else
            return data?.size ?: 0
    }


    inner class ViewHolder(val binding: RowMembersOnLeaveBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {
            val item = data?.get(pos)
            binding.tvName.text = String.format(Locale.getDefault(), "%s (%s)", item?.employeeName, item?.employeeCode)

            // With no holiday name, the date alone is shown, converted from the yyyy-MM-dd pattern
            // to the E, dd MMM pattern.
            binding.tvDate.text = if(item?.holidayName.isNullOrEmpty())
            {
                CommonUtils.convertDateString(item?.date, "yyyy-MM-dd", "E, dd MMM")
            }
            else{
                // start is 0 on the fresh builder, so for a holiday X the spans cover "(X) " at
                // indices 0 to 4. That shrinks it to 70% and greys it.
                SpannedString(SpannableStringBuilder().apply {
                    val start: Int = length
                    val flag = Spanned.SPAN_INCLUSIVE_EXCLUSIVE

                    val foregroundColorSpans = arrayOf(
                            RelativeSizeSpan(.7f),
                            ForegroundColorSpan(Color.GRAY)
                    )

                    append("(")
                    append(item?.holidayName)
                    append(") ")
                    for (span in foregroundColorSpans){
                        // The spans are set before the date is appended. Because they are
                        // SPAN_INCLUSIVE_EXCLUSIVE, text added at their end falls outside them,
                        // and the date keeps the default size and colour.
                        setSpan(span, start, length, flag)
                    }
                    append(CommonUtils.convertDateString(item?.date, "yyyy-MM-dd", "E, dd MMM"))
                })
            }
            // The name-based drawable is both the placeholder and the error image, so a row with a
            // missing or failed image still shows it.
            val dr = CommonUtils.getDrawableFromText(context, item?.employeeName)
            GlideApp.with(context)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(dr)
                    .error(dr)
                    .load(item?.employeeImage)
                    .into(binding.ivImage)
        }
    }
}
