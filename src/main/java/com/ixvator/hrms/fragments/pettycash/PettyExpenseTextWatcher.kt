/*
 * Debounces typing in the reporting-manager autocomplete field by rescheduling the fragment's
 * TRIGGER_AUTO_COMPLETE message on the handler after each edit.
 */
package com.ixvator.hrms.fragments.pettycash

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.ixvator.hrms.databinding.DialogPettyCashEmployeeBinding

class PettyExpenseTextWatcher(
    private val dialogBinding: DialogPettyCashEmployeeBinding,
    private val fragment: PettyExpenseFragment,
    private val handler: Handler
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Text changes caused by picking a suggestion are skipped, so a chosen selectedItem is not
        // cleared.
        if (dialogBinding.acReportingManger.isPerformingCompletion.not()) {
            fragment.selectedItem = null
            // Removing the pending message first leaves at most one queued, so it fires
            // AUTO_COMPLETE_DELAY after the last keystroke.
            handler.removeMessages(fragment.TRIGGER_AUTO_COMPLETE)
            handler.sendEmptyMessageDelayed(fragment.TRIGGER_AUTO_COMPLETE, fragment.AUTO_COMPLETE_DELAY)
        }
    }
}
