/*
 * Carries Gson-mapped categories, an optional chart and a list of dataset entries, and copies them
 * through an Android Parcel by hand. writeToParcel emits a count before each list and a 0/1 flag
 * before the chart, and CREATOR.createFromParcel reads the same values back in the same order, so
 * the two methods must change together.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Work constructor(

        @field:SerializedName("categories")
        val categories: MutableList<CategoriesItem> = ArrayList(),

        @field:SerializedName("chart")
        val chart: Chart?= null,

        @field:SerializedName("dataset")
        val dataset: MutableList<DatasetItem> = ArrayList()
) : Parcelable {

    /**
     * Each element writes its own fields inline with no type header, so the reader must use the
     * matching element creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categories.size)
        categories.forEach {
            it.writeToParcel(parcel, flags)
        }
        // 0 marks a null chart; 1 is followed by the chart's own fields.
        if (chart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chart.writeToParcel(parcel, flags)
        }
        parcel.writeInt(dataset.size)
        dataset.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Work> {
        override fun createFromParcel(parcel: Parcel): Work {
            // Example: a parcel written with 2 categories, no chart and 1 dataset item reads 2,
            // two category bodies, 0, then 1 and one dataset body.
            val size = parcel.readInt()
            return Work(
                    ArrayList<CategoriesItem>(size).apply {
                        for (i in 0 until size) {
                            // The creator is looked up from the reified type on each iteration.
                            add(parcelableCreator<CategoriesItem>().createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else parcelableCreator<Chart>().createFromParcel(parcel),
                    parcel.readInt().let { datasetSize ->
                        ArrayList<DatasetItem>(datasetSize).apply {
                            for (i in 0 until datasetSize) {
                                // Dataset items use the class's own CREATOR directly, unlike the
                                // other two fields.
                                add(DatasetItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<Work?> {
            return arrayOfNulls(size)
        }
    }
}
