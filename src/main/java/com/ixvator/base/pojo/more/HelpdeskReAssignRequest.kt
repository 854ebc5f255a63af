/*
 * Holds assignee ids, a comment, a ticket id and a priority, serialized by Gson under snake_case
 * keys and passed between Android components as a Parcelable. The parcel layout is positional: the
 * assignees as a flag, a size and the ids, then the comment, then the ticket id as a flag plus a
 * value, then the priority. createFromParcel must read the fields in that same order.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpdeskReAssignRequest(
    @SerializedName("assignees")
    val assignees: List<Int>? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("ticket_id")
    val ticketId: Int? = null,
    @SerializedName("priority")
    val priority: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val assignees = assignees
        if (assignees == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(assignees.size)
            // Elements are non-null, so each id is written bare with no per-element flag; for
            // example, [3, 7] becomes 1, 2, 3, 7.
            for (number in assignees) {
                dest.writeInt(number)
            }
        }
        // writeString accepts null, so comment and priority need no separate presence flag, and
        // readString returns the null back.
        dest.writeString(comment)
        val ticketId = ticketId
        if (ticketId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ticketId)
        }
        dest.writeString(priority)
    }

    companion object CREATOR : Parcelable.Creator<HelpdeskReAssignRequest> {
        override fun createFromParcel(parcel: Parcel): HelpdeskReAssignRequest = with(parcel) {
            val list: ArrayList<Int>?
            if (readInt() == 0) {
                list = null
            } else {
                val size = readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(readInt())
                }
            }
            val comment = readString()
            // The flag must be read before the value, so an absent ticket id consumes one int and
            // a present one consumes two.
            val ticketId = if (readInt() != 0) readInt() else null
            // Priority is read inline as the last argument, which still places it after ticketId
            // because Kotlin evaluates arguments from left to right.
            HelpdeskReAssignRequest(list,
                comment,
                ticketId,
                readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<HelpdeskReAssignRequest>(size)
    }
}
