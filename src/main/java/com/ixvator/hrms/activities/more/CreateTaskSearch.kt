package com.ixvator.hrms.activities.more

import kotlinx.coroutines.delay

// Waits one second before loading the employee list for the typed text.
suspend fun CreateTaskActivity.searchEmployeesDelayed(charSequence: CharSequence?) {
    println("async work started...")
    // Cancelling during the delay skips the load, so only the last typed text is searched.
    delay(1000L)
    // A null sequence becomes the text "null".
    getAllEmployeesList(charSequence.toString())
    println("async work done!")
}
