/*
 * Groups compile-time limits for location warm-up: timeouts and delays in milliseconds, accuracy
 * and radius in metres, speed in metres per second, plus sample counts, failure limits and
 * stability thresholds.
 */
package com.ixvator.trip.services

object WarmUpConfig {
    const val WARM_STATE_TIMEOUT_MS   = 120_000L  // 2 min
    const val RETRY_DELAY_MS          = 10_000L   // 10s
    const val MAX_WARMUP_MS           = 30_000L   // 30s per-session cap

    const val MAX_ACCURACY_M          = 400f
    const val MAX_SPEED_MPS           = 55f
    const val MAX_TRUSTED_AGE_MS      = 300_000L  // 5 min
    const val MAX_LOCATION_AGE_MS     = 10_000L   // 10s
    const val MIN_SAMPLES             = 4
    const val MAX_SAMPLES             = 10
    const val MAX_CONSECUTIVE_FAILURES = 5
    const val MAX_ACCURACY_VARIATION  = 100f
    const val MIN_STABILITY_RATIO     = 0.75f
    const val MAX_RADIUS_M            = 500f
}
