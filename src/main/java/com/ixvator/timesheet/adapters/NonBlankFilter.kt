/*
 * Drops null, empty and whitespace-only text from a Flow, passing the rest unchanged.
 */
package com.ixvator.timesheet.adapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

fun Flow<CharSequence?>.filterNotBlank(): Flow<CharSequence?> {
    return this.filter {
        it != null && it.isNotBlank()
    }
}
