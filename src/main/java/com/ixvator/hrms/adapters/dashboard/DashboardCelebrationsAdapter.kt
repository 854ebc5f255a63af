/*
 * Shows up to maxSize celebration entries (default two) in a RecyclerView, one row each with date,
 * name, type icon and profile photo. The adapter only sizes the list and creates bindings; each
 * ViewHolder reads its entry from the shared data list by position when it is bound.
 */
package com.ixvator.hrms.adapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.Constants
import com.ixvator.base.pojo.CelebrationsCustomResponse
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowCelebrationsChildBinding

class DashboardCelebrationsAdapter(
    private val context: Context,
    private val data: MutableList<CelebrationsCustomResponse>?,
    private val maxSize: Int = 2
) : RecyclerView.Adapter<DashboardCelebrationsAdapter.ViewHolder>() {

    /**
     * Codes compared against each entry's type when picking the icon; only BIRTHDAY and WORK are
     * matched, so every other value gets the party icon.
     */
    private var BIRTHDAY: Int=0
    private val MARRIGE: Int=1
    private val WORK: Int=2

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowCelebrationsChildBinding.inflate(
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
     * Caps the count at maxSize: with maxSize 2, five entries show two, one entry shows one, and a
     * null list shows none.
     */
    override fun getItemCount(): Int {
        return if (data == null) {
            0
        } else {
            if (data.size >= maxSize) {
                maxSize
            } else {
                data.size
            }
        }
    }

    inner class ViewHolder(val binding: RowCelebrationsChildBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val `object`: CelebrationsCustomResponse? = data?.get(position)

            // The stored date is parsed with the yyyy-MM-dd pattern into a date in this year, then
            // shown as weekday, day and short month; when that parse yields null the text is
            // cleared.
            binding.tvDate.text = CommonUtils.getDateOfThisYear(`object`?.date!!, "yyyy-MM-dd").run {
                if (this != null) {
                    CommonUtils.toString(this, "E, dd MMM")
                } else {
                    null
                }
            }
            binding.tvName.text = `object`?.name
            binding.ivType.setImageResource(
                when(`object`?.type){
                    BIRTHDAY->R.drawable.ic_birthday
                    WORK->  R.drawable.gift
                    else -> R.drawable.ic_party
                }
            )

            // The photo URL is the bucket base, then /employee/documents/, then the file name; the
            // drawable built from the name is shown both while loading and on error.
            val payload =Constants.bucketURL + "/employee/documents/"+`object`?.profilePic
            val placeholder = CommonUtils.getDrawableFromText(context,`object`?.name)
            CommonUtils.load(
                binding.ivRow, payload,
                placeholderDrawable = placeholder, errorDrawable = placeholder
            )

        }

        override fun clear() {
        }

    }
}
