/*
 * Lists up to maxSize holidays (default two) as rows with a stacked date badge, name and type
 * label. Each ViewHolder formats its entry's date once into day, month and weekday parts and tints
 * the badge by the entry's type. A helper also builds a two-size text from a newline-separated
 * date string.
 */
package com.ixvator.hrms.adapters.dashboard

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.pojo.CelebrationsCustomResponse
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowHolidaysChildBinding

class DashboardHolidayAdapter(
    private val context: Context,
    private val data: MutableList<CelebrationsCustomResponse>?,
    private val maxSize: Int = 2
) : RecyclerView.Adapter<DashboardHolidayAdapter.ViewHolder>() {

    private var BIRTHDAY: Int=0
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowHolidaysChildBinding.inflate(
                LayoutInflater.from(context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    /**
     * Same cap as the celebrations list: the smaller of the list size and maxSize, or zero for a
     * null list.
     */
    override fun getItemCount(): Int {
        return if (data == null) {
            0
        } else {
            if (data.size >= maxSize) {
                maxSize
            } else {
                data.size
            }
        }
    }

    inner class ViewHolder(val binding: RowHolidaysChildBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val `object`: CelebrationsCustomResponse? = data?.get(position)
            // Formats yyyy-MM-dd into three newline-separated parts and splits them, so index 0 is
            // the two-digit day, 1 the short month name and 2 the full weekday. If the conversion
            // returns null, all three texts below are set to null through the safe calls.
            val dateNameDay =
                CommonUtils.convertDateString(`object`?.date, "yyyy-MM-dd", "dd\nMMM\nEEEE")
                    ?.split("\n")

            binding.tvMonth.text = dateNameDay?.get(1)
            binding.tvDate.text = dateNameDay?.get(0)
            binding.tvDay.text =dateNameDay?.get(2)

            // Type 2 gets orange badge tints and orange text; every other type, or a null entry,
            // gets red. Both branches set the same four properties so a recycled row never keeps
            // the previous row's colours.
            if (`object` != null && `object`.type == 2){
                binding.llDate.background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, R.color.orange_15), BlendModeCompat.SRC_ATOP))
                binding.tvMonth.background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, R.color.orange_15), BlendModeCompat.SRC_ATOP))
                binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.orange_500))
                binding.tvMonth.setTextColor(ContextCompat.getColor(context, R.color.orange_500))

            }else{
                binding.llDate.background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, R.color.red_50), BlendModeCompat.SRC_ATOP))
                binding.tvMonth.background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, R.color.red_50), BlendModeCompat.SRC_ATOP))
                binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.clockin_red))
                binding.tvMonth.setTextColor(ContextCompat.getColor(context, R.color.clockin_red))

            }
            binding.tvName.text = `object`?.name
            binding.tvType.text = `object`?.typeName
        }

        /**
         * Splits on newlines, sizes the first part at 14ssp and the second at 10ssp, and joins
         * them with a newline; a null input gives empty text. Only the first two parts are read,
         * so a third part is dropped.
         */
        fun getDateText(date: String?): CharSequence {
            if (date == null) return ""
            val dateAr = date.split("\n")
            if (dateAr.isNotEmpty()) {
                val one = SpannableString(dateAr[0]).apply {
                    setSpan(
                        AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen._14ssp)),
                        0, dateAr[0].length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                val two = SpannableString(dateAr[1]).apply {
                    setSpan(
                        AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen._10ssp)),
                        0, dateAr[1].length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                return TextUtils.concat(one, "\n", two)
            }
            return ""
        }


        override fun clear() {
        }

    }
}
