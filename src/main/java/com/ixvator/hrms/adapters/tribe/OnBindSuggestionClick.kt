/*
 * Forwards a suggestion tap to the ChatAdapter's listner, adding the row position fixed when this
 * object was built.
 */
package com.ixvator.hrms.adapters.tribe

import android.view.View
import com.ixvator.base.interfaces.OnSuggestionClick

class OnBindSuggestionClick(private val adapter: ChatAdapter, private val position: Int) :
    OnSuggestionClick {
    override fun onClick(data: String?, view: View?) {
        adapter.listner.onClick(view, position, data)
    }
}
