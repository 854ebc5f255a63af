/*
 * Pairs a name and optional action code with either a Drawable icon or a string kept in link.
 */
package com.ixvator.base.pojo

import android.graphics.drawable.Drawable

class AttendanceInsightPojo(var name: String, var icon: Drawable?, var action: Int?) {
    var link: String? = null

    /**
     * The cast to Drawable? selects the primary constructor. A bare null would be ambiguous with
     * this String? overload.
     */
    constructor(name: String,
                icon: String?,
                action: Int?) : this(name, null as Drawable?, action) {
        link = icon
    }

    constructor(name: String,
                action: Int?) : this(name, null as Drawable?, action)
}
