/*
 * Holds integer log ids, empty by default; Gson keys them LOG_IDS.
 */
package com.ixvator.timesheet.pojo

data class DeleteTimelogRequest(
    var LOG_IDS: List<Int> = arrayListOf()
)
