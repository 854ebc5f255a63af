/*
 * Groups Android location fixes into overlapping batches, scores each fix and batch for
 * plausibility and signal quality, and hands back the batches that are ready for upload.
 * addLocation checks a fix and updates the rolling histories (time gaps, accuracy, recent
 * positions, route points). It classifies the signal and appends the fix to currentBatch. When
 * BATCH_SIZE fixes are held, createBatchResult analyzes the whole batch against
 * lastUploadedLocation and queues the result, checkAndProcessQueue releases up to two queued
 * batches, and maintainBatchOverlap keeps the last fixes to seed the next batch. Nothing in the
 * class sets UPLOADED or FAILED, so those states reach the queue only through the public
 * uploadStatus field.
 */
package com.ixvator.trip.services

import android.location.Location
import com.ixvator.trip.utils.Utils
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * All state lives in plain mutable fields of the instance, and every public method reads or
 * changes them directly.
 */
class EnhancedLocationBatchProcessor {
    /**
     * Distances are in meters, speeds in m/s and times in ms. Several methods use literal numbers
     * equal to these values (15 min, 30 s and 55 m/s in isBatchContinuous, for example), so
     * editing a constant here does not change those checks.
     */
    companion object Config {
        /**
         * A batch is cut when currentBatch reaches 15 fixes. Because 3 fixes carry over, each
         * later batch holds 12 new fixes plus 3 from the previous one.
         */
        const val BATCH_SIZE = 15
        /**
         * The number of trailing fixes maintainBatchOverlap keeps in currentBatch after each cut.
         */
        const val OVERLAP_SIZE = 3
        /**
         * Checked by createBatchResult and detectBatchIssues. Since a batch is only built at
         * BATCH_SIZE, batches built from addLocation always pass it.
         */
        const val MIN_BATCH_SIZE = 5

        // Speed thresholds
        const val MAX_PLAUSIBLE_SPEED = 55.0f // ~200 km/h
        /**
         * Speed cap used by detectResumeAnomaly and isPlausibleRouteResume when the signal status
         * is LOST.
         */
        const val MAX_RESUME_SPEED = 30.0f // ~108 km/h for first point after signal loss
        /**
         * Compared with checkRouteDeviation's result, which is the distance to the nearest stored
         * route point.
         */
        const val ROUTE_DEVIATION_THRESHOLD = 100.0f // meters

        // Time thresholds
        const val SIGNAL_RESUME_BUFFER = 10000L // 10 seconds
        /**
         * A gap above 30000 ms between consecutive accepted fixes makes detectSignalStatus return
         * LOST and counts as one loss in calculateSignalQuality.
         */
        const val SIGNAL_LOSS_THRESHOLD = 30000L // 30 seconds
        /**
         * 900000 ms. A gap above this turns off the resume speed check and raises
         * FREQUENT_SIGNAL_LOSS in detectBatchIssues.
         */
        const val MAX_SIGNAL_GAP = 15 * 60 * 1000L // 15 minutes

        // Quality thresholds
        const val MIN_CONTINUITY_SCORE = 0.7f
        /**
         * Quality levels on the 0..1 scale used for BatchResult.quality.
         */
        const val HIGH_QUALITY_THRESHOLD = 0.8f
        const val MEDIUM_QUALITY_THRESHOLD = 0.6f
        const val LOW_QUALITY_THRESHOLD = 0.4f
        /**
         * Holds the same value as MAX_PLAUSIBLE_SPEED, and this is the constant
         * detectNormalAnomaly reads.
         */
        const val MAX_PLAUSICALE_SPEED = 55.0f

        // Queue management
        const val MAX_QUEUE_SIZE = 5
        /**
         * detectBatchIssues flags a batch above this ratio. For example, 5 anomalies in 15 fixes
         * gives 0.333, which is flagged.
         */
        const val MAX_ANOMALY_RATIO = 0.3f

        // Fluctuation detection
        const val FLUCTUATION_WINDOW = 10
        /**
         * A step counts as a fluctuation when it is shorter than 50 m and the two fixes are less
         * than 1000 ms apart. isFluctuating and detectFluctuationAnomaly both apply this rule.
         */
        const val MAX_FLUCTUATION_DISTANCE = 50.0f
        const val MIN_FLUCTUATION_TIME = 1000L

        // Minimum distance for route resume detection
        const val MIN_ROUTE_RESUME_DISTANCE = 200.0f // meters

        // Bearing tolerance for route continuity
        const val BEARING_TOLERANCE = 45.0f // degrees

        // Route history
        const val ROUTE_HISTORY_SIZE = 20
    }

    /**
     * Fixes waiting to be batched. After each cut it holds only the overlap fixes, and its last
     * entry is the reference point for analyzing the next fix.
     */
    private val currentBatch = mutableListOf<Location>()
    /**
     * Reference point for the first fix of a batch. maintainBatchOverlap sets it to the fix just
     * before the overlap, and cleanupQueue sets it to the last fix of the newest UPLOADED batch.
     * While it is null, isBatchContinuous returns true and the first analysis uses accuracy-based
     * confidence.
     */
    private var lastUploadedLocation: Location? = null
    /**
     * Every created batch together with its upload status, in creation order. Only cleanupQueue
     * and clear remove entries.
     */
    private val batchQueue = mutableListOf<BatchResult>()
    /**
     * Batch ids start at 1 and increase by one for each built batch. clear resets the counter.
     */
    private var batchCounter = 0L
    /**
     * Timestamp of the previous accepted fix, with 0 meaning none yet. updateSignalTracking and
     * detectSignalStatus must read it before addLocation overwrites it.
     */
    private var lastSignalTime: Long = 0
    /**
     * The last 50 gaps, in ms, between the timestamps of accepted fixes.
     */
    private val signalGapHistory = mutableListOf<Long>()
    /**
     * The last 50 accuracy values in meters, one per accepted fix.
     */
    private val accuracyHistory = mutableListOf<Float>()
    /**
     * Copies of the last FLUCTUATION_WINDOW fixes, oldest first. This is the only input to
     * isFluctuating.
     */
    private val recentPositions = mutableListOf<Location>()

    // Enhanced route continuity tracking
    private val routeHistory = mutableListOf<Location>()
    /**
     * A straight-line summary of routeHistory, rebuilt on each fix once at least 5 points are
     * stored. It can become null again if the stored points span no time.
     */
    private var currentRoute: Route? = null
    private var lastProvider: String? = null
    private var isOnRoute = true

    /**
     * points is a snapshot of routeHistory. averageSpeed is the straight-line distance from first
     * to last point divided by elapsed seconds, and bearing is Location.bearingTo from first to
     * last point, in degrees.
     */
    data class Route(
        val points: List<Location>,
        val averageSpeed: Float,
        val bearing: Float
    )

