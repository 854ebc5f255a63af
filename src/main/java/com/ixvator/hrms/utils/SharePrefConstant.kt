/*
 * Gathers named constants, all strings except DETAILS, in one object so other code shares the same
 * text values instead of repeating literals.
 */
package com.ixvator.hrms.utils

object SharePrefConstant {
    const val IS_LOGIN = "is_login"
    const val IS_POST_ALLOWED = "is_post_allowed"
    const val LANGUAGE = "language"
    const val TOKEN = "token"
    const val CHAT_TYPE = "chat_type"
    const val USER_ID = "user_id"
    const val ORG_NAME = "org_name"
    const val EMPLOYEE_ID = "user_emp_id"
    const val OKTA_USER_NAME = "okta_username"
    const val OKTA_PASSWORD = "okta_passoword"
    const val EMAIL_ID = "email"
    const val EMPLOYEE_CODE = "employee_code"
    const val DOJ = "doj"
    const val EMPLOYEE_NAME = "emp_name"
    const val API_DATE = "api_date"
    const val IS_MANAGER = "is_manager"
    const val IS_ADMIN = "is_admin"
    const val ORG_ID = "org_id"
    const val ORG_LOGO = "org_logo"
    /**
     * ROOMID and ROOM_ID hold different text, roomId and room_id, so they are not interchangeable.
     */
    const val ROOMID = "roomId"
    const val NOTIFICATION_TYPE = "notifiction_type"
    const val ROOM_ID = "room_id"
    const val ROOM_NAME = "room_name"
    const val IS_ONLINE = "is_online"
    const val IS_HALF_DAY = "is_half_day"
    const val FIRST_HALF_DAY = "first_half"
    const val SECOND_HALF_DAY = "second_half"
    const val REQUEST = "request"
    /**
     * The value is leave_type, not leave_id, so anything matching on this constant matches that
     * text.
     */
    const val LEAVE_ID = "leave_type"
    const val FROM_DATE = "from_date"
    const val TO_DATE = "to_date"
    const val MEMBERS = "members"
    const val TITLE = "title"
    const val FCM_TOKEN = "fcm_token"
    const val USER_IMG = "user_img"
    const val SENDER_NAME = "sender_name"
    /**
     * Unlike the other values this one contains spaces; any lookup depends on the exact text.
     */
    const val IS_REMEMBER_ME = "is remember me"
    const val PASSWORD = "passoword"
    const val PROFILE_IMAGE = "profile_pic"
    const val BATTERY_PERMISSION_DENIED = "battery_denied"
    const val DATE_FORMAT_TYPE_NG = "ng_date_str"
    const val TIME_FORMAT_TYPE_NG = "ng_time_str"
    const val REASON = "reasons"
    /**
     * The only Int here, so it cannot be passed where a String value is expected.
     */
    const val DETAILS = -1
    const val FROM_SETTINGS = "from_settings"
    const val IS_CLOCK_IN = "isClockin"
    /**
     * These two names are camelCase and their values differ from the names, so code should refer
     * to the constants rather than rebuild the text.
     */
    const val isOpenedFirstTime = "isOpenedFirst"
    const val skipBatteryCheck = "skipIxvatorCheck"
    const val USER_NAME = "username"
    const val Rating_count = "rating_count"
    const val CHATBOT_BASE_URL = "chatbot_base_url"
    const val PARENT_MESSAGE_ID = "parent_message_id"
}
