/*
 * Body sent by getFilterValues, with its three ints serialized under their property names.
 */
package com.ixvator.timesheet.pojo

data class AllFormsValuesRequest(
    var allvalues: Int,
    var formid: Int,
    var is_filter: Int,
)
