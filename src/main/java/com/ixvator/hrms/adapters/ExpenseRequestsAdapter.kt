/*
 * Shows expense requests in a RecyclerView, with a search filter on title and a trailing loading
 * row for paging. It keeps two lists: datas, the full list passed in, and filteredDatas, the list
 * the rows are drawn from. They are the same object until a non-empty filter replaces
 * filteredDatas with a new list. addItems writes to both lists when they differ, removeLoading
 * clears the placeholder from both, and a row tap maps the shown row back to its index in datas
 * before reporting it.
 */
package com.ixvator.hrms.adapters

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowExpenseRequestItemBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import com.ixvator.hrms.pojo.RequestsResponsePojo
import com.ixvator.hrms.utils.BaseViewHolder
import com.ixvator.hrms.utils.CommonUtils
import java.util.Locale

class ExpenseRequestsAdapter(
    private val context: Context,
    private val datas: MutableList<RequestsResponsePojo?>?,
    private val listner: RowSelectionListener,
    index: Int
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    /**
     * While true, the last row of filteredDatas is drawn as the loading view; addLoading sets it
     * and removeLoading clears it.
     */
    private var isLoaderVisible = false
    private var filteredDatas: MutableList<RequestsResponsePojo?>? = ArrayList()
    /**
     * The placeholder object added by addLoading, kept so removeLoading can find that exact
     * instance by identity.
     */
    private var loadingItem: RequestsResponsePojo? = null

    init {
        // Shares the caller's list object rather than copying it, so until a filter replaces
        // filteredDatas, a change through either reference is seen through both.
        filteredDatas = datas
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // VIEW_TYPE_LOADING inflates the shared loading layout; every other type gets the expense
        // row binding.
        return when (viewType) {
            VIEW_TYPE_NORMAL -> ViewHolder(
                RowExpenseRequestItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_LOADING ->
                ProgressHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_loading,
                        parent,
                        false
                    )
                )

            else -> ViewHolder(null)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }


    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // Only the last position becomes the loading row, and only while isLoaderVisible. For
            // example, with 10 entries plus the placeholder, position 10 is loading and 0 to 9 are
            // normal.
            if (position == filteredDatas!!.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }


    override fun getItemCount(): Int {
        return if (filteredDatas == null) 0 else filteredDatas!!.size
    }

    fun addItems(postItems: List<RequestsResponsePojo>?) {
        // When both fields hold the same list, the single addAll below covers both. Otherwise the
        // items also go into datas, and are appended to the current filtered list whether or not
        // they match the query.
        if (filteredDatas !== datas) datas?.addAll(postItems!!)
        filteredDatas!!.addAll(postItems!!)
        notifyDataSetChanged()
    }

    fun addLoading() {
        // The placeholder is added only to filteredDatas, at its end, which is where
        // getItemViewType looks for it.
        isLoaderVisible = true
        loadingItem = RequestsResponsePojo()
        filteredDatas!!.add(loadingItem)
        notifyItemInserted(filteredDatas!!.size - 1)
    }

    /**
     * Removes the placeholder row added by addLoading, also from datas when a filter has replaced
     * the list. If the placeholder is not shown, the position is -1 and nothing is removed.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val placeholder = loadingItem ?: return
        loadingItem = null
        if (filteredDatas !== datas) datas?.removeAll { it === placeholder }
        val position: Int = filteredDatas?.indexOfFirst { it === placeholder } ?: -1
        val item: RequestsResponsePojo? = getItem(position)
        if (item != null) {
            filteredDatas?.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // Empties only filteredDatas; with no filter active this is also datas, since the two
        // share one list.
        filteredDatas!!.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): RequestsResponsePojo? {
        // A negative position yields null, which removeLoading relies on when the placeholder is
        // absent; a position past the end still throws from the list.
        return if (position < 0 || filteredDatas == null) null else filteredDatas!![position]
    }


    override fun getFilter(): Filter {
        // Android runs performFiltering on a worker thread and publishResults on the main thread,
        // so only publishResults swaps filteredDatas and notifies the RecyclerView.
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString: String = charSequence.toString()
                val result: MutableList<RequestsResponsePojo?>?
                if (charString.isEmpty()) {
                    // An empty query returns datas itself, so after clearing the search both
                    // fields again point at one list.
                    result = datas
                } else {
                    val filteredList: MutableList<RequestsResponsePojo?> = ArrayList()
                    for (row: RequestsResponsePojo? in datas!!) {
                        // Case-insensitive substring match on title in the default locale; a null
                        // title never matches. For example, the query "TAXI" matches the title
                        // "Airport taxi".
                        if ((row!!.title?.lowercase(Locale.getDefault()))
                                ?.contains(charString.lowercase(Locale.getDefault())) == true
                        ) {
                            filteredList.add(row)
                        }
                    }
                    result = filteredList
                }
                val filterResults: FilterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // The values object is the list built by performFiltering, or datas itself for an
                // empty query.
                filteredDatas = filterResults.values as MutableList<RequestsResponsePojo?>?
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(var binding: RowExpenseRequestItemBinding?) :
        BaseViewHolder(binding?.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        @SuppressLint("SetTextI18n")
        override fun onBind(position: Int) {
            super.onBind(position)
            // Reads the row again from filteredDatas at the bound position for each field; the
            // date is reformatted from the yyyy-MM-dd pattern to dd MMM yyyy.
            binding?.tvHeading?.text = CommonUtils.capitalize(filteredDatas?.get(position)?.title)
            binding?.tvSubHeading?.text =
                Constants.formatter.format(filteredDatas?.get(position)?.requested_amount)
            binding?.tvContent?.text = CommonUtils.convertDateString(
                filteredDatas?.get(position)?.applyDate,
                "yyyy-MM-dd",
                "dd MMM yyyy"
            )
            val drawable =
                AppCompatResources.getDrawable(context, R.drawable.filled_grey_rounded_5)
            // Reset to visible on every bind because a recycled holder may still carry GONE from a
            // row with an unknown status.
            binding?.tvStatus?.visibility = View.VISIBLE
            // Status 0 is shown as pending, 1 as approved and 2 as rejected; any other value hides
            // the label.
            when (filteredDatas?.get(position)?.REQUESTSTATUS) {
                0 -> {
                    binding?.tvStatus?.setText(R.string.pending)
                    binding?.tvStatus?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pending_approval
                        )
                    )
                    // SRC_IN keeps the shape of the grey rounded drawable and fills it with the
                    // status background colour.
                    drawable?.colorFilter = BlendModeColorFilterCompat
                        .createBlendModeColorFilterCompat(
                            ContextCompat.getColor(
                                context,
                                R.color.pending_approval_background
                            ), BlendModeCompat.SRC_IN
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
                    drawable?.colorFilter = BlendModeColorFilterCompat
                        .createBlendModeColorFilterCompat(
                            ContextCompat.getColor(
                                context,
                                R.color.approved_approval_background
                            ), BlendModeCompat.SRC_IN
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
                    // Rejected uses its own drawable as is, with no tint.
                    binding?.tvStatus?.background = AppCompatResources.getDrawable(
                        context,
                        R.drawable.rectangle_rejected_approval
                    )
                }

                else -> binding?.tvStatus?.visibility = View.GONE
            }
        }

        override fun onClick(view: View) {
            // Read at click time, since the position bound in onBind may have shifted after
            // inserts or removals.
            val position: Int = adapterPosition
            // NO_POSITION means the holder is being removed or its layout is pending, so there is
            // no row to report.
            if (position == RecyclerView.NO_POSITION) return
            var i: Int = 0
            // Searches datas for the tapped row's ID and reports the index found there, so the
            // listener gets a position in the full list even while a filter is active; every entry
            // with a matching ID is reported.
            val size: Int = datas!!.size - 1
            while (i <= size) {
                if (filteredDatas?.get(position)?.ID == datas!![i]!!.ID) {
                    listner.onRowSelected(i, -1, "request", datas!![i]!!.ID)
                }
                i++
            }
        }

        override fun clear() {}
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    companion object {
        /**
         * The loading type is 0 and the normal row type is 1; getItemViewType returns only these
         * two values.
         */
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }
}
