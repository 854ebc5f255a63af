/*
 * Shows request records as rows in a RecyclerView, and the constructor's index picks how each row
 * is filled. The constructor builds filteredDatas from the given list and reads the signed-in
 * employee's user id from shared preferences. Every count, bind and getter then works on
 * filteredDatas. Each bind sets the heading, status text, date, avatar and status icon. Taps, long
 * presses, checkbox clicks and the popup menu are sent back to RequestSelection with an action
 * code of -1, 1 or 4.
 */
package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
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
import com.ixvator.hrms.databinding.RowRequestChildItemBinding
import com.ixvator.hrms.fragments.request.RequestNewFragment
import com.ixvator.hrms.interfaces.RequestSelection

class NewRequestsChildAdapter(
    private val context: Context,
    private val datas: List<RequestsResponsePojo>? = arrayListOf(),
    private val listner: RequestSelection,
    index: Int,
    private val isSelectable: Boolean,
) : RecyclerView.Adapter<BaseViewHolder>() {
    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

    /**
     * Index 0 takes the status from the approval matrix and may show a multi-select checkbox.
     * Index 1 uses the request type as heading and allows the draft menu. Any other value uses the
     * employee layout with REQUESTSTATUS as the status and never shows the checkbox.
     */
    private var index: Int = -1
    /**
     * Stays null when datas is null, and then getItemCount reports 0.
     */
    private var filteredDatas: MutableList<RequestsResponsePojo>? = ArrayList()
    /**
     * Compared with approvalPendingOn.EMPUSERID to find the approval status that belongs to the
     * signed-in user.
     */
    private var empUserId: Int? = -1

    init {
        this.index = index
        this.filteredDatas = if (datas != null) CommonUtils.mutableCopyOf(datas) else null
        empUserId = MySharedPrefrences.getIntegerKey(context, "user_emp_id")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val listItemBinding: RowRequestChildItemBinding = RowRequestChildItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(listItemBinding)
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return filteredDatas?.size ?: 0
    }

    /**
     * Needs filteredDatas to be non-null, so the adapter must have been built with a non-null
     * list.
     */
    fun clear() {
        filteredDatas!!.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns null for a negative position or a null list; callers must keep position below
     * getItemCount().
     */
    fun getItem(position: Int): RequestsResponsePojo? {
        return if (position >= 0 && filteredDatas != null) {
            filteredDatas!![position]
        } else null
    }

    inner class ViewHolder(var binding: RowRequestChildItemBinding?) :
        BaseViewHolder(binding?.root) {

        /**
         * index never changes for this adapter, so setting the avatar's visibility once per holder
         * is enough and rebinding does not change it.
         */
        init {
            if (index == 0) {
                binding?.ivProfile?.visibility = View.VISIBLE
            }
        }

        override fun onBind(position: Int) {
            super.onBind(position)
            val pojo = filteredDatas?.get(position)

            // The heading prefers the leave type name and falls back to the workflow trigger name.
            // The more icon appears only for status 4, the same value that gets ic_draft below.
            if (index == 1) {
                binding?.tvHeading?.text = if (pojo?.kmOrgLeaveType != null) {
                    pojo?.kmOrgLeaveType?.leaveTypeName
                } else {
                    pojo?.kmWorkflowTriggerType?.TRIGGERNAME
                }

                if (pojo != null && pojo.REQUESTSTATUS == 4) {
                    binding?.ivMore?.visibility = View.VISIBLE
                } else {
                    binding?.ivMore?.visibility = View.GONE
                }

                // Only the first vendor claim's number is shown; INVISIBLE keeps the row's spacing
                // when there is no claim.
                val vendorClaims = pojo?.kmOrgVendorClaim
                if (vendorClaims != null && !vendorClaims.isEmpty()) {
                    binding?.tvStatus?.text = pojo?.kmOrgVendorClaim?.get(0)?.claimNumber
                    binding?.tvStatus?.visibility = View.VISIBLE
                } else {
                    binding?.tvStatus?.visibility = View.INVISIBLE
                }

                // The checkbox starts disabled; its final visibility is decided near the end of
                // onBind.
                binding?.cbCheck?.isEnabled = false

            } else {
                val vendorClaims = pojo?.kmOrgVendorClaim
                if (vendorClaims != null && !vendorClaims.isEmpty()) {
                    binding?.tvStatus?.text = pojo?.kmOrgVendorClaim?.get(0)?.claimNumber
                    binding?.tvStatus?.visibility = View.VISIBLE
                } else {
                    // With no claim, tvStatus falls back to the leave type name only when the
                    // trigger ID is 1.
                    val triggerId = pojo?.kmWorkflowTriggerType?.ID
                    if (pojo != null && triggerId != null && triggerId == 1) {
                        binding?.tvStatus?.text = pojo?.kmOrgLeaveType?.leaveTypeName
                        binding?.tvStatus?.visibility = View.VISIBLE
                    } else {
                        binding?.tvStatus?.visibility = View.INVISIBLE
                    }
                }

                binding?.tvHeading?.text = pojo?.kmEmployeeDetails?.EMPLOYEENAME

                // This generated drawable is both the placeholder and the error image, so a row
                // with no profile photo still shows something; EMPLOYEEID must be non-null here.
                val drawable = CommonUtils.getDrawableFromText(
                    context,
                    pojo?.kmEmployeeDetails?.EMPLOYEENAME,
                    pojo?.EMPLOYEEID!!
                )
                // Loads bucketURL + "/employee/documents/" + USERIMAGEPROFILE as a bitmap sized to
                // 100 px into ivProfile.
                GlideApp.with(itemView.context).setDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(drawable)
                        .error(drawable)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .override(100)
                        .priority(Priority.HIGH)
                ).asBitmap()
                    .load(Constants.bucketURL + "/employee/documents/" + pojo?.kmEmployeeDetails?.USERIMAGEPROFILE)
                    .into(binding?.ivProfile!!)

                binding?.cbCheck?.isEnabled = false
            }

            // Whichever menu item is picked, the listener gets action code 4 with the request ID
            // and type.
            binding?.ivMore?.setOnClickListener {
                val popup = PopupMenu(binding!!.root.context, it)
                popup.menuInflater?.inflate(R.menu.menu_open_draft, popup.menu)
                popup.setOnMenuItemClickListener {
                    listner.onRowSelected(position, 4, "request", pojo!!.ID, pojo.REQUESTTYPE)
                    true
                }
                popup.show()
            }

            binding?.tvContent?.text = CommonUtils.convertDateString(
                pojo?.applyDate,
                "yyyy-MM-dd",
                "dd MMM yyyy"
            )

            // -1 means no status was found; when nothing matches, no branch of the when below is
            // chosen and no icon is added.
            var status: Int? = -1

            if (index == 0) {
                // The last matrix entry pending on empUserId wins. For example, entries (user 7,
                // status 0) and (user 9, status 1) with empUserId 9 give status 1, which selects
                // approved_drawable. For index 0, newApprovalMatrix must be non-null.
                if (pojo?.newApprovalMatrix?.size!! > 0) {
                    pojo.apply {

                        pojo.newApprovalMatrix?.forEach {
                            if (it.approvalPendingOn?.EMPUSERID == empUserId) {
                                status = it.APPROVALSTATUS
                            }
                        }

                    }
                } else {
                    status = pojo?.singleApprovalMatrix?.APPROVALSTATUS
                }
            } else {
                status = pojo?.REQUESTSTATUS
            }

            // Deleted (or missing) requests always show as rejected; otherwise the icon follows the status
            val drawable = when {
                pojo?.isDeleted != 0 -> R.drawable.rejected_drawable
                status == 0 -> R.drawable.pending_drawable
                status == 1 -> R.drawable.approved_drawable
                status == 2 -> R.drawable.rejected_drawable
                status == 4 -> R.drawable.ic_draft
                else -> null
            }

            drawable?.let {
                binding?.tvHeading?.let {
                    CommonUtils.addRightDrawable(
                        it,
                        drawable
                    )
                }
            }

            // Listeners are attached only when the request has an ID: a row tap sends action -1
            // and a checkbox click sends action 1.
            pojo?.ID?.let { id ->
                itemView.setOnClickListener {
                    listner.onRowSelected(position, -1, "request", id, pojo.REQUESTTYPE)
                }
                itemView.setOnLongClickListener {
                    // The long press is consumed but does nothing for triggers outside
                    // multiSelectableTrigger.
                    if (!RequestNewFragment.multiSelectableTrigger
                            .contains(pojo.kmWorkflowTriggerType?.ID)
                    )
                        return@setOnLongClickListener true
                    // Clicking the checkbox sends the long-press selection through the same
                    // action-1 path as a direct tap on the checkbox.
                    if (pojo.REQUESTSTATUS == 0 && pojo.pendingOnMe && isSelectable) {
                        binding?.cbCheck?.performClick()
                    }
                    true
                }
                binding?.cbCheck?.setOnClickListener {
                    listner.onRowSelected(position, 1, "request", id, pojo.REQUESTTYPE)
                }
            }

            // The checkbox is enabled and visible only for index 0 with a multi-select trigger, a
            // pending request (status 0) pending on this user, and selection turned on. When
            // selection is off, the checkbox is hidden and isSelected is reset to false. In every
            // other case it is INVISIBLE so row alignment is kept.
            if (index == 0) {
                if (RequestNewFragment.multiSelectableTrigger
                        .contains(pojo?.kmWorkflowTriggerType?.ID)
                ) {
                    if (pojo != null && pojo.REQUESTSTATUS == 0 && pojo.pendingOnMe && isSelectable) {
                        binding?.cbCheck?.isEnabled = true
                        binding?.cbCheck?.visibility = View.VISIBLE
                    } else if (!isSelectable) {
                        binding?.cbCheck?.visibility = View.GONE
                        pojo?.isSelected = false
                    } else {
                        binding?.cbCheck?.visibility = View.INVISIBLE
                    }
                } else {
                    binding?.cbCheck?.visibility = View.GONE
                }
            } else {
                binding?.cbCheck?.visibility = View.GONE
            }

            // executePendingBindings applies the layout's binding expressions right away, so a
            // recycled row does not show the previous record's data.
            binding?.data = pojo
            binding?.executePendingBindings()
        }

        override fun clear() {
        }
    }

    /**
     * When filteredDatas is null this returns a new empty list, so changes to that list do not
     * reach the adapter.
     */
    fun getItems(): MutableList<RequestsResponsePojo> {
        return filteredDatas ?: mutableListOf()
    }

}
