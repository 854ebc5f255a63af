/*
 * Shows a list of requests in a RecyclerView, with an extra loading row for paging and a name
 * filter. `datas` is the master list and `filteredDatas` is what is shown. Both point to the same
 * list until a filter result replaces `filteredDatas`. `index` picks the row layout and where each
 * row's status comes from. Paging expects `addLoading` before a page is fetched and
 * `removeLoading` before `addItems`, because the loading row is always taken to be the last item.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowRequestItemBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import com.ixvator.hrms.pojo.RequestsResponsePojo
import com.ixvator.hrms.utils.BaseViewHolder
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.utils.MySharedPrefrences
import java.util.Locale

/**
 * With `index` 0 the heading shows the leave or trigger name and the subheading is hidden. Any
 * other value shows the employee name, the name as subheading and a profile image. Only 1 reads
 * status from the approval matrices.
 */
class RequestsAdapter(
    context: Context,
    datas: MutableList<RequestsResponsePojo>?,
    listner: RowSelectionListener,
    index: Int
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }
    /**
     * While true, the last position of `filteredDatas` is drawn as the loading row instead of a
     * request.
     */
    private var isLoaderVisible = false
    private val context : Context
    /**
     * Master list: the filter searches it and row clicks report positions in it.
     */
    private val datas : MutableList<RequestsResponsePojo>?
    private var filteredDatas : MutableList<RequestsResponsePojo>?
    private val listner : RowSelectionListener
    /**
     * Read once at construction; in mode 1 it is matched against the user each approval step is
     * pending on.
     */
    private var empUserId:Int?=null
    private var index = -1


    init {
        this.context = context
        this.datas = datas
        this.listner = listner
        filteredDatas = ArrayList()
        this.index = index
        // This assigns the same list object, not a copy, so items added to `filteredDatas` also
        // land in `datas` until a filter runs.
        filteredDatas = datas
        empUserId = MySharedPrefrences.getIntegerKey(context, "user_id")
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var viewHolder: BaseViewHolder? = null
        when (viewType) {
            VIEW_TYPE_LOADING -> {
                viewHolder = ProgressHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_loading, parent, false)
                )
            }
            VIEW_TYPE_NORMAL -> {
                val binding = RowRequestItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                viewHolder = ViewHolder(binding)
            }
            else -> {
                viewHolder = ViewHolder(null)
            }
        }

        return viewHolder!!
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // Example: with four requests plus the placeholder, the size is 5, so only position 4
            // gets the loading layout.
            if (position == filteredDatas!!.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else VIEW_TYPE_NORMAL
    }

    override fun getItemCount(): Int {
        return if (filteredDatas == null) 0 else filteredDatas!!.size
    }


    fun addItems(postItems: List<RequestsResponsePojo>?) {
        // When a filter is active the lists differ, so the master list must get the page too. When
        // they are the same object, adding to both would duplicate every item.
        if (filteredDatas !== datas) {
            datas?.addAll(postItems!!)
        }
        filteredDatas!!.addAll(postItems!!)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
         // An empty request object only holds the last slot for the loading view.
         // `getItemViewType` never binds it as data while `isLoaderVisible` is true.
         filteredDatas!!.add(RequestsResponsePojo())
        notifyItemInserted(filteredDatas!!.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // On an empty list this is -1, `getItem` returns null and nothing is removed.
        val position = filteredDatas!!.size - 1
        val item = getItem(position)
        if (item != null) {
            filteredDatas?.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * If no filter has run, this also empties `datas`, because both names refer to one list.
     */
    fun clear() {
        filteredDatas!!.clear()
        notifyDataSetChanged()
    }

     fun getItem(position: Int): RequestsResponsePojo? {
        var type: RequestsResponsePojo? = null
        // Only the lower bound is checked; a position at or past the size still indexes the list.
        if (position >= 0 && filteredDatas != null) {
            type = filteredDatas!![position]
        }
        return type
    }


    inner class ViewHolder(binding: RowRequestItemBinding?) : BaseViewHolder(binding?.root) {

        var binding: RowRequestItemBinding? = binding

        init {
            // Only mode 1 forces the profile image visible; other modes keep the layout's own
            // visibility.
            if (index == 1) {
                this.binding?.ivProfile?.visibility = View.VISIBLE
            }
        }

        override fun onBind(position: Int) {
            super.onBind(position)

            if(index == 0)
            {
                binding?.tvHeading?.let {
                    // Falls back to the workflow trigger name when the request has no leave type.
                    it.text = if(filteredDatas?.get(position)?.kmOrgLeaveType == null) filteredDatas?.get(position)?.kmWorkflowTriggerType?.tRIGGERNAME else filteredDatas?.get(position)?.kmOrgLeaveType?.leaveTypeName
                }
                binding?.tvSubHeading?.let {
                    it.visibility = View.GONE
                }
            }
            else
            {
                binding?.tvSubHeading?.let {
                    it.visibility = View.VISIBLE
                }
                binding?.tvSubHeading?.let {
                    it.text = if(filteredDatas?.get(position)?.kmOrgLeaveType == null) filteredDatas?.get(position)?.kmWorkflowTriggerType?.tRIGGERNAME else filteredDatas?.get(position)?.kmOrgLeaveType?.leaveTypeName
                }
                binding?.tvHeading?.let {
                    it.text = filteredDatas?.get(position)?.kmEmployeeDetails?.eMPLOYEENAME
                }

                // The text-based drawable stands in while the image loads and when it fails. The
                // row's `eMPLOYEEID` must be non-null here.
                val drawable_blank: Drawable = CommonUtils.getDrawableFromText(context, filteredDatas?.get(position)?.kmEmployeeDetails?.eMPLOYEENAME, filteredDatas?.get(position)?.eMPLOYEEID!!)
                val options = RequestOptions()
                    .placeholder(drawable_blank)
                    .error(drawable_blank)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .override(100)

                // Memory cache is skipped, so each bind reads from Glide's disk cache or the
                // network. `override(100)` decodes at 100 px, and `waitForLayout` holds the
                // request until the view has been laid out.
                Glide.with(itemView.context).setDefaultRequestOptions(options)
                    .load(Constants.bucketURL + "/employee/documents/" + filteredDatas?.get(position)?.kmEmployeeDetails?.uSERIMAGEPROFILE)
                    .into(binding?.ivProfile!!).waitForLayout()

            }

            binding?.tvContent?.let {
                it.text = CommonUtils.convertDateString(
                    filteredDatas?.get(position)?.applyDate,
                    "yyyy-MM-dd",
                    "dd MMM yyyy"
                )
            }

            val background_drawable: Drawable? =
                AppCompatResources.getDrawable(context, R.drawable.filled_grey_rounded_5)

            var status: Int? = -1

            // For index 1 the status comes from the approval step pending on the logged-in user
            if(index == 1)
            {
                // `newApprovalMatrix` must be non-null. If it has entries, the last one pending on
                // the logged-in user wins. For example, steps (user 7, status 0) and (user 9,
                // status 1) with `empUserId` 9 give 1. If no step matches, the status stays -1 and
                // the badge is hidden. An empty matrix falls back to the single approval step.
                status = if(filteredDatas?.get(position)?.newApprovalMatrix?.size!! > 0)
                {
                    var tempStatus: Int? = -1
                    filteredDatas?.get(position)?.newApprovalMatrix?.let {
                        for(n in it)
                        {
                            if(n.approvalPendingOn?.eMPUSERID == empUserId)
                            {
                                tempStatus = n.aPPROVALSTATUS
                            }
                        }
                    }
                    tempStatus
                }else{
                    filteredDatas?.get(position)?.singleApprovalMatrix?.aPPROVALSTATUS
                }
            }
            else
            {
                status = filteredDatas?.get(position)?.rEQUESTSTATUS
            }

            binding?.tvStatus?.visibility = View.VISIBLE
            // 0, 1 and 2 map to pending, approved and rejected. Pending and approved tint a shared
            // grey shape with SRC_IN, while rejected uses its own drawable untinted. Any other
            // value, including null, hides the badge.
            when(status)
            {
                0 -> {
                    binding?.tvStatus?.setText(R.string.pending)
                    binding?.tvStatus?.setTextColor(ContextCompat.getColor(context,R.color.pending_approval))
                    background_drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, R.color.pending_approval_background), BlendModeCompat.SRC_IN)
                    binding?.tvStatus?.background = background_drawable
                }
                1 -> {
                    binding?.tvStatus?.setText(R.string.approved)
                    binding?.tvStatus?.setTextColor(ContextCompat.getColor(context,R.color.clockin_green))
                    background_drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, R.color.approved_approval_background), BlendModeCompat.SRC_IN)
                    binding?.tvStatus?.background = background_drawable
                }
                2 -> {
                    binding?.tvStatus?.setText(R.string.rejected)
                    binding?.tvStatus?.setTextColor(ContextCompat.getColor(context,R.color.clockin_red))
                    val background_drawable1: Drawable? =
                        AppCompatResources.getDrawable(context, R.drawable.rectangle_rejected_approval)
                    binding?.tvStatus?.background = background_drawable1
                }
                else -> binding?.tvStatus?.visibility = View.GONE
            }

            // `position` is captured at bind time. The filtered row is mapped back to master-list
            // indexes by matching `iD`, and the listener fires once for each master entry with
            // that id.
            itemView.setOnClickListener {

                for (i in datas!!.indices) {
                    if (filteredDatas?.get(position)?.iD == datas[i].iD) {
                        listner.onRowSelected(i, -1, "request", datas[i].iD)
                    }
                }
            }
        }

        override fun clear() {
        }
    }

    inner class ProgressHolder(itemView: View?) : BaseViewHolder(itemView) {
        override fun clear() {
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query hands back the master list itself. Otherwise rows are kept when the
             * employee name contains the query, ignoring case in the default locale; rows without
             * a name are dropped.
             */
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val charString = charSequence.toString()
                val resultList: MutableList<RequestsResponsePojo>? = if (charString.isEmpty()) {
                    datas
                } else {
                    val filteredList: MutableList<RequestsResponsePojo> = ArrayList()
                    for (type in datas!!) {
                        if (type.kmEmployeeDetails?.eMPLOYEENAME?.lowercase(Locale.getDefault())?.contains(charString.lowercase(Locale.getDefault())) == true) {
                            filteredList.add(type)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // An empty query makes `filteredDatas` the same object as `datas` again, which
                // `addItems` relies on to avoid adding twice.
                filteredDatas = filterResults.values as MutableList<RequestsResponsePojo>?
                notifyDataSetChanged()
            }
        }
    }
}
