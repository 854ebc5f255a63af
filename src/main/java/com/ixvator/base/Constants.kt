/*
 * Holds the app's process-wide settings and shared runtime state in one Kotlin singleton: the
 * selected build type, endpoint strings grouped by DEV, TEST, BETA and PROD prefixes, session
 * values such as the token and bucket URL, cached employee collections, saved face recognitions
 * and lists of organization ids. Every caller reads and writes the same instances, and most
 * members are vars, so a reader sees whatever was last assigned. Nothing here synchronizes access.
 * TOKEN and bucketURL are lateinit, so the setter functions at the end, or a direct assignment,
 * must run before anything reads them.
 */
package com.ixvator.base

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.ixvator.base.pojo.AttendanceTypeDetailPojo
import com.ixvator.base.pojo.common.MenuResponse
import com.ixvator.base.pojo.facerecognition.Recognition
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.pojo.trip.LatLngResponse
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

object Constants {
    /*
    * Get build type by this enum.*/
    enum class BuildTypeEnum {
        DEV,
        TEST,
        BETA,
        PROD
    }

    @JvmField
    var JSON_MODE: Boolean = false

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException; Java
     * code assigns it through assignToken.
     */
    lateinit var TOKEN: String
    const val CHANNEL_ID: String = "ixvator"
    const val PREFS_NAME = "ZMApp"
    const val EMPLOYEES_FILE = "employee_data"

    var currentDate: Date? = null
    const val DEV_OKTA_ORG_URL = "https://admin.staging.example/apiv1/okta/login"
    const val OKTA_ORG_URL = "https://www.corp.example/apiv1/okta/login"

    const val ACCEPTABLE_TIME_DIFF = 5L

    const val BASE_CONFIG_URL = "https://staticdocument.storage.example/env.json"

    @JvmField
    var BuildType = BuildTypeEnum.PROD
    /**
     * Delegates to BuildType through a property reference, so both names share one backing value:
     * setting buildType = DEV from Kotlin is seen by Java reading BuildType, and the reverse.
     */
    var buildType: BuildTypeEnum by ::BuildType

    /**
     * The DEV, TEST, BETA and PROD blocks each declare the same eleven suffixes, from BASE through
     * FILE_BASE_URL, so a new endpoint has to be added under all four prefixes.
     */
    var DEV_BASE_URL: String =
        "https://admin.staging.example" //todo don't use "/" at the last of the url
    var DEV_PAYROLL_URL: String =
        "https://admin.staging.example/" //todo use "/" at the last of the url
    var DEV_HRMS_URL: String = "https://hrmsv2.legacy.example"
    var DEV_SOCKET_URL: String =
        "https://admin.staging.example" //todo don't use "/" at the last of the url
    var DEV_BUCKET: String = "d32dyqcx5iq67v"
    var DEV_BENEFITS: String = "https://admin.staging.example"
    var DEV_PMS: String = "https://api.staging.example/pms/"
    var DEV_ENGAGE: String = "https://api.staging.example/engage/"
    var DEV_ATS: String = "https://api.staging.example"
    var DEV_LOGIN_URL: String = "https://api.staging.example"
    var DEV_FILE_BASE_URL: String =
        "https://api.staging.example/files/attachments/"

    var TEST_BASE_URL: String = "http://demo-test-api.legacy.example"
    var TEST_PAYROLL_URL: String = "http://demo-test-api.legacy.example/"
    var TEST_HRMS_URL: String = "http://demo-test-hrmsv2.legacy.example"
    var TEST_BUCKET: String = "d32dyqcx5iq67v"
    var TEST_SOCKET_URL: String = "http://demo-test-api.legacy.example"
    var TEST_BENEFITS: String = "http://demo-test-hrmsv2.legacy.example"
    var TEST_PMS: String = "https://api.staging.example/pms/"
    var TEST_ENGAGE: String = "https://api.staging.example/engage/"
    var TEST_ATS: String = "https://api.staging.example"
    var TEST_LOGIN_URL: String = "https://api.staging.example"
    var TEST_FILE_BASE_URL: String =
        "https://api.staging.example/files/attachments/"

    var BETA_BASE_URL: String = "https://betaaccounts.legacy.example"
    var BETA_PAYROLL_URL: String = "https://staging.example/"
    var BETA_HRMS_URL: String = "https://hrms.staging.example"
    var BETA_SOCKET_URL: String = "https://staging.example"
    var BETA_BUCKET: String = "d32dyqcx5iq67v"
    var BETA_BENEFITS: String = "https://betaapi.legacy.example"
    var BETA_PMS: String = "https://api.staging.example/pms/"
    var BETA_ENGAGE: String = "https://api.staging.example/engage/"
    var BETA_ATS: String = "https://api.staging.example"
    var BETA_LOGIN_URL: String = "https://api.staging.example"
    var BETA_FILE_BASE_URL: String =
        "https://api.staging.example/files/attachments/"

    var PROD_BASE_URL: String = "https://mobileapi.corp.example"
    var PROD_PAYROLL_URL: String = "https://payroll-api.corp.example/pv1/"
    var PROD_HRMS_URL: String = "https://employee.corp.example"
    var PROD_SOCKET_URL: String = "https://wss.corp.example"
    var PROD_BUCKET: String = "d3rygnig1l1mpr"
    var PROD_BENEFITS: String = "https://employee.corp.example"
    var PROD_PMS: String = "https://pmsapi.corp.example/pmsv1/"
    var PROD_ENGAGE: String = "https://engageapi.corp.example/"
    var PROD_ATS: String = "https://ats-api.corp.example"
    var PROD_LOGIN_URL: String = "https://loginapi.corp.example"
    var PROD_FILE_BASE_URL: String =
        "https://files.corp.example/files/attachments/"

