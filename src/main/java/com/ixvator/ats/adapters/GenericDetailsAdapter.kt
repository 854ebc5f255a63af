/*
 * Lists SectionItem entries as rows, each showing the entry's title and, as its value, the entry's
 * name.
 */
package com.ixvator.ats.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.ats.databinding.RowGenericDetailItemBinding
import com.ixvator.base.pojo.request.SectionItem

class GenericDetailsAdapter(private val context: Context, private val data: List<SectionItem>?, private val orientation: Int = 0) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowGenericDetailItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates this adapter's own ViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        (viewHolder as ViewHolder).onBind(pos)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return data?.size ?: 0
    }

    inner class ViewHolder(val binding: RowGenericDetailItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            // Title and name may be null; they are handed to the binding unchanged.
            val item = data?.get(pos)
            binding.title = item?.title
            binding.value = item?.name
        }
    }
}
