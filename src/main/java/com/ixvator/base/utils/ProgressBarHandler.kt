package com.ixvator.base.utils

/**
 * The full-screen progress overlay of base screens is the one tracking screens use.
 */
typealias ProgressBarHandler = com.ixvator.tracking.utils.ProgressBarHandler
