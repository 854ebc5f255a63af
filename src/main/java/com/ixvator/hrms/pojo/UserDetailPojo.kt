/*
 * Holds one user's profile as Gson decodes it from JSON, with each property bound to its key by
 * @SerializedName. Gson writes the backing fields by reflection, so the private setters do not
 * block decoding, while other code can only read the values. setUser_img is the one public way to
 * change a value afterwards. Keys missing from the JSON keep the declared defaults: null, 0,
 * false, or -1 for v2Login. toString renders all these values as one line of text.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class UserDetailPojo {
    /**
     * Text, while the other employee ids below (user_emp_id, employee_id) are Int; Gson reads a
     * JSON number here as its literal text.
     */
    @SerializedName("reporting_emp_id")
    var reportingEmpId: String? = null
        private set

    @SerializedName("security_salt")
    var securitySalt: String? = null
        private set

    @SerializedName("designation_name")
    var designationName: String? = null
        private set

    @SerializedName("time_str")
    var timeStr: String? = null
        private set

    /**
     * Int properties keep 0 when their key is missing, and also when the JSON value is null, since
     * Gson does not write null into a primitive field.
     */
    @SerializedName("id")
    var id: Int = 0
        private set

    /**
     * Typed Any?, so Gson picks the runtime type from the JSON: String for text, Double for any
     * number, Boolean, a list for arrays or a map for objects; callers must check the type before
     * use.
     */
    @SerializedName("anniversary_date")
    var anniversaryDate: Any? = null
        private set

    @SerializedName("user_emp_id")
    var userEmpId: Int = 0
        private set

    @SerializedName("joining_date")
    var joiningDate: String? = null
        private set

    @SerializedName("entity_id")
    var entityId: Int = 0
        private set

    @SerializedName("business_unit")
    var businessUnit: Any? = null
        private set

    @SerializedName("location_name")
    var locationName: String? = null
        private set

    @SerializedName("user_id")
    var userId: Int = 0
        private set

    @SerializedName("org_id")
    var orgId: Int = 0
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
     * Bound to the upper-case DOJ key, separate from joining_date; Gson fills each from its own
     * key and never copies one into the other.
     */
    @SerializedName("DOJ")
    var dOJ: String? = null
        private set

    @SerializedName("emp_name")
    var empName: String? = null
        private set

    @SerializedName("mobile_no")
    var mobileNo: String? = null
        private set

    /**
     * Null rather than empty when role_ids is absent, so callers must check before iterating.
     */
    @SerializedName("role_ids")
    var roleIds: List<Int>? = null
        private set

    /**
     * Gson matches keys exactly and case-sensitively, so this key and others such as IS_ACTIVE_ATS
     * and bussiness_code must stay spelled as the server sends them, or the value keeps its
     * default.
     */
    @SerializedName("regularize_whithin")
    var regularizeWhithin: Int = 0
        private set

    @SerializedName("IS_ACTIVE_ATS")
    var iSACTIVEATS: Int = 0
        private set

    @SerializedName("department")
    var department: Int = 0
        private set

    @SerializedName("org_name")
    var orgName: String? = null
        private set

    @SerializedName("first_name")
    var firstName: String? = null
        private set

    @SerializedName("email")
    var email: String? = null
        private set

    @SerializedName("user_status")
    var userStatus: Int = 0
        private set

    /**
     * Gson decodes each element as a RolesItem; the list is null when roles is absent.
     */
    @SerializedName("roles")
    var roles: List<RolesItem>? = null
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
     * Needs a JSON boolean; a number such as 1 here makes Gson fail to decode the whole object.
     */
    @SerializedName("web_clock")
    var isWebClock: Boolean = false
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

    @SerializedName("ng_date_str")
    var ngDateStr: String? = null
        private set

    @SerializedName("is_team_lead")
    var isIsTeamLead: Boolean = false
        private set

    @SerializedName("bussiness_code")
    var bussinessCode: Any? = null
        private set

    @SerializedName("ph")
    var ph: String? = null
        private set

    @SerializedName("PRODUCT_THEME_COLOR")
    var pRODUCTTHEMECOLOR: String? = null
        private set

    @SerializedName("org_logo")
    var orgLogo: String? = null
        private set

    @SerializedName("PMS")
    var pMS: Int = 0
        private set

    @SerializedName("emp_id")
    var empId: String? = null
        private set

    @SerializedName("location")
    var location: Int = 0
        private set

    /**
     * A val with no setter; it stays -1 when the JSON omits v2_login, because Gson builds this
     * class through its no-argument constructor, which runs the initializer, and then writes only
     * the keys present.
     */
    @SerializedName("v2_login")
    val v2Login = -1


    /**
     * Lists every field except v2Login, in an order that differs from the declarations. Nulls
     * print as "null". Each '\'' closes a value with a single quote, e.g. ",id = '42'".
     */
    override fun toString(): String {
        // The empty string adds nothing, so the text starts "AuthUserDetail{,designation_name = '"
        // with a leading comma; lists print through List.toString, e.g. role_ids = '[1, 2]'.
        return "AuthUserDetail{" +
                "" +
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
     * The only public way to change a property after decoding, since every other one has a private
     * setter or is a val.
     */
    fun setUser_img(user_img: String?) {
        this.userImg = user_img
    }
}
