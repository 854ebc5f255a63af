/*
 * Hosts the rejoining request flow by inflating a layout that holds a nav host fragment and giving
 * its controller the rejoining navigation graph; the base-class setup hooks are left empty.
 */
package com.ixvator.hrms.activities.apply

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.ixvator.base.utils.BaseActivity
import com.ixvator.hrms.R

class ApplyRejoiningRequestActivity : BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_rejoining_request)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment

        // An empty Bundle means the graph's start destination receives no arguments.
        navHostFragment.navController.setGraph(
            R.navigation.rejoining_request_navigation,
            Bundle()
        )
    }

    override fun setListeners() {
    }

    override fun setToolBar() {
    }

    override fun init() {
    }

}
