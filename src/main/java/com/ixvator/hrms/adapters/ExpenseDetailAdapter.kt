/*
 * Shows request details as RecyclerView rows, choosing one of four row layouts from two inputs:
 * index, which separates the viewer's own requests from requests the viewer approves, and the
 * REQUESTFOR code of the first item, where 13 selects the detailed expense layout.
 * onCreateViewHolder and onBindViewHolder make the same two-way choice, so the holder cast during
 * binding matches the holder created. Expense holders fill a title, a date or date range and cost
 * fields from the first expense entry, and set two nested lists: approvers through
 * MultiApproverAdapter and expense lines through SubExpenseAdapter, which alone receives the click
 * listener and index. Each expense holder keeps the touch listener from its last bind so that
 * rebinding replaces it rather than adding another.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RequestRegularisationDetailBottomsheetBinding
import com.ixvator.hrms.databinding.RowApproverExpenseBinding
import com.ixvator.hrms.databinding.RowApproverGenericBinding
import com.ixvator.hrms.databinding.RowMyExpenseBinding
import com.ixvator.hrms.databinding.RowMyGenericBinding
import com.ixvator.hrms.interfaces.OnItemClick
import com.ixvator.hrms.pojo.RequestDetailBaseResponse
import com.ixvator.hrms.utils.CommonUtils

/**
 * A null data list gives zero rows; listner is never called here and is only passed on to
 * SubExpenseAdapter.
 */
