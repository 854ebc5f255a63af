package com.ixvator.trip.services

import android.location.Location
import android.os.SystemClock
import android.util.Log
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.NetworkUtils
import com.ixvator.trip.utils.LimitedSizeQueue
import com.ixvator.trip.utils.Utils
import java.util.concurrent.TimeUnit

/**
 * Adaptive location filtering using thresholds tuned per tracking mode.
 *
 *  - Mode-adaptive speed/distance thresholds
 *  - Position error circle awareness for distance accumulation
 *  - isRealMovement has its own distance threshold separate from speed threshold
 *  - isBetterLocation uses relative accuracy comparison
 */
class LocationFilterEngine : ILocationFilter {

    private val TAG = LocationFilterEngine::class.java.simpleName

    override var lastBestLocation: Location? = null
    /**
     * This baseline drives the improvement and degradation consensus in isBetterLocation.
     */
    var minaccuracy: Float? = PositionIntervalService.MIN_ACCURACY
    val locationQueue = LimitedSizeQueue<Location>(3)

    var accuracyImproveCount: Int = 0
    var accuracyDegradeCount: Int = 0

    // --- Constants tuned for real-world GPS behavior ---
    val MIN_SPEED = 0.8f                  // 0.8m/s threshold (~2.9 km/h)
    val MIN_DISTANCE_CHANGE = 5.0f        // 5m minimum distance change for isRealMovement
    val ACCURACY_THRESHOLD = 50.0f        // 50m baseline accuracy
    val SPEED_THRESHOLD_MULTIPLIER = 1.2f // 20% buffer above base speed
    val DISTANCE_THRESHOLD_MULTIPLIER = 1.2f // 20% buffer above base distance
    val DEBOUNCE_TIME_MS = 3000L

    /**
     * 150 km/h ÷ 3.6 ≈ 41.7 m/s.
     */
    val MAX_PHYSICAL_SPEED_MS = 41.7      // ~150 km/h ceiling
    /** Maximum time gap between filtered updates before treating next update
     *  as potential signal-loss recovery. Beyond this, distance is not counted. */
    val SIGNAL_LOSS_GAP_MS = 300_000L     // 5 minutes

    override var currentLocation: Location? = null
    var lastLocationTime: Long = 0

    @Volatile
    private var lastSeenNanos: Long = -1L

    private val ACCURACY_FALLBACK_CAP = 500f
    private val ACCURACY_REJECTION_THRESHOLD = 3
    private var consecutiveAccuracyRejections = 0
    /**
     * Held in nanoseconds to compare directly with elapsedRealtimeNanos deltas.
     */
    private val TWO_MINUTES: Long = TimeUnit.MINUTES.toNanos(2)
    /**
     * In minutes. It is converted to nanos where used.
     */
    private val TIME_VARIANT: Long = 5

    // Hard cap on raw accuracy. Readings worse than this carry no useful geographic
    // information. Used as the cap for the UNKNOWN tracking mode.
    val MAX_RAW_ACCURACY = 200f

    data class AdaptiveThresholds(
        val rawAccuracyCap: Float,
        val fallbackAccuracyCap: Float,
        val speedMultiplier: Float,
        val distanceMultiplier: Float,
        val fastAcceptAccuracyCap: Float
    )

    // ──────────────────────────────────────────────────────────────────────
    // Quality gate — hard reject of unusable fixes
    // ──────────────────────────────────────────────────────────────────────

