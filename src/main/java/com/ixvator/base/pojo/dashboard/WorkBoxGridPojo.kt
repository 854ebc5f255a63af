/*
 * Holds one grid entry: a name, an optional icon, a count, and either an Intent or a click
 * listener, depending on the constructor. Neither constructor sets link or action, so they stay
 * null until assigned.
 */
package com.ixvator.base.pojo.dashboard

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View

class WorkBoxGridPojo {
    var intent: Intent? = null
    var icon: Drawable?
    var link: String? = null
    var count: Int? = null
    var action: Int? = null
    var name: String
    var listner: View.OnClickListener? = null

    constructor(
        name: String,
        icon: Drawable?,
        count: Int,
        intent: Intent?
    ) {

        this.name = name
        this.icon = icon
        this.count = count
        this.intent = intent
    }

    /**
     * This constructor leaves intent null.
     */
    constructor(
        name: String,
        icon: Drawable?,
        count: Int,
        listner: View.OnClickListener?
    ) {
        this.name = name
        this.icon = icon
        this.count = count
        this.listner = listner
    }

}