    /**
     * quality is clamped to 0..1. timestamp is the wall-clock creation time, and it is the basis
     * for both the age check and the retry backoff.
     */
    data class BatchResult(
        val batchId: Long,
        val batch: List<LocationAnalysis>,
        val quality: Float,
        val issues: List<BatchIssue> = emptyList(),
        val anomalies: List<Anomaly> = emptyList(),
        val signalQuality: SignalQuality,
        val timestamp: Long = System.currentTimeMillis()
    ) {
        /**
         * Compared with 3 in shouldRetryFailedBatch and cleanupQueue. No code in this class
         * increments it.
         */
        var retryCount: Int = 0
        /**
         * Because it is declared in the class body, this field is left out of the data class's
         * equals, hashCode, copy and toString.
         */
        var uploadStatus: UploadStatus = UploadStatus.PENDING
    }

    /**
     * The delta fields compare this fix with the previous reference fix: time in ms, distance in
     * m, speed in m/s. For a fix with no reference they keep their zero defaults.
     */
    data class LocationAnalysis(
        val location: Location,
        val timeFromPrevious: Long = 0,
        val distanceFromPrevious: Float = 0f,
        val speedFromPrevious: Float = 0f,
        val bearingChange: Float = 0f,
        val isAnomaly: Boolean = false,
        val anomalyType: AnomalyType? = null,
        val confidence: Float = 1.0f,
        val signalStatus: SignalStatus = SignalStatus.GOOD,
        val isRouteResume: Boolean = false // Track if this is a route resume point
    )

    /**
     * detectSignalStatus returns GOOD, FLUCTUATING, WEAK or LOST. RESUMED only appears in the
     * comparison inside calculatePairContinuityScore.
     */
    enum class SignalStatus {
        GOOD, // Normal signal
        FLUCTUATING, // Multiple points close together
        WEAK, // High accuracy values
        LOST, // Time gap > 30 seconds
        RESUMED
    }

    /**
     * detectNormalAnomaly produces TIME_TRAVEL and IMPOSSIBLE_SPEED, and detectWeakSignalAnomaly
     * produces IMPOSSIBLE_SPEED. detectResumeAnomaly produces SIGNAL_LOSS_RESUME and
     * ROUTE_DEVIATION, and detectFluctuationAnomaly produces GPS_FLUCTUATION and STATIONARY_JUMP.
     */
    enum class AnomalyType {
        IMPOSSIBLE_SPEED,
        TIME_TRAVEL,
        TELEPORTATION,
        ACCURACY_SPIKE,
        SIGNAL_LOSS_RESUME,
        GPS_FLUCTUATION,
        STATIONARY_JUMP,
        ROUTE_DEVIATION
    }

    /**
     * previousLocation is the reference fix used for the analysis, or null when there was none.
     */
    data class Anomaly(
        val location: Location,
        val type: AnomalyType,
        val confidence: Float,
        val reason: String,
        val previousLocation: Location? = null
    )

    /**
     * Built from the rolling histories of the last 50 fixes, not only from the batch's own fixes.
     * Accuracy values are in meters and gaps are in ms.
     */
    data class SignalQuality(
        val averageAccuracy: Float,
        val accuracyStdDev: Float,
        val timeGapStdDev: Float,
        val fluctuationScore: Float, // 0-1 (higher = more fluctuations)
        val signalLossCount: Int,
        val longestSignalGap: Long
    )

    /**
     * Produced by detectBatchIssues, with duplicates removed.
     */
    enum class BatchIssue {
        HIGH_ANOMALY_COUNT,
        POOR_SIGNAL_QUALITY,
        FREQUENT_SIGNAL_LOSS,
        EXCESSIVE_FLUCTUATION,
        POOR_CONTINUITY
    }

    /**
     * This class moves batches only from PENDING or FAILED to UPLOADING.
     */
    enum class UploadStatus {
        PENDING,
        UPLOADING,
        UPLOADED,
        FAILED
    }

    /**
     * Returns the batches released for upload by this call. The list is empty unless this fix
     * completes a batch, and holds at most two when checkAndProcessQueue runs.
     */
    fun addLocation(location: Location): List<BatchResult> {
        // A rejected fix leaves all state unchanged, including lastSignalTime.
        if (!isValidLocation(location)) {
            return emptyList()
        }

        // Update tracking
        updateSignalTracking(location)

        // Detect signal status
        val signalStatus = detectSignalStatus(location)
        // This is updated only after both checks above, so that they measure the gap from the
        // previous fix.
        lastSignalTime = location.time

        // Get reference point
        val referenceLocation = if (currentBatch.isNotEmpty()) {
            // Within a batch, each fix is compared with the fix just before it. The first fix
            // after a reset or cut is compared with lastUploadedLocation instead.
            currentBatch.last()
        } else {
            lastUploadedLocation
        }

        // Analyze with context
        val analysis = analyzeLocation(location, referenceLocation, signalStatus)

        // Update route history
        updateRouteHistory(location)

        // Check for route resume
        val isRouteResume = detectRouteResumption(location, referenceLocation, signalStatus)

        // Add to batch
        currentBatch.add(location)

        // Process if batch is ready
        if (currentBatch.size >= BATCH_SIZE) {
            // Every fix in the batch is analyzed again here using the signal status of the fix
            // that completed it.
            val batchResult = createBatchResult(signalStatus, isRouteResume)
            // A batch of at least BATCH_SIZE fixes always meets MIN_BATCH_SIZE, so the result is
            // built whenever this branch runs.
            if (batchResult != null) {
                batchQueue.add(batchResult)
                // Runs before the overlap is trimmed, so isBatchContinuous still sees the
                // lastUploadedLocation set at the previous cut.
                val released = checkAndProcessQueue()
                // For route continuity: only maintain minimal overlap
                maintainBatchOverlap()
                return released
            }
        }

        return emptyList()
    }

    /**
     * Scans the queue in creation order, marks the chosen batches UPLOADING and returns them, then
     * trims the queue.
     */
    private fun checkAndProcessQueue(): List<BatchResult> {
        val processableBatches = mutableListOf<BatchResult>()

        for (batch in batchQueue) {
            when (batch.uploadStatus) {
                UploadStatus.PENDING -> {
                    // Check batch continuity
                    if (isBatchContinuous(batch)) {
                        batch.uploadStatus = UploadStatus.UPLOADING
                        processableBatches.add(batch)
                        Utils.log("BatchQueue", "Processing batch ${batch.batchId}, quality: ${batch.quality}, signal quality: ${batch.signalQuality.fluctuationScore}")
                    } else if (shouldForceProcessNonContinuous(batch)) {
                        Utils.log("BatchQueue", "Forcing processing of non-continuous batch ${batch.batchId}")
                        batch.uploadStatus = UploadStatus.UPLOADING
                        processableBatches.add(batch)
                    } else {
                        // A held batch stays PENDING and is checked again only at the next
                        // completed batch or by forceProcessQueue.
                        Utils.log("BatchQueue", "Holding batch ${batch.batchId} - waiting for continuity")
                    }
                }
                // FAILED batches come back after the backoff in shouldRetryFailedBatch. UPLOADING
                // and UPLOADED batches are skipped.
                UploadStatus.FAILED -> {
                    // Retry failed batches after some time
                    if (shouldRetryFailedBatch(batch)) {
                        batch.uploadStatus = UploadStatus.UPLOADING
                        processableBatches.add(batch)
                        Utils.log("BatchQueue", "Retrying failed batch ${batch.batchId}")
                    }
                }
                else -> {}
            }

            // Batches after the second released one stay as they are until a later call.
            if (processableBatches.size >= 2) break // Process up to 2 batches at once
        }

        // Clean up old batches
        cleanupQueue()

        // The list is empty when nothing qualifies.
        return processableBatches
    }

