/*
 * Holds PMS data shared across the process in a singleton: form data keyed by any value, KR
 * progress levels, objective input type and menus, each null until assigned. Explicit get/set
 * functions with their own JVM names give callers method-style access alongside the properties,
 * and the form data getter hands the stored map out with mutable list values.
 */
package com.ixvator.pms.utils

import com.ixvator.base.pojo.common.MenuResponse
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.pms.pojo.KrProgressLevelItem
import com.ixvator.pms.pojo.ObjectiveInputBaseResponse

import java.util.HashMap

object SharedMemoryPMS {
    /**
     * Stored with read-only list values, but getFormData returns them typed as mutable lists
     * through an unchecked cast, so the map is not copied or checked.
     */
    var formData: HashMap<Any, out List<DynamicResponse>>? = null
    var krProgressLevel: List<KrProgressLevelItem>? = null
    var objectiveInputType: ObjectiveInputBaseResponse? = null
    var pmsMenus: List<MenuResponse>? = null

    // Accessors for the callers that read and write these through get/set calls; the JVM names
    // differ from the properties' own accessors.
    @JvmName("pmsMenusValue")
    fun getPmsMenus(): List<MenuResponse>? = pmsMenus

    @JvmName("pmsMenusAssign")
    fun setPmsMenus(menus: List<MenuResponse>?) {
        pmsMenus = menus
    }

    @Suppress("UNCHECKED_CAST")
    @JvmName("formDataValue")
    fun getFormData(): HashMap<Any, MutableList<DynamicResponse>>? = formData as HashMap<Any, MutableList<DynamicResponse>>?

    @JvmName("formDataAssign")
    fun setFormData(data: HashMap<Any, out List<DynamicResponse>>?) {
        formData = data
    }

    @JvmName("objectiveInputTypeAssign")
    fun setObjectiveInputType(data: ObjectiveInputBaseResponse?) {
        objectiveInputType = data
    }

}
