/*
 * Holds one option of a feed question as Gson maps it from upper-case JSON keys, and moves it
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order: the four nullable ints, the option text, then the
 * answer list. Answer items are written through their own writeToParcel and read back with the
 * parcelize creator, so their layout must stay in step too.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class FeedOptionsItem(
    @SerializedName("OPTID")
    var oPTID: Int? = null,
    @SerializedName("QUES_ID")
    var qUESID: Int? = null,
    @SerializedName("DELETE_STATUS")
    var dELETESTATUS: Int? = null,
    @SerializedName("ORG_ID")
    var oRGID: Int? = null,
    @SerializedName("QUES_OPTION")
    var qUESOPTION: String? = null,
    @SerializedName("anserlist")
    @get:JvmName("anserlist_") @set:JvmName("anserlist_") var anserlist: MutableList<EmpAnswerItem>? = mutableListOf()
):Parcelable{
    /**
     * Declared in the class body, not the constructor, so it is left out of equals, hashCode and
     * copy and is never parcelled; an instance rebuilt from a Parcel always starts unselected.
     */
    var isSelected: Boolean = false

    // The upper-case names the poll option rows read.
    @get:JvmName("getOPTID_") @set:JvmName("setOPTID_") var OPTID: Int?
        get() = oPTID
        set(value) { oPTID = value }
    @get:JvmName("getQUESOPTION_") @set:JvmName("setQUESOPTION_") var QUESOPTION: String?
        get() = qUESOPTION
        set(value) { qUESOPTION = value }

    /**
     * The JvmName overrides on the anserlist property free these JVM names; without them its
     * generated accessors would clash with this pair. The setter stores a new mutable list, and
     * null clears the field.
     */
    fun setAnserlist(anserlist: List<EmpAnswerItem>?) {
        this.anserlist = anserlist?.toMutableList()
    }

    fun getAnserlist(): List<EmpAnswerItem>? {
        return anserlist
    }

    /**
     * createFromParcel reads values back strictly in this order, so a field added or moved here
     * has to change there as well.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (oPTID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(oPTID!!)
        }
        if (qUESID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qUESID!!)
        }
        if (dELETESTATUS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dELETESTATUS!!)
        }
        if (oRGID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(oRGID!!)
        }
        // Parcel.writeString takes null directly, so this field needs no presence flag.
        parcel.writeString(qUESOPTION)
        if (anserlist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many to decode; a
            // two-answer list writes 1, 2, then the two item payloads back to back.
            parcel.writeInt(anserlist!!.size)
            for (i in anserlist!!) {
                i.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the static field that the platform looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<FeedOptionsItem> {
        override fun createFromParcel(parcel: Parcel): FeedOptionsItem {
            val oPTID = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val qUESID = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val dELETESTATUS = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val oRGID = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val qUESOPTION = parcel.readString()

            var anserlist : ArrayList<EmpAnswerItem>? = null
            // A 0 flag restores null rather than an empty list, keeping null and empty distinct
            // after the round trip.
            if (parcel.readInt() == 0) {
                anserlist = null
            } else {
                val size = parcel.readInt()
                anserlist = arrayListOf()
                for (i in 0 until size) {
                    // Each item consumes its own bytes from the shared parcel, so the next item
                    // starts where this one ends.
                    anserlist.add(parcelableCreator<EmpAnswerItem>().createFromParcel(parcel))
                }
            }

            return FeedOptionsItem(
                oPTID,
                qUESID, dELETESTATUS,
                oRGID, qUESOPTION,anserlist
            )
        }

        override fun newArray(size: Int): Array<FeedOptionsItem?> {
            return arrayOfNulls(size)
        }
    }
}
