/*
 * Gathers named string constants, plus a few Int codes, for login state, organisation base URLs,
 * leave, trip, geofencing, chat and profile-visibility values. Each const val is inlined at
 * compile time into every caller. The two plain vals stay runtime properties of the object.
 */
package com.ixvator.base.utils

object SharePrefConstant {
    /**
     * Strings are case-sensitive and used exactly as written, so upper-case values like this one
     * never match lower-case or camelCase ones. Changing a value changes it for every caller, but
     * renaming the constant does not change the string.
     */
    const val LOGIN_TYPE = "LOGIN_TYPE"
    const val IS_LOGIN = "is_login"
    const val USER_ID = "user_id"
    const val ENTITY_ID = "entity_id"
    /**
     * This is the same string as USER_ID, so the two constants are interchangeable wherever the
     * value is compared or looked up.
     */
    const val ATS_USER_ID = "user_id"
    const val EMPLOYEE_ID = "user_emp_id"
    const val EMPLOYEE_NAME = "emp_name"
    const val EMPLOYEE_CODE = "employee_code"
    const val ORG_LOGO = "org_logo"
    const val SELFIE_ENABLED = "selife_enabled"
    const val SELFIE_AVAILABLE = "selife_avialable"
    const val FACE_LIVELINESS_REQUIRED = "face_liveliness_required"
    const val CUSTOMER_ID = "CUSTOMER_ID"
    const val USER_NAME = "username"
    const val OKTA_USER_NAME = "okta_username"
    const val OFFLINE_ENABLED = "offline_enabled"
    /**
     * This is a plain val, not a const, so it is not a compile-time constant. It cannot appear in
     * annotation arguments, and Java code reads it through a getter on the object instance rather
     * than as a static field.
     */
    val IS_JUMP_PREVENTION_ENABLED = "is_jump_prevention_enabled"
    const val APP_ID = "app_id"
    const val ORG_ID = "org_id"
    const val ORG_TIMEZONE = "org_time_zone"
    const val ACTIVE_COUNRTY_ID = "active_country_id"
    const val KRA_ID = "kra_id"
    const val PASSWORD = "passoword"
    const val OKTA_PASSWORD = "okta_passoword"
    const val FCM_TOKEN = "fcm_token"
    const val IS_SINGLE_LEAVE_ENABLED = "is_single_leave_enabled"
    const val SHORT_LEAVE_SETTING = "short_leave_setting"
    /**
     * These strings carry no shared prefix, so the BASEURL_ grouping exists only in the constant
     * names.
     */
    const val BASEURL_BASE_URL = "base_url"
    const val BASEURL_SOCKET_URL = "socket_url"
    const val BASEURL_LOGIN_URL = "login_url"
    const val BASEURL_ENGAGE_URL = "engage_base_url"
    const val BASEURL_DASHBOARD_URL = "dashboard_url"
    const val BASEURL_PMS_URL = "pms_base_url"
    const val BASEURL_ATS_URL = "ats_base_url"
    const val BASEURL_BENEFITS_URL = "benefits_url"
    const val BASEURL_PAYROLL_URL = "payroll_url"
    const val BASEURL_HRMS_URL = "hrms_url"
    const val BASEURL_TRIP_ORG_ID = "trip_org_id"
    const val BASEURL_GRACE_TIME_ORG_ID = "grace_time_org_id"
    const val BASEURL_MAP_API_KEY = "map_api_key"
    const val BASEURL_BUCKET = "bucket"
    const val BASEURL_SSO_URL = "sso_url"
    const val FIREBASE_API_KEY = "firebase_api_key"
    const val CHATBOT_BASE_URL = "chatbot_base_url"
    const val TIME_VARIANT = "time_variant"
    const val DEPARTMENT_ID = "department_id"
    const val DOJ = "doj"
    const val DOB = "date_of_birth"
    const val PIP_ID = "pip_id"
    const val ORG_NAME = "org_name"
    const val APPLY_SINGLE_WFH_REQUEST = "apply_single_od"
    const val APPLY_MULTIPE_OD_REQUEST = "apply_multiple_od"
    const val EMPLOYEE_DETAILS = "emp_details"
    const val IS_HALF_DAY = "is_half_day"
    const val FIRST_HALF_DAY = "first_half"
    const val SECOND_HALF_DAY = "second_half"
    const val LEAVE_ID = "leave_type"
    const val CONNECTED_ID = "connected_id"
    const val FROM_DATE = "from_date"
    const val TO_DATE = "to_date"
    const val REASON = "reasons"
    const val IS_REGULARISATION_SINGLE_PUNCH_ENABLED = "is_regularisation_single_punch_enabled"
    const val IS_REG_FILE_REQUIRED = "is_reg_file_required"
    const val IS_REG_FILE_VISIBLE = "is_reg_file_visible"
    const val LEAVE_REMARKS_IS_MANDATORY = "leave_remarks_is_mandatory"
    const val REG_REMARKS_MANDATORY_ON_APPROVAL = "reg_remarks_mandatory_on_approval"
    /**
     * ROOMID and ROOM_ID hold different strings, so they are two distinct keys despite the similar
     * names.
     */
    const val ROOMID = "roomId"
    const val ROOM_ID = "room_id"
    const val PARENT_MESSAGE_ID = "parent_message_id"
    const val ROOM_NAME = "room_name"
    const val SENDER_NAME = "sender_name"
    const val IS_MANAGER = "is_manager"
    const val IS_ADMIN = "is_admin"
    const val DEPARTMENT_VISIBLE = "department_visible"
    const val DESIGNATION_VISIBLE = "designation_visible"
    const val REPORTS_TO_VISIBLE = "reports_to_visible"
    const val LOCATION_VISIBLE = "location_visible"
    const val PROFILE_PICTURE_VISIBLE = "profile_picture_visible"
    const val PHONE_NUMBER_VISIBLE = "phone_number_visible"
    const val EMAIL_ID_VISIBLE = "email_id_visible"
    const val LANDLINE_NUMBER_VISIBLE = "landline_number_visible"
    const val FULL_NAME_VISIBLE = "full_name_visible"
    const val USER_IMG = "user_img"
    const val EMAIL_ID = "email"
    const val ID = "id"
    const val TYPE = "type"
    const val TIMEZONE = "timezone"
    const val LANGUAGE = "language"
    const val OBJ_ID = "objective_id"
    const val LAST_SYNC = "last_sync_time"
    const val TRIP_SETTING = "trip_settings"
    const val IS_TRIP_ENABLED = "is_trip_enabled"
    const val IS_AUTO_TRIP_ENABLED = "auto_trip_enabled"
    const val START_TRIP_ON_CLOCKIN = "start_trip_on_clockin"
    const val TRIP_AUTOSTART_CLOCKIN = "trip_auto_clockin"
    const val TRIP_END_FILE_UPLOAD = "trip_end_file_upload"
    const val TRIP_START_REMARKS = "trip_start_remarks"
    const val TRIP_END_REMARKS = "trip_end_remarks"
    const val TRIP_END_NOTIFICATION = "trip_end_notification"
    const val TRAVELDESK = "traveldesk"
    const val SHIFT_IN = "shift_in"
    const val SHIFT_OUT = "shift_out"
    /**
     * This and the next two values are camelCase rather than snake_case. Callers must pass them
     * exactly as written.
     */
    const val LEAVE_CANCELLATION_DAYS = "leaveCancellationDays"
    const val LEAVE_CANCELLATION = "leaveCancellation"
    const val ATTENDANCE_CANCELLATION = "attendanceCancellation"
    const val REMARKS = "remarks"
    const val REQUEST_TYPE = "request_type"
    const val REQUEST = "request"
    const val DATA = "data"
    const val TOKEN = "token"
    const val MEMBERS = "members"
    const val CHAT_TYPE = "chat_type"
    const val NOTICE_PERIOD_PROBATION = "NOTICE_PERIOD_PROBATION"
    const val NOTICE_PERIOD = "NOTICE_PERIOD"
    const val RESIGN_BEHALF_RM = "RESIGN_BEHALF_RM"
    const val IS_PRIVATE = "is_private"
    const val IS_POST_ALLOWED = "is_post_allowed"
    const val IS_OD_FILE_REQUIRED = "is_od_file_required"
    const val IS_OD_FILE_VISIBLE = "is_od_file_visible"
    const val IS_WFH_FILE_REQUIRED = "is_wfh_file_required"
    const val IS_WFH_FILE_VISIBLE = "is_wfh_file_visible"
    /**
     * These Int codes sit among the string keys. DETAILS is -1, HELP is 0 and SELECT is 1, so they
     * are three distinct values and can be told apart in a when.
     */
    const val DETAILS = -1
    const val SELECT = 1
    const val HELP = 0
    const val TRIP_START_TIME = "trip_start_time"
    const val IS_CLOCK_IN = "isClockin"
    const val Rating_count = "rating_count"
    /**
     * The value contains spaces, and it is used as the key string exactly as written.
     */
    const val IS_REMEMBER_ME = "is remember me"
    const val FROM_AUTOSTART = "from_autostart"
    const val FROM_SETTINGS = "from_settings"
    const val skipBatteryCheck = "skipIxvatorCheck"
    const val IS_USER_CACHES_UPLOADED = "user_cache_uploaded"
    const val CURRENCY_SYMBOL = "currency_symbol"
    const val ORG_DEFAULT_CURRENCY_SYMBOL = "org_default_currency_symbol"
    /**
     * SUBMIT_DETAILS equals SELECT (both are 1), so any comparison against the raw Int 1 matches
     * either constant.
     */
    const val SUBMIT_DETAILS = 1
    const val OPEN_DRAFT = 4
    const val UPDATE_VERSION = "update_version"
    const val LOCATION_ID = "location_id"
    const val CLEAR_DB = "clear_db"
    const val CHECK_DISTANCE = "check_distance"
    const val BATTERY_PERMISSION_DENIED = "battery_denied"
    const val isOpenedFirstTime = "isOpenedFirst"
    const val UPPER_LIMIT = "upper_limit"
    const val LOWER_LIMIT = "lower_limit"
    const val NOTIFICATION_TYPE = "notifiction_type"
    const val TITLE = "title"
    const val API_DATE = "api_date"
    const val GEOFENCING_RADIUS = "geo_radius"
    const val GEOFENCING_ENABLED = "geofencing_enabled_1"
    const val IS_AUTO_PUNCH = "auto_geo_clockin"
    const val IS_INSIDE = "is_inside"
    const val GEOFENCING_LAST_RUN_TIME = "GEOFENCING_LAST_RUN_TIME"
    const val GEOFENCE_PENDING_TRANSITION = "geofence_pending_transition"
    const val GEOFENCE_PENDING_TRANSITION_TIME = "geofence_pending_transition_time"
    const val GEOFENCE_POOR_ACCURACY_COUNT = "geofence_poor_accuracy_count"
    const val REASSIGN_BUTTON_CONFIG = "reassign_button_config"
    const val PERSISTENT_DEVICE_ID = "persistent_device_id"
    const val IS_CHANNEL_MUTED = "is_channel_muted"
    const val IS_ONLINE = "is_online"
    const val IS_ONDUTY_RANGE_ENABLE = "is_on_duty_range_enable"
    const val LAST_GEOFENCE_PUNCH_TIME = "last_geofence_punch_time"
    const val ENABLE_FUNCTIONAL_CHART = "enable_functional_chart"
    const val ORGANISATION_CHART_TYPE = "organisation_chart_type"

    const val IS_DEVELOPER_MODE_DISABLED = "is_developer_mode_disabled"

    const val IS_GRACE_APPLICABLE = "is_grace_applicable"

    /**
     * This is another plain val, with the same non-const consequences as
     * IS_JUMP_PREVENTION_ENABLED. Its value is just the name string shown.
     */
    val OCRSPACE_API_KEY = "ocrspace_api_key"

    // ng date/time - start
    const val MOOD_DATE = "moods_date"
    /**
     * Both values are key names, not date or time patterns.
     */
    const val DATE_FORMAT_TYPE_NG = "ng_date_str"
    const val TIME_FORMAT_TYPE_NG = "ng_time_str"
    // ng date/time - end
}