    override fun filterAndAddLocation(location: Location): Boolean {
        /**
         * The cap depends on the mode derived from this incoming fix.
         */
        val thresholds = getAdaptiveThresholds(location)
        // Age guard: reject locations older than 60s regardless of other gates.
        val locationAgeMs = SystemClock.elapsedRealtimeNanos() / 1_000_000L -
                location.elapsedRealtimeNanos / 1_000_000L
        if (locationAgeMs > 60_000L) {
            Log.d(TAG, "Rejected — location is ${locationAgeMs}ms old")
            return false
        }

        if (location.accuracy <= 0f) {
            // Android emits 0f for locations without a measured horizontal accuracy.
            Log.d(TAG, "Rejected — zero accuracy")
            return false
        }

        /**
         * The streak counts every over-cap fix, including those beyond the fallback cap. From the
         * third in a row, fixes within fallbackAccuracyCap pass. The streak is not reset on a
         * fallback pass, only when a fix falls within rawAccuracyCap.
         */
        if (location.accuracy > thresholds.rawAccuracyCap) {
            consecutiveAccuracyRejections++
            if (
                consecutiveAccuracyRejections >= ACCURACY_REJECTION_THRESHOLD &&
                location.accuracy <= thresholds.fallbackAccuracyCap
            ) {
                Log.d(
                    TAG,
                    "Accuracy fallback — accepted ${location.accuracy}m after " +
                        "$consecutiveAccuracyRejections consecutive rejections"
                )
            } else {
                Log.d(
                    TAG,
                    "Rejected — accuracy ${location.accuracy}m exceeds cap=${thresholds.rawAccuracyCap}m " +
                        "(streak=$consecutiveAccuracyRejections)"
                )
                return false
            }
        } else {
            consecutiveAccuracyRejections = 0
        }


        Log.d(
            TAG,
            "Passed quality gate (mode=${TripTrackingContext.currentMode(location)}, accuracy=${location.accuracy}m, age=${locationAgeMs}ms)"
        )
        return true
    }

