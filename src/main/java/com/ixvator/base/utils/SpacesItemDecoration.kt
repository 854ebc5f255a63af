package com.ixvator.base.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given spaces (in pixels) around every row. The orientation names the side that
 * separates one row from the one before it (TOP for vertical lists, LEFT for horizontal ones):
 * the first row gets no space on that side.
 */
class SpacesItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val orientationType: OrientationType
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
        if (parent.getChildAdapterPosition(view) == 0) {
            when (orientationType) {
                OrientationType.TOP -> outRect.top = 0
                OrientationType.LEFT -> outRect.left = 0
            }
        }
    }

    companion object {
        enum class OrientationType {
            TOP,
            LEFT
        }
    }
}
