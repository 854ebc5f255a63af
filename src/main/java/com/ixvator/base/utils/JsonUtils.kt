package com.ixvator.base.utils

import org.json.JSONObject

object JsonUtils {

    /** The value under key, or null when key is missing or holds JSON null. */
    @JvmStatic
    fun getOrNull(json: JSONObject?, key: String?): Any? {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) return null
        return json.opt(key)
    }
}
