/*
 * Carries the data for creating a task in mutable, nullable properties. Every field defaults to
 * null except EMPLOYEE_ID, which starts as an empty mutable list.
 */
package com.ixvator.base.pojo.task

data class CreateTaskRequest(
    var ASSIGN_DATE: String? = null,
    var CATEGORY_ID: Int? = null,
    var EMPLOYEE_ID: MutableList<Int>? = mutableListOf(),
    var END_DATE: String? = null,
    var END_TIME: String? = null,
    var START_TIME: String? = null,
    var TASK_COLOR: String? = null,
    var TASK_NAME: String? = null,
    var REMARKS: String? = null,
    var TASK_ID: Int? = null
)
