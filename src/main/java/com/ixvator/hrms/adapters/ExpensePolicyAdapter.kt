/*
 * Shows a list of expense policies, one row each with its capitalized configuration name and a
 * download icon, and narrows that list by a search key. Rows are always drawn from filteredDatas,
 * not datas. addItem appends to both lists. The filter builds a new list from datas on a worker
 * thread, and publishResults then swaps it into filteredDatas on the UI thread. Because
 * filteredDatas starts empty, no rows appear until addItem or a filter run fills it.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowPolicyLayoutBinding
import com.ixvator.hrms.interfaces.OnItemClick
import com.ixvator.hrms.pojo.ExpensePolicyResponse
import com.ixvator.hrms.utils.CommonUtils
import java.util.Locale

class ExpensePolicyAdapter(private val context: Context, private val datas:MutableList<ExpensePolicyResponse>?, private val listener:OnItemClick):
    RecyclerView.Adapter<ExpensePolicyAdapter.ViewHolder>(), Filterable {
    private var filteredDatas: MutableList<ExpensePolicyResponse>? = ArrayList()


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowPolicyLayoutBinding =
            RowPolicyLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return filteredDatas?.size ?: 0
    }

    /**
     * Does not notify the adapter itself, so the caller has to refresh the view after adding.
     */
    fun addItem(data: List<ExpensePolicyResponse>) {
        datas?.addAll(data)
        filteredDatas?.addAll(data)
    }


    inner class ViewHolder(val binding: RowPolicyLayoutBinding):
        RecyclerView.ViewHolder(binding.root){
        fun onBind(pos: Int){
            binding.tvRow.text = CommonUtils.capitalize(filteredDatas?.get(pos)?.CONFIGURATIONNAME)

            // A row with no policy document gets a disabled, greyed download icon, so only rows
            // with a non-empty EXPENSEPOLICY react to clicks.
            if(filteredDatas?.get(pos)?.EXPENSEPOLICY.isNullOrEmpty()){
                binding.ivDownload.isEnabled = false
                binding.ivDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_download_disabled))
            }else{
                binding.ivDownload.isEnabled = true
                binding.ivDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_download))
            }

            // pos indexes filteredDatas as bound, not datas; if a filter leaves one row, pos 0 is
            // that row even when it sits later in datas.
            binding.ivDownload.setOnClickListener { listener.onClick(binding.ivDownload, pos) }

        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val key = charSequence.toString()
                val result: MutableList<ExpensePolicyResponse>?
                if (key.isEmpty()) {
                    // An empty key restores every row, copied so that filteredDatas is a separate
                    // list from datas.
                    result = datas?.let { ArrayList(it) }
                } else {
                    val lstFiltered: MutableList<ExpensePolicyResponse> = ArrayList()
                    for (row in datas!!) {
                        // Case-insensitive substring test under the default locale: key "Trav"
                        // matches "Domestic travel", and a null name never matches.
                        if (row.CONFIGURATIONNAME?.lowercase(
                                Locale.getDefault())?.contains(key.lowercase(Locale.getDefault())) == true) {
                            lstFiltered.add(row)
                        }
                    }
                    result = lstFiltered
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Replaces the shown list wholesale and redraws every row.
                filteredDatas = filterResults.values as MutableList<ExpensePolicyResponse>?
                notifyDataSetChanged()
            }
        }
    }

}
