/*
 * RecyclerView adapter that shows each survey option, a key_label string, as a checkbox labelled
 * with its label and checked when selectedItems contains its key. A tap is passed to listner with
 * the row position, and the row is then redrawn. So the checkbox ends up in whatever state
 * selectedItems holds after the listener has run; the adapter itself never changes the selection.
 */
package com.ixvator.hrms.adapters.surveys

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.hrms.databinding.RowCheckboxSimpleOutlinedBinding

class MultiselectCheckboxAdapter(
    private val context: Context,
    private val actions: List<String>?, private val listner: OnItemClick, private val selectedItems: List<String>?
) : RecyclerView.Adapter<MultiselectCheckboxAdapter.ViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowCheckboxSimpleOutlinedBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    /**
     * A null actions list gives no rows, so onBind is never reached with null actions.
     */
    override fun getItemCount(): Int = actions?.size ?: 0

    inner class ViewHolder(val binding: RowCheckboxSimpleOutlinedBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val option = actions?.get(position)?.split("_")
            binding.apply {
                cbSurveyOption.text = option?.get(1) ?: ""
                // Matches by key, not by label: for "7_Other" the box is checked when
                // selectedItems holds "7".
                cbSurveyOption.isChecked = selectedItems?.contains(option?.get(0)) == true

                binding.cbSurveyOption.setOnClickListener {
                    listner.onClick(it, position, null)
                    // The rebind reads selectedItems again, overriding the checkbox's own toggle
                    // if the listener did not record the change.
                    notifyItemChanged(position)
                }
            }
        }

        override fun clear() {

        }
    }

}
