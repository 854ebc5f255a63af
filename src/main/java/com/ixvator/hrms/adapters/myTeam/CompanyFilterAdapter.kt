/*
 * Presents the company filter as one RecyclerView row holding a vertical radio group with a button
 * per company. The first item in the list also holds the current choice: its radio value decides
 * which button starts checked, and a tap writes the tapped company's ID back into it before
 * reporting the tap. Rebinding rebuilds every button, so the checked state follows that stored
 * value.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.myTeam.CompanyFilterItem
import com.ixvator.hrms.databinding.RowNewRadioBinding

class CompanyFilterAdapter(
    val context: Context,
    private var data: List<CompanyFilterItem>,
    private var listner: OnItemClick
) :
    RecyclerView.Adapter<CompanyFilterAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowNewRadioBinding.inflate(
                LayoutInflater.from(context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // There is one row when data has items, and binding it builds a radio button for every item in data.
        return if (data.isEmpty()) 0 else 1
    }

    inner class ViewHolder(val binding: RowNewRadioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            // With a single row, position is 0 and mDatum is the first company, which stores the
            // selection for the whole group.
            val mDatum = data[position]
            binding.run {
                rgValue.orientation = LinearLayout.VERTICAL
                // Clearing first stops buttons from an earlier bind from piling up when the row is
                // rebound.
                rgValue.removeAllViews()
                val layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT, 1.0F
                )

                data.forEach { datum ->
                    val radioButton = RadioButton(context)
                    // Each button gets its own generated ID, which RadioGroup uses to track the
                    // checked child.
                    radioButton.id = View.generateViewId()
                    radioButton.text = datum.getName()
                    radioButton.layoutParams = layoutParams
                    // Example: if the first item's radio holds 7, only the company whose ID is 7
                    // starts checked; if no ID matches, none does.
                    radioButton.isChecked = (datum.getID() == mDatum.getRadio())
                    radioButton.setOnClickListener {
                        // Storing the choice before notifying means a later rebind keeps this
                        // button checked, and the error text is cleared because a choice now
                        // exists.
                        mDatum.setRadio(datum.getID())
                        binding.tvError.text = null
                        // position is the row index and so is 0 here; listeners must use the ID to
                        // know which company was picked.
                        listner.onClick(
                            it,
                            position,
                            datum.getID()
                        )
                    }
                    rgValue.addView(radioButton)
                }
            }
        }
    }

}