    /**
     * Compares the batch's first fix with lastUploadedLocation. For example, if the previous batch
     * held f1..f15, its overlap is f13..f15 and the reference is f12. The next batch starts at f13
     * and is checked against f12, unless cleanupQueue has replaced the reference.
     */
    private fun isBatchContinuous(batchResult: BatchResult): Boolean {
        if (batchResult.batch.isEmpty()) return true

        val firstLocation = batchResult.batch.first().location
        // An empty batch or a missing reference counts as continuous, which lets the first batch
        // through.
        val lastCompletedLocation = lastUploadedLocation ?: return true

        // Time gap check
        val timeGap = firstLocation.time - lastCompletedLocation.time
        // A gap above 900000 ms breaks continuity, whatever the distance.
        if (timeGap > 15 * 60 * 1000) { // 15 min
            Utils.log("BatchContinuity", "Large time gap: ${timeGap}ms")
            return false
        }

        // A first fix older than the reference breaks continuity.
        if (timeGap < 0) {
            Utils.log("BatchContinuity", "Time travel detected: ${timeGap}ms")
            return false
        }

        // Distance check
        val distance = firstLocation.distanceTo(lastCompletedLocation)
        // For example, 1500 m over a 60000 ms gap is 25 m/s. A zero gap gives a speed of 0.
        val speed = if (timeGap > 0) distance / (timeGap / 1000f) else 0f

        // Different thresholds for different situations
        val maxSpeed = when {
            // A gap above 30 s lowers the allowed speed to 30 m/s. In the example above, 25 m/s
            // passes.
            timeGap > 30000 -> 30f // After signal loss
            else -> 55f // Normal movement
        }

        // Jumps under 50 m always pass. For example, 40 m in 500 ms is 80 m/s but is still
        // continuous.
        val continuous = speed <= maxSpeed || distance < 50f

        if (!continuous) {
            Utils.log("BatchContinuity", "Discontinuity detected: distance=${distance}m, time=${timeGap}ms, speed=${speed}m/s, max=${maxSpeed}m/s")
        }

        return continuous
    }

    /**
     * Lets a non-continuous batch out when any one of the four rules below holds.
     */
    private fun shouldForceProcessNonContinuous(batchResult: BatchResult): Boolean {
        // Process if queue is too large
        if (batchQueue.size >= 5) return true

        // Process if batch is old enough
        if (System.currentTimeMillis() - batchResult.timestamp > 30000) return true

        // Process if signal was lost (data is incomplete anyway)
        if (batchResult.signalQuality.longestSignalGap > 450000) return true

        // Process if quality is good
        if (batchResult.quality > 0.8f && batchResult.anomalies.isEmpty()) return true

        // Otherwise the batch stays PENDING.
        return false
    }

    /**
     * Three attempts at most, with waits of 5 s, 10 s and 30 s for retryCount 0, 1 and 2.
     */
    private fun shouldRetryFailedBatch(batchResult: BatchResult): Boolean {
        if (batchResult.retryCount >= 3) return false

        // The wait is measured from the batch's creation timestamp. For example, a batch with
        // retryCount 1 created 12 s ago gives 12000 > 10000, so it is retried.
        val timeSinceFailed = System.currentTimeMillis() - batchResult.timestamp

        // Backoff delay based on retry count
        val requiredDelay = when (batchResult.retryCount) {
            0 -> 5000L    // 5 seconds
            1 -> 10000L   // 10 seconds
            2 -> 30000L   // 30 seconds
            else -> 0L
        }

        // With retryCount held below 3 by the check above, the else branch of 0 ms is never used.
        return timeSinceFailed > requiredDelay
    }

    /**
     * Removes surplus UPLOADED batches and exhausted FAILED ones, then points lastUploadedLocation
     * at the newest uploaded data.
     */
    private fun cleanupQueue() {
        // An explicit iterator is used so that entries can be removed while scanning.
        val iterator = batchQueue.iterator()
        var removed = 0

        while (iterator.hasNext()) {
            val batch = iterator.next()

            // Remove old uploaded batches (keep last one for reference)
            if (batch.uploadStatus == UploadStatus.UPLOADED &&
                batchQueue.count { it.uploadStatus == UploadStatus.UPLOADED } > 1) {
                // The count is taken again over the live list at each step, so earlier UPLOADED
                // batches are removed until one is left. With A, B and C all UPLOADED, A (count 3)
                // and B (count 2) go, and C (count 1) stays.
                iterator.remove()
                removed++
            }

            // Remove failed batches after max retries
            if (batch.uploadStatus == UploadStatus.FAILED && batch.retryCount >= 3) {
                // These are the batches shouldRetryFailedBatch will no longer retry.
                iterator.remove()
                removed++
                Utils.log("BatchQueue", "Removing batch ${batch.batchId} after ${batch.retryCount} failed attempts")
            }
        }

        if (removed > 0) {
            Utils.log("BatchQueue", "Cleaned up $removed batches from queue")
        }

        // Update last completed location
        if (batchQueue.isNotEmpty()) {
            // The newest UPLOADED batch is chosen by creation timestamp, and its last analyzed fix
            // becomes the reference. This runs on every call, so it replaces the value
            // maintainBatchOverlap set.
            val lastUploaded = batchQueue.filter { it.uploadStatus == UploadStatus.UPLOADED }
                .maxByOrNull { it.timestamp }
            lastUploaded?.batch?.lastOrNull()?.let {
                lastUploadedLocation = it.location
            }
        }
    }

    /**
     * Releases every PENDING batch, with no continuity check and no cap of two. It leaves FAILED
     * batches and currentBatch alone and does not call cleanupQueue.
     */
    fun forceProcessQueue(): List<BatchResult> {
        val processable = mutableListOf<BatchResult>()

        for (batch in batchQueue) {
            if (batch.uploadStatus == UploadStatus.PENDING) {
                batch.uploadStatus = UploadStatus.UPLOADING
                processable.add(batch)
                Utils.log("BatchQueue", "Force processing batch ${batch.batchId}")
            }
        }

        return processable
    }

