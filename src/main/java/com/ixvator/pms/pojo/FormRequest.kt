/*
 * Carries three required, non-null integers: allvalues, formid and is_filter.
 */
package com.ixvator.pms.pojo

data class FormRequest(
    val allvalues: Int,
    val formid: Int,
    val is_filter: Int
)
