/*
 * Turns a stream of raw location fixes into trusted positions. process() drops fixes that are
 * stale, out of order or too inaccurate, and buffers the usable ones while warming up. Once enough
 * buffered fixes agree, it emits one accuracy-weighted fix and afterwards passes good fixes
 * straight through. Every method reads and writes the same mutable fields: the state, the buffer,
 * the last trusted fix and the timing counters. The code has no locking. A successful cluster goes
 * through the weighted centre, the median accuracy, the stability test and the reachability test
 * before the result is built; reset() and forceWarm() let callers restart or skip warm-up.
 */
package com.ixvator.trip.services

import android.location.Location
import android.os.SystemClock
import com.ixvator.trip.utils.Utils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.coerceIn

/**
 * [LocationWarmUpController] - filters raw location fixes until a trustworthy one is found.
 *
 * ## Purpose
 * Raw fixes are buffered for up to a 30-second warm-up window and analysed as a cluster
 * to extract a single trusted starting location.
 *
 * ## State Machine
 * ```
 * COLD --(first usable fix)--> WARMING --(cluster stable)--> WARM
 * WARMING --(timeout 30s / too many failures)--> FAILED --(10s later)--> COLD
 * WARM --(degradation or timeout)--> COLD
 * ```
 *
 * ## Key Validation Layers
 * 1. **Buffering** - collects usable fixes (at most 10) within [WARM_MAX_BUFFER_WINDOW_MS].
 * 2. **Cluster stability** - requires at least 75% of samples within 500 m of the weighted centre.
 * 3. **Reachability check** - rejects the cluster centre if the speed from [lastTrusted] is too high.
 */