    /**
     * A snapshot of the queue. Values are Int, Long or Double, all typed as Any.
     */
    fun getQueueStats(): Map<String, Any> {
        val pendingCount = batchQueue.count { it.uploadStatus == UploadStatus.PENDING }
        val uploadingCount = batchQueue.count { it.uploadStatus == UploadStatus.UPLOADING }
        val uploadedCount = batchQueue.count { it.uploadStatus == UploadStatus.UPLOADED }
        val failedCount = batchQueue.count { it.uploadStatus == UploadStatus.FAILED }

        // Creation time of the oldest PENDING batch, or 0 when none is pending.
        val oldestPendingTime = batchQueue
            .filter { it.uploadStatus == UploadStatus.PENDING }
            .minOfOrNull { it.timestamp } ?: 0L

        // Averages quality over batches of every status.
        val avgQuality = if (batchQueue.isNotEmpty()) {
            batchQueue.map { it.quality }.average()
        } else 0.0

        // oldest_pending_ms is the age of the oldest pending batch, or 0 when none is pending.
        return mapOf(
            "total" to batchQueue.size,
            "pending" to pendingCount,
            "uploading" to uploadingCount,
            "uploaded" to uploadedCount,
            "failed" to failedCount,
            "oldest_pending_ms" to (if (oldestPendingTime > 0L) System.currentTimeMillis() - oldestPendingTime else 0L),
            "avg_quality" to avgQuality,
            "current_batch_size" to currentBatch.size
        )
    }

    /**
     * Must run before lastSignalTime is overwritten and before detectSignalStatus, which reads
     * recentPositions including this fix.
     */
    private fun updateSignalTracking(location: Location) {
        val currentTime = location.time

        // The first fix, with lastSignalTime still 0, records no gap.
        if (lastSignalTime > 0) {
            val gap = currentTime - lastSignalTime
            signalGapHistory.add(gap)
            // A FIFO window of 50, dropping the oldest entry first.
            if (signalGapHistory.size > 50) {
                signalGapHistory.removeAt(0)
            }
        }

        accuracyHistory.add(location.accuracy)
        if (accuracyHistory.size > 50) {
            accuracyHistory.removeAt(0)
        }

        // Store position for fluctuation detection
        val positionSnapshot = Location(location)
        positionSnapshot.time = location.time
        recentPositions.add(positionSnapshot)
        // Keeps the last FLUCTUATION_WINDOW entries.
        if (recentPositions.size > FLUCTUATION_WINDOW) {
            recentPositions.removeAt(0)
        }
    }

    /**
     * The checks run in a fixed order: a gap above 30 s gives LOST, a gap above 15 s gives WEAK,
     * then fluctuation, then accuracy above 100 m gives WEAK. For example, a 20000 ms gap gives
     * WEAK even when accuracy is 5 m.
     */
    private fun detectSignalStatus(location: Location): SignalStatus {
        val currentTime = location.time

        // Check for signal loss
        if (lastSignalTime > 0) {
            val gap = currentTime - lastSignalTime
            if (gap > SIGNAL_LOSS_THRESHOLD) {
                return SignalStatus.LOST
            }
            if (gap > 15000L) {
                return SignalStatus.WEAK
            }
        }

        // Check for fluctuations
        if (isFluctuating()) {
            // recentPositions already includes the current fix at this point.
            return SignalStatus.FLUCTUATING
        }

        // Check for weak signal
        if (location.accuracy > 100f) {
            return SignalStatus.WEAK
        }

        return SignalStatus.GOOD
    }

    /**
     * Needs at least 3 positions, which means 2 steps.
     */
    private fun isFluctuating(): Boolean {
        if (recentPositions.size < 3) return false

        var fluctuatingCount = 0
        var totalDistance = 0f

        for (i in 1 until recentPositions.size) {
            val current = recentPositions[i]
            val previous = recentPositions[i - 1]
            val distance = current.distanceTo(previous)
            val timeDiff = current.time - previous.time

            // Counts steps that are both short in distance and quick in time.
            if (timeDiff < MIN_FLUCTUATION_TIME && distance < MAX_FLUCTUATION_DISTANCE) {
                fluctuatingCount++
            }

            totalDistance += distance
        }

        // Fluctuating if many points are close together or significant back-and-forth
        val fluctuationRatio = fluctuatingCount.toFloat() / (recentPositions.size - 1)
        // For example, with 10 positions (9 steps), 6 short steps give 0.667. That counts as
        // fluctuating if the 9 steps total under 100 m, while 5 short steps give 0.556, which does
        // not.
        return fluctuationRatio > 0.6f && totalDistance < 100f
    }

    /**
     * Reads currentRoute and routeHistory but does not change any state. createBatchResult calls
     * it for every fix in a batch.
     */
    private fun analyzeLocation(
        current: Location,
        previous: Location?,
        signalStatus: SignalStatus
    ): LocationAnalysis {
        // With no reference fix, only accuracy-based confidence is available.
        if (previous == null) {
            return LocationAnalysis(
                location = current,
                confidence = calculateInitialConfidence(current),
                signalStatus = signalStatus
            )
        }

        val timeDiff = current.time - previous.time
        val distance = current.distanceTo(previous)
        // A zero or negative time difference gives a speed of 0. Negative time is flagged only in
        // the normal branch.
        val speed = if (timeDiff > 0) distance / (timeDiff / 1000f) else 0f
        val bearingChange = calculateBearingChange(current, previous)

        // Apply different rules based on signal status
        val (isAnomaly, anomalyType, confidence) = when (signalStatus) {
            SignalStatus.LOST -> {
                // After signal loss, be more lenient
                detectResumeAnomaly(current, previous, timeDiff, distance, speed)
            }
            SignalStatus.FLUCTUATING -> {
                // For fluctuating signal, focus on stability
                detectFluctuationAnomaly(current, previous, timeDiff, distance)
            }
            SignalStatus.WEAK -> {
                // For weak signal, trust it less
                detectWeakSignalAnomaly(current, previous, timeDiff, distance, speed)
            }
            else -> {
                // Normal anomaly detection
                detectNormalAnomaly(current, previous, timeDiff, distance, speed)
            }
        }

        // Check for route resume
        val isRouteResume = signalStatus == SignalStatus.LOST && !isAnomaly &&
                isPlausibleRouteResume(current, previous, distance, timeDiff)

        // isRouteResume is true only for a LOST fix that is not an anomaly and passes
        // isPlausibleRouteResume.
        return LocationAnalysis(
            location = current,
            timeFromPrevious = timeDiff,
            distanceFromPrevious = distance,
            speedFromPrevious = speed,
            bearingChange = bearingChange,
            isAnomaly = isAnomaly,
            anomalyType = anomalyType,
            confidence = confidence,
            signalStatus = signalStatus,
            isRouteResume = isRouteResume
        )
    }

