/*
 * Click handler that ignores every click, for settings lists with no row action.
 */
package com.ixvator.pms.fragments.reviews

import android.view.View
import com.ixvator.base.interfaces.OnItemClick

class CommonSettingsItemClick : OnItemClick {
    override fun onClick(view: View?, pos: Int, extra: Any?) {
    }
}
