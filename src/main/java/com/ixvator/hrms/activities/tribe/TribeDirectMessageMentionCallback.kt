/*
 * Completes a mention: when a participant is picked from the autocomplete popup, the query range
 * found by CharPolicy is replaced with the employee name in bold.
 */
package com.ixvator.hrms.activities.tribe

import android.graphics.Typeface
import android.text.Editable
import android.text.Spanned
import android.text.style.StyleSpan
import com.otaliastudios.autocomplete.AutocompleteCallback
import com.otaliastudios.autocomplete.CharPolicy
import com.ixvator.base.pojo.tribe.TribeParticipantItem

class TribeDirectMessageMentionCallback : AutocompleteCallback<TribeParticipantItem> {
    override fun onPopupItemClicked(editable: Editable, item: TribeParticipantItem): Boolean {
        // Without a query range, nothing is changed and false is returned.
        val range: IntArray = CharPolicy.getQueryRange(editable) ?: return false
        val start = range[0]
        val end = range[1]
        val mention = item.EMPLOYEENAME?:""
        editable.replace(start, end, mention)
        // EXCLUSIVE_EXCLUSIVE keeps text typed next to the name out of the bold span.
        editable.setSpan(StyleSpan(Typeface.BOLD), start, start + mention.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    override fun onPopupVisibilityChanged(shown: Boolean) {}
}
