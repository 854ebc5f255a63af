/*
 * Holds one task-assignment record that Gson parses from keys such as TASK_ID and STATUS, with a
 * nested employee summary, and lets Android pass it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must walk the six fields in the same order. The
 * companion CREATOR is what the platform calls to rebuild single instances and arrays.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AssigneTaskItem(

    @SerializedName("CREATED_BY")
    val cREATEDBY: Int? = null,

    @SerializedName("assing_employee_details")
    val assingEmployeeDetails: AssingEmployeeDetails? = null,

    @SerializedName("STATUS")
    val sTATUS: Int? = null,

    @SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID: Int? = null,

    @SerializedName("ID")
    val iD: Int? = null,

    @SerializedName("TASK_ID")
    val tASKID: Int? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { AssingEmployeeDetails.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * Mirrors the Parcel constructor field for field, so reordering either side shifts every later
     * read. For example, an sTATUS of 3 is written as 1 then 3, while a null sTATUS is written as
     * the single int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cREATEDBY.let{
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // The nested object is written inline right after its flag, so the constructor reads it
        // back with AssingEmployeeDetails.createFromParcel from that same position.
        assingEmployeeDetails.let{
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        sTATUS.let{
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        eMPLOYEEID.let{
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        iD.let{
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        tASKID.let{
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssigneTaskItem> {
        override fun createFromParcel(parcel: Parcel): AssigneTaskItem {
            return AssigneTaskItem(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<AssigneTaskItem?> {
            return arrayOfNulls(size)
        }
    }
}
