/*
 * Picks the file base URL for the current Constants.buildType, defaulting to production, and
 * checks URLs by substring against host markers for each build. getUrl and url build a fresh
 * StringBuilder on each call, so paths appended by one caller never reach another.
 */
package com.ixvator.base.utils.retrofit

import com.ixvator.base.Constants

object UrlBuilder {
    @get:JvmName("getUrlValue") val url: StringBuilder get() = getUrl()

    fun getUrl(): StringBuilder {
        val url = StringBuilder()
        url.append(
            if (Constants.buildType == Constants.BuildTypeEnum.DEV) {
                Constants.DEV_FILE_BASE_URL
            } else if (Constants.buildType == Constants.BuildTypeEnum.TEST) {
                Constants.TEST_FILE_BASE_URL
            } else if (Constants.buildType == Constants.BuildTypeEnum.BETA) {
                Constants.BETA_FILE_BASE_URL
            } else {
                Constants.PROD_FILE_BASE_URL
            }
        )

        return url
    }

    /**
     * cloudfront.net passes in every build. DEV and TEST accept only testapidemo, and other builds
     * accept cdnapi or the hrportal files host.
     */
    fun checkUrl(url: String): Boolean {
        return if (url.contains("cloudfront.net"))
            true
        else if (Constants.buildType == Constants.BuildTypeEnum.DEV)
            url.contains("testapidemo")
        else if (Constants.buildType == Constants.BuildTypeEnum.TEST)
            url.contains("testapidemo")
        else
            url.contains("cdnapi") || url.contains("files.hrportal.example")
    }
}