    /**
     * Returns whether the fix is an anomaly, its type and a confidence between 0 and 1.
     */
    private fun detectResumeAnomaly(
        current: Location,
        previous: Location,
        timeDiff: Long,
        distance: Float,
        speed: Float
    ): Triple<Boolean, AnomalyType?, Float> {
        // More lenient after signal loss, but not too much
        if (timeDiff > MAX_SIGNAL_GAP) {
            // After a gap of more than 15 minutes, any jump is accepted but with confidence 0.5.
            return Triple(false, null, 0.5f) // Lower initial confidence
        }

        // Calculate expected max speed
        val maxExpectedSpeed = MAX_RESUME_SPEED

        // Confidence falls linearly above 30 m/s. For example, 45 m/s gives 1 - 15/30 = 0.5, and
        // 60 m/s or more gives 0.
        if (speed > maxExpectedSpeed) {
            // Calculate confidence based on speed
            val confidence = 1.0f - min((speed - maxExpectedSpeed) / maxExpectedSpeed, 1.0f)
            return Triple(true, AnomalyType.SIGNAL_LOSS_RESUME, confidence)
        }

        // Check if jump is plausible given possible route
        if (distance > MIN_ROUTE_RESUME_DISTANCE) {
            // Only jumps over 200 m are checked. The deviation is the distance to the nearest
            // stored route point.
            val deviation = checkRouteDeviation(current, previous)
            if (deviation > ROUTE_DEVIATION_THRESHOLD) {
                return Triple(true, AnomalyType.ROUTE_DEVIATION, 0.7f)
            }
        }

        // A resume within the limits gets a fixed confidence of 0.8.
        return Triple(false, null, 0.8f) // Good confidence if within limits
    }

    /**
     * The first rule is the same short-and-quick step test that isFluctuating counts.
     */
    private fun detectFluctuationAnomaly(
        current: Location,
        previous: Location,
        timeDiff: Long,
        distance: Float
    ): Triple<Boolean, AnomalyType?, Float> {
        // During fluctuation, be very strict about stationary jumps
        if (distance < MAX_FLUCTUATION_DISTANCE && timeDiff < MIN_FLUCTUATION_TIME) {
            // A step under 50 m and under 1000 ms apart is flagged with confidence 0.9.
            return Triple(true, AnomalyType.GPS_FLUCTUATION, 0.9f)
        }

        // Flag large jumps
        if (distance > 100f) {
            // Any jump above 100 m is flagged during fluctuation, whatever the speed.
            return Triple(true, AnomalyType.STATIONARY_JUMP, 0.7f)
        }

        // A step that passes both rules still gets only 0.6 confidence.
        return Triple(false, null, 0.6f) // Low confidence during fluctuation
    }

    /**
     * The speed limit here is 82.5 m/s, 1.5 times the normal 55 m/s.
     */
    private fun detectWeakSignalAnomaly(
        current: Location,
        previous: Location,
        timeDiff: Long,
        distance: Float,
        speed: Float
    ): Triple<Boolean, AnomalyType?, Float> {
        // With weak signal, only check for extreme anomalies
        val maxSpeed = 82.5f // ~297 km/h for weak signal

        if (speed > maxSpeed) {
            // For example, 100 m/s gives 0.7 × (1 - 17.5/82.5) ≈ 0.55.
            val confidence = 0.7f * (1.0f - min((speed - maxSpeed) / maxSpeed, 1.0f))
            return Triple(true, AnomalyType.IMPOSSIBLE_SPEED, confidence)
        }

        // A weak-signal fix is never trusted above 0.7.
        return Triple(false, null, 0.7f)
    }

    /**
     * The negative time check must come first, because speed was forced to 0 for non-positive time
     * differences.
     */
    private fun detectNormalAnomaly(
        current: Location,
        previous: Location,
        timeDiff: Long,
        distance: Float,
        speed: Float
    ): Triple<Boolean, AnomalyType?, Float> {
        // Time travel
        if (timeDiff < 0) {
            // Flagged with full confidence.
            return Triple(true, AnomalyType.TIME_TRAVEL, 1.0f)
        }

        // Impossible speed
        val maxNormalSpeed = MAX_PLAUSICALE_SPEED

        // For example, 66 m/s gives 1 - 11/55 = 0.8, and 110 m/s or more gives 0.
        if (speed > maxNormalSpeed) {
            val confidence = 1.0f - min((speed - maxNormalSpeed) / maxNormalSpeed, 1.0f)
            return Triple(true, AnomalyType.IMPOSSIBLE_SPEED, confidence)
        }

        // Calculate normal confidence
        val normalConfidence = calculateNormalConfidence(timeDiff, distance, speed)
        // Fixes within the limits are scored by calculateNormalConfidence.
        return Triple(false, null, normalConfidence)
    }

    /**
     * The checks run in order and the first that applies decides the result.
     */
    private fun isPlausibleRouteResume(
        current: Location,
        previous: Location,
        distance: Float,
        timeDiff: Long
    ): Boolean {
        // Check if this could be a continuation of the route

        // Method 1: Distance check
        if (distance < MIN_ROUTE_RESUME_DISTANCE) return true

        // Method 2: Check against predicted position when route history exists
        if (currentRoute != null) {
            // Once a route exists, the prediction alone decides the result and the speed check
            // below is never reached.
            val predictedPosition = predictPosition(previous, timeDiff)
            val distanceFromPrediction = current.distanceTo(predictedPosition)

            // The fix must land within 100 m of the predicted point.
            return distanceFromPrediction < 100f
        }

        // Method 3: Check if speed is plausible
        val speed = distance / (timeDiff / 1000f)
        // Without a route, an average speed of up to 30 m/s over the gap is accepted.
        if (speed <= MAX_RESUME_SPEED) return true

        return false
    }

    /**
     * Projects the fix forward by averageSpeed × seconds along the route bearing, using the
     * spherical destination-point formula. For example, 10 m/s over 60000 ms moves it 600 m.
     */
    private fun predictPosition(from: Location, timeDiff: Long): Location {
        // Simple linear prediction based on last known speed and bearing
        if (currentRoute == null) return from

        // The copy keeps every other field of from. Only latitude and longitude are replaced.
        val predicted = Location(from)
        val distance = currentRoute!!.averageSpeed * (timeDiff / 1000f)
        val bearingRad = Math.toRadians(currentRoute!!.bearing.toDouble())

        val lat1 = Math.toRadians(from.latitude)
        val lon1 = Math.toRadians(from.longitude)

        // Destination point on a sphere
        val earthRadius = 6371000.0 // meters

        // distance / earthRadius is the angular distance in radians.
        val lat2 = Math.asin(sin(lat1) * cos(distance / earthRadius) +
                cos(lat1) * sin(distance / earthRadius) * cos(bearingRad))

        val lon2 = lon1 + Math.atan2(sin(bearingRad) * sin(distance / earthRadius) * cos(lat1),
            cos(distance / earthRadius) - sin(lat1) * sin(lat2))

        // The results are converted back to degrees.
        predicted.latitude = Math.toDegrees(lat2)
        predicted.longitude = Math.toDegrees(lon2)

        return predicted
    }

