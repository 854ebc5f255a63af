package com.ixvator.trip.services

import com.ixvator.base.utils.CommonUtils

/**
 * AdaptiveLocationAgent — Runs when tracking restarts after a gap.
 *
 * It looks at:
 *  - How long the gap was
 *  - What the last known speed was
 *  - How accurate the last known GPS fix was
 *
 * Output: A [GapDiagnosis] that drives:
 *  - Whether to mark the period as POST_TRANSIT
 *  - Recommended recovery window to tell TripTrackingContext
 */
object AdaptiveLocationAgent {

    private const val TAG = "AdaptiveLocationAgent"

    // ── Detection thresholds ──────────────────────────────────────────────────

    /** Last known speed ≥ 15 m/s (≈ 54 km/h) → high-speed transit */
    private const val HIGH_SPEED_THRESHOLD_MS = 15f

    /** Last known speed ≥ 8 m/s (≈ 28 km/h) → vehicle */
    private const val VEHICLE_THRESHOLD_MS = 8f

    /** Minimum gap for high-speed transit and GPS signal loss */
    private const val SHORT_GAP_MS = 3 * 60 * 1000L       // 3 min

    /** Minimum gap for vehicle transit */
    private const val MEDIUM_GAP_MS = 8 * 60 * 1000L      // 8 min

    /** Gap at or above this is treated as the phone being off */
    private const val LONG_GAP_MS = 30 * 60 * 1000L        // 30 min

    // ── Source constants ──────────────────────────────────────────────────────
    private const val GAP_FLAG_GAP = "GAP"
    private const val GAP_FLAG_WATCHDOG = "WATCHDOG_RECOVERY"

    // ── Data class ────────────────────────────────────────────────────────────

    data class GapDiagnosis(
        val cause: GapCause,
        val gapDurationMs: Long,
        val lastKnownSpeedKmh: Double,
        val lastKnownMode: TrackingMode,
        val recoveryWindowMs: Long,
        val relaxationFactor: Float,
        val shouldMarkPostTransit: Boolean  // true for high-speed and vehicle transit
    ) {
        /**
         * Produce a human-readable description of the diagnosis.
         */
        val description: String get() = buildString {
            // Integer division truncates durations to whole seconds, e.g. 179,999 ms shows as
            // 179s.
            append("cause=$cause gap=${gapDurationMs / 1000}s ")
            append("speed=${lastKnownSpeedKmh}km/h mode=$lastKnownMode ")
            append("recovery=${recoveryWindowMs / 1000}s relax=${relaxationFactor}x")
            if (shouldMarkPostTransit) append(" [POST_TRANSIT]")
        }
    }

    enum class GapCause {
        HIGH_SPEED_TRANSIT,     // ≥ 54 km/h before gap
        VEHICLE_TRANSIT,        // ≥ 28 km/h before gap
        GPS_SIGNAL_LOST,        // Poor accuracy on last fix
        SERVICE_KILLED,         // Last point flagged as gap / watchdog recovery
        PHONE_OFF,              // Very long gap
        UNKNOWN                 // Insufficient data
    }

    // ── Main diagnosis ────────────────────────────────────────────────────────

