/*
 * Holds the team dashboard data that Gson fills from the JSON keys named in each SerializedName,
 * and lets it move between Android components as a Parcelable. writeToParcel writes the fields in
 * constructor order. Creator.createFromParcel reads them back in that same order, straight into
 * the constructor's positional arguments, so both sides share one layout with no field tags. Lists
 * go as a count followed by each item's own data, strings go as nullable strings, and the two
 * nullable numbers carry a presence flag.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * highestLateArrival, highestEarlyLeaving and ontimeCompletionTask all reuse the
 * MostLeaveTakenItem type, so the reader must rebuild them with that type's CREATOR.
 */
data class MyTeamDashboardBaseResponse(

	@field:SerializedName("mostLeaveTaken")
	val mostLeaveTaken: List<MostLeaveTakenItem> = emptyList(),

	@field:SerializedName("lowestAveragWorkingHours")
	val lowestAveragWorkingHours: List<LowestAverageWorkingHoursItem> = emptyList(),

	@field:SerializedName("average_early_going")
	val averageEarlyGoing: String? = null,

	@field:SerializedName("HighestLateArrival")
	val highestLateArrival: List<MostLeaveTakenItem> = emptyList(),

	@field:SerializedName("lowestLeaveTaken")
	val lowestLeaveTaken: List<LowestLeaveTakenItem> = emptyList(),

	@field:SerializedName("employees_working_hours")
	val employeesWorkingHours: Int? = null,

	@field:SerializedName("average_late_arrival")
	val averageLateArrival: Double? = null,

	@field:SerializedName("mostUnplanedLeaves")
	val mostUnplanedLeaves: List<MostUnplanedLeavesItem> = emptyList(),

	@field:SerializedName("ontimeArrivalEmployee")
	val ontimeArrivalEmployee: List<OntimeArrivalEmployeeItem> = emptyList(),

	@field:SerializedName("average_leave_taken")
	val averageLeaveTaken: String? = null,

	@field:SerializedName("highestEarlyLeaving")
	val highestEarlyLeaving: List<MostLeaveTakenItem> = emptyList(),


	@field:SerializedName("average_attendane")
	val averageAttendane: String? = null,

	@field:SerializedName("highestAveragWorkingHours")
	val highestAveragWorkingHours: List<HighestAveragWorkingHoursItem> = emptyList(),

	@field:SerializedName("ontimeCompletionTask")
	val ontimeCompletionTask: List<MostLeaveTakenItem> = emptyList(),

	@field:SerializedName("average_working_hours")
	val averageWorkingHours: String? = null
): Parcelable {

	// Each list is written as its size, then every element through the element's own
	// writeToParcel, so two items become the int 2 followed by both items' data. Any reordering or
	// new field here needs the same change in createFromParcel, or every later read starts at the
	// wrong position.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(mostLeaveTaken.size)
		mostLeaveTaken.forEach { it.writeToParcel(parcel, flags) }
		parcel.writeInt(lowestAveragWorkingHours.size)
		lowestAveragWorkingHours.forEach { it.writeToParcel(parcel, flags) }
		parcel.writeString(averageEarlyGoing)
		parcel.writeInt(highestLateArrival.size)
		highestLateArrival.forEach { it.writeToParcel(parcel, flags) }
		parcel.writeInt(lowestLeaveTaken.size)
		lowestLeaveTaken.forEach { it.writeToParcel(parcel, flags) }
		// Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows)
		if (employeesWorkingHours == null) {
			parcel.writeInt(0)
		} else {
			// For employeesWorkingHours = 8 the parcel gets 1 then 8, while null writes only 0 and
			// the reader returns null without reading a value.
			parcel.writeInt(1)
			parcel.writeInt(employeesWorkingHours)
		}
		if (averageLateArrival == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(averageLateArrival)
		}
		parcel.writeInt(mostUnplanedLeaves.size)
		mostUnplanedLeaves.forEach { it.writeToParcel(parcel, flags) }
		parcel.writeInt(ontimeArrivalEmployee.size)
		ontimeArrivalEmployee.forEach { it.writeToParcel(parcel, flags) }
		parcel.writeString(averageLeaveTaken)
		parcel.writeInt(highestEarlyLeaving.size)
		highestEarlyLeaving.forEach { it.writeToParcel(parcel, flags) }
		parcel.writeString(averageAttendane)
		parcel.writeInt(highestAveragWorkingHours.size)
		highestAveragWorkingHours.forEach { it.writeToParcel(parcel, flags) }
		parcel.writeInt(ontimeCompletionTask.size)
		ontimeCompletionTask.forEach { it.writeToParcel(parcel, flags) }
		parcel.writeString(averageWorkingHours)
	}

	// Returns 0 because no file descriptors are written into the parcel.
	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<MyTeamDashboardBaseResponse> {
		override fun createFromParcel(parcel: Parcel): MyTeamDashboardBaseResponse {
			// List(n) runs its lambda n times in index order, and each call reads one element
			// after the count has been consumed. LowestAverageWorkingHoursItem is read through
			// parcelableCreator rather than a CREATOR field. The Double flag is tested with != 0
			// and the Int flag with == 0, and both match the 0 or 1 that was written.
			return MyTeamDashboardBaseResponse(
				List(parcel.readInt()) { MostLeaveTakenItem.CREATOR.createFromParcel(parcel) },
				List(parcel.readInt()) { parcelableCreator<LowestAverageWorkingHoursItem>().createFromParcel(parcel) },
				parcel.readString(),
				List(parcel.readInt()) { MostLeaveTakenItem.CREATOR.createFromParcel(parcel) },
				List(parcel.readInt()) { LowestLeaveTakenItem.CREATOR.createFromParcel(parcel) },
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() != 0) parcel.readDouble() else null,
				List(parcel.readInt()) { MostUnplanedLeavesItem.CREATOR.createFromParcel(parcel) },
				List(parcel.readInt()) { OntimeArrivalEmployeeItem.CREATOR.createFromParcel(parcel) },
				parcel.readString(),
				List(parcel.readInt()) { MostLeaveTakenItem.CREATOR.createFromParcel(parcel) },
				parcel.readString(),
				List(parcel.readInt()) { HighestAveragWorkingHoursItem.CREATOR.createFromParcel(parcel) },
				List(parcel.readInt()) { MostLeaveTakenItem.CREATOR.createFromParcel(parcel) },
				parcel.readString()
			)
		}

		/**
		 * Allocates a typed array whose slots all start as null.
		 */
		override fun newArray(size: Int): Array<MyTeamDashboardBaseResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MyTeamDashboardBaseResponse> = Creator()
	}
}
