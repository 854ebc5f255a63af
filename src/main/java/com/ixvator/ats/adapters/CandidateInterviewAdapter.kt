/*
 * Shows a candidate's interviews as cards in a RecyclerView, with support for paging and search.
 * The visible rows come from filteredDatas, a working copy of data: paged loads append to both
 * lists, search results go only to the copy, and revert rebuilds the copy from data. A loading row
 * is a blank item added at the end while isLoaderVisible is set, so addLoading and removeLoading
 * must bracket each page fetch, and removeLoading must run before addData. Interviewer names are
 * looked up at bind time in hiringTeams, so setHrTeam must fill it before rows are bound.
 */
package com.ixvator.ats.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.ats.R
import com.ixvator.ats.databinding.RowInterviewsDetailItemBinding
import com.ixvator.ats.pojo.HiringTeamItem
import com.ixvator.ats.pojo.InterviewDetailsItem
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils

class CandidateInterviewAdapter(
    val context: Context,
    private var data: MutableList<InterviewDetailsItem>,
    private val listener: OnItemClick
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * These paging counters are never advanced here; clear(true) and revert only reset them to the
     * first page.
     */
    var pageCount = 1
    private var isLoaderVisible: Boolean = false
    private var isEmptyVisible: Boolean = false
    var isLastPage = false
    val hiringTeams: MutableList<HiringTeamItem> = mutableListOf()

    /**
     * This is the list the RecyclerView shows, and every position and count in the adapter refers
     * to it rather than to data.
     */
    private var filteredDatas = CommonUtils.mutableCopyOf(data)
    /**
     * This field is only reset here, in revert; the isSearch parameters of addData and clear
     * shadow it and do not read it.
     */
    var isSearch = false

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_NORMAL) {
            val binding =
                RowInterviewsDetailItemBinding.inflate(LayoutInflater.from(context), parent, false)
            Viewholder(binding)
        } else {
            ProgressHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Only the last row can be the loader, which is where the blank placeholder from
            // addLoading stays until removeLoading.
            isLoaderVisible && position == filteredDatas.size - 1 -> VIEW_TYPE_LOADING

            else -> VIEW_TYPE_NORMAL

        }
    }

    fun addData(dataSet: List<InterviewDetailsItem>, isSearch: Boolean = false) {
        // Insertion starts at the old displayed size: with 10 rows shown, adding 5 reports
        // positions 10 to 14.
        val pos = filteredDatas.size
        if (!isSearch)
            data.addAll(dataSet)
        filteredDatas.addAll(dataSet)
        notifyItemRangeInserted(pos, dataSet.size)
    }

    fun clear(isSearch: Boolean = false) {
        // A normal clear drops the full list. A search clear keeps it so that revert can restore
        // it, and resets paging for the search results.
        if (!isSearch) {
            this.data.clear()
        } else {
            pageCount = 1
            isLastPage = false
        }
        filteredDatas.clear()
        notifyDataSetChanged()
    }


    fun addLoading() {
        isLoaderVisible = true
        filteredDatas.add(
            InterviewDetailsItem()
        )
        notifyItemInserted(filteredDatas.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // On an empty list this is -1, so getItem returns null and nothing is removed; otherwise
        // the last row is dropped whatever it holds.
        val position = filteredDatas.size - 1
        val item = getItem(position)
        item?.let {
            filteredDatas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): InterviewDetailsItem? {
        return if (position >= 0) {
            filteredDatas[position]
        } else
            null
    }

    override fun getItemCount(): Int {
        return filteredDatas.size
    }

    fun revert() {
        filteredDatas.clear()
        // data is copied again so that later search additions to filteredDatas never reach data.
        filteredDatas.addAll(CommonUtils.mutableCopyOf(data))
        isSearch = false
        pageCount = 1
        isLastPage = false
        notifyDataSetChanged()
    }

    /**
     * The loading row's holder overrides only clear, and that override does nothing.
     */
    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {
        }
    }

    /**
     * No notify is sent, so rows that are already bound keep their interviewer text until they are
     * bound again.
     */
    fun setHrTeam(hiringTeamItems: List<HiringTeamItem>) {
        hiringTeams.clear()
        hiringTeams.addAll(hiringTeamItems)
    }

    inner class Viewholder(val binding: RowInterviewsDetailItemBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = filteredDatas[position]

            // INTERVIEWER holds comma separated hiring team ids
            val interviwer =
                item.INTERVIEWER?.split(",")?.map { s -> s.toIntOrNull() }?.toList()

            // Names follow the order of hiringTeams, and duplicate ids do not repeat a name; ids
            // that failed to parse are null and match nothing. For example, "3,7" with team 7
            // named A and team 3 named B gives "A, B", while "3, 7" gives only "B" because " 7"
            // does not parse.
            val interviwerName = hiringTeams.filter { f -> interviwer?.contains(f.hIRID) == true }
            val interviwerList = interviwerName.map { m -> m.hiringName }
            val name = interviwerList.joinToString()

            // The row fields are passed to GenericDetailsAdapter in this order: date,
            // interviewers, process name, scheduler.
            val listInfo =
                mutableListOf(
                    SectionItem(
                        name = item.INTERVIEWDATE,
                        title = "Scheduled Interview:"
                    ),
                    SectionItem(
                        name = name,
                        title = "Interviewer:"
                    ),
                    SectionItem(
                        name = item.PROCESSNAME,
                        title = "Interview Type:"
                    ),
                    SectionItem(
                        name = item.SHFIRSTNAME,
                        title = "Scheduled by:"
                    ),
                )
            binding.rvCommonDetail.adapter = GenericDetailsAdapter(context, listInfo)
            // The details only read; a tap on them is the card's (a list takes every touch it gets).
            binding.rvCommonDetail.suppressLayout(true)
            // The bound position and item are passed to the screen's OnItemClick handler.
            binding.root.setOnClickListener { listener.onClick(it, position, item) }

        }

        override fun clear() {
        }


    }
}
