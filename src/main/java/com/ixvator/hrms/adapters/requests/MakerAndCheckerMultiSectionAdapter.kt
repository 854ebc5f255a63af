/*
 * Shows one row per group, with a heading and a nested list. The heading comes from the group's
 * name. The nested list's adapter is built from the group's sections.
 */
package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.pojo.request.MakerAndCheckerMultiSectionItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.databinding.RowMultisectionMakerCheckerBinding

class MakerAndCheckerMultiSectionAdapter(
    private val context: Context,
    private val datas: List<MakerAndCheckerMultiSectionItem>?
) : RecyclerView.Adapter<MakerAndCheckerMultiSectionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): MakerAndCheckerMultiSectionAdapter.ViewHolder {

        val binding = RowMultisectionMakerCheckerBinding.inflate(
            LayoutInflater.from(context), viewGroup, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int = datas?.size ?: 0

    inner class ViewHolder(val binding: RowMultisectionMakerCheckerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {

            val item = datas?.get(pos)
            // Underscores become spaces before CommonUtils.toProperCase is applied. A null item or
            // name leaves the heading null.
            binding.tvHeading.text =
                item?.name?.replace("_", " ")?.let { CommonUtils.toProperCase(it) }
            // A new nested adapter is attached on every bind, so a recycled row never keeps the
            // previous group's sections.
            val adapter = MakerAndCheckerAdapter(context, item?.sections, 1)
            binding.rvData.adapter = adapter
        }
    }
}
