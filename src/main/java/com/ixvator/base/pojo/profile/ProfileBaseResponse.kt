/*
 * Wraps the profile payload as five sections that Gson maps from JSON keys, and makes the whole
 * tree transferable through an Android Parcel. writeToParcel walks the sections in a fixed order
 * and hands each non-null element to that element's own writeToParcel. CREATOR.createFromParcel
 * reads them back in the same order and calls each element type's creator. Because the stream has
 * no field names, any change to section order, marker layout or an element's parcel format must be
 * mirrored on both sides, or every later read misaligns.
 */
package com.ixvator.base.pojo.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class ProfileBaseResponse(

    @field:SerializedName("PERSONAL")
    val pERSONAL: List<PERSONALItem?>? = null,

    @field:SerializedName("EMERGENCY")
    val eMERGENCY: List<EMERGENCYItem?>? = null,

    @field:SerializedName("ALL_DATA")
    val aLLDATA: ALLDATA? = null,

    @field:SerializedName("EDUCATION")
    val eDUCATION: List<EDUCATIONItem?>? = null,

    @field:SerializedName("EXPEREINCE")
    val eXPEREINCE: List<EXPEREINCEItem?>? = null
) : Parcelable {
    /**
     * Exposes aLLDATA under a second name. The JvmName is needed because this getter and the
     * generated getter of aLLDATA would otherwise both compile to getALLDATA and clash.
     */
    @get:JvmName("getALLDATAValue") val ALLDATA: ALLDATA? get() = aLLDATA

    // Each value is preceded by a presence marker (0 = null, 1 = present);
    // lists additionally carry their size and a marker per element.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pERSONAL == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: the list [a, null] writes 1, 2, 1, then a's fields, then 0.
            parcel.writeInt(pERSONAL.size)
            for (item in pERSONAL) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        if (eMERGENCY == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMERGENCY.size)
            for (item in eMERGENCY) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        // A single object has no size prefix, only the marker before its fields.
        if (aLLDATA == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aLLDATA.writeToParcel(parcel, flags)
        }
        if (eDUCATION == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eDUCATION.size)
            for (item in eDUCATION) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        if (eXPEREINCE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eXPEREINCE.size)
            for (item in eXPEREINCE) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileBaseResponse> {
        override fun createFromParcel(parcel: Parcel): ProfileBaseResponse {
            // Reading mirrors the writer: a marker, then the size, then one marker per element. A
            // 0 marker yields null, so null elements keep their positions through the round trip.
            val personal: ArrayList<PERSONALItem?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The size read from the parcel only sets the initial capacity; the loop adds
                // exactly that many entries.
                val list = ArrayList<PERSONALItem?>(size)
                for (i in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else PERSONALItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val emergency: ArrayList<EMERGENCYItem?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<EMERGENCYItem?>(size)
                for (i in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else EMERGENCYItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val allData: ALLDATA? = if (parcel.readInt() == 0) null else ALLDATA.CREATOR.createFromParcel(parcel)
            val education: ArrayList<EDUCATIONItem?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<EDUCATIONItem?>(size)
                for (i in 0 until size) {
                    // EDUCATIONItem is rebuilt through the parcelableCreator lookup from
                    // kotlinx.parcelize instead of a CREATOR reference. It must still consume
                    // exactly the bytes its writeToParcel produced.
                    list.add(if (parcel.readInt() == 0) null else parcelableCreator<EDUCATIONItem>().createFromParcel(parcel))
                }
                list
            }
            val experience: ArrayList<EXPEREINCEItem?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<EXPEREINCEItem?>(size)
                for (i in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else EXPEREINCEItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The ArrayLists are passed where List parameters are expected. A null section stays
            // null and an empty one stays empty, as the markers recorded.
            return ProfileBaseResponse(personal, emergency, allData, education, experience)
        }

        /**
         * Only allocates a null-filled array of the requested size, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<ProfileBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
