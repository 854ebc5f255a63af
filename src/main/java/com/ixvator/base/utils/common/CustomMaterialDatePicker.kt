/*
 * Range selector that first marks the tapped day as a one-day range, then stretches it to the next
 * later tap, while an earlier tap moves the start instead.
 */
package com.ixvator.base.utils.common

import com.google.android.material.datepicker.RangeDateSelector

class CustomMaterialDatePicker : RangeDateSelector() {
    private var firstDate: Long? = null
    private var first = true
    override fun select(selection: Long) {
        if (first || selection < firstDate!!) {
            super.select(selection)
            super.select(selection)
            firstDate = selection
            first = false
        } else {
            super.select(firstDate!!)
            super.select(selection)
            // A tap on a different day completes the range, so the next tap starts a new one.
            if (firstDate == null || selection != firstDate) first = true
        }
    }
}
