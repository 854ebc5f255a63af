/*
 * Carries one ticket record from a JSON response, with Gson mapping keys through the serialized
 * names, and lets Android pass the record between components as a Parcelable. writeToParcel and
 * the Parcel constructor form a matched pair. Each nullable object or Int goes out as a 0/1
 * presence flag followed by its value, strings go out directly, and responses goes out as a count
 * followed by each element. Both sides must therefore keep the same field order, and the CREATOR
 * companion feeds a Parcel into that constructor.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; keys missing from
 * the JSON then keep these defaults, e.g. responses stays an empty list.
 */
data class DocsItem(

    @field:SerializedName("AssignedTo")
    val assignedTo: AssignedTo? = null,

    @field:SerializedName("Category")
    val category: Category? = null,

    @field:SerializedName("PRTICKET_ID")
    val pRTICKETID: Int? = null,

    @field:SerializedName("TICKET_ID")
    val tICKETID: String? = null,

    @field:SerializedName("CREATED_ON")
    val cREATEDON: String? = null,

    @field:SerializedName("SubCategory")
    val subCategory: SubCategory? = null,

    @field:SerializedName("SUBJECT")
    val sUBJECT: String? = null,

    @field:SerializedName("PRIORITY")
    val pRIORITY: String? = null,

    @field:SerializedName("Creator")
    val creator: ConversationCreator? = null,

    @field:SerializedName("TICKET_STATUS")
    var tICKETSTATUS: Int? = null,

    @field:SerializedName("Assignee")
    var aSSIGNEE: RespondedBy? = null,

    @field:SerializedName("Responses")
    val responses: List<RemarksResponse> = ArrayList()
) : Parcelable {
    /**
     * These uppercase views return the same values as their lowercase fields; each needs a JvmName
     * because its default getter name, such as getSUBJECT, would clash with the getter generated
     * for sUBJECT.
     */
    @get:JvmName("getSUBJECT_") val SUBJECT: String? get() = sUBJECT
    @get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
    @get:JvmName("getTICKETSTATUS_") val TICKETSTATUS: Int? get() = tICKETSTATUS
    @get:JvmName("getASSIGNEE_") val ASSIGNEE: RespondedBy? get() = aSSIGNEE
    @get:JvmName("getPRTICKETID_") val PRTICKETID: Int? get() = pRTICKETID
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side makes
     * every later read take the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A flag of 0 means assignedTo was null and nothing follows; any other flag means the
            // nested object follows.
            if (it == 0) null else AssignedTo.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            // Category's creator is looked up through kotlinx.parcelize rather than referenced as
            // a CREATOR field.
            if (it == 0) null else parcelableCreator<Category>().createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else SubCategory.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else ConversationCreator.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) null else RespondedBy.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            // The leading Int is the element count written by writeToParcel; a count of 0 yields
            // an empty list, never null.
            mutableListOf<RemarksResponse>().apply {
                repeat(it) { _ ->
                    add(RemarksResponse.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    /**
     * Named CREATOR so the JVM exposes a static CREATOR field, which Android needs to rebuild the
     * object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DocsItem> {
        override fun createFromParcel(parcel: Parcel): DocsItem {
            return DocsItem(parcel)
        }

        override fun newArray(size: Int): Array<DocsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (assignedTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            assignedTo.writeToParcel(dest, flags)
        }
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            category.writeToParcel(dest, flags)
        }
        if (pRTICKETID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pRTICKETID)
        }
        // Strings need no presence flag because writeString records null itself and readString
        // returns it.
        dest.writeString(tICKETID)
        dest.writeString(cREATEDON)
        if (subCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subCategory.writeToParcel(dest, flags)
        }
        dest.writeString(sUBJECT)
        dest.writeString(pRIORITY)
        if (creator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            creator.writeToParcel(dest, flags)
        }
        if (tICKETSTATUS == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The var properties cannot be smart-cast after the null check, hence the !! here and
            // for aSSIGNEE.
            dest.writeInt(tICKETSTATUS!!)
        }
        if (aSSIGNEE == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            aSSIGNEE!!.writeToParcel(dest, flags)
        }
        // The size goes first so the reader knows how many elements follow.
        dest.writeInt(responses.size)
        responses.forEach {
            it.writeToParcel(dest, flags)
        }

    }

    /**
     * Returns 0, declaring no file descriptors among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }
}
