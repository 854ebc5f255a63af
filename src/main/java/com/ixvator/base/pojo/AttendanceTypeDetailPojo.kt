package com.ixvator.base.pojo

/**
 * One entry of the calendar legend: the colour ("#RRGGBB") of a kind of day, the kind (its name)
 * and the factor its colour is lightened by for the legend dot.
 */
data class AttendanceTypeDetailPojo(
    val color: String,
    val type: String,
    val opacity: Float = 1f
)
