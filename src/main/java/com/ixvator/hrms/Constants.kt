/*
 * Holds app-wide shared state and fixed configuration in one object: the auth token, current date
 * and location, cached employee lists, a shared number formatter, and the server URLs and bucket
 * names for each environment. BuildType defaults to PROD and can be reassigned at runtime.
 */
package com.ixvator.hrms

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.ixvator.hrms.pojo.tribe.TribeEmployeesItem
import java.text.NumberFormat
import java.util.Date

object Constants {
    const val CHANNEL_ID="ixvator"

    /**
     * Being lateinit, reading TOKEN before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var TOKEN: String
    /**
     * Delegated to bucketURL in the base module's Constants, so reads and writes here go to that
     * single shared value.
     */
    var bucketURL: String by com.ixvator.base.Constants::bucketURL

    var currentDate: Date? = null
    var BuildType: BuildTypeEnum = BuildTypeEnum.PROD
    /**
     * Observable holder for the latest device location, and null is a permitted value.
     */
    var currentLocation: MutableLiveData<Location?> = MutableLiveData()
    /**
     * Uses the default locale and rounds to at most two fraction digits, so 3.14159 formats as
     * "3.14".
     */
    val formatter: NumberFormat = NumberFormat.getInstance().apply {
        maximumFractionDigits = 2
    }

    /**
     * Keyed by Int with nullable values; nothing in this object keeps it in step with EMPLOYEES.
     */
    var EMPLOYEES_HASH: HashMap<Int, TribeEmployeesItem?> = HashMap()
    var EMPLOYEES: List<TribeEmployeesItem> = ArrayList()

    const val DEV_BUCKET="hrmsdemo"
    const val PROD_BUCKET="hrmsprod"


    const val DEV_SOCKET_URL="https://admin.hrms-app.example:3001"
    const val PROD_SOCKET_URL="https://www.hrms-work.example:3001"
    const val DEV_HRMS_URL="https://hrmsv2.hrms-app.example"
    const val PROD_HRMS_URL="https://employee.hrms-work.example"

    const val DEV_BASE_URL="https://admin.hrms-app.example"
    const val PROD_BASE_URL="https://www.hrms-work.example"
    const val TEST_BASE_URL="https://test-serviceapis.hrms-app.example:8080"

    const val DEV_PAYROLL_URL="https://demo-serviceapis.hrms-app.example:8081"
    const val PROD_PAYROLL_URL="https://serviceapis.hrms-app.example:8081"

    const val PREFS_NAME = "ZMApp"
    const val EMPLOYEES_FILE="employee_data"
    const val ACCEPTABLE_TIME_DIFF=5L

    enum class BuildTypeEnum {
        DEV, TEST, PROD
    }
}
