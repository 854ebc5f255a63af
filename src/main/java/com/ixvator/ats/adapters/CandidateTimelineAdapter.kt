/*
 * Renders a candidate's timeline as one styled text block per entry. Each bind formats CREATEDAT
 * into a bold date and time, adds a sentence that getTimeLineText chooses from the numeric
 * ACTIONTYPE, and ends with the creator's name. There are no loader rows or paging: addData
 * appends to the single backing list and clear empties it.
 */
package com.ixvator.ats.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.ats.R
import com.ixvator.ats.databinding.RowTimelineBinding
import com.ixvator.ats.pojo.CandidateTimelineItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils

class CandidateTimelineAdapter(
    val context: Context,
    private var data: MutableList<CandidateTimelineItem>
) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding =
            RowTimelineBinding.inflate(LayoutInflater.from(context), parent, false)
        return Viewholder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    fun addData(dataSet: List<CandidateTimelineItem>) {
        // New rows start after the current last one: with 20 rows, adding 10 reports positions 20
        // to 29.
        val pos = data.size
        data.addAll(dataSet)
        notifyItemRangeInserted(pos, dataSet.size)
    }

    fun clear(isSearch: Boolean = false) {
        // Removal is reported using the size before the list is emptied.
        notifyItemRangeRemoved(0,data.size)
        this.data.clear()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class Viewholder(val binding: RowTimelineBinding) : BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = data[position]

            // A null ACTIONTYPE gives null and an unknown code gives an empty string; in both
            // cases the description paragraph below is skipped.
            val timelinestr = item.ACTIONTYPE?.let { getTimeLineText(it, item) }


            with(binding.tvTimeLine){
                text = buildSpannedString {
                    // The same CREATEDAT is parsed twice with the pattern "yyyy-MM-dd HH:mm:ss".
                    // The first pass yields the weekday, day, short month and two-digit year, and
                    // the second yields a 12-hour time with an AM/PM marker.
                    bold { color(ContextCompat.getColor(this@CandidateTimelineAdapter.context, R.color.textColor)) { append(   CommonUtils.convertDateString(item.CREATEDAT,"yyyy-MM-dd HH:mm:ss","EEE, dd MMM yy")) } }
                    append(" at ")
                    bold { color(ContextCompat.getColor(this@CandidateTimelineAdapter.context, R.color.textColor)){append( CommonUtils.convertDateString(item.CREATEDAT,"yyyy-MM-dd HH:mm:ss","hh:mm aa"))} }
                    // Blank lines separate the date line, the description and the line naming who
                    // made the update.
                    append("\n\n")
                  if(timelinestr.isNullOrEmpty().not()){
                      append(timelinestr)
                      append("\n\n")
                  }
                    append( "Updated By ")
                    // A null creator name leaves "Updated By " with nothing after it.
                    bold { color(ContextCompat.getColor(this@CandidateTimelineAdapter.context, R.color.textColor)){append(item.Creatername?:"")} }
                }
            }


        }

        // Maps the timeline action type to its description text
        fun getTimeLineText(position: Int, response: CandidateTimelineItem): String {

            // The parameter named position carries the ACTIONTYPE code, not a list position. Codes
            // 10 and 15, and any code not listed, produce an empty string. Fields are inserted
            // through string templates, so a null field appears as the word null.
            return when (position) {
                0 -> {
                    """${response.candidatename} added on the ${response.JOBTITLE}"""
                }
                1 -> {
                    """Moved ${response.candidatename} from New to In review"""
                }
                2 -> {
                    """Moved ${response.candidatename} from In Review to Interview"""
                }
                3 -> {
                    """The job ${response.Creatername} selects a ${response.candidatename} for the ${response.JOBTITLE}"""
                }

                4 -> {
                    """Moved ${response.candidatename} from Interview to Hired"""
                }
                5 -> {
                    """${response.Creatername} rejected the ${response.candidatename}"""
                }
                6 -> {
                    """${response.candidatename} withdrew interest from the ${response.JOBTITLE}"""
                }
                7 -> {
                    """${response.candidatename} removed from ${response.JOBTITLE}"""
                }
                8 -> {
                    """Hiring ${response.Creatername} shared an update with ${response.SECONDREMARK}"""
                }
                9 -> {
                    """Interviewer rated ${response.candidatename} with ${response.RATING} rating"""

                }
                11 -> {
                    """${response.candidatename} has been hired by ${response.REMARKS} and starts on specific date"""
                }
                12 -> {
                    """${response.Creatername} added to the ${response.JOBTITLE}"""
                }
                13 -> {
                    """${response.Creatername} added hiring team members on the ${response.JOBTITLE}"""
                }
                14 -> {
                    """${response.Creatername} schedule an interview with ${response.REMARKS} and ${response.candidatename} for ${response.JOBTITLE}"""
                }
                // CREATEDAT is inserted here as stored, in its source format, unlike the formatted
                // date at the top of the row.
                16 -> {
                    """${response.Creatername} sends email on ${response.CREATEDAT}"""
                }
                17 -> {
                    """${response.Creatername} send job offer on ${response.candidatename}"""
                }
                18 -> {
                    """${response.candidatename} removed from the ${response.JOBTITLE}"""
                }
                19 -> {
                    """${response.Creatername} put on hold the ${response.candidatename}"""
                }
                // Code 20 shows the second remark on its own, with no names.
                20 -> {
                    """${response.SECONDREMARK}"""
                }
                21 -> {
                    """${response.Creatername} added remark for ${response.candidatename}"""
                }
                22 -> {
                    """${response.Creatername} moved the ${response.candidatename} to ${response.REMARKS}"""
                }
                else
                -> {
                    ""
                }
            }
        }

        override fun clear() {
            // The timeline text is emptied here; onBind always sets it again in full.
            binding.tvTimeLine.text = null
        }


    }
}
