/*
 * Describes one task with its client, its project and a string-keyed map of task logs, which Gson
 * fills and which is passed on as a Parcelable. The five strings, the flagged PROJECTID and the
 * map are written and read in the same order. taskItem, isExpanded and taskId are declared in the
 * class body, so the parcel, equals, hashCode, copy and this toString override all leave them out.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimesheetWorklogsResponse(

	@SerializedName(value = "TASK_NAME")
	val TASKNAME: String? = null,

	@SerializedName(value = "CLIENT_ID")
	val CLIENTID: String? = null,

	@SerializedName(value = "CLIENT_NAME")
	val CLIENTNAME: String? = null,

	@SerializedName(value = "TASK_CODE")
	val TASKCODE: String? = null,

	@SerializedName(value = "PROJECT_NAME")
	val PROJECTNAME: String? = null,

	@SerializedName(value = "PROJECT_ID")
	val PROJECTID: Int? = null,

	@SerializedName(value = "taskLogs")
	val taskLogs: HashMap<String, TaskLogsItem> = hashMapOf()
) : Parcelable {

	override fun toString(): String {
		return "TimesheetWorklogsResponse(TASKNAME=$TASKNAME, CLIENTID=$CLIENTID, CLIENTNAME=$CLIENTNAME, TASKCODE=$TASKCODE, PROJECTNAME=$PROJECTNAME, PROJECTID=$PROJECTID, taskLogs=$taskLogs)"
	}

	/**
	 * Starts empty on every instance, including one rebuilt from a parcel, because it is not
	 * written to the parcel.
	 */
	val taskItem: MutableList<TaskLogsItem> = mutableListOf()

	/**
	 * This state is not parcelled, so it resets to false after the object is restored.
	 */
	var isExpanded : Boolean = false

	var taskId : String? = null

	// The project id is stored as a presence flag (0/1) followed by the value
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		hashMapOf<String, TaskLogsItem>().apply {
			// The map's entry count comes first, so the loop knows how many key and value pairs
			// follow.
			val size = parcel.readInt()
			repeat(size) {
				val key = parcel.readString()
				val value = TaskLogsItem.CREATOR.createFromParcel(parcel)
				// The value is read before the key check, so the stream stays aligned even when a
				// key is null. For example, a count of 2 with one null key gives a one-entry map.
				if (key != null) {
					put(key, value)
				}
			}
		}
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(TASKNAME)
		parcel.writeString(CLIENTID)
		parcel.writeString(CLIENTNAME)
		parcel.writeString(TASKCODE)
		parcel.writeString(PROJECTNAME)
		if (PROJECTID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(PROJECTID)
		}
		parcel.writeInt(taskLogs.size)
		// Each key is written right before its TaskLogsItem, which matches the pair order the
		// constructor reads.
		taskLogs.entries.forEach { (key, value) ->
			parcel.writeString(key)
			value.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TimesheetWorklogsResponse> {
		override fun createFromParcel(parcel: Parcel): TimesheetWorklogsResponse {
			return TimesheetWorklogsResponse(parcel)
		}

		override fun newArray(size: Int): Array<TimesheetWorklogsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
