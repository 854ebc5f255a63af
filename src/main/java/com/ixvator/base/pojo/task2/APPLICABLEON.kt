/*
 * Holds a nullable list of nullable employee ints, filled by Gson from the EMPLOYEES key, and
 * writes it into an Android Parcel as plain ints. writeToParcel and the Parcel constructor must
 * match step for step: a list presence flag, the size, then one presence flag per element followed
 * by the value when it is set.
 */
package com.ixvator.base.pojo.task2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class APPLICABLEON(
    @SerializedName("EMPLOYEES")
    var eMPLOYEES: List<Int?>? = null
) : Parcelable {
    /**
     * Reads ints in the order writeToParcel writes them. For example, the list [5, null] is stored
     * as 1, 2, 1, 5, 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Int?>(size)
            for (i in 0 until size) {
                // each element is preceded by a presence flag
                list.add(if (parcel.readInt() == 0) null else parcel.readInt())
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val employees = eMPLOYEES
        if (employees == null) {
            parcel.writeInt(0)
            // A null list writes only the 0 flag, so the reader consumes just one int and returns
            // null.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(employees.size)
        for (employee in employees) {
            if (employee == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(employee)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<APPLICABLEON> {
        override fun createFromParcel(parcel: Parcel): APPLICABLEON {
            return APPLICABLEON(parcel)
        }

        override fun newArray(size: Int): Array<APPLICABLEON?> {
            return arrayOfNulls(size)
        }
    }
}
