/*
 * Lists feed entries of one category, each with a title, an HTML-rendered description and a
 * counter view whose look depends on the adapter-wide type. The list is cut to at most maxCount
 * rows. Each row reports its adapter position to the OnItemClick listener when tapped.
 */
package com.ixvator.hrms.adapters.feed

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.feed.FeedTypeResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowFeedChildBinding
import java.util.Locale

class FeedChildAdapter(
    private val context: Context,
    private val data: List<FeedTypeResponse>?,
    private val listener: OnItemClick,
    private val type: Int,
    private val maxCount:Int,
) :
    RecyclerView.Adapter<FeedChildAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowFeedChildBinding.inflate(
                LayoutInflater.from(
                    context
                ), viewGroup, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return if (data == null)
            0
        else {
            // Caps the rows shown at maxCount: 7 entries with maxCount 5 give 5 rows, while 3
            // entries give 3.
            if (data.size >= maxCount) {
                maxCount
            } else {
                data.size
            }
        }
    }

    inner class ViewHolder(val binding: RowFeedChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val response = data?.get(position)
            binding.tvHeading.text = response?.fEEDTITLE
            binding.tvSubHeading.text = Html.fromHtml(response?.fEEDDESCRIPTION)

            // type 2 shows a plain running number instead of the badge
            if (type == 2) {
                // type is fixed for the whole adapter, so every row takes the same branch and no
                // recycled row carries state from the other branch.
                binding.tvCount.background = null
                // Shows a running number: position 0 shows 1 and position 4 shows 5, with digits
                // formatted for the default locale.
                binding.tvCount.text = String.format(Locale.getDefault(), "%d", position + 1)
            } else {
                binding.tvCount.background =
                    ContextCompat.getDrawable(context, R.drawable.oval_yellow_filled_50)

                // Width and height get the same _20sdp size, so the oval badge has equal sides.
                val size = CommonUtils.getDimensions(context, R.dimen._20sdp)

                val layoutParams: ViewGroup.LayoutParams = binding.tvCount.layoutParams
                layoutParams.height = size
                layoutParams.width = size
                binding.tvCount.layoutParams = layoutParams

                // Clearing the text leaves only the badge drawable visible.
                binding.tvCount.text = null
            }

            // position is captured at bind time and is the index into data that the listener
            // receives.
            binding.root.setOnClickListener { view ->
                listener.onClick(
                    view,
                    position
                )
            }
        }
    }
}
