/*
 * Maps a JSON name and id into a Parcelable value whose text form is its name, or empty when it is
 * null.
 */
package com.ixvator.base.pojo.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null
) : Parcelable {

    /**
     * This is declared in the class body, so it is left out of equals, copy and the parcel, and it
     * goes back to its default after unparcelling.
     */
    @IgnoredOnParcel
    var isChecked = false
    override fun toString(): String {
        return name ?: ""
    }

    @IgnoredOnParcel
    var selectedDatePosition = 0
}
