/*
 * Shows a list of requests in a RecyclerView, and keeps two lists: datas holds every row loaded so
 * far, and filteredDatas holds the rows currently shown. Paging adds rows to both lists. Search
 * rebuilds filteredDatas from datas. Deletions remove matching IDs from both lists. A loading row
 * is a blank placeholder added only to filteredDatas, and isLoaderVisible makes the last position
 * render as a spinner. The index value picks between two row layouts. With index 1, rows show the
 * employee, a profile image and a checkbox, and the status comes from the approval entry pending
 * on the signed-in user. requestType and requestStatus decide whether those checkboxes can be
 * ticked.
 */
package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ixvator.base.Constants
import com.ixvator.base.pojo.request.RequestsResponsePojo
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowRequestItemBinding
import com.ixvator.hrms.fragments.request.RequestNewFragment
import com.ixvator.hrms.interfaces.RowSelectionListener
import java.util.Locale

/**
 * index and selectedIds are read at bind time, but nothing in this class changes them. Only
 * requestType and requestStatus can change, through setRequest.
 */
class RequestsAdapter(
    private val context: Context,
    private val datas: MutableList<RequestsResponsePojo>? = mutableListOf(),
    private val listner: RowSelectionListener,
    private var index: Int,
    private val selectedIds: List<Int>,
    var requestType: Int?,
    var requestStatus: Int?
) :
    RecyclerView.Adapter<BaseViewHolder>(), Filterable {
    /**
     * While true, getItemViewType treats the last position of filteredDatas as the loading row.
     */
    private var isLoaderVisible: Boolean = false
    /**
     * getItemCount, getItem and every bind read from this list, never from datas.
     */
    private var filteredDatas: MutableList<RequestsResponsePojo>? = null
    /**
     * Read once from shared preferences at construction. It is compared with
     * approvalPendingOn.EMPUSERID when index is 1.
     */
    private var empUserId: Int ?=null

    init {
        this.filteredDatas = mutableListOf()
        // When datas is null, filteredDatas becomes null too, and getItemCount then reports 0.
        this.filteredDatas = datas?.let { CommonUtils.mutableCopyOf(it) }
        empUserId = MySharedPrefrences.getIntegerKey(context, "user_id")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // Any view type other than these two yields ViewHolder(null). Its safe calls then skip
            // every binding write.
            VIEW_TYPE_LOADING -> ProgressHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            )
            VIEW_TYPE_NORMAL -> ViewHolder(
                RowRequestItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> ViewHolder(null)
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with four real rows plus the placeholder, position 4 is the loading row and
        // positions 0–3 are normal.
        return if (isLoaderVisible) {
            if (position == filteredDatas!!.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun getItemCount(): Int {
        return if (filteredDatas != null) {
            filteredDatas!!.size
        } else {
            0
        }
    }

    /**
     * Rows go into datas as well, so an empty search later restores them. A null postItems throws
     * at the !!.
     */
    fun addItems(postItems: List<RequestsResponsePojo>?) {
        filteredDatas?.addAll(postItems!!)
        // Add all the data (complete response) into datas also to keep complete data
        datas?.addAll(postItems!!)
        notifyDataSetChanged()
    }

    /**
     * The placeholder goes only into filteredDatas. Call removeLoading before addItems, because
     * removeLoading drops whatever row is last.
     */
    fun addLoading() {
        isLoaderVisible = true
        filteredDatas!!.add(RequestsResponsePojo())
        notifyItemInserted(filteredDatas!!.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // On an empty list the position is -1. getItem then returns null and nothing is removed.
        val position = filteredDatas!!.size - 1
        val item = getItem(position)
        if (item != null) {
            filteredDatas?.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Only the shown rows are emptied. datas is untouched, so the next filter call brings them
     * back.
     */
    fun clear() {
        filteredDatas!!.clear()
        notifyDataSetChanged()
    }

    fun DeleteData(position: Int) {
        // The ID is read from filteredDatas at this position. That is why this step must run
        // before removeAt below shifts the rows.
        val remaining = datas?.filter { request -> filteredDatas?.get(position)?.ID != request.ID }
        datas?.clear()
        datas?.addAll(remaining ?: ArrayList())
        filteredDatas?.removeAt(position)
        notifyItemRemoved(position)
        // Each row's click listeners hold the position they were bound with. Rebinding the rows
        // after the removed one refreshes those positions.
        notifyItemRangeChanged(position, filteredDatas?.size ?: 0)
    }

    /**
     * This selectedIds parameter hides the constructor property of the same name inside this
     * method.
     */
    fun DeleteData(selectedIds: List<Int>) {
        val remaining = datas?.filter {
            !selectedIds.contains(it.ID)
        }
        datas?.clear()
        datas?.addAll(remaining ?: ArrayList())
        val newDatas =  filteredDatas?.filterNot{ selectedIds.contains(it.ID) }?.toMutableList()
        // The diff compares the old contents of filteredDatas with the survivors. It is calculated
        // before filteredDatas is changed.
        val diffCallback = RequestDiffCallback(filteredDatas ?: mutableListOf(), newDatas ?: mutableListOf())
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback)

        filteredDatas?.clear()
        filteredDatas?.addAll(newDatas ?: mutableListOf())
        diffResult.dispatchUpdatesTo(this)
        // The full range change rebinds every row, so the positions held by click listeners match
        // the shortened list.
        notifyItemRangeChanged(0, filteredDatas?.size ?: 0)
    }

    // DiffUtil Callback
    class RequestDiffCallback(
        private val oldList: List<RequestsResponsePojo>,
        private val newList: List<RequestsResponsePojo>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        /**
         * Rows with equal ID count as the same item, so a changed row is updated in place rather
         * than moved.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].ID == newList[newItemPosition].ID
        }

        override fun areContentsTheSame(oldCourse: Int, newPosition: Int): Boolean {
            // Only the second and third destructured components of each row are compared.
            // Differences in other fields do not mark a row as changed.
            val (_, holiday, vendorClaims) = oldList[oldCourse]
            val (_, newHoliday, newVendorClaims) = newList[newPosition]
            return vendorClaims == newVendorClaims && holiday == newHoliday
        }
    }

    /**
     * A negative position gives null. A position at or past the size throws from the list.
     */
    fun getItem(position: Int): RequestsResponsePojo? {
        return if (position >= 0 && filteredDatas != null) {
            filteredDatas!![position]
        } else
            null
    }

    inner class ViewHolder(var binding: RowRequestItemBinding?) :
        BaseViewHolder(binding?.root) {
        init {
            // These views are made visible once, when the holder is created. For other index
            // values they keep their layout visibility.
            if (index == 1) {
                binding?.ivProfile?.visibility = View.VISIBLE
                binding?.cbCheck?.visibility = View.VISIBLE
            }
        }

        override fun onBind(position: Int) {
            super.onBind(position)
            // In this layout the heading is the leave type name, or the trigger name when there is
            // no leave type. The subheading shows the first vendor claim number, or is hidden when
            // there are no claims.
            if (index == 0) {
                val leaveType = filteredDatas?.get(position)?.kmOrgLeaveType
                binding?.tvHeading?.text = if(leaveType != null) filteredDatas?.get(position)?.kmOrgLeaveType?.leaveTypeName else filteredDatas?.get(position)?.kmWorkflowTriggerType?.TRIGGERNAME
                val vendorClaims = filteredDatas?.get(position)?.kmOrgVendorClaim
                if (vendorClaims == null || vendorClaims.isEmpty()){
                    binding?.tvSubHeading?.visibility = View.GONE
                } else{
                    binding?.tvSubHeading?.text = filteredDatas?.get(position)?.kmOrgVendorClaim?.get(0)?.claimNumber
                    binding?.tvSubHeading?.visibility = View.VISIBLE
                }
                binding?.cbCheck?.isEnabled = false
            } else {
                // Here the heading is the employee name. The subheading falls back in order: leave
                // type name, then trigger name when no claims exist, then the first claim number.
                binding?.tvSubHeading?.visibility = View.VISIBLE
                val leaveType = filteredDatas?.get(position)?.kmOrgLeaveType
                val vendorClaims = filteredDatas?.get(position)?.kmOrgVendorClaim
                binding?.tvSubHeading?.text = if(leaveType != null) leaveType.leaveTypeName else if (vendorClaims == null || vendorClaims.isEmpty()) filteredDatas?.get(position)?.kmWorkflowTriggerType?.TRIGGERNAME else vendorClaims[0]?.claimNumber
                binding?.tvHeading?.text =
                    filteredDatas?.get(position)?.kmEmployeeDetails?.EMPLOYEENAME
                // The drawable built from the employee name serves as both the placeholder and the
                // error image. A null EMPLOYEEID throws at the !!.
                val userName =
                    CommonUtils.getDrawableFromText(
                        context,
                        filteredDatas?.get(position)?.kmEmployeeDetails?.EMPLOYEENAME,
                        filteredDatas?.get(position)?.EMPLOYEEID!!
                    )
                // The image URL is the bucket URL plus the employee documents path plus
                // USERIMAGEPROFILE. It is loaded as a bitmap sized to 100.
                GlideApp.with(itemView.context)
                    .setDefaultRequestOptions(
                        RequestOptions()
                            .placeholder(userName)
                            .error(userName)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .override(100)
                            .priority(Priority.HIGH)
                    )
                    .asBitmap()
                    .load(Constants.bucketURL + "/employee/documents/" + filteredDatas?.get(position)?.kmEmployeeDetails?.USERIMAGEPROFILE)
                    .into(binding?.ivProfile!!)

                // The tick state comes from the selectedIds list given to the constructor.
                filteredDatas?.get(position)?.let {
                    binding?.cbCheck?.isChecked = selectedIds.contains(it.ID)
                }
                // check request is pending and trigger belongs to multi-selectable group
                binding?.cbCheck?.isEnabled = requestType != null && requestStatus != null && requestStatus == 0 && RequestNewFragment.multiSelectableTrigger.contains(requestType!!)
                CommonUtils.Log("Request Type", requestType.toString());
                CommonUtils.Log("Request Status", requestStatus.toString());
            }
            // Converts applyDate from the yyyy-MM-dd pattern to the dd MMM yyyy pattern.
            binding?.tvContent?.text = CommonUtils.convertDateString(
                filteredDatas?.get(position)?.applyDate,
                "yyyy-MM-dd",
                "dd MMM yyyy"
            )
            val drawable =
                AppCompatResources.getDrawable(context, R.drawable.filled_grey_rounded_5)
            // -1 matches no status branch below, so the status label is hidden. When index is 1
            // and no approval entry is pending on empUserId, status stays -1.
            var status: Int? = -1
            if(index == 1){
                // A null newApprovalMatrix throws here. When several entries match the user, the
                // last one sets the status.
                val size = filteredDatas?.get(position)?.newApprovalMatrix?.size!!
                if(size > 0) {
                    filteredDatas?.get(position)?.newApprovalMatrix?.forEach {
                        if(it.approvalPendingOn?.EMPUSERID == empUserId){
                            status = it.APPROVALSTATUS
                        }
                    }
                } else {
                    // An empty approval list falls back to the single approval entry's status.
                    status = filteredDatas?.get(position)?.singleApprovalMatrix?.APPROVALSTATUS
                }
            } else {
                status = filteredDatas?.get(position)?.REQUESTSTATUS
            }

            // 0 = pending, 1 = approved, 2 = rejected
            binding?.tvStatus?.visibility = View.VISIBLE
            // Pending and approved tint the shared grey drawable with SRC_IN. Rejected swaps in
            // its own drawable with no tint.
            when (status) {
                0 -> {
                    binding?.tvStatus?.setText(R.string.pending)
                    binding?.tvStatus?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pending_approval
                        )
                    )
                    drawable?.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(
                                context,
                                R.color.pending_approval_background
                            ), BlendModeCompat.SRC_IN
                        )
                    )
                    binding?.tvStatus?.background = drawable
                }
                1 -> {
                    binding?.tvStatus?.setText(R.string.approved)
                    binding?.tvStatus?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.clockin_green
                        )
                    )
                    drawable?.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(
                                context,
                                R.color.approved_approval_background
                            ),
                            BlendModeCompat.SRC_IN
                        )
                    )
                    binding?.tvStatus?.background = drawable
                }
                2 -> {
                    binding?.tvStatus?.setText(R.string.rejected)
                    binding?.tvStatus?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.clockin_red
                        )
                    )
                    val drawableRejected =
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.rectangle_rejected_approval
                        )
                    binding?.tvStatus?.background = drawableRejected
                }
                else -> {
                    // Hiding the label also covers null statuses and any value other than 0, 1 or
                    // 2.
                    binding?.tvStatus?.visibility = View.GONE
                }
            }

            // A plain click reports -1. A long click and a checkbox click both report 1. Each
            // passes the row's ID and the position from this bind.
            filteredDatas?.get(position)?.let {
                val id = it.ID
                itemView.setOnClickListener {
                    listner.onRowSelected(position, -1, "request", id)
                }

                itemView.setOnLongClickListener {
                    listner.onRowSelected(position, 1, "request", id)
                    true
                }

                binding?.cbCheck?.setOnClickListener {
                    listner.onRowSelected(position, 1, "request", id)
                }
            }
        }

        /**
         * This holder has nothing to release.
         */
        override fun clear() {}
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query copies all of datas. Otherwise rows match on a case-insensitive
             * substring of the employee name, so "an" matches "Dan" and rows with no name never
             * match.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filteredList = ArrayList<RequestsResponsePojo>()
                if (charString.isEmpty()) {
                    datas?.let { filteredList.addAll(it) }
                } else {
                    datas?.let {
                        for (row in it) {
                            if (row?.kmEmployeeDetails?.EMPLOYEENAME?.lowercase(Locale.getDefault())?.contains(
                                    charString.lowercase(Locale.getDefault())
                                ) == true
                            ) {
                                filteredList.add(row)
                            }
                        }
                    }
                }

                val filterResults = FilterResults()
                // The matching rows are copied into filteredDatas in publishResults, on the UI
                // thread, before the view is refreshed.
                filterResults.values = filteredList
                return filterResults
            }

            /**
             * The contents of filteredDatas are replaced, not the list object, so getItems callers
             * keep seeing the same list.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                filteredDatas?.clear()
                (filterResults.values as? List<RequestsResponsePojo>)?.let { filteredDatas?.addAll(it) }
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * These values are what getItemViewType returns and what onCreateViewHolder switches on.
         */
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

    /**
     * Returns filteredDatas itself, so callers see later changes to it.
     */
    fun getItems(): List<RequestsResponsePojo> {
        return filteredDatas ?: mutableListOf()
    }


    /**
     * Rebinding every row recalculates each checkbox's enabled state from the new type and status.
     */
    fun setRequest(requestType: Int?, requestStatus: Int?) {
        this.requestType = requestType
        this.requestStatus = requestStatus
        notifyItemRangeChanged(0, itemCount)
    }
}