    /**
     * Decides whether [location] should replace [currentBestLocation], using
     * mode-adaptive thresholds and relative accuracy comparison.
     */
    @Synchronized
    override fun isBetterLocation(location: Location, currentBestLocation: Location?): Boolean {

        CommonUtils.Log(TAG, "isBetterLocation")

        val nanos = location.elapsedRealtimeNanos
        // Guard against duplicate delivery — two threads reading the same epoch
        // under the race window.
        if (nanos > 0 && nanos == lastSeenNanos) {
            CommonUtils.Log(TAG, "isBetterLocation → false [duplicate epoch, already processed by another thread]")
            return false
        }
        // Recorded before the null-best check, so even the very first fix is remembered for
        // duplicate detection. A value of 0 is never treated as a duplicate.
        lastSeenNanos = nanos

        if (currentBestLocation == null) {
            return true
        }

        // Checked only after a null best, so the first fix is accepted even while a VPN is active.
        if (NetworkUtils.isVpnActive()) {
            CommonUtils.Log(TAG, "isBetterLocation → false [VPN active]")
            return false

        }

        // Both timestamps come from elapsedRealtimeNanos, so the delta is monotonic nanoseconds
        // and is compared against TWO_MINUTES and TIME_VARIANT converted to nanos.
        val timeDelta = location.elapsedRealtimeNanos - currentBestLocation.elapsedRealtimeNanos
        val isSignificantlyNewer = timeDelta > TWO_MINUTES

        val isTimeVariant = timeDelta > TimeUnit.MINUTES.toNanos(TIME_VARIANT)
        val isTimeForward = timeDelta > 0
        val distance = location.distanceTo(currentBestLocation)
        val isVariedLoc = (distance >= 300.0f)
        val thresholds = getAdaptiveThresholds(location)

        CommonUtils.Log(TAG, "minAccuracy=$minaccuracy  incoming=${location.accuracy}m, Location(${location.latitude},${location.longitude})")


        if (CommonUtils.isLessThan(location.accuracy, minaccuracy) == true) {
            // ── Improvement consensus ─────────────────────────────────────────
            accuracyImproveCount++
            if (accuracyImproveCount >= 2) {
                // Two improvements update the baseline, floored at 5m.
                minaccuracy = location.accuracy.coerceAtLeast(5f)
                // The baseline moves only after two improvements in a row, floored at 5m. For
                // example, two 3m fixes set minaccuracy to 5.
                accuracyImproveCount = 0
            }
            accuracyDegradeCount = 0

        } else {

            // Returns before the jump and isRealMovement checks, so a fix more than 5 minutes
            // newer, at least 300m away and within fastAcceptAccuracyCap skips both.
            if (isTimeVariant && isVariedLoc && location.accuracy <= thresholds.fastAcceptAccuracyCap) {
                CommonUtils.Log(TAG, "isBetterLocation → true [time-variant fast-accept]")
                return true
            }
            else if (CommonUtils.isGreaterThan(location.accuracy, minaccuracy) == true) {
                // ── Degradation consensus ─────────────────────────────────────────
                accuracyDegradeCount++
                accuracyImproveCount = 0
                // The second consecutive degradation raises the baseline and lets the fix continue
                // to later checks. A single degradation is rejected only above 30m. Accuracy equal
                // to minaccuracy changes neither counter.
                if (accuracyDegradeCount >= 2) {
                    // Cap at UPPER_LIMIT.
                    minaccuracy = minOf(location.accuracy, PositionIntervalService.UPPER_LIMIT)
                    accuracyDegradeCount = 0
                } else {
                    // Single degradation event: reject only large (>30m) readings.
                    if (location.accuracy > 30f) {
                        CommonUtils.Log(TAG, "isBetterLocation → false [accuracy degraded: ${location.accuracy}m > minAccuracy=${minaccuracy}m, degrade#$accuracyDegradeCount]")
                        return false

                    }
                }
            }


        }

        // Reject physically impossible jumps between fixes
        if (timeDelta > 0) {
            // Implied speed in m/s. For example, 500m in 10s is 50 m/s, which exceeds 41.7 and is
            // rejected. A zero or negative delta skips this check.
            val speed = distance / (timeDelta / 1e9)
            if (speed > MAX_PHYSICAL_SPEED_MS) {
                CommonUtils.Log(TAG, "isBetterLocation → false [GPS jump: ${speed.toInt()}m/s (${distance.toInt()}m in ${timeDelta / 1_000_000}ms)]")
                return false
            }
        }

        // isRealMovement mutates currentLocation and lastLocationTime, so it must run after the
        // rejecting checks above. Otherwise, discarded fixes would move the reference point.
        if (!isRealMovement(location)) {
            CommonUtils.Log(TAG, "isBetterLocation → false [isRealMovement=false]")
            return false
        }

        if (isSignificantlyNewer) {
            CommonUtils.Log(TAG, "isBetterLocation → true [significantly newer]")
            return true
        }

        // Truncation to Int makes sub-metre differences count as equal. For example, 10.6m against
        // 10.0m gives 0, neither more nor less accurate.
        val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
        val isMoreAccurate = accuracyDelta < 0
        val isLessAccurate = accuracyDelta > 0
        val isSignificantlyLessAccurate = accuracyDelta > 100
        val isFromSameProvider = location.provider == currentBestLocation.provider

        // The first matching branch wins, so order sets precedence.
        return when {
            isMoreAccurate                                        -> { CommonUtils.Log(TAG, "isBetterLocation → true [more accurate]"); true }
            isTimeForward && !isLessAccurate                      -> { CommonUtils.Log(TAG, "isBetterLocation → true [newer & not less accurate]"); true }
            isTimeForward && !isSignificantlyLessAccurate
                    && isFromSameProvider                         -> { CommonUtils.Log(TAG, "isBetterLocation → true [newer, same provider]"); true }
            isTimeVariant && isVariedLoc                          -> { CommonUtils.Log(TAG, "isBetterLocation → true [time-variant + varied]"); true }
            else                                                  -> { CommonUtils.Log(TAG, "isBetterLocation → false [no tiebreak passed: newer=$isTimeForward moreAccurate=$isMoreAccurate sameProvider=$isFromSameProvider]"); false }
        }
    }

