package com.ixvator.hrms.start

import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Shadows.shadowOf

/** A form's fields as a finger and an eye meet them. */
object Field {
    /** One finger tap (down and up at its centre): a field that takes focus in touch mode takes it on this tap instead of a click. */
    fun tap(v: View) {
        check(Start.reachable(v)) { "${v.javaClass.simpleName} is out of reach" }
        val now = SystemClock.uptimeMillis()
        val x = v.width / 2f
        val y = v.height / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        Start.pass(300)
    }

    /** Taps [dropdown] and chooses the entry that reads [text] in the list the tap opens (its row's text, or its item's). */
    fun choose(dropdown: AutoCompleteTextView, text: String) {
        val reads = { a: android.widget.ListAdapter, i: Int -> a.getItem(i).toString() == text ||
            (a.getView(i, null, android.widget.FrameLayout(dropdown.context)) as? android.widget.TextView)?.text?.toString() == text }
        val at = { dropdown.adapter?.let { a -> (0 until a.count).firstOrNull { reads(a, it) } } }
        check(Start.waitUntil { at() != null }) { "the dropdown offers no \"$text\"" }
        tap(dropdown)
        check(Start.waitUntil(1000) { dropdown.isPopupShowing }) { "a tap opens no list" }
        // The entry's row is tapped, as a finger does (a selection by keys counts for nothing in touch mode).
        val list = (AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(dropdown) as ListPopupWindow).listView!!
        val i = at()!!
        list.setSelection(i)
        shadowOf(Looper.getMainLooper()).idle()
        val row = checkNotNull(list.getChildAt(i - list.firstVisiblePosition)) { "the list shows no row \"$text\"" }
        list.performItemClick(row, i, list.getItemIdAtPosition(i))
        Start.pass(300)
    }

    /** Whether the field's label (its layout's hint as drawn over a value, one line of its text size) ends above the top of its value. */
    fun labelAboveValue(layout: TextInputLayout): Boolean {
        val helper = TextInputLayout::class.java.getDeclaredField("collapsingTextHelper")
            .apply { isAccessible = true }.get(layout) as CollapsingTextHelper
        val label = RectF().also { helper.getCollapsedTextActualBounds(it, layout.width, Gravity.START) }
        val value = layout.editText!!
        val at = IntArray(2).also { value.getLocationInWindow(it) }[1] - IntArray(2).also { layout.getLocationInWindow(it) }[1]
        return label.top + helper.collapsedTextSize <= at + value.extendedPaddingTop
    }
}
