/*
 * Handles a directory item click with an empty onClick, so taps do nothing.
 */
package com.ixvator.hrms.fragments.myteam

import android.view.View

import com.ixvator.base.interfaces.OnItemClick

private class DirectoryItemClickListener : OnItemClick {
    override fun onClick(view: View?, pos: Int, event: Any?) {
    }
}
