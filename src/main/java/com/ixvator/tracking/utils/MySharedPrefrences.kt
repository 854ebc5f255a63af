/*
 * Keeps one private SharedPreferences file in a process-wide singleton. The file is opened lazily
 * on the first call to any accessor and reused after that. When a key is absent, the getters
 * return fixed defaults: an empty string, -1, false, or true for the permission check. The String,
 * Int and Boolean setters and clearAll write synchronously with commit, but
 * firstTimeAskingPermission writes asynchronously with apply. Permission flags share the same key
 * space as every other key, so clearAll resets them too.
 */
package com.ixvator.tracking.utils

import android.content.Context
import android.content.SharedPreferences

object MySharedPrefrences {
    private val prefName = "ZMApp"
    /**
     * Stays null until initSharedPref runs, and every public method checks it first, so callers
     * need no setup call.
     */
    private var sharedPreferences: SharedPreferences? = null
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

    fun setKey(context: Context, keyName: String?, keyValue: Boolean?) {
        if (sharedPreferences == null) initSharedPref(context)
        val editor: SharedPreferences.Editor = sharedPreferences!!.edit()
        // A null keyValue throws before anything is written.
        editor.putBoolean(keyName, keyValue!!).commit()
    }

    fun clearAll(context: Context) {
        if (sharedPreferences == null) initSharedPref(context)
        sharedPreferences!!.edit().clear().commit()
    }


    fun initSharedPref(context: Context) {
        // Calling this again replaces the cached instance with one for the same named file.
        sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    fun firstTimeAskingPermission(context: Context, permission: String?, isFirstTime: Boolean) {
        if (sharedPreferences == null) initSharedPref(context)
        sharedPreferences!!.edit().putBoolean(permission, isFirstTime).apply()
    }

    fun isFirstTimeAskingPermission(context: Context, permission: String?): Boolean {
        if (sharedPreferences == null) initSharedPref(context)
        // The default of true means a permission that was never recorded reads as being asked for
        // the first time.
        return sharedPreferences!!.getBoolean(permission, true)
    }

    fun getInstance(context: Context): SharedPreferences? {
        if (sharedPreferences == null) initSharedPref(context)
        return sharedPreferences
    }
}
