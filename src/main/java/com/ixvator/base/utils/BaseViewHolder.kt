package com.ixvator.base.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of the paged lists. onBind records the bound position and calls clear first, so a
 * recycled holder starts without the state of its previous row.
 */
abstract class BaseViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var currentPosition = 0
        private set

    protected abstract fun clear()

    open fun onBind(position: Int) {
        currentPosition = position
        clear()
    }
}
