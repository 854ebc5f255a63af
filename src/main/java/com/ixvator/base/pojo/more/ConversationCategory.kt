/*
 * Holds one category name that Gson fills from the CATEGORY_NAME key, and sends it through a
 * Parcel as a single nullable string that CREATOR reads back.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConversationCategory(

	@SerializedName("CATEGORY_NAME")
	val cATEGORYNAME: String? = null
): Parcelable {
    /**
     * Upper-case alias for the same value. Its getter is renamed because otherwise both properties
     * would compile to getCATEGORYNAME.
     */
    @get:JvmName("getCATEGORYNAME_") val CATEGORYNAME: String? get() = cATEGORYNAME
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cATEGORYNAME)
    }

    companion object CREATOR : Parcelable.Creator<ConversationCategory> {
        override fun createFromParcel(parcel: Parcel): ConversationCategory {
            return ConversationCategory(parcel.readString())
        }

        override fun newArray(size: Int): Array<ConversationCategory?> {
            return arrayOfNulls(size)
        }
    }
}
