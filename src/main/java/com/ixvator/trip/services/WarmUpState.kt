/*
 * Lists the four stages a warm-up can be in.
 */
package com.ixvator.trip.services

enum class WarmUpState {
    COLD,
    WARMING,
    WARM,
    FAILED
}
