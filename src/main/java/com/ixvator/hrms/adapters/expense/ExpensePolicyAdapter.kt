/*
 * Lists expense policies in a searchable RecyclerView, showing each configuration name and a
 * download icon that is enabled only when the policy has a non-empty eXPENSEPOLICY. Rows are drawn
 * from filteredDatas rather than datas. addItem fills both lists, and getFilter rebuilds
 * filteredDatas from datas by name. A download tap reports the row position to the OnItemClick
 * listener.
 */
package com.ixvator.hrms.adapters.expense

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.ExpensePolicyResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowPolicyLayoutBinding

import java.util.Locale

class ExpensePolicyAdapter(private val context: Context, private val datas: MutableList<ExpensePolicyResponse>?, private val listener: OnItemClick) : RecyclerView.Adapter<ExpensePolicyAdapter.ViewHolder>(), Filterable {

    /**
     * Starts empty, so getItemCount is 0 until addItem or a published filter fills it. After a
     * filter it holds the list that filter produced, and later addItem calls append to that list.
     */
    private var filteredDatas: MutableList<ExpensePolicyResponse>? = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = ViewHolder(RowPolicyLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) = viewHolder.onBind(pos)

    override fun getItemCount() = filteredDatas?.size ?: 0

    /**
     * Appends the same items to both lists and posts no change notification itself.
     */
    fun addItem(data: List<ExpensePolicyResponse>) {
        datas?.addAll(data)
        filteredDatas?.addAll(data)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val input = charSequence.toString()

                val filtered = if (input.isEmpty()) {
                    // An empty query yields a copy of datas, not the same list object.
                    datas?.toMutableList()
                } else {
                    val newList = mutableListOf<ExpensePolicyResponse>()
                    datas!!.forEach {
                        // Matching is a substring test that ignores case, using the default
                        // locale, and entries with a null cONFIGURATIONNAME are left out. For
                        // example, the query "trav" keeps "Travel Claims" and drops "Meals".
                        it.cONFIGURATIONNAME?.lowercase(Locale.getDefault())?.contains(input.lowercase(Locale.getDefault()))?.let { bool ->
                            if (bool) {
                                newList.add(it)
                            }
                        }
                    }
                    newList
                }
                val results = FilterResults()
                // publishResults assigns this list to filteredDatas and then redraws every row.
                results.values = filtered
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                filteredDatas = filterResults.values as MutableList<ExpensePolicyResponse>?
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(val binding: RowPolicyLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {
            binding.tvRow.text = CommonUtils.capitalize(filteredDatas?.get(pos)?.cONFIGURATIONNAME)

            // A null or empty eXPENSEPOLICY greys out the icon and disables the view. Otherwise
            // the enabled state and icon are set back, which matters because row views are
            // recycled.
            if (filteredDatas?.get(pos)?.eXPENSEPOLICY.isNullOrEmpty()) {
                binding.ivDownload.isEnabled = false
                binding.ivDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_download_disabled))
            } else {
                binding.ivDownload.isEnabled = true
                binding.ivDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_download))
            }

            binding.ivDownload.setOnClickListener {
                // Passes the position within filteredDatas, not datas, and null as the third
                // argument.
                listener.onClick(binding.ivDownload, pos, null)
            }
        }
    }
}
