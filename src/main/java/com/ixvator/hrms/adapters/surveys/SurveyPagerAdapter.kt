/*
 * Shows survey questions one per page. Each page inflates a RowSurveyBinding, and on every bind it
 * builds a new SurveyQuestionsAdapter for the question at that position and sets it on the page's
 * nested list. The page count follows the size of the questions list.
 */
package com.ixvator.hrms.adapters.surveys

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.survey.SurveyQuestionListItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.hrms.databinding.RowSurveyBinding

class SurveyPagerAdapter(
        val context: Context?,
        private var questions: List<SurveyQuestionListItem?>,
        private val listener: OnItemClick) : RecyclerView.Adapter<SurveyPagerAdapter.ViewHolder>() {
    /**
     * Shared by all view holders and replaced on each bind, so it only ever refers to the adapter
     * of the page bound most recently.
     */
    private var adapter: SurveyQuestionsAdapter? = null

    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowSurveyBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // One page per list entry, null entries included; an empty list shows no pages.
        return questions.size

    }

    inner class ViewHolder(val binding: RowSurveyBinding) :
            BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            // Each bind gets a fresh child adapter holding this question and its position. The
            // callback given to it here has an empty body, so clicks it reports go nowhere.
            adapter = SurveyQuestionsAdapter(binding.root.context, questions[position], object : OnItemClick {
                override fun onClick(view: View?, pos: Int, extra: Any?) {}
            }, position)

            binding.rvSurveyComponents.adapter = adapter
        }

        override fun clear() {}

    }
}
