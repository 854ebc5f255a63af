/*
 * Holds two strings read from the JSON keys CENTER_NAME and BUSINESS_CODE, plus a list of
 * ProjectListItem entries, and makes the object Parcelable. writeToParcel writes the two strings,
 * then a presence flag, size and items for the list. Creator.createFromParcel reads them back in
 * that same order.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ExpenseCategoryDetail(

    @SerializedName("CENTER_NAME")
    val costCenter: String? = null,

    @SerializedName("BUSINESS_CODE")
    val businessCode: String? = null,

    @SerializedName("project_list")
    val projectList: List<ProjectListItem>? = arrayListOf()

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The strings need no presence flags because writeString and readString carry null themselves.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(costCenter)
        dest.writeString(businessCode)
        if (projectList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(projectList.size)
            // Items are not nullable, so they carry no per-element flag. A two-item list is
            // written as 1, 2, followed by each item's fields.
            for (output in projectList) {
                output.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseCategoryDetail> = Creator()
    }


    class Creator : Parcelable.Creator<ExpenseCategoryDetail> {
        override fun createFromParcel(parcel: Parcel): ExpenseCategoryDetail {
            val costCenter = parcel.readString()
            val businessCode = parcel.readString()
            var projectList: ArrayList<ProjectListItem>? = null
            val projectListFlag = parcel.readInt() != 0
            if (projectListFlag) {
                val projectListSize = parcel.readInt()
                projectList = ArrayList(projectListSize)
                for (i in 0 until projectListSize) {
                   // No element flag is read here, matching the writer. A null list leaves
                   // projectList null, while an empty one becomes an empty ArrayList.
                   projectList.add(ProjectListItem.CREATOR.createFromParcel(parcel))
                }
            }
            return ExpenseCategoryDetail(costCenter, businessCode, projectList)
        }

        override fun newArray(size: Int): Array<ExpenseCategoryDetail?> {
            return arrayOfNulls(size)
        }

    }


}
