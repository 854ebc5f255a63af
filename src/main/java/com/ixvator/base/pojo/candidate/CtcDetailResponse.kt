/*
 * Holds a salary breakdown that Gson maps from JSON: five nullable Double totals and six nullable
 * lists of BreakUpItem heads. It is sent through an Android Parcel with a hand-written format.
 * Each field is preceded by an Int flag, 0 for null. A list then carries its size and, for each
 * element, its own flag followed by that item's three strings. The constructor and writeToParcel
 * walk the fields in declaration order, so adding or moving a field means changing both in step.
 */
package com.ixvator.base.pojo.candidate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CtcDetailResponse(

	@field:SerializedName("bonus")
	val bonus: List<BreakUpItem?>? = null,

	@field:SerializedName("MONTHLY_CTC")
	val mONTHLYCTC: Double? = null,

	@field:SerializedName("reimbursement")
	val reimbursement: List<BreakUpItem?>? = null,

	@field:SerializedName("allowance")
	val allowance: List<BreakUpItem?>? = null,

	@field:SerializedName("DEDUCTION")
	val dEDUCTION: Double? = null,

	@field:SerializedName("deduction")
	val deduction: List<BreakUpItem?>? = null,

	@field:SerializedName("CANDIDATE_CTC")
	val cANDIDATECTC: Double? = null,

	@field:SerializedName("NET_PAYABLE")
	val nETPAYABLE: Double? = null,

	@field:SerializedName("earning")
	val earning: List<BreakUpItem?>? = null,

	@field:SerializedName("GROSS_SALARY")
	val gROSSSALARY: Double? = null,

	@field:SerializedName("compliances")
	val compliances: List<BreakUpItem?>? = null
) : Parcelable {
    /**
     * Each alias carries a JvmName with a trailing underscore because its default getter would
     * clash with the JVM getter of the matching lower-case-first property.
     */
    @get:JvmName("getMONTHLYCTC_") val MONTHLYCTC: Double? get() = mONTHLYCTC
    @get:JvmName("getDEDUCTION_") val DEDUCTION: Double? get() = dEDUCTION
    @get:JvmName("getCANDIDATECTC_") val CANDIDATECTC: Double? get() = cANDIDATECTC
    @get:JvmName("getNETPAYABLE_") val NETPAYABLE: Double? get() = nETPAYABLE
    @get:JvmName("getGROSSSALARY_") val GROSSSALARY: Double? get() = gROSSSALARY
	/**
	 * Reads bonus, MONTHLY_CTC, reimbursement, allowance, DEDUCTION, deduction, CANDIDATE_CTC,
	 * NET_PAYABLE, earning, GROSS_SALARY and compliances in turn. A mismatch with writeToParcel's
	 * order would misread every later field.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			ArrayList<BreakUpItem?>(size).apply {
				for (i in 0 until size) {
					// BreakUpItem(parcel) consumes exactly the three strings that item wrote. For
					// example, the bytes 1, 2, 1, three strings, 0 become a list of one item
					// followed by a null.
					add(if (parcel.readInt() == 0) null else BreakUpItem(parcel))
				}
			}
		},
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			ArrayList<BreakUpItem?>(size).apply {
				for (i in 0 until size) {
					add(if (parcel.readInt() == 0) null else BreakUpItem(parcel))
				}
			}
		},
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			ArrayList<BreakUpItem?>(size).apply {
				for (i in 0 until size) {
					add(if (parcel.readInt() == 0) null else BreakUpItem(parcel))
				}
			}
		},
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			ArrayList<BreakUpItem?>(size).apply {
				for (i in 0 until size) {
					add(if (parcel.readInt() == 0) null else BreakUpItem(parcel))
				}
			}
		},
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			ArrayList<BreakUpItem?>(size).apply {
				for (i in 0 until size) {
					add(if (parcel.readInt() == 0) null else BreakUpItem(parcel))
				}
			}
		},
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			ArrayList<BreakUpItem?>(size).apply {
				for (i in 0 until size) {
					add(if (parcel.readInt() == 0) null else BreakUpItem(parcel))
				}
			}
		}
	) {
	}

	/**
	 * Field order here must stay identical to the Parcel constructor's read order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (bonus == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size comes before the elements so the reader can loop exactly that many times.
			parcel.writeInt(bonus.size)
			bonus.forEach {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					// Each item is written inline with no class name, which is why the reader
					// calls BreakUpItem(parcel) directly.
					it.writeToParcel(parcel, flags)
				}
			}
		}
		// The smart cast to Double works because the property is a val.
		if (mONTHLYCTC == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(mONTHLYCTC)
		}
		if (reimbursement == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(reimbursement.size)
			reimbursement.forEach {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}
		if (allowance == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(allowance.size)
			allowance.forEach {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}
		if (dEDUCTION == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(dEDUCTION)
		}
		if (deduction == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(deduction.size)
			deduction.forEach {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}
		if (cANDIDATECTC == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(cANDIDATECTC)
		}
		if (nETPAYABLE == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(nETPAYABLE)
		}
		if (earning == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(earning.size)
			earning.forEach {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}
		if (gROSSSALARY == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(gROSSSALARY)
		}
		if (compliances == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(compliances.size)
			compliances.forEach {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}
	}

	/**
	 * No file descriptors are written, so no flags are reported.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
	 * when rebuilding this class from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<CtcDetailResponse> {
		override fun createFromParcel(parcel: Parcel): CtcDetailResponse {
			return CtcDetailResponse(parcel)
		}

		override fun newArray(size: Int): Array<CtcDetailResponse?> {
			return arrayOfNulls(size)
		}
	}
}
