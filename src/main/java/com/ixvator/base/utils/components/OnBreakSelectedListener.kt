/*
 * Callback fired when a break item at a given list position is selected.
 */
package com.ixvator.base.utils.components

import com.ixvator.base.pojo.dashboard.BreaksItem

interface OnBreakSelectedListener {
    fun onBreakSelected(item: BreaksItem, position: Int)
}
