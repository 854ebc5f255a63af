/*
 * Result row for grouped kill counts: a date and its count.
 */
package com.ixvator.trip.database

data class DateCount(
    val date: String,
    val count: Int
)
