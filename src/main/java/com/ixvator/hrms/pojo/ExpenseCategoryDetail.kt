/*
 * Carries a cost center name, a business code and a project list for an expense category, read
 * from JSON by Gson, and writes them to an Android Parcel and back in one fixed order: two
 * strings, then a flagged and counted list of projects.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExpenseCategoryDetail(@SerializedName("CENTER_NAME")
                                 val costCenter: String? = null,
                                 @SerializedName("BUSINESS_CODE")
                                 val businessCode: String? = null,
                                 @SerializedName("project_list")
                                 val projectList: List<ProjectListItem>? = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString and readString both accept null, so the two nullable text fields need no
        // separate flag.
        parcel.writeString(costCenter)
        parcel.writeString(businessCode)
        if (projectList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(projectList.size)
            // Elements are non-null by type, so no flag is written for each item, and the reader
            // creates exactly size items without a null check.
            for (index in projectList) {
                index.writeToParcel(parcel, flags);
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpenseCategoryDetail> {
        override fun createFromParcel(parcel: Parcel): ExpenseCategoryDetail {
            val costCenter = parcel.readString()
            val businessCode = parcel.readString()

            // A list written with flag 0 is rebuilt as null, not as the empty list that the
            // constructor default would give.
            val projectListList: ArrayList<ProjectListItem>?
            val isList = parcel.readInt();
            if (isList == 0) {
                 projectListList = null;
            } else {
                val length = parcel.readInt();
                 projectListList = ArrayList(length);
                var index = 0;
                while (index < length) {
                    projectListList.add(ProjectListItem.CREATOR.createFromParcel(parcel));
                    index++;
                }
            }

            return ExpenseCategoryDetail(costCenter, businessCode, projectListList);
        }
        override fun newArray(size: Int): Array<ExpenseCategoryDetail?> {
            return arrayOfNulls(size)
        }
    }

}
