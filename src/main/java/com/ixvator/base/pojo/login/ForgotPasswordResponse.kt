/*
 * Holds the OTP message returned by a forgot-password call. Gson fills it from "otp_msg", and it
 * can be passed between Android components as a Parcelable whose parcel contains just that one
 * nullable string.
 */
package com.ixvator.base.pojo.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
	@SerializedName("otp_msg")
	val otpMsg: String? = null
): Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(otpMsg)
	}

	class Creator : Parcelable.Creator<ForgotPasswordResponse> {
		override fun createFromParcel(parcel: Parcel): ForgotPasswordResponse {
			// Reads back the single string that writeToParcel wrote, so a null otpMsg comes back
			// as null.
			return ForgotPasswordResponse(parcel.readString())
		}

		override fun newArray(size: Int): Array<ForgotPasswordResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ForgotPasswordResponse> = Creator()
	}
}