    /**
     * Returns 0, which means no deviation, when fewer than 2 route points are stored. Otherwise it
     * returns the distance to the nearest stored point.
     */
    private fun checkRouteDeviation(current: Location, previous: Location): Float {
        if (routeHistory.size < 2) return 0f

        // Distance to the nearest point in route history
        var minDistance = Float.MAX_VALUE

        for (routePoint in routeHistory) {
            val distToRoute = current.distanceTo(routePoint)
            if (distToRoute < minDistance) {
                minDistance = distToRoute
            }
        }

        return minDistance
    }

    /**
     * Stores a copy of each accepted fix in a window of ROUTE_HISTORY_SIZE. It runs after
     * analyzeLocation in addLocation, so the current fix is not in the history when that call is
     * made.
     */
    private fun updateRouteHistory(location: Location) {
        routeHistory.add(Location(location))

        // Keep route history manageable
        if (routeHistory.size > ROUTE_HISTORY_SIZE) {
            routeHistory.removeAt(0)
        }

        // Update current route
        if (routeHistory.size >= 5) {
            // May replace a valid route with null when the stored points span no time.
            currentRoute = calculateCurrentRoute()
        }
    }

    /**
     * Treats the stored points as one straight segment. For example, first and last points 1900 m
     * apart and 190 s apart give 10 m/s.
     */
    private fun calculateCurrentRoute(): Route? {
        // The only caller already ensures at least 5 points.
        if (routeHistory.size < 3) return null

        val points = routeHistory.toList()
        val firstPoint = points.first()
        val lastPoint = points.last()

        val totalDistance = firstPoint.distanceTo(lastPoint)
        val totalTime = (lastPoint.time - firstPoint.time) / 1000f

        // Identical or reversed first and last timestamps give no route.
        if (totalTime <= 0) return null

        val averageSpeed = totalDistance / totalTime
        // Degrees from the first point to the last.
        val bearing = firstPoint.bearingTo(lastPoint)

        return Route(
            points = points,
            averageSpeed = averageSpeed,
            bearing = bearing
        )
    }

    /**
     * True only when the status is LOST and the gap to the reference is strictly between 30 s and
     * 15 minutes.
     */
    private fun detectRouteResumption(
        current: Location,
        previous: Location?,
        signalStatus: SignalStatus
    ): Boolean {
        // The first fix, or any status other than LOST, is never a resume.
        if (previous == null || signalStatus != SignalStatus.LOST) return false

        val timeDiff = current.time - previous.time

        // Route resumption typically happens after shorter signal losses
        if (timeDiff > SIGNAL_LOSS_THRESHOLD && timeDiff < MAX_SIGNAL_GAP) {
            // The reference here is the last batch fix or lastUploadedLocation, so this gap can
            // differ from the one that set LOST.
            return true
        }

        return false
    }

    /**
     * The whole batch is analyzed again, starting from lastUploadedLocation, so the results
     * reflect the reference at the moment of the cut.
     */
    private fun createBatchResult(
        currentSignalStatus: SignalStatus,
        isRouteResume: Boolean
    ): BatchResult? {
        // Guard for batches smaller than MIN_BATCH_SIZE.
        if (currentBatch.size < MIN_BATCH_SIZE) return null

        val analyses = mutableListOf<LocationAnalysis>()
        val anomalies = mutableListOf<Anomaly>()
        // The first fix of the batch, usually an overlap fix, is compared with the fix just before
        // it from the previous cut.
        var previous = lastUploadedLocation

        for (location in currentBatch) {
            val analysis = analyzeLocation(location, previous, currentSignalStatus)
            analyses.add(analysis)

            val anomalyType = analysis.anomalyType
            // Both conditions are checked because anomalyType is nullable.
            if (analysis.isAnomaly && anomalyType != null) {
                anomalies.add(Anomaly(
                    location = location,
                    type = anomalyType,
                    confidence = analysis.confidence,
                    reason = buildAnomalyReason(analysis),
                    previousLocation = previous
                ))
            }

            // Each fix becomes the reference for the next one.
            previous = location
        }

        // Signal quality is computed from the rolling histories, which can include fixes from
        // earlier batches.
        val quality = calculateSignalQuality()
        val batchQuality = calculateBatchQuality(analyses, anomalies, quality)
        val issues = detectBatchIssues(analyses, anomalies, quality)

        // The counter advances only when a result is actually built.
        batchCounter++

        return BatchResult(
            batchId = batchCounter,
            batch = analyses,
            quality = batchQuality,
            issues = issues,
            anomalies = anomalies,
            signalQuality = quality
        )
    }

    /**
     * Before any fix is recorded, average() of the empty history is NaN, and that NaN carries into
     * every accuracy-based field.
     */
    private fun calculateSignalQuality(): SignalQuality {
        val avgAccuracy = accuracyHistory.average().toFloat()

        val accuracyVariance = accuracyHistory
            .map { (it - avgAccuracy) * (it - avgAccuracy) }
            .average()
            .toFloat()
        val accuracyStdDev = sqrt(accuracyVariance)

        // The mean gap is truncated to whole ms before the variance is computed.
        val avgTimeGap = if (signalGapHistory.isNotEmpty()) {
            signalGapHistory.average().toLong()
        } else 0L

        val timeVariance = signalGapHistory
            .map { (it - avgTimeGap) * (it - avgTimeGap) }
            .average()
            .toFloat()
        // Population standard deviation of the gaps, in ms.
        val timeGapStdDev = sqrt(timeVariance)

        // Calculate fluctuation score
        val fluctuationScore = min(accuracyStdDev / 100f, 1f) // 0-1

        // Counts the gaps in the window that exceed 30000 ms.
        val signalLossCount = signalGapHistory.count { it > SIGNAL_LOSS_THRESHOLD }
        // The longest gap is 0 when no gap has been recorded yet.
        val longestGap = signalGapHistory.maxOrNull() ?: 0L

        // fluctuationScore is the accuracy standard deviation divided by 100 and capped at 1. For
        // example, a deviation of 45 m gives 0.45.
        return SignalQuality(
            averageAccuracy = avgAccuracy,
            accuracyStdDev = accuracyStdDev,
            timeGapStdDev = timeGapStdDev,
            fluctuationScore = fluctuationScore,
            signalLossCount = signalLossCount,
            longestSignalGap = longestGap
        )
    }

