package com.ixvator.base.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of the rows of the dynamic forms (one row per form field). onBind records the bound position and calls clear first, so a
 * recycled holder starts without the state of its previous row.
 */
abstract class DynamicViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var currentPosition = 0
        private set

    protected abstract fun clear()

    /**
     * The value the row holds for the form (what was entered or picked), null where the row holds
     * none.
     */
    open fun getValue(position: Int): String? = null

    open fun onBind(position: Int) {
        currentPosition = position
        clear()
    }
}
