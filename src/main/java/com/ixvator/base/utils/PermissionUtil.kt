package com.ixvator.base.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * The runtime permissions the file, camera and location features ask for. Reading files needs
 * READ_MEDIA_IMAGES from API 33, READ_EXTERNAL_STORAGE from API 29 and the storage pair below.
 */
object PermissionUtil {

    private fun granted(context: Context?, permissions: Array<String>): Boolean =
        context != null && permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    @JvmStatic
    fun getFilePermission(): Array<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @JvmStatic
    fun getFileAndCameraPermission(): Array<String> = getFilePermission() + Manifest.permission.CAMERA

    @get:JvmName("filePermissionValue")
    val filePermission: Array<String> get() = getFilePermission()

    @get:JvmName("filePermissionConstant")
    val FilePermission: Array<String> get() = getFilePermission()

    @get:JvmName("fileAndCameraPermissionValue")
    val fileAndCameraPermission: Array<String> get() = getFileAndCameraPermission()

    @get:JvmName("fileAndCameraPermissionConstant")
    val FileAndCameraPermission: Array<String> get() = getFileAndCameraPermission()

    val cameraPermission: Array<String> = arrayOf(Manifest.permission.CAMERA)

    @JvmStatic
    fun checkFilePermission(context: Context?): Boolean = granted(context, getFilePermission())

    @JvmStatic
    fun checkCameraPermission(context: Context?): Boolean = granted(context, cameraPermission)

    /** Fine or coarse location is enough. */
    @JvmStatic
    fun checkLocationPermission(context: Context?): Boolean =
        granted(context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)) ||
                granted(context, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
}
