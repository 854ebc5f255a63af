/*
 * Lists BadgesMasterItem entries as rows with a logo, a title and a description. A tap on a row's
 * badge container is reported to the OnItemClick with that row's position. The list is fixed at
 * construction, and no method here changes it.
 */
package com.ixvator.pms.adapters.engage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.CommonUtils
import com.ixvator.pms.databinding.RowBadgesBinding
import com.ixvator.pms.pojo.engage.BadgesMasterItem

class AppreciateEmployeeBadgesAdapter(
    val context: Context,
    private var data: List<BadgesMasterItem>,
    private var listner: OnItemClick
) :
    RecyclerView.Adapter<AppreciateEmployeeBadgesAdapter.Viewholder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding: RowBadgesBinding =
            RowBadgesBinding.inflate(LayoutInflater.from(context), parent, false)
        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.onBind(position)
    }

    inner class Viewholder(val binding: RowBadgesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = data[position]
            CommonUtils.load(
                binding.ivBadgeIcon, item.LOGO
            )

            binding.tvBadgeLabel.text = item.TITLE
            binding.tvBadgeDescription.text = item.DESCRIPTION

            // The position is captured at bind time and passed on unchanged. This holds because
            // the adapter never reorders or resizes its list.
            binding.clBadge.setOnClickListener {
                listner.onClick(it, position)
            }
        }
    }
}
