package com.ixvator.trip.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

/**
 * A map fragment that tells its owner when the user touches the map, so a scrolling parent can
 * leave the gesture to the map.
 */
class SupportMapFragmentWrapper : SupportMapFragment() {

    fun interface OnTouchListener {
        fun onTouch()
    }

    private var listener: OnTouchListener? = null

    fun setOnTouchListener(listener: OnTouchListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val map = super.onCreateView(inflater, container, savedInstanceState)
        val frame = object : FrameLayout(inflater.context) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                if (ev.action == MotionEvent.ACTION_DOWN || ev.action == MotionEvent.ACTION_MOVE) listener?.onTouch()
                return super.dispatchTouchEvent(ev)
            }
        }
        frame.addView(map)
        return frame
    }
}
