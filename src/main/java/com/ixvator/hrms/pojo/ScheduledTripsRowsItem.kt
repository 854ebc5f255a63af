package com.ixvator.hrms.pojo

/** A scheduled trip row of the older trip screens: the same row the current screens read from base. */
typealias ScheduledTripsRowsItem = com.ixvator.base.pojo.trip.ScheduledTripsRowsItem
