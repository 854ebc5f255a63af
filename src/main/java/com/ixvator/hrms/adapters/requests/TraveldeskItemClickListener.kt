/*
 * Implements OnItemClick with an empty onClick, so clicks passed here change nothing.
 */
package com.ixvator.hrms.adapters.requests

import android.view.View
import com.ixvator.base.interfaces.OnItemClick

class TraveldeskItemClickListener : OnItemClick {

    override fun onClick(v: View?, pos: Int, extra: Any?) {
    }
}
