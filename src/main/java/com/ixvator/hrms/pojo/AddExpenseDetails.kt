/*
 * Holds one expense entry's fields, which Gson maps to JSON under the annotated keys and which
 * Android components pass to each other as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must agree field by field. Strings go straight through. Each nullable
 * number is preceded by an int flag, 0 for null and 1 for present.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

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
    @SerializedName("IS_BILLABLE")
    var isBillable: Int? = null

) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the parcel layout, so reordering or adding a field needs the same change
     * in createFromParcel, or every later read lands on the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        // Example: amount = null writes only 0, while amount = 12.5 writes 1 and then 12.5, so the
        // reader knows whether a double follows.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount!!) // Suppressing nullability warning with !!
        }
        parcel.writeString(fromDate)
        parcel.writeString(toDate)
        parcel.writeString(name)
        parcel.writeString(project)
        if (ruleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ruleId!!) // Suppressing nullability warning with !!
        }
        if (project_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(project_list!!) // Suppressing nullability warning with !!
        }

        if (isBillable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isBillable!!) // Suppressing nullability warning with !!
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddExpenseDetails> = object : Parcelable.Creator<AddExpenseDetails> {
            override fun createFromParcel(parcel: Parcel): AddExpenseDetails {
                // Arguments are read in exactly the order writeToParcel wrote them, and each
                // readInt() == 0 check consumes the presence flag before deciding whether to read
                // the value.
                return AddExpenseDetails(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            // Returns an all-null array of the requested size, as the Parcelable.Creator contract
            // expects.
            override fun newArray(size: Int): Array<AddExpenseDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
