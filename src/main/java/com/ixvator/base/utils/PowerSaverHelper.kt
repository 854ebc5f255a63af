package com.ixvator.base.utils

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

/**
 * Battery optimisation and the makers' auto-start screens, which decide whether background
 * location work keeps running.
 */
object PowerSaverHelper {

    enum class WhiteListedInBatteryOptimizations {
        WHITE_LISTED, NOT_WHITE_LISTED, ERROR_GETTING_STATE, IRRELEVANT_OLD_ANDROID_API
    }

    /** Auto-start / protected-apps screens of the makers that kill background apps. */
    private val powerSaverComponents = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutostartManageActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
        ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
        ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
        ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
        ComponentName("com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity"),
        ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity")
    )

    /** The first of those screens this device has, or null. */
    @JvmStatic
    fun getPowerSaverIntent(context: Context): Intent? = powerSaverComponents
        .map { Intent().setComponent(it) }
        .firstOrNull { context.packageManager.resolveActivity(it, PackageManager.MATCH_DEFAULT_ONLY) != null }

    @JvmStatic
    fun getIfAppIsWhiteListedFromBatteryOptimizations(context: Context): WhiteListedInBatteryOptimizations {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return WhiteListedInBatteryOptimizations.IRRELEVANT_OLD_ANDROID_API
        val pm = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            ?: return WhiteListedInBatteryOptimizations.ERROR_GETTING_STATE
        return if (pm.isIgnoringBatteryOptimizations(context.packageName)) WhiteListedInBatteryOptimizations.WHITE_LISTED
        else WhiteListedInBatteryOptimizations.NOT_WHITE_LISTED
    }

    /**
     * The system request to exempt this app from battery optimisation, or the optimisation list
     * when the request screen is missing; null when the app is already exempt or neither exists.
     */
    @SuppressLint("BatteryLife")
    @JvmStatic
    fun prepareIntentForWhiteListingOfBatteryOptimization(context: Context): Intent? {
        if (getIfAppIsWhiteListedFromBatteryOptimizations(context) != WhiteListedInBatteryOptimizations.NOT_WHITE_LISTED) return null
        val request = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${context.packageName}"))
        if (context.packageManager.resolveActivity(request, 0) != null) return request
        val list = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        return if (context.packageManager.resolveActivity(list, 0) != null) list else null
    }
}
