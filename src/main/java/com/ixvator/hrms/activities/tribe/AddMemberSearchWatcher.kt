/*
 * Hooks a search field to the add-members list: after each edit, the whole current text goes to
 * the adapter's filter. The two earlier callbacks do nothing.
 */
package com.ixvator.hrms.activities.tribe

import android.text.Editable
import android.text.TextWatcher
import com.ixvator.hrms.adapters.tribe.TribeAddMembersAdapter

class AddMemberSearchWatcher(private val tribeAddMembersAdapter: TribeAddMembersAdapter) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        /*Unused*/
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        /*Unused*/
    }

    override fun afterTextChanged(s: Editable) {
        tribeAddMembersAdapter.filter.filter(s.toString())
    }
}
