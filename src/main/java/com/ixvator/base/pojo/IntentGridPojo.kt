/*
 * Describes one grid item with a required name and an icon, given either as a Drawable or as a
 * link string. It also holds one way to respond: an action code, an Intent or a click listener.
 */
package com.ixvator.base.pojo

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View

class IntentGridPojo {
    var name: String
    var icon: Drawable? = null
    var intent: Intent? = null
    var listner: View.OnClickListener? = null
    var action: Int? = null
    var link: String? = null

    /**
     * Each constructor sets the name, one icon field and one response field, and the others stay
     * null, so callers must check which response is present.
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

    constructor(name: String, icon: Drawable?, listner: View.OnClickListener?, isManagerAction: Boolean) {
        this.name = name
        this.icon = icon
        this.listner = listner
    }

    constructor(name: String, icon: String?, action: Int, isManagerAction: Boolean) {
        this.name = name
        link = icon
        this.action = action
    }

    constructor(name: String, icon: String?, intent: Intent?, isManagerAction: Boolean) {
        this.name = name
        link = icon
        this.intent = intent
    }
}
