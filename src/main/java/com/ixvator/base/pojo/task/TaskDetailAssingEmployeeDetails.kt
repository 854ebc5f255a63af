/*
 * Holds an assigned employee's profile image, id, name and code, filled by Gson and carried in
 * Parcels. It is also written inline inside a TaskDetailAssigneTaskItem parcel, which calls
 * writeToParcel here and reads the data back through CREATOR. Parcel order is image string, an id
 * presence flag with the id, then name and code.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaskDetailAssingEmployeeDetails(
    @SerializedName("USER_IMAGE_PROFILE") val uSERIMAGEPROFILE: String? = null,
    @SerializedName("EMPLOYEE_ID") val eMPLOYEEID: Int? = null,
    @SerializedName("EMPLOYEE_NAME") val eMPLOYEENAME: String? = null,
    @SerializedName("EMPLOYEE_CODE") val eMPLOYEECODE: String? = null
) : Parcelable {
    /**
     * Underscore JVM names avoid clashing with the generated getters of the lower-case properties
     * that hold the same values.
     */
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    @get:JvmName("getEMPLOYEECODE_") val EMPLOYEECODE: String? get() = eMPLOYEECODE
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    /**
     * Must read in writer order: a flag of 0 yields a null id with no value read, while a flag of
     * 1 followed by 42 yields 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // The nullable id is written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uSERIMAGEPROFILE)
        val employeeId = eMPLOYEEID
        if (employeeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(employeeId)
        }
        parcel.writeString(eMPLOYEENAME)
        parcel.writeString(eMPLOYEECODE)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Besides Android's own lookup, this creator is called directly when a parent item reads its
     * nested details.
     */
    companion object CREATOR : Parcelable.Creator<TaskDetailAssingEmployeeDetails> {
        override fun createFromParcel(parcel: Parcel): TaskDetailAssingEmployeeDetails {
            return TaskDetailAssingEmployeeDetails(parcel)
        }

        override fun newArray(size: Int): Array<TaskDetailAssingEmployeeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
