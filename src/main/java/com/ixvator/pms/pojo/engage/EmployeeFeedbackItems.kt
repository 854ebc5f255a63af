/*
 * Holds one employee feedback record mapped from JSON: who wrote it and about whom (name, code,
 * department, designation, location, profile image), the title and content, ratings, attachments,
 * creation time and id. Gson fills the constructor properties by their serialized names. To pass
 * the record through an Android Parcel, writeToParcel flattens the fields into a fixed sequence,
 * and the private Parcel constructor reads them back in exactly that sequence, so the two must
 * always change together. Ratings and attachments delegate to their own writers and CREATORs.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EmployeeFeedbackItems(
    @SerializedName("FEEDBACK_BY_EMPLOYEE_DEPARTMENT")     val fEEDBACKBYEMPLOYEEDEPARTMENT: String? = null,
    @SerializedName("FEEDBACK_FOR_LOCATION")                val fEEDBACKFORLOCATION: String? = null,
    @SerializedName("FEEDBACK_RATINGS")                     val FEEDBACKRATINGS: List<FEEDBACKRATINGSItem>? = null,
    @SerializedName("FEEDBACK_ATTACHMENTS")                 val FEEDBACKATTACHMENTS: List<FeedbackAttachmentsItems>? = null,
    @SerializedName("FEEDBACK_BY_EMPLOYEE")                 val fEEDBACKBYEMPLOYEE: String? = null,
    @SerializedName("FEEDBACK_FOR_PROFILE_IMAGE")           val fEEDBACKFORPROFILEIMAGE: String? = null,
    @SerializedName("FEEDBACK_FOR_EMPLOYEE")                val fEEDBACKFOREMPLOYEE: String? = null,
    @SerializedName("FEEDBACK_CONTENT")                     val fEEDBACKCONTENT: String? = null,
    @SerializedName("FEEDBACK_FOR_EMPLOYEE_CODE")           val fEEDBACKFOREMPLOYEECODE: String? = null,
    @SerializedName("FEEDBACK_BY_EMPLOYEE_DESIGNATION")     val fEEDBACKBYEMPLOYEEDESIGNATION: String? = null,
    @SerializedName("FEEDBACK_BY_EMPLOYEE_LOCATION")        val fEEDBACKBYEMPLOYEELOCATION: String? = null,
    @SerializedName("FEEDBACK_BY_EMPLOYEE_PROFILE_IMAGE")   val fEEDBACKBYEMPLOYEEPROFILEIMAGE: String? = null,
    @SerializedName("FEEDBACK_TITLE")                       val fEEDBACKTITLE: String? = null,
    @SerializedName("CREATED_ON")                           val CREATEDON: String? = null,
    @SerializedName("ID")                                   val iD: Int? = null,
    @SerializedName("FEEDBACK_FOR_DEPARTMENT")              val fEEDBACKFORDEPARTMENT: String? = null,
    @SerializedName("FEEDBACK_FOR_DESIGNATION")             val fEEDBACKFORDESIGNATION: String? = null,
    @SerializedName("FEEDBACK_BY_EMPLOYEE_CODE")            val fEEDBACKBYEMPLOYEECODE: String? = null) : Parcelable {
    // Declared in the class body, so it is not in equals, hashCode, toString or copy, and it is
    // never parcelled; a rebuilt instance starts with false.
    var isOpen = false
    // Lists and the id are preceded by a presence flag (0 = null); lists then carry their size
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The size is read only after the presence flag was 1; a list of two ratings arrives
            // as 1, 2, then the two rating records.
            val size = parcel.readInt()
            ArrayList<FEEDBACKRATINGSItem>(size).apply {
                // Each item's CREATOR must consume exactly what that item's writeToParcel wrote,
                // or every later field in this record is read from the wrong position.
                repeat(size) { add(FEEDBACKRATINGSItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<FeedbackAttachmentsItems>(size).apply {
                // Attachments follow the same layout as ratings, so adding a field to either
                // nested type changes only that type's read and write pair.
                repeat(size) { add(FeedbackAttachmentsItems.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    // writeString already handles null strings, so only the two lists and the nullable Int id need
    // an explicit presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fEEDBACKBYEMPLOYEEDEPARTMENT)
            writeString(fEEDBACKFORLOCATION)
            if (FEEDBACKRATINGS == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size comes before the items so the reader can allocate the list and know how
                // many records to read.
                writeInt(FEEDBACKRATINGS.size)
                for (item in FEEDBACKRATINGS) {
                    item.writeToParcel(this, flags)
                }
            }
            if (FEEDBACKATTACHMENTS == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(FEEDBACKATTACHMENTS.size)
                for (items in FEEDBACKATTACHMENTS) {
                    items.writeToParcel(this, flags)
                }
            }
            writeString(fEEDBACKBYEMPLOYEE)
            writeString(fEEDBACKFORPROFILEIMAGE)
            writeString(fEEDBACKFOREMPLOYEE)
            writeString(fEEDBACKCONTENT)
            writeString(fEEDBACKFOREMPLOYEECODE)
            writeString(fEEDBACKBYEMPLOYEEDESIGNATION)
            writeString(fEEDBACKBYEMPLOYEELOCATION)
            writeString(fEEDBACKBYEMPLOYEEPROFILEIMAGE)
            writeString(fEEDBACKTITLE)
            writeString(CREATEDON)
            // An Int? cannot go through writeInt directly, so id 42 is written as 1, 42 and a null
            // id as just 0.
            if (iD == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(iD)
            }
            // These last three strings must stay after the id, matching the three final reads in
            // the constructor.
            writeString(fEEDBACKFORDEPARTMENT)
            writeString(fEEDBACKFORDESIGNATION)
            writeString(fEEDBACKBYEMPLOYEECODE)
        }
    }

    // Returns 0, so no special contents such as file descriptors are flagged.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up this CREATOR to rebuild instances; it delegates to the private constructor,
    // and newArray returns an array of nulls of the requested size.
    companion object CREATOR : Parcelable.Creator<EmployeeFeedbackItems> {
        override fun createFromParcel(parcel: Parcel): EmployeeFeedbackItems {
            return EmployeeFeedbackItems(parcel)
        }

        override fun newArray(size: Int): Array<EmployeeFeedbackItems?> {
            return arrayOfNulls(size)
        }
    }
}
