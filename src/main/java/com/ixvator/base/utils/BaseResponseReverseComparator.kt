/*
 * Sorts responses whose data is a List ahead of the rest: compare(list, other) returns 0 - 1 = -1,
 * so the list comes first.
 */
package com.ixvator.base.utils

import com.ixvator.base.pojo.BaseResponse
import java.util.Comparator

class BaseResponseReverseComparator : Comparator<BaseResponse<Any>> {
    override fun compare(left: BaseResponse<Any>, right: BaseResponse<Any>): Int {
        return getType(right) - getType(left)
    }

    fun getType(response: BaseResponse<Any>): Int {
        return if (response.data is List<*>) 1 else 0
    }

}
