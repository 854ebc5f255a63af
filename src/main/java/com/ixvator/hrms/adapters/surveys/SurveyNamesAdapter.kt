/*
 * Shows a paged list of surveys in a RecyclerView and supports a search mode. The adapter keeps
 * two lists: data is the master list of loaded pages, and filteredDatas is what is actually drawn.
 * addData and clear change one or both lists depending on the isSearch flag, and revert copies the
 * master list back into the drawn list when a search ends. Each row's icon, status badge and
 * action label come from the item's attempt flag and status, and from whether SharedMemory holds
 * data for that survey ID. The paging fields are held here for the caller to read and are reset by
 * search clears and revert.
 */
package com.ixvator.hrms.adapters.surveys

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.survey.SurveyResultItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowSurveyNamesBinding

class SurveyNamesAdapter(val context: Context, private var data: MutableList<SurveyResultItem>, private val listener: OnItemClick) :
    RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Starts as a copy of data, so edits to the drawn list during a search leave the master list
     * untouched.
     */
    private val filteredDatas: MutableList<SurveyResultItem> = CommonUtils.mutableCopyOf(data)
    private var isLoaderVisible = false
    var isLastPage = false
    var isSearch = false
    var total = 1
    var pageCount = 0

    inner class ViewHolder(val binding: RowSurveyNamesBinding) : BaseViewHolder(binding.root) {
        override fun onBind(pos: Int) {
            super.onBind(pos)
            val item = filteredDatas[pos]
            CommonUtils.Log("RESPONSEDATA", item.toString())
            binding.tvSurveyTitle.text = item.SURVEYNAME
            binding.tvQuestionCount.text = context.getString(R.string.questions, item.TOTALQUESTIONS)

            // There are three row states. HASATTEMPTED == 1 gives "view results", enabled.
            // HASATTEMPTED == 0 with status "Active" gives "take survey". Anything else, including
            // a null flag or 0 with any other status, falls to the missed, disabled branch.
            if (item.HASATTEMPTED != null && item.HASATTEMPTED == 1) {
                CommonUtils.addRightDrawable(binding.tvSurveyTitle, R.drawable.approved_drawable)
                binding.tvErrorMessage.isEnabled = true
                binding.tvErrorMessage.text = context.getString(R.string.view_results)
                binding.tvErrorMessage.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                CommonUtils.addRightDrawable(binding.tvErrorMessage, R.drawable.ic_right_button)
            } else if (item.HASATTEMPTED != null && item.HASATTEMPTED == 0 && item.CURRENTSTATUS == "Active") {
                CommonUtils.addRightDrawable(binding.tvSurveyTitle, R.drawable.pending_drawable)
                binding.tvErrorMessage.text = context.getString(R.string.take_survey)

                val isPresent = SharedMemory.allSurveyData?.surveyDataHashmap?.keys?.contains(item.SID)

                if (isPresent != null && isPresent) {
                    binding.tvErrorMessage.isEnabled = true
                    binding.tvErrorMessage.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    CommonUtils.addRightDrawable(binding.tvErrorMessage, R.drawable.ic_right_button)
                } else {
                    binding.tvErrorMessage.isEnabled = false
                    CommonUtils.addRightDrawable(binding.tvErrorMessage, R.drawable.ic_right_button_grey400)
                    binding.tvErrorMessage.setTextColor(ContextCompat.getColor(context, R.color.grey_400))
                }
            } else {
                CommonUtils.addRightDrawable(binding.tvSurveyTitle, R.drawable.missed_drawable)
                binding.tvErrorMessage.text = context.getString(R.string.take_survey)
                binding.tvErrorMessage.isEnabled = false
                CommonUtils.addRightDrawable(binding.tvErrorMessage, R.drawable.ic_right_button_grey400)
                binding.tvErrorMessage.setTextColor(ContextCompat.getColor(context, R.color.grey_400))
            }

            // The match is exact, so any other text or a null status gets the red badge.
            if (item.CURRENTSTATUS == "Active") {
                binding.tvStatus.text = item.CURRENTSTATUS
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.clockin_green))
                binding.tvStatus.background = ContextCompat.getDrawable(context, R.drawable.rectangle_member_status)

            } else {
                binding.tvStatus.text = item.CURRENTSTATUS
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.clockin_red))
                binding.tvStatus.background =
                    ContextCompat.getDrawable(context, R.drawable.rectangle_member_status_redbackground)

            }

            // The listener receives the position and item captured when this row was bound.
            itemView.setOnClickListener { listener.onClick(it, pos, item) }
        }

        override fun clear() {}
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    /**
     * A negative position returns null, while a position past the end of filteredDatas throws.
     */
    fun getItem(position: Int): SurveyResultItem? {
        return if (position < 0) {
            null
        } else filteredDatas[position]
    }

    /**
     * The size is read before anything is cleared so the removal notice covers every old row. In a
     * normal clear the master list is emptied too. In a search clear the master list is kept so
     * that revert can restore it, and the paging counters go back to their start values.
     */
    fun clear(isSearch: Boolean = false) {
        val index = filteredDatas.size
        if (!isSearch) {
            data.clear()
        } else {
            pageCount = 0
            isLastPage = false
            total = 1
        }
        notifyItemRangeRemoved(0, index)
        filteredDatas.clear()
    }

    override fun getItemCount(): Int {
        return filteredDatas.size
    }

    /**
     * In search mode the results go only into the drawn list. For example, with 10 master items, a
     * search clear followed by addData(3 results, true) leaves 3 rows shown and 10 items still in
     * data.
     */
    fun addData(dataSet: List<SurveyResultItem>, isSearch: Boolean = false) {
        if (!isSearch) data.addAll(dataSet)
        filteredDatas.addAll(dataSet)
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the drawn list from the master list. This resets pageCount and isLastPage but
     * leaves total as it was.
     */
    fun revert() {
        filteredDatas.clear()
        filteredDatas.addAll(CommonUtils.mutableCopyOf(data))
        isSearch = false
        pageCount = 0
        isLastPage = false
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(
            RowSurveyNamesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Binding reads filteredDatas at this position, so the position must be within getItemCount.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }
}
