/*
 * Converts org.json objects and arrays into plain Kotlin maps and lists, recursing through nested
 * values.
 */
package com.ixvator.base.utils.common

import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {

    fun JSONObject.toMap(): Map<String, Any> = buildMap {
        keys().forEach {
            // Other values pass through unchanged, so a JSON null stays as JSONObject.NULL and
            // does not become a Kotlin null.
            put(it, when (val value = this@toMap.get(it)) {
                is JSONArray -> value.toList()
                is JSONObject -> value.toMap()
                else -> value
            })
        }
    }

    fun JSONArray.toList(): List<Any> = buildList {
        for (i in 0 until this@toList.length()) {
            add(when (val value = this@toList.get(i)) {
                is JSONArray -> value.toList()
                is JSONObject -> value.toMap()
                else -> value
            })
        }
    }

}
