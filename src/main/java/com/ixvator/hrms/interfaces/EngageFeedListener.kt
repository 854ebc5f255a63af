/*
 * Click callback for feed items; the companion constants TYPE_POLL and TYPE_POST name the two
 * feedType values, though any Int is accepted.
 */
package com.ixvator.hrms.interfaces

import android.view.View

interface EngageFeedListener {

    companion object {
        const val TYPE_POLL = 0
        const val TYPE_POST = 1
    }

    fun onItemClick(view: View?, feedType: Int, jsonData: Any?, pos: Int)
}
