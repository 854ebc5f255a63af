/*
 * Extension on the autocomplete holder that passes the typed text to getAllEmployeesList as a
 * string.
 */
package com.ixvator.timesheet.adapters

private suspend fun DynamicFormFieldAdapter.AutoCompleteViewHolder.onSearchText(s: CharSequence?) {
    getAllEmployeesList(s.toString())
}
