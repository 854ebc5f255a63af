/*
 * Lists surveys with a name, a formatted end date and a Pending or Completed badge, and can filter
 * them by name. datas holds every loaded survey, while filteredDatas holds the rows that are shown
 * and counted; addItems appends to both, and each filter pass rebuilds filteredDatas from datas.
 * setSelected supplies the SIDs of completed surveys as strings and rebinds all rows so their
 * badges update. A tap sends the row position and its item from filteredDatas to the listener.
 */
package com.ixvator.hrms.adapters.surveys

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.survey.SurveylistItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowSurveyListBinding
import java.util.Locale

class SurveysAdapter(
    private val context: Context,
    private val datas: MutableList<SurveylistItem>?,
    private val listener: OnItemClick
) :
    RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    /**
     * filteredDatas is null only when datas is null; in that case no rows are shown and updates to
     * the lists have no effect.
     */
    private var filteredDatas = datas?.let { CommonUtils.mutableCopyOf(it) }
    private var competedSurvey = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = RowSurveyListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int = filteredDatas?.size ?: 0

    fun addItems(postItems: List<SurveylistItem>?) {
        // Both lists get the new items, so they appear now and are still there after the next
        // filter pass; postItems must not be null whenever either list exists.
        filteredDatas?.addAll(postItems!!)
        datas?.addAll(postItems!!)
        notifyDataSetChanged()
    }

    fun setSelected(selected: List<String>) {
        competedSurvey.clear()
        competedSurvey.addAll(selected)
        // Every current row is rebound, because only the badge depends on competedSurvey.
        notifyItemRangeChanged(0, itemCount)
    }

    fun clear() {
        // Only the displayed list is emptied; datas keeps its items, so the next filter call fills
        // the rows again.
        filteredDatas!!.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): SurveylistItem? {
        // A negative position such as RecyclerView.NO_POSITION gives null; a position at or past
        // itemCount still reaches List.get.
        return if (position >= 0)
            filteredDatas?.get(position)
        else null
    }

    inner class ViewHolder(var binding: RowSurveyListBinding?) : BaseViewHolder(binding?.root) {

        override fun clear() {}

        override fun onBind(position: Int) {
            super.onBind(position)
            binding?.tvHeading?.text = CommonUtils.capitalize(filteredDatas?.get(position)?.SURVEYNAME)
            binding?.tvSubHeading?.text = ""
            // Reformats the stored yyyy-MM-dd end date as day, short month name and year.
            binding?.tvContent?.text = CommonUtils.convertDateString(
                filteredDatas?.get(position)?.SURVAYENDDATE,
                "yyyy-MM-dd",
                "dd MMM yyyy"
            )

            // The drawable is fetched on each bind and gets an SRC_IN color filter, so the rounded
            // shape takes the status background color.
            val background = AppCompatResources.getDrawable(context, R.drawable.filled_grey_rounded_5)
            // SID is compared as a string, so SID 42 matches "42"; a null SID gives null, which is
            // never in the list, so that row shows Pending.
            if (competedSurvey.contains(filteredDatas?.get(position)?.SID?.toString()).not()) {
                binding?.tvStatus?.setText(R.string.pending)
                binding?.tvStatus?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.pending_approval
                    )
                )
                background?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(context, R.color.pending_approval_background),
                    BlendModeCompat.SRC_IN
                )
                binding?.tvStatus?.background = background
            } else {
                binding?.tvStatus?.setText(R.string.completed)
                binding?.tvStatus?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.clockin_green
                    )
                )
                background?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(context, R.color.approved_approval_background),
                    BlendModeCompat.SRC_IN
                )
                binding?.tvStatus?.background = background
            }
            itemView.setOnClickListener {
                listener.onClick(it, position, filteredDatas?.get(position))
            }
        }

    }

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filteredList: MutableList<SurveylistItem> = ArrayList()
                // An empty query copies all of datas. Any other query keeps a survey whose
                // lowercased SURVEYNAME contains the lowercased query, both in the default locale:
                // "Pulse" matches "weekly pulse check", and a null name never matches. Filter
                // calls this on a worker thread and publishResults on the main thread.
                if (charString.isEmpty()) {
                    if (datas != null) {
                        filteredList.addAll(datas)
                    }
                } else {
                    datas?.forEach {
                        if (it.SURVEYNAME?.lowercase(Locale.getDefault())
                                ?.contains(
                                    charString.lowercase(Locale.getDefault())
                                ) == true
                        ) {
                            filteredList.add(it)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }


            /**
             * filteredDatas is refilled here from the results built in performFiltering, then
             * redrawn.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // A value that is not a List becomes null, so filteredDatas stays empty after the
                // clear below.
                @Suppress("UNCHECKED_CAST")
                val results = filterResults.values as? List<SurveylistItem>
                filteredDatas?.clear()
                if (results != null) {
                    filteredDatas?.addAll(results)
                }
                notifyDataSetChanged()
            }
        }
    }

    fun removeAll() {
        // Removal is announced before clearing because itemCount reads filteredDatas; if the list
        // were cleared first, the range would be zero long.
        notifyItemRangeRemoved(0, itemCount)
        datas?.clear()
        filteredDatas?.clear()
    }
}
