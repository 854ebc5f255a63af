/*
 * Describes one attendance insight entry by a name and an optional action code. The constructors
 * set either a Drawable icon, a string link, or neither.
 */
package com.ixvator.hrms.pojo

import android.graphics.drawable.Drawable

class AttendanceInsightPojo {
    var name: String
    var icon: Drawable? = null
    var link: String? = null
    var action: Int? = null

    constructor(name: String, icon: Drawable?, action: Int?) {
        this.name = name
        this.icon = icon
        this.action = action
    }

    constructor(name: String, action: Int?) {
        this.name = name
        this.action = action
    }

    /**
     * The string argument goes into link, not icon, so icon stays null here.
     */
    constructor(name: String, icon: String?, action: Int?) {
        this.name = name
        link = icon
        this.action = action
    }
}
