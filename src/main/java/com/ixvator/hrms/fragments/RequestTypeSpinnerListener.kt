/*
 * Maps a spinner selection to a request-type trigger, stores its ID through RequestFragment's
 * static setter, then refreshes the pager so its pages reload for that type.
 */
package com.ixvator.hrms.fragments

import android.view.View
import android.widget.AdapterView

import com.ixvator.hrms.pojo.RequestTypeTriggerResponse

class RequestTypeSpinnerListener(private val triggers: List<RequestTypeTriggerResponse>,
                                 private val fragment: RequestFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The spinner position indexes triggers directly, so the spinner entries must follow the
        // same order as the list.
        RequestFragment.setRequestType(triggers[position].ID)
        fragment.sectionsPagerAdapter?.refresh()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
