package com.ixvator.timesheet.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.AutoCompleteTextView
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Small view helpers of the timesheet screens.
 */
object Utils {

    /**
     * The text of the field after each change, as a flow; the watcher is removed when the
     * collector stops.
     */
    fun EditText.textChanges(): Flow<CharSequence?> = callbackFlow {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                trySend(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        addTextChangedListener(watcher)
        awaitClose { removeTextChangedListener(watcher) }
    }

    /**
     * Shows text as the chosen entry without opening the drop-down's filtering, and marks the entry
     * at index as selected (a negative index selects nothing).
     */
    fun selectItem(view: AutoCompleteTextView, text: String, index: Int) {
        view.setText(text, false)
        if (index >= 0) view.listSelection = index
    }
}
