/*
 * Participant record decoded by Gson from upper-case JSON keys, with nested UserData and a list of
 * room participant entries. The lower-camel properties hold the values, and the upper-case
 * properties at the end only read and write through to them. toString lists most fields but leaves
 * out EMPLOYEE_CODE and userdata.
 */
package com.ixvator.base.pojo.tribe

import com.google.gson.annotations.SerializedName

class TribeParticipantItem {
	@SerializedName("DESIGNATION")
	var dESIGNATION: Int? = null

	@SerializedName("USER_IMAGE_PROFILE")
	var uSERIMAGEPROFILE: String? = null

	@SerializedName("EMPLOYEE_EMAIL")
	var eMPLOYEEEMAIL: String? = null

	@SerializedName("EMPLOYEE_CODE")
	var eMPLOYEECODE: String? = null

	@SerializedName("EMPLOYEE_NAME")
	var eMPLOYEENAME: String? = null

	@SerializedName("EMPLOYEE_LAST_NAME")
	var eMPLOYEELASTNAME: String? = null

	@SerializedName("EMPLOYEE_MIDDLE_NAME")
	var eMPLOYEEMIDDLENAME: String? = null

	@SerializedName("userdata")
	var userdata: UserData? = null

	@SerializedName("EMPLOYEE_ID")
	var eMPLOYEEID: Int? = null

	/**
	 * The element type is nullable, so readers must handle null entries as well as a null list.
	 */
	@SerializedName("tribe_room_participants")
	var tribeRoomParticipants: List<TribeRoomParticipantsItem?>? = null


	override fun toString(): String {
		return "TribeParticipantItem{" +
						"uSER_IMAGE_PROFILE = '" + uSERIMAGEPROFILE + '\'' +
						",eMPLOYEE_EMAIL = '" + eMPLOYEEEMAIL + '\'' +
						",eMPLOYEE_ID = '" + eMPLOYEEID + '\'' +
						",eMPLOYEE_LAST_NAME = '" + eMPLOYEELASTNAME + '\'' +
						",eMPLOYEE_MIDDLE_NAME = '" + eMPLOYEEMIDDLENAME + '\'' +
						",dESIGNATION = '" + dESIGNATION + '\'' +
						",eMPLOYEE_NAME = '" + eMPLOYEENAME + '\'' +
						",tribe_room_participants = '" + tribeRoomParticipants + '\'' +
						"}"
	}

    // Upper-case names the chat screens read.
    @get:JvmName("getEMPLOYEEID_") @set:JvmName("setEMPLOYEEID_") var EMPLOYEEID: Int? get() = eMPLOYEEID; set(value) { eMPLOYEEID = value }
    /**
     * Each accessor's JvmName ends in an underscore because its default JVM name, such as
     * getEMPLOYEENAME, is already taken by the getter Kotlin generates for eMPLOYEENAME. No
     * separate field backs these accessors, so a write changes the lower-camel property.
     */
    @get:JvmName("getEMPLOYEENAME_") @set:JvmName("setEMPLOYEENAME_") var EMPLOYEENAME: String? get() = eMPLOYEENAME; set(value) { eMPLOYEENAME = value }
    @get:JvmName("getEMPLOYEELASTNAME_") @set:JvmName("setEMPLOYEELASTNAME_") var EMPLOYEELASTNAME: String? get() = eMPLOYEELASTNAME; set(value) { eMPLOYEELASTNAME = value }
    @get:JvmName("getEMPLOYEEEMAIL_") @set:JvmName("setEMPLOYEEEMAIL_") var EMPLOYEEEMAIL: String? get() = eMPLOYEEEMAIL; set(value) { eMPLOYEEEMAIL = value }
    @get:JvmName("getEMPLOYEECODE_") @set:JvmName("setEMPLOYEECODE_") var EMPLOYEECODE: String? get() = eMPLOYEECODE; set(value) { eMPLOYEECODE = value }
    @get:JvmName("getUSERIMAGEPROFILE_") @set:JvmName("setUSERIMAGEPROFILE_") var USERIMAGEPROFILE: String? get() = uSERIMAGEPROFILE; set(value) { uSERIMAGEPROFILE = value }
}
