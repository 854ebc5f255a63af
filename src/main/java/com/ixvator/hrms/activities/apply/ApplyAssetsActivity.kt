/*
 * Shows the asset request layout and does nothing else; the toolbar, init and listener hooks that
 * BaseActivity requires are left empty.
 */
package com.ixvator.hrms.activities.apply

import android.os.Bundle
import com.ixvator.base.utils.BaseActivity
import com.ixvator.hrms.R

class ApplyAssetsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_assets)
    }

    override fun setToolBar() {

    }

    override fun init() {

    }

    override fun setListeners() {

    }
}
