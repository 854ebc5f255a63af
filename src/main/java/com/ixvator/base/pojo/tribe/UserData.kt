/*
 * Maps the "IS_ACTIVE" JSON key to a nullable integer, which stays null when the key is absent.
 */
package com.ixvator.base.pojo.tribe

import com.google.gson.annotations.SerializedName

class UserData {
    @SerializedName("IS_ACTIVE")
    var isActive: Int? = null
}
