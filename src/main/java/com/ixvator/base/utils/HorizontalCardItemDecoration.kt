package com.ixvator.base.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontal card rows of the dashboard: a gap between cards and a margin before
 * the first and after the last card, scaled to the screen density.
 */
class HorizontalCardItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val edge = (EDGE_DP * density).toInt()
        val gap = (GAP_DP * density).toInt()
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) edge else gap / 2
        outRect.right = if (position == last) edge else gap / 2
    }

    companion object {
        private const val EDGE_DP = 16f
        private const val GAP_DP = 12f
    }
}
