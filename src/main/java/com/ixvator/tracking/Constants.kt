package com.ixvator.tracking

object Constants {
    const val PROD_BASE_URL = "https://www.acme-hr.example"
    const val PROD_HRMS_URL = "https://employee.acme-hr.example"
    const val DEV_BASE_URL = "https://admin.acme-dev.example"
    const val DEV_HRMS_URL = "https://hrmsv2.acme-dev.example"
    const val TEST_BASE_URL = "https://test-serviceapis.acme-dev.example:8080"
    var SOCKET_URL: String = ""
    const val PREFS_NAME = "ZMApp"
    @JvmField
    var BuildType: BuildTypeEnum? = BuildTypeEnum.DEV
    /**
     * Delegates to BuildType through a property reference, so reads and writes from either name
     * share one value.
     */
    var buildType: BuildTypeEnum? by ::BuildType
    /**
     * Reading TOKEN before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var TOKEN: String

    enum class BuildTypeEnum {
        DEV, TEST, PROD
    }
}
