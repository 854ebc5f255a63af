/*
 * Groups the rejected, pending and approved amount objects of a petty-cash overview, which Gson
 * decodes and which travel as a Parcelable. Each nested object is written as an int flag and, when
 * it is non-null, its own parcel content through its writeToParcel. Reading checks the flag and
 * hands the same parcel to that type's CREATOR, so writing and reading must keep these three in
 * the same order.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PettyCashOverviewResponse(

		@field:SerializedName("REJECTED_AMOUNT")
		val rEJECTEDAMOUNT: REJECTEDAMOUNT? = null,

		@field:SerializedName("PENDING_AMOUNT")
		val pENDINGAMOUNT: PENDINGAMOUNT? = null,

		@field:SerializedName("APPROVED_AMOUNT")
		val aPPROVEDAMOUNT: APPROVEDAMOUNT? = null
) : Parcelable {
    /**
     * Alias of aPPROVEDAMOUNT whose JVM getter is renamed so it does not clash with the getter
     * generated for aPPROVEDAMOUNT.
     */
    @get:JvmName("getAPPROVEDAMOUNT_") val APPROVEDAMOUNT: APPROVEDAMOUNT? get() = aPPROVEDAMOUNT

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if ( rEJECTEDAMOUNT == null ){
			dest.writeInt (0)
		}else{
			dest.writeInt (1)
			rEJECTEDAMOUNT.writeToParcel(dest,flags)
		}
		if ( pENDINGAMOUNT == null ){
			dest.writeInt (0)
		}else{
			dest.writeInt (1)
			pENDINGAMOUNT.writeToParcel(dest,flags)
		}
		if ( aPPROVEDAMOUNT == null ){
			dest.writeInt (0)
		}else{
			dest.writeInt (1)
			aPPROVEDAMOUNT.writeToParcel(dest,flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<PettyCashOverviewResponse> {
		override fun createFromParcel(parcel: Parcel): PettyCashOverviewResponse {
			var present = parcel.readInt()
			// The nested CREATOR advances the shared parcel, so it must read exactly what the
			// matching writeToParcel wrote.
			val rEJECTEDAMOUNT = if (present == 0) null else REJECTEDAMOUNT.CREATOR.createFromParcel(parcel)
			present = parcel.readInt()
			val pENDINGAMOUNT = if (present == 0) null else PENDINGAMOUNT.CREATOR.createFromParcel(parcel)
			present = parcel.readInt()
			val aPPROVEDAMOUNT = if (present == 0) null else APPROVEDAMOUNT.CREATOR.createFromParcel(parcel)
			return PettyCashOverviewResponse(rEJECTEDAMOUNT, pENDINGAMOUNT, aPPROVEDAMOUNT)
		}

		override fun newArray(size: Int): Array<PettyCashOverviewResponse?> {
			return arrayOfNulls(size)
		}
	}
}
