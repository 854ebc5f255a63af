/*
 * Extends LongClickListener with onChange, which receives the current item count.
 */
package com.ixvator.hrms.interfaces

import com.ixvator.base.interfaces.LongClickListener

interface OnRecyclerItemActions: LongClickListener {
    fun onChange(itemCount: Int)
}
