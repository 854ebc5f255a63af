/*
 * Holds a currency id, a project list, category options and a category map, filled by Gson from
 * the JSON keys in @SerializedName and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor share one byte layout. They must handle the four fields
 * in the same order, with the same flags and sizes, or every later field is read from the wrong
 * place. CREATOR is how Android rebuilds the object, and it delegates to that constructor.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.ProjectListItem

data class ExpenseNewBaseResponse(
        @SerializedName("CURRENCY_ID")
        val currencyId: Int? = null,
        @SerializedName("project")
        val project: List<ProjectListItem>? = arrayListOf(),
        @SerializedName("categoryOptions")
        val categoryOptions: List<CategoryOptionsItem>? = null,
        @SerializedName("categories")
        val categories: HashMap<String, ExpenseCategoryItem>? = hashMapOf()
) : Parcelable {
    // Each nullable value is preceded by a presence flag; collections then carry their size
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> arrayListOf<ProjectListItem>().apply { repeat(size) { add(ProjectListItem.CREATOR.createFromParcel(parcel)) } } } },
            parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> arrayListOf<CategoryOptionsItem>().apply { repeat(size) { add(CategoryOptionsItem.CREATOR.createFromParcel(parcel)) } } } },
            parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> hashMapOf<String, ExpenseCategoryItem>().apply { repeat(size) { put(parcel.readString()!!, ExpenseCategoryItem.CREATOR.createFromParcel(parcel)) } } } }
    )

    /**
     * Writes currencyId, project, categoryOptions, categories in that order. For example,
     * currencyId 5, an empty project list, null categoryOptions and one category give 1, 5, then
     * 1, 0, then 0, then 1, 1, the key and that item's bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (currencyId == null) writeInt(0) else {
                writeInt(1)
                writeInt(currencyId)
            }
        }
        parcel.apply {
            if (project == null) writeInt(0) else {
                writeInt(1)
                // An empty list is written as 1, 0 and comes back as an empty list, not null.
                writeInt(project.size)
                project.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
        parcel.apply {
            if (categoryOptions == null) writeInt(0) else {
                writeInt(1)
                writeInt(categoryOptions.size)
                categoryOptions.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
        parcel.apply {
            if (categories == null) writeInt(0) else {
                writeInt(1)
                writeInt(categories.size)
                // Each entry is written as the key followed by the value's bytes. The reader fills
                // a new HashMap, so the iteration order here does not matter.
                categories.forEach {
                    writeString(it.key)
                    it.value.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    /**
     * newArray returns an array of the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<ExpenseNewBaseResponse> {
        override fun createFromParcel(parcel: Parcel) = ExpenseNewBaseResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ExpenseNewBaseResponse?>(size)
    }
}
