/*
 * Edits a mutable list of poll choice strings, with one text field per row, labeled with the
 * choice string and its 1-based number. Each row's TextWatcher writes edits straight back into
 * items at the position it was bound with, so the caller reads the list to get the answers. add
 * appends an empty entry. removeAt deletes one entry and rebinds the rows after it, so their
 * labels and captured positions shift down. showError sets a flag that binding reads to mark empty
 * choices.
 */
package com.ixvator.hrms.adapters.feed

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.utils.DynamicViewHolder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowPollOptionInputBinding

import java.util.Locale

class CreatePollOptionAdapter(private val context: Context, val items: MutableList<String>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        InputViewHolder(
            RowPollOptionInputBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InputViewHolder).onBind(position)
    }

    override fun getItemCount() = items?.size ?: 0

    inner class InputViewHolder(val binding: RowPollOptionInputBinding) :
        DynamicViewHolder(binding.root) {

        override fun clear() {
            // Clears the inner field's text and error. onBind sets the error on the etRow layout.
            binding.etRow.editText?.setText(null)
            binding.etRow.editText?.error = null
        }

        /**
         * The watcher is kept so the next bind can remove it. Otherwise a recycled field would go
         * on writing into the entry of its old position.
         */
        private var watcher: TextWatcher? = null
        override fun onBind(position: Int) {
            // The old watcher must come off before setText, or filling in the new row's text would
            // overwrite the old index.
            binding.etRow.editText?.removeTextChangedListener(watcher)
            super.onBind(position)

            // For example, position 0 shows the choice label followed by 1.
            binding.etRowTitle.text =
                String.format(Locale.getDefault(), "%s %d", context.getString(R.string.choice),
                    position + 1
                )

            // This runs after the old watcher is removed and before the new one is added, so
            // loading the text writes nothing back.
            binding.etRow.editText?.setText(items?.get(position))

            binding.ivClose.setOnClickListener {
                removeAt(position)
            }

            binding.etRow.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
                override fun afterTextChanged(editable: Editable?) {
                    // Null text is stored as an empty string, so items never holds null.
                    items?.set(position, editable?.toString() ?: "")
                }
            }.also { watcher = it })

            // The error shows only when the flag is on and this choice is empty. In every other
            // case an earlier error is cleared.
            if (items?.get(position)?.isEmpty() == true && isErrorVisible)
                binding.etRow.error = String.format(Locale.getDefault(), context.getString(R.string.please_enter_dynamic),
                    context.getString(
                        R.string.option
                    )
                )
            else
                binding.etRow.error = null
        }
    }

    fun removeAt(position: Int) {
        notifyItemRemoved(position)
        items?.removeAt(position)
        // itemCount has already dropped by one here. With four items, removing index 1 rebinds
        // positions 1 and 2, which refreshes their labels and captured positions.
        notifyItemRangeChanged(position, itemCount - position)
    }

    fun add() {
        items?.add("")
        // The new row is the last index, so a list growing from 2 to 3 notifies position 2. The !!
        // throws if items is null.
        notifyItemInserted(items?.size!! - 1)
    }

    private var isErrorVisible: Boolean = false
    fun showError(flag: Boolean) {
        isErrorVisible = flag
        // Only the last row is rebound right away. Other rows pick up the flag the next time they
        // are bound.
        notifyItemChanged(itemCount - 1)
    }
}
