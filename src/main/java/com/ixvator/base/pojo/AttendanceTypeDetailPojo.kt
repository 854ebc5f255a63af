package com.ixvator.base.pojo

/**
 * One entry of the calendar legend: the colour ("#RRGGBB") of a kind of day, its name and the
 * opacity it is drawn with.
 */
data class AttendanceTypeDetailPojo(
    val color: String,
    val name: String,
    val alpha: Float = 1f
)