    var CUSTOM_DASHBOARD_URL: String =
        "https://mobile-frontend-dashboard.staging.example"
    var SSO_URL: String =
        "https://loginapi.corp.example/sso/login"

    /**
     * Stays null until something assigns it, so readers must handle null as well as a count.
     */
    var notificationCount: Int? = null


    const val GEOFENCE_RADIUS_IN_METERS = 200f

    var GeofencingEnabled = false

    const val GEOFENCE_CHANNEL_ID = "geofencing"

    var OCRSPACE_API_KEY: String = "YOUR_OCRSPACE_API_KEY"

    /**
     * Location related
     */
    var currentLocation: MutableLiveData<Location> = MutableLiveData()

    /**
     * Format Decimal value
     */
    val formatter = NumberFormat.getInstance().apply {
        // Allows at most two digits after the decimal point; NumberFormat.getInstance() uses the
        // default locale, so grouping and decimal separators follow the device.
        maximumFractionDigits = 2
        // DOWN truncates toward zero instead of rounding: 3.456 formats as "3.45" and -3.456 as
        // "-3.45", where HALF_UP would give "3.46".
        roundingMode = RoundingMode.DOWN
    }

    /**
     * The map and the list below are separate collections and nothing here keeps them in step, so
     * code that adds or removes an employee must update both.
     */
    var EMPLOYEES_HASH: HashMap<Int, TribeEmployeesItem> = HashMap()
    var EMPLOYEES: MutableList<TribeEmployeesItem> = ArrayList()

    /**
     * Recognised Employee saved into Map according to their id
     */
    var registered: HashMap<String, Recognition> = HashMap()     //saved Faces

    /**
     * Apply menus
     */
    var applyMenus: MenuResponse? = null

    /**
     * Here You can pass org_id to hide any expense title
     * */
    var hideExpenseTitleList: List<Int> = ArrayList()

    /**
     * Here You can pass org_id to hide HIDE FINANCE CONTROLS FORM FIELD
     * */
    var hideFinanceForm: List<Int> = mutableListOf(2755)

    /**
     * Here You can pass org_id to MANDATORY REGULARISATION FILE FIELD
     * */
    var mandatoryRegLetterList: List<Int> = mutableListOf(492, 1407, 5109, 3659)

    /**
     * Here You can pass org_id to mandatory Select Trip
     * */
    var tripOrgId: MutableList<Int> = ArrayList()

    /**
     * Here You can pass org_id to mandatory Select and show grace time
     * */
    var graceTimeOrgId: MutableList<Int> = mutableListOf(610, 708, 5498,4075)

    /**
     * Here You can pass org_id to hide profile photo upload
     * */
    var hideUploadProfile: List<Int> = mutableListOf(492,618)

    /**
     * Here You can pass org_id to show regularisation reason dropdown
     * */
    var regularisationReasonOrgId: List<Int> = mutableListOf(4075)

    /**
     * Legend details details
     * */
    val calengerLegends: List<AttendanceTypeDetailPojo> = listOf(
        AttendanceTypeDetailPojo("#36B37E", "Full Day", 0.6f),
        AttendanceTypeDetailPojo("#CD8A93", "Half Day", 0.6f),
        AttendanceTypeDetailPojo("#ED3833", "Less than half day", 0.4f),
        AttendanceTypeDetailPojo("#ED3833", "Absent", 0.4f),
        AttendanceTypeDetailPojo("#979797", "Week Off", 0.6f),
        AttendanceTypeDetailPojo("#979797", "Holiday", 0.6f),
        AttendanceTypeDetailPojo("#F3AF00", "Pending Request", 0.6f),
        AttendanceTypeDetailPojo("#5B4DBE", "Late Coming", 0.6f),
        AttendanceTypeDetailPojo("#5B4DBE", "Early Going", 0.6f)
    )


    /**
     * SF Bay area landmarks
     */
    val BAY_AREA_LANDMARKS = HashMap<String, LatLngResponse>()

    var MAP_API_KEY_JAVASCRIPT = ""

    /**
     * Trip constants
     */
    val TRIP_CHANNEL_ID = "trip"
    /**
     * These are plain vals rather than const, so Java reaches them through getters on the INSTANCE
     * object, not as inlined constants.
     */
    val ACTION_START_SERVICE = "action_start_service"
    val ACTION_STOP_SERVICE = "action_stop_service"
    val ACTION_RESTART_SERVICE = "action_restart_service"
    val ACTION_STOP_TRIP = "action_stop_trip"
    var API_KEY = ""

    /**
     * As a const, this value is copied into each caller at compile time, so changing it needs
     * those callers to be recompiled.
     */
    const val REQUEST_CODE_INTENT_ACTIVITY_TRANSITION = 101
    /**
     * Animation URL
     */
    var ANIMATED_URL: String =
        "https://cdn.corp.example/staticlogo/global/172B4D_dark_blue/Package%20not%20found.json"

    /**
     * Bucket url for reading image
     */
    lateinit var bucketURL: String
    @JvmName("assignToken") fun setTOKEN(token: String) { TOKEN = token }
    @JvmName("assignBucketURL") fun setBucketURL(url: String) { bucketURL = url }
    /**
     * Renamed to readBucketURL so it does not clash with the generated getBucketURL; like the
     * property itself, it throws if bucketURL has not been assigned yet.
     */
    @JvmName("readBucketURL") fun getBucketURL(): String = bucketURL
}
