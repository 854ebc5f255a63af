/*
 * Holds dashboard screen state (the benefits flag, LMS data and three menu responses) in a
 * ViewModel so that it outlives configuration changes. Nothing is loaded here: callers set and
 * read every value.
 */
package com.ixvator.hrms.viewmodels

import androidx.lifecycle.ViewModel

import com.ixvator.base.pojo.common.MenuResponse
import com.ixvator.base.pojo.dashboard.LMSSubcategory

class DashboardActivityViewModel : ViewModel() {
    private var isBenefitsVisible = false
    var lmsData: LMSSubcategory? = null
    var applyMenus: MenuResponse? = null
    var moreMenus: MenuResponse? = null
    var navMenus: MenuResponse? = null

    fun getBenefitsEnabled(): Boolean {
        return isBenefitsVisible
    }

    fun setBenefitsEnabled(isVisible: Boolean) {
        isBenefitsVisible = isVisible
    }
}
