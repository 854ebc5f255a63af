/*
 * Shows a list of engage entries as rows with a name, an icon and a tinted rounded background, all
 * chosen by the entry's numeric type. RecyclerView calls onCreateViewHolder to inflate
 * RowEngageItemsBinding, then onBindViewHolder hands the position to the inner ViewHolder. That
 * holder reads the entry from the adapter's data list and fills the row. Tapping a row reports the
 * entry's type, not its position, to the OnItemClick listener passed in.
 */
package com.ixvator.hrms.adapters.feed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowEngageItemsBinding

class EngageItemsAdapter(
    private val context: Context,
    private val data: List<CountNameResponse>?,
    private val listener: OnItemClick
) :
    RecyclerView.Adapter<EngageItemsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowEngageItemsBinding.inflate(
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
        // A null list counts as empty, so onBind is only reached with a non-null list and an index
        // below its size.
        return data?.size ?: 0
    }

    inner class ViewHolder(val binding: RowEngageItemsBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val response = data?.get(position)
            binding.tvName.text = response?.name

            // A fresh drawable is fetched on every bind. Only the branches for types 1 to 5 tint
            // it and attach it; the else branch drops it.
            val bgDrawable = AppCompatResources.getDrawable(
                context,
                R.drawable.filled_blue_rounded_10
            )

            // Each of types 1 to 5 pairs an icon with a color that goes through
            // CommonUtils.lighter with 0.9f. The color is blended with SRC_IN, so it takes the
            // shape of the rounded drawable. A null response or a null type also falls through to
            // else.
            when (response?.type) {
                1 -> {
                    binding.ivRow.setImageResource(R.drawable.ic_announcement_new)
                    bgDrawable?.apply {
                        colorFilter =
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                CommonUtils.lighter(Color.parseColor("#fac800"), 0.9f),
                                BlendModeCompat.SRC_IN
                            )
                    }
                    binding.ivRow.background = bgDrawable
                }
                2 -> {
                    binding.ivRow.setImageResource(R.drawable.ic_survey_new)
                    bgDrawable?.apply {
                        colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            CommonUtils.lighter(Color.parseColor("#0085ff"), 0.9f),
                            BlendModeCompat.SRC_IN
                        )
                    }
                    binding.ivRow.background = bgDrawable
                }
                3 -> {
                    binding.ivRow.setImageResource(R.drawable.ic_appriciation_new)
                    bgDrawable?.apply {
                        colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            CommonUtils.lighter(Color.parseColor("#00cd37"), 0.9f),
                            BlendModeCompat.SRC_IN
                        )
                    }
                    binding.ivRow.background = bgDrawable
                }
                4 -> {
                    binding.ivRow.setImageResource(R.drawable.ic_onetoone)
                    bgDrawable?.apply {
                        colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            CommonUtils.lighter(Color.parseColor("#dd4f24"), 0.9f),
                            BlendModeCompat.SRC_IN
                        )
                    }
                    binding.ivRow.background = bgDrawable
                }
                5 -> {
                    binding.ivRow.setImageResource(R.drawable.ic_feedback_new)
                    bgDrawable?.apply {
                        colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                CommonUtils.lighter(Color.parseColor("#0073e6"), 0.9f),
                            BlendModeCompat.SRC_IN
                        )
                    }
                    binding.ivRow.background = bgDrawable
                }
                else -> {
                    // Rows are recycled, so any other type must clear both the icon and the
                    // background. Otherwise the previous row's icon and color would stay visible.
                    binding.ivRow.setImageDrawable(null)
                    binding.ivRow.background = null
                }
            }

            // The listener's second argument is the type, so a handler sees values such as 1 to 5,
            // not the adapter position. A null response or a null type gives no callback at all.
            binding.root.setOnClickListener { view -> response?.type?.let { listener.onClick(view,it) } }
        }

        override fun clear() {

        }
    }
}
