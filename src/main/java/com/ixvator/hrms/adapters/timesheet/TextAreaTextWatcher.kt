/*
 * After each edit, copies the text into textField of the form field at position, so the model
 * follows the input. A null Editable stores null.
 */
package com.ixvator.hrms.adapters.timesheet

import android.text.Editable
import android.text.TextWatcher

class TextAreaTextWatcher(private val adapter: DynamicFormTimesheetAdapter, private val position: Int) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        adapter.items?.get(position)?.textField = s?.toString()
    }
}
