/*
 * Binds team survey records to rows that show the survey name and status. Each row also shows the
 * text "1 Question | For " followed by the employee name in the textColor color, plus fixed action
 * and type labels. The row count follows data, and a null list shows no rows.
 */
package com.ixvator.hrms.adapters.surveys

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.survey.TeamSurveyBaseResponse
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTeamSurveysBinding

class TeamSurveyListAdapter(
    val context: Context, private var data: List<TeamSurveyBaseResponse>?, private val listener: OnItemClick
) : RecyclerView.Adapter<TeamSurveyListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowTeamSurveysBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    inner class ViewHolder(val binding: RowTeamSurveysBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            // This line runs only when getItemCount reported rows, which needs data to be
            // non-null, so a null list never reaches the !! here.
            val from = data!![position]
            binding.tvSurveyTitle.text = from.SURVEYNAME
            binding.tvStatus.text = from.STATUS
            binding.tvQuestionCount.text = buildSpannedString {
                append("1 Question | For ")
                color(ContextCompat.getColor(context, R.color.textColor)) {
                    // orEmpty makes a missing EMPLOYEENAME an empty colored span rather than the
                    // text "null".
                    append(from.EMPLOYEENAME.orEmpty())
                }
            }
            binding.tvStatus.text = from.STATUS
            binding.tvErrorMessage.text = "Take Survey"
            binding.tvSurveyType.text = "Date of Confirmation"

        }

    }
}
