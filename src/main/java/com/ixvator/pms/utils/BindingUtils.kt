/*
 * Two-way data binding for a CheckBox's android:checked: setChecked pushes model values into the
 * box, getChecked reads its state back, and setCheckedListener fires the inverse-binding event on
 * each toggle.
 */
package com.ixvator.pms.utils

import android.widget.CheckBox
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

public object BindingUtils {


    @JvmStatic
    @BindingAdapter("checkedAttrChanged")
    public fun setCheckedListener(
        checkBox: CheckBox,
        listener: InverseBindingListener?
    ) {
        // This replaces any checked-change listener already set on the box.
        checkBox.setOnCheckedChangeListener { _, _ -> listener?.onChange() }
    }

    @JvmStatic
    @BindingAdapter("android:checked")
    public fun setChecked(checkBox: CheckBox, value: Boolean) {
        // Skipping equal values avoids firing the listener, which would notify the binding again
        // and loop.
        if (checkBox.isChecked != value) {
            checkBox.isChecked = value
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "android:checked", event = "checkedAttrChanged")
    public fun getChecked(checkBox: CheckBox): Boolean {
        return checkBox.isChecked
    }
}
