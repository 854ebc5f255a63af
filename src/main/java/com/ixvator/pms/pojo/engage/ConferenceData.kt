/*
 * Holds conference details mapped from JSON by Gson through the @SerializedName keys, and copies
 * them through Android Parcels by hand. writeToParcel and CREATOR.createFromParcel must visit the
 * fields in the same order: entry-point list, createRequest, conferenceId, conferenceSolution. The
 * list and each nullable nested object are preceded by an int flag, 0 for null and 1 for present,
 * so the reader knows whether a body follows. Nested bodies are written and read by the nested
 * types' own parcel methods.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConferenceData(
    @SerializedName("entryPoints"        ) val entryPoints        : List<EntryPointsItem?>?     = null,
    @SerializedName("createRequest"      ) val createRequest      : CreateRequest?              = null,
    @SerializedName("conferenceId"       ) val conferenceId       : String?                     = null,
    @SerializedName("conferenceSolution" ) val conferenceSolution : ConferenceSolution?         = null
):Parcelable{

    /**
     * For entryPoints = [a, null] the stream begins 1, 2, 1, <a's fields>, 0. A null list is the
     * single int 0, with no size after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        entryPoints?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            entryPoints?.let { entryPointsList ->
                for (i in entryPointsList){
                    if (i == null){
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        i.writeToParcel(parcel, flags)
                    }

                }
            }
        } ?: run {
            parcel.writeInt(0)
        }
        createRequest?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        // No flag is needed here, because writeString records null itself and readString gives it
        // back.
        parcel.writeString(conferenceId)
        conferenceSolution?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    /**
     * 0 means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConferenceData> {
        override fun createFromParcel(parcel: Parcel): ConferenceData {
            val entryPoints = if (parcel.readInt() == 0) { // 0 marks a null list
                null
            } else {
                // This count sets the list's capacity. Each element then carries its own 0/1 flag,
                // so null entries keep their positions.
                val size = parcel.readInt()
                val entryPoints = ArrayList<EntryPointsItem?>(size)
                for (i in 0 until size) {
                    val isEntryPoint = parcel.readInt()
                    if (isEntryPoint == 0) {
                        entryPoints.add(null)
                    } else {
                        entryPoints.add(EntryPointsItem.CREATOR.createFromParcel(parcel))
                    }
                }
                entryPoints
            }
            val createRequest = if (parcel.readInt() == 0) {
                null
            } else {
                CreateRequest.createFromParcel(parcel)
            }
            val conferenceId = parcel.readString()
            val conferenceSolution = if (parcel.readInt() == 0) {
                null
            } else {
                ConferenceSolution.createFromParcel(parcel)
            }
            // The arguments follow constructor order, which matches the read order above.
            return ConferenceData(entryPoints, createRequest, conferenceId, conferenceSolution)
        }

        override fun newArray(size: Int): Array<ConferenceData?> {
            return arrayOfNulls(size)
        }
    }

}