class LocationWarmUpController(
    initialLastTrusted: Location? = null
) {
    /**
     * Wall-clock start of the current WARMING phase. It is used by the 30 s timeout check and by
     * getWarmUpProgress(), and it is 0 after reset().
     */
    private var warmUpStartTime = 0L

    companion object {
        
        /**
         * Fewest buffered samples needed when the newest fix is 100 m or worse;
         * calculateMinSamplesRequired() lowers this for better fixes.
         */
        private const val TARGET_BUFFER_SIZE = 4
        
        /**
         * Share of buffered samples that must pass the per-sample checks in isClusterStable();
         * with 4 samples, 3 stable gives exactly 0.75 and passes.
         */
        private const val CLUSTER_KEEP_RATIO = 0.75f
        
        /**
         * Fixes reporting a worse accuracy than this, or a non-positive one, are ignored in COLD
         * and WARMING.
         */
        private const val MAX_POS_ACCURACY_METERS = 400f
        
        private const val WARM_MAX_BUFFER_WINDOW_MS = 30_000L
        
        /**
         * Base multiplier on the 55 m/s reachability limit, used when the jump from the last
         * trusted fix is 200 m or less.
         */
        private const val MAX_SPEED_TOLERANCE = 1.2f
        
        /**
         * A WARM fix counts as degraded only if its accuracy is above this value and also above
         * three times the last trusted accuracy.
         */
        private const val DEGRADATION_THRESHOLD_ACCURACY = 600f
        
        private const val MAX_CONSECUTIVE_FAILURES = 5
        
        /**
         * Maximum age, measured against the wall clock, that a fix may have before process()
         * ignores it.
         */
        private const val STALE_LOCATION_THRESHOLD_MS = 10_000L
    }

    private var state: WarmUpState = WarmUpState.COLD
    /**
     * Holds at most 10 fixes, oldest first. It is cleared whenever a warm-up starts, succeeds,
     * times out or is reset.
     */
    private val buffer = ArrayDeque<Location>()
    /**
     * In WARM this is replaced by every accepted fix, so the degradation checks compare each fix
     * with the one before it.
     */
    private var lastTrusted: Location? = initialLastTrusted
    private var consecutiveFailures = 0
    /**
     * Timestamp of the newest fix seen. It is updated before the accuracy filters run, so even a
     * rejected fix blocks later fixes carrying the same or an older time.
     */
    private var lastProcessedTime = 0L
    private var bestAccuracySeen = Float.MAX_VALUE
    private var locationsProcessed = 0
    /**
     * Set on success, on forceWarm() and on timeout. It therefore serves both as the 120 s WARM
     * lifetime reference and as the start of the 10 s FAILED cooldown.
     */
    private var lastSuccessfulWarmTime = 0L

    /**
     * Processes a single raw location fix and advances the state machine.
     *
     * It applies these checks in order:
     *  1. Stale/duplicate guard (age < [STALE_LOCATION_THRESHOLD_MS])
     *  2. WARM-state degradation check (only when [state] == [WarmUpState.WARM])
     *  3. Hard accuracy reject ([MAX_POS_ACCURACY_METERS])
     *
     * @param location The raw [Location] fix.
     * @return A [WarmUpResult] describing what the caller should do next.
     */
    fun process(location: Location): WarmUpResult {
        // Counts every call, including ignored ones; the value is only reported in log lines.
        locationsProcessed++

        if(System.currentTimeMillis() - location.time > STALE_LOCATION_THRESHOLD_MS) {
            Utils.log("Warmup", "Current Time: ${System.currentTimeMillis()}, Location Time: ${location.time}, Delay: ${System.currentTimeMillis() - location.time}")
            return WarmUpResult.Ignored
        }

        // Drops duplicates and fixes that arrive out of order.
        if (location.time <= lastProcessedTime) {
            Utils.log("Warmup", "Location Time: ${location.time}, Last Processed Time: $lastProcessedTime")
            return WarmUpResult.Ignored
        }

        lastProcessedTime = location.time

        when (state) {
            WarmUpState.WARM -> {
                // After a reset the code falls through, so this same fix can start a new warm-up
                // straight away.
                if (shouldResetWarmState(location)) {
                    resetToColdState("Location quality degraded or timeout")
                } else {
                    // WARM does not refresh lastSuccessfulWarmTime, so shouldResetWarmState()
                    // forces COLD 120 s after warm-up succeeded, no matter how good the fixes are.
                    lastTrusted = location

                    if (location.accuracy < bestAccuracySeen) {
                        bestAccuracySeen = location.accuracy
                    }

                    return WarmUpResult.Trusted(location)
                }
            }
            WarmUpState.FAILED -> {
                // The cooldown is measured from the moment handleWarmUpTimeout() ran. The fix that
                // ends the cooldown is still ignored, so buffering begins with the next one.
                if (System.currentTimeMillis() - lastSuccessfulWarmTime > 10_000L){
                    Utils.log("Warmup", "Current Time: ${System.currentTimeMillis()}, Last Succesful: $lastSuccessfulWarmTime, Delay: ${System.currentTimeMillis() - lastSuccessfulWarmTime}")
                    state = WarmUpState.COLD
                    bestAccuracySeen = Float.MAX_VALUE
                    locationsProcessed = 0
                }
                return WarmUpResult.Ignored
            }
            else -> {}
        }

        if (location.accuracy > MAX_POS_ACCURACY_METERS || location.accuracy <= 0f) {
            return WarmUpResult.Ignored
        }

        if (location.time <= 0L) {
            return WarmUpResult.Ignored
        }

        if (location.accuracy < bestAccuracySeen) {
            bestAccuracySeen = location.accuracy
        }

        // Starting a warm-up resets bestAccuracySeen to this fix's accuracy. From here on it is
        // the minimum over every fix buffered in this warm-up.
        if (state == WarmUpState.COLD) {
            state = WarmUpState.WARMING
            warmUpStartTime = System.currentTimeMillis()
            buffer.clear()
            consecutiveFailures = 0
            bestAccuracySeen = location.accuracy
        }

        // The timeout is checked only when a usable fix arrives, and the fix that trips it is
        // discarded rather than buffered.
        if (System.currentTimeMillis() - warmUpStartTime > WARM_MAX_BUFFER_WINDOW_MS) {
            handleWarmUpTimeout()
            return WarmUpResult.Ignored
        }

        buffer.addLast(location)
        // Caps the buffer at 10 fixes by evicting the oldest one.
        if (buffer.size > 10) {
            buffer.removeFirst()
        }

        val neededSamples = calculateMinSamplesRequired()
        if (buffer.size < neededSamples) {
            return WarmUpResult.Ignored
        }

        return evaluateCluster()
    }

    /**
     * Picks the required sample count from the newest fix's accuracy: 30 m needs 2 samples, 80 m
     * needs 3 and 150 m needs 4. The buffer is never empty here because process() adds to it
     * first.
     */
    private fun calculateMinSamplesRequired(): Int {
        val currentAccuracy = buffer.lastOrNull()?.accuracy ?: MAX_POS_ACCURACY_METERS

        return when {
            currentAccuracy < 50f -> 2
            currentAccuracy < 100f -> 3
            else -> TARGET_BUFFER_SIZE
        }
    }

    private fun evaluateCluster(): WarmUpResult {
        val weightedCenter = calculateWeightedClusterCenter()
        val clusterQuality = calculateMedianAccuracy()

        val isStable = isClusterStable(weightedCenter, clusterQuality)
        if (!isStable) {
            // Dropping the oldest sample slides the window, so the next fix is judged against
            // newer company. Five unstable results in a row end the warm-up as FAILED.
            buffer.removeFirst()
            consecutiveFailures++

            if (consecutiveFailures >= MAX_CONSECUTIVE_FAILURES) {
                handleWarmUpTimeout()
            }

            return WarmUpResult.Ignored
        }

        val isReachable = isReachableFromLastTrusted(weightedCenter)
        if (!isReachable) {
            // An unreachable cluster also slides the window and counts as a failure, but only the
            // unstable branch compares the failure count with the limit.
            buffer.removeFirst()
            consecutiveFailures++
            return WarmUpResult.Ignored
        }

        val trustedLocation = createTrustedLocation(weightedCenter, clusterQuality)

        buffer.clear()
        lastTrusted = trustedLocation
        state = WarmUpState.WARM
        lastSuccessfulWarmTime = System.currentTimeMillis()
        consecutiveFailures = 0

        Utils.log("Warmup", "Warm-up successful! Accuracy: ${trustedLocation.accuracy}m, Samples used: $locationsProcessed")
        return WarmUpResult.Trusted(trustedLocation)
    }

    /**
     * Averages positions weighted by 1/accuracy, with accuracies below 1 m clamped to 1 m. For
     * example, fixes of 10 m and 40 m get weights 0.1 and 0.025, so the sharper fix counts four
     * times as much. The result carries the newest buffered time, which the reachability test
     * uses.
     */
    private fun calculateWeightedClusterCenter(): Location {
        if (buffer.isEmpty()) return Location("").apply {
            latitude = 0.0
            longitude = 0.0
        }

        var totalWeight = 0.0
        var weightedLat = 0.0
        var weightedLng = 0.0
        var latestTime = 0L

        for (location in buffer) {
            val weight = 1.0 / max(location.accuracy.toDouble(), 1.0)
            weightedLat += location.latitude * weight
            weightedLng += location.longitude * weight
            totalWeight += weight

            if (location.time > latestTime) latestTime = location.time
        }

        return Location("weighted_center").apply {
            latitude = weightedLat / totalWeight
            longitude = weightedLng / totalWeight
            time = latestTime
        }
    }

    /**
     * Returns the median accuracy: [10, 20, 30] gives 20, and [10, 20, 30, 40] gives (20+30)/2 =
     * 25.
     */
    private fun calculateMedianAccuracy(): Float {
        if (buffer.isEmpty()) return MAX_POS_ACCURACY_METERS

        val accuracies = buffer.map { it.accuracy }.sorted()
        val medianIndex = accuracies.size / 2

        return if (accuracies.size % 2 == 0) {
            (accuracies[medianIndex - 1] + accuracies[medianIndex]) / 2f
        } else {
            accuracies[medianIndex]
        }
    }

    /**
     * Each sample must lie within 500 m of the centre and have an accuracy within 100 m of the
     * median. With a median of 50, a 180 m fix fails. The mean distance to the centre must also be
     * 250 m or less.
     */
    private fun isClusterStable(center: Location, medianAccuracy: Float): Boolean {
        if (buffer.isEmpty()) return false

        var totalDistance = 0f
        var stablePoints = 0

        for (location in buffer) {
            val distance = location.distanceTo(center)
            totalDistance += distance

            val isNearCenter = distance <= 500f
            val hasSimilarAccuracy = abs(location.accuracy - medianAccuracy) <= 100f
            val hasGoodAccuracy = location.accuracy <= MAX_POS_ACCURACY_METERS

            if (isNearCenter && hasSimilarAccuracy && hasGoodAccuracy) {
                stablePoints++
            }
        }

        val avgDistance = totalDistance / buffer.size
        val clusterTightness = avgDistance <= 250f

        val stabilityRatio = stablePoints.toFloat() / buffer.size.toFloat()
        Utils.log("Warmup", "Cluster: avgDistance=${avgDistance}m, stabilityRatio=${stabilityRatio}, isTightEnough=${clusterTightness}, samples=${buffer.size}")
        return stabilityRatio >= CLUSTER_KEEP_RATIO && clusterTightness
    }

    /**
     * Allows 55 m/s times a multiplier that grows with distance: 66 m/s up to 200 m, 82.5 beyond
     * 200 m, 99 beyond 500 m and 110 beyond 1000 m. For example, 600 m in 5 s is 120 m/s and is
     * rejected. A missing trusted fix, or one older than 5 minutes by the wall clock, always
     * passes.
     */
    private fun isReachableFromLastTrusted(current: Location): Boolean {
        val prev = lastTrusted ?: return true
        if (System.currentTimeMillis() - prev.time > 5 * 60 * 1000) return true

        val distance = current.distanceTo(prev)
        val deltaTimeSeconds = (current.time - prev.time) / 1000.0

        // A cluster that is not newer than the trusted fix is rejected, because the speed would be
        // undefined or negative.
        if (deltaTimeSeconds <= 0.0) return false

        // Speed in m/s
        val speed = distance / deltaTimeSeconds

        var toleranceMultiplier = MAX_SPEED_TOLERANCE
        when {
            distance > 1000f -> toleranceMultiplier = 2.0f
            distance > 500f -> toleranceMultiplier = 1.8f
            distance > 200f -> toleranceMultiplier = 1.5f
        }

        return speed <= 55f * toleranceMultiplier
    }

    private fun createTrustedLocation(center: Location, medianAccuracy: Float): Location {
        return Location("trusted").apply {
            latitude = center.latitude
            longitude = center.longitude

            // bestAccuracySeen already covers every buffered fix, so it is never above the median
            // and this minimum yields it.
            val finalAccuracy = min(medianAccuracy, bestAccuracySeen)
            accuracy = finalAccuracy

            time = center.time
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()

            // Speed is the straight-line distance from the oldest to the newest buffered fix over
            // their time gap; 40 m over 8 s gives 5 m/s.
            if (buffer.size >= 2) {
                val first = buffer.first()
                val last = buffer.last()
                val distance = first.distanceTo(last)
                val timeSpan = (last.time - first.time) / 1000f
                if (timeSpan > 0) {
                    speed = distance / timeSpan
                }
            }

            val lastLocation = buffer.lastOrNull()
            if (lastLocation != null && lastLocation.hasBearing()) {
                bearing = lastLocation.bearing
            }
            
            // The provider label is derived only from accuracy: 15 m gives "gps", 60 m gives
            // "network" and 150 m gives "fused".
            provider = when {
                finalAccuracy < 20f -> "gps"
                finalAccuracy < 100f -> "network"
                else -> "fused"
            }
        }
    }

    /**
     * Checks in order: 120 s since warm-up succeeded, an accuracy collapse, a speed above 165 m/s,
     * and a jump over 1000 m regardless of time. If lastTrusted is null, only the 120 s limit
     * applies. For example, when the last accuracy is 150 m, a 700 m fix resets because it exceeds
     * both 450 and 600.
     */
    private fun shouldResetWarmState(location: Location): Boolean {
        if (System.currentTimeMillis() - lastSuccessfulWarmTime > 120_000L) return true

        val last = lastTrusted ?: return false

        if (location.accuracy > last.accuracy * 3f &&
            location.accuracy > DEGRADATION_THRESHOLD_ACCURACY) {
            return true
        }

        val distance = location.distanceTo(last)
        val deltaTimeSeconds = (location.time - last.time) / 1000f

        if (deltaTimeSeconds > 0f) {
            val speed = distance / deltaTimeSeconds

            if (speed > 165f) return true
        }

        if (distance > 1000f) return true

        return false
    }

    /**
     * Leaves lastTrusted and lastProcessedTime intact, so reachability and duplicate checks still
     * apply to the next warm-up.
     */
    private fun resetToColdState(reason: String) {
        Utils.log("Warmup", "Resetting to COLD: $reason")
        state = WarmUpState.COLD
        buffer.clear()
        bestAccuracySeen = Float.MAX_VALUE
        locationsProcessed = 0
    }

    /**
     * Used both for the 30 s window and for too many consecutive failures. It stamps
     * lastSuccessfulWarmTime so the FAILED branch can time its 10 s cooldown.
     */
    private fun handleWarmUpTimeout() {
        Utils.log("Warmup", "Warm-up timeout after ${WARM_MAX_BUFFER_WINDOW_MS}ms. " +
                "Best accuracy seen: $bestAccuracySeen m, Samples processed: $locationsProcessed")
        state = WarmUpState.FAILED
        buffer.clear()
        lastSuccessfulWarmTime = System.currentTimeMillis()
        consecutiveFailures = 0
        bestAccuracySeen = Float.MAX_VALUE
        locationsProcessed = 0
    }

    /**
     * Resets the controller back to [WarmUpState.COLD].
     *
     * @param clearLastTrusted If `true` (default `false`), also wipes [lastTrusted]
     *   and the last successful warm-up time.
     */
    fun reset(clearLastTrusted: Boolean = false) {
        state = WarmUpState.COLD
        buffer.clear()
        consecutiveFailures = 0
        warmUpStartTime = 0L
        // Clearing this lets fixes with older timestamps be accepted again after a reset.
        lastProcessedTime = 0L
        bestAccuracySeen = Float.MAX_VALUE
        locationsProcessed = 0

        if (clearLastTrusted) {
            lastTrusted = null
            lastSuccessfulWarmTime = 0L
        }
    }

    /**
     * Bypasses warm-up validation and jumps directly to [WarmUpState.WARM].
     *
     * @param location The location to trust immediately as [lastTrusted].
     */
    fun forceWarm(location: Location?) {
        lastTrusted = location
        state = WarmUpState.WARM
        buffer.clear()
        lastSuccessfulWarmTime = System.currentTimeMillis()
        consecutiveFailures = 0
        // With a null location, the 0 accuracy is kept until a fix arrives, and that first fix
        // becomes lastTrusted without any comparison.
        bestAccuracySeen = location?.accuracy ?: 0f
    }

    fun getState(): WarmUpState = state

    fun getLastTrusted(): Location? = lastTrusted

    fun getBufferSize(): Int = buffer.size

    fun isWarm(): Boolean = state == WarmUpState.WARM

    fun getBestAccuracySeen(): Float = bestAccuracySeen

    /**
     * Reports the elapsed share of the 30 s window while WARMING, so 12 s elapsed gives 0.4; every
     * other state reports 0.
     */
    fun getWarmUpProgress(): Float {
        return if (state == WarmUpState.WARMING && warmUpStartTime > 0L) {
            val elapsed = System.currentTimeMillis() - warmUpStartTime
            (elapsed.toFloat() / WARM_MAX_BUFFER_WINDOW_MS).coerceIn(0f, 1f)
        } else {
            0f
        }
    }
}