class ExpenseDetailAdapter(
    private val context: Context,
    private val data: List<RequestDetailBaseResponse>?,
    private val listner: OnItemClick,
    val index:Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var regBottomSheet: BottomSheetDialog? = null
    private var regSheetBinding: RequestRegularisationDetailBottomsheetBinding? = null

    private val TAG = "ATTENDANCE_REGULARISATION"

    /**
     * The type test passes viewType where a position is expected, but getItemViewType ignores its
     * argument, so it returns the first item's REQUESTFOR, the same value RecyclerView passed in
     * as viewType.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //index : representation of your or your employee's expense
        // index = 0 means yours
        // index = 1 means your employee's
        return if(index == 0){
            if(getItemViewType(viewType) == 13) {
                MyExpenseViewHolder(
                    RowMyExpenseBinding.inflate(
                        LayoutInflater.from(context), viewGroup, false
                    )
                )
            }else{
                MyGenericViewHolder(
                    RowMyGenericBinding.inflate(
                    LayoutInflater.from(context), viewGroup, false))
            }
        }else{
            if(getItemViewType(viewType) == 13) {
                ApproverExpenseViewHolder(
                    RowApproverExpenseBinding.inflate(
                        LayoutInflater.from(context), viewGroup, false
                    )
                )
            }else{
                ApproverGenericViewHolder(
                    RowApproverGenericBinding.inflate(
                        LayoutInflater.from(context), viewGroup, false))
            }
        }
    }

    /**
     * Uses the same index and type tests as onCreateViewHolder; each cast holds only because both
     * methods pick the holder class from identical inputs, so changing one test without the other
     * causes a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if(index == 0) {
            if(getItemViewType(pos) == 13) {
                holder as MyExpenseViewHolder
                holder.onBind(pos)
            }else{
                holder as MyGenericViewHolder
                holder.onBind(pos)
            }
        }else{
            if(getItemViewType(pos) == 13) {
                holder as ApproverExpenseViewHolder
                holder.onBind(pos)
            }else{
                holder as ApproverGenericViewHolder
                holder.onBind(pos)
            }
        }
    }

    override fun getItemCount(): Int = data?.size ?: 0
    /**
     * Ignores position, so every row takes the first item's REQUESTFOR and a list that mixes
     * request kinds still gets one layout. The !! throws NullPointerException when that item lacks
     * requestDetails or REQUESTFOR; RecyclerView calls this only when getItemCount is above zero,
     * so an empty list never reaches get(0).
     */
    override fun getItemViewType(position: Int): Int = data?.get(0)?.requestDetails?.REQUESTFOR!!

    inner class MyExpenseViewHolder(val binding: RowMyExpenseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the listener added during the last bind, so the next bind of this recycled holder
         * can remove it.
         */
        private var scrollTouchListener: RecyclerView.OnItemTouchListener? = null
        fun onBind(pos: Int) {
            val item = data?.get(pos)
            // Every field here comes from the first expenseData entry only; the other entries
            // appear only in the nested rvExpense list.
            binding.tvExpenseTitle.text = CommonUtils.capitalize(item?.expenseData?.get(0)?.TITLE)
            val multiAdapter = MultiApproverAdapter(context, item?.requestDetails?.newApprovalMatrix)
            binding.rvApprover.adapter = multiAdapter
            // Equal start and end dates, compared ignoring case, give one formatted date; any
            // other case, including a missing date, builds a range.
            var formattedDate : CharSequence?
            if((item != null && item.expenseData?.get(0)?.DATEFROM != null && item.expenseData?.get(0)?.DATETO != null && item.expenseData?.get(0)?.DATEFROM.equals(item?.expenseData?.get(0)?.DATETO,true))){
                formattedDate = CommonUtils.convertDateString(item?.expenseData?.get(0)?.DATEFROM,"yyyy-MM-dd","MMM dd, yyyy")
            }else{
                val startBuilder = SpannableStringBuilder()
                startBuilder.append(
                    CommonUtils.convertDateString(
                        item?.expenseData?.get(
                            0
                        )?.DATEFROM, "yyyy-MM-dd", "MMM dd, yyyy"
                    )
                )
                val colorGrey = ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.grey_400
                    )
                )
                // The span starts where the first date ends: a 12-character start date puts the
                // grey span on characters 12 to 15, which covers only the separator.
                val startSpanIndex = startBuilder.length
                startBuilder.append(" - ")
                // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so the end date appended after the
                // separator does not take the grey colour.
                startBuilder.setSpan(colorGrey, startSpanIndex, startBuilder.length, 17)

                startBuilder.append(
                    CommonUtils.convertDateString(
                        item?.expenseData?.get(
                            0
                        )?.DATETO, "yyyy-MM-dd", "MMM dd, yyyy"
                    )
                )
                // Copies the builder into an immutable spanned string for the TextView.
                formattedDate = SpannedString(startBuilder)
            }
            binding.tvDate.text = formattedDate
            binding.tvBusinessCode.text = item?.requestDetails?.kmEmployeeDetails?.BUSINESSCODE ?: context.getString(R.string.dash)
            binding.tvCostCenter.text = item?.requestDetails?.kmEmployeeDetails?.COSTCENTER ?: context.getString(R.string.dash)
            // Shows the dash string when there is no approved amount; otherwise shows the amount's
            // own toString.
            binding.tvTotalApproved.text = (item?.expenseData?.get(0)?.APPROVEDAMOUNT ?: context.getString(R.string.dash)).toString()
            // A new SubExpenseAdapter is built on every bind from the whole expenseData list, so
            // rebinding always shows the current item's lines.
            binding.rvExpense.adapter = SubExpenseAdapter(context,item?.expenseData,listner,index)

            // lets the nested list scroll inside its scrolling parent
            val mScrollTouchListener = object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        // Only drag moves stop the parent from intercepting; returning false
                        // leaves every event to rvExpense's normal handling.
                        MotionEvent.ACTION_MOVE -> rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            }
            // Holders are recycled and rebound, so the previous listener is removed first; without
            // this, each bind would stack one more listener on rvExpense.
            scrollTouchListener?.let { binding.rvExpense.removeOnItemTouchListener(it) }
            binding.rvExpense.addOnItemTouchListener(mScrollTouchListener)
            scrollTouchListener = mScrollTouchListener
        }
    }

    inner class MyGenericViewHolder(val binding: RowMyGenericBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val item = data?.get(pos)
            binding.tvRequestType.text = item?.expenseData?.get(0)?.TITLE
            // CREATEDON holds a time of day as well as a date, and only the date is shown; the !!
            // throws NullPointerException when CREATEDON is missing.
            binding.tvRaisedOn.text = CommonUtils.convertDateString(item?.expenseData?.get(0)?.CREATEDON!!,"yyyy-MM-dd HH:mm:ss","MMM dd, yyyy")
        }
    }

    /**
     * Binds the same fields as MyExpenseViewHolder, and adds who raised the request, when it was
     * raised and that person's avatar.
     */
    inner class ApproverExpenseViewHolder(val binding: RowApproverExpenseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var scrollTouchListener: RecyclerView.OnItemTouchListener? = null
        fun onBind(pos: Int) {
            val item = data?.get(pos)
            binding.tvExpenseTitle.text = CommonUtils.capitalize(item?.expenseData?.get(0)?.TITLE)
            val multiAdapter = MultiApproverAdapter(context, item?.requestDetails?.newApprovalMatrix)
            binding.rvApprover.adapter = multiAdapter
            var formattedDate : CharSequence?
            if((item != null && (item.expenseData?.get(0)?.DATEFROM != null && item.expenseData?.get(0)?.DATETO != null) && item.expenseData?.get(0)?.DATEFROM.equals(item?.expenseData?.get(0)?.DATETO,true))){
                formattedDate = CommonUtils.convertDateString(item?.expenseData?.get(0)?.DATEFROM,"yyyy-MM-dd","MMM dd, yyyy")
            }else{
                // A missing start or end date leaves formattedDate null here, and the TextView
                // then shows nothing, whereas MyExpenseViewHolder still builds a range.
                if(item?.expenseData?.get(0)?.DATEFROM != null && item.expenseData?.get(0)?.DATETO != null){
                    val startBuilder = SpannableStringBuilder()
                    startBuilder.append(
                        CommonUtils.convertDateString(
                            item.expenseData?.get(
                                0
                            )?.DATEFROM, "yyyy-MM-dd", "MMM dd, yyyy"
                        )
                    )
                    val colorGrey = ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.grey_400
                        )
                    )
                    val startSpanIndex = startBuilder.length
                    startBuilder.append(" - ")
                    startBuilder.setSpan(colorGrey, startSpanIndex, startBuilder.length, 17)

                    startBuilder.append(
                        CommonUtils.convertDateString(
                            item.expenseData?.get(
                                0
                            )?.DATETO, "yyyy-MM-dd", "MMM dd, yyyy"
                        )
                    )
                    formattedDate = SpannedString(startBuilder)
                }else formattedDate = null
            }
            binding.tvDate.text = formattedDate
            binding.tvBusinessCode.text = item?.requestDetails?.kmEmployeeDetails?.BUSINESSCODE ?: context.getString(R.string.dash)
            binding.tvCostCenter.text = item?.requestDetails?.kmEmployeeDetails?.COSTCENTER ?: context.getString(R.string.dash)
            binding.tvTotalApproved.text = (item?.expenseData?.get(0)?.APPROVEDAMOUNT ?: context.getString(R.string.dash)).toString()
            //raised on and raised by
            binding.tvRaisedOn.text = CommonUtils.convertDateString(item?.requestDetails?.applyDate,"yyyy-MM-dd","MMM dd, yyyy")
            binding.tvRaisedBy.text = item?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME
            // EMPLOYEEID!! throws NullPointerException when the id is missing. Once it succeeds,
            // item is known to be non-null, so later lines use item directly, but they still
            // assert requestDetails and kmEmployeeDetails with !!.
            val drawableFromText = CommonUtils.getDrawableFromText(
                context,
                item?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                item?.requestDetails?.kmEmployeeDetails?.EMPLOYEEID!!
            )
            // The text drawable is both the placeholder while loading and the fallback when the
            // load fails, such as when the image URL does not resolve. DiskCacheStrategy.ALL
            // caches both the source and the resized bitmaps, and waitForLayout delays the request
            // until ivRaisedBy has been measured.
            Glide.with(context).asBitmap().placeholder(drawableFromText)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(drawableFromText)
                .load(Constants.bucketURL + "/employee/documents/" + item.requestDetails!!.kmEmployeeDetails!!.USERIMAGEPROFILE)
                .into(binding.ivRaisedBy)
                .waitForLayout()
            // Rebuilt on each bind from the current item's expense lines, as in
            // MyExpenseViewHolder.
            binding.rvExpense.adapter = SubExpenseAdapter(context,item.expenseData,listner,index)

            // lets the nested list scroll inside its scrolling parent
            val mScrollTouchListener = object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_MOVE -> rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            }
            // Removes the listener from the previous bind before adding the new one, so a recycled
            // holder never has two listeners on rvExpense.
            scrollTouchListener?.let { binding.rvExpense.removeOnItemTouchListener(it) }
            binding.rvExpense.addOnItemTouchListener(mScrollTouchListener)
            scrollTouchListener = mScrollTouchListener
        }
    }

    inner class ApproverGenericViewHolder(val binding: RowApproverGenericBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
        }
    }
}
