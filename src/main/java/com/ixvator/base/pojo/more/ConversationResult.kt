/*
 * Holds a conversation record parsed by Gson from the JSON keys in the SerializedName annotations,
 * and lets it pass between Android components as a Parcelable. Fields are private and read through
 * either the uppercase properties or the get functions, which return the same values.
 * writeToParcel and the Parcel constructor handle fields in one fixed order, ending with ticket
 * status and then responses. Nested objects are written by their own writeToParcel and read back
 * through their CREATOR.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConversationResult(

    @field:SerializedName("Category")
    private val category: ConversationCategory? = null,

    @field:SerializedName("TICKET_ID")
    private val tICKETID: String? = null,

    @field:SerializedName("DESCRIPTION")
    private val dESCRIPTION: String? = null,

    @field:SerializedName("createdby")
    private val createdby: Createdby? = null,

    @field:SerializedName("ATTACHED_FILE")
    private val aTTACHEDFILE: String? = null,

    @field:SerializedName("CREATED_ON")
    private val cREATEDON: String? = null,

    @field:SerializedName("SUBJECT")
    private val sUBJECT: String? = null,

    @field:SerializedName("PRIORITY")
    private val pRIORITY: String? = null,

    @field:SerializedName("ATTACHED_FILE_URL")
    private val aTTACHEDFILEURL: String? = null,

    @field:SerializedName("Creator")
    private val creator: ConversationCreator? = null,

    @field:SerializedName("TICKET_STATUS")
    private val tICKETSTATUS: Int? = null,

    @field:SerializedName("Responses")
    private val responses: List<ResponsesItem> = mutableListOf()
) : Parcelable {
    /**
     * The JvmName ending in an underscore stops each property getter from having the same JVM
     * signature as the matching get function below, which would not compile.
     */
    @get:JvmName("getSUBJECT_") val SUBJECT: String? get() = sUBJECT
    @get:JvmName("getTICKETID_") val TICKETID: String? get() = tICKETID
    @get:JvmName("getPRIORITY_") val PRIORITY: String? get() = pRIORITY
    @get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
    @get:JvmName("getDESCRIPTION_") val DESCRIPTION: String? get() = dESCRIPTION
    @get:JvmName("getATTACHEDFILE_") val ATTACHEDFILE: String? get() = aTTACHEDFILE
    @get:JvmName("getTICKETSTATUS_") val TICKETSTATUS: Int? get() = tICKETSTATUS
    @get:JvmName("getATTACHEDFILEURL_") val ATTACHEDFILEURL: String? get() = aTTACHEDFILEURL
    /**
     * Category, createdby, creator and responses have no public property, so these functions are
     * the only way to read them.
     */
    fun getCategory(): ConversationCategory?{
        return category
    }
    fun getTICKETID(): String?{
        return tICKETID
    }
    fun getDESCRIPTION(): String?{
        return dESCRIPTION
    }
    fun getCreatedby(): Createdby?{
        return createdby
    }
    fun getATTACHEDFILE(): String?{
        return aTTACHEDFILE
    }
    fun getCREATEDON(): String?{
        return cREATEDON
    }
    fun getSUBJECT(): String?{
        return sUBJECT
    }
    fun getPRIORITY(): String?{
        return pRIORITY
    }
    fun getATTACHEDFILEURL(): String?{
        return aTTACHEDFILEURL
    }
    fun getCreator(): ConversationCreator?{
        return creator
    }
    fun getTICKETSTATUS(): Int?{
        return tICKETSTATUS
    }
    fun getResponses(): List<ResponsesItem>{
        return responses
    }

    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ConversationCategory.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Createdby.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ConversationCreator.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        List(parcel.readInt()) { ResponsesItem.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * The order of writes here is what the Parcel constructor reads against, so adding or moving a
     * field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val category = this.category
        // A null nested object is written as a single 0. Otherwise a 1 is written and the object's
        // own fields follow it.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        // Parcel.writeString accepts null itself, so string fields need no presence flag.
        parcel.writeString(tICKETID)
        parcel.writeString(dESCRIPTION)
        val createdby = this.createdby
        if (createdby == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            createdby.writeToParcel(parcel, flags)
        }
        parcel.writeString(aTTACHEDFILE)
        parcel.writeString(cREATEDON)
        parcel.writeString(sUBJECT)
        parcel.writeString(pRIORITY)
        parcel.writeString(aTTACHEDFILEURL)
        val creator = this.creator
        if (creator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creator.writeToParcel(parcel, flags)
        }
        // A status of 3 is written as 1 and then 3, and a null status as just 0. The reader takes
        // the second int only when the flag is nonzero.
        val tICKETSTATUS = this.tICKETSTATUS
        if (tICKETSTATUS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tICKETSTATUS)
        }
        // Two responses are written as 2, then item one, then item two. The reader builds a list
        // of that size and calls ResponsesItem.CREATOR once for each slot.
        parcel.writeInt(responses.size)
        for (item in responses) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because that is the field Android looks up when it rebuilds
     * this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ConversationResult> {
        override fun createFromParcel(parcel: Parcel): ConversationResult {
            return ConversationResult(parcel)
        }

        override fun newArray(size: Int): Array<ConversationResult?> {
            return arrayOfNulls(size)
        }
    }

}