    /**
     * Multiplies penalty factors together. For example, 3 anomalies in 15 fixes gives 0.8, a
     * fluctuation score of 0.5 gives × 0.85 = 0.68, and an average confidence of 0.75 gives 0.51.
     */
    private fun calculateBatchQuality(
        analyzedBatch: List<LocationAnalysis>,
        anomalies: List<Anomaly>,
        signalQuality: SignalQuality
    ): Float {
        // Start with base quality
        var quality = 1.0f

        // Factor in anomalies
        val anomalyRatio = anomalies.size.toFloat() / analyzedBatch.size

        // The anomaly ratio is capped at 0.5, so this factor never falls below 0.5.
        quality *= (1.0f - min(anomalyRatio, 0.5f))

        // Factor in signal fluctuation
        if (signalQuality.fluctuationScore > 0.7f) {
            // Above 0.7 the fluctuation penalty is 0.7, and between 0.4 and 0.7 it is 0.85.
            quality *= 0.7f // Significant penalty for fluctuation
        } else if (signalQuality.fluctuationScore > 0.4f) {
            quality *= 0.85f // Moderate penalty
        }

        // Factor in signal loss
        if (signalQuality.signalLossCount > 2) {
            // Applies only with three or more gaps above 30 s in the rolling window.
            quality *= 0.8f // Penalty for multiple signal losses
        }

        // Factor in average confidence
        val avgConfidence = analyzedBatch.map { it.confidence }.average().toFloat()
        // The mean of every analysis's confidence, whether or not it is an anomaly.
        quality *= avgConfidence

        // Clamped to 0..1.
        return quality.coerceIn(0.0f, 1.0f)
    }

    /**
     * IMPOSSIBLE_SPEED, TIME_TRAVEL and STATIONARY_JUMP fall to the last branch and get "Unknown
     * anomaly".
     */
    private fun buildAnomalyReason(analysis: LocationAnalysis): String {
        return when (analysis.anomalyType) {
            AnomalyType.SIGNAL_LOSS_RESUME ->
                "Resumed after signal loss: ${analysis.distanceFromPrevious}m in ${analysis.timeFromPrevious}ms"
            AnomalyType.GPS_FLUCTUATION ->
                "GPS fluctuation: moved ${analysis.distanceFromPrevious}m"
            AnomalyType.ROUTE_DEVIATION ->
                "Deviated from expected route"
            else -> "Unknown anomaly"
        }
    }

    /**
     * Absolute difference of the two bearings in degrees, from 0 to 360. For example, 90 and 120
     * give 30. If either fix has no bearing the result is 0.
     */
    private fun calculateBearingChange(current: Location, previous: Location): Float {
        return if (current.hasBearing() && previous.hasBearing()) {
            abs(current.bearing - previous.bearing)
        } else {
            0f
        }
    }

    /**
     * Confidence steps down with accuracy. For example, 15 m gives 0.9 and 75 m gives 0.5.
     */
    private fun calculateInitialConfidence(location: Location): Float {
        // Based on accuracy
        return when {
            location.accuracy < 20 -> 0.9f
            location.accuracy < 50 -> 0.7f
            location.accuracy < 100 -> 0.5f
            else -> 0.3f
        }
    }

    /**
     * Multiplies time, speed and distance factors, then applies a stationary penalty. For example,
     * 2000 ms with speed 12 m/s gives 1.0 × (1 - 2/44) ≈ 0.95.
     */
    private fun calculateNormalConfidence(timeDiff: Long, distance: Float, speed: Float): Float {
        var confidence = 1.0f

        // Time interval factor
        val timeFactor = when {
            // Below 100 ms, including negative values, the factor is 0.6. From 100 to 499 ms it is
            // 0.8, from 500 to 5000 ms it is 1.0, up to 30000 ms it is 0.9, and above that it is
            // 0.7.
            timeDiff < 100 -> 0.6f
            timeDiff < 500 -> 0.8f
            timeDiff in 500..5000 -> 1.0f
            timeDiff in 5001..30000 -> 0.9f
            else -> 0.7f
        }
        confidence *= timeFactor

        // Speed plausibility
        val plausibleSpeed = 10f // m/s
        // Speeds far from 10 m/s score lower, with a floor of 0.3. For example, 0 m/s gives 0.77,
        // 30 m/s gives 0.55, and 40.8 m/s or more gives 0.3.
        confidence *= max(0.3f, 1.0f - abs(speed - plausibleSpeed) / 44f)

        // Distance plausibility
        val expectedDistance = speed * (timeDiff / 1000f)
        // A speed of 0 skips this check. With the speed passed from analyzeLocation, the ratio
        // comes out as 1 up to rounding.
        if (expectedDistance > 0) {
            val ratio = distance / expectedDistance
            confidence *= when {
                ratio in 0.7f..1.3f -> 1.0f
                ratio in 0.5f..1.5f -> 0.8f
                ratio in 0.3f..2.0f -> 0.6f
                else -> 0.4f
            }
        }

        // Stationary penalty
        if (timeDiff > 5000 && distance < 10) {
            confidence *= 0.8f
        }

        // Clamped to 0..1.
        return confidence.coerceIn(0.0f, 1.0f)
    }

    /**
     * Each check adds at most one issue. Some issues can be added by two checks, so the list is
     * deduplicated at the end.
     */
    private fun detectBatchIssues(
        analyzedBatch: List<LocationAnalysis>,
        anomalies: List<Anomaly>,
        signalQuality: SignalQuality
    ): List<BatchIssue> {
        val issues = mutableListOf<BatchIssue>()

        // A short batch returns only HIGH_ANOMALY_COUNT and skips the other checks.
        if (analyzedBatch.size < MIN_BATCH_SIZE) {
            issues.add(BatchIssue.HIGH_ANOMALY_COUNT)
            return issues
        }

        // Check anomaly ratio
        val anomalyRatio = anomalies.size.toFloat() / analyzedBatch.size
        // For example, 5 anomalies in 15 analyses is 0.333, which exceeds 0.3.
        if (anomalyRatio > MAX_ANOMALY_RATIO) {
            issues.add(BatchIssue.HIGH_ANOMALY_COUNT)
        }

        // Check signal quality
        if (signalQuality.fluctuationScore > 0.7f) {
            // This uses the same 0.7 cut as the fluctuation penalty in calculateBatchQuality.
            issues.add(BatchIssue.EXCESSIVE_FLUCTUATION)
        }

        // Flags a mean accuracy worse than 100 m over the rolling window.
        if (signalQuality.averageAccuracy > 100f) {
            issues.add(BatchIssue.POOR_SIGNAL_QUALITY)
        }

        // Three or more long gaps in the rolling window raise this issue.
        if (signalQuality.signalLossCount > 2) {
            issues.add(BatchIssue.FREQUENT_SIGNAL_LOSS)
        }

        // Check continuity
        val continuityScore = calculateBatchContinuityScore(analyzedBatch)
        // A continuity score below 0.6 raises POOR_CONTINUITY.
        if (continuityScore < 0.6f) {
            issues.add(BatchIssue.POOR_CONTINUITY)
        }

        // Check for excessive time gaps
        val timeGaps = analyzedBatch
            .filter { it.timeFromPrevious > 0 }
            .map { it.timeFromPrevious }

        // Only positive gaps within the batch are counted. The first fix's gap is 0 when it had no
        // reference.
        if (timeGaps.isNotEmpty()) {
            val avgGap = timeGaps.average().toLong()
            val maxGap = timeGaps.maxOrNull() ?: 0L

            // Too many large gaps
            if (maxGap > MAX_SIGNAL_GAP) {
                // A single gap within the batch above 15 minutes is enough to raise this issue.
                issues.add(BatchIssue.FREQUENT_SIGNAL_LOSS)
            }

            // Too much variance
            val variance = timeGaps.map { (it - avgGap) * (it - avgGap) }.average().toLong()
            // The variance is in ms², and 10,000,000 ms² is a standard deviation of about 3162 ms.
            if (variance > 10_000_000) { // 10 sec² variance threshold
                issues.add(BatchIssue.POOR_SIGNAL_QUALITY)
            }
        }

        // Check for excessive speed variations
        val speeds = analyzedBatch.map { it.speedFromPrevious }
        // The first analysis's speed is 0 when it had no reference, and it still counts in the
        // mean.
        if (speeds.isNotEmpty()) {
            val avgSpeed = speeds.average().toFloat()
            val speedStdDev = calculateStandardDeviation(speeds)

            // Use relative threshold instead of fixed
            val relativeVariance = 0.5f  // allow 50% deviation
            // For example, a mean of 10 m/s with a deviation of 6 m/s is flagged. Batches
            // averaging 5 m/s or less are never flagged.
            if (speedStdDev > avgSpeed * relativeVariance && avgSpeed > 5f) {
                issues.add(BatchIssue.EXCESSIVE_FLUCTUATION)
            }
        }

        // Removes issues added more than once.
        return issues.distinct()
    }

