/*
 * Holds one expense entry's details, using Gson field names for the wire form, and can be passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in that same order. Adding, removing or moving a
 * field therefore needs the same change in both places. Each nullable number is written as a 0/1
 * presence flag, followed by the value only when the flag is 1.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.trip.TripExpenseRequest

data class AddExpenseDetails(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("from_date")
    var fromDate: String? = null,
    @SerializedName("to_date")
    var toDate: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("project")
    val project: String? = null,
    @SerializedName("ruleId")
    var ruleId: Int? = null,
    @SerializedName("project_list")
    var project_list: Int? = null,
    @SerializedName("tripIds")
    var tripIds: List<TripExpenseRequest?> = ArrayList(),

    @SerializedName("IS_BILLABLE")
    var isBillable: Int? = null,

    @SerializedName("is_mobile")
    val isMobile: Int? = 1
) : Parcelable {
    /**
     * Reads in writeToParcel's order. A 0 flag yields null even for isMobile, which overrides its
     * default of 1.
     */
    constructor(`in`: Parcel) : this(
        `in`.readString(),
        if (`in`.readInt() == 0) null else `in`.readDouble(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        if (`in`.readInt() == 0) null else `in`.readInt(),
        if (`in`.readInt() == 0) null else `in`.readInt(),
        ArrayList<TripExpenseRequest?>().apply {
            // Reads the count first. Then, for each element, it reads a flag and, when the flag is
            // not 0, one TripExpenseRequest from its creator. A stored null comes back as null.
            repeat(`in`.readInt()) { add(if (`in`.readInt() != 0) TripExpenseRequest.CREATOR.createFromParcel(`in`) else null) }
        },
        if (`in`.readInt() == 0) null else `in`.readInt(),
        if (`in`.readInt() == 0) null else `in`.readInt()

    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(date)
        // For an amount of 12.5 this writes 1 and then 12.5. For null it writes only 0.
        if (amount == null) writeInt(
            0
        ) else {
            writeInt(1);writeDouble(amount!!)
        }
        writeString(fromDate)
        writeString(toDate)
        writeString(name)
        writeString(project)
        if (ruleId == null) writeInt(0) else {
            writeInt(1);writeInt(ruleId!!)
        }
        if (project_list == null) writeInt(0) else {
            writeInt(1);writeInt(project_list!!)
        }
        writeInt(tripIds.size)
        // For tripIds [a, null] the parcel gets 2, then 1 followed by a's own fields, then 0.
        tripIds.forEach { `val` -> if (`val` == null) writeInt(0) else {
            writeInt(1);`val`.writeToParcel(this, flags)
        } }

        if (isBillable == null) writeInt(0) else {
            writeInt(1); writeInt(isBillable!!)
        }

        if (isMobile == null) writeInt(0) else {
            writeInt(1); writeInt(isMobile!!)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddExpenseDetails> =
            object : Parcelable.Creator<AddExpenseDetails> {
                override fun createFromParcel(source: Parcel): AddExpenseDetails = AddExpenseDetails(source)
                override fun newArray(size: Int): Array<AddExpenseDetails?> = arrayOfNulls(size)
            }
    }
}
