package com.ixvator.base.utils.common

/**
 * Durations written as "HH:mm:ss" or "HH:mm".
 */
object TimeToSeconds {

    /** Seconds in "09:30:15" (34215) or "09:30" (34200); 0 for null, blank or non-numeric parts. */
    @JvmStatic
    fun parseTimeStringToSeconds(time: String?): Long {
        if (time.isNullOrBlank()) return 0
        val parts = time.trim().split(":").map { it.trim().toLongOrNull() ?: return 0 }
        return parts.getOrElse(0) { 0 } * 3600 + parts.getOrElse(1) { 0 } * 60 + parts.getOrElse(2) { 0 }
    }
}
