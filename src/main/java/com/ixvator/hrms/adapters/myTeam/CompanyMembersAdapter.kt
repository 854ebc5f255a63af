/*
 * Lists team members in a paged RecyclerView, with an optional loading row at the end and a search
 * mode that works on a separate copy of the list. data holds members loaded by normal paging,
 * while filteredDatas is what the rows show; search results go only into filteredDatas, and revert
 * copies data back to leave search. The loader is a blank placeholder appended to filteredDatas,
 * so removeLoading should run before the next page is appended, or the placeholder ends up
 * mid-list. Each member row shows contact details gated by per-field visibility keys and reports
 * taps with the bound item.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.DataVisiblity
import com.ixvator.base.utils.common.StringUtils.emptyValue
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowMyTeamMembersBinding
import com.ixvator.hrms.databinding.SpinnerItemBinding

class CompanyMembersAdapter(
    val context: Context,
    private val data: MutableList<TribeEmployeesItem>,
    private val listener: OnItemClick
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * True while the last entry of filteredDatas is the placeholder added by addLoading.
     */
    private var isLoaderVisible = false
    /**
     * Paging flags kept for the caller; clear in search mode and revert both reset isLastPage and
     * pageCount.
     */
    var isLastPage = false
    var isSearch = false
    var pageCount = 0
    private var isEmptyVisible = false
    /**
     * A separate copy, so appending or clearing rows on screen leaves data alone unless a method
     * also changes it.
     */
    private var filteredDatas = CommonUtils.mutableCopyOf(data)

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any other view type gets the loading layout; getItemViewType returns only these two
        // types.
        return if (viewType == VIEW_TYPE_NORMAL)
            Viewholder(
                RowMyTeamMembersBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        else {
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
        // Example: with 20 members plus the placeholder the size is 21, and only position 20 is
        // the loading row.
        return if (isLoaderVisible && position == filteredDatas.size - 1) {
            VIEW_TYPE_LOADING
        } else VIEW_TYPE_NORMAL
    }


    inner class EmptyViewHolder(val binding: SpinnerItemBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            binding.text1.text = context.getString(R.string.search_min_limit)
        }

        override fun clear() {
        }
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {
        }
    }

    fun addData(dataSet: List<TribeEmployeesItem>, isSearch: Boolean = false) {
        // Captured before appending so the insert notice starts at the first new row; 20 rows plus
        // 10 new gives positions 20 to 29.
        val previousSize = filteredDatas.size
        // Search results are not added to data, so revert can drop them and show the list from
        // before the search.
        if (!isSearch)
            data.addAll(dataSet)
        filteredDatas.addAll(dataSet)
        notifyItemRangeInserted(previousSize, dataSet.size)
    }

    fun clear(isSearch: Boolean = false) {

        // Outside search the full list is emptied too; in search mode data is kept for revert and
        // paging restarts from zero.
        if (!isSearch)
            data.clear()
        else {
            pageCount = 0
            isLastPage = false
        }
        filteredDatas.clear()
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // The empty item only marks where the loading row sits; its position gets the loading
        // type, so it is never bound as a member.
        filteredDatas.add(TribeEmployeesItem())
        notifyItemInserted(filteredDatas.size - 1)
    }

    fun removeLoading() {
        // Returning early when no loader is shown keeps a second call from removing a real member.
        if (!isLoaderVisible) return
        isLoaderVisible = false
        val position = filteredDatas.size - 1
        val item = getItem(position)
        // getItem gives null only for a negative position, which here means the list is empty.
        if (item != null) {
            filteredDatas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): TribeEmployeesItem? {
        return if (position >= 0) filteredDatas[position] else null
    }

    override fun getItemCount(): Int {
        return filteredDatas.size
    }


    inner class Viewholder(val binding: RowMyTeamMembersBinding) :
        BaseViewHolder(binding.root) {
        override fun clear() {}

        override fun onBind(position: Int) {
            super.onBind(position)
            filteredDatas[position].run {
                // Builds "name (code)" for the first line and "designation | department" for the
                // second.
                val spannable = SpannableStringBuilder().run {
                    append(getEMPLOYEENAME().emptyValue(binding.root.context))
                    append(
                        " (${
                            getEMPLOYEECODE().emptyValue(binding.root.context)
                        })"
                    )
                }
                binding.tvMemberName.text = SpannedString(spannable)

                val spannable2 = SpannableStringBuilder().run {
                    append(getDESIGNATIONNAME().emptyValue(binding.root.context))
                    append(" | ${getDEPARTMENTNAME().emptyValue(binding.root.context)}")
                }

                binding.tvDesignation.text = SpannedString(spannable2)


                binding.tvPhoneNumber.text = getMOBILEPHONE().emptyValue(binding.root.context)
                binding.tvEmail.text = getEMPLOYEEEMAIL().emptyValue(binding.root.context)
                binding.tvLocation.text = getLOCATIONNAME().emptyValue(binding.root.context)

                // The same drawable, built from the name and ID, is passed as both trailing
                // drawable arguments of load.
                val drawableFromText = CommonUtils.getDrawableFromText(
                    context,
                    getEMPLOYEENAME(),
                    getEMPLOYEEID()
                )
                CommonUtils.load(
                    binding.ivMemberImage,
                    getUSERIMAGEPROFILE(),
                    drawableFromText,
                    drawableFromText
                )
                // Visibility of each field follows its own named key and is applied after the text
                // is set.
                DataVisiblity.dataVisiblity(binding.tvMemberName, "full_name_visible")
                DataVisiblity.dataVisiblity(binding.tvDesignation, "department_visible")
                DataVisiblity.dataVisiblity(binding.tvEmail, "email_id_visible")
                DataVisiblity.dataVisiblity(binding.tvLocation, "location_visible")
                DataVisiblity.dataVisiblity(binding.tvPhoneNumber, "phone_number_visible")
                DataVisiblity.dataVisiblity(binding.ivMemberImage, "profile_picture_visible")

                // These views are hidden on every bind, so recycled rows never show them.
                binding.tvOnPip.visibility = View.GONE
                binding.tvReportsTo.text =
                    context.getString(R.string.reports_to,
                        getREPORTINGTONAME().emptyValue(binding.root.context))

                binding.tvMemberStatus.visibility = View.GONE
                binding.ivMore.visibility = View.GONE
                binding.tvPhoneNumber.setOnClickListener {
                    // Dials only when the field holds text that is neither empty nor the n_a
                    // string.
                    if (binding.tvPhoneNumber.text != null && binding.tvPhoneNumber.text!!.isNotEmpty() && binding.tvPhoneNumber.text.equals(
                            context.getString(R.string.n_a)
                        )
                            .not()
                    )
                        CommonUtils.actionCall(context, binding.tvPhoneNumber.text.toString())
                }
                binding.tvEmail.setOnClickListener {
                    // Copies the email only when it is neither empty nor the n_a string.
                    if (binding.tvEmail.text != null && binding.tvEmail.text!!.isNotEmpty() && binding.tvEmail.text.equals(
                            context.getString(R.string.n_a)
                        ).not()
                    )
                        CommonUtils.copyToClipboard(it.context,it.context,binding.tvEmail.text)
                }
                itemView.setOnClickListener {
                    // Passes the bound item itself, so the listener gets the member without
                    // looking it up by position.
                    listener.onClick(it, position, this)
                }

            }


        }
    }

    fun revert() {
        // Restores the full paged list and resets search and paging flags; a loader placeholder is
        // dropped along with the search rows.
        filteredDatas.clear()
        filteredDatas.addAll(CommonUtils.mutableCopyOf(data))
        isLoaderVisible = false
        isSearch = false
        pageCount = 0
        isLastPage = false
        notifyDataSetChanged()

    }
}
