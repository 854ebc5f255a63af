package com.ixvator.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off, so the pages change only when the screen sets the
 * current item (from its tabs).
 */
public class CustomOnePageViewPager extends ViewPager {
    private boolean enableSwipe = true;

    public CustomOnePageViewPager(Context context) {
        super(context);
    }

    public CustomOnePageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getEnableSwipe() {
        return enableSwipe;
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enableSwipe && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableSwipe && super.onTouchEvent(ev);
    }
}
