/*
 * Material bottom navigation bar that passes every standard view constructor straight to the base
 * class and changes only the item limit the base class enforces.
 */
package com.ixvator.base.utils.common

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

class CustomBottomNavigationView : BottomNavigationView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Allows up to seven menu items instead of the library's default of five.
     */
    override fun getMaxItemCount(): Int {
        return 7
    }
}
