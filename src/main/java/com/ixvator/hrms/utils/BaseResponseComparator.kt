package com.ixvator.hrms.utils

import com.ixvator.hrms.pojo.BaseResponse
import java.util.Comparator

class BaseResponseComparator : Comparator<BaseResponse<Any>> {
    override fun compare(left: BaseResponse<Any>, right: BaseResponse<Any>): Int {
        // Types are only 0 or 1, so the result is -1, 0 or 1: non-list left, list right gives 0 -
        // 1 = -1.
        return getType(right) - getType(left)
    }

    // Responses whose data is not a list sort before list responses.
    fun getType(response: BaseResponse<Any>): Int {
        return when (response.data) {
            is List<*> -> 0
            else -> 1
        }
    }
}
