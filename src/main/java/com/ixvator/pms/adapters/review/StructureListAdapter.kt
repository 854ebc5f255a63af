/*
 * Lists structure items by binding each StructureListItem into its row layout. It also supplies a
 * data-binding adapter for the taggedStatus attribute. That adapter styles a status label from
 * APSTATUS alone: three exact strings each get their own text color and background, and any other
 * value hides the label.
 */
package com.ixvator.pms.adapters.review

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
import com.ixvator.base.adapter.BaseRecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.pms.R
import com.ixvator.pms.databinding.RowStructureListItemBinding
import com.ixvator.pms.pojo.review.StructureListItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class StructureListAdapter(private val context: Context, private val data: List<StructureListItem>, private val listner: OnItemClick) : BaseRecyclerView<StructureListItem>(context, data, provideViewHolderAdd = { StructureListItem() }) {
    inner class ViewHolder(val binding: RowStructureListItemBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = data[position]
            binding.item = item
            binding.executePendingBindings()
        }

        override fun clear() {
        }
    }

    override fun createNewViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding = RowStructureListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(itemBinding)
    }
    companion object{
        /**
         * Data binding calls this for each view whose layout sets taggedStatus, passing the row's
         * item, which may be null.
         */
        @BindingAdapter("taggedStatus")
        @JvmStatic
        fun setTaggedStatus(textView: TextView, response: StructureListItem?) {
            // Hiding before the launch means a reused label does not keep a previous item's
            // visibility while the block is pending.
            textView.visibility = View.GONE
            val status: String? = response?.APSTATUS
            // Colors and shows the label according to the approval status
            MainScope().launch {
                var background = textView.background
                // Matching is exact and case-sensitive. For example, "tagged" or a null response
                // falls to the else branch and stays hidden.
                when (response?.APSTATUS) {
                    "PENDING APPROVAL" -> {
                        textView.setTextColor(ContextCompat.getColor(textView.context,R.color.pending_approval))
                        background?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(textView.context,R.color.pending_approval_background), BlendModeCompat.SRC_IN))
                        textView.visibility = View.VISIBLE
                    }

                    "Tagged" -> {
                        textView.setTextColor(ContextCompat.getColor(textView.context,R.color.clockin_green))
                        background?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(textView.context,R.color.approved_approval_background),BlendModeCompat.SRC_IN))

                        textView.visibility = View.VISIBLE
                    }
                    "Untagged" -> {
                        textView.setTextColor(ContextCompat.getColor(textView.context,R.color.clockin_red))
                        // Unlike the other two cases, this replaces the background with a separate
                        // drawable instead of tinting the current one.
                        background = AppCompatResources.getDrawable(textView.context,R.drawable.rectangle_rejected_approval)
                        textView.visibility = View.VISIBLE
                    }
                    else -> {
                        textView.visibility = View.GONE
                    }
                }
                // The text is set for every status, hidden ones included. With a null response it
                // is set to null.
                textView.background = background
                textView.text = status
            }
        }
    }

}
