/*
 * Shows the activity_apply_short_leave_new layout and nothing more; the init, listener and toolbar
 * hooks that BaseActivity requires are left empty.
 */
package com.ixvator.hrms.activities.apply

import android.os.Bundle
import com.ixvator.base.utils.BaseActivity
import com.ixvator.hrms.R

class ApplyShortLeaveNewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_short_leave_new)
    }

    override fun init() {
    }

    override fun setListeners() {
    }

    override fun setToolBar() {

    }
}
