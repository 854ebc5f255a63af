/*
 * Holds the fields of a document approval request, mapped by Gson to snake_case keys and made
 * Parcelable for passing between Android components. writeToParcel writes each field in
 * constructor order, putting a 0/1 presence flag before each nullable Int and before each list
 * element. CREATOR reads that exact sequence back, so a change to one side must be matched on the
 * other.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentApprovalRequest(
    @SerializedName("request_id")
    val requestId: Int? = null,
    @SerializedName("document_id")
    val documentId: Int? = null,
    @SerializedName("employee")
    val employee: List<Int?>? = null,
    @SerializedName("request_for")
    val requestFor: Int = 39,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("folder")
    val folder: String? = "",
    @SerializedName("send_to_candidate")
    val sendToCandidate: Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the value: requestId = 5 writes 1 then 5, while null writes
        // only 0, which is how createFromParcel knows whether a second Int follows.
        if (requestId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestId)
        }

        if (documentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documentId)
        }

        if (employee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list is written as flag 1, its size, then a flag and an optional value per
            // element; for [7, null] that gives 1, 2, 1, 7, 0.
            parcel.writeInt(employee.size)
            for (item in employee) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(item)
                }
            }
        }

        parcel.writeInt(requestFor)
        // writeString accepts null, so category and folder need no separate presence flag, and
        // readString returns null for them on the reading side.
        parcel.writeString(category)
        parcel.writeString(folder)
        parcel.writeInt(if (sendToCandidate) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DocumentApprovalRequest> {
        override fun createFromParcel(parcel: Parcel): DocumentApprovalRequest {
            val requestId = if (parcel.readInt() == 0) null else parcel.readInt()
            val documentId = if (parcel.readInt() == 0) null else parcel.readInt()

            val employee: List<Int?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The lambda runs once per index in order, so each element consumes its own flag
                // and, when present, its value from the parcel in sequence.
                MutableList(size) {
                    if (parcel.readInt() == 0) null else parcel.readInt()
                }
            }

            val requestFor = parcel.readInt()
            val category = parcel.readString()
            val folder = parcel.readString()
            val sendToCandidate = parcel.readInt() != 0

            return DocumentApprovalRequest(
                requestId = requestId,
                documentId = documentId,
                employee = employee,
                requestFor = requestFor,
                category = category,
                folder = folder,
                sendToCandidate = sendToCandidate
            )
        }

        override fun newArray(size: Int): Array<DocumentApprovalRequest?> {
            return arrayOfNulls(size)
        }
    }
}
