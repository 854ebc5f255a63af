/*
 * Holds one history entry's creation time and history detail from JSON; Parcelize generates the
 * Parcel code.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PIPHistoryItem(
    @SerializedName("CREATED_ON")
    val cREATEDON: String? = null,
    @SerializedName("HISTORY")
    val hISTORY: History? = null
) : Parcelable {
    /**
     * JvmName keeps this getter from clashing with hISTORY's generated getHISTORY on the JVM.
     */
    @get:JvmName("getHISTORY_") val HISTORY: History? get() = hISTORY
}
