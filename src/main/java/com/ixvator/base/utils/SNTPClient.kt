package com.ixvator.base.utils

import java.util.TimeZone

/**
 * Network time for base screens. The SNTP exchange itself is hrms.utils.SNTPClient's; this class
 * gives base its listener, whose callbacks take nullable values.
 */
class SNTPClient private constructor() {

    interface Listener {
        fun onTimeReceived(rawDate: String?)
        fun onError(ex: Exception?)
    }

    companion object {
        /**
         * Asks the time server on a new thread; rawDate ("yyyy-MM-dd'T'HH:mm:ssZ" in timeZone) or
         * the error arrives on that thread.
         */
        fun getDate(timeZone: TimeZone?, listener: Listener) {
            com.ixvator.hrms.utils.SNTPClient.getDate(timeZone, object : com.ixvator.hrms.utils.SNTPClient.Listener {
                override fun onTimeReceived(rawDate: String) = listener.onTimeReceived(rawDate)
                override fun onError(ex: Exception) = listener.onError(ex)
            })
        }
    }
}
