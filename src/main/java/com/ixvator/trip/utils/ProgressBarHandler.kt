package com.ixvator.trip.utils

/** The full-screen progress overlay of the trip screens is the one tracking screens use. */
typealias ProgressBarHandler = com.ixvator.tracking.utils.ProgressBarHandler
