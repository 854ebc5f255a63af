/*
 * Immutable holder of three optional values, each null unless given at construction.
 */
package com.ixvator.pms.pojo.review

data class SharedFragmentData(
    val fromFragment1: String? = null,
    val fromFragment2: List<Int>? = null,
    val fromFragment3: String? = null
)
