/*
 * Shows survey options as outlined checkboxes and passes taps on to an OnItemClick listener. Each
 * entry of actions is split on "_". The first part is the key looked up in selectedItems to set
 * the checked state, and the second part is the label. After each tap the row is bound again, so
 * its checked state is read again from selectedItems.
 */
package com.ixvator.hrms.adapters.surveys

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowCheckboxSimpleOutlinedBinding

class SurveyMultiSelectCheckboxAdapter(private val context: Context,
                            private val actions: List<String>?,
                            private val listner: OnItemClick,
                            private val selectedItems: List<String>?) : RecyclerView.Adapter<SurveyMultiSelectCheckboxAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowCheckboxSimpleOutlinedBinding.inflate(
            LayoutInflater.from(context),
            viewGroup,
            false
        ))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        return actions?.size ?: 0
    }

    inner class ViewHolder(val binding: RowCheckboxSimpleOutlinedBinding) :
        BaseViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        override fun onBind(position: Int) {
            super.onBind(position)
            // For "12_Yes" this gives ["12", "Yes"]: the label becomes "Yes", and the box is
            // checked only if selectedItems contains "12".
            val countryCodeName = actions?.get(position)?.split("_")
            binding.cbSurveyOption.text = countryCodeName?.get(1) ?: ""
            // A null selectedItems leaves every box unchecked.
            binding.cbSurveyOption.isChecked = selectedItems?.contains(countryCodeName?.get(0)) ?: false
            binding.cbSurveyOption.textSize = 14f
            // The listener gets true as its third argument and runs before the rebind.
            // notifyItemChanged then calls onBind again, so the box shows what selectedItems holds
            // after the listener has run, not the state the tap toggled to.
            binding.cbSurveyOption.setOnClickListener { v -> listner.onClick(v, position, true); notifyItemChanged(position) }

            // The negated state_checked attribute matches any unchecked state, so the box is
            // tinted grey_400 until it is checked and colorPrimary after that; the text colors
            // below follow the same rule.
            binding.cbSurveyOption.buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked), // unchecked state
                    intArrayOf(android.R.attr.state_checked)   // checked state
                ),
                intArrayOf(
                    ContextCompat.getColor(context, R.color.grey_400), // Unchecked color
                    ContextCompat.getColor(context, R.color.colorPrimary)  // Checked color
                )
            )

            // Update TextColor based on the checked state
            binding.cbSurveyOption.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked), // unchecked state
                        intArrayOf(android.R.attr.state_checked)  // checked state
                    ),
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.grey_500),     // Unchecked text color
                        ContextCompat.getColor(context, R.color.textColor)   // Checked text color
                    )
                )
            )

            binding.cbSurveyOption.background =
                ContextCompat.getDrawable(context, R.drawable.checkbox_background_selector)
        }

        override fun clear() {

        }
    }
}
