/*
 * Binds a formatted date string into a TextView via CommonUtils.convertDateString.
 */
package com.ixvator.base.utils.common

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.ixvator.base.utils.CommonUtils

object DateBindingUtils {

    /**
     * The binding applies only when a layout sets all three attributes, so the default formats
     * serve only direct Kotlin calls.
     */
    @BindingAdapter(
        "date",
        "inputFormat",
        "outputFormat",
        requireAll = true,
    )
    @JvmStatic
    fun setDate(view: TextView?, date: String?, inputFormat: String? = "yyyy-MM-dd", outputFormat: String? = "MMM dd, yyyy") {
        view?.text = CommonUtils.convertDateString(date, inputFormat, outputFormat)
    }

}
