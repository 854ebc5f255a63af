/*
 * Holds a survey's answers for Gson to send under the upper-case JSON keys, and lets Android pass
 * it between components as a Parcelable. The parcel constructor must read fields in exactly the
 * order writeToParcel writes them: an int flag comes before each nullable Int, and a count comes
 * before the answer map's entries.
 */
package com.ixvator.base.pojo.survey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SurveyPostRequest(
    @SerializedName("QUES_ID")
    val qUESID: MutableList<String> = ArrayList(),
    @SerializedName("surveyId")
    val surveyId: Int? = null,
    @SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID: Int? = null,
    @SerializedName("surveytype")
    val surveytype: Int? = null,
    @SerializedName("ANSWER_OPT")
    var aNSWEROPT: HashMap<String, Any> = HashMap<String, Any>(),
    @SerializedName("ATTEMPT_PREFRENCE_TO")
    val aTTEMPTPREFRENCETO: Int? = null
): Parcelable {

    /** A survey's answers by the one who answers it, as the survey pages start them. */
    constructor(SID: Int?, EMPID: Int?, TYPE: Int?, date: Int?) :
        this(surveyId = SID, eMPLOYEEID = EMPID, surveytype = TYPE, aTTEMPTPREFRENCETO = date)

    // The upper-case names the survey pages fill.
    @get:JvmName("getQUESID_") val QUESID: MutableList<String> get() = qUESID
    /**
     * Like QUESID above, the JvmName overrides keep these accessors from sharing JVM names with
     * the generated getters and setter of qUESID and aNSWEROPT.
     */
    @get:JvmName("getANSWEROPT_") @set:JvmName("setANSWEROPT_") var ANSWEROPT: HashMap<String, Any>
        get() = aNSWEROPT
        set(value) { aNSWEROPT = value }

    /**
     * A flag of 0 means no Int follows, so a null surveyId takes one int slot and a set one takes
     * two.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt().let { size ->
            HashMap<String, Any>(size).apply {
                // Keys and values read from the parcel may be null; store them as they come
                @Suppress("UNCHECKED_CAST")
                val entries = this as HashMap<String?, Any?>
                // readValue rebuilds each value that writeValue wrote, loading classes through
                // this class's loader.
                for (i in 0 until size) entries.put(parcel.readString(), parcel.readValue(SurveyPostRequest::class.java.classLoader))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(qUESID)
        if (surveyId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(surveyId) }
        if (eMPLOYEEID == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(eMPLOYEEID) }
        if (surveytype == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(surveytype) }
        // The count goes first so the reader knows how many key and value pairs follow.
        dest.writeInt(aNSWEROPT.size)
        for ((k, v) in aNSWEROPT) { dest.writeString(k); dest.writeValue(v) }
        if (aTTEMPTPREFRENCETO == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(aTTEMPTPREFRENCETO) }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<SurveyPostRequest> {
        override fun createFromParcel(parcel: Parcel) = SurveyPostRequest(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SurveyPostRequest>(size)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild instances from a parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<SurveyPostRequest> = Creator()
    }
}
