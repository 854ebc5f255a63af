/*
 * Declares a callback for refreshing the current view after filters change.
 */
package com.ixvator.hrms.fragments

interface OnFilterChange {
    fun refreshCurrent()
}
