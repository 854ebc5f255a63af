/*
 * Holds event names mapped to a list of strings or null, filled once on first access. Keys are
 * case-sensitive, as "Clock-in" and "clock-out" show.
 */
package com.ixvator.base.utils.common

object MixPanelEvents {
    val allowedEvents = HashMap<String, MutableList<String>?>()

    init {
        allowedEvents["Clock-in"] = mutableListOf("DashBoard", "Tribe", "Selfie")
        allowedEvents["clock-out"] = mutableListOf("DashBoard", "Tribe", "Selfie")
        allowedEvents["Trip Setting Skipped"] = null
        allowedEvents["Error"] = null
        allowedEvents["Geofencing"] = null
    }
}
