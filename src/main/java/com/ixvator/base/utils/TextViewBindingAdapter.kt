package com.ixvator.base.utils

import android.widget.TextView
import androidx.databinding.BindingAdapter

object TextViewBindingAdapter {

    /** Scales the text's compound icons to sizeDp square. */
    @JvmStatic
    @BindingAdapter("iconSize")
    fun bindIconSize(view: TextView, sizeDp: Int) {
        val px = (sizeDp * view.resources.displayMetrics.density).toInt()
        val drawables = view.compoundDrawablesRelative
        drawables.forEach { it?.setBounds(0, 0, px, px) }
        view.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}
