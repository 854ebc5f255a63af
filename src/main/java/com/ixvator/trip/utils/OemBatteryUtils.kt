/*
 * Chooses candidate battery or auto-start settings screens by device manufacturer and starts the
 * first one the system can resolve. The manufacturer string is lowercased and matched by substring
 * in a fixed order, so only the first matching branch supplies candidates. Each branch lists one
 * or two explicit component intents, and where there are two, the second is a fallback tried after
 * the first.
 */
package com.ixvator.trip.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import java.util.Locale

/**
 * Utility to open OEM-specific battery/auto-start settings.
 */
object OemBatteryUtils {

    private const val TAG = "OemBatteryUtils"

    /**
     * Tries to open OEM battery / auto-start settings. Returns true if a known screen was opened.
     */
    fun openOemBatterySettings(context: Context): Boolean {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        // An unmatched manufacturer yields an empty list, so the loop is skipped and false is
        // returned without starting anything.
        val intents = when {
            manufacturer.contains("xiaomi") -> listOf(
                Intent("miui.intent.action.OP_AUTO_START").apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                },
                Intent().apply {
                    setClassName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
                }
            )
            manufacturer.contains("oppo") -> listOf(
                Intent().apply {
                    setClassName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity")
                },
                Intent().apply {
                    setClassName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity")
                }
            )
            manufacturer.contains("vivo") -> listOf(
                Intent().apply {
                    setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")
                }
            )
            // Two vendor strings share this branch, which offers two screens from the same
            // package.
            manufacturer.contains("huawei") || manufacturer.contains("honor") -> listOf(
                Intent().apply {
                    setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")
                },
                Intent().apply {
                    setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")
                }
            )
            manufacturer.contains("oneplus") -> listOf(
                Intent().apply {
                    setClassName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity")
                }
            )
            manufacturer.contains("samsung") -> listOf(
                Intent().apply {
                    setClassName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")
                }
            )
            manufacturer.contains("letv") || manufacturer.contains("leeco") -> listOf(
                Intent().apply {
                    setClassName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")
                }
            )
            manufacturer.contains("asus") -> listOf(
                Intent().apply {
                    setClassName("com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings")
                }
            )
            else -> emptyList()
        }

        for (intent in intents) {
            try {
                // Resolving first skips components that are absent on this device, so the loop
                // moves on to the next candidate instead of throwing.
                if (context.packageManager.resolveActivity(intent, 0) != null) {
                    context.startActivity(intent)
                    return true
                }
            } catch (e: Exception) {
                Log.w(TAG, "OEM intent failed: ${e.message}")
            }
        }
        // False means that no candidate both resolved and started.
        return false
    }
}
