/*
 * Shows KRA rows in a RecyclerView through data binding. Each ViewHolder is built on a
 * RowKraSelectionItemBinding in createNewViewHolder, and onBind passes the item at that position,
 * the position and the shared click listener to the binding. The companion adds a "description"
 * binding adapter that colours a label and its value separately.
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
import com.ixvator.pms.databinding.RowKraSelectionItemBinding
import com.ixvator.pms.pojo.review.KraListRowsItem

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class KraSelectionListAdapter(
    private val context: Context,
    private val data: List<KraListRowsItem>,
    private val listner: OnItemClick
) :
    BaseRecyclerView<KraListRowsItem?>(context, data, { KraListRowsItem() }) {
    override fun createNewViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToParent is false because the RecyclerView adds the row to parent itself.
        val binding =
            RowKraSelectionItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RowKraSelectionItemBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // Position must be a valid index into data, or this throws.
            val item = data[position]
            binding.item = item
            binding.position = position
            binding.listner = listner
            // Binds immediately, so a reused row is not drawn with the old item for a frame.
            binding.executePendingBindings()
        }

        override fun clear() {}
    }

    companion object {
        @JvmStatic
        @BindingAdapter("description")
        fun setDescription(textView: TextView, text: String?) {
            // Emptied at once, and the coroutine below fills it only after this call returns.
            textView.text = ""

            MainScope().launch {
                val builder = SpannableStringBuilder()
                val mainColor = ContextCompat.getColor(textView.context, R.color.grey_400)
                val mainSpan = ForegroundColorSpan(mainColor)
                var spannableLength = builder.length
                builder.append(textView.context.getString(R.string.description))
                builder.append(" : ")
                var spannableLengthSecond = builder.length
                // With SPAN_INCLUSIVE_EXCLUSIVE, the grey span does not grow over text appended at
                // its end, so the value added next stays outside it.
                builder.setSpan(mainSpan, spannableLength, spannableLengthSecond, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                val secondColor = ContextCompat.getColor(textView.context, R.color.textColor)
                val secondSpan = ForegroundColorSpan(secondColor)
                // The value span starts where the label ended. With a 14-character label and the
                // value "Sales", it covers 14 to 19.
                spannableLength = builder.length
                // A null or empty description shows the n_a string instead.
                if (text.isNullOrEmpty()) {
                    builder.append(textView.context.getString(R.string.n_a))
                } else {
                    builder.append(text)
                }
                spannableLengthSecond = builder.length
                builder.setSpan(secondSpan, spannableLength, spannableLengthSecond, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // SpannedString copies the builder into immutable text before it is shown.
                textView.text = SpannedString(builder)
            }
        }
    }
}