    /**
     * Movement detection:
     * - Separate speed and distance thresholds
     * - Accuracy factored into both dimensions
     */
    override fun isRealMovement(newLocation: Location): Boolean {
        val thresholds = getAdaptiveThresholds(newLocation)

        val accuracy = if (newLocation.accuracy > 0) newLocation.accuracy else ACCURACY_THRESHOLD
        // The factor is accuracy divided by 50m, capped at 2 with no lower bound. At 25m accuracy
        // in UNKNOWN mode, the factor is 0.5, giving a speed threshold of 0.8·0.5·1.2·1.0 = 0.48
        // m/s and a distance threshold of 5·0.5·1.2·1.0 = 3m. At 150m while WALKING, the factor is
        // 2, giving 1.44 m/s and 9m.
        val accuracyFactor = (accuracy / ACCURACY_THRESHOLD).coerceAtMost(2.0f)

        // Speed threshold, scaled by accuracy and tracking mode
        val speedThreshold = MIN_SPEED * accuracyFactor * SPEED_THRESHOLD_MULTIPLIER * thresholds.speedMultiplier

        // Distance threshold: below this distance from the previous location the fix counts as a repeat.
        // Formula: MIN_DISTANCE_CHANGE * factor * multiplier — lower multiplier = tighter threshold.
        val distanceThreshold = MIN_DISTANCE_CHANGE * accuracyFactor * DISTANCE_THRESHOLD_MULTIPLIER * thresholds.distanceMultiplier

        // The first call seeds the reference with a copy of the fix and always counts as movement.
        if (currentLocation == null) {
            currentLocation = Location(newLocation)
            // Wall-clock time of the call, not the fix's own timestamp.
            lastLocationTime = System.currentTimeMillis()
            return true
        }

        // Compute distance from last accepted position.
        val dist = FloatArray(1)
        Location.distanceBetween(
            currentLocation!!.latitude, currentLocation!!.longitude,
            newLocation.latitude, newLocation.longitude,
            dist
        )
        val distanceMovedMeters = dist[0]

        val currentTime = System.currentTimeMillis()
        val timeDifferenceMs = currentTime - lastLocationTime

        val speed = when {
            // A device-reported speed takes precedence over one derived from distance and elapsed
            // time.
            newLocation.hasSpeed() -> newLocation.speed
            timeDifferenceMs > 0   -> distanceMovedMeters / (timeDifferenceMs / 1000f)
            else                   -> 0f
        }

        CommonUtils.Log(TAG, "isRealMovement: speed=${speed}m/s threshold=${speedThreshold}m/s " +
                "distance=${distanceMovedMeters}m threshold=${distanceThreshold}m " +
                "accuracy=${accuracy}m, Location(${newLocation.latitude},${newLocation.longitude})")


        // speed    → filters walking jitter when stationary   (rejects very-slow reported speed)
        // distance → filters stationary drift                 (rejects tiny lat/lng deltas)
        when {
            speed >= speedThreshold || distanceMovedMeters >= distanceThreshold -> {
                currentLocation  = Location(newLocation)
                lastLocationTime = currentTime
                return true
            }
            else -> {
                // The timer advances even on rejection. The next derived speed therefore divides
                // distance from the last accepted position by the time since the previous call.
                lastLocationTime = currentTime
                return false
            }
        }
    }

    /**
     * Tunnel-safe distance accumulator.
     *
     * Returns the distance between two locations if it represents real progress,
     * or 0 if it looks like signal-loss extrapolation or positional noise.
     *
     * Three guards applied before returning a non-zero value:
     * 1. Noise circle  — position delta must EXCEED the worse accuracy radius of both fixes
     * 2. Physical cap  — inferred speed must not exceed MAX_PHYSICAL_SPEED_MS (150 km/h)
     * 3. Signal gap    — if time since previous filtered update > SIGNAL_LOSS_GAP_MS,
     *                    the gap likely spans a tunnel/parking-garage; discard distance
     */
    override fun computeSafeDistanceDelta(
        from: Location?,
        to: Location
    ): Double {
        if (from == null) return 0.0

        val deltaMeters = from.distanceTo(to)

        // Guard 1: noise circle — delta inside the worse accuracy radius is positional noise
        val noiseRadius = maxOf(from.accuracy, to.accuracy)
        // Uses <=, so a delta exactly equal to the larger accuracy radius counts as noise. For
        // example, fixes at 20m and 35m accuracy that are 30m apart give 0.
        if (deltaMeters <= noiseRadius) {
            CommonUtils.Log(TAG, "SafeDelta: 0.0 — noise circle (" +
                    "${deltaMeters}m ≤ ${noiseRadius}m accuracy cap)")
            return 0.0
        }

        // Guard 2: physical speed cap
        val elapsedNanos = to.elapsedRealtimeNanos - from.elapsedRealtimeNanos
        val elapsedMs = elapsedNanos / 1_000_000L
        // Integer milliseconds. When elapsedMs is 0 or negative, neither the speed guard nor the
        // gap guard applies and the delta is returned.
        if (elapsedMs > 0) {
            // For example, 1000m in 20 000ms is 50 m/s, which exceeds 41.7 and is discarded.
            val inferredSpeedMs = (deltaMeters / (elapsedMs / 1_000.0))
            if (inferredSpeedMs > MAX_PHYSICAL_SPEED_MS) {
                CommonUtils.Log(TAG, "SafeDelta: 0.0 — impossible speed " +
                        "${inferredSpeedMs}m/s (${deltaMeters}m in ${elapsedMs}ms)")
                return 0.0
            }
        }

        // Guard 3: signal-loss gap — phone may have bridged a tunnel or basement
        if (elapsedMs > SIGNAL_LOSS_GAP_MS) {
            CommonUtils.Log(TAG, "SafeDelta: 0.0 — signal gap ${elapsedMs}ms > $SIGNAL_LOSS_GAP_MS" + "ms threshold")
            return 0.0
        }

        CommonUtils.Log(TAG, "SafeDelta: ${deltaMeters}m accepted")
        return deltaMeters.toDouble()
    }


