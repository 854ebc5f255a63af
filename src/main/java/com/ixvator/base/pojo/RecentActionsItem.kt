/*
 * Plain pair of nullable name and action strings, with no JSON names or parceling.
 */
package com.ixvator.base.pojo

data class RecentActionsItem(
    val name: String? = null,
    val action: String? = null
)
