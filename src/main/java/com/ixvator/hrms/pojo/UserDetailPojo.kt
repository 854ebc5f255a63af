package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

/**
 * Populated by Gson from the user-detail JSON. The private setters leave setUser_img as the only
 * public way to change a field after parsing. Absent keys and JSON nulls leave Int fields at 0 and
 * Boolean fields at false.
 */
class UserDetailPojo {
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

    @SerializedName("id")
    var id: Int = 0
        private set

    /**
     * Typed Any? so the value keeps whatever JSON shape arrives: Gson gives a String, a Double for
     * numbers, a Map or a List.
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
     * "DOJ" is a separate key from "joining_date", and "dob" from "date_of_birth". Each is read on
     * its own and never copied to the other.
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

    @SerializedName("role_ids")
    var roleIds: List<Int>? = null
        private set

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
     * The initializer runs through the default constructor, so -1 stands whenever the response has
     * no v2_login key.
     */
    @SerializedName("v2_login")
    val v2Login = -1


    /**
     * Lists every field except v2Login, in an order that differs from the declarations. Nulls
     * print as "null". Each '\''.toString() closes a value with a single quote, e.g. ",id = '42'".
     */
    override fun toString(): String {
        return "AuthUserDetail{" +
                "" +
                ",designation_name = '" + designationName + '\''.toString() +
                ",time_str = '" + timeStr + '\''.toString() +
                ",id = '" + id + '\''.toString() +
                ",reporting_emp_id = '" + reportingEmpId + '\''.toString() +
                ",dOJ = '" + dOJ + '\''.toString() +
                ",anniversary_date = '" + anniversaryDate + '\''.toString() +
                ",user_emp_id = '" + userEmpId + '\''.toString() +
                ",joining_date = '" + joiningDate + '\''.toString() +
                ",entity_id = '" + entityId + '\''.toString() +
                ",business_unit = '" + businessUnit + '\''.toString() +
                ",location_name = '" + locationName + '\''.toString() +
                ",user_id = '" + userId + '\''.toString() +
                ",org_id = '" + orgId + '\''.toString() +
                ",dob = '" + dob + '\''.toString() +
                ",employee_id = '" + employeeId + '\''.toString() +
                ",designation = '" + designation + '\''.toString() +
                ",date_str = '" + dateStr + '\''.toString() +
                ",email_id = '" + emailId + '\''.toString() +
                ",gender = '" + gender + '\''.toString() +
                ",date_of_birth = '" + dateOfBirth + '\''.toString() +
                ",roles = '" + roles + '\''.toString() +
                ",emp_name = '" + empName + '\''.toString() +
                ",mobile_no = '" + mobileNo + '\''.toString() +
                ",role_ids = '" + roleIds + '\''.toString() +
                ",regularize_whithin = '" + regularizeWhithin + '\''.toString() +
                ",iS_ACTIVE_ATS = '" + iSACTIVEATS + '\''.toString() +
                ",department = '" + department + '\''.toString() +
                ",org_name = '" + orgName + '\''.toString() +
                ",first_name = '" + firstName + '\''.toString() +
                ",email = '" + email + '\''.toString() +
                ",user_status = '" + userStatus + '\''.toString() +
                ",address = '" + address + '\''.toString() +
                ",loginname = '" + loginname + '\''.toString() +
                ",sex = '" + sex + '\''.toString() +
                ",department_name = '" + departmentName + '\''.toString() +
                ",web_clock = '" + isWebClock + '\''.toString() +
                ",last_name = '" + lastName + '\''.toString() +
                ",ng_time_str = '" + ngTimeStr + '\''.toString() +
                ",user_img = '" + userImg + '\''.toString() +
                ",pRODUCT_THEME_COLOR = '" + pRODUCTTHEMECOLOR + '\''.toString() +
                ",ng_date_str = '" + ngDateStr + '\''.toString() +
                ",security_salt = '" + securitySalt + '\''.toString() +
                ",is_team_lead = '" + isIsTeamLead + '\''.toString() +
                ",pMS = '" + pMS + '\''.toString() +
                ",ph = '" + ph + '\''.toString() +
                ",location = '" + location + '\''.toString() +
                ",bussiness_code = '" + bussinessCode + '\''.toString() +
                ",org_logo = '" + orgLogo + '\''.toString() +
                ",emp_id = '" + empId + '\''.toString() +
                "}"
    }

    /**
     * Lets the image path be replaced after parsing while every other field stays read-only.
     */
    fun setUser_img(user_img: String?) {
        this.userImg = user_img
    }
}
