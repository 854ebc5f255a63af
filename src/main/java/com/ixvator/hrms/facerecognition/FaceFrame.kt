/*
 * Immutable snapshot of three rotation values, a smile value and two eye-open values.
 */
package com.ixvator.hrms.facerecognition

/**
 * Timestamp defaults to creation time in epoch milliseconds unless given.
 */
data class FaceFrame(
    val rotX: Float,
    val rotY: Float,
    val rotZ: Float,

    val smileProb: Float,
    val leftEyeOpen: Float,
    val rightEyeOpen: Float,

    val timestamp: Long = System.currentTimeMillis()
)