    /**
     * Analyze a gap and return a [GapDiagnosis] with all recommended settings.
     *
     * @param lastKnownSpeedKmh Speed of last recorded GPS point before the gap
     * @param lastKnownAccuracy Accuracy of last recorded GPS point (metres)
     * @param lastGapFlag       source tag from the last point (GAP or WATCHDOG_RECOVERY)
     * @param gapDurationMs     how long the gap was
     * @param currentAccuracy   accuracy of current recovery fix (metres)
     */
    fun diagnose(
        lastKnownSpeedKmh: Double,
        lastKnownAccuracy: Double,
        lastGapFlag: String?,
        gapDurationMs: Long,
        currentAccuracy: Float
    ): GapDiagnosis {
        // Converts km/h to m/s by dividing by 3.6, e.g. 54 km/h becomes 15 m/s, exactly
        // HIGH_SPEED_THRESHOLD_MS.
        val lastSpeedMs = (lastKnownSpeedKmh * 1000.0 / 3600.0).toFloat()
        val lastMode = inferModeFromSpeed(lastSpeedMs)

        CommonUtils.Log(TAG, "diagnose: gap=${gapDurationMs/1000}s speed=${lastKnownSpeedKmh}km/h " +
                "lastAcc=${lastKnownAccuracy}m currAcc=${currentAccuracy}m mode=$lastMode")

        val cause: GapCause
        val recoveryWindowMs: Long
        val relaxationFactor: Float
        val shouldMarkPostTransit: Boolean

        // Branches are tested in order and the first match wins, so speed outranks accuracy, gap
        // length and the gap flag. Example: 60 km/h (16.7 m/s) with a 45 min gap is
        // HIGH_SPEED_TRANSIT, not PHONE_OFF.
        when {
            // ── HIGH SPEED TRANSIT ────────────────────────────────────────────
            lastSpeedMs >= HIGH_SPEED_THRESHOLD_MS && gapDurationMs >= SHORT_GAP_MS -> {
                cause = GapCause.HIGH_SPEED_TRANSIT
                recoveryWindowMs = 15 * 60 * 1000L    // 15 min relaxation
                relaxationFactor = 2.0f
                shouldMarkPostTransit = true
            }

            // ── VEHICLE TRANSIT ───────────────────────────────────────────────
            lastSpeedMs >= VEHICLE_THRESHOLD_MS && gapDurationMs >= MEDIUM_GAP_MS -> {
                // A speed of 15 m/s or more with a gap under 3 min fails both transit branches,
                // because this one needs at least 8 min.
                cause = GapCause.VEHICLE_TRANSIT
                recoveryWindowMs = 10 * 60 * 1000L    // 10 min relaxation
                relaxationFactor = 1.8f
                shouldMarkPostTransit = true
            }

            // ── GPS SIGNAL LOST ───────────────────────────────────────────────
            // Low accuracy on last point
            lastKnownAccuracy > 150f && gapDurationMs >= SHORT_GAP_MS -> {
                // Accuracy is a radius in metres, so above 150 means a poor fix. currentAccuracy
                // is only logged and never affects the outcome.
                cause = GapCause.GPS_SIGNAL_LOST
                recoveryWindowMs = 8 * 60 * 1000L     // 8 min
                relaxationFactor = 1.7f
                shouldMarkPostTransit = false
            }

            // ── LONG GAP (any reason) ────────────────────────────────────────
            gapDurationMs >= LONG_GAP_MS -> {
                // Any gap of 30 min or more that matched no earlier branch is PHONE_OFF, even when
                // the gap flag is set.
                cause = GapCause.PHONE_OFF
                recoveryWindowMs = 5 * 60 * 1000L
                relaxationFactor = 1.4f
                shouldMarkPostTransit = false
            }

            // ── SERVICE KILL / restart ────────────────────────────────────────
            lastGapFlag == GAP_FLAG_GAP || lastGapFlag == GAP_FLAG_WATCHDOG -> {
                // The flag comparison is exact and case-sensitive; null or any other string falls
                // through to UNKNOWN.
                cause = GapCause.SERVICE_KILLED
                recoveryWindowMs = 5 * 60 * 1000L
                relaxationFactor = 1.5f
                shouldMarkPostTransit = false
            }

            // ── DEFAULT ──────────────────────────────────────────────────────
            else -> {
                // Also covers every gap under 3 min with no gap flag, whatever the speed or
                // accuracy.
                cause = GapCause.UNKNOWN
                recoveryWindowMs = 5 * 60 * 1000L
                relaxationFactor = 1.3f
                shouldMarkPostTransit = false
            }
        }

        val diagnosis = GapDiagnosis(
            cause = cause,
            gapDurationMs = gapDurationMs,
            lastKnownSpeedKmh = lastKnownSpeedKmh,
            lastKnownMode = lastMode,
            recoveryWindowMs = recoveryWindowMs,
            relaxationFactor = relaxationFactor,
            shouldMarkPostTransit = shouldMarkPostTransit
        )

        CommonUtils.Log(TAG, "diagnosis → ${diagnosis.description}")
        return diagnosis
    }

    /**
     * Diagnose gap AND apply appropriate recovery state to [TripTrackingContext].
     *
     * @return [GapDiagnosis]
     */
    fun diagnoseAndApply(
        lastKnownSpeedKmh: Double,
        lastKnownAccuracy: Double,
        lastGapFlag: String?,
        gapDurationMs: Long,
        currentAccuracy: Float
    ): GapDiagnosis {
        val diagnosis = diagnose(
            lastKnownSpeedKmh, lastKnownAccuracy, lastGapFlag, gapDurationMs, currentAccuracy
        )
        applyDiagnosis(diagnosis)
        return diagnosis
    }

    /**
     * Apply a pre-computed [GapDiagnosis] to [TripTrackingContext].
     */
    fun applyDiagnosis(diagnosis: GapDiagnosis) {
        CommonUtils.Log(TAG, "applyDiagnosis: ${diagnosis.description}")
        if (diagnosis.shouldMarkPostTransit) {
            // Transit causes go through markPostTransit; every other cause uses markRecovery with
            // a reason such as "Agent:GPS_SIGNAL_LOST".
            TripTrackingContext.markPostTransit(diagnosis.recoveryWindowMs)
        } else {
            TripTrackingContext.markRecovery(
                reason = "Agent:${diagnosis.cause}",
                windowMs = diagnosis.recoveryWindowMs
            )
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun inferModeFromSpeed(speedMs: Float): TrackingMode = when {
        // Thresholds are tested from highest down, so each speed gets the fastest mode it reaches;
        // 3 m/s is about 10.8 km/h and 0.8 m/s about 2.9 km/h.
        speedMs >= HIGH_SPEED_THRESHOLD_MS -> TrackingMode.HIGH_SPEED_TRANSIT
        speedMs >= VEHICLE_THRESHOLD_MS    -> TrackingMode.IN_VEHICLE
        speedMs >= 3f                      -> TrackingMode.BICYCLE
        speedMs >= 0.8f                    -> TrackingMode.WALKING
        else                               -> TrackingMode.UNKNOWN
    }
}
