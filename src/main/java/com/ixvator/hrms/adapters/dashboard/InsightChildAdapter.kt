/*
 * Shows up to three insight entries in a RecyclerView, each with an employee's name, photo and
 * formatted date. The adapter sizes the list and creates bindings, and each ViewHolder reads its
 * entry from the shared list by position.
 */
package com.ixvator.hrms.adapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.pojo.DataItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.databinding.RowInsightChildBinding

class InsightChildAdapter(
    private val context: Context,
    private val data: MutableList<DataItem>?
) : RecyclerView.Adapter<InsightChildAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowInsightChildBinding.inflate(
                LayoutInflater.from(context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    /**
     * Fixed cap of three: four entries show three, two entries show two, and a null list shows
     * none.
     */
    override fun getItemCount(): Int {
        return if (data == null) {
            0
        } else {
            if (data.size >= 3) {
                3
            } else {
                data.size
            }
        }
    }

    inner class ViewHolder(val binding: RowInsightChildBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val `object`: DataItem? = data?.get(position)
            binding.tvName.text = `object`?.employeeName
            // Unlike the celebrations list, the image is loaded straight from employeeImage with
            // no URL prefix; the name-based drawable covers both loading and failure.
            val placeholder = CommonUtils.getDrawableFromText(context,`object`?.employeeName)
            CommonUtils.load(
                binding.ivRow, `object`?.employeeImage,
                placeholderDrawable = placeholder, errorDrawable = placeholder
            )
            // Converts the stored yyyy-MM-dd date to weekday, day and short month form.
            binding.tvDate.text = CommonUtils.convertDateString(`object`?.date, "yyyy-MM-dd", "E, dd MMM")
        }
        override fun clear() {
        }
    }
}
