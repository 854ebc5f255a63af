/*
 * Renders the individual entries inside one dashboard section, at most maxSize of them. Each row
 * shows a two-line date badge, a name and a type label, and for celebrations an icon and an
 * optional wish button. The entry's integer type selects the branch: 3 is drawn as a holiday
 * coloured by its type name. Any other code is drawn as a celebration whose label comes from
 * getType and whose icon follows the same code. getDateText turns the "dd\nMMM" string from
 * CommonUtils.convertDateString into two differently sized lines, and wish taps reach the listener
 * with the tapped item.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.CelebrationsCustomResponse
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowCelebrationsHolidayBinding

import java.util.Locale

class DashboardUpcommingChildAdapter(
    private val context: Context,
    private val data: List<CelebrationsCustomResponse>?,
    private val listner: OnItemClick,
    private val maxSize: Int = 2
) : RecyclerView.Adapter<DashboardUpcommingChildAdapter.ViewHolder>() {

    /**
     * Type codes for CelebrationsCustomResponse.type; they match the cases in getType, and 3 is
     * the value the parent adapter assigns to holidays.
     */
    private var BIRTHDAY = 0
    private val MARRIGE = 1
    private val WORKANIV = 2
    private val HOLIDAY = 3

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowCelebrationsHolidayBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        // Caps the visible rows at maxSize: with the default of 2, a list of 5 entries shows 2
        // rows and a list of 1 shows 1; a null list shows none.
        return data?.run {
            return if (size >= maxSize) maxSize else size
        } ?: 0
    }

    inner class ViewHolder(val binding: RowCelebrationsHolidayBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            data?.get(position)!!.let { item ->
                when (item.type!!) {
                    HOLIDAY -> {
                        binding.tvDate.text = getDateText(CommonUtils.convertDateString(item.date!!, "yyyy-MM-dd", "dd\nMMM"))
                        binding.tvName.text = item.name
                        binding.tvType.text = item.typeName
                        binding.ivLogo.visibility = View.GONE
                        // Only a type name of exactly "National" gets the red holiday badge; every
                        // other type name, including null, gets the restricted-holiday style.
                        binding.tvDate.background =
                            if (item.typeName == "National") AppCompatResources.getDrawable(context, R.drawable.holiday_rectangle)
                            else AppCompatResources.getDrawable(context, R.drawable.restricted_holiday_rectangle)
                        binding.tvDate.setTextColor(if (item.typeName == "National") ContextCompat.getColor(context, R.color.clockin_red)
                        else ContextCompat.getColor(context, R.color.pending_approval))
                        // Holiday rows hide the wish button and logo, which a recycled celebration
                        // row may have left visible.
                        binding.tvWish.visibility = View.GONE
                        binding.ivLogo.visibility = View.GONE
                    }
                    else -> {
                        binding.tvDate.text = getDateText(CommonUtils.convertDateString(item.date!!, "yyyy-MM-dd", "dd\nMMM"))
                        binding.tvName.text = item.name
                        binding.tvType.text = getType(item.type!!)
                        // Wedding anniversaries (type 1) fall through to the party icon, while
                        // birthdays and work anniversaries get their own icons.
                        binding.ivLogo.setImageResource(
                            when (item.type) {
                                BIRTHDAY -> R.drawable.ic_birthday
                                WORKANIV -> R.drawable.gift
                                else -> R.drawable.ic_party
                            }
                        )
                        binding.tvDate.background = AppCompatResources.getDrawable(context, R.drawable.celebrations_rectangle)
                        binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                        // The wish button appears only when the entry has timeline info and the
                        // bottom navigation menu held in SharedMemory contains an entry whose
                        // action is "feed"; otherwise it is hidden.
                        binding.tvWish.visibility = if (item.timelineInfo != null && SharedMemory.bottomNavMenu?.firstOrNull { it.action == "feed" } != null) View.VISIBLE
                        else View.GONE
                        binding.ivLogo.visibility = View.VISIBLE
                        // Unlike the section tap in the parent, this passes the item itself, so
                        // the listener knows which entry's wish button was tapped.
                        binding.tvWish.setOnClickListener { v -> listner.onClick(v, DashboardUpcommingAdapter.CELEBRATIONS, item) }
                    }
                }
            }
        }

        override fun clear() {}
    }


    /**
     * Maps a type code to its English label, e.g. 2 gives "Work Anniversary"; any code outside 0
     * to 3 gives an empty string.
     */
    fun getType(type: Int): String {
        return when (type) {
            0 -> String.format(Locale.getDefault(), "%s", "Birthday")
            1 -> String.format(Locale.getDefault(), "%s", "Wedding Anniversary")
            2 -> String.format(Locale.getDefault(), "%s", "Work Anniversary")
            3 -> String.format(Locale.getDefault(), "%s", "Holiday")
            else -> String.format(Locale.getDefault(), "%s", "")
        }
    }

    /**
     * Expects a "day\nmonth" string: the part before the newline is sized at _10ssp and the part
     * after at _8ssp. Both are then rejoined with a newline, so the badge shows a larger day above
     * a smaller month. A null input yields an empty string.
     */
    fun getDateText(date: String?): CharSequence {
        date?.run {
            val arr = split("\n")
            if (arr.size <= 0) return ""
            val text1 = arr[0]
            val text2 = arr[1]
            val spannableText1 = SpannableString(text1)
            spannableText1.setSpan(
                AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen._10ssp)),
                0, text1.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            val spannableText2 = SpannableString(text2)
            spannableText2.setSpan(
                AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen._8ssp)),
                0, text2.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return TextUtils.concat(spannableText1, "\n", spannableText2)
        }
        return ""
    }
}
