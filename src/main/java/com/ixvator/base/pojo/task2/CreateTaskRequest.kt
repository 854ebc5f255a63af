/*
 * Holds the fields of a task-creation request, with each field mapped to a JSON key through Gson's
 * SerializedName, and lets it travel between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order, and CREATOR.createFromParcel reads them back in that
 * same order as positional constructor arguments. Nullable Ints and nested objects are written as
 * a presence flag and then the value, while Strings rely on writeString's own null handling. Any
 * added, removed or reordered field must change in both methods, or every later value is read into
 * the wrong slot.
 */
package com.ixvator.base.pojo.task2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a request can be built with only the fields it needs. Defaults
 * such as PRIORITY 1 or ATTACH_WORKFLOW 0 stay until they are overwritten.
 */
data class CreateTaskRequest(
    @SerializedName("TASK_NAME")
    var tASKNAME: String? = null,
    @SerializedName("ATTACH_WORKFLOW")
    var aTTACHWORKFLOW: Int? = 0,
    @SerializedName("dynamic_form_data")
    var dynamicFormData: DynamicFormData? = null,
    @SerializedName("PRIORITY")
    var pRIORITY: Int? = 1,
    @SerializedName("RESCHEDULE_TASK")
    var rESCHEDULETASK: Int? = 1,
    @SerializedName("PERIODICITY")
    var pERIODICITY: Int? = 1,
    @SerializedName("billfile")
    var billfile: String? = null,
    @SerializedName("taskbill")
    var taskbill: String? = null,
    @SerializedName("TASK_DESCRIPTION")
    var tASKDESCRIPTION: String? = null,
    @SerializedName("CATEGORY")
    var cATEGORY: Int? = null,
    @SerializedName("ATTACHMENTS")
    var aTTACHMENTS: String? = null,
    @SerializedName("FORM_APPLICABILITY")
    var fORMAPPLICABILITY: String? = null,
    @SerializedName("FROM_ESS")
    var fROMESS: Int? = 1,
    @SerializedName("APPLICABLE_ON")
    var aPPLICABLEON: APPLICABLEON? = null,
    @SerializedName("ATTACHMENT_MANDATORY")
    var aTTACHMENTMANDATORY: Int? = 0,
    @SerializedName("ASSIGN_DATE")
    var aSSIGNDATE: String? = null,
    @SerializedName("END_DATE")
    var eNDDATE: String? = null,
    @SerializedName("START_TIME")
    var sTARTTIME: String? = null,
    @SerializedName("END_TIME")
    var eNDTIME: String? = null
) : Parcelable {

    /**
     * Each write here has a matching read in createFromParcel, in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tASKNAME)
        // The flag tells a real value apart from null. For example, aTTACHWORKFLOW = 0 writes 1
        // then 0, so the reader restores 0. Null writes only the single 0, and the reader returns
        // null without reading a value.
        if (aTTACHWORKFLOW == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(aTTACHWORKFLOW!!)
        }
        if (dynamicFormData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The nested object writes its own fields straight into this parcel, so its reader
            // must consume exactly those before the next flag is read.
            dynamicFormData!!.writeToParcel(parcel, flags)
        }
        if (pRIORITY == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(pRIORITY!!)
        }
        if (rESCHEDULETASK == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rESCHEDULETASK!!)
        }
        if (pERIODICITY == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(pERIODICITY!!)
        }
        // Strings need no flag because writeString records null itself, and readString gives null
        // back.
        parcel.writeString(billfile)
        parcel.writeString(taskbill)
        parcel.writeString(tASKDESCRIPTION)
        if (cATEGORY == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(cATEGORY!!)
        }
        parcel.writeString(aTTACHMENTS)
        parcel.writeString(fORMAPPLICABILITY)
        if (fROMESS == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(fROMESS!!)
        }
        if (aPPLICABLEON == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // This follows the same flag-then-inline pattern as dynamicFormData, and is read back
            // through APPLICABLEON.CREATOR.
            aPPLICABLEON!!.writeToParcel(parcel, flags)
        }
        if (aTTACHMENTMANDATORY == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(aTTACHMENTMANDATORY!!)
        }
        // The four date and time strings come last, and the last four readString calls read them
        // in this order.
        parcel.writeString(aSSIGNDATE)
        parcel.writeString(eNDDATE)
        parcel.writeString(sTARTTIME)
        parcel.writeString(eNDTIME)
    }

    /**
     * Returning 0 marks the parcel as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable unmarshalling
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<CreateTaskRequest> {
        override fun createFromParcel(parcel: Parcel): CreateTaskRequest {
            // Nullable values are preceded by a presence flag (0 = null)
            return CreateTaskRequest(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let {
                    // This reads the nested fields inline, only when the preceding flag was
                    // non-zero.
                    if (it == 0) null else DynamicFormData.CREATOR.createFromParcel(
                        parcel
                    )
                },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else APPLICABLEON.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * This returns an array filled with nulls, which is used when a typed array of these
         * requests is unparcelled.
         */
        override fun newArray(size: Int): Array<CreateTaskRequest?> {
            return arrayOfNulls(size)
        }
    }
}
