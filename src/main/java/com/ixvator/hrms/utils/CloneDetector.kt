package com.ixvator.hrms.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process

/**
 * CloneDetector — detects if the app is running inside a virtual
 * environment, cloned space, or secondary user profile.
 *
 * WHAT IT DETECTS:
 *  1. Secondary user profiles
 *  2. Known virtual OS frameworks installed on device
 *  3. A data directory that does not contain the package name
 */
object CloneDetector {

    // Known virtual/cloner app package names commonly used for dual accounts
    private val KNOWN_VIRTUAL_PACKAGES = listOf(
        "com.lbe.parallel.intl",
        "com.lbe.parallel.appcloner",
        "com.excelliance.dualaid",
        "com.lody.virtual",
        "com.batin.dualspace",
        "io.va.exposed",
        "com.doppelme.app",
        "com.hi.dualapp",
        "com.parallel.space.lite",
    )

    /**
     * Each check can flag the app alone. The checks run in order and stop at the first one that
     * returns true.
     */
    fun isCloned(context: Context): Boolean {
        return isSecondaryUser() ||
            isVirtualFrameworkInstalled(context) ||
            isDataDirTampered(context)
    }

    // ── Check if running as a secondary OS user (not owner) ──────────────────
    private fun isSecondaryUser(): Boolean {
        // For example, uid 1,010,123 gives user 10, so this returns true.
        val uid = Process.myUid()
        // The user id is uid / 100_000; the owner is user 0
        return uid / 100_000 != 0
    }

    // ── Check if known virtual framework is installed ─────────────────────────
    private fun isVirtualFrameworkInstalled(context: Context): Boolean {
        // Stops at the first listed package that is found. A package that throws
        // NameNotFoundException counts as absent.
        return KNOWN_VIRTUAL_PACKAGES.any { pkg ->
            try {
                context.packageManager.getPackageInfo(pkg, 0)
                true  // found = suspicious
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    // ── Check if app data directory is the expected location ─────────────────
    private fun isDataDirTampered(context: Context): Boolean {
        // A null data directory counts as not tampered.
        val dataDir = context.applicationInfo.dataDir ?: return false
        return !dataDir.contains(context.packageName)
    }
}
