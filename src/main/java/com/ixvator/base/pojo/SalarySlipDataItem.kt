/*
 * Holds one salary slip: four totals, currency fields, a slip reference, the month, a flat list of
 * head details, and a map that groups head details under string keys. Gson fills it from JSON, and
 * it is passed between components as a Parcelable. writeToParcel and the parcel constructor must
 * use the same order: four flagged doubles, four strings, the flagged head list, then the map. If
 * one side changes without the other, every later field is read from the wrong bytes.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SalarySlipDataItem(
    @SerializedName("net_salary")
    val netSalary: Double? = null,
    @SerializedName("gross_salary")
    val grossSalary: Double? = null,
    @SerializedName("deduction")
    val deduction: Double? = null,
    @SerializedName("ctc")
    val ctc: Double? = null,
    @SerializedName("currency_code")
    val currency_code: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("salary_slip")
    val salarySlip: String? = null,
    @SerializedName("month_year")
    val monthYear: String? = null,
    @SerializedName("head_details")
    val headDetails: List<HeadDetailsItem?>? = null,
    @SerializedName("head_segregation")
    var headSegregation: HashMap<String, List<HeadDetailsItem>> = HashMap()
) : Parcelable {
    /**
     * This field is declared in the class body, so it is left out of the equals, hashCode, copy
     * and toString that the data class generates. It is never written to or read from the parcel,
     * so an object rebuilt from a parcel starts with an empty list.
     */
    var salaryData: MutableList<SalarySumResponse>? = ArrayList()

    /**
     * Each of the four doubles is read as a 0/1 flag followed by a value only when the flag is 1.
     * The strings are read directly, because readString already carries null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.createTypedArrayList(HeadDetailsItem.CREATOR),
        kotlin.run {
            // each entry: key, item count, then items without null markers
            val size = parcel.readInt()
            // The map is built with nullable keys because readString can return null, and is then
            // cast to the declared key type.
            HashMap<String?, List<HeadDetailsItem>>(size).apply {
                for (i in 0 until size) {
                    val key = parcel.readString()
                    val valueSize = parcel.readInt()
                    put(key, ArrayList<HeadDetailsItem>(valueSize).apply {
                        for (j in 0 until valueSize) {
                            add(HeadDetailsItem.CREATOR.createFromParcel(parcel))
                        }
                    })
                }
            } as HashMap<String, List<HeadDetailsItem>>
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (netSalary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(netSalary)
        }

        if (grossSalary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(grossSalary)
        }

        if (deduction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(deduction)
        }

        if (ctc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ctc)
        }
        parcel.writeString(currency_code)
        parcel.writeString(currency)
        parcel.writeString(salarySlip)
        parcel.writeString(monthYear)
        // The list is written as flag 1, then the count, then a 0/1 marker before each item. That
        // is the layout Parcel.createTypedArrayList reads back, so null entries inside the list
        // come back as nulls.
        if (headDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(headDetails.size)
            for (i in headDetails) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }

        // No presence flag goes before the map because headSegregation is non-null; an empty map
        // writes just a count of 0. Items inside each entry carry no null markers, which matches
        // the nested loop in the constructor.
        parcel.writeInt(headSegregation.size)
        for (entry in headSegregation) {
            parcel.writeString(entry.key)
            parcel.writeInt(entry.value.size)
            for (i in entry.value) {
                i.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalarySlipDataItem> {
        override fun createFromParcel(parcel: Parcel): SalarySlipDataItem {
            return SalarySlipDataItem(parcel)
        }

        override fun newArray(size: Int): Array<SalarySlipDataItem?> {
            return arrayOfNulls(size)
        }
    }

}
