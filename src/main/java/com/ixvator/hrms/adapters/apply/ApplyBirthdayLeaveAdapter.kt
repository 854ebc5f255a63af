/*
 * Adapter that always shows exactly one RowApplyLeaveBinding row, whatever list is passed in. On
 * bind it reads the stored date_of_birth from MySharedPrefrences and passes it, along with today's
 * date, through the CommonUtils date helpers.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.apply.ApplyLeaveRequestItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.databinding.RowApplyLeaveBinding

class ApplyBirthdayLeaveAdapter(
    private val context: Context,
    private val data: List<ApplyLeaveRequestItem>? = ArrayList(),
    private val listner: OnItemClick
) :
    RecyclerView.Adapter<ApplyBirthdayLeaveAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowApplyLeaveBinding = RowApplyLeaveBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    /**
     * The count is fixed at one, so the single row is shown even when data is null or empty, and
     * the list's contents never change it.
     */
    override fun getItemCount() = 1

    inner class ViewHolder(val binding: RowApplyLeaveBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            // This key must match the one the date of birth was saved under. An absent key yields
            // whatever MySharedPrefrences returns in that case.
            val birthDate = MySharedPrefrences.getStringKey(
                context,
                "date_of_birth"
            )
            CommonUtils.getDateOfThisYear(birthDate, "yyyy-MM-dd")

            CommonUtils.toDate(
                CommonUtils.getCurrentDateTime("yyyy-MM-dd"),
                "yyyy-MM-dd"
            )
        }
    }
}
