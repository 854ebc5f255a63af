/*
 * Resume and destroy callbacks that IxvatorAppUpdater implements to follow its activity's
 * lifecycle.
 */
package com.ixvator.hrms.utils.appupdate

interface ActivityLifeCycleListener {
    fun onResume()
    fun onDestroy()
}
