/*
 * Receives the result of an address lookup on the given looper and sends a location request on to
 * the dashboard fragment. The location and the clock-in flag are fixed when the handler is built.
 * Only the address comes from the message.
 */
package com.ixvator.hrms.fragments.dashboard

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.ixvator.hrms.utils.FusedLocationProviderNew

internal class GetAddressHandler(
    private val requestType: FusedLocationProviderNew.Companion.RequestType,
    private val fragment: DashboardFragment,
    private val location: Location,
    private val isClockIn: Boolean,
    looper: Looper,
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // A message without an "address" string still goes through, using "N/A" as the address.
        val address = msg.data.getString("address") ?: "N/A"

        // The request type chosen at construction picks the fragment method: clock-in, start break
        // or end break.
        when (requestType) {
            FusedLocationProviderNew.Companion.RequestType.clockin -> {
                fragment.processAttendance(location, isClockIn, address)
            }
            FusedLocationProviderNew.Companion.RequestType.takeBreak -> {
                fragment.takeBreak(location, isClockIn, address)
            }
            FusedLocationProviderNew.Companion.RequestType.endBreak -> {
                fragment.endBreak(location, isClockIn, address)
            }
        }
    }
}
