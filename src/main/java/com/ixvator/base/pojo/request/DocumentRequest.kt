/*
 * Holds a document request whose category and folder are numeric ids, mapped by Gson to snake_case
 * keys and made Parcelable for passing between Android components. Each nullable Int, and each
 * element of the employee list, is written as a 0/1 flag followed by the value only when the flag
 * is 1; booleans are written as 1 or 0. createFromParcel consumes the same sequence field by
 * field, so both methods must keep identical field order and flag scheme.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentRequest(
    @SerializedName("request_id")
    val requestId: Int? = null,
    @SerializedName("document_id")
    val documentId: Int? = null,
    @SerializedName("employee")
    val employee: List<Int?>? = null,
    @SerializedName("category")
    val category: Int? = null,
    @SerializedName("folder")
    val folder: Int? = null,
    @SerializedName("request_for")
    val requestFor: Int = 40,
    @SerializedName("send_to_candidate")
    val sendToCandidate: Boolean = true,
    @SerializedName("workflow_pass")
    val workflowPass: Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing requestId (nullable Int)
        if (requestId == null) {
            parcel.writeInt(0)  // No value
        } else {
            parcel.writeInt(1)  // Value exists
            // With requestId = 12 the parcel gets 1, 12; with null it gets only 0, so a null field
            // takes one Int slot and a present one takes two.
            parcel.writeInt(requestId)
        }

        // Writing documentId (nullable Int)
        if (documentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documentId)
        }

        // Writing employee (nullable List<Int?>)
        if (employee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many flag/value groups follow; an empty
            // list writes 1, 0 and nothing more, which is distinct from a null list's single 0.
            parcel.writeInt(employee.size)
            for (emp in employee) {
                if (emp == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(emp)
                }
            }
        }

        // Writing category (nullable Int)
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Unlike the String category and folder in DocumentApprovalRequest, these are Ints and
            // so carry their own presence flags.
            parcel.writeInt(category)
        }

        // Writing folder (nullable Int)
        if (folder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(folder)
        }

        // Writing requestFor (non-null Int)
        parcel.writeInt(requestFor)

        // Writing sendToCandidate (Boolean)
        parcel.writeInt(if (sendToCandidate) 1 else 0)

        // Writing workflowPass (Boolean)
        parcel.writeInt(if (workflowPass) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DocumentRequest> {
        /**
         * In each if expression the flag is read before the value, and the value is read only when
         * the flag is nonzero; reading out of order would shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): DocumentRequest {
            // Reading requestId
            val requestId = if (parcel.readInt() == 0) null else parcel.readInt()

            // Reading documentId
            val documentId = if (parcel.readInt() == 0) null else parcel.readInt()

            // Reading employee
            val employee: List<Int?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                MutableList(size) {
                    // Each index reads one flag and, only if that flag is nonzero, one more Int,
                    // mirroring the per-element writes.
                    if (parcel.readInt() == 0) null else parcel.readInt()
                }
            }

            // Reading category
            val category = if (parcel.readInt() == 0) null else parcel.readInt()

            // Reading folder
            val folder = if (parcel.readInt() == 0) null else parcel.readInt()

            // Reading requestFor (non-null Int)
            val requestFor = parcel.readInt()

            // Reading sendToCandidate
            val sendToCandidate = parcel.readInt() != 0

            // Reading workflowPass
            val workflowPass = parcel.readInt() != 0

            return DocumentRequest(
                requestId = requestId,
                documentId = documentId,
                employee = employee,
                category = category,
                folder = folder,
                requestFor = requestFor,
                sendToCandidate = sendToCandidate,
                workflowPass = workflowPass
            )
        }

        override fun newArray(size: Int): Array<DocumentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
