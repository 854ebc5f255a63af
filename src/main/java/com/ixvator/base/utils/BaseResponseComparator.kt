/*
 * Sorts responses whose data is not a List ahead of list responses: compare(list, other) returns 1
 * - 0 = 1.
 */
package com.ixvator.base.utils

import com.ixvator.base.pojo.BaseResponse
import java.util.Comparator

class BaseResponseComparator : Comparator<BaseResponse<Any>> {
    override fun compare(left: BaseResponse<Any>, right: BaseResponse<Any>): Int {
        return getType(right) - getType(left)
    }

    fun getType(response: BaseResponse<Any>): Int {
        return if (response.data is List<*>) 0 else 1
    }

}
