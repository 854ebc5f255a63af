package com.ixvator.base.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * A check box with three states set by number: 0 unchecked, 1 indeterminate (neither accepted nor
 * refused yet), 2 checked.
 */
class TriStateMaterialCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.checkboxStyle
) : MaterialCheckBox(context, attrs, defStyleAttr) {

    private var triState = 0

    fun setState(state: Int) {
        triState = state
        checkedState = when (state) {
            2 -> STATE_CHECKED
            1 -> STATE_INDETERMINATE
            else -> STATE_UNCHECKED
        }
    }

    fun getState(): Int = when (checkedState) {
        STATE_CHECKED -> 2
        STATE_INDETERMINATE -> 1
        else -> 0
    }
}
