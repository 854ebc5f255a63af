/*
 * Shows the same label and value rows as CommonLabelValueAdapter but inflates the vertical row
 * layout. Items come straight from the list given at construction, and no method here changes it.
 */
package com.ixvator.ats.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.ats.databinding.RowItemBasicDetailsVertBinding
import com.ixvator.ats.pojo.FieldValueItem
import com.ixvator.ats.utils.CommonUtils

class CommonLabelValueVerticalAdapter(
    private val context: Context,
    private val data: List<FieldValueItem>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            RowItemBasicDetailsVertBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        pos: Int
    ) {
        (viewHolder as ViewHolder).onBind(pos)
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so nothing is ever bound.
        return data?.size ?: 0
    }

    inner class ViewHolder(val binding: RowItemBasicDetailsVertBinding) :
        RecyclerView.ViewHolder(binding.root) {
         fun onBind(pos: Int) {

            // data is never null when a row is bound, because a null list yields a count of 0.
            val item = data?.get(pos)

            with(binding){
                // Underscores become spaces first, so "CURRENT_SALARY" becomes "CURRENT SALARY"
                // before CommonUtils.toTitleCase formats it; a null name is passed on as null.
                binding.label = CommonUtils.toTitleCase(item?.fIELDNAME?.replace("_", " "))
                binding.value = item?.fIELDVALUE
            }

            // The pending binding runs now, so a reused row shows its new values as soon as it is
            // laid out.
            binding.executePendingBindings()

        }
    }
}