    // Population standard deviation of the values
    private fun calculateStandardDeviation(values: List<Float>): Float {
        // An empty list gives 0.
        if (values.isEmpty()) return 0f

        val mean = values.average().toFloat()
        val variance = values.map { (it - mean) * (it - mean) }.average().toFloat()
        return sqrt(variance)
    }

    // Calculate continuity score for the batch
    private fun calculateBatchContinuityScore(analyzedBatch: List<LocationAnalysis>): Float {
        // Fewer than two analyses count as fully continuous.
        if (analyzedBatch.size < 2) return 1.0f

        var totalScore = 0.0f
        var pairsChecked = 0

        for (i in 1 until analyzedBatch.size) {
            val current = analyzedBatch[i]
            val previous = analyzedBatch[i - 1]

            // Skip checking anomalous pairs for continuity
            if (current.isAnomaly || previous.isAnomaly) continue

            // Only pairs where neither fix is an anomaly are scored.
            val pairScore = calculatePairContinuityScore(current, previous)
            totalScore += pairScore
            pairsChecked++
        }

        // If every pair touches an anomaly the score is 0.5, which is below 0.6, so
        // detectBatchIssues then raises POOR_CONTINUITY.
        return if (pairsChecked > 0) totalScore / pairsChecked else 0.5f
    }

    // Calculate continuity score for two consecutive points
    private fun calculatePairContinuityScore(current: LocationAnalysis, previous: LocationAnalysis): Float {
        // Multiplies time, speed, bearing and signal factors. For example, a 2000 ms gap, speeds
        // 10 then 12 m/s, a bearing change of 20 and the same status give 1.0.
        var score = 1.0f

        // Time continuity factor
        val timeFactor = when {
            // Below 100 ms (including negative) the factor is 0.6, from 100 to 5000 ms it is 1.0,
            // from 5001 to 30000 ms it is 0.8, and above that it is 0.5.
            current.timeFromPrevious < 100 -> 0.6f // Too fast sampling
            current.timeFromPrevious in 100..5000 -> 1.0f // Normal sampling
            current.timeFromPrevious > 30000 -> 0.5f // Large gap
            else -> 0.8f
        }
        score *= timeFactor

        // Speed continuity factor - check for smooth speed changes
        val speedRatio = current.speedFromPrevious / max(previous.speedFromPrevious, 0.1f)
        val speedFactor = when {
            speedRatio in 0.5f..2.0f -> 1.0f // Normal acceleration/deceleration
            speedRatio in 0.3f..3.0f -> 0.8f // Moderate change
            else -> 0.5f // Suspicious speed change
        }
        score *= speedFactor

        // Bearing continuity - check for smooth direction changes
        if (current.location.hasBearing() && previous.location.hasBearing()) {
            // The absolute difference runs from 0 to 360, so values of 180 or more get 0.4.
            val bearingDiff = abs(current.location.bearing - previous.location.bearing)
            val bearingFactor = when {
                bearingDiff < 30 -> 1.0f // Normal turn
                bearingDiff < 90 -> 0.8f // Sharp turn
                bearingDiff < 180 -> 0.6f // Very sharp turn
                else -> 0.4f // Reversed direction
            }
            score *= bearingFactor
        }

        // Signal status continuity
        val signalFactor = when {
            // Within createBatchResult every analysis shares one status, so this factor is always
            // 1.0 there.
            current.signalStatus == previous.signalStatus -> 1.0f
            current.signalStatus == SignalStatus.RESUMED ||
                    previous.signalStatus == SignalStatus.LOST -> 0.7f
            else -> 0.5f
        }
        score *= signalFactor

        // Clamped to 0..1.
        return score.coerceIn(0.0f, 1.0f)
    }

    /**
     * Keeps the last OVERLAP_SIZE fixes to seed the next batch. lastUploadedLocation becomes the
     * fix just before the overlap, before any upload status for the queued batch is known.
     */
    private fun maintainBatchOverlap() {
        // For example, with 15 fixes startIndex is 12, the overlap is indices 12 to 14, and the
        // fix before it is index 11.
        val startIndex = max(0, currentBatch.size - OVERLAP_SIZE)
        // toList copies the view, because subList is backed by currentBatch and clear() would
        // empty it.
        val overlap = currentBatch.subList(startIndex, currentBatch.size).toList()
        // getOrNull(-1) returns null when the batch holds 3 or fewer fixes, and the reference then
        // stays unchanged.
        val beforeOverlap = currentBatch.getOrNull(startIndex - 1)

        currentBatch.clear()
        currentBatch.addAll(overlap)

        if (beforeOverlap != null) {
            lastUploadedLocation = beforeOverlap
        }
    }

    /**
     * Rejects any fix with accuracy of 0 or below (Location reports 0 when no accuracy is set), a
     * non-positive time, or a latitude or longitude of exactly 0.0.
     */
    private fun isValidLocation(location: Location): Boolean {
        return location.accuracy > 0 &&
                location.time > 0 &&
                location.latitude != 0.0 &&
                location.longitude != 0.0
    }

    /**
     * Recomputed from the rolling histories on each call.
     */
    fun getSignalQuality(): SignalQuality = calculateSignalQuality()

    /**
     * Returns null until 5 fixes with increasing times have been recorded.
     */
    fun getRouteInfo(): Route? = currentRoute

    /**
     * Resets the batch, queue, counter and histories. lastSignalTime is not reset, so the first
     * gap after clear() is measured from the fix before it.
     */
    fun clear() {
        currentBatch.clear()
        batchQueue.clear()
        lastUploadedLocation = null
        batchCounter = 0
        routeHistory.clear()
        recentPositions.clear()
        accuracyHistory.clear()
        signalGapHistory.clear()
        currentRoute = null
    }
}
