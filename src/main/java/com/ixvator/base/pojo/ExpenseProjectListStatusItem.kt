package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds three nullable Int settings from a Gson response and parcels each as a presence marker, 0
 * for null and 1 otherwise, followed by the value only when present.
 */
data class ExpenseProjectListStatusItem(
    @SerializedName("IS_PROJECT_MANDATORY") val iSPROJECTMANDATORY: Int? = null,
    @SerializedName("IS_EXPENSE_GL_CODE") val iSEXPENSEGLCODE: Int? = null,
    @SerializedName("IS_EXPENSE_PROJECT_SHOW") val iSEXPENSEPROJECTSHOW: Int? = null
) : Parcelable{

    companion object CREATOR : Parcelable.Creator<ExpenseProjectListStatusItem> {
        override fun createFromParcel(source: Parcel): ExpenseProjectListStatusItem {
            // Arguments run left to right, so each marker is read just before its value and a 0
            // marker skips the value read; a null field takes one int in the parcel and a set
            // field takes two.
            return ExpenseProjectListStatusItem(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExpenseProjectListStatusItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Because the marker comes first, a stored value of 0 stays distinct from null; for
        // example null, 1, 0 is written as 0, 1, 1, 1, 0 and read back as null, 1, 0.
        if (iSPROJECTMANDATORY == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iSPROJECTMANDATORY)
        }

        if (iSEXPENSEGLCODE == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iSEXPENSEGLCODE)
        }

        if (iSEXPENSEPROJECTSHOW == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iSEXPENSEPROJECTSHOW)
        }

    }
}
