package com.ixvator.timesheet.utils

import com.ixvator.timesheet.pojo.TimesheetStatusDataItem

/**
 * What the timesheet screens keep in memory for the life of the process: the task statuses, loaded
 * once by the task list or the task detail and then read to label and pick statuses. The other
 * in-memory values (forms, menus) are base's [com.ixvator.base.utils.common.SharedMemory].
 */
object SharedMemory {
    val statusList: MutableList<TimesheetStatusDataItem> = arrayListOf()
}
