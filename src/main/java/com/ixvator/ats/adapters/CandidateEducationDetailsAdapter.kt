/*
 * Lists a candidate's education entries, one row per EDUCATIONItem. Each row shows the degree as a
 * plain heading, followed by school, field of study and completion year, each on a line that
 * starts with a bold label. The list is fixed at construction. Every field goes through emptyValue
 * with the dash resource string before display.
 */
package com.ixvator.ats.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.toSpanned
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.ats.databinding.RowEducationItemBinding
import com.ixvator.ats.pojo.EDUCATIONItem
import com.ixvator.base.R
import com.ixvator.base.utils.common.StringUtils.emptyValue

class CandidateEducationDetailsAdapter(
    private val context: Context,
    private val data: List<EDUCATIONItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding : RowEducationItemBinding = RowEducationItemBinding.inflate(LayoutInflater.from(context),viewGroup,false)
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).onBind(position)
    }

    /**
     * toList copies the list on every call, so the count is simply the number of education
     * entries.
     */
    override fun getItemCount(): Int {
        return data.toList().size
    }

    inner class ViewHolder(val binding: RowEducationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val item: EDUCATIONItem = data.toList().get(position)
            // emptyValue is given the row view's context plus the dash string read through the
            // adapter's context.
            binding.tvDegree.text = item.dEGREEDIPLOMA.emptyValue(binding.root.context,context.getString(R.string.dash))
            binding.tvSchoolName.text = SpannableStringBuilder().apply {
                // The StyleSpan covers only the label text, and its exclusive end keeps the space
                // and value appended after it from turning bold; the same pattern repeats for the
                // next two lines.
                append("College Name:", StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE).append(" ")
                   .append(item.sCHOOLNAME.emptyValue(binding.root.context,context.getString(R.string.dash)))
            }.toSpanned()
            binding.tvFieldOfStudy.text = SpannableStringBuilder().apply {
                append("Field of Study:", StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE).append(" ")
                   .append(item.fIELDSOFSTUDY.emptyValue(binding.root.context,context.getString(R.string.dash)))
            }.toSpanned()
            binding.tvYear.text = SpannableStringBuilder().apply {
                append("Year of Completion:", StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE).append(" ")
                   .append(item.yEAROFCOMPLETION.emptyValue(binding.root.context,context.getString(R.string.dash)))
            }.toSpanned()

        }
    }

}
