/*
 * Holds one profile record whose properties Gson fills from the JSON keys named in each
 * @SerializedName, and lets that record travel through an Android Parcel via a hand-written
 * Parcelable implementation. writeToParcel walks the properties in constructor order.
 * Creator.createFromParcel reads them back in that same order and passes each value positionally
 * to the constructor. The two sides must therefore change together: adding, removing or reordering
 * a property on one side only shifts every later read and yields wrong values or a failed read.
 * Nested list items are written and read by their own types' parcel code, inline in the same
 * parcel.
 */
package com.ixvator.base.pojo.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable with a null default except autoTripEnabled, a plain Int defaulting to
 * 0; that split decides how each property is encoded in writeToParcel and decoded in Creator.
 */
data class Profile2BaseResponse(

	@field:SerializedName("designation_name")
	val designationName: String? = null,

	@field:SerializedName("usr_ip")
	val usrIp: String? = null,

	@field:SerializedName("expire_duration")
	val expireDuration: Int? = null,

	@field:SerializedName("shift")
	val shift: Int? = null,

	@field:SerializedName("about")
	val about: String? = null,

	@field:SerializedName("IS_ACTIVE")
	val iSACTIVE: Int? = null,

	@field:SerializedName("time_str")
	val timeStr: String? = null,

	@field:SerializedName("org_address")
	val orgAddress: String? = null,

	@field:SerializedName("reporting_emp_id")
	val reportingEmpId: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("DOJ")
	val dOJ: String? = null,

	@field:SerializedName("anniversary_date")
	val anniversaryDate: String? = null,

	@field:SerializedName("joining_date")
	val joiningDate: String? = null,

	@field:SerializedName("user_emp_id")
	val userEmpId: Int? = null,

	@field:SerializedName("reporting_manager_details")
	val reportingManagerDetails: List<ReportingManagerDetailsItem?>? = null,

	@field:SerializedName("IS_BLOCK")
	val iSBLOCK: Int? = null,

	@field:SerializedName("org_country_id")
	val orgCountryId: Int? = null,

	@field:SerializedName("entity_id")
	val entityId: Int? = null,

	@field:SerializedName("leave_rule")
	val leaveRule: Int? = null,

	@field:SerializedName("location_name")
	val locationName: String? = null,

	@field:SerializedName("user_id")
	val userId: Int? = null,

	@field:SerializedName("org_id")
	val orgId: Int? = null,

	@field:SerializedName("dob")
	val dob: String? = null,

	@field:SerializedName("employee_id")
	val employeeId: Int? = null,

	@field:SerializedName("designation")
	val designation: Int? = null,

	@field:SerializedName("payroll_status")
	val payrollStatus: Int? = null,

	@field:SerializedName("ent_country_id")
	val entCountryId: Int? = null,

	@field:SerializedName("device")
	val device: String? = null,

	@field:SerializedName("fin_year")
	val finYear: Int? = null,

	@field:SerializedName("status")
	val status: Int? = null,

	@field:SerializedName("date_str")
	val dateStr: String? = null,

	@field:SerializedName("roster_status")
	val rosterStatus: Int? = null,

	@field:SerializedName("gender")
	val gender: String? = null,

	@field:SerializedName("auto_clock")
	val autoClock: Boolean? = null,

	@field:SerializedName("date_of_birth")
	val dateOfBirth: String? = null,

	@field:SerializedName("roles")
	val roles: List<RolesItem?>? = null,

	@field:SerializedName("emp_name")
	val empName: String? = null,

	@field:SerializedName("org_contact_no")
	val orgContactNo: String? = null,

	@field:SerializedName("role_ids")
	val roleIds: List<Int?>? = null,

	@field:SerializedName("is_dummy")
	val isDummy: Int? = null,

	@field:SerializedName("org_city_id")
	val orgCityId: Int? = null,

	@field:SerializedName("regularize_whithin")
	val regularizeWhithin: Int? = null,

	@field:SerializedName("loggedin")
	val loggedin: String? = null,

	@field:SerializedName("IS_ACTIVE_ATS")
	val iSACTIVEATS: Int? = null,

	@field:SerializedName("org_name")
	val orgName: String? = null,

	@field:SerializedName("department")
	val department: Int? = null,

	@field:SerializedName("first_name")
	val firstName: String? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("user_status")
	val userStatus: Int? = null,

	@field:SerializedName("v2_login")
	val v2Login: Int? = null,

	@field:SerializedName("address")
	val address: String? = null,

	@field:SerializedName("active_country_id")
	val activeCountryId: Int? = null,

	@field:SerializedName("loginname")
	val loginname: String? = null,

	@field:SerializedName("org_state_id")
	val orgStateId: Int? = null,

	@field:SerializedName("department_name")
	val departmentName: String? = null,

	@field:SerializedName("sex")
	val sex: String? = null,

	@field:SerializedName("web_clock")
	val webClock: Boolean? = null,

	@field:SerializedName("last_name")
	val lastName: String? = null,

	@field:SerializedName("ng_time_str")
	val ngTimeStr: String? = null,

	@field:SerializedName("user_img")
	val userImg: String? = null,

	@field:SerializedName("PRODUCT_THEME_COLOR")
	val pRODUCTTHEMECOLOR: String? = null,

	@field:SerializedName("ng_date_str")
	val ngDateStr: String? = null,

	@field:SerializedName("IS_ORG_BLOCKED")
	val iSORGBLOCKED: Int? = null,

	@SerializedName("AUTO_TRIP_ENABLED")
	val autoTripEnabled: Int=0,

	@field:SerializedName("security_salt")
	val securitySalt: String? = null,

	@field:SerializedName("is_team_lead")
	val isTeamLead: Boolean? = null,

	@field:SerializedName("PMS")
	val pMS: Int? = null,

	@field:SerializedName("org_type_id")
	val orgTypeId: Int? = null,

	@field:SerializedName("ph")
	val ph: String? = null,

	@field:SerializedName("location")
	val location: Int? = null,

	@field:SerializedName("zone_name")
	val zoneName: String? = null,

	@field:SerializedName("org_logo")
	val orgLogo: String? = null,

	@field:SerializedName("emp_id")
	val empId: String? = null,

	@field:SerializedName("is_grace_applicable")
	val is_grace_applicable: Int? = null

):Parcelable{

	// Produces the byte layout that Creator.createFromParcel consumes, one entry per constructor
	// parameter in declaration order, so each branch here has a mirrored expression there.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Strings go through writeString, which records null itself, so they need no presence flag
		// and are read back with a bare readString.
		parcel.writeString(designationName)
		parcel.writeString(usrIp)
		// Nullable Int encoding: a presence int, then the value only when present. For example, 30
		// writes 1 then 30, while null writes just 0, so the reader must check the flag before
		// reading a value.
		if (expireDuration == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(expireDuration)
		}
		if (shift == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(shift)
		}
		parcel.writeString(about)
		if (iSACTIVE == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iSACTIVE)
		}
		parcel.writeString(timeStr)
		parcel.writeString(orgAddress)
		if (reportingEmpId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(reportingEmpId)
		}
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(dOJ)
		parcel.writeString(anniversaryDate)
		parcel.writeString(joiningDate)
		if (userEmpId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(userEmpId)
		}
		// Lists write a presence int, then the size, then a presence int before each element. An
		// empty list writes 1 then 0 and no elements, so it reads back as an empty list, not null.
		if (reportingManagerDetails == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(reportingManagerDetails.size)
			for (i in reportingManagerDetails) {
				if (i == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					// The element appends its own fields into this same parcel, so the matching
					// read must consume exactly what that element's writeToParcel emits or every
					// later field goes out of step.
					i.writeToParcel(parcel, flags)
				}
			}
		}
		if (iSBLOCK == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iSBLOCK)
		}
		if (orgCountryId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(orgCountryId)
		}
		if (entityId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(entityId)
		}
		if (leaveRule == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(leaveRule)
		}
		parcel.writeString(locationName)
		if (userId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(userId)
		}
		if (orgId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(orgId)
		}
		parcel.writeString(dob)
		if (employeeId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(employeeId)
		}
		if (designation == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(designation)
		}
		if (payrollStatus == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(payrollStatus)
		}
		if (entCountryId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(entCountryId)
		}
		parcel.writeString(device)
		if (finYear == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(finYear)
		}
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(status)
		}
		parcel.writeString(dateStr)
		if (rosterStatus == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(rosterStatus)
		}
		parcel.writeString(gender)
		// Nullable Boolean uses two ints. true writes 1,1, false writes 1,0 and null writes 0,
		// which keeps the three states distinct on the way back.
		if (autoClock == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (autoClock) 1 else 0)
		}
		parcel.writeString(dateOfBirth)
		if (roles == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(roles.size)
			for (i in roles) {
				if (i == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					i.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeString(empName)
		parcel.writeString(orgContactNo)
		// Example: roleIds [5, null] writes 1 (present), 2 (size), 1, 5 for the first element and
		// 0 for the null element.
		if (roleIds == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(roleIds.size)
			for (i in roleIds) {
				if (i == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					parcel.writeInt(i)
				}
			}
		}
		if (isDummy == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(isDummy)
		}
		if (orgCityId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(orgCityId)
		}
		if (regularizeWhithin == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(regularizeWhithin)
		}
		parcel.writeString(loggedin)
		if (iSACTIVEATS == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iSACTIVEATS)
		}
		parcel.writeString(orgName)
		if (department == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(department)
		}
		parcel.writeString(firstName)
		parcel.writeString(email)
		if (userStatus == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(userStatus)
		}
		if (v2Login == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(v2Login)
		}
		parcel.writeString(address)
		if (activeCountryId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(activeCountryId)
		}
		parcel.writeString(loginname)
		if (orgStateId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(orgStateId)
		}
		parcel.writeString(departmentName)
		parcel.writeString(sex)
		if (webClock == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (webClock) 1 else 0)
		}
		parcel.writeString(lastName)
		parcel.writeString(ngTimeStr)
		parcel.writeString(userImg)
		parcel.writeString(pRODUCTTHEMECOLOR)
		parcel.writeString(ngDateStr)
		if (iSORGBLOCKED == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iSORGBLOCKED)
		}
		// autoTripEnabled is non-nullable, so it is written bare with no presence flag; the reader
		// takes it with a single readInt at the matching position.
		parcel.writeInt(autoTripEnabled)
		parcel.writeString(securitySalt)
		// Same three-state Boolean encoding as autoClock, placed after securitySalt so its
		// position matches the reader.
		if (isTeamLead == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isTeamLead) 1 else 0)
		}
		if (pMS == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(pMS)
		}
		if (orgTypeId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(orgTypeId)
		}
		parcel.writeString(ph)
		if (location == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(location)
		}
		parcel.writeString(zoneName)
		parcel.writeString(orgLogo)
		parcel.writeString(empId)
		// This is the final entry, and it pairs with the final constructor argument in
		// createFromParcel; any property appended later must be added at the end of both methods.
		if (is_grace_applicable == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(is_grace_applicable)
		}
	}

	// Returns 0 to report that the parcel holds no special objects such as file descriptors.
	override fun describeContents(): Int {
		return 0
	}

	// Rebuilds an instance from a parcel produced by writeToParcel. It reads no version or length
	// marker, so it trusts that the parcel's layout matches the current field order.
	class Creator : Parcelable.Creator<Profile2BaseResponse> {
		// Lists are read as a presence flag, a size, then a presence flag before each item
		override fun createFromParcel(parcel: Parcel): Profile2BaseResponse {
			// Arguments are evaluated left to right, and each readInt or readString advances the
			// parcel. The order of these expressions is therefore the decoding order, and each
			// must line up with the constructor parameter at the same position.
			return Profile2BaseResponse(
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else {
					// The size is read only after a nonzero presence flag and is used as the
					// ArrayList's initial capacity. It is then used again as the exact number of
					// element entries to consume.
					val size = parcel.readInt()
					val list = ArrayList<ReportingManagerDetailsItem?>(size)
					for (i in 0 until size) {
						// parcelableCreator resolves the CREATOR of ReportingManagerDetailsItem,
						// and that creator reads the element's fields from the current position; a
						// 0 flag skips it and stores null.
						list.add(if (parcel.readInt() == 0) null else parcelableCreator<ReportingManagerDetailsItem>().createFromParcel(parcel))
					}
					list
				},
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				if (parcel.readInt() == 0) null else {
					// Same list layout as reportingManagerDetails, decoded here for roles. It must
					// sit between dateOfBirth and empName to match the writer.
					val size = parcel.readInt()
					val list = ArrayList<RolesItem?>(size)
					for (i in 0 until size) {
						// Each non-null element is rebuilt through the CREATOR that
						// parcelableCreator resolves for RolesItem, which continues reading from
						// the shared parcel position.
						list.add(if (parcel.readInt() == 0) null else parcelableCreator<RolesItem>().createFromParcel(parcel))
					}
					list
				},
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else {
					// Decodes roleIds. For the stream 1, 2, 1, 5, 0 it reads present, size 2, then
					// element 5, then a null element, giving [5, null].
					val size = parcel.readInt()
					val list = ArrayList<Int?>(size)
					for (i in 0 until size) {
						// Element values are plain ints after their flag, unlike the Parcelable
						// elements above, which delegate to a creator.
						list.add(if (parcel.readInt() == 0) null else parcel.readInt())
					}
					list
				},
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		/**
		 * Returns an array of nulls of the requested length, which the framework fills when it
		 * unparcels arrays of this type.
		 */
		override fun newArray(size: Int): Array<Profile2BaseResponse?> {
			return arrayOfNulls(size)
		}
	}

	// Android looks up a static field named CREATOR on the Parcelable class when it unparcels, so
	// this companion holds the single Creator instance that does the decoding.
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Profile2BaseResponse> = Creator()
	}
}
