/*
 * Passes whole-dataset change notifications from an adapter to the child fragment, which then
 * rechecks its placeholder.
 */
package com.ixvator.hrms.fragments

import androidx.recyclerview.widget.RecyclerView

class RequestChildAdapterObserver(private val fragment: RequestFragment.RequestChildFragment) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        super.onChanged()
        fragment.checkPlaceHolder()
    }
}
