/*
 * Holds one resignation reason that Gson fills from the keys id, name and IS_DEFAULT, with getters
 * for the id and name.
 */
package com.ixvator.base.pojo.apply

import com.google.gson.annotations.SerializedName

class ResignationReasonItem {

    @SerializedName("id")
    val id: Int? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("IS_DEFAULT")
    val iSDEFAULT: Int? = null

    fun getResignationReasonName(): String? {
        return name
    }

    fun getReasonId(): Int? {
        return id
    }

    /**
     * Returns an empty label when name is null.
     */
    override fun toString(): String {
        return name ?: ""
    }
}
