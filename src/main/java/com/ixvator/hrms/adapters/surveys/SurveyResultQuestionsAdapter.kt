/*
 * Lists the questions of one survey result, each numbered with its text. Each row holds a nested
 * list built from the question's "||"-separated options. Which nested adapter it uses depends on
 * the survey's visibility and status: the overall adapter, which also gets the full results, or
 * the self adapter, which gets only the employee's own answers.
 */
package com.ixvator.hrms.adapters.surveys

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.survey.SurveyResultPojoItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowSurveyResultBinding

/**
 * surveyVisibility and surveyStatus only decide which nested adapter each row uses.
 */
class SurveyResultQuestionsAdapter(private val context: Context, private val data: SurveyResultPojoItem, private val surveyVisibility: Int?, private val surveyStatus: String?) : RecyclerView.Adapter<SurveyResultQuestionsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RowSurveyResultBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            CommonUtils.Log("ADAPTERDATA", data.toString())

            binding.tvQuestion.text = SpannedString(SpannableStringBuilder().apply {
                append("${position.plus(1)}. ")
                // Rows read as "1. question". A missing question name falls back to the n/a
                // string.
                append(data.QUESTIONS?.get(position)?.QUESNAME ?: context.getString(R.string.n_a))
            })

            // For example, "Yes||No" gives ["Yes", "No"]; a missing option string gives null.
            val questionOptions = data.QUESTIONS?.get(position)?.QUESOPTION?.split("||")

            // Overall results are shown for visibility 2, or for visibility 1 once the survey is closed
            if ((surveyVisibility == 2) || ((surveyVisibility == 1) && (surveyStatus == context.getString(R.string.closed)))) {
                // The overall view gets every result together with the employee's results and the
                // question id. The !! throws if the question has no QUESTYPE.
                binding.rvSurveyComponents.adapter = SurveyOverallResultAdapter(context, questionOptions, data.QUESTIONS?.get(position)?.QUESTYPE!!, position, data.ANSWERS?.data?.result, data.QUESTIONS?.get(position)?.QUESID, data.ANSWERS?.data?.employeeResult)
            } else {
                // Only the first employee result's ANSWER is split on "||". With no employee
                // results, an empty list is passed on.
                val surveyData = if (data.ANSWERS?.data?.employeeResult.isNullOrEmpty()) ArrayList() else data.ANSWERS?.data?.employeeResult?.get(0)?.ANSWER?.split("||")
                binding.rvSurveyComponents.adapter = SurveySelfResultAdapter(context, questionOptions, data.QUESTIONS?.get(position)?.QUESTYPE!!, position, surveyData, data.QUESTIONS?.get(position)?.QUESID)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowSurveyResultBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // A missing QUESTIONS list shows no rows.
        return data.QUESTIONS?.size ?: 0
    }
}
