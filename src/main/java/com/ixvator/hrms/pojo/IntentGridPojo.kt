/*
 * Describes one grid tile: a label, an icon given either as a Drawable or as a link string, and an
 * action code or Intent for the tap.
 */
package com.ixvator.hrms.pojo

import android.content.Intent
import android.graphics.drawable.Drawable

class IntentGridPojo {
    lateinit var name: String
    var icon: Drawable? = null
    var intent: Intent? = null
    var action: Int? = null
    var link: String? = null

    /**
     * Each constructor sets name and fills either action or intent, leaving the other null.
     */
    constructor(name: String, icon: Drawable?, action: Int?, isManagerAction: Boolean) {
        this.name = name
        this.icon = icon
        this.action = action
    }

    constructor(name: String, icon: Drawable?, intent: Intent?, isManagerAction: Boolean) {
        this.name = name
        this.icon = icon
        this.intent = intent
    }

    /**
     * A String icon goes into link, and icon stays null.
     */
    constructor(name: String, icon: String?, action: Int, isManagerAction: Boolean) {
        this.name = name
        this.link = icon
        this.action = action
    }

    constructor(name: String, icon: String?, intent: Intent?, isManagerAction: Boolean) {
        this.name = name
        this.link = icon
        this.intent = intent
    }
}
