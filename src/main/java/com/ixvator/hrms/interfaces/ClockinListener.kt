/*
 * Callback that hands a clicked clock-in attendance response to its handler.
 */
package com.ixvator.hrms.interfaces

import com.ixvator.base.pojo.ClockinAttendanceResponse

interface ClockinListener {
    fun onClick(data: ClockinAttendanceResponse)
}