    /**
     * In every mode, fallbackAccuracyCap is above rawAccuracyCap. Larger multipliers demand more
     * speed or distance before a fix counts as movement, for example 1.4 for STATIONARY.
     */
    internal fun getAdaptiveThresholds(location: Location? = null): AdaptiveThresholds {
        // When no location is given, the mode is derived from currentLocation, then
        // lastBestLocation, and otherwise from null.
        val contextLocation = location ?: currentLocation ?: lastBestLocation
        return when (TripTrackingContext.currentMode(contextLocation)) {
            TrackingMode.WALKING -> AdaptiveThresholds(
                rawAccuracyCap = 120f,
                fallbackAccuracyCap = 200f,
                speedMultiplier = 0.75f,
                distanceMultiplier = 0.75f,
                fastAcceptAccuracyCap = 40f
            )

            TrackingMode.BICYCLE -> AdaptiveThresholds(
                rawAccuracyCap = 180f,
                fallbackAccuracyCap = 260f,
                speedMultiplier = 1.0f,
                distanceMultiplier = 1.0f,
                fastAcceptAccuracyCap = 60f
            )

            TrackingMode.IN_VEHICLE -> AdaptiveThresholds(
                rawAccuracyCap = 260f,
                fallbackAccuracyCap = 400f,
                speedMultiplier = 1.25f,
                distanceMultiplier = 1.15f,
                fastAcceptAccuracyCap = 90f
            )

            TrackingMode.HIGH_SPEED_TRANSIT -> AdaptiveThresholds(
                rawAccuracyCap = 400f,
                fallbackAccuracyCap = 700f,
                speedMultiplier = 1.5f,
                distanceMultiplier = 1.3f,
                fastAcceptAccuracyCap = 200f
            )

            TrackingMode.RECOVERY -> AdaptiveThresholds(
                rawAccuracyCap = 350f,
                fallbackAccuracyCap = 500f,
                speedMultiplier = 0.65f,
                distanceMultiplier = 0.7f,
                fastAcceptAccuracyCap = 140f
            )

            TrackingMode.POST_TRANSIT -> AdaptiveThresholds(
                rawAccuracyCap = 300f,
                fallbackAccuracyCap = 500f,
                speedMultiplier = 0.9f,
                distanceMultiplier = 0.9f,
                fastAcceptAccuracyCap = 120f
            )

            TrackingMode.STATIONARY -> AdaptiveThresholds(
                rawAccuracyCap = 100f,
                fallbackAccuracyCap = 160f,
                speedMultiplier = 1.4f,
                distanceMultiplier = 1.4f,
                fastAcceptAccuracyCap = 35f
            )

            TrackingMode.UNKNOWN -> AdaptiveThresholds(
                rawAccuracyCap = MAX_RAW_ACCURACY,
                fallbackAccuracyCap = ACCURACY_FALLBACK_CAP,
                speedMultiplier = 1.0f,
                distanceMultiplier = 1.0f,
                fastAcceptAccuracyCap = 50f
            )
        }
    }

}
