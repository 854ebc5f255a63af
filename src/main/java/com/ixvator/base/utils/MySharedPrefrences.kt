package com.ixvator.base.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds one cached SharedPreferences for the private file ZMApp. It is created on first use from
 * whichever context is passed, and later contexts are ignored.
 */
object MySharedPrefrences {

    private val prefName: String = "ZMApp"
    private var sharedPreferences: SharedPreferences? = null

    /**
     * func to get String value from SharedPrefrences
     */
    fun getStringKey(context: Context, keyName: String?): String? {
        if (sharedPreferences == null) initSharedPref(context)
        // A missing key yields an empty string, not null.
        return sharedPreferences?.getString(keyName, "")
    }

    /**
     * func to get String value from SharedPrefrences
     */
    fun SharedPreferences.getStringKey(keyName: String?): String? {
        // The extension variants act on their receiver, not the cached instance, and never
        // initialize it.
        return getString(keyName, "")
    }

    /**
     * func to get Integer value from SharedPrefrences
     */

    fun getIntegerKey(context: Context, keyName: String?): Int {
        if (sharedPreferences == null) initSharedPref(context)
        // Returns -1 for a missing key, which cannot be told apart from a stored -1.
        return sharedPreferences?.getInt(keyName, -1) ?: -1
    }

    /**
     * func to get Integer value from SharedPrefrences
     */

    fun SharedPreferences.getIntegerKey(keyName: String?): Int {
        return getInt(keyName, -1)
    }

    /**
     * func to get Boolean value from SharedPrefrences
     */

    fun getBooleanKey(context: Context, keyName: String?): Boolean {
        if (sharedPreferences == null) initSharedPref(context)
        return sharedPreferences!!.getBoolean(keyName, false)
    }

    /**
     * func to get Boolean value from SharedPrefrences
     */

    fun getBooleanKey(context: Context, keyName: String?, optionalValue: Boolean): Boolean {
        if (sharedPreferences == null) initSharedPref(context)
        return sharedPreferences!!.getBoolean(keyName, optionalValue)
    }

    fun getLongKey(context: Context, keyName: String?, optionalValue: Long): Long {
        if (sharedPreferences == null) initSharedPref(context)
        return sharedPreferences!!.getLong(keyName, optionalValue)
    }

    fun setLongKey(context: Context, keyName: String?, keyValue: Long) {
        if (sharedPreferences == null) initSharedPref(context)
        sharedPreferences!!.edit().putLong(keyName, keyValue).apply()
    }

    /**
     * func to get Boolean value from SharedPrefrences
     */

    fun SharedPreferences.getBooleanKey(keyName: String?): Boolean {
        return getBoolean(
            keyName,
            false
        )
    }

    /**
     * func to set String value in SharedPrefrences
     */

    fun setKey(context: Context, keyName: String?, keyValue: String?) {
        if (sharedPreferences == null) initSharedPref(context)
        val editor = sharedPreferences!!.edit()
        editor.putString(keyName, keyValue)
        editor.apply()
        editor.commit()
    }

    /**
     * func to set String value in SharedPrefrences
     */

    fun SharedPreferences.setKey(keyName: String?, keyValue: String?) {
        val editor = this.edit()
        editor.putString(keyName, keyValue)
        editor.commit()
    }

    /**
     * func to set Int value in SharedPrefrences
     */

    fun setKey(context: Context, keyName: String?, keyValue: Int) {
        if (sharedPreferences == null) initSharedPref(context)
        val editor = sharedPreferences!!.edit()
        // commit writes synchronously and blocks the calling thread until the value is stored.
        editor.putInt(keyName, keyValue).commit()
    }

    /**
     * func to set Int value in SharedPrefrences
     */

    fun SharedPreferences.setKey(keyName: String?, keyValue: Int) {
        val editor = this.edit()
        editor.putInt(keyName, keyValue).commit()
    }

    /**
     * func to set Boolean value in SharedPrefrences
     */

    fun setKey(context: Context, keyName: String?, keyValue: Boolean?) {
        if (sharedPreferences == null) initSharedPref(context)
        val editor = sharedPreferences!!.edit()
        // keyValue must be non-null, or the !! throws NullPointerException.
        editor.putBoolean(keyName, keyValue!!).commit()
    }

    /**
     * func to set each value of a map in SharedPrefrences under its own name: numbers as Int,
     * Boolean and String as they are
     */
    fun setKeys(context: Context, values: Map<String, Any?>?) {
        values?.forEach { (keyName, keyValue) ->
            when (keyValue) {
                is Boolean -> setKey(context, keyName, keyValue)
                is Number -> setKey(context, keyName, keyValue.toInt())
                is String -> setKey(context, keyName, keyValue)
            }
        }
    }

    //------------------remove key-------------

    fun removeKey(context: Context, keyName: String?) {
        if (sharedPreferences == null) initSharedPref(context)
        val editor = sharedPreferences!!.edit()
        editor.remove(keyName).commit()
    }

    /**
     * func to set Boolean value in SharedPrefrences
     */

    fun SharedPreferences.setKey(keyName: String?, keyValue: Boolean) {
        val editor = this.edit()
        editor.putBoolean(keyName, keyValue).commit()
    }

    /**
     * func to clear all value from SharedPreferences
     */

    fun clearAll(context: Context) {
        if (sharedPreferences == null) initSharedPref(context)
        val editor = sharedPreferences!!.edit()
        // Clears every key in the file, including the permission flags stored by
        // firstTimeAskingPermission.
        editor.clear().commit()
    }

    /**
     * func to clear all value from SharedPreferences
     */

    fun SharedPreferences.clearAll() {
        val editor = this.edit()
        editor.clear().commit()
    }

    /**
     * func to init  SharedPreferences
     */

    fun initSharedPref(context: Context) {
        sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    fun firstTimeAskingPermission(context: Context, permission: String?, isFirstTime: Boolean) {
        if (sharedPreferences == null) initSharedPref(context)
        // The permission string itself is the key, so it shares a namespace with every other key
        // in the file.
        sharedPreferences!!.edit().putBoolean(permission, isFirstTime).commit()
    }

    fun isFirstTimeAskingPermission(context: Context, permission: String?): Boolean {
        if (sharedPreferences == null) initSharedPref(context)
        // Defaults to true, so a permission never recorded counts as a first request.
        return sharedPreferences!!.getBoolean(permission, true)
    }

    fun getInstance(context: Context): SharedPreferences? {
        // Initializes on the first call, so every caller gets the same cached instance.
        if (sharedPreferences == null) initSharedPref(context)
        return sharedPreferences
    }


}
