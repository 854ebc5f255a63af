/*
 * Keeps process-wide tracking-mode state and answers which mode applies now. currentMode checks,
 * in order, an active recovery window, an active post-transit window, a hint from hintMode no
 * older than 30 minutes, and finally a speed-based guess from the given location.
 * recordModeFromLocation separately builds a bounded history of mode changes and opens the
 * post-transit window when a high-speed transit stretch ends. Scalar fields are volatile and set
 * one at a time, while the history deque is read and written only inside blocks synchronized on
 * itself.
 */
package com.ixvator.trip.services

import android.location.Location

object TripTrackingContext {

    data class ModeSnapshot(
        val mode: TrackingMode,
        val timestampMs: Long,
        val speedMs: Float,
    )

    @Volatile private var lastHintMode: TrackingMode? = null
    @Volatile private var lastHintAtMs: Long = 0L
    @Volatile private var recoveryUntilMs: Long = 0L
    @Volatile private var recoveryReason: String? = null
    @Volatile private var postTransitUntilMs: Long = 0L
    @Volatile private var lastHintSource: String = "location"

    private const val ACTIVITY_STALE_MS = 30 * 60 * 1000L // 30 min — hints older than this are ignored
    private const val RECOVERY_WINDOW_MS = 10 * 60 * 1000L
    private const val POST_TRANSIT_WINDOW_MS = 10 * 60 * 1000L
    private const val MAX_HISTORY = 10

    /**
     * Holds at most MAX_HISTORY snapshots, oldest first; because a repeat of the latest mode is
     * skipped, each entry's timestamp is when that mode began.
     */
    private val modeHistory = ArrayDeque<ModeSnapshot>(MAX_HISTORY)

    fun hintMode(mode: TrackingMode, source: String = "location") {
        lastHintMode = mode
        lastHintAtMs = System.currentTimeMillis()
        lastHintSource = source
    }

    fun markRecovery(reason: String, windowMs: Long = RECOVERY_WINDOW_MS) {
        recoveryReason = reason
        recoveryUntilMs = System.currentTimeMillis() + windowMs
    }

    fun clearRecovery() {
        recoveryUntilMs = 0L
        recoveryReason = null
        postTransitUntilMs = 0L
    }

    fun resetAll() {
        clearRecovery()
        lastHintMode = null
        lastHintAtMs = 0L
        lastHintSource = "location"
        synchronized(modeHistory) { modeHistory.clear() }
    }

    fun markPostTransit(windowMs: Long = POST_TRANSIT_WINDOW_MS) {
        postTransitUntilMs = System.currentTimeMillis() + windowMs
    }

    fun recordModeFromLocation(location: Location) {
        val speed = if (location.hasSpeed()) location.speed else 0f
        val mode = inferFromLocation(location)
        val now = System.currentTimeMillis()

        synchronized(modeHistory) {
            val last = modeHistory.lastOrNull()
            if (last?.mode == mode) return

            // last.timestampMs is when transit began, so transit must have lasted at least 90 s;
            // e.g. transit at t=0 and walking at t=120 s opens POST_TRANSIT until t=720 s.
            if (last?.mode == TrackingMode.HIGH_SPEED_TRANSIT && now - last.timestampMs >= 90_000L) {
                markPostTransit()
            }

            if (modeHistory.size >= MAX_HISTORY) modeHistory.removeFirst()
            modeHistory.addLast(ModeSnapshot(mode = mode, timestampMs = now, speedMs = speed))
        }
    }

    fun currentMode(reference: Location? = null): TrackingMode {
        val now = System.currentTimeMillis()
        // Recovery outranks post-transit and hints; a zero deadline left by clearRecovery or
        // resetAll never matches a real clock.
        if (now <= recoveryUntilMs) return TrackingMode.RECOVERY
        if (now <= postTransitUntilMs) return TrackingMode.POST_TRANSIT
        // After resetAll lastHintAtMs is 0, so the gap far exceeds 30 minutes and the stored hint
        // is ignored.
        val recentHint = (now - lastHintAtMs <= ACTIVITY_STALE_MS)
            .let { if (it) lastHintMode else null }
        return recentHint ?: inferFromLocation(reference)
    }

    fun describe(reference: Location? = null): String {
        val mode = currentMode(reference)
        return when {
            mode == TrackingMode.RECOVERY && recoveryReason != null ->
                "$mode ($lastHintSource, $recoveryReason)"
            mode == TrackingMode.POST_TRANSIT ->
                "$mode (exited high-speed transit)"
            else ->
                "$mode ($lastHintSource)"
        }
    }

    /** True if any recent mode sample was HIGH_SPEED_TRANSIT within the given window. */
    fun wasRecentlyInHighSpeedTransit(withinMs: Long = 20 * 60 * 1000L): Boolean {
        val cutoff = System.currentTimeMillis() - withinMs
        synchronized(modeHistory) {
            // A mode lasts until the next snapshot begins; the latest one is still ongoing.
            val history = modeHistory.toList()
            // Example: withinMs 20 min, now 30 min, history [transit at 0, walking at 5 min];
            // transit ended at 5 min, before the 10 min cutoff, so the result is false, while a
            // trailing transit entry always counts.
            return history.indices.any { i ->
                history[i].mode == TrackingMode.HIGH_SPEED_TRANSIT &&
                    (history.getOrNull(i + 1)?.timestampMs ?: Long.MAX_VALUE) > cutoff
            }
        }
    }

    fun getModeHistory(): List<ModeSnapshot> = synchronized(modeHistory) { modeHistory.toList() }

    private fun inferFromLocation(reference: Location?): TrackingMode {
        // A null reference or one without speed reads as 0 and yields UNKNOWN; thresholds are in
        // metres per second, checked from fastest down.
        val speed = if (reference?.hasSpeed() == true) reference.speed else 0f
        return when {
            speed >= 15f -> TrackingMode.HIGH_SPEED_TRANSIT
            speed >= 8f -> TrackingMode.IN_VEHICLE
            speed >= 3f -> TrackingMode.BICYCLE
            speed >= 0.8f -> TrackingMode.WALKING
            else -> TrackingMode.UNKNOWN
        }
    }
}
