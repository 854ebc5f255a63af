/*
 * Holds an event record decoded from JSON through Gson's @SerializedName keys and lets it travel
 * between Android components as a Parcelable. writeToParcel flattens the fields in declaration
 * order, and the private Parcel constructor reads them back in that same order, so the two must
 * always change together. CREATOR is the entry point Android calls to rebuild an instance.
 * Nullable non-string values are preceded by an int flag, 0 for null and 1 for present, while
 * strings rely on Parcel's own null handling. Nested objects are written and rebuilt through their
 * own writeToParcel and CREATOR.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields.
 */
data class GoogleMeetResponse(@SerializedName("loginLink") val loginLink: String? = null,
                              @SerializedName("loginRequired") val loginRequired: Boolean? = null,
                              @SerializedName("summary") val summary: String? = null,
                              @SerializedName("reminders") val reminders: Reminders? = null,
                              @SerializedName("creator") val creator: com.ixvator.pms.pojo.engage.Creator? = null,
                              @SerializedName("kind") val kind: String? = null,
                              @SerializedName("htmlLink") val htmlLink: String? = null,
                              @SerializedName("created") val created: String? = null,
                              @SerializedName("attendees") val attendees: List<AttendeesItem?>? = null,
                              @SerializedName("iCalUID") val iCalUID: String? = null,
                              @SerializedName("start") val start: Start? = null,
                              @SerializedName("hangoutLink") val hangoutLink: String? = null,
                              @SerializedName("description") val description: String? = null,
                              @SerializedName("eventType") val eventType: String? = null,
                              @SerializedName("sequence") val sequence: Int? = null,
                              @SerializedName("organizer") val organizer: Organizer? = null,
                              @SerializedName("conferenceData") val conferenceData: ConferenceData? = null,
                              @SerializedName("etag") val etag: String? = null,
                              @SerializedName("end") val end: End? = null,
                              @SerializedName("id") val id: String? = null,
                              @SerializedName("updated") val updated: String? = null,
                              @SerializedName("status") val status: String? = null) : Parcelable {
    // Reads values in exactly the order writeToParcel writes them; reordering, adding a field or
    // mismatching a flag shifts every later read and corrupts the object.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Reminders.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else com.ixvator.pms.pojo.engage.Creator.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // The list layout is a presence flag, the list size, then each item's own 0/1 flag and
            // body; for example [a, null] is 1,2,1,<a>,0.
            if (it == 0) null else {
                // The size both pre-sizes the ArrayList and bounds the loop, so it must match the
                // number of item entries written.
                val result = parcel.readInt()
                ArrayList<AttendeesItem?>(result).also {
                    for (i in 0 until result){
                        it.add(parcel.readInt().let {
                            // A 0 flag adds a null element, so the list size and item positions
                            // survive the round trip.
                            if (it == 0) null else AttendeesItem.CREATOR.createFromParcel(parcel)
                        })
                    }
                }
            }
        },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Start.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else Organizer.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else ConferenceData.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else End.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Passes flags unchanged to nested writers and uses the same 0/1 markers the constructor
    // checks.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loginLink)
        // When the value is present, the lambda writes the 1 flag itself and returns the value for
        // the outer writeInt, so true produces 1,1 and null produces only 0.
        parcel.writeInt(loginRequired.let { if (it == null) 0 else { parcel.writeInt(1); if(it) 1 else 0 } })
        parcel.writeString(summary)
        reminders.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        creator.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        parcel.writeString(kind)
        parcel.writeString(htmlLink)
        parcel.writeString(created)
        // Mirrors the constructor's list read: flag, size, then each item's flag and body.
        attendees.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); for(item in it) { if(item == null) parcel.writeInt(0) else { parcel.writeInt(1); item.writeToParcel(parcel, flags) } } } }
        parcel.writeString(iCalUID)
        start.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        parcel.writeString(hangoutLink)
        parcel.writeString(description)
        parcel.writeString(eventType)
        sequence.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        organizer.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        conferenceData.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        parcel.writeString(etag)
        end.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        parcel.writeString(id)
        parcel.writeString(updated)
        parcel.writeString(status)
    }

    // 0 marks that no special contents such as file descriptors are flattened.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR because Android's Parcelable machinery looks up a static field with that name.
    companion object CREATOR : Parcelable.Creator<GoogleMeetResponse> {
        override fun createFromParcel(parcel: Parcel): GoogleMeetResponse {
            return GoogleMeetResponse(parcel)
        }

        /**
         * Used by Parcel for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<GoogleMeetResponse?> {
            return arrayOfNulls(size)
        }
    }
}
