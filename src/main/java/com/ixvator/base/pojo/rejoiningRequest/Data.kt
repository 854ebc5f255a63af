/*
 * Describes one leave rejoining request that Gson maps from snake_case keys, and flattens it into
 * a Parcel so it can move between Android components. The Parcel stores no field names, so
 * writeToParcel and createFromParcel must handle the seven fields in exactly the same order and
 * with the same encoding.
 */
package com.ixvator.base.pojo.rejoiningRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Data(

	@SerializedName("request_id")
	var requestId: Int? = null,

	@SerializedName("leave_type_master_id")
	var leaveTypeMasterId: Int? = null,

	@SerializedName("leave_type_name")
	var leaveTypeName: String? = null,

	@SerializedName("is_continuous")
	var isContinuous: Boolean? = null,

	@SerializedName("from_date")
	var fromDate: String? = null,

	@SerializedName("to_date")
	var toDate: String? = null,

	@SerializedName("total_days")
	var totalDays: Int? = null
):Parcelable{

	// Nullable values are written as a presence flag (0/1) followed by the value
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (requestId == null) parcel.writeInt(0) else{
			parcel.writeInt(1)
			parcel.writeInt(requestId!!)
		}
		if (leaveTypeMasterId == null) parcel.writeInt(0) else{
			parcel.writeInt(1)
			parcel.writeInt(leaveTypeMasterId!!)
		}
		parcel.writeString(leaveTypeName)
		if (isContinuous  == null) parcel.writeInt(0) else{
			parcel.writeInt(1)
			// The Boolean travels as an int after its flag: true is written as 1, 1, false as 1,
			// 0, and null as a single 0.
			parcel.writeInt(if (isContinuous == true) 1 else 0)
		}
		parcel.writeString(fromDate)
		parcel.writeString(toDate)
		if (totalDays  == null) parcel.writeInt(0) else{
			parcel.writeInt(1)
			parcel.writeInt(totalDays!!)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Data> {
		override fun createFromParcel(parcel: Parcel): Data {
			// Each flag read decides whether a value int follows. For example, with requestId null
			// and leaveTypeMasterId 5, the stream starts 0, 1, 5 and decodes to null then 5.
			// Strings carry no flag because readString returns null for a null written by
			// writeString.
			return Data(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<Data?> {
			return arrayOfNulls(size)
		}
	}

}
