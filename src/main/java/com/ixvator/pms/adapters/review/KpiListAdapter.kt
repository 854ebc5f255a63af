/*
 * Shows KPI rows in a RecyclerView through data binding. createNewViewHolder inflates a
 * RowKpiListItemBinding for each row, and onBind hands the item at that position, the position and
 * the shared click listener to the binding. The companion's "description" binding adapter writes a
 * grey label followed by a value in the text colour into any TextView bound with that attribute.
 */
package com.ixvator.pms.adapters.review

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.ixvator.base.adapter.BaseRecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.pms.R
import com.ixvator.pms.databinding.RowKpiListItemBinding
import com.ixvator.pms.pojo.review.KpiListRowsItem

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class KpiListAdapter(
    private val context: Context,
    private val data: List<KpiListRowsItem>,
    private val listner: OnItemClick
) :
    BaseRecyclerView<KpiListRowsItem?>(context, data, { KpiListRowsItem() }) {
    override fun createNewViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The row is inflated with attachToParent set to false, so the RecyclerView attaches it to
        // parent itself.
        val binding =
            RowKpiListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RowKpiListItemBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // Reads the constructor list directly, so position must be a valid index into data.
            val item = data[position]
            binding.item = item
            binding.position = position
            binding.listner = listner
            // Applies the values now instead of on the next frame, so a recycled row never shows
            // the previous item.
            binding.executePendingBindings()
        }

        override fun clear() {}
    }

    companion object {
        @JvmStatic
        @BindingAdapter("description")
        fun setDescription(textView: TextView, text: String?) {
            // Cleared first so a reused view shows no stale description while the coroutine below
            // builds the styled text on the main thread.
            textView.text = ""

            MainScope().launch {
                val builder = SpannableStringBuilder()
                val mainColor = ContextCompat.getColor(textView.context, R.color.grey_400)
                val mainSpan = ForegroundColorSpan(mainColor)
                var spannableLength = builder.length
                builder.append(textView.context.getString(R.string.description))
                builder.append(" : ")
                var spannableLengthSecond = builder.length
                // Grey covers the label plus " : ". For example, an 11-character label gives a
                // span from 0 to 14, and the value span then starts at 14.
                builder.setSpan(mainSpan, spannableLength, spannableLengthSecond, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                val secondColor = ContextCompat.getColor(textView.context, R.color.textColor)
                val secondSpan = ForegroundColorSpan(secondColor)
                spannableLength = builder.length
                // Null or empty text falls back to the n_a string.
                if (text.isNullOrEmpty()) {
                    builder.append(textView.context.getString(R.string.n_a))
                } else {
                    builder.append(text)
                }
                spannableLengthSecond = builder.length
                builder.setSpan(secondSpan, spannableLength, spannableLengthSecond, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                textView.text = SpannedString(builder)
            }
        }
    }
}
