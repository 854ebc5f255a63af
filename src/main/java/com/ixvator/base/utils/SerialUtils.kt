package com.ixvator.base.utils

import com.google.gson.Gson

/**
 * Copies and snapshots of plain data objects through their JSON form (Gson field names).
 */
object SerialUtils {

    private val gson = Gson()

    /** A deep copy of obj (same class, no shared nested objects); null for null. */
    @JvmStatic
    fun cloneObject(obj: Any?): Any? = obj?.let { gson.fromJson(gson.toJson(it), it.javaClass) }

    /** The JSON text of obj ("null" for null). */
    @JvmStatic
    fun serializeObject(obj: Any?): String = gson.toJson(obj)
}
