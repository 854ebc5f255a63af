/*
 * Keeps the caller's selected directory filter to a single id, stored in a shared Ref.
 */
package com.ixvator.hrms.fragments.myteam

import android.view.View

import com.ixvator.base.interfaces.OnItemClick

import kotlin.jvm.internal.Ref

private class DirectoryFilterClickListener(
    private val selectedFilterID: Ref.ObjectRef<MutableList<Int>>
) : OnItemClick {
    override fun onClick(view: View?, pos: Int, event: Any?) {
        // Clearing first means a null event leaves no filter selected.
        selectedFilterID.element.clear()
        (event as Int?)?.let { selectedFilterID.element.add(it) }
    }
}
