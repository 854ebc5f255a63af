/*
 * Click callback tagged with a WidgetType; data and pos default to null, while title must always
 * be supplied.
 */
package com.ixvator.hrms.interfaces

import android.view.View

interface OnWidgetClick {

    enum class WidgetType {
        INSIGHT, CELEBRATIONS, HOLIDAY, WORKBOX, RECENTACTIONS
    }

    fun onClick(view: View?, type: WidgetType, data: Any? = null, title: String, pos: Int? = null)
}
