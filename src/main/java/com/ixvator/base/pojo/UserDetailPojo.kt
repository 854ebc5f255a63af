/*
 * Holds a user's profile, organisation and settings fields as Gson parses them from JSON, each
 * field under the key named in its @SerializedName. The class has a no-argument constructor, so
 * the declared initial values stay wherever a key is absent. Every var has a private setter, so
 * after parsing, other code can only read the object, except for the image value changed through
 * setUser_img. Nested data arrives as RolesItem entries, a role id list and a settings map.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

class UserDetailPojo {

    @SerializedName("designation_name")
    var designationName: String? = null
        private set

    @SerializedName("time_str")
    var timeStr: String? = null
        private set

    /**
     * Primitive Int fields such as this start at 0. Gson leaves a primitive untouched when its
     * JSON value is null, so a missing or null id looks the same to callers as a real 0.
     */
    @SerializedName("id")
    var id = 0
        private set

    @SerializedName("reporting_emp_id")
    var reportingEmpId: String? = null
        private set

    @SerializedName("DOJ")
    var dOJ: String? = null
        private set

    /**
     * Typed Any?, so the runtime type follows the JSON value: a string stays String, a number
     * becomes Double, an object becomes a map and an array a list. Callers must check the type
     * before use. The same holds for businessUnit, lastName and bussinessCode.
     */
    @SerializedName("anniversary_date")
    var anniversaryDate: Any? = null
        private set

    @SerializedName("user_emp_id")
    var userEmpId = 0
        private set

    @SerializedName("joining_date")
    var joiningDate: String? = null
        private set

    @SerializedName("entity_id")
    var entityId = 0
        private set

    @SerializedName("business_unit")
    var businessUnit: Any? = null
        private set

    @SerializedName("location_name")
    var locationName: String? = null
        private set

    @SerializedName("user_id")
    var userId = 0
        private set

    @SerializedName("org_id")
    var orgId = 0
        private set

    @SerializedName("dob")
    var dob: String? = null
        private set

    @SerializedName("employee_id")
    var employeeId: Int = 0
        private set

    @SerializedName("designation")
    var designation: Int = 0
        private set

    @SerializedName("date_str")
    var dateStr: String? = null
        private set

    @SerializedName("email_id")
    var emailId: String? = null
        private set

    @SerializedName("gender")
    var gender: String? = null
        private set

    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null
        private set

    /**
     * Both the list and its entries may be null, since a JSON null element inside the array is
     * kept as a null entry.
     */
    @SerializedName("roles")
    var roles: List<RolesItem?>? = null
        private set

    @SerializedName("emp_name")
    var empName: String? = null
        private set

    @SerializedName("mobile_no")
    var mobileNo: String? = null
        private set

    /**
     * Entries are nullable for the same reason as in roles; Gson reads the ids as Int from the
     * field's generic type.
     */
    @SerializedName("role_ids")
    var roleIds: List<Int?>? = null
        private set

    @SerializedName("regularize_whithin")
    var regularizeWhithin = 0
        private set

    @SerializedName("IS_ACTIVE_ATS")
    var iSACTIVEATS = 0
        private set

    @SerializedName("department")
    var department = 0
        private set

    @SerializedName("org_name")
    var orgName: String? = null
        private set

    /**
     * Nullable, unlike most ids here, so a missing key stays null and can be told apart from 0;
     * is_grace_applicable below works the same way.
     */
    @SerializedName("active_country_id")
    var activeCountryId: Int? = null
        private set

    @SerializedName("first_name")
    var firstName: String? = null
        private set

    @SerializedName("email")
    var email: String? = null
        private set

    @SerializedName("user_status")
    var userStatus = 0
        private set

    @SerializedName("address")
    var address: String? = null
        private set

    @SerializedName("loginname")
    var loginname: String? = null
        private set

    @SerializedName("sex")
    var sex: String? = null
        private set

    @SerializedName("department_name")
    var departmentName: String? = null
        private set

    /**
     * Read from a JSON boolean; without the key it stays false, as isIsTeamLead does.
     */
    @SerializedName("web_clock")
    var isWebClock = false
        private set

    @SerializedName("last_name")
    var lastName: Any? = null
        private set

    @SerializedName("ng_time_str")
    var ngTimeStr: String? = null
        private set

    @SerializedName("user_img")
    var userImg: String? = null
        private set

    @SerializedName("AUTO_TRIP_ENABLED")
    var autoTripEnabled = 0
        private set

    @SerializedName("PRODUCT_THEME_COLOR")
    var pRODUCTTHEMECOLOR: String? = null
        private set

    /**
     * Declared val with no setter at all; -1 is the value kept when the JSON has no v2_login key,
     * distinct from the 0 default the other ints use.
     */
    @SerializedName("v2_login")
    val v2Login = -1

    @SerializedName("ng_date_str")
    var ngDateStr: String? = null
        private set

    @SerializedName("security_salt")
    var securitySalt: String? = null
        private set

    @SerializedName("is_team_lead")
    var isIsTeamLead = false
        private set

    @SerializedName("PMS")
    var pMS = 0
        private set

    @SerializedName("ph")
    var ph: String? = null
        private set

    /**
     * Like v2Login, this starts at -1 rather than 0 when the key is absent.
     */
    @SerializedName("location")
    val location = -1

    @SerializedName("bussiness_code")
    var bussinessCode: Any? = null
        private set

    @SerializedName("org_logo")
    var orgLogo: String? = null
        private set

    @SerializedName("emp_id")
    var empId: String? = null
        private set

    @SerializedName("zone_name")
    var zoneName: String? = null
        private set

    @SerializedName("is_grace_applicable")
    var is_grace_applicable: Int? = null
        private set

    /**
     * The organisation's settings, each under the preference key the screens read it from
     * (MySharedPrefrences.setKeys stores them).
     */
    @SerializedName("settings")
    var settings: Map<String, Any?>? = null
        /**
         * Gson builds this map from the JSON object, so numeric values arrive as Double (a JSON 1
         * reads back as 1.0) and nested objects as maps; readers must convert them before use.
         */
        private set

    /**
     * Logging text labelled AuthUserDetail, with a comma straight after the brace. It omits
     * activeCountryId, zoneName, is_grace_applicable, settings, autoTripEnabled and v2Login, so
     * those values never show up when the object is logged.
     */
    override fun toString(): String {
        return "AuthUserDetail{" +
                ",designation_name = '" + designationName + '\'' +
                ",time_str = '" + timeStr + '\'' +
                ",id = '" + id + '\'' +
                ",reporting_emp_id = '" + reportingEmpId + '\'' +
                ",dOJ = '" + dOJ + '\'' +
                ",anniversary_date = '" + anniversaryDate + '\'' +
                ",user_emp_id = '" + userEmpId + '\'' +
                ",joining_date = '" + joiningDate + '\'' +
                ",entity_id = '" + entityId + '\'' +
                ",business_unit = '" + businessUnit + '\'' +
                ",location_name = '" + locationName + '\'' +
                ",user_id = '" + userId + '\'' +
                ",org_id = '" + orgId + '\'' +
                ",dob = '" + dob + '\'' +
                ",employee_id = '" + employeeId + '\'' +
                ",designation = '" + designation + '\'' +
                ",date_str = '" + dateStr + '\'' +
                ",email_id = '" + emailId + '\'' +
                ",gender = '" + gender + '\'' +
                ",date_of_birth = '" + dateOfBirth + '\'' +
                ",roles = '" + roles + '\'' +
                ",emp_name = '" + empName + '\'' +
                ",mobile_no = '" + mobileNo + '\'' +
                ",role_ids = '" + roleIds + '\'' +
                ",regularize_whithin = '" + regularizeWhithin + '\'' +
                ",iS_ACTIVE_ATS = '" + iSACTIVEATS + '\'' +
                ",department = '" + department + '\'' +
                ",org_name = '" + orgName + '\'' +
                ",first_name = '" + firstName + '\'' +
                ",email = '" + email + '\'' +
                ",user_status = '" + userStatus + '\'' +
                ",address = '" + address + '\'' +
                ",loginname = '" + loginname + '\'' +
                ",sex = '" + sex + '\'' +
                ",department_name = '" + departmentName + '\'' +
                ",web_clock = '" + isWebClock + '\'' +
                ",last_name = '" + lastName + '\'' +
                ",ng_time_str = '" + ngTimeStr + '\'' +
                ",user_img = '" + userImg + '\'' +
                ",pRODUCT_THEME_COLOR = '" + pRODUCTTHEMECOLOR + '\'' +
                ",ng_date_str = '" + ngDateStr + '\'' +
                ",security_salt = '" + securitySalt + '\'' +
                ",is_team_lead = '" + isIsTeamLead + '\'' +
                ",pMS = '" + pMS + '\'' +
                ",ph = '" + ph + '\'' +
                ",location = '" + location + '\'' +
                ",bussiness_code = '" + bussinessCode + '\'' +
                ",org_logo = '" + orgLogo + '\'' +
                ",emp_id = '" + empId + '\'' +
                "}"
    }

    /**
     * The only public way to change a field after parsing; it replaces the value that Gson read
     * from user_img.
     */
    fun setUser_img(user_img: String?) {
        userImg = user_img
    }
}
