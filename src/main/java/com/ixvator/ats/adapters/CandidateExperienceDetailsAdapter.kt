/*
 * Lists a candidate's work history, one row per EXPEREINCEItem, showing job title, previous
 * company name and a date range. Dates arrive as yyyy-MM-dd strings and are reformatted with
 * CommonUtils.convertDateString before display. Each shown value is passed through emptyValue with
 * the dash resource string.
 */
package com.ixvator.ats.adapters

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.toSpanned
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.ats.databinding.RowExperienceItemBinding
import com.ixvator.ats.pojo.EXPEREINCEItem
import com.ixvator.base.R
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.StringUtils.emptyValue

class CandidateExperienceDetailsAdapter(
    private val context: Context,
    private val data: List<EXPEREINCEItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding : RowExperienceItemBinding = RowExperienceItemBinding.inflate(LayoutInflater.from(context),viewGroup,false)
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).onBind(position)
    }

    override fun getItemCount(): Int {
        return data.toList().size
    }

    inner class ViewHolder(val binding: RowExperienceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            // The list is copied with toList on each bind, and the position indexes that copy.
            val item: EXPEREINCEItem = data.toList().get(position)
            binding.tvJobTitle.text = item.jOBTITLE.emptyValue(binding.root.context,context.getString(R.string.dash))
            binding.tvPrevComp.text = item.pREVCOMPANYNAME.emptyValue(binding.root.context,context.getString(R.string.dash))
            // Builds the range as from-date, a fixed " - " separator, then to-date. The pattern
            // pair asks for a value such as 2019-03-01 to read as Mar 2019. Each end goes through
            // emptyValue on its own, so the separator is always present.
            binding.tvYear.text = SpannableStringBuilder().apply {
                append(CommonUtils.convertDateString(item.fROMDATE,"yyyy-MM-dd","MMM yyyy").emptyValue(binding.root.context,context.getString(R.string.dash)))
                append(" - ")
                    .append(CommonUtils.convertDateString(item.tODATE,"yyyy-MM-dd","MMM yyyy").emptyValue(binding.root.context,context.getString(R.string.dash)))
            }.toSpanned()

        }
    }
}
