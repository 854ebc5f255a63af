/*
 * Carries a cycle id, cycle type and cycle year, each allowed to be null.
 */
package com.ixvator.pms.pojo

data class CycleQuarterRequest(
    val cycle_id: Int?,
    val cycleType: Int?,
    val cycle_year: Int?
)
