/*
 * Wraps the employees array of a Gson-parsed response so that it can be carried in a Parcel.
 */
package com.ixvator.base.pojo.task2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Task2EmployeeListBaseResponse(

	@field:SerializedName("employees")
	val employees: List<Task2EmployeesItem>? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.apply {
			// Writes a flag, then the size, then each item, with no per-item flag because the list
			// type holds no null elements. An empty list writes 1 and 0 and reads back as an empty
			// list, not null.
			if (employees == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(employees.size)
				employees.forEach {
					it.writeToParcel(this, flags)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Task2EmployeeListBaseResponse> {
		override fun createFromParcel(parcel: Parcel): Task2EmployeeListBaseResponse {
			return Task2EmployeeListBaseResponse(
				employees = if (parcel.readInt() == 0){
					null
				}else{
					val size = parcel.readInt()
					ArrayList<Task2EmployeesItem>(size).apply {
						repeat(size) {
							add(Task2EmployeesItem.CREATOR.createFromParcel(parcel))
						}
					}
				}
			)
		}

		override fun newArray(size: Int): Array<Task2EmployeeListBaseResponse?> {
			return arrayOfNulls(size)
		}
	}
}
