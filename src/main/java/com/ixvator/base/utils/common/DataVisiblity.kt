/*
 * Sets a view's visibility from a stored boolean preference, and removes the nine profile-field
 * keys that clearVisiblity lists.
 */
package com.ixvator.base.utils.common

import android.content.Context
import android.view.View

import com.ixvator.base.utils.MySharedPrefrences

object DataVisiblity {


    /**
     * Reads the key with true passed as the third argument. True maps to VISIBLE and false to
     * GONE, so a hidden view also gives up its layout space.
     */
    private fun getVisblity(context: Context, mKey: String): Int {
        return if (MySharedPrefrences.getBooleanKey(context, mKey, true)
        ) View.VISIBLE
        else View.GONE
    }

    fun View.dataVisiblity(key: String) {
        this.visibility = getVisblity(context, key)
    }

    @JvmName("dataVisiblityOf") fun dataVisiblity(view: View, key: String) = view.dataVisiblity(key)

    /**
     * Only these nine keys are removed; any other key read through dataVisiblity stays stored.
     */
    fun clearVisiblity(context: Context) {
        MySharedPrefrences.removeKey(context, "full_name_visible")
        MySharedPrefrences.removeKey(context, "profile_picture_visible")
        MySharedPrefrences.removeKey(context, "reports_to_visible")
        MySharedPrefrences.removeKey(context, "location_visible")
        MySharedPrefrences.removeKey(context, "department_visible")
        MySharedPrefrences.removeKey(context, "designation_visible")
        MySharedPrefrences.removeKey(context, "email_id_visible")
        MySharedPrefrences.removeKey(context, "phone_number_visible")
        MySharedPrefrences.removeKey(context, "landline_number_visible")
    }


}
