/*
 * Backs a paged, searchable list of employee cards in a RecyclerView. It keeps two lists: data
 * holds every record loaded while browsing, and filteredDatas is what the rows show. Search
 * results added with addData(isSearch = true) reach only the shown list, so revert() can later put
 * the browsed records back. Paging adds a placeholder record at the end with addLoading() and
 * takes it off with removeLoading(); getItemViewType treats that last slot as a loader row only
 * while the loader flag is set. Each card's badges and menu button depend on chipPosition, and
 * taps go back to the OnItemClick listener with the row position.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.myTeam.EmployeeDataItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.DataVisiblity
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowMyTeamMembersBinding
import com.ixvator.hrms.databinding.SpinnerItemBinding

/**
 * chipPosition is read only while a row binds, so a change made through setChipPosition shows on
 * rows bound after it unless the caller redraws the list.
 */
class DirectoryMembersAdapter(
    val context: Context,
    private var data: MutableList<EmployeeDataItem>,
    private val listener: OnItemClick,
    private var chipPosition: Int
) : RecyclerView.Adapter<BaseViewHolder>() {

    /** View types **/
    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

    /**
     * Starts out with the same records as data; all row lookups and counts go through this list,
     * never through data.
     */
    private var filteredDatas = CommonUtils.mutableCopyOf(data)
    private var isEmptyVisible = false

    /**
     * Nothing in this adapter reads isLastPage, isSearch or pageCount; clear(isSearch = true)
     * resets the two page fields and revert() resets all three.
     */
    var isLastPage = false
    /**
     * True while the last entry of filteredDatas is the placeholder added by addLoading().
     */
    private var isLoaderVisible = false
    var isSearch = false
    var pageCount = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any type other than normal, which here can only be the loading type, gets the
        // item_loading layout in a ProgressHolder.
        return if (viewType == VIEW_TYPE_NORMAL) {
            Viewholder(
                RowMyTeamMembersBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        } else {
            ProgressHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading, parent, false)
            )
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder, position: Int
    ) {
        holder.onBind(position)
    }

    // The loader row is always the last item while it is shown
    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // With 20 cards plus the placeholder the size is 21, so only position 20 gets the
            // loading type.
            if (position == filteredDatas!!.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    /**
     * Call removeLoading() first: while the loader flag is set, items appended after the
     * placeholder would leave it mid-list and make the new last card render as the loader.
     */
    fun addData(
        dataSet: List<EmployeeDataItem>,
        isSearch: Boolean = false
    ) {
        // The size is read before appending so the insert notice starts at the first new row, e.g.
        // 10 shown plus 5 new gives positions 10 to 14.
        val pos = filteredDatas!!.size
        // Search results are not kept in data, so revert() can drop them.
        if (!isSearch) {
            data!!.addAll(dataSet)
        }
        filteredDatas!!.addAll(dataSet)
        notifyItemRangeInserted(pos, dataSet.size)
    }

    /**
     * With isSearch false the browsed records are wiped too and the paging fields stay as they
     * are; with isSearch true data is kept for revert() and paging restarts at page 1.
     */
    fun clear(isSearch: Boolean = false) {
        if (!isSearch) {
            data!!.clear()
        } else {
            pageCount = 1
            isLastPage = false
        }
        filteredDatas!!.clear()
        notifyDataSetChanged()
    }

    /**
     * The empty EmployeeDataItem only fills the slot; getItemViewType gives it the loading type,
     * so it is never bound as a card.
     */
    fun addLoading() {
        isLoaderVisible = true
        filteredDatas!!.add(EmployeeDataItem())
        notifyItemInserted(filteredDatas!!.size - 1)
    }

    fun removeLoading() {
        // Returning early stops a second call from removing a real card.
        if (!isLoaderVisible) return
        isLoaderVisible = false
        // On an empty list this is -1, so getItem returns null and nothing is removed; the flag is
        // still cleared.
        val position = filteredDatas!!.size - 1
        val item = getItem(position)
        if (item != null) {
            filteredDatas!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Negative positions give null, but a position at or past the size throws from the list
     * lookup.
     */
    fun getItem(position: Int): EmployeeDataItem? {
        return if (position >= 0) {
            filteredDatas!![position]
        } else null
    }

    override fun getItemCount(): Int {
        return filteredDatas!!.size
    }

    /**
     * Leaves search mode: the shown list is rebuilt from data alone, which drops search results
     * and any placeholder, and paging state starts over. The whole list is redrawn because any
     * position may have changed.
     */
    fun revert() {
        filteredDatas!!.clear()
        filteredDatas!!.addAll(CommonUtils.mutableCopyOf(data!!))
        isLoaderVisible = false
        isSearch = false
        pageCount = 1
        isLastPage = false
        notifyDataSetChanged()
    }

    fun setChipPosition(chipPosition: Int) {
        this.chipPosition = chipPosition
    }

    /**
     * Shows the search_min_limit message in a spinner-item layout.
     */
    inner class EmptyViewHolder(val binding: SpinnerItemBinding) :
        BaseViewHolder(binding.root) {
        override fun clear() {}
        override fun onBind(position: Int) {
            super.onBind(position)
            binding.text1.text = context.getString(R.string.search_min_limit)
        }
    }

    inner class Viewholder(val binding: RowMyTeamMembersBinding) :
        BaseViewHolder(binding.root) {
        override fun clear() {}
        override fun onBind(position: Int) {
            super.onBind(position)
            // Reads the shown list, not data, so search results bind the same way as browsed
            // records.
            val model = filteredDatas!![position]

            // The name line shows the name followed by the employee code in brackets, each passed
            // through StringUtils.emptyValue.
            binding.tvMemberName.text = SpannedString(
                SpannableStringBuilder()
                    .append(
                        StringUtils.emptyValue(
                            model.employeeName,
                            binding.root.context
                        )
                    )
                    .append(" (${StringUtils.emptyValue(model.employeeCode, binding.root.context)})")
            )
            // The second line joins designation and department with a vertical bar.
            binding.tvDesignation.text = SpannedString(
                SpannableStringBuilder()
                    .append(
                        StringUtils.emptyValue(
                            model.designation,
                            binding.root.context
                        )
                    ).append(" | ${StringUtils.emptyValue(model.department, binding.root.context)}")
            )

            binding.tvPhoneNumber.text = StringUtils.emptyValue(model.phoneNumber, binding.root.context)
            binding.tvEmail.text = StringUtils.emptyValue(model.emailId, binding.root.context)
            binding.tvLocation.text = StringUtils.emptyValue(model.location, binding.root.context)

            // The drawable built from the name and EMPLOYEEID is passed as both the placeholder
            // and the error image.
            val drawableFromText = CommonUtils.getDrawableFromText(
                context = context,
                name = model.employeeName,
                id = model.EMPLOYEEID,
            )
            CommonUtils.load(
                image = binding.ivMemberImage,
                urlString = model.profileSrc,
                placeHolder = drawableFromText,
                errorHolder = drawableFromText
            )

            // Hide/Show Actual Data
            DataVisiblity.dataVisiblity(binding.tvMemberName, "full_name_visible")
            DataVisiblity.dataVisiblity(binding.tvDesignation, "department_visible")
            DataVisiblity.dataVisiblity(binding.tvEmail, "email_id_visible")
            DataVisiblity.dataVisiblity(binding.tvLocation, "location_visible")
            DataVisiblity.dataVisiblity(binding.tvPhoneNumber, "phone_number_visible")
            DataVisiblity.dataVisiblity(binding.ivMemberImage, "profile_picture_visible")

            binding.tvReportsTo.text =
                context.getString(
                    R.string.reports_to,
                    StringUtils.emptyValue(model.reportsTo, binding.root.context)
                )
            // The menu tap reports the bound position with a null item, unlike the row tap below,
            // which passes the model.
            binding.ivMore.setOnClickListener {
                listener.onClick(it, position, null)
            }
            // chipPosition 3 hides the menu button and, below, both status badges.
            binding.ivMore.visibility = if (chipPosition == 3) View.GONE else View.VISIBLE

            if (chipPosition != 3) {
                // Notice period wins over probation: a record with both flags set to 1 shows only
                // the red notice badge.
                if (model.onNoticePeriod == 1) {
                    binding.tvMemberStatus.text = context.getString(R.string.on_notice_period)
                    binding.tvMemberStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.clockin_red
                        )
                    )
                    binding.tvMemberStatus.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.rectangle_member_status_redbackground
                    )
                    binding.tvMemberStatus.visibility = View.VISIBLE
                } else if (model.onProbation == 1) {
                    binding.tvMemberStatus.text = context.getString(R.string.on_probation)
                    binding.tvMemberStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.clockin_green
                        )
                    )
                    binding.tvMemberStatus.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.rectangle_member_status
                    )
                    binding.tvMemberStatus.visibility = View.VISIBLE
                } else {
                    binding.tvMemberStatus.visibility = View.GONE

                }

                // The PIP badge does not depend on the status badge and shows whenever pipID is
                // non-null.
                if (model.pipID != null) {
                    binding.tvOnPip.visibility = View.VISIBLE
                } else {
                    binding.tvOnPip.visibility = View.GONE
                }
            } else {
                binding.tvMemberStatus.visibility = View.GONE
                binding.tvOnPip.visibility = View.GONE
            }
            // Taps act on the text as displayed: a call starts only if that text is non-empty and
            // differs from the n_a string.
            binding.tvPhoneNumber.setOnClickListener {
                if (binding.tvPhoneNumber.text != null && binding.tvPhoneNumber.text?.isNotEmpty() == true && binding.tvPhoneNumber.text != context.getString(
                        R.string.n_a
                    )
                )
                    CommonUtils.actionCall(context, binding.tvPhoneNumber.text.toString())
            }
            // Uses the same check as the phone field, but copies the email to the clipboard
            // instead of acting on it.
            binding.tvEmail.setOnClickListener {
                if (binding.tvEmail.text != null && binding.tvEmail.text?.isNotEmpty() == true && binding.tvEmail.text != context.getString(
                        R.string.n_a
                    )
                )
                    CommonUtils.copyToClipboard(
                        it.context,
                        it.context,
                        binding.tvEmail.text
                    )
            }
            // Each listener captures the position at bind time and is replaced on every bind, so a
            // recycled row reports the position it now holds.
            itemView.setOnClickListener { v: View ->
                listener.onClick(
                    v,
                    position,
                    model
                )
            }
        }
    }


    /**
     * The loading row needs no binding; it only shows the item_loading layout.
     */
    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

}
