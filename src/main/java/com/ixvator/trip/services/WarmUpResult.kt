/*
 * Outcome of warm-up: a trusted location, or the Ignored singleton.
 */
package com.ixvator.trip.services

import android.location.Location

sealed class WarmUpResult {
    data class Trusted(val location: Location) : WarmUpResult()
    object Ignored : WarmUpResult()
}
