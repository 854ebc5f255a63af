/*
 * Lists label and value pairs from FieldValueItem entries in a data-bound row layout, one row per
 * item. A null list shows no rows. Each label is the field name with underscores turned into
 * spaces, then passed through CommonUtils.toTitleCase.
 */
package com.ixvator.ats.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.ats.databinding.RowItemBasicDetailsBinding
import com.ixvator.ats.pojo.FieldValueItem
import com.ixvator.ats.utils.CommonUtils

class CommonLabelValueAdapter(
    private val context: Context,
    private val data: List<FieldValueItem>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            RowItemBasicDetailsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        )
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        pos: Int
    ) {
        (viewHolder as ViewHolder).onBind(pos)
    }

    override fun getItemCount(): Int {
        // A null list gives a count of 0, so onBind is never asked for a row.
        return data?.size ?: 0
    }

    inner class ViewHolder(val binding: RowItemBasicDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
         fun onBind(pos: Int) {

            val item = data?.get(pos)

            with(binding){
                // For example, "JOB_TITLE" becomes "JOB TITLE" before it reaches toTitleCase.
                binding.label = CommonUtils.toTitleCase(item?.fIELDNAME?.replace("_", " "))
                binding.value = item?.fIELDVALUE
            }

            // The label and value are applied at once rather than on the next frame, so the row is
            // measured with its text.
            binding.executePendingBindings()

        }
    }
}
