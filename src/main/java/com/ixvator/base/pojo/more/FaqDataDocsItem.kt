/*
 * Holds one FAQ entry that Gson fills from the CAT_ID, FAQ_RES, FAQ_ID and FAQ_QUERY keys, and
 * passes it between Android components as a Parcelable. The parcel holds no field names, so
 * writeToParcel and createFromParcel must keep the same order: CAT_ID, FAQ_RES, FAQ_ID, FAQ_QUERY.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FaqDataDocsItem(
	@SerializedName("CAT_ID")
	private val cATID: Int? = null,
	@SerializedName("FAQ_RES")
	private val fAQRES: String? = null,
	@SerializedName("FAQ_ID")
	private val fAQID: Int? = null,
	@SerializedName("FAQ_QUERY")
	private val fAQQUERY: String? = null
) : Parcelable {
    /**
     * JvmName stops this property's getter from clashing with the explicit getFAQQUERY() below,
     * which has the same JVM signature; the next line does the same for getFAQRES().
     */
    @get:JvmName("getFAQQUERY_") val FAQQUERY: String? get() = fAQQUERY
    @get:JvmName("getFAQRES_") val FAQRES: String? get() = fAQRES
	// UI state only; not part of equals/hashCode and not written to the parcel
	var isExpanded: Boolean = false
	fun getCATID(): Int? {
		return cATID
	}

	fun getFAQRES(): String? {
		return fAQRES
	}

	fun getFAQID(): Int? {
		return fAQID
	}

	fun getFAQQUERY(): String? {
		return fAQQUERY
	}

	companion object CREATOR : Parcelable.Creator<FaqDataDocsItem> {
		override fun createFromParcel(parcel: Parcel): FaqDataDocsItem {
			return FaqDataDocsItem(
					if (parcel.readInt() == 0) null else {
						parcel.readInt()
					},
					parcel.readString(),
					if (parcel.readInt() == 0) null else {
						parcel.readInt()
					},
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<FaqDataDocsItem?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val CAT_ID = cATID
		// A nullable Int is written with a presence flag: null writes just 0, while 7 writes 1 and
		// then 7, and createFromParcel reads it back the same way.
		if (CAT_ID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(CAT_ID)
		}
		parcel.writeString(fAQRES)
		val FAQ_ID = fAQID
		if (FAQ_ID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(FAQ_ID)
		}
		parcel.writeString(fAQQUERY)
	}
}
