/*
 * Shows candidate details grouped by section. Each entry of the data map becomes one row with a
 * section title and a nested list that CommonLabelValueAdapter builds from that entry's
 * FieldValueItem list. Rows follow the HashMap's iteration order, not the order keys were added.
 * addData merges more sections into the same map that getItemCount and onBind read.
 */
package com.ixvator.ats.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.ats.databinding.RowItemBasicLabelBinding
import com.ixvator.ats.pojo.FieldValueItem

class CandidateBasicDetailsAdapter(
    private val context: Context,
    private val data: HashMap<String, List<FieldValueItem>> = HashMap()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps the two known section keys to display titles; any other key makes onBind set the title
     * text to null.
     */
    val titleHash:HashMap<String,String> = hashMapOf("applicant_exp" to "Applicant Experience",
    "applicant_edu" to "Education")

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RowItemBasicLabelBinding = RowItemBasicLabelBinding.inflate(LayoutInflater.from(context),viewGroup,false)
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).onBind(position)
    }

    override fun getItemCount(): Int {
        return data.toList().size
    }

    inner class ViewHolder(val binding: RowItemBasicLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val item: Pair<String, List<FieldValueItem>> = data.toList().get(position)
            binding.tvlabel.text = titleHash.get(item.first)
            binding.rvData.adapter = CommonLabelValueAdapter(context, item.second)
        }
    }

    fun addData(map: java.util.HashMap<String, List<FieldValueItem>>) {
        this.data.putAll(map)
    }
}
