package com.ixvator.pms.utils

import com.ixvator.base.pojo.common.MenuResponse
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.pms.pojo.KrProgressLevelItem
import com.ixvator.pms.pojo.ObjectiveInputBaseResponse

import java.util.HashMap

/**
 * Process-wide singleton; every field is null until some caller assigns it.
 */
object SharedMemoryPMS {
    var formData: HashMap<Any, List<DynamicResponse>>? = null
    var krProgressLevel: List<KrProgressLevelItem>? = null
    var objectiveInputType: ObjectiveInputBaseResponse? = null
    var pmsMenus: List<MenuResponse>? = null

}
