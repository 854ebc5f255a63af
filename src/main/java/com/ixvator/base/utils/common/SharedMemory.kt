/*
 * Keeps app-wide in-memory state in one singleton. The nullable fields stay null until assigned,
 * while the three lists are created once and can only be changed in place.
 */
package com.ixvator.base.utils.common

import com.ixvator.base.pojo.RequestTypeTriggerResponse
import com.ixvator.base.pojo.apply.TriggersData
import com.ixvator.base.pojo.assets.HeaderItemValue
import com.ixvator.base.pojo.common.MenuResponse
import com.ixvator.base.pojo.request.AllFormsMaster
import com.ixvator.base.pojo.survey.SurveyData

object SharedMemory {

    var menuItems: List<MenuResponse>? = null
    var bottomNavMenu: List<MenuResponse>? = null
    var allFormsData : AllFormsMaster? = null
    var allSurveyData : SurveyData? = null
    val availableAssetList : MutableList<HeaderItemValue> = arrayListOf()
    var needWorkboxRefresh : Boolean = false
    val triggers : MutableList<RequestTypeTriggerResponse> = arrayListOf()
    val activeTrigger : MutableList<TriggersData> = arrayListOf()

}
