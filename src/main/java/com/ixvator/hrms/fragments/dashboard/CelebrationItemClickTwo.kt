/*
 * Handles a celebration item click with an empty onClick, so taps have no effect.
 */
package com.ixvator.hrms.fragments.dashboard

import android.view.View

import com.ixvator.base.interfaces.OnItemClick

private class CelebrationItemClickTwo : OnItemClick {
    override fun onClick(view: View?, pos: Int, event: Any?) {
    }
}
