/*
 * Lists IntentGridPojo entries as rows of an icon and a name. ViewHolder.onBind reads each entry
 * from the adapter's nullable list and routes row clicks through ViewUtils to the OnItemClick
 * listener with the bound position.
 */
package com.ixvator.hrms.adapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.IntentGridPojo
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.hrms.databinding.RowMenuNewBinding

class NewMenuAdapter(
    private val context: Context,
    private val data: List<IntentGridPojo>?,
    private val listener: OnItemClick
) : RecyclerView.Adapter<NewMenuAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowMenuNewBinding.inflate(LayoutInflater.from(context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBind is never reached while data is null.
        return data?.size ?: 0
    }

    inner class ViewHolder(val binding: RowMenuNewBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val model = data?.get(position)

            binding.ivRow.setImageDrawable(model?.icon)
            binding.tvName.text = model?.name

            // 1000L is passed to ViewUtils together with a lambda that forwards the clicked view
            // and the position captured at bind time.
            ViewUtils.setOnClickListener(binding.root, { view -> listener.onClick(view, position) }, 1000L)
        }

        override fun clear() {

        }
    }
}
