/*
 * Lists quick-link labels as text rows and reports taps on each row's download icon to the given
 * OnItemClick listener.
 */
package com.ixvator.hrms.adapters.finance

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.hrms.databinding.RowQuickLinkBinding

class QuicklinkAdapter(private val context: Context, private val data: List<String>?, private val listner: OnItemClick) : RecyclerView.Adapter<QuicklinkAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RowQuickLinkBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        val binding = RowQuickLinkBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.binding.tvLabel.text = data?.get(position)
        // Only the icon is clickable. It passes the position captured at bind time and a null
        // third argument, so the listener must map that position back to its own list.
        viewHolder.binding.ivDownload.setOnClickListener { listner.onClick(it, position, null) }
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return data?.size ?: 0
    }
}
