/*
 * Shows poll options as checkable rows, each with that option's share of all answers as text and
 * as a progress bar. Answer counts come from each option's anserlist, and the user's own choices
 * come from empAns. A tap edits both lists in place, calls the listener and rebinds every row so
 * all percentages refresh. multiple chooses between toggling each option and replacing a single
 * answer, and it also picks the check indicator drawable. Rows are disabled once the end-date
 * check against today passes.
 */
package com.ixvator.hrms.adapters.feed

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.feed.EmpAnswerItem
import com.ixvator.base.pojo.feed.FeedOptionsItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.databinding.RowSurveyItemsBinding
import java.util.Arrays
import java.util.Locale

/**
 * empAns and each option's anserlist are changed in place by taps, so whoever holds these lists
 * sees the edits.
 */
class FeedSurveyAdapter(private val context: Context, private val options: List<FeedOptionsItem>?, private val empAns: MutableList<EmpAnswerItem>, private val pollEndDate: String?, private val listner: OnItemClick, private var multiple: Boolean) : RecyclerView.Adapter<FeedSurveyAdapter.ViewHolder>() {

    private val TAG = javaClass.simpleName

    inner class ViewHolder(var binding: RowSurveyItemsBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Uses the theme's multiple- or single-choice indicator: its resource id when the
         * attribute resolves to one, otherwise selector.data.
         */
        init {
            val selector = TypedValue()
            if (multiple) {
                context.theme.resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, selector, true)
                if (selector.resourceId != 0) {
                    binding.cbSurveyOption.setButtonDrawable(selector.resourceId)
                } else {
                    binding.cbSurveyOption.setButtonDrawable(selector.data)
                }
            } else {
                context.theme.resolveAttribute(android.R.attr.listChoiceIndicatorSingle, selector, true)
                if (selector.resourceId != 0) {
                    binding.cbSurveyOption.setButtonDrawable(selector.resourceId)
                } else {
                    binding.cbSurveyOption.setButtonDrawable(selector.data)
                }
            }
        }

        fun onBind(pos: Int) {
            // The !! only runs when getItemCount is above zero, which needs options to be
            // non-null.
            val item = options!![pos]

            binding.cbSurveyOption.text = item.QUESOPTION

            //get count for each Options
            var count = 0
            var total = 0
            for (options in options) {
                if (options.OPTID == item.OPTID) {
                    count += options.anserlist!!.size
                }
                total += options.anserlist!!.size
            }
            // E.g. 3 of 4 answers gives 75.0, shown as "75 %"; 1 of 3 gives about 33.33 through
            // the float step; 0 of 0 gives NaN, which is reset to 0.
            var percent = ((count.toFloat() / total).toDouble() * 100).toFloat().toDouble()
            if (java.lang.Double.isNaN(percent))
                percent = 0.0
            var isChecked = false
            // A row is checked only when empAns holds an answer equal to its OPTID.
            for (answer in empAns) {
                if (answer.ANSWER == item.OPTID) {
                    item.isSelected = true
                    isChecked = true
                    break
                }
            }
            binding.cbSurveyOption.isChecked = isChecked

            binding.tvPercent.text = getRoundedDisit(percent)
            // Animated progress is used on API 24 and later; the percentage is truncated to an int
            // for the bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.pbProgress.setProgress(percent.toInt(), true)
            } else {
                binding.pbProgress.progress = percent.toInt()
            }
            // The checkbox forwards its tap to the row, so both run one handler.
            binding.cbSurveyOption.setOnClickListener { view: View? -> itemView.performClick() }
            itemView.setOnClickListener { view: View ->
                try {
                    // In single mode each stored answer that matches any option is removed, one
                    // entry is popped from that option's anserlist, and i-- offsets the i++ so
                    // that the entry moved into the freed index is not skipped.
                    var i = 0
                    // in multiple mode, tapping an already chosen option only removes it
                    var deselected = false
                    while (i < empAns.size) {
                        val emp = empAns[i]
                        if (!multiple) {
                            for (j in options!!.indices) {
                                val opt = options[j]
                                if (emp.ANSWER == opt.OPTID) {
                                    empAns.remove(emp)
                                    if (!opt.anserlist!!.isEmpty()) {
                                        opt.anserlist!!.removeAt(opt.anserlist!!.size - 1)
                                    }
                                    i--
                                    break
                                }
                            }
                        } else if (emp.ANSWER == options!![pos].OPTID) {
                            empAns.remove(emp)
                            if (!options[pos].anserlist!!.isEmpty()) {
                                options[pos].anserlist!!.removeAt(options[pos].anserlist!!.size - 1)
                            }
                            deselected = true
                            break
                        }
                        i++
                    }
                    // Adding to both lists makes the tap count in the totals, e.g. in single mode
                    // switching from A to B moves one answer from A's count to B's.
                    if (!deselected) {
                        empAns.add(EmpAnswerItem(options!![pos].OPTID))
                        options[pos].anserlist?.add(EmpAnswerItem(options[pos].OPTID))
                    }

                    item.isSelected = true
                    listner.onClick(view, pos, null)
                    // Every row's percentage depends on the shared total, so all rows are rebound.
                    notifyDataSetChanged()

                } catch (e: Exception) {
                    e.printStackTrace()
                    CommonUtils.Log(TAG, Arrays.toString(e.stackTrace))
                }

            }
            // Both dates are compared in yyyy-MM-dd form; when the check returns true the row
            // stops taking taps.
            if (CommonUtils.checkDateAfter(pollEndDate, CommonUtils.getCurrentDateTime("yyyy-MM-dd"), "yyyy-MM-dd")) {
                binding.cbSurveyOption.isEnabled = false
                itemView.isClickable = false
            } else {
                binding.cbSurveyOption.isEnabled = true
                itemView.isClickable = true
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowSurveyItemsBinding.inflate(LayoutInflater.from(context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    private fun getRoundedDisit(d: Double): String {
        // Whole values print without decimals ("75 %") and others with two ("33.33 %").
        return if (d % 1.0 == 0.0) {
            String.format(Locale.getDefault(), "%d %%", d.toInt())
        } else {
            String.format(Locale.getDefault(), "%.2f %%", d)
        }
    }

}
