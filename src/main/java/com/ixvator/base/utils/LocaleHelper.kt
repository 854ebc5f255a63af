package com.ixvator.base.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app language the user picked (preference "language"), applied to each screen's context.
 */
object LocaleHelper {

    /** The stored language code, or the device's when none is stored. */
    @JvmStatic
    fun getLanguage(context: Context): String =
        MySharedPrefrences.getStringKey(context, SharePrefConstant.LANGUAGE)?.takeIf { it.isNotBlank() }
            ?: Locale.getDefault().language

    /** A context whose resources use the stored language. */
    @JvmStatic
    fun onAttach(context: Context): Context {
        val locale = Locale(getLanguage(context))
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }
}
