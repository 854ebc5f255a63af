/*
 * Displays option strings, one RowQuestionOptionBinding row each, with tvValue set to the string
 * at that position. A null list gives zero rows.
 */
package com.ixvator.hrms.adapters.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.utils.DynamicViewHolder
import com.ixvator.hrms.databinding.RowQuestionOptionBinding

class QuestionOptionAdapter(
    private val context: Context,
    val items: List<String>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding: RowQuestionOptionBinding = RowQuestionOptionBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return InputViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


    /**
     * The cast holds because onCreateViewHolder only ever creates InputViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InputViewHolder).onBind(position)
    }

    inner class InputViewHolder(val binding: RowQuestionOptionBinding) :
        DynamicViewHolder(binding.getRoot()) {


        /**
         * Blanks tvValue so a reused row does not show an earlier option.
         */
        override fun clear() {
            binding!!.tvValue!!.setText(null)
        }

        override fun onBind(pos: Int) {
            // DynamicViewHolder's onBind runs before the row's text is set.
            super.onBind(pos)
            binding!!.tvValue!!.setText(items?.get(pos))
        }
    }
}
