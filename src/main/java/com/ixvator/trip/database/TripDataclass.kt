package com.ixvator.trip.database

/** The trip point entity of the database: the TripData rows the DAO writes and reads. */
typealias TripDataclass = TripData
