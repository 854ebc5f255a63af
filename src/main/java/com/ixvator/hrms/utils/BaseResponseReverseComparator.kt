package com.ixvator.hrms.utils

import com.ixvator.hrms.pojo.BaseResponse
import java.util.Comparator

class BaseResponseReverseComparator :  Comparator<BaseResponse<Any>> {
    override fun compare(left: BaseResponse<Any>, right: BaseResponse<Any>): Int {
        // Types are only 0 or 1: list left, non-list right gives 0 - 1 = -1, so the list comes
        // first.
        return getType(right) - getType(left)
    }

    // Responses whose data is a list sort before the others.
    fun getType(response: BaseResponse<Any>): Int {
        return when (response.data) {
            is List<*> -> 1
            else -> 0
        }
    }
}
