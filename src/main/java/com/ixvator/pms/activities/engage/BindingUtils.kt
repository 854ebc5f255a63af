/*
 * Formats labelled text from pairs of values, each method giving "-" unless both values are
 * non-null and non-empty.
 */
package com.ixvator.pms.activities.engage

object BindingUtils {
    @JvmStatic
    fun formatCreatedBy(scheduledBy: String?, employeeCode: String?): String {
        // One missing part is enough for "-": formatCreatedBy("A", null) returns "-" even though a
        // name is present.
        return if (!scheduledBy.isNullOrEmpty() && !employeeCode.isNullOrEmpty()) {
            "Created by: $scheduledBy ($employeeCode)"
        } else {
            "-"
        }
    }

    @JvmStatic
    fun formatCreatedOn(date: String?, time: String?): String {
        return if (!date.isNullOrEmpty() && !time.isNullOrEmpty()) {
            "Created on: $date $time"
        } else {
            "-"
        }
    }

    @JvmStatic
    fun formatConductedWith(conductedWith: String?, employeeCode: String?): String {
        return if (!conductedWith.isNullOrEmpty() && !employeeCode.isNullOrEmpty()) {
            "Conducted with: $conductedWith ($employeeCode)"
        } else {
            "-"
        }
    }
}
