package com.ixvator.tracking.interfaces

/** The socket's listeners, the same one-method callback as the trip module's. */
typealias OnSuggestionClick = com.ixvator.trip.interfaces.OnSuggestionClick
