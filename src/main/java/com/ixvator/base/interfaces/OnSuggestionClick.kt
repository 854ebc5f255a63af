/*
 * Callback receiving a nullable String together with a nullable View.
 */
package com.ixvator.base.interfaces

import android.view.View

interface OnSuggestionClick {
    fun onClick(data: String?, view: View?)
}
