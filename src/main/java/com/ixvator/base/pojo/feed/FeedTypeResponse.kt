/*
 * Holds one feed post as Gson maps it from JSON keys, and lets the post travel between Android
 * components as a Parcelable. Each JSON key fills one nullable constructor field. Upper-case and
 * lower-case alias properties, plus explicit pollList and empDetails accessors, read and write
 * those same fields and store nothing of their own. writeToParcel and Creator.createFromParcel
 * must handle the fields in exactly the same order, because the parcel holds only the values in
 * sequence and no field names.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every field is nullable with a null default, so a key absent from the JSON leaves its field
 * null. Only these constructor fields take part in the generated equals, hashCode and copy, so the
 * alias properties below add nothing to them.
 */
data class FeedTypeResponse(


    @field:SerializedName("CREATED_BY")
    var cREATEDBY: Int? = null,


    @field:SerializedName("feed_images")
    var feedImages: List<FeedImagesItem>? = null,


    @field:SerializedName("ORG_ID")
    var oRGID: Int? = null,


    @field:SerializedName("FEED_APPLICABLE_TO")
    var fEEDAPPLICABLETO: Any? = null,


    @field:SerializedName("FEED_ID")
    var fEEDID: Int? = null,


    @field:SerializedName("FEED_APPLICABLE")
    var fEEDAPPLICABLE: Int? = null,


    @field:SerializedName("LIKES_COUNT")
    var lIKESCOUNT: Int? = null,


    @field:SerializedName("feedlikes")
    var feedlikes: Feedlikes? = null,


    @field:SerializedName("FEED_TITLE")
    var fEEDTITLE: String? = null,


    @field:SerializedName("FEED_DESCRIPTION")
    var fEEDDESCRIPTION: String? = null,

    @field:SerializedName("poll_list")
    @get:JvmName("pollList_") @set:JvmName("pollList_") var pollList: PollList? = null,


    @field:SerializedName("emp_details")
    @get:JvmName("empDetails_") @set:JvmName("empDetails_") var empDetails: EmpDetails? = null,


    @field:SerializedName("FEED_STATUS")
    var fEEDSTATUS: Int? = null,


    @field:SerializedName("COMMENTS_COUNT")
    var cOMMENTSCOUNT: Int? = null,


    @field:SerializedName("CREATED_ON")
    var cREATEDON: String? = null,


    @field:SerializedName("FEED_TYPE")
    var fEEDTYPE: Int? = null,

    @field:SerializedName("TAGGED_USERS")
    var tAGGEDUSERS: String? = null

) : Parcelable {
    // The upper-case names the feed rows read and the lower-case names the comment screen reads, both over the same fields.
    @get:JvmName("getFEEDTYPE_") @set:JvmName("setFEEDTYPE_") var FEEDTYPE: Int?
        get() = fEEDTYPE
        set(value) { fEEDTYPE = value }
    /**
     * The JvmName renames on these aliases keep their JVM accessors apart from the constructor
     * properties' own getters and setters, such as getFEEDTYPE for fEEDTYPE. Without them,
     * FEEDTYPE would produce a clashing signature.
     */
    @get:JvmName("getfeedtype_") @set:JvmName("setfeedtype_") var feedtype: Int?
        get() = fEEDTYPE
        set(value) { fEEDTYPE = value }
    @get:JvmName("getCREATEDBY_") @set:JvmName("setCREATEDBY_") var CREATEDBY: Int?
        get() = cREATEDBY
        set(value) { cREATEDBY = value }
    @get:JvmName("getcreatedby_") @set:JvmName("setcreatedby_") var createdby: Int?
        get() = cREATEDBY
        set(value) { cREATEDBY = value }
    @get:JvmName("getFEEDAPPLICABLE_") @set:JvmName("setFEEDAPPLICABLE_") var FEEDAPPLICABLE: Int?
        get() = fEEDAPPLICABLE
        set(value) { fEEDAPPLICABLE = value }
    @get:JvmName("getfeedapplicable_") @set:JvmName("setfeedapplicable_") var feedapplicable: Int?
        get() = fEEDAPPLICABLE
        set(value) { fEEDAPPLICABLE = value }
    @get:JvmName("getCREATEDON_") @set:JvmName("setCREATEDON_") var CREATEDON: String?
        get() = cREATEDON
        set(value) { cREATEDON = value }
    @get:JvmName("getcreatedon_") @set:JvmName("setcreatedon_") var createdon: String?
        get() = cREATEDON
        set(value) { cREATEDON = value }
    @get:JvmName("getFEEDTITLE_") @set:JvmName("setFEEDTITLE_") var FEEDTITLE: String?
        get() = fEEDTITLE
        set(value) { fEEDTITLE = value }
    @get:JvmName("getfeedtitle_") @set:JvmName("setfeedtitle_") var feedtitle: String?
        get() = fEEDTITLE
        set(value) { fEEDTITLE = value }
    @get:JvmName("getFEEDDESCRIPTION_") @set:JvmName("setFEEDDESCRIPTION_") var FEEDDESCRIPTION: String?
        get() = fEEDDESCRIPTION
        set(value) { fEEDDESCRIPTION = value }
    @get:JvmName("getfeeddescription_") @set:JvmName("setfeeddescription_") var feeddescription: String?
        get() = fEEDDESCRIPTION
        set(value) { fEEDDESCRIPTION = value }
    @get:JvmName("getTAGGEDUSERS_") @set:JvmName("setTAGGEDUSERS_") var TAGGEDUSERS: String?
        get() = tAGGEDUSERS
        set(value) { tAGGEDUSERS = value }
    @get:JvmName("gettaggedusers_") @set:JvmName("settaggedusers_") var taggedusers: String?
        get() = tAGGEDUSERS
        set(value) { tAGGEDUSERS = value }
    @get:JvmName("getLIKESCOUNT_") @set:JvmName("setLIKESCOUNT_") var LIKESCOUNT: Int?
        get() = lIKESCOUNT
        set(value) { lIKESCOUNT = value }
    @get:JvmName("getlikescount_") @set:JvmName("setlikescount_") var likescount: Int?
        get() = lIKESCOUNT
        set(value) { lIKESCOUNT = value }
    @get:JvmName("getCOMMENTSCOUNT_") @set:JvmName("setCOMMENTSCOUNT_") var COMMENTSCOUNT: Int?
        get() = cOMMENTSCOUNT
        set(value) { cOMMENTSCOUNT = value }
    @get:JvmName("getcommentscount_") @set:JvmName("setcommentscount_") var commentscount: Int?
        get() = cOMMENTSCOUNT
        set(value) { cOMMENTSCOUNT = value }
    @get:JvmName("getORGID_") @set:JvmName("setORGID_") var ORGID: Int?
        get() = oRGID
        set(value) { oRGID = value }
    @get:JvmName("getorgid_") @set:JvmName("setorgid_") var orgid: Int?
        get() = oRGID
        set(value) { oRGID = value }
    @get:JvmName("getFEEDID_") @set:JvmName("setFEEDID_") var FEEDID: Int?
        get() = fEEDID
        set(value) { fEEDID = value }
    @get:JvmName("getfeedid_") @set:JvmName("setfeedid_") var feedid: Int?
        get() = fEEDID
        set(value) { fEEDID = value }

    /**
     * pollList and empDetails are reached through these methods and as properties; the properties'
     * JVM accessors are renamed (pollList_, empDetails_) so they don't clash with these signatures.
     */
    fun setPollList(pollList: PollList?) {
        this.pollList = pollList
    }

    /**
     * Returns the same backing field that the pollList property reads, so a write through either
     * one is seen by both.
     */
    fun getPollList(): PollList? {
        return pollList
    }

    /**
     * The empDetails pair works like the pollList pair: the method and the property share one
     * field.
     */
    fun setEmpDetails(empDetails: EmpDetails?) {
        this.empDetails = empDetails
    }

    fun getEmpDetails(): EmpDetails? {
        return empDetails
    }

    /**
     * This replaces the data-class toString. Each value appears between quotes, so a null field
     * prints as 'null'.
     */
    override fun toString(): String {
        return "FeedTypeResponse{" +
                "cREATED_BY = '" + cREATEDBY + '\'' +
                ",feed_images = '" + feedImages + '\'' +
                ",oRG_ID = '" + oRGID + '\'' +
                ",fEED_APPLICABLE_TO = '" + fEEDAPPLICABLETO + '\'' +
                ",fEED_ID = '" + fEEDID + '\'' +
                ",fEED_APPLICABLE = '" + fEEDAPPLICABLE + '\'' +
                ",lIKES_COUNT = '" + lIKESCOUNT + '\'' +
                ",feedlikes = '" + feedlikes + '\'' +
                ",fEED_TITLE = '" + fEEDTITLE + '\'' +
                ",fEED_DESCRIPTION = '" + fEEDDESCRIPTION + '\'' +
                ",poll_list = '" + pollList + '\'' +
                ",emp_details = '" + empDetails + '\'' +
                ",fEED_STATUS = '" + fEEDSTATUS + '\'' +
                ",cOMMENTS_COUNT = '" + cOMMENTSCOUNT + '\'' +
                ",cREATED_ON = '" + cREATEDON + '\'' +
                ",fEED_TYPE = '" + fEEDTYPE + '\'' +
                "}"
    }

    /**
     * Returning 0 reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel layout: each nullable Int or nested object is written as a presence flag (0 for null,
     * 1 for present), followed by the value only when the flag is 1. Strings and fEEDAPPLICABLETO
     * carry their own null marker, so they get no flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cREATEDBY == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cREATEDBY!!)
        }
        // The list is written as flag, size, then each item's own fields with no per-item flag.
        // For example, two images give 1, 2, image one, image two. An empty list writes 1 and 0,
        // and it reads back as an empty list, not as null.
        if (feedImages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(feedImages!!.size)
            // Items get no null check because the element type FeedImagesItem is non-null.
            for (`val` in feedImages!!) {
                `val`.writeToParcel(dest, flags)
            }
        }
        if (oRGID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(oRGID!!)
        }
        // writeValue writes its own type tag, so this untyped field needs no presence flag. The
        // reading side needs a class loader to rebuild it.
        dest.writeValue(fEEDAPPLICABLETO)
        if (fEEDID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fEEDID!!)
        }
        if (fEEDAPPLICABLE == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fEEDAPPLICABLE!!)
        }
        if (lIKESCOUNT == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lIKESCOUNT!!)
        }
        // Nested objects write their fields straight into the same parcel after the flag. Their
        // Creators must read back exactly the number of values they wrote, or every field after
        // them shifts.
        if (feedlikes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            feedlikes!!.writeToParcel(dest, flags)
        }
        // writeString accepts null and readString returns it, so titles and descriptions keep
        // their null state without a flag.
        dest.writeString(fEEDTITLE)
        dest.writeString(fEEDDESCRIPTION)
        if (pollList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pollList!!.writeToParcel(dest, flags)
        }
        if (empDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            empDetails!!.writeToParcel(dest, flags)
        }
        if (fEEDSTATUS == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fEEDSTATUS!!)
        }
        if (cOMMENTSCOUNT == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cOMMENTSCOUNT!!)
        }
        dest.writeString(cREATEDON)
        if (fEEDTYPE == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fEEDTYPE!!)
        }
        // tAGGEDUSERS is written last, so it must stay the last value read in createFromParcel.
        dest.writeString(tAGGEDUSERS)
    }

    /**
     * Rebuilds an instance from a parcel that writeToParcel filled.
     */
    class Creator : Parcelable.Creator<FeedTypeResponse> {
        /**
         * Each argument maps by position to a constructor parameter, and Kotlin evaluates
         * arguments left to right. That makes the order of the reads the order of the parcel.
         * Reordering either the parameters or the writes without the other would pair values with
         * the wrong fields.
         */
        override fun createFromParcel(`in`: Parcel): FeedTypeResponse {
            return FeedTypeResponse(
                if (`in`.readInt() == 0) null else `in`.readInt(),
                if (`in`.readInt() == 0) null else {
                    // The size is read only when the preceding flag was nonzero, matching the
                    // write side, which emits a size only for a non-null list.
                    val feedImagesSize = `in`.readInt()
                    val feedImages = ArrayList<FeedImagesItem>(feedImagesSize)
                    for (i in 0 until feedImagesSize) {
                        // Each item is read by FeedImagesItem's own Creator, which advances the
                        // parcel past exactly that item before the next one is read.
                        feedImages.add(FeedImagesItem.CREATOR.createFromParcel(`in`))
                    }
                    feedImages
                },
                if (`in`.readInt() == 0) null else `in`.readInt(),
                `in`.readValue(FeedTypeResponse::class.java.classLoader),
                if (`in`.readInt() == 0) null else `in`.readInt(),
                if (`in`.readInt() == 0) null else `in`.readInt(),
                if (`in`.readInt() == 0) null else `in`.readInt(),
                if (`in`.readInt() == 0) null else Feedlikes.CREATOR.createFromParcel(
                    `in`
                ),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else parcelableCreator<PollList>().createFromParcel(`in`),
                if (`in`.readInt() == 0) null else EmpDetails.CREATOR.createFromParcel(
                    `in`
                ),
                if (`in`.readInt() == 0) null else `in`.readInt(),
                if (`in`.readInt() == 0) null else `in`.readInt(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readInt(),
                `in`.readString()
            )
        }

        /**
         * Android uses this to create typed arrays of the class. The slots start as null and are
         * filled by the caller.
         */
        override fun newArray(size: Int): Array<FeedTypeResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks for a static CREATOR field on every Parcelable class when it unparcels one.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedTypeResponse> = Creator()
    }
}
