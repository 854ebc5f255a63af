/*
 * Shows a survey question's aggregated results in a RecyclerView, as one row per answer choice or
 * rating step with a progress bar and percent label, or as a single read-only text box for
 * free-text questions. The constructor's questionData picks one type for the whole list.
 * getItemCount derives the row count from it, getItemViewType returns it for every position, and
 * onCreateViewHolder inflates the text-area row only for TEXTAREA. Each RowViewHolder bind scans
 * every ResponseItem in answerList for entries whose QUESID equals the adapter's QUESID and whose
 * ANSWER maps to that row, while the text area reads selfResult instead.
 */
package com.ixvator.hrms.adapters.surveys

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.databinding.RowTextAreaBinding
import com.ixvator.base.pojo.survey.EmployeeResultItem
import com.ixvator.base.pojo.survey.ResponseItem
import com.ixvator.base.utils.DynamicViewHolder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowSurveyResultItemBinding

/**
 * Suppressed because rows build their display text with string templates, such as the percent
 * label.
 */
@SuppressLint("SetTextI18n")
class SurveyOverallResultAdapter(
    private val context: Context,
    val options: List<String>?,
    val questionData: Int,
    val pos: Int,
    val answerList: Map<Int, List<ResponseItem>>?,
    val QUESID: Int?,
    val selfResult: List<EmployeeResultItem>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Question type codes that are compared against questionData. They double as view types, so
     * the TEXTAREA value is what routes both creation and binding to the text-area holder.
     */
    private val MCQ = 1
    private val RADIO = 3
    private val TEXTAREA = 18
    private val RATE_1to5 = 19
    private val EMOJIS = 20
    private val AGREE = 21
    private val NPS = 22
    private val RATE_1to10 = 23

    /**
     * Every position shares one view type, so a list holds only TextAreaViewHolder or only
     * RowViewHolder instances; a code outside the named ones arrives as -1 and gets a
     * RowViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TEXTAREA) {
            val binding = RowTextAreaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TextAreaViewHolder(binding)
        } else {
            val binding: RowSurveyResultItemBinding = RowSurveyResultItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            RowViewHolder(binding)
        }
    }

    /**
     * The cast matches the holder built in onCreateViewHolder because both read the same
     * getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TEXTAREA) {
            (holder as TextAreaViewHolder).onBind(position)
        } else {
            (holder as RowViewHolder).onBind(position)
        }
    }

    /**
     * Choice questions get one row per option, so options must be non-null for MCQ and RADIO or
     * the !! throws. Rating types use a fixed step count, e.g. RATE_1to10 gives 10 rows, and
     * TEXTAREA or any other code yields one row.
     */
    override fun getItemCount(): Int {
        return when (questionData) {
            MCQ -> {
                options!!.size
            }
            RADIO -> {
                options!!.size
            }
            RATE_1to5 -> {
                5
            }
            RATE_1to10 -> {
                10
            }
            AGREE -> {
                5
            }
            NPS -> {
                10
            }
            EMOJIS -> {
                5
            }
            TEXTAREA -> {
                1
            }
            else -> {
                1
            }
        }
    }

    /**
     * Ignores position and echoes questionData when it is a known code, so -1 marks an
     * unrecognised type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (questionData) {
            MCQ -> {
                MCQ
            }
            RADIO -> {
                RADIO
            }
            RATE_1to5 -> {
                RATE_1to5
            }
            RATE_1to10 -> {
                RATE_1to10
            }
            AGREE -> {
                AGREE
            }
            NPS -> {
                NPS
            }
            EMOJIS -> {
                EMOJIS
            }
            TEXTAREA -> {
                TEXTAREA
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Binds one answer choice or rating step: the label and emoji come from position, and the bar
     * and percent come from the matching aggregated answer.
     */
    inner class RowViewHolder(val binding: RowSurveyResultItemBinding) :
        DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            // Holders are recycled and the bar is only ever incremented below, so the bar and
            // count are reset first; otherwise a row would add its percent onto the value left by
            // a previous row.
            binding.progressBar.progress = 0
            binding.tvCount.text = ""

            if (!options.isNullOrEmpty()) {
                // Options are read as "id_label". In the MCQ and RADIO branch, "7_Yes" shows the
                // label "Yes", and answers whose ANSWER is 7 fill this row; an option with no
                // underscore makes index 1 throw.
                val optionParts = options!![position].split("_")
                if(questionData == MCQ || questionData == RADIO){
                    binding.tvOption.text = optionParts[1]
                    val ansList = answerList?.keys
                    ansList?.let {
                        // Every key of answerList is walked, so responses are matched by their own
                        // QUESID and ANSWER, not by which key holds them. If several items match,
                        // the bar sums their percents and the label keeps the last one.
                        for (item in answerList!!.keys) {
                            for (ans in answerList!![item].orEmpty()) {
                                if(QUESID!=null){
                                    // optionParts[0] must parse as an integer or toInt throws. A
                                    // null ANSWER gives null and never matches. A matching item
                                    // must carry PERCENT; only its integer part feeds the bar, so
                                    // "42.86" adds 42 while the label reads "42.86%".
                                    if(QUESID==ans.QUESID && optionParts[0].toInt()== ans.ANSWER?.toInt()){
                                        binding.progressBar
                                            .incrementProgressBy(
                                                ans.PERCENT?.substringBefore(".")!!.toInt())
                                        binding.tvCount.text = "${ans.PERCENT}%"
                                    }
                                }
                            }
                        }
                    }
                }

            } else {
                // With no options the label is cleared here, and the rating branches below then
                // set their own labels from position.
                binding.tvOption.text = ""
            }

            // EMOJIS rows are the only ones that show the icon. Positions 0 to 4 pair a label
            // string with a drawable, and ANSWER is compared to position directly, so ANSWER 0
            // fills the first row.
            if (questionData == EMOJIS) {
                binding.ivEmoji.visibility = View.VISIBLE
                when (position) {
                    0 -> {
                        binding.tvOption.text = context.getString(R.string.awful)
                        binding.ivEmoji.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_awful
                            )
                        )
                    }
                    1 -> {
                        binding.tvOption.text = context.getString(R.string.bad)
                        binding.ivEmoji.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_sad_member
                            )
                        )
                    }
                    2 -> {
                        binding.tvOption.text = context.getString(R.string.neutral)
                        binding.ivEmoji.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_neutral
                            )
                        )
                    }
                    3 -> {
                        binding.tvOption.text = context.getString(R.string.good)
                        binding.ivEmoji.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_happy
                            )
                        )
                    }
                    4 -> {
                        binding.tvOption.text = context.getString(R.string.great)
                        binding.ivEmoji.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_wonderful
                            )
                        )
                    }
                }

                // When QUESID is null nothing matches, so the rows keep an empty bar and count.
                val ansList = answerList?.keys

                ansList?.let {
                    for (item in answerList!!.keys) {
                        for (ans in answerList!![item].orEmpty()) {
                            if(QUESID!=null){
                                if(QUESID==ans.QUESID && position == ans.ANSWER?.toInt() ){
                                    binding.tvCount.text = "${ans.PERCENT}%"
                                    binding.progressBar
                                        .incrementProgressBy(
                                            ans.PERCENT?.substringBefore(".")!!.toInt())
                                }
                            }
                        }
                    }
                }

            } else if (questionData == RATE_1to5) {
                // RATE_1to5 labels rows 1 to 5 and subtracts 1 from ANSWER, so an answer of 3
                // fills position 2, which is the row labelled "3".
                binding.ivEmoji.visibility = View.GONE
                binding.tvOption.text = buildSpannedString { append((position + 1).toString()) }

                val ansList = answerList?.keys

                ansList?.let {
                    for (item in answerList!!.keys) {
                        for (ans in answerList!![item].orEmpty()) {
                            if(QUESID!=null){
                                if(QUESID==ans.QUESID && position == ans.ANSWER?.toInt()?.minus(1)){
                                    binding.tvCount.text = "${ans.PERCENT}%"
                                    binding.progressBar
                                        .incrementProgressBy(
                                            ans.PERCENT?.substringBefore(".")!!.toInt())
                                }
                            }
                        }
                    }
                }

            } else if (questionData == AGREE) {
                // AGREE labels come from positions 0 to 4. Like EMOJIS, ANSWER is matched to
                // position without the minus-one shift that the numeric scales use.
                binding.ivEmoji.visibility = View.GONE
                when (position) {
                    0 -> {
                        binding.tvOption.text = context.getString(R.string.strongly_disagree)
                    }
                    1 -> {
                        binding.tvOption.text = context.getString(R.string.disagree)
                    }
                    2 -> {
                        binding.tvOption.text = context.getString(R.string.neutral)
                    }
                    3 -> {
                        binding.tvOption.text = context.getString(R.string.agree)
                    }
                    4 -> {
                        binding.tvOption.text = context.getString(R.string.strongly_agree)
                    }
                }
                val ansList = answerList?.keys

                ansList?.let {
                    for (item in answerList!!.keys) {
                        for (ans in answerList!![item].orEmpty()) {
                            if(QUESID!=null){

                                if(QUESID==ans.QUESID && position == ans.ANSWER?.toInt() ){
                                    binding.tvCount.text = "${ans.PERCENT}%"
                                    binding.progressBar
                                        .incrementProgressBy(
                                            ans.PERCENT?.substringBefore(".")!!.toInt())
                                }
                            }
                        }
                    }
                }

            } else if (questionData == NPS) {
                // NPS uses the same one-based mapping as RATE_1to10: ten rows labelled 1 to 10,
                // with ANSWER 10 landing on position 9.
                binding.ivEmoji.visibility = View.GONE
                binding.tvOption.text = buildSpannedString { append((position + 1).toString()) }

                val ansList = answerList?.keys

                ansList?.let {
                    for (item in answerList!!.keys) {
                        for (ans in answerList!![item].orEmpty()) {
                            if(QUESID!=null){
                                if(QUESID==ans.QUESID && position == ans.ANSWER?.toInt()?.minus(1)){
                                    binding.tvCount.text = "${ans.PERCENT}%"
                                    binding.progressBar
                                        .incrementProgressBy(
                                            ans.PERCENT?.substringBefore(".")!!.toInt())
                                }
                            }
                        }
                    }
                }

            }
            else if (questionData == RATE_1to10) {
                // This is the same one-based mapping as NPS and RATE_1to5, so an ANSWER outside 1
                // to 10 matches no row and that row stays empty.
                binding.ivEmoji.visibility = View.GONE
                binding.tvOption.text = buildSpannedString { append((position + 1).toString()) }

                val ansList = answerList?.keys

                ansList?.let {
                    for (item in answerList!!.keys) {
                        for (ans in answerList!![item].orEmpty()) {
                            if(QUESID!=null){
                                if(QUESID==ans.QUESID && position == ans.ANSWER?.toInt()?.minus(1)){
                                    binding.tvCount.text = "${ans.PERCENT}%"
                                    binding.progressBar
                                        .incrementProgressBy(
                                            ans.PERCENT?.substringBefore(".")!!.toInt())
                                }
                            }
                        }
                    }
                }

            }

        }

        /**
         * Left empty; the row state that matters is reset at the start of onBind instead.
         */
        override fun clear() {

        }

    }

    /**
     * Shows the free-text answer to QUESID taken from selfResult rather than answerList; the
     * adapter gives this holder a single row, so position is not used to pick data.
     */
    inner class TextAreaViewHolder(val binding: RowTextAreaBinding) :
        DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            if (selfResult != null) {
                for (result in selfResult!!) {
                   // ANSWER holds "key_text" segments joined by "||". Every segment whose key
                   // equals QUESID overwrites the field, so the last match across all results is
                   // shown.
                   val s =  result.ANSWER?.split("||")
                    s?.forEach {
                        val subResults = it.split("_")
                        // Only the piece after the key, up to the next underscore, is shown. With
                        // QUESID 5, "5_Good team||6_More" shows "Good team", but "5_a_b" shows
                        // just "a".
                        if(subResults[0] == QUESID.toString()){
                            binding.etRow.getEditText()?.setText(subResults[1])
                        }
                    }
                }
            }
            // Applied after any text is set: the field is shown at size 13 and cannot be clicked
            // or focused, so it works as display only.
            binding.etRow.getEditText()?.setTextSize(13f)
            binding.etRow.getEditText()?.isClickable = false
            binding.etRow.getEditText()?.isFocusable = false
        }

        /**
         * Left empty; this holder keeps no state beyond the text set in onBind.
         */
        override fun clear() {

        }

    }

}
