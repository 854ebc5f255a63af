/*
 * Click callback whose nested types enum says whether the click is CLOCK_IN, ANNOUNCEMENT or
 * TRENDING, along with the view and position.
 */
package com.ixvator.hrms.interfaces

import android.view.View

interface OnNestedItemClick {
    fun onClick(view: View?, type: types, pos: Int)

    companion object {
        enum class types {
            CLOCK_IN, ANNOUNCEMENT, TRENDING
        }
    }
}
