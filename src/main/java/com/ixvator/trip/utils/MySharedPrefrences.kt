/*
 * Keeps one SharedPreferences handle for the private "ZMApp" file and offers typed reads and
 * writes on it. Every accessor first opens the file with the passed context if no handle is held,
 * so any method can be the first one called. Writes use commit, which blocks the calling thread
 * until the write finishes.
 */
package com.ixvator.trip.utils

import android.content.Context
import android.content.SharedPreferences

object MySharedPrefrences {
    private var sharedPreferences: SharedPreferences? = null
    private val prefName = "ZMApp"

    /**
     * Missing keys read as defaults: an empty string here, -1 for ints and false for booleans. A
     * stored -1 or false therefore looks the same as an absent key.
     */
    fun getStringKey(context: Context, keyName: String?): String? {
        if (sharedPreferences == null) initSharedPref(context)
        return sharedPreferences!!.getString(keyName, "")
    }

    fun getIntegerKey(context: Context, keyName: String?): Int {
        if (sharedPreferences == null) initSharedPref(context)
        return sharedPreferences!!.getInt(keyName, -1)
    }

    fun getBooleanKey(context: Context, keyName: String?): Boolean {
        if (sharedPreferences == null) initSharedPref(context)
        return sharedPreferences!!.getBoolean(keyName, false)
    }

    fun setKey(context: Context, keyName: String?, keyValue: String?) {
        if (sharedPreferences == null) initSharedPref(context)
        sharedPreferences!!.edit().putString(keyName, keyValue).commit()
    }

    fun setKey(context: Context, keyName: String?, keyValue: Int) {
        if (sharedPreferences == null) initSharedPref(context)
        sharedPreferences!!.edit().putInt(keyName, keyValue).commit()
    }

    /**
     * keyValue must not be null; the !! throws before anything is written.
     */
    fun setKey(context: Context, keyName: String?, keyValue: Boolean?) {
        if (sharedPreferences == null) initSharedPref(context)
        sharedPreferences!!.edit().putBoolean(keyName, keyValue!!).commit()
    }

    fun clearAll(context: Context) {
        if (sharedPreferences == null) initSharedPref(context)
        // This also wipes the permission flags, so isFirstTimeAskingPermission returns true again
        // for every permission.
        sharedPreferences!!.edit().clear().commit()
    }

    /**
     * Replaces the held handle; the other methods call it only while no handle is held.
     */
    fun initSharedPref(context: Context) {
        sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    /**
     * The permission string itself is the key, in the same file as every other setting.
     */
    fun firstTimeAskingPermission(context: Context, permission: String?, isFirstTime: Boolean) {
        if (sharedPreferences == null) initSharedPref(context)
        sharedPreferences!!.edit().putBoolean(permission, isFirstTime).commit()
    }

    fun isFirstTimeAskingPermission(context: Context, permission: String?): Boolean {
        if (sharedPreferences == null) initSharedPref(context)
        // Defaults to true, so a permission that was never recorded counts as a first request.
        return sharedPreferences!!.getBoolean(permission, true)
    }

    fun getInstance(context: Context): SharedPreferences? {
        if (sharedPreferences == null) {
            initSharedPref(context)
        }
        return sharedPreferences
    }
}
